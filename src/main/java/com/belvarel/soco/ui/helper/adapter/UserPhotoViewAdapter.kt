/*
 * Shows a row of user photos and highlights the one at selectedPosition with a dark pink square
 * background. It keeps one ProductImageView and repoints that view's holder on each bind. The
 * context must implement MyUserPhotos, or the cast in init throws. A tap reports its position
 * through that callback, marks the position selected and redraws every row, so the old highlight
 * is cleared.
 */
package com.belvarel.soco.ui.helper.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.view.ProductImageView

class UserPhotoViewAdapter(ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val myUserPhotosInterface: MyUserPhotos
    private var productImageView: ProductImageView? = null
    private val userPojoList: MutableList<UserPhotoData> = ArrayList()
    /**
     * The value -1 means no photo is highlighted, since no row position ever equals it.
     */
    private var selectedPosition: Int = -1

    init {
        myUserPhotosInterface = ctx as MyUserPhotos
    }

    fun addAll(userPojoList: List<UserPhotoData>) {
        val positionStart = this.userPojoList.size
        this.userPojoList.addAll(userPojoList)
        // Inserts are reported from the old end of the list: with 3 existing photos and 2 new
        // ones, only positions 3 and 4 are notified.
        notifyItemRangeInserted(positionStart, userPojoList.size)
    }

    override fun getItemCount(): Int {
        return userPojoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        productImageView = ProductImageView(parent.context)
        return productImageView!!.viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.productImageView!!.viewHolder = holder as ProductImageView.ViewHolder
        if(position == selectedPosition)
            this.productImageView!!.setImageViewBackground(
                R.drawable.background_square_darkpink)
        else
            this.productImageView!!.setImageViewBackground(0)

        this.productImageView!!.setImage(userPojoList[position].image_url)
        this.productImageView!!.viewHolder.imageContainer.setOnClickListener {
            myUserPhotosInterface.callback(position)
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
    fun setSelectedPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }
    fun setSelectedPositionWithoutNotify(position: Int){
        selectedPosition = position
    }
}
