/*
 * Lists brand promotions in a RecyclerView and forwards taps to an optional listener set through
 * setOnClick. addAll replaces the contents of the list passed to the constructor in place. Each
 * row inflates brand_promotion_item and keeps a reference to its itemLayout container, which is
 * the tap target.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.brands.BrandPromotion
import com.belvarel.soco.presenter.OnClickInterfaceObject

class BrandPromotionAdapter(private var promotionList: ArrayList<BrandPromotion>) : RecyclerView.Adapter<BrandPromotionAdapter.ViewHolder>() {

    /**
     * This stays null until setOnClick is called, so taps before then only trigger the redraw.
     */
    private var clickListener: OnClickInterfaceObject<BrandPromotion>? = null

    fun addAll(data: List<BrandPromotion>) {
        // This clears and refills the same list object the constructor received, so the caller's
        // list changes too; then all rows are rebound.
        promotionList.clear()
        promotionList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return promotionList.size
    }

    fun setOnClick(clickListener: OnClickInterfaceObject<BrandPromotion>) {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promotion = promotionList[position]
        holder.bindItems(promotion)
        // A row tap hands the promotion to the listener, then redraws all rows.
        holder.itemLayout.setOnClickListener {
            clickListener?.dataClicked(promotion)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.brand_promotion_item, parent, false)
        return ViewHolder(v)
    }

    //the class is hodling the list view
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val itemLayout: ConstraintLayout

        init {
            val itemLayout = itemView.findViewById(R.id.itemLayout) as ConstraintLayout

            this.itemLayout = itemLayout
        }

        fun bindItems(combination: BrandPromotion) {
        }
    }
}
