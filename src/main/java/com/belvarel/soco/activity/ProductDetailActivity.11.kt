package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.BottomSheetShowPopUpAddWishListCollection
import com.belvarel.soco.adapter.PDPReviewCardAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.PostLoginAddProductEvent
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.eventbus.FinishPojo
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.view.CombinationSizeRootContent
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener,
    PromoHorizontalClickListener {
    private var sizeList: List<Size> = ArrayList()
    private lateinit var pdpReviewCardViewAdapter: PDPReviewCardAdapter<ReviewModel>
    var slugName: String = ""
        private set
    var progressBar: ProgressBar? = null
        private set
    private var nonSpecifyValue= ""
    private var shadeValue= ""
    private var sizeValue= ""
    private var variantValue= ""
    private var nonSpecifyCombination: Combinations? = null
    private var combinationSizeRootContent: CombinationSizeRootContent? = null

    var dialog: Dialog? = null

    var settingsDialog: Dialog? = null
        private set

    private var product: Product? = null

    companion object {
        /**
         * These live in the companion object, so they are shared by all instances and outlive this
         * activity.
         */
        private var isEventAfterLogin: Boolean = false
        private var postLoginAddProductEvent: PostLoginAddProductEvent?= null
    }

    private fun setupUserReviews() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val userData = BaseApplication.prefHelper.readFromPreferences(
                "USER_ME_DATA",
                ""
            )
            // When the stored user data or its milestone is missing, no section changes and
            // setUpReviewAdapter is never called.
            userData?.let {
                val userDataObj = Gson().fromJson(it, UserPojoNew::class.java)
                userDataObj?.apply {
                    milestone?.let { milestoneData ->
                        if (milestoneData.contains("completed_beauty_profile")) {
                            findViewById<TextViewBrandon>(R.id.user_review_label_tv).text = getString(
                                R.string.most_relevant_review
                            )
                            findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.user_review_login_beauty_profile_case_tv_lay).visibility =
                                View.GONE
                            // This records the completed profile in preferences so it can be
                            // checked later without parsing the user data.
                            BaseApplication.prefHelper.saveToPreference(
                                "beauty_profile",
                                true
                            )
                            findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).setOnClickListener {
                                openBeautyProfileActivity(
                                    update = true
                                )
                            }
                            fetchUserBeautyProfile()
                            // The review list is loaded with isBeautyProfileCompleted = true only
                            // in this branch. Both other branches pass false.
                            product?.id?.let {
                                setUpReviewAdapter(
                                    it.toInt(),
                                    isBeautyProfileCompleted = true
                                )
                            }
                        } else {
                            findViewById<TextView>(R.id.user_review_login_case_tv).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility =
                                View.VISIBLE
                            product?.id?.let {
                                setUpReviewAdapter(
                                    it.toInt(),
                                    isBeautyProfileCompleted = false
                                )
                            }
                        }

                    }
                }
            }
        } else {
            findViewById<RecyclerView>(R.id.product_details_beauty_profiles_rv).visibility =
                View.GONE
            findViewById<TextView>(R.id.user_review_login_case_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility =
                View.GONE
            product?.id?.let {
                setUpReviewAdapter(
                    it.toInt(),
                    isBeautyProfileCompleted = false
                )
            }
        }
    }

    private fun showBottomSheetOfWishListCollection() {
        // E-gift products never open the wishlist sheet. A null classification does not match, so
        // the sheet is shown.
        if (!product?.classification.equals(resources?.getString(R.string.egift), false)) {
            BottomSheetShowPopUpAddWishListCollection.show(
                this, product
            )
        }
    }

    /**
     * # Show Success toast, shows the message with the quoted collection title
     * and hides it again after two seconds
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(toastText: String, title: String?) {
        findViewById<View>(R.id.include_error_display).visibility =
            View.VISIBLE
        findViewById<View>(R.id.include_error_display).findViewById<AppCompatImageView>(R.id.errorImage)
            .let {
                it.setImageResource(R.drawable.ic_toast_icon)
            }
        // The title is shown in bold and quotes with its first character capitalized, after the
        // given text.
        findViewById<View>(R.id.include_error_display).findViewById<TextViewBrandon>(R.id.errorTextMessage).text =
            HtmlCompat.fromHtml(
                "$toastText <b>“${Utils.getFirstCharacterInCap(title)}”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // The message hides after 2000 ms. A second call within that time does not extend the
        // first one's timer.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.include_error_display).visibility =
                View.GONE

        }, 2000)
    }

    private fun trustedReviewSpannableText() {
        val clickspan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                findViewById<LockableNestedScrollView>(R.id.scroll_view).scrollTo(
                    0,
                    findViewById<TextViewBrandon>(R.id.user_review_label_tv).top
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // This removes the default link underline and keeps the same pink as the
                // ForegroundColorSpan, so the clickable part looks like the rest of the highlight.
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ProductDetailActivity, R.color.gamificationPink)
            }
        }

        val testValue = resources.getString(R.string.trusted_reviews_untuk)
        val testValue3 = resources.getString(R.string.learn_more_text)
        val testValue4 = resources.getString(R.string.trusted_review_text)
        // Offsets come from searching the localized text, so every translation must contain
        // learn_more_text verbatim.
        val startOffset = testValue.indexOf(testValue3)
        val endOffset = startOffset + testValue3.length

        val startOffset2 = testValue.indexOf(testValue4)
        // The extra 1 takes in the one character after the trusted review phrase. That phrase must
        // not end the string, and both phrases must occur in trusted_reviews_untuk, or setSpan
        // throws for an offset of -1 or one past the end.
        val endOffset2 = startOffset2 + testValue4.length + 1

        val fontFF = Utils.getFont(this, R.font.lato_italic_xml)
        val spanStartColor = SpannableStringBuilder(testValue)
        spanStartColor.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.gamificationPink)),
            startOffset,
            endOffset,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Italic and bold are applied only when the font loads. The pink color and the click span
        // below apply either way.
        fontFF?.let {
            spanStartColor.setSpan(
                CustomTypefaceSpan("", fontFF),
                startOffset2,
                endOffset2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanStartColor.setSpan(
                StyleSpan(Typeface.BOLD),
                startOffset2,
                endOffset2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanStartColor.setSpan(
                StyleSpan(Typeface.BOLD),
                startOffset,
                endOffset,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        spanStartColor.setSpan(
            clickspan,
            startOffset,
            endOffset,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<View>(R.id.include_trusted_review).findViewById<TextView>(R.id.text_trusted).text = spanStartColor
        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
        findViewById<View>(R.id.include_trusted_review).findViewById<TextView>(R.id.text_trusted).movementMethod = LinkMovementMethod.getInstance()
        findViewById<View>(R.id.include_trusted_review).findViewById<TextView>(R.id.text_trusted).movementMethod = LinkMovementMethod.getInstance()
    }


    private fun updatePreOrderLabel(isPreOrder: Boolean?, note: String?) {
        if (isPreOrder == true && note != null) {
            findViewById<LinearLayout>(R.id.pre_order_label).visibility = View.VISIBLE
            val preOrderDate = getString(R.string.pre_order_date_text1)
            val date = Utils.getIndoDateFromTimeStamp(note, false)
            findViewById<TextViewBrandon>(R.id.pre_order_label_text).text =
                "$preOrderDate $date"
            findViewById<AppCompatTextView>(R.id.pre_order_iv).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.pre_order_iv).text =
                getString(R.string.pre_order_caps)

            val combinations = product?.combinations
            // The divider is shown only when there are combinations and no non specify combination
            if (combinations.isNullOrEmpty() || nonSpecifyCombination != null) {
                findViewById<View>(R.id.line_0).visibility = View.GONE
            } else {
                findViewById<View>(R.id.line_0).visibility = View.VISIBLE
            }

        } else {
            findViewById<LinearLayout>(R.id.pre_order_label).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.pre_order_iv).visibility = View.GONE
        }
    }

    /**
     * # Pre-Order Date:
     * Updates the pre-order flag of the size matching the combination's size
     * from its shade or variant, then refreshes the size list
     * @param c combination we got from combination
     * @param type of set
     * **/
    @SuppressLint("NotifyDataSetChanged")
    private fun updatePreOrderLabelOnSecondVariant(c: Combinations, type: String) {
        if (c.attributes?.size != null) {
            // A combination is matched to a size by id. A missing size id compares as "", so it
            // can only match a size with an empty id.
            sizeList.firstOrNull {
                it.id == (c.attributes?.size?.id ?: "")
            }?.apply {
                // Any type other than "shadeType" or "variantType" leaves the flag unchanged but
                // still refreshes the list.
                if(type == "shadeType"){
                    this.isPreOrder = c.attributes?.shade?.isPreOrder == true
                } else if(type == "variantType"){
                    this.isPreOrder = c.attributes?.variant?.isPreOrder == true
                }
                // Nothing is refreshed when no size matches.
                combinationSizeRootContent?.adapter?.notifyDataSetChanged()
            }
        }
    }
    private fun updateWishListValue(value: Boolean) {
        // This sets the same wishlist flag on every combination. Null or empty combinations leave
        // it unchanged.
        if (product?.combinations?.isNotEmpty() == true) {
            product?.combinations?.forEach {
                it.set_wishlist(value)
            }
        }
    }

    // this method for check notify buttton for out of stock item
    private fun visibleNotifyInStock(isVisible: Boolean) {
        if (isVisible) {
            findViewById<LinearLayout>(R.id.notifyLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.notifyLayout).visibility = View.GONE
        }
    }

    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        if (SocoActionTimeline.REPORT == messageEvent.statustr) {
            if (messageEvent.data is ReviewModel) {
                // The report snackbar is shown only while this screen is resumed, so events
                // reaching a screen in the background are dropped.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val reviewModel = messageEvent.data as ReviewModel
                    reviewModel.newsfeed_id?.let {
                        // A non-null message means the review was already reported, so the
                        // snackbar says so instead of confirming a new report.
                        if (reviewModel.message != null) {
                            SnackBarUtils.onSuccess(
                                findViewById<RelativeLayout>(R.id.root),
                                resources.getString(R.string.label_reported_already)
                            )
                        } else {
                            SnackBarUtils.onSuccess(
                                findViewById<RelativeLayout>(R.id.root),
                                resources.getString(R.string.label_success_report_Lang)
                            )
                        }
                    }
                }
            }
        } else {
            if (MessageEvent.HELPFULL == (messageEvent.status)) {
                // This cast assumes every HELPFULL event carries a NewNewsFeedLikePojo. Any other
                // payload throws ClassCastException.
                val newNewsFeedLikePojo = messageEvent.data as NewNewsFeedLikePojo
                // When the like has no username, it is filled with the current user's before it
                // reaches the adapter.
                if (newNewsFeedLikePojo.user?.usernameNew == null) {
                    newNewsFeedLikePojo.user = UserPojo()
                    newNewsFeedLikePojo.user?.usernameNew = BaseApplication.prefHelper.username
                }
                // pdpReviewCardViewAdapter is lateinit, so a HELPFULL event that arrives before
                // setUpReviewAdapter runs throws.
                pdpReviewCardViewAdapter.setItem(newNewsFeedLikePojo)


            } else if (messageEvent.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
                if (messageEvent.data != null) {
                    val dataModel = messageEvent.data as DetailCollectionData
                    showSuccessPopupFeatured(
                        resources.getString(R.string.product_added_to_collection_msg_2),
                        dataModel.title
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addProductInBag(eventPostLoginAddProductEvent: PostLoginAddProductEvent) {
        // The event is only stored here. Storing it marks that a product add is waiting to happen
        // after login.
        postLoginAddProductEvent = eventPostLoginAddProductEvent
        isEventAfterLogin = true
    }

    /**
     * Every FinishPojo closes this screen, null included. Its content is never read.
     */
    @Subscribe
    fun finishThisClass(finishPojo: FinishPojo?) {
        finish()
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Joins the selected shade, size, variant and non-specify names in that order, with " - "
     * between non-blank parts. Blank parts are skipped, so the separator never leads. For example,
     * shade "Red", size "30ml" and a blank variant give "Red - 30ml". When all four are blank the
     * result is empty.
     */
    fun getCombinationName(): String{
        val productName = StringBuilder("")

        // if shade name selected then add to product name
        if (shadeValue.isNotBlank())
            productName.append(shadeValue)

        // if  size name selected then add to product name
        if (sizeValue.isNotBlank()){
            if (productName.toString().isNotBlank()) {
                productName.append(" - ")
                productName.append(sizeValue)
            }else{
                productName.append(sizeValue)
            }
        }

        // if  variant name selected then add to product name
        if (variantValue.isNotBlank()) {
            if (productName.toString().isNotBlank()) {
                productName.append(" - ")
                productName.append(variantValue)
            }else{
                productName.append(variantValue)
            }
        }

        // if non specify name selected then add to product name
        if (nonSpecifyValue.isNotBlank()) {
            if (productName.toString().isNotBlank()) {
                productName.append(" - ")
                productName.append(nonSpecifyValue)
            }else{
                productName.append(nonSpecifyValue)
            }
        }

        return productName.toString()
    }
}
