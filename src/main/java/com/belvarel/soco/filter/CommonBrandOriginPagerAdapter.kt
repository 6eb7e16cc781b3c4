/*
 * Builds a two-page pager whose brand filter page and origin filter page are both created once,
 * when the adapter is constructed. Both pages get the same department filter and comingFrom value;
 * brands go to the first page and countries to the second. Position 0 returns the brand page and
 * any other position returns the origin page. Page titles are string resources picked by position.
 */
package com.belvarel.soco.filter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo

class CommonBrandOriginPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    departmentFilter: DepartmentFilterPojo?,
    val comingFrom: String = "",
    countryList: ArrayList<ManufacturerPojo>?,
    brandList: ArrayList<ManufacturerPojo>?,
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both fragments are created eagerly, so getItem hands back the same instance on every call
     * instead of making a new one.
     */
    val commonBrandFilterFragment =
        CommonBrandFilterFragment.newInstance(departmentFilter, comingFrom, brandList)
    val commonOriginFilterFragment =
        CommonOriginFilterFragment.newInstance(departmentFilter, comingFrom, countryList = countryList)
    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            commonBrandFilterFragment
        } else {
            commonOriginFilterFragment
        }
    }

    /**
     * Position 0 maps to the brands title and 1 to the origins title; any other index is out of
     * bounds for tabTitles.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(tabTitles[position])
    }

    private val tabTitles = arrayOf(
        R.string.brands_name,
        R.string.brands_origins
    )

    companion object {
        const val COMING_FROM = "comingFrom"
        const val RESULT_CODE = 102033
        const val REQUEST_CODE = 1023
        const val FILTER_POJO = "FILTER_POJOs"
    }
}
