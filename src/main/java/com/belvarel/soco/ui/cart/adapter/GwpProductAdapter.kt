/*
 * Lists gift-with-purchase products and sets each row's action to pick, picked, sold out, quota
 * reached or a minimum-spend notice. Callers push quota limits through setQuota and cart state
 * through updateGwpData. Neither one notifies the adapter, so rows reflect them only when bound
 * again. Binding uses the full button logic when the gift matches the cart, and otherwise only the
 * minimum-spend text. Picking flags the product as an applied free product and adds it through
 * AddToBagUtil. A truncated minimum-spend text gets a clickable suffix that sends the full text to
 * the TooltipListener.
 */
package com.belvarel.soco.ui.cart.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ReasonSpecialPrice
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.AddToBagUtil
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow

class GwpProductAdapter(private val mContext: Context, private val gwpList: List<Product>) :
    RecyclerView.Adapter<GwpProductAdapter.GwpViewHolder>() {
    /**
     * Labels are loaded once from resources. The click handler compares the button text with
     * PICK_THIS_GIFT, so these strings also act as state markers.
     */
    private val PICK_THIS_GIFT: String = mContext.resources.getString(R.string.pick)
    private val PICKED: String = mContext.resources.getString(R.string.picked)
    private val SOLD_OUT: String = mContext.resources.getString(R.string.sold_out1)
    private val QUOTA_REACHED: String = mContext.resources.getString(R.string.quoto_reached)
    private val MIN: String = mContext.resources.getString(R.string.min)
    private val SPENDING: String = mContext.resources.getString(R.string.spending)
    /**
     * All these start at zero or false. While isGwpMatchWithCart is false, every row gets the
     * minimum-spend text until updateGwpData sets it.
     */
    private var quotaPerUser = 0
    private var totalQuota = 0
    private var maxFreeProductToPick = 0
    private var noOfProductPicked = 0
    private var cartTotalPrice = 0
    private var isGwpMatchWithCart = false
    private var mToolTipListener: TooltipListener? = null

    /**
     * Implemented by the host to show the full minimum-spend text when the clickable suffix of a
     * truncated label is tapped. gwpBtn is the text view that was tapped.
     */
    interface TooltipListener{
        fun clickGWPToolTip(gwpBtn: View?, toolTipDescription: String?)
    }

    fun setQuota(mQuotaPerUser: Int,  mTotalQuota: Int, mMaxFreeProduct: Int){
        quotaPerUser = mQuotaPerUser
        totalQuota = mTotalQuota
        maxFreeProductToPick = mMaxFreeProduct
    }

    fun setToolTipListener(mToolTipListener: TooltipListener?){
        this.mToolTipListener = mToolTipListener
    }

    fun updateGwpData(mNoOfProductPicked: Int, mCartTotalPrice: Int, mIsGwpMatchWithCart: Boolean){
        noOfProductPicked = mNoOfProductPicked
        cartTotalPrice = mCartTotalPrice
        isGwpMatchWithCart = mIsGwpMatchWithCart
    }

    override fun getItemCount(): Int {
        return gwpList.size
    }

    override fun onBindViewHolder(holder: GwpViewHolder, position: Int) {
        holder.bind(gwpList[position])
    }

    /**
     * Builds the combination label. When both shade and variant exist, the variant's name is kept,
     * and a size is appended after " - ". For example, shade Rose with size 30ml gives "Rose -
     * 30ml". Returns an empty string when there is no default combination or no attributes.
     */
    private fun getCombination(gwpProduct: Product): String {
        var comb = ""
        val dc = gwpProduct.default_combination
        if (dc != null) {
            val att = dc.attributes
            if (att != null) {
                if (att.shade != null) {
                    comb = att.shade!!.name.toString()
                }
                if (att.variant != null) {
                    comb = att.variant!!.name.toString()
                }
                if (att.size != null) {
                    comb = if (comb.isEmpty()) {
                        att.size!!.name.toString()
                    } else {
                        comb + " - " + att.size!!.name
                    }
                }
            }
        }
        return comb
    }

    /**
     * True only when the host is a MyBagActivity whose cartPojo holds a product with the same id
     * that is flagged as an applied free product. Any other context, or a null cart, gives false.
     */
    private fun checkIsAddedInTheCart(gwpProduct: Product): Boolean {
        var isAdded = false

        val mActivity = mContext as? MyBagActivity
        val products = mActivity?.cartPojo?.products
        products?.forEach {
            if(it?.is_applied_free_product == true && it?.id == gwpProduct.id){
                isAdded = true
            }
        }

        return isAdded
    }

    inner class GwpViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val productIV: ImageView = view.findViewById(R.id.product_iv)
        private val titleTV: TextView = view.findViewById(R.id.title_tv)
        private val tvCombination: TextView = view.findViewById(R.id.tvCombination)
        private val gwpButton: Button = view.findViewById(R.id.text_btn)
        private val text_btn_gwp: EllipsizeTextView = view.findViewById(R.id.text_btn_gwp)
        fun bind(gwpProduct: Product) {
            titleTV.text = gwpProduct.name
            tvCombination.text = getCombination(gwpProduct)
            val images: MutableList<Images?>? = gwpProduct.images
            // Uses the first product image, and falls back to the brand logo when the list is null
            // or empty.
            if (images != null && images.isNotEmpty()) ImageUtils.setImageByUrl(
                view.context, productIV,
                images.get(0)?.url
            ) else ImageUtils.setImageByUrl(
                view.context, productIV,
                gwpProduct.brand?.logo
            )
            // Gifts that don't match the cart skip the stock, picked and quota checks and only
            // show the minimum-spend text.
            if(isGwpMatchWithCart)
                setButtonText(gwpProduct, gwpButton, text_btn_gwp)
            else
                setMinSpendingText(gwpProduct,gwpButton,text_btn_gwp)

            // Disabled states also reuse the PICK_THIS_GIFT label, so both the label and isEnabled
            // are checked. The product is flagged as an applied free product before it is added,
            // and checkIsAddedInTheCart looks for that flag.
            gwpButton.setOnClickListener {
                if (gwpButton.text == PICK_THIS_GIFT && gwpButton.isEnabled){
                    gwpProduct.is_applied_free_product = true
                    AddToBagUtil(view.context).addToBag(gwpProduct)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GwpViewHolder {
        return GwpViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_product_gwp, parent, false)
        )
    }

    private fun setButtonText(
        gwpProduct: Product,
        gwpButton: Button,
        text_btn_gwp_btn: EllipsizeTextView
    ) {
        // In Kotlin the elvis operator binds tighter than >=, so a missing reason or min_oder
        // makes the minimum 0 and the check passes.
        val hasMinSpending = cartTotalPrice >= gwpProduct.reason?.min_oder ?: 0
        val isGwpAdded = checkIsAddedInTheCart(gwpProduct)
        gwpButton.visibility = View.VISIBLE
        text_btn_gwp_btn.visibility = View.GONE
        val minSpend = covertToKFormat(gwpProduct.reason?.min_oder)

        // Branch order sets priority: sold out comes before picked, which comes before pickable.
        // Example: quotaPerUser 2, maxFreeProductToPick 2 and noOfProductPicked 1 with the spend
        // met enable Pick. With 2 picked, the next branch shows Pick disabled.
        if(gwpProduct.is_in_stock == false){
            updateButton(gwpButton, SOLD_OUT, R.drawable.background_e5e5e5, R.color.white, false)
        }else if(isGwpAdded){
            updateButton(gwpButton, PICKED, R.drawable.background_e5e5e5, R.color.white, false)
        }else if(hasMinSpending && quotaPerUser > 0 && maxFreeProductToPick > noOfProductPicked){
            updateButton(gwpButton, PICK_THIS_GIFT, R.drawable.background_round_outline_black, R.color.black, true)
        }else if(maxFreeProductToPick == noOfProductPicked){
            updateButton(gwpButton, PICK_THIS_GIFT, R.drawable.background_e5e5e5, R.color.white, false)
        }else if(quotaPerUser > 0 && !hasMinSpending){
            val brandsStr = getBrandOrCategoryListStr(gwpProduct.reason)
            val buttonText = StringBuilder("$MIN $minSpend $SPENDING")
            if (brandsStr.isNotEmpty()) buttonText.append(" ").append(brandsStr)
            showMinimumEligibleButton(text_btn_gwp_btn, buttonText, gwpButton)
        }else if(quotaPerUser <= 0){
            updateButton(gwpButton, QUOTA_REACHED, R.drawable.background_e5e5e5, R.color.white, false)
        }else{
            updateButton(gwpButton, PICK_THIS_GIFT, R.drawable.background_e5e5e5, R.color.white, false)
        }
    }

    private fun updateButton(button: Button, btnText: String, bgId: Int, txtColorId: Int, enable: Boolean) {
        button.text = btnText
        button.background = ContextCompat.getDrawable(mContext, bgId)
        button.setTextColor(ContextCompat.getColor(mContext, txtColorId))
        button.isEnabled = enable
    }

    private fun setMinSpendingText(gwpProduct: Product, gwpButton: Button, textBtnGwp: EllipsizeTextView){
        val minSpend = covertToKFormat(gwpProduct.reason?.min_oder)
        val brandsStr = getBrandOrCategoryListStr(gwpProduct.reason)
        val buttonText = StringBuilder("$MIN $minSpend $SPENDING")
        if (brandsStr.isNotEmpty()) buttonText.append(" ").append(brandsStr)
        showMinimumEligibleButton(textBtnGwp, buttonText, gwpButton)
    }

    /**
     * Swaps the button for the ellipsizing text view. The clickable suffix passes the whole
     * untruncated text to the tooltip listener, and LinkMovementMethod lets the ClickableSpan
     * receive taps.
     */
    private fun showMinimumEligibleButton(
        text_btn_gwp_btn: EllipsizeTextView,
        buttonText: StringBuilder,
        gwpButton: Button
    ) {
        text_btn_gwp_btn.text = buttonText
        text_btn_gwp_btn.setEllipsizeText(
            ellipsizeSpannable { mToolTipListener?.clickGWPToolTip(text_btn_gwp_btn, buttonText.toString()) },
            0
        )
        text_btn_gwp_btn.movementMethod = LinkMovementMethod.getInstance()
        gwpButton.visibility = View.GONE
        text_btn_gwp_btn.visibility = View.VISIBLE
    }

    /**
     * Shortens amounts to at most one decimal plus a suffix chosen by powers of 1000. Example:
     * 1500 gives exp 1 and 1.5, so "1.5k"; 25000 gives "25k". 800 stays "800", and null gives an
     * empty string.
     */
    private fun covertToKFormat(count: Long?): String {
        if (count != null){
            if (count < 1000) return "" + count
            val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
            return String.format(
                "%s%c",
                DecimalFormat("0.#").format(count / 1000.0.pow(exp.toDouble())),
                "kMGTPE"[exp - 1]
            )
        }
        return ""
    }

    /**
     * Builds the suffix from R.string.more_with_ellips as one clickable span in dark_pink2 with no
     * underline. The bold Lato face is added only when Utils.getFont returns a font.
     */
    private fun ellipsizeSpannable(clicked: () -> Unit): SpannableString {
        val string = SpannableString(" " + mContext.getString(R.string.more_with_ellips))

        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(mContext, R.color.dark_pink2)
            }
        }, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val typefaceLatoXml = Utils.getFont(mContext,R.font.lato_bold_xml)
        typefaceLatoXml?.let {
            string.setSpan(CustomTypefaceSpan("", it), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )
        }
        return string
    }

    /**
     * Joins each brand as "from brand NAME" with commas between them, so brands A and B give "from
     * brand A,from brand B". Categories follow in the same form right after the brands. Returns an
     * empty string when reason is null or has neither list.
     */
    private fun getBrandOrCategoryListStr(reason: ReasonSpecialPrice?): String {
        val str = StringBuilder()
        if (reason?.brands != null)for ((index, value) in reason.brands?.withIndex()!!) {
            str.append("from brand")
            str.append(" ")
            str.append(value.name)
            if (index != reason.brands?.size!! - 1)str.append(",")
        }
        if (reason?.categories != null)for ((index, value) in reason.categories?.withIndex()!!) {
            str.append("from category")
            str.append(" ")
            str.append(value?.name)
            if (index != reason.categories?.size!! - 1)str.append(",")
        }
        return str.toString()
    }
}
