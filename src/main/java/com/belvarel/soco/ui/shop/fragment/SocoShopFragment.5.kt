package com.belvarel.soco.ui.shop.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.activity.NewArrivalActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.store.StoreLocation
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.newarrival.activity.NewArrivalUpdateActivity
import com.belvarel.soco.ui.newarrival.viewmodel.NewArrivalViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.storepage.view.StorePageBanner
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.DeptActivityViewModel1
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel

class SocoShopFragment : BaseFragment(), FlashSaleInterface,
  VoucherCodeFreeShippingView.ClickListener {
  var isRecentlyViewedLoading = false
  var recentlyViewedAdapter: GenericSocoShopAdapter<Product>? = null
  private lateinit var viewModel: DeptActivityViewModel1
  private lateinit var ctx: Context
  private var newArrivalCampaign = false
  private var storeRecentyReviwed: String? = null
  private var storeShopCollection: String? = null
  private var checkOfflineData = false
  private var title_shop: String? = null
  private var recentlyViewedPage = 0
  private lateinit var viewModelShopBanner: SocoShopBannerViewModel
  var isRecentlyViewedLast = false
  private var sociollaShopByCollectionAdapter: GenericSocoShopAdapter<Banner>? = null
  private var viewNewArrivalModel: NewArrivalViewModel? = null


  private fun getNewArrivalCampaignData() {
    viewNewArrivalModel?.getNewArrivalData(true)?.observe(viewLifecycleOwner, { campaignData ->
      newArrivalCampaign = (campaignData?.data?.is_active?.android == true) &&
              campaignData?.data?.sections.isNullOrEmpty().not() &&
              ((campaignData?.data?.sections?.size ?: 0) > 0)
      // The update screen opens only for the country ID setting with an active Android campaign
      // that has sections; otherwise the plain new-arrival screen opens. One of the two starts on
      // every emission of this LiveData.
      if (BaseApplication.prefHelper.isCountryID && newArrivalCampaign) {
        val intent = Intent(ctx, NewArrivalUpdateActivity::class.java)
        intent.putExtra("comingFrom", "Shop")
        startActivity(intent)
      } else {
        getNewArrivalData()
      }
      (activity as SocoActivity).setNewArrivalActiveCampaign(newArrivalCampaign)
    })
  }

  private fun getNewArrivalData() {
    val intent = Intent(ctx, NewArrivalActivity::class.java)
    intent.putExtra("comingFrom", "Shop")
    startActivity(intent)
  }



  private fun getRecentlyData() {
      storeRecentyReviwed = ApiOfflineUtility.getApiData("recentlyViewedApi")
     // The cached JSON is shown only when it is non-empty. Setting checkOfflineData stops either
     // cache loader from calling setStatus once any cached section has been shown.
     if (storeRecentyReviwed!= null && storeRecentyReviwed?.length!! > 0){
         recentlyViewedAdapter?.clear()
         checkOfflineData = true
         try {
           val data: ArrayList<Product>
               = Gson().fromJson(storeRecentyReviwed,  object : TypeToken<ArrayList<Product>>(){}
               .type)
           if (data.isNotEmpty()) {
             recentlyViewedAdapter?.addAll(
                 Gson().fromJson(storeRecentyReviwed,  object : TypeToken<List<Product>>(){}
                     .type))
             requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                 .visibility =
                 View.VISIBLE
             requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                 .findViewById<RecyclerView>(R.id.recycler_view_root_content).visibility =
                 View.VISIBLE
             setDataProductRecentlyViewed()
           }
         }catch (e: Exception){
         }
     } else {
          // setStatus runs only if no cached section has been shown yet in this fragment.
          if (!checkOfflineData) setStatus()
       }
  }

  fun getRecentlyViewedData() {
    if (BaseApplication.prefHelper.isLoggedIn() == true) {
      // recentlyViewedPage starts at 0 and advances only after a non-empty page. The first empty
      // page marks the list as last.
      viewModelShopBanner.getRecentlyViewedListData(recentlyViewedPage).observe(viewLifecycleOwner, { data ->
        isRecentlyViewedLoading = false
        recentlyViewedAdapter?.apply {
          hideLoading()
        }
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
          ?.findViewById<ErrorView>(R.id.errorView)?.hideLoading()
        if (data?.data.isNullOrEmpty().not()) {
          hideLoading()
          // Pages are appended, and the whole accumulated list is cached, so the offline copy
          // grows with each page loaded.
          recentlyViewedAdapter?.addAll(data.data!!)
          recentlyViewedAdapter?.setPageSourceMethod("Shop Page")
          if (recentlyViewedAdapter?.dataList != null) {
            storeRecentlyViewedData(recentlyViewedAdapter?.dataList!!)
          }
        } else {
          // An empty first page means there is nothing to show. The cached copy is dropped so it
          // cannot be shown later, and the section is hidden. On later pages, an empty result only
          // ends paging.
          if (recentlyViewedPage == 0) {
            ApiOfflineUtility.clearParticularApiOffline("recentlyViewedApi")
            requireView().findViewById<FrameLayout>(R.id.rootRecentlyViewedLayout)?.visibility =
              View.GONE
          }
        }
        if (data.data.isNullOrEmpty()) {
          isRecentlyViewedLast = true
          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
            ?.findViewById<RecyclerView>(R.id.recycler_view_root_content)?.setPadding(0, 0, 0, 0)
        } else
          recentlyViewedPage++
      })
    }
  }

  private fun getShopCollection() {
    // viewLifecycleOwner throws when the fragment has no view, so observing only starts while the
    // view exists and the fragment is attached.
    if(view != null && isAdded) {
      viewModel.getShopCollection().observe(viewLifecycleOwner) { data ->
        if (data.status == ResponseStatus.SUCCESS && data.data?.sections.isNullOrEmpty().not()) {
          // Only sections titled "mini-banner" are used, and only the banners of the first one are
          // shown.
          val list = data.data?.sections?.filterTo(ArrayList()) {
            it.title == "mini-banner"
          }
          val name = data.data?.name

          if (!list.isNullOrEmpty()) {
            hideLoading()
            requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
              View.VISIBLE
            sociollaShopByCollectionAdapter?.clearAddAll(list[0].banner!!)

            // The banners are cached under the collection name, and only when that name is
            // present.
            if (sociollaShopByCollectionAdapter?.dataList != null && name != null) {
              storeShopCollectionData(name, sociollaShopByCollectionAdapter?.dataList!!)
            }
          } else {
            requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
              View.GONE
          }
        } else {
          // A failed response or an empty section list also drops the cached collection and hides
          // the section.
          ApiOfflineUtility.clearParticularApiOffline("shopCollectionApi")
          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).visibility =
            View.GONE
        }
      }
    }
  }

  private fun getShopCollectionData() {
    storeShopCollection = ApiOfflineUtility.getApiData("shopCollectionApi")
    // This mirrors getRecentlyData, using the "shopCollectionApi" cache and the shared
    // checkOfflineData flag.
    if (storeShopCollection!= null && storeShopCollection?.length!! > 0){
      sociollaShopByCollectionAdapter?.clear()
      checkOfflineData = true
      try {
        val data: ArrayList<Banner>
                = Gson().fromJson(storeShopCollection,  object : TypeToken<ArrayList<Banner>>(){}
            .type)
        if (data.isNotEmpty()) {
          sociollaShopByCollectionAdapter?.addAll(
              Gson().fromJson(storeShopCollection,  object : TypeToken<List<Banner>>(){}
                  .type))

          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
              .visibility =
              View.VISIBLE
          requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
              .findViewById<RecyclerView>(R.id.recycler_view_root_content).visibility =
              View.VISIBLE
          // The section data is bound only when title_shop has been set. Otherwise the views are
          // made visible without it.
          title_shop?.let { setDataShopCollection(it) }
        }
      }catch (e: Exception){
      }
    } else {
      if (!checkOfflineData) setStatus()
    }
  }

  companion object {
    var latitude: String? = null
    var longitude: String? = null
    var carCount: Int? = null

    private fun bindStoreLocationBanner(
        storePageLL: StorePageBanner,
        data: List<StoreLocation?>?
    ) {
      storePageLL.hideLoader()
      // Only the first entry is checked, and it must have a distance and is_active set to true.
      // Any other case hides the banner.
      if (!data.isNullOrEmpty() && data[0]?.distance != null && data[0]?.is_active == true
      ) {
        val distance = data[0]?.distance ?: return
        // Only show the banner when the nearest active store is close enough
        if (distance.toDouble() <= 15000.0) {
          storePageLL.visibility = View.VISIBLE
          storePageLL.showGpsOnLayout(data[0]?.name, data[0]?.get_id())
        } else {
          storePageLL.visibility = View.GONE
        }
      } else {
        storePageLL.visibility = View.GONE
      }
    }
  }
}
