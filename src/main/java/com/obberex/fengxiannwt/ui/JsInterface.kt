/*
 * Exposes methods that JavaScript in MainActivity's web page can call: opening a URL in another
 * app, recoloring the status bar, and reporting that the page runs inside the app.
 */
package com.obberex.fengxiannwt.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.JavascriptInterface
import com.obberex.fengxiannwt.utils.AppLog
import com.obberex.fengxiannwt.utils.StatusBarUtil

internal class JsInterface(private val activity: MainActivity) {

    @JavascriptInterface
    fun jump2ExternalViewer(url: String) {
        AppLog.e("==jump2ExternalViewer===:$url")
        try {
            val intentJump = Intent()
            intentJump.data = Uri.parse(url)
            intentJump.action = Intent.ACTION_VIEW
            // Any failure, such as a malformed URL or no app able to view it, is caught and only
            // printed.
            activity.startActivity(intentJump)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置状态栏颜色及样式
     *
     * @param bgColor     颜色字符串 如"#000000"
     * @param isWhiteText 字体是否是白色，true:白色,false黑色
     */
    @JavascriptInterface
    fun setStatusColor(bgColor: String, isWhiteText: Boolean) {
        AppLog.e("===setStatusColor===bgColor:$bgColor==isWhiteText：$isWhiteText")
        // JavaScript bridge calls arrive off the UI thread, so the status bar change is posted to
        // it; an unparsable color string is caught here instead of crashing.
        activity.runOnUiThread { try { StatusBarUtil.setStatusBarColorAndStatusBarMode(activity, Color.parseColor(bgColor), isWhiteText) } catch (e: Exception) { e.printStackTrace() } }
    }

    /**
     * 是否是APP
     */
    @JavascriptInterface
    fun isAPP(): String {
        // Returns the string "1" rather than a boolean, so page code must compare against that
        // text.
        return "1"
    }

}
