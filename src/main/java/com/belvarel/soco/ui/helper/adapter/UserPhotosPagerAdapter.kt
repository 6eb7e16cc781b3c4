/*
 * Pages through user review photos, loading each one into a plain image page through ImageUtils,
 * with a default product drawable as the placeholder. Any exception thrown while loading a page is
 * caught and printed, so the page is still added to the pager. updateList appends to the very list
 * passed into the constructor, so the caller's list grows too, and the pager is then told to
 * refresh.
 */
package com.belvarel.soco.ui.helper.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserPhotoData

class UserPhotosPagerAdapter(
    private val ctx: Context,
    private val userReviewPhoto: ArrayList<UserPhotoData>
) : PagerAdapter() {
    private val layoutInflater: LayoutInflater =
        ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return userReviewPhoto.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This is an identity check, because the page view itself is the key object returned from
        // instantiateItem.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = layoutInflater.inflate(R.layout.image_viewpager, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image_view_pure)
        try {
            ImageUtils.showImageWithCacheCustomPlaceHolder(
                ctx,
                imageView,
                userReviewPhoto[position].image_url,
                R.drawable.ic_default_product_2
            )
            Log.e("devuser",userReviewPhoto.toString()+"[position].image_url")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
    fun updateList(list:List<UserPhotoData>?){
        // A null list is ignored, and no refresh happens.
        if(list!=null){
            userReviewPhoto.addAll(list)
            notifyDataSetChanged()
        }
    }
}
