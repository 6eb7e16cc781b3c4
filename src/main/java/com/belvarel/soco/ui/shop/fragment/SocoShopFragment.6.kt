package com.belvarel.soco.ui.shop.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.TempData
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.GamificationTokenView
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.view.TopBannerViewLayout
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel

class SocoShopFragment : BaseFragment(), FlashSaleInterface,
    VoucherCodeFreeShippingView.ClickListener {
    internal var isValuePackLast = false
    internal var valuePackPage = 0

    internal var isValuePackLoading = false

    private var checkOfflineData = false
    internal var valuePackedAdapter:GenericSocoShopAdapter<Product>? = null

    private var storeValuePack: String? = null
    private var allBannerData: AllBannerData? = null
    private var isBpComplete = false
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel

    companion object {
        /**
         * Companion values are shared by every instance of this fragment for the life of the
         * process.
         */
        var carCount: Int? = null
        var latitude: String? = null
        var longitude: String? = null

    }


    private fun getTopBanner() {

        // A null or empty banner list hides both banner slots.
        if (allBannerData != null && !(allBannerData?.top_banners).isNullOrEmpty()) {
            // Only the first two banners are used. With exactly one banner, banner_image2 keeps
            // its previous visibility.
            if (allBannerData?.top_banners?.size == 2) {
                (requireView().findViewById(R.id.banner_image1) as TopBannerViewLayout).let {
                    checkVisibility(it, 0)
                }
                (requireView().findViewById(R.id.banner_image2) as TopBannerViewLayout).let {
                    checkVisibility(it, 1)
                }

                allBannerData?.top_banners?.get(0)?.let {

                    (requireView().findViewById(R.id.banner_image1) as TopBannerViewLayout).setData(
                        it
                    )
                }

                allBannerData?.top_banners?.get(1)?.let {

                    (requireView().findViewById(R.id.banner_image2) as TopBannerViewLayout).setData(
                        it
                    )
                }
             } else if (allBannerData?.top_banners?.size == 1) {
                (requireView().findViewById(R.id.banner_image1) as TopBannerViewLayout).let {
                    checkVisibility(it, 0)

                }

                allBannerData?.top_banners?.get(0)?.let {

                    (requireView().findViewById(R.id.banner_image1) as TopBannerViewLayout).setData(
                        it
                    )
                }
            } else if ((allBannerData?.top_banners?.size ?: 0) > 2) {
                 (requireView().findViewById(R.id.banner_image1) as TopBannerViewLayout).let {
                    checkVisibility(it, 0)

                }
                (requireView().findViewById(R.id.banner_image2) as TopBannerViewLayout).let {
                    checkVisibility(it, 1)

                }

                allBannerData?.top_banners?.get(0)?.let {

                    (requireView().findViewById(R.id.banner_image1) as TopBannerViewLayout).setData(
                        it
                    )

                }

                allBannerData?.top_banners?.get(1)?.let {

                    (requireView().findViewById(R.id.banner_image2) as TopBannerViewLayout).setData(
                        it
                    )
                }
             }
        } else {
             (requireView().findViewById(R.id.banner_image1) as TopBannerViewLayout).visibility =
                    View.GONE

            (requireView().findViewById(R.id.banner_image2) as TopBannerViewLayout).visibility =
                    View.GONE
        }
    }

    private fun getUserData() {
        if (view == null) return

        viewModelShopBanner.getUserData().observe(viewLifecycleOwner, Observer {

            it?.let {
                TempData.setUser(it)

                BaseApplication.getPrefHelper()
                    .saveToPreference("USER_ME_DATA", Gson().toJson(it))
                BaseApplication.getPrefHelper()
                    .saveToPreference("march_token", it.total_march_campaign_tokens)
                BaseApplication.getPrefHelper()
                    .saveToPreference("oct_token", it.total_october_campaign_tokens)
                BaseApplication.getPrefHelper().saveToPreference("is_new_otp_user", it.is_new_otp_user)
                BaseApplication.getPrefHelper().saveToPreference("is_verified_phone", it.is_verified_phone)
                BaseApplication.getPrefHelper().saveToPreference("is_verified_email", it.is_verified_email)
                BaseApplication.getPrefHelper().saveToPreference("is_subscribed", it.is_mask_subscribed)
                BaseApplication.getPrefHelper().saveToPreference("address", it.addressList?.size)
                BaseApplication.getPrefHelper().saveToPreference("beauty_profile", it.beauty.isNullOrEmpty().not())

                BaseApplication.getPrefHelper().saveToPreference("address", it.addressList?.size)


                // This flag is only ever set to true here and never cleared.
                if(it.milestone?.contains("completed_profile") == true)
                    BaseApplication.getPrefHelper().saveToPreference("profile_profile", true)

                // A null coachmark list gives null here, not false, so the coach mark is not
                // marked as visited.
                if (it.coachmark_visited?.contains("coach_update_notification") == false) {
                    (activity as SocoActivity).setNotificationCoachMarkVisited()
                }

                // The token count is refreshed only when the layout is already visible; otherwise
                // the layout is hidden.
                if ((requireView().findViewById(R.id.gamificationLayout) as GamificationTokenView).visibility == View.VISIBLE)
                    (requireView().findViewById(R.id.gamificationLayout) as GamificationTokenView).getTokenCount()
                else
                    (requireView().findViewById(R.id.gamificationLayout) as GamificationTokenView).visibility =
                            View.GONE



            }
           // This runs for every emission, including a null user, so the voucher call is always
           // made after the user data result.
           isBpComplete = BaseApplication.getPrefHelper().isBeautyProfileCompleted()


            hitVouhcherMeApi()
        })
    }

    private fun getValueData() {
        storeValuePack = ApiOfflineUtility.getApiData("valuePackApi")
        // Null and empty cache strings are both treated as "no cache". The status view is shown
        // only if no cached data was displayed earlier, because checkOfflineData is never reset to
        // false.
        if (storeValuePack !=null && storeValuePack?.length ?: 0>0){
            valuePackedAdapter?.clear()
            checkOfflineData = true
            try {
               // This parse only decides whether the cache holds anything. Malformed JSON throws
               // and lands in the catch, leaving the section unchanged.
               val x = Gson().fromJson<ArrayList<Product>>(
                    storeValuePack,
                    object : TypeToken<ArrayList<Product?>?>() {}.getType()
                )
               // An empty cached array shows nothing and does not fall back to setStatus.
               if (x.isNotEmpty()){
                   valuePackedAdapter?.addAll(
                       Gson().fromJson(
                           storeValuePack,
                           object : TypeToken<List<Product?>?>() {}.getType()
                       )
                   )
                   (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout).visibility =
                       View.VISIBLE
                   (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout)
                       .findViewById<RecyclerView>(R.id.recycler_view_root_content).visibility =
                       View.VISIBLE
                   setDataProductValuePack()
               }
            } catch (e: Exception) {
            }
        }else{
            if (!checkOfflineData)
                setStatus()
     }
    }

    internal fun getValuePackData() {
        // The observer calls requireView, so nothing is registered once the view is gone.
        if (view == null) return
        viewModelShopBanner.getValuePackListData(valuePackPage).observe(viewLifecycleOwner) {
            // The in-flight flag is cleared on every result, empty or not, so a later scroll can
            // request again.
            isValuePackLoading = false
            valuePackedAdapter?.hideLoading()

            (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout?)?.findViewById<ErrorView>(
                R.id.errorView
            )?.hideLoading()

            if (!it?.data.isNullOrEmpty()) {
                hideLoading()
                // The first page replaces whatever the adapter holds, including items restored
                // from the offline cache by getValueData, so cached and live products are never
                // mixed.
                if (valuePackPage == 0) {
                    valuePackedAdapter?.clear()
                }
                valuePackedAdapter?.addAll(it?.data!!)
                valuePackedAdapter?.setPageSourceMethod("Shop Page")

                if (valuePackedAdapter?.dataList != null){
                    // The whole accumulated list is cached, not just this page, so the offline
                    // copy covers every page loaded so far.
                    storeValuePackData(valuePackedAdapter?.dataList!!)
                }

            } else if (valuePackPage == 0) {
               // An empty first page drops the cached copy as well, so stale products are not
               // restored on the next visit.
               ApiOfflineUtility.clearParticularApiOffline("valuePackApi")
                (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout).visibility =
                    View.GONE
            }
            // A page with fewer than 5 items is the last one
            if (it.data.isNullOrEmpty() || (it.data?.size ?: 0) < 5) {
                isValuePackLast = true
                (requireView().findViewById(R.id.rootValuePackedLayout) as RootHeaderRecyclerLayout?)?.findViewById<RecyclerView>(
                    R.id.recycler_view_root_content
                )?.setPadding(0, 0, 0, 0)
            } else {
                // The page only advances after a full page of at least 5 items; once the last page
                // is reached the counter stays put.
                valuePackPage += 1
            }

        }
    }
}
