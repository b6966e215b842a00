/*
 * Small helpers: logging under one fixed tag, and setting an activity's status bar color and icon
 * shade.
 */
package com.obberex.fengxiannwt.utils

import android.app.Activity
import android.util.Log
import android.view.View

object AppLog {
    fun e(msg: String) = Log.e("fengxiannwt", msg)

    fun w(msg: String) = Log.w("fengxiannwt", msg)
}

object StatusBarUtil {
    fun setStatusBarColorAndStatusBarMode(activity: Activity, color: Int, isWhiteText: Boolean) {
        activity.window.statusBarColor = color
        // This replaces all system UI flags. White text leaves none set; otherwise only the
        // light-status-bar flag is set, which gives dark icons.
        activity.window.decorView.systemUiVisibility = if (isWhiteText) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
