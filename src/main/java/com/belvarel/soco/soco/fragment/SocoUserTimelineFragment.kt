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
import eventbus.EventDispatcher
import java.util.Calendar
import java.util.Date

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener, UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

    var isMe = false
    private lateinit var ctx: Context
    private lateinit var viewModel: SocoUserViewModel
    private val postData = ArrayList<NewsFeedPojo>()
    private var userData: UserPojoNew? = null
    private var mAdapter: UserProfileSocoAdapter? = null
    private var username: String? = null
    private var userId: String? = null
    private var from = ""
    private var screenType = ""
    private var filterPost = FILTER_ALL
    private var isSeeMoreTextView = true
    private var linearLayoutManager: LinearLayoutManager? = null

    private var popupModelList :List<NewsFeedFlotingModel>?=null
    private var ovrlayCoach : CoachMarkOverlay?= null
    private var isFirstTime = true
    private var storeUpdateNewsFeed:String?=null

    private var updateData = ArrayList<AppVersionModel>()

    private var userMe: UserPojoNew? = null

    private var tempRelation: String? = null
    private var currentLevelName : String ?= null
    private var nextLevelName : String ?= null

    private var TYPE_EDIT = 0

    private var followerCount = 0
    private var followeeCount = 0

    private val READ_CONTACT_PERMISSION_REQUEST_CODE = 76

    private var isPopUpBannerShown = false

    private var statusBarColor = R.color.white
    private var isPermissionDenied = false
    private var recentlyBoughtAdapter: GenericSocoShopAdapter<Product>?=null
    private var recentlyBoughtData = ArrayList<Product>()
    private var departmentFilterPojo: DepartmentFilterPojo = DepartmentFilterPojo()
    private var departmentFilterAdapter: DepartmentFilterAdapter? = null
    private var settingsDialog: Dialog? = null
    private var filterData: String? = null
    private var isHiddenFragment = false
    private var isFilterApplied = false
    private var collectionsListPojo : CollectionsListPojo?=null
    private var createCollectionBottomSheet: CreateCollectionBottomSheetFragment? =null
    private var manageFeaturedCollectionBottomSheet: ManageFeaturedCollectionBottomSheet? = null
    private var userIdFollow: String? = null

    private var evaluationDate: String? = null

    private var addToBagUtil: AddToBagUtil? = null
    private val TYPE_FOLLOW = 1
    private val TYPE_FOLLOWING = 2
    private val TYPE_FOLLOW_BACK= 3
    private val TYPE_WRITE = 4
    private val TYPE_WRITED = 5
    private val TYPE_UNBLOCK = 6

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val launchOnActivityResultFilter: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFilterResult(result)
        }

    private fun actionUnFollow() {
        // Prefers newid and falls back to id. With neither set, the unfollow is never sent and
        // userIdFollow keeps its previous value.
        userIdFollow = userData?.newid ?: userData?.id ?: return
        viewModel.actionUnFollow(userIdFollow!!).observe(viewLifecycleOwner) {
            if (it != null && checkForError(it.status, it.message)) {
                if ( it.data != null && it.data.success ) {
                    // A successful unfollow restores the relation kept in tempRelation.
                    // "follow_by" means the other user still follows this one; anything else
                    // becomes plain "follow".
                    if ( tempRelation == "follow_by" ) {
                        userData!!.hasRelation = "follow_by"
                    } else {
                        userData!!.hasRelation = "follow"
                    }
                    // Throws if followerCount is null. The count drops by exactly one per
                    // successful unfollow.
                    userData!!.followerCount = userData!!.followerCount!! - 1
                    EventDispatcher.getDefault().post(userData)
                    EventDispatcher.getDefault().post(UserFollowUnFollowEvent(userIdFollow))

                } else {
                    // The server did not confirm, so the relation goes back to "following" and the
                    // user object is re-posted for listeners to redraw.
                    userData!!.hasRelation = "following"
                    EventDispatcher.getDefault().post(userData)
                }
            } else {
                // Reached on a null result or an ERROR status with a message. The relation reverts
                // to "following" and both events are still posted.
                userData!!.hasRelation = "following"
                EventDispatcher.getDefault().post(userData)
                EventDispatcher.getDefault().post(UserFollowUnFollowEvent(userIdFollow))
            }
        }
    }

    private fun onBookmarkClicked(
        fragment: SocoUserTimelineFragment,
        i: Int,
        bookMarkPojo: BookMarkPojo?
    ) {
        // i must be a valid index into postData, or the access throws.
        if ( bookMarkPojo != null ) {
            // Update data in adapter for recent reviews
            fragment.postData[i].hasBookmarked = bookMarkPojo.has_bookmarked == "true"
            fragment.mAdapter?.notifyDataSetChanged()
        } else {
            fragment.postData[i].hasBookmarked = fragment.postData[i].hasBookmarked
            fragment.mAdapter?.notifyDataSetChanged()
        }
    }

    private fun callReviewsByExpert() {
        if (isMe) {
            // Own profile queries by the logged-in user's newid, another profile by the viewed
            // user's. A missing newid passes null.
            loadUserPost(userMe?.newid?:null,FILTER_REVIEW_EXPERT, loadMore = false, page = 0)
        } else {
            loadUserPost(userData?.newid?:null,FILTER_REVIEW_EXPERT, loadMore = false, page = 0)
        }
    }

    private fun callSeenBannerApi(bannerId: String?) {
        viewModel.markBannerIsSeen(bannerId)
    }

    private fun checkEvaluationDatePass(date: String?, userPojoNew: UserPojoNew) {
        val utils = Utils
        // An unparseable or null date leaves the points view untouched.
        val firstDate = utils.getDateObjectFromTimeStamp(date)?:return

        val c = Calendar.getInstance()
        c.time = firstDate
        // The window opens one month before the evaluation date. Calendar clamps the day, so an
        // evaluation on the 31st gives a start on the 30th when the previous month has 30 days.
        c.add(Calendar.MONTH, -1)
        var sixMonthBeforeEvaluation = c.time
        val currentDate = Date()

        evaluationDate = utils.getSimpleDateWithMonth(firstDate.toGMTString())

        // Points evaluation is only shown in the month before the evaluation date
        if( currentDate.compareTo(firstDate) > 0 ||
                                currentDate.compareTo(sixMonthBeforeEvaluation) < 0) {
            // Outside the window, either past the evaluation date or earlier than one month before
            // it, only the regular points data is shown.
            requireView().findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points).getData(userPojoNew)
            requireView().findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points).visibility = View.VISIBLE

        } else {
            // Inside the window, the evaluation is requested and the level points are shown.
            getPointsEvaluation(userPojoNew)
            requireView().findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points).setBeautyLevelPoints(userPojoNew)
            requireView().findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points).visibility = View.VISIBLE
        }

    }

    /**
     * The banner edit icon shows only for an expert reviewer viewing their own profile. A null
     * flag counts as not expert.
     */
    private fun checkExpertEditVisible(isExpertReviewer: Boolean? = false) {
        if (isExpertReviewer == true && isMe) {
            requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView?>(R.id.editBannerImage)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatImageView?>(R.id.editBannerImage)?.visibility = View.GONE
        }
    }

    /**
     * Only an ERROR status that carries a message counts as a failure. An ERROR with a null
     * message returns true and shows nothing.
     */
    private fun checkForError(status: ResponseStatus?,message: String?): Boolean {
        if (status == ResponseStatus.ERROR && message != null) {
            showError(message)
            return false
        }
        return true
    }

    /**
     * The coach mark is shown only when the permission is already granted.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            enableViews(true)
            showPointsAndRewardsCoachMark()
        } else {
            // Below API 23, permissions are granted at install, so the views are enabled without
            // asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The answer arrives in the fragment's permission callback under
                // READ_CONTACT_PERMISSION_REQUEST_CODE.
                this.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACT_PERMISSION_REQUEST_CODE)
            } else {
                enableViews(true)
            }
        }
    }

    /**
     * Recently bought items are loaded only on the user's own profile and hidden otherwise.
     */
    private fun checkRecentBought() {
        if (isMe) {
            getRecentlyBoughtData()
        }else {
            requireView().findViewById<LinearLayout>(R.id.recently_bought_layout)?.visibility = View.GONE
        }
    }

    /**
     * Works out how much spending and how many verified reviews are still missing. rewards[0] sets
     * the spending target and rewards[2] sets the review target; rewards[1] is not read here. With
     * no rules or no totals, both stay 0 and formMessage is still called.
     */
    private fun checkReview(rewards: ArrayList<Rule>?, totalReviewAndSpending: Current?, userPojoNew: UserPojoNew?) {
        var pointsForSpending = 0L
        var pointsForReviews = 0L

        if (!rewards.isNullOrEmpty() && totalReviewAndSpending != null) {

            pointsForSpending = rewards[0].gtPoint


            // Example: a target of 500000 with 200000 spent leaves 300000. With 600000 spent it
            // leaves 0. With zero spent, the target is passed on unchanged.
            if(totalReviewAndSpending.totalShopping < pointsForSpending) {
                pointsForSpending -= totalReviewAndSpending.totalShopping
            } else if (totalReviewAndSpending.totalShopping > 0 && totalReviewAndSpending.totalShopping >= pointsForSpending){
                pointsForSpending = 0
            }
            // With fewer than three rules there is no review target, so nothing is reported as
            // missing.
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

        formMessage(pointsForSpending, pointsForReviews, userPojoNew,totalReviewAndSpending?.totalShopping?:0)
    }

    /**
     * Marks this profile as the logged-in user's own when no userId was given and the username is
     * absent or matches the login. It also does so when a userId was given and the username
     * matches. isMe is never reset to false here.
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

    private fun coachmarkChange(isPhoneBook: Boolean) {
        // The phonebook variant shows the Later button and the allow-access label. The member
        // variant hides Later and uses Next.
        if (isPhoneBook){

            requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(R.id.text_review)?.text = resources.getString(R.string.connect_your_phonebook)

           requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(
                R.id.text_review_desc)
            ?.text = resources.getString(R.string.connect_your_phonebook_and_invite)

           requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(
                R.id.button_later)?.visibility = View.VISIBLE

           requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(
                R.id.button_next)?.text = resources.getString(R.string.allow_access)
        } else {

            requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(
                R.id.text_review)?.text = resources.getString(R.string.get_member)

            requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextView>(
                                R.id.text_review_desc)?.text =
                                resources.getString(R.string.kamu_akan_mendapatkan_rewards)
            requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(
                                R.id.button_later)?.visibility = View.GONE

            requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.button_next)?.text = resources.getString(R.string.next)
        }
    }

    companion object {
        const val TAG = "Profile"
        const val ARG_USERNAME = "arg_username"
        const val ARG_USER_ID = "arg_user_id"
        /**
         * JSON query strings sent as the post filter. "\$" keeps Kotlin from reading $in as a
         * string template.
         */
        const val FILTER_ALL = "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
        const val FILTER_REVIEW = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true}"
        const val FILTER_VIDEO = "{\"object_type\":{\"\$in\":[\"video\"]},\"is_new_response\":true}"
        const val FILTER_ARTIKEL = "{\"object_type\":{\"\$in\":[\"article\"]},\"is_new_response\":true}"
        const val FILTER_REVIEW_EXPERT = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true,\"is_expert_reviewer\":true}"
        const val FILTER_COLLECTION = "{\"object_type\":{\"\$in\":[\"collection\"]},\"is_new_response\":true}"
        const val FILTER_Polling = "{\"object_type\":{\"\$in\":[\"vote\"]},\"is_new_response\":true}"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
    }
}
