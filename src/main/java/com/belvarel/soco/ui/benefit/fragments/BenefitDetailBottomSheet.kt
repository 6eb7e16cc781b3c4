/*
 * Shows one voucher's details in a bottom sheet: the header, the description, the minimum spend,
 * the validity period or a usage quota, the voucher code with copy-to-clipboard, and the terms in
 * a WebView. newInstance puts the voucher into the fragment arguments. onAttach keeps the context.
 * onActivityCreated reads the voucher back, picks a Vietnamese or English locale from the country
 * preference, then calls setAllData to fill the view inflated in onCreateView. setCurrentLevel has
 * to be called before onActivityCreated runs, or the tier check sees null.
 */
package com.belvarel.soco.ui.benefit.fragments

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.view.TextViewBrandon

@Suppress("DEPRECATION")
class BenefitDetailBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null until onActivityCreated reads it from the arguments; setAllData reads every displayed
     * value from here.
     */
    private var shopPromotion: VoucherPojoData? = null
    /**
     * Set in onAttach and used for the locale, drawables and the clipboard. Reading it before
     * attach throws UninitializedPropertyAccessException.
     */
    private lateinit var ctx1: Context
    /**
     * Compared with "Super Star" and "Diva Star" in setAllData to choose between the quota text
     * and the date range. It is not kept in the arguments, so it is lost when the system recreates
     * the fragment.
     */
    private var currentLevelName: String? = null

    companion object {
         /**
          * The key "voucher_data" must match the key read in onActivityCreated, so renaming one
          * means renaming the other.
          */
         fun newInstance(moreInfo: VoucherPojoData): BenefitDetailBottomSheet {

             val benefitDetailBottomSheet = BenefitDetailBottomSheet()
             val bundle = Bundle()
             bundle.putParcelable("voucher_data", moreInfo)
             benefitDetailBottomSheet.arguments = bundle
             return benefitDetailBottomSheet
        }
    }

    fun setCurrentLevel(currentTierMambership: String?) {
        currentLevelName = currentTierMambership

    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read here rather than in onCreate, so the field stays null until the activity is
        // created.
        shopPromotion = arguments?.getParcelable("voucher_data")

        // The locale is applied before setAllData, which resolves its string resources afterwards.
        if (BaseApplication.prefHelper.isCountryVN()) {
            com.belvarel.soco.lingver.Lingver.getInstance(BaseApplication.instance).setLocale(ctx1, "vi")
        } else {
            com.belvarel.soco.lingver.Lingver.getInstance(BaseApplication.instance).setLocale(ctx1, "en")
        }
        setAllData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx1 = context
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreate(savedInstanceState)
        // attachToRoot is false because the dialog framework adds the returned view itself.
        val view: View = inflater.inflate(R.layout.benefit_detail_bottom_sheet, container, false)
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setAllData() {
        // requireView succeeds here because onActivityCreated, the only caller, runs after
        // onCreateView has returned a view.
        requireView().findViewById<AppCompatImageView>(R.id.close_detail)
            .setOnClickListener { dismiss() }
        // The header may hold HTML. It is rendered as styled text and trimmed, because fromHtml
        // can leave trailing whitespace.
        requireView().findViewById<TextViewBrandon>(R.id.voucher_name).text =
            shopPromotion?.voucher_info?.header?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim() }

        shopPromotion?.description?.let { setDescription(it) }
        val checkMOV = shopPromotion?.rules?.order?.min_amount
        if (checkMOV != null || shopPromotion?.code != null || shopPromotion?.to_date != null || shopPromotion?.to_date != "" || shopPromotion?.from_date != null || shopPromotion?.from_date != "" || shopPromotion?.rules?.order?.min_amount.toString() != "" || shopPromotion?.code != "") {
            requireView().findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.vouher_code_layout).visibility = View.GONE
        }

        // The minimum-spend row appears only for a non-null, non-zero amount. Utils.showPrice
        // formats the amount's string form.
        if (shopPromotion?.rules?.order?.min_amount != null && shopPromotion?.rules?.order?.min_amount != 0)
        {
            requireView().findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.minimumValue).text =
                    getString(R.string.minimum_transaction)
            requireView().findViewById<TextViewBrandon>(R.id.minimumPrice).text =
                    Utils.showPrice(shopPromotion?.rules?.order?.min_amount.toString())
        } else
            requireView().findViewById<RelativeLayout>(R.id.relativeLayout).visibility = View.GONE

        // Both dates must be non-null and non-empty to show the period row; otherwise the row is
        // hidden.
        if (shopPromotion?.to_date != null && shopPromotion?.to_date != ""  && shopPromotion?.from_date != null  && shopPromotion?.from_date != "") {
            requireView().findViewById<RelativeLayout>(R.id.periode_layout).visibility =
                View.VISIBLE
            // The date text is expected as "YYYY-MM-DDT…". Splitting on "-" gives year, month and
            // "DDT…", and splitting the third part on "T" gives the day, so the result is "DD
            // <month name> YYYY". A value with fewer than three dash-separated parts throws
            // IndexOutOfBoundsException.
            val d1 = shopPromotion?.from_date.toString().split("-")
            val d2 = d1[2].split("T")
            val startDate = (d2[0] + " " + Utils.getMonthStr(d1[1]) + " " + d1[0])
            val d3 = shopPromotion?.to_date.toString().split("-")
            val d4 = d3[2].split("T")
            val toDate = (d4[0] + " " + Utils.getMonthStr(d3[1]) + " " + d3[0])
            val joinedDate = ("$startDate - $toDate")
			// For these two tiers, a voucher with a shipping-fee discount shows a quota instead of
			// dates. For example, an available quota of 3 and a total of 5 becomes "3 / 5 "
			// followed by the for_this_year string. If either quota is null, both labels keep
			// their layout text while the row stays visible.
			if((currentLevelName=="Super Star" || currentLevelName=="Diva Star") && shopPromotion?.discount_info?.shipping_fee_discount!=null){
			 if (shopPromotion!!.available_quota != null && shopPromotion!!.total_quota != null) {
                val usageLimit = "${shopPromotion!!.available_quota} / ${shopPromotion!!.total_quota}"
                requireView().findViewById<TextViewBrandon>(R.id.periode_value).text =
                    getString(R.string.usage_limit)
                requireView().findViewById<TextViewBrandon>(R.id.periode_time).text =
                    "$usageLimit " + getString(R.string.for_this_year)
            }
			}else{
             requireView().findViewById<TextViewBrandon>(R.id.periode_value).text =
                getString(R.string.promo_period)
				requireView().findViewById<TextViewBrandon>(R.id.periode_time).text =
                joinedDate
			}             
        }
        else
            requireView().findViewById<RelativeLayout>(R.id.periode_layout).visibility =
                View.GONE

        // Only null hides the code row; an empty code still shows the row with blank text. The
        // code is shown uppercased.
        if (shopPromotion?.code != null) {
            requireView().findViewById<RelativeLayout>(R.id.promo_main_layout).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.promo_value).text =
                getString(R.string.code_voucher)
            requireView().findViewById<TextViewBrandon>(R.id.promo_text).text =
                shopPromotion?.code?.uppercase()
        } else
            requireView().findViewById<RelativeLayout>(R.id.promo_main_layout).visibility =
                View.GONE

        // The !! throws NullPointerException if either the voucher or its disabled flag is null. A
        // disabled voucher gets the grey styling and shows its error text after an asterisk.
        if (shopPromotion?.disabled!!) {
            requireView().findViewById<RelativeLayout>(R.id.promo_main_layout)
                .setBackgroundResource(R.drawable.background_f8f8f8)
            requireView().findViewById<ImageView>(R.id.promo_image)
                .setImageResource(R.drawable.ic_voucher_valid)
            requireView().findViewById<TextViewBrandon>(R.id.voucher_btn_text)
                .setBackgroundDrawable(ContextCompat.getDrawable(ctx1, R.drawable.grey_rounded_background))
            requireView().findViewById<TextViewBrandon>(R.id.voucher_btn_text)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextViewBrandon>(R.id.error_voucher_view).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewBrandon>(R.id.error_voucher_view).text =
                "*" + shopPromotion?.error
        } else if (!shopPromotion?.disabled!!) {
            requireView().findViewById<RelativeLayout>(R.id.promo_main_layout)
                .setBackgroundResource(R.color.light_pink_color)
            requireView().findViewById<ImageView>(R.id.promo_image)
                .setImageResource(R.drawable.ic_voucher_image)
            requireView().findViewById<TextViewBrandon>(R.id.voucher_btn_text)
                .setBackgroundDrawable(ContextCompat.getDrawable(ctx1, R.drawable.rounded_button))
            requireView().findViewById<TextViewBrandon>(R.id.error_voucher_view).visibility = View.GONE
        }


        // setting initial settings for web view
        val webSettings: WebSettings = requireView().findViewById<WebView>(R.id.term_and_condition).settings
        // This is the same settings object as webSettings, so both lines configure one WebView.
        requireView().findViewById<WebView>(R.id.term_and_condition).settings.javaScriptEnabled = true
        webSettings.defaultFontSize = 13
        if (shopPromotion?.voucher_info != null) {
            requireView().findViewById<TextViewBrandon>(R.id.textTitleForDescription).visibility =
                View.VISIBLE
            // If tnc is null, contains yields null and !! throws. Terms that hold both <ul> and
            // <li> keep the layout params from XML. Any other terms get full width, wrap-content
            // height and a 20-pixel left margin.
            if (shopPromotion?.voucher_info?.tnc?.contains("<ul>")!! &&
                shopPromotion?.voucher_info?.tnc?.contains("<li>")!!
            ) {
            } else {
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                // left margin in pixels
                params.leftMargin = 20
                requireView().findViewById<WebView>(R.id.term_and_condition).layoutParams = params
            }
            // A style block is put before the trimmed terms HTML. It scales images, iframes and
            // videos to the view width, loads the Lato font from the app's font resources, and
            // colours links without underlining them. The base URL and history URL are both empty.
            requireView().findViewById<WebView>(R.id.term_and_condition).loadDataWithBaseURL(
                "",
                "<style>img, iframe,video{display: inline;height: auto;max-width: 100%;width:100%;}" +
                        "@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;" +
                        "color:#000000}a{color: #B32656;" +
                        "text-decoration: none}" +
                        "</style> " + shopPromotion?.voucher_info?.tnc?.trim()
                    .toString(),
                "text/html", "UTF-8", ""
            )
        } else {
            requireView().findViewById<TextViewBrandon>(R.id.textTitleForDescription).visibility =
                View.GONE

        }
        // This copies whatever promo_text displays at click time, which is the uppercased code,
        // under the label "promocode". The confirmation snackbar is anchored to the dialog
        // window's content view; dialog!! and window!! assume the fragment is shown as a dialog.
        requireView().findViewById<TextViewBrandon>(R.id.voucher_btn_text).setOnClickListener {
            val clipboard: ClipboardManager =
                ctx1.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "promocode",
                requireView().findViewById<TextViewBrandon>(R.id.promo_text).text
            )
            clipboard.setPrimaryClip(clip)
            SnackBarUtils.onCopied(
                this.dialog!!.window!!.decorView.findViewById(android.R.id.content),
                getString(
                    R.string.voucher_berhasil_disalin
                )
            )
        }
    }

    /**
     * Called only with a non-null description. Its HTML is rendered into voucher_off in legacy
     * mode.
     */
    private fun setDescription(string: String) {
        requireView().findViewById<TextViewBrandon>(R.id.voucher_off).text =
            HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
