/*
 * Shows a swipeable, full-screen gallery of images whose links and starting position arrive in the
 * launching intent. If there are no links, it shows an error toast and closes. Otherwise onCreate
 * sets up a toolbar with a white back arrow and attaches the inner Pager adapter, which inflates
 * one page per link and loads the image into it. It then builds one dot per page with setUpBullet
 * and keeps the selected dot in step with the pager. The pager must be attached before setUpBullet
 * runs, and the dots must exist before the page listener or the initial highlight touches them.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils

class ImagePreviewActivity : BaseActivity() {

    private lateinit var inflator: LayoutInflater
    private var pager: Pager? = null
    /**
     * One dot view per page, indexed like the pager positions. It stays null until setUpBullet
     * finds at least one page.
     */
    private var bulet: Array<ImageView?>? = null
    private var imageUtils: ImageUtils? = null
    private var linkImg: ArrayList<String>? = ArrayList()

    /**
     * onCreate calls this only after checking that linkImg is non-empty, so the count is at least
     * 1 here. Clearing the row first means a repeat call replaces the dots instead of adding more.
     */
    private fun setUpBullet() {
        if (pager!!.count > 0) {
            bulet = arrayOfNulls(pager!!.count)
            findViewById<LinearLayout>(R.id.linear_round_image_preview).removeAllViews()
            for (x in bulet!!.indices) {
                bulet!![x] = ImageView(this)
                bulet!![x]!!.setImageResource(R.drawable.select_non_dot_preview)
                var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // These margins are in pixels, not dp, so the gap between dots varies with screen
                // density.
                params.setMargins(10, 0, 10, 0)
                findViewById<LinearLayout>(R.id.linear_round_image_preview).addView(bulet!![x], params)
            }
            bulet!![0]!!.setImageResource(R.drawable.select_dot_preview)
            // A single image needs no position indicator, so the whole row is hidden.
            if (pager!!.count == 1) {
                findViewById<LinearLayout>(R.id.linear_round_image_preview).visibility = View.GONE
            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing 0, 0 here and in onBackPressed turns off the open and close animations, so the
        // preview appears and disappears instantly.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        linkImg = intent.getStringArrayListExtra("link_image")
        val index = intent.getIntExtra("position", 0)
        if (linkImg.isNullOrEmpty()) {
            Utils.showToast(this, getString(R.string.message_something_error))
            finish()
        } else {
            inflator = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            setContentView(R.layout.image_preview_activity)
            imageUtils = ImageUtils()
            val arrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_bar_back)
            // BlendModeColorFilter exists only from API 29. Older devices get the equivalent
            // PorterDuff SRC_ATOP tint, which paints the arrow white while keeping its shape.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                arrow!!.colorFilter = BlendModeColorFilter(Color.parseColor("#FFFFFF"), BlendMode.SRC_ATOP)

            } else {
                arrow!!.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            }

            findViewById<Toolbar>(R.id.toolbar).title = ""
            findViewById<Toolbar>(R.id.toolbar).navigationIcon = arrow
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                onBackPressed()
            }
            pager = Pager()
            findViewById<ViewPager>(R.id.view_pager_image_preview).adapter = pager
            setUpBullet()
            findViewById<ViewPager>(R.id.view_pager_image_preview).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Resets every dot and then marks only the newly selected page. For example,
                // swiping from page 0 to page 2 leaves dot 2 as the only highlighted one.
                override fun onPageSelected(i: Int) {
                    for (x in bulet!!) {
                        x!!.setImageResource(R.drawable.select_non_dot_preview)
                    }
                    bulet?.get(i)!!.setImageResource(R.drawable.select_dot_preview)
                }
            })
            // The listener is not triggered for the starting page, so the dot for the intent's
            // position is highlighted here before the pager jumps to it.
            for (x in bulet!!) {
                x!!.setImageResource(R.drawable.select_non_dot_preview)
            }
            bulet?.get(index)!!.setImageResource(R.drawable.select_dot_preview)
            findViewById<ViewPager>(R.id.view_pager_image_preview).currentItem = index
        }
    }

    inner class Pager : PagerAdapter() {
        override fun getCount(): Int {
            return linkImg!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * The inflated page view itself is returned as the key object, which is why
         * isViewFromObject compares by equality and destroyItem casts it back to View to remove
         * it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflator.inflate(R.layout.image_preview_item, container, false)
            val img = view.findViewById<ImageView>(R.id.img_preview)
            val progress = view.findViewById<ProgressBar>(R.id.pre_loader_img_preview)
            // The image loads into the page through ImageUtils, which is given the progress bar
            // along with the image.
            imageUtils!!.showImageDefaultCallback(this@ImagePreviewActivity, img, linkImg!![position], progress)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object`as View)
        }

    }
}
