package com.belvarel.soco.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.UserInterstSubtag
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.event.UserFollowUnFollowEvent
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.view.BottomSheetBeautyProfileSeeMore
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ReadMoreOption
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.tooltip.ToolTipLayout
import com.belvarel.soco.viewmodel.SocoUserViewModel
import nh.c_2
import java.util.Locale

// This part of the SocoUserTimelineFragment class holds the follow action, the beauty
// profile section, the bio "see more" text, the helpful-click update and the skeleton and tooltip
// handling. It uses these members declared in other parts of the class:
//   private fun checkForError(status: ResponseStatus, message: String?): Boolean
//   private fun onToolTipTouch(fragment: SocoUserTimelineFragment, view: View, event: MotionEvent): Boolean
//   private fun openBeautyProfileSection(update: Boolean)
class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener, UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener, RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

    companion object

    private var mAdapter: UserProfileSocoAdapter? = null
    private val postData = ArrayList<NewsFeedPojo>()
    private var userData:UserPojoNew?=null
    private var userIdFollow:String?=null
    private lateinit var departmentFilterAdapter: DepartmentFilterAdapter
    private var isSeeMoreTextView:Boolean =false
    var isMe = false

    private lateinit var viewModel: SocoUserViewModel
    private lateinit var ctx: Context
    private fun goFollow(){

        if(userData?.newid!=null){
            userIdFollow = userData!!.newid
        } else if(userData?.id!=null){
            userIdFollow = userData!!.id
        }else{
            return
        }

        // The request is sent only when newid or id is present, with newid taking priority. With
        // neither, goFollow returns before any request.
        viewModel.goFollow(userIdFollow!!).observe(this, Observer {
            // A null response or a failed error check sets the relation back to "follow" and posts
            // both events, so listeners show the user as not followed.
            if (it == null || !checkForError(it.status, it.message)) {
                userData!!.hasRelation = "follow"
                c_2.c().l(userData)
                c_2.c().l(UserFollowUnFollowEvent(userIdFollow))
                return@Observer
            }

            if(it.data?.success!=null && it.data.success){
                userData!!.hasRelation = "following"
                c_2.c().l(userData)
                c_2.c().l(UserFollowUnFollowEvent(userIdFollow))
            }else{
                c_2.c().l(userData)
            }
        })
    }

    private fun handleCaseOfBeautyProfile(newUserData:UserPojoNew?){
        // Collects the subtags of every beauty entry into one flat list. Entries with null or
        // empty subtags add nothing.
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
        // With no subtags at all, the beauty profile card is hidden instead.
        if (subbeautyList.isNotEmpty()) {

            requireView().findViewById<View>(R.id.contenUser)?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.contenUser)?.findViewById<CardView>(R.id.view_verify)?.visibility = View.GONE

            // At most five subtags are listed. Six or more shows the first five plus one extra
            // "see more" item, so 8 subtags become 6 entries.
            if (subbeautyList.size > 5) {
                var finalList =  subbeautyList.take(5) as ArrayList<UserInterstSubtag>

                // The extra item has _id "0", an empty image and the see_more text, which sets it
                // apart from real subtags.
                val obj= UserInterstSubtag()
                obj._id="0"
                obj.image=""
                obj.name=ctx.resources?.getString(R.string.see_more)
                finalList.add(obj)
                departmentFilterAdapter.addAll(finalList)
            } else {
                departmentFilterAdapter.addAll(subbeautyList)
            }
            if (isMe) {
                requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.editProfileTextView)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.tvRecomendTxt)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.editProfileTextView)?.visibility = View.GONE
                requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.tvRecomendTxt)?.visibility = View.GONE
            }
            requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.editProfileTextView)?.setOnClickListener {

                openBeautyProfileSection(true)
            }
            // The bottom sheet gets the full subtag list, not the shortened one given to the
            // adapter.
            departmentFilterAdapter.clickButtonListener = {
                BottomSheetBeautyProfileSeeMore.show(ctx,subbeautyList)

            }
        } else {
            requireView().findViewById<View>(R.id.contenUser)?.findViewById<CardView>(R.id.beautyProfileCardView)?.visibility = View.GONE
        }

    }

    private fun hideSkeletons() {
        // The layouts are only swapped while the check on loaderLay returns true.
        if (requireView().findViewById<ShimmerFrameLayout>(R.id.loaderLay).c()) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.loaderLay).f()
            requireView().findViewById<ShimmerFrameLayout>(R.id.loaderLay).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.main_content_lay).visibility = View.VISIBLE
        }
    }
    private fun handleSeeMoreCaseInBioData(bioData:String?){
        val readMoreOption = ReadMoreOption.Builder(ctx)
                .textLength(2, 1)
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
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.biodataUser)?.let { textView ->
            bioData?.trim()?.let {
                readMoreOption.addReadMoreTo(textView, it)
            }
        }

    }

    /**
     * pos must be a valid index into postData. A non-null result updates that post's like state
     * and like count, and only its row is redrawn.
     */
    private fun handleHelpfulClickResult(pos: Int, result: HelpfullPojo?) {
        if (result != null) {
            val df = postData.get(pos)
            df?.hasLiked = result.has_liked
            if (result.has_liked == true) {
                // A new like is put at the front of the like list and the count goes up by one.
                df?.newsfeedLike?.add(0, NewNewsFeedLikePojo(result.id, result.newsfeedId, result.user, result.has_liked));
                df?.likeCount = df?.likeCount?.plus(1)
            } else {

                // On unlike, the entry whose username matches the stored username is removed and
                // the count goes down by one.
                val userLikeItem = df?.newsfeedLike?.find {
                    it.user!!.usernameNew!! == BaseApplication.prefHelper.username
                }
                df?.newsfeedLike?.remove(userLikeItem)
                df?.likeCount = df?.likeCount?.minus(1)
            }
            postData.set(pos, df)
            mAdapter?.notifyItemChanged(pos)
        } else {

            // A null result keeps the post's earlier state and redraws the whole list.
            val df = postData.get(pos)
            df?.hasLiked = df?.hasLiked
            postData.set(pos, df)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun hidePostSkeletons() {

        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).f()
        requireView().findViewById<ShimmerFrameLayout>(R.id.loader_user_post).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.VISIBLE
        // The filter pills can be clicked again once the post list is shown.
        requireView().findViewById<UserPostFilterView>(R.id.containerFilter).setPillsClickable(true)

    }

    private fun hideSeeMoreItem() {
        // Puts the section into its collapsed state: both blocks are hidden, and the toggle shows
        // a down arrow and the see_more text.
        isSeeMoreTextView= true

        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.myPointll)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.ourStoreLL)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.SeeMoreTextView)?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_down_image,0)
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.SeeMoreTextView)?.setText(resources.getString(R.string.see_more))

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun hideToolTipIfShown() {
        // Any tooltip on screen is closed right away. Scrolling the list or touching the app bar
        // also closes or handles it.
        if (requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.isShown == true) {
            requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.dismiss(false)
        }
        // Each call adds another scroll listener to the list.
        requireView().findViewById<RecyclerView>(R.id.listview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.isShown == true) {
                    requireView().findViewById<ToolTipLayout>(R.id.tooltipContainerEx)?.dismiss(false)

                }
            }
        })
        requireView().findViewById<AppBarLayout>(R.id.appbar).setOnTouchListener { view, motionEvent ->
            onToolTipTouch(this, view, motionEvent)
        }
    }

}
