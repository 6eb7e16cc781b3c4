/*
 * A product card that inflates its own layout and fills it from a Product through setData: the
 * first image or a default drawable, the name, the discounted price, and a tap that opens the
 * product detail screen. init finds the child views once and keeps them in a ViewHolder, which
 * uses RecyclerView.ViewHolder only as a container for them.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product

class ProductBundleView : FrameLayout {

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

    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.view_product_bundle, this)

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * A null product shows the default image, leaves the name and price text as they were, and
     * makes a tap do nothing.
     */
    fun setData(product: Product?) {
        // Any missing step falls back to the default drawable: no images, a null first image, or a
        // first image whose url is null. For example, images = [null] shows the default.
        if (product?.images?.isNotEmpty() == true) {
            if (product.images!![0] != null) {
                if (product.images!![0]?.url != null) {
                    ImageUtils.setImageByUrlAndCache(
                        ctx,
                        viewHolder.imageProduct,
                        product.images!![0]?.url
                    )
                } else {
                    viewHolder.imageProduct.setImageResource(R.drawable.ic_default_product_2)
                }
            } else {
                viewHolder.imageProduct.setImageResource(R.drawable.ic_default_product_2)
            }
        } else {
            viewHolder.imageProduct.setImageResource(R.drawable.ic_default_product_2)
        }

        // An empty name keeps whatever text the view already held.
        if (product?.name != null && product.name!!.isNotEmpty()) {
            viewHolder.textProductName.text = product.name
        }

        // The number is converted to a string and then formatted by Utils.showPrice.
        if (product?.default_combination?.price_after_discount != null) {
            viewHolder.textPrice.text =
                product.default_combination?.price_after_discount?.let { Utils.showPrice(it.toString()) }
        }

        viewHolder.itemView.setOnClickListener {
            if (product?.id != null) {
                val id = product.id!!
                // This is the first combination's id, or an empty string when the list is null or
                // empty or that id is null. For example, combinations = [] passes "".
                val combinationId: String =
                    if (product.combinations?.isNotEmpty() == true) product.combinations?.get(0)?.id
                        ?: "" else ""
                ProductDetailActivity.start(ctx, id, combinationId)
            }
        }


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val textProductName: TextView =
            view.findViewById<TextView>(R.id.textProductName)
        val textPrice: TextView =
            view.findViewById<TextView>(R.id.textPrice)
        val imageProduct: AppCompatImageView =
            view.findViewById<AppCompatImageView>(R.id.imageProduct)

    }


}
