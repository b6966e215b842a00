/*
 * Attaches a click handler to the dialog's tv_i_know view when the dialog's view is converted.
 */
package com.obberex.fengxiannwt.map

import com.obberex.fengxiannwt.R
import com.obberex.fengxiannwt.dialog.BaseSuperDialog
import com.obberex.fengxiannwt.dialog.ViewConvertListener
import com.obberex.fengxiannwt.dialog.ViewHolder

class DrawTipConvertListener(val activity: DrawMapActivity) : ViewConvertListener {
    override fun convertView(holder: ViewHolder, dialog: BaseSuperDialog) {
        // Passes this listener along, so the handler can reach its public activity property.
        holder.setOnClickListener(R.id.tv_i_know, TipClickListener(this, dialog))
    }
}
