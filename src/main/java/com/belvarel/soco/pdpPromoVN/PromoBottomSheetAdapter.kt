/*
 * Shows VnProductVoucher entries as expandable promo cards. Each bind picks an icon from the
 * discount type, fills in the name, header, end date and code, and renders the terms HTML in a
 * WebView. It also decides whether the code row and the expand toggle appear. Expansion is stored
 * in each item's isSelected flag together with lastExpandPosition. A tap updates those flags, and
 * notifyItemChanged rebinds the affected cards so onBindViewHolder redraws them. Copy results
 * reach the host as messages through VnPromoClickListener.
 */
package com.belvarel.soco.pdpPromoVN

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.TextViewBrandon

/**
 * The list is written in place, because taps store isSelected back into its items.
 */
class PromoBottomSheetAdapter(
    private val ctx: Context,
    private var productVoucherList: List<VnProductVoucher>,
    private val clickListener: VnPromoClickListener

) : RecyclerView.Adapter<PromoBottomSheetAdapter.ViewHolder>() {


    /**
     * A value of -1 means no card is open through a tap. Otherwise it is the index of the card
     * most recently expanded by a tap.
     */
    private var lastExpandPosition = -1

    /**
     * Caches every view the bind touches. parentLayout receives expand taps, and bottomLayout is
     * the section shown or hidden.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPromoName: TextView = view.findViewById(R.id.tv_promo_name)
        val tvPromoDesc: TextViewBrandon = view.findViewById(R.id.tv_promo_desc)
        val tvValidTxt: TextViewBrandon = view.findViewById(R.id.tv_valid_txt)
        val termAndConditionTv: TextView = view.findViewById(R.id.termAndConditionTv)
        val voucherCodeValue: TextViewBrandon = view.findViewById(R.id.voucherCodeValue)
        val copyCode: ButtonBrandonNew = view.findViewById(R.id.copyCode)
        val ivPromo: ImageView = view.findViewById(R.id.iv_promo)
        val ivArrow: ImageView = view.findViewById(R.id.iv_arrow)
        val tvSeeMore: TextViewBrandon = view.findViewById(R.id.tv_see_more)
        val promoVnDetailData: WebView = view.findViewById(R.id.promoVnDetailData)
        val bottomLayout: ConstraintLayout = view.findViewById(R.id.bottomLayout)
        val voucherCodeLayout: RelativeLayout = view.findViewById(R.id.voucherCodeLayout)
        val parentLayout: ConstraintLayout = view.findViewById(R.id.parentLayout)
    }

    /**
     * Mirrors expandBottomView, setting the label, arrow and bottom section together so they stay
     * in step.
     */
    private fun collapseBottomView(holder: ViewHolder) {
        holder.tvSeeMore.text = ctx.resources.getString(R.string.see_more)
        holder.ivArrow.setImageResource(R.drawable.ic_arrow_down)
        holder.bottomLayout.visibility = View.GONE
    }

    private fun expandBottomView(holder: ViewHolder) {
        holder.tvSeeMore.text = ctx.resources.getString(R.string.collapse)
        holder.ivArrow.setImageResource(R.drawable.ic_arrow_up_rvw)
        holder.bottomLayout.visibility = View.VISIBLE
    }


    //Copy Voucher Code
    private var myClip: ClipData? = null
    /**
     * Both clipboard fields are refilled on every copy tap and shared by all rows rather than kept
     * per holder.
     */
    private var myClipboard: ClipboardManager? = null


    /**
     * Prepends a style block that points body text at the bundled Lato font, then appends the
     * voucher's tnc markup. A null voucher_info or tnc loads just the style, which gives an empty
     * page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(
        holder: ViewHolder,
        specialPojo: VnProductVoucher
    ) {
        holder.promoVnDetailData.settings.javaScriptEnabled = true
        holder.promoVnDetailData.settings.defaultFontSize = 14

        holder.promoVnDetailData.loadDataWithBaseURL(
            null,
            "<style>@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}body {font-family: 'Font', lato_regular;color:#000000}</style>${specialPojo.voucher_info?.tnc.orEmpty()}",
            "text/html",
            "utf-8",
            ""
        )

        // Terms that contain no "<ol>" get a 10dp left margin. The cast assumes the WebView sits
        // inside a ConstraintLayout.
        if((specialPojo.voucher_info!=null) && (specialPojo.voucher_info?.tnc !=null) && !(specialPojo.voucher_info?.tnc!!.contains("<ol>"))) {

            val params = holder.promoVnDetailData.layoutParams
            val p = params as ConstraintLayout.LayoutParams
            p.leftMargin = Utils.dp2px(10f)
            holder.promoVnDetailData.layoutParams = p
        }
    }

    override fun getItemCount(): Int {
        return productVoucherList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = productVoucherList[position]

        // This follows the same icon rule as ProductVoucherAdapter: only the first
        // freeProductsType entry counts, and unmatched types set no image.
        if (productVoucherList[position].discountType == "percentage" || productVoucherList[position].discountType == "amount") {
            //Case 1 - percentage or amount
            holder.ivPromo.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_free_discount_img
                )
            )
        }else if(productVoucherList[position].discountType == "free_products"){
            //Case 2 - free products
            val list = productVoucherList[position].freeProductsType
            if(!list.isNullOrEmpty()){
                val productType = list[0]
                if(productType == "bogo"){
                    holder.ivPromo.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.ic_buy_get_one_img
                        ))
                }else if(productType == "gwp"){
                    holder.ivPromo.setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.ic_free_gift_img
                        ))
                }
            }

        }


        holder.tvPromoName.text = data.name
        // The header line shows only when voucher_info.header is non-null and non-empty.
        if (!data.voucher_info?.header.isNullOrEmpty()) {
            holder.tvPromoDesc.visibility = View.VISIBLE
            holder.tvPromoDesc.text = data.voucher_info?.header
        } else {
            holder.tvPromoDesc.visibility = View.GONE
        }
        // to_date is formatted through Utils.getDateFromTimeStamp and prefixed with the
        // sampai_dengan string and a space.
        if (!TextUtils.isEmpty(data.to_date)) {
            holder.tvValidTxt.visibility = View.VISIBLE
            val validText =
                ctx.resources.getString(R.string.sampai_dengan) + " " +
                        Utils.getDateFromTimeStamp(data.to_date).toString()
            holder.tvValidTxt.text = validText
        } else {
            holder.tvValidTxt.visibility = View.GONE
        }

        // This label's visibility later gates whether a tap on the card can expand it.
        if (data.voucher_info?.tnc != null && data.voucher_info?.tnc?.isNotEmpty()!!) {
            holder.termAndConditionTv.text = ctx.resources.getString(R.string.label_term_condition)
            holder.termAndConditionTv.visibility = View.VISIBLE
        } else {
            holder.termAndConditionTv.visibility = View.GONE
        }

        setUpWebView(holder, data)

        holder.voucherCodeValue.text = data.code
        // The toggle is reset to visible on each bind, and the checks below hide it again only for
        // cards with no code and no terms.
        holder.tvSeeMore.visibility = View.VISIBLE
        holder.ivArrow.visibility = View.VISIBLE

        // Any listed free-product type hides the code row. For example, ["bogo"] with empty tnc
        // also hides the toggle, since nothing remains to expand.
        if(!productVoucherList[position].freeProductsType.isNullOrEmpty() && (productVoucherList[position].freeProductsType?.contains("gwp")!!
                    || productVoucherList[position].freeProductsType?.contains("free_product")!!
                    || productVoucherList[position].freeProductsType?.contains("bogo")!!
                    || productVoucherList[position].freeProductsType?.contains("leveling_gift")!!
                    || productVoucherList[position].freeProductsType?.contains("levelling")!!)){
            holder.voucherCodeLayout.visibility = View.GONE

            //Hide collapse
            if(productVoucherList[position].voucher_info?.tnc.isNullOrEmpty()){
                holder.tvSeeMore.visibility = View.GONE
                holder.ivArrow.visibility = View.GONE
            }
        }

        //If code available then show code
        if(!productVoucherList[position].code.isNullOrEmpty()){
            holder.voucherCodeLayout.visibility = View.VISIBLE
        }
        //If free product type list is empty and no code available then hide code layout and collapse
        else if(productVoucherList[position].freeProductsType != null
            && productVoucherList[position].freeProductsType!!.size == 0
            && productVoucherList[position].code.isNullOrEmpty()){
            holder.voucherCodeLayout.visibility = View.GONE

            //Hide collapse
            if(productVoucherList[position].voucher_info?.tnc.isNullOrEmpty()){
                holder.tvSeeMore.visibility = View.GONE
                holder.ivArrow.visibility = View.GONE
            }
        }

        // Collapsing runs only when the bottom section is showing, so a card that is already
        // closed is left untouched.
        if(productVoucherList[position].isSelected){
            expandBottomView(holder)
        }else{
            if(holder.bottomLayout.visibility == View.VISIBLE){
                collapseBottomView(holder)
            }

        }

        // In Vietnam the copy button gets the background_e5e5e5 drawable and is disabled. In other
        // countries it gets fill_red_radius_4 and accepts taps.
        if(BaseApplication.prefHelper.isCountryVN()) {
            holder.copyCode.background = ContextCompat.getDrawable(ctx, R.drawable.background_e5e5e5)
            holder.copyCode.isEnabled = false
            holder.copyCode.isClickable = false
        }else {
            holder.copyCode.background = ContextCompat.getDrawable(ctx, R.drawable.fill_red_radius_4)
            holder.copyCode.isEnabled = true
            holder.copyCode.isClickable = true
        }


        // Copies the text currently displayed in voucherCodeValue. A SecurityException from the
        // clipboard is caught and reported with the not-copied message.
        holder.copyCode.setOnClickListener {
            myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClip = ClipData.newPlainText("text", holder.voucherCodeValue.text.toString())
            try {
                myClipboard!!.setPrimaryClip(myClip!!)
                clickListener.onMessageClick(ctx.resources.getString(R.string.voucher_copy))
            } catch (se: SecurityException) {
                se.printStackTrace()
                clickListener.onMessageClick(ctx.resources.getString(R.string.voucher_not_copied))
            }
        }

        holder.parentLayout.setOnClickListener {

            //When neither the code layout nor the TNC label is shown then don't let them open
            if(holder.voucherCodeLayout.visibility == View.GONE && holder.termAndConditionTv.visibility==  View.GONE){
                return@setOnClickListener
            }

            //Only 1 item clickable to expand other collapse
            if (lastExpandPosition != -1) {
                if(lastExpandPosition == position){
                    productVoucherList[lastExpandPosition].isSelected = false
                    // Closing the open card acts on this holder directly, with no rebind.
                    collapseBottomView(holder)
                    lastExpandPosition = -1
                }else{
                    productVoucherList[position].isSelected = true
                    productVoucherList[lastExpandPosition].isSelected = false
                    // Both positions are rebound so that onBindViewHolder applies the new
                    // isSelected flags to each card.
                    notifyItemChanged(lastExpandPosition)
                    notifyItemChanged(position)
                    lastExpandPosition = position
                }
            }else {
                productVoucherList[position].isSelected = true
                // With no card open, only this item is rebound, and its bind calls
                // expandBottomView.
                notifyItemChanged(position)
                lastExpandPosition = position
            }

        }

    }


    /**
     * Inflates itemview_promo_detail without attaching it, so RecyclerView can add the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.itemview_promo_detail, parent, false)
        )
    }

}
