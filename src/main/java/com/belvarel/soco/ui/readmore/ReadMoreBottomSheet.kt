/*
 * Shows one product review in full inside a bottom sheet: name, rating, badge, text, reviewed
 * shade and, for Vietnam users, a translate toggle. show() packs the review into the fragment's
 * arguments, onAttach unpacks them into fields, and onCreateDialog builds the views from those
 * fields. setTranslation and doTranslation share isTranslated, translatedReviewText and the two
 * cached TextViews so that each tap swaps between the original and the translated text.
 * Translations come from TranslateAPI when none was passed in, and the result is cached for later
 * taps.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.utils.CombinationAttributeUtil
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.TextViewBrandon
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ReadMoreBottomSheet : BottomSheetDialogFragment() {
    private var reviewerFullName: String? = null
    private var reviewCombination: Combinations? = null
    private var reviewText: String? = null
    private var sourceValue: String? = null
    /**
     * Means "the next setTranslation call shows the translated text"; setTranslation flips it
     * after each swap.
     */
    private var isTranslated: Boolean ? = false
    private var translatedReviewText: String? = null
    /**
     * Kept as fields because setTranslation updates them later from click handlers and the
     * TranslateAPI callback.
     */
    private var textTranslateTV: TextView? = null
    private var reviewDetailsTextTV: TextView? = null
    private var isTrustedReview: Boolean = false
    private var isExpertReview : Boolean = false
    private var rating: Float? = null

    companion object {

        /**
         * The context must be an AppCompatActivity, because the sheet is shown on its
         * supportFragmentManager; a null isTrustedReview or isTranslated leaves that key out of
         * the bundle.
         */
        fun show(
                context: Context, userFullName: String?,
                combination: Combinations?,
                reviewText: String?,
        isTrustedReview: Boolean? = false, rating: Float?, isTranslated : Boolean?,sourceValue : String?,translatedReviewText:String?,isExpertReview: Boolean? = false): ReadMoreBottomSheet {
            val artDetails = ReadMoreBottomSheet()
            val bundle = Bundle()
            bundle.putString("full_name", userFullName)
            bundle.putString("review_text", reviewText)
            bundle.putString("sourceValue", sourceValue)
            bundle.putString("translatedReviewText", translatedReviewText)
            bundle.putParcelable("combination", combination)
            bundle.putBoolean("isExpertReview", isExpertReview==true)

            // The rating is stored only when non-null; onAttach checks for the key, so a missing
            // rating hides the rating views.
            rating?.let {
               bundle.putFloat("rating", rating)
            }
            isTrustedReview?.let {
                bundle.putBoolean("is_trusted",it)
            }

            isExpertReview?.let {
                bundle.putBoolean("isExpertReview",it)
            }
            isTranslated?.let {
                bundle.putBoolean("isTranslated",it)
            }
            artDetails.arguments = bundle
            artDetails.show((context as AppCompatActivity).supportFragmentManager, "READ_MORE_BOTTOM_SHEET")
            return artDetails
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()

            // ...custom drawable containing opacity and bottom navigation color

            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)

            val layers =
                arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            val windowBackground = LayerDrawable(layers)
            // Pushes the white layer down by the reported display height, so it only paints the
            // strip below that height, where the navigation bar sits.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the Material superclass builds a BottomSheetDialog.
        val bottomSheetdialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val dialogView: View = View.inflate(context, R.layout.layout_bottom_sheet_read_more, null)
        bottomSheetdialog.setContentView(dialogView)
        // The O_MR1 check also covers the M requirement declared on setWhiteNavigationBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(bottomSheetdialog)
        }
        // Order matters: initViewsAndSetupData assigns textTranslateTV and reviewDetailsTextTV,
        // which setTranslation and setupClickListeners then use.
        initViewsAndSetupData(dialogView)
        setTranslation()
        setupClickListeners(dialogView)
        return bottomSheetdialog
    }

    /**
     * Example with isTranslated false and sourceValue "en": opening shows the original and sets
     * the flag true. The first tap has no cached text, so it calls the API, and on success shows
     * the Vietnamese text and sets the flag false. Later taps land in the second branch (shows the
     * original) or the first (shows the translation) and reuse the cached text.
     */
    private fun doTranslation() {
        if (isTranslated == true && !translatedReviewText.isNullOrEmpty()) {
            setTranslation()
        } else if (!translatedReviewText.isNullOrEmpty()) {
            isTranslated = false
            setTranslation()
        } else {
            // "auto" lets the service detect the source language; the target is always Vietnamese.
            val source =  "auto"// Source Text Language Name
            val target = "vi" // Target Text Language Name
            val text = reviewText

            TranslateAPI( // Pass Source Language , Target Language , Text
                source ,
                target ,
                text).setTranslateListener(object : TranslateAPI.TranslateListener {
                override fun onSuccess(translatedText: String) {
                    // Translated Text
                    translatedReviewText = translatedText
                    isTranslated = true
                    setTranslation()
                }

                // A failure changes neither the text, the label nor isTranslated.
                override fun onFailure(ErrorText: String) {
                }
            })
        }
    }

    private fun setupClickListeners(contentView: View) {
        contentView.findViewById<ImageView>(R.id.close_sheet_iv).setOnClickListener{ dismiss() }
        // The safe call relies on initViewsAndSetupData having found txtTranslate.
        textTranslateTV?.setOnClickListener {doTranslation()}
    }

    private fun initViewsAndSetupData(contentView: View) {
        val userRatingBar = contentView.findViewById<MaterialRatingBar>(R.id.user_rating_bar)
        val userRatingText = contentView.findViewById<TextView>(R.id.user_rating_text)
        val reviewerNameTV = contentView.findViewById<TextViewBrandon>(R.id.reviewer_name_tv)
        val combinationLL = contentView.findViewById<LinearLayout>(R.id.combination_ll)
        val combinationDataNameTV = contentView.findViewById<TextView>(R.id.combination_name)
        val shadeImageView = contentView.findViewById<AppCompatImageView>(R.id.shade_iv)
        val trustedReviewIV = contentView.findViewById<AppCompatImageView>(R.id.trusted_review_iv)
        textTranslateTV = contentView.findViewById<TextView>(R.id.txtTranslate)
        val reviewDetailsTV = contentView.findViewById<TextViewBrandon>(R.id.review_details_tv)
        reviewDetailsTextTV = reviewDetailsTV

        // Add review image
        if(isExpertReview){
            trustedReviewIV.setImageResource(R.drawable.ic_expert_reviewer)
            trustedReviewIV.visibility= View.VISIBLE
        }else if (isTrustedReview) {
            trustedReviewIV.setImageResource(R.drawable.ic_shopper_reviewer)
            trustedReviewIV.visibility= View.VISIBLE
        }else {
            trustedReviewIV.visibility = View.GONE
        }

        // Add rating value
        rating?.let {
            // For example, 4.5f fills four and a half stars and shows the text "4.5".
            userRatingBar.rating = it
            userRatingText.text = it.toString()
        }?: kotlin.run {
            userRatingBar.visibility = View.GONE
            userRatingText.visibility = View.GONE
        }

        // Add reviewer full name
        reviewerFullName?.let {
            reviewerNameTV.text = Utils.getFirstCharacterInCap(it)
        } ?: kotlin.run {
            reviewerNameTV.visibility = View.GONE
        }

        // Add review text
        reviewText?.let {
            // ScrollingMovementMethod lets long review text scroll inside its TextView.
            reviewDetailsTV.movementMethod = ScrollingMovementMethod()
            reviewDetailsTV.text = it
        }?: run {
            reviewDetailsTV.visibility = View.GONE
        }

        // Add reviewed combination
        reviewCombination?.let {
            // The name kept is the one returned for it.attribute on the next line; both calls are
            // handed shadeImageView.
            var combinationDataNameRef = CombinationAttributeUtil.getCombinationDataSelectedAttribute(context!!, it.attributes, shadeImageView)
            combinationDataNameRef = CombinationAttributeUtil.getCombinationDataSelectedAttribute(context!!, it.attribute, shadeImageView)
            // A null or empty name hides the whole combination row, the same as a null
            // combination.
            if (combinationDataNameRef != null && combinationDataNameRef?.isNotEmpty() == true) {
                combinationDataNameTV.text = combinationDataNameRef
            } else {
                combinationLL.visibility = View.GONE
            }
        }?: run {
            combinationLL.visibility = View.GONE
        }
    }

    /**
     * Only runs when the user's country is Vietnam and sourceValue is non-null and lacks "vn".
     * Each call shows one version of the text, sets the label to offer the other version, and
     * flips isTranslated. A null sourceValue or a non-Vietnam user hides the label. A sourceValue
     * containing "vn" leaves the label as it is.
     */
    private fun setTranslation() {
        if (BaseApplication.getPrefHelper().isCountryVN) {
            val nation = sourceValue
            nation?.let {
                // The check is case-sensitive, so "VN" does not match.
                if (!it.contains("vn")) {
                    if (isTranslated ==true) {
                        reviewDetailsTextTV?.text = translatedReviewText
                        textTranslateTV?.text = context?.getString(R.string.convert_to_original)
                        isTranslated = false
                    } else {
                        reviewDetailsTextTV?.text = reviewText
                        textTranslateTV?.text = context?.getString(R.string.translate_to_vietnam)
                        isTranslated = true
                    }
                    textTranslateTV?.visibility = View.VISIBLE
                }
            } ?: run {
                textTranslateTV?.visibility = View.GONE
            }
        } else {
            textTranslateTV?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set in onCreate, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Records this screen under the name "ReadMoreReview".
        BaseApplication.screenTracker("ReadMoreReview")
    }

    //receive data from arguments
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and onCreateDialog, so every field below is set before the
        // views read it.
        if (arguments != null) {
            reviewCombination = arguments?.getParcelable("combination")
            reviewerFullName = arguments?.getString("full_name")
            reviewText = arguments?.getString("review_text")
            sourceValue = arguments?.getString("sourceValue")
            // getFloat returns 0f for a missing key, so containsKey tells "no rating" (null) apart
            // from a real zero.
            rating = if (arguments?.containsKey("rating") == true) arguments?.getFloat("rating") else null
            isTrustedReview = arguments?.getBoolean("is_trusted")?:false
            isExpertReview = arguments?.getBoolean("isExpertReview")?:false
            // Bundle.getBoolean gives false for an absent key, so the flag is non-null whenever
            // arguments exist.
            isTranslated = arguments?.getBoolean("isTranslated")
            translatedReviewText = arguments?.getString("translatedReviewText")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
