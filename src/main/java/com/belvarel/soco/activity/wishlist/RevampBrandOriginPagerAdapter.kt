/*
 * Supplies the two filter tabs. Both fragments are built once, in the constructor, with the same
 * comingFrom and filter, and the activity reads them through the public properties. Position 0
 * returns the brands fragment and any other position returns the origins fragment, with tab titles
 * taken from string resources by position.
 */
package com.belvarel.soco.activity.wishlist

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.model.DepartmentFilterPojo

class RevampBrandOriginPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    departmentFilter: DepartmentFilterPojo?,
    comingFrom: String = ""
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val revampBrandNameFragment = RevampBrandNameFragment.newInstance(comingFrom, departmentFilter)
    val revampBrandOriginFragment =
        RevampOriginNameFragment.newInstance(comingFrom, departmentFilter)

    private val tabTitles = arrayOf(R.string.brands_name, R.string.brands_origins)

    override fun getItem(position: Int): Fragment {
        return if (position == 0) revampBrandNameFragment else revampBrandOriginFragment

    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(tabTitles[position])
    }

    override fun getCount(): Int {
        return 2
    }

    companion object {
        /**
         * This key is used for the filter both in the launching intent and in the result intent.
         */
        const val FILTER_POJO = "FILTER_POJOs"
        const val RESULT_CODE = 102033
        const val REQUEST_CODE = 1023
        const val COMING_FROM = "comingFrom"

    }

}
