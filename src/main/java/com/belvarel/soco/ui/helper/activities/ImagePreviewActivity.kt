/*
 * Shows a full-screen, swipeable preview of the image links passed in the launching intent, with a
 * dot indicator when there is more than one. onCreate sets up the toolbar first, then reads the
 * extras, then builds the pager. Reading the extras before initViews is required, because the
 * adapter is given linkImg and the pager is given the starting position at that point. If no links
 * arrive, the activity shows an error toast and calls finish.
 */
package com.belvarel.soco.ui.helper.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.view.setColorFilter
import com.belvarel.soco.ui.helper.adapter.ImagePreviewAdapter

import me.relex.circleindicator.CircleIndicator

class ImagePreviewActivity : AppCompatActivity() {
    private lateinit var imagePreviewAdapter: ImagePreviewAdapter
    private val linkImg: ArrayList<String> = ArrayList<String>()
    /**
     * Index of the page shown first; it stays 0 when the intent has no position extra.
     */
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        setToolBar()
        getDataFromIntent()
        initViews()
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("link_image"))
            linkImg.addAll(intent.getStringArrayListExtra("link_image")!!)

        if (linkImg.isEmpty()) {
            Utils.showToast(this, getString(R.string.message_something_error))
            finish()
            return
        }

        if (intent.hasExtra("position"))
            position = intent.getIntExtra("position", 0)

        // The dots appear only when there are two or more images, so a single image shows no
        // indicator.
        if (linkImg.isNotEmpty() && linkImg.size > 1)
            findViewById<CircleIndicator>(R.id.indicator).visibility = View.VISIBLE
        else
            findViewById<CircleIndicator>(R.id.indicator).visibility = View.GONE
    }

    private fun initViews() {
        imagePreviewAdapter = ImagePreviewAdapter(this, linkImg)
        findViewById<ViewPager>(R.id.viewPager).adapter = imagePreviewAdapter
        // This is set after the adapter so the index refers to a real page; for example, position
        // 2 with three links opens the third image.
        findViewById<ViewPager>(R.id.viewPager).currentItem = position
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    private fun setToolBar() {
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_bar_back)
        // Tints the back arrow opaque white; if the drawable cannot be loaded, the call is skipped
        // and the toolbar gets a null icon.
        upArrow?.setColorFilter(
            Color.argb(255, 255, 255, 255)
        )

        // An empty title leaves only the arrow on the toolbar.
        findViewById<Toolbar>(R.id.toolbar).title = ""

        findViewById<Toolbar>(R.id.toolbar).navigationIcon = upArrow
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Tapping the arrow runs the same back handling as the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }


}
