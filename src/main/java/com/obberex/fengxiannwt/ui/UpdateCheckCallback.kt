/*
 * Parses the version-check response into UpdateInfoBean. It shows MainActivity's update dialog
 * only when flag is true and data is present. Request errors and parse failures are ignored.
 */
package com.obberex.fengxiannwt.ui

import com.obberex.fengxiannwt.UpdateInfoBean
import com.google.gson.Gson
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * 查询是否有最新版本回调
 */
class UpdateCheckCallback internal constructor(private val activity: MainActivity) : StringCallback(){
    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: String, id: Int) {
        try {
            // Gson yields null for empty input, which ends handling here.
            val mUpdateInfoBean = Gson().fromJson(response, UpdateInfoBean::class.java) ?: return
            if (mUpdateInfoBean.flag && mUpdateInfoBean.data != null) {
                // The dialog is shown from the UI thread, with the data already checked to be
                // non-null.
                activity.runOnUiThread { activity.showUpdateDialog(mUpdateInfoBean.data) }
            }
        } catch (e: Exception) {
        }

    }
}
