/*
 * Shows a list of user photos as rounded-corner images and opens a photo screen when one is
 * tapped. onCreateViewHolder inflates each row, and the inner ViewHolder looks up its image view.
 * onBindViewHolder loads the photo through one ImageUtils instance that all rows share. It also
 * attaches a click listener that passes the product id, the photo's id and its list position to
 * UserPhotosScreenActivity.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.ui.helper.activities.UserPhotosScreenActivity

class UserPhotosAdapter(
    private val ctx: Context,
    private val userPojoList: List<UserPhotoData>,
    private val id_product_soco: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val imageUtils = ImageUtils()

    override fun getItemCount(): Int {
        return userPojoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this inner ViewHolder.
        val viewHolder = holder as UserPhotosAdapter.ViewHolder
        // image_url takes priority over url; if both are null or empty, no load call is made for
        // this row.
        if ( ! userPojoList[position].image_url.isNullOrEmpty() ) {
            imageUtils.roundedCornerImage(ctx, viewHolder.imageReview, userPojoList[position].image_url, 8)
        }else{
            if (!userPojoList[position].url.isNullOrEmpty()) {
                imageUtils.roundedCornerImage(ctx, viewHolder.imageReview, userPojoList[position].url, 8)
            }
        }
        viewHolder.imageReview.setOnClickListener {
            val intent = Intent(ctx, UserPhotosScreenActivity::class.java)
            intent.putExtra("AllUserPhotos", id_product_soco)
            // The position captured at bind time is what the listener sends, together with the
            // photo id.
            intent.putExtra("selected_image_id", userPojoList[position].id)
            intent.putExtra("selected_pos", position)
            ctx.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.review_image_item_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageReview: AppCompatImageView = itemView.findViewById(R.id.imageReview)
    }
}
