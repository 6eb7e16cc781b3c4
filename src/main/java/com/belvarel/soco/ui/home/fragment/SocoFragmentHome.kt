/*
 * Builds a scrolling home screen of content sections and keeps each one in step with the view
 * model's LiveData. The sections are a banner, trending videos and articles, people to follow,
 * most reviewed products, a glossary, hot-category tabs, recently reviewed and recently bought
 * products, plus profile-based sections shown only to logged-in users. onViewCreated starts the
 * API calls when online, creates adapters and layout managers, then attaches observers. Each
 * observer fills its adapter, switches its section and divider between VISIBLE and GONE, and
 * either caches the JSON through ApiOfflineUtility or clears that cache key when the result is
 * empty. Most observers attach only when their LiveData has none, so a refresh re-runs the API
 * calls without adding observers. EventBus handlers, registered from onAttach to onDestroy, push
 * login, follow, wish-list, coach-mark and verification changes into the sections.
 */
package com.belvarel.soco.ui.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.UserInterst
import com.belvarel.soco.model.UserInterstSubtag
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.eventbus.CoachMarkEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.smsverification.UnverifiedUserView
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.home.adapter.GenericHomeAdapter
import com.belvarel.soco.ui.home.viewmodel.SocoHomeViewModel
import com.belvarel.soco.ui.recentlyreviewed.activity.RecentlyReviewDetail
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BannerHomeView
import com.belvarel.soco.view.BannerTriSection
import com.belvarel.soco.view.BeautyTagsHomeView
import com.belvarel.soco.view.DynamicTabViewNew
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.HeaderView
import com.belvarel.soco.view.MovableFloatingActionButton
import com.belvarel.soco.view.NoRecentlyBought
import com.belvarel.soco.view.RecommendationStateBanner
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.VideoThumbnailView
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SocoFragmentHome : BaseFragment() {
    /**
     * Created in onCreateView through ViewModelProvider(this), so it is scoped to this fragment
     * and outlives view recreation; every API call and observer below goes through it, and being
     * lateinit it must not be read before onCreateView.
     */
    private lateinit var viewModel: SocoHomeViewModel
    /**
     * Captured in onAttach and used for network checks, offline caching, string lookups and
     * intents, including from EventBus handlers that may run while no view exists.
     */
    private lateinit var ctx: Context
    /**
     * Section adapters are created by initRecyclerViews and initRecyclerViewsForLoggedInUser.
     * Observers reach them with ?., so data that arrives while an adapter is still null is
     * dropped. The profile-based adapters stay null for guests.
     */
    private var trendingAdapter: GenericHomeAdapter? = null
    private var trendingArticlesAdapter: GenericHomeAdapter? = null
    private var recommendedVideosAdapter: GenericHomeAdapter? = null
    private var recommendedArticlesAdapter: GenericHomeAdapter? = null
    private var peopleToFollowAdapter: GenericHomeAdapter? = null
    private var mostReviewedProductsAdapter: GenericHomeAdapter? = null
    private var recentlyReviewedAdapter: GenericHomeAdapter? = null
    private var productYouLoveAdapter: GenericHomeAdapter? = null
    private var glossaryOfTheDayAdapter: GenericHomeAdapter? = null
    /**
     * Backed by recentlyBoughtList, which is handed to its constructor; observers update it
     * through clearAddAll and clear rather than through the list.
     */
    private var recentlyBoughtAdapter: GenericSocoShopAdapter<Product>? = null
    /**
     * Receives the flat list of subtag names that the tags observer collects from the beauty
     * profile.
     */
    private var skinTypeViewAdapter: GenericHomeAdapter? = null
    private var recentlyBoughtList = ArrayList<Product>()

    /**
     * True while the floating button has been popped in by a scroll. The scroll listener sets it
     * so the pop-in runs once per gesture, and the delayed runnable posted after the finger lifts
     * clears it when it pops the button out again.
     */
    private var isUpHome: Boolean = false
    /**
     * Holds the last voucher payload with a non-empty _id, set just before it is handed to the
     * voucher view.
     */
    private var firstPurchasePojo: FirstPurchasePojo? = null
    /**
     * Returns false only for ResponseStatus.ERROR, after putting the message, or the general
     * fallback, on the error view; any other status returns true. Only the banner observer uses
     * it, and on ERROR that observer leaves the banner as it was.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        return if (status == ResponseStatus.ERROR) {
            showError(message)
            false
        } else {
            true
        }
    }

    /**
     * Attaches the product-you-love observer at most once; both
     * setObserverForVideoArticleProductYouWillLove and setObserversForWishList call this for
     * logged-in users, and the hasObservers guard keeps the second call from adding another. Only
     * SUCCESS with non-empty data fills the section, shows the recommended header, caches under
     * PRODUCT_YOU_LOVE and ends loading. Null, error or empty results hide the section and clear
     * that cache key.
     */
    private fun getProductYouLoveData() {
        if (!viewModel.getProductYouLoveData().hasObservers()) viewModel.getProductYouLoveData().observe(viewLifecycleOwner) {
            // The status check runs only after the data is known to be non-empty, because && stops
            // at the first false operand.
            if (!it?.data.isNullOrEmpty() && it.status == ResponseStatus.SUCCESS) {
                productYouLoveAdapter?.addAll(it.data)
                requireView().findViewById<RootTitleRecycler>(R.id.productYouLoveView).visibility =
                    View.VISIBLE
                requireView().findViewById<HeaderView>(R.id.recommendedHeader).visibility =
                    View.VISIBLE
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "PRODUCT_YOU_LOVE",
                    Gson().toJson(it.data),
                    ctx
                )
                hideLoading()
            } else {
                ApiOfflineUtility.clearParticularApiOffline("PRODUCT_YOU_LOVE")
                requireView().findViewById<RootTitleRecycler>(R.id.productYouLoveView).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Saves the flag under "update_beauty_profile" and then switches four profile sections as a
     * group. When true, the beauty tags, product-you-love, recommended videos and recommended
     * articles become VISIBLE and the state banner GONE. When false, those four become GONE and
     * the banner is given the PROFILE_NOT_COMPLETED type.
     */
    private fun handleProfileNotComplete(profileVisibleState: Boolean) {
        BaseApplication.prefHelper.saveToPreference(
            "update_beauty_profile",
            profileVisibleState
        )
        if (profileVisibleState) {
            requireView().findViewById<BeautyTagsHomeView>(R.id.beautyTagsView).visibility =
                View.VISIBLE
            requireView().findViewById<RootTitleRecycler>(R.id.productYouLoveView).visibility =
                View.VISIBLE
            requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos).visibility =
                View.VISIBLE
            requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles).visibility =
                View.VISIBLE
            requireView().findViewById<RecommendationStateBanner>(R.id.recommendationStateBanner).visibility =
                View.GONE
        } else {
            requireView().findViewById<BeautyTagsHomeView>(R.id.beautyTagsView).visibility =
                View.GONE
            requireView().findViewById<RootTitleRecycler>(R.id.productYouLoveView).visibility =
                View.GONE
            requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos).visibility =
                View.GONE
            requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles).visibility =
                View.GONE
            requireView().findViewById<RecommendationStateBanner>(R.id.recommendationStateBanner).setType(
                RecommendationStateBanner.PROFILE_NOT_COMPLETED
            )

        }
    }

    /**
     * The scroll listener pops the floating button in on the first vertical movement in either
     * direction and sets isUpHome so later movement does nothing more. When the finger lifts or
     * the gesture is cancelled, the touch listener posts a 3000 ms check that pops the button out
     * again if it is still in. Example: a drag from scrollY 0 to 120 pops it in once, the finger
     * lifts, three seconds later it pops out, and the next scroll pops it in again.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun hideFloatingButtonWhenScrollView() {
        requireView().findViewById<NestedScrollView>(R.id.scrollViewHome)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > oldScrollY) {
                    // popIn is given the root ConstraintLayout, so the lookup is checked first and
                    // nothing is done if the layout lacks that id.
                    if (isUpHome == false && requireView().findViewById<ConstraintLayout>(R.id.rootlayout) != null) {
                        requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewHome)
                            .popIn(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                        isUpHome = true;
                    }
                }
                if (scrollY < oldScrollY) {
                    if (isUpHome == false && requireView().findViewById<ConstraintLayout>(R.id.rootlayout) != null) {
                        requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewHome)
                            .popIn(requireView().findViewById<ConstraintLayout>(R.id.rootlayout))
                        isUpHome = true;
                    }

                }
            })
        requireView().findViewById<NestedScrollView>(R.id.scrollViewHome)
            .setOnTouchListener { view, motionEvent ->
                val action = motionEvent.action
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.e("SCROLL", "ACTION_DOWN");
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        Log.e("SCROLL", "SCROLL_STOP");

                        // Nothing cancels earlier posts, so each lift queues its own check.
                        // Whichever check runs first while isUpHome is true does the pop-out, and
                        // later ones find the flag cleared.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable {
                            if (isUpHome == true && view != null && requireView().findViewById<ConstraintLayout>(
                                    R.id.rootlayout
                                ) != null
                            ) {
                                isUpHome = false
                                requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewHome)
                                    .popOut(
                                        requireView().findViewById<ConstraintLayout>(
                                            R.id.rootlayout
                                        )
                                    )
                            }

                        }, 3000)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.e("SCROLL", "ACTION_SCROLL");
                    }
                    MotionEvent.ACTION_SCROLL -> Log.e("SCROLL", "ACTION_SCROLL");
                }

                // Returning false leaves the event unconsumed, so the NestedScrollView still gets
                // it and keeps scrolling.
                false
            }
    }

    /**
     * Ends the loading state by hiding the error view's loader, showing the main layout and
     * stopping the swipe spinner if it is running. Several observers call this, so the first
     * section to arrive reveals the screen while the rest fill in behind it.
     */
    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.error_view_home).hideLoading()
        requireView().findViewById<LinearLayout>(R.id.mainLayout).visibility = View.VISIBLE
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing) requireView().findViewById<SwipeRefreshLayout>(
            R.id.swipeLayout
        ).isRefreshing = false
    }

    /**
     * Observes the first-purchase voucher without a hasObservers guard, and both of its callers
     * run through hitVouhcherMeApi. The voucher card and its inner constraint layout are shown
     * only for SUCCESS with a non-empty _id. A null result, any other status, or a blank id hides
     * the card. The !! holds because a non-empty _id means the data was non-null.
     */
    private fun hitVoucherUserMeApi() {
        viewModel.getFirstUser().observe(viewLifecycleOwner, Observer {
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                if (!it.data?._id.isNullOrEmpty()) {
                    requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView).visibility =
                        View.VISIBLE
                    requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView).viewHolder.voucherViewConstraintLL.visibility =
                        View.VISIBLE
                    firstPurchasePojo = it.data
                    requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView)
                        .setData(
                            firstPurchasePojo!!
                        )
                } else {
                    requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView).visibility =
                        View.GONE
                }
            } else {
                requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView).visibility =
                    View.GONE
            }
        })
    }

    /**
     * Guests never reach the voucher API and only get the card hidden. Runs from onViewCreated and
     * again on every onResume.
     */
    private fun hitVouhcherMeApi() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            hitVoucherUserMeApi()
        } else {
            requireView().findViewById<VoucherCodeFreeShippingView>(R.id.voucherCodeFreeShippingView).visibility =
                View.GONE
        }
    }

    /**
     * Must run before setObservers, because the observers reach the adapters with ?. and would
     * otherwise drop the first data. Logged-in adapters are built first, then the shared sections.
     * Trending uses its RecyclerView directly; every other section uses the inner recylerView of
     * its RootTitleRecycler. Called only from onViewCreated, so each view gets its decorations
     * once.
     */
    private fun initRecyclerViews() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            initRecyclerViewsForLoggedInUser()
        }
        trendingAdapter = GenericHomeAdapter(GenericHomeAdapter.TRENDING)
        requireView().findViewById<RecyclerView>(R.id.trendingRecyclerView).adapter =
            trendingAdapter
        requireView().findViewById<RecyclerView>(R.id.trendingRecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // RecyclerViewMargin is given the 16dp dimension already converted to pixels by
        // getDimensionPixelSize.
        requireView().findViewById<RecyclerView>(R.id.trendingRecyclerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))
        trendingArticlesAdapter = GenericHomeAdapter(GenericHomeAdapter.TRENDING_ARTICLES)
        requireView().findViewById<RootTitleRecycler>(R.id.trendingArticlesView)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            trendingArticlesAdapter
        // A horizontal grid with span count 2 lays articles in columns of two rows that scroll
        // sideways; six articles make three columns, and five leave the last column with one item.
        requireView().findViewById<RootTitleRecycler>(R.id.trendingArticlesView)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            GridLayoutManager(
                context,
                2,
                GridLayoutManager.HORIZONTAL,
                false
            )
        requireView().findViewById<RootTitleRecycler>(R.id.trendingArticlesView)
            .findViewById<RecyclerView>(R.id.recylerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))

        peopleToFollowAdapter = GenericHomeAdapter(GenericHomeAdapter.USER_FOLLOW)
        requireView().findViewById<RootTitleRecycler>(R.id.peopleToFollowView)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            peopleToFollowAdapter

        requireView().findViewById<RootTitleRecycler>(R.id.peopleToFollowView)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.peopleToFollowView)
            .findViewById<RecyclerView>(R.id.recylerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))

        // Unlike the other shared sections, most reviewed products gets no margin decoration here.
        mostReviewedProductsAdapter = GenericHomeAdapter(GenericHomeAdapter.MOST_REVIEWED_PRODUCTS)
        requireView().findViewById<RootTitleRecycler>(R.id.mostReviewedProducts)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            mostReviewedProductsAdapter
        requireView().findViewById<RootTitleRecycler>(R.id.mostReviewedProducts)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recentlyReviewedAdapter = GenericHomeAdapter(GenericHomeAdapter.RECENTLY_REVIEWED)
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewed)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            recentlyReviewedAdapter
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewed)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewed)
            .findViewById<RecyclerView>(R.id.recylerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))


        glossaryOfTheDayAdapter = GenericHomeAdapter(GenericHomeAdapter.GLOSSARY)
        requireView().findViewById<RootTitleRecycler>(R.id.glossaryOfTheDay)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            glossaryOfTheDayAdapter
        requireView().findViewById<RootTitleRecycler>(R.id.glossaryOfTheDay)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.glossaryOfTheDay)
            .findViewById<RecyclerView>(R.id.recylerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))

    }

    /**
     * Creates the adapters for sections that exist only for logged-in users. Called from
     * initRecyclerViews when the user is logged in, and from postLoginEvent when login happens
     * while the view exists; each call builds new adapters and adds another decoration to each of
     * these lists.
     */
    private fun initRecyclerViewsForLoggedInUser() {
        skinTypeViewAdapter = GenericHomeAdapter(GenericHomeAdapter.SKIN_TYPE)
        // The ?. calls leave the skin-type adapter unattached if the tags view or its inner
        // RecyclerView is not found.
        requireView().findViewById<BeautyTagsHomeView>(R.id.beautyTagsView)?.getRecyclerView()?.adapter =
            skinTypeViewAdapter
        productYouLoveAdapter = GenericHomeAdapter(GenericHomeAdapter.PRODUCT_YOU_LOVE)
        requireView().findViewById<RootTitleRecycler>(R.id.productYouLoveView)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            productYouLoveAdapter
        requireView().findViewById<RootTitleRecycler>(R.id.productYouLoveView)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recommendedVideosAdapter = GenericHomeAdapter(GenericHomeAdapter.RECOMMENDED_VIDEOS)
        requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            recommendedVideosAdapter
        requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos)
            .findViewById<RecyclerView>(R.id.recylerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))
        recommendedArticlesAdapter = GenericHomeAdapter(GenericHomeAdapter.RECOMMENDED_ARTICLES)
        requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            recommendedArticlesAdapter
        requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            GridLayoutManager(
                context,
                2,
                GridLayoutManager.HORIZONTAL,
                false
            )
        // Recommended articles use 12dp spacing and recently bought 8dp, while the other sections
        // use 16dp.
        requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles)
            .findViewById<RecyclerView>(R.id.recylerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        // The second argument, 111, is the same value onProductEvents matches to send
        // WishListEvents to this adapter.
        recentlyBoughtAdapter = GenericSocoShopAdapter(
            recentlyBoughtList,
            111
        )
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyBought)
            .findViewById<RecyclerView>(R.id.recylerView).adapter =
            recentlyBoughtAdapter
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyBought)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyBought)
            .findViewById<RecyclerView>(R.id.recylerView)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
    }

    /**
     * Sets the banner pager height to 135dp and its indicator margin to 16dp, and makes the error
     * view's retry run the same path as a pull-to-refresh. Guests get their profile sections
     * hidden. Then the header and "see all" buttons get their clicks, and logged-in users get
     * their extra views. Runs after initRecyclerViews and before setObservers in onViewCreated.
     */
    private fun initViews() {
        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView)
            .setViewPagerHeight(resources.getDimension(R.dimen.size_135dp).toInt());
        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView)
            .setIndicatorBottomMargin(resources.getDimension(R.dimen.size_16dp).toInt())
        requireView().findViewById<ErrorView>(R.id.error_view_home)
            .setListener(object : ErrorCallBack {
                override fun onRetryClick() {
                    onRefresh()
                }

            })
        // For guests every logged-in-only section and its divider is hidden, and the state banner
        // is switched to its LOGGED_OUT type instead.
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            requireView().findViewById<BannerTriSection>(R.id.triSection).visibility = View.GONE
            requireView().findViewById<View>(R.id.triSectionLine).visibility = View.GONE
            requireView().findViewById<BeautyTagsHomeView>(R.id.beautyTagsView).visibility =
                View.GONE
            requireView().findViewById<RootTitleRecycler>(R.id.productYouLoveView).visibility =
                View.GONE
            requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos).visibility =
                View.GONE
            requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles).visibility =
                View.GONE
            requireView().findViewById<RootTitleRecycler>(R.id.recentlyBought).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.recentlyBoughtLine).visibility = View.GONE
            requireView().findViewById<RecommendationStateBanner>(R.id.recommendationStateBanner).setType(
                RecommendationStateBanner.LOGGED_OUT
            )
        }
        // The coloured header text opens the profile screen with editProfile=true for logged-in
        // users. Guests are handed to prefHelper.handleUserNotLoggedIn instead.
        requireView().findViewById<HeaderView>(R.id.recommendedHeader)
            .setOnHeaderClickListener(object : HeaderView.HeaderClickListener {
                override fun onColoredTextClick() {
                    if (BaseApplication.prefHelper.isLoggedIn()) {
                        val intent =
                            Intent(ctx, SocoUserProfileActivity::class.java)
                        intent.putExtra("editProfile", true)
                        startActivity(intent)
                    } else {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(ctx)
                    }
                }

            })
        // Label comes from R.string.lihat_semua. The click casts the host activity to
        // SocoActivity, so this section requires that host and throws ClassCastException under any
        // other.
        requireView().findViewById<RootTitleRecycler>(R.id.mostReviewedProducts)
            .setOnRightButtonClickListener(getString(R.string.lihat_semua),
                object : RootTitleRecycler.RightButtonClickListener {
                    override fun onRightButtonClickListener() {
                        (activity as SocoActivity).openParticularFragment(R.id.nav_shop)
                    }
                })
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewed)
            .setOnRightButtonClickListener(getString(R.string.lihat_semua),
                object : RootTitleRecycler.RightButtonClickListener {
                    override fun onRightButtonClickListener() {
                        startActivity(Intent(context, RecentlyReviewDetail::class.java))
                    }
                })


        if (BaseApplication.prefHelper.isLoggedIn()) {
            initViewsForLoggedInUser()
        }
    }

    /**
     * The tri-section and its divider are made visible here only when the coach mark was already
     * recorded. Otherwise onDoneButtonClick shows them once the coach mark is finished. Then the
     * phone-verification prompt is updated.
     */
    private fun initViewsForLoggedInUser() {


        if (BaseApplication.prefHelper.isCoachMarkAlready()) {
            requireView().findViewById<BannerTriSection>(R.id.triSection).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.triSectionLine).visibility = View.VISIBLE
        }
        showUserUnverifiedView()
    }


    /**
     * Returns early without a view because EventBus can deliver while the fragment is attached but
     * its view is gone; registration spans onAttach to onDestroy. Offline, it only stops the swipe
     * spinner. Online, it shows loading, asks the view model to reload the beauty profile, and
     * makes sure the profile-based observers exist.
     */
    private fun onRefreshFromBeautyProfile() {
        if (view == null) return
        if (NetworkUtils.isNetworkConnected(ctx)) {
            showLoading()
            viewModel.apiForUpdateBeautyProfile()
            setObserverForVideoArticleProductYouWillLove()
        } else requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
            false
    }

    /**
     * Same pattern as onRefreshFromBeautyProfile, but without showing loading. The wish-list
     * observers it re-attaches are guarded, so repeated wish-list events add no observers.
     */
    private fun refreshWishList() {
        if (view == null) return
        if (NetworkUtils.isNetworkConnected(ctx)) {
            viewModel.wishListApiCalls()
            setObserversForWishList()
        } else requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
            false
    }

    /**
     * The tags observer flattens every beauty interest's subtags into their names and skips null
     * names and empty subtag lists. For example, [{subtags:[Oily, null]}, {subtags:[]}] gives
     * ["Oily"]. It also stores pointbeauty as an Int under "SOCO_POINTS", shows it on the
     * tri-section, switches the profile sections, caches under SKIN_TYPE, and only then feeds the
     * names to the adapter.
     */
    private fun setObserverForVideoArticleProductYouWillLove() {
        if (!viewModel.getTagsData().hasObservers()) viewModel.getTagsData().observe(viewLifecycleOwner) {
            if (it != null && !it.beauty.isNullOrEmpty()) {
                val skinTypes = ArrayList<String>()
                for (i in it!!.beauty as List<UserInterst>) {
                    if (!i.subtags.isNullOrEmpty()) {
                        for (j in i.subtags as List<UserInterstSubtag>) {
                            if (j.name != null) {
                                skinTypes.add(j.name!!)
                            }
                        }
                    }
                }
                BaseApplication.prefHelper.saveToPreference(
                    "SOCO_POINTS",
                    it.pointbeauty?.toInt()
                )
                requireView().findViewById<BannerTriSection>(R.id.triSection)
                    .setLoyaltyPoints(it?.pointbeauty.toString())
                handleProfileNotComplete(it != null && it?.beauty!!.isNotEmpty())
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "SKIN_TYPE",
                    Gson().toJson(it),
                    ctx
                )
                skinTypeViewAdapter?.addAll(skinTypes)

            } else {
                ApiOfflineUtility.clearParticularApiOffline("SKIN_TYPE")
                requireView().findViewById<BeautyTagsHomeView>(R.id.beautyTagsView).visibility =
                    View.GONE
            }
        }
        // Both branches end loading, so this section ends the loading state even when it has no
        // videos; the empty branch also hides it and clears the RECOMMENDED_VIDEOS cache.
        if (!viewModel.getRecommendedVideoData().hasObservers()) viewModel.getRecommendedVideoData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {

                recommendedVideosAdapter?.addAll(it)
                requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos).visibility =
                    View.VISIBLE
                requireView().findViewById<HeaderView>(R.id.recommendedHeader).visibility =
                    View.VISIBLE
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "RECOMMENDED_VIDEOS",
                    Gson().toJson(it),
                    ctx
                )

                hideLoading()
            } else {
                ApiOfflineUtility.clearParticularApiOffline("RECOMMENDED_VIDEOS")
                requireView().findViewById<RootTitleRecycler>(R.id.recommendedVideos).visibility =
                    View.GONE
                hideLoading()
            }
        }
        // hideLoading sits after the if/else, so recommended articles end loading whether they
        // arrive full or empty.
        if (!viewModel.getRecommendedArticleData().hasObservers()) viewModel.getRecommendedArticleData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {

                recommendedArticlesAdapter?.addAll(it)
                requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles).visibility =
                    View.VISIBLE
                requireView().findViewById<HeaderView>(R.id.recommendedHeader).visibility =
                    View.VISIBLE
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "RECOMMENDED_ARTICLES",
                    Gson().toJson(it),
                    ctx
                )
            } else {
                ApiOfflineUtility.clearParticularApiOffline("RECOMMENDED_ARTICLES")
                requireView().findViewById<RootTitleRecycler>(R.id.recommendedArticles).visibility =
                    View.GONE
            }
            hideLoading()
        }
        // The product-you-love observer needs a logged-in user; getProductYouLoveData guards
        // against attaching it twice.
        if (BaseApplication.prefHelper.isLoggedIn()) {
            getProductYouLoveData()
        }
    }

    /**
     * Runs on view creation, on every refresh and on error-view retry. Each observer here is
     * guarded by hasObservers, so repeated calls only re-read preferences and attach what is
     * missing. A null banner emission is ignored. On ERROR the message is shown and the banner is
     * left as it was. Otherwise non-empty data is shown and cached, and an empty result hides the
     * banner and clears BANNER_VIEW.
     */
    private fun setObservers() {
        if (!viewModel.getBannerData().hasObservers()) viewModel.getBannerData().observe(viewLifecycleOwner) { it ->
            it?.let {
                if (checkForError(it.status, it.message)) {
                    if (!it.data.isNullOrEmpty()) {
                        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView)
                            .setData(it.data)
                        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView).visibility =
                            View.VISIBLE
                        ApiOfflineUtility.saveApiDataIfInternetAvailable(
                            "BANNER_VIEW",
                            Gson().toJson(it.data),
                            ctx
                        )
                    } else {
                        ApiOfflineUtility.clearParticularApiOffline("BANNER_VIEW")
                        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView).visibility =
                            View.GONE
                    }
                }
            }
        }

        // The floating icon is rebuilt from stored banner preferences, not from LiveData. Only the
        // first floating_icon_apps entry is used, and it is cast to ExclusiveDailyPojo, so a
        // stored element of another type throws here. A null or empty list hides the button.
        if (BaseApplication.prefHelper.isfloatingIconState()) {
            var bannerData = BaseApplication.prefHelper.getBannerData()

            if (bannerData != null && !bannerData?.floating_icon_apps.isNullOrEmpty()) {
                requireView().findViewById<FrameLayout>(R.id.movableViewHome)?.visibility =
                    View.VISIBLE

                requireView().findViewById<MovableFloatingActionButton>(R.id.movableViewHome)
                    .setData(
                        bannerData?.floating_icon_apps?.get(0) as ExclusiveDailyPojo
                        , requireView().findViewById<MovableFloatingActionButton>(
                            R.id.movableViewHome
                        )
                    )
            } else {
                requireView().findViewById<FrameLayout>(R.id.movableViewHome)?.visibility =
                    View.GONE

            }
        }


        // The first trending video goes to the large thumbnail and the rest to the horizontal
        // list. Five videos put item 0 in the thumbnail and four in the list; one video leaves the
        // list empty. The cache under TRENDING stores the full list, including the first item.
        if (!viewModel.getTrendingVideosData().hasObservers()) viewModel.getTrendingVideosData().observe(viewLifecycleOwner) { it ->
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<VideoThumbnailView>(R.id.videoTrending).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.trendingRecyclerView).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.trendingLine).visibility = View.VISIBLE
                requireView().findViewById<HeaderView>(R.id.trendingHeader).visibility =
                    View.VISIBLE
                requireView().findViewById<TextViewBrandon>(R.id.trendingVideoHeader).visibility =
                    View.VISIBLE

                requireView().findViewById<VideoThumbnailView>(R.id.videoTrending)
                    .setData(it.get(0))
                // A copy is made so removing the first item leaves the emitted list, which is
                // cached just below, untouched.
                val list = it.toMutableList()
                list.removeAt(0)
                trendingAdapter?.addAll(list)
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "TRENDING",
                    Gson().toJson(it),
                    ctx
                )
                hideLoading()
            } else {
                ApiOfflineUtility.clearParticularApiOffline("TRENDING")
                requireView().findViewById<VideoThumbnailView>(R.id.videoTrending).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.trendingRecyclerView).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.trendingLine).visibility = View.GONE
                requireView().findViewById<HeaderView>(R.id.trendingHeader).visibility =
                    View.GONE
                requireView().findViewById<TextViewBrandon>(R.id.trendingVideoHeader).visibility =
                    View.GONE
            }
        }
        // Trending articles share trendingLine and trendingHeader with trending videos. Whichever
        // of the two observers emits last decides whether those shared views are visible.
        if (!viewModel.getTrendingArticlesData().hasObservers()) viewModel.getTrendingArticlesData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<RootTitleRecycler>(R.id.trendingArticlesView).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.trendingLine).visibility = View.VISIBLE
                requireView().findViewById<HeaderView>(R.id.trendingHeader).visibility =
                    View.VISIBLE
                trendingArticlesAdapter?.addAll(it)
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "TRENDING_ARTICLES",
                    Gson().toJson(it),
                    ctx
                )
            } else {
                ApiOfflineUtility.clearParticularApiOffline("TRENDING_ARTICLES")
                requireView().findViewById<RootTitleRecycler>(R.id.trendingArticlesView).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.trendingLine).visibility = View.GONE
                requireView().findViewById<HeaderView>(R.id.trendingHeader).visibility =
                    View.GONE
            }
        }



        // Besides API results, this LiveData is re-set by userActionEvent and userActionEvent2
        // after a follow change. Each emission hands the whole list to addAll again.
        if (!viewModel.getPeopleToFollowData().hasObservers()) viewModel.getPeopleToFollowData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "USER_FOLLOW",
                    Gson().toJson(it),
                    ctx
                )
                peopleToFollowAdapter?.addAll(it)
                requireView().findViewById<RootTitleRecycler>(R.id.peopleToFollowView).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.peopleToFollowLine).visibility =
                    View.VISIBLE
            } else {
                ApiOfflineUtility.clearParticularApiOffline("USER_FOLLOW")
                requireView().findViewById<RootTitleRecycler>(R.id.peopleToFollowView).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.peopleToFollowLine).visibility = View.GONE
            }
        }
        // Unlike most sections, most reviewed products ends loading only when it has data; its
        // empty branch leaves the loader as it was.
        if (!viewModel.getMostReviewedProductData().hasObservers()) viewModel.getMostReviewedProductData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "MOST_REVIEWED_PRODUCTS",
                    Gson().toJson(it),
                    ctx
                )
                mostReviewedProductsAdapter?.addAll(it)
                requireView().findViewById<RootTitleRecycler>(R.id.mostReviewedProducts).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.mostReviewedProductsLine).visibility =
                    View.VISIBLE
                hideLoading()
            } else {
                ApiOfflineUtility.clearParticularApiOffline("MOST_REVIEWED_PRODUCTS")
                requireView().findViewById<RootTitleRecycler>(R.id.mostReviewedProducts).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.mostReviewedProductsLine).visibility =
                    View.GONE
            }
        }
        // Glossary never ends the loading state; it only fills or hides its section and divider,
        // and caches under or clears the GLOSSARY key.
        if (!viewModel.getGlossaryData().hasObservers()) viewModel.getGlossaryData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                glossaryOfTheDayAdapter?.addAll(it)
                requireView().findViewById<RootTitleRecycler>(R.id.glossaryOfTheDay).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.glossaryOfTheDayLine).visibility =
                    View.VISIBLE
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "GLOSSARY",
                    Gson().toJson(it),
                    ctx
                )
            } else {
                requireView().findViewById<RootTitleRecycler>(R.id.glossaryOfTheDay).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.glossaryOfTheDayLine).visibility =
                    View.GONE
                ApiOfflineUtility.clearParticularApiOffline("GLOSSARY")
            }
        }

        // Wish-list observers are attached for every user. The profile-based ones are attached
        // only after login, and postLoginEvent attaches them later if login happens while this
        // screen is alive.
        setObserversForWishList()
        if (BaseApplication.prefHelper.isLoggedIn()) {
            setObserversForLoggedInUser()
        }
    }

    private fun setObserversForLoggedInUser() {
        setObserverForVideoArticleProductYouWillLove()
    }

    /**
     * Product-you-love is observed only for logged-in users. The hot-categories tabs need a
     * non-empty idCategories on the first data element. Both branches call hideLoading, so this
     * section ends the loading state even when it has nothing to show.
     */
    private fun setObserversForWishList() {
        if (BaseApplication.prefHelper.isLoggedIn()) getProductYouLoveData()
        // The tabs are built from the idCategories of the first data element only; other elements
        // do not affect the tabs, but the whole response is cached under HOT_ON_SOCIOLLA.
        if (!viewModel.getHotOnCategoriesData().hasObservers()) viewModel.getHotOnCategoriesData().observe(viewLifecycleOwner) { it ->

            if (!it?.data.isNullOrEmpty() && !it?.data?.get(0)?.idCategories.isNullOrEmpty()) {
                // The tabs receive childFragmentManager, so DynamicTabViewNew manages its tab
                // content under this fragment's child fragment manager.
                requireView().findViewById<DynamicTabViewNew>(R.id.dynamicTabView)
                    .setTabs(
                        it!!.data!![0].idCategories!!.toMutableList(),
                        "HOT_PRODUCTS",
                        childFragmentManager
                    )
                requireView().findViewById<DynamicTabViewNew>(R.id.dynamicTabView).visibility =
                    View.VISIBLE
                requireView().findViewById<HeaderView>(R.id.hotHeader).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.hotLine).visibility = View.VISIBLE
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "HOT_ON_SOCIOLLA",
                    Gson().toJson(it),
                    ctx
                )
                hideLoading()
                hideLoading()
            } else {
                requireView().findViewById<DynamicTabViewNew>(R.id.dynamicTabView).visibility =
                    View.GONE
                requireView().findViewById<HeaderView>(R.id.hotHeader).visibility = View.GONE
                requireView().findViewById<View>(R.id.hotLine).visibility = View.GONE
                ApiOfflineUtility.clearParticularApiOffline("HOT_ON_SOCIOLLA")
                hideLoading()
            }

        }
    }

    /**
     * A null message falls back to R.string.error_general, so the error view always gets some
     * text.
     */
    private fun showError(message: String?) {
        val errorMessage = message ?: ctx.getString(R.string.error_general)
        requireView().findViewById<ErrorView>(R.id.error_view_home).setErrorMessage(errorMessage)
    }

    /**
     * When the pull-to-refresh spinner is already running, the overlay is skipped so the current
     * content stays on screen under the spinner. Otherwise the main layout is hidden until
     * hideLoading shows it again.
     */
    private fun showLoading() {
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing) {
            requireView().findViewById<ErrorView>(R.id.error_view_home).showLoading()
            requireView().findViewById<LinearLayout>(R.id.mainLayout).visibility = View.GONE
        }
    }


    /**
     * Whatever "is_new_otp_user" holds, the prompt is shown exactly when "is_verified_phone" reads
     * false. A missing key reads as false, so the prompt is shown until verification is stored.
     * Called for logged-in users and again on MOBILE_VERIFIED.
     */
    private fun showUserUnverifiedView() {

        if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                "is_new_otp_user",
                false
            ) == true
        ) {


            if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                    "is_verified_phone",
                    false
                )
            ) {
                requireView().findViewById<UnverifiedUserView>(R.id.unverfiedUserview).visibility =
                    View.GONE
            } else {
                requireView().findViewById<UnverifiedUserView>(R.id.unverfiedUserview).visibility =
                    View.VISIBLE
            }
        } else {
            if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                    "is_verified_phone",
                    false
                )
            ) {
                requireView().findViewById<UnverifiedUserView>(R.id.unverfiedUserview).visibility =
                    View.GONE
            } else {
                requireView().findViewById<UnverifiedUserView>(R.id.unverfiedUserview).visibility =
                    View.VISIBLE
            }
        }

    }

    /**
     * Guests get nothing here. For logged-in users the section and divider are shown on every
     * emission, even a failure. SUCCESS with data replaces the whole list, hides the empty state,
     * caches under RECENTLY_BOUGHT and ends loading. Anything else clears the list, shows
     * NoRecentlyBought and clears the cache. Called from onViewCreated and from postLoginEvent.
     */
    fun getRecentlyBoughtData() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            viewModel.recentlyBoughtDataFromApi.observe(viewLifecycleOwner) {
                requireView().findViewById<RootTitleRecycler>(R.id.recentlyBought).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.recentlyBoughtLine).visibility =
                    View.VISIBLE
                if (it.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty()) {
                    requireView().findViewById<NoRecentlyBought>(R.id.noRecentlyBought).visibility =
                        View.GONE
                    recentlyBoughtAdapter?.clearAddAll(it?.data!!)
                    ApiOfflineUtility.saveApiDataIfInternetAvailable(
                        "RECENTLY_BOUGHT",
                        Gson().toJson(it.data),
                        ctx
                    )


                    hideLoading()
                } else {
                    recentlyBoughtAdapter?.clear()
                    requireView().findViewById<NoRecentlyBought>(R.id.noRecentlyBought).visibility =
                        View.VISIBLE
                    ApiOfflineUtility.clearParticularApiOffline("RECENTLY_BOUGHT")
                }
            }
        }
    }

    /**
     * Registers with the default EventBus before any view exists, which is why the handlers below
     * check view or use view?. before touching layout.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
        EventBus.getDefault().register(this)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_soco_fragment_home, container, false)
        // ViewModelProvider(this) ties the view model to the fragment, not to its view, so the
        // same instance and its LiveData persist across view recreation.
        viewModel = ViewModelProvider(this).get(SocoHomeViewModel::class.java)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the registration made in onAttach, so events stop only when the fragment
        // itself is destroyed, not when its view goes away.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A true visibility shows the tri-section, records the coach mark (which
     * initViewsForLoggedInUser checks later), and reports both "qr-code" and "bar-code" as seen
     * for the stored user id. With an empty id, nothing is sent. False makes the section
     * INVISIBLE, which keeps its space in the layout unlike GONE.
     */
    @Subscribe
    fun onDoneButtonClick(event: CoachMarkEvent) {
        if (event.visibility == true) {
            view?.findViewById<BannerTriSection>(R.id.triSection)?.visibility =
                View.VISIBLE
            BaseApplication.prefHelper.setIsCoarhMarkOn()
            val arrayList = ArrayList<String>()
            arrayList.add("qr-code")
            arrayList.add("bar-code")


            if (!BaseApplication.prefHelper.newUserId.isNullOrEmpty()) {
                val coachMarkFlagDataModel = CoachMarkFlagDataModel(arrayList)
                val seen = viewModel.setBarQrcodeSeen(
                    BaseApplication.prefHelper.newUserId ?: "",
                    coachMarkFlagDataModel
                )
                // The empty observer only subscribes to the returned LiveData; nothing is done
                // with its result, and there is no subscription at all without a view.
                if (view != null) seen.observe(viewLifecycleOwner, Observer {

                })
            }

        } else {
            view?.findViewById<BannerTriSection>(R.id.triSection)?.visibility =
                View.INVISIBLE

        }
    }

    /**
     * MOBILE_VERIFIED re-checks the phone prompt only when a view exists. CLOSE_FLOATING_ICON
     * hides the button and stores false under "IsFloatingIcon". Other statuses are ignored.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.status == MessageEvent.MOBILE_VERIFIED) {
            if (view != null) showUserUnverifiedView()
        } else if (event.status == MessageEvent.CLOSE_FLOATING_ICON) {
            view?.findViewById<MovableFloatingActionButton>(R.id.movableViewHome)?.visibility =
                View.GONE
            BaseApplication.prefHelper.saveToPreference(
                "IsFloatingIcon", false
            )
        }
    }

    /**
     * Delivered on the main thread. The string "Shop" is ignored, and any other string refreshes
     * the wish-list sections through refreshWishList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvents(eventType: String) {
        when (eventType) {
            "Shop" -> {
            }
            else -> {
                refreshWishList()
            }
        }
    }

    /**
     * Registered as the SwipeRefreshLayout listener in onViewCreated and also called from the
     * error view's retry. Offline, it only stops the spinner. Online, showLoading skips the
     * overlay while the spinner runs, the API calls restart, and setObservers attaches only what
     * is missing.
     */
    override fun onRefresh() {
        super.onRefresh()
        if (NetworkUtils.isNetworkConnected(ctx)) {
            showLoading()
            viewModel.apiCalls()
            setObservers()
        } else requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
            false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with no hasObservers guard. Non-empty data fills the section,
        // caches under RECENTLY_REVIEWED and shows the section. Null or empty data hands the
        // adapter an empty list, hides the section and clears the cache.
        viewModel.recentlyReviewedDataFromApi.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                recentlyReviewedAdapter?.addAll(it)
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "RECENTLY_REVIEWED",
                    Gson().toJson(it),
                    ctx
                )
                requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewed).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.recentlyReviewedLine).visibility =
                    View.VISIBLE
            } else {
                recentlyReviewedAdapter?.addAll(emptyList<Any>())
                requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewed).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.recentlyReviewedLine).visibility =
                    View.GONE
                ApiOfflineUtility.clearParticularApiOffline("RECENTLY_REVIEWED")
            }
        }
        hitVouhcherMeApi()
    }


    /**
     * Order matters here. Loading is shown first, the API calls start only when online, the
     * adapters exist before the observers attach, and the voucher and recently-bought requests
     * follow. If the device is still offline 1500 ms later and cached data exists, the view model
     * is asked to display it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            ?.setOnRefreshListener(this)
        showLoading()
        if (NetworkUtils.isNetworkConnected(ctx)) {
            viewModel.apiCalls()
        }
        initRecyclerViews()
        initViews()
        setObservers()
        hitVouhcherMeApi()
        getRecentlyBoughtData()
        // The delayed check reads only the view model and ctx, not the view, and its offline-data
        // path runs only when the network is still down at that moment.
        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed(Runnable {
            if (!NetworkUtils.isNetworkConnected(ctx)) {
                if (viewModel.isOfflineDataAvailable()) {
                    viewModel.displayOfflineData()
                }
            }
        }, 1500)
        hideFloatingButtonWhenScrollView()
    }




    /**
     * Without a view, only the view model is told about the login; the views are set up by the
     * next onViewCreated. With a view, the logged-in adapters and views are built before the API
     * calls and observers, so the first profile data has adapters ready.
     */
    @Subscribe
    fun postLoginEvent(loginEvent: PostLoginEvent) {
        if (view == null) {
            viewModel.apiLoggedIn(true)
            return
        }
        initRecyclerViewsForLoggedInUser()
        initViewsForLoggedInUser()
        viewModel.apiLoggedIn(true)
        setObserversForLoggedInUser()
        getRecentlyBoughtData()
    }


    // Reloads the sections that depend on the beauty profile
    @Subscribe
    fun refresh(fragmentRefresh: SocoFragmentHome) {
        // Matched by event type, so posting a SocoFragmentHome object to the default bus lands
        // here. onRefreshFromBeautyProfile itself checks for a view and a network connection.
        onRefreshFromBeautyProfile()
    }

    /**
     * Copies the new follow state onto the first people-to-follow entry with the same newid, then
     * sets the same list back so the people observer runs again. The list is set back even when no
     * id matched. Nothing happens when the list is null or empty.
     */
    @Subscribe
    fun userActionEvent(userActionEvent: UserPojo) {
        val listData = viewModel.getPeopleToFollowData().value
        if (!listData.isNullOrEmpty()) {
            for (i in listData.indices) {
                if (listData[i].newid == userActionEvent.newid) {
                    listData[i].hasRelation = userActionEvent.hasRelation
                    break
                }
            }
            viewModel.getPeopleToFollowData().value = listData
        }
    }

    /**
     * Same update as userActionEvent, for events posted as UserPojoNew instead of UserPojo.
     */
    @Subscribe
    fun userActionEvent2(userActionEvent: UserPojoNew) {
        val listData = viewModel.getPeopleToFollowData().value
        if (!listData.isNullOrEmpty()) {
            for (i in listData.indices) {
                if (listData[i].newid == userActionEvent.newid) {
                    listData[i].hasRelation = userActionEvent.hasRelation
                    break
                }
            }
            viewModel.getPeopleToFollowData().value = listData
        }
    }

    /**
     * Routes a wish-list change to the adapter that created that view type. 111 is the value given
     * to recentlyBoughtAdapter's constructor. MOST_REVIEWED_PRODUCTS goes to its own adapter. 500
     * reloads all wish-list sections, and any other value is ignored.
     */
    @Subscribe
    fun onProductEvents(wishListEvent: WishListEvent) {
        when (wishListEvent.viewType) {
            110 -> productYouLoveAdapter?.notifyItem(wishListEvent)
            111 -> recentlyBoughtAdapter?.notifyItem(wishListEvent)
            GenericHomeAdapter.MOST_REVIEWED_PRODUCTS -> mostReviewedProductsAdapter?.notifyItem(
                wishListEvent
            )

            500 -> refreshWishList()
        }
    }
}
