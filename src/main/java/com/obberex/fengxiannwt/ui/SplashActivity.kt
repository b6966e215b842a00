/*
 * Shows a splash screen, then hands over to MainActivity. It uses an image cached as
 * splash_img.jpg in the external cache directory if that file exists, and the bundled image
 * otherwise. Both branches then start the same 1.2-second delayed switch to MainActivity.
 */
package com.obberex.fengxiannwt.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import com.obberex.fengxiannwt.R
import com.obberex.fengxiannwt.utils.AppLog
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val mFile = File(externalCacheDir, "splash_img.jpg")
        if (mFile.exists()) {
            AppLog.w("===直接加载缓存图片==" + mFile.absolutePath)
            //直接加载
            Glide.with(this).load(mFile).into(findViewById<ImageView>(R.id.iv_splash_bg))
            //前往MainPage
            toMainPage()
        } else {
            findViewById<ImageView>(R.id.iv_splash_bg).setBackgroundResource(R.mipmap.img_splash)
            //前往MainPage
            toMainPage()
        }
    }

    private fun toMainPage() {
        // GlobalScope is not tied to this activity's lifecycle, so the coroutine keeps running
        // after the user leaves.
        GlobalScope.launch {
            delay(1200)
            // If the splash was closed during the delay, MainActivity is not opened.
            if (isFinishing) return@launch
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            // Finishing removes the splash from the back stack, so Back in MainActivity does not
            // return here.
            finish()
        }
    }
}
