/*
 * Inflates one product row of an order history and offers setters that fill in its text, price,
 * image and labels, and show or hide its parts. The ViewHolder looks up every child view once
 * during init, and each setter reaches the children through it. Some setters depend on call order:
 * setPackageCount and setQuantityProductHistory hide the dot separator only when the combination
 * text is still empty, so they belong after setProductType or setProductSizeVarient. A click on
 * the product area either posts a preview event or opens the product page, depending on the item,
 * and then sends a user-attribute tracking call.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.wishlist.EventCombination
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.event.PreviewProductEvent
import org.greenrobot.eventbus.EventBus

/**
 * All three constructors run the same init, so the row works the same whether it is built in code
 * or inflated from XML.
 */
class ProductHistoryContent : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Assigned once in init and public, so callers can also reach child views directly; the
     * setters still use safe calls on it.
     */
    var viewHolder: ViewHolder? = null
    /**
     * Kept from the constructor for colours, resources and the image loader; several methods
     * assert it with !!, which holds once init has run.
     */
    private var ctx: Context? = null

    private fun init(context: Context) {
        ctx = context
        // Attaches the inflated layout to this view, which is why the ViewHolder below can find
        // the children by id.
        inflate(context, R.layout.product_history_content, this)
        // Replaces any layout params given in XML: full parent width, with height wrapping the
        // content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * The container is made visible before it is returned, so callers can add pack rows to it
     * straight away.
     */
    fun getPackDetailLayout(): LinearLayout? {
        viewHolder?.packDetail?.visibility = View.VISIBLE
        return viewHolder?.packDetail
    }

    fun getVirtualProductLayout(): LinearLayout? {
        viewHolder?.linearVirtualPacks?.visibility = View.VISIBLE
        return viewHolder?.linearVirtualPacks
    }

    fun setCuratedBoxText(text: String) {
        viewHolder?.curatedBoxText?.text = text
    }

    fun setCuratedBoxVisibility(visibility: Int) {
        viewHolder?.curatedBoxText?.visibility = visibility
    }


    fun setDividerVisibility(visibility: Int) {
        viewHolder?.divider?.visibility = visibility
    }

    /**
     * Greys every text field of the row and shows the grey overlay image in a single call.
     */
    fun setGreyTextOnAllTv() {
        viewHolder?.brandName?.setTextColor(ContextCompat.getColor(ctx!!, R.color.warm_grey))
        viewHolder?.productName?.setTextColor(ContextCompat.getColor(ctx!!, R.color.warm_grey))
        viewHolder?.combinationType?.setTextColor(ContextCompat.getColor(ctx!!, R.color.warm_grey))
        viewHolder?.productPrice?.setTextColor(ContextCompat.getColor(ctx!!, R.color.warm_grey))
        viewHolder?.quantity?.setTextColor(ContextCompat.getColor(ctx!!, R.color.warm_grey))
        viewHolder?.sender?.setTextColor(ContextCompat.getColor(ctx!!, R.color.warm_grey))
        viewHolder?.receiver?.setTextColor(ContextCompat.getColor(ctx!!, R.color.warm_grey))
        viewHolder?.greyTopView?.visibility = View.VISIBLE
    }

    /**
     * A null url shows the loader's fallback colour instead of an image.
     */
    fun setImgProductHistory(url: String?) {
        ImageUtils.setImageByUrl(ctx!!, viewHolder!!.productImage, url)
    }

    fun setManufactureName(str: String?) {
        // A null or empty name hides the brand line instead of leaving a blank gap.
        viewHolder?.brandName?.visibility = if (str.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewHolder?.brandName?.text = str
    }

    fun setPackageCount(str: String?) {
        // Reads the text already placed by setProductType or setProductSizeVarient; when that text
        // is empty, the dot is hidden because nothing stands beside the quantity.
        val combinationText = viewHolder?.combinationType?.text
        if (combinationText.toString().isEmpty()) {
            viewHolder?.viewDot?.visibility = View.GONE
        }
        viewHolder?.quantity?.text = str
        // Puts the commerce icon to the left of the quantity text.
        viewHolder?.quantity?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_commerce, 0, 0, 0
        )
        // Adds an 8dp gap between the icon and the text; the !! relies on ctx being set in init.
        viewHolder?.quantity?.compoundDrawablePadding = (ctx?.resources?.getDimensionPixelSize(
            R.dimen.size_8dp
        ))!!
    }

    fun setPointProductHistory(str: String?) {
        // Shows the price as points, with the small icon on the right and a 3dp gap;
        // setPriceProductHistory writes the same view, so the last call wins for the text.
        viewHolder?.productPrice?.apply {
            visibility = View.VISIBLE
            text = str
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
        }
    }

    fun setPriceProductHistory(str: String?) {
        viewHolder?.productPrice?.visibility = View.VISIBLE
        viewHolder?.productPrice?.text = str
    }

    fun setProductId(item: Product?, isBeautyXchange: Boolean) {
        // The listener captures the item and the flag at the moment of this call; calling again
        // replaces it.
        viewHolder?.productLayout?.setOnClickListener {
            // A null item or id makes the click do nothing at all, including no tracking call.
            if (item == null || item.id == null) return@setOnClickListener
            // The stored context is the one passed to ProductDetailActivity.start.
            ctx?.let { activity ->
                val productId = item.id!!.toInt()
                // Beauty Xchange items with a redcarpet id open a preview instead of the product page
                if ((isBeautyXchange && item.id!!.toInt() > 0) && !item.redcarpet_id.isNullOrBlank()) {
                    // Needs the flag, a positive id and a non-blank redcarpet_id; for example, id
                    // "12" with redcarpet_id "abc" and the flag true posts the preview, while the
                    // flag false falls through to the classification check.
                    EventBus.getDefault().post(PreviewProductEvent("isBeautyXchange", item))
                } else if (!item.classification.isNullOrEmpty()
                    && item.classification != "egift" &&
                    item.classification != "gwp_non_sellable" && item.is_active_in_sociolla == true
                ) {
                    // Opens only for items that have a classification other than "egift" or
                    // "gwp_non_sellable" and that are active; otherwise no screen opens.
                    ProductDetailActivity.start(activity, productId)
                }

                // Runs after either branch, and also when neither branch opened anything.
                MixPanelEvent.SetUserAttributes.sendReviewActionOderDetailsData(
                    false,
                    item.name ?: "",
                    item.brand?.name ?: ""
                )
            }
        }
    }

    /**
     * Joins shade, size, variant and non_specify names in that order, skipping null, empty and
     * "Non Specify" ones, with "- " between them. For example, shade "Red" and size "10ml" give
     * "Red- 10ml". For a non-null item the dot is shown even if the joined text is empty.
     */
    @SuppressLint("SetTextI18n")
    fun setProductSizeVarient(item: EventCombination?) {
        val combinationText = StringBuilder("")
        // A null item leaves both the combination text and the dot unchanged.
        if (item != null) {

            item.shade?.name?.let {
                if (it.isNotEmpty() && it != "Non Specify") {
                    combinationText.append("${item.shade?.name}")
                }
            }

            item.size?.name?.let {
                if (it.isNotEmpty() && it != "Non Specify") {
                    if (combinationText.toString().isNotEmpty()) {
                        combinationText.append("- ${item.size?.name}")
                    } else {
                        combinationText.append(item.size?.name)
                    }
                }
            }


            item.variant?.name?.let {
                if (it.isNotEmpty() && it != "Non Specify") {
                    if (combinationText.toString().isNotEmpty()) {
                        combinationText.append("- ${item.variant?.name}")
                    } else {
                        combinationText.append(item.variant?.name)
                    }
                }
            }

            item.non_specify?.name?.let {
                if (it.isNotEmpty() && it != "Non Specify") {
                    if (combinationText.toString().isNotEmpty()) {
                        combinationText.append("- ${item.non_specify?.name}")
                    } else {
                        combinationText.append(item.non_specify?.name)
                    }
                }
            }

            // Replaces the text even when the joined text is empty, which clears any value set
            // earlier by setProductType.
            viewHolder?.combinationType?.text = "$combinationText"
            viewHolder?.viewDot?.visibility = View.VISIBLE
        }
    }

    fun setProductType(str: String?) {
        // Any text that contains "Non Specify", such as "Shade Non Specify", hides the field; the
        // dot is left as it was.
        if (str.isNullOrEmpty() || str.contains("Non Specify")) {
            viewHolder?.combinationType?.visibility = View.GONE
        } else {
            viewHolder?.combinationType?.visibility = View.VISIBLE
            viewHolder?.viewDot?.visibility = View.VISIBLE
            viewHolder?.combinationType?.text = str
        }
    }

    /**
     * Follows the same ordering rule as setPackageCount but adds no icon.
     */
    fun setQuantityProductHistory(str: String?) {
        val combinationText = viewHolder?.combinationType?.text
        if (combinationText.toString().isEmpty()) {
            viewHolder?.viewDot?.visibility = View.GONE
        }
        viewHolder?.quantity?.text = str
    }

    fun setReceiverEmail(receiver: String?) {
        // A null or empty email leaves the receiver line and its separator untouched.
        if (!receiver.isNullOrEmpty()) {
            val receive = ctx?.resources?.getString(R.string.receive_title)
            ("$receive $receiver").also { viewHolder?.receiver?.text = HtmlCompat.fromHtml(it, 0) }
            viewHolder?.receiver?.visibility = View.VISIBLE
            viewHolder?.viewAboveReceiver?.visibility = View.VISIBLE
        }
    }

    fun setReviewBtVisibility(visibility: Int) {
        viewHolder?.btnreview?.visibility = visibility
    }

    fun setSender(sender: String?) {
        // Works like setReceiverEmail, using the sender label and the separator above the sender
        // line.
        if (!sender.isNullOrEmpty()) {
            val senderLabel = ctx?.resources?.getString(R.string.sender_title)
            ("$senderLabel $sender").also { viewHolder?.sender?.text = HtmlCompat.fromHtml(it, 0) }
            viewHolder?.sender?.visibility = View.VISIBLE
            viewHolder?.view_above_sender?.visibility = View.VISIBLE
        }
    }

    fun setTitleProductHistory(str: String?) {
        viewHolder?.productName?.text = str
    }

    /**
     * Extends RecyclerView.ViewHolder but is used here only to hold child references; every id
     * must exist in the inflated layout, because the fields have non-null types.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var curatedBoxText: TextView
        var productName: TextView
        var brandName: TextView
        var greyTopView: ImageView
        var productPrice: TextView
        var combinationType: TextView
        var quantity: TextView
        var viewDot: TextView
        var viewAboveReceiver: ImageView
        var receiver: TextView
        var view_above_sender: ImageView
        var sender: TextView
        var productImage: ImageView
        var divider: View
        var packDetail: LinearLayout
        var btnreview: ButtonBrandonNew
        var linearVirtualPacks: LinearLayout
        var productLayout: LinearLayout
        var layoutRoot: View
        var soldOut: View

        init {
            curatedBoxText = view.findViewById(R.id.curatedBoxText)
            productName = view.findViewById(R.id.productName)
            brandName = view.findViewById(R.id.brandName)
            greyTopView = view.findViewById(R.id.grey_top_view)
            productPrice = view.findViewById(R.id.productPrice)
            combinationType = view.findViewById(R.id.combinationType)
            quantity = view.findViewById(R.id.quantity)
            viewDot = view.findViewById(R.id.view_dot)
            viewAboveReceiver = view.findViewById(R.id.view_above_receiver)
            receiver = view.findViewById(R.id.receiver)
            view_above_sender = view.findViewById(R.id.view_above_sender)
            sender = view.findViewById(R.id.sender)
            productImage = view.findViewById(R.id.productImage)
            divider = view.findViewById(R.id.divider)
            packDetail = view.findViewById(R.id.packDetail)
            btnreview = view.findViewById(R.id.btn_review)
            linearVirtualPacks = view.findViewById(R.id.linear_packs_virtual)
            productLayout = view.findViewById(R.id.productLayout)
            layoutRoot = view.findViewById(R.id.layoutRoot)
            soldOut = view.findViewById(R.id.soldOut)
        }
    }
}
