package com.belvarel.soco.ui.shop.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.TempData
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.MovableFloatingActionButton
import com.belvarel.soco.view.ShopMaskBanner
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel

class SocoShopFragment : BaseFragment(), FlashSaleInterface,
    VoucherCodeFreeShippingView.ClickListener{


    private lateinit var ctx: Context
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel

    /**
     * These values live on the class, so every instance of the fragment shares them for the life
     * of the process.
     */
    companion object {
        var latitude: String? = null
        var longitude: String? = null
        var carCount: Int? = null
    }


    private var isUp: Boolean = false
    private var firstPurchasePojo: FirstPurchasePojo? = null
    private var isBpComplete: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    private fun hideFloatingButtonWhenScrollView() {
        //start with the category and brand icons hidden
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            ?.findViewById<LinearLayout>(R.id.categoryBrandLayout)?.visibility = View.GONE
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.findViewById<ConstraintLayout>(R.id.searchLayout)?.background =
            ContextCompat.getDrawable(
                ctx,
                R.drawable.background_f3f3f4_radius_10dp
            )
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.findViewById<LinearLayout>(R.id.toolbarSocoLayout)
            ?.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                   android.R.color.transparent
                )
            )
        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.showBottomLineToolbar(false)
        setStatusColor(R.color.white)
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollShop)?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    // isUp keeps popIn to one call per cycle. Only the delayed touch-release
                    // callback sets it back to false.
                    if (!isUp) {
                        // Pops in only while the root layout is present, so popIn always gets a
                        // non-null container.
                        if(requireView().findViewById<ConstraintLayout>(R.id.rootlayout)!=null) {
                            requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop)
                                .popIn(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                            isUp = true
                        }
                    }
                    //show category and search icon when scrolling down
                    val isCategoryVisible = requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                        ?.findViewById<LinearLayout>(R.id.categoryBrandLayout)?.visibility
                    // The shown state is applied only on the GONE to VISIBLE change, not on every
                    // scroll step.
                    if (isCategoryVisible == View.GONE) {
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.categoryBrandLayout)?.animate()
                            ?.alpha(1f)
                            ?.setDuration(0)
                            ?.setListener(object : AnimatorListenerAdapter() {
                                // Alpha alone cannot show a GONE view, so visibility is set when
                                // the zero-length animation starts.
                                override fun onAnimationStart(animation: Animator) {
                                    requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                                        ?.findViewById<LinearLayout>(R.id.categoryBrandLayout)?.visibility = View.VISIBLE
                                }
                            })
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<ConstraintLayout>(R.id.searchLayout)?.background =
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.background_f3f3f4_radius_10dp
                            )
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.toolbarSocoLayout)
                            ?.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.white
                                )
                            )
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.showBottomLineToolbar(true)
                        setStatusColor(R.color.white)
                    }
                }

                if (scrollY < oldScrollY) {
                    if (!isUp) {
                        if(requireView().findViewById<ConstraintLayout>(R.id.rootlayout)!=null) {
                            requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop)
                                .popIn(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                            isUp = true
                        }
                    }

                }

                // At the very top the toolbar goes back to the look set when the listener is
                // installed: transparent, with no bottom line and the category icons hidden.
                if ( scrollY== 0) {
                    val isCategoryVisible = requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                        ?.findViewById<LinearLayout>(R.id.categoryBrandLayout)?.visibility
                    if (isCategoryVisible == View.VISIBLE) {
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.categoryBrandLayout)?.animate()
                            ?.alpha(0f)
                            ?.setDuration(0)
                            ?.setListener(object : AnimatorListenerAdapter() {
                                // The view is set to GONE only after the alpha reaches 0, so a
                                // fade added later still runs before the layout space is released.
                                override fun onAnimationEnd(animation: Animator) {
                                    requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                                        ?.findViewById<LinearLayout>(R.id.categoryBrandLayout)?.visibility = View.GONE
                                }
                            })
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<ConstraintLayout>(R.id.searchLayout)?.background =
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.background_f3f3f4_radius_10dp
                            )
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                            ?.findViewById<LinearLayout>(R.id.toolbarSocoLayout)
                            ?.setBackgroundColor(
                                ContextCompat.getColor(
                                    ctx,
                                    android.R.color.transparent
                                )
                            )
                        setStatusColor(R.color.white)
                        requireView().findViewById<ToolbarSoco>(R.id.toolbar)?.showBottomLineToolbar(false)
                    }
                }
                hitApiWhenScrollToBottom(view, scrollY)
            })


        // pop out after 3 sec
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollShop)?.setOnTouchListener { v, event ->
            when (event.action) {
                // Each finger release or cancel posts its own 3000 ms callback, so several can be
                // pending at once. Only those that find isUp still true pop the button out.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable {
                        if (isUp) {
                            if(view?.findViewById<ConstraintLayout>(R.id.rootlayout)!=null) {
                                isUp = false
                                requireView().findViewById<MovableFloatingActionButton>(R.id.movable_view_shop)
                                    .popOut(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                            }
                        }
                    }, 3000)
                }
            }
            return@setOnTouchListener false
        }
    }



    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorViewShop)?.hideLoading()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing == true) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutShop)?.isRefreshing = false
        }

    }



    /**
     * Loads more once the bottom of the scroll view's last child is within 2000 px of the visible
     * bottom edge. For example, if the child's bottom is 5000, the view's height is 1800 and
     * scrollY is 1500, then diff is 5000 - 3300 = 1700, so callApiAtBottom runs. This check runs
     * on every scroll event, including repeated ones near the end.
     */
    private fun hitApiWhenScrollToBottom(v: NestedScrollView, scrollY: Int) {
        val view = v.getChildAt(v.childCount - 1) as View
        val diff = view.bottom - (v.height + scrollY)
        if (diff < 2000) {
            callApiAtBottom()
        }
    }

    private fun hitVoucherUserMeApi() {
        // viewLifecycleOwner throws when there is no view, so the request is made only while the
        // fragment is added and has a view.
        if (isAdded && view != null) {
            viewModelShopBanner.getFirstUser()
                .observe(viewLifecycleOwner) { resource->
                    if(resource != null && resource.status == ResponseStatus.SUCCESS && !resource.data?.get_id().isNullOrEmpty()){
                        requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.VISIBLE
                        firstPurchasePojo = resource.data
                        // The voucher is also stored in TempData, outside this fragment, for later
                        // reads.
                        TempData.firstPurchasePojo = firstPurchasePojo
                        firstPurchasePojo?.let { requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.setData(it) }
                        if (!isBpComplete)
                            startToggleMsg()

                    } else {
                        // With no voucher, the banner shows the BP data until BP is complete, and
                        // is hidden after that.
                        if (!isBpComplete) {
                            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.VISIBLE
                            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.showBPData(true)
                        } else
                            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.GONE
                    }
                }
        }
    }

    private fun initBanners() {
        loadBannerData()
        getBannerList()
        getHomeExclusive()
        getAnnouncementList()
        getDailyDealsListData()
        getBrandLaunchListData()
        getFlashSaleBannerData()
        getMiddleBannerImage()
        getFloatingIconBanner()
        getFloatingHorizontalIconBanner()
        getVoucherTopBanner()
        getFlexibleBannerListData()
        getTopBanner()
        // The mask banner is never requested for VN. There its view is hidden instead.
        if (!BaseApplication.prefHelper.isCountryVN) {
            getMasKBannerData()
        } else {
            requireView().findViewById<ShopMaskBanner>(R.id.rootMaskCustomLayout).visibility = View.GONE
        }
        // The popup banner loads only when the isCoachMark preference is set.
        if(BaseApplication.prefHelper.isCoachMark){
            loadPopupBannerData()
        }
    }

    private fun hitVouhcherMeApi(){
        //handle free shipping banner
        if (BaseApplication.prefHelper.isLoggedIn) {
            // Any running message toggle is stopped before a new request, because a successful
            // response may start it again.
            closeToggleMsg()
            hitVoucherUserMeApi()
        } else {
            // Logged-out users never see the free-shipping banner.
            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)?.visibility = View.GONE
        }
    }
}
