/*
 * Handles a denied runtime permission request for MainActivity. It logs the permissions. For
 * request types 102 and 103 it resets the activity's receive state. It then shows a dialog listing
 * the permissions in readable form. The 设置 button opens the app's permission settings with the
 * type as request code. The 取消 button calls the page's androidSetLocation with '0','0'.
 */
package com.obberex.fengxiannwt.ui

import android.support.v7.app.AlertDialog
import android.text.TextUtils
import com.obberex.fengxiannwt.R
import com.obberex.fengxiannwt.utils.AppLog
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

/**
 * 权限被禁用的回调
 */
internal class PermissionDeniedAction(activity: MainActivity, type: Int) : Action<List<String>> {

    private val type: Int
    private val activity: MainActivity
    /**
     * 权限申请失败。
     */

    init {
        this.type = type
        this.activity = activity

    }

    override fun onAction(permissions: List<String>) {
        AppLog.e("==onDenied==权限拒绝=$permissions")
        if (type == 102 || type == 103) {
            //权限拒绝后需要初始化接收数据值
            activity.isInitOnReceiveValue()
        }

        // Turns permission identifiers into readable names, joined one per line into the message
        // resource.
        val deniedPermissions = Permission.transformText(activity, permissions)
        val message = activity.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", deniedPermissions))

        // Not cancelable, so the user must pick one of the two buttons.
        AlertDialog.Builder(activity).setCancelable(false).setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置") { dialog, _ ->
                    AndPermission.with(activity).runtime().setting().start(type)
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, _ ->
                    activity.runOnUiThread { activity.mWebView.loadUrl("javascript:androidSetLocation('0','0')") }
                    dialog.dismiss()
                }.show()

        AndPermission.hasAlwaysDeniedPermission(activity, permissions)
    }
}
