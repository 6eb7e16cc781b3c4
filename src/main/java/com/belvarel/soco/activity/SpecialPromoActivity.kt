/*
 * Shows the details of one voucher passed to this screen in the launching intent under the
 * "SpecialPromo" key: the header, a discount type icon and label, a banner image, the minimum
 * order, the end date, the terms and the voucher code with a copy button. All setup happens once
 * in onCreate, which reads the extra and then fills or hides each view in turn. Later blocks can
 * undo visibility set by earlier ones, most notably for the voucher code layout. The copy listener
 * reads the code back from the displayed text view and confirms with a snackbar.
 */
package com.belvarel.soco.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivitySpecialPromoBinding
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.presenter.OnClickInterfaceObject

class SpecialPromoActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view access; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var bindingSpecialPromoActivity: ActivitySpecialPromoBinding
    /**
     * Used only for the banner image; the type icons call showImageWithCacheCustomPlaceHolder on
     * the ImageUtils class itself.
     */
    private var imageUtils: ImageUtils? = null
    /**
     * Both clipboard fields stay null until the copy button is first clicked and are replaced on
     * every click.
     */
    private var myClip: ClipData? = null
    private var myClipboard: ClipboardManager? = null

    /**
     * A null message shows nothing; the snackbar is attached to the view with id root.
     */
    private fun showSnackBar(message: String?) {
        message?.let {
            Snackbar.make(findViewById<RelativeLayout>(R.id.root), it, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate with zero animations so the screen opens without a
        // transition.
        overridePendingTransition(0, 0)

        super.onCreate(savedInstanceState)
        bindingSpecialPromoActivity = ActivitySpecialPromoBinding.inflate(layoutInflater)
        setContentView(bindingSpecialPromoActivity.root)

        imageUtils = ImageUtils()

        // Default title; a non-empty voucher header replaces it further down.
        bindingSpecialPromoActivity.toolbarContent.setTitle(getString(R.string.special_promo))
        bindingSpecialPromoActivity.toolbarContent.setIconLeft(R.drawable.ic_icon_bar_close)
        // The clicked data string is ignored; any left icon click closes the screen.
        bindingSpecialPromoActivity.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

        BaseApplication.screenTracker("Special Promo")

        val bundle = intent

        // From API 33 the typed lookup is used; older versions use the deprecated untyped call
        // with a safe cast, so an extra of another type gives null instead of throwing. With a
        // null voucher every later check uses safe calls, so most views are hidden or keep their
        // layout defaults.
        val productVoucher: ProductVoucher? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableExtra("SpecialPromo", ProductVoucher::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableExtra<Parcelable>("SpecialPromo") as? ProductVoucher
        }


        var isTnCExist = false

        if (!productVoucher?.voucher_info?.header.isNullOrEmpty()) {
            bindingSpecialPromoActivity.toolbarContent.setTitle(productVoucher?.voucher_info?.header)
            bindingSpecialPromoActivity.txtHeader.text = productVoucher?.voucher_info?.header
            bindingSpecialPromoActivity.txtHeader.visibility = View.VISIBLE
        } else {
            bindingSpecialPromoActivity.txtHeader.visibility = View.GONE
        }

        // freeProductsType is a list, and any of these entries at any position hides the code
        // layout. For example ["gwp"] hides it here, but a non-empty code shows it again in the
        // block below.
        if (!productVoucher?.freeProductsType.isNullOrEmpty()) {
            if (productVoucher?.freeProductsType!!.contains("gwp") || productVoucher.freeProductsType!!.contains("free_product") || productVoucher.freeProductsType!!.contains("bogo") || productVoucher.freeProductsType!!.contains("leveling_gift") || productVoucher.freeProductsType!!.contains("levelling")) {
                bindingSpecialPromoActivity.voucherCodeLayout.visibility = View.GONE
            }
        }
        if (!productVoucher?.discountType.isNullOrEmpty()) {
            bindingSpecialPromoActivity.imgType.visibility = View.VISIBLE
            bindingSpecialPromoActivity.txtType.visibility = View.VISIBLE

            // "percentage" and "amount" share the discount icon. For "free_products" only the
            // first list entry is checked, so ["free_product"] leaves the icon and label visible
            // but with their layout defaults.
            if (productVoucher?.discountType == "percentage" || productVoucher?.discountType == "amount") {
                ImageUtils.showImageWithCacheCustomPlaceHolder(
                    this,
                    findViewById<AppCompatImageView>(R.id.imgType), "", R.drawable.ic_discount_promo
                )
                bindingSpecialPromoActivity.txtType.setText(resources.getString(R.string.discount))
            } else if (productVoucher?.discountType == "free_products") {
                if (!productVoucher.freeProductsType.isNullOrEmpty()) {
                    if (productVoucher.freeProductsType!![0] == "bogo") {
                        ImageUtils.showImageWithCacheCustomPlaceHolder(
                            this,
                            findViewById<AppCompatImageView>(R.id.imgType), "", R.drawable.ic_buy_one_promo
                        )
                        bindingSpecialPromoActivity.txtType.setText(resources.getString(R.string.buy_one_get_one))
                    } else if (productVoucher.freeProductsType!![0] == "gwp") {
                        ImageUtils.showImageWithCacheCustomPlaceHolder(
                            this,
                            findViewById<AppCompatImageView>(R.id.imgType), "", R.drawable.ic_gift_promo
                        )
                        bindingSpecialPromoActivity.txtType.setText(resources.getString(R.string.free_gift))
                    }
                }
            }
        } else {
            bindingSpecialPromoActivity.imgType.visibility = View.GONE
            bindingSpecialPromoActivity.txtType.visibility = View.GONE
        }

        // This block runs after the free product check, so it wins. A non-empty code always shows
        // the layout. The layout is hidden only when the voucher exists, its list is present but
        // empty and the code is empty. A null list with an empty code leaves the visibility
        // unchanged.
        if (!productVoucher?.code.isNullOrEmpty()) {
            bindingSpecialPromoActivity.voucherCodeLayout.visibility = View.VISIBLE
        } else if (productVoucher != null && productVoucher.freeProductsType != null && productVoucher.freeProductsType!!.size == 0 && productVoucher.code.isNullOrEmpty()) {
            bindingSpecialPromoActivity.voucherCodeLayout.visibility = View.GONE
        }

        // Any exception while loading the banner is swallowed so that the rest of onCreate still
        // runs; imageUtils was set above, so the !! holds.
        try {
            if (!productVoucher?.voucher_info?.image.isNullOrEmpty()) {
                findViewById<AppCompatImageView>(R.id.bannerImage).layoutParams.height.toString()
                findViewById<AppCompatImageView>(R.id.bannerImage).layoutParams.width.toString()
                imageUtils!!.showImageDefault(
                    this, findViewById<AppCompatImageView>(R.id.bannerImage),
                    productVoucher?.voucher_info?.image
                )
            }
        } catch (e: Exception) {
        }

        // Shown only for a minimum amount above zero; null or zero hides the text.
        if (productVoucher?.rules?.order?.min_amount != null && productVoucher.rules?.order?.min_amount!! > 0) {
            bindingSpecialPromoActivity.giftText.visibility = View.VISIBLE
            val font = Typeface.create("sans-serif", Typeface.BOLD)
            val builder = SpannableStringBuilder()
            builder.append(resources.getString(R.string.minimal_order))
            // start marks the end of the label, so the black colour and bold font cover only the
            // appended price. If the label is 13 characters long, the spans run from 13 to the
            // builder's end.
            val start = builder.length
            builder.append(" " + Utils.showPrice(productVoucher.rules?.order?.min_amount.toString()))
            val label =
                ContextCompat.getColor(this, R.color.black)
            builder.setSpan(ForegroundColorSpan(label), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(CustomTypefaceSpan("", font), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bindingSpecialPromoActivity.giftText.text = builder
            bindingSpecialPromoActivity.giftText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            bindingSpecialPromoActivity.giftText.visibility = View.GONE
        }

        // There is no else branch, so without a to_date the date text keeps its layout content and
        // visibility.
        if (!productVoucher?.to_date.isNullOrEmpty()) {
            val builder = SpannableStringBuilder()
            builder.append(resources.getString(R.string.sampai_dengan))
            val start = builder.length
            builder.append(" " + Utils.getDateFromTimeStamp(productVoucher?.to_date))
            val label =
                ContextCompat.getColor(this, R.color.black)
            builder.setSpan(ForegroundColorSpan(label), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bindingSpecialPromoActivity.dateText.text = builder
            bindingSpecialPromoActivity.dateText.movementMethod = LinkMovementMethod.getInstance()
        }

        // Only non-empty terms change the heading text; otherwise it keeps the layout default.
        if (productVoucher != null && productVoucher.voucher_info != null && productVoucher.voucher_info!!.tnc != null && productVoucher.voucher_info!!.tnc!!.length > 0) {
            isTnCExist = true
        }

        if (isTnCExist) {
            bindingSpecialPromoActivity.termCondition.text =
                resources.getString(R.string.label_term_con)
        }

        // The binding field and the findViewById lookup below name the same view id, so both
        // adjust one WebView's settings.
        bindingSpecialPromoActivity.promoDetailData.settings.javaScriptEnabled = true
        val webSettings = findViewById<WebView>(R.id.promoDetailData).settings
        webSettings.defaultFontSize = 13
        val mimeType = "text/html"
        val encoding = "UTF-8"
        // The style block comes first so the font and link colours apply to the tnc markup; a null
        // tnc adds nothing after the style block.
        val html = "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}" +
                "body {font-family: 'Font', lato_regular;color:#222222}a{color: #B32656;text-decoration: none} </style>" +
                productVoucher?.voucher_info?.tnc.orEmpty()
        // The style block is loaded with an empty base and history URL; the font is referenced
        // through an android_res file URL inside the markup.
        bindingSpecialPromoActivity.promoDetailData.loadDataWithBaseURL("", html, mimeType, encoding, "")

        // A null code leaves the text view empty, and the copy button then copies an empty string.
        bindingSpecialPromoActivity.voucherCodeValue.text = productVoucher?.code
        bindingSpecialPromoActivity.copyCode.setOnClickListener { v: View? ->
            myClipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The copied value comes from the text view, so it matches what the user sees rather
            // than re-reading the voucher.
            myClip = ClipData.newPlainText("text", bindingSpecialPromoActivity.voucherCodeValue.text.toString())
            myClipboard!!.setPrimaryClip(myClip!!)
            showSnackBar(getString(R.string.voucher_berhasil_disalin))
        }
    }
}
