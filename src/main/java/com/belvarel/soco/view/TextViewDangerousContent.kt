/*
 * A cart-item row that inflates flamable_layout into itself and shows a product's brand, name and
 * image through bindItems. The values come first from the CartProduct's detail. For a "GWP" item,
 * the same three views are then overwritten from the FreeCartProduct's own fields, which includes
 * a second image load.
 */
package com.belvarel.soco.view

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
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.product.FreeCartProduct
import com.belvarel.soco.presenter.OnClickInterfaceObject

import kotlin.jvm.JvmField

class TextViewDangerousContent<T> : FrameLayout {
    @JvmField
    var viewHolder: ViewHolder? = null
    private var data: T?=null;
    private var dataClicked: OnClickInterfaceObject<T>?=null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet,
        defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.flamable_layout, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Built once during construction; bindItems and setData rely on it being non-null.
        viewHolder = ViewHolder(this)
    }



    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgProduct = itemView.findViewById(R.id.img_product) as ImageView
        val txtBrand = itemView.findViewById(R.id.txt_brand) as TextView
        val txtProductName = itemView.findViewById(R.id.txt_product_name) as TextView

    }


    fun setData(data: T) {
        this.data=data
    }

    /**
     * A null anywhere in a ?. chain ends in the elvis fallback, so a missing brand or name shows
     * an empty string rather than the text "null".
     */
    fun bindItems(cartProduct: CartProduct) {
        viewHolder!!.txtBrand.text = cartProduct.detail?.brand?.name?.toString() ?: ""
        viewHolder!!.txtProductName.text = cartProduct.detail?.name?.toString() ?: ""
        var productImg = ""
        // TextUtils.isEmpty is true for both null and zero length, so the !! reads below run only
        // after the URL was just seen non-empty.
        if (!TextUtils.isEmpty(cartProduct.detail?.image?.url)) {
            productImg = cartProduct.detail?.image!!.url!!
        }
        // The image load uses the application instance as its context rather than this view's
        // context.
        ImageUtils().showImageDefault(BaseApplication.instance, viewHolder!!.imgProduct, productImg)

        // Only the exact, case-sensitive type "GWP" takes this branch, and such an item must
        // really be a FreeCartProduct, or the cast throws ClassCastException.
        if (cartProduct.type != null && cartProduct.type!!.isNotEmpty() && cartProduct.type == "GWP") {
            val freeCartProduct: FreeCartProduct = cartProduct as FreeCartProduct
            viewHolder!!.txtBrand.text = freeCartProduct.brand?.name?.toString() ?: ""
            viewHolder!!.txtProductName.text = freeCartProduct.name?.toString() ?: ""
            // The replacement image comes from freeCartProduct.product, not from detail, so the
            // earlier image load is superseded.
            var productImg_1 = ""
            if (!TextUtils.isEmpty(freeCartProduct.product?.image?.url)) {
                productImg_1 = freeCartProduct.product?.image!!.url!!
            }
            ImageUtils().showImageDefault(BaseApplication.instance, viewHolder!!.imgProduct, productImg_1)
        }
    }


}
