/*
 * Shows a brand's logo, name and description taken from a Product, and opens a brand screen when
 * the logo, the view-brand text or the whole view is tapped. Every constructor calls init, which
 * stores the context, inflates the layout into this view and builds the ViewHolder, so setData can
 * run on any constructed instance. Which screen opens depends on network state, the brand's
 * is_active_in_sociolla flag and the product's is_active_in_review flag.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class AboutBrandView : FrameLayout {

    lateinit var viewHolder: ViewHolder

    lateinit var ctx: Context


    /**
     * Opens ShopBrandProfileActivity in every case except one: review is active and the brand is
     * not active in sociolla, which opens BrandDetailActivity. For example, is_active_in_review =
     * false falls to the last branch and still opens the shop profile. A null brand id opens
     * nothing.
     */
    private fun clickBrandView(product: Product) {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            if (product.brand != null && product.brand!!.is_active_in_sociolla && product.is_active_in_review != null && product.is_active_in_review == true) {
                if(product.brand!!.id!=null){
                    ShopBrandProfileActivity.start(context,product.brand!!.id!!,"Shop")
                }
            } else if (product.is_active_in_review != null && product.is_active_in_review == true) {
                // A null brand also lands here, and the safe call then skips navigation.
                if(product.brand?.id!=null){


                    val intent = Intent(context, BrandDetailActivity::class.java).apply {
                        // These extras are keyed by plain strings, and the value 3 is passed as
                        // the product behaviour argument.
                        putExtra("brand_id", product.brand!!.id)
                        putExtra("ARG_PRODUCT_BEHAVIOUR", 3)
                    }
                    context.startActivity(intent)
                }
            } else {
                // Reached when is_active_in_review is null or false, whatever the brand flags are.
                if(product.brand?.id!=null){
                    ShopBrandProfileActivity.start(context,product.brand!!.id!!,"Shop")
                }
            }
        } else {
            // Offline taps show only a toast, and no screen opens.
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }

    fun init(context: Context) {
        ctx = context
        // Passing this as the root attaches the inflated children, so ViewHolder(this) can look
        // them up by id.
        inflate(context, R.layout.about_brand_view, this)
        viewHolder = ViewHolder(this)

    }

    /**
     * Listeners are replaced on each call, so taps always use the most recent Product passed in.
     */
    fun setData(data: Product) {
        val brand = data.brand

        // A null logo leaves whatever image was there before.
        brand?.logo?.let {
            ImageUtils.setImageByUrl(ctx, viewHolder.productImage, it)
        }

        viewHolder.manufactureName.text = brand?.name?.let {
            // Tags are stripped first, then fromHtml decodes entities: "<b>A&amp;B</b>" becomes
            // "A&amp;B", then "A&B". A null brand or name clears the text.
            HtmlCompat.fromHtml(it.replace("<.*?>".toRegex(), ""), HtmlCompat.FROM_HTML_MODE_LEGACY)

        }

        // The description gets the same strip-then-decode treatment and is shown in the view with
        // the productName id.
        viewHolder.productName.text = brand?.description?.let {
            HtmlCompat.fromHtml(it.replace("<.*?>".toRegex(), ""), HtmlCompat.FROM_HTML_MODE_LEGACY)

        }


        viewHolder.view_brand_tv.setOnClickListener {
            clickBrandView(data)

        }
        viewHolder.productImage.setOnClickListener {

            clickBrandView(data)

        }
        viewHolder.itemView.setOnClickListener {
            clickBrandView(data)
        }

    }

    /**
     * Looks up the child views once. The custom view itself is passed as itemView, which is the
     * target of the whole-view click.
     */
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        internal var productImage: AppCompatImageView
                = containerView.findViewById(R.id.productImage)
        internal var manufactureName: TextViewBrandon
                = containerView.findViewById(R.id.manufacture_name)
        internal var view_brand_tv: TextView
                = containerView.findViewById(R.id.view_brand_tv)

        internal var productName: TextViewBrandon
                = containerView.findViewById(R.id.productName)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
            context,
            attr,
            defStyleAttr
    ) {
        init(context)

    }
}
