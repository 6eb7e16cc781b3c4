/*
 * Builds the beauty profile explainer popup and records a RegisterPopup screen view on
 * construction, not when the popup is shown. The layout is attached only to the inner `dialog`
 * built by AlertDialog.Builder, so that instance carries the content, and its button dismisses it.
 */
package com.belvarel.soco.view

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication

class BeautyProfileDialog(ctx: Context) : AlertDialog(ctx) {

    var dialog: AlertDialog? = null
        private set

    init {
        BaseApplication.screenTracker("RegisterPopup")
        val builder = AlertDialog.Builder(ctx)
        val view = layoutInflater.inflate(R.layout.view_beauty_profile_dialog, null)
        val descDialog: TextView = view.findViewById<TextViewBrandon>(R.id.desc_dialog)
        val okBtn = view.findViewById<Button>(R.id.button_next)

        // Each bold span is wrapped in a colored font tag before HTML parsing, so bold phrases
        // also appear in that color.
        val text = ctx.resources.getString(R.string.description_beauty_profile_dialog)
            .replace("<b>", "<font color=\"#b22655\"><b>")
            .replace("</b>", "</b></font>")
        descDialog.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        okBtn.setOnClickListener {
            dialog?.dismiss()
        }
        builder.setView(view)
        dialog = builder.create()
    }
}
