/*
 * Shows one review in full in a bottom sheet: rating, reviewer name and expert badge, review text,
 * selected shade combination, review images and a translate toggle. show() puts the review into
 * the arguments under "review_data", onAttach reads it back, and onCreateDialog inflates the
 * layout, fills the views, sets the initial toggle state and wires the click handlers, in that
 * order. Translation state lives on the ReviewModel itself: transalted caches the translated text
 * and isTranslated decides which text setTranslation shows next. doTranslation calls the
 * translation service only while no cached translation exists; after that it reuses the cache.
 */
package com.belvarel.soco.ui.readmore

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.utils.CombinationAttributeUtil
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.TextViewBrandon

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Every view lookup here relies on the layout inflated in onCreateDialog; the same content view is
 * passed to setup and click wiring.
 */
class ExpertDetailCollectionReadMoreBottomSheet : BottomSheetDialogFragment() {
    private lateinit var ctx: Context

    /**
     * Kept as fields because setTranslation and the click handler update them after
     * initViewsAndSetupData has returned.
     */
    private var textTranslateTV: TextView? = null
    private var reviewDetailsTextTV: TextView? = null
    /**
     * Null when no arguments were supplied; every use goes through safe calls, so missing data
     * hides views instead of crashing.
     */
    private var reviewModel: ReviewModel? = null

    /**
     * Runs on each toggle tap. Example from a fresh sheet: onCreateDialog leaves isTranslated
     * true, the first tap finds no cache, fetches it and shows the translation (flag becomes
     * false); the next tap takes the second branch and shows the original (flag true); the one
     * after that takes the first branch and shows the translation again.
     */
    private fun doTranslation() {
        val translatedText = reviewModel?.transalted
        if (reviewModel?.isTranslated == true && !translatedText.isNullOrEmpty()) {
            setTranslation()
            return
        }

        // A cached translation with the flag false: forcing false makes setTranslation show the
        // original text.
        if (!translatedText.isNullOrEmpty()) {
            reviewModel?.isTranslated = false
            setTranslation()
            return
        }
        // Requests translation of the review details into Vietnamese, with the source language
        // left to auto-detection.
        val translateAPI = TranslateAPI(
            "auto", "vi", reviewModel?.details
        )
        translateAPI.setTranslateListener(object : TranslateAPI.TranslateListener {
            override fun onSuccess(translatedText: String) {
                reviewModel?.transalted = translatedText
                reviewModel?.isTranslated = true
                setTranslation()
            }

            // On failure nothing changes: the displayed text, the label and the flag stay as they
            // were.
            override fun onFailure(ErrorText: String) {
            }
        })
    }

