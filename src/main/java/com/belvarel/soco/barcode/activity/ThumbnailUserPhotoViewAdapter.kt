/*
 * Shows user photo thumbnails and highlights one selected item. addAll appends photos and notifies
 * the inserted range. Binding gives each thumbnail a dark pink background if it is selected and
 * grey otherwise, then loads its image URL. A tap reports the position to MyUserPhotos and redraws
 * everything so only the tapped item stays highlighted. Callers can also set the selection, with
 * or without a redraw.
 */
package com.belvarel.soco.barcode.activity

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.view.ThumbnailProductImageView

import java.util.ArrayList

class ThumbnailUserPhotoViewAdapter(
    var ctx: Context,
    private val myUserPhotosInterface: MyUserPhotos
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val userPojoList =
        mutableListOf<Images>() //create different list that you want show in recyclerView

    private var productImageView: ThumbnailProductImageView? = null
    /**
     * A value of -1 means nothing is selected, since no adapter position equals it.
     */
    private var selectedPosition = -1

    fun addAll(userPojoList: ArrayList<Images>) {
        this.userPojoList.addAll(userPojoList)
        // The start index is computed after appending. For example, 3 existing plus 2 new gives
        // size 5, so the range starts at 3 with a count of 2.
        notifyItemRangeInserted(this.userPojoList.size - userPojoList.size, userPojoList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        productImageView = ThumbnailProductImageView(parent.context)
        productImageView!!.viewHolder.image.scaleType = ImageView.ScaleType.FIT_CENTER
        return productImageView!!.viewHolder
    }

    override fun getItemCount(): Int {
        return userPojoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ThumbnailProductImageView.ViewHolder
        // The shared productImageView is pointed at the holder being bound before its background
        // and image are set.
        productImageView!!.viewHolder = viewHolder
        if (position == selectedPosition) {
            productImageView!!.setImageViewBackground(R.drawable.background_square_darkpink_4radius)
        } else {
            productImageView!!.setImageViewBackground(R.drawable.background_square_grey_4radius)

        }

        productImageView!!.setImage(userPojoList[position].url)
        productImageView!!.viewHolder.imageContainer.setOnClickListener {
            myUserPhotosInterface.callback(position)
            selectedPosition = position
            // A full refresh is needed so the previously selected item returns to grey.
            notifyDataSetChanged()
        }

    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * The highlight changes only after the caller triggers a refresh itself.
     */
    fun setSelectedPositionWithoutNotify(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

}
