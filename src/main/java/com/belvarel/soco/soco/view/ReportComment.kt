/*
 * A report form for one comment or reply, inflated into a FrameLayout and meant to sit inside an
 * AlertDialog. The caller hands it the dialog through setDialog and the target comment through
 * setData. Each radio button stores its report type in typeReport. Submit wraps that type in a
 * Report and sends it through SocoActionTimeline, as a reply report or a comment report according
 * to isReply, then dismisses the dialog.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import com.belvarel.soco.R
import com.belvarel.soco.model.Report
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.view.ButtonBrandonNew

class ReportComment : FrameLayout {
    private var dialog: AlertDialog? = null
    private lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    /**
     * Holds "spam" only until a radio button is checked; after that it holds a string resource
     * value, which need not equal this literal.
     */
    private var typeReport: String = "spam"

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr,
    ) {
        init(context)
    }

    fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.report_comment, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Both buttons dereference dialog with !!, so setDialog must be called before either is
     * clicked, or the click throws NullPointerException.
     */
    fun setData(commentPojo: CommentPojo, isReply: Boolean) {
        (viewHolder.rgReportSpam.setOnCheckedChangeListener { _, b ->
            if (b) {
                // Only the button becoming checked (b true) writes typeReport, so the uncheck
                // event from the previously selected button cannot overwrite the new choice.
                typeReport = ctx.getString(R.string.select_spam)
            }
        })

        (viewHolder.rgReportOffensive.setOnCheckedChangeListener { _, b ->
            if (b) {
                typeReport = ctx.getString(R.string.select_offensive)
            }
        })

        (viewHolder.rgReportInappropriate.setOnCheckedChangeListener { _, b ->
            if (b) {
                typeReport = ctx.getString(R.string.select_inappropriate)
            }
        })

        (viewHolder.buttonCancel.setOnClickListener {
            dialog!!.dismiss()
        })

        (viewHolder.buttonSubmit.setOnClickListener {
            var socoActionTimeline = SocoActionTimeline(context)
            var reportComment = Report()
            reportComment.reportedType = typeReport
            if (isReply)
                socoActionTimeline.reportReply(commentPojo.id, reportComment)
            else
                socoActionTimeline.reportComment(commentPojo.id, reportComment)
            dialog!!.dismiss()

        })
    }

    /**
     * Runs once from init, right after report_comment is inflated, so every id looked up here must
     * exist in that layout.
     */
    inner class ViewHolder(view: View) {
        val rgReportSpam: AppCompatRadioButton = view.findViewById(R.id.rg_report_spam)
        val rgReportOffensive: AppCompatRadioButton = view.findViewById(R.id.rg_report_offensive)
        val rgReportInappropriate: AppCompatRadioButton = view.findViewById(R.id.rg_report_inappropriate)
        val buttonSubmit: ButtonBrandonNew = view.findViewById(R.id.button_submit)
        val buttonCancel: ButtonBrandonNew = view.findViewById(R.id.button_cancel)
    }

    fun setDialog(dialog: AlertDialog) {
        this.dialog = dialog
    }
}
