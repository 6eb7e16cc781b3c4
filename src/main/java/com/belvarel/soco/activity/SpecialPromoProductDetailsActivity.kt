/*
 * Shows the details of one promotional voucher that arrives in the launching intent under the key
 * "SpecialPromo". onCreate inflates the view binding and sets up the toolbar, then reads the
 * ProductVoucher and uses its fields to show, hide and fill the header, voucher-code block, gift
 * image, banner, expiry date and terms. The terms are rendered as HTML in a WebView. The copy
 * button puts the displayed code on the clipboard and reports the outcome in a snackbar. The
 * binding must be assigned before any other step, because every later step reaches its views
 * through it.
 */
package com.belvarel.soco.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivitySpecialProductDetailsPromoBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.presenter.OnClickInterfaceObject

class SpecialPromoProductDetailsActivity : BaseActivity() {

    private lateinit var bindingSpecialPromoDetail: ActivitySpecialProductDetailsPromoBinding
    /**
     * This and myClip are assigned only inside the copy-button listener, so reading either before
     * the first click throws UninitializedPropertyAccessException.
     */
    private lateinit var myClipboard: ClipboardManager
    private lateinit var myClip: ClipData
    private lateinit var imageUtils: ImageUtils

    private fun setupToolbar() {
        bindingSpecialPromoDetail.toolbarContent.setTitle(getString(R.string.special_promo))
        bindingSpecialPromoDetail.toolbarContent.isToolbarLine(false)
        bindingSpecialPromoDetail.toolbarContent.setMarginRightOfTitle()
        bindingSpecialPromoDetail.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        bindingSpecialPromoDetail.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            // The left (back) icon closes the activity.
            override fun dataClicked(data: String) = finish()
        })
    }

    /**
     * A null message is dropped without a snackbar, and the snackbar is anchored on the view with
     * id root.
     */
    private fun showSnackBar(message: String?) {
        if (message != null) {
            Snackbar.make(findViewById<RelativeLayout>(R.id.root), message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing zero for both animations before super.onCreate turns off the enter transition
        // for this screen.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        this.bindingSpecialPromoDetail = ActivitySpecialProductDetailsPromoBinding.inflate(layoutInflater)
        setContentView(bindingSpecialPromoDetail.root)

        imageUtils = ImageUtils()
        setupToolbar()
        BaseApplication.screenTracker("Special Promo")

        // The typed getParcelableExtra overload only exists from API 33 on
        val voucher: ProductVoucher? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("SpecialPromo", ProductVoucher::class.java)
            } else {
                // If the extra is missing or of another type, the as? cast gives null. Every later
                // read goes through voucher?., so a null voucher leaves views hidden, empty or as
                // inflated.
                intent.getParcelableExtra<Parcelable>("SpecialPromo") as? ProductVoucher
            }

        val headerValue = voucher?.voucher_info?.header
        if (!headerValue.isNullOrEmpty()) {
            bindingSpecialPromoDetail.headerNameTv.visibility = View.VISIBLE
            bindingSpecialPromoDetail.headerNameTv.text = headerValue
            // A non-empty header also replaces the default title set in setupToolbar.
            bindingSpecialPromoDetail.toolbarContent.setTitle(headerValue)
        } else {
            bindingSpecialPromoDetail.headerNameTv.visibility = View.GONE
        }
        val freeProductType = voucher?.freeProductsType
        if (!freeProductType.isNullOrEmpty()) {
            // contains matches whole list elements, not substrings. Any of these types hides the
            // code block here, although the next check can show it again.
            if (freeProductType.contains("gwp") || freeProductType.contains(
                    "free_product"
                ) || freeProductType.contains("bogo") || freeProductType.contains(
                    "leveling_gift"
                ) || freeProductType.contains("levelling")
            ) {
                bindingSpecialPromoDetail.voucherCodeLayout.visibility = View.GONE
            }
        }
        // A non-empty code always wins and shows the block, for example a "gwp" voucher that also
        // has a code. Otherwise the block is hidden only when the list is empty but not null: []
        // with no code hides it, while a null list leaves the inflated visibility.
        if (!voucher?.code.isNullOrEmpty()) {
            bindingSpecialPromoDetail.voucherCodeLayout.visibility = View.VISIBLE
        } else {
            if (freeProductType?.size == 0) {
                if (voucher?.code.isNullOrEmpty()) {
                    bindingSpecialPromoDetail.voucherCodeLayout.visibility = View.GONE
                }
            }
        }
        // The gift image follows discountType. For "free_products" only the first list element
        // decides between the "bogo" and "gwp" images, and any other value keeps the layout's
        // drawable.
        if (voucher?.discountType == "percentage" || voucher?.discountType == "amount") {
            bindingSpecialPromoDetail.giftImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_free_discount_img
                )
            )
        } else {
            if (voucher?.discountType == "free_products") {
                val freeProd = voucher.freeProductsType
                if (!freeProd.isNullOrEmpty()) {
                    if (freeProd[0] == "bogo") {
                        bindingSpecialPromoDetail.giftImage?.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_buy_get_one_img
                            )
                        )
                    } else if (freeProd[0] == "gwp") {
                        bindingSpecialPromoDetail.giftImage?.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_free_gift_img
                            )
                        )
                    }
                }
            }
        }
        bindingSpecialPromoDetail.headerTextData.setText(voucher?.name)
        // Any exception from loading the image is swallowed, and the banner then keeps whatever
        // visibility it already had.
        try {
            val bannerImage = voucher?.voucher_info?.image
            if (!bannerImage.isNullOrEmpty()) {
                imageUtils.showImageDefault(this, findViewById<AppCompatImageView>(R.id.bannerImage), bannerImage)
                bindingSpecialPromoDetail.bannerImage.visibility = View.VISIBLE
            } else {
                bindingSpecialPromoDetail.bannerImage.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        if (!TextUtils.isEmpty(voucher?.to_date)) {
            bindingSpecialPromoDetail.dateText.visibility = View.VISIBLE
            // The label is joined by a space to the date that Utils.getDateFromTimeStamp builds
            // from to_date.
            bindingSpecialPromoDetail.dateText.text =
                getString(R.string.sampai_dengan) + " " + Utils.getDateFromTimeStamp(voucher?.to_date)
        } else {
            bindingSpecialPromoDetail.dateText.visibility = View.GONE
        }
        // This view shows only a fixed label, and the terms HTML itself goes into the WebView
        // below.
        if (voucher?.voucher_info?.tnc != null) {
            bindingSpecialPromoDetail.termCondition.text =
                resources.getString(R.string.label_term_con)
            bindingSpecialPromoDetail.termCondition.visibility = View.VISIBLE
        } else {
            bindingSpecialPromoDetail.termCondition.visibility = View.GONE
        }

        bindingSpecialPromoDetail.promoDetailData.getSettings().setJavaScriptEnabled(true)
        val webSettings = findViewById<WebView>(R.id.promoDetailData).settings
        webSettings.setDefaultFontSize(14)
        val typeface = Utils.getFont(this, R.font.lato_regular_xml)
        if (typeface != null) {
            webSettings.setFixedFontFamily(typeface.toString())
        }
        // A null tnc loads an empty page, and both the base URL and the history URL are empty.
        bindingSpecialPromoDetail.promoDetailData.loadDataWithBaseURL(
            "",
            voucher?.voucher_info?.tnc?.toString() ?: "",
            "text/html",
            "UTF-8",
            ""
        )
        // Terms without an ordered list get a 10dp left margin. The cast requires the WebView's
        // parent to be a RelativeLayout, or it throws ClassCastException.
        if (voucher?.voucher_info?.tnc != null && !voucher.voucher_info?.tnc!!.contains("<ol>")) {
            val param = bindingSpecialPromoDetail.promoDetailData.layoutParams as RelativeLayout.LayoutParams
            param.leftMargin = Utils.dp2px(10f)
            bindingSpecialPromoDetail.promoDetailData.layoutParams = param
        }

        bindingSpecialPromoDetail.voucherCodeValue.text = voucher?.code

        // The listener copies the TextView's current text rather than voucher.code, so a null code
        // copies an empty string. A SecurityException from the clipboard is caught and shown as
        // the failure snackbar.
        bindingSpecialPromoDetail.copyCode.setOnClickListener {
            myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val text: String = bindingSpecialPromoDetail.voucherCodeValue.text.toString()
            myClip = ClipData.newPlainText("text", text)
            try {
                myClipboard.setPrimaryClip(myClip)
                showSnackBar(getString(R.string.voucher_berhasil_disalin))
            } catch (e: SecurityException) {
                e.printStackTrace()
                showSnackBar(getString(R.string.voucher_not_copied))
            }
        }
    }
}
