/*
 * Renders a single-row banner above a review list, whose content depends on the tab the adapter
 * was built for. For the all-reviews tab, handlePopUp picks one instruction in priority order (log
 * in, complete the beauty profile, or periodically edit it) and builds styled text with a tappable
 * pink phrase. The expert and trusted tabs show a one-time info box that its OK button dismisses
 * and records in preferences. The with-photo tab hides every part. All helpers reach the row
 * through the shared view field, so bind must run before any of them.
 */
package com.belvarel.soco.ui.filter.review

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fragment is kept so link taps can set its isReFetch flag and supply a context for the login
 * flow. selectedTab fixes the banner kind for the adapter's lifetime.
 */
class FilterPopupAdapter(
    val fragmentContext: FilterPagerFragment,
    val selectedTab: Int
) :
    RecyclerView.Adapter<FilterPopupAdapter.ViewHolder>() {

    /**
     * Holds the row last bound; every helper below reads it, and touching it before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View
    /**
     * Day-only pattern, so the date saved on dismissal and today's date compare as whole calendar
     * days in the default time zone.
     */
    private val simpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    /**
     * With getItemCount fixed at 1, only one holder is ever bound, so the shared view field always
     * points at that row.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        fun bind() {
            // Must come first, because the branches below reach the row only through the field.
            view = mView
            // A selectedTab matching none of the four SelectedTab values leaves the row exactly as
            // inflated.
            when (selectedTab) {
                SelectedTab.ALL_REVIEW_TAB.get() -> {
                    handlePopUp()
                }
                SelectedTab.EXPERT_REVIEW_TAB.get() -> {
                    showExpertReviewInfo(view)
                }
                SelectedTab.TRUSTED_REVIEW_TAB.get() -> {
                    showTrustedReviewInfo(view)
                }
                SelectedTab.WITH_PHOTO_REVIEW_TAB.get() -> {
                    hideAllPopup()
                }
            }
        }
    }

    /**
     * Hides every element in the row, so nothing from the layout's default visibility shows
     * through.
     */
    private fun hideAllPopup() {
        view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.GONE
        view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.GONE
        view.findViewById<View>(R.id.dashed_view).visibility = View.GONE
        view.findViewById<TextView>(R.id.instruction_tv).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile).visibility =
            View.GONE
    }

    /**
     * The profile counts as complete when either the cached user JSON lists the
     * completed_beauty_profile milestone or the separate stored flag is set.
     */
    private fun isBeautyProfileCompleted(): Boolean {
        val userData =
            BaseApplication.prefHelper.readFromPreferences(
                "USER_ME_DATA",
                ""
            )
        // An empty or unparsable cache yields no user or no milestone, so the safe-call chain
        // gives false and the stored flag alone decides.
        val usernew: UserPojoNew? = if (userData != null) {
            Gson().fromJson(userData, UserPojoNew::class.java)
        } else null
        return if ((usernew?.milestone?.contains("completed_beauty_profile") == true) || BaseApplication.prefHelper.isBeautyProfileCompleted()) {
            true
        } else false
    }

    /**
     * Returns true when no dismissal date is saved or when at least 30 whole days have passed
     * since it; a parse error logs the exception and returns false, which suppresses the edit
     * prompt.
     */
    private fun isShowAfterThreeMonths(): Boolean {
        val MILLIS_PER_DAY = 1000 * 60 * 60 * 24
        try {
            val editProfilePopDate = BaseApplication.prefHelper.getEditProfilePopUpSavedDate()
            val str = simpleDateFormat.format(Date())
            if (editProfilePopDate != null) {
                // Today is formatted and then parsed back so it also lands on midnight, matching
                // the saved date's precision.
                val d1 = simpleDateFormat.parse(str)
                val d2 = simpleDateFormat.parse(editProfilePopDate)
                if (d1 != null && d2 != null) {
                    // Long division drops partial days. For example, a date saved 29 days ago
                    // gives 29 and returns false, while 30 days gives 30 and falls through to
                    // true.
                    val difference = (d1.time - d2.time) / MILLIS_PER_DAY
                    val days = difference.toInt()
                    if (days < 30) return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_filter_popup, parent, false)
        return ViewHolder(v)
    }

    /**
     * The banner is always one row, whatever the data.
     */
    override fun getItemCount(): Int = 1

    /**
     * Only the first matching case runs: a logged-out user sees the login prompt, then an
     * incomplete profile gets the completion prompt, and only then can the edit prompt appear. The
     * edit prompt needs the all-sort constant to equal the most_relevant string and the 30-day gap
     * to have passed. Anything else hides the row.
     */
    fun handlePopUp() {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            setLoginInstruction()
            showInstructionPopUp()
        } else if (BaseApplication.prefHelper.isLoggedIn() && !isBeautyProfileCompleted()) {
            setCompleteBeautyProfileInstruction()
            showInstructionPopUp()
        } else if (FilterPills.TYPE_ALL_SORT == view.context.getString(R.string.most_relevant) && isShowAfterThreeMonths()) {
            setEditBeautyProfileInstruction()
            showInstructionPopUp()
        } else {
            hideAllPopup()
        }
    }

    /**
     * Unlike the other two prompts, this one shows a close button, and closing it starts the
     * 30-day quiet period by saving today's date.
     */
    private fun setEditBeautyProfileInstruction() {
        view.findViewById<TextView>(R.id.instruction_tv)
            .setBackgroundResource(R.drawable.ic_shape_2)

        val ss = object : ClickableSpan() {
            // Marks the fragment for refetch before leaving, then opens the profile screen on its
            // beauty section with extras naming this review page as the source.
            override fun onClick(widget: View) {
                setReFetchToTrue()
                val intent = Intent(view.context, SocoUserProfileActivity::class.java)
                intent.putExtra(
                    "BeautyFragment",
                    "BeautyFragment"
                )
                intent.putExtra("isRedirectFromFiterReview", true)
                intent.putExtra("redirect_from", "see_more_reviews")
                view.context.startActivity(intent)
                // Simulates tapping close so the prompt hides and the dismissal date is saved,
                // just as if the user had closed it by hand.
                view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile)
                    .performClick()
            }

            // Keeps the link colour from the colour span but removes the default underline.
            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        //hit close button to dismiss edit beauty info
        view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile).visibility =
            View.VISIBLE
        // The listener is set on every bind, so it replaces any earlier one instead of adding to
        // it.
        view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile)
            .setOnClickListener {
                view.findViewById<TextView>(R.id.instruction_tv).visibility = View.GONE
                view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile).visibility =
                    View.GONE
                //save date when edit beauty info pop up is dismissed
                val str = simpleDateFormat.format(Date())
                BaseApplication.prefHelper.saveToPreference(
                    "editProfilePopDate",
                    str
                )
            }

        val reviewText = view.context.getString(R.string.review_yang)
        val beautyInfoText = view.context.getString(R.string.beauty_profile_kamu_berubah)
        val editProfileText = view.context.getString(R.string.edit_beauty_profile)

        // Final text is the plain lead, a line break, the bold phrase, a space, and then the bold,
        // pink, clickable edit link. Each span covers its own builder from 0 to its length, so it
        // keeps those offsets after appending.
        val unStyledText: SpannableStringBuilder = SpannableStringBuilder(reviewText)
        val boldText: SpannableStringBuilder = SpannableStringBuilder(beautyInfoText)
        boldText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            beautyInfoText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val boldText2: SpannableStringBuilder = SpannableStringBuilder(editProfileText)
        boldText2.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            editProfileText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // EXCLUSIVE_EXCLUSIVE means characters appended after this link later do not join the
        // clickable range.
        boldText2.setSpan(ss, 0, editProfileText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        boldText2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(view.context, R.color.dark_pink2)
            ), 0, editProfileText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.findViewById<TextView>(R.id.instruction_tv).text =
            unStyledText.append("\n").append(boldText).append(" ")
                .append(boldText2)
        // Without a link movement method the TextView does not pass taps to the ClickableSpan.
        view.findViewById<TextView>(R.id.instruction_tv).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Shows only the instruction text and hides the info-box parts. The close button is set
     * separately by each set*Instruction method.
     */
    private fun showInstructionPopUp() {
        view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.GONE
        view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.GONE
        view.findViewById<View>(R.id.dashed_view).visibility = View.GONE
        view.findViewById<TextView>(R.id.instruction_tv).visibility = View.VISIBLE
    }

    /**
     * The close button is hidden here, so this prompt cannot be dismissed. It goes away only once
     * the profile checks in isBeautyProfileCompleted pass.
     */
    private fun setCompleteBeautyProfileInstruction() {
        view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile).visibility = View.GONE
        view.findViewById<TextView>(R.id.instruction_tv)
            .setBackgroundResource(R.drawable.ic_shape_3)

        val ss = object : ClickableSpan() {
            // Sets the refetch flag and opens the profile screen on the beauty section. Unlike the
            // edit prompt, it passes a screen_name extra and does not trigger a close.
            override fun onClick(p0: View) {
                setReFetchToTrue()
                val intent = Intent(view.context, SocoUserProfileActivity::class.java)
                intent.putExtra(
                    "BeautyFragment",
                    "BeautyFragment"
                )
                intent.putExtra("screen_name", "ShopPDP")
                intent.putExtra("redirect_from", "see_more_reviews")
                view.context.startActivity(intent)
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val reviewText = view.context.getString(R.string.dapatkan_review_yang)
        val beautyInfoText = view.context.getString(R.string.complete_beauty_part)

        val unStyledText: SpannableStringBuilder = SpannableStringBuilder(reviewText)
        val boldText: SpannableStringBuilder = SpannableStringBuilder(beautyInfoText)
        boldText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            beautyInfoText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Bold, click and colour all span the whole phrase, so the entire highlighted phrase is
        // the tap target.
        boldText.setSpan(ss, 0, beautyInfoText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        boldText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(view.context, R.color.dark_pink2)
            ), 0, beautyInfoText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Plain lead, a space, then the clickable phrase on the same line, with no line break as
        // in the edit prompt.
        view.findViewById<TextView>(R.id.instruction_tv).text =
            unStyledText.append(" ").append(boldText)
        view.findViewById<TextView>(R.id.instruction_tv).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Builds the logged-out prompt, using the same layout as the completion prompt, with no close
     * button.
     */
    private fun setLoginInstruction() {
        view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile).visibility = View.GONE
        view.findViewById<TextView>(R.id.instruction_tv)
            .setBackgroundResource(R.drawable.ic_shape_3)

        val ss = object : ClickableSpan() {
            // Hands off to the shared not-logged-in flow, using the fragment's context and the
            // seeMoreReviewPage source tag.
            override fun onClick(p0: View) {
                setReFetchToTrue()
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    fragmentContext.requireContext(),
                    true, "seeMoreReviewPage"
                )
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val reviewText = view.context.getString(R.string.login_register_untuk)
        val beautyInfoText = view.context.getString(R.string.login_serkang)

        val unStyledText: SpannableStringBuilder = SpannableStringBuilder(reviewText)
        val boldText: SpannableStringBuilder = SpannableStringBuilder(beautyInfoText)
        boldText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            beautyInfoText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        boldText.setSpan(ss, 0, beautyInfoText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        boldText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(view.context, R.color.dark_pink2)
            ), 0, beautyInfoText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.findViewById<TextView>(R.id.instruction_tv).text =
            unStyledText.append(" ").append(boldText)
        view.findViewById<TextView>(R.id.instruction_tv).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Called on every link tap before navigating away, so the fragment knows to reload when the
     * user returns.
     */
    private fun setReFetchToTrue() {
        fragmentContext.isReFetch = true
    }

    /**
     * If the stored flag says the expert info was already shown, its parts are hidden. Otherwise
     * they are shown and the text is built. The instruction parts are hidden in both cases.
     */
    private fun showExpertReviewInfo(view: View) {
        view.findViewById<TextView>(R.id.instruction_tv).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile).visibility = View.GONE
        if (BaseApplication.prefHelper.isExpertReviewInfoShown()) {
            view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.GONE
            view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.GONE
            view.findViewById<View>(R.id.dashed_view).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.VISIBLE
            view.findViewById<View>(R.id.dashed_view).visibility = View.VISIBLE
            setExpertReviewInfoText(view)
        }

        // The OK listener is set even when the box is hidden. Tapping it saves the
        // expertReviewInform flag and hides the box for this bind.
        view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).setOnClickListener {
            BaseApplication.prefHelper.saveToPreference("expertReviewInform", true)
            view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.GONE
            view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.GONE
            view.findViewById<View>(R.id.dashed_view).visibility = View.GONE
        }
    }

    /**
     * Heading is an icon span, the bold expert label, a space, and then the info paragraph, which
     * is partly bolded only for the VN country setting.
     */
    private fun setExpertReviewInfoText(view: View) {
        val expertReviewText = view.context.getString(R.string.expert_review)
        val infoText = view.context.getString(R.string.trusted_review_info)
        val spannableInfo: SpannableStringBuilder = SpannableStringBuilder(infoText)
        val image = VerticalImageSpan(view.context, R.drawable.ic_verified_pink)
        // The two leading spaces are placeholders. The first is covered by the icon span and the
        // second separates the icon from the label.
        val unStyledText: SpannableStringBuilder = SpannableStringBuilder("  $expertReviewText")
        unStyledText.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Bold runs from index 1 to length plus 2, covering the second space and the whole label.
        // For example, a 13-character label gives a 15-character string, bolded from 1 to 15.
        unStyledText.setSpan(
            StyleSpan(Typeface.BOLD),
            1,
            expertReviewText.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (BaseApplication.prefHelper.isCountryVN()) {
            val boldLabelTxt = view.context.getString(R.string.specialist_label)
            // Bolds only the first place the specialist label occurs in the info string.
            val start = spannableInfo.indexOf(boldLabelTxt)
            val end = start + boldLabelTxt.length
            spannableInfo.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Appending the paragraph after the heading keeps each span at the offsets set above.
        view.findViewById<TextView>(R.id.trusted_review_info_tv).text =
            unStyledText.append(" ").append(spannableInfo)
    }

    /**
     * Same show-once logic as the expert tab, but it reads and writes the trusted-review flag and
     * fills in shopper-review text.
     */
    private fun showTrustedReviewInfo(view: View) {
        view.findViewById<TextView>(R.id.instruction_tv).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.close_edit_beauty_profile).visibility = View.GONE
        if (BaseApplication.prefHelper.isTrustedReviewInfoShown()) {
            view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.GONE
            view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.GONE
            view.findViewById<View>(R.id.dashed_view).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.VISIBLE
            view.findViewById<View>(R.id.dashed_view).visibility = View.VISIBLE
            setTrustedReviewInfoText(view)
        }

        // Saves the trustedReviewInform flag so later checks can skip the box, then hides its
        // three parts.
        view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).setOnClickListener {
            BaseApplication.prefHelper.saveToPreference("trustedReviewInform", true)
            view.findViewById<TextView>(R.id.trusted_review_info_tv).visibility = View.GONE
            view.findViewById<TextView>(R.id.ok_saya_mengerti_tv).visibility = View.GONE
            view.findViewById<View>(R.id.dashed_view).visibility = View.GONE
        }
    }

    /**
     * Built like the expert heading, but with the shopper icon and label, and a different label
     * bolded for VN.
     */
    private fun setTrustedReviewInfoText(view: View) {
        val shopperReviewText = view.context.getString(R.string.shopper_review)
        val infoText = view.context.getString(R.string.shoppe_review_review_info)
        val spannableInfo: SpannableStringBuilder = SpannableStringBuilder(infoText)
        val image = VerticalImageSpan(view.context, R.drawable.ic_shopper_pink)
        // Index 0 takes the icon span and index 1 is the visible gap, so the bold range below
        // again ends at length plus 2.
        val unStyledText: SpannableStringBuilder = SpannableStringBuilder("  $shopperReviewText")
        unStyledText.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        unStyledText.setSpan(
            StyleSpan(Typeface.BOLD),
            1,
            shopperReviewText.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (BaseApplication.prefHelper.isCountryVN()) {
            val boldLabelTxt = view.context.getString(R.string.sociolla_label)
            // Bolds only the first place the label occurs in the info paragraph.
            val start = spannableInfo.indexOf(boldLabelTxt)
            val end = start + boldLabelTxt.length
            spannableInfo.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Heading, a space, and then the paragraph become the info box text.
        view.findViewById<TextView>(R.id.trusted_review_info_tv).text =
            unStyledText.append(" ").append(spannableInfo)
    }
}
