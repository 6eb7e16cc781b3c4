/*
 * Shows product image thumbnails in a strip and highlights the selected one. Items are appended
 * with addAll. A tap reports its position through MyUserPhotos, stores it as selectedPosition and
 * rebinds every row so that the highlight moves. Binding stores the current holder in a shared
 * viewHolder field, and setImage and setImageViewBackground act on that field. They must therefore
 * run right after it is assigned.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.product.Images

class UpdateProductImageSliderAdapter(ctx: Context, private var myUserPhotosInterface: MyUserPhotos) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val userPojoList: MutableList<Images> = ArrayList()
    var ctx: Context = ctx
    /**
     * Holds the most recently bound holder. Helpers called outside onBindViewHolder affect
     * whichever row was bound last.
     */
    private var viewHolder: ViewHolder? = null
    /**
     * A value of -1 means no thumbnail is highlighted.
     */
    private var selectedPosition = -1
    private val imageUtils = ImageUtils()

    private fun setImage(url: String?) {
        if (url != null)
            // A null url leaves the image view unchanged, so a recycled row keeps its previous
            // picture.
            imageUtils.roundedCornerImageRadiusEight(ctx, viewHolder?.image!!, url)
    }

    fun addAll(userPojoList: ArrayList<Images>) {
        this.userPojoList.addAll(userPojoList)
        // The inserted range starts at the old size; for example, 3 existing plus 2 added notifies
        // start 3, count 2.
        notifyItemRangeInserted(this.userPojoList.size - userPojoList.size, userPojoList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.thumbnail_product_image_view, parent, false))
    }

    override fun getItemCount(): Int {
        return userPojoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        viewHolder = holder as ViewHolder

        if (position == selectedPosition) {
            setImageViewBackground(R.drawable.background_square_darkpink_4radius)
        }else{
            setImageViewBackground(R.drawable.background_square_black_4radius)
        }
        setImage(userPojoList[position].url)

        viewHolder?.imageContainer?.setOnClickListener {
            myUserPhotosInterface.callback(position)
            // The callback runs before the selection is stored, so it sees the old
            // selectedPosition.
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageContainer: CardView = itemView.findViewById(R.id.imageContainer)
        var image: AppCompatImageView = itemView.findViewById(R.id.image)
    }

    fun setImageViewBackground(drawable:Int){
        // A drawable of 0 removes the padding and uses the black background. onBindViewHolder
        // always passes a real drawable, so the 2dp padded branch is the one it takes.
        if(drawable == 0){
            viewHolder?.imageContainer?.setContentPadding(0, 0, 0, 0)
            viewHolder?.imageContainer?.let {
                it.background =
                    ContextCompat.getDrawable(ctx, R.drawable.background_square_black_4radius)
            }
        }else{
            viewHolder?.imageContainer?.setContentPadding(Utils.dp2px(2f), Utils.dp2px(2f), Utils.dp2px(2f), Utils.dp2px(2f))
            viewHolder?.imageContainer?.let {
                it.background =
                    ContextCompat.getDrawable(ctx, drawable)
            }
        }
    }

    fun setSelectedPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setSelectedPositionWithoutNotify(position: Int){
        // This takes effect only the next time rows are bound.
        selectedPosition = position
    }
}
