package com.belvarel.soco.ui.shop.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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
import com.belvarel.soco.model.brands.Image
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.view.FloatingIconHorizontal
import com.belvarel.soco.view.MovableFloatingActionButton
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.view.RootSaleCustomLayout
import com.belvarel.soco.view.RootShopCustomLayout
import com.belvarel.soco.view.ShopMaskBanner
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel

class SocoShopFragment : BaseFragment(),
    FlashSaleInterface, VoucherCodeFreeShippingView.ClickListener {

    private var flexibleBannerAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var sociollaExclusiveAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var flashSaleAdapter: GenericSocoShopAdapter<Product>? = null
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel
    private var maskBannerPojo = arrayListOf<ShopPromotion>()
    private var storeFlashSale: String? = null
    private var flashId: String? = null
    private var allBannerData: AllBannerData? = null
    private var checkOfflineData = false

    /**
     * These live on the class, not the instance. They are shared by every SocoShopFragment and
     * outlast view recreation.
     */
    companion object {
        var latitude: String? = null
        var longitude: String? = null
        var carCount: Int? = null
    }

    private fun getHomeFlashSale2(event: FlashSaleEvent) {
        val map = HashMap<String, String>()
        map["skip"] = "0"
        map["limit"] = "15"
        // Same query as getHomeFlashSale, narrowed by product_price_rule to the event's id. The id
        // is spliced into the JSON string as is.
        map["filter"] = "{\"is_flashsale\":true,\"get_product_detail\":true, \"is_featured\":true,\"product_price_rule\":\"" + event.get_id() + "\"}"
        viewModelShopBanner.getFlashSaleList(map).observe(viewLifecycleOwner, Observer {
            if (!it.data.isNullOrEmpty()) {
                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)!!
                    .findViewById<RecyclerView>(R.id.recycler_flash_sale_content).visibility =
                    View.VISIBLE
                flashId = event.get_id()
                // The response is filtered again on the client to entries whose id equals the
                // event id. The result may be empty and is still handed on.
                val list = it.data!!.filter {
                    it.get_id() == event.get_id()
                }
                handleFlashSaleResponseAll(ArrayList(list), event)
            }
            // The pre-loader is hidden whether or not data arrived.
            requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
                .findViewById<ProgressBar>(R.id.pre_loader).visibility = View.GONE
            hideLoading()
        })

    }

    private fun getHomeFlashSale() {
        // requireView() and viewLifecycleOwner throw once the fragment is detached or its view is
        // destroyed, so the request is skipped in that state.
        if (!isAdded || view == null) {
            return
        }

        val map = HashMap<String, String>()
        map["skip"] = "0"
        map["limit"] = "15"
        map["filter"] = "{\"is_flashsale\":true,\"get_product_detail\":true, \"is_featured\":true}"

        viewModelShopBanner.getFlashSaleList(map).observe(viewLifecycleOwner, Observer {

            flashSaleAdapter?.hideLoading()
            if (!it.data.isNullOrEmpty()) {
                // The cached flash sale entry is cleared on both branches, so an empty response
                // also leaves no earlier offline copy behind.
                ApiOfflineUtility.clearParticularApiOffline("flashsaleApi")
                // cache part of the list for offline use
                val savePojo = it.data!!.subList(0, it.data!!.size % 10)
                val json = Gson().toJson(savePojo)
                ApiOfflineUtility.saveApiData("flashsaleApi", json)
                handleFlashSaleResponse(it.data!!)
            } else {
                ApiOfflineUtility.clearParticularApiOffline("flashsaleApi")

                requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout).visibility =
                    View.GONE
            }
            hideLoading()
            checkScreenSize()
        })

    }

    private fun getMasKBannerData() {

        // Like the other banner loaders, this does nothing when allBannerData is null. The
        // previous mask banner state is kept then.
        allBannerData?.let {
            it.home_mask_subscription?.let { data ->
                if (!data.isNullOrEmpty()) {
                    maskBannerPojo.clear()
                    hideLoading()
                    maskBannerPojo.addAll(data)
                    requireView().findViewById<ShopMaskBanner>(R.id.rootMaskCustomLayout).visibility =
                        View.VISIBLE


                    setDataMask(maskBannerPojo)
                }
            }
        }
    }

    private fun getFlashSaleBannerData() {
        allBannerData?.let {

            // A non-empty theme returns early so the default background and text settings below
            // are not applied over it.
            if (!it.regular_flashsale_theme.isNullOrEmpty()) {
                it.regular_flashsale_theme?.let { theme -> setFlashSaleBackground(theme) }
                return
            }
        }

        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            .findViewById<ImageView>(R.id.bg)
            .setImageResource(R.drawable.flash_sale_default_background)

        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            .setFlashSaleImageView(false)
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            .setFlashSaleTextView(true)
        Log.e("Andorid:", "check 6")

    }

    private fun getFlexibleBannerListData() {
        allBannerData?.let {
            if (!it.flexible_banner.isNullOrEmpty()) {
                // The adapter's contents are replaced, not appended to.
                flexibleBannerAdapter?.clearAddAll(it.flexible_banner!!)
                setTitleFlexiBleBanner()
                requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).visibility =
                    View.VISIBLE

                (requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)?.findViewById<RecyclerView>(
                    R.id.recycler_view_root_content
                ))?.visibility = View.VISIBLE

                hideLoading()
                return
            }
        }
        // Reached only when there is no banner data or the list is empty.
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).visibility =
            View.GONE


    }

    private fun getFloatingHorizontalIconBanner() {
        // With the preference off, visibility is left untouched rather than hidden.
        if (BaseApplication.prefHelper.isfloatingIconState) {
            allBannerData?.let {
                if (!it.horizontal_icon_apps.isNullOrEmpty()) {
                    requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal)?.visibility =
                        View.VISIBLE
                    // Only the first entry of horizontal_icon_apps is shown.
                    requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal).setData(it.horizontal_icon_apps!![0])
                } else {
                    requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal)?.visibility =
                        View.GONE
                }
            } ?: kotlin.run {
                requireView().findViewById<FloatingIconHorizontal>(R.id.floating_horizontal)?.visibility =
                    View.GONE
            }
        }
    }

    private fun getFloatingIconBanner() {

        allBannerData?.let {
            if (!it.floating_icon_apps.isNullOrEmpty()) {
                requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop)?.visibility =
                    View.VISIBLE

                // Only the first entry of floating_icon_apps is shown.
                requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop)
                    .setData(it.floating_icon_apps!![0], requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop))
            } else {

                requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop)?.visibility =
                    View.GONE
            }
        } ?: kotlin.run {
            requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop)?.visibility =
                View.GONE
        }

    }

    @SuppressLint("RestrictedApi")
    private fun getMiddleBannerImage() {
        allBannerData?.let {
            it.top_middle_banner?.let { data ->
                if (!data.isNullOrEmpty() && data[0].images!!.isNotEmpty()) {
                    var image: Image? = null
                    data[0].images?.let { listImage ->
                        image = listImage.firstOrNull { imageData ->
                            imageData.type == "image_mobile"
                        }
                        image?.let { imageData ->
                            if (!imageData.url.isNullOrEmpty())
                                requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                                    .bindToolbarBpom(image!!.url)
                        }
                    }

                }
            }
        }

    }

    private fun getHomeExclusive() {
        allBannerData?.let {
            if (!it.sociolla_exclusive.isNullOrEmpty()) {
                sociollaExclusiveAdapter?.clear()
                hideLoading()
                it.sociolla_exclusive?.let { it1 ->
                    sociollaExclusiveAdapter?.addAll(
                        it1
                    )
                }
                // Whatever the adapter holds after the add is stored, not the raw banner list.
                sociollaExclusiveAdapter?.dataList?.let { dataListExclusive ->
                    storeSociollaExclusive(
                        dataListExclusive
                    )
                }
                return
            }
        }
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).visibility =
            View.GONE
    }

    private fun getFlashSaleData() {
        try {
            storeFlashSale = ApiOfflineUtility.getApiData("flashsaleApi")
            if (!storeFlashSale.isNullOrEmpty()) {
                flashSaleAdapter?.clear()

                // Once cached data has been found, later calls with an empty cache skip
                // setStatus().
                checkOfflineData = true
                // A TypeToken keeps the ArrayList element type, which erasure would otherwise
                // lose, so Gson builds FlashSalePojo items.
                val listType = object : TypeToken<ArrayList<FlashSalePojo>>() {}.type
                val list = Gson().fromJson<ArrayList<FlashSalePojo>>(storeFlashSale, listType)


                if (list.isNotEmpty()) {
                    handleFlashSaleResponse(list)
                }

            } else {
                if (!checkOfflineData) {
                    setStatus()
                }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after both a successful read and a caught failure.
        hideLoading()
    }

}
