/*
 * Supplies the pages of a product's tabbed pager, each a ReviewProductTabFragment built from the
 * same Product. The init block fixes the tab titles once: a rating tab comes first when isScanBar
 * is set, then description, then how-to-use and ingredients only when the product has those texts.
 * getCount and getPageTitle read that title list. getItem maps a position to a fragment type and
 * subtype, checking the product's fields again so that a missing tab moves the later pages down.
 * setPrimaryItem asks a HeightWrappingViewPager to measure the page that is shown when the
 * selection changes.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.fragment.ReviewProductTabFragment
import com.belvarel.soco.model.product.Product

/**
 * Uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the fragment of the visible page reaches the
 * resumed state.
 */
class ReviewProductTabAdapter(fm: FragmentManager , val data: Product , val isScanBar : Boolean) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabNames = ArrayList<String>()

    /**
     * -1 matches no page position, so the first call to setPrimaryItem always passes the position
     * check.
     */
    private var mCurrentPosition = -1

    init {
        if(isScanBar) {
            // BaseApplication.context is force-unwrapped, so building this adapter before that
            // context is set throws.
            tabNames.add(BaseApplication.context!!.getString(R.string.rating_tile))
            tabNames.add(BaseApplication.context!!.getString(R.string.description_title))
            if (!data.how_to_use.isNullOrEmpty()) tabNames.add(BaseApplication.context!!.getString(R.string.how_to_use))
            if (!data.ingredients.isNullOrEmpty()) tabNames.add(BaseApplication.context!!.getString(R.string.ingredients))
        }else{
            tabNames.add(BaseApplication.context!!.getString(R.string.description_title))
            if (!data.how_to_use.isNullOrEmpty()) tabNames.add(BaseApplication.context!!.getString(R.string.how_to_use))
            if (!data.ingredients.isNullOrEmpty()) tabNames.add(BaseApplication.context!!.getString(R.string.ingredients))
        }
    }

    override fun getCount(): Int {
        return tabNames.size
    }

    override fun getItem(position: Int): Fragment {
        return if(isScanBar){
            when(position){
                0 -> ReviewProductTabFragment.newInstance("RATING", "RATING" , data , isScanBar)
                1 -> ReviewProductTabFragment.newInstance("TEXT", "TEXT_TYPE_DESCRIPTION" , data , isScanBar)
                // Position 2 is the first optional tab: how-to-use if present, otherwise
                // ingredients. For example, a product with only ingredients gets the tabs Rating,
                // Description and Ingredients, and this branch returns INGREDIENTS.
                2 ->{
                    when {
                        !data.how_to_use.isNullOrEmpty() -> {
                            ReviewProductTabFragment.newInstance("TEXT", "HOW_TO_USE" , data , isScanBar)
                        }
                        !data.ingredients.isNullOrEmpty() -> {
                            ReviewProductTabFragment.newInstance("TEXT", "INGREDIENTS" , data , isScanBar)
                        }
                        else -> {
                            ReviewProductTabFragment.newInstance("TEXT", "HOW_TO_USE" , data , isScanBar)
                        }
                    }
                }
                // Position 3 exists only when both optional texts are present, because only then
                // does the title list have four entries.
                3 -> ReviewProductTabFragment.newInstance("TEXT", "INGREDIENTS" , data , isScanBar)
                else -> {
                    ReviewProductTabFragment.newInstance("TEXT", "TEXT_TYPE_BRAND" , data , isScanBar)
                }
            }
        }else {
            when (position) {
                0 -> ReviewProductTabFragment.newInstance("TEXT", "TEXT_TYPE_DESCRIPTION" , data , isScanBar)
                // Makes the same choice as position 2 in the scan layout, shifted down by one
                // because there is no rating tab.
                1 -> {
                    when {
                        !data.how_to_use.isNullOrEmpty() -> {
                            ReviewProductTabFragment.newInstance("TEXT", "HOW_TO_USE" , data , isScanBar)
                        }
                        !data.ingredients.isNullOrEmpty() -> {
                            ReviewProductTabFragment.newInstance("TEXT", "INGREDIENTS" , data , isScanBar)
                        }
                        else -> {
                            ReviewProductTabFragment.newInstance("TEXT", "HOW_TO_USE" , data , isScanBar)
                        }
                    }
                }
                2 -> ReviewProductTabFragment.newInstance("TEXT", "INGREDIENTS" , data , isScanBar)
                else -> {
                    ReviewProductTabFragment.newInstance("TEXT", "TEXT_TYPE_DESCRIPTION" , data , isScanBar)
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabNames[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Let the pager resize itself to the newly shown page
        if(position != mCurrentPosition && container is HeightWrappingViewPager) {
            // The pager passes the fragment that getItem created as the page object.
            val fragment = `object` as Fragment
            val view = fragment.view
            // If the fragment has no view yet, mCurrentPosition stays unchanged, so a later call
            // for the same position tries the measure again.
            if (view != null) {
                mCurrentPosition = position
                container.measureCurrentView(view)
            }
        }
    }

}
