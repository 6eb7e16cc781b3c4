package com.belvarel.soco.soco.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.coachmark.CoachMarkOverlay
import com.belvarel.soco.coachmark.OverlayClickListener
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.UserProfileNamePojo
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import eventbus.EventBus

class SocoUserTimelineFragment : BaseFragment(),
    PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener,
    RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener,
    OnLevelDialogCancelListener {

    companion object

    private lateinit var ctx: Context

    private var tempRelation: String? = null

    private var userId: String? = null
    private var userData: UserPojoNew? = null
    var isMe = false

    private fun setUserData(dataUser: UserPojoNew) {
        // Only the first relation seen is kept; later calls with a changed hasRelation leave
        // tempRelation as it was.
        if (tempRelation == null) {
            tempRelation = dataUser.hasRelation
        }

        this.userData = dataUser

        // userId is kept as the string form of newid for later requests.
        userId = dataUser.newid.toString()


        // The see-more item and skeletons are hidden before the real data is filled in.
        hideSeeMoreItem()

        hideSkeletons()

        // A null nickname is shown as an empty name.
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.fullname)?.text =
            Utils.getFirstCharacterInCap(dataUser.nickname ?: "")

        getFeaturedCollection(dataUser)

        // Other subscribers receive the first and last name from this event rather than reading
        // the view.
        EventBus.getDefault().post(UserProfileNamePojo(dataUser.firstNameNew, dataUser.lastNameNew))

        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.biodataUser)?.visibility =
            if (dataUser.bio.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        if (!dataUser.bio.isNullOrEmpty()) {
            // The stored description is overwritten on every load and cleared to "" when the bio
            // is empty, so a previous profile's bio never lingers.
            BaseApplication.prefHelper.saveToPreference("description", dataUser.bio)
            handleSeeMoreCaseInBioData(dataUser.bio!!)
        } else {
            BaseApplication.prefHelper.saveToPreference("description", "")
        }
        setFollowFollowerCounts(dataUser)
        // On the user's own profile the action type is always 0 and the button is hidden, whatever
        // the relation or block state.
        if (isMe) {
            setTypeAction(0)
            requireView().findViewById<View>(R.id.contenUser)?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility =
                View.GONE
        } else {
            // A block wins over any relation. "friend" and "following" both give type 2, and a
            // null or unknown relation falls back to 1, the same as "follow".
            if (dataUser.is_user_blocked()) {
                setTypeAction(6)
            } else if (dataUser.hasRelation == "friend") {
                setTypeAction(2)
            } else if (dataUser.hasRelation == "follow_by") {
                setTypeAction(3)
            } else if (dataUser.hasRelation == "follow") {
                setTypeAction(1)
            } else if (dataUser.hasRelation == "following") {
                setTypeAction(2)
            } else {
                setTypeAction(1)
            }
        }

        setUserLevel(dataUser)

        // set Social Media Icon Starts
        if (dataUser.social != null) {
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<LinearLayoutCompat>(R.id.socialLL)
                ?.setVisibility(View.VISIBLE)

            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonFacebook)
                ?.setVisibility(if (dataUser.social?.facebook?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)

            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonYoutube)
                ?.setVisibility(if (dataUser.social?.youtube?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonTwitter)
                ?.setVisibility(if (dataUser.social?.twitter?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonInstagram)
                ?.setVisibility(if (dataUser.social?.instagram?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonBlog)
                ?.setVisibility(if (dataUser.social?.blog?.url.isNullOrEmpty()) View.GONE else View.VISIBLE)

        } else {
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonFacebook)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonYoutube)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonTwitter)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonBlog)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.buttonInstagram)
                ?.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<LinearLayoutCompat>(R.id.socialLL)
                ?.setVisibility(View.GONE)
        }

        //  set Social Media Icon Ends

        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            ctx,
            requireView().findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatImageView>(R.id.avatar)!!, dataUser.image
        )


        handleCaseOfBeautyProfile(this.userData)


        // Expert reviewers get the header and lose the post filter; everyone else gets the
        // reverse, so exactly one of the two is shown.
        if (userData?.is_expert_reviewer() == true) {
            requireView().findViewById<RelativeLayout>(R.id.headerExpertReview).visibility = View.VISIBLE
            requireView().findViewById<UserPostFilterView>(R.id.containerFilter).visibility = View.GONE
            val userName = userData?.firstNameNew
            val finalText = ctx.resources.getString(R.string.all_reviews_by, Utils.getFirstCharacterInCap(userName))
            val tvTitleExpertReview = requireView().findViewById<TextView>(R.id.tv_title_expert_reviews)
            tvTitleExpertReview.text = finalText
        } else {
            requireView().findViewById<RelativeLayout>(R.id.headerExpertReview).visibility = View.GONE
            requireView().findViewById<UserPostFilterView>(R.id.containerFilter).visibility = View.VISIBLE
        }

        checkExpertEditVisible(dataUser.is_expert_reviewer())

        if (isMe) {
            // The coach mark only runs on the user's own profile and waits 100 ms, after the rest
            // of this method has updated the views.
            Handler(Looper.getMainLooper()).postDelayed({
                setCoachMarkOverlay()
            }, 100)
        }

    }

    private fun setUserLevel(dataUser: UserPojoNew?) {
        // The level tag is made visible first, then setUserLevelTag1 styles it together with the
        // banner and avatar frame.
        requireView().findViewById<View>(R.id.contenUser)?.findViewById<TextView>(R.id.tvMemberType)?.visibility =
            View.VISIBLE

        Utils.setUserLevelTag1(
            ctx,
            dataUser?.userLevelNew,
            requireView().findViewById<View>(R.id.contenUser)?.findViewById(R.id.tvMemberType),
            requireView().findViewById<View>(R.id.contenUser)?.findViewById(R.id.profile_banner),
            requireView().findViewById<View>(R.id.contenUser)?.findViewById(R.id.frame_image_avtar),
            requireView().findViewById<View>(R.id.contenUser)?.findViewById(R.id.socoStartLevelAvatar),
            dataUser?.is_expert_reviewer(),
            dataUser?.expertRole,
            dataUser?.expertProfileBanner
        )
    }

    private fun showCoachMark(
        skipView: View?,
        nextView: View?,
        targetView: ArrayList<View>,
        tooltip: List<View?>? = null,
        doAfterSkip: (() -> Unit)? = null,
        doAfterNext: (() -> Unit)? = null
    ) {
        // Tooltips become visible before the overlay is built. Later hides them again, while Next
        // leaves them to doAfterNext.
        Handler(Looper.getMainLooper()).postDelayed({
            tooltip?.forEach {
                it?.visibility = View.VISIBLE
            }

            val builder = CoachMarkOverlay.Builder(requireContext()).apply {
                // Skip and Next are optional; a null view simply gets no click handler.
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

            // Attached to the activity's decor view, the overlay covers the whole window rather
            // than just this fragment.
            builder.show(requireActivity().window.decorView as ViewGroup)
        }, 300)
    }
}
