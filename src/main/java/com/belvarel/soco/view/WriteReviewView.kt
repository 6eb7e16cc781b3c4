/*
 * A custom FrameLayout that inflates the write-review section into itself, gives its container a
 * drawable background, colours and bolds two phrases of its prompt text, and wires the tap target.
 * Every constructor runs init, which has to inflate the layout before the ViewHolder looks up the
 * child views. A tap goes through three gates in order: network connectivity, login, and
 * DialogAlertReview.checkIfDialogToShow. Only when all three let it through does the view record a
 * tracking event and open WriteReviewContainerActivity with a slide-up transition.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity

class WriteReviewView : FrameLayout {

    /**
     * Holds the child views found once after inflation, so later code never repeats the
     * findViewById lookups.
     */
    internal lateinit var viewHolder: ViewHolder
    /**
     * The constructor's context, which the click handler casts to AppCompatActivity, so the view
     * has to be created with an AppCompatActivity context.
     */
    private lateinit var ctx: Context

    /**
     * Used here only as a holder for view lookups on this layout; the lookups succeed only after
     * R.layout.write_review_section has been inflated into the view passed in.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val frameContainer: FrameLayout = view.findViewById(R.id.frame_container_review)
        val textWriteReview: TextView = view.findViewById(R.id.write_review_txt)
        val textReviewClick: TextView = view.findViewById(R.id.write_review_click)
    }

    constructor(context: Context) : super(context) {
        init(context)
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

    @SuppressLint("RestrictedApi")
    private fun init(context: Context) {
        ctx = context
        // Attaches the inflated layout to this view as its parent, so this has to run before the
        // ViewHolder is built on this.
        FrameLayout.inflate(context, R.layout.write_review_section, this)
        viewHolder = ViewHolder(this)
        // The restricted AppCompatDrawableManager call is why init carries the RestrictedApi
        // suppression.
        viewHolder.frameContainer.background =
            AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.ic_review_background)
        setClick()
        setFontForWriteReview()
    }

    private fun setClick() {
        viewHolder.textReviewClick.setOnClickListener {
            // With no network, the handler shows a toast and stops; when the user is not logged
            // in, prefHelper handles it with the "write_review" tag and the handler stops.
            if(!NetworkUtils.isNetworkConnected(ctx)){
                Utils.showToast(ctx,ctx.resources.getString(R.string.connection_error))
                return@setOnClickListener
            }
            if(!BaseApplication.prefHelper.isLoggedIn()){ //Check if Login
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx,true,"write_review")
                return@setOnClickListener
            }

            // Navigation goes ahead only when checkIfDialogToShow returns false.
            if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                BaseApplication.eventTracker(ctx.getString(R.string.add_review), ctx.getString(R.string.add_review))
                val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                ctx.startActivity(intent)
                (ctx as AppCompatActivity).overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
                )
            }

        }
    }

    private fun setFontForWriteReview() {
        val text = resources.getString(R.string.write_review_entry)
        val feedback = resources.getString(R.string.review_point)
        val friend = resources.getString(R.string.review_trusted)
        // The phrase ranges come from plain substring search: if feedback starts at index 10 and
        // is 6 characters long, its spans cover 10 to 16; a phrase that is missing gives a start
        // of -1.
        val start = text.indexOf(feedback)
        val end = feedback.length + start
        val startFriend = text.indexOf(friend)
        val endFriend = friend.length + startFriend
        val brandonBold = Utils.getFont(ctx, R.font.brandon_text_bold)
        val mSpannceSmartTag = SpannableStringBuilder(text)
        val color = ContextCompat.getColor(ctx, R.color.colorLipstick)
        // The feedback phrase gets the lipstick colour and the friend phrase gets black, each with
        // exclusive bounds.
        mSpannceSmartTag.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val black = ContextCompat.getColor(ctx, R.color.black)
        mSpannceSmartTag.setSpan(
            ForegroundColorSpan(black),
            startFriend,
            endFriend,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // When getFont returns null, only the colours are applied and the text keeps its default
        // typeface.
        if (brandonBold != null) {
            mSpannceSmartTag.setSpan(CustomTypefaceSpan("", brandonBold), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            mSpannceSmartTag.setSpan(
                CustomTypefaceSpan("", brandonBold),
                startFriend,
                endFriend,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        viewHolder.textWriteReview.text = mSpannceSmartTag
        viewHolder.textWriteReview.movementMethod = LinkMovementMethod.getInstance()
    }

}
