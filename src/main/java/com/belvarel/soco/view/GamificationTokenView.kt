/*
 * Shows a gamification banner with either a login prompt or the user's stored token count, and
 * routes taps on the redeem area. Every constructor goes through init, which keeps the context and
 * inflates the layout. setData picks the labels from the login state at call time; the click
 * handler checks login again at tap time, so it opens the login flow or the campaign page in the
 * in-app browser.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.CompaignData

class GamificationTokenView : FrameLayout {
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }


    /**
     * Must run before any other method, since getTokenCount and setData read ctx and look up the
     * inflated child views.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.gamification_token_view, this)

    }

    /**
     * Reads "oct_token" with a default of 0 and styles only the digits. For example, if the prefix
     * with its space is 10 characters and there are 12 tokens, both spans cover indices 10 to 12,
     * so " tokens" stays unstyled.
     */
    internal fun getTokenCount() {
        var tokens =
            BaseApplication.prefHelper.readIntFromPreferences("oct_token", 0)

        val ts = ctx.resources.getString(R.string.you_have_got) + " "

        val text = ts + tokens + " tokens"
        val tf = Typeface.create("sans-serif", Typeface.BOLD)
        val ss = SpannableString(text)
        val tokenColor = ContextCompat.getColor(ctx, R.color.gamificationPink)
        ss.setSpan(
            ForegroundColorSpan(tokenColor),
            ts.length,
            ts.length + tokens.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The exclusive-inclusive flag lets this typeface span grow over text inserted right after
        // the digits; the color span does not.
        ss.setSpan(
            CustomTypefaceSpan("", tf),
            ts.length,
            ts.length +  tokens.toString().length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        (findViewById(R.id.tokenDisplay) as TextView).text = ss
    }


    /**
     * The labels reflect login state only when this is called; call it again after login changes
     * to refresh them.
     */
    internal fun setData(compaignData: CompaignData?) {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            (findViewById(R.id.tokenDisplay) as TextView).text =
                ctx.resources.getString(R.string.login_to_join_fun)
            (findViewById(R.id.redeemTokens) as TextView).text =
                ctx.resources.getString(R.string.login_now)
        } else {
            getTokenCount()
            (findViewById(R.id.redeemTokens) as TextView).text =
                ctx.resources.getString(R.string.redeem_rewards_now)
        }

        (findViewById(R.id.redeem_layout) as LinearLayout).setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
            } else {
                // A logged-in tap requires compaignData, its url and its name to be non-null,
                // because the !! operators throw otherwise.
                val url: String = compaignData!!.url!!
                val title: String = compaignData.name!!
                InAppBrowserActivity.start(ctx, url, title)
            }
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }
}
