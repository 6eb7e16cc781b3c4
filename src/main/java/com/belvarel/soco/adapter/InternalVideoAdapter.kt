/*
 * Shows a list of FeaturedVideo thumbnails. Each row's image field goes through
 * YoutubeUtils.getImageThumb to get a URL, which ImageUtils loads into the row's banner with
 * ic_default_product_2 as the placeholder.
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
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.brands.FeaturedVideo

class InternalVideoAdapter(
    private val ctx: Context,
    private val packages: ArrayList<FeaturedVideo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.img_banner)

        init {
            // Clips the image to the view's outline, so a shaped background such as rounded
            // corners also trims the picture.
            imgBanner.clipToOutline = true
        }
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.internal_video_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only returns this ViewHolder.
        val item = holder as ViewHolder
        val imgUrl = YoutubeUtils.getImageThumb(packages[position].image)

        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            item.imgBanner,
            imgUrl,
            R.drawable.ic_default_product_2
        )
    }

}
