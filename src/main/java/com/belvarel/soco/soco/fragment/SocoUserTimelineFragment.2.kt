package com.belvarel.soco.soco.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BeautyStarProfileView
import com.belvarel.soco.view.CustomScrollingViewBehavior
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.viewmodel.SocoUserViewModel

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener,
        UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
        RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {


    private lateinit var ctx: Context

    // Adapter for recycler view
    private var mAdapter: UserProfileSocoAdapter? = null


    private var settingsDialog: Dialog? = null
    private var currentLevelName: String? = null
    private var nextLevelName: String? = null


    private lateinit var viewModel: SocoUserViewModel

    private var popupModelList: List<NewsFeedFlotingModel>? = null

    // Evaluation date shown in the level-up message
    private var evaluationDate: String? = null


    /**
     * Blocks repeat taps for 500 ms. The delayed re-enable uses view!!, so the fragment's view
     * must still exist when it fires.
     */
    private fun enableDisableUserActionButton() {
        view!!
                .findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)
                ?.isEnabled = false
        view!!
                .findViewById<View>(R.id.contenUser)
                ?.findViewById<AppCompatButton>(R.id.buttonAction)
                ?.isClickable = false

        Handler(Looper.getMainLooper()).postDelayed({
            view!!
                    .findViewById<View>(R.id.contenUser)
                    ?.findViewById<AppCompatButton>(R.id.buttonAction)
                    ?.isEnabled = true
            view!!.findViewById<View>(R.id.contenUser)
                    ?.findViewById<AppCompatButton>(R.id.buttonAction)
                    ?.isClickable = true
        }, 500)
    }

    /**
     * Recurses so every descendant gets the same enabled state, not just the container.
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
     * Adapter errors are printed and swallowed. Turning load-more off also stops any running item
     * loader.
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



    @SuppressLint("ClickableViewAccessibility")
    private fun enableScroll(enableScroll: Boolean) {
        // canScroll is read through the class, so it is shared by every user of
        // CustomScrollingViewBehavior. Only enabling clears the touch listener on the nested
        // scroll.
        if (enableScroll) {
            CustomScrollingViewBehavior.canScroll = true
            val nestedScrollView: NestedScrollView? = view!!.findViewById(R.id.nestedScroll)
            nestedScrollView?.setOnTouchListener(null)
        } else {
            CustomScrollingViewBehavior.canScroll = false
        }
    }

    private fun enableViews(isEnable: Boolean) {
        //to disable clicks on views
        enableDisableView(view!!.findViewById<ToolbarSoco>(R.id.toolbarSoco), isEnable)
        // ctx must be a SocoActivity, or this cast throws.
        enableDisableView((ctx as SocoActivity).eBottomNavigation, isEnable)
        //to disable scroll on bottom sheet and profile view
        enableScroll(isEnable)
        //show the blocking layer while the views are disabled
        view!!.findViewById<View>(R.id.contenUser)?.findViewById<FrameLayout>(R.id.frame_layer)?.visibility = if (!isEnable) View.VISIBLE else View.GONE
    }


    /**
     * A null result, a non-success status or an empty list leaves the view unchanged.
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
                        // The expiry date comes from the first entry only.
                        val expireDate = "${pointHistoryList[0].expiresAt}"
                        view!!.findViewById<BeautyStarProfileView>(R.id.view_beauty_soco_points)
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
        // Banner data is observed only for the VN country. Null or empty lists keep the previous
        // popupModelList.
        if (BaseApplication.prefHelper.isCountryVN()) {
            viewModel.profileBannerData.observe(viewLifecycleOwner) { result ->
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
        val builderAlert: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.activity_update_screen, null)
        val btnUpdate = dialogView.findViewById<TextViewBrandon>(R.id.btnUpdate)
        val txtMessage = dialogView.findViewById<TextViewBrandon>(R.id.txtDescription)
        val btnCancel = dialogView.findViewById<TextViewBrandon>(R.id.btnCancel)
        val txtTitle = dialogView.findViewById<TextViewBrandon>(R.id.txtTitle)
        builderAlert.setView(dialogView)
        // Back press and outside taps do not close the dialog. Only the buttons below can.
        builderAlert.setCancelable(false)
        txtTitle.text = strTitle
        settingsDialog = builderAlert.create()
        (settingsDialog as androidx.appcompat.app.AlertDialog).requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A null message leaves the description empty. Otherwise it is parsed as HTML.
        txtMessage.text = argMsg?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        // Opens the store, closes the dialog and finishes the host activity.
        btnUpdate.setOnClickListener {
            redirectStore()
            (settingsDialog as androidx.appcompat.app.AlertDialog).dismiss()
            val parentActivity: Activity? = activity
            parentActivity?.finish()
        }
        if (isUpdate) {
            btnUpdate.visibility = View.VISIBLE
            btnUpdate.text = btnText
        } else {
            btnUpdate.visibility = View.GONE
        }
        // The cancel button is wired only when isCancelable is false. INVISIBLE keeps its layout
        // space so the update button does not shift.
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


    private fun formMessage(expire: Long, currentPoints: Long, user: UserPojoNew, totalAmountSpent: Long) {
        val expirePoints = Utils.showPrice(expire.toString())
        // True only when currentPoints is zero. This flag, together with the beauty profile flag,
        // picks which of the four message branches below runs.
        val isMilestoneContainDueDate = currentPoints == 0L
        val txtMempetahankanLevel = resources.getString(R.string.mempertahankan_level_up)

        val builder: SpannableStringBuilder
        val isMilestoneContainExpirePoints: Boolean
        val isMilestoneContainBeautyProfile: Boolean
        // A nonzero expire starts the message with a prefix and the bolded amount. The flag is
        // then false, so later segments open with a separator. With expire = 0 the builder starts
        // empty and the first branch appends "" instead of ", ".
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
        val milestone: List<String>? = user.milestone
        // 1. if milestone has anything
        if (milestone.isNullOrEmpty()) {
            isMilestoneContainBeautyProfile = false
        } else {
            // Only the exact entry "completed_beauty_profile" marks the beauty profile as done.
            if (!milestone.contains("completed_beauty_profile")) {
                isMilestoneContainBeautyProfile = false
            } else {
                isMilestoneContainBeautyProfile = true
            }
        }

        // This is an exact, case-sensitive match, so "diva star" does not count as max level. A
        // null userLevelNew gives false.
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
            builder.append(if (isMilestoneContainExpirePoints) resources.getString(R.string.tulis) else resources.getString(R.string.dan_tulis))
                    .append(Utils.makeStringBold(resources.getString(R.string.trusted_review_one)))
                    .append(resources.getString(R.string.sebelum_date_untuk).replace("ED", evaluationDate!!))
                    .append(txtPoLevel)
                    .append(currentLevel)
        } else if (!isMilestoneContainBeautyProfile && isMilestoneContainDueDate) {
            builder.append(resources.getString(R.string.isi_append))
                    .append(Utils.makeStringBold(resources.getString(R.string.beauty_profile_append)))
                    .append(resources.getString(R.string.sebelum_date_untuk).replace("ED", evaluationDate!!))
                    .append(txtPoLevel)
                    .append(currentLevel)
        } else if (isMilestoneContainBeautyProfile && isMilestoneContainDueDate) {
            // With both milestones met and no expire points, a congratulation text takes the place
            // of the dated sentence.
            builder.append(if (isMilestoneContainExpirePoints)
                resources.getString(R.string.congratulation_diva_star)
            else
                resources.getString(R.string.sebelum_date_untuk).replace("ED", evaluationDate!!))
                    .append(txtPoLevel)
                    .append(currentLevel)
        }




        // The built message is handed to the profile points view to display.
        val userPoint: BeautyStarProfileView = view!!.findViewById(R.id.view_beauty_soco_points)
        userPoint.updateCurrentLevelup(
                builder
        )

    }

}
