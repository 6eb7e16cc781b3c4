/*
 * Shows an undertone information popup. The constructor logs the "UndertonePopup" screen and
 * builds a separate inner AlertDialog from a custom layout. shows() displays that inner dialog,
 * not this AlertDialog itself.
 */
package com.belvarel.soco.view

import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication

class UndertoneDialog(mContext: Context) : AlertDialog(mContext) {
    private var dialog: AlertDialog? = null

    init {
        BaseApplication.screenTracker("UndertonePopup")
        val builder = Builder(
            mContext
        )
        val dialogView = layoutInflater.inflate(R.layout.view_undertone_dialog, null)
        val cancelDone = dialogView.findViewById<TextView>(R.id.done_dialog)
        // The done button dismisses the inner dialog that shows() displayed.
        cancelDone.setOnClickListener {
            dialog!!.dismiss()
        }
        builder.setView(dialogView)
        dialog = builder.create()
    }

    fun shows() {
        dialog!!.show()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog!!.window!!.attributes)
    }
}
