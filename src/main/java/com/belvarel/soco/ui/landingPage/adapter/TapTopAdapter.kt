/*
 * Shows a row of banner tiles, each an image with its name drawn over it, and tracks which tile
 * the user last tapped. onBindViewHolder dims every tile to 0.6 alpha except the selected one. A
 * tap stores the position, refreshes all rows and passes the banner's product slug to the
 * OntaptopInterface callback.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.presenter.OntaptopInterface
import com.belvarel.soco.view.TextViewBrandon

class TapTopAdapter(
    private val ctx:Context,
    private val bannerMini:ArrayList<Banner>,

    private var ctx1: OntaptopInterface
    ):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Index of the last tapped tile. -1 means nothing has been tapped yet, and in that case
         * position 0 is drawn as selected.
         */
        private var selectedPosition:Int=-1

    override  fun getItemCount(): Int {
        return bannerMini.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder1 = holder as ViewHolder
        // Example: before any tap, tile 0 gets alpha 1 and tile 1 gets 0.6. After tile 2 is
        // tapped, only tile 2 stays at 1.
        if(selectedPosition == -1 && position == 0){
            holder.itemView.alpha=1f
        } else
        if(selectedPosition == position){
            holder.itemView.alpha=1f
        }else{
            holder.itemView.alpha=0.6f
        }
        ImageUtils.showImageWithCustomPlaceHolder(ctx, holder1.imgBanner,
            bannerMini[position].image.mobile, R.drawable.ic_default_product_2)
        holder1.imgBanner.setOnClickListener {
            selectedPosition=position
            // A full refresh is needed because the previously selected tile, at any position, must
            // be dimmed again.
            notifyDataSetChanged()
            // The callback fires only when more_info and its product_slug are both non-null. The
            // highlight moves either way.
            bannerMini[position].more_info?.product_slug?.let { it1 -> ctx1.dataClicked(it1) }
        }
        holder1.bannerName.visibility = View.VISIBLE
        // Raised above the image so the name stays visible over it. A null more_info leaves the
        // text null.
        holder1.bannerName.bringToFront()
        holder1.bannerName.text = bannerMini[position].more_info?.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.tab_layout_banner, parent, false))
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        val bannerName: TextViewBrandon = itemView.findViewById(R.id.bannerName)

    }

}
