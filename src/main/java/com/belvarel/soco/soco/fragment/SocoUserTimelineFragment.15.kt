package com.belvarel.soco.soco.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.profile.activity.FollowDetailActivity
import com.belvarel.soco.ui.reportuser.fragment.UnblockUserBottomSheet
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.viewmodel.SocoUserViewModel
import nh.c_2
import nh.l_2

import java.util.ArrayList

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener, UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener, RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

    private lateinit var viewModel: SocoUserViewModel
    private var userId: String? = null
    private var isMe = false
    private lateinit var ctx: Context
    private var mAdapter: UserProfileSocoAdapter? = null
    private var followerCount = 0
    private var followeeCount = 0
    private val postData = ArrayList<NewsFeedPojo>()
    private var filterData: String? = null
    private var userData: UserPojoNew? = null
    private var isSeeMoreTextView: Boolean = false


    /**
     * Dispatches on the tapped view's id; an id not listed here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSeeMore -> {
                // This handler reads isSeeMoreTextView but never changes it, so which branch runs
                // depends on where the flag is set.
                if (isSeeMoreTextView) {
                    visibleSeeMoreItem()
                    return
                }
                hideSeeMoreItem()
                return
            }

            R.id.btnFriend-> {
                // Signed-out users are sent to handleUserNotLoggedIn with true here, while the
                // follower and following taps use the default form.
                if (BaseApplication.getPrefHelper().isLoggedIn) {

                    if (this.isMe) {
                        startActivity(Intent(ctx, SocoUserProfileActivity::class.java))

                    } else{

                        // For another user's profile, userData and its is_user_blocked must
                        // already be loaded; a null here throws instead of being treated as not
                        // blocked.
                        if (userData?.is_user_blocked!!) {

                            UnblockUserBottomSheet.show(ctx, userId)

                        } else {

                            // Both "following" and "friend" lead to an unfollow. Any other
                            // relation, including null, leads to a follow.
                            // enableDisableUserActionButton runs before each request.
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

            R.id.btnBlog->{

                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.blog != null &&
                        userData!!.social?.blog?.url.isNullOrEmpty().not()) {
                    // Blog links open as stored, with no host prefix added. They open only when
                    // the url is non-empty.
                    openUrls(userData!!.social?.blog?.url)

                }
            }

            R.id.btnFacebook->{

                // A value that is not a full URL is treated as a profile name
                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.facebook != null &&
                        userData!!.social?.facebook?.url.isNullOrEmpty().not()) {
                    openUrls(when (URLUtil.isValidUrl(userData!!.social?.facebook?.url)) {
                        true -> userData!!.social?.facebook?.url
                        false -> "http://facebook.com/" + userData!!.social?.facebook?.url
                    })
                }
            }

            R.id.btnInstagram->{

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

            R.id.btnTwitter->{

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

            R.id.btnYoutube->{

                if (userData != null
                        && userData!!.social != null
                        && userData!!.social?.youtube != null &&
                        userData!!.social?.youtube?.url.isNullOrEmpty().not()) {
                    // YouTube links open as stored, with no host prefix added.
                    openUrls(userData!!.social?.youtube?.url)

                }
            }

            R.id.tvFollower->{

                if (BaseApplication.getPrefHelper().isLoggedIn) {
                    // The last argument is 1 here and 2 for the following list, which tells the
                    // two lists apart. userId must be set, or this throws.
                    startActivity(FollowDetailActivity.newIntent(
                            ctx, userId!!, followerCount, 1))

                } else {
                    BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx)
                }
            }

            R.id.tvFollowing->{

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


            R.id.leaderBoard->{
                GetMemberHomeActivity.start(ctx)
            }

            R.id.cvSupportCenter -> Utils.openHelpCenter(ctx)

            R.id.cvOrder -> {
                MixPanelEvent.SetUserAttributes.sendOrderScreenLoadedData()
                MyOrderNewActivity.start(ctx) }
            R.id.cvPoint ->{
                startActivity(Intent(ctx, PointsRewardsMainActivity::class.java))
            }
            R.id.cvWishlist -> {
                MixPanelEvent.SetUserAttributes.sendWishlistScreenLoadedData()
                val intent = Intent(ctx, WishListCollectionActivity::class.java)
                ctx.startActivity(intent) }

            R.id.btnStore -> {
                // This uses requireContext() rather than ctx, so it throws if the fragment is not
                // attached.
                val context = requireContext()
                SelectStoreActivity.start(context, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ctx is lateinit and must be assigned before onCreateView runs. The locale is applied
        // before inflating so the layout picks it up.
        Utils.setLocale(ctx)
        val view = inflater.inflate(R.layout.fragment_userprofile_soco_timeline, container, false)
        // The ViewModel is scoped to this fragment, so it is shared only within this fragment's
        // lifetime.
        viewModel = ViewModelProvider(this).get(SocoUserViewModel::class.java)
        return view
    }

    /**
     * Handles collection delete and edit events. An event whose data is not a NewsFeedPojo is
     * ignored.
     */
    @l_2
    fun onDeleteCollectionItem(messageEvent: MessageEvent) {
        if (messageEvent.statustr == MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM) {
            if (messageEvent.data is NewsFeedPojo) {
                // The size is checked before notifyDelItem removes the item. A size of 1 means the
                // last item is going, so the list switches to the empty state under the
                // "collection" filter.
                if (mAdapter?.dataSet != null && mAdapter?.dataSet?.size == 1){
                    postData.clear()
                    filterData="collection"
                    showEmpty()
                }
                if (mAdapter != null) {
                    mAdapter!!.notifyDelItem(messageEvent.data as NewsFeedPojo)
                }

                // After a delete, the featured collection and post statistics are reloaded so
                // their counts match the removed item.
                userData?.let { getFeaturedCollection(it) }


                loadPosStatistic(userId)
                val msg = ctx.resources.getString(R.string.collection_deleted_msg)
                showTopPopup(msg)

            }
        }

        if (messageEvent.statustr == MessageEvent.SUCCESS_EDIT_COLLECTION_ITEM) {
            if (messageEvent.data is NewsFeedPojo) {
                if (mAdapter != null) {
                    mAdapter!!.notifyEditItem(messageEvent.data as NewsFeedPojo)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (c_2.c().j(this)) {
            c_2.c().r(this)
        }
    }

    override fun onDestroyView() {
        if (c_2.c().j(this)) {
            c_2.c().r(this)
        }
        super.onDestroyView()
    }

}
