/*
 * Shows the same popup as BeautyProfileDialog, with the same layout and text, but logs it as
 * BeautyProfileSuccessPopup on construction. Its content lives in the inner `dialog`, which is
 * built in init.
 */
package com.belvarel.soco.view

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication

class BeautyProfileDialogNew(private val mContext: Context) : AlertDialog(mContext) {
    var dialog: AlertDialog? = null
        private set

    init{
        BaseApplication.screenTracker("BeautyProfileSuccessPopup")
        val builder = AlertDialog.Builder(mContext)
        val inflater = layoutInflater
        val v = inflater.inflate(R.layout.view_beauty_profile_dialog, null)
        val descDialog: TextView = v.findViewById<TextViewBrandon>(R.id.desc_dialog)
        val okBtn = v.findViewById<Button>(R.id.button_next)

        // Bold tags gain a colored font wrapper so that the HTML renderer shows bold phrases in
        // color.
        val text = mContext.resources.getString(R.string.description_beauty_profile_dialog)
            .replace("<b>", "<font color=\"#b22655\"><b>")
            .replace("</b>", "</b></font>")
        descDialog.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        okBtn.setOnClickListener {
            // This is non-null by the time a click can happen, because dialog is assigned at the
            // end of init.
            dialog!!.dismiss()
        }

        builder.setView(v)
        dialog = builder.create()
    }

}
