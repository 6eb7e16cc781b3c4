/*
 * Shows a report form with three radio buttons and a submit button, and sends the chosen reason
 * for a feed post, poll or review. A caller must wire it with one of setData, goReportReview or
 * goReportReviewJournal, and must call setDialog before submit is tapped. Checking a radio button
 * overwrites typeReport. On submit, that value is copied into the given model and handed to a
 * timeline object's report method. The dialog is then dismissed, or a toast is shown when there is
 * no network connection.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import com.belvarel.soco.R
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.view.ButtonBrandonNew

class ReportContent : FrameLayout {
    private lateinit var viewHolder: ViewHolder
    private var dialog: AlertDialog? = null
    /**
     * Stays as the literal "spam" until a button is checked, since only checked buttons replace it
     * with a resource string. A submit with no selection therefore sends this literal rather than
     * the R.string.select_spam text.
     */
    private var typeReport: String = "spam"
    private lateinit var ctx: Context
    /**
     * Read only by the NewsFeedPojo submit path, for the analytics event, and stays null unless
     * setfilterData is called.
     */
    private var filterPostSend: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        init(context)
    }

    /**
     * All three constructors route here. The layout must be inflated into this view before
     * ViewHolder runs its findViewById lookups, or they would find nothing.
     */
    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.report_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Each call replaces the listeners set by any earlier call. The last wired model is therefore
     * the one that gets reported.
     */
    fun setData(newsFeedPojo: NewsFeedPojo) {
        // The listener fires for both checking and unchecking. Only the checked case writes, so
        // the most recently checked button decides the reason.
        viewHolder.rg_report_spam.setOnCheckedChangeListener { _, isChecked -> if (isChecked) typeReport = ctx.getString(R.string.select_spam) }
        viewHolder.rg_report_offensive.setOnCheckedChangeListener { _, isChecked -> if (isChecked) typeReport = ctx.getString(R.string.select_offensive) }
        viewHolder.rg_report_inappropriate.setOnCheckedChangeListener { _, isChecked -> if (isChecked) typeReport = ctx.getString(R.string.select_inappropriate) }
        viewHolder.button_submit.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                val timeline = SocoActionTimeline(context)
                // typeReport is read when the button is clicked, not when setData runs, so the
                // latest selection is used. The passed object is mutated in place.
                newsFeedPojo.typeReport = typeReport
                timeline.setNewsFeedData(newsFeedPojo)
                timeline.goReport()
                // An empty string is passed as the first argument, and filterPostSend may be null.
                MixPanelEvent.SetUserAttributes.sendSelectContentData("", typeReport, filterPostSend)
                // Throws if setDialog was never called, and only after the report has already been
                // handed to the timeline.
                dialog!!.dismiss()
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setDialog(dialog: AlertDialog) {
        this.dialog = dialog
    }

    fun setfilterData(filterPostSend: String?) {
        this.filterPostSend = filterPostSend
    }

    /**
     * Same flow as the NewsFeedPojo overload, but it uses SocoActionPollingTimeline and sends no
     * analytics event.
     */
    fun setData(newsFeedPojo: PollingPojo) {
        viewHolder.rg_report_spam.setOnCheckedChangeListener { _, isChecked -> if (isChecked) typeReport = ctx.getString(R.string.select_spam) }
        viewHolder.rg_report_offensive.setOnCheckedChangeListener { _, isChecked -> if (isChecked) typeReport = ctx.getString(R.string.select_offensive) }
        viewHolder.rg_report_inappropriate.setOnCheckedChangeListener { _, isChecked -> if (isChecked) typeReport = ctx.getString(R.string.select_inappropriate) }
        viewHolder.button_submit.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                val timeline = SocoActionPollingTimeline(context)
                newsFeedPojo.typeReport = typeReport
                timeline.setNewsFeedData(newsFeedPojo)
                timeline.goReport()
                dialog!!.dismiss()
            } else {
                Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Looks up the views once per inflate, so the set-up methods reuse the same button references.
     */
    inner class ViewHolder(itemview: View) {
        val rg_report_spam: AppCompatRadioButton = itemview.findViewById(R.id.rg_report_spam)
        val rg_report_offensive: AppCompatRadioButton = itemview.findViewById(R.id.rg_report_offensive)
        val rg_report_inappropriate: AppCompatRadioButton = itemview.findViewById(R.id.rg_report_inappropriate)
        val button_submit: ButtonBrandonNew = itemview.findViewById(R.id.button_submit)


    }

    /**
     * Only wires the listeners. Nothing is sent until submit is tapped, and the model goes
     * straight to goReportReview without a separate setNewsFeedData step.
     */
    fun goReportReview(newsFeedPojo: ReviewModel) {
        viewHolder.rg_report_spam.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) typeReport = ctx.getString(R.string.select_spam)
        }
        viewHolder.rg_report_offensive.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) typeReport = ctx.getString(R.string.select_offensive)
        }
        viewHolder.rg_report_inappropriate.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) typeReport = ctx.getString(R.string.select_inappropriate)
        }
        viewHolder.button_submit.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                val timeline = SocoActionTimeline(context)
                newsFeedPojo.typeReport = typeReport
                timeline.goReportReview(newsFeedPojo)
                dialog!!.dismiss()
            } else {
                Toast.makeText(
                    ctx,
                    resources.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * Mirrors goReportReview for ReviewPojo, and it also sends no analytics event and relies on
     * setDialog having been called.
     */
    fun goReportReviewJournal(newsFeedPojo: ReviewPojo) {
        viewHolder.rg_report_spam.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) typeReport = ctx.getString(R.string.select_spam)
        }
        viewHolder.rg_report_offensive.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) typeReport = ctx.getString(R.string.select_offensive)
        }
        viewHolder.rg_report_inappropriate.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) typeReport = ctx.getString(R.string.select_inappropriate)
        }
        viewHolder.button_submit.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                val timeline = SocoActionTimeline(context)
                newsFeedPojo.typeReport = typeReport
                timeline.goReportReviewJournal(newsFeedPojo)
                dialog!!.dismiss()
            } else {
                Toast.makeText(
                    ctx,
                    resources.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