    /**
     * Each block below hides its view when the matching review field is null, so a partial review
     * still lays out.
     */
    private fun initViewsAndSetupData(view: View) {
        val ratingBar = view.findViewById<MaterialRatingBar>(R.id.user_rating_bar)
        val ratingText = view.findViewById<TextViewBrandon>(R.id.user_rating_text)
        reviewDetailsTextTV = view.findViewById(R.id.review_details_tv)
        val reviewerName = view.findViewById<TextView>(R.id.reviewer_name_tv)
        val selectedCombinationCLL = view.findViewById<LinearLayout>(R.id.combination_ll)
        val selectedCombInfoText = view.findViewById<TextView>(R.id.combination_name)
        val shadeIV = view.findViewById<AppCompatImageView>(R.id.shade_iv)
        val trustedReviewIV = view.findViewById<AppCompatImageView>(R.id.trusted_review_iv)
        val txtTranslateTV = view.findViewById<TextView>(R.id.txtTranslate)
        val expertLevelFl = view.findViewById<FrameLayout>(R.id.frame_image_avtar)
        val userAvatar = view.findViewById<AppCompatImageView>(R.id.avatar)
        val beautyLevelTV = view.findViewById<TextView>(R.id.tv_member_type)
        val reviewImageListRecyListView =
            view.findViewById<RecyclerView>(R.id.reviewerImageList)
        // Saved to the field so setTranslation and setupClickListeners can reach the toggle label.
        textTranslateTV = txtTranslateTV
        val expertReviewer: Boolean? = reviewModel?.user?.is_expert_reviewer
        if (expertReviewer == true) {
            trustedReviewIV.setImageResource(R.drawable.ic_expert_reviewer)
            trustedReviewIV.visibility = View.VISIBLE
        } else {
            trustedReviewIV.visibility = View.GONE
        }
        // Wrapped in context?.let because the fragment may have no context; the background is then
        // set to null.
        expertLevelFl.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.bg_expert_level_circle
            )
        }
        context?.let {
            ImageUtils.showImageRoundWithProfileAvatar(
                it,
                userAvatar,
                reviewModel?.user?.image
            )
        }
        // Shows the rating both as stars and as text; for example a rating of 4 appears as "4.0".
        // Without a rating both views are hidden.
        reviewModel?.average_rating?.let {
            ratingBar.rating = it.toFloat()
            ratingText.text = "${it.toFloat()}"
        } ?: run {
            ratingBar.visibility = View.GONE
            ratingText.visibility = View.GONE
        }

        // An expert role gets the rounded expert background and the level text that
        // Utils.findByExpertLevel returns for that role.
        if (reviewModel?.user?.expert_role != null) {
            beautyLevelTV?.background = context?.let {
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.rounded_expert_8dp
                )
            }
            beautyLevelTV?.text =
                Utils.findByExpertLevel(reviewModel?.user?.expert_role)
        } else {
            beautyLevelTV.visibility = View.GONE
        }
        if (null != reviewModel?.user?.name) {
            val name = "Full Name: " + reviewModel?.user?.name

            reviewerName.text = reviewModel?.user?.name
        } else {
            reviewerName.visibility = View.GONE
        }

        if (null != reviewModel?.details) {
            var reviewText: String? = ""

            // ScrollingMovementMethod lets long review text scroll inside its TextView.
            reviewDetailsTextTV?.movementMethod = ScrollingMovementMethod()
            reviewText = reviewModel?.details
            val s = "reviewText: $reviewText"
            reviewDetailsTextTV?.text = reviewText
        } else {
            reviewDetailsTextTV?.visibility = View.GONE
        }

        //Set Skin Shade Name & Image
        val combinationModelItem = reviewModel?.product?.combination
        // The shade row is shown only when the combination utility returns non-empty text; shadeIV
        // is passed to it along with the attributes.
        if (combinationModelItem != null) {
            val combinationInfo: String? = context?.let {
                CombinationAttributeUtil.getCombinationDataSelectedAttribute(
                    it, combinationModelItem.attributes, shadeIV
                )
            }
            if (null != combinationInfo && combinationInfo.isNotEmpty()) {
                selectedCombInfoText.text = combinationInfo
                selectedCombinationCLL.visibility = View.VISIBLE
            } else {
                selectedCombinationCLL.visibility = View.GONE
            }
        } else {
            selectedCombinationCLL.visibility = View.GONE
        }
        // Treats null and empty image lists alike, hiding the horizontal list.
        val hasImages = reviewModel?.images?.isNotEmpty() == true
        if (hasImages) {
            reviewImageListRecyListView?.visibility = View.VISIBLE
            reviewImageListRecyListView?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            reviewImageListRecyListView?.isNestedScrollingEnabled = false

            reviewModel?.images?.let {
                // Nullable reviewer fields fall back to an empty avatar string, false for the
                // expert flag and an empty role.
                reviewImageListRecyListView.adapter = ReviewScanImageAdapter(
                    ctx,
                    it,
                    reviewModel?.user?.name,
                    reviewModel?.created_at,
                    reviewModel?.user?.image ?: "",
                    reviewModel?.user?.user_level,
                    ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                    isExpertReviewer = reviewModel?.user?.is_expert_reviewer ?: false,
                    expertRole = reviewModel?.user?.expert_role ?: ""
                )
            }
        } else {
            reviewImageListRecyListView?.visibility = View.GONE
        }
    }

    /**
     * Only when the country preference is VN and the review source does not contain "vn" does this
     * change the text. It shows the translation if isTranslated is true, otherwise the original,
     * sets the label to the opposite action and then inverts the flag. A null source or another
     * country hides the toggle; a source containing "vn" leaves the text and toggle untouched.
     */
    private fun setTranslation() {
        if (BaseApplication.getPrefHelper().isCountryVN) {
            val source = reviewModel?.source
            if (source != null) {
                if (!source.contains("vn")) {
                    if (reviewModel?.isTranslated == true) {
                        reviewDetailsTextTV?.text = reviewModel?.transalted
                        textTranslateTV?.text = context?.getString(R.string.convert_to_original)
                        reviewModel?.isTranslated = false
                    } else {
                        reviewDetailsTextTV?.text = reviewModel?.details
                        textTranslateTV?.text = context?.getString(R.string.translate_to_vietnam)
                        reviewModel?.isTranslated = true
                    }
                    textTranslateTV?.visibility = View.VISIBLE
                }
            } else {
                textTranslateTV?.visibility = View.GONE
            }
        } else {
            textTranslateTV?.visibility = View.GONE
        }
    }

    /**
     * Called only on API 27 and above from onCreateDialog, which satisfies the API 23 requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            // The first layer has no color set; only the white second layer paints.
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)
            val layers =
                arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // Insetting the white layer's top by the full display height leaves it only in the
            // area below the screen height, where the navigation bar sits.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }

    private fun setupClickListeners(view: View) {
        val closeIV = view.findViewById<AppCompatImageView>(R.id.close)
        closeIV.setOnClickListener { v: View? -> dismiss() }
        // textTranslateTV is set in initViewsAndSetupData, so this must run after it or the
        // listener is never attached.
        textTranslateTV?.setOnClickListener { view1: View? -> doTranslation() }
    }

    /**
     * ctx is set here, before onCreateDialog, because the image adapter built during view setup
     * needs it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        val bundleArgs = arguments
        if (bundleArgs != null) {
            reviewModel = bundleArgs.getParcelable("review_data")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog builds the dialog so the bottom sheet picks
        // up the theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(
            getContext(),
            R.layout.layout_bottom_sheet_read_more_review_by_expert,
            null
        )
        bottomSheetDialog.setContentView(contentView)

        // On older versions the window background is left as the theme provides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(bottomSheetDialog)
        }
        initViewsAndSetupData(contentView)
        // Forcing false makes the first setTranslation show the original details with the
        // "translate" label, whatever flag value the passed review carried.
        reviewModel?.isTranslated = false
        setTranslation()
        setupClickListeners(contentView)
        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The context must be an AppCompatActivity; any other context makes the cast throw before
         * the sheet is shown.
         */
        fun show(context: Context, reviewModel: ReviewModel?): ExpertDetailCollectionReadMoreBottomSheet {
            val fragment = ExpertDetailCollectionReadMoreBottomSheet()
            val bundleArgs = Bundle()
            bundleArgs.putParcelable("review_data", reviewModel)
            fragment.arguments = bundleArgs
            // The fragment is returned after show() has been requested, and the fragment manager
            // shows it asynchronously.
            fragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "READ_MORE_BOTTOM_SHEET"
            )
            return fragment
        }
    }
}
