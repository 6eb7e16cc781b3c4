/*
 * Supplies the two tabs of a brand/origin filter pager. Page 0 builds a BrandFilterFragment and
 * any other position builds an OriginFilterFragment, both from the same department filter and
 * comingFrom value. Each created fragment is also kept in a public field, where other code can
 * read it. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the
 * resumed state.
 */
package com.belvarel.soco.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.fragment.BrandFilterFragment
import com.belvarel.soco.fragment.OriginFilterFragment
import com.belvarel.soco.model.DepartmentFilterPojo

/**
 * getPageTitle indexes this by page position, so its order must match getItem, with brand first
 * and origins second.
 */
private val TAB_TITLES = arrayOf(R.string.brand_name, R.string.brand_origins)

class BrandOriginPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val departmentFilter: DepartmentFilterPojo?,
    private val isFocus: Boolean,
    private val comingFrom: String = ""
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var brandFilterFragment: BrandFilterFragment? = null
    var originFilterFragment: OriginFilterFragment? = null

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when(position){
            0->{
                brandFilterFragment = BrandFilterFragment.newInstance(departmentFilter,isFocus,comingFrom)
                brandFilterFragment as BrandFilterFragment
            }
            else->{
                originFilterFragment = OriginFilterFragment.newInstance(departmentFilter,comingFrom)
                originFilterFragment as OriginFilterFragment
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }



}
