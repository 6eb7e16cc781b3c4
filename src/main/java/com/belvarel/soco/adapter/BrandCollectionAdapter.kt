/*
 * Shows each BrandBanner as a RecyclerView row with its name from more_info and its mobile image,
 * loaded through ImageUtils with a default product drawable as placeholder.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.brands.BrandBanner

class BrandCollectionAdapter(
        private val ctx: Context,
        private val bannerList: ArrayList<BrandBanner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return bannerList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever returns a SectionViewHolder.
        val holder1 = holder as SectionViewHolder
        val bannerItem = bannerList[position]
        // A null more_info sets null text on the row.
        holder1.txtName.text = bannerItem.more_info?.name
        // A null mobile URL is passed as an empty string, and the placeholder resource is passed
        // along with it.
        ImageUtils.showImageWithCustomPlaceHolder(
                ctx,
            holder1.imgCollection,
            bannerItem.image.mobile ?: "", R.drawable.ic_default_product_2)
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgCollection: AppCompatImageView = itemView.findViewById(R.id.imgCollection)
        val txtName: TextView = itemView.findViewById(R.id.txtName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(ctx).inflate(R.layout.brand_collection_item, parent, false)
        return SectionViewHolder(itemView)

    }

}
