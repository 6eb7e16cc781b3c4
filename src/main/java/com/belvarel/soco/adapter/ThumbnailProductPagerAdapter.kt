/*
 * Pages through product thumbnails in a ViewPager and marks entries that carry a videoUrl with a
 * video icon. addAll swaps in the list and notifies the pager. Because getItemPosition always
 * reports POSITION_NONE, every page is rebuilt through instantiateItem. Tapping a page shows a
 * BottomPlayerFragment for a video entry, or starts ImagePreviewActivity with the image URLs and
 * the tapped item's place among them.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.activity.ImagePreviewActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment

class ThumbnailProductPagerAdapter(private val context: Context) : PagerAdapter() {

    private val imageUtils = ImageUtils()

    /**
     * Replaced as a whole by addAll rather than changed in place; assigning this property directly
     * does not notify the pager.
     */
    var data: List<Images> = ArrayList()

    fun addAll(data: List<Images>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * The inflated view is itself the page key returned to the pager, which isViewFromObject
     * compares against and destroyItem removes.
     */
    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = inflater.inflate(R.layout.image_view_thumbnail, container, false)

        val imageView: ImageView = mView.findViewById(R.id.image_view_pure)
        val videoSign: ImageView = mView.findViewById(R.id.icon_video)


        if(data[index].videoUrl.isNullOrEmpty()){
            videoSign.visibility = View.GONE
        }else{
            videoSign.visibility = View.VISIBLE
        }

        if (data.isNotEmpty()) {
            if (!data[index].url.isNullOrEmpty()) {
                imageUtils.showImageDefault(context, imageView, data[index].url!!)
            }

        }

        // plays the video or opens the image preview
        imageView.setOnClickListener {
            // A non-empty videoUrl opens the player; anything else opens the image preview.
            if (data.isNotEmpty() && !data[index].videoUrl.isNullOrEmpty()) {
                    val videoId = YoutubeUtils.getVideoId("https://www.youtube.com/embed/${data[index].videoUrl}")
                    val fragment = BottomPlayerFragment.newInstance(videoId!!, "")
                    // The context must be an AppCompatActivity for this cast to reach the support
                    // fragment manager.
                    fragment.show(
                        (context as AppCompatActivity).supportFragmentManager,
                        context.getString(R.string.bottom_player)
                    )
            } else {
                val intent = Intent(context, ImagePreviewActivity::class.java)

                // This is an index into temp rather than into data, because video entries and
                // entries with a null url are left out of the preview list.
                var position = 0

                val temp: ArrayList<String> = ArrayList()
                if (data.isNotEmpty()) {
                    for (x in 0 until data.size) {
                        // Taken before the current item is added, so it equals the slot this item
                        // gets: for [video, A, B] and index 2, A lands at 0, position becomes 1,
                        // and B is then added at 1.
                        if (x == index) position = temp.size
                        if (data[x].url != null && data[x].videoUrl.isNullOrEmpty()) {
                            temp.add(data[x].url!!)
                        }
                    }
                        intent.putExtra("position", position)
                        intent.putStringArrayListExtra("link_image", temp)
                            context.startActivity(intent)

                }

            }

        }

        container.addView(mView)

        return mView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        // Makes the pager discard and recreate every page on notifyDataSetChanged, so addAll also
        // refreshes the pages already on screen.
        return POSITION_NONE
    }

}
