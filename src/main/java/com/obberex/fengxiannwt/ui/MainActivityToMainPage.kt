/*
 * Waits three seconds in the calling coroutine, then on the UI thread hides the splash image,
 * leaves fullscreen, and makes the root layout fit the system windows.
 */
package com.obberex.fengxiannwt.ui

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.obberex.fengxiannwt.R
import kotlinx.coroutines.delay

/**
 * 前往MainPage
 */
internal suspend fun MainActivity.toMainPage() {
    delay(3000)
    runOnUiThread {
        val splashBg = findViewById<ImageView>(R.id.iv_splash_bg)
        splashBg.visibility = View.GONE
        //不是全屏显示
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        findViewById<RelativeLayout>(R.id.activity_main).fitsSystemWindows = true
        // Requests insets again so the fitsSystemWindows change takes effect now and content moves
        // below the status bar.
        findViewById<RelativeLayout>(R.id.activity_main).requestApplyInsets()
        mWebView.x5WebViewExtension?.setScrollBarFadingEnabled(false)

    }
}
