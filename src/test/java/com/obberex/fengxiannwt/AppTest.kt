/*
 * Robolectric tests that drive the app's screens end to end. start runs the splash screen, follows
 * it to MainActivity, checks the loaded address and two bridge calls, then waits for the splash
 * image to hide. dialogsAndPermissions feeds three update replies, taps dialog buttons, checks the
 * location fallback after a denial, and checks that a geolocation prompt is allowed once
 * permission is granted. mapTips taps the tip view on each map screen and checks that its dialog
 * fragment was removed.
 */
package com.obberex.fengxiannwt

import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import com.obberex.fengxiannwt.map.*
import com.obberex.fengxiannwt.ui.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Sleeps in real time so background threads and delays can progress, then runs every task
     * queued on the main looper.
     */
    private fun idle(ms: Long = 0) {
        Thread.sleep(ms)
        shadowOf(getMainLooper()).idle()
    }

    private fun web(activity: MainActivity) = shadowOf(activity.mWebView.view as WebView)

    @Test
    fun start() {
        val splash = setupActivity(SplashActivity::class.java)
        idle(3000)
        val next = buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        println("reached ${next.localClassName}")
        assertEquals("http://localhost:8089/", web(next).lastLoadedUrl)
        (web(next).getJavascriptInterface("android") as JsInterface).run { jump2ExternalViewer("http://a/"); setStatusColor("#FFF", true) }
        assertEquals("http://a/", shadowOf(next).nextStartedActivity.dataString)
        idle(6000)
        assertEquals(View.GONE, next.findViewById<View>(R.id.iv_splash_bg).visibility)
    }

    @Test
    fun dialogsAndPermissions() {
        val main = setupActivity(MainActivity::class.java)
        // These are a positive reply, a negative one and unparsable text. The test then expects
        // the latest dialog to open the first reply's download address.
        for (reply in listOf("""{"flag":true,"data":{"downloadUrl":"http://a/"}}""", """{"flag":false,"data":{}}""", "<"))
            UpdateCheckCallback(main).onResponse(reply, 0)
        getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        assertEquals("http://a/", shadowOf(main).nextStartedActivity.dataString)
        PermissionDeniedAction(main, 101).onAction(listOf("android.permission.CAMERA"))
        getLatestDialog().findViewById<View>(android.R.id.button2).performClick()
        idle()
        // After the denial dialog's second button is tapped, the page is expected to receive zero
        // coordinates.
        assertEquals("javascript:androidSetLocation('0','0')", web(main).lastLoadedUrl)
        shadowOf(main.application).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        var allowed = false
        main.mWebView.webChromeClient.onGeolocationPermissionsShowPrompt("") { _, allow, _ -> allowed = allow }
        idle(3000)
        assertTrue(allowed)
    }

    @Test
    fun mapTips() {
        for ((screen, id) in listOf(DrawMapActivity::class.java to R.id.tv_i_know, EditMapActivity::class.java to R.id.tv_tip4)) {
            // Takes the first fragment, which is the tip dialog shown in onCreate.
            val tip = setupActivity(screen).supportFragmentManager.fragments[0]
            tip.view!!.findViewById<View>(id).performClick()
            idle()
            assertFalse(tip.isAdded)
        }
    }
}
