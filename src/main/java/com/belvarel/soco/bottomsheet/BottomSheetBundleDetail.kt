/*
 * Shows a non-cancelable bottom sheet for one bundled cart product, with its brand, name and image
 * followed by one row per item in the pack. The companion show method stores the CartProduct on a
 * new instance and displays it through the activity's fragment manager. onCreateDialog inflates
 * the layout and finds the sheet's behavior, then onActivityCreated fills the views through
 * setData, and onStart expands the sheet. Each pack row is built in code by getPrimaryTextView and
 * getSecondaryTextView, and getCombinationName supplies the attribute text.
 */
package com.belvarel.soco.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.view.TextViewBrandon

class BottomSheetBundleDetail : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateDialog and read in onActivityCreated, so it must be set before setData
     * runs.
     */
    private lateinit var myView: View
    /**
     * Behavior of the sheet container that wraps myView; null until onCreateDialog runs, and
     * onStart uses it to open the sheet fully.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Stored in onAttach; setData passes it to the row builders for each pack item.
     */
    private var ctx: Context? = null
    private var cartPojo: CartProduct? = null

    /**
     * Builds a black 12sp regular-weight row with a 7px top margin for a pack item's name; an id
     * of -1 leaves the view without an id.
     */
    private fun getPrimaryTextView(ctx: Context, id: Int): TextView{
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 7, 0, 0)
        val textView = TextView(ctx)
        textView.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)
        textView.layoutParams = layoutParams
        if (id != -1) {
            textView.id = id
        }
        return textView
    }

    /**
     * Builds a grey 12sp bold row with a 2px top margin for a pack item's combination and
     * quantity; -1 again means no id is set.
     */
    private fun getSecondaryTextView(mCtx: Context, id: Int): TextView{
        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(0, 2, 0, 0)
        val textView = TextView(mCtx)

        textView.layoutParams = layoutParam

        textView.typeface = Utils.getFont(mCtx, R.font.lato_bold_xml)
        textView.setTextColor(ContextCompat.getColor(mCtx, R.color.warm_grey))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        if (id != -1) {
            textView.id = id
        }
        return textView
    }

    companion object{
        /**
         * The context must be an AppCompatActivity, because the cast reaches its
         * supportFragmentManager; the product is kept in the field, not in arguments, and back or
         * outside taps cannot dismiss the sheet.
         */
        fun show(context: Context, cartPojo: CartProduct): BottomSheetBundleDetail{
            val commonDialog = BottomSheetBundleDetail()
            commonDialog.cartPojo = cartPojo
            commonDialog.isCancelable = false
            commonDialog.show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_bundle_detail")
            return commonDialog
        }
    }

    private fun setData(myView: View) {
        val btn_close: View = myView.findViewById(R.id.close)
        val txt_combination_name: TextViewBrandon = myView.findViewById(R.id.txt_sale_brand_name)
        val txt_product_name: TextViewBrandon = myView.findViewById(R.id.txt_product_name)
        val product_image:AppCompatImageView  = myView.findViewById(R.id.img_product)
        val linear_layout_for_pack: LinearLayout = myView.findViewById(R.id.linearLayoutForPack)

        btn_close.setOnClickListener {

            dismiss()
        }

        // A missing brand or name at any level of the chain shows as an empty string.
        txt_combination_name.text = cartPojo?.detail?.brand?.name?.toString() ?: ""
        txt_product_name.text = cartPojo?.detail?.name?.toString() ?: ""


        // Stays empty unless the detail has an image with a non-empty url, so the image loader
        // receives either that url or an empty string.
        var productImage: String? = ""
        if (cartPojo?.detail != null) {
            if (cartPojo?.detail!!.image != null) {
                if (!TextUtils.isEmpty(cartPojo?.detail!!.image!!.url)) {
                    productImage = cartPojo?.detail!!.image!!.url
                }
            }
        }
        ImageUtils().showImageDefault(BaseApplication.getInstance(),product_image,productImage)

        if (cartPojo?.pack_detail != null && cartPojo?.pack_detail!!.isNotEmpty()) {
            linear_layout_for_pack.visibility = View.VISIBLE
            // Clearing first keeps rows from piling up if setData runs again on the same view.
            if (linear_layout_for_pack.childCount>0){
                linear_layout_for_pack.removeAllViews()
            }
            // Row index used for view ids: primary rows get i and secondary rows get i plus the
            // pack size, so with three items the names take ids 0 to 2 and the detail lines take 3
            // to 5.
            var i = 0
            //create view
            for (cartProductData in cartPojo?.pack_detail!!){

                //set product name
                val textView = getPrimaryTextView(ctx!!,i)
                val product: String = cartProductData.detail?.name ?: ""
                textView.text = product
                linear_layout_for_pack.addView(textView)

                if (cartProductData.detail?.combination?.attributes != null) {
                    // A non-null non_specify attribute suppresses the detail line, so that item
                    // shows only its name row.
                    if (cartProductData.detail?.combination?.attributes?.non_specify == null){
                        val textView2 = getSecondaryTextView(ctx!!,i+(cartPojo?.pack_detail?.size?:0))
                        if (cartProductData.detail?.combination?.attributes != null){
                            val name = getCombinationName(cartProductData.detail?.combination?.attributes)
                            // Example: attributes giving "50ml - Red" and a quantity of 2 produce
                            // "50ml - Red - 2Pcs"; a null quantity is shown as 1.
                            textView2.text = "$name - ${cartProductData.quantity?.toInt()?:1}Pcs"
                        }
                        linear_layout_for_pack.addView(textView2)
                    }
                } else {
                    // Without attributes only the quantity is shown, and it defaults to 1 when it
                    // is null.
                    val textView2 = getSecondaryTextView(ctx!!,i+(cartPojo?.pack_detail?.size?:0))
                    textView2.text = "${cartProductData.quantity ?: 1}Pcs"
                    linear_layout_for_pack.addView(textView2)
                }
                i +=1
            }
        }


    }


    /**
     * Joins attribute names with size first: size with variant gives "size - variant", size with
     * only shade gives "size - shade", and without a size the shade, or else the variant, stands
     * alone. Variant wins over shade when both come with a size, and a null argument or no
     * matching attribute returns an empty string.
     */
    fun getCombinationName(tempAttributes: Attributes?): String {
        val stringBuilder = StringBuilder("")
        if (tempAttributes != null) {
            if (tempAttributes.size != null) {
                stringBuilder.append(tempAttributes.size!!.name)
                if (tempAttributes.variant != null) {
                    stringBuilder.append(" - ").append(tempAttributes.variant!!.name)
                } else if (tempAttributes.shade != null) {
                    stringBuilder.append(" - ").append(tempAttributes.shade!!.name)
                }
            } else if (tempAttributes.shade != null) {
                stringBuilder.append(tempAttributes.shade!!.name)
            } else if (tempAttributes.variant != null) {
                stringBuilder.append(tempAttributes.variant!!.name)
            }
        }
        return stringBuilder.toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // myView already exists here because the dialog, and with it the layout, is created before
        // this callback.
        setData(myView)

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.bottom_sheet_bundle_detail, null) as View
        dialog.setContentView(myView)

        // setContentView places myView inside the bottom sheet container, so its parent is the
        // view that carries the BottomSheetBehavior.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeats the non-cancelable setting on the dialog itself and also blocks dismissal by
        // touching outside the sheet.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
