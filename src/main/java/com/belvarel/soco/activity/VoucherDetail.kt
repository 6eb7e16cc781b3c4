/*
 * Shows one voucher's details in a bottom sheet: its name, a discount line, the minimum order or
 * error text, the validity period, a promo code that can be copied, and terms rendered in a
 * WebView. newInstance puts the voucher into the arguments. onAttach keeps the context in ctx1,
 * and onCreateView inflates the layout. onActivityCreated then reads the voucher back, sets the
 * app language and calls setAllData, which fills every view. setAllData needs both ctx1 and the
 * inflated view, so it depends on that lifecycle order. The mTooltip field is shared across taps
 * so the same tooltip can be toggled open and closed.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.tooltip.voucher.TooltipV
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class VoucherDetail : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and used by setAllData for strings, currency text and the clipboard service;
     * as a lateinit it throws if read before the fragment is attached.
     */
    private lateinit var ctx1: Context

    /**
     * Built on the first tap of tvMore and then reused, so later taps toggle this same tooltip
     * instead of stacking new ones.
     */
    private var mTooltip: TooltipV? = null

    /**
     * Stays null until onActivityCreated reads it from the arguments.
     */
    private var shopPromotion: VoucherPojoData? = null

    companion object {
        /**
         * Packs the voucher under the key "voucher_data", the same key onActivityCreated reads, so
         * the two strings must match.
         */
        fun newInstance(moreInfo: VoucherPojoData): VoucherDetail {
            val fragment = VoucherDetail()
            val args = Bundle()
            args.putParcelable("voucher_data", moreInfo)
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setAllData() {

        view!!.findViewById<AppCompatImageView>(R.id.close_detail).setOnClickListener {
            dismiss()
        }

        view!!.findViewById<LinearLayout>(R.id.linear_layout)
            .setBackgroundResource(R.drawable.rounded_top)
        view!!.findViewById<TextViewBrandon>(R.id.voucherName).text =
            shopPromotion?.name?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
            }

        // Only one description is produced, picked in order of priority: a shipping fee discount
        // first, then a fixed deduction, then a percentage. If none is set, setDescription is not
        // called and the description views keep their layout defaults.
        if (shopPromotion?.discount_info != null) {
            if (shopPromotion?.discount_info?.shipping_fee_discount != null) {
                var des = ""
                // Outside VN, amounts use the Indonesian currency format. If the formatter yields
                // text like "Rp15.000,00", the part from the comma on is cut, giving "Rp15.000". A
                // space is then put at index 2, giving "Rp 15.000".
                if (!BaseApplication.prefHelper.isCountryVN) {
                    val rupiahFormat: NumberFormat =
                        NumberFormat.getCurrencyInstance(Locale("in", "ID"))
                    var s = rupiahFormat.format(
                        BigDecimal(
                            shopPromotion?.discount_info?.shipping_fee_discount.toString()
                        )
                    )

                    if (s.contains(",")) {
                        s = s.substring(0, s.indexOf(","))
                    }

                    // The space goes after the first two characters, so this assumes the formatted
                    // currency symbol is two characters long.
                    val finalNumber2 = StringBuilder(s).apply { insert(2, " ") }

                    des = ctx1.getString(R.string.free_ship) + " " + finalNumber2
                } else {
                    val indonesianLocale = Locale("vi", "VN")
                    val rupiahFormat: NumberFormat =
                        NumberFormat.getCurrencyInstance(indonesianLocale)
                    val s = rupiahFormat.format(
                        BigDecimal(
                            shopPromotion?.discount_info?.shipping_fee_discount.toString()
                        )
                    )
                    // Unlike the non-VN branch, nothing is cut at a comma here, and the formatted
                    // text is used as is.
                    val finalNumber2 = s

                    des = ctx1.getString(R.string.free_ship) + " " + finalNumber2
                }

                setDescription(des)
            } else if (shopPromotion?.discount_info?.deduction_amount != null) {
                if (!BaseApplication.prefHelper.isCountryVN) {
                    val rupiahFormat: NumberFormat =
                        NumberFormat.getCurrencyInstance(Locale("in", "ID"))
                    var s = rupiahFormat.format(
                        BigDecimal(
                            shopPromotion?.discount_info?.deduction_amount.toString()
                        )
                    )

                    if (s.contains(",")) {
                        s = s.substring(0, s.indexOf(","))
                    }

                    val finalNumber2 = StringBuilder(s).apply { insert(2, " ") }
                    // A fixed deduction gets an " off" suffix only outside VN; the VN branch below
                    // leaves it out.
                    setDescription(ctx1.getString(R.string.get_voucher) + " " + finalNumber2 + " off")
                } else {
                    val indonesianLocale = Locale("vi", "VN")
                    val rupiahFormat: NumberFormat =
                        NumberFormat.getCurrencyInstance(indonesianLocale)
                    val s = rupiahFormat.format(
                        BigDecimal(
                            shopPromotion?.discount_info?.deduction_amount.toString()
                        )
                    )
                    val finalNumber2 = s

                    setDescription(ctx1.getString(R.string.get_voucher) + " " + finalNumber2)
                }
            } else if (shopPromotion?.discount_info?.deduction_percentage != null) {
                var des = ""
                // The percentage is shown as a raw number followed by "%", with " off" added only
                // outside VN.
                des = if (BaseApplication.prefHelper.isCountryVN) {
                    ctx1.getString(R.string.get_voucher) + " ${shopPromotion?.discount_info?.deduction_percentage}%"
                } else {
                    ctx1.getString(R.string.get_voucher) + " ${shopPromotion?.discount_info?.deduction_percentage}% off"
                }

                setDescription(des)
            }
        }


        val orderMinVal = shopPromotion?.rules?.order?.min_amount
        // The voucher code area is hidden only when all of these are missing: the minimum amount,
        // the code, and both dates. Any one of them keeps it visible.
        if (orderMinVal == null
            && shopPromotion?.code.isNullOrEmpty() && shopPromotion?.to_date.isNullOrEmpty() && shopPromotion?.from_date.isNullOrEmpty() &&
            shopPromotion?.rules?.order?.min_amount?.toString().isNullOrEmpty()
        )

            view!!.findViewById<RelativeLayout>(R.id.vouherCode).visibility =
                View.GONE
        else
            view!!.findViewById<RelativeLayout>(R.id.vouherCode).visibility =
                View.VISIBLE

        // A disabled voucher reuses the minimum-transaction row to show its error text. That text
        // is then clipped to two lines by setMinimumText.
        if (shopPromotion?.disabled!!) {
            view!!.findViewById<RelativeLayout>(R.id.relativeLayout).visibility =
                View.VISIBLE
            view!!.findViewById<TextViewBrandon>(R.id.min_value).text =
                getString(R.string.minimum_transaction)
            view!!.findViewById<TextViewBrandon>(R.id.min_price).text =
                shopPromotion?.error.toString()

            val myReallyLongText = shopPromotion?.error.toString()

            setMinimumText(
                myReallyLongText,
                view!!.findViewById(R.id.min_price),
                view!!.findViewById(R.id.tvMore)
            )
        } else {
            if (shopPromotion?.rules?.order?.min_amount != null) {
                // A minimum amount of exactly 0 counts as no minimum, so the row is hidden the
                // same way as when the amount is null.
                val array =
                    shopPromotion?.rules?.order?.min_amount == 0
                if (!array) {
                    view!!.findViewById<RelativeLayout>(R.id.relativeLayout).visibility =
                        View.VISIBLE
                    view!!.findViewById<TextViewBrandon>(R.id.min_value).text =
                        getString(R.string.minimum_transaction)
                    view!!.findViewById<TextViewBrandon>(R.id.min_price).text =
                        Utils.showPrice(
                            shopPromotion?.rules?.order?.min_amount.toString()
                        )
                } else {
                    view!!.findViewById<RelativeLayout>(R.id.relativeLayout).visibility =
                        View.GONE
                }
            } else {
                view!!.findViewById<RelativeLayout>(R.id.relativeLayout).visibility =
                    View.GONE
            }
        }

        // The period row needs both dates to be non-null and non-empty. If either one is missing,
        // the whole row is hidden.
        if (shopPromotion?.to_date != null && shopPromotion?.to_date != "" && shopPromotion?.from_date != null && shopPromotion?.from_date != "") {

            view!!.findViewById<RelativeLayout>(R.id.periodeLayout).visibility =
                View.VISIBLE

            // Each date is split on "-" and expected in the form YYYY-MM-DD with an optional
            // "T..." time part. The third piece is split again on "T" to drop the time. The result
            // is day, month name from Utils.getMonthStr, then year.
            val from = shopPromotion?.from_date.toString().split("-").toTypedArray()
            val fux = from[2].split("T").toTypedArray()
            val fromDate = "${fux[0]} ${Utils.getMonthStr(from[1])} ${from[0]}"

            val to = shopPromotion?.to_date.toString().split("-").toTypedArray()
            val tox = to[2].split("T").toTypedArray()
            val toDate = "${tox[0]} ${Utils.getMonthStr(to[1])} ${to[0]}"

            val str = "$fromDate - $toDate"
            view!!.findViewById<TextViewBrandon>(R.id.periodeValue).text =
                getString(R.string.promo_period)
            view!!.findViewById<TextViewBrandon>(R.id.periodeTime).text = str


        } else
            view!!.findViewById<RelativeLayout>(R.id.periodeLayout).visibility =
                View.GONE

        // The code section is shown whenever the code is non-null, even if it is empty, and it is
        // displayed in upper case.
        if (shopPromotion?.code != null) {
            view!!.findViewById<RelativeLayout>(R.id.promoMain).visibility =
                View.VISIBLE
            view!!.findViewById<TextViewBrandon>(R.id.promoValue).text =
                getString(R.string.promo_code1)
            view!!.findViewById<TextViewBrandon>(R.id.promoText).text =
                shopPromotion?.code?.uppercase()
        } else
            view!!.findViewById<RelativeLayout>(R.id.promoMain).visibility =
                View.GONE

        view!!.findViewById<TextViewBrandon>(R.id.textTitleForDescription).text =
            getString(R.string.syarat1)
        // The settings object is fetched once and shared: JavaScript is enabled on it and the
        // default font size is set to 13.
        val settings = view!!.findViewById<WebView>(R.id.termAndCondition).settings


        view!!.findViewById<WebView>(R.id.termAndCondition).settings.javaScriptEnabled =
            true
        settings.defaultFontSize = 13


        if (shopPromotion?.voucher_info != null) {
            if (!shopPromotion?.voucher_info?.tnc?.trim()
                    .isNullOrEmpty()
            ) {

                view!!.findViewById<TextViewBrandon>(R.id.textTitleForDescription).visibility =
                    View.VISIBLE

                // Terms that contain both "<ul>" and "<li>" keep the layout's own parameters. Any
                // other terms get full width with a left margin of 20 pixels.
                if ((shopPromotion?.voucher_info?.tnc?.contains("<ul>")!! && shopPromotion?.voucher_info?.tnc?.contains(
                        "<li>"
                    )!!)
                ) {
                } else {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.leftMargin = 20
                    view!!.findViewById<WebView>(R.id.termAndCondition).layoutParams =
                        params
                }
                // A style block is put before the trimmed terms HTML. It makes images, iframes and
                // videos fit the width, loads a bundled font from app resources, and sets the text
                // and link colours.
                view!!.findViewById<WebView>(R.id.termAndCondition)
                    .loadDataWithBaseURL(
                        "",
                        "<style>img, iframe,video{display: inline;height: auto;max-width: 100%;" +
                                "width:100%;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#000000}a{color: #B32656;text-decoration: none}</style> ${shopPromotion?.voucher_info?.tnc?.trim()}",
                        "text/html",
                        "UTF-8",
                        ""
                    )

            } else {
                view!!.findViewById<TextViewBrandon>(R.id.textTitleForDescription).visibility =
                    View.GONE
            }
        } else {

            view!!.findViewById<TextViewBrandon>(R.id.textTitleForDescription).visibility =
                View.GONE
        }


        // Tapping the code area copies the text now shown in promoText, which is the upper-cased
        // code. A snackbar then confirms the copy on the dialog's content view.
        view!!.findViewById<RelativeLayout>(R.id.codeLayout).setOnClickListener {
            val clipboard =
                ctx1.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("promocode", view!!.findViewById<TextViewBrandon>(R.id.promoText).text)
            clipboard.setPrimaryClip(clip)
            SnackBarUtils.onCopied(
                dialog?.window?.decorView!!.findViewById(
                    android.R.id.content
                ), getString(R.string.voucher_berhasil_disalin)
            )
        }
    }

    /**
     * An empty string leaves every view unchanged. Otherwise tvDescription is made visible, and
     * the text is rendered as HTML into voucherOff.
     */
    private fun setDescription(des: String) {
        if (des.isNotEmpty()) {
            view!!.findViewById<TextViewBrandon>(R.id.tvDescription).visibility =
                View.VISIBLE
            view!!.findViewById<TextViewBrandon>(R.id.voucherOff).text = HtmlCompat.fromHtml(des, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Clips long text to two lines with a trailing ellipsis and shows tvMore, which opens the full
     * text in a tooltip. Text that fits on one line is left as it is.
     */
    private fun setMinimumText(myReallyLongText: String, textView: TextView, tv_more: TextView) {

        // Posted so it runs after layout, when lineCount and layout hold real values for the text
        // just set.
        textView.post(Runnable {
            val twoSpaces = "     "
            if (textView.lineCount >= 2) {
                // This is the character offset where the second line ends. The cut leaves room for
                // "..." plus the padding string. For example, an end of 60 keeps 60 - 5 - 3 = 52
                // characters, then adds "..." and the five-space padding.
                val lastCharShown = textView.layout.getLineVisibleEnd(
                    2 - 1
                )
                textView.maxLines = 2
                var action = "..." + twoSpaces
                action = myReallyLongText.substring(
                    0,
                    lastCharShown - twoSpaces.length - 3
                ) + action
                val ss =
                    SpannableString(action)
                tv_more.visibility = View.VISIBLE
                tv_more.setOnClickListener {
                    showToolTipView(tv_more, Gravity.BOTTOM, myReallyLongText)
                }
                textView.text = ss
            }

        })

    }

    /**
     * The first call builds and shows a cancelable tooltip anchored to the given view. Later calls
     * do not rebuild it; they hide it if it is showing and show it again if it is not.
     */
    private fun showToolTipView(textView: View, gravity: Int, displayText: CharSequence) {
        if (mTooltip == null) {
            mTooltip = TooltipV.Builder(textView, R.style.Tooltip)
                .setCancelable(true)
                .setGravity(gravity)
                .setText(displayText)
                .show()
        } else {
            if (mTooltip!!.isShowing) {
                mTooltip!!.dismiss()
            } else {
                mTooltip!!.show()
            }
        }
    }

    /**
     * Reads the voucher and sets the language before setAllData runs. The language, "vi" or "en",
     * is chosen by the same country flag that picks the currency format.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            shopPromotion = it.getParcelable("voucher_data")
        }

        if (BaseApplication.prefHelper.isCountryVN) {
            Lingver.getInstance(BaseApplication.instance).setLocale(ctx1, "vi")
        } else {
            Lingver.getInstance(BaseApplication.instance).setLocale(ctx1, "en")
        }

        setAllData()

        // Reports this screen under the name "Voucher Detail" each time the view is set up.
        BaseApplication.screenTracker("Voucher Detail")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx1 = context
    }

    /**
     * Inflates voucher_layout without attaching it to the container. The returned root becomes the
     * view that setAllData searches by id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        return inflater.inflate(R.layout.voucher_layout, container, false)

    }

    /**
     * Gives the bottom sheet the app's own dialog style instead of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
