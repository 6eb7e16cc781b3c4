/*
 * Shows a bottom sheet with edit, delete and bookmark actions for one review. The review arrives
 * either as a ReviewModel or inside a NewsFeedPojo. A companion show overload packs the item, a
 * type string and sometimes a product into the fragment arguments. onCreate reads them back, and
 * onViewCreated calls initViews, which uses the type to choose which object each action reads. The
 * actions hand their work to WriteReviewContainerActivity, SocoActionTimeline or the login
 * handling in BaseApplication.prefHelper, using the context captured in onAttach.
 */
package com.belvarel.soco.ui.recentlyreviewed.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.view.DialogAlertReview

class EditDeleteReviewBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and used by the click handlers to start activities and build
     * SocoActionTimeline. Reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    /**
     * Each show overload fills only one of reviewModelPojo and newsFeedPojo, so the other stays
     * null. type says which of them the actions should read.
     */
    private var reviewModelPojo: ReviewModel? = null
    private var newsFeedPojo: NewsFeedPojo? = null
    /**
     * Stays null unless the four-argument show was used. When editing a ReviewModel, it is passed
     * on as the productReview extra.
     */
    private var product: Product? = null
    /**
     * Holds TYPE_REVIEW_POJO or TYPE_NEWSFEED_POJO. Any other value, or none, leaves the edit and
     * delete branches doing nothing.
     */
    private var type: String? = null

    private fun initViews() {

        if (BaseApplication.prefHelper.isLoggedIn()) {
            when (type) {
                TYPE_REVIEW_POJO -> {

                    // Hidden first, so that a null reviewModelPojo, which skips the let block
                    // below, leaves the edit option off.
                    requireView().findViewById<TextView>(R.id.editReviewTV).visibility =
                        View.GONE

                    reviewModelPojo?.let {

                        if (it.is_editable)
                            requireView().findViewById<TextView>(R.id.editReviewTV).apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    dismiss()
                                    // The sheet is already dismissed at this point. The editor
                                    // opens only when DialogAlertReview.checkIfDialogToShow
                                    // returns false; otherwise the sheet just closes.
                                    if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                                        ctx.startActivity(Intent(ctx, WriteReviewContainerActivity::class.java).apply {
                                            // The editor receives a ReviewPojo, so the ReviewModel
                                            // is converted first. The non-null assertion holds
                                            // because this handler is set up inside the let on the
                                            // same field.
                                            putExtra("review", mapReviewModelToReviewPojo(reviewModelPojo!!))
                                            putExtra("productReview", product)
                                            putExtra("isEdit", true)
                                        })
                                    }
                                }
                            }
                        else
                            requireView().findViewById<TextView>(R.id.editReviewTV).visibility =
                                View.GONE
                    }

                }
                TYPE_NEWSFEED_POJO -> {
                    // The editable flag is read through three nullable steps. If any step is null,
                    // the elvis run block below hides the option instead.
                    newsFeedPojo?.review?.isEditable?.let {
                        if (it) {
                            requireView().findViewById<TextView>(R.id.editReviewTV).apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    dismiss()
                                    if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                                        ctx.startActivity(Intent(ctx, WriteReviewContainerActivity::class.java).apply {
                                            // Unlike the ReviewModel path, the news feed review is
                                            // passed as it is, and no productReview extra is
                                            // added.
                                            putExtra("review", newsFeedPojo?.review)
                                            putExtra("isEdit", true)
                                        })
                                    }
                                }
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.editReviewTV).visibility =
                                View.GONE
                        }
                    } ?: run {
                        requireView().findViewById<TextView>(R.id.editReviewTV).visibility =
                            View.GONE
                    }
                }
            }
        }

        //region CLOSE BOTTOM SHEET
        requireView().findViewById<AppCompatImageView>(R.id.closeIconIV).setOnClickListener {
            dismiss()
        }
        //endregion

        //region DELETE REVIEW

        requireView().findViewById<TextView>(R.id.deleteReviewTV).setOnClickListener {
            // Login is checked again when the option is clicked, not only at setup. A logged-out
            // user sees the sheet close and gets the prefHelper login handling with true.
            if (BaseApplication.prefHelper.isLoggedIn()) {
                dismiss()

                val socoActionTimeline = SocoActionTimeline(ctx)
                when (type) {
                    // If reviewModelPojo is null, this branch does nothing, after the sheet has
                    // already been dismissed.
                    TYPE_REVIEW_POJO ->
                        reviewModelPojo?.let {
                            socoActionTimeline.goDeleteRequestFromReviewDetails(it)
                        }
                    TYPE_NEWSFEED_POJO -> {
                        // The timeline must receive its news feed data before goDeleteRequest,
                        // which takes no arguments.
                        socoActionTimeline.setNewsFeedData(newsFeedPojo)
                        socoActionTimeline.goDeleteRequest()
                    }
                }
            } else {
                dismiss()
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
            }
        }

        //endregion

        //region BOOKMARK THE POST

        if (BaseApplication.prefHelper.isLoggedIn()) {
            val socoActionTimeline = SocoActionTimeline(ctx)
            when (type) {
                // Both branches set the bookmark option to GONE. The else branch also attaches a
                // handler that passes newsFeedPojo to the timeline and calls goBookmark when the
                // user is logged in.
                TYPE_REVIEW_POJO ->
                    if (newsFeedPojo?.hasBookmarked == true)
                        requireView().findViewById<TextView>(R.id.bookMarkTV).visibility =
                            View.GONE
                    else {
                        requireView().findViewById<TextView>(R.id.bookMarkTV).apply {
                            visibility = View.GONE
                            setOnClickListener {
                                if (BaseApplication.prefHelper.isLoggedIn()) {
                                    socoActionTimeline.setNewsFeedData(newsFeedPojo)
                                    socoActionTimeline.goBookmark()
                                    dismiss()

                                } else {
                                    dismiss()
                                    BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
                                }
                            }
                        }

                    }
                TYPE_NEWSFEED_POJO ->
                    requireView().findViewById<TextView>(R.id.bookMarkTV).visibility =
                        View.GONE
            }
        }

        //endregion
    }

    /**
     * Copies one ReviewModel into the ReviewPojo shape the editor reads. Each star rating goes
     * through toInt, and a missing rating becomes 0, so a null star_scent gives starScent = 0.
     * Details, duration, the recommend and repurchase flags, and images pass through unchanged.
     */
    private fun mapReviewModelToReviewPojo(reviewPojo: ReviewModel): ReviewPojo {

        return ReviewPojo(
            reviewId = reviewPojo._id,
            details = reviewPojo.details,
            duration_of_used = reviewPojo.duration_of_used,
            starEficiency = reviewPojo.star_eficiency?.toInt() ?: 0,
            starEffectiveness = reviewPojo.star_effectiveness?.toInt() ?: 0,
            starLongWear = reviewPojo.star_long_wear?.toInt() ?: 0,
            starPackaging = reviewPojo.star_packaging?.toInt() ?: 0,
            starPigmentation = reviewPojo.star_pigmentation?.toInt() ?: 0,
            starScent = reviewPojo.star_scent?.toInt() ?: 0,
            starTexture = reviewPojo.star_texture?.toInt() ?: 0,
            starDurability = reviewPojo.star_durability?.toInt() ?: 0,
            starValueForMoney = reviewPojo.star_value_for_money?.toInt() ?: 0,
            isRecommended = reviewPojo.is_recommended,
            isRepurchase = reviewPojo.is_repurchase,
            reviewImages = reviewPojo.images
        )
    }

    /**
     * Annotated for API 23 because LayerDrawable.setLayerInsetTop needs that level. onCreateDialog
     * calls this only from API 27 (O_MR1) on.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()

            // From API 30 the context's display is used; older versions fall back to the
            // deprecated defaultDisplay. If ctx.display is null, the metrics keep their zero
            // defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ctx.display?.getRealMetrics(metrics)
            } else {
                @Suppress("DEPRECATION")
                window.windowManager.defaultDisplay.getMetrics(metrics)
            }

            // The first layer is a GradientDrawable with no color set, so it paints nothing over
            // the dialog. The second layer is the white rectangle.
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            // -0x1 is the ARGB int with every bit set, which is opaque white.
            navigationBarDrawable.setColor(-0x1)
            val layers =
                arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // Insets the white layer from the top by the full display height. With heightPixels
            // 2000, white starts 2000 pixels down, so only the area past the display's height is
            // painted. If the metrics stayed zero, white would cover the whole window background.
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
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {

            // Each key is read only when present, so a missing key keeps the field's null default.
            // The "type" literal matches the private TYPE constant that show writes.
            if (it.containsKey("type"))
                type = it.getString("type")

            if (it.containsKey(REVIEW_POJO_LIST))
                this.reviewModelPojo = it.getParcelable(REVIEW_POJO_LIST)

            if (it.containsKey(NEWSFEED_POJO_LIST))
                this.newsFeedPojo = it.getParcelable(NEWSFEED_POJO_LIST)

            if (it.containsKey(REVIEW_PRODUCT))
                this.product = it.getParcelable(REVIEW_PRODUCT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Below API 27, the dialog keeps the theme's window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            setWhiteNavigationBar(dialog)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_edit_delete_review, container,
            false
        )
    }

    /**
     * initViews relies on requireView, so it can run only from here on, after onCreateView has
     * returned the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TYPE = "type"
        /**
         * Values for the type argument of show. initViews compares the stored string against them.
         */
        const val TYPE_REVIEW_POJO = "1"
        const val TYPE_NEWSFEED_POJO = "2"
        private const val EDIT_DELETE_REVIEW = "EDIT_DELETE_REVIEW"
        private const val REVIEW_POJO_LIST = "REVIEW_POJO_LIST"
        private const val NEWSFEED_POJO_LIST = "NEWSFEED_POJO_LIST"
        private const val REVIEW_PRODUCT = "REVIEW_PRODUCT"

        /**
         * For every overload, ctx must be an AppCompatActivity, or the cast throws
         * ClassCastException. Each sheet is added under the same EDIT_DELETE_REVIEW tag.
         */
        fun show(
            ctx: Context,
            reviewModelPojo: ReviewModel,
            type: String,
            product: Product?
        ) {
            val editReviewFragment = EditDeleteReviewBottomSheet()
            editReviewFragment.arguments = Bundle().apply {
                putParcelable(REVIEW_POJO_LIST, reviewModelPojo)
                putString(TYPE, type)
                putParcelable(REVIEW_PRODUCT, product)
            }
            editReviewFragment.show((ctx as AppCompatActivity).supportFragmentManager, EDIT_DELETE_REVIEW)
        }

        /**
         * Same as the overload above but without a product, so the edit intent's productReview
         * extra is null.
         */
        fun show(
            ctx: Context,
            reviewModelPojo: ReviewModel,
            type: String
        ) {
            val editReviewFragment = EditDeleteReviewBottomSheet()
            editReviewFragment.arguments = Bundle().apply {
                putParcelable(REVIEW_POJO_LIST, reviewModelPojo)
                putString(TYPE, type)
            }
            editReviewFragment.show((ctx as AppCompatActivity).supportFragmentManager, EDIT_DELETE_REVIEW)
        }

        /**
         * Stores a news feed item instead, leaving reviewModelPojo and product null. Only the
         * TYPE_NEWSFEED_POJO branches then have data to act on.
         */
        fun show(
            ctx: Context,
            newsFeedPojo: NewsFeedPojo,
            type: String
        ) {
            val editReviewFragment = EditDeleteReviewBottomSheet()
            editReviewFragment.arguments = Bundle().apply {
                putParcelable(NEWSFEED_POJO_LIST, newsFeedPojo)
                putString(TYPE, type)
            }
            editReviewFragment.show((ctx as AppCompatActivity).supportFragmentManager, EDIT_DELETE_REVIEW)
        }
    }
}
