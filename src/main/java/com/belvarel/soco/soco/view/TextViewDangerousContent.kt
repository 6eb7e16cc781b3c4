/*
 * Shows one cart product flagged as dangerous by inflating flamable_layout into this frame and
 * wrapping it in a ViewHolder. bindItems then fills the brand, name and image and routes the
 * delete tap to a DangerousProductAdapter listener. Every constructor runs init, so viewHolder is
 * set before bindItems reads it through !!. Items whose type is GWP are bound twice: first from
 * detail, then overwritten from the FreeCartProduct fields.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DangerousProductAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.product.FreeCartProduct

class TextViewDangerousContent<T> : FrameLayout {
    @JvmField
    var viewHolder: ViewHolder? = null

    private var data: T? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.flamable_layout, this)
        // Replacing layoutParams makes the view span its parent's width and wrap its content
        // height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }

    /**
     * Extends RecyclerView.ViewHolder only to reuse itemView, looking up the four child views once
     * at construction.
     */
    inner class ViewHolder constructor(mView: View) : RecyclerView.ViewHolder(mView) {
        val imgProduct: ImageView
        val txtBrand: TextView
        val txtProductName: TextView
        val txtDelete: TextView

        init {
            imgProduct = itemView.findViewById(R.id.img_product)
            txtBrand = itemView.findViewById(R.id.txt_brand)
            txtProductName = itemView.findViewById(R.id.txt_product_name)
            txtDelete = itemView.findViewById(R.id.txt_delete)
        }
    }

    fun bindItems(
        cartProduct: CartProduct,
        position: Int,
        clickListener: DangerousProductAdapter.DangerousProductClickListener
    ) {
        // A missing brand or name shows as a blank.
        viewHolder!!.txtBrand.text = cartProduct.detail?.brand?.name ?: ""
        viewHolder!!.txtProductName.text = cartProduct.detail?.name ?: ""
        // The URL falls back to an empty string when detail, its image or the image URL is null or
        // empty.
        val url = if (cartProduct.detail != null
            && cartProduct.detail!!.image != null
            && !TextUtils.isEmpty(cartProduct.detail!!.image!!.url)
        ) {
            cartProduct.detail!!.image!!.url
        } else {
            ""
        }
        ImageUtils().showImageDefault(BaseApplication.instance, viewHolder!!.imgProduct, url)

        // Gift-with-purchase items carry their own brand, name and image
        if (!cartProduct.type.isNullOrEmpty() && cartProduct.type.equals("GWP")) {
            // The cast expects every GWP item to be a FreeCartProduct, and any other class throws
            // ClassCastException here.
            val product = cartProduct as FreeCartProduct
            viewHolder!!.txtBrand.text = product.brand?.name ?: ""
            viewHolder!!.txtProductName.text = product.name ?: ""
            val freeUrl = if (product.product?.image != null
                && !TextUtils.isEmpty(product.product!!.image!!.url)
            ) {
                product.product!!.image!!.url
            } else {
                ""
            }
            ImageUtils().showImageDefault(BaseApplication.instance, viewHolder!!.imgProduct, freeUrl)
        }
        // The listener receives the position captured at bind time, which stays current only until
        // the item is bound again.
        viewHolder!!.txtDelete.setOnClickListener {
            clickListener.onDangerousProductDelete(cartProduct, position)
        }
    }

}
