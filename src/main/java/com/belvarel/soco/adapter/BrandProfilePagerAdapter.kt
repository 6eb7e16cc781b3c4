/*
 * Builds the two pages of a brand profile: a product list filtered and sorted by the given
 * options, and an about page for the brand. The productBehavior value, 2 when not given, is passed
 * to both fragments.
 */
package com.belvarel.soco.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.fragment.AllProductFragment
import com.belvarel.soco.fragment.BrandAboutFragment
import com.belvarel.soco.model.ManufacturerPojo

class BrandProfilePagerAdapter(
    fm: FragmentManager,
    private val ctx: Context,
    private val brandId: String,
    private val sortingBrand: String?,
    private val filterCategory: String?,
    private val filterPrice: String?,
    private val brandData: ManufacturerPojo,
    private val productBehavior: Int = 2
):
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> AllProductFragment.newInstance(brandId, sortingBrand, filterCategory, filterPrice, productBehavior)
            1 -> BrandAboutFragment.newInstance(brandId, brandData, productBehavior)
            else -> BrandAboutFragment.newInstance(brandId, brandData, productBehavior)
        }
    }

    /**
     * This is fixed at two, so the pager never reaches the else branches in getItem and
     * getPageTitle.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // A literal "s" is appended to the product label to form a plural tab title.
            0 -> ctx.resources.getString(R.string.label_product) + "s"
            1 -> ctx.resources.getString(R.string.label_tabs_about_brand)
            else -> null
        }
    }
}
