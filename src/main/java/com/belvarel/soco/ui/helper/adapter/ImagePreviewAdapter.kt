/*
 * Pages through a list of image links, inflating one preview page per link and loading its picture
 * through ImageUtils along with the page's progress bar. Each page's root view is the key object
 * returned to the pager. That is why isViewFromObject compares the view with it and destroyItem
 * removes it directly.
 */
package com.belvarel.soco.ui.helper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils

class ImagePreviewAdapter(val ctx: Context, private val linkImg: ArrayList<String>) : PagerAdapter() {
    private val imageUtils: ImageUtils = ImageUtils()
    private var layoutInflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return linkImg.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated with attachToRoot false and then added by hand, because the pager
        // expects instantiateItem to add the page to the container itself.
        val view: View = layoutInflater.inflate(R.layout.image_preview_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.img_preview)
        val progressBar = view.findViewById<ProgressBar>(R.id.pre_loader_img_preview)
        imageUtils.showImageDefaultCallback(ctx, imageView, linkImg[position], progressBar)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
