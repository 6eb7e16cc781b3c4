/*
 * A banner view that shows a prompt for a logged-out user or an incomplete profile, with a button
 * that opens the matching screen. Every constructor calls init, which keeps the context and
 * inflates the banner layout into this FrameLayout. The banner's look and click action are filled
 * in by setType, which callers use once the view exists. Type values other than the two constants
 * leave the layout's texts unchanged and give a button that does nothing, yet the banner is still
 * made visible.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity

class RecommendationStateBanner : FrameLayout {

    private lateinit var ctx: Context

    /**
     * Wraps the banner itself in a RecyclerView holder. Property initializers run before any
     * constructor body, so this exists before init inflates the layout.
     */
    internal var viewHolder: ViewHolder = ViewHolder(this)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(ctx, R.layout.recommendation_state_banner, this)
    }

    /**
     * Fills both text views from string resources for the given type, then replaces the button's
     * click listener. Calling it again with another type swaps both the texts and the action.
     */
    internal fun setType(type: Int) {
        when (type) {
            LOGGED_OUT -> {
                findViewById<TextViewBrandon>(R.id.text)
                        .text = ctx.getString(R.string.logging_text)
                findViewById<TextViewBrandon>(R.id.buttonText)
                        .text = ctx.getString(R.string.logging_btn_text)
            }
            PROFILE_NOT_COMPLETED -> {
                findViewById<TextViewBrandon>(R.id.text)
                        .text = ctx.getString(R.string.profile_not_completed_text)
                findViewById<TextViewBrandon>(R.id.buttonText)
                        .text = ctx.getString(R.string.profile_not_completed_btn_text)
            }
        }
        // The listener captures type, so each tap acts on the value from the most recent setType
        // call rather than on the texts shown.
        findViewById<LinearLayout>(R.id.button).setOnClickListener {
            when (type) {
                LOGGED_OUT -> {
                    ctx.startActivity(Intent(ctx, LoginRegistrationContainerActivity::class.java))
                }
                PROFILE_NOT_COMPLETED -> {
                    val intent = Intent(ctx, SocoUserProfileActivity::class.java)
                    intent.putExtra("editProfile", true)
                    ctx.startActivity(intent)
                }
            }
        }
        // Set for any type value, including unrecognised ones.
        visibility = View.VISIBLE
    }

    companion object {
        const val LOGGED_OUT = 1
        const val PROFILE_NOT_COMPLETED = 2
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
