/*
 * Shows a bottom sheet where the user picks a reason (spam, offensive or inappropriate) to report
 * a review, a news feed post, or a comment or reply, and then sends that report through
 * SocoActionTimeline. Each companion show overload packs one target item into the fragment
 * arguments, and onCreate unpacks those arguments into the nullable fields. onViewCreated then
 * wires the radio buttons: each one stores its localized label in typeReport and enables the
 * submit button. On submit, the handler picks the target by type first and by commentPojo second.
 * It sends only when a network connection is reported; otherwise it shows a toast and keeps the
 * sheet open.
 */
package com.belvarel.soco.barcode.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.Report
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.ButtonBrandonNew

class ReportContentBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onAttach; because it is lateinit, reading it before the fragment is attached
     * throws.
     */
    private lateinit var ctx: Context
    /**
     * Holds TYPE_REVIEW_POJO or TYPE_NEWSFEED_POJO when opened through those overloads; the
     * comment overload stores no TYPE, so it stays null.
     */
    private var type: String? = null
    private var reviewModelPojo: ReviewModel? = null
    private var newsFeedPojo: NewsFeedPojo? = null
    /**
     * Set only by the comment overload; it stays null for review and news feed reports.
     */
    private var isReply: Boolean? = null
    private var commentPojo: CommentPojo? = null

    private var viewModel: MyShoppingViewModel? = null
    /**
     * Stays empty until a reason radio button is checked; the chosen label string itself is what
     * gets sent as the report reason.
     */
    private var typeReport: String = ""

    companion object {
        private const val REVIEW_POJO_LIST = "REVIEW_POJO_LIST"
        private const val NEWSFEED_POJO_LIST = "NEWSFEED_POJO_LIST"
        private const val COMMENT_POJO = "COMMENT_POJO"
        private const val IS_REPLY = "IS_REPLY"
        private const val REPORT_VIEW = "REPORT_VIEW"
        private const val TYPE = "type"

        /**
         * The submit handler compares type against these values to decide which item the report
         * targets.
         */
        const val TYPE_REVIEW_POJO = "1"
        const val TYPE_NEWSFEED_POJO = "2"

        // For review
        fun show(ctx: Context, reviewModelPojo: ReviewModel, type: String) {
            // The review travels under REVIEW_POJO_LIST along with the type string; onCreate reads
            // both back.
            val logoutBottomSheet = ReportContentBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(REVIEW_POJO_LIST, reviewModelPojo)
            bundle.putString(TYPE, type)

            logoutBottomSheet.arguments = bundle
            // The cast requires ctx to be an AppCompatActivity; any other Context throws
            // ClassCastException.
            logoutBottomSheet.show((ctx as AppCompatActivity).supportFragmentManager, REPORT_VIEW)
        }

        // For NewsFeed
        fun show(ctx: Context, newsFeedPojo: NewsFeedPojo, type: String) {
            val logoutBottomSheet = ReportContentBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(NEWSFEED_POJO_LIST, newsFeedPojo)
            bundle.putString(TYPE, type)

            logoutBottomSheet.arguments = bundle
            logoutBottomSheet.show((ctx as AppCompatActivity).supportFragmentManager, REPORT_VIEW)
        }

        /**
         * No TYPE is stored here, so submit skips both type branches and falls to the commentPojo
         * branch. If commentPojo is null, submit sends nothing but still dismisses.
         */
        fun show(ctx: Context, commentPojo: CommentPojo?, isReply: Boolean) {
            val logoutBottomSheet = ReportContentBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(COMMENT_POJO, commentPojo)
            bundle.putBoolean(IS_REPLY, isReply)

            logoutBottomSheet.arguments = bundle
            logoutBottomSheet.show((ctx as AppCompatActivity).supportFragmentManager, REPORT_VIEW)
        }
    }

    /**
     * Uses requireView(), so it must run after the view exists; onViewCreated calls it.
     */
    private fun initViews() {
        // Comment reports get their submit background up front. The other report kinds switch to
        // the black background only once a reason is checked.
        if (commentPojo != null) {
            requireView().findViewById<ButtonBrandonNew>(R.id.button_submit)
                .setBackgroundResource(R.drawable.add_to_bag_selector_large)
        }
        // The three listeners act only when a button becomes checked and differ only in the label
        // they store. For example, checking offensive sets typeReport to the select_offensive
        // string and enables submit.
        requireView().findViewById<RadioButton>(R.id.rg_report_spam).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                typeReport = ctx.getString(R.string.select_spam)
                requireView().findViewById<ButtonBrandonNew>(R.id.button_submit).isEnabled = true
                if (commentPojo == null) {
                    requireView().findViewById<ButtonBrandonNew>(R.id.button_submit).background =
                        ContextCompat.getDrawable(ctx, R.drawable.background_black_radius_4dp)
                }
            }
        }

        requireView().findViewById<RadioButton>(R.id.rg_report_offensive).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                typeReport = ctx.getString(R.string.select_offensive)
                requireView().findViewById<ButtonBrandonNew>(R.id.button_submit).isEnabled = true
                if (commentPojo == null) {
                    requireView().findViewById<ButtonBrandonNew>(R.id.button_submit).background =
                        ContextCompat.getDrawable(ctx, R.drawable.background_black_radius_4dp)
                }
            }
        }

        requireView().findViewById<RadioButton>(R.id.rg_report_Inappropriate).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                typeReport = ctx.getString(R.string.select_inappropriate)
                requireView().findViewById<ButtonBrandonNew>(R.id.button_submit).isEnabled = true
                if (commentPojo == null) {
                    requireView().findViewById<ButtonBrandonNew>(R.id.button_submit).background =
                        ContextCompat.getDrawable(ctx, R.drawable.background_black_radius_4dp)
                }
            }
        }

        requireView().findViewById<ButtonBrandonNew>(R.id.button_submit).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {

                val socoActionTimeline = SocoActionTimeline(ctx)

                // Kotlin's String?.equals accepts a null receiver, so a null type simply returns
                // false here instead of throwing.
                if (type.equals(TYPE_REVIEW_POJO)) {
                    // The reason is written into the item itself before the item is passed on.
                    reviewModelPojo?.typeReport = typeReport
                    socoActionTimeline.goReportReview(reviewModelPojo!!)
                } else if (type.equals(TYPE_NEWSFEED_POJO)) {
                    newsFeedPojo?.typeReport = typeReport
                    socoActionTimeline.goReportReview(newsFeedPojo!!)
                } else if (commentPojo != null) {
                    // Comment and reply reports carry the reason inside a separate Report object
                    // rather than on the comment.
                    val report = Report()
                    report.reportedType = typeReport
                    // Comparing with true treats a null isReply as not a reply.
                    if (isReply == true) {
                        socoActionTimeline.reportReply(commentPojo?.id, report, true)
                    } else {
                        socoActionTimeline.reportComment(commentPojo?.id, report, true)
                    }
                }
                // Dismisses after whichever branch ran, including when no branch matched.
                dismiss()
            } else {
                // When offline, the sheet stays open, so the user can retry with the same
                // selection.
                Utils.showToast(ctx, resources.getString(R.string.connection_error))
            }
        }


        requireView().findViewById<ButtonBrandonNew>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }
    }


    /**
     * Builds a two-layer window background. The first GradientDrawable has no colour set. The
     * white rectangle is inset from the top by the full display height, so it paints only the part
     * of the window that reaches past the display height.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            // heightPixels sets the inset. For example, on a 2000 px display the white layer
            // begins at y = 2000.
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)
            val layers =
                arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // Index 1 is navigationBarDrawable, the white layer.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which holds in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        val bundle = arguments

        // Each key is read only if present, so fields belonging to the other show overloads stay
        // null.
        if (bundle != null) {
            if (bundle.containsKey(TYPE)) {
                type = bundle.getString(TYPE)
            }
            if (bundle.containsKey(REVIEW_POJO_LIST)) {
                reviewModelPojo = bundle.getParcelable(REVIEW_POJO_LIST)
            }
            if (bundle.containsKey(NEWSFEED_POJO_LIST)) {
                newsFeedPojo = bundle.getParcelable(NEWSFEED_POJO_LIST)
            }
            if (bundle.containsKey(IS_REPLY)) {
                isReply = bundle.getBoolean(IS_REPLY)
            }
            if (bundle.containsKey(COMMENT_POJO)) {
                commentPojo = bundle.getParcelable(COMMENT_POJO)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs only on API 27 and above, although the helper itself requires only API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ViewModelProvider is scoped to this fragment, so the view model lives as long as
        // this sheet.
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        return inflater.inflate(R.layout.fragment_report_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        BaseApplication.screenTracker("Report")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
