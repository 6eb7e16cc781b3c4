/*
 * Fills a voucher detail card from one of two voucher models, PartnerVoucher or VoucherPojo, each
 * with its own setData overload. Both overloads inflate nothing themselves: init, run by every
 * constructor, stores the context and inflates the layout into this view, and setData then looks
 * up child views by id. Each overload picks which of three inner layouts to show, formats the end
 * date with a highlighted value via getFormattedText, and binds the voucher code to the copy
 * button through setClipBoard. Both finish with tweakAccordingToVoucherType, which overwrites the
 * code text for USED or EXPIRED vouchers, so it has to run last.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.smsverification.UnverifiedUserView
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.ui.pointsandrewards.adapter.VoucherHistoryAdapter
import com.belvarel.soco.ui.pointsandrewards.dialogs.RedeemSocoPointsDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class VoucherDetailView : FrameLayout {

    /**
     * Set only in init, which every constructor calls, so it is assigned before any setData call;
     * it is also the context used to launch dialogs and activities.
     */
    private lateinit var ctx: Context
    private val imageUtils = ImageUtils()

    /**
     * All three constructors share init, so the layout exists however the view is created, whether
     * from code or from XML with or without a default style.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Only the space and variable are bold: for a staticText of 12 chars and a variable of 11, the
     * span covers 12..24. SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end bold too. If the font can't
     * be loaded, the text stays plain.
     */
    private fun getFormattedText(staticText: String, variable: String): SpannableString {
        val finalText = "$staticText $variable"
        val font = Utils.getFont(ctx, R.font.lato_bold_xml)
        val finalTextSpan = SpannableString(finalText)
        font?.let { finalTextSpan.setSpan(CustomTypefaceSpan("", it), staticText.length, finalText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
        return finalTextSpan
    }

    /**
     * Shows a points-priced partner voucher: it picks a layout from quotaPerUser and history,
     * fills the points, logo, title, end date, code and terms, then decides whether the redeem
     * button stays enabled.
     */
    @SuppressLint("SetTextI18n")
    internal fun setData(data: PartnerVoucher, voucherType: String) {

        val prefs = BaseApplication.prefHelper
        // Defaults to 0 when nothing is stored, so any positive pointsValue disables the redeem
        // button in the when block below.
        val getSPoints = prefs.readIntFromPreferences("SOCO_POINTS", 0)

        // Neither overload makes these visible again, so both stay hidden for every voucher type.
        findViewById<TextViewBrandon>(R.id.applyText).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.checkout_page).visibility = View.GONE

        // Layout choice: a quota of 1 shows the partner layout when history is empty, otherwise
        // the other layout. A larger quota shows the partner layout plus the history list. A null
        // quota shows the partner layout. A set quota with a null history shows the other layout.
        if (data.quotaPerUser != null &&
                data.history != null) {

            if (data.quotaPerUser != null && data.quotaPerUser == 1) {

                if (data.history!!.isEmpty()) {
                    findViewById<LinearLayout>(R.id.sociollaLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.bagLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.partnerLayout).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.sociollaLayout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.partnerLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.bagLayout).visibility = View.GONE
                }

            } else if (data.quotaPerUser!! > 0) {
                findViewById<LinearLayout>(R.id.sociollaLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.partnerLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.bagLayout).visibility = View.GONE

                if (!data.history!!.isEmpty()) {

                    findViewById<RootTitleRecycler>(R.id.redeemHistory).visibility = View.VISIBLE

                    // A fresh layout manager and adapter are attached on every call, so a repeated
                    // setData replaces the list instead of appending to old rows.
                    val historyRecyclerLayoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
                    findViewById<RootTitleRecycler>(R.id.redeemHistory).recyclerView.layoutManager = historyRecyclerLayoutManager
                    val historyAdapter = VoucherHistoryAdapter()
                    findViewById<RootTitleRecycler>(R.id.redeemHistory).recyclerView.adapter = historyAdapter
                    historyAdapter.addAll(data.history!!)
                    findViewById<View>(R.id.line2).visibility = View.VISIBLE
                }
                // Enabled only while redemptions remain: with quota 3, a history of 2 enables the
                // button and a history of 3 disables it. The when block below may still disable
                // it.
                findViewById<TextViewBrandon>(R.id.redeemVoucher).isEnabled = data.history!!.size < data.quotaPerUser!!
            }

        } else if (data.quotaPerUser == null) {
            findViewById<LinearLayout>(R.id.sociollaLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.partnerLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bagLayout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.sociollaLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.partnerLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bagLayout).visibility = View.GONE
        }


        // A missing price is shown as "0" rather than an empty field.
        if (data.pointsValue != null) {
            findViewById<TextViewBrandon>(R.id.partnerPoints).text = data.pointsValue.toString()
        } else {
            findViewById<TextViewBrandon>(R.id.partnerPoints).text = "0"
        }

        if (data.logo != null) {
            imageUtils.showImageDefault(ctx, findViewById<ImageView>(R.id.voucherTypeImage), data.logo)
        }

        // Redeeming needs a verified phone; otherwise the user is sent to verification with the
        // stored phone and country code instead of getting the dialog.
        findViewById<TextViewBrandon>(R.id.redeemVoucher).setOnClickListener {

            val isVerifiedPhone = BaseApplication.prefHelper.readFromPreferencesBoolean("is_verified_phone", false)
            if (isVerifiedPhone) {
                val dialogFragment = RedeemSocoPointsDialog.newInstance(data)
                // The cast requires this view to live in an AppCompatActivity; any other context
                // throws ClassCastException on the first tap.
                val fragmentManager = (ctx as AppCompatActivity).supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                dialogFragment.show(fragmentTransaction, "dialog")
            } else {
                val intent = Intent(ctx, VerificationActivity::class.java)
                // Falls back to "" so the extra is never null when no phone is stored.
                intent.putExtra("mobilenumber", BaseApplication.prefHelper.readFromPreferences("Phone", "")?:"")
                intent.putExtra("screenname", UnverifiedUserView.TAG)
                intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                ctx.startActivity(intent)
            }
        }

        when {
            voucherType == "EXPIRED" -> {
                findViewById<TextViewBrandon>(R.id.redeemVoucher).isEnabled = false
            }
            // For example, a price of 100 with 80 stored points disables the button; with 100 or
            // more stored it keeps its earlier state.
            data.pointsValue != null && getSPoints < data.pointsValue!! -> {
                findViewById<TextViewBrandon>(R.id.redeemVoucher).isEnabled = false
            }
            data.quotaPerUser == null -> {
                findViewById<TextViewBrandon>(R.id.redeemVoucher).isEnabled = false
            }
        }

        if (data.title != null) {
            findViewById<TextViewBrandon>(R.id.description).text = data.title
        } else {
            findViewById<TextViewBrandon>(R.id.description).visibility = View.GONE
        }

        // The end timestamp is turned into a "dd MMMM yyyy" string that is both displayed and
        // parsed back, so Utils.getDateFromTimeStamp must produce text this pattern accepts under
        // Locale.ROOT.
        if (data.endDate != null) {

            val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ROOT)
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

            val convertedDate = Utils.getDateFromTimeStamp(data.endDate)
            val formattedCurrDate: String = Utils.getDateCurrent()

            try {
                val strDate = simpleDateFormat.parse(convertedDate)
                val currDate = currentDate.parse(formattedCurrDate)

                val startTime = currDate?.time ?: 0L
                val endTime = strDate?.time ?: 0L
                val diff = endTime - startTime
                // TimeUnit.convert truncates: 36 hours gives 1, 20 hours gives 0, and a past end
                // date gives 0 or a negative number.
                val diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

                // Only a whole-day difference of exactly 1 counts as ending soon (pink icon and
                // colour); same-day, later and past dates all get the grey "valid until" style.
                if (diffInDays in 1 until 2) {
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_pink, 0, 0, 0)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).text = getFormattedText(ctx.resources.getString(R.string.end_soon), convertedDate)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setTextColor(ContextCompat.getColor(ctx, R.color.colorDarkPink))

                } else {
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_grey, 0, 0, 0)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).text = getFormattedText(ctx.resources.getString(R.string.valid_until), convertedDate)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setTextColor(ContextCompat.getColor(ctx, R.color.black))
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // The voucher's own code wins; otherwise the first history entry's redeem code is used. If
        // neither exists, the code text and copy listener are left as they were.
        if (data.code != null && data.code!!.isNotEmpty()) {
            findViewById<TextViewBrandon>(R.id.voucherCode).text = data.code
            setClipBoard(data.code!!)
        } else {

            if (data.history != null &&
                    data.history!!.isNotEmpty() &&
                    !data.history!![0].redeemCode.isNullOrEmpty()) {
                findViewById<TextViewBrandon>(R.id.voucherCode).text = data.history!![0].redeemCode
                setClipBoard(data.history!![0].redeemCode!!)
            }
        }

        if (data.termsCondition != null) {
            // Terms arrive as HTML and are rendered with legacy parsing into styled text.
            findViewById<TextViewBrandon>(R.id.tnc).text = HtmlCompat.fromHtml(data.termsCondition!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        if (data.logo != null) {
            imageUtils.showImageDefault(ctx, findViewById<ImageView>(R.id.voucherTypeImage), data.logo)
        }

        // Must follow the code binding above, because it replaces the code text for used and
        // expired vouchers.
        tweakAccordingToVoucherType(voucherType)

    }

    /**
     * Only "USED" and "EXPIRED" change anything. Both hide the copy button and replace the code
     * with a grey status label and icon. Any other type leaves the view as setData left it.
     */
    private fun tweakAccordingToVoucherType(voucherType: String) {

        when {
            voucherType == "USED" -> {
                findViewById<TextViewBrandon>(R.id.checkout_page).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.applyText).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.voucherCopy).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.voucherCode).text = ctx.resources.getString(R.string.voucher_used)
                findViewById<TextViewBrandon>(R.id.voucherCode).setTextColor(ContextCompat.getColor(ctx, R.color.used_grey))
                findViewById<TextViewBrandon>(R.id.voucherCode).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voucher_grey_logo, 0, 0, 0)
            }
            voucherType == "EXPIRED" -> {
                findViewById<TextViewBrandon>(R.id.checkout_page).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.applyText).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.voucherCopy).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.voucherCode).text = ctx.resources.getString(R.string.voucher_expired)
                findViewById<TextViewBrandon>(R.id.voucherCode).setTextColor(ContextCompat.getColor(ctx, R.color.used_grey))
                findViewById<TextViewBrandon>(R.id.voucherCode).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voucher_grey_logo, 0, 0, 0)
            }
        }

    }

    /**
     * Shows a code voucher: "BAG" gets the bag layout with no time line, while every other type
     * gets the other layout. It then fills the minimum order, maximum discount, header, end date,
     * code and terms.
     */
    @SuppressLint("SetTextI18n")
    internal fun setData(data: VoucherPojo, voucherType: String) {

        findViewById<TextViewBrandon>(R.id.applyText).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.checkout_page).visibility = View.GONE

        if (voucherType == "BAG") {
            findViewById<LinearLayout>(R.id.sociollaLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.partnerLayout).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bagLayout).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.tncLabel).text = ctx.resources.getString(R.string.label_term_con)

        } else {
            findViewById<LinearLayout>(R.id.sociollaLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.partnerLayout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bagLayout).visibility = View.GONE
        }

        findViewById<ImageView>(R.id.voucherTypeImage).setImageResource(R.drawable.ic_sociolla_small)

        // Only a positive minimum is shown; null or 0 hides the line. The hard-coded label text is
        // why the SetTextI18n warning is suppressed.
        if (data.rules?.order?.min_amount != null && data.rules?.order?.min_amount!! > 0) {
            findViewById<TextViewBrandon>(R.id.minimumTransaction).visibility = View.VISIBLE
            val showMoney = Utils.showPrice(data.rules?.order?.min_amount.toString())
            findViewById<TextViewBrandon>(R.id.minimumTransaction).text = "Minimal transaksi " + showMoney
        } else {
            findViewById<TextViewBrandon>(R.id.minimumTransaction).visibility = View.GONE
        }

        // Here the amount is a string, so emptiness rather than a numeric value decides
        // visibility.
        if (data.maxDeductionAmount != null && data.maxDeductionAmount!!.isNotEmpty()) {
            findViewById<TextViewBrandon>(R.id.discount).visibility = View.VISIBLE
            val showMoney = Utils.showPrice(data.maxDeductionAmount)
            val tempText = "Potongan " + showMoney
            findViewById<TextViewBrandon>(R.id.discount).text = tempText
        } else {
            findViewById<TextViewBrandon>(R.id.discount).visibility = View.GONE
        }

        if (data.voucherInfo?.header != null) {
            findViewById<TextViewBrandon>(R.id.description).text = data.voucherInfo?.header
        }

        // Same date logic as the partner overload, but the formatted text also goes to the berlaku
        // view. For BAG vouchers the time view is already hidden, so only berlaku shows the date.
        if (data.dateTo != null) {
            val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ROOT)
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

            val convertedDate = Utils.getDateFromTimeStamp(data.dateTo)
            val formattedCurrDate: String = Utils.getDateCurrent()

            try {
                val strDate = simpleDateFormat.parse(convertedDate)
                val currDate = currentDate.parse(formattedCurrDate)

                val startTime = currDate?.time ?: 0L
                val endTime = strDate?.time ?: 0L
                val diff = endTime - startTime
                val diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

                if (diffInDays in 1 until 2) {
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_pink, 0, 0, 0)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).text = getFormattedText(ctx.resources.getString(R.string.end_soon), convertedDate)
                    findViewById<TextViewBrandon>(R.id.berlaku).text = getFormattedText(ctx.resources.getString(R.string.end_soon), convertedDate)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setTextColor(ContextCompat.getColor(ctx, R.color.colorDarkPink))

                } else {
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_grey, 0, 0, 0)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).text = getFormattedText(ctx.resources.getString(R.string.valid_until), convertedDate)
                    findViewById<TextViewBrandon>(R.id.berlaku).text = getFormattedText(ctx.resources.getString(R.string.valid_until), convertedDate)
                    findViewById<TextViewBrandon>(R.id.timeUpdateVoucher).setTextColor(ContextCompat.getColor(ctx, R.color.black))
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // Only null is checked, so an empty code still replaces the text and installs a copy
        // listener.
        if (data.code != null) {
            findViewById<TextViewBrandon>(R.id.voucherCode).text = data.code
            setClipBoard(data.code!!)
        }

        if (data.voucherInfo?.tnc != null) {
            findViewById<TextViewBrandon>(R.id.tnc).text = HtmlCompat.fromHtml(data.voucherInfo?.tnc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        tweakAccordingToVoucherType(voucherType)

    }

    /**
     * Must run in every constructor before setData; storing ctx first lets later code use it.
     */
    private fun init(context: Context) {
        this.ctx = context
        // Inflates with this view as parent and attaches the result, so findViewById on this view
        // reaches the layout's children.
        inflate(context, R.layout.voucher_detail_view, this)
    }

    /**
     * Each call replaces the copy button's listener, so the most recently bound code is the one
     * copied.
     */
    private fun setClipBoard(code: String) {
        findViewById<TextViewBrandon>(R.id.voucherCopy).setOnClickListener {
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label only describes the clip; the copied text is the code captured when the
            // listener was set.
            val clip = ClipData.newPlainText("SOCO_VOUCHER", code)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(ctx, ctx.resources.getString(R.string.voucher_copied), Toast.LENGTH_SHORT).show()
        }
    }
}
