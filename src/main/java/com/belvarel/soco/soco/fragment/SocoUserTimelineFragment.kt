package com.belvarel.soco.soco.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.coachmark.CoachMarkOverlay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.RewardPoints.Rule
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.userpojonew.Current
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.event.UserFollowUnFollowEvent
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.collections.view.ManageFeaturedCollectionBottomSheet
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BeautyStarProfileView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.SocoUserViewModel
import java.util.Calendar
import java.util.Date
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.view.CustomScrollingViewBehavior
import com.belvarel.soco.view.ToolbarSoco
import androidx.cardview.widget.CardView
import com.belvarel.soco.helper.DialogUtils
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeLandingActivity
import java.util.HashMap
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.utils.TempData
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.UserInterstSubtag
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.view.BottomSheetBeautyProfileSeeMore
import com.belvarel.soco.view.ReadMoreOption
import com.belvarel.soco.view.tooltip.ToolTipLayout
import java.util.Locale
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import java.net.HttpURLConnection
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import java.util.ArrayList
import com.google.android.flexbox.FlexboxLayoutManager
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.soco.utils.SpacesItemDecoration
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import com.belvarel.soco.model.pojo.ArticleContentPojo
import com.belvarel.soco.model.pojo.FilterPostPojo
import com.belvarel.soco.ui.collections.ExpertFeaturedMyCollection
import com.belvarel.soco.ui.collections.MyCollection
import android.graphics.Color
import androidx.appcompat.widget.LinearLayoutCompat
import android.widget.RelativeLayout
import com.belvarel.soco.coachmark.OverlayClickListener
import com.belvarel.soco.model.UserProfileNamePojo
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import me.relex.circleindicator.CircleIndicator
import android.widget.HorizontalScrollView
import androidx.lifecycle.lifecycleScope
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.view.UserBlockView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.webkit.URLUtil
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.profile.activity.FollowDetailActivity
import com.belvarel.soco.ui.reportuser.fragment.UnblockUserBottomSheet
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.soco.event.NotifEvent
import org.greenrobot.eventbus.EventBus
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent

/**
 * onClick is also an override, and initViews passes this fragment to setOnClickListener for every
 * header button, so the single when block in onClick dispatches all of them by view id. The
 * refresh callback serves both the swipe-to-refresh layout and the preloader's retry.
 */
