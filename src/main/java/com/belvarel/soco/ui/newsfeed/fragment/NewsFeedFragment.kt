/*
 * Shows a paged news feed with five filter pills, a load-state footer, a floating promo banner, a
 * write-review menu and an app-update dialog, and keeps list items in sync with EventBus events.
 * After the view is created, initViews builds the feed adapter and joins it to the footer adapter,
 * then fetchData sends the current filter either to getNewsFeedFromApi (all and video, answered as
 * one grouped NewsfeedSemua object) or to getNewsFeeds (review, article and collection, answered
 * as a flat list). The fields page, filterPostSend, isNewFeedListLast and isLoaded are shared by
 * both loaders and the scroll listener: they set the next offset, drop answers for a filter that
 * is no longer selected, and stop duplicate or useless load-more calls. EventBus registration
 * lasts from onCreate to onDestroy, longer than the view, so the subscriber methods check view or
 * adapter before touching them.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.helper.GridSpacingItemDecoration
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.newsFeed.NewsfeedSemua
import com.belvarel.soco.model.pojo.FilterPostPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.newsfeed.adapter.NewsFeedFragmentAdapter
import com.belvarel.soco.ui.newsfeed.viewmodel.NewsFeedFragmentViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.NewsFeedCollectionFloatingButton
import com.belvarel.soco.view.NewsFeedFloatingActionButton
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.view.tooltip.ToolTipLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Besides the pill and review-row callbacks it implements, initViews hands this fragment to the
 * swipe refresh layout, whose refresh lands in onRefresh, and to the adapter as its helpful and
 * bookmark listener.
 */
