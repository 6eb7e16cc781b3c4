package com.belvarel.soco.soco.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.coachmark.CoachMarkOverlay
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.CustomScrollingViewBehavior
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.viewmodel.SocoUserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SocoUserTimelineFragment : BaseFragment(),
    PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener,
    RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {
    private lateinit var ctx: Context
    private val postData: ArrayList<NewsFeedPojo> = ArrayList()
    private var userData: UserPojoNew? = null
    private lateinit var viewModel: SocoUserViewModel
    private var mAdapter: UserProfileSocoAdapter? = null
    private var addToBagUtil: AddToBagUtil? = null
    private var popupModelList: List<NewsFeedFlotingModel>? = null
    private var userId: String? = null
    private var username: String? = null
    private var isPermissionDenied: Boolean = false
    private var userMe: UserPojoNew? = null
    private var collectionsListPojo: CollectionsListPojo? = null

    private val READ_CONTACT_PERMISSION_REQUEST_CODE = 0
    var ovrlayCoach: CoachMarkOverlay? = null
    var isMe = false
    private var from = ""
    private var screenType: String? = ""
    /**
     * Default filter covering all four post types; the else branch of onFilterClick restores
     * exactly this string.
     */
    private var filterPost: String = "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
    private var filterData: String? = null
    var isHiddenFragment = false
    /**
     * Positions 1 to 4 narrow the feed to one type and any other position restores all types.
     * postData is cleared before the reload so old items are not mixed with the new filter.
     */
    override fun onFilterClick(position: Int) {
        hideToolTipIfShown()
        postData.clear()

        when (position) {
            1 -> {
                filterPost =
                    "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true}"
                mAdapter?.isLoadMoreEnabled(true)
                onRefresh()
                // filterData is assigned after onRefresh, so anything read during that refresh
                // still sees the previous label.
                filterData = "Review"
            }
            2 -> {
                filterPost = "{\"object_type\":{\"\$in\":[\"video\"]},\"is_new_response\":true}"
                mAdapter?.isLoadMoreEnabled(true)
                onRefresh()
                filterData = "Video"
            }
            3 -> {
                filterPost = "{\"object_type\":{\"\$in\":[\"article\"]},\"is_new_response\":true}"
                mAdapter?.isLoadMoreEnabled(true)
                onRefresh()
                filterData = "Artikel"
            }
            4 -> {
                filterPost = "{\"object_type\":{\"\$in\":[\"collection\"]},\"is_new_response\":true}"
                mAdapter?.isLoadMoreEnabled(true)
                onRefresh()
                // Only positions 4 and the default touch from; positions 1 to 3 keep whatever
                // value it already had.
                filterData = "collection"
                from = "collection"
            }
            else -> {
                filterPost =
                    "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
                mAdapter?.isLoadMoreEnabled(true)
                onRefresh()
                filterData = "Semua"
                from = ""
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(false)
        isHiddenFragment = hidden
        showVersionPopUpBanner()
        getPopUpDataFromEventBus(popupModelList)

        // checkRecentBought needs the fragment attached; onHiddenChanged can arrive when it is
        // not.
        if (isAdded) {
            checkRecentBought()
        }
    }

    override fun onLevelCancel(rewardId: String) {
        viewModel.popUpShown(rewardId).observe(
            viewLifecycleOwner
        ) {
        }
    }

    /**
     * Default thread mode, so this runs on whichever thread posted the event.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.updateProfile) {
            if (isMe) {
                getUserDataForProfile()
                getExpirePoint()
            } else {
                getUserProfile()
            }
        } else if (event.status == 134) {
            // a post was deleted: drop it from the list
            val pojo = event.data as NewsFeedPojo
            if (mAdapter != null) {
                mAdapter?.notifyDeleteItem(pojo.id!!)
            }
        } else if (event.statustr == SocoActionTimeline.REPORT) {
            val pojo = event.data as NewsFeedPojo
            if (pojo.id != null) {
                // A non-null message selects the already-reported text; otherwise the first-report
                // success text is shown.
                if (pojo.message != null) {
                    SnackBarUtils.onSuccess(requireView().findViewById<FrameLayout>(R.id.rootRelative), resources.getString(
                        R.string.label_reported_already))
                } else {
                    SnackBarUtils.onSuccess(requireView().findViewById<FrameLayout>(R.id.rootRelative), resources.getString(
                        R.string.label_success_report_Lang))


                }
            }
        } else if (event.statustr == MessageEvent.SHOW_TOAST_USER_REPORT) {
            SnackBarUtils.onSuccess(requireView().findViewById<FrameLayout>(R.id.rootRelative), resources.getString(
                R.string.profil_ini_berhasil_direport))

        } else if (event.statustr == MessageEvent.BLOCK_USER) {
            SnackBarUtils.onSuccess(requireView().findViewById<FrameLayout>(R.id.rootRelative), resources.getString(
                R.string.block_successfully))
            (activity as UserProfileActivity).updateUserBlock(false)
            reloadFragment()
        } else if (event.statustr == MessageEvent.UNBLOCK_USER) {
            SnackBarUtils.onSuccess(requireView().findViewById<FrameLayout>(R.id.rootRelative), resources.getString(
                R.string.unblock_successfully))
            (activity as UserProfileActivity).updateUserBlock(true)
            reloadFragment()
        } else if (event.statustr == MessageEvent.MANAGE_SAVED_COLLECTION) {
            if (event.data != null && event.data is CollectionsListPojo) {
                collectionsListPojo = event.data as CollectionsListPojo
                showPopupMessage(true)
            }
        }
        // A separate if rather than part of the chain above, so it is checked whatever branch ran.
        // onResume is called directly to re-run the profile fetch.
        if (event.statustr == MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT) {
            from = ""
            loadPosStatistic(userId)
            onResume()
        }

    }

    override fun onPause() {
        super.onPause()
        isHiddenFragment = true
    }

    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(false)
        requireView().findViewById<LinearLayout>(R.id.contentMessage).setVisibility(View.GONE)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setVisibility(View.VISIBLE)
        showPostSkeleton()
        resetScrollListener()
        resetScrollListenerPolling()
        checkRecentBought()
        // With no profile loaded yet, the profile is fetched first instead of the posts.
        if (userData == null) {
            if (isMe) {
                getUserDataForProfile()
                getExpirePoint()
            } else {
                getUserProfile()
            }
        } else {
            // A vote-only filter never loads posts from here.
            if (filterPost != "{\"object_type\":{\"\$in\":[\"vote\"]},\"is_new_response\":true}") {
                loadUserPost(userId, filterPost, false, 0)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request was interrupted, so nothing is changed then.
        if (requestCode == READ_CONTACT_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            val permissionDenied =
                grantResults[0] != PackageManager.PERMISSION_GRANTED
            // isPermissionDenied is only ever set to true here and is not cleared on a later
            // grant.
            if (permissionDenied) {
                isPermissionDenied = true
            }
            // Views are re-enabled whether the permission was granted or not.
            enableViews(true)
        }
    }

    override fun onResume() {
        super.onResume()
        isHiddenFragment = false
        if (requireView().findViewById<AppBarLayout?>(R.id.appbar) != null) {
            requireView().findViewById<AppBarLayout>(R.id.appbar).scrollTo(0, 0)
        }


        if (isMe) {
            getUserDataForProfile()
            getExpirePoint()
            checkRecentBought()
            getBannerBeautyXchange()
            // Load-more is re-enabled only when some posts are already in the list.
            if (postData.size > 0) {
                mAdapter?.isLoadMoreEnabled(true)
            }
        } else {
            getUserProfile()
        }
    }

    override fun onStart() {
        super.onStart()
        // Both onStart and onViewCreated register; EventBus throws if a subscriber is registered
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showVersionPopUpBanner()
    }

    /**
     * Touches toolbar views, so it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "pref_notif_counter") {
            requireView().findViewById<ToolbarSoco>(R.id.toolbarSoco).findViewById<TextViewBrandon>
                (R.id.txt_notif_soco)
                .text = Utils.getNotificationCountStr(event.counter)

            // The notification badge visibility is left alone on the user_profile screen; only its
            // text is updated.
            if (screenType != "user_profile") {
                requireView().findViewById<ToolbarSoco>(R.id.toolbarSoco)
                    .findViewById<TextViewBrandon>(R.id.txt_notif_soco).visibility =
                    if (event.counter != null && event.counter > 0) View.VISIBLE else View.GONE

            }
        } else if (event.tag == "key_total_cart_items_count") {
            requireView().findViewById<ToolbarSoco>(R.id.toolbarSoco)
                .findViewById<TextViewBrandon>(R.id.txt_cart_soco).text =
                event.counter.toString()
            requireView().findViewById<ToolbarSoco>(R.id.toolbarSoco)
                .findViewById<TextViewBrandon>(R.id.txt_cart_soco).visibility =
                if (event.counter != null && event.counter > 0) View.VISIBLE else View.GONE
        }

    }

    @Subscribe
    fun onUpdateEditReviwed(event: RecentlyReviwed) {
        Log.e("PublishEventEdit", event.toString())
        mAdapter?.updateCantEdit(event.reviewId)
        checkRecentBought()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        showPopupMessage()
        getDataFromIntent()
        CustomScrollingViewBehavior.setCanScroll(true)
        addToBagUtil = AddToBagUtil(ctx)

        val event = FirebaseAnalyticsHelper(ctx)
        event.setId("SOCO")
        event.setName(username)
        event.sendEvent()
        checkedLoginUser()

        // Cleared so that showLoading and onRefresh treat the next load as the first one.
        userData = null
        initViews()
        resetScrollListener()
        resetScrollListenerPolling()
        hideToolTipIfShown()
        fetchPopupBannerData()
        getBannerBeautyXchange()
        if (isMe) {
            BaseApplication.screenTracker("My Profile tab")
        } else {
            BaseApplication.screenTracker("Other user profile")
        }

        // Cached JSON of the signed-in user; the empty default means nothing is stored and
        // verification is skipped.
        val userPref = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (userPref != null && !userPref.isEmpty()) {
            val gson = Gson()
            userMe = gson.fromJson(userPref, UserPojoNew::class.java)
            if (userMe != null) {
                userVerification(userMe!!)
            }
        }

        setAdapterForBeautyProfileData()
        setAdapterForRecentlyBought()
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        checkedLoginUser()
        onRefresh()
        if (isMe) {
            BaseApplication.screenTracker("My Profile tab")
        } else {
            BaseApplication.screenTracker("Other user profile")
        }

    }

    // SRC_ATOP tint: BlendModeColorFilter on API 29+, PorterDuff mode below
    @Suppress("DEPRECATION")
    fun Drawable.setColorFilter(
            @ColorInt color: Int
    ) {
        if (Build.VERSION.SDK_INT >= 29) {
            setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
        } else {
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun showError(messageResId: String) {

        // With no profile, the full-screen preloader shows the error. Otherwise the inline message
        // appears only when the list is empty, so loaded posts stay visible.
        hideSkeletons()
        try {
            if (userData == null) {
                requireView().findViewById<PreloaderView>(R.id.preloaderView).setVisibility(View.VISIBLE)
                requireView().findViewById<PreloaderView>(R.id.preloaderView).onFailedErrorView(messageResId)
                // A null adapter throws inside this try and is caught below, so the error view may
                // already be shown by then.
                mAdapter!!.stopItemLoader()
            } else {
                if (mAdapter!!.itemCount == 0) {
                    requireView().findViewById<LinearLayout>(R.id.contentMessage).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextViewBrandon>(R.id.textError).text = messageResId
                    // The empty listener consumes clicks on the message so they do not reach the
                    // views underneath.
                    requireView().findViewById<LinearLayout>(R.id.contentMessage).setOnClickListener { }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading(showLoading: Boolean) {
        // Skeletons always show on the first load, and later only when requested.
        if (userData == null || showLoading) {
            showSkeleton()
        }
    }

    fun scrollToTop() {
    }

    @Subscribe
    fun userActionEvent(event: UserPojoNew) {
        if (userData != null) {
            // Only events for the user shown here update the view; events for other users are
            // ignored.
            if (userData!!.newid == event.newid) {
                updateUserData(event)
            }
        }
    }

    companion object
}
