/*
 * Builds a banner view for users whose account is not yet verified. It inflates its layout into
 * itself, fills a description text with two differently styled parts, and wires a button that
 * opens VerificationActivity. Every constructor funnels into init, which must inflate before
 * creating the ViewHolder, and must create the ViewHolder before styling the text, because both
 * later steps read views the ViewHolder found. On a click, the button checks connectivity, reads
 * stored preferences for the phone number and two flags, and chooses which extras to send.
 */
package com.belvarel.soco.smsverification

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils

class UnverifiedUserView : FrameLayout {
    private lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    companion object {
        /**
         * Exposed to Java callers as a static field; its value is sent as the screenname extra in
         * both click branches.
         */
        @JvmField
        var TAG = "UnverifiedUserView"
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
            context,
            attr,
            defStyleAttr
    ) {
        init(context)
    }

    /**
     * Appends the two description strings into one builder, capturing the length before and after
     * each append so the colour and typeface spans are set over that piece; the second piece gets
     * a leading space and the bold font.
     */
    private fun unverifiedSpannableWithText() {

        val fontRegular = ResourcesCompat.getFont(ctx, R.font.lato_regular)
        // The !! makes a missing font throw here rather than later; the regular font gets the same
        // check when its span is built.
        val fontBold = ResourcesCompat.getFont(ctx, R.font.lato_bold)!!

        val spannableBuilder = SpannableStringBuilder()

        //1st part of description
        var start = spannableBuilder.length
        spannableBuilder.append(context.getString(R.string.unverified_long_description))
        var end = spannableBuilder.length

        var myColor = ContextCompat.getColor(ctx, R.color.black)
        spannableBuilder.setSpan(
                ForegroundColorSpan(myColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableBuilder.setSpan(
                CustomTypefaceSpan("", fontRegular!!),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        //2nd part of description
        start = spannableBuilder.length
        spannableBuilder.append(" " + context.getString(R.string.unverified_long_desc_2))
        end = spannableBuilder.length

        myColor = ContextCompat.getColor(ctx, R.color.black)
        spannableBuilder.setSpan(
                ForegroundColorSpan(myColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableBuilder.setSpan(
                CustomTypefaceSpan("", fontBold),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        viewHolder.unverifiedSpannableTextview.text = spannableBuilder
    }

    fun init(context: Context) {
        ctx = context

        // Inflating with this as root attaches the layout's views to this FrameLayout, which the
        // ViewHolder lookups below depend on.
        inflate(context, R.layout.unverified_user_view, this)

        viewHolder = ViewHolder(this)
        unverifiedSpannableWithText()

        viewHolder.buttonVerifyNow.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                val isSkip: Boolean = BaseApplication.prefHelper.readFromPreferencesBoolean("skipvarification", false)
                val isNewOtpUser: Boolean = BaseApplication.prefHelper.readFromPreferencesBoolean("is_new_otp_user", false)
                // If either stored flag is true, the shorter branch runs and omits country_code;
                // with skipvarification and is_new_otp_user both false, the intent carries the
                // number, the screen name and prefHelper.countryCode.
                if (isSkip || isNewOtpUser) {
                    val intent = Intent(context, VerificationActivity::class.java)
                    intent.putExtra("mobilenumber", BaseApplication.prefHelper.readFromPreferences("Phone", ""))
                    intent.putExtra("screenname", TAG)
                    ctx.startActivity(intent)
                } else {
                    val intent = Intent(ctx, VerificationActivity::class.java)
                    intent.putExtra("mobilenumber", BaseApplication.prefHelper.readFromPreferences("Phone", "")
                            ?: "")
                    intent.putExtra("screenname", TAG)
                    intent.putExtra("country_code", BaseApplication.prefHelper.countryCode)
                    ctx.startActivity(intent)

                }
            } else {
                // Without a connection no activity is started; only a toast is shown.
                Utils.showToast(context, context.resources.getString(R.string.connection_error))
            }

        }
    }

    /**
     * Holds the two views looked up once from the inflated layout, so later code reads these
     * fields instead of searching the view tree again.
     */
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        internal var unverifiedSpannableTextview: TextView
        internal var buttonVerifyNow: Button

        init {
            unverifiedSpannableTextview = containerView.findViewById(R.id.unverified_spannable_textview)
            buttonVerifyNow = containerView.findViewById(R.id.button_verify_now)
        }
    }
}