class NewsFeedFragment : BaseFragment(), UserPostFilterView.OnFilterListener,
    RecentReviewItems.HelpfulClickListener, RecentReviewItems.BookmarkClickListener {

    private val viewModel: NewsFeedFragmentViewModel by viewModels()

    /**
     * Set in onAttach, so it is usable from then on; the dialog, toast, font and resource lookups
     * in this class read it.
     */
    private lateinit var ctx: Context

    /**
     * Offset sent with each feed request; a non-load-more fetch resets it to 0. The video filter
     * moves it by 4 per answer and the list filters by 10, while the all filter never advances it,
     * so that filter is only ever requested at offset 0 here.
     */
    private var page: Int = 0
    /**
     * Key of the selected pill, always one of the companion constants; responses come back tagged
     * with the key they were asked for and are compared with this value so late answers for an old
     * filter are ignored.
     */
    private var filterPostSend: String = FILTER_ALL_NEWSFEED
    private var settingsDialog: Dialog? = null
    private lateinit var adapter: NewsFeedFragmentAdapter
    /**
     * Set when a later page comes back empty or short; it makes the scroll listener show the
     * footer as done instead of requesting more, and makes sendScrollDepthData skip.
     */
    private var isNewFeedListLast = false
    /**
     * Replaced in getVersionPopUp by the list parsed from cached offline data stored under
     * "Updateapi".
     */
    private var updateData: ArrayList<AppVersionModel>? = ArrayList()

    /**
     * Footer appended after the feed rows through ConcatAdapter, so footer positions start at
     * adapter.itemCount; the grid span lookup relies on that.
     */
    private val loadStateAdapter: LoadStateAdapter by lazy {
        LoadStateAdapter()
    }
    /**
     * Time of the latest scroll change, or -1 while no scroll burst is running; constScroll holds
     * the -1 it is compared with, and the runnable writes -1 back when scrolling stops.
     */
    private var lastScrollUpdate = -1L
    private var constScroll = -1L
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * False only while a load-more request is in flight; every response resets it, so a second
     * bottom-reached event cannot start a parallel request.
     */
    private var isLoaded = true

    /**
     * Which side the banner was last pushed to by its cancel button; each tap flips it and chooses
     * popLeft or popRight.
     */
    private var isUp = false

    /**
     * Polls for the end of a scroll burst: if more than 100 ms passed since the last scroll change
     * the burst is over, otherwise it polls again. Example: last scroll at t=0, check at t=1000
     * gives diff 1000 > 100, so the banner pops out and the marker returns to -1.
     */
    var runnable = Runnable {
        val diff = System.currentTimeMillis() - lastScrollUpdate
        if (diff > 100) {
            lastScrollUpdate = -1
            onScrollEnd()
        } else {
            callHandler()
        }
    }

    /**
     * Reschedules the poll one second later, but only while the host activity exists and is not
     * finishing; a null activity compares unequal to false and posts nothing.
     */
    private fun callHandler() {
        if (activity?.isFinishing == false)
            handler.postDelayed(runnable, 1000)
    }

    /**
     * Returns false only for ERROR, after showing the empty view when nothing is loaded yet or a
     * toast when rows already exist; any other status, null included, returns true and lets the
     * caller go on.
     */
    private fun checkForError(msgType: ResponseStatus?, message: String?): Boolean {
        if (msgType == ResponseStatus.ERROR) {
            if (adapter.dataSet.isEmpty()) {
                showEmptyData()
            } else {
                Utils.showToast(ctx, message)
            }
            return false
        }
        return true
    }

    /**
     * true hides the write-review menu and shows the plus icon; false shows the menu with the
     * cross icon. Scroll and touch callbacks call it with true so the menu collapses as soon as
     * the list moves.
     */
    private fun closeFabMenu(close: Boolean) {
        if (close) {
            requireView().findViewById<NewsFeedCollectionFloatingButton>(R.id.collection_view_newsfeed).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.fab_image).setImageResource(R.drawable.floting_plus)
        } else {
            requireView().findViewById<NewsFeedCollectionFloatingButton>(R.id.collection_view_newsfeed).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.fab_image).setImageResource(R.drawable.cross_newsfeed)
        }
    }

    /**
     * Disables swipe-to-refresh and shows the error view's loader, then routes by filter: all and
     * video use the grouped endpoint, the rest the list endpoint. Both start at offset 0.
     */
    private fun fetchData() {
        showLoading()
        if (filterPostSend == FILTER_ALL_NEWSFEED || filterPostSend == FILTER_VIDEO_NEWSFEED) {
            getNewsFeedFromApi(false)
        } else {
            getNewsFeeds(false)
        }

    }

    /**
     * Builds the update dialog from a custom layout and keeps it in settingsDialog. With
     * cancelable = true the no-thanks button is hidden; with false it is shown (with the given
     * label) or left invisible, and a tap dismisses the dialog. getVersionPopUp passes true for a
     * newer minor version and false for a newer patch only.
     */
    private fun forceUpdate(
        message: String?,
        showbutton: Boolean,
        buttonText: String?,
        titleText: String?,
        cancelable: Boolean,
        cancelButtonMessage: String?,
        showCancelButton: Boolean,
    ) {
        val dialogBuilder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.activity_update_screen, null)
        val Update = dialogView.findViewById<TextViewBrandon>(R.id.update_now)
        val messageBody = dialogView.findViewById<TextViewBrandon>(R.id.update_text)
        val cancel = dialogView.findViewById<TextViewBrandon>(R.id.no_thanks)
        val title = dialogView.findViewById<TextViewBrandon>(R.id.new_update_text)
        dialogBuilder.setView(dialogView)
        // Back press and outside taps do not close the dialog; only its buttons can.
        dialogBuilder.setCancelable(false)
        title.text = titleText
        settingsDialog = dialogBuilder.create()
        (settingsDialog as AlertDialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The server message is rendered as HTML, so tags in it format the body text.
        messageBody.text = Html.fromHtml(message)
        // Opens the store listing, closes the dialog and finishes the host activity, so the user
        // leaves the app to update.
        Update.setOnClickListener {
            redirectStore()
            (settingsDialog as AlertDialog).dismiss()
            activity?.finish()
        }
        if (showbutton) {
            Update.visibility = View.VISIBLE
            Update.text = buttonText
        } else {
            Update.visibility = View.GONE
        }
        if (!cancelable) {
            if (showCancelButton) {
                cancel.text = cancelButtonMessage
                cancel.visibility = View.VISIBLE
            } else {
                cancel.visibility = View.INVISIBLE
            }
            cancel.setOnClickListener {
                (settingsDialog as AlertDialog).dismiss()
            }
        } else {
            cancel.visibility = View.INVISIBLE
        }
        (settingsDialog as AlertDialog).show()

    }

    /**
     * Observes the floating-banner list for the view's lifetime. The whole list is also posted on
     * EventBus for any subscriber of that type, while only the first Android floating entry feeds
     * this screen's banner; the banner is hidden when the list is empty or has no such entry.
     */
    private fun getFloatingData() {
        viewModel.getfloatingData().observe(viewLifecycleOwner) { list ->
            if (!list?.data.isNullOrEmpty()) {
                requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed)?.visibility = View.VISIBLE
                EventBus.getDefault().post(list?.data)
                // Only the Android floating banner is shown here
                val floatingList = list?.data?.filter { it.screen_type == "mobile-floating-android" }
                if (!floatingList.isNullOrEmpty()) {
                    requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).setData(floatingList[0])
                } else {
                    requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed)?.visibility = View.GONE
                }
            } else {
                requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed)?.visibility = View.GONE
            }
        }
    }

    /**
     * Loader for the all and video filters; the answer's data is a pair of the filter key it was
     * requested for and one NewsfeedSemua object holding several typed lists.
     */
    private fun getNewsFeedFromApi(loadMore: Boolean) {
        if (!loadMore) {
            page = 0
            isNewFeedListLast = false
        }
        viewModel.getNewsFeedFromApi(page, filterPostSend).observe(viewLifecycleOwner) { resource ->
            loadStateAdapter.setLoadState(LoadState.Done)
            isLoaded = true
            if (resource.status == ResponseStatus.SUCCESS) {
                // Ignore responses that belong to a filter that is no longer selected
                if (resource.data?.first == filterPostSend) {
                    // An empty first answer shows the per-filter empty view; an empty later answer
                    // only marks the end of the list.
                    if (isDataEmpty(resource.data!!.second)) {
                        if (page == 0) {
                            showEmptyData()
                        } else {
                            isNewFeedListLast = true
                        }
                        hideLoading()
                    } else {
                        adapter.setFilterPost(filterPostSend)
                        if (filterPostSend == FILTER_VIDEO_NEWSFEED) {
                            adapter.setNewsFeedSemuaData(mutableListOf(resource.data!!.second))
                            // For video, when the first or second answer (offset 0 or 4) has no
                            // short videos, the next offset is fetched at once. Trace: 0 with no
                            // shorts gives a request at 4, 4 with no shorts a request at 8, and
                            // the answer at 8 always ends with offset 12 and no further automatic
                            // call.
                            if (resource.data!!.second?.short.isNullOrEmpty() && (page == 0 || page == 4)) {
                                page += 4
                                getNewsFeedFromApi(true)
                            } else {
                                page += 4
                                hideLoading()
                            }
                        } else if (filterPostSend == FILTER_ALL_NEWSFEED) {
                            adapter.setNewsFeedSemuaData(mutableListOf(resource.data!!.second))
                            hideLoading()
                        }
                    }
                } else {
                    hideLoading()
                }
            } else {
                hideLoading()
                if (page == 0) {
                    showEmptyData()
                }
            }
        }
    }

    /**
     * Loader for the review, article and collection filters; the answer's data pairs the requested
     * filter key with a list of posts.
     */
    private fun getNewsFeeds(loadMore: Boolean) {
        if (!loadMore) {
            page = 0
            isNewFeedListLast = false
        }
        viewModel.getNewsFeeds(page, filterPostSend).observe(viewLifecycleOwner) { resource ->
            hideLoading()
            loadStateAdapter.setLoadState(LoadState.Done)
            isLoaded = true
            // A null answer or an ERROR status falls through to the branch below, which shows the
            // empty view only for the first page.
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (!resource.data?.second.isNullOrEmpty()) {
                    if (filterPostSend == resource.data!!.first) {
                        // The first page always moves the offset by 10, whatever its size; a later
                        // page under 10 items marks the end without moving it. Example: offset 10
                        // returning 6 items sets isNewFeedListLast and keeps offset 10.
                        if (resource.data!!.second.size < 10 && page != 0) {
                            isNewFeedListLast = true
                        } else {
                            page += 10
                        }
                        val list = resource.data!!.second.toMutableList()
                        // Empty item at the top of the collection list
                        if (filterPostSend == FILTER_COLLECTION_NEWSFEED && !loadMore) {
                            list.add(0, NewsFeedPojo())
                        }
                        adapter.setFilterPost(filterPostSend)
                        adapter.setDataSet(list)
                    }
                } else {
                    // An empty answer shows the empty view only on the first load and only if it
                    // is for the current filter.
                    val size = resource.data?.second?.size ?: 0
                    if (size == 0 && !loadMore) {
                        if (filterPostSend == resource.data?.first) {
                            showEmptyData()
                        }
                    }
                }
            } else if (page == 0) {
                showEmptyData()
                // After a failed first collection load the adapter still receives a list holding
                // just the blank leading item.
                if (filterPostSend == FILTER_COLLECTION_NEWSFEED && !loadMore) {
                    adapter.setFilterPost(filterPostSend)
                    adapter.setDataSet(mutableListOf(NewsFeedPojo()))
                }
            }
        }
    }

    /**
     * Reads cached update rules and, when every rule has a mobile_apps_link, checks those whose
     * page_type is "newsfeed_page" against the installed version. Only the second and third dotted
     * parts are compared, as numbers, not text. Example: rule 1.5.0 against installed 1.4.9 gives
     * a newer minor and the cancelable dialog; 1.4.10 against 1.4.9 gives the same minor with
     * patch 10 > 9 and the other variant; equal or older versions show nothing.
     */
    private fun getVersionPopUp() {
        val apiData = ApiOfflineUtility.getApiData("Updateapi").toString()
        if (apiData.isNotEmpty()) {
            updateData = Gson().fromJson(apiData, object : TypeToken<ArrayList<AppVersionModel>>() {}.type)
        }
        if (updateData?.filter { it.mobile_apps_link == null }.isNullOrEmpty()) {
            for (i in updateData?.indices!!) {
                if (updateData!![i].mobile_apps_link?.page_type.equals("newsfeed_page")) {
                    val latestVersion = updateData?.get(i)?.version?.split(Regex("\\."))
                        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    if (!latestVersion.isNullOrEmpty()) {
                        // Index 1 is treated as the minor part and index 2 as the patch part;
                        // index 0 is never compared.
                        val latestMinor = latestVersion[1]
                        val latestPatch = latestVersion[2]
                        try {
                            // The installed version name is read from the package manager; a
                            // missing package raises NameNotFoundException, which is caught below
                            // and only printed.
                            val versionName = context?.packageManager?.getPackageInfo(ctx.packageName, 0)?.versionName
                            val currentVersion = versionName?.split(Regex("\\."))
                                ?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                            val currentMinor = currentVersion?.get(1)!!
                            val currentPatch = currentVersion[2]
                            val currentMinorNumber = currentMinor.toInt()
                            val latestMinorNumber = latestMinor.toInt()
                            if (!currentMinor.equals("", true) && !latestMinor.equals("", true)) {
                                if (latestMinorNumber > currentMinorNumber) {
                                    forceUpdate(
                                        updateData!![i].message,
                                        updateData!![i].show_button,
                                        updateData!![i].button_text,
                                        updateData!![i].title,
                                        true,
                                        updateData!![i].cancel_button_title,
                                        updateData!![i].show_cancel_button
                                    )
                                } else if (latestMinorNumber == currentMinorNumber && currentPatch.toInt() < latestPatch.toInt()) {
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
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the banner's cancel button to slide the banner left or right in turn, and on API 23+
     * (where View.setOnScrollChangeListener exists) makes the banner pop in when a scroll burst
     * starts and pop out once the runnable sees scrolling stop.
     */
    private fun hideFloatingButtonWhenScrollView() {
        requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed)?.viewHolder?.fabCancel?.setOnClickListener {
            if (isUp) {
                requireView().findViewById<View>(R.id.movable_view_newsfeed)?.findViewById<ConstraintLayout>(R.id.root_layout_newsfeed)?.let { it1 ->
                    requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed)?.popLeft(it1)
                    isUp = false
                }
            } else {
                requireView().findViewById<View>(R.id.movable_view_newsfeed)?.findViewById<ConstraintLayout>(R.id.root_layout_newsfeed)?.let { it1 ->
                    requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed)?.popRight(it1)
                    isUp = true
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val v: RecyclerView? = requireView().findViewById(R.id.newsFeedRecyclerView)
            v?.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (lastScrollUpdate == constScroll) {
                    requireView().findViewById<View>(R.id.movable_view_newsfeed)?.findViewById<ConstraintLayout>(R.id.root_layout_newsfeed)?.let {
                        requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed)?.popIn(
                            it
                        )
                    }
                    callHandler()
                }
                // Each scroll event refreshes the timestamp, so the poll keeps seeing a gap of at
                // most 100 ms while scrolling continues.
                lastScrollUpdate = System.currentTimeMillis()
            }
        }
    }

    /**
     * Counterpart of showLoading: re-enables swipe-to-refresh and hides the error view's loader.
     */
    private fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = true
        requireView().findViewById<ErrorView>(R.id.error_view).hideLoading()
    }

    private fun hideToolTipIFShowing() {
        if (requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex).isShown) {
            requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex).dismiss(false)
        }
    }

    /**
     * Must run before any fetch because it creates the lateinit adapter; onViewCreated calls it
     * first. Sets listeners, fills the pill row, and attaches feed plus footer adapters and the
     * scroll and touch listeners to the list.
     */
    private fun initViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
        requireView().findViewById<View>(R.id.popup_lay).visibility = View.GONE
        requireView().findViewById<UserPostFilterView>(R.id.container_filter_data).setOnFilterListener(this)
        setStatisticPost()
        setFloatingAction()
        val subtitle = ctx.resources.getString(R.string.newsfeed)
        requireView().findViewById<ToolbarSoco>(R.id.toolbar).setTitleHeader(subtitle)
        val toolTipLayout = requireView().findViewById<ToolTipLayout>(R.id.tooltip_container_ex)
        val ll = requireView().findViewById<LinearLayout>(R.id.inflated_LL)
        adapter = NewsFeedFragmentAdapter(this, toolTipLayout, ll, this)
        // Feed rows come first and the footer after them, so the footer's position equals
        // adapter.itemCount.
        val concatAdapter = ConcatAdapter(adapter, loadStateAdapter)
        requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView).adapter = concatAdapter
        requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The plus icon is hidden while the list actually moves; a callback with dx and dy
                // both 0, as RecyclerView sends after a layout pass, shows it again. Any scroll
                // callback collapses the menu.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val fabImageView = requireView().findViewById<AppCompatImageView>(R.id.fab_image)
                    if (dx == 0 && dy == 0) {
                        fabImageView?.visibility = View.VISIBLE
                    } else {
                        fabImageView?.visibility = View.GONE
                    }
                    closeFabMenu(true)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    hideToolTipIFShowing()

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val fabImageView = requireView().findViewById<AppCompatImageView>(R.id.fab_image)
                        fabImageView?.visibility = View.VISIBLE
                    }
                    // Load more only for non-all filters, only once the list can no longer scroll
                    // down and has come to rest.
                    if (filterPostSend != FILTER_ALL_NEWSFEED && !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // At the end of the list or with a request already pending, the footer is
                        // shown as done and nothing is requested.
                        if (isNewFeedListLast || !isLoaded) {
                            loadStateAdapter.setLoadState(LoadState.Done)
                        } else {
                            loadStateAdapter.setLoadState(LoadState.Loading)
                            isLoaded = false
                            if (filterPostSend == FILTER_VIDEO_NEWSFEED) {
                                getNewsFeedFromApi(true)
                            } else {
                                getNewsFeeds(true)
                            }
                        }
                        // Scroll depth is reported on every bottom-reached idle event, whether or
                        // not a new page was requested.
                        sendScrollDepthData()
                    }
                }
            })
        // Returning false from the intercept leaves touches for the rows, but any touch on the
        // list still collapses the write-review menu first.
        requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                closeFabMenu(true)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

        })

        // The error view's retry repeats a fresh first-page load for the current filter.
        requireView().findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                fetchData()
            }
        })
    }

    /**
     * For all, the data counts as empty only if its video, review, collection and article lists
     * are all empty; for video, only if short and long are both empty. Null data and any other
     * filter count as empty.
     */
    private fun isDataEmpty(data: NewsfeedSemua?): Boolean {
        if (filterPostSend == FILTER_ALL_NEWSFEED) {
            if (data?.video?.isNotEmpty() == true) return false
            if (data?.review?.isNotEmpty() == true) return false
            if (data?.collection?.isNotEmpty() == true) return false
            if (data?.article?.isNotEmpty() == true) return false
        } else if (filterPostSend == FILTER_VIDEO_NEWSFEED) {
            if (data?.short?.isNotEmpty() == true) return false
            if (data?.long?.isNotEmpty() == true) return false
        }
        return true
    }

    /**
     * Called by the runnable once scrolling has stopped; slides the banner out of view again.
     */
    private fun onScrollEnd() {
        requireView().findViewById<View>(R.id.movable_view_newsfeed)?.findViewById<ConstraintLayout>(R.id.root_layout_newsfeed)?.let { it1 ->
            requireView().findViewById<NewsFeedFloatingActionButton>(R.id.movable_view_newsfeed).popOut(
                it1
            )
        }
    }

    /**
     * Opens the app's store page through a market: URI in a new task, then clears cached API data
     * through Utils.clearApiData.
     */
    private fun redirectStore() {
        val uri = Uri.parse("market://details?id=" + "com.belvarel.soco")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Utils.clearApiData()
    }

    /**
     * Sends an estimated depth: the adapter position of the last visible child times the height of
     * the first visible child, e.g. position 20 with a 300 px child sends "6000px". The feed id
     * comes from the data item just before that position, and nothing is sent when that item has
     * no review newsfeed_id.
     */
    private fun sendScrollDepthData() {
        if (isNewFeedListLast)
            return

        var feed_id: String? = null
        if (adapter.dataSet.size > 0 && requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)!!.getChildAt(0) != null) {
            val rv = requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)!!
            val first = rv.getChildAdapterPosition(rv.getChildAt(0))
            val last = rv.getChildAdapterPosition(rv.getChildAt(rv.childCount - 1))
            val scrollDepth = last * rv.getChildAt(0).height
            val newsFeedPojo = adapter.dataSet.getOrNull(last - 1)
            feed_id = newsFeedPojo?.review?.newsfeed_id
            val scroll = "" + scrollDepth + "px"
            if (feed_id == null) return
            viewModel.sendScrollData(filterPostSend, feed_id, scroll)
        }
    }

    /**
     * The plus icon toggles the write-review menu by whether it is on screen; the write-review row
     * runs its own click handling and then collapses the menu.
     */
    private fun setFloatingAction() {
        requireView().findViewById<AppCompatImageView>(R.id.fab_image).setOnClickListener {
            if (!requireView().findViewById<NewsFeedCollectionFloatingButton>(R.id.collection_view_newsfeed).isShown) {
                closeFabMenu(false)
            } else {
                closeFabMenu(true)
            }
        }

        requireView().findViewById<NewsFeedCollectionFloatingButton>(R.id.collection_view_newsfeed).viewHolder.writeReviewLayout
            .setOnClickListener {
                requireView().findViewById<NewsFeedCollectionFloatingButton>(R.id.collection_view_newsfeed).writeReviewClick()
                closeFabMenu(true)
            }
    }

    /**
     * Two-column grid used only by the article filter. The spacing decoration is added only when
     * the list has none; onFilterClick removes decoration 0 before each switch, so switching back
     * and forth does not stack them.
     */
    private fun setGridLayoutForArticleView() {
        val gridLayoutManager = GridLayoutManager(context, 2)
        if (requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView).itemDecorationCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)
                .addItemDecoration(GridSpacingItemDecoration(2, Utils.dp2px(16f), true))
        }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // While loading, the footer, which sits at adapter.itemCount, takes both columns;
                // e.g. with 8 articles the footer at position 8 gets span 2 and rows 0 to 7 get 1
                // each.
                if (LoadState.Loading == loadStateAdapter.loadState) {
                    if (adapter.itemCount == position)
                        return 2
                }
                return 1
            }
        }
        requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)!!.layoutManager = gridLayoutManager
    }

    /**
     * Builds the five pills in a fixed order that must match the positions onFilterClick maps: 0
     * all, 1 review, 2 video, 3 article, 4 collection. The first is preselected.
     */
    private fun setStatisticPost() {
        val pojoList: MutableList<FilterPostPojo> = ArrayList()

        val pojoFilterName = FilterPostPojo()
        pojoFilterName.name = resources.getString(R.string.label_filter_all1)
        pojoFilterName.isSelected = true
        pojoList.add(pojoFilterName)

        val pojoReviewFilterName = FilterPostPojo()
        pojoReviewFilterName.name = resources.getString(R.string.label_filter_review1)
        pojoList.add(pojoReviewFilterName)

        val pojoVideoFilterName = FilterPostPojo()
        pojoVideoFilterName.name = resources.getString(R.string.label_filter_video1)
        pojoList.add(pojoVideoFilterName)

        val pojoArticleFilterName = FilterPostPojo()
        pojoArticleFilterName.name = resources.getString(R.string.label_filter_article1)
        pojoList.add(pojoArticleFilterName)

        val pojoCollectionFilterName = FilterPostPojo()
        pojoCollectionFilterName.name = resources.getString(R.string.label_filter_collection1)
        pojoList.add(pojoCollectionFilterName)

        requireView().findViewById<UserPostFilterView>(R.id.container_filter_data).setData(pojoList, true, false)
    }

    /**
     * The filter key is passed so the error view can choose an empty state for that filter.
     */
    private fun showEmptyData() {
        requireView().findViewById<ErrorView>(R.id.error_view).showEmptyNewsFeedView(filterPostSend)
    }

    private fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        requireView().findViewById<ErrorView>(R.id.error_view).showLoading()
    }

    /**
     * Runs the version check only while the fragment is added, visible and has its menu visible;
     * onStart and onHiddenChanged call it, so it runs again each time the screen is shown.
     */
    @SuppressLint("RestrictedApi")
    private fun showPopUpBanner() {
        if (isVisible) {
            if (isAdded) {
                if (isMenuVisible) {
                    getVersionPopUp()
                }
            }
        }
    }

    /**
     * Shows the success banner at full opacity, waits 3 s, then fades it out and hides it. The
     * coroutine runs in lifecycleScope, so it stops when that lifecycle is destroyed.
     */
    private fun showTopPopUp(msg: String) {
        val popup = requireView().findViewById<View>(R.id.popup_lay)
        popup.visibility = View.VISIBLE
        popup.alpha = 1f
        popup.findViewById<AppCompatImageView>(R.id.error_image).setImageResource(R.drawable.ic_delete_succes)
        popup.findViewById<TextViewBrandon>(R.id.error_text_message).text = msg
        popup.findViewById<TextViewBrandon>(R.id.error_text_message).typeface =
            Utils.getFont(ctx, R.font.lato_regular)
        lifecycleScope.launch {
            delay(3000)
            var alpha = 100
            // Alpha starts at 100 and drops by 1 per step with 10 ms waits; on the hundredth step
            // it reaches 0, the banner is set fully transparent and GONE, so the fade takes about
            // one second.
            for (i in 0..100) {
                popup.alpha = alpha / 100f
                popup.invalidate()
                alpha -= 1
                if (alpha == 0) {
                    popup.alpha = alpha.toFloat()
                    popup.visibility = View.GONE
                    popup.invalidate()
                    break
                }
                delay(10)
            }
        }
    }

    /**
     * When hosted in SocoActivity, re-posts that activity's cart count as a NotifEvent so
     * listeners for the cart badge receive it; an empty count posts nothing.
     */
    private fun updateCartCountAfterInit() {
        if (context is SocoActivity) {
            val cartCount: String? = (context as SocoActivity).cartCount
            if (cartCount!!.isNotEmpty()) {
                EventBus.getDefault().post(NotifEvent(cartCount.toInt(), "key_total_cart_items_count"))
            }
        }
    }

    /**
     * EventBus handler for a posted NewsFeedPojo (default thread mode, so it runs on the poster's
     * thread). The row is found with indexOf, i.e. by the class's equality, and the flag picks
     * which fields are copied. Events before the adapter exists are dropped.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun actionSubscribe(newsFeedPojo: NewsFeedPojo?) {
        if (newsFeedPojo != null && newsFeedPojo.id != null && this::adapter.isInitialized) {
            val index = adapter.dataSet.indexOf(newsFeedPojo)
            if (index != -1) {
                val newsFeed = adapter.dataSet[index]
                if (newsFeedPojo.flag == SocoActionTimeline.LIKE) {
                    newsFeed?.hasLiked = newsFeedPojo.hasLiked
                    newsFeed?.newsfeedLike = newsFeedPojo.newsfeedLike
                    newsFeed?.likeCount = newsFeedPojo.likeCount
                    adapter.notifyDataSetChanged()
                } else if (newsFeedPojo.flag == SocoActionTimeline.BOOKMARK) {
                    newsFeed?.hasBookmarked = newsFeedPojo.hasBookmarked
                } else if (newsFeedPojo.flag == SocoActionTimeline.UNBOOKMARK) {
                    newsFeed?.hasBookmarked = newsFeedPojo.hasBookmarked
                } else if (newsFeedPojo.flag == SocoActionTimeline.hasReshared) {
                    newsFeed?.hasReshared = newsFeedPojo.hasReshared
                    newsFeed?.shareCount = newsFeedPojo.shareCount
                    adapter.notifyItemChanged(index)
                } else if (newsFeedPojo.flag == SocoActionTimeline.USER_COMMENTED) {
                    newsFeed?.hasCommented = true
                    var currentCommentCount = newsFeed?.commentCount ?: 0
                    currentCommentCount++
                    newsFeed?.commentCount = currentCommentCount
                    adapter.notifyItemChanged(index)
                }
                // Every matched row is redrawn here, including bookmark changes, which have no
                // redraw of their own above.
                adapter.notifyItemChanged(index)
            }

            // Likes are also pushed into the adapter's grouped all-feed data, even when no flat
            // row matched.
            if (newsFeedPojo.flag == SocoActionTimeline.LIKE) {
                if (this::adapter.isInitialized) {
                    adapter.notifySemuaCollection(newsFeedPojo)
                }
            }
        }
    }


    /**
     * Observed with the fragment itself as owner; the server returns has_bookmarked as text, and
     * only the string "true" counts as bookmarked. With no data the row keeps its current value
     * and is just redrawn.
     */
    override fun bookmarkCLick(position: Int, id: String) {
        viewModel.getBookMark(id).observe(this) { data ->
            if (data != null) {
                val bookmark = adapter.dataSet[position]
                bookmark?.hasBookmarked = data.has_bookmarked.equals("true")
                adapter.dataSet[position] = bookmark
                adapter.notifyItemChanged(position)
            } else {
                val bookmark = adapter.dataSet[position]
                bookmark?.hasBookmarked = adapter.dataSet[position]?.hasBookmarked
                adapter.dataSet[position] = bookmark
                adapter.notifyItemChanged(position)
            }
        }

    }

    /**
     * Lets the adapter mark the review with this id, sent after an edit, through updateCantEdit.
     */
    @Subscribe
    fun doAfterEditReview(recentReview: RecentlyReviwed) {
        adapter.updateCantEdit(recentReview.reviewId)
    }

    /**
     * On a like the new like entry is appended and the count raised by 1; on an unlike the entry
     * whose user's usernameNew matches the stored username is removed and the count lowered by 1.
     * A null count stays null. With no data the row keeps its state and the whole list is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun helpfulCLick(position: Int, id: String, isFromPager: Boolean) {
        viewModel.getHelpful(id).observe(this) { data ->
            hideLoading()
            if (data != null) {
                val helpFull = adapter.dataSet[position]
                helpFull?.hasLiked = data.has_liked
                if (data.has_liked == true) {
                    helpFull?.newsfeedLike?.add(NewNewsFeedLikePojo(data.id, data.newsfeedId, data.user, data.has_liked))
                    helpFull?.likeCount = helpFull?.likeCount?.plus(1)
                } else {
                    helpFull?.newsfeedLike?.find { it.user!!.usernameNew!! == BaseApplication.prefHelper.username }?.let {
                        helpFull?.newsfeedLike?.remove(it)
                    }
                    helpFull?.likeCount = helpFull?.likeCount?.minus(1)
                }
                adapter.dataSet[position] = helpFull
                adapter.notifyItemChanged(position)
            } else {
                val helpFull = adapter.dataSet[position]
                helpFull?.hasLiked = adapter.dataSet[position]?.hasLiked
                adapter.dataSet[position] = helpFull
                adapter.notifyDataSetChanged()
            }
        }


    }

    /**
     * Reloads only while the view exists, since onRefresh goes through requireView.
     */
    @Subscribe
    fun isReviewPublished(value: ReviewPublished) {
        if (value.event && view != null) {
            onRefresh()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    /**
     * Registered here and unregistered in onDestroy, so events can arrive while no view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_news_feed, container, false)
    }

    @Subscribe
    fun onDeleteCollectionItem(messageEvent: MessageEvent) {
        if (!this::adapter.isInitialized) return
        if (messageEvent.statustr == MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM
            && messageEvent.data is NewsFeedPojo) {
            adapter.notifyDelItem(messageEvent.data as NewsFeedPojo)
            showTopPopUp(ctx.resources.getString(R.string.collection_deleted_msg))
        }
        if (messageEvent.statustr == MessageEvent.SUCCESS_EDIT_COLLECTION_ITEM
            && messageEvent.data is NewsFeedPojo) {
            adapter.notifyEditItem(messageEvent.data as NewsFeedPojo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Drops the pending scroll poll so onScrollEnd cannot run and call requireView after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(runnable)
    }

    /**
     * Every switch first goes back to a plain vertical list and removes the first decoration; only
     * the article filter (position 3) puts the grid back. Unknown positions fall back to all. The
     * choice is reported to analytics, then the list is reloaded and the menu collapsed.
     */
    override fun onFilterClick(position: Int) {
        hideToolTipIFShowing()
        requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)!!.layoutManager = LinearLayoutManager(context)
        if (requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView).itemDecorationCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.newsFeedRecyclerView)?.removeItemDecorationAt(0)
        }
        when (position) {
            0 -> filterPostSend = FILTER_ALL_NEWSFEED
            1 -> filterPostSend = FILTER_REVIEW_NEWSFEED
            2 -> filterPostSend = FILTER_VIDEO_NEWSFEED
            3 -> {
                filterPostSend = FILTER_ARTICLE_NEWSFEED
                setGridLayoutForArticleView()
            }
            4 -> filterPostSend = FILTER_COLLECTION_NEWSFEED
            else -> filterPostSend = FILTER_ALL_NEWSFEED
        }
        MixPanelEvent.SetUserAttributes.sendPillsSelectedData(filterPostSend)

        onRefresh()
        closeFabMenu(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(false)
        showPopUpBanner()
    }

    /**
     * Resets the footer and the adapter, then reloads from offset 0; the swipe spinner stops at
     * once because the error view's loader shows progress instead.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadStateAdapter.setLoadState(LoadState.Done)
        if (::adapter.isInitialized)
            adapter.resetAdapter()
        fetchData()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false

    }

    override fun onStart() {
        super.onStart()
        showPopUpBanner()
    }

    /**
     * Order matters: initViews must create the adapter before fetchData. The filter is reset to
     * all each time the view is created, matching the preselected first pill, and the default pill
     * is reported to analytics.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        MixPanelEvent.SetUserAttributes.sendPillsSelectedData("Semua")

        initViews()
        hideFloatingButtonWhenScrollView()
        updateCartCountAfterInit()
        getFloatingData()
        filterPostSend = FILTER_ALL_NEWSFEED
        fetchData()
    }

    /**
     * After a login, reloads the current filter if the view exists.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        if (view != null)
            fetchData()
    }

    /**
     * Public reset to the first pill: selects it, scrolls the pill row back to its start and
     * reloads through onFilterClick(0).
     */
    fun setNewsFeedInitialSelection() {
        requireView().findViewById<UserPostFilterView>(R.id.container_filter_data)?.setSelection(true, 0, false)
        val scrollView = requireView().findViewById<HorizontalScrollView>(R.id.filter_horizontal_scroll)
        scrollView?.scrollTo(0, 0)
        onFilterClick(0)
    }

    /**
     * Dispatches on the event's statustr. The feed-count branch casts data straight to
     * NewsFeedPojo and copies only commentCount; the collection-change branches clear and reload;
     * the video-tab branch selects pill 2; the report branch picks a snackbar by whether the post
     * already has a message; the like branches forward to the adapter.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        if (messageEvent.statustr != null && messageEvent.statustr == MessageEvent.UPDATE_FEED_COUNT) {
            val newsFeedPojo = messageEvent.data as NewsFeedPojo

            if (newsFeedPojo.id != null && this::adapter.isInitialized) {
                val index = adapter.dataSet.indexOf(newsFeedPojo)
                if (index != -1) {
                    val newsFeed = adapter.dataSet[index]
                    newsFeed?.commentCount = newsFeedPojo.commentCount
                    adapter.dataSet[index] = newsFeed
                    adapter.notifyItemChanged(index)
                }

                if (this::adapter.isInitialized) {
                    if (newsFeedPojo.id != null) {
                        adapter.notifySemuaCollection(newsFeedPojo)
                    }
                }
            }

        } else if (messageEvent.statustr == MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT ||
            messageEvent.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION) {
            adapter.resetAdapter()
            fetchData()
        } else if (messageEvent.statustr == MessageEvent.SWITCH_TO_VIDEO_TAB) {
            // Comparing data with true is false for null or any non-Boolean data, so only an
            // explicit true switches tabs.
            val isFromComment = messageEvent.data == true
            if (isFromComment) {
                requireView().findViewById<UserPostFilterView>(R.id.container_filter_data).setSelection(true, 2, false)
                onFilterClick(2)
            }
        } else if (messageEvent.statustr == SocoActionTimeline.REPORT) {
            val newsFeedPojo = messageEvent.data as? NewsFeedPojo
            if (newsFeedPojo?.id != null && newsFeedPojo.message != null) {
                SnackBarUtils.onSuccess(
                    requireView().findViewById<FrameLayout>(R.id.mainLayout),
                    resources.getString(R.string.label_reported_already)
                )
            } else {
                SnackBarUtils.onSuccess(
                    requireView().findViewById<FrameLayout>(R.id.mainLayout),
                    resources.getString(R.string.label_success_report_Lang)
                )
            }
        } else if (messageEvent.statustr == MessageEvent.VIDEO_LIKE_UNLIKE) {
            val newsFeedPojo = messageEvent.data as? NewsFeedPojo
            if (this::adapter.isInitialized) {
                newsFeedPojo?.let {
                    adapter.notifyLikeUnlikeVideo(it)
                }
            }
        } else if (messageEvent.statustr == MessageEvent.ARTICLE_LIKE_UNLIKE) {
            val newsFeedPojo = messageEvent.data as? NewsFeedPojo
            if (this::adapter.isInitialized) {
                newsFeedPojo?.let {
                    adapter.notifyLikeUnLikeArticle(it)
                }
            }
        }
    }

    /**
     * Filter keys sent to the view model and analytics and matched against the key each response
     * carries.
     */
    companion object {
        const val FILTER_ALL_NEWSFEED = "semua"
        const val FILTER_REVIEW_NEWSFEED = "Review"
        const val FILTER_COLLECTION_NEWSFEED = "Collection"
        const val FILTER_ARTICLE_NEWSFEED = "Artikel"
        const val FILTER_VIDEO_NEWSFEED = "Video"
    }
}
