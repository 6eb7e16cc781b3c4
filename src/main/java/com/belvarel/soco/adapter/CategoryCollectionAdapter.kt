/*
 * Binds Banner objects to rows that show each banner's mobile image; tapping the image opens the
 * ShopCompaign screen for the banner's more_info.name. The view holder caches the image view, and
 * the adapter reads bannerList by position both when binding and when the image is tapped.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.ui.landingPage.activity.ShopCompaign

import java.util.ArrayList

class CategoryCollectionAdapter(
    private val ctx: Context,
    private val bannerList: ArrayList<Banner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the collection image, looked up once per inflated row.
     */
    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgCollection: AppCompatImageView = itemView.findViewById(R.id.imgCollection)
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SectionViewHolder
        val item = bannerList[position]
        // Requires image.mobile to be present, because the !! throws if image or mobile is null.
        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            holder.imgCollection,
            item.image?.mobile!!, R.drawable.ic_default_product_2
        )
        // The listener is on the image only, not the whole row. It reads the banner again by the
        // captured position when the tap happens.
        holder.imgCollection.setOnClickListener {
            val bundle = bannerList[position]
            // Does nothing when more_info or its name is null; no fallback screen is opened.
            ShopCompaign.start(ctx, bundle.more_info?.name ?: return@setOnClickListener)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the adapter's ctx rather than parent.context, while still passing parent
        // for layout params.
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.category_collection_item, parent, false)
        return SectionViewHolder(view)
    }
}
