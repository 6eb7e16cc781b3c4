package com.belvarel.soco.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.coachmark.CoachMarkOverlay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.view.UserBlockView
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.collections.ExpertFeaturedMyCollection
import com.belvarel.soco.ui.collections.MyCollection
import com.belvarel.soco.view.BeautyStarProfileView
import com.belvarel.soco.view.CustomScrollingViewBehavior
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.SocoUserViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class SocoUserTimelineFragment :
    BaseFragment(),
    PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener,
    RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener,
    OnLevelDialogCancelListener {
    private var userId: String? = null
    private var userData: UserPojoNew? = null
    private lateinit var ctx: Context

    /**
     * The $ is escaped so Kotlin does not read "$in" as a string template. The default filter
     * limits posts to the four listed object types.
     */
    private var filterPost =
        "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
    private val postData = ArrayList<NewsFeedPojo?>()
    private var isMe: Boolean = false
    private lateinit var viewModel: SocoUserViewModel

    /**
     * setTypeAction receives these values as raw numbers, so they must stay in step with the
     * numbers used below.
     */
    var TYPE_EDIT = 0
    val TYPE_WRITE = 1
    val TYPE_WRITED = 2
    val TYPE_FOLLOW = 3
    val TYPE_FOLLOWING = 4
    val TYPE_FOLLOW_BACK = 5
    val TYPE_UNBLOCK = 6


    private var statusBarColor = 0

    val statusColor: Int
        get() = statusBarColor

    private var isSeeMoreTextView = false

    private var popupModelList: List<NewsFeedFlotingModel>? = null
    private var isPopUpBannerShown = false

    var ovrlayCoach: CoachMarkOverlay? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ctx is kept from onAttach for later font lookups.
        ctx = context
    }


    var isHiddenFragment = false

    private fun showPostSkeleton() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).e()
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.GONE
        // Filter pills stay disabled while posts load, so the filter cannot change mid-load.
        requireView().findViewById<UserPostFilterView>(R.id.containerFilter).setPillsClickable(false)
    }

    private var mAdapter: UserProfileSocoAdapter? = null


    private fun showSkeleton() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.loaderLay).e()
        requireView().findViewById<ShimmerFrameLayout>(R.id.loaderLay).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.main_content_lay).visibility = View.GONE
    }

    private fun showTopPopup(msg: String) {
        val errorPopup = requireView().findViewById<View>(R.id.include_error_popup)
        errorPopup.visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.errorImage)
            .setImageResource(R.drawable.ic_delete_succes)
        requireView().findViewById<TextViewBrandon>(R.id.errorTextMessage).text = msg
        requireView().findViewById<TextViewBrandon>(R.id.errorTextMessage).typeface =
            Utils.getFont(ctx, R.font.lato_regular)
        // The popup hides after 5000 ms. The coroutine belongs to the fragment's lifecycle, so it
        // is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(5000)
            launch(Dispatchers.Main) {
                errorPopup.visibility = View.GONE
            }
        }
    }

    private fun showUserBlockView(isVisible: Boolean) {
        // Scrolling is turned off before the profile sections are hidden, leaving only the block
        // view.
        CustomScrollingViewBehavior.setCanScroll(false)
        requireView().findViewById<UserBlockView>(R.id.user_block_view).visibility = View.VISIBLE
        requireView().findViewById<UserBlockView>(R.id.user_block_view).setData(isVisible)
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<CardView>(R.id.card_view_layout)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<TextView>(R.id.tvMemberType)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.recently_bought_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<CardView>(R.id.view_verify)?.visibility = View.GONE
        requireView().findViewById<HorizontalScrollView>(R.id.filterHorizontalScroll).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nestedScroll).visibility = View.GONE
        requireView().findViewById<PreloaderView>(R.id.preloaderView).visibility = View.GONE
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.contenUser)
            .findViewById<MyCollection>(R.id.featured_collect_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<ExpertFeaturedMyCollection>(R.id.expert_featured_collect_layout)?.visibility = View.GONE
    }

    @SuppressLint("RestrictedApi")
    private fun showVersionPopUpBanner() {
        // The version popup is requested only when the fragment is visible, added and its menu is
        // visible.
        if (isVisible && isAdded && isMenuVisible)
            getVersionPopUp()
    }

    private fun updateAccordingToBeautyLevel(userPojoNew: UserPojoNew) {
        // A null level counts as empty here, so the points view is shown directly; otherwise
        // checkEvaluationDatePass decides.
        if (userPojoNew.level?.reEvaluateAt.isNullOrEmpty())
            requireView().findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points).apply {
                getData(userPojoNew)
                visibility = View.VISIBLE
            }
        else {
            userPojoNew.level?.reEvaluateAt?.let { checkEvaluationDatePass(it, userPojoNew) }
        }
    }

    private fun updateUserData(newData: UserPojoNew?) {
        userData = newData
        // newData must not be null. A blocked user takes precedence over any relation and gets
        // action 6.
        if (newData!!.is_user_blocked) {
            setTypeAction(6)
            return
        }


        // Relation maps to action: "follow" gives 1, "friend" and "following" give 2, "follow_by"
        // gives 3; any other value falls through to 1.
        when (userData!!.hasRelation) {
            "follow" -> {
                setTypeAction(1)
                return
            }
            "friend" -> {
                setTypeAction(2)
                return
            }
            "follow_by" -> {
                setTypeAction(3)
                return
            }
            "following" -> {
                setTypeAction(2)
                return
            }
        }

        setTypeAction(1)
    }

    @SuppressLint("RestrictedApi")
    private fun userVerification(dataUser: UserPojoNew) {
        // The verify card is shown only on the user's own profile while the beauty profile is
        // incomplete; nothing here hides it again.
        if (isMe && !BaseApplication.prefHelper.isBeautyProfileCompleted())
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<CardView>(R.id.view_verify)?.visibility = View.VISIBLE


    }

    private fun visibleSeeMoreItem() {
        // After expanding, isSeeMoreTextView is false and the toggle shows the up arrow with the
        // "see less" text.
        isSeeMoreTextView = false
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<LinearLayout>(R.id.myPointll)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<LinearLayout>(R.id.ourStoreLL)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<TextView>(R.id.SeeMoreTextView)
            ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_image, 0)
        requireView().findViewById<View>(R.id.contenUser)
            ?.findViewById<TextView>(R.id.SeeMoreTextView)
            ?.text = resources.getString(R.string.see_less_1)

    }

    @Subscribe
    fun actionSubscribe(newsFeedPojo: NewsFeedPojo?) {
        // Events without an id or flag change nothing.
        if (newsFeedPojo?.id != null && newsFeedPojo.flag != null) {
            // The return exits actionSubscribe at the first matching post, so only the first post
            // with that id is updated.
            postData.forEachIndexed { index, it ->
                if (it?.id == newsFeedPojo.id) {
                    when {
                        newsFeedPojo.flag == SocoActionTimeline.LIKE -> {
                            postData[index]?.hasLiked = newsFeedPojo.hasLiked
                            postData[index]?.newsfeedLike = newsFeedPojo.newsfeedLike
                            postData[index]?.likeCount = newsFeedPojo.likeCount
                        }
                        newsFeedPojo.flag == SocoActionTimeline.BOOKMARK -> {
                            postData[index]?.hasBookmarked = newsFeedPojo.hasBookmarked
                        }
                        // Bookmark and unbookmark both copy hasBookmarked from the event rather
                        // than setting a fixed value.
                        newsFeedPojo.flag == SocoActionTimeline.UNBOOKMARK -> {
                            postData[index]?.hasBookmarked = newsFeedPojo.hasBookmarked
                        }
                        newsFeedPojo.flag == SocoActionTimeline.hasReshared -> {
                            postData[index]?.hasReshared = newsFeedPojo.hasReshared
                            postData[index]?.shareCount = newsFeedPojo.shareCount
                        }
                    }
                    mAdapter!!.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    override fun bookmarkCLick(position: Int, id: String) {
        viewModel.getBookMark(
            id
        ).observe(this) {
            // position must still point at the same post in postData when the response arrives.
            postData[position]?.hasBookmarked = it.hasBookmarked
            mAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    fun getPopUpDataFromEventBus(event: List<NewsFeedFlotingModel>?) {
        // EventBus matches subscribers by the raw List class, so any posted list arrives here;
        // checking the first element keeps other lists out, and a null or empty list is ignored.
        if (!event.isNullOrEmpty() && event[0] is NewsFeedFlotingModel) {
            popupModelList = event
            if (isVisible && isAdded && isMenuVisible) {
                // The last active banner placed on the profile screen wins
                var filteredModel = event.lastOrNull { it.status == "active" && (it.mobile_locations.any {
                    it == "android-my-profile"
                }) }

                if (filteredModel != null) {
                    // A "1x-per-day" banner is shown on every matching event and reported as seen;
                    // any other banner is shown only while isPopUpBannerShown is false.
                    if ("1x-per-day" == filteredModel.apply_for) {
                        showPopupBanner(filteredModel)
                        // The seen call is skipped when the banner has no _id.
                        filteredModel._id?.let {
                            callSeenBannerApi(it)
                        }
                    } else {
                        if (!isPopUpBannerShown) {
                            showPopupBanner(filteredModel)
                        }
                    }

                }
            }
        }
    }

    override fun helpfulCLick(position: Int, id: String, isFromPager: Boolean) {
        viewModel.getHelpfull(
            id
        ).observe(this) {
            // Only status "C" marks the post helpful; any other status clears the flag.
            postData[position]?.isHelpful = it.status == "C"
            mAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun isReviewPublished(value: ReviewPublished) {
        Log.e("PublishEvent", value.toString())
        // Only a true event reloads the posts, using the current filterPost, and the post
        // statistics.
        if (value.event) {
            loadUserPost(
                userId,
                filterPost,
                false,
                0
            )
            loadPosStatistic(
                userId
            )


        }
    }


}
