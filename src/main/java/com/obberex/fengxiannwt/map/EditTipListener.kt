/*
 * Sets up a dialog's content so that tapping the tv_tip4 view closes that dialog.
 */
package com.obberex.fengxiannwt.map

import com.obberex.fengxiannwt.R
import com.obberex.fengxiannwt.dialog.BaseSuperDialog
import com.obberex.fengxiannwt.dialog.ViewConvertListener
import com.obberex.fengxiannwt.dialog.ViewHolder

internal class EditTipListener(private val activity: EditMapActivity) : ViewConvertListener{
    override fun convertView(holder: ViewHolder?, dialog: BaseSuperDialog?) {
        // A null holder throws a NullPointerException here, while a null dialog makes the click do
        // nothing.
        holder!!.setOnClickListener(R.id.tv_tip4) {
            dialog?.dismiss()
        }
    }
}
