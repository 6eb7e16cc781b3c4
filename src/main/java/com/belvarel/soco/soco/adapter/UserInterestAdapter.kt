/*
 * Shows a flat list of interest items, one cell per entry, each with a name and an image loaded
 * through ImageUtils. setInterestData swaps in the list reference without notifying the adapter,
 * so the caller must refresh it. Until a list is set, the count is 0.
 */
package com.belvarel.soco.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.NewBeautyProfilePojo

class UserInterestAdapter(private val mContext:Context):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null
    private var mListInterest: ArrayList<NewBeautyProfilePojo>? = null
    private val imageUtils = ImageUtils()


    inner class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        val imageView: AppCompatImageView = view.findViewById(R.id.item_image)
        val textView: TextView = view.findViewById(R.id.item_title)
        val imageViewSquare: AppCompatImageView = view.findViewById(R.id.item_image_square)
    }

    /**
     * Shows only one of the two image views, the square one when isSquare is true, and loads the
     * image into that one.
     */
    private fun setChildData(data: NewBeautyProfilePojo?, holder: ViewHolder, isSquare:Boolean){
        holder.imageView.visibility = if(isSquare) View.GONE else View.VISIBLE
        holder.imageViewSquare.visibility = if(isSquare) View.VISIBLE else View.GONE
        holder.textView.text = data?.name
        imageUtils.showingOriginalImageFromURL(mContext,if(isSquare) holder.imageViewSquare else holder.imageView, data?.image)
    }

    override fun getItemCount(): Int {
        return mListInterest?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type. Binding
        // always uses the non-square image.
        val itemHolder = holder as ViewHolder
        setChildData(mListInterest?.get(position),itemHolder,false)
    }

    fun setInterestData(interestData:ArrayList<NewBeautyProfilePojo>?) {
        mListInterest = interestData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_interest, parent, false))
    }


}
