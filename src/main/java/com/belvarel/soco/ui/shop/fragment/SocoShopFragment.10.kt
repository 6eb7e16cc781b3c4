package com.belvarel.soco.ui.shop.fragment

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.belvarel.soco.R
import com.belvarel.soco.activity.BestSellerActivity
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.bestseller.BestSellerMainActivity
import com.belvarel.soco.ui.newarrival.viewmodel.NewArrivalViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.storepage.view.StorePageBanner
import com.belvarel.soco.view.BrandLaunchCustomLayout
import com.belvarel.soco.view.RevampTitleContent
import com.belvarel.soco.view.RootShopCustomLayout
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SocoShopFragment : BaseFragment(), FlashSaleInterface,
    VoucherCodeFreeShippingView.ClickListener {
    /**
     * Uses the coordinates stored by the last location callback.
     */
    fun getStoreLocationForBanner() {
        // Missing coordinates are sent as empty strings rather than skipping the request.
        viewModel.getStoreLocation(longitude ?: "", latitude ?: "")
    }

    companion object {
        const val FREE_SHIPPING_TYPE_STRING = "Free_shipping"
        const val CASH_BACK_TYPE_STRING = "CashBack"
        const val VOUCHER_TYPE_STRING = "Voucher"

        const val ALL_VOUCHERS_TYPE_STRING = "All Vouchers"

        /**
         * Companion values are shared by every instance of this fragment and persist after it is
         * destroyed.
         */
        var carCount: Int? = null
        var latitude: String? = null
        var longitude: String? = null

    }


    private fun getNewArrivalCampaignData() {
        viewNewArrivalModel?.getNewArrivalActive(NEW_ARRIVAL)
            ?.observe(viewLifecycleOwner, Observer {
                // Falls back to NewArrivalActivity when the campaign is missing, not active for
                // android, or has no sections.
                if (it != null && it.data is CampaignData && it.data?.is_active?.android == true) {
                    val campaignData = it.data as CampaignData
                    val sections = campaignData.sections
                    if (sections != null && sections.isNotEmpty()) {
                        val intent = Intent(
                            ctx,
                            NewArrivalMainActivity::class.java
                        )
                        ctx.startActivity(intent)
                    } else {
                        val intent = Intent(
                            ctx,
                            NewArrivalActivity::class.java
                        )
                        ctx.startActivity(intent)
                    }
                } else {
                    val intent = Intent(
                        ctx,
                        NewArrivalActivity::class.java
                    )
                    ctx.startActivity(intent)
                }
            })
    }

    private fun getNewArrivalData() {
        startActivity(Intent(ctx, NewArrivalActivity::class.java))
    }

    private fun setMarginBottom12(linearLayout: LinearLayout) {
        val margin12inPixel = 12.toPx(ctx)
        // The cast requires the layout's parent to supply MarginLayoutParams; any other type
        // throws ClassCastException.
        val params =
            linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin12inPixel
        // Reassigning the params makes the view apply the new bottom margin.
        linearLayout.layoutParams = params
    }

    override fun onRefresh() {
    }

    // Shows the current message of the voucher view, flips to the other one and schedules the next toggle
    private val runnable = Runnable {
        requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)
            ?.showBPData(isShowingBp)
        // Flipped after showing, so the next run shows the other message.
        isShowingBp = !isShowingBp
        // Setting isCloseView ends the loop after the current message.
        if (!isCloseView)
            startToggleMsg()
    }

    private fun startToggleMsg() {
        // Every toggle reschedules itself through this method, so the loop keeps running only
        // while the fragment is visible and a TIN token is stored.
        if (!isVisible || !BaseApplication.prefHelper.isNotEmptyTinToken()) return
        lifecycleScope.launch {
            // Each message stays on screen for 5000 ms before the runnable shows the next one.
            delay(5000)
            runnable.run()
        }
    }

    private fun bannerWork(shopPromotion: ShopPromotion?) {
        if (shopPromotion != null) {
            // The deep link is prepared before the coach mark is shown and is only opened when its
            // listener fires.
            val deepLinkClass : DeepLinkClass = DeepLinkClass()
                deepLinkClass.setDeepLink(shopPromotion.getRedirect_url(),ctx)
            LottieCoachMarkFragment(ctx,
                shopPromotion.getImages().toMobileImageUrl(),
                shopPromotion.getAspect_ratio(),LottieCoachMarkFragmentListener {

                deepLinkClass?.openDeepLink()

            } ).show(
                requireActivity().supportFragmentManager, "COACH_MARK_FRAGMENT"
            )
        } else {
            // Without a popup banner the coach mark flag is cleared, so loadPopupBannerData skips
            // bannerWork after this.
            BaseApplication.prefHelper.setIsCoachMark(false)
        }
    }

    private fun setDataDailyDeals(dailyTitlePojo: List<ExclusiveDailyPojo>?) {
        // The list must not be null; `!!` throws on null.
        if (dailyTitlePojo!!.isNotEmpty()) {
            val linearRoot: LinearLayout = requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById(R.id.linear_root_product)
            setMarginBottom12(linearRoot)


            // The first entry alone decides between the image header and the text title.
            if (dailyTitlePojo[0].images?.isNotEmpty() == true) {
                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.title_content
                ).viewHolder.img_daily_deals_title_cardView.visibility =
                    View.VISIBLE


                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.title_content
                ).viewHolder.img_daily_deals_title.visibility =
                    View.VISIBLE

                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.title_content
                ).viewHolder.txt_title.visibility = View.GONE

                // Keeps only images of type "image_mobile"; the run block returns the filtered
                // list unchanged.
                val imageUrl = dailyTitlePojo[0].images
                    ?.filter {
                        return@filter it.type == "image_mobile"
                    }?.run {
                        this
                    }

                // The image views are already visible at this point; without an image_mobile entry
                // no URL is loaded into them.
                if (imageUrl?.isNotEmpty() == true) {
                    ImageUtils.setImageByUrlAndCache(
                        ctx,
                        requireView().findViewById<RootShopCustomLayout>(
                            R.id.rootShopCustomLayoutDailyDeals
                        ).findViewById<RevampTitleContent>(
                            R.id.title_content
                        ).viewHolder.img_daily_deals_title,
                        imageUrl[0].url
                    )
                }

            } else {
                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.title_content
                ).viewHolder.img_daily_deals_title_cardView.visibility =
                    View.GONE


                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.title_content
                ).viewHolder.img_daily_deals_title.visibility = View.GONE

                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.title_content
                ).viewHolder.txt_title.visibility = View.VISIBLE

                requireView().findViewById<RootShopCustomLayout>(
                    R.id.rootShopCustomLayoutDailyDeals
                ).findViewById<RevampTitleContent>(
                    R.id.title_content
                ).viewHolder.txt_title.text = ctx.getString(R.string.daily_deals)
            }

        } else {
            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.title_content
            ).viewHolder.img_daily_deals_title_cardView.visibility =
                View.GONE


            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.title_content
            ).viewHolder.img_daily_deals_title.visibility = View.GONE

            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.title_content
            ).viewHolder.txt_title.visibility = View.VISIBLE

            requireView().findViewById<RootShopCustomLayout>(
                R.id.rootShopCustomLayoutDailyDeals
            ).findViewById<RevampTitleContent>(
                R.id.title_content
            ).viewHolder.txt_title.text = ctx.getString(R.string.daily_deals)
        }

        // The see-all link is hidden in every branch.
        requireView().findViewById<RootShopCustomLayout>(
            R.id.rootShopCustomLayoutDailyDeals
        ).findViewById<RevampTitleContent>(
            R.id.title_content
        ).viewHolder.txt_see_all.visibility = View.GONE
    }

    private var allBannerData: AllBannerData? = null
    private fun loadBannerData() {
        allBannerData = BaseApplication.prefHelper.bannerData
    }

    private fun loadPopupBannerData() {
        if (BaseApplication.prefHelper.isCoachMark)
            bannerWork(
                if ((allBannerData?.popup_banner?.isNotEmpty()) == true) {
                    // Only the first popup banner is ever shown.
                    allBannerData?.popup_banner?.get(0)
                } else {
                    null
                }
            )
    }

    private var brandLaunchPojos = ArrayList<ShopPromotion>()
    /**
     * Selects which message the voucher view shows on the next toggle; the first toggle passes
     * false.
     */
    private var isShowingBp = false //toggle

    private fun setDataBrandLaunch(shopPromotion: ArrayList<ShopPromotion>) {
        // Only the first promotion is passed to the brand launch layout; an empty list leaves it
        // unchanged.
        if (shopPromotion.isNotEmpty()) {
            (requireView().findViewById<BrandLaunchCustomLayout>(
                R.id.rootShopCustomLayoutBrandLaunch
            ))?.setData(shopPromotion[0])
        }
    }

    private var flashSaleAdapter: GenericSocoShopAdapter<Product>? = null
    private lateinit var ctx: Context

    private val BESTSELLER = "bestseller"
    private val NEW_ARRIVAL = "newarrival"
    private lateinit var viewModel: SocoShopViewModel
    private var viewNewArrivalModel: NewArrivalViewModel? = null

    private var flashId: String? = null


    private fun openNewArrival() {
        // Only ID looks up the new arrival campaign; other countries open NewArrivalActivity
        // directly.
        if (BaseApplication.prefHelper.isCountryID()) {
            getNewArrivalCampaignData()
        } else {
            getNewArrivalData()
        }
    }

    @Deprecated("not in use")
    private fun redirectStore() {
        val uri = Uri.parse("market://details?id=com.belvarel.soco")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(goToMarket)
    }

    private var airLocation: AirLocation? = null

    private fun initializeAirLocation() {
        airLocation = AirLocation(requireActivity(), object : AirLocation.Callback {
            override fun onSuccess(locations: ArrayList<Location>) {
                // Only the first reported location is used; an empty result clears the shared
                // coordinates.
                if (locations.size > 0) {
                    latitude = locations[0].latitude.toString()
                    longitude = locations[0].longitude.toString()
                    // VN skips the store location request, so the store banner is not loaded
                    // there.
                    if (!BaseApplication.prefHelper.isCountryVN())
                        getStoreLocationForBanner()
                } else {
                    latitude = null
                    longitude = null
                }
            }

            // On failure the store page banner is hidden, while the coordinates keep whatever the
            // last success stored.
            override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {
                (requireView().findViewById(R.id.store_page_ll) as StorePageBanner?)?.visibility =
                    View.GONE
            }
        })
    }

    /**
     * Each read of this property clears the flash sale list and then calls onRefresh, which has an
     * empty body in this class.
     */
    override val flashSaleTimerFinish: Unit
        get() {
            resetAdapter()
            refreshAppData()
        }

    private fun refreshAppData() {
        onRefresh()
    }

    private fun resetAdapter() = flashSaleAdapter?.clear()

    private var isCloseView = false
    private fun openBestSeller() {
        // Only ID checks the best seller campaign; the rule matches openNewArrival: active on
        // android with sections opens BestSellerMainActivity, otherwise BestSellerActivity.
        if (BaseApplication.prefHelper.isCountryID()) {
            viewNewArrivalModel?.checkBestSellerActive(BESTSELLER)?.observe(viewLifecycleOwner, Observer {
                if (it?.data is CampaignData && it.data?.is_active?.android == true) {
                   val campaignData = it.data as CampaignData
                   val sections = campaignData.sections
                    if (sections != null && sections.isNotEmpty()) {
                        val intent = Intent(
                            ctx,
                            BestSellerMainActivity::class.java
                        )
                        ctx.startActivity(intent)
                    } else {
                        val intent = Intent(
                            ctx,
                            BestSellerActivity::class.java
                        )
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(
                        ctx,
                        BestSellerActivity::class.java
                    )
                    startActivity(intent)
                }
            })
        } else {
            startActivity(Intent(ctx, BestSellerActivity::class.java))
        }
    }
}
