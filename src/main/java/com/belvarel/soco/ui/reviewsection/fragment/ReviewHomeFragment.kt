/*
 * Builds the review tab. It shows a banner, a pager of expert reviews, a recently reviewed list
 * and several horizontal product rows. Each part is filled by observing a LiveData from
 * ReviewViewModel and is shown or hidden by whether its result has items. onViewCreated starts a
 * shimmer, wires the adapters in intiViews and then calls getData to start the loads; the shimmer
 * ends when the recently reviewed result arrives. Field lists are handed to their adapters and
 * changed in place, while EventBus events reload or patch them and onStart may show an update
 * dialog built from cached version data.
 */
package com.belvarel.soco.ui.reviewsection.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.activity.OurCuratedCollectionActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.meetOurExpert.activity.ExpertReviewActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.recentlyreviewed.activity.RecentlyReviewDetail
import com.belvarel.soco.ui.recentlyreviewed.adpater.RecentlyReviewedAdapter
import com.belvarel.soco.ui.reviewsection.adapter.ExpertReviewPagerAdapter
import com.belvarel.soco.ui.reviewsection.viewmodel.ReviewViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BannerHomeView
import com.belvarel.soco.view.DialogAlertReview
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarReviewSoco
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is passed as the load-more, bookmark and helpful listener to both review adapters,
 * so taps in the pager or the list come back to bookmarkCLick and helpfulCLick with a row
 * position.
 */
