/*
 * Lists cart products in rows inflated from adapter_guest_product_not_available, showing each
 * one's brand name, product name and image. The list is fixed when the adapter is built, so the
 * item count is its size. onBindViewHolder passes the item at each position to ViewHolder.bind.
 */
package com.belvarel.soco.ui.shopasguest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.cart.CartProduct

class GuestProductNotAvailableAdapter(private val productList : List<CartProduct>) :
    RecyclerView.Adapter<GuestProductNotAvailableAdapter.ViewHolder>() {


    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Safe calls in bind leave a row blank instead of failing if a text view id is missing.
         */
        private val productNameTV = view.findViewById<TextView>(R.id.product_name_tv)
        private val productCombTV = view.findViewById<TextView>(R.id.product_comb_tv)
        private val productImage = view.findViewById<ImageView>(R.id.product_iv)

        fun bind(cartProduct: CartProduct) {

            productNameTV?.text = cartProduct.detail?.brand?.name
            productCombTV?.text = cartProduct.detail?.name
            // A missing image URL is passed as an empty string, and the non-null assertion throws
            // if the layout lacks product_iv.
            ImageUtils.setImageByUrl(
                view.context, productImage!!,
                cartProduct.detail?.image?.url ?: ""
            )

        }
    }

    override fun getItemCount(): Int {
        // The list never changes after construction, so the count is stable without notify calls.
        return productList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_guest_product_not_available, parent, false)
        return ViewHolder(view)
    }

}
