/*
 * Shows review images in a RecyclerView and draws a padded pink frame around every entry whose
 * isClicked is true. Tapping an image first reports its position to the hosting activity, then
 * marks the entry clicked and rebinds all rows. This adapter never sets isClicked back to false,
 * so clearing earlier selections is left to whoever owns the list. recyclerViewCallBack from
 * MyUserPhotos also only rebinds everything.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.AllReviewPhotosActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.ReviewImages
import java.util.ArrayList

class AllReviewPhotosAdapter(
    private val allReviewPhotosActivity: AllReviewPhotosActivity,
    private val userPojoList: ArrayList<ReviewImages>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyUserPhotos {

    private val imageUtils: ImageUtils = ImageUtils()

    override fun getItemCount(): Int {
        return userPojoList.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // The 2dp padding lets the pink background show around the image as a border; unselected
        // rows reset padding to 0 because holders are reused.
        if (userPojoList[position].isClicked) {
            viewHolder.relativeCont.setBackgroundResource(R.drawable.background_square_darkpink)
            viewHolder.relativeCont.setPadding(
                Utils.dp2px(2f),
                Utils.dp2px(2f),
                Utils.dp2px(2f),
                Utils.dp2px(2f)
            )
        } else {
            viewHolder.relativeCont.setPadding(0, 0, 0, 0)
            viewHolder.relativeCont.setBackgroundResource(R.drawable.background_white_4dp)
        }

        // The URL is preferred; when it is null, the entry's name is passed to showAvatar instead.
        if (userPojoList[position].url != null){
            imageUtils.showAvatar(allReviewPhotosActivity, viewHolder.imageReview, userPojoList[position].url)
        }else{
            imageUtils.showAvatar(allReviewPhotosActivity,viewHolder.imageReview,userPojoList[position].name)
        }
        viewHolder.imageReview.setOnClickListener {
            // The activity is notified before this entry is flagged, and then the full rebind
            // redraws every frame.
            allReviewPhotosActivity.callback(position)
            userPojoList[position].isClicked = true
            notifyDataSetChanged()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.review_image_item_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun recyclerViewCallBack(position: Int) {
        notifyDataSetChanged()
    }

    override fun callback(position: Int) {

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageReview: AppCompatImageView = itemView.findViewById(R.id.imageReview)
        val relativeCont: FrameLayout = itemView.findViewById(R.id.relative_container)
    }

}
