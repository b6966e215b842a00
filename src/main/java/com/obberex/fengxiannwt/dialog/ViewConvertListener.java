/*
 * Callback given the dialog's view holder and the dialog, to bind clicks.
 */
package com.obberex.fengxiannwt.dialog;

public interface ViewConvertListener {
    void convertView(ViewHolder holder, BaseSuperDialog dialog);
}
