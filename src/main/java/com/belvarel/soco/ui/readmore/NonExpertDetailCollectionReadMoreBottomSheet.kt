/*
 * Shows one user review in a bottom sheet: its rating, reviewer name, scrollable text, selected
 * product combination and a horizontal strip of images, each hidden when its data is missing. The
 * review is passed to show, stored as a Parcelable argument and read back in onAttach.
 * onCreateDialog then inflates the layout, fills the views and wires the close and translate
 * controls. When the country preference is Vietnam, a toggle switches the text between the
 * original and a Vietnamese translation. doTranslation fetches that translation once through
 * TranslateAPI and stores it on the review, and setTranslation swaps the text on each call.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.utils.CombinationAttributeUtil
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.TextViewBrandon

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * A bottom-sheet fragment whose state lives in the review model; the translate toggle writes
 * isTranslated and transalted back onto that same object.
 */
@Suppress("NAME_SHADOWING")
class NonExpertDetailCollectionReadMoreBottomSheet : BottomSheetDialogFragment() {

    /**
     * Both text views are fields because the translate click handler rewrites them after
     * initViewsAndSetupData has returned.
     */
    private var textTranslateTV: TextView? = null
    private var reviewDetailsTextTV: TextView? = null

    private var reviewModel: ReviewModel? = null
    private lateinit var ctx: Context

    companion object {
        /**
         * The context must be an AppCompatActivity, or the cast below throws. The "review_data"
         * key must match the one onAttach reads.
         */
        fun show(context: Context, reviewModel: ReviewModel?): NonExpertDetailCollectionReadMoreBottomSheet {
            val fragment = NonExpertDetailCollectionReadMoreBottomSheet()
            val arguments = Bundle()
            arguments.putParcelable("review_data", reviewModel)
            fragment.arguments = arguments
            fragment.show((context as AppCompatActivity).supportFragmentManager, "READ_MORE_BOTTOM_SHEET")
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateDialog, so reviewModel and ctx are set before the views are
        // filled. ctx is lateinit and is read by the image adapter.
        ctx = context
        arguments?.let {
            reviewModel = it.getParcelable("review_data")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.layout_bottom_sheet_read_more_review_by_non_expert, null)
        dialog.setContentView(view)

        // setWhiteNavigationBar needs API 23 for setLayerInsetTop; it is called only from API 27
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }

        initViewsAndSetupData(view)

        // Clearing the flag first makes setTranslation show the original text and the "translate"
        // label when the sheet opens. It then leaves the flag true, so the first tap shows the
        // translation.
        reviewModel?.isTranslated = false
        setTranslation()

        // Setup click listeners
        setupClickListeners(view)

        return dialog
    }

