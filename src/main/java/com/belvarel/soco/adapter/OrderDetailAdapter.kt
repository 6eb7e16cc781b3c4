/*
 * Renders the products of an order as RecyclerView rows, inflating order_data_layout for each row
 * and filling it in ViewHolder.bindItems. The adapter holds the product list, the cart and the
 * pickup flag, and passes the last two into every bind. That lets each row be styled for
 * gift-with-purchase or free items, subscriptions, e-gifts and point purchases. The row count
 * follows the viewAll flag: collapsed shows at most the first product, and setting the flag
 * redraws the list. Tapping a row's stock text opens a bundle-detail bottom sheet for that row's
 * product.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.bottomsheet.BottomSheetBundleDetail
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.product.FreeCartProduct
import com.belvarel.soco.view.TextViewBrandon

/**
 * cartPojo may be null, in which case every beauty-exchange check in bindItems behaves as if the
 * cart is not a beauty-exchange cart; isPickupSelected only affects the in-store GWP styling.
 */
class OrderDetailAdapter(
        private val ctx: Context,
        val productList: ArrayList<CartProduct>,
        private val cartPojo: Cart?,
        private val isPickupSelected: Boolean
) :
        RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>() {

    /**
     * Controls whether the list is collapsed to a preview or fully expanded; every assignment
     * calls notifyDataSetChanged, even when the value does not change.
     */
    var viewAll = false
        set(viewAll) {
            field = viewAll
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return if (!viewAll){
            // Collapsed, a list of 5 products reports 1 row, while an empty list reports 0 rows,
            // so minOf never reports a row that has no product behind it.
            minOf(1, productList.size)
        } else {
            productList.size
        }

    }

    /**
     * Holders are reused, so each bind sets the click listener again and the bottom sheet opens
     * for the product now at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val masterModel = productList[position]
        holder.bindItems(masterModel, ctx, cartPojo, isPickupSelected)

        holder.txtStock1.setOnClickListener {
            BottomSheetBundleDetail.show(ctx,productList[position])
        }

        holder.subcriptionDetail.setOnClickListener {
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_data_layout, parent, false)
        return ViewHolder(view)
    }


    /**
     * Looks up every row view once when the holder is created; bindItems then sets texts and
     * visibilities on each bind, because a reused holder still carries the previous product's
     * state.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //order data layout
        private val imgProduct = itemView.findViewById<ImageView>(R.id.img_product)
        private val txtBrand = itemView.findViewById<TextView>(R.id.txt_brand)
        private val txtProductName = itemView.findViewById<TextViewBrandon>(R.id.txt_product_name)
        private val txtShade = itemView.findViewById<TextView>(R.id.txt_shade)
        private val txtSize = itemView.findViewById<TextView>(R.id.txt_size)
        /**
         * Public so code outside the holder can reach it; bindItems shows this tag only for
         * non-free items in a beauty-exchange cart.
         */
        var textBeautyXchangeTag: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.text_beauty_xchnge_tag)
        var textSocoPoints: TextView = itemView.findViewById<TextView>(R.id.text_soco_points)
        private val txtQuantity = itemView.findViewById<TextView>(R.id.txt_quantity)
        /**
         * Public because the adapter attaches the bundle-detail click listener to it; bindItems
         * shows it underlined only when the product has pack_detail.
         */
        val txtStock1 = itemView.findViewById<TextView>(R.id.txt_stock1)
        private val price = itemView.findViewById<TextView>(R.id.price)
        private val priceEgift = itemView.findViewById<TextView>(R.id.price_egift)

        private var planName=itemView.findViewById<TextView>(R.id.planName)
        private var subcriptionTime=itemView.findViewById<TextView>(R.id.subcriptionTime)
        /**
         * Public because the adapter sets a click listener on it; bindItems shows it only for
         * mask_packages subscriptions.
         */
        var subcriptionDetail: TextView = itemView.findViewById<TextView>(R.id.subcriptionDetail)
        private var receiverText = itemView.findViewById<TextView>(R.id.receiverText)
        private var receiverText2 = itemView.findViewById<TextView>(R.id.receiverText2)
        private var senderText = itemView.findViewById<TextView>(R.id.senderText)
        private var senderText2 = itemView.findViewById<TextView>(R.id.senderText2)
        private var msgText = itemView.findViewById<TextView>(R.id.msgText)
        private var msgText2 = itemView.findViewById<TextView>(R.id.msgText2)
        private var tvPhone = itemView.findViewById<TextView>(R.id.tvPhone)

        private val orderDataParent = itemView.findViewById<ConstraintLayout>(R.id.orderDataParent)
        private val showWarningLayout = itemView.findViewById<RelativeLayout>(R.id.show_warning_layout)

        /**
         * Applies the in-store GWP look: warning visibility, background and text colors.
         */
        private fun instoreGWPOrNot(context: Context, hide: Int,bgColor:Int,prodNameColor:Int,priceColor:Int) {
            // hide is passed straight to setVisibility, so callers pass View.VISIBLE or View.GONE.
            showWarningLayout.setVisibility(hide)
            orderDataParent.setBackgroundColor(ContextCompat.getColor(context, bgColor))
            txtBrand.setTextColor(ContextCompat.getColor(context, prodNameColor))
            txtProductName.setTextColor(ContextCompat.getColor(context, prodNameColor))
            // bindItems sets the price color again right after this call, so this color does not
            // remain on the price text.
            price.setTextColor(ContextCompat.getColor(context,priceColor))
        }


        @SuppressLint("SetTextI18n")
        fun bindItems(cartProduct: CartProduct, context: Context, cartPojo: Cart?, isPickupSelected: Boolean) {
            // In-store GWP styling needs all three conditions: pickup selected, prefHelper not
            // reporting VN, and the item being GWP or an applied free product. A GWP item on a
            // delivery order therefore gets the transparent background and default colors.
            if (isPickupSelected && !BaseApplication.prefHelper.isCountryVN() && (cartProduct.type.equals("GWP") || cartProduct.is_applied_free_product == true)){
                instoreGWPOrNot(context, View.VISIBLE,R.color.bg_gwp_order_detail,R.color.warm_grey, R.color.warm_grey)
            } else {
                instoreGWPOrNot(context, View.GONE,R.color.transparent,R.color.purpleBrown, R.color.black)
            }
            // Free items show the FREE! label in place of a price; in this branch priceEgift is
            // not given a value.
            if (cartProduct.type.equals("GWP") || cartProduct.is_applied_free_product == true) {
                price.setTextColor(ContextCompat.getColor(context, R.color.colorLipstick))
                price.text = "FREE!"
                txtQuantity.visibility = View.VISIBLE
            } else {
                price.setTextColor(ContextCompat.getColor(context, R.color.black))
                // If detail, combination or total_price is null, toString turns it into the text
                // "null", and that text is what Utils.showPrice receives.
                price.text =
                        Utils.showPrice(cartProduct.detail?.combination?.total_price.toString())
                priceEgift.text =
                        Utils.showPrice(cartProduct.detail?.combination?.total_price.toString())
                txtQuantity.visibility = View.VISIBLE
            }
            // Subscription rows show the plan name and duration in place of shade and size; for
            // example, name "Glow" with duration 3 gives "Glow," and " 3 Months Subscription".
            if(cartProduct.classification == "mask_packages") {
                planName.visibility = View.VISIBLE
                subcriptionTime.visibility = View.VISIBLE
                planName.text = cartProduct.detail?.name+","
                subcriptionTime.text = " "+cartProduct.duration+" Months Subscription"
                subcriptionDetail.visibility = View.VISIBLE
                txtShade.visibility = View.GONE
                txtSize.visibility = View.GONE
            } else {
                planName.visibility = View.GONE
                subcriptionTime.visibility = View.GONE
                subcriptionDetail.visibility = View.GONE
                txtSize.visibility = View.VISIBLE
            }
            // In a beauty-exchange cart, buyOption "amount" shows the price and "point" shows
            // value_point in its place. Any other buyOption leaves both views as earlier steps set
            // them.
            if (cartPojo?.isBeautyXchange == true) {
                if(cartProduct.buyOption == "amount") {
                    price.visibility = View.VISIBLE
                    textSocoPoints.visibility = View.GONE
                } else if (cartProduct.buyOption == "point"){
                    textSocoPoints.text = cartProduct.detail?.combination?.value_point.toString()
                    textSocoPoints.visibility = View.VISIBLE
                    price.visibility = View.GONE
                }
                if (cartProduct.type.equals("GWP") || cartProduct.is_applied_free_product == true){
                    textBeautyXchangeTag.visibility = View.GONE
                }else{
                    textBeautyXchangeTag.visibility = View.VISIBLE
                }
            } else {
                textBeautyXchangeTag.visibility = View.GONE
                textSocoPoints.visibility = View.GONE
            }
            // The classification is compared case-insensitively with the e-gift string resource,
            // and egift must be non-null. When both hold, the e-gift price and the sender,
            // recipient and message rows replace the normal price.
            if (cartProduct.classification.equals(context.getString(R.string.classification_eg), true) && cartProduct.egift != null) {
                price.visibility = View.GONE
                priceEgift.visibility = View.VISIBLE
                senderText.visibility = View.VISIBLE
                senderText2.visibility = View.VISIBLE
                msgText.visibility = View.VISIBLE
                msgText2.visibility = View.VISIBLE
                receiverText.visibility = View.VISIBLE
                receiverText2.visibility = View.VISIBLE
                // The phone row is shown only when a recipient phone number exists; when it is
                // null, tvPhone keeps the visibility it already had.
                cartProduct.egift?.recipientPhoneNo?.let {
                    tvPhone.visibility = View.VISIBLE
                    tvPhone.text = ":$it"
                }
                senderText2.text = cartProduct.egift?.senderName
                // String concatenation turns a null email or message into the text "null", giving
                // ":null" or a quoted "null".
                receiverText2.text = ":" + cartProduct.egift?.recipientEmail
                msgText2.text = "\"" + cartProduct.egift?.message + "\""
            } else {
                // Keeps the price hidden for point purchases in a beauty-exchange cart, so the
                // point decision made above is not undone here.
                if (cartPojo?.isBeautyXchange != true || cartProduct.buyOption != "point") {
                    price.visibility = View.VISIBLE
                }
                priceEgift.visibility = View.GONE
                senderText.visibility = View.GONE
                senderText2.visibility = View.GONE
                msgText.visibility = View.GONE
                msgText2.visibility = View.GONE
                receiverText.visibility = View.GONE
                receiverText2.visibility = View.GONE
                tvPhone.visibility = View.GONE
            }
            // A missing brand or name renders as a blank.
            txtBrand.text = cartProduct.detail?.brand?.name ?: ""
            txtProductName.text = cartProduct.detail?.name ?: ""

            txtQuantity.text =
                    cartProduct.quantity.toString() + " " + context.resources.getString(R.string.pcs)
            var img: String? = ""
            // An empty string is passed to the image loader when the product has no image object
            // or its url is empty.
            img = if (cartProduct.detail?.image == null || TextUtils.isEmpty(cartProduct.detail?.image?.url)) {
                ""
            } else {
                cartProduct.detail?.image?.url
            }
            val imageUtils: ImageUtils = ImageUtils()
           imageUtils.showImageDefault(
                    BaseApplication.getInstance(),
                    imgProduct,
                    img
            )

            // GWP rows are cast to FreeCartProduct, which throws a ClassCastException if the
            // object is another CartProduct. The free product's own brand, name and image then
            // replace the values set from detail above, and a null brand or name renders as the
            // text "null".
            if (!cartProduct.type.isNullOrEmpty() && cartProduct.type.equals("GWP")) {
                val product = cartProduct as FreeCartProduct
                txtBrand.text = product.brand?.name.toString()
                txtProductName.text = product.name.toString()
                val url =
                        if (TextUtils.isEmpty(product.product?.image?.url)) "" else product.product?.image?.url
                ImageUtils().showImageDefault(
                        BaseApplication.getInstance(),
                        imgProduct,
                        url
                )
                // Size takes txtSize, and a shade, or failing that a variant, goes to txtShade.
                // Without a size, a shade or variant moves into the txtSize slot and txtShade is
                // hidden. For example, size "50ml" plus shade "Red" gives the size_colon text with
                // " 50ml" and the shade_colon text with " Red".
                val size = product.product?.combination?.attributes?.size
                if (size != null) {

                    txtSize.text = itemView.context.getString(R.string.size_colon) + " " + product.product.combination?.attributes?.size?.name
                    if (product.product.combination?.attributes?.shade != null) {
                        txtShade.visibility = View.VISIBLE
                        txtShade.text =
                                itemView.context.getString(R.string.shade_colon) + " " + product.product.combination?.attributes?.shade?.name
                    } else if (product.product.combination?.attributes?.variant != null) {

                        txtShade.visibility = View.VISIBLE
                        txtShade.text =
                                itemView.context.getString(R.string.variant_colon) + " " + product.product.combination?.attributes?.variant?.name
                    }
                } else if (product.product?.combination?.attributes?.shade != null) {
                    txtShade.visibility = View.GONE
                    txtSize.text =
                            itemView.context.getString(R.string.shade_colon) + " " + product.product.combination?.attributes?.shade?.name
                } else if (product.product?.combination?.attributes?.variant != null) {
                    txtShade.visibility = View.GONE
                    txtSize.text =
                            itemView.context.getString(R.string.variant_colon) + " " + product.product.combination?.attributes?.variant?.name
                } else if (product.product?.combination?.attributes?.non_specify != null) {
                    txtShade.visibility = View.GONE
                }
            } else {
                // Plain products, with neither pack_detail nor maskDetail, hide the bundle link
                // and show their attributes from detail using the same size, shade and variant
                // order as the GWP branch.
                if (cartProduct.pack_detail.isNullOrEmpty() && cartProduct.maskDetail.isNullOrEmpty()) {
                    txtStock1.visibility = View.GONE
                    val size = cartProduct.detail?.combination?.attributes?.size
                    if (size != null) {

                        txtSize.text = itemView.context.getString(R.string.size_colon) + " " + cartProduct.detail?.combination?.attributes?.size?.name
                        if (cartProduct.detail?.combination?.attributes?.shade != null) {
                            txtShade.visibility = View.VISIBLE
                            txtShade.text =
                                    itemView.context.getString(R.string.shade_colon) + " " + cartProduct.detail?.combination?.attributes?.shade?.name
                        } else if (cartProduct.detail?.combination?.attributes?.variant != null) {

                            txtShade.visibility = View.VISIBLE
                            txtShade.text =
                                    itemView.context.getString(R.string.variant_colon) + " " + cartProduct.detail?.combination?.attributes?.variant?.name
                        }
                    } else if (cartProduct.detail?.combination?.attributes?.shade != null) {
                        txtShade.visibility = View.GONE
                        txtSize.text =
                                itemView.context.getString(R.string.shade_colon) + " " + cartProduct.detail?.combination?.attributes?.shade?.name
                    } else if (cartProduct.detail?.combination?.attributes?.variant != null) {
                        txtShade.visibility = View.GONE
                        txtSize.text =
                                itemView.context.getString(R.string.variant_colon) + " " + cartProduct.detail?.combination?.attributes?.variant?.name
                    } else if (cartProduct.detail?.combination?.attributes?.non_specify != null) {
                        txtShade.visibility = View.GONE
                    }
                }
                // Bundles show the link underlined in place of shade and size. OR-ing the flag
                // keeps the existing paint flags, and binding again leaves the underline
                // unchanged.
                if (!cartProduct.pack_detail.isNullOrEmpty()) {
                    txtStock1.visibility = View.VISIBLE
                    txtStock1.setPaintFlags(txtStock1.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    txtShade.visibility = View.GONE
                    txtSize.visibility = View.GONE
                }
            }
        }
    }

}
