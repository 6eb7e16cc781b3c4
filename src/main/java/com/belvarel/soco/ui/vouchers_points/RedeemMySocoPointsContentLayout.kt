/*
 * A FrameLayout that shows a points-redemption panel in one of two modes. Redeem mode shows the
 * balance, an error line and a select button; cancel mode shows the applied points and the
 * discount. setSocoPoints reads the cached user JSON from preferences, draws the balance and picks
 * at most one blocking reason, in a fixed priority, before wiring the button. A button tap opens
 * RedeemPointBottomSheet with the stored totalAmount and passes any positive chosen value to
 * onRedeemClick. cancelRedeemViewSpannable switches to cancel mode, and setRedeemButtonEnable lets
 * the host toggle the button later.
 */
package com.belvarel.soco.ui.vouchers_points

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.smsverification.UnverifiedUserView
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity

import java.util.Calendar
import java.util.concurrent.TimeUnit

class RedeemMySocoPointsContentLayout : FrameLayout {
    /**
     * Set in init from every constructor, so it is ready before any public method runs.
     */
    private lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    /**
     * Starts true and only accountAgeMaximum30Days sets it to false; nothing here sets it back, so
     * from then on taps on toShowSnackBarView never reach onDisableClick for this view.
     */
    private var isDisableClickable: Boolean = true

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Built in init with the layout itself after inflation, so each findViewById resolves a child
     * of redeem_my_soco_points_content_layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val errorMessageTextView: TextView = view.findViewById(R.id.errorMessageTextView)
        val selectNominalTextView: TextView = view.findViewById(R.id.selectNominalTextView)
        val toShowSnackBarView: TextView = view.findViewById(R.id.toShowSnackBarView)
        val availableSocoPoints: TextView = view.findViewById(R.id.availableSocoPoints)
        val bgOvalPinkView: View = view.findViewById(R.id.bgOvalPinkView)
        val spannableAddedRedeemPoint: TextView = view.findViewById(R.id.spannableAddedRedeemPoint)
        val cancelRedeemLinearLayout: LinearLayout = view.findViewById(R.id.cancelRedeemLinearLayout)
    }

    /**
     * Read when the select button is tapped, not when it is wired; the bottom sheet opens only
     * while this is non-null.
     */
    private var totalAmount: Int? = null

    fun setTotalAmount(totalAmount: Int?) {
        this.totalAmount = totalAmount
    }

    private fun init(context: Context) {
        ctx = context
        // Inflating with this as root attaches the layout's children here; it must come before
        // ViewHolder is built or the lookups find nothing.
        inflate(context, R.layout.redeem_my_soco_points_content_layout, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * Entry point for redeem mode. Each call stores totalAmount, resets visibility, recomputes the
     * blocking reason from the cached user and replaces both click listeners with ones bound to
     * the new callbacks.
     */
    fun setSocoPoints(
        totalAmount: Int?,
        pointLimit: Int?,
        onRedeemClick: ((Int) -> Unit)? = null,
        onDisableClick: (() -> Unit)? = null
    ) {
        this.totalAmount = totalAmount

        // Resets any earlier cancel mode and leaves the error views visible by default; only the
        // final else branch hides them again.
        visibleRedeemView()
        val userPojoNew: UserPojoNew?
        val earnedPointsFp: Int

        // When no cached user is stored, the whole block is skipped: the balance text is not set,
        // no listeners are attached and the error views stay visible.
        val user = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (user?.isNotEmpty() == true) {
            userPojoNew = Gson().fromJson(user, UserPojoNew::class.java)

            // A missing points object counts as 0, which later lands in the under-100 branch.
            earnedPointsFp = userPojoNew?.points?.count ?: 0

            // The age is counted in whole days. For example, an account created 10 days and 5
            // hours ago gives 10. If the timestamp does not parse, the date falls back to time 0,
            // which makes the age very large and passes the age check.
            val userDate = Utils.getDateObjectFromTimeStamp(userPojoNew!!.created_at)
            val currentDate = Calendar.getInstance().timeInMillis
            val differenceInTime = currentDate - (userDate?.time ?: 0)
            val differenceInDays = TimeUnit.MILLISECONDS.toDays(differenceInTime)

            setSocoPointsOfUser(earnedPointsFp)
            // The first matching case wins, so only one message shows. With pointLimit 0 and an
            // unverified phone, only the daily-limit text appears. A null pointLimit skips that
            // check.
            when {
                pointLimit != null && pointLimit == 0 -> reachedMaximumDailySocoPoint()
                BaseApplication.prefHelper.readFromPreferencesBoolean("is_verified_phone", false) == false -> hasNotVerifiedUser(
                    userPojoNew.phoneNo ?: ""
                )
                // The check is inclusive: an age of exactly 30 days is still blocked, and 31
                // passes.
                differenceInDays <= 30 -> accountAgeMaximum30Days()
                // A balance of 99 is blocked and 100 enables the button.
                earnedPointsFp < 100 -> minimumPointsRedeemed()
                else -> {
                    // This is the only branch that hides the error line and the snackbar view and
                    // enables the select button.
                    viewHolder.errorMessageTextView.visibility = View.GONE
                    viewHolder.toShowSnackBarView.visibility = View.GONE
                    viewHolder.selectNominalTextView.isEnabled = true
                }
            }
            clickSelectNominalButton(onRedeemClick, onDisableClick)
        }
    }

    private fun visibleRedeemView() {
        viewHolder.errorMessageTextView.visibility = View.VISIBLE
        viewHolder.toShowSnackBarView.visibility = View.VISIBLE
        viewHolder.selectNominalTextView.visibility = View.VISIBLE
        viewHolder.availableSocoPoints.visibility = View.VISIBLE
        viewHolder.bgOvalPinkView.visibility = View.VISIBLE
        viewHolder.cancelRedeemLinearLayout.visibility = View.GONE
    }

    private fun visibleCancelRedeemView() {
        viewHolder.errorMessageTextView.visibility = View.GONE
        viewHolder.toShowSnackBarView.visibility = View.GONE
        viewHolder.selectNominalTextView.visibility = View.GONE
        viewHolder.availableSocoPoints.visibility = View.GONE
        viewHolder.bgOvalPinkView.visibility = View.GONE
        viewHolder.cancelRedeemLinearLayout.visibility = View.VISIBLE
    }

    private fun clickSelectNominalButton(
        onRedeemClick: ((Int) -> Unit)?,
        onDisableClick: (() -> Unit)?
    ) {
        // The network state, the verified flag and totalAmount are all checked at tap time. A tap
        // offline shows a toast; a tap while unverified or with no total shows the verify-mobile
        // snackbar.
        viewHolder.selectNominalTextView.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (BaseApplication.prefHelper.readFromPreferencesBoolean("is_verified_phone", false) && totalAmount != null) {
                    RedeemPointBottomSheet.show(ctx, totalAmount!!.toLong()).setClickButtonListener {
                        // A chosen value of zero or below is dropped without calling
                        // onRedeemClick.
                        if (it > 0) {
                            onRedeemClick?.invoke(it)
                        }
                    }
                } else {
                    SnackBarUtils.onFailed(this, ctx.getString(R.string.varify_mobile))
                }
            } else {
                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
            }
        }
        viewHolder.toShowSnackBarView.setOnClickListener {
            if (isDisableClickable)
                onDisableClick?.invoke()
        }
    }

    /**
     * This helper and the other blocking helpers use the same steps: set the message, show the
     * error line and the snackbar view, and disable the select button.
     */
    private fun minimumPointsRedeemed() {
        viewHolder.errorMessageTextView.text =
            ctx.resources?.getString(R.string.minimum_points_redeemed)
        viewHolder.errorMessageTextView.visibility = View.VISIBLE
        viewHolder.toShowSnackBarView.visibility = View.VISIBLE
        viewHolder.selectNominalTextView.isEnabled = false
    }

    private fun setSocoPointsOfUser(earnedPointsFp: Int) {
        val item1 = ctx.getString(R.string.kamu_memiliki)
        // The layout is label, space, number, then three spaces. With a label of 12 characters and
        // 250 points, the number spans 13 to 16 and the icon covers index 17. The bold and colour
        // spans below use that same 13-to-16 range.
        val string = "$item1 $earnedPointsFp   "
        val typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
        val verticalImage = VerticalImageSpan(ctx, R.drawable.ic_sp_small)
        val mSpannableString = SpannableString(string)
        // The points icon replaces the second space after the number
        mSpannableString.setSpan(
            verticalImage,
            item1.length + earnedPointsFp.toString().length + 2,
            item1.length + earnedPointsFp.toString().length + 3,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The bold typeface is skipped if the font cannot be loaded, but the colour span still
        // applies.
        typeface?.let {
            mSpannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                item1.length + 1,
                item1.length + 1 + earnedPointsFp.toString().length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val foregroundColorSpanColor = ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.blackShopBy))
        mSpannableString.setSpan(
            foregroundColorSpanColor,
            item1.length + 1,
            item1.length + 1 + earnedPointsFp.toString().length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        viewHolder.availableSocoPoints.text = mSpannableString
        viewHolder.availableSocoPoints.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun reachedMaximumDailySocoPoint() {
        viewHolder.errorMessageTextView.text =
            ctx.resources?.getString(R.string.reach_daily_limit)
        viewHolder.errorMessageTextView.visibility = View.VISIBLE
        viewHolder.toShowSnackBarView.visibility = View.VISIBLE
        viewHolder.selectNominalTextView.isEnabled = false
    }

    /**
     * Builds "label verify-link" in which only the second part is bold, lipstick-coloured and
     * clickable. The tap opens VerificationActivity with the phone number, the screen tag, the
     * stored country code and MyBagActivity's simple name as "from".
     */
    private fun hasNotVerifiedUser(phoneNumber: String) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    if (phoneNumber.isNotEmpty()) {
                        val intent = Intent(ctx, VerificationActivity::class.java)
                        intent.putExtra("mobilenumber", phoneNumber)
                        intent.putExtra("screenname", UnverifiedUserView.TAG)
                        intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                        intent.putExtra("from", MyBagActivity::class.java.simpleName)
                        ctx.startActivity(intent)
                    } else {
                        val intent = Intent(ctx, VerificationActivity::class.java)
                        intent.putExtra("mobilenumber", "")
                        intent.putExtra("screenname", UnverifiedUserView.TAG)
                        intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                        intent.putExtra("from", MyBagActivity::class.java.simpleName)
                        ctx.startActivity(intent)
                    }
                } else {
                    ctx.let { Utils.showToast(it, it.getString(R.string.connection_error)) }
                }
            }

            // Drops the default link underline and colour so the link keeps the lipstick colour
            // set above.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(ctx, R.color.colorLipstick)
            }
        }
        // The other blocking helpers never reset this colour, so black text stays on the error
        // line for later messages.
        viewHolder.errorMessageTextView.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
        val item1 = ctx.resources.getString(R.string.has_not_verified)
        val item2 = ctx.resources.getString(R.string.verify_now_1)

        val string = "$item1 $item2"
        val mSpannableString = SpannableString(string)
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorLipstick))
        mSpannableString.setSpan(
            foregroundColorSpan,
            item1.length + 1,
            item1.length + 1 + item2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            item1.length + 1,
            item1.length + 1 + item2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSpannableString.setSpan(
            clickableSpan,
            item1.length + 1,
            item1.length + 1 + item2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewHolder.errorMessageTextView.text = mSpannableString
        // A ClickableSpan gets taps only when the TextView has a link movement method.
        viewHolder.errorMessageTextView.movementMethod = LinkMovementMethod.getInstance()

        viewHolder.errorMessageTextView.visibility = View.VISIBLE
        viewHolder.toShowSnackBarView.visibility = View.VISIBLE
        viewHolder.selectNominalTextView.isEnabled = false
    }

    /**
     * Public, and unlike the other blocking helpers it also turns off onDisableClick forwarding
     * for good.
     */
    fun accountAgeMaximum30Days() {
        isDisableClickable = false
        viewHolder.errorMessageTextView.text =
            ctx.resources?.getString(R.string.account_age_not_enough)
        viewHolder.errorMessageTextView.visibility = View.VISIBLE
        viewHolder.toShowSnackBarView.visibility = View.VISIBLE
        viewHolder.selectNominalTextView.isEnabled = false
    }

    /**
     * Switches to cancel mode and builds "label points   label price". The points icon sits on the
     * second space after the points value, as in setSocoPointsOfUser.
     */
    fun cancelRedeemViewSpannable(
        pointApplied: String,
        totalAmountDiscount: String,
        onCancelRedeemClick: (() -> Unit)? = null
    ) {
        visibleCancelRedeemView()

        val item1 = ctx.getString(R.string.exchnage_point)
        val item3 = ctx.getString(R.string.exchnage_point_1)
        val amountApplied = Utils.showPrice(totalAmountDiscount)
        val string =
            "$item1 $pointApplied   $item3 $amountApplied"
        // indexOf finds the first occurrence, so if the formatted price text also shows up earlier
        // in the string, the bold and pink spans land on that earlier text.
        val indexTotalDiscount = string.indexOf(amountApplied)
        val indexEndTotalDiscount = indexTotalDiscount + amountApplied.length
        val typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
        val verticalImage = VerticalImageSpan(ctx, R.drawable.ic_sp_small)
        val mSpannableString = SpannableString(string)
        mSpannableString.setSpan(
            verticalImage,
            item1.length + pointApplied.length + 2,
            item1.length + pointApplied.length + 3,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        typeface?.let {
            mSpannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                item1.length + 1,
                item1.length + 1 + pointApplied.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            mSpannableString.setSpan(
                CustomTypefaceSpan("", typeface),
                indexTotalDiscount,
                indexEndTotalDiscount,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val foregroundColorSpanColor = ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.blackShopBy))
        mSpannableString.setSpan(
            foregroundColorSpanColor,
            item1.length + 1,
            item1.length + 1 + pointApplied.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val foregroundColorSpanPink = ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorLipstick))
        mSpannableString.setSpan(
            foregroundColorSpanPink,
            indexTotalDiscount,
            indexEndTotalDiscount,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        viewHolder.spannableAddedRedeemPoint.text = mSpannableString
        viewHolder.spannableAddedRedeemPoint.movementMethod = LinkMovementMethod.getInstance()

        // Only forwards the tap; visibleRedeemView is private and called only from setSocoPoints,
        // so returning to redeem mode requires the host to call setSocoPoints again.
        viewHolder.cancelRedeemLinearLayout.setOnClickListener { onCancelRedeemClick?.invoke() }
    }

    /**
     * Lets the host override the state set by setSocoPoints: enabling hides the snackbar view, and
     * disabling shows it. The error line's text and visibility are left unchanged.
     */
    fun setRedeemButtonEnable(isEnable: Boolean) {
        if (isEnable) viewHolder.toShowSnackBarView.visibility = View.GONE
        else viewHolder.toShowSnackBarView.visibility = View.VISIBLE
        viewHolder.selectNominalTextView.isEnabled = isEnable
    }
}
