/*
 * Provides a floating set of news feed actions whose tap handlers put each action behind login.
 * Every constructor calls init, which inflates the layout once, and ViewHolder only looks up the
 * child layouts. A collection tap either hands a logged-out user to the login handler or opens the
 * collection bottom sheet. writeReviewClick checks network, login and a review dialog, in that
 * order, before it opens the review screen.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment

class NewsFeedCollectionFloatingButton : FrameLayout {
    internal lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        ctx = context
        inflate(ctx, R.layout.newsfeed_floating_collection_button, this)
        viewHolder = ViewHolder(this)
        viewHolder.collectionImageLayout.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                // The context must be an AppCompatActivity here, or the cast throws.
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx as AppCompatActivity, "newsfeed")
            } else {
                CreateCollectionBottomSheetFragment.show(ctx, true, false, true)
            }
        }

        viewHolder.photoImageLayout.setOnClickListener {

        }
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()

    }

    /**
     * Holds the child layouts, found once in init, so the click handlers reuse them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val writeReviewLayout = view.findViewById<LinearLayoutCompat>(R.id.writeReviewLayout)
        val collectionImageLayout = view.findViewById<LinearLayoutCompat>(R.id.collectionImageLayout)
        val photoImageLayout = view.findViewById<LinearLayoutCompat>(R.id.photoImageLayout)
    }

    fun writeReviewClick() {
        // When offline this shows a toast and stops; the login and review steps below do not run.
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            return
        }

        // Each failed check returns early, so the review screen opens only when the device is
        // online, the user is logged in and no dialog is shown.
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "write_review")
            return
        }

        // A true result ends the call with no event tracking or navigation.
        if (DialogAlertReview.checkIfDialogToShow(ctx)) {
            return
        } else {
            BaseApplication.eventTracker(
                ctx.getString(R.string.add_review),
                ctx.getString(R.string.add_review)
            )

            val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
            // This also relies on ctx being an AppCompatActivity, so the slide-up transition can
            // be applied after the activity starts.
            ctx.startActivity(intent)
            (ctx as AppCompatActivity).overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.slide_out_up
            )
        }
    }
}
