/*
 * Builds a card for a review-writing sub-mission and binds a `SubMission` to it. Every constructor
 * calls `init`, which inflates the layout into this view and caches its children in `ViewHolder`.
 * `setData` fills in the name, the achieved/goal counts, the progress image and the completed
 * state. It also wires the button to the write-review screen, with a login check and a network
 * check first. Tapping the card opens the terms bottom sheet, and the description is rendered into
 * a WebView.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.greatmission.SubMission
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.utils.StringUtils

class GreatMissionWriteReviewView : FrameLayout {
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }

    /**
     * Maps the achieved count to a progress image, for example 2 to the `_2` drawable. Null, 0 and
     * any value outside 0 to 3 all show the base image.
     */
    private fun setProgressBarOfDailyCheckin(achieved: Int?) {
        when (achieved) {
            0 -> {
                viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_review_progress_bar)
            }
            1 -> {
                viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_review_progress_bar_1)
            }
            2 -> {
                viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_review_progress_bar_2)
            }
            3 -> {
                viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_review_progress_bar_3)
            }
            else -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_review_progress_bar)
        }
    }

    /**
     * The ViewHolder is built only after inflation, because its `findViewById` lookups need the
     * inflated children.
     */
    fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.greate_mission_write_review_view, this)
        // Makes this view full width with its height wrapping its content.
        layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }

    /**
     * `value` is in pixels. The card gets new full-width, wrap-content params, so any margins it
     * had before are replaced.
     */
    fun marginTop(value: Int) {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, value, 0, 0)
        viewHolder.cardViewLL.layoutParams = params
    }

    fun setData(writeReviewSubMission: SubMission) {
        viewHolder.writeReviewText.text = writeReviewSubMission.name
        viewHolder.writeReviewButton.setOnClickListener {
            // A signed-out user is handed to the login handler with the "march_mission" source,
            // and the network check is skipped.
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "march_mission")
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                ctx.startActivity(intent)
            } else {
                // If there is no connection, a short toast appears instead of the activity
                // starting.
                Toast.makeText(ctx, ctx.resources?.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            }
        }
        // With goal 5 and achieved 2, the views read "2" and "/5 ".
        viewHolder.totalCount.text = "/" + writeReviewSubMission.goal + " "
        viewHolder.achievedCount.text = writeReviewSubMission.achieved.toString()

        setProgressBarOfDailyCheckin(writeReviewSubMission.achieved)
        // The `!!` throws if `is_complete` is null. A complete mission hides the button and the
        // totals and shows the active icon.
        if (writeReviewSubMission.is_complete!!) {
            viewHolder.writeReviewButton.visibility = GONE
            viewHolder.totalLL.visibility = GONE
            viewHolder.writeReviewIcon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_write_review_active))
        } else {
            viewHolder.writeReviewButton.visibility = VISIBLE
            viewHolder.totalLL.visibility = VISIBLE
            viewHolder.writeReviewIcon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_write_review_nonactive))
        }

        // A tap on the whole card does nothing unless the sub-mission has non-empty terms.
        viewHolder.itemView.setOnClickListener {
            if(!writeReviewSubMission.tnc.isNullOrEmpty()){
                GreatMissionTermsAndConditionBottomSheet.show(ctx,writeReviewSubMission.tnc)
            }
        }
        // If the description is null, the WebView is not loaded and keeps any earlier content.
        writeReviewSubMission.description?.let {
            StringUtils.descriptionInWebviewWithImage(viewHolder.writeReviewPointsText, it)
        }
        // Swallow long presses so the description cannot be selected
        viewHolder.writeReviewPointsText.setOnLongClickListener { return@setOnLongClickListener true }
        viewHolder.writeReviewPointsText.isLongClickable = false
    }

    /**
     * Extends `RecyclerView.ViewHolder` only to hold the child views. Each lookup runs once, when
     * the holder is constructed on this view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val writeReviewText: TextView = view.findViewById(R.id.writeReviewText)
        val achievedCount: TextView = view.findViewById(R.id.achievedCount)
        val totalCount: TextView = view.findViewById(R.id.totalCount)
        val writeReviewIcon: AppCompatImageView = view.findViewById(R.id.writeReviewIcon)
        val progressbarStatus: AppCompatImageView = view.findViewById(R.id.progressbarStatus)
        val writeReviewButton: AppCompatButton = view.findViewById(R.id.writeReviewButton)
        val writeReviewPointsText: WebView = view.findViewById(R.id.writeReviewPointsText)
        val totalLL: LinearLayout = view.findViewById(R.id.totalLL)
        val cardViewLL: CardView = view.findViewById(R.id.cardViewLL)
    }
}
