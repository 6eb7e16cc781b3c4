package com.belvarel.soco.ui.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.view.MyBagContent

/**
 * The bag list: one MyBagContent row per cart product. The rows post their own actions (quantity,
 * delete, selection) as CartEvents, so the adapter only binds.
 */
class MyBagAdapter(private val dataSet: List<CartProduct>) :
    RecyclerView.Adapter<MyBagContent.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBagContent.ViewHolder {
        return MyBagContent(parent.context).viewHolder
    }

    override fun onBindViewHolder(holder: MyBagContent.ViewHolder, position: Int) {
        // The holder's item view is the MyBagContent that created it.
        (holder.itemView as MyBagContent).setData(dataSet[position], position)
    }
}
