/*
 * Dismisses the dialog it was built with whenever it is invoked, ignoring the TextView passed in.
 */
package com.obberex.fengxiannwt.ui

import android.support.v7.app.AlertDialog
import android.widget.TextView

/**
 * 关闭对话框
 */
internal class CancelDialogAction(private val dialog: AlertDialog) :
        Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        dialog.dismiss()
    }
}
