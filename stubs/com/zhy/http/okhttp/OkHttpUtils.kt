// Stand-in for okhttputils (not served): a real GET with okhttp3, answered on the main thread.
package com.zhy.http.okhttp

import android.os.*
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.*
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Unlike okhttputils, this stub sends error-status bodies to onResponse, not onError.
 */
object OkHttpUtils {
    fun get() = RequestCall()

    class RequestCall {
        private var url = ""
        fun url(url: String) = apply { this.url = url }
        fun build() = this

        fun execute(callback: StringCallback) = thread {
            val main = Handler(Looper.getMainLooper())
            val call = OkHttpClient().newCall(Request.Builder().url(url).build())
            try {
                val body = call.execute().body()!!.string()
                main.post { callback.onResponse(body, 0) }
            } catch (e: IOException) {
                main.post { callback.onError(call, e, 0) }
            }
        }
    }
}
