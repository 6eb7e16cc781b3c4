/*
 * Shows an awarded mission voucher: the code appears uppercased in an EditText, the reward
 * description is rendered in a WebView, and there is a copy button and a terms link. init inflates
 * the layout and caches the views. setData fills the views and wires both click handlers, which
 * read from the greatMissionData captured at bind time, so a later setData replaces them with
 * handlers for the new data.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.GreatMissionActivity
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.utils.StringUtils

import java.util.Locale

class BigRewardsAwaitVoucherView : FrameLayout {
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    /**
     * Both fields are set only inside the copy handler, and each tap overwrites them.
     */
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.big_rewards_await_voucher_view, this)
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("ResourceType")
    fun setData(greatMissionData: GreatMissionData) {
        // The raw assigned_voucher is copied, not the uppercased text shown in the field; for
        // example, a voucher "ab12" displays as "AB12" but is copied as "ab12".
        viewHolder.copyCode.setOnClickListener {
            myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val text = greatMissionData.reward?.assigned_voucher
            myClip = ClipData.newPlainText("text", text)
            myClipboard!!.setPrimaryClip(myClip!!)
            // The snackbar is anchored to relativeLL in the hosting screen, so this handler
            // requires ctx to be a GreatMissionActivity whose layout contains that id.
            val rootView = (ctx as GreatMissionActivity).findViewById<View>(R.id.relativeLL)
            SnackBarUtils.onFailedwhiteText(
                rootView,
                ctx.getString(R.string.great_mission_code_copy),
            )
        }

        viewHolder.voucherTncTv.setOnClickListener {
            // The terms sheet opens only when tnc is non-empty; otherwise the tap does nothing.
            if (!greatMissionData.reward?.tnc.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(
                    ctx,
                    greatMissionData.reward?.tnc
                )
            }
        }
        // Locale.ROOT makes the uppercasing independent of the device language, so "i" always
        // becomes "I" and never a locale-specific dotted capital. A null voucher leaves the field
        // empty.
        viewHolder.voucherEditText.setText(greatMissionData.reward?.assigned_voucher?.uppercase(
            Locale.ROOT))
        // When the description is empty, the WebView keeps its earlier content.
        if (!greatMissionData.reward?.description.isNullOrEmpty()) {
            StringUtils.descriptionInWebviewWithImage(viewHolder.bigRewardsWonNormalTv,
                greatMissionData.reward?.description!!)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bigRewardsWonNormalTv: WebView = view.findViewById(R.id.bigRewardsWonNormalTv)
        var voucherEditText: EditText = view.findViewById(R.id.voucherEditText)
        var copyCode: AppCompatButton = view.findViewById(R.id.copyCode)
        var voucherTncTv: TextView = view.findViewById(R.id.vouchertncTv)
    }
}