class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener, UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

    /**
     * True only when the shown profile is the signed-in user's; set by checkedLoginUser and never
     * set back to false there. It decides the fetch path (own data versus public profile), whether
     * recently bought items load, and which header parts and coach marks appear.
     */
    var isMe = false
    /**
     * Assigned in onAttach, so it is ready before onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    /**
     * Created in onCreateView and scoped to this fragment, so every request method can only run
     * once the view has been created.
     */
    private lateinit var viewModel: SocoUserViewModel
    /**
     * The same list instance is handed to UserProfileSocoAdapter in initViews, so the fragment
     * edits it in place with clear, addAll and set and then notifies the adapter; assigning a new
     * list here would leave the adapter drawing the old one.
     */
    private val postData = ArrayList<NewsFeedPojo>()
    /**
     * The profile being shown; null until a fetch returns. onViewCreated clears it so each new
     * view fetches afresh, onRefresh uses null to mean the whole profile must be fetched again,
     * and showLoading and showError use it to tell whether the header has loaded yet.
     */
    private var userData: UserPojoNew? = null
    private var mAdapter: UserProfileSocoAdapter? = null
    /**
     * Taken from the launching activity's intent, or filled from the saved login by
     * checkedLoginUser for one's own profile; getUserProfile fetches by this name.
     */
    private var username: String? = null
    /**
     * Starts from the intent or the saved login, then setUserData overwrites it with the loaded
     * user's newid, which paging, statistics and the follower screens use.
     */
    private var userId: String? = null
    /**
     * Chooses which filter pill setStatisticPost marks as selected: "" selects Semua, "review"
     * Review and "collection" the collection pill; onFilterClick updates it for collection and
     * Semua.
     */
    private var from = ""
    /**
     * Read from the fragment argument "coming_from"; the value "user_profile" hides the toolbar,
     * the menu card and the points card and shows the action button instead (see initViews).
     */
    private var screenType = ""
    /**
     * JSON filter sent with every post request, including the next pages; starts as all four post
     * types and is changed by the filter pills, the expert filter and the reset links.
     */
    private var filterPost = FILTER_ALL
    /**
     * True while the extra menu rows (points and store) are collapsed; onClick on SeeMoreTextView
     * flips between the two states.
     */
    private var isSeeMoreTextView = true
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Last banner list received, kept so onHiddenChanged can offer it again each time the fragment
     * is shown.
     */
    private var popupModelList :List<NewsFeedFlotingModel>?=null
    var ovrlayCoach : CoachMarkOverlay?= null
    /**
     * Flipped by setPostData between its two branches on each non-empty call; see that method.
     */
    private var isFirstTime = true
    /**
     * Raw cached text of the "Updateapi" data that getVersionPopUp parses.
     */
    private var storeUpdateNewsFeed:String?=null

    /**
     * Parsed version entries; stays empty when nothing is cached, in which case getVersionPopUp
     * shows nothing.
     */
    private var updateData = ArrayList<AppVersionModel>()

    /**
     * The signed-in user as last saved under the "USER_ME_DATA" preference; used for coach marks,
     * the verify card and to decide whether one's own posts are marked as expert reviews.
     */
    private var userMe: UserPojoNew? = null

    /**
     * Relation captured from the first setUserData call only; after an unfollow, actionUnFollow
     * restores "follow_by" when the profile was first loaded with that relation and "follow"
     * otherwise, so the button goes back to Follow back or Follow.
     */
    private var tempRelation: String? = null
    /**
     * Filled by getPointsEvaluation before checkReview runs; formMessage appends one of the two
     * names to the milestone text.
     */
    private var currentLevelName : String ?= null
    private var nextLevelName : String ?= null

    /**
     * The action-button types run 0 to 6 and are used only as branch keys in setTypeAction;
     * updateUserData passes the same values as bare numbers.
     */
    private var TYPE_EDIT = 0

    /**
     * Clamped to zero or more by setFollowFollowerCounts and passed to FollowDetailActivity so the
     * follower screen opens with the same count.
     */
    private var followerCount = 0
    private var followeeCount = 0

    /**
     * Request code for the contacts permission, matched again in onRequestPermissionsResult.
     */
    private val READ_CONTACT_PERMISSION_REQUEST_CODE = 76

    /**
     * Set once any popup banner has been shown; banners not marked "1x-per-day" are shown only
     * while this is still false, so at most once per fragment instance.
     */
    private var isPopUpBannerShown = false

    private var statusBarColor = R.color.white
    /**
     * Set when the contacts permission request is answered with a denial.
     */
    private var isPermissionDenied = false
    /**
     * Created in setAdapterForRecentlyBought at the end of onViewCreated; getRecentlyBoughtData
     * runs from onResume and onRefresh, which come later.
     */
    private lateinit var recentlyBoughtAdapter: GenericSocoShopAdapter<Product>
    private var recentlyBoughtData = ArrayList<Product>()
    /**
     * Current expert-review filter selection; handed to the filter screen, replaced by its result
     * in onFilterResult and reset to an empty pojo by setFilterNotApplied.
     */
    private var departmentFilterPojo: DepartmentFilterPojo = DepartmentFilterPojo()
    /**
     * Adapter for the beauty-profile chips, created in setAdapterForBeautyProfileData and filled
     * by handleCaseOfBeautyProfile.
     */
    private lateinit var departmentFilterAdapter: DepartmentFilterAdapter
    private var settingsDialog: Dialog? = null
    /**
     * Name of the active post filter; showEmpty checks for "collection" to pick the collection
     * empty-state text and image.
     */
    private var filterData: String? = null
    /**
     * True while the fragment is paused or hidden; coach marks check it and are not shown while it
     * is set.
     */
    private var isHiddenFragment = false
    /**
     * True while an expert-review filter is active: profile refetches then leave the filtered list
     * alone, paging goes through loadExpertUserPost, and the empty state offers a reset link.
     */
    private var isFilterApplied = false
    /**
     * Collections received with a MANAGE_SAVED_COLLECTION event; sent by setFeaturedBulk three
     * seconds later unless Undo is tapped first.
     */
    private var collectionsListPojo : CollectionsListPojo?=null
    /**
     * Both sheets are remembered so a second tap while one is still visible does not open another
     * copy.
     */
    private var createCollectionBottomSheet: CreateCollectionBottomSheetFragment? =null
    private var manageFeaturedCollectionBottomSheet: ManageFeaturedCollectionBottomSheet? = null
    /**
     * Id sent in the last follow or unfollow request; it is also the id posted in
     * UserFollowUnFollowEvent.
     */
    private var userIdFollow: String? = null
    /**
     * Kept so hideToolTipIfShown can remove the earlier listener before adding a new one.
     */
    private var toolTipScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Formatted re-evaluation date set by checkEvaluationDatePass; formMessage puts it in place of
     * the "ED" marker and unwraps it with !!, so checkEvaluationDatePass must run before the
     * milestone text is built, as it does when it starts getPointsEvaluation.
     */
    private var evaluationDate: String? = null

    /**
     * Created in onViewCreated from the attached context.
     */
    private var addToBagUtil: AddToBagUtil? = null
    private val TYPE_FOLLOW = 1
    private val TYPE_FOLLOWING = 2
    private val TYPE_FOLLOW_BACK= 3
    private val TYPE_WRITE = 4
    private val TYPE_WRITED = 5
    private val TYPE_UNBLOCK = 6

    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * before the fragment is created; the filter screen's answer goes to onFilterResult.
     */
    private val launchOnActivityResultFilter: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFilterResult(result)
        }

    /**
     * Unfollows the shown user and updates the relation locally from the answer; the new userData
     * is posted on EventBus, and userActionEvent in this fragment picks it up and restyles the
     * action button.
     */
    private fun actionUnFollow() {
        // newid is preferred and id is the fallback; when both are null the method returns without
        // sending a request.
        userIdFollow = userData?.newid ?: userData?.id ?: return
        viewModel.actionUnFollow(userIdFollow!!).observe(viewLifecycleOwner) {
            // A success turns the relation back into what it was before following: with
            // tempRelation "follow_by" the button becomes Follow back, otherwise Follow, and the
            // follower count drops by one, for example 12 to 11.
            if (it != null && checkForError(it.status, it.message)) {
                if ( it.data != null && it.data.success ) {
                    if ( tempRelation == "follow_by" ) {
                        userData!!.hasRelation = "follow_by"
                    } else {
                        userData!!.hasRelation = "follow"
                    }
                    // followerCount is unwrapped with !!, so it has to be present on the loaded
                    // profile for a successful unfollow.
                    userData!!.followerCount = userData!!.followerCount!! - 1
                    EventBus.getDefault().post(userData)
                    EventBus.getDefault().post(UserFollowUnFollowEvent(userIdFollow))

                } else {
                    userData!!.hasRelation = "following"
                    EventBus.getDefault().post(userData)
                }
            } else {
                // An error or a missing response also leaves the relation at "following"; here
                // UserFollowUnFollowEvent is posted as well.
                userData!!.hasRelation = "following"
                EventBus.getDefault().post(userData)
                EventBus.getDefault().post(UserFollowUnFollowEvent(userIdFollow))
            }
        }
    }

    /**
     * Writes a bookmark answer into the post at index i; the server sends has_bookmarked as text,
     * so only the exact string "true" counts as bookmarked. i must still be a valid index into
     * postData.
     */
    private fun onBookmarkClicked(
        fragment: SocoUserTimelineFragment,
        i: Int,
        bookMarkPojo: BookMarkPojo?
    ) {
        if ( bookMarkPojo != null ) {
            // Update data in adapter for recent reviews
            fragment.postData[i].hasBookmarked = bookMarkPojo.has_bookmarked == "true"
            fragment.mAdapter?.notifyDataSetChanged()
        } else {
            // With no answer the flag keeps its value and the list is only redrawn.
            fragment.postData[i].hasBookmarked = fragment.postData[i].hasBookmarked
            fragment.mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reloads page 0 with FILTER_REVIEW_EXPERT, replacing the list, using one's own saved id on
     * one's own profile and the loaded profile's id otherwise; with no id, loadUserPost sends
     * nothing.
     */
    private fun callReviewsByExpert() {
        if (isMe) {
            loadUserPost(userMe?.newid?:null,FILTER_REVIEW_EXPERT, fromLoad = false, page = 0)
        } else {
            loadUserPost(userData?.newid?:null,FILTER_REVIEW_EXPERT, fromLoad = false, page = 0)
        }
    }

    /**
     * A null banner id skips the request.
     */
    private fun callSeenBannerApi(bannerId: String?) {
        viewModel.markBannerIsSeen(bannerId ?: return)
    }

    /**
     * Chooses between the plain points card and the evaluation variant. The evaluation variant
     * applies only from one month before the re-evaluation date up to that date; an unparsable
     * date returns without touching the card.
     */
    private fun checkEvaluationDatePass(date: String?, userPojoNew: UserPojoNew) {
        val utils = Utils
        val firstDate = utils.getDateObjectFromTimeStamp(date)?:return

        // The calendar is moved back one month from the evaluation date to find where the window
        // opens.
        val c = Calendar.getInstance()
        c.time = firstDate
        c.add(Calendar.MONTH, -1)
        var sixMonthBeforeEvaluation = c.time
        val currentDate = Date()

        // Stored before either branch so formMessage, reached later through getPointsEvaluation,
        // can read it.
        evaluationDate = utils.getSimpleDateWithMonth(firstDate.toGMTString())

        // Points evaluation is only shown in the month before the evaluation date
        if( currentDate.compareTo(firstDate) > 0 ||
                                currentDate.compareTo(sixMonthBeforeEvaluation) < 0) {
            requireView().findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints).getData(userPojoNew)
            requireView().findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints).visibility = View.VISIBLE

        } else {
            // getPointsEvaluation answers asynchronously, so the card is shown at once with
            // setBeautyLevelPoints and its milestone text arrives later through checkReview and
            // formMessage.
            getPointsEvaluation(userPojoNew)
            requireView().findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints).setBeautyLevelPoints(userPojoNew)
            requireView().findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints).visibility = View.VISIBLE
        }

    }

    /**
     * The banner edit icon appears only on one's own profile when that user is an expert reviewer;
     * a null flag counts as false.
     */
    private fun checkExpertEditVisible(isExpertReviewer: Boolean? = false) {
        if (isExpertReviewer == true && isMe) {
            requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView?>(R.id.editBannerImage)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView?>(R.id.editBannerImage)?.visibility = View.GONE
        }
    }

    /**
     * Returns false only for an ERROR status that carries a message, after showing that message;
     * an ERROR without a message returns true, so callers go on to inspect the data themselves.
     */
    private fun checkForError(status: ResponseStatus?,message: String?): Boolean {
        if (status == ResponseStatus.ERROR && message != null) {
            showError(message)
            return false
        }
        return true
    }

    /**
     * Granted already: views unlock and the points coach mark follows. Otherwise the permission is
     * requested and onRequestPermissionsResult unlocks the views; below API 23 there is no runtime
     * request, so the views unlock at once.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            enableViews(true)
            showPointsAndRewardsCoachMark()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACT_PERMISSION_REQUEST_CODE)
            } else {
                enableViews(true)
            }
        }
    }

    /**
     * Recently bought products load only for one's own profile; other profiles hide the row.
     */
    private fun checkRecentBought() {
        if (isMe) {
            getRecentlyBoughtData()
        }else {
            requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility = View.GONE
        }
    }

    /**
     * Works out how much is still needed for the level: rewards[0] holds the spending target and
     * rewards[2], when present, the verified-review target. Example: a target of 500000 with
     * 200000 spent leaves 300000; 600000 spent leaves 0; a review target of 3 with 1 verified
     * review leaves 2.
     */
    private fun checkReview(rewards: ArrayList<Rule>?, totalReviewAndSpending: Current?, userPojoNew: UserPojoNew) {
        var pointsForSpending = 0L
        var pointsForReviews = 0L

        // With no rules or no totals both remainders stay 0, which formMessage treats as nothing
        // left to do.
        if (!rewards.isNullOrEmpty() && totalReviewAndSpending != null) {

            pointsForSpending = rewards[0].gtPoint


            // When the target is reached or passed with some spending, the remainder is 0; with
            // both total and target at 0 neither branch runs and the value stays 0.
            if(totalReviewAndSpending.totalShopping < pointsForSpending) {
                pointsForSpending -= totalReviewAndSpending.totalShopping
            } else if (totalReviewAndSpending.totalShopping > 0 && totalReviewAndSpending.totalShopping >= pointsForSpending){
                pointsForSpending = 0
            }
            // Fewer than three rules means no review target, so no reviews are counted as missing.
            if(rewards.size > 2) {
                pointsForReviews = rewards[2].gtPoint
                if(totalReviewAndSpending.totalVerifiedReviews < pointsForReviews) {
                    pointsForReviews -= totalReviewAndSpending.totalVerifiedReviews
                } else if (totalReviewAndSpending.totalVerifiedReviews > 0 && totalReviewAndSpending.totalVerifiedReviews >= pointsForReviews){
                    pointsForReviews = 0
                }
            } else {
                pointsForReviews = 0L
            }
        }

        // The remaining spend goes in as formMessage's first argument and the remaining reviews as
        // its second; totalShopping defaults to 0 when the totals are missing.
        formMessage(pointsForSpending, pointsForReviews, userPojoNew,totalReviewAndSpending?.totalShopping?:0)
    }

    /**
     * Decides whether this is one's own profile; only runs its checks while logged in with a saved
     * username. Opened without a user id, it is one's own when no username was passed or the
     * passed one matches, and then both name and id come from the saved login. Opened with a user
     * id, it is one's own only when the passed username matches the saved one; a null username
     * then keeps isMe unchanged.
     */
    private fun checkedLoginUser() {
        if (BaseApplication.prefHelper.isLoggedIn && BaseApplication.prefHelper.username != null) {
            val loggedInUsername = BaseApplication.prefHelper.username!!
            if (userId == null) {
                if (username == null || loggedInUsername == username) {
                    username = loggedInUsername
                    userId = BaseApplication.prefHelper.userId
                    isMe = true
                }
            } else if (username == loggedInUsername) {
                userId = BaseApplication.prefHelper.userId
                isMe = true
            }
        }
    }

    /**
     * Switches the Vietnam get-member tooltip between its two steps: true shows the phonebook
     * texts, the Later button and the allow-access label; false restores the get-member texts,
     * hides Later and labels the button Next.
     */
    private fun coachmarkChange(isPhoneBook: Boolean) {
        if (isPhoneBook){

            requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(R.id.textReview)?.text = resources.getString(R.string.connect_your_phonebook)

           requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(
                R.id.textReviewDesc)
            ?.text = resources.getString(R.string.connect_your_phonebook_and_invite)

           requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(
                R.id.buttonLater)?.visibility = View.VISIBLE

           requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(
                R.id.buttonNext)?.text = resources.getString(R.string.allow_access)
        } else {

            requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(
                R.id.textReview)?.text = resources.getString(R.string.get_member)

            requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(
                                R.id.textReviewDesc)?.text =
                                resources.getString(R.string.kamu_akan_mendapatkan_rewards)
            requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(
                                R.id.buttonLater)?.visibility = View.GONE

            requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.buttonNext)?.text = resources.getString(R.string.next)
        }
    }

    companion object {
        const val TAG = "Profile"
        const val ARG_USERNAME = "arg_username"
        const val ARG_USER_ID = "arg_user_id"
        /**
         * Post filters as JSON in a $in query on object_type; the backslash before $ stops Kotlin
         * string templating so the literal "$in" is sent.
         */
        const val FILTER_ALL = "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
        const val FILTER_REVIEW = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true}"
        const val FILTER_VIDEO = "{\"object_type\":{\"\$in\":[\"video\"]},\"is_new_response\":true}"
        const val FILTER_ARTIKEL = "{\"object_type\":{\"\$in\":[\"article\"]},\"is_new_response\":true}"
        /**
         * Same as the review filter plus is_expert_reviewer, used for expert profiles and as the
         * state the reset links go back to.
         */
        const val FILTER_REVIEW_EXPERT = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true,\"is_expert_reviewer\":true}"
        const val FILTER_COLLECTION = "{\"object_type\":{\"\$in\":[\"collection\"]},\"is_new_response\":true}"
        /**
         * onLoadMore and onRefresh compare filterPost with this same literal and skip loading
         * posts while it is active.
         */
        const val FILTER_Polling = "{\"object_type\":{\"\$in\":[\"vote\"]},\"is_new_response\":true}"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
    }

    /**
     * Blocks repeat taps for 500 ms. The delayed re-enable is skipped when the fragment's view
     * no longer exists when it fires.
     */
    private fun enableDisableUserActionButton() {
        // Both isEnabled and isClickable are turned off, and both are restored by the delayed task
        // below.
        view!!
                .findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)
                ?.isEnabled = false
        view!!
                .findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)
                ?.isClickable = false

        Handler(Looper.getMainLooper()).postDelayed({
            view
                    ?.findViewById<View>(R.id.conten_user)
                    ?.findViewById<AppCompatButton>(R.id.buttonAction)
                    ?.isEnabled = true
            view?.findViewById<View>(R.id.conten_user)
                    ?.findViewById<AppCompatButton>(R.id.buttonAction)
                    ?.isClickable = true
        }, 500)
    }

    /**
     * Walks the view tree depth first and sets the same enabled state on the view and every
     * descendant, so a whole toolbar or navigation bar stops reacting at once.
     */
    private fun enableDisableView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val group = view
            var idx = 0
            while (idx < group.childCount) {
                enableDisableView(group.getChildAt(idx), enabled)
                idx++
            }
        }
    }

    /**
     * Turns paging on or off; turning it off also removes the loading row at the list's end.
     * Errors from the adapter are logged and ignored.
     */
    private fun enableLoadMore(enable: Boolean) {
        try {
            mAdapter?.isLoadMoreEnabled(enable)
            if (!enable) {
                mAdapter?.stopItemLoader()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * canScroll is a static flag on CustomScrollingViewBehavior, so it affects every view using
     * that behavior, not only this screen. Enabling also clears any touch listener left on
     * nestedScroll; disabling does not add one.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun enableScroll(enableScroll: Boolean) {
        if (enableScroll) {
            CustomScrollingViewBehavior.canScroll = true
            val nestedScrollView: NestedScrollView? = view!!.findViewById(R.id.nestedScroll)
            nestedScrollView?.setOnTouchListener(null)
        } else {
            CustomScrollingViewBehavior.canScroll = false
        }
    }

    /**
     * Locks or unlocks the screen around coach marks. ctx is cast to SocoActivity for its bottom
     * navigation, so this only works when the fragment is hosted by SocoActivity.
     */
    private fun enableViews(isEnable: Boolean) {
        //to disable clicks on views
        enableDisableView(view!!.findViewById<ToolbarSoco>(R.id.toolbar_soco), isEnable)
        enableDisableView((ctx as SocoActivity).eBottomNavigation, isEnable)
        //to disable scroll on bottom sheet and profile view
        enableScroll(isEnable)
        //show the blocking layer while the views are disabled
        view!!.findViewById<View>(R.id.conten_user)?.findViewById<FrameLayout>(R.id.frame_layer)?.visibility = if (!isEnable) View.VISIBLE else View.GONE
    }

    /**
     * Only a SUCCESS result changes anything. The points of all entries are summed, for example
     * 100, 50 and 25 give "175", and the expiry date is taken from the first entry; entries
     * without points are skipped, and an empty list leaves the card as it was.
     */
    private fun expirePointsResult(result: Resource<List<PointHistory>>?) {

        result?.let {
            if (it.status == ResponseStatus.SUCCESS) {
                result.data?.let { pointHistoryList ->
                    var totalPoints = 0
                    pointHistoryList.forEach { pointHistory ->
                        //Sum the points of all entries
                        pointHistory.points?.let { points -> totalPoints = totalPoints.plus(points.toInt()) }
                    }
                    if (pointHistoryList.isNotEmpty()) {
                        val expirePoint = "$totalPoints"
                        val expireDate = "${pointHistoryList[0].expiresAt}"
                        view!!.findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints)
                                .updateExpirePoints(
                                        expirePoint,
                                        expireDate
                                )
                    }

                }
            }
        }


    }

    // Fetch banner for soco profile screen
    private fun fetchPopupBannerData() {
        // Only runs for Vietnam. A non-empty list is stored and handed straight to
        // getPopUpDataFromEventBus, the same method that receives banner lists posted on EventBus.
        if (BaseApplication.prefHelper.isCountryVN()) {
            viewModel.getProfileBannerData().observe(viewLifecycleOwner) { result ->
                result?.data?.let {
                    if (!it.isNullOrEmpty()) {
                        this.popupModelList = it
                        this.getPopUpDataFromEventBus(it)
                    }
                }
            }
        }
    }

    //Force update
    private fun forceUpdate(argMsg: String?, isUpdate: Boolean, btnText: String?, strTitle: String?, isCancelable: Boolean, strCancelButtonTitle: String?, toShowCancel: Boolean) {
        // Builds the version-update dialog. setCancelable(false) means back and outside taps never
        // close it; Update opens the store page, dismisses the dialog and finishes the host
        // activity.
        val builderAlert: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.activity_update_screen, null)
        val btnUpdate = dialogView.findViewById<TextViewBrandon>(R.id.update_now)
        val txtMessage = dialogView.findViewById<TextViewBrandon>(R.id.update_text)
        val btnCancel = dialogView.findViewById<TextViewBrandon>(R.id.no_thanks)
        val txtTitle = dialogView.findViewById<TextViewBrandon>(R.id.new_update_text)
        builderAlert.setView(dialogView)
        builderAlert.setCancelable(false)
        txtTitle.text = strTitle
        settingsDialog = builderAlert.create()
        (settingsDialog as androidx.appcompat.app.AlertDialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The message is HTML, parsed in legacy mode; a null message leaves the text empty.
        txtMessage.text = argMsg?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        btnUpdate.setOnClickListener {
            redirectStore()
            (settingsDialog as androidx.appcompat.app.AlertDialog).dismiss()
            val parentActivity: Activity? = activity
            parentActivity?.finish()
        }
        // isUpdate decides whether the Update button appears at all; the button text comes from
        // the entry.
        if (isUpdate) {
            btnUpdate.visibility = View.VISIBLE
            btnUpdate.text = btnText
        } else {
            btnUpdate.visibility = View.GONE
        }
        // When not cancelable, the cancel button shows its label only if toShowCancel is set and
        // is otherwise INVISIBLE, keeping its space; when cancelable, it is always INVISIBLE.
        if (!isCancelable) {
            if (toShowCancel) {
                btnCancel.text = strCancelButtonTitle
            }
            btnCancel.visibility = if (toShowCancel) View.VISIBLE else View.INVISIBLE
            btnCancel.setOnClickListener {
                (settingsDialog as androidx.appcompat.app.AlertDialog).dismiss()
            }
        } else {
            btnCancel.visibility = View.INVISIBLE
        }
        (settingsDialog as androidx.appcompat.app.AlertDialog).show()
    }

    /**
     * Builds the milestone line on the points card. expire is the spend still missing and
     * currentPoints the reviews still missing, as checkReview passes them; no missing reviews
     * counts as the review step being done. Four cases follow from whether the beauty profile
     * milestone is complete and whether reviews are done.
     */
    private fun formMessage(expire: Long, currentPoints: Long, user: UserPojoNew, totalAmountSpent: Long) {
        val expirePoints = Utils.showPrice(expire.toString())
        val isMilestoneContainDueDate = currentPoints == 0L
        val txtMempetahankanLevel = resources.getString(R.string.mempertahankan_level_up)

        val builder: SpannableStringBuilder
        val isMilestoneContainExpirePoints: Boolean
        val isMilestoneContainBeautyProfile: Boolean
        // A non-zero spend opens the text with the belanja string and the amount in bold;
        // isMilestoneContainExpirePoints is then false, meaning a spending clause was written and
        // the next clause must join with ", " or dan_tulis.
        if (expire != 0L) {
            isMilestoneContainExpirePoints = false
            val txtPoinAkanHangus = resources.getString(R.string.belanja)
            builder = SpannableStringBuilder(txtPoinAkanHangus)

            val text2 = SpannableString(expirePoints)
            text2.setSpan(StyleSpan(Typeface.BOLD), 0, expirePoints.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(text2)
        } else {
            builder = SpannableStringBuilder()
            isMilestoneContainExpirePoints = true
        }
        // The beauty profile counts as done only when the milestone list contains
        // "completed_beauty_profile"; a null or empty list counts as not done.
        val milestone: List<String>? = user.milestone
        // 1. if milestone has anything
        if (milestone.isNullOrEmpty()) {
            isMilestoneContainBeautyProfile = false
        } else {
            if (!milestone.contains("completed_beauty_profile")) {
                isMilestoneContainBeautyProfile = false
            } else {
                isMilestoneContainBeautyProfile = true
            }
        }

        // Case-sensitive compare, so only the exact "Diva Star" counts as the top level.
        val haveMaxLevel: Boolean = user.userLevelNew.equals("Diva Star", ignoreCase = false)
        val txtPoLevel: String
        val currentLevel: String?
        if (totalAmountSpent > 100000 && !haveMaxLevel) // LevelUP
        {
            txtPoLevel = resources.getString(R.string.menjadi_append)
            currentLevel = nextLevelName
        } else { // Maintain Level
            txtPoLevel = txtMempetahankanLevel
            currentLevel = currentLevelName
        }

        // Neither step done: beauty profile and review clauses both appear, then the evaluation
        // date, the level wording and the level name.
        if (!isMilestoneContainBeautyProfile && !isMilestoneContainDueDate) {
            builder.append(if (isMilestoneContainExpirePoints) "" else ", ")
                    .append(resources.getString(R.string.isi_append))
                    .append(Utils.makeStringBold(resources.getString(R.string.beauty_profile_append)))
                    .append(resources.getString(R.string.dan_tulis))
                    .append(Utils.makeStringBold(resources.getString(R.string.trusted_review_one)))
                    .append(resources.getString(R.string.sebelum_date_untuk).replace("ED", evaluationDate!!))
                    .append(txtPoLevel)
                    .append(currentLevel)
        } else if (isMilestoneContainBeautyProfile && !isMilestoneContainDueDate) {
            // Beauty profile done, reviews missing: only the review clause, introduced by tulis
            // when there is no spending clause and by dan_tulis after one.
            builder.append(if (isMilestoneContainExpirePoints) resources.getString(R.string.tulis) else resources.getString(R.string.dan_tulis))
                    .append(Utils.makeStringBold(resources.getString(R.string.trusted_review_one)))
                    .append(resources.getString(R.string.sebelum_date_untuk).replace("ED", evaluationDate!!))
                    .append(txtPoLevel)
                    .append(currentLevel)
        } else if (!isMilestoneContainBeautyProfile && isMilestoneContainDueDate) {
            // Reviews done, beauty profile missing: only the beauty profile clause, then the date
            // and level text.
            builder.append(resources.getString(R.string.isi_append))
                    .append(Utils.makeStringBold(resources.getString(R.string.beauty_profile_append)))
                    .append(resources.getString(R.string.sebelum_date_untuk).replace("ED", evaluationDate!!))
                    .append(txtPoLevel)
                    .append(currentLevel)
        } else if (isMilestoneContainBeautyProfile && isMilestoneContainDueDate) {
            // Both done: with nothing left to spend the congratulation text is used, otherwise the
            // date clause, each followed by the level wording and name.
            builder.append(if (isMilestoneContainExpirePoints)
                resources.getString(R.string.congratulation_diva_star)
            else
                resources.getString(R.string.sebelum_date_untuk).replace("ED", evaluationDate!!))
                    .append(txtPoLevel)
                    .append(currentLevel)
        }




        // view!! throws if the answer arrives after the view is gone, since this runs inside an
        // observer callback.
        val userPoint: BeautyStarProfileView = view!!.findViewById(R.id.viewBeautySocoPoints)
        userPoint.updateCurrentLevelup(
                builder
        )

    }

    /**
     * Indonesia only. Asks for at most 10 banners at this location, newest first, and uses only
     * the first banner's first image; no banner or no image hides the card, and tapping the card
     * opens BeautyExchangeLandingActivity.
     */
    private fun getBannerBeautyXchange() {
        if (BaseApplication.getPrefHelper().isCountryID) {
            val map = HashMap<String, String>()
            map["limit"] = "10"
            map["skip"] = "0"
            map["sort"] = "-created_at"
            map["filter"] = """{"location":"my_soco_functional_banner"}"""
            map["fields"] =
                "images.url,title,location,position,is_active,is_active_for_lulla_apps,is_active_in_lulla,is_active_in_carasun,is_active_in_cosrx,is_active_in_cosrx,start_date,end_date,is_active_in_event_microsite&rand=184"

            val data = viewModel.getEntryBanner(map)
            data.observe(viewLifecycleOwner) { res ->
                val list = res.data
                if (!list.isNullOrEmpty() && !list[0].images.isNullOrEmpty()) {
                    val banner = list[0]
                    requireView().findViewById<View>(R.id.conten_user).findViewById<CardView>(R.id.cardSocoXchnge).visibility =
                        View.VISIBLE
                    ImageUtils.setImageByUrl(
                        ctx,
                        requireView().findViewById<View>(R.id.conten_user)
                            .findViewById<AppCompatImageView>(R.id.imageSocoBanner),
                        banner.images?.get(0)?.url
                    )

                    requireView().findViewById<View>(R.id.conten_user)
                        .findViewById<CardView>(R.id.cardSocoXchnge).setOnClickListener {
                            val intent =
                                Intent(ctx, BeautyExchangeLandingActivity::class.java)
                            ctx.startActivity(intent)
                        }
                } else {
                    requireView().findViewById<View>(R.id.conten_user)
                        .findViewById<CardView>(R.id.cardSocoXchnge).visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Username, user id and "from" come from the host activity's intent extras, not from fragment
     * arguments; keys that are missing leave the current values. Only "coming_from" is read from
     * the arguments.
     */
    private fun getDataFromIntent() {
        val bundle = activity?.intent?.extras
        screenType = arguments?.getString("coming_from", "") ?: ""
        if (bundle != null) {
            if (bundle.containsKey("arg_username")) username =
                activity?.intent?.getStringExtra("arg_username")
            if (bundle.containsKey("arg_user_id")) userId =
                activity?.intent?.getStringExtra("arg_user_id")
            if (bundle.containsKey("from")) from =
                activity?.intent?.getStringExtra("from") ?: ""
        }
    }

    /**
     * Builds the expert-review filter as a JSON object text, adding a $in clause for each group
     * that is switched on and has items. Example: countries A and B with brand 7 gives
     * {"user.is_expert_reviewer":true,"is_new_response":true,
     * "product.brand.country_tag_id":{"$in":["A", "B"]}, "product.brand.id":{"$in":["7"]}}.
     */
    private fun getExpertReviewWithFilterData(deptFilter: DepartmentFilterPojo) {
        val sb = StringBuilder("{\"user.is_expert_reviewer\":true,\"is_new_response\":true")
        if (deptFilter.isOrigin && !deptFilter.selectedCountries.isNullOrEmpty()) {
            sb.append(", \"product.brand.country_tag_id\":{\"\$in\":[")
            // The first item is written without a leading comma and every later one with ", ", so
            // the array stays valid JSON.
            deptFilter.selectedCountries?.forEachIndexed { index, it ->
                if (index == 0) {
                    sb.append("\"${it.countryTagId}\"")
                } else {
                    sb.append(", \"${it.countryTagId}\"")
                }
            }
            sb.append("]}")
        }
        if (deptFilter.isSelectCategoryList && !deptFilter.selectCategoryList.isNullOrEmpty()) {
            sb.append(", \"product.categories.id\":{\"\$in\":[")
            deptFilter.selectCategoryList?.forEachIndexed { index, it ->
                if (index == 0) sb.append("\"${it.id}\"") else sb.append(
                    ", \"${it.id}\""
                )
            }
            sb.append("]}")
        }
        if (deptFilter.isBrands && !deptFilter.selectedBrands.isNullOrEmpty()) {
            sb.append(", \"product.brand.id\":{\"\$in\":[")
            deptFilter.selectedBrands?.forEachIndexed { index, it ->
                if (index == 0) sb.append("\"${it}\"") else sb.append(
                    ", \"${it}\""
                )
            }
            sb.append("]}")
        }
        sb.append("}")
        // Stored in filterPost so later pages use the same filter, then page 0 replaces the list.
        filterPost = sb.toString()
        loadExpertUserPost(userId, filterPost, false, 0)
    }

    private fun getExpirePoint() {
        viewModel.getNearExpireActivePoints().observe(viewLifecycleOwner) { response ->
            expirePointsResult(response)
        }
    }

    /**
     * The answer is handled by FeaturedCollectionHandler, which gets the user, this fragment and
     * the id; a user without newid sends no request.
     */
    private fun getFeaturedCollection(userMeData: UserPojoNew) {
        userMeData.newid?.let {
            viewModel.getFeaturedCollection(it)
                .observe(viewLifecycleOwner, Observer(FeaturedCollectionHandler(userMeData, this, it)))
        }
    }

    /**
     * Level changes information
     * */
    private fun getLevelChangeDetail() {
        // Only the first entry is checked, and the level dialog appears only when Utils.isInLevel
        // accepts it; this fragment is passed as the cancel listener, so dismissing it ends in
        // onLevelCancel.
        viewModel.getLevelChangeInfo().observe(viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                val levelChangeModel = list[0]
                if (Utils.isInLevel(levelChangeModel)) {
                    DialogUtils.showDialog(ctx, levelChangeModel, this)
                }
            }
        }
    }

    /**
     * The level names are stored first because formMessage reads them. "SOCO Star" stops here with
     * no milestone text, "Diva Star" checks the current level's rules, and every other level the
     * next level's rules.
     */
    private fun getPointsEvaluation(userPojoNew: UserPojoNew) {
        viewModel.getPointsEValuation().observe(viewLifecycleOwner) { response ->
            val userRewards = response.data
            val userRewardsData = userRewards?.data
            nextLevelName = userRewardsData?.nextLevel?.name
            currentLevelName = userRewardsData?.currentLevel?.name

            if (userPojoNew.userLevelNew == "SOCO Star") {
                return@observe
            } else if (userPojoNew.userLevelNew == "Diva Star") {
                checkReview(
                    userRewardsData?.currentLevel?.rules,
                    userPojoNew.level?.current,
                    userPojoNew
                )
            } else {
                checkReview(
                    userRewardsData?.nextLevel?.rules,
                    userPojoNew.level?.current,
                    userPojoNew
                )
            }
        }
    }

    /**
     * The row is hidden while the request runs, so items from an earlier load never show during
     * it; a successful non-empty answer replaces the adapter's items and shows the row again.
     */
    private fun getRecentlyBoughtData() {
        requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility =
            View.GONE
        viewModel.getRecentlyBoughtDataFromApi().observe(viewLifecycleOwner) { response ->
            if (response.status == ResponseStatus.SUCCESS && !response.data.isNullOrEmpty()) {
                recentlyBoughtAdapter.clearAddAll(response.data as MutableList<Product>)
                requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Own-profile path: shows the skeleton, checks for a level-change dialog, then fetches the
     * signed-in user. On an answer it updates the points card, saves a set of fields to
     * preferences, refreshes userMe, loads posts and statistics and finally renders the header
     * through setUserData.
     */
    private fun getUserDataForProfile() {
        showLoading(true)
        getLevelChangeDetail()
        viewModel.getUserData().observe(viewLifecycleOwner, Observer { dataUser ->
            hideSkeletons()
            if (dataUser != null) {
                // TempData.user is shared app-wide, so other screens see this fresh copy.
                TempData.user = dataUser
                updateAccordingToBeautyLevel(dataUser)
                view!!.findViewById<AppBarLayout>(R.id.appbar)?.scrollTo(0, 0)
                BaseApplication.getPrefHelper()
                    .saveToPreference("USER_ME_DATA", Gson().toJson(dataUser))
                BaseApplication.getPrefHelper()
                    .saveToPreference("march_token", dataUser.total_march_campaign_tokens)
                BaseApplication.getPrefHelper()
                    .saveToPreference("oct_token", dataUser.total_october_campaign_tokens)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_new_otp_user", dataUser.is_new_otp_user)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_phone", dataUser.is_verified_phone)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_email", dataUser.is_verified_email)
                BaseApplication.getPrefHelper().saveToPreference("address", dataUser.addressList?.size)
                BaseApplication.getPrefHelper().saveToPreference("address", dataUser.bio)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_already_order", dataUser.isAlreadyOrder)

                // Reading back the JSON just saved gives userMe a separate object built from the
                // same fresh data, so userMe and the shown profile agree.
                val data = BaseApplication.getPrefHelper().readFromPreferences("USER_ME_DATA", "")
                if (!data.isNullOrEmpty()) {
                    userMe = Gson().fromJson(data, UserPojoNew::class.java)
                    if (userMe != null) {
                        userVerification(userMe!!)

                    }
                }

                //not completing user profile
                if (dataUser.beauty != null && dataUser.interest != null) {
                    if (dataUser.beauty == null || dataUser.beauty!!.isNotEmpty()) {
                        if (dataUser.interest != null && dataUser.interest!!.isEmpty()) {
                            BaseApplication.getPrefHelper().saveToPreferenceBoolean(
                                "not_completing_user_profile", true)
                        }
                    } else {
                        BaseApplication.getPrefHelper()
                            .saveToPreferenceBoolean("not_completing_user_profile",
                                true)
                    }
                }


                BaseApplication.getPrefHelper()
                    .saveToPreference("is_new_otp_user", dataUser.is_new_otp_user)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_phone", dataUser.is_verified_phone)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_email", dataUser.is_verified_email)

                // While an expert filter is active, the filtered list on screen is kept and no
                // posts are reloaded.
                if (!isFilterApplied) {
                    if (dataUser.is_expert_reviewer) {
                        callReviewsByExpert()
                    } else {
                        // Vietnamese profiles show reviews only, whatever filterPost holds;
                        // elsewhere the current filterPost is used.
                        if (BaseApplication.getPrefHelper().isCountryVN) {
                            loadUserPost(dataUser.newid,
                                "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true}",
                                false, 0)
                        } else {
                            loadUserPost(dataUser.newid, filterPost, false, 0)
                        }
                    }
                }

                dataUser.newid?.let { loadPosStatistic(it) }
                // The saved points and session are updated only when the loaded user's id matches
                // the logged-in user's, compared without case.
                if (BaseApplication.getPrefHelper().isLoggedIn && BaseApplication
                        .getPrefHelper().newUserId
                        .equals(dataUser.newid, ignoreCase = true)
                ) {
                    BaseApplication.getPrefHelper()
                        .saveToPreference("beauty_point", dataUser.pointbeauty)
                    BaseApplication.getPrefHelper().updateSessionData(dataUser)
                }
                setUserData(dataUser)
            } else {
                // A null user means the request failed, so the generic error goes to showError,
                // which shows it in the preloader while no header is loaded.
                showError("Something went wrong, please try again later.")
            }
            showLoading(false)
        })
    }

    /**
     * Other-user path: fetches the public profile by username and returns without a request when
     * there is none. After rendering the header it checks the two block flags; only a profile with
     * neither flag set loads posts and statistics and re-enables scrolling.
     */
    private fun getUserProfile() {
        if (username == null) return
        showLoading(true)
        viewModel.getUserProfile(username!!).observe(viewLifecycleOwner, Observer { resource ->
            hideSkeletons()
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (resource.data != null) {
                    userData = resource.data
                    //not completing user profile
                    if (userData!!.beauty != null && userData!!.interest != null) {
                        if (userData!!.beauty == null || userData!!.beauty!!.isNotEmpty()) {
                            if (userData!!.interest != null && userData!!.interest!!.isEmpty()) {
                                BaseApplication.getPrefHelper().saveToPreferenceBoolean(
                                    "not_completing_user_profile", true)
                            }
                        } else {
                            BaseApplication.getPrefHelper()
                                .saveToPreferenceBoolean("not_completing_user_profile",
                                    true)
                        }
                    }

                    BaseApplication.getPrefHelper()
                        .saveToPreference("is_new_otp_user", userData!!.is_new_otp_user)
                    BaseApplication.getPrefHelper()
                        .saveToPreference("is_verified_phone", userData!!.is_verified_phone)
                    BaseApplication.getPrefHelper()
                        .saveToPreference("is_verified_email", userData!!.is_verified_email)


                    setUserData(userData!!)
                    // is_blocked shows the block view with false and hides the action button;
                    // is_user_blocked shows it with true and keeps the button, which setUserData
                    // styles as Unblock.
                    if (userData!!.is_blocked) {
                        showUserBlockView(false)
                        view!!.findViewById<View>(R.id.conten_user)
                            ?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility =
                            View.GONE
                        if (activity is UserProfileActivity) {
                            (activity as UserProfileActivity).updateUserBlock(false)
                        }
                    } else {
                        if (userData!!.is_user_blocked) {
                            showUserBlockView(true)
                            if (activity is UserProfileActivity) {
                                (activity as UserProfileActivity).updateUserBlock(false)
                            }
                        } else {
                            // Scrolling is turned back on here because showUserBlockView turns it
                            // off, and the flag is static.
                            CustomScrollingViewBehavior.canScroll = true
                            if (activity is UserProfileActivity) {
                                (activity as UserProfileActivity).updateUserBlock(true)
                            }
                            if (!isFilterApplied) {
                                if (userData!!.is_expert_reviewer) {
                                    callReviewsByExpert()
                                } else {
                                    if (BaseApplication.getPrefHelper().isCountryVN) {
                                        loadUserPost(userData?.newid,
                                            "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true}",
                                            false, 0)
                                    } else {
                                        // The literal equals FILTER_ALL, so another user's profile
                                        // always starts with all four post types, whatever
                                        // filterPost holds.
                                        loadUserPost(userData?.newid,
                                            "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}",
                                            false, 0)
                                    }
                                }

                            }
                            // Statistics feed the counts on the filter pills and the collection
                            // card.
                            loadPosStatistic(userData!!.newid!!)
                            if (BaseApplication.getPrefHelper().isLoggedIn && BaseApplication
                                    .getPrefHelper().newUserId
                                    .equals(userData!!.newid, ignoreCase = true)
                            ) {
                                BaseApplication.getPrefHelper()
                                    .saveToPreference("beauty_point", userData!!.pointbeauty)
                                BaseApplication.getPrefHelper().updateSessionData(userData!!)
                            }
                        }
                    }
                } else {
                    showError(resource.message!!)
                }
                showLoading(false)
            } else {
                showError(resource!!.message!!)
            }
        })
    }

    //get version pop up data from offline
    private fun getVersionPopUp() {
        // The cached text is parsed only when it is non-empty; otherwise updateData keeps its
        // earlier content.
        storeUpdateNewsFeed = ApiOfflineUtility.getApiData("Updateapi").toString()
        if (storeUpdateNewsFeed!!.isNotEmpty()){
            updateData =
                Gson().fromJson(storeUpdateNewsFeed, object : TypeToken<ArrayList<AppVersionModel>>() {}.type)
        }

        // the profile page entries are only checked when every entry has an app link
        val forceToUpdate = updateData?.filter { it.mobile_apps_link == null }
        if (forceToUpdate.isNullOrEmpty()) {
            for(i in updateData!!.indices){
                // Only entries meant for the profile page are checked.
                if (updateData!![i].mobile_apps_link?.page_type.equals("my_profile_page")){
                    // Split on a literal dot, with trailing empty parts dropped; "2.15.1" gives
                    // ["2","15","1"]. Only the second and third numbers are compared, the first is
                    // not.
                    val versionArray = updateData?.get(i)?.version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    if(versionArray != null && versionArray.isNotEmpty()){
                        val minorVersion = versionArray[1]
                        val patchVersion = versionArray[2]
                        try {
                            val versionName = context?.packageManager?.getPackageInfo(ctx.packageName, 0)?.versionName
                            Log.e("version number is pac", versionName.toString())
                            val array = versionName?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                            val versionNameMinor = array!![1]
                            val versionNamePatch = array[2]

                            // latestMinorVersion holds the installed app's minor number and
                            // currentMinorVersion the entry's.
                            val latestMinorVersion:Int = versionNameMinor.toInt()
                            val currentMinorVersion:Int = minorVersion.toInt()
                            if(!versionNameMinor.equals("",ignoreCase = true) && !minorVersion.equals("",ignoreCase = true)){
                                // Example: entry 2.15.0 against installed 2.14.9 gives 15 > 14 and
                                // the dialog with isCancelable true, so the cancel button is
                                // hidden; entry 2.14.5 against 2.14.3 has equal minors and 3 < 5,
                                // so the dialog opens with isCancelable false and the cancel
                                // button follows show_cancel_button. Installed versions that are
                                // equal or newer show nothing.
                                if (currentMinorVersion > latestMinorVersion){
                                    forceUpdate(updateData!![i].message, updateData!![i].show_button, updateData!![i].button_text, updateData!![i].title, true, updateData!![i].cancel_button_title, updateData!![i].show_cancel_button)
                                }else{
                                    if(currentMinorVersion == latestMinorVersion){
                                        val latestPatchVersion:Int = versionNamePatch.toInt()
                                        val currentPatchVersion:Int = patchVersion.toInt()
                                        if(latestPatchVersion < currentPatchVersion) {
                                            forceUpdate(updateData!![i].message, updateData!![i].show_button, updateData!![i].button_text, updateData!![i].title, false, updateData!![i].cancel_button_title, updateData!![i].show_cancel_button)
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
     * Follows the shown user; the id is chosen as in actionUnFollow, and with neither id there is
     * no request.
     */
    private fun goFollow(){

        if(userData?.newid!=null){
            userIdFollow = userData!!.newid
        } else if(userData?.id!=null){
            userIdFollow = userData!!.id
        }else{
            return
        }

        // Observed with the fragment itself as lifecycle owner, not the view's, so an answer that
        // arrives after the view is destroyed is still delivered.
        viewModel.goFollow(userIdFollow!!).observe(this, Observer {
            // An error or missing answer sets the relation to "follow", so the button posted
            // through EventBus goes back to Follow.
            if (it == null || !checkForError(it.status, it.message)) {
                userData!!.hasRelation = "follow"
                EventBus.getDefault().post(userData)
                EventBus.getDefault().post(UserFollowUnFollowEvent(userIdFollow))
                return@Observer
            }

            // Success marks the user as "following"; the follower count is not changed here. Any
            // other answer reposts the user unchanged to redraw the button.
            if(it.data?.success!=null && it.data.success){
                userData!!.hasRelation = "following"
                EventBus.getDefault().post(userData)
                EventBus.getDefault().post(UserFollowUnFollowEvent(userIdFollow))
            }else{
                EventBus.getDefault().post(userData)
            }
        })
    }

    /**
     * Flattens the subtags of every beauty group into one list of chips. When there are any, the
     * chip card shows and the verify card hides; with none, the chip card hides.
     */
    private fun handleCaseOfBeautyProfile(newUserData:UserPojoNew?){
        var subbeautyList  =  ArrayList<UserInterstSubtag>()
        val beautySize  =  newUserData?.beauty?.size ?: 0
        if (beautySize > 0 && newUserData!= null) {

            newUserData.beauty?.forEach {

                if ((it.subtags?.size ?: 0) > 0) {
                    it.subtags?.forEach {
                        subbeautyList.add(it)
                    }
                }
            }
        }
        if (subbeautyList.isNotEmpty()) {

            requireView().findViewById<View>(R.id.conten_user)?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.conten_user)?.findViewById<CardView>(R.id.viewVerify)?.visibility = View.GONE

            // More than five chips shows the first five plus an added "see more" item with id "0"
            // and no image; for example 8 subtags show 5 chips and see more, while the bottom
            // sheet opened from the adapter's click listener lists all 8.
            if (subbeautyList.size > 5) {
                var finalList =  subbeautyList.take(5) as ArrayList<UserInterstSubtag>

                val obj= UserInterstSubtag()
                obj._id="0"
                obj.image=""
                obj.name=ctx.resources?.getString(R.string.see_more)
                finalList.add(obj)
                departmentFilterAdapter.addAll(finalList)
            } else {
                departmentFilterAdapter.addAll(subbeautyList)
            }
            // The edit link and the recommendation text appear only on one's own profile; the edit
            // link opens the beauty profile with showUpdate true.
            if (isMe) {
                requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.editProfileTextView)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.tvRecomendTxt)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.editProfileTextView)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.tvRecomendTxt)?.visibility = View.GONE
            }
            requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.editProfileTextView)?.setOnClickListener {

                openBeautyProfileSection(true)
            }
            departmentFilterAdapter.setClickButtonListener {
                BottomSheetBeautyProfileSeeMore.show(ctx,subbeautyList)

            }
        } else {
            requireView().findViewById<View>(R.id.conten_user)?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.GONE
        }

    }

    /**
     * Acts only while the header shimmer is running, so repeated calls change nothing after the
     * first.
     */
    private fun hideSkeletons() {
        if (requireView().findViewById<ShimmerFrameLayout>(R.id.loader_lay).isShimmerStarted) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.loader_lay).stopShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.loader_lay).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.main_content_lay).visibility = View.VISIBLE
        }
    }

    /**
     * Folds the bio into two lines with upper-case see-more and see-less labels; the bio is
     * trimmed first, and a null bio leaves the view unchanged.
     */
    private fun handleSeeMoreCaseInBioData(bioData:String?){
        val readMoreOption = ReadMoreOption.Builder(ctx)
                .textLength(2, ReadMoreOption.TYPE_LINE)
                .moreLabelWithoutNewLine(ctx.resources.getString(R.string.see_more_with_size).uppercase(Locale.ROOT))
                .lessLabelWithoutNewLine(" "+ctx.resources.getString(R.string.see_less_with_size).uppercase(Locale.ROOT))
                .moreLabelColor(ContextCompat.getColor(ctx,R.color.notify_red))
                .lessLabelColor(ContextCompat.getColor(ctx,R.color.notify_red))
                .labelUnderLine(false)
                .setFont(R.font.svn_brandon_text_bold)
                .showArrow(false)
                .expandAnimation(true)
                .showMargin(false)
                .build()
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.biodataUser)?.let { textView ->
            bioData?.trim()?.let {
                readMoreOption.addReadMoreTo(textView, it)
            }
        }

    }

    /**
     * Applies a helpful answer locally. A like inserts a like record at the front and adds one, 4
     * becomes 5; an unlike removes the record whose user name matches the logged-in username and
     * subtracts one. With no answer the flag keeps its value and the whole list is redrawn.
     */
    private fun handleHelpfulClickResult(pos: Int, result: HelpfullPojo?) {
        if (result != null) {
            val df = postData.get(pos)
            df?.hasLiked = result.has_liked
            if (result.has_liked == true) {
                df?.newsfeedLike?.add(0, NewNewsFeedLikePojo(result.id, result.newsfeedId, result.user, result.has_liked));
                df?.likeCount = df?.likeCount?.plus(1)
            } else {

                val userLikeItem = df?.newsfeedLike?.find {
                    it.user!!.usernameNew!! == BaseApplication.prefHelper.username
                }
                df?.newsfeedLike?.remove(userLikeItem)
                df?.likeCount = df?.likeCount?.minus(1)
            }
            postData.set(pos, df)
            mAdapter?.notifyItemChanged(pos)
        } else {

            val df = postData.get(pos)
            df?.hasLiked = df?.hasLiked
            postData.set(pos, df)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Also re-enables the filter pills, which showPostSkeleton disables so the filter cannot be
     * switched while a page loads.
     */
    private fun hidePostSkeletons() {

        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.VISIBLE
        requireView().findViewById<UserPostFilterView>(R.id.container_filter).setPillsClickable(true)

    }

    /**
     * Collapses the extra menu rows and shows the down arrow with the see-more label.
     */
    private fun hideSeeMoreItem() {
        isSeeMoreTextView= true

        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.myPointll)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.ourStoreLL)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.SeeMoreTextView)?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_down_image,0)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.SeeMoreTextView)?.setText(resources.getString(R.string.see_more))

    }

    /**
     * Dismisses a visible tooltip now, then installs two listeners that dismiss it later: one on
     * list scrolling and one on touches of the app bar. setOnTouchListener replaces any earlier
     * listener on the app bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun hideToolTipIfShown() {
        if (requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.isShown == true) {
            requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.dismiss(false)
        }
        // Each call replaces the previous scroll listener on the list.
        toolTipScrollListener?.let { requireView().findViewById<RecyclerView>(R.id.listview).removeOnScrollListener(it) }
        toolTipScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.isShown == true) {
                    requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.dismiss(false)

                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.listview).addOnScrollListener(toolTipScrollListener!!)
        requireView().findViewById<AppBarLayout>(R.id.appbar).setOnTouchListener { view, motionEvent ->
            onTouchHideToolTip(view, motionEvent)
        }
    }

    // Dismisses a visible tooltip; the touch event is never consumed.
    private fun onTouchHideToolTip(
        v: View,
        event: MotionEvent,
    ): Boolean {
        if (requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.isShown == true) {
            requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.dismiss(false)
        }
        return false
    }

    /**
     * Sets up the screen once per view: layout by screenType, the post list and its paging, and
     * click handlers. It runs before any data arrives, so the pills start with zero counts.
     */
    private fun initViews() {
        showLoadingPost(true)
        // Opened as a standalone user profile, the toolbar, menu card, points card and recently
        // bought row are hidden and the follow button shows; inside the main tabs the reverse.
        if (screenType == "user_profile") {
            requireView().findViewById<ToolbarSoco>(R.id.toolbar_soco).visibility = View.GONE
            // Card View
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<CardView>(R.id.cardViewLayout)?.visibility = View.GONE

            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<CardView>(R.id.viewVerify)?.visibility = View.GONE

            requireView().findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<CardView>(R.id.cardViewLayout)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility = View.GONE


            requireView().findViewById<ToolbarSoco>(R.id.toolbar_soco).setTitleHeaderProfile(ctx.resources.getString(R.string.tab_profile_title))

            // Card View
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<CardView>(R.id.viewVerify)?.visibility = View.GONE

            requireView().findViewById<ToolbarSoco>(R.id.toolbar_soco).setBagVisibility(View.GONE)
            requireView().findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout).visibility = View.VISIBLE
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco, R.color.purple_soco,
            R.color.loadingSoco
        )

        linearLayoutManager = LinearLayoutManager(ctx)
        requireView().findViewById<RecyclerView>(R.id.listview).layoutManager = linearLayoutManager
        // Outside Vietnam the adapter runs in mode 1; Vietnam uses mode 2 and also gets the share
        // layout.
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
                        // Paging is skipped while the polling filter is active. With items already
                        // shown, the next page loads through the expert or the normal path
                        // depending on isFilterApplied; with none, the preloader hides and the
                        // loading row stops.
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
                        // Same paging rule as the first adapter.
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
                requireView().findViewById<LinearLayout>(R.id.user_profile_share_layout)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.listview).adapter = mAdapter
        // mAdapter was assigned in one of the two branches above, so the !! always finds it.
        mAdapter!!.notifyDataSetChanged()

        requireView().findViewById<PreloaderView>(R.id.preloaderView).setCenterContent()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setOnRefreshListener(this)
        requireView().findViewById<PreloaderView>(R.id.preloaderView).setOnRefreshListener(this)

        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.myOrders)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.mywishLay)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.helpCenterrLay)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.get_member_LL)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView>(R.id.buttonFacebook)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView>(R.id.buttonBlog)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView>(R.id.buttonInstagram)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView>(R.id.buttonTwitter)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView>(R.id.buttonYoutube)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatButton>(R.id.buttonAction)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.count_following)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.count_followers)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.SeeMoreTextView)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.myPointll)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.ourStoreLL)?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatImageView>(R.id.editBannerImage)?.setOnClickListener(this)

        requireView().findViewById<UserPostFilterView>(R.id.container_filter).setOnFilterListener(this)
        // A null counter gives every pill a count of 0 until loadPosStatistic supplies the real
        // numbers.
        setStatisticPost(null)

        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).setOnClickListener {
            openExpertFilterActivity()
        }

        requireView().findViewById<TextViewBrandon>(R.id.createCollectionLabel)?.setOnClickListener {
            // Not logged in goes to the login flow; otherwise the label's current text decides
            // between the create and manage sheets, and that text is set by setCollectionMessage.
            val isLoggedIn = BaseApplication.prefHelper.isLoggedIn()
            if(!isLoggedIn) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx as AppCompatActivity, "profile")
            } else {
                if (requireView().findViewById<TextViewBrandon>(R.id.createCollectionLabel).text == resources.getString(R.string.create_collection_button_text)) {
                    if (createCollectionBottomSheet == null || !(createCollectionBottomSheet!!.isVisible)) {
                        val fragment = CreateCollectionBottomSheetFragment()
                        val bundle = Bundle()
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
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<CardView>(R.id.viewVerify)?.setOnClickListener {
            openBeautyProfileSection(false)
        };
    }

    /**
     * Loads one page of expert reviews. The offset is page times ten, so page 2 asks from item
     * "20". Vietnam keeps reviews only; elsewhere reviews get view type 2 and videos or articles
     * type 1, while other items are dropped.
     */
    private fun loadExpertUserPost(id: String?, status: String, fromLoad: Boolean, page: Int) {
        if (id != null) {
            viewModel.loadExpertUserPost(id, status, (page * 10).toString())
                .observe(viewLifecycleOwner) { it ->
                    if (it != null && checkForError(it.status, it.message)) {
                        if (it.data != null && it.data!!.isSuccessful) {
                            val dataPost: List<NewsFeedPojo>? = it.data!!.data
                            if (dataPost != null && dataPost.isNotEmpty()) {
                                val listPost = ArrayList<NewsFeedPojo>()
                                for (i in 0 until it.data!!.data!!.size) {
                                    if (BaseApplication.prefHelper.isCountryVN()) {
                                        if (it.data!!.data!![i].review != null) {
                                            it.data!!.data!![i].pojoviewType = 2
                                            listPost.add(it.data!!.data!![i])
                                        }
                                    } else {
                                        if (it.data!!.data!![i].video != null ||
                                            it.data!!.data!![i].article != null ||
                                            it.data!!.data!![i].review != null
                                        ) {
                                            if (it.data!!.data!![i].review != null) {
                                                it.data!!.data!![i].pojoviewType = 2
                                                listPost.add(it.data!!.data!![i])
                                            } else {
                                                it.data!!.data!![i].pojoviewType = 1
                                                listPost.add(it.data!!.data!![i])
                                            }
                                        }
                                    }

                                }
                                // When nothing survives the type filter, the empty state shows and
                                // paging stops.
                                if (listPost.size > 0) {
                                    mAdapter?.setExpertReview(true)
                                    setPostData(listPost, fromLoad)
                                } else {
                                    showEmpty()
                                    enableLoadMore(false)
                                }
                                // Counted on the raw answer, before filtering: fewer than ten
                                // items means the last page. For example 10 items with 3 dropped
                                // still counts as a full page.
                                if (it.data!!.data!!.size < 10) {
                                    showLoadingPost(false)
                                }
                            } else {
                                // An empty first page also clears what was shown before, so
                                // showEmpty finds an empty list.
                                if (page == 0) {
                                    postData.clear()
                                }
                                showEmpty()
                                enableLoadMore(false)
                            }
                        } else if (it.data != null) {
                            // HTTP 204 No Content is treated as an empty result; any other
                            // unsuccessful answer shows its message, if it has one.
                            if (it.data!!.code == HttpURLConnection.HTTP_NO_CONTENT) {
                                showEmpty()
                                enableLoadMore(false)

                            } else if (it.data!!.message != null) {
                                showError(it.data!!.message!!)
                            }
                        }
                    } else {
                        showLoadingPost(false)
                        showError(ctx.resources.getString(R.string.error_general))
                    }
                    // Runs after every answer, so the loading row never stays behind.
                    mAdapter?.let {
                        it.stopItemLoader()
                    }
                }
        }
    }

    /**
     * Loads the per-type counts for a user; they drive both the filter pills and the collection
     * card. A null or empty id sends no request.
     */
    internal fun loadPosStatistic(id: String?, isFeatureCollectionEmpty: Boolean = false) {
        if (id != null && id.isNotEmpty()) {
            viewModel.loadPosStatistic(id).observe(viewLifecycleOwner, {
                if (it != null && checkForError(it.status, it.message)) {
                    val listArticle = it.data!!
                    setStatisticPost(listArticle)
                    setManageAndCreateCollectionView(listArticle, isFeatureCollectionEmpty)
                }
            })

        }
    }

    /**
     * Loads one page of posts with the given filter, offset page times ten. Reviews get view type
     * 2 and collections type 3; outside Vietnam videos and articles get type 1, while Vietnam
     * keeps only reviews and collections.
     */
    private fun loadUserPost(id: String?, status: String, fromLoad: Boolean, page: Int) {
        if (id != null) {
            viewModel.loadUserPost(id, status, (page * 10).toString())
                .observe(viewLifecycleOwner) { it ->
                    if (it != null && checkForError(it.status, it.message)) {
                        if (it.data != null && it.data!!.isSuccessful) {
                            val dataPost: List<NewsFeedPojo>? = it.data!!.data
                            if (dataPost != null && dataPost.isNotEmpty()) {
                                val listPost = ArrayList<NewsFeedPojo>()
                                for (i in 0 until it.data!!.data!!.size) {
                                    if (BaseApplication.prefHelper.isCountryVN()) {
                                        if (it.data!!.data!![i].review != null) {
                                            it.data!!.data!![i].pojoviewType = 2
                                            listPost.add(it.data!!.data!![i])
                                        } else if (it.data!!.data!![i].collection != null) {
                                            it.data!!.data!![i].pojoviewType = 3
                                            listPost.add(it.data!!.data!![i])
                                        }
                                    } else {
                                        if (it.data!!.data!![i].video != null ||
                                            it.data!!.data!![i].article != null ||
                                            it.data!!.data!![i].review != null ||
                                            it.data!!.data!![i].collection != null
                                        ) {
                                            if (it.data!!.data!![i].review != null) {
                                                it.data!!.data!![i].pojoviewType = 2
                                                listPost.add(it.data!!.data!![i])
                                            } else if (it.data!!.data!![i].collection != null) {
                                                it.data!!.data!![i].pojoviewType = 3
                                                listPost.add(it.data!!.data!![i])
                                            } else {
                                                it.data!!.data!![i].pojoviewType = 1
                                                listPost.add(it.data!!.data!![i])
                                            }
                                        }
                                    }
                                }
                                if (listPost.size > 0) {
                                    // On one's own profile the expert look comes from userMe, on
                                    // others from the loaded userData; otherwise it is turned off.
                                    if (isMe && userMe != null && userMe!!.is_expert_reviewer) {
                                        mAdapter?.setExpertReview(true)
                                    } else {
                                        if (userData != null && userData!!.is_expert_reviewer) {
                                            mAdapter?.setExpertReview(true)
                                        } else {
                                            mAdapter?.setExpertReview(false)
                                        }
                                    }

                                    setPostData(listPost, fromLoad)
                                } else {
                                    showEmpty()
                                    enableLoadMore(false)
                                }
                                // As in the expert path, fewer than ten raw items ends the post
                                // loading indicator.
                                if (it.data!!.data!!.size < 10) {
                                    showLoadingPost(false)
                                }

                            } else {
                                if (page == 0) {
                                    postData.clear()
                                }
                                showEmpty()
                                enableLoadMore(false)
                            }
                        } else if (it.data != null) {
                            if (it.data!!.code == HttpURLConnection.HTTP_NO_CONTENT) {
                                showEmpty()
                                enableLoadMore(false)

                            } else if (it.data!!.message != null) {
                                showError(it.data!!.message!!)
                            }
                        }
                    } else {
                        showLoadingPost(false)
                        showError(ctx.resources.getString(R.string.error_general))
                    }
                    mAdapter?.let {
                        it.stopItemLoader()
                    }
                }
        }
    }

    /**
     * showUpdate is passed as "updateBeauty": the edit link passes true and the verify card false.
     */
    private fun openBeautyProfileSection(showUpdate: Boolean) {
        val intent = Intent(ctx, SocoUserProfileActivity::class.java)
        intent.putExtra("BeautyFragment", "BeautyFragment")
        intent.putExtra("screen_Name", "soco_android_profile_milestone")
        intent.putExtra("updateBeauty", showUpdate)
        startActivity(intent)
    }

    /**
     * The filter screen answers with RESULT_CODE and the chosen DepartmentFilterPojo. A filter
     * with no origin, category or brand choice reloads the unfiltered expert reviews.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode != CommonFilterActivity.RESULT_CODE) return
        val data = result.data ?: return
        // API 33 and newer use the typed lookup; older versions use the untyped call with a safe
        // cast, so a value of another type ends up as an empty filter.
        val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
        }
        // No origin, category or brand choice counts as no filter: the button resets and the plain
        // expert reviews reload.
        departmentFilterPojo = filterPojo ?: DepartmentFilterPojo()
        if (departmentFilterPojo.isOrigin || departmentFilterPojo.isSelectCategoryList || departmentFilterPojo.isBrands) {
            setFilterApplied()
            getExpertReviewWithFilterData(departmentFilterPojo)
        } else {
            setFilterNotApplied()
            callReviewsByExpert()
        }
    }

    /**
     * The current selection and filter state go to the filter screen so it opens as left; the
     * slide transition is set right after launch.
     */
    private fun openExpertFilterActivity() {
        val intent = CommonFilterActivity.newIntent(
            ctx,
            departmentFilterPojo,
            "expert review filter",
            isFilterApplied
        )
        launchOnActivityResultFilter.launch(intent)
        (ctx as AppCompatActivity).overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_up
        )
    }

    private fun openProfileActivity() {
        val intent = Intent(ctx, SocoUserProfileActivity::class.java)
        intent.putExtra("screen_Name", "soco_android_profile_milestone")
        startActivity(intent)
    }

    private fun openUrls(url: String?) {
        try {
            if (url != null) {
                var url = url
                if (!url.startsWith("http")) {
                    url = "http://$url"
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * The phone number comes from the "Phone" preference, empty when none is saved.
     */
    private fun openVerificationActivity() {
        val verificationIntent = Intent(context, VerificationActivity::class.java)
        verificationIntent.putExtra(
            "mobilenumber",
            BaseApplication.prefHelper.readFromPreferences("Phone", "")
        )
        verificationIntent.putExtra("screenname", "Profile")
        ctx.startActivity(verificationIntent)
    }

    /**
     * Opens the screen a popup banner points to. The choice depends on more_info's page_type and
     * value_type; whenever no screen fits, the banner's URL opens in the in-app browser, if there
     * is one.
     */
    private fun popupClickAction(data: NewsFeedFlotingModel) {
        val socoActivity = activity as SocoActivity
        // The shop tab is looked up by fragment tag "2" to read the current flash sale id; the
        // see-more flash sale banner only opens when that tab exists and has an id.
        val lastSocoFragment =
            socoActivity.supportFragmentManager.findFragmentByTag("2")
        var flashSaleID: String? = null
        if (lastSocoFragment is SocoShopFragment) {
            flashSaleID = lastSocoFragment.flashId
            Log.e("flashSaleID", flashSaleID ?: "Null")
        }
        if (data.more_info != null) {
            if (!data.more_info!!.page_type.isNullOrEmpty()) {

                // These page types open without needing value_type.
                if (data.more_info!!.page_type == "partner_page") {
                    PartnerPromotionContainerActivity.start(ctx)
                } else if (data.more_info!!.page_type == "great_mission_landing_page") {
                    Utils.openCampaignPage(
                        ctx,
                        data.more_info!!.code,
                        data.url.toString()
                    )
                } else if (data.more_info!!.page_type == "promotion_landing_page") {
                    val intent = Intent(ctx, PromotionActivity::class.java)
                    ctx.startActivity(intent)
                } else if (data.more_info!!.page_type == "see_more_flash_sale_banner") {
                    if (!flashSaleID.isNullOrEmpty()) {
                        FlashSaleActivity.start(ctx, flashSaleID)
                    }
                } else if (data.more_info!!.value_type == null) {
                    // Without a value_type no page can be opened, so only the URL is tried.
                    if (!data.url.isNullOrEmpty())
                        InAppBrowserActivity.start(
                            ctx,
                            data.url.toString(),
                            "Example Beauty"
                        )
                } else if (data.more_info!!.value_type != "0" && data.more_info!!.value_type != "") {
                    if (data.more_info!!.page_type == "tactical_promo") {
                        TacticalPromoActivity.start(ctx, data.more_info!!.value_type!!)
                    } else if (data.more_info!!.page_type == "partner_detail") {
                        PartnerPromotionDetailNew.start(ctx, null, data.more_info!!.value_type!!)
                    } else if (data.more_info!!.page_type == "partner_page") {
                        PartnerPromotionContainerActivity.start(ctx)
                    } else if (data.more_info!!.page_type == "egift") {
                        data.more_info!!.value_type?.toInt()?.let {
                            EGiftCardContainerActivity.start(
                                ctx,
                                it
                            )
                        }
                    } else if (data.more_info!!.page_type == "show_product") {

                        ProductDetailActivity.start(
                            ctx,
                            data.more_info!!.value_type!!.toInt()
                        )

                    } else if (data.more_info!!.page_type == "product_by_manufacturer") {
                        val intent = Intent()
                        intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                        intent.putExtra("ARG_BRAND_ID", data.more_info!!.value_type)
                        startActivity(intent)
                    } else if (data.more_info!!.page_type == "product_by_promo_category") {
                        CategoryPromoActivity.start(
                            ctx,
                            data.more_info!!.value_type!!,
                            data.url
                        )
                    } else if (data.more_info!!.page_type == "product_by_manufacturer") {
                        ShopBrandProfileActivity.start(ctx, data.more_info!!.value_type!!)
                    } else if (data.more_info!!.page_type == "product_by_category") {
                        CategoryPromoActivity.start(
                            ctx,
                            data.more_info!!.value_type!!,
                            data.url
                        )
                    } else if (data.more_info!!.page_type == "landing_page") {
                        // Two fixed value_type names open their own landing screens, any other
                        // non-empty value the generic landing screen, and an empty one the URL.
                        if (data.more_info!!.value_type == "Sociolla Universe") {
                            LandingPageActivity.start(ctx, data.more_info!!.value_type)
                        } else if (data.more_info!!.value_type == "9 Reasons Why") {
                            LandingJanPageActivity.start(ctx, data.more_info!!.value_type)
                        } else if (!data.more_info!!.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, data.more_info!!.value_type)
                        } else if (!data.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                        }
                    } else {
                        if (!data.url.isNullOrEmpty())
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                    }
                } else {
                    // value_type "0" or empty: store pages and the member screen are reachable
                    // only from this branch, alongside the same landing and promo pages.
                    if (data.more_info!!.page_type == "landing_page") {
                        if (data.more_info!!.value_type == "Sociolla Universe") {
                            LandingPageActivity.start(ctx, data.more_info!!.value_type.toString())
                        } else if (data.more_info!!.value_type == "9 Reasons Why") {
                            LandingJanPageActivity.start(ctx, data.more_info!!.value_type.toString())
                        } else if (!data.more_info!!.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, data.more_info!!.value_type)
                        } else if (!data.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                        }
                    } else if (data.more_info!!.page_type == "tactical_promo") {
                        TacticalPromoActivity.start(ctx, data.more_info!!.value_type)
                    } else if (data.more_info!!.page_type == "partner_detail") {
                        PartnerPromotionDetailNew.start(ctx, null, data.more_info!!.value_type)
                    } else if (data.more_info!!.page_type == "partner_page") {
                        PartnerPromotionContainerActivity.start(ctx)
                    } else if (data.more_info!!.page_type == "egift") {
                        data.more_info!!.value_type.toInt().let {
                            EGiftCardContainerActivity.start(
                                ctx,
                                it
                            )
                        }
                    } else if (data.more_info!!.page_type == "show_product") {

                        ProductDetailActivity.start(
                            ctx,
                            data.more_info!!.value_type.toInt()
                        )

                    } else if (data.more_info!!.page_type == "product_by_manufacturer") {
                        val intent = Intent()
                        intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                        intent.putExtra("ARG_BRAND_ID", data.more_info!!.value_type)
                        startActivity(intent)
                    } else if (data.more_info!!.page_type == "mgm-page") {
                        GetMemberHomeActivity.start(ctx)
                    } else if (data.more_info!!.page_type == "our_store") {
                        SelectStoreActivity.start(ctx,true)
                    } else if (data.more_info!!.page_type == "store_promo_page_list") {
                        SelectStoreActivity.start(ctx, false, null, true)
                    } else {
                        if (!data.url.isNullOrEmpty())
                            InAppBrowserActivity.start(
                                ctx,
                                data.url.toString(),
                                "Example Beauty"
                            )
                    }
                }

            } else if (!data.url.isNullOrEmpty()) {
                InAppBrowserActivity.start(
                    ctx,
                    data.url.toString(),
                    "Example Beauty"
                )
            }
        } else if (!data.url.isNullOrEmpty()) {
            InAppBrowserActivity.start(
                ctx,
                data.url,
                "Example Beauty"
            )
        }
    }

    /**
     * Opens this app's store page in a new task, then clears cached API data through
     * Utils.clearApiData.
     */
    private fun redirectStore() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.belvarel.soco")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Utils.clearApiData()
    }

    // Detaching and re-attaching recreates the fragment's view.
    private fun reloadFragment() {
        // Detach and attach are two separate commits; used after blocking or unblocking so the
        // profile loads again from the start.
        activity?.supportFragmentManager?.beginTransaction()?.detach(this)?.commit()
        activity?.supportFragmentManager?.beginTransaction()?.attach(this)?.commit()
    }

    /**
     * Clears the posts and the adapter's paging state and keeps the list visible.
     */
    private fun resetScrollListener() {
        postData.clear()
        mAdapter?.resetState()
        mAdapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.VISIBLE
    }

    /**
     * Same reset but hides the list; onRefresh calls both in turn, so the list stays hidden until
     * hidePostSkeletons shows it again.
     */
    private fun resetScrollListenerPolling() {
        postData.clear()
        mAdapter!!.resetState()
        mAdapter!!.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.GONE
    }

    /**
     * Chips wrap into rows left to right; the decoration adds 8dp and 12dp gaps, and clipToPadding
     * false lets chips draw into the padding.
     */
    private fun setAdapterForBeautyProfileData() {
        departmentFilterAdapter = DepartmentFilterAdapter(DepartmentFilterAdapter.BEAUTY_PROFILE)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.adapter = departmentFilterAdapter
        val layoutManager = FlexboxLayoutManager(ctx)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.layoutManager = layoutManager
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.addItemDecoration(SpacesItemDecoration(0, resources.getDimensionPixelSize(R.dimen.size_8dp), 0, resources.getDimensionPixelSize(R.dimen.size_12dp), SpacesItemDecoration.HORIZONTAL))
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<RecyclerView>(R.id.beautyProfileRecycleView)?.clipToPadding = false
    }

    /**
     * The adapter gets the fragment's recentlyBoughtData list. Its button listener deletes the
     * tapped product and hides the whole row once the adapter is empty.
     */
    private fun setAdapterForRecentlyBought() {
        recentlyBoughtAdapter = GenericSocoShopAdapter(recentlyBoughtData, 145)
        val recyclerViewRecentlybougt = requireView().findViewById<RecyclerView>(R.id.recentlyBoughtLayoutRecyclerview)
        recyclerViewRecentlybougt.layoutManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewRecentlybougt.adapter = recentlyBoughtAdapter
        recyclerViewRecentlybougt.setPadding(Utils.dp2px(4f), 0, Utils.dp2px(4f), 0)
        recyclerViewRecentlybougt.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        recyclerViewRecentlybougt.clipToPadding = false

        recentlyBoughtAdapter.setClickButtonListener { data ->
            when (recentlyBoughtData.size > 0) {
                true -> {
                    recentlyBoughtAdapter.delete(data)
                    when (recentlyBoughtAdapter.itemCount == 0) {
                        true -> {
                            requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout).visibility = View.GONE
                        }
                        else -> {}
                    }
                }
                else -> {
                    requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs 100 ms after an own profile renders. The first time the get-member coach mark is
     * missing from coachmark_visited, it is marked visited and shown, two steps for Vietnam and
     * one elsewhere, and the method stops there.
     */
    private fun setCoachMarkOverlay() {
        if (userMe == null) return
        if (view == null) return
        if(BaseApplication.prefHelper.isLoggedIn()) {
            if (ctx is SocoActivity) {
                if (userMe?.coachmark_visited != null) {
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
                // While any tooltip or the blocking layer is up, scrolling stays locked; otherwise
                // the points coach mark runs if its preference flag is still set.
                val isTooltipGetMemberVNShown = requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.visibility == View.VISIBLE
                val isTooltipGetMemberIdShown = requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberId)?.visibility == View.VISIBLE
                val isFrameLayerShown = requireView().findViewById<View>(R.id.conten_user)?.findViewById<FrameLayout>(R.id.frame_layer)?.visibility == View.VISIBLE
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

    /**
     * Sent only when the logged-in user's newUserId is known.
     */
    private fun setCoachMarkVisited(coachMarkName: String) {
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

    /**
     * Success needs no UI change. EXCEED_MAX_LIMIT shows the maximum-featured message; any other
     * error shows the server's message.
     */
    private fun setFeaturedBulk() {
        this.collectionsListPojo?.let {
            viewModel.setFeaturedBulk(it).observe(viewLifecycleOwner, {
                showLoading(false)
                when {
                    it.data != null && it.status == ResponseStatus.SUCCESS -> {
                    }
                    it.status == ResponseStatus.ERROR -> when (it.message == "EXCEED_MAX_LIMIT") {
                        true -> Utils.showToast(ctx, resources.getString(R.string.maksimal_featured_collection))
                        else -> Utils.showToast(ctx, it.message)
                    }
                }
            })
        }
    }

    /**
     * Marks the expert filter as active and swaps the button to the filtered label with a tick
     * icon.
     */
    private fun setFilterApplied() {
        isFilterApplied = true
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).text = ctx.resources.getString(R.string.filtered_1)
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_filter, 0, 0, 0)
    }

    /**
     * Also replaces the selection with an empty pojo, so the next filter screen opens blank.
     */
    private fun setFilterNotApplied() {
        departmentFilterPojo = DepartmentFilterPojo()
        isFilterApplied = false
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).text = ctx.resources.getString(R.string.filter)
        requireView().findViewById<TextViewBrandon>(R.id.filterExpert).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_expert_review, 0, 0, 0)
    }

    /**
     * Null or negative counts show as 0. Each count is bold in the colour #231f20 and followed by
     * its label; 7 followees gives "<b><font color='#231f20'>7</font></b> " plus the following
     * label.
     */
    private fun setFollowFollowerCounts(dataUser: UserPojoNew) {
        followeeCount = if (dataUser.followeeCount != null && (dataUser.followeeCount ?: 0) > 0) dataUser.followeeCount ?: 0 else 0
        followerCount = if (dataUser.followerCount != null && (dataUser.followerCount ?: 0) > 0) dataUser.followerCount ?: 0 else 0
        val valueFollowee = "<font color='#231f20'>" + followeeCount.toString() + "</font>"
        val valueFollower = "<font color='#231f20'>" + followerCount.toString() + "</font>"

        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.count_following)?.text = HtmlCompat.fromHtml("<b>$valueFollowee</b> " + getString(R.string.label_following_1), 0)
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.count_followers)?.text = HtmlCompat.fromHtml("<b>$valueFollower</b> " + getString(R.string.label_followers_1), 0)
    }

    /**
     * Only on one's own profile when isFeatureCollectionEmpty is set: both featured layouts hide
     * and the collection card offers create or manage.
     */
    private fun setManageAndCreateCollectionView(listCounter: List<ArticleContentPojo>, isFeatureCollectionEmpty: Boolean = false) {
        if (isFeatureCollectionEmpty && isMe) {
            var arrCollection: MutableList<ArticleContentPojo> = mutableListOf()
            for (data in listCounter) {
                if (data.object_type == "collection") {
                    arrCollection.add(data)
                }
            }
                //HANDLE VIEW IN COLLECTION LAYOUT HERE
                
                requireView().findViewById<View>(R.id.collectionLayoutView).visibility = View.VISIBLE
                val innerView = requireView().findViewById<View>(R.id.conten_user)
                
                innerView?.findViewById<MyCollection>(R.id.featuredCollectLayout)?.visibility = View.GONE
                innerView?.findViewById<ExpertFeaturedMyCollection>(R.id.expertFeaturedCollectLayout)?.visibility = View.GONE
                // Only the first collection entry's count is read; above 0, for example 3, the
                // manage texts show, otherwise the create texts. The button text chosen here is
                // what the click handler in initViews compares against.
                if (arrCollection.isNotEmpty() && arrCollection[0].count ?: 0 > 0) {
                    setCollectionMessage(
                        ctx.resources.getString(R.string.manage_collection_header_text),
                        ctx.resources.getString(R.string.manage_collection_title_text),
                        ctx.resources.getString(R.string.manage_collection_button_text)
                    )
                } else {
                    setCollectionMessage(
                        ctx.resources.getString(R.string.create_collection_header_text),
                        ctx.resources.getString(R.string.create_collection_title_text),
                        ctx.resources.getString(R.string.create_collection_button_text)
                    )

                }
        }
    }

    /**
     * Shows a page of posts; append false replaces the list, true adds the page to its end. An
     * empty page changes nothing except hiding the post skeleton, and errors are logged and
     * ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setPostData(dataPost: List<NewsFeedPojo>, append: Boolean) {
        try {
            hidePostSkeletons()
            // isFirstTime alternates: starting true, the first non-empty call takes the second
            // branch and sets false, the next takes this one and sets true. The only difference is
            // that this branch clears only when the adapter already has items.
            if (!isFirstTime && dataPost.isNotEmpty()) {
                if (!append) {
                    if (mAdapter!!.itemCount > 0) {
                        postData.clear()
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                postData.addAll(dataPost)
                mAdapter?.stopItemLoader()
                mAdapter?.notifyDataSetChanged()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                requireView().findViewById<LinearLayout>(R.id.contentMessage).visibility = View.GONE

                isFirstTime = true
            } else if (dataPost.isNotEmpty()) {
                if (!append) {
                    postData.clear()
                    mAdapter!!.notifyDataSetChanged()
                }

                postData.addAll(dataPost)
                mAdapter?.stopItemLoader()
                mAdapter?.notifyDataSetChanged()


                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                requireView().findViewById<LinearLayout>(R.id.contentMessage).visibility = View.GONE

                isFirstTime = false

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the filter pills from the statistics list by position: 0 Artikel, 1 Video, 2 Review,
     * 5 collection, and 6 minus 3 and 4 for Semua. A null list gives zeros; a list that is too
     * short throws, the error is logged and the pills are not updated.
     */
    private fun setStatisticPost(counter: List<ArticleContentPojo?>?, isFromDeleteCollection: Boolean = false) {

        val arrData = arrayListOf<FilterPostPojo>()


        // Vietnam shows only a Review pill.
        if (BaseApplication.prefHelper.isCountryVN) {
            try {
                //HIDE FILTER HERE 
                    val data3 = FilterPostPojo()
                    data3.name = "Review"
                    data3.isSelected = from.equals("review", true)
                    data3.count = counter?.get(2)?.count ?: 0
                    arrData.add(data3)
                    requireView().findViewById<UserPostFilterView>(R.id.container_filter)
                        .setData(
                            arrData, true,
                            userName = userData?.firstNameNew
                        )

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                    val data1 = FilterPostPojo()
                    data1.name = "Semua"
                    data1.isSelected = from.equals("", true)
                    // Example: entries 6, 3 and 4 with counts 20, 2 and 1 give Semua 17.
                    data1.count = counter?.get(6)?.count ?: 0
                    data1.count =
                        data1.count!! - (counter?.get(3)?.count ?: 0) - (counter?.get(4)?.count
                            ?: 0)
                    arrData.add(data1)

                    val data2 = FilterPostPojo()
                    data2.name = "Review"
                    data2.isSelected = from.equals("review", true)
                    data2.count = counter?.get(2)?.count ?: 0
                    arrData.add(data2)

                    val data3 = FilterPostPojo()
                    data3.name = "Video"
                    data3.isSelected = false
                    data3.count = counter?.get(1)?.count ?: 0
                    arrData.add(data3)

                    val data4 = FilterPostPojo()
                    data4.name = "Artikel"
                    data4.isSelected = false
                    data4.count = counter?.get(0)?.count ?: 0
                    arrData.add(data4)

                    val dataC = FilterPostPojo()
                    dataC.name = "collection"
                    dataC.isSelected = from.equals("collection", true)
                    dataC.count = counter?.get(5)?.count ?: 0
                    arrData.add(dataC)
                    requireView().findViewById<UserPostFilterView>(R.id.container_filter)
                        .setData(
                            arrData, true,
                            userName = userData?.firstNameNew
                        )
                

                
                // After a collection is deleted with Semua selected, the list reloads with all
                // four types.
                if (isFromDeleteCollection) {
                    if (data1.isSelected!!) {
                        filterPost =
                            "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
                        mAdapter?.isLoadMoreEnabled(true)
                        onRefresh()
                        filterData = "Semua"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

	// Sets the background, text colour, label and icon of the profile action button for the given type.
	private fun setTypeAction(type: Int) {
		when (type) {
			TYPE_EDIT -> {
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_darkpink_color
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.action_edit_profile)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_fill_edit)
				// Tinted through the Drawable.setColorFilter extension declared in this class,
				// with SRC_ATOP.
				icon?.let { it.setColorFilter(Color.parseColor("#f384a7")) }
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			TYPE_FOLLOW -> {
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.follow_btn_gradient
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.white
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_follow)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_follow)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			TYPE_FOLLOWING -> {
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_white_bordered
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_following_1)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(
						ContextCompat.getDrawable(
							ctx,
							R.drawable.ic_following
						), null, null, null
					)
			}
			// Unblock sets no icon, so the button keeps whatever icon it had.
			TYPE_UNBLOCK -> {
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_white_bordered
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_unblock)
				)
			}

			TYPE_FOLLOW_BACK -> {
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.follow_btn_gradient
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.white
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_follow_back)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_follow)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			TYPE_WRITE -> {
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_white_bordered
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.write_review)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_fill)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			TYPE_WRITED -> {
				// The drawable background is removed before a plain colour is set, and the icon is
				// cleared; a type outside 0 to 6 changes nothing.
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(null)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackgroundColor(
					ContextCompat.getColor(ctx, R.color.colorReviewed)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.white
					)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.write_review)
				)
				requireView().findViewById<View?>(R.id.conten_user)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			}
		}
	}

    /**
     * Renders the header for a loaded user and stores it as userData; userId becomes the user's
     * newid as text.
     */
    private fun setUserData(dataUser: UserPojoNew) {
        if (tempRelation == null) {
            tempRelation = dataUser.hasRelation
        }

        this.userData = dataUser

        userId = dataUser.newid.toString()


        hideSeeMoreItem()

        hideSkeletons()

        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.fullname)?.text =
            Utils.getFirstCharacterInCap(dataUser.nickname ?: "")

        getFeaturedCollection(dataUser)

        // Posts the user's first and last name with the id on EventBus for other subscribers.
        EventBus.getDefault().post(UserProfileNamePojo(dataUser.firstNameNew, dataUser.lastNameNew, userId))

        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.biodataUser)?.visibility =
            if (dataUser.bio.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The bio is saved as "description", and an empty string is saved when there is none.
        if (!dataUser.bio.isNullOrEmpty()) {
            BaseApplication.prefHelper.saveToPreference("description", dataUser.bio)
            handleSeeMoreCaseInBioData(dataUser.bio!!)
        } else {
            BaseApplication.prefHelper.saveToPreference("description", "")
        }
        setFollowFollowerCounts(dataUser)
        // One's own profile gets the edit style but the button stays hidden. Otherwise a block
        // shows Unblock, "friend" and "following" show Following, "follow_by" Follow back, and
        // "follow" or anything else Follow.
        if (isMe) {
            setTypeAction(TYPE_EDIT)
            requireView().findViewById<View>(R.id.conten_user)?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility =
                View.GONE
        } else {
            if (dataUser.is_user_blocked) {
                setTypeAction(TYPE_UNBLOCK)
            } else if (dataUser.hasRelation == "friend") {
                setTypeAction(TYPE_FOLLOWING)
            } else if (dataUser.hasRelation == "follow_by") {
                setTypeAction(TYPE_FOLLOW_BACK)
            } else if (dataUser.hasRelation == "follow") {
                setTypeAction(TYPE_FOLLOW)
            } else if (dataUser.hasRelation == "following") {
                setTypeAction(TYPE_FOLLOWING)
            } else {
                setTypeAction(TYPE_FOLLOW)
            }
        }

        setUserLevel(dataUser)

        // set Social Media Icon Starts
        if (dataUser.social != null) {
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<LinearLayoutCompat>(R.id.socialLL)
                ?.setVisibility(View.VISIBLE)

            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonFacebook)
                ?.setVisibility(if (dataUser.social?.facebook?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)

            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonYoutube)
                ?.setVisibility(if (dataUser.social?.youtube?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonTwitter)
                ?.setVisibility(if (dataUser.social?.twitter?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonInstagram)
                ?.setVisibility(if (dataUser.social?.instagram?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonBlog)
                ?.setVisibility(if (dataUser.social?.blog?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)

        } else {
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonFacebook)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonYoutube)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonTwitter)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonBlog)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.buttonInstagram)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<LinearLayoutCompat>(R.id.socialLL)
                ?.setVisibility(View.GONE)
        }

        //  set Social Media Icon Ends

        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            ctx,
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<AppCompatImageView>(R.id.avatar)!!, dataUser.image
        )


        handleCaseOfBeautyProfile(this.userData)


        // Expert reviewers get a header naming them in place of the filter pills.
        if (userData?.is_expert_reviewer == true) {
            requireView().findViewById<RelativeLayout>(R.id.headerExpertReview).visibility = View.VISIBLE
            requireView().findViewById<UserPostFilterView>(R.id.container_filter).visibility = View.GONE
            val userName = userData?.firstNameNew
            val finalText = ctx.resources.getString(R.string.all_reviews_by, Utils.getFirstCharacterInCap(userName))
            val tvTitleExpertReview = requireView().findViewById<TextView>(R.id.tv_title_expert_reviews)
            tvTitleExpertReview.text = finalText
        } else {
            requireView().findViewById<RelativeLayout>(R.id.headerExpertReview).visibility = View.GONE
            requireView().findViewById<UserPostFilterView>(R.id.container_filter).visibility = View.VISIBLE
        }

        checkExpertEditVisible(dataUser.is_expert_reviewer)

        // The short delay leaves time for the header to lay out before the coach mark reads view
        // visibility.
        if (isMe) {
            Handler(Looper.getMainLooper()).postDelayed({
                setCoachMarkOverlay()
            }, 100)
        }

    }

    /**
     * Makes the level tag visible, then Utils.setUserLevelTag1 styles the tag, banner, avatar
     * frame and level avatar from the level and expert fields.
     */
    private fun setUserLevel(dataUser: UserPojoNew?) {
        requireView().findViewById<View>(R.id.conten_user)?.findViewById<TextView>(R.id.tvMemberType)?.visibility =
            View.VISIBLE

        Utils.setUserLevelTag1(
            ctx,
            dataUser?.userLevelNew,
            requireView().findViewById<View>(R.id.conten_user)?.findViewById(R.id.tvMemberType),
            requireView().findViewById<View>(R.id.conten_user)?.findViewById(R.id.profileBanner),
            requireView().findViewById<View>(R.id.conten_user)?.findViewById(R.id.frameImageAvtar),
            requireView().findViewById<View>(R.id.conten_user)?.findViewById(R.id.socoStartLevelAvatar),
            dataUser?.is_expert_reviewer,
            dataUser?.expertRole,
            dataUser?.expertProfileBanner
        )
    }

    /**
     * Shows a coach mark after 300 ms: the tooltips become visible and an overlay targets the
     * given views on the activity's decor view, covering the whole window. Later hides the
     * tooltips before doAfterSkip; Next leaves them for doAfterNext to handle.
     */
    private fun showCoachMark(
        skipView: View?,
        nextView: View?,
        targetView: ArrayList<View?>,
        tooltip: List<View?>? = null,
        doAfterSkip: (() -> Unit)? = null,
        doAfterNext: (() -> Unit)? = null
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            tooltip?.forEach {
                it?.visibility = View.VISIBLE
            }

            val builder = CoachMarkOverlay.Builder(requireContext()).apply {
                if (skipView != null) {
                    setClickLater(skipView)
                }

                setOverlayTargetView(targetView)

                if (nextView != null) {
                    setClickNext(nextView)
                }

                setOverlayClickListener(object : OverlayClickListener {
                    override fun onClickNext() {
                        doAfterNext?.invoke()
                    }

                    override fun onClickLater() {
                        tooltip?.forEach {
                            it?.visibility = View.GONE
                        }
                        doAfterSkip?.invoke()
                    }

                })
            }.build()

            builder.show(requireActivity().window.decorView as ViewGroup)
        }, 300)
    }

    /**
     * Vietnam's two-step get-member coach mark; the views stay locked until a step finishes.
     */
    private fun showCoachMarkGetMemberVN(number: Int) {
        val tooltipViews = ArrayList<View?>()
        tooltipViews.add(requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN))
        tooltipViews.add(requireView().findViewById<View>(R.id.conten_user)?.findViewById<LinearLayout>(R.id.get_member_LL))

        enableViews(false)

        when (number) {
            // Step 1 has no Later button; its trailing lambda is doAfterNext, which starts step 2
            // and switches the texts to the phonebook step. The texts change before step 2 appears
            // because showCoachMark waits 300 ms.
            1 -> {
                requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<CircleIndicator>(R.id.pagerIndicator)?.createIndicators(2, 0)
                showCoachMark(null, requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.buttonNext), tooltipViews, listOf(requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN))) {
                    showCoachMarkGetMemberVN(2)
                    coachmarkChange(true)
                }
            }
            // Step 2: Later unlocks the views and restores the texts; Allow access restores the
            // texts and asks for the contacts permission, which unlocks the views. Any number
            // other than 1 or 2 throws.
            2 -> {
                requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<CircleIndicator>(R.id.pagerIndicator)?.createIndicators(2, 1)
                showCoachMark(requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.buttonLater), requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.buttonNext), tooltipViews, listOf(requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipGetMemberVN)!!), {
                    enableViews(true)
                    coachmarkChange(false)
                }, {
                    coachmarkChange(false)
                    checkPermission()
                })
            }
            else -> {
                throw RuntimeException("Invalid number")
            }
        }
    }

    /**
     * Single-step get-member coach mark for other regions, shown only while the fragment is
     * visible and not hidden; Done, the trailing doAfterNext, unlocks the views and moves on to
     * the points coach mark.
     */
    private fun showCoachMarkMemberId() {
        if (!isHiddenFragment && isVisible) {
            val tooltipViews = ArrayList<View?>()
            tooltipViews.add(requireView().findViewById<View>(R.id.conten_user).findViewById<View>(R.id.tooltipGetMemberId))
            tooltipViews.add(requireView().findViewById<View>(R.id.conten_user).findViewById<LinearLayout>(R.id.get_member_LL))

            enableViews(false)
            showCoachMark(null,
                    requireView().findViewById<View>(R.id.conten_user).findViewById<View>(R.id.tooltipGetMemberId).findViewById<TextViewBrandon>(R.id.tvTooltipDone),
                    tooltipViews, listOf(requireView().findViewById<View>(R.id.conten_user).findViewById<View>(R.id.tooltipGetMemberId))) {
                enableViews(true)
                showPointsAndRewardsCoachMark()
            }
        }
    }

    /**
     * Shows the empty state only when postData is empty. The collection filter gets its own text
     * and image; an active expert filter adds the reset link and the no-result text.
     */
    private fun showEmpty() {
        hidePostSkeletons()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.VISIBLE
        if (postData.isEmpty()) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.contentMessage).visibility = View.VISIBLE
            if (filterData.equals("collection")) {
                requireView().findViewById<TextViewBrandon>(R.id.text_error).text = getString(R.string.belum_ada_konten)
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.collection_empty)
            } else {
                requireView().findViewById<TextViewBrandon>(R.id.text_error).text = getString(R.string.belum_ada_konten_yang_dibagikan)
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_empty_article)
            }
            if (isFilterApplied) {
                requireView().findViewById<TextViewBrandon>(R.id.txtResetFilter).visibility = View.VISIBLE
                requireView().findViewById<TextViewBrandon>(R.id.text_error).text = getString(R.string.no_result_review_msg)
            }
            // Tapping the message with a filter active resets to the plain expert-review filter
            // before refreshing; without one it just refreshes.
            requireView().findViewById<LinearLayout>(R.id.contentMessage).setOnClickListener {
                if (isFilterApplied) {
                    showPostSkeleton()
                    setFilterNotApplied()
                    filterPost = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true,\"is_expert_reviewer\":true}"
                }
                onRefresh()
            }
            requireView().findViewById<TextViewBrandon>(R.id.txtResetFilter).setOnClickListener {
                showPostSkeleton()
                filterPost = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true,\"is_expert_reviewer\":true}"
                setFilterNotApplied()
                onRefresh()
            }
        }

    }

    /**
     * Always hides the empty message, shows the list container and sets the preloader to loading,
     * then shows or hides the post skeleton; errors are logged and ignored.
     */
    private fun showLoadingPost(loading: Boolean) {
        try {
            requireView().findViewById<LinearLayout>(R.id.contentMessage).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.VISIBLE
            requireView().findViewById<PreloaderView>(R.id.preloaderView).onLoading()
            if (loading) {
                showPostSkeleton()
            } else {
                hidePostSkeletons()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Runs only while its preference flag is set and the fragment is visible and not hidden; the
     * flag is cleared first, so it shows once. The app bar scrolls 200 px to reveal the points
     * card and back to the top when Done is tapped.
     */
    private fun showPointsAndRewardsCoachMark() {
        requireView().findViewById<AppBarLayout>(R.id.appbar).scrollTo(0, 0)
        if (BaseApplication.prefHelper.isCoachMarkPointsAndRewardProfile && !isHiddenFragment && isVisible) {
            BaseApplication.prefHelper.saveToPreference("check_points_and_reward_profile", false)
            requireView().findViewById<AppBarLayout>(R.id.appbar)?.scrollTo(0, 200)
            val tooltipViews = ArrayList<View?>()
            tooltipViews.add(requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipPointsAndRewards))
            tooltipViews.add(requireView().findViewById<View>(R.id.conten_user)?.findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints))

            enableViews(false)
            showCoachMark(null,
                    requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipPointsAndRewards)?.findViewById<TextViewBrandon>(R.id.btnDone),
                    tooltipViews, listOf(requireView().findViewById<View>(R.id.conten_user)?.findViewById<View>(R.id.tooltipPointsAndRewards))) {
                enableViews(true)
                requireView().findViewById<AppBarLayout>(R.id.appbar).scrollTo(0, 0)
            }
        }
    }

    /**
     * The dialog is cancelable and as wide as the screen minus size_40dp; tapping the image opens
     * the target without closing the dialog, and the cross closes it.
     */
    @SuppressLint("InflateParams")
    private fun showPopupBanner(data: NewsFeedFlotingModel) {

        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.pop_up_friday, null))

        val popUpImage = dialog.findViewById<ImageView>(R.id.pop_up_image)
        ImageUtils().showImageDefault(BaseApplication.getInstance(), popUpImage, data.image)
        dialog.show()
        val displaymetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)

        dialog.window?.setLayout((displaymetrics.widthPixels -
                resources.getDimension(R.dimen.size_40dp)).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        isPopUpBannerShown = true

        dialog.findViewById<ImageView>(R.id.cross)?.setOnClickListener {
            dialog.dismiss()
        }
        popUpImage.setOnClickListener {
            popupClickAction(data)
        }
    }

    /**
     * Two modes. With isUndo, a featured-collection message with Undo stays for three seconds and
     * then, unless Undo was tapped, the change is sent and the profile reloads. Without it, a
     * message left in SocoActivity.msg by another screen is shown once and cleared. Errors are
     * ignored.
     */
    private fun showPopupMessage(isUndo: Boolean = false) {


        requireView().findViewById<View>(R.id.include_error_popup).visibility = View.GONE

        // A local flag captured by both the Undo listener and the delayed task, so only this
        // call's Undo counts.
        var isUndoPressed = false

        try {
            if (isUndo) {
                requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_undo).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.error_image).setImageResource(R.drawable.ic_popup_collection_top)
                requireView().findViewById<TextViewBrandon>(R.id.error_text_message).text = resources.getString(R.string.berhasil_menambahkan_featured)
                requireView().findViewById<AppBarLayout>(R.id.appbar)?.scrollTo(0, 0)
                requireView().findViewById<View>(R.id.include_error_popup).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.text_undo).setOnClickListener {
                    isUndoPressed = true
                    requireView().findViewById<View>(R.id.include_error_popup).visibility = View.GONE

                }
            } else if (activity is SocoActivity) {
                val msg = (activity as SocoActivity).msg
                if (!(msg == null || msg.isEmpty())) {
                    val str = resources.getString(R.string.collection_telah_dipus)

                    // The resource text is split around the literal word "name", and the
                    // collection name is placed bold between the two parts.
                    val fromServer = str.split("name")
                    val name = SpannableStringBuilder()
                    name.append(fromServer[0])
                    val boldName = (activity as SocoActivity).msg
                    name.append(if (boldName != null) Utils.makeStringBold(boldName) else null)
                    name.append(fromServer[1])
                    (activity as SocoActivity).msg = null
                    requireView().findViewById<View>(R.id.include_error_popup).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                    requireView().findViewById<TextViewBrandon>(R.id.error_text_message).text = name
                }
            }

            requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                requireView().findViewById<View>(R.id.include_error_popup).visibility = View.GONE

            }

            // Hide the popup after a delay; apply the featured change unless undo was pressed
            Handler(Looper.getMainLooper()).postDelayed({
                // Once the fragment's view is gone, only the featured change is still sent.
                if (view == null) {
                    if (isUndo && !isUndoPressed) collectionsListPojo?.let { viewModel.setFeaturedBulk(it) }
                    return@postDelayed
                }
                if (isUndo && !isUndoPressed) {
                    setFeaturedBulk()
                    getUserProfile()
                }
                requireView().findViewById<View>(R.id.include_error_popup)?.visibility = View.GONE

            }, 3000)
        } catch (e: Exception) {

        }

    }

    val statusColor: Int
        get() = statusBarColor

    /**
     * ctx is set here, before onCreateView, so everything later can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Also disables the filter pills until hidePostSkeletons runs.
     */
    private fun showPostSkeleton() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.GONE
        requireView().findViewById<UserPostFilterView>(R.id.container_filter).setPillsClickable(false)
    }

    private fun showSkeleton() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_lay).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_lay).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.main_content_lay).visibility = View.GONE
    }

    /**
     * The popup hides after five seconds; lifecycleScope cancels the wait when the fragment is
     * destroyed, so it is not hidden then.
     */
    private fun showTopPopup(msg: String) {
        val errorPopup = requireView().findViewById<View>(R.id.include_error_popup)
        errorPopup.visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.error_image)
            .setImageResource(R.drawable.ic_delete_succes)
        requireView().findViewById<TextViewBrandon>(R.id.error_text_message).text = msg
        requireView().findViewById<TextViewBrandon>(R.id.error_text_message).typeface =
            Utils.getFont(ctx, R.font.lato_regular)
        lifecycleScope.launch {
            delay(5000)
            launch(Dispatchers.Main) {
                errorPopup.visibility = View.GONE
            }
        }
    }

    /**
     * Locks the shared scroll flag, shows the block view with the given flag and hides every
     * profile section below the header.
     */
    private fun showUserBlockView(isVisible: Boolean) {
        CustomScrollingViewBehavior.canScroll = false
        requireView().findViewById<UserBlockView>(R.id.userBlockView).visibility = View.VISIBLE
        requireView().findViewById<UserBlockView>(R.id.userBlockView).setData(isVisible)
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<CardView>(R.id.cardViewLayout)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<TextView>(R.id.tvMemberType)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.recentlyBoughtLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<CardView>(R.id.viewVerify)?.visibility = View.GONE
        requireView().findViewById<HorizontalScrollView>(R.id.filterHorizontalScroll).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.nestedScroll).visibility = View.GONE
        requireView().findViewById<PreloaderView>(R.id.preloaderView).visibility = View.GONE
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.conten_user)
            .findViewById<MyCollection>(R.id.featuredCollectLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<ExpertFeaturedMyCollection>(R.id.expertFeaturedCollectLayout)?.visibility = View.GONE
    }

    /**
     * The popup is checked only while the fragment is visible, added and its menu visible.
     */
    @SuppressLint("RestrictedApi")
    private fun showVersionPopUpBanner() {
        if (isVisible && isAdded && isMenuVisible)
            getVersionPopUp()
    }

    /**
     * Without a re-evaluation date the plain points card shows; with one, checkEvaluationDatePass
     * picks the card variant.
     */
    private fun updateAccordingToBeautyLevel(userPojoNew: UserPojoNew) {
        if (userPojoNew.level?.reEvaluateAt.isNullOrEmpty())
            requireView().findViewById<BeautyStarProfileView>(R.id.viewBeautySocoPoints).apply {
                getData(userPojoNew)
                visibility = View.VISIBLE
            }
        else {
            userPojoNew.level?.reEvaluateAt?.let { checkEvaluationDatePass(it, userPojoNew) }
        }
    }

    /**
     * Only restyles the action button for a changed user. The numbers are setTypeAction's: 6
     * Unblock, 1 Follow, 2 Following, 3 Follow back, with Follow for any other relation. newData
     * must not be null.
     */
    private fun updateUserData(newData: UserPojoNew?) {
        userData = newData
        if (newData!!.is_user_blocked) {
            setTypeAction(6)
            return
        }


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
        // The verify card appears only on one's own profile while the saved beauty profile is
        // incomplete.
        if (isMe && !BaseApplication.prefHelper.isBeautyProfileCompleted())
            requireView().findViewById<View>(R.id.conten_user)
                ?.findViewById<CardView>(R.id.viewVerify)?.visibility = View.VISIBLE


    }

    /**
     * Expands the extra menu rows and shows the up arrow with the see-less label.
     */
    private fun visibleSeeMoreItem() {
        isSeeMoreTextView = false
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<LinearLayout>(R.id.myPointll)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<LinearLayout>(R.id.ourStoreLL)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<TextView>(R.id.SeeMoreTextView)
            ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_image, 0)
        requireView().findViewById<View>(R.id.conten_user)
            ?.findViewById<TextView>(R.id.SeeMoreTextView)
            ?.text = resources.getString(R.string.see_less_1)

    }

    /**
     * Applies a like, bookmark or reshare made elsewhere to the matching post by id; only the
     * first match changes, then the list redraws. Default thread mode: it runs on the thread that
     * posted.
     */
    @Subscribe
    fun actionSubscribe(newsFeedPojo: NewsFeedPojo?) {
        if (newsFeedPojo?.id != null && newsFeedPojo.flag != null) {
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

    /**
     * The answer is observed with the fragment as owner; a null answer counts as not bookmarked.
     * The position must still point at the same post when the answer arrives.
     */
    override fun bookmarkCLick(position: Int, id: String) {
        viewModel.getBookMark(
            id
        ).observe(this) {
            postData[position]?.hasBookmarked = it?.has_bookmarked == "true"
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Called both by EventBus and directly. The element check guards against a list of another
     * type arriving, since the list type is erased at runtime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    fun getPopUpDataFromEventBus(event: List<NewsFeedFlotingModel>?) {
        if (!event.isNullOrEmpty() && event[0] is NewsFeedFlotingModel) {
            popupModelList = event
            if (isVisible && isAdded && isMenuVisible) {
                // The last active banner placed on the profile screen wins
                var filteredModel = event.lastOrNull { it.status == "active" && (it.mobile_locations.any {
                    it == "android-my-profile"
                }) }

                if (filteredModel != null) {
                    // A "1x-per-day" banner is shown every time this runs and reported as seen;
                    // any other banner shows only if none has been shown yet.
                    if ("1x-per-day" == filteredModel.apply_for) {
                        showPopupBanner(filteredModel)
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
            // The post's liked flag follows the server's has_liked answer.
            postData[position]?.hasLiked = it?.has_liked
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * A published review reloads page 0 with the current filter and the counts.
     */
    @Subscribe
    fun isReviewPublished(value: ReviewPublished) {
        Log.e("PublishEvent", value.toString())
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

    override fun onClick(v: View) {
        when (v.id) {
            // Toggles the extra menu rows.
            R.id.SeeMoreTextView -> {
                if (isSeeMoreTextView) {
                    visibleSeeMoreItem()
                    return
                }
                hideSeeMoreItem()
                return
            }

            R.id.buttonAction-> {
                // Logged out goes to login. Own profile opens profile editing; a blocked user
                // opens the unblock sheet; "following" and "friend" unfollow; anything else
                // follows. Follow and unfollow lock the button for 500 ms first.
                if (BaseApplication.getPrefHelper().isLoggedIn) {

                    if (this.isMe) {
                        startActivity(Intent(ctx, SocoUserProfileActivity::class.java))

                    } else{

                        if (userData?.is_user_blocked!!) {

                            UnblockUserBottomSheet.show(ctx, userId)

                        } else {

                            if (userData?.hasRelation != null &&
                                    (userData?.hasRelation == "following")) {

                                enableDisableUserActionButton()

                                actionUnFollow()


                            } else if (userData?.hasRelation != null &&
                                    (userData?.hasRelation == "friend")) {
                                enableDisableUserActionButton()


                                actionUnFollow()


                            } else {

                                enableDisableUserActionButton()


                                goFollow()


                            }
                        }

                    }
                } else {
                    BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, true)
                }
            }

            R.id.buttonBlog->{

                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.blog != null &&
                        userData!!.social?.blog?.url.isNullOrEmpty().not()) {
                    openUrls(userData!!.social?.blog?.url)

                }
            }

            R.id.buttonFacebook->{

                // A value that is not a full URL is treated as a profile name
                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.facebook != null &&
                        userData!!.social?.facebook?.url.isNullOrEmpty().not()) {
                    // A value that is not a valid URL is appended to the service's base address,
                    // so a bare handle such as "someone" becomes a profile address.
                    openUrls(when (URLUtil.isValidUrl(userData!!.social?.facebook?.url)) {
                        true -> userData!!.social?.facebook?.url
                        false -> "http://facebook.com/" + userData!!.social?.facebook?.url
                    })
                }
            }

            R.id.buttonInstagram->{

                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.instagram != null &&
                        userData!!.social?.instagram?.url.isNullOrEmpty().not()) {
                    openUrls(when (URLUtil.isValidUrl(userData!!.social?.instagram?.url)) {
                        true -> userData!!.social?.instagram?.url
                        false -> "http://instagram.com/" + userData!!.social?.instagram?.url
                    })

                }
            }

            R.id.buttonTwitter->{

                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.twitter != null &&
                        userData!!.social?.twitter?.url.isNullOrEmpty().not()) {
                    openUrls(when (URLUtil.isValidUrl(userData!!.social?.twitter?.url)) {
                        true -> userData!!.social?.twitter?.url
                        false -> "http://twitter.com/" + userData!!.social?.twitter?.url
                    })

                }
            }

            R.id.buttonYoutube->{

                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.youtube != null &&
                        userData!!.social?.youtube?.url.isNullOrEmpty().not()) {
                    openUrls(userData!!.social?.youtube?.url)

                }
            }

            R.id.count_followers->{

                // The follower screen gets the user id, the follower count and tab 1; following
                // uses tab 2. Logged out goes to login.
                if (BaseApplication.getPrefHelper().isLoggedIn) {
                    startActivity(FollowDetailActivity.newIntent(
                            ctx, userId!!, followerCount, 1))

                } else {
                    BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx)
                }
            }

            R.id.count_following->{

                if (BaseApplication.getPrefHelper().isLoggedIn) {
                    startActivity(FollowDetailActivity.newIntent(
                            ctx, userId!!, followeeCount, 2))

                } else {
                    BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx)
                }
            }


            R.id.btnMessage->{

                openProfileActivity()

            }


            R.id.get_member_LL->{
                GetMemberHomeActivity.start(ctx)
            }

            R.id.helpCenterrLay -> Utils.openHelpCenter(ctx)

            R.id.myOrders -> {
                // The analytics event is sent before the screen opens; the wishlist entry does the
                // same.
                MixPanelEvent.SetUserAttributes.sendOrderScreenLoadedData()
                MyOrderNewActivity.start(ctx) }
            R.id.myPointll ->{
                startActivity(Intent(ctx, PointsRewardsMainActivity::class.java))
            }
            R.id.mywishLay -> {
                MixPanelEvent.SetUserAttributes.sendWishlistScreenLoadedData()
                val intent = Intent(ctx, WishListCollectionActivity::class.java)
                ctx.startActivity(intent) }

            R.id.btnStore, R.id.ourStoreLL -> {
                val context = requireContext()
                SelectStoreActivity.start(context, true)
            }
        }
    }

    /**
     * The locale is applied before inflating so the layout's strings come out in the app's
     * language.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Utils.setLocale(ctx)
        val view = inflater.inflate(R.layout.fragment_userprofile_soco_timeline, container, false)
        viewModel = ViewModelProvider(this).get(SocoUserViewModel::class.java)
        return view
    }

    /**
     * When the deleted collection was the adapter's last item, the list is cleared and shown as an
     * empty collection before the adapter removes it. Then featured collections and counts reload
     * and a confirmation shows for five seconds.
     */
    @Subscribe
    fun onDeleteCollectionItem(messageEvent: MessageEvent) {
        if (messageEvent.statustr == MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM) {
            if (messageEvent.data is NewsFeedPojo) {
                if (mAdapter?.dataSet != null && mAdapter?.dataSet?.size == 1){
                    postData.clear()
                    filterData="collection"
                    showEmpty()
                }
                if (mAdapter != null) {
                    mAdapter!!.notifyDelItem(messageEvent.data as NewsFeedPojo)
                }

                userData?.let { getFeaturedCollection(it) }


                loadPosStatistic(userId)
                val msg = ctx.resources.getString(R.string.collection_deleted_msg)
                showTopPopup(msg)

            }
        }

        // An edited collection is updated in place through the adapter.
        if (messageEvent.statustr == MessageEvent.SUCCESS_EDIT_COLLECTION_ITEM) {
            if (messageEvent.data is NewsFeedPojo) {
                if (mAdapter != null) {
                    mAdapter!!.notifyEditItem(messageEvent.data as NewsFeedPojo)
                }
            }
        }
    }

    /**
     * Both teardown steps unregister; the isRegistered check makes the later call do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registration happens in onStart and onViewCreated, each guarded the same way, so there is
     * never a double registration.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Positions match setStatisticPost's non-Vietnam order: 1 Review, 2 Video, 3 Artikel, 4
     * collection, anything else Semua. Each sets filterPost, re-enables paging and refreshes,
     * which reloads page 0 with the new filter.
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
                filterData = "collection"
                // from is updated for collection and Semua so setStatisticPost keeps that pill
                // selected when it rebuilds them.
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

    /**
     * Records the hidden state, checks the version popup, offers the stored banners again and
     * refreshes recently bought while the fragment is added.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(false)
        isHiddenFragment = hidden
        showVersionPopUpBanner()
        getPopUpDataFromEventBus(popupModelList)

        if (isAdded) {
            checkRecentBought()
        }
    }

    /**
     * The empty observer subscribes to the returned LiveData; its result is not used.
     */
    override fun onLevelCancel(rewardId: String) {
        viewModel.popUpShown(rewardId).observe(
            viewLifecycleOwner
        ) {
        }
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // A profile update refetches along the own or other path.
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
        // Checked separately, so it can run after any branch above: it resets the pill choice,
        // reloads counts and calls onResume to refetch.
        if (event.statustr == MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT) {
            from = ""
            loadPosStatistic(userId)
            onResume()
        }

    }

    /**
     * Marks the fragment hidden so delayed coach marks skip it.
     */
    override fun onPause() {
        super.onPause()
        isHiddenFragment = true
    }

    /**
     * Resets the list UI and recently bought. With no user loaded, the whole profile is fetched;
     * otherwise only page 0 reloads with filterPost, except under the polling filter.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setRefreshing(false)
        requireView().findViewById<LinearLayout>(R.id.contentMessage).setVisibility(View.GONE)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setVisibility(View.VISIBLE)
        showPostSkeleton()
        resetScrollListener()
        resetScrollListenerPolling()
        checkRecentBought()
        if (userData == null) {
            if (isMe) {
                getUserDataForProfile()
                getExpirePoint()
            } else {
                getUserProfile()
            }
        } else {
            if (filterPost != "{\"object_type\":{\"\$in\":[\"vote\"]},\"is_new_response\":true}") {
                loadUserPost(userId, filterPost, false, 0)
            }
        }
    }

    /**
     * Denial is recorded; either way the views unlock.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == READ_CONTACT_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
            val permissionDenied =
                grantResults[0] != PackageManager.PERMISSION_GRANTED
            if (permissionDenied) {
                isPermissionDenied = true
            }
            enableViews(true)
        }
    }

    /**
     * Every resume refetches. One's own profile reloads user data, expiring points, recently
     * bought and the banner, and re-enables paging when posts are shown; another profile reloads
     * its public data.
     */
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
            if (postData.size > 0) {
                mAdapter?.isLoadMoreEnabled(true)
            }
        } else {
            getUserProfile()
        }
    }

    /**
     * Registers for EventBus if onViewCreated has not, and checks the version popup.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showVersionPopUpBanner()
    }

    /**
     * The notification count is always written; its visibility changes only outside the standalone
     * profile. The cart count hides at zero or null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "pref_notif_counter") {
            requireView().findViewById<ToolbarSoco>(R.id.toolbar_soco).findViewById<TextViewBrandon>(
                R.id.txt_notif_soco)
                .text = Utils.getNotificationCountStr(event.counter)

            if (screenType != "user_profile") {
                requireView().findViewById<ToolbarSoco>(R.id.toolbar_soco)
                    .findViewById<TextViewBrandon>(R.id.txt_notif_soco).visibility =
                    if (event.counter != null && event.counter > 0) View.VISIBLE else View.GONE

            }
        } else if (event.tag == "key_total_cart_items_count") {
            requireView().findViewById<ToolbarSoco>(R.id.toolbar_soco)
                .findViewById<TextViewBrandon>(R.id.txt_cart_soco).text =
                event.counter.toString()
            requireView().findViewById<ToolbarSoco>(R.id.toolbar_soco)
                .findViewById<TextViewBrandon>(R.id.txt_cart_soco).visibility =
                if (event.counter != null && event.counter > 0) View.VISIBLE else View.GONE
        }

    }

    /**
     * Marks the edited review in the list and refreshes recently bought.
     */
    @Subscribe
    fun onUpdateEditReviwed(event: RecentlyReviwed) {
        Log.e("PublishEventEdit", event.toString())
        mAdapter?.updateCantEdit(event.reviewId)
        checkRecentBought()
    }

    /**
     * Order matters: the intent is read before checkedLoginUser compares names and before
     * initViews reads screenType, userData is cleared so the later fetch renders afresh, and the
     * two adapters are set up last, before any answer can arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        showPopupMessage()
        getDataFromIntent()
        CustomScrollingViewBehavior.canScroll = true
        addToBagUtil = AddToBagUtil(ctx)

        val event = FirebaseAnalyticsHelper(ctx)
        event.setId("SOCO")
        event.setName(username)
        event.sendEvent()
        checkedLoginUser()

        // Cleared so onRefresh and showLoading treat the new view as not loaded yet.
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

        // userMe comes from the saved JSON so the verify card can show before the network answers.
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

    /**
     * After login, ownership is decided again and the profile refreshes.
     */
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
        // API 29 and newer take a BlendModeColorFilter; older versions use the PorterDuff
        // overload.
        if (Build.VERSION.SDK_INT >= 29) {
            setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
        } else {
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Takes the message text itself. With no header loaded, the error goes to the preloader; with
     * a header and an empty list, it goes to the message area, whose click listener is replaced
     * with one that does nothing, so any retry set by showEmpty stops working.
     */
    fun showError(messageResId: String) {

        hideSkeletons()
        try {
            if (userData == null) {
                requireView().findViewById<PreloaderView>(R.id.preloaderView).setVisibility(View.VISIBLE)
                requireView().findViewById<PreloaderView>(R.id.preloaderView).onFailedErrorView(messageResId)
                mAdapter!!.stopItemLoader()
            } else {
                if (mAdapter!!.itemCount == 0) {
                    requireView().findViewById<LinearLayout>(R.id.contentMessage).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextViewBrandon>(R.id.text_error).text = messageResId
                    requireView().findViewById<LinearLayout>(R.id.contentMessage).setOnClickListener { }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the header skeleton when asked or when no user is loaded; it never hides it, which is
     * left to hideSkeletons.
     */
    fun showLoading(showLoading: Boolean) {
        if (userData == null || showLoading) {
            showSkeleton()
        }
    }

    fun scrollToTop() {
    }

    /**
     * Receives the users posted by follow and unfollow, including this fragment's own posts; only
     * a user with the same newid as the shown one restyles the button.
     */
    @Subscribe
    fun userActionEvent(event: UserPojoNew) {
        if (userData != null) {
            if (userData!!.newid == event.newid) {
                updateUserData(event)
            }
        }
    }
}
