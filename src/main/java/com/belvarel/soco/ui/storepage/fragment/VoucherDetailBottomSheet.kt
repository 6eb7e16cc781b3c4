/*
 * Shows one store voucher in a bottom sheet dialog. The voucher travels as a parcelable argument
 * set by show, is read back in onCreate, and is rendered by initViews when onCreateDialog builds
 * the dialog. initViews fills in the title, the expiry line, a discount-type badge or product
 * image, a QR code of the voucher code, and HTML terms in a WebView. The sheet's behavior is
 * captured in onCreateDialog and forced to expanded in onStart, and a hidden state ends the
 * fragment through dismissDialog. onAttach must set ctx and onCreate must set voucher before
 * onCreateDialog runs initViews.
 */
package com.belvarel.soco.ui.storepage.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidmads.library.qrgenearator.QRGEncoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.WriterException
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.StoreVoucherModel
import com.belvarel.soco.view.TextViewBrandon

class VoucherDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreate reads the arguments; initViews uses safe calls, so a missing
     * voucher leaves views hidden or at their layout defaults instead of crashing.
     */
    private var voucher: StoreVoucherModel? = null

    /**
     * Assigned in onAttach; reading it before attach throws because it is lateinit.
     */
    private lateinit var ctx: Context
    /**
     * Set only in onCreateDialog, so onStart reads it with a safe call.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null

    /**[initViews] method will initialize all view objects and their listeners*/
    private fun initViews(contentView: View) {

        val icOffer: ImageView = contentView.findViewById(R.id.ic_offer)
        val icProductImg : AppCompatImageView = contentView.findViewById(R.id.ic_product_img)
        val rlProductImg : RelativeLayout = contentView.findViewById(R.id.rl_product_img)
        val icDiscountQR: ImageView = contentView.findViewById(R.id.ic_discount_qr)
        val tvShowQrText: TextViewBrandon = contentView.findViewById(R.id.tv_show_qr_text)
        val tvOffer: TextViewBrandon = contentView.findViewById(R.id.tv_offer)
        val tvValidUpto: TextViewBrandon = contentView.findViewById(R.id.tv_valid_upto)
        val titleTnC: TextViewBrandon = contentView.findViewById(R.id.titleTnC)
        val tvBuyGet: TextViewBrandon = contentView.findViewById(R.id.tv_buy_get)
        val crossImgVoucher: ImageView = contentView.findViewById(R.id.cross_img_voucher)
        val webViewTnc: WebView = contentView.findViewById(R.id.web_view_tnc)

        crossImgVoucher.setOnClickListener { view ->
            dismiss()
        }

        // An empty or missing header uses INVISIBLE rather than GONE, so the title keeps its space
        // in the layout.
        val voucherName : String? =voucher?.voucher_info?.let {  it.header }
        if (!voucherName.isNullOrEmpty())
        {
            tvOffer.text = voucher?.voucher_info?.header
            tvOffer.visibility = View.VISIBLE
        }
        else{
            tvOffer.visibility = View.INVISIBLE
        }


        // When to_date is null or empty, this block is skipped and tvValidUpto keeps whatever text
        // the layout gives it.
        if(!TextUtils.isEmpty(voucher?.to_date)){
            val sbValidUpTo = SpannableStringBuilder()
            sbValidUpTo.append(resources.getString(R.string.sampai_dengan))
            // The leading space separates the formatted date from the label appended just before
            // it.
            val dateStr = " " + Utils.getDateFromTimeStampWithFullMonth(voucher?.to_date)
            sbValidUpTo.append(dateStr)

            tvValidUpto.text = sbValidUpTo
            tvValidUpto.movementMethod = LinkMovementMethod.getInstance()
        }



        // Null or empty type hides the badge; "percentage" or "amount" shows the discount icon;
        // "free_products" depends on freeProductsType; any other value leaves the badge visible
        // with its layout contents.
        val discountType = voucher?.discount_type
        if (discountType.isNullOrEmpty()) {
            icOffer.visibility = View.GONE
            tvBuyGet.visibility = View.GONE
        }
        else {
            icOffer.visibility = View.VISIBLE
            tvBuyGet.visibility = View.VISIBLE
            if (voucher?.discount_type == "percentage"
                || voucher?.discount_type == "amount"
            ) {
                ImageUtils.showImageWithCacheCustomPlaceHolder(
                    ctx!!, icOffer, "",
                    R.drawable.ic_discount_promo_filled
                )
                tvBuyGet.text = resources.getString(R.string.discount)
            }
            else if (voucher?.discount_type == "free_products" ) {
                // Only the first entry decides the badge, so a list such as ["gwp", "bogo"] takes
                // the gift path and the second entry is ignored.
                val freeProductsType = voucher!!.freeProductsType
                if (!freeProductsType.isNullOrEmpty()) {
                    if (freeProductsType[0]== "bogo")
                    {
                        ImageUtils.showImageWithCacheCustomPlaceHolder(
                            ctx!!, icOffer, "",
                            R.drawable.ic_buy_one_promo_filled
                        )
                        tvBuyGet.text = resources.getString(R.string.buy_one_get_one)
                    }
                    else if (freeProductsType[0] == "gwp" )
                    {
                        val imgProduct = voucher!!.voucher_info?.image

                        // For "gwp", a product image replaces both the badge and its label;
                        // without an image, the gift icon and free-gift label are shown instead.
                        if (!imgProduct.isNullOrEmpty()){
                            rlProductImg.visibility = View.VISIBLE
                            icOffer.visibility = View.GONE
                            tvBuyGet.visibility = View.GONE
                            ImageUtils.showImageRoundWith(
                                ctx, icProductImg, voucher!!.voucher_info?.image
                            )
                        }
                        else {
                            rlProductImg.visibility=View.GONE
                            icOffer.visibility = View.VISIBLE
                            tvBuyGet.visibility = View.VISIBLE
                            ImageUtils.showImageWithCacheCustomPlaceHolder(
                                ctx!!, icOffer, "",
                                R.drawable.ic_gift_promo_filled
                            )
                            tvBuyGet.text = resources.getString(R.string.free_gift)
                        }
                    }
                }
            }
        }

        // A QR code is drawn only when the code is non-null, and both the hint text and the image
        // are made visible before encoding.
        val qVoucherCode = voucher?.code
        qVoucherCode?.let { vCode ->
            tvShowQrText.visibility=View.VISIBLE
            icDiscountQR.visibility=View.VISIBLE
            qrGenerator(vCode, icDiscountQR)
        }

        val tnc = voucher?.voucher_info?.tnc
        // The terms title is set only when tnc has content; otherwise the layout's own text stays.
        if(!tnc.isNullOrEmpty()){
            titleTnC.text = resources.getString(R.string.label_term_condition)
        }

        webViewTnc.settings?.javaScriptEnabled = true
        webViewTnc.settings?.defaultFontSize = 13
        // A null tnc still loads the page, with only the style block and no body text.
        val tncText = voucher?.voucher_info?.tnc ?: ""
        // The style block is prepended to the terms HTML: it loads the Lato font from the app's
        // resources through the android_res file URL and sets the body text color and link color.
        val data =
            """<style> @font-face {font-family: 'Font'; src:url("file:///android_res/font/lato_regular.ttf")}body {font-family: 'Font', lato_regular;color:#222222}a{color: #B32656;text-decoration: none} </style>$tncText"""
        webViewTnc.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")
    }

    /**[qrGenerator] will generate a QR image using a string [voucherCode]
     * */
    private fun qrGenerator(voucherCode: String?, icDiscountQR: ImageView) {
        try {
            // 400 is passed to the encoder as the bitmap size; if encoding fails, the exception is
            // printed and the image view keeps its previous content.
            icDiscountQR.setImageBitmap(QRGEncoder(voucherCode, null, "TEXT_TYPE", 400).encodeAsBitmap())

        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered in onCreateDialog, so swiping the sheet down to the hidden state dismisses the
     * fragment instead of leaving an empty dialog.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismissDialog()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * The isVisible guard skips dismiss when the fragment is not shown, and any exception from
     * dismissing is printed rather than rethrown.
     */
    fun dismissDialog() {
        try {
            if (isVisible) {
                this.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        voucher = arguments?.getParcelable(VOUCHER)
        BaseApplication.screenTracker("voucher detail")
        // Back presses and outside touches no longer close the dialog; only the cross button or
        // hiding the sheet does.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // initViews runs on the inflated view before it is attached, so all fields are filled
        // before the dialog shows.
        val contentView = View.inflate(context, R.layout.voucher_detail_bottom_sheet, null)
        initViews(contentView)
        dialog.setContentView(contentView)
        // The parent exists only after setContentView, because the dialog wraps the content in its
        // sheet container; calling this earlier would fail on the null parent.
        val behavior = BottomSheetBehavior.from(contentView.parent as View)
        mBehavior = behavior
        behavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also dismisses the dialog when the view is torn down, relying on the isVisible check to
        // skip a fragment that is already gone.
        dismissDialog()
    }
    override fun onStart() {
        super.onStart()
        // Runs after onCreateDialog has set mBehavior, so the sheet opens fully expanded rather
        // than at its peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val VOUCHER = "VOUCHER"
        private const val VOUCHER_DETAILS = "VOUCHER_DETAIL"

        /**
         * ctx must be an AppCompatActivity, otherwise the cast throws; the literal key and tag
         * match the VOUCHER and VOUCHER_DETAILS values.
         */
        fun show(ctx: Context, voucher: StoreVoucherModel) {
            val fragment = VoucherDetailBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("VOUCHER", voucher)
            fragment.arguments = bundle
            fragment.show(
                (ctx as AppCompatActivity?)!!.supportFragmentManager,
                "VOUCHER_DETAIL"
            )
        }
    }

}
