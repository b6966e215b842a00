/*
 * A DialogFragment that inflates the layout it was given, then passes that view (wrapped in a
 * ViewHolder) and itself to the listener. The listener binds its clicks before the view is
 * returned, so handlers are in place when the dialog first shows.
 */
package com.obberex.fengxiannwt.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BaseSuperDialog(private val layoutId: Int, private val listener: ViewConvertListener) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            inflater.inflate(layoutId, container, false).also { listener.convertView(ViewHolder(it), this) }
}

class ViewHolder(private val view: View) {
    fun setOnClickListener(viewId: Int, listener: View.OnClickListener) = view.findViewById<View>(viewId).setOnClickListener(listener)
}
