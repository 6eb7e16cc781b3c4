/*
 * Serves a fixed list of two drawables to a ViewPager. It inflates one image page per position and
 * removes the page when the pager drops it.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ScanImageAdapterBinding

/**
 * The two pages of the barcode-scan tutorial in BarcodeActivity: scanning a product, then the
 * barcode itself. Each page is one picture.
 */
class BarcodeAdapter(private val context: Context) : PagerAdapter() {

    private val images = intArrayOf(R.drawable.barcode_tutorial_1, R.drawable.barcode_tutorial_2)

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page's root view as its key, so a page matches its key only by
     * identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated unattached and then added once by hand, because the pager expects the page to
        // be in the container before instantiateItem returns.
        val binding = ScanImageAdapterBinding.inflate(LayoutInflater.from(context), container, false)
        binding.imageView.setImageResource(images[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