class ReviewHomeFragment : BaseFragment(),
    LoadMoreAdapter.LoadMoreAdapterListener,
    RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener {


    companion object {
        fun newInstance(): ReviewHomeFragment {
            return ReviewHomeFragment()
        }

        const val REVIEW_TAG = 4567
    }


    /**
     * Set in onAttach and used for every intent, toast, adapter and dialog below; it is lateinit,
     * so any use before attach would throw.
     */
    private lateinit var ctx: Context
    private lateinit var viewModel: ReviewViewModel
    /**
     * The same list object is handed to RecentlyReviewedAdapter, so index writes here reach the
     * adapter once notifyItemChanged is called.
     */
    internal var dataList: ArrayList<NewsFeedPojo> = ArrayList()
    private lateinit var recentlyReviewedAdapter: RecentlyReviewedAdapter
    internal lateinit var expertReviewPagerAdapter: ExpertReviewPagerAdapter
    /**
     * Shared with ExpertReviewPagerAdapter in intiViews; getExpertReview clears and refills this
     * object rather than replacing it, so the adapter's reference stays current.
     */
    internal var expertList: ArrayList<NewsFeedPojo> = ArrayList()
    /**
     * Becomes true after the first non-error banner response and is never set back to
     * true-to-false by a later error, so checkForError shows the error view only before any
     * success.
     */
    private var isApiSuccess = false
    /**
     * Raw JSON read from the offline cache key Updateapi in getVersionPopUp.
     */
    private var storeUpdateReview: String? = null
    /**
     * Holds at most one update dialog, because forceUpdate dismisses the previous one before
     * building another.
     */
    private var settingsDialog: Dialog? = null
    /**
     * Runs the toolbar loop on the main thread; its pending callback is removed in onDestroyView.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Flipped after every toolbar update, so successive runs pass false, true, false and so on.
     */
    private var isHideText = false
    private lateinit var recentlyBoughtAdapter: GenericSocoShopAdapter<Product>
    /**
     * Backing lists for the product adapters; each observer clears its list, refills it and then
     * notifies the adapter.
     */
    private val recentlyBoughtData = ArrayList<Product>()
    private var ourCuratedAdapter: GenericSocoShopAdapter<Product>? = null
    private var trendingAdapter: GenericSocoShopAdapter<Product>? = null
    private var youMightAdapter: GenericSocoShopAdapter<Product>? = null
    private val youMightList = ArrayList<Product>()
    private val trendingList = ArrayList<Product>()
    private val curatedList = ArrayList<Product>()
    /**
     * Schedules one run of runnable after 2000 ms; the runnable calls this again, so the toolbar
     * is updated every two seconds until the callback is removed.
     */
    private fun callHandler() {
        handler.postDelayed(runnable, 2000)
    }

    /**
     * Uses requireView, so it must not fire once the view is gone; removing it in onDestroyView
     * prevents that.
     */
    var runnable = Runnable {
        val view = requireView().findViewById<ToolbarReviewSoco>(R.id.toolbar)
        view?.updateViewOnScroll(isHideText)
        isHideText = !isHideText
        callHandler()
    }
    /**
     * Starts as an empty list, so when no cached JSON exists the loop in getVersionPopUp has
     * nothing to check.
     */
    private var updateData: ArrayList<AppVersionModel>? = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ctx = context
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // for that whole span, even before the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.review_home_fragment, container, false)
        // Scoped to this fragment, so every load below and the offline fallback use the same
        // instance.
        viewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the shimmer covers the screen first, intiViews then creates the
        // adapters the observers notify, and only then does getData start the requests.
        showLoading()
        intiViews()
        getData()
        updateCartCountAfterInit()
        // without network, fall back to the cached offline data
        Handler(Looper.getMainLooper()).postDelayed({
            // The check runs once, 1000 ms after the view is created; with a connection it does
            // nothing and the live requests from getData fill the screen.
            if (!NetworkUtils.isNetworkConnected(ctx)) {
                if (viewModel.isOfflineDataAvailable()) {
                    viewModel.displayOfflineData()
                }
            }
        }, 1000)
        // This runs after getData even though the recently bought observer uses
        // recentlyBoughtAdapter. LiveData delivers values only once the view lifecycle is started,
        // which is after onViewCreated returns, so the adapter exists by then.
        setAdapterForRecentlyBought()
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun getData() {
        getExpertReview()
        getRecentlyBoughtData()
        getHomeBanner()
        if (!BaseApplication.prefHelper.isCountryVN()) {
            getTrendingData()
            getCuratedSection()
            if (BaseApplication.prefHelper.isLoggedIn())
                getYouMightLove()
        }
        // Requested last; its observer calls stopLoading, which ends the shimmer for the whole
        // screen.
        getRecentlyReviewedAndSetObserver()
    }

    private fun getExpertReview() {
        lifecycleScope.launch {
            // The empty source with true asks the view model for the expert feed; a null or empty
            // result leaves the current pager items untouched.
            viewModel.getRecentlyReviewed("", true).observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    expertList.clear()
                    expertList.addAll(it)
                    expertReviewPagerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun getRecentlyBoughtData() {
        // Hidden before the request so an old row does not show while it loads; it turns visible
        // only on success with at least one product.
        view?.findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility = View.GONE
        viewModel.getRecentlyBoughtDataFromApi(0).observe(viewLifecycleOwner) {
            if (it.status == ResponseStatus.SUCCESS) {
                if(!it.data.isNullOrEmpty()){
                    recentlyBoughtAdapter.clearAddAll(it.data!!)
                    view?.findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility = View.VISIBLE
                }else{
                    view?.findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility = View.GONE
                }
            }
            else{
                view?.findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility = View.GONE
            }
        }
    }

    private fun getCuratedSection() {
        requireView().findViewById<LinearLayout>(R.id.curatedView)?.visibility = View.GONE
        // Asks the TrendingProducts section for the first 10 items from offset 0, with the JSON
        // filter is_reviewed true.
        val map = HashMap<String, String>()
        map["section"] = "TrendingProducts"
        map["limit"] = "10"
        map["skip"] = "0"
        map["filter"] = "{\"is_reviewed\":true}"
        viewModel.getCuratedSection(map).observe(viewLifecycleOwner) {
            // The list is cleared before the status check, so an error or an empty result leaves
            // it empty and the section hidden.
            curatedList.clear()
            if (it.status == ResponseStatus.SUCCESS) {
                if (it.data.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.curatedView)?.visibility =
                        View.GONE
                } else {
                    curatedList.addAll(it.data!!)
                    ourCuratedAdapter?.notifyDataSetChanged()
                    requireView().findViewById<LinearLayout>(R.id.curatedView)?.visibility =
                        View.VISIBLE
                    ourCuratedAdapter?.setPageSourceMethod("Review Page")
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.curatedView)?.visibility = View.GONE
            }
        }
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun getTrendingData() {
        // Same pattern as the curated row: hidden first, then shown only when the response
        // succeeds with products.
        requireView().findViewById<LinearLayout>(R.id.trendingView)?.visibility = View.GONE
        viewModel.getTrendingInSoco().observe(viewLifecycleOwner) {
            trendingList.clear()
            if (it.status == ResponseStatus.SUCCESS) {
                if (it.data.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.trendingView)?.visibility =
                        View.GONE
                } else {
                    trendingList.addAll(it.data!!)
                    trendingAdapter?.notifyDataSetChanged()
                    requireView().findViewById<LinearLayout>(R.id.trendingView)?.visibility =
                        View.VISIBLE
                    trendingAdapter?.setPageSourceMethod("Review Page")
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.trendingView)?.visibility = View.GONE
            }
        }
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun getYouMightLove() {
        // The container is shown first and the branch below chooses between the product row and
        // the complete-now card. This runs again on a MessageEvent with updateBeauty, so each view
        // it touches is set in both branches.
        requireView().findViewById<LinearLayout>(R.id.youMightLoveThisView).visibility = View.VISIBLE
        // Without a completed beauty profile no request is made, and the card prompting completion
        // replaces the recommendation heading and row.
        if (BaseApplication.prefHelper.isBeautyProfileCompleted()) {
            requireView().findViewById<CardView>(R.id.complete_now_lay).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_recommendation).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.youMightLoveThisRV).visibility = View.VISIBLE
            viewModel.getYouMightLove().observe(viewLifecycleOwner) {
                youMightList.clear()
                if (it.status == ResponseStatus.SUCCESS) {
                    // Empty data or an error hides the whole youMightLoveThisView container, not
                    // just the row.
                    if (it.data.isNullOrEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.youMightLoveThisView).visibility =
                            View.GONE
                    } else {
                        youMightList.addAll(it.data!!)
                        youMightAdapter?.notifyDataSetChanged()
                        youMightAdapter?.setPageSourceMethod("Review Page")
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.youMightLoveThisView).visibility =
                        View.GONE
                }
            }
        } else {
            requireView().findViewById<CardView>(R.id.complete_now_lay).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_recommendation).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.youMightLoveThisRV).visibility = View.GONE
        }
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun getHomeBanner() {
        // The banner is the only request routed through checkForError, so it alone decides whether
        // the screen's error view shows; a null emission is ignored.
        viewModel.getBannerData().observe(viewLifecycleOwner) {
            it?.also {
                if (checkForError(it.status, it.message)) {
                    if (it.data.isNullOrEmpty().not()) {
                        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView)
                            .setData(it.data)
                        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView).visibility =
                            View.VISIBLE
                        //banner api
                        val bannerData = Gson().toJson(it.data)
                        ApiOfflineUtility.saveApiDataIfInternetAvailable(
                            "BANNER_VIEW",
                            bannerData,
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
    }

    /**
     * Re-posts the host activity's cart count as a NotifEvent for other subscribers; nothing is
     * posted when the host is not a SocoActivity or the count is null or empty.
     */
    private fun updateCartCountAfterInit() {
        if (context is SocoActivity) {
            val actCart = context as SocoActivity
            val total_count = actCart.cartCount
            if (!total_count.isNullOrEmpty()) {
                EventBus.getDefault().post(
                    NotifEvent(
                        Integer.parseInt(total_count),
                        "key_total_cart_items_count"
                    )
                )
            }
        }
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    private fun getRecentlyReviewedAndSetObserver() {
        // The Review_Fragment source with false selects the regular feed rather than the expert
        // one. stopLoading runs on every emission, whether or not it has items.
        viewModel.getRecentlyReviewed("Review_Fragment", false).observe(viewLifecycleOwner) {
            stopLoading()
            if (it.isNullOrEmpty().not()) {
                requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewedRootTitle).visibility =
                    View.VISIBLE
                requireView().findViewById<TextViewBrandon>(R.id.seeRev).visibility = View.VISIBLE
                // Cached as JSON under RECENTLY_REVIEWED_REVIEW before the adapter receives the
                // list.
                val data = Gson().toJson(it)
                ApiOfflineUtility.saveApiDataIfInternetAvailable(
                    "RECENTLY_REVIEWED_REVIEW",
                    data,
                    ctx
                )
                recentlyReviewedAdapter.addNewList(it)
                recentlyReviewedAdapter.isLoadMoreEnabled(false)

            } else {
                requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewedRootTitle).visibility =
                    View.GONE
                requireView().findViewById<TextViewBrandon>(R.id.seeRev).visibility = View.GONE
            }
        }
    }


    /**
     * Opens the store listing for the com.belvarel.soco package in a new task, then clears cached
     * API data through Utils.clearApiData.
     */
    private fun redirectStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.belvarel.soco")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Utils.clearApiData()
    }

    /**
     * Reads the cached version list and checks only entries whose mobile_apps_link page_type is
     * review_page. It compares their version with the installed versionName by the second and
     * third dot-separated parts; the first part is never compared. For example, cached 4.12.0
     * against installed 4.11.9 gives 12 > 11 and a forced dialog, 4.11.5 against 4.11.3 gives
     * equal minors and 3 < 5 and an optional dialog, and 4.10.9 shows nothing.
     */
    private fun getVersionPopUp() {
        storeUpdateReview = ApiOfflineUtility.getApiData("Updateapi").toString()
        if (storeUpdateReview.isNullOrEmpty().not()) {
            val gson = Gson()
            val collectionType = object : TypeToken<ArrayList<AppVersionModel>>() {
            }.type
            updateData = gson.fromJson(storeUpdateReview, collectionType)
        }

        // Goes on only when no entry lacks mobile_apps_link, so one entry without it skips every
        // popup; an empty list also passes, with nothing to loop over.
        if (updateData?.filter { it.mobile_apps_link == null }.isNullOrEmpty()) {// show query status
            val range = updateData!!.indices

            for (i in range) {
                if (updateData!![i].mobile_apps_link?.page_type.equals("review_page")) {
                    var mVersion: Array<String>? = null
                    mVersion =
                        updateData?.get(i)?.version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }
                            ?.toTypedArray()

                    if (mVersion != null && mVersion.isNotEmpty()) {
                        val minVersion: String = mVersion[1]
                        val mixVersion: String = mVersion[2]
                        try {
                            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(
                                ctx.packageName,
                                0
                            )
                            val version = pInfo?.versionName

                            val array: Array<String>? =
                                version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }
                                        ?.toTypedArray()
                            val minSavedVersion: String = array!![1]
                            val mixSavedVersion: String = array[2]
                            val minSavedVersionCode = minSavedVersion.toInt()
                            val minVersionCode = minVersion.toInt()


                            if (!minSavedVersion.equals("", ignoreCase = true) && !minVersion.equals(
                                    "",
                                    ignoreCase = true
                                )
                            ) {
                                // A higher remote minor passes isForced true, so the dialog gets
                                // no cancel button.
                                if (minVersionCode > minSavedVersionCode) {
                                    forceUpdate(
                                        updateData!![i].message,
                                        updateData!![i].show_button,
                                        updateData!![i].button_text,
                                        updateData!![i].title,
                                        true,
                                        updateData!![i].cancel_button_title,
                                        updateData!![i].show_cancel_button
                                    )
                                } else {
                                    if (minVersionCode == minSavedVersionCode) {
                                        // With equal minors, a higher remote patch shows the
                                        // dialog with isForced false, so the cancel button depends
                                        // on the entry's show_cancel_button.
                                        if (mixSavedVersion.toInt() < mixVersion.toInt()) {
                                            forceUpdate(
                                                updateData!![i].message,
                                                updateData!![i].show_button,
                                                updateData!![i].button_text,
                                                updateData!![i].title,
                                                false,
                                                updateData!![i].cancel_button_title,
                                                updateData!![i].show_cancel_button
                                            )
                                        }
                                    }

                                }

                            }


                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        }
    }

    /**
     * Shows an update dialog that cannot be cancelled by back or by tapping outside. The update
     * button opens the store and finishes the host activity. A cancel button appears only when
     * isForced is false and showCancelButton is true; otherwise it is INVISIBLE and keeps its
     * space in the layout.
     */
    private fun forceUpdate(
        msg: String?,
        showButtonView: Boolean,
        buttonText: String?,
        titleMsg: String?,
        isForced: Boolean,
        cancelButtonTitle: String?,
        showCancelButton: Boolean
    ) {
        val builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.activity_update_screen, null)
        val btnUpdate = dialogView.findViewById<TextView>(R.id.update_now)
        val tvInfoMessages = dialogView.findViewById<TextView>(R.id.update_text)
        val btnCancel: TextView = dialogView.findViewById(R.id.no_thanks)
        val tv_title: TextView = dialogView.findViewById(R.id.new_update_text)
        builder.setView(dialogView)
        builder.setCancelable(false)
        tv_title.text = titleMsg
        // Dismissing the previous dialog first keeps at most one on screen when onStart or
        // onHiddenChanged triggers the popup again.
        settingsDialog?.dismiss()
        settingsDialog = builder.create()
        settingsDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The message is rendered as HTML, so tags in the cached text format it.
        tvInfoMessages.text = Html.fromHtml(msg)

        btnUpdate.setOnClickListener {
            redirectStore()
            settingsDialog!!.dismiss()
            activity?.finish()
        }
        //conditions to show and hide button
        if (showButtonView) {
            btnUpdate.visibility = View.VISIBLE
            btnUpdate.text = buttonText
        } else {
            btnUpdate.visibility = View.GONE
        }

        if (!isForced) {
            if (showCancelButton) {
                btnCancel.text = cancelButtonTitle
                btnCancel.visibility = View.VISIBLE
            } else {
                btnCancel.visibility = View.INVISIBLE
            }
            btnCancel.setOnClickListener { settingsDialog!!.dismiss() }
        } else {
            btnCancel.visibility = View.INVISIBLE
        }
        settingsDialog?.show()
    }

    /**
     * This must run before any observer fires, because the pager adapter and the recently reviewed
     * adapter are lateinit and the observers notify them. Each adapter is given the field list it
     * displays.
     */
    private fun intiViews() {
        requireView().findViewById<BannerHomeView>(R.id.bannerHomeView)
            .setViewPagerHeight(resources.getDimension(R.dimen.size_90dp).toInt())

        // Starts the two-second toolbar loop once per view creation.
        callHandler()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview)
            .setColorSchemeResources(
                R.color.loadingSoco2,
                R.color.loadingSoco,
                R.color.loadingSoco,
                R.color.purple_soco,
                R.color.loadingSoco
            )
        // The fragment is the refresh listener, so a pull calls onRefresh; the error view's retry
        // goes through the same method.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview)
            .setOnRefreshListener(this)


        requireView().findViewById<ErrorView>(R.id.error_view_review).setListener(object :
            ErrorCallBack {
            override fun onRetryClick() {
                onRefresh()
            }
        })
        // The same list object, not a copy, is passed on; getExpertReview fills it later.
        val map = expertList
        expertReviewPagerAdapter = ExpertReviewPagerAdapter(
            ctx, map, "ReviewTab", this, this,
            requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewedRootTitle).tooltipLayout,
            requireView().findViewById(R.id.inflatedLL)
        )
        requireView().findViewById<ViewPager>(R.id.view_pager_expert_reviews).adapter =
            expertReviewPagerAdapter
        val mLinearLayoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewedRootTitle).recyclerView.layoutManager =
            mLinearLayoutManager
        recentlyReviewedAdapter = RecentlyReviewedAdapter(
            -1,
            requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewedRootTitle).recyclerView,
            dataList, this, this, this, "ReviewTab",
            requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewedRootTitle).tooltipLayout,
            requireView().findViewById(R.id.inflatedLL)
        )
        requireView().findViewById<RootTitleRecycler>(R.id.recentlyReviewedRootTitle).recyclerView.adapter =
            recentlyReviewedAdapter

        //curated section-------
        // view types: 146 curated, 142 trending, 143 you might love
        ourCuratedAdapter = GenericSocoShopAdapter(curatedList, 146)
        trendingAdapter = GenericSocoShopAdapter(trendingList, 142)
        youMightAdapter = GenericSocoShopAdapter(youMightList, 143)

        // The curated and trending rows get horizontal layouts with a 16dp item margin; their
        // lists start empty and are filled by the get calls.
        requireView().findViewById<RootTitleRecycler>(R.id.curatedRV).recyclerView.layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.curatedRV).recyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )
        requireView().findViewById<RootTitleRecycler>(R.id.curatedRV).recyclerView.adapter =
            ourCuratedAdapter
        // See all opens the curated collection screen.
        requireView().findViewById<RootTitleRecycler>(R.id.curatedRV)
            .setOnRightButtonClickListener(
                getString(R.string.see_all),
                object : RootTitleRecycler.RightButtonClickListener {
                    override fun onRightButtonClickListener() {
                        OurCuratedCollectionActivity.start(ctx)
                    }

                })
        requireView().findViewById<RootTitleRecycler>(R.id.trendingRV).recyclerView.layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootTitleRecycler>(R.id.trendingRV).recyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )
        requireView().findViewById<RootTitleRecycler>(R.id.trendingRV).recyclerView.adapter =
            trendingAdapter
        requireView().findViewById<RecyclerView>(R.id.youMightLoveThisRV).layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.youMightLoveThisRV).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.youMightLoveThisRV).adapter = youMightAdapter

        requireView().findViewById<TextViewBrandon>(R.id.seeRev).setOnClickListener {
            startActivity(Intent(context, RecentlyReviewDetail::class.java))
        }

        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            // Being offline only shows a toast; the login check and the composer launch are skipped.
            if (!NetworkUtils.isNetworkConnected(ctx)) {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                return@setOnClickListener
            }
            // Signed-out users go through handleUserNotLoggedIn with the write_review source.
            // Signed-in users reach the composer only when DialogAlertReview.checkIfDialogToShow
            // returns false, and the event is tracked before the launch.
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx, true, "write_review"
                )
            } else if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                BaseApplication.eventTracker(
                    ctx.getString(R.string.add_review),
                    ctx.getString(R.string.add_review)
                )
                val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                // The cast below requires the attached context to be an AppCompatActivity, which
                // the slide-up transition runs on.
                ctx.startActivity(intent)
                (ctx as AppCompatActivity).overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
                )
            }
        }
        // The share banner runs the same checks and opens the same composer as the floating
        // button.
        requireView().findViewById<FrameLayout>(R.id.shareReview).setOnClickListener {
            if (!NetworkUtils.isNetworkConnected(ctx)) {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                return@setOnClickListener
            }
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx, true, "write_review"
                )
            } else if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                BaseApplication.eventTracker(
                    ctx.getString(R.string.add_review),
                    ctx.getString(R.string.add_review)
                )
                val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                ctx.startActivity(intent)
                (ctx as AppCompatActivity).overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
                )
            }
        }

        // Vietnam gets its own share banner image; every other country gets the other one.
        if (BaseApplication.prefHelper.isCountryVN()) {
            requireView().findViewById<ImageView>(R.id.share_bannner_view)
                .setImageResource(R.drawable.banner_share_review_vn)
        } else {
            requireView().findViewById<ImageView>(R.id.share_bannner_view)
                .setImageResource(R.drawable.banner_share__review_id)
        }

        showCategoryAndBrandView()

        requireView().findViewById<CardView>(R.id.complete_now_lay).setOnClickListener {
            // Signed-in users open the beauty profile with updateBeauty false; others are sent to
            // login with the write_review source.
            if (BaseApplication.prefHelper.isLoggedIn()) {
                openBeautyProfileSection(false)
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx,
                    true,
                    "write_review"
                )
            }
        }

        // Opens the profile with updateBeauty true from the recommendation heading, which
        // getYouMightLove shows only when the profile is complete.
        requireView().findViewById<TextView>(R.id.tv_recommendation).setOnClickListener {
            openBeautyProfileSection(true)
        }
        requireView().findViewById<TextViewBrandon>(R.id.tv_see_all).setOnClickListener {
            ctx.startActivity(Intent(ctx, ExpertReviewActivity::class.java))
        }

    }

     private fun openBeautyProfileSection(needToUpdate: Boolean) {
        // The extras tell SocoUserProfileActivity which section and screen name to open, and
        // needToUpdate is passed on as updateBeauty.
        val intentUserProfile = Intent(ctx, SocoUserProfileActivity::class.java)
        intentUserProfile.putExtra("BeautyFragment", "BeautyFragment")
        intentUserProfile.putExtra("screen_Name", "soco_android_profile_milestone")
        intentUserProfile.putExtra("updateBeauty", needToUpdate)
        startActivity(intentUserProfile)
    }

    /**
     * For Indonesia the toolbar's category and brand card is shown and the header image is 95dp
     * tall; elsewhere the card is hidden and the header is 85dp. The nullable view lookups change
     * nothing if the view is absent.
     */
    private fun showCategoryAndBrandView() {
        if (BaseApplication.prefHelper.isCountryID()) {
            view?.findViewById<ToolbarReviewSoco>(R.id.toolbar)
                ?.findViewById<CardView>(R.id.categoryAndBrandCardView)?.visibility = View.VISIBLE
            view?.findViewById<ToolbarReviewSoco>(R.id.toolbar)
                ?.findViewById<ImageView>(R.id.imageViewHeader)?.layoutParams?.height =
                Utils.dp2px(95f)
        } else {
            view?.findViewById<ToolbarReviewSoco>(R.id.toolbar)
                ?.findViewById<CardView>(R.id.categoryAndBrandCardView)?.visibility = View.GONE
            view?.findViewById<ToolbarReviewSoco>(R.id.toolbar)
                ?.findViewById<ImageView>(R.id.imageViewHeader)?.layoutParams?.height =
                Utils.dp2px(85f)
        }
    }

    /**
     * Returns true when the caller should go on and use the data. An error shows the error view
     * only if no earlier call has succeeded in this fragment's lifetime. Once isApiSuccess is
     * true, later errors hide the error view and return false, so the caller keeps its data.
     */
    private fun checkForError(dataStatus: ResponseStatus, message: String?): Boolean {
        if (dataStatus == ResponseStatus.ERROR && !isApiSuccess) {
            isApiSuccess = false
            showError(message)
            return false
        } else if (dataStatus == ResponseStatus.ERROR) {
            hideError()
            return false
        } else {
            hideError()
            isApiSuccess = true
            return true
        }
    }

    /**
     * Offline, a pull only stops the spinner and keeps what is on screen; online, the shimmer
     * covers the screen and every load in getData runs again.
     */
    override fun onRefresh() {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            showLoading()
            getData()
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview).isRefreshing =
                false
        }
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
    }

    /**
     * Stops the swipe spinner if it is active and swaps the shimmer for the main layout;
     * showLoading does the reverse.
     */
    private fun stopLoading() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview).isRefreshing =
                false
        }
        requireView().findViewById<ShimmerFrameLayout>(R.id.reviewLoaderLay).stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.reviewLoaderLay).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.mainReviewLay).visibility = View.VISIBLE
    }

    private fun showLoading() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.reviewLoaderLay).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.reviewLoaderLay).visibility =
            View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.mainReviewLay).visibility = View.GONE
    }

    private fun hideError() {
        // Both hideError and showError release the swipe spinner, so a refresh ending in success
        // or error never leaves it spinning.
        requireView().findViewById<ErrorView>(R.id.error_view_review).hideErrorMessage()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview).isRefreshing =
                false
        }
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.error_view_review).setErrorMessage(message)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview).isRefreshing =
                false
        }
    }

    fun scrollToTop() {
        // Animates the scroll view's scrollY to 0 over 800 ms instead of jumping.
        val fispicker = ObjectAnimator.ofInt(requireView().findViewById<NestedScrollView>(R.id.scrollViewReview), "scrollY", 0)
        fispicker.duration = 800
        fispicker.start()
    }

    /**
     * Keeps the expert pager and the recently reviewed list in step when one review changes.
     * position indexes the list chosen by isFromPager, and the other list is searched with
     * contains and indexOf, so a match depends on NewsFeedPojo equality. Example: an update from
     * pager item 2 replaces expertList[2]; if the same review is at index 5 of dataList, row 5 is
     * replaced and redrawn.
     */
    fun updateRecentReviewList(position: Int, updatedData: NewsFeedPojo, isFromPager: Boolean) {
        if (isFromPager) {
            expertList[position] = updatedData
            expertReviewPagerAdapter.notifyDataSetChanged()
            if (dataList.contains(updatedData)) {
                dataList[dataList.indexOf(updatedData)] = updatedData
                recentlyReviewedAdapter.notifyItemChanged(dataList.indexOf(updatedData))
            }
        } else {
            dataList[position] = updatedData
            recentlyReviewedAdapter.notifyItemChanged(position)
            if (expertList.contains(updatedData)) {
                expertList[expertList.indexOf(updatedData)] = updatedData
                expertReviewPagerAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun bookmarkCLick(position: Int, id: String) {
        // The flag comes from the response's has_bookmarked string, and only the exact text true
        // sets it. With a null response the item keeps its current flag and its row is still
        // redrawn. The owner here is the fragment, not its view.
        viewModel.getBookMark(id).observe(this) {
            if (it != null) {
                dataList[position]?.apply {
                    hasBookmarked = it.has_bookmarked.equals("true")
                }
                dataList[position] = dataList[position]
                recentlyReviewedAdapter.notifyItemChanged(position)
            } else {
                dataList[position]?.apply {
                    hasBookmarked = dataList[position]?.hasBookmarked
                }
                dataList[position] = dataList[position]
                recentlyReviewedAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun helpfulCLick(position: Int, id: String, isFromPager: Boolean) {
        // The response content is not read; a non-null result passes the current item back through
        // updateRecentReviewList so both lists redraw it.
        viewModel.getHelpful(id).observe(this) {
            if (it != null) {
                val item = if (isFromPager) expertList[position] else dataList[position]
                updateRecentReviewList(position, item, isFromPager)
            }
        }
    }

    @Subscribe
    fun isReviewPublished(value: ReviewPublished) {
        Log.e("PublishEvent", value.toString())
        // A published review reloads the recently reviewed and recently bought sections under the
        // shimmer; a false event does nothing.
        if (value.event) {
            showLoading()
            getRecentlyReviewedAndSetObserver()
            getRecentlyBoughtData()
        }
    }

    @Subscribe
    fun messageEvent(event: MessageEvent) {
        if (event.status == 134) {
            // a deleted post is removed from the recently reviewed list
            val idDelete = if (event.data != null) {
                event.data as NewsFeedPojo
            } else {
                null
            }
            if (idDelete != null) {
                // The adapter is lateinit and events can arrive between onAttach and intiViews, so
                // this check keeps it untouched until then.
                if (::recentlyReviewedAdapter.isInitialized) {
                    recentlyReviewedAdapter.notifyDeleteItem(idDelete.id!!)
                }
            }
        } else if (event.statustr == SocoActionTimeline.REPORT) {
            val deletePost = if (event.data is NewsFeedPojo) {
                event.data as NewsFeedPojo?
            } else {
                null
            }
            if (deletePost != null && deletePost.id != null) {
                // A report result carrying a message shows the already-reported text; without one,
                // the success text is shown.
                if (deletePost.message != null) {
                    SnackBarUtils.onSuccess(
                        requireView().findViewById<FrameLayout>(R.id.shopTabLayout),
                        resources.getString(R.string.label_reported_already)
                    )
                } else {
                    SnackBarUtils.onSuccess(
                        requireView().findViewById<FrameLayout>(R.id.shopTabLayout),
                        resources.getString(R.string.label_success_report_Lang)
                    )
                }
            }
        } else if (event.statustr == MessageEvent.LOGIN_REISTRATION_ENABLED) {
            // nothing to do for this status
        } else if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            event.data?.apply {
                // The payload is cast to DetailCollectionData, and its title follows the
                // collection message in the popup.
                val model = this as DetailCollectionData
                showSuccessPopupFeatured(
                    ctx.resources?.getString(R.string.product_added_to_collection_msg_2),
                    model.title
                )
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String?, title: String?) {
        requireView().findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.include_error_display)
            .findViewById<AppCompatImageView>(R.id.error_image)
            .setImageResource(R.drawable.ic_toast_icon)
        requireView().findViewById<View>(R.id.include_error_display)
            .findViewById<TextViewBrandon>(R.id.error_text_message).text = HtmlCompat
            .fromHtml(
                "$message " + "<b>“" + Utils.getFirstCharacterInCap(
                    title
                ) + "”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed hide uses the nullable view, so a view destroyed in the meantime is
            // skipped.
            view?.findViewById<View>(R.id.include_error_display)?.visibility = View.GONE
        }, 2000)
    }

    @Subscribe
    fun onUpdateReviewed(event: RecentlyReviwed) {
        // Reloads the recently reviewed list and passes the review id to the adapter's
        // updateCantEdit.
        getRecentlyReviewedAndSetObserver()
        recentlyReviewedAdapter.updateCantEdit(event.reviewId)
    }

    /**
     * The recently bought row uses a wrap-content horizontal layout with 4dp side padding and a
     * 12dp item margin.
     */
    private fun setAdapterForRecentlyBought() {
        recentlyBoughtAdapter = GenericSocoShopAdapter(
            recentlyBoughtData,
            145
        )
        val recyclerPopularComments =
            requireView().findViewById<RecyclerView>(R.id.recentlyBoughtLayoutRecyclerview)
        val commentLayoutManager = WrapContentLinearLayoutManager(
            ctx,
            LinearLayoutManager.HORIZONTAL, false
        )
        recyclerPopularComments.layoutManager = commentLayoutManager
        recyclerPopularComments.adapter = recentlyBoughtAdapter
        requireView().findViewById<RecyclerView>(R.id.recentlyBoughtLayoutRecyclerview)
            .setPadding(Utils.dp2px(4F), 0, Utils.dp2px(4F), 0)
        requireView().findViewById<RecyclerView>(R.id.recentlyBoughtLayoutRecyclerview)
            .addItemDecoration(
                RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp))
            )
        // With clipToPadding false, the first and last cards can scroll into the side padding.
        requireView().findViewById<RecyclerView>(R.id.recentlyBoughtLayoutRecyclerview)
            .setClipToPadding(false)
        // A tap on a product's button deletes it from the adapter and hides the whole section once
        // no products remain.
        recentlyBoughtAdapter.setClickButtonListener { product ->
            if (recentlyBoughtData.size > 0) {
                recentlyBoughtAdapter.delete(product)
                if (recentlyBoughtAdapter.itemCount == 0) {
                    requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility = View.GONE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility = View.GONE
            }
        }

    }

    @SuppressLint("RestrictedApi")
    private fun showPopUpBanner() {
        // The version popup is checked only while the fragment is visible, added and has its menu
        // visible, so a hidden tab does not raise it.
        if (isVisible && isAdded && isMenuVisible) {
            getVersionPopUp()
        }
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Only the updateBeauty flag matters here; the other MessageEvent cases are handled in
        // messageEvent.
        if (event.updateBeauty) {
            getYouMightLove()
        }
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        // After login the whole screen reloads, which for non-Vietnam users now also requests
        // you-might-love.
        onRefresh()
    }

    @Subscribe
    public fun onProductEvents(event: WishListEvent) {
        // viewType matches the codes given to the three product adapters in intiViews, so the
        // event reaches the row that showed the product; any other code, including 145, is
        // ignored.
        when (event.viewType) {
            146 -> ourCuratedAdapter?.notifyItem(event)
            142 -> trendingAdapter?.notifyItem(event)
            143 -> youMightAdapter?.notifyItem(event)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Rechecks the update popup each time the hidden state changes; showPopUpBanner returns
        // early while the fragment is not visible.
        super.onHiddenChanged(false)
        showPopUpBanner()
    }

    override fun onStart() {
        super.onStart()
        // Checks for an update popup every time the fragment starts.
        showPopUpBanner()
    }

    override fun onDestroyView() {
        // The toolbar loop reads the view, so it stops with it.
        handler.removeCallbacks(runnable)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onAttach, so no events are delivered after the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
