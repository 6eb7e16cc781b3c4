/*
 * A card view showing a collection summary: the title, the author's first name, avatar and level
 * icon, and three product thumbnails. Tapping it opens the collection detail screen. Each
 * constructor runs init, which inflates the layout into this frame and builds the ViewHolder that
 * caches the child views. setData works only after that, and it can be called again to rebind the
 * same view to another collection.
 */
package com.belvarel.soco.ui.collections.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.ui.collections.DetailCollectionActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData

class ItemRelevantCollectionView : FrameLayout {
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.item_relevant_collection, this)
        // viewHolder is lateinit and is assigned only here.
        viewHolder = ViewHolder(this)
    }

    fun setData(data: DetailCollectionData) {
        // Null or empty titles and names are mapped to an empty string.
        viewHolder.title.text = if(data.title.isNullOrEmpty()) "" else data.title

        viewHolder.textName.text = if (data.user?.firstname.isNullOrEmpty()) "" else data.user?.firstname
        ImageUtils.showImageRoundWithProfileAvatar(
                ctx, viewHolder.imageAvtar,
                data.user?.image)

        // SOCO level
        Utils.setUserLevelIcon(data.user?.userLevel, viewHolder.imageSocoLevel)


        // Thumbnails are filled only when there are at least three products, and products past the
        // third are ignored. With fewer, say two, none of the three images is touched, so they
        // keep whatever an earlier setData showed.
        if (!data.products.isNullOrEmpty() && data.products.size >= 3) {
            // A product with a null image passes an empty path to ImageUtils.showImage.
            ImageUtils.showImage(viewHolder.image1,
                    data.products[0].image ?: "")


            ImageUtils.showImage(viewHolder.image2,
                    data.products[1].image ?: "")

            ImageUtils.showImage(viewHolder.image3,
                    data.products[2].image ?: "")
        }


        // The listener captures this call's data, and each rebind replaces it. The ids are sent as
        // extras under the keys collectionid and newsfeedid.
        viewHolder.itemView.setOnClickListener {
            val intent = Intent(ctx, DetailCollectionActivity::class.java)
            intent.putExtra("collectionid", data.id)
            intent.putExtra("newsfeedid", data.newsfeedId)
            ctx.startActivity(intent)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * It extends RecyclerView.ViewHolder only to hold child view references, and its itemView is
     * this frame itself.
     */
    inner class ViewHolder(container_view: View) : RecyclerView.ViewHolder(container_view) {
        internal var title: TextView
        internal var textName: TextView
        internal var imageAvtar: AppCompatImageView
        internal var imageSocoLevel: ImageView

        internal var image1: ImageView
        internal var image2: ImageView
        internal var image3: ImageView

        init {
            title = container_view.findViewById(R.id.text_title)
            textName = container_view.findViewById(R.id.text_name)
            imageAvtar = container_view.findViewById(R.id.avatar)
            imageSocoLevel = container_view.findViewById(R.id.image_soco_level)

            image1 = container_view.findViewById((R.id.image1))
            image2 = container_view.findViewById((R.id.image2))
            image3 = container_view.findViewById((R.id.image3))
        }
    }

    /**
     * All three constructors set this through init.
     */
    lateinit var viewHolder: ViewHolder
}