    /**
     * Each section either fills its views or sets them to GONE when its value is null, so the
     * layout never shows empty placeholders.
     */
    private fun initViewsAndSetupData(view: View) {
        // Initialize views
        val ratingBar: MaterialRatingBar = view.findViewById(R.id.user_rating_bar)
        val ratingText: TextViewBrandon = view.findViewById(R.id.user_rating_text)
        val reviewDetailsTV: TextViewBrandon = view.findViewById(R.id.review_details_tv)
        val reviewerNameTv: TextViewBrandon = view.findViewById(R.id.reviewer_name_tv)
        val selectedCombination: LinearLayout = view.findViewById(R.id.combination_ll)
        val combinationTitleTV = view.findViewById<TextView>(R.id.combination_name)
        val shadeIv = view.findViewById<AppCompatImageView>(R.id.shade_iv)
        val reviewerImageList: RecyclerView? = view.findViewById(R.id.reviewerImageList)
        reviewDetailsTextTV = view.findViewById(R.id.review_details_tv)
        textTranslateTV = view.findViewById(R.id.txtTranslate)

        // Setup data
        reviewModel?.average_rating?.let {
            // For example, an average of 4 shows four stars and the label "4.0".
            ratingBar.rating = it.toFloat()
            ratingText.text = it.toFloat().toString()
        } ?: run {
            ratingBar.visibility = View.GONE
            ratingText.visibility = View.GONE
        }

        reviewModel?.user?.name?.let { reviewerName ->
            val fullName = "Full Name: $reviewerName"
            reviewerNameTv.text = reviewerName
        } ?: run {
            reviewerNameTv.visibility = View.GONE
        }

        reviewModel?.details?.let { reviewText ->
            reviewDetailsTV.movementMethod = ScrollingMovementMethod()
            val detailsText = "reviewText: $reviewText"
            reviewDetailsTV.text = reviewText
        } ?: run {
            reviewDetailsTV.visibility = View.GONE
        }

        // The combination row is shown only if there is a combination, a context and a non-empty
        // attribute label. Every other case falls through to GONE.
        reviewModel?.product?.combination?.let { combinationData ->
            val selectedAttribute = context?.let {
                CombinationAttributeUtil.getCombinationDataSelectedAttribute(
                    it,
                    combinationData.attributes,
                    shadeIv
                )
            }

            selectedAttribute?.let { attribute ->
                if (attribute.isNotEmpty()) {
                    combinationTitleTV.text = attribute
                    selectedCombination.visibility = View.VISIBLE
                } else {
                    selectedCombination.visibility = View.GONE
                }
            } ?: run {
                selectedCombination.visibility = View.GONE
            }
        } ?: run {
            selectedCombination.visibility = View.GONE
        }



        // The adapter is built only for a non-empty image list. A missing avatar becomes an empty
        // string and a missing expert flag becomes false.
        if (reviewModel?.images.isNullOrEmpty().not()) {
            reviewerImageList?.visibility = View.VISIBLE
            reviewerImageList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            reviewerImageList?.isNestedScrollingEnabled = false
            reviewModel?.images?.let { images ->
                reviewerImageList?.adapter =
                    ReviewScanImageAdapter(
                        ctx,
                        images,
                        reviewModel?.user?.name,
                        reviewModel?.created_at,
                        reviewModel?.user?.image ?: "",
                        reviewModel?.user?.user_level,
                        ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                        isExpertReviewer = reviewModel?.user?.is_expert_reviewer ?: false,
                        expertRole = reviewModel?.user?.expert_role ?: "")
            }
        } else {
            reviewerImageList?.visibility = View.GONE
        }
    }

    /**
     * The review's isTranslated flag means "the next setTranslation call shows the translated
     * text". This method only chooses whether the translation must be fetched first.
     */
    private fun doTranslation() {
        // A translation is cached and the next view is the translated one, so it is shown without
        // a network call.
        if (reviewModel?.isTranslated == true && !reviewModel?.transalted.isNullOrEmpty()) {
            setTranslation()
            return
        }
        // No cached translation: the text is translated from an auto-detected language to
        // Vietnamese, and the result is cached and shown on success.
        if (reviewModel?.transalted.isNullOrEmpty()) {
            TranslateAPI("auto", "vi", reviewModel?.details).setTranslateListener(object :
                TranslateAPI.TranslateListener {
                override fun onSuccess(translatedText: String) {
                    reviewModel?.transalted = translatedText
                    reviewModel?.isTranslated = true
                    setTranslation()
                }

                override fun onFailure(ErrorText: String) {

                }
            })
        } else {
            // A translation is cached and the translated text is on screen, so clearing the flag
            // makes setTranslation switch back to the original.
            this.reviewModel?.isTranslated = false
            setTranslation()
        }
    }

    /**
     * Every call flips isTranslated, so repeated calls alternate the text. The flip happens only
     * for Vietnam-country users and a non-null source without "vn", a case-sensitive check. When
     * the source contains "vn", neither the text nor the flag changes.
     */
    private fun setTranslation() {
        if (BaseApplication.prefHelper.isCountryVN()) {
            reviewModel?.source?.let { source ->
                // The translate toggle is offered only for reviews whose source is not "vn"
                if (!source.contains("vn", false)) {
                    // When true, the translated text is shown and the label offers a return to the
                    // original. When false, the original is shown and the label offers the
                    // translation.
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
            } ?: run {
                // A review with no source never offers translation.
                textTranslateTV?.visibility = View.GONE
            }
        } else {
            textTranslateTV?.visibility = View.GONE
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            // The display height read here sets how far down the white layer begins.
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()

            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)

            // The first layer is an empty drawable. The second is a white rectangle whose top
            // inset equals the display height, so only the area below that height is painted
            // white.
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(dimDrawable, navigationBarDrawable))

            layerDrawable.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(layerDrawable)
        }
    }

    private fun setupClickListeners(view: View) {
        // Only the translate view gets a toggle listener; the close icon just dismisses the sheet.
        view.findViewById<AppCompatImageView>(R.id.close).setOnClickListener { dismiss() }
        textTranslateTV?.setOnClickListener { doTranslation() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
