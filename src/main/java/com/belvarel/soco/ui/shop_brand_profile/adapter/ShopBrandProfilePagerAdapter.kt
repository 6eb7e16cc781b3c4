/*
 * Provides the three brand profile tabs (home, products, promo) to a ViewPager and passes banner
 * and curated-collection data to them through shared LiveData. The tab fragments are built up
 * front from the brand and pageName. instantiateItem replaces them with whatever instances the
 * FragmentManager hands back and reconnects those to the LiveData already holding a value. The set
 * methods register the current tabs as observers and then store the value, which is delivered to
 * them. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed.
 */
package com.belvarel.soco.ui.shop_brand_profile.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.R
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.curated_collection.CuratedCollection
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandTabHomeFragment
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandTabProductsFragment
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandTabPromoFragment

class ShopBrandProfilePagerAdapter(fragmentManager: FragmentManager, private val context: Context, brand: ManufacturerPojo, pageName: String = "") : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * All three tabs observe bannerData; only the promo tab observes curatedCollectionData.
     */
    private val bannerData = MutableLiveData<BrandBannerData>()
    private val curatedCollectionData = MutableLiveData<List<CuratedCollection>>()
    private var home = ShopBrandTabHomeFragment.newInstance(brand, pageName)
    private var product = ShopBrandTabProductsFragment.newInstance(brand, pageName)
    private var promo = ShopBrandTabPromoFragment.newInstance(brand,pageName)
    internal var from=""

    init {
        // The home tab gets a reference back to this adapter; a replacement home fragment receives
        // it again in instantiateItem.
        home.setCallingAdapter(this)
    }
    /**
     * Positions 0 to 2 map to the stored tab fragments; any other position yields a blank
     * Fragment, though getCount limits the pager to three.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                home
            }
            1 -> {
                product
            }
            2 -> {

                promo
            }
            else -> Fragment()
        }
    }

    /**
     * The fragment manager may hand back tab fragments restored by tag; those become the tabs
     * that receive banner and collection data.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super returns the fragment the manager already holds for this position if there is one,
        // and otherwise calls getItem.
        val fragment = super.instantiateItem(container, position)
        when {
            fragment is ShopBrandTabHomeFragment && fragment !== home -> {
                home = fragment
                home.setCallingAdapter(this)
                // Reconnects only when data has already arrived; if it has not, a later
                // setBannerData call registers the fragment.
                if (bannerData.value != null) home.observeBannerData(bannerData)
            }
            fragment is ShopBrandTabProductsFragment && fragment !== product -> {
                product = fragment
                if (bannerData.value != null) product.observeBannerData(bannerData)
            }
            fragment is ShopBrandTabPromoFragment && fragment !== promo -> {
                promo = fragment
                if (bannerData.value != null) promo.observeBannerData(bannerData)
                if (curatedCollectionData.value != null) promo.observeCuratedCollectionData(curatedCollectionData)
            }
        }
        return fragment
    }

    fun setBannerData(brandBannerData: BrandBannerData) {
        // Observers are registered before the value is stored, so the current tab fragments
        // receive it.
        home.observeBannerData(bannerData)
        product.observeBannerData(bannerData)
        promo.observeBannerData(bannerData)
        bannerData.value = brandBannerData
    }

    fun setCuratedCollectionData(curatedCollectionList : List<CuratedCollection>){
        promo.observeCuratedCollectionData(curatedCollectionData)
        curatedCollectionData.value=curatedCollectionList
    }

    /**
     * Titles come from string resources in tab order; unknown positions get an empty title.
     */
    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> {
                context.resources.getString(R.string.shop_brand_home)
            }
            1 -> {
                context.resources.getString(R.string.shop_brand_products)
            }
            2 -> {
                context.resources.getString(R.string.shop_brand_promo)
            }
            else -> {
                ""
            }
        }
    }

    override fun getCount(): Int {
        // Fixed at three to match the cases handled in getItem and getPageTitle.
        return 3
    }


}
