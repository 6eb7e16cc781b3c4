/*
 * Shows the products chosen for a collection as a row of thumbnails, each with a close button.
 * Items are added and removed in place, and every change refreshes the whole list. Pressing close
 * removes that product and posts a CartEvent on the default EventBus, so other screens can update
 * their own selection.
 */
package com.belvarel.soco.ui.collections.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.product.Product
import org.greenrobot.eventbus.EventBus

class ImageSelectionAdapter(private val ctx: Context, var dataSet: ArrayList<Product>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The product is appended at the end, and a full refresh is used instead of an insert
     * notification.
     */
    fun addProduct(product: Product) {
        dataSet.add(product)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // The first image URL of the product is preferred. If that is missing, the first image of
        // default_combination is used. If neither exists, setImageByUrl is not called and the view
        // keeps whatever it already showed.
        if (dataSet.get(position).images != null && !dataSet.get(position).images.isNullOrEmpty() && dataSet.get(
                position
            ).images!!.size > 0 && dataSet.get(position).images!!.get(0)?.url != null
        ) {
            ImageUtils.setImageByUrl(
                ctx,
                viewHolder.imageProduct,
                dataSet.get(position).images!!.get(0)?.url
            )
        }  else if (dataSet.get(position).default_combination?.images!=null &&
            dataSet.get(position).default_combination!!.images!!.size>0){
            ImageUtils.setImageByUrl(
                ctx,
                viewHolder.imageProduct,
                dataSet.get(position).default_combination!!.images!!.get(0)?.url
            )
        }
        // The position is captured when the row is bound. It stays correct because removeProduct
        // triggers a full refresh that rebinds every row.
        viewHolder.imageClose.setOnClickListener {
            // The product is read before removal so the event carries the item that was taken out.
            val product = dataSet.get(position)
            removeProduct(dataSet.get(position))
            EventBus.getDefault()
                .post(CartEvent(CartEvent.SELECT_PRODUCT_COLLECTION, product, "updateList"))
        }

    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_selected_product_collection,
            parent, false
        )
        return ViewHolder(view)
    }

    fun removeProduct(product: Product) {
        // Removes the first element equal to the product; if none matches, the list is unchanged
        // but still refreshed.
        dataSet.remove(product)
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageProduct: AppCompatImageView
        var imageClose: AppCompatImageView

        init {
            imageProduct = itemView.findViewById(R.id.image_product)
            imageClose = itemView.findViewById(R.id.image_close)
        }
    }
}
