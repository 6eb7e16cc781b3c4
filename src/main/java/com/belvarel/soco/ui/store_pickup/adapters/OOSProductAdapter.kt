/*
 * Lists cart products in a RecyclerView. Each row shows brand, name, image, a size/shade/variant
 * line and a delete action that reports back through ClickListener. The holder takes one of two
 * paths: for a free product in the VN country case it reads the product and brand fields directly;
 * otherwise it reads detail, fills the attributes through setShade and shows the free tag from
 * is_applied_free_product. updateList replaces the backing list in place and redraws every row.
 */
package com.belvarel.soco.ui.store_pickup.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.product.FreeCartProduct

class OOSProductAdapter(
    private val productList: ArrayList<CartProduct>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<OOSProductAdapter.ViewHolder>() {

    /**
     * Splits the attributes over two views. When a size is present, size goes in the first view
     * and shade (or variant, when there is no shade) goes in the second. When there is no size,
     * shade or variant moves into the first view and the second view is hidden. For example, size
     * and shade both set fill both views, while only a variant set fills the first view alone.
     */
    private fun setShade(
        ctx: Context,
        txtProductAttribute1: TextView,
        tvShade: TextView,
        cartProduct: CartProduct,
    ) {
        // Attributes are filled only when there is no pack or mask detail; otherwise both views
        // are hidden.
        if (cartProduct.pack_detail.isNullOrEmpty() && cartProduct.maskDetail.isNullOrEmpty()
        ) {
            txtProductAttribute1.visibility = View.VISIBLE
            val size = cartProduct.detail?.combination?.attributes?.size
            // Here size is the size attribute object, which has a name, not a count.
            if (size != null) {
                txtProductAttribute1.text = HtmlCompat.fromHtml(
                    "<b>${ctx.getString(R.string.size_colon)}</b> ${cartProduct.detail?.combination?.attributes?.size?.name}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                if (cartProduct.detail?.combination?.attributes?.shade != null) {
                    tvShade.visibility = View.VISIBLE
                    tvShade.text = HtmlCompat.fromHtml(
                        "<b>${ctx.getString(R.string.shade_colon)}</b> ${cartProduct.detail?.combination?.attributes?.shade?.name}",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else if (cartProduct.detail?.combination?.attributes?.variant != null) {
                    tvShade.visibility = View.VISIBLE
                    tvShade.text = HtmlCompat.fromHtml(
                        "<b>${ctx.getString(R.string.variant_colon)}</b> ${cartProduct.detail?.combination?.attributes?.variant?.name}",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    tvShade.visibility = View.GONE
                }

            } else {
                if (cartProduct.detail?.combination?.attributes?.shade != null) {
                    tvShade.visibility = View.GONE

                    txtProductAttribute1.text = HtmlCompat.fromHtml(
                        "<b>${ctx.getString(R.string.shade_colon)}</b> ${cartProduct.detail?.combination?.attributes?.shade?.name}",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                } else if (cartProduct.detail?.combination?.attributes?.variant != null) {
                    tvShade.visibility = View.GONE

                    txtProductAttribute1.text = HtmlCompat.fromHtml(
                        "<b>${ctx.getString(R.string.variant_colon)}</b> ${cartProduct.detail?.combination?.attributes?.variant?.name}",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    // With non_specify, or with none of shade, variant or non_specify set, both
                    // views are hidden.
                    tvShade.visibility = View.GONE
                    txtProductAttribute1.visibility = View.GONE
                }
            }
        } else {
            tvShade.visibility = View.GONE
            txtProductAttribute1.visibility = View.GONE
        }
    }

    override fun getItemCount() = productList.size

    /**
     * The input is copied before productList is cleared, so passing the adapter's own list does
     * not end up emptying it.
     */
    fun updateList(updatedList: ArrayList<CartProduct>) {
        val list = ArrayList<CartProduct>()
        list.addAll(updatedList)
        productList.clear()
        productList.addAll(list)
        // notifyDataSetChanged rebinds every row, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.itemview_product_oos, parent, false
            )
        )
    }

    /**
     * Brand, name and image are nullable lookups. The attribute, shade, delete and free views are
     * declared non-null, so a layout that lacks any of them throws when the holder is created.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val brandNameTV: TextView? = view.findViewById(R.id.brand_name_tv)
        private val productNameTV: TextView? = view.findViewById(R.id.product_name_tv)
        private val txtProductAttribute1: TextView =
            view.findViewById(R.id.txtProductAttribute1)
        private val tvShade: TextView = view.findViewById(R.id.tvShade)
        private val productImage: ImageView? = view.findViewById(R.id.product_iv)
        private val deleteTV: TextView = view.findViewById(R.id.delete_tv)
        private val tvFree: TextView = view.findViewById(R.id.tv_free)

        fun bind(cartProduct: CartProduct, position: Int) {

            // The free-product path in VN reads product and brand instead of detail, and it skips
            // both setShade and the free-tag check used in the other branch.
            if (BaseApplication.prefHelper.isCountryVN() && cartProduct is FreeCartProduct) {
                tvFree.visibility = View.VISIBLE
                brandNameTV?.text = cartProduct.brand?.name
                productNameTV?.text = cartProduct.product?.name
                // The layout is expected to contain product_iv; the !! throws if it is
                // missing.
                ImageUtils.setImageByUrl(
                    view.context,
                    productImage!!,
                    cartProduct.product?.image?.url ?: ""
                )
            } else {
                brandNameTV?.text = cartProduct.detail?.brand?.name
                productNameTV?.text = cartProduct.detail?.name
                ImageUtils.setImageByUrl(
                    view.context,
                    productImage!!,
                    cartProduct.detail?.image?.url ?: ""
                )
                setShade(
                    view.context,
                    txtProductAttribute1,
                    tvShade,
                    cartProduct = cartProduct,
                )

                // The free tag is set on every bind in this branch, so a recycled row does not
                // keep a tag from an earlier item.
                if (BaseApplication.prefHelper.isCountryVN() && cartProduct.is_applied_free_product == true) {
                    tvFree.visibility = View.VISIBLE
                } else {
                    tvFree.visibility = View.GONE
                }
            }

            // In VN the delete action is hidden, but its click listener is still attached below.
            if(BaseApplication.prefHelper.isCountryVN()){
                deleteTV.visibility = View.GONE
            }

            // The position passed on is the one given at bind time, not one read when the click
            // happens.
            deleteTV.setOnClickListener {
                clickListener.onDelete(cartProduct, position)
            }
        }
    }

    /**
     * Receives the row's product and its bind-time position when the delete action is tapped.
     */
    interface ClickListener {
        fun onDelete(cartProduct: CartProduct, position: Int)
    }
}
