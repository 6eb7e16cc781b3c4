package com.belvarel.soco.soco.fragment

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.utils.SpacesItemDecoration
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import com.belvarel.soco.viewmodel.SocoUserViewModel

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener, UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener, RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

    private lateinit var ctx : Context
    private var userMe : UserPojoNew? = null
    private var mAdapter : UserProfileSocoAdapter? = null
    private var isFilterApplied = false
    private var departmentFilterPojo : DepartmentFilterPojo? = null
    private var followerCount : Int = 0
    private var followeeCount : Int = 0

    private val postData = ArrayList<NewsFeedPojo>()
    private lateinit var viewModel: SocoUserViewModel

    private var recentlyBoughtData: ArrayList<Product> = ArrayList()
    private lateinit var recentlyBoughtAdapter: GenericSocoShopAdapter<Product>

    private lateinit var departmentFilterAdapter : DepartmentFilterAdapter
    private var collectionsListPojo: CollectionsListPojo? = null

    /**
     * mAdapter must already be set. The list stays hidden until new posts are loaded.
     */
    private fun resetScrollListenerPolling() {
        postData.clear()
        mAdapter!!.resetState()
        mAdapter!!.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.GONE
    }


    private fun setAdapterForBeautyProfileData() {
        departmentFilterAdapter = DepartmentFilterAdapter(7)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.adapter = departmentFilterAdapter
        val layoutManager = FlexboxLayoutManager(ctx)
        layoutManager.U(0)
        layoutManager.W(0)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.layoutManager = layoutManager
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.addItemDecoration(SpacesItemDecoration(0, resources.getDimensionPixelSize(R.dimen.size_8dp), 0, resources.getDimensionPixelSize(R.dimen.size_12dp), 0))
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.clipToPadding = false
    }


    private fun setAdapterForRecentlyBought() {
        recentlyBoughtAdapter = GenericSocoShopAdapter(recentlyBoughtData, 145)
        val recyclerViewRecentlybougt = requireView().findViewById<RecyclerView>(R.id.recentlyBoughtLayoutRecyclerview)
        recyclerViewRecentlybougt.layoutManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewRecentlybougt.adapter = recentlyBoughtAdapter
        // With clipToPadding off, items scroll through the 4dp side padding instead of being cut
        // at it.
        recyclerViewRecentlybougt.setPadding(Utils.dp2px(4f), 0, Utils.dp2px(4f), 0)
        recyclerViewRecentlybougt.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        recyclerViewRecentlybougt.clipToPadding = false

        recentlyBoughtAdapter.setClickButtonListener { data ->
            when (recentlyBoughtData.size > 0) {
                true -> {
                    recentlyBoughtAdapter.delete(data)
                    when (recentlyBoughtAdapter.itemCount == 0) {
                        true -> {
                            requireView().findViewById<LinearLayout>(R.id.recently_bought_layout).visibility = View.GONE
                        }
                    }
                }
                else -> {
                    requireView().findViewById<LinearLayout>(R.id.recently_bought_layout).visibility = View.GONE
                }
            }
        }
    }



    private fun setCoachMarkOverlay() {
        // Both guards are needed because the tooltip checks below call requireView(), which throws
        // once the view is gone.
        if (userMe == null) return
        if (view == null) return
        if(BaseApplication.prefHelper.isLoggedIn()) {
            // Coach marks are only shown when the fragment is hosted by SocoActivity.
            if (ctx is SocoActivity) {
                if (userMe?.coachmark_visited != null) {
                    // First visit only: the flag is recorded before the member coach mark is
                    // shown, and the early return keeps the points-and-rewards coach mark for a
                    // later call.
                    if (!(userMe?.coachmark_visited?.contains("sociolla_get_member_info")!!)) {
                        setCoachMarkVisited("sociolla_get_member_info")
                        if (BaseApplication.prefHelper.isCountryVN()) {
                            showCoachMarkGetMemberVN(1)
                        }
                        else {
                            showCoachMarkMemberId()
                        }
                        return
                    }
                }
                // While any member tooltip or the overlay layer is still on screen, scrolling is
                // locked and no further coach mark is stacked on top.
                val isTooltipGetMemberVNShown = requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.visibility == View.VISIBLE
                val isTooltipGetMemberIdShown = requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberId)?.visibility == View.VISIBLE
                val isFrameLayerShown = requireView().findViewById<View>(R.id.contenUser)?.findViewById<FrameLayout>(R.id.frame_layer)?.visibility == View.VISIBLE
                if (isTooltipGetMemberVNShown || isTooltipGetMemberIdShown || isFrameLayerShown) {
                    enableScroll(false)
                } else {
                    if(BaseApplication.prefHelper.isCoachMarkPointsAndRewardProfile()){
                        showPointsAndRewardsCoachMark()
                    }
                }
            }
        }
    }

    private fun setCoachMarkVisited(coachMarkName: String) {
        // With no newUserId, nothing is sent, so the coach mark is not recorded as visited.
        BaseApplication.prefHelper.newUserId?.run {
            viewModel.setCoachMarkVisited(this, CoachMarkFlagDataModel(arrayListOf(coachMarkName)))
        }
    }

    private fun setCollectionMessage(headerText: String, titleText: String, buttonText: String) {
        // For handling top header.
        requireView().findViewById<TextViewBrandon>(R.id.createCollectionText)?.text = headerText
        // For setting collect favourites label.
        requireView().findViewById<TextViewBrandon>(R.id.collectFavouriteLabel)?.text = titleText
        // For updating button text.
        requireView().findViewById<TextViewBrandon>(R.id.createCollectionLabel)?.text = buttonText
    }

    private fun setFeaturedBulk() {
        // With no collectionsListPojo, no request is made and the loading state is left unchanged.
        this.collectionsListPojo?.let {
            // Observed on the view lifecycle so results arriving after the view is destroyed are
            // dropped. The loader is hidden for every result, error included.
            viewModel.setFeaturedBulk(it).observe(viewLifecycleOwner, {
                showLoading(false)
                when {
                    it.data != null && it.status == ResponseStatus.SUCCESS -> {
                    }
                    // The limit error gets a localized message; any other error shows the server
                    // message as is.
                    it.status == ResponseStatus.ERROR -> when (it.message == "EXCEED_MAX_LIMIT") {
                        true -> Utils.showToast(ctx, resources.getString(R.string.maksimal_featured_collection))
                        else -> Utils.showToast(ctx, it.message)
                    }
                }
            })
        }
    }


    private fun setFilterApplied() {
        isFilterApplied = true
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).text = ctx.resources.getString(R.string.filtered_1)
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_filter, 0, 0, 0)
    }

    private fun setFilterNotApplied() {
        // Clearing the filter resets it to an empty DepartmentFilterPojo rather than null.
        departmentFilterPojo = DepartmentFilterPojo()
        isFilterApplied = false
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).text = ctx.resources.getString(R.string.filter)
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_expert_review, 0, 0, 0)
    }

    private fun setFollowFollowerCounts(dataUser: UserPojoNew) {
        // Null, zero and negative counts all become 0, so a payload followeeCount of -3 shows "0"
        // and 12 shows "12".
        followeeCount = if (dataUser.followeeCount != null && (dataUser.followeeCount ?: 0) > 0) dataUser.followeeCount ?: 0 else 0
        followerCount = if (dataUser.followerCount != null && (dataUser.followerCount ?: 0) > 0) dataUser.followerCount ?: 0 else 0
        // The count is coloured and then bolded below, giving for 12 "<b><font
        // color='#231f20'>12</font></b> " plus the label text. Flag 0 selects legacy HTML parsing.
        val valueFollowee = "<font color='#231f20'>" + followeeCount.toString() + "</font>"
        val valueFollower = "<font color='#231f20'>" + followerCount.toString() + "</font>"

        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.countFollowing)?.text = HtmlCompat.fromHtml("<b>$valueFollowee</b> " + getString(R.string.label_following_1), 0)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.countFollowers)?.text = HtmlCompat.fromHtml("<b>$valueFollower</b> " + getString(R.string.label_followers_1), 0)
    }



}
