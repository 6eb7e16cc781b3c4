package com.belvarel.soco.soco.fragment

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.view.ManageFeaturedCollectionBottomSheet
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.BeautyStarProfileView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.view.tooltip.ToolTipLayout

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener, UserPostFilterView.OnFilterListener,
    RecentReviewItems.BookmarkClickListener, RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {
    /**
     * Must be assigned before initViews runs; the title, layout manager and login handling all
     * read it.
     */
    private lateinit var ctx: Context
    private var createCollectionBottomSheet: CreateCollectionBottomSheetFragment? = null
    private var manageFeaturedCollectionBottomSheet: ManageFeaturedCollectionBottomSheet? = null

    companion object

    private var linearLayoutManager: LinearLayoutManager? = null
    private var mAdapter: UserProfileSocoAdapter? = null
    /**
     * The same list instance goes to the adapter, so posts added here are what the list shows once
     * the adapter is notified.
     */
    private val postData: ArrayList<NewsFeedPojo> = ArrayList()
    private var userId: String? = null

    var screenType = ""
    private var isFilterApplied = false
    /**
     * Default post filter used for the first load and paging: review, video, article and
     * collection posts with is_new_response set. The backslash before the dollar sign stops Kotlin
     * string templating, so the JSON carries a literal "$in".
     */
    private var filterPost = "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"

    // Dismisses a visible tooltip; the touch event is never consumed.
    private fun onTouchHideToolTip(
        v: View,
        event: MotionEvent,
    ): Boolean {
        // The lookup returns null when the container is absent, and the safe call then skips
        // dismissal.
        if (requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.isShown == true) {
            requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.dismiss(false)
        }
        return false
    }


    private fun initViews() {
        // The loading state is switched on before the list exists, so it stays visible until a
        // load result replaces it.
        showLoadingPost(true)
        // "user_profile" hides the toolbar, points view and recently-bought list and shows the
        // action button. Any other value, including the empty default, does the reverse and sets
        // the profile title.
        if (screenType == "user_profile") {
            requireView().findViewById<ToolbarSoco>(R.id.toolbarSoco).visibility = View.GONE
            // Card View
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<CardView>(R.id.card_view_layout)?.visibility = View.GONE

            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<CardView>(R.id.view_verify)?.visibility = View.GONE

            requireView().findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.recently_bought_layout).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<CardView>(R.id.card_view_layout)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility = View.GONE


            requireView().findViewById<ToolbarSoco>(R.id.toolbarSoco).setTitleHeaderProfile(ctx.resources.getString(R.string.tab_profile_title))

            // Card View
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<CardView>(R.id.view_verify)?.visibility = View.GONE

            requireView().findViewById<ToolbarSoco>(R.id.toolbarSoco).setBagVisibility(View.GONE)
            requireView().findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.recently_bought_layout).visibility = View.VISIBLE
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco, R.color.purple_soco,
            R.color.loadingSoco
        )

        linearLayoutManager = LinearLayoutManager(ctx)
        requireView().findViewById<RecyclerView>(R.id.listview).layoutManager = linearLayoutManager
        // Outside VN the adapter runs in mode 1. VN users get mode 2, which also receives the
        // profile share layout.
        if (!BaseApplication.prefHelper.isCountryVN()) {
            mAdapter = UserProfileSocoAdapter(
                1,
                requireView().findViewById(R.id.listview),
                postData,
                object : LoadMoreAdapter.LoadMoreAdapterListener {
                    override fun onLoadMore(
                        page: Int,
                        totalItemsCount: Int,
                        view: RecyclerView?,
                    ) {
                        // While the filter is the vote-only query, load-more requests nothing. The
                        // match ignores case but needs the exact same JSON text, so any change in
                        // spacing or key order makes vote filters page again.
                        if (!filterPost.equals("{\"object_type\":{\"\$in\":[\"vote\"]},\"is_new_response\":true}", true)){
                            // A total of zero means nothing has loaded yet, so instead of
                            // requesting a page the preloader is hidden and the adapter's item
                            // loader stopped.
                            if (totalItemsCount > 0) {
                                // An applied filter switches paging to the expert-post loader.
                                // Otherwise the plain user-post loader runs with the same filter
                                // and page.
                                if (isFilterApplied) {
                                    loadExpertUserPost(userId, filterPost, true, page)
                                } else {
                                    loadUserPost(userId, filterPost, true, page)
                                }
                            } else {
                                requireView().findViewById<PreloaderView>(R.id.preloaderView).visibility = View.GONE
                                mAdapter?.stopItemLoader()
                            }
                        }
                    }
                },
                this,
                this,
                requireView().findViewById(R.id.tooltipContainerEx)
            )
        } else {
            mAdapter = UserProfileSocoAdapter(
                2,
                requireView().findViewById(R.id.listview),
                postData,
                object : LoadMoreAdapter.LoadMoreAdapterListener {
                    override fun onLoadMore(
                        page: Int,
                        totalItemsCount: Int,
                        view: RecyclerView?,
                    ) {
                        // Same paging rules as the mode-1 listener above. Change both together.
                        if (!filterPost.equals("{\"object_type\":{\"\$in\":[\"vote\"]},\"is_new_response\":true}", true)){
                            if (totalItemsCount > 0) {
                                if (isFilterApplied) {
                                    loadExpertUserPost(userId, filterPost, true, page)
                                } else {
                                    loadUserPost(userId, filterPost, true, page)
                                }
                            } else {
                                requireView().findViewById<PreloaderView>(R.id.preloaderView).visibility = View.GONE
                                mAdapter?.stopItemLoader()
                            }
                        }
                    }
                },
                this,
                this,
                requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx),
                requireView().findViewById<LinearLayout>(R.id.userProfileShareLayout)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.listview).adapter = mAdapter
        // The list may already hold posts when the adapter is rebuilt, so a full refresh is forced
        // once it is attached.
        mAdapter!!.notifyDataSetChanged()

        requireView().findViewById<PreloaderView>(R.id.preloaderView).setCenterContent()
        // Swipe-to-refresh and the preloader's retry both call this fragment's onRefresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setOnRefreshListener(this)
        requireView().findViewById<PreloaderView>(R.id.preloaderView).setOnRefreshListener(this)

        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.myOrders)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.mywishLay)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.helpCenterrLay)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.getMemberLL)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView>(R.id.buttonFacebook)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView>(R.id.buttonBlog)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView>(R.id.buttonInstagram)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView>(R.id.buttonTwitter)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView>(R.id.buttonYoutube)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatButton>(R.id.buttonAction)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.countFollowing)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.countFollowers)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.SeeMoreTextView)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.myPointll)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.ourStoreLL)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView>(R.id.editBannerImage)?.setOnClickListener(this)

        requireView().findViewById<UserPostFilterView>(R.id.containerFilter).setOnFilterListener(this)
        setStatisticPost(null)

        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).setOnClickListener {
            openExpertFilterActivity()
        }

        requireView().findViewById<TextViewBrandon>(R.id.createCollectionLabel)?.setOnClickListener {
            val isLoggedIn = BaseApplication.prefHelper.isLoggedIn()
            // A logged-out tap never opens a sheet; the login handler is told the request came
            // from "profile".
            if(!isLoggedIn) {
                // The cast requires the hosting context to be an AppCompatActivity, or a
                // ClassCastException is thrown; the same holds for both sheet calls below.
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx as AppCompatActivity, "profile")
            } else {
                // Which sheet opens depends on the label's current text compared with string
                // resources, so the label must be set from exactly these resources or neither
                // branch runs.
                if (requireView().findViewById<TextViewBrandon>(R.id.createCollectionLabel).text == resources.getString(R.string.create_collection_button_text)) {
                    // The stored reference prevents stacking a second sheet while one is still
                    // visible. A dismissed or never-shown sheet allows a new one.
                    if (createCollectionBottomSheet == null || !(createCollectionBottomSheet!!.isVisible)) {
                        val fragment = CreateCollectionBottomSheetFragment()
                        val bundle = Bundle()
                        // Both flags are read by the create-collection sheet; it is shown from the
                        // activity's fragment manager, not this fragment's.
                        bundle.putBoolean("redirectBack", true)
                        bundle.putBoolean("show_dialog_and_redirect", true)
                        fragment.arguments = bundle
                        fragment.show(
                            (ctx as AppCompatActivity).supportFragmentManager, CreateCollectionBottomSheetFragment::class.java.name
                        )
                        createCollectionBottomSheet = fragment
                    }
                } else if (requireView().findViewById<TextViewBrandon>(R.id.createCollectionLabel).text == resources.getString(R.string.manage_collection_button_text)) {
                    if (manageFeaturedCollectionBottomSheet == null || !(manageFeaturedCollectionBottomSheet!!.isVisible)) {
                        val sheet = ManageFeaturedCollectionBottomSheet()
                        sheet.show(
                            (ctx as AppCompatActivity).supportFragmentManager, "ManageFeaturedCollectionBottomSheet"
                        )
                        manageFeaturedCollectionBottomSheet = sheet
                    }
                }
            }
        }
        // The verify card is hidden in both branches above, but its click still opens the beauty
        // profile section with false.
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<CardView>(R.id.view_verify)?.setOnClickListener {
            openBeautyProfileSection(false)
        };
    }

}
