/*
 * Two map screens that each show a tip dialog as soon as they are created. Each dialog pairs a
 * layout with a listener that wires one view of that layout, so a tap on that view dismisses the
 * dialog.
 */
package com.obberex.fengxiannwt.map

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.obberex.fengxiannwt.R
import com.obberex.fengxiannwt.dialog.BaseSuperDialog

class DrawMapActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // show commits a fragment transaction, so the dialog appears only once the main looper
        // runs it.
        BaseSuperDialog(R.layout.dialog_draw_tip, DrawTipConvertListener(this)).show(supportFragmentManager, null)
    }
}

class EditMapActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseSuperDialog(R.layout.dialog_edit_tip, EditTipListener(this)).show(supportFragmentManager, null)
    }
}

class TipClickListener(listener: DrawTipConvertListener, private val dialog: BaseSuperDialog) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
