package com.belvarel.soco.soco.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.view.BeautyStarProfileView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import me.relex.circleindicator.CircleIndicator

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener, UserPostFilterView.OnFilterListener,
        RecentReviewItems.BookmarkClickListener, RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

    private var isHiddenFragment = false

    private val postData = ArrayList<NewsFeedPojo>()

    var filterData: String? = null

    private var isFilterApplied = false

    /**
     * Default query that returns reviews, videos, articles and collections in the new response
     * format.
     */
    private var filterPost = "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"

    private var isPopUpBannerShown = false

    companion object

    private fun showCoachMarkGetMemberVN(number: Int) {
        val tooltipViews = ArrayList<View?>()
        tooltipViews.add(requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN))
        tooltipViews.add(requireView().findViewById<View>(R.id.contenUser)?.findViewById<LinearLayout>(R.id.getMemberLL))

        // Views stay disabled until a coach mark callback calls enableViews(true). Step 1's
        // callback leaves them disabled because step 2 follows at once.
        enableViews(false)

        // Only steps 1 and 2 exist. Any other number throws. Step 1 chains into step 2, and step 2
        // ends the tour either by "later" or by going on to checkPermission.
        when (number) {
            1 -> {
                // The indicator shows two dots, with the first one active. Step 2 moves it to
                // index 1.
                requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<CircleIndicator>(R.id.pager_indicator)?.createIndicators(2, 0)
                showCoachMark(null, requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.button_next), tooltipViews, listOf(requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN))) {
                    showCoachMarkGetMemberVN(2)
                    coachmarkChange(true)
                }
            }
            2 -> {
                requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<CircleIndicator>(R.id.pager_indicator)?.createIndicators(2, 1)
                showCoachMark(requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.button_later), requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)?.findViewById<TextViewBrandon>(R.id.button_next), tooltipViews, listOf(requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipGetMemberVN)!!), {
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

    private fun showCoachMarkMemberId() {
        // Skipped when the fragment is hidden or not visible. The tooltip would then anchor to
        // views the user cannot see.
        if (!isHiddenFragment && isVisible) {
            val tooltipViews = ArrayList<View?>()
            tooltipViews.add(requireView().findViewById<View>(R.id.contenUser).findViewById<View>(R.id.tooltipGetMemberId))
            tooltipViews.add(requireView().findViewById<View>(R.id.contenUser).findViewById<LinearLayout>(R.id.getMemberLL))

            enableViews(false)
            showCoachMark(null,
                    requireView().findViewById<View>(R.id.contenUser).findViewById<View>(R.id.tooltipGetMemberId).findViewById<TextViewBrandon>(R.id.tvTooltipDone),
                    tooltipViews, listOf(requireView().findViewById<View>(R.id.contenUser).findViewById<View>(R.id.tooltipGetMemberId))) {
                enableViews(true)
                // Closing this tooltip leads into the points-and-rewards coach mark.
                showPointsAndRewardsCoachMark()
            }
        }
    }

    private fun showEmpty() {
        hidePostSkeletons()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        requireView().findViewById<RecyclerView>(R.id.listview).visibility = View.VISIBLE
        // The list keeps any existing posts. The empty message replaces it only when postData has
        // no items.
        if (postData.isEmpty()) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.contentMessage).visibility = View.VISIBLE
            // filterData may be null. A null equals call returns false, so null gets the general
            // empty text.
            if (filterData.equals("collection")) {
                requireView().findViewById<TextViewBrandon>(R.id.textError).text = getString(R.string.belum_ada_konten)
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.collection_empty)
            } else {
                requireView().findViewById<TextViewBrandon>(R.id.textError).text = getString(R.string.belum_ada_konten_yang_dibagikan)
                requireView().findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_empty_article)
            }
            // An applied filter overrides the text chosen above and offers a reset.
            if (isFilterApplied) {
                requireView().findViewById<TextViewBrandon>(R.id.txt_reset_filter).visibility = View.VISIBLE
                requireView().findViewById<TextViewBrandon>(R.id.textError).text = getString(R.string.no_result_review_msg)
            }
            requireView().findViewById<LinearLayout>(R.id.contentMessage).setOnClickListener {
                if (isFilterApplied) {
                    showPostSkeleton()
                    setFilterNotApplied()
                    // On reset, filterPost becomes a reviews-only, expert-reviewer query rather
                    // than the default above. It is replaced before onRefresh runs.
                    filterPost = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true,\"is_expert_reviewer\":true}"
                }
                // Without a filter, tapping the message only retries the load.
                onRefresh()
            }
            requireView().findViewById<TextViewBrandon>(R.id.txt_reset_filter).setOnClickListener {
                showPostSkeleton()
                filterPost = "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true,\"is_expert_reviewer\":true}"
                setFilterNotApplied()
                onRefresh()
            }
        }

    }


    private fun showLoadingPost(loading: Boolean) {
        // Exceptions are printed and ignored, for example when requireView fails because no view
        // exists.
        try {
            // Hides the empty-state message so the list area can show the skeleton or the loaded
            // posts.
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


    private fun showPointsAndRewardsCoachMark() {
        // The app bar is reset even when the coach mark is skipped.
        requireView().findViewById<AppBarLayout>(R.id.appbar).scrollTo(0, 0)
        if (BaseApplication.prefHelper.isCoachMarkPointsAndRewardProfile && !isHiddenFragment && isVisible) {
            // The preference is cleared before the tooltip appears, so this coach mark shows at
            // most once, even if it is dismissed some other way.
            BaseApplication.prefHelper.saveToPreference("check_points_and_reward_profile", false)
            // Scrolls the app bar down by 200 px so the points view sits under its tooltip. The
            // done callback scrolls it back to 0.
            requireView().findViewById<AppBarLayout>(R.id.appbar)?.scrollTo(0, 200)
            val tooltipViews = ArrayList<View?>()
            tooltipViews.add(requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipPointsAndRewards))
            tooltipViews.add(requireView().findViewById<View>(R.id.contenUser)?.findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points))

            enableViews(false)
            showCoachMark(null,
                    requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipPointsAndRewards)?.findViewById<TextViewBrandon>(R.id.btn_done),
                    tooltipViews, listOf(requireView().findViewById<View>(R.id.contenUser)?.findViewById<View>(R.id.tooltipPointsAndRewards))) {
                enableViews(true)
                requireView().findViewById<AppBarLayout>(R.id.appbar).scrollTo(0, 0)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showPopupBanner(data: NewsFeedFlotingModel) {

        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        // requestFeature must come before setContentView, or the window throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.pop_up_friday, null))

        val popUpImage = dialog.findViewById<ImageView>(R.id.pop_up_image)
        ImageUtils().showImageDefault(BaseApplication.getInstance(), popUpImage, data.image)
        dialog.show()
        val displaymetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)

        // The layout is set after show() so it applies to the shown window. Width is the screen
        // width minus size_40dp. For example, 1080 px minus 105 px gives 975 px.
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

    private fun showPopupMessage(isUndo: Boolean = false) {


        requireView().findViewById<View>(R.id.include_error_popup).visibility = View.GONE

        var isUndoPressed = false

        try {
            if (isUndo) {
                requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.text_undo).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.errorImage).setImageResource(R.drawable.ic_popup_collection_top)
                requireView().findViewById<TextViewBrandon>(R.id.errorTextMessage).text = resources.getString(R.string.berhasil_menambahkan_featured)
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

                    // The string resource must contain "name" exactly once. Without it,
                    // fromServer[1] throws, and the catch below swallows the error, so no popup is
                    // shown.
                    val fromServer = str.split("name")
                    val name = SpannableStringBuilder()
                    name.append(fromServer[0])
                    val boldName = (activity as SocoActivity).msg
                    name.append(if (boldName != null) Utils.makeStringBold(boldName) else null)
                    name.append(fromServer[1])
                    (activity as SocoActivity).msg = null
                    requireView().findViewById<View>(R.id.include_error_popup).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                    requireView().findViewById<TextViewBrandon>(R.id.errorTextMessage).text = name
                }
            }

            requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                requireView().findViewById<View>(R.id.include_error_popup).visibility = View.GONE

            }

            // Hide the popup after a delay; apply the featured change unless undo was pressed
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs 3000 ms later. The captured isUndoPressed flag is read only here, so a tap
                // on undo within that window keeps setFeaturedBulk and getUserProfile from
                // running.
                if (isUndo && !isUndoPressed) {
                    setFeaturedBulk()
                    getUserProfile()
                }
                requireView().findViewById<View>(R.id.include_error_popup)?.visibility = View.GONE

            }, 3000)
        } catch (e: Exception) {

        }

    }


}
