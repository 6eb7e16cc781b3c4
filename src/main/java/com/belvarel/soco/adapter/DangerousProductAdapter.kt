/*
 * Shows cart products in a RecyclerView, with TextViewDangerousContent drawing each row and the
 * click listener passed to each row for deletes. Creating a holder replaces the one shared content
 * object. Binding then points that object at the holder being bound before filling it.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.soco.view.TextViewDangerousContent
import java.util.ArrayList

class DangerousProductAdapter(
    private val productList: ArrayList<CartProduct>,
    private val clickListener: DangerousProductClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var textViewContent: TextViewDangerousContent<CartProduct>? = null

    interface DangerousProductClickListener {
        fun onDangerousProductDelete(cartProduct: CartProduct, position: Int)
    }

    override fun getItemCount() = productList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        textViewContent?.viewHolder = holder as TextViewDangerousContent<CartProduct>.ViewHolder
        textViewContent?.bindItems(productList[position], position, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        textViewContent = TextViewDangerousContent(context)
        return textViewContent?.viewHolder!!
    }

    /**
     * Copies the new items before clearing, so passing productList itself keeps its items instead
     * of being emptied by clear().
     */
    fun updateList(productNotAvailableList: ArrayList<CartProduct>) {
        val list = arrayListOf<CartProduct>()
        list.addAll(productNotAvailableList)
        productList.clear()
        productList.addAll(list)
        notifyDataSetChanged()
    }
}
