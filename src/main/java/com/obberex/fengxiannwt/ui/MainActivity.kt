/*
 * Hosts a web page with a JavaScript bridge, starts an update check, and answers the page's
 * file-picker and location requests once runtime permissions are granted. A file-chooser request
 * stores the page's callback in fileCallback, then launches the picker after camera and storage
 * access are granted. onActivityResult hands the parsed result to isInitOnReceiveValue, which
 * answers the page and clears the callback. A location prompt is allowed for the page only after
 * fine location is granted. showUpdateDialog offers the download link from an update reply.
 */
package com.obberex.fengxiannwt.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.*
import android.widget.TextView
import com.obberex.fengxiannwt.*
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.*
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.*

class MainActivity : AppCompatActivity() {
    lateinit var mWebView: WebView
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mWebView = findViewById(R.id.web_view)
        mWebView.settings.javaScriptEnabled = true
        mWebView.addJavascriptInterface(JsInterface(this), "android")
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                // Kept in a field because the chosen files arrive later, in onActivityResult, not
                // in this call.
                fileCallback = callback
                request(102, Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE) { startActivityForResult(params.createIntent(), 102) }
                // Returning true tells the WebView that the app will answer through the stored
                // callback.
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissionsCallback) =
                    request(101, Permission.ACCESS_FINE_LOCATION) { callback.invoke(origin, true, false) }
        }
        mWebView.loadUrl(getString(R.string.web_url))
        GlobalScope.launch { toMainPage() }
        OkHttpUtils.get().url(getString(R.string.update_url)).build().execute(UpdateCheckCallback(this))
    }

    private fun request(type: Int, vararg permissions: String, onGranted: () -> Unit) = AndPermission.with(this).runtime()
            .permission(*permissions).onGranted { onGranted() }.onDenied(PermissionDeniedAction(this, type)).start()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result, whatever its request code, is sent to the pending file callback.
        isInitOnReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
    }

    // Answers the pending chooser at most once and then clears it, so a later result finds nothing
    // to answer; with no pending callback it does nothing.
    fun isInitOnReceiveValue(files: Array<Uri>? = null) {
        fileCallback?.onReceiveValue(files)
        fileCallback = null
    }

    fun showUpdateDialog(data: UpdateInfoBean.Data) {
        val cancel = TextView(this)
        cancel.text = "取消"
        val dialog = AlertDialog.Builder(this).setMessage(data.content).setView(cancel)
                .setPositiveButton("更新") { _, _ -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl))) }.show()
        cancel.setOnClickListener { CancelDialogAction(dialog)(cancel) }
    }
}
