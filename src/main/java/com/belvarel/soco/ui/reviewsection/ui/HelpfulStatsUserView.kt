/*
 * Custom view that inflates the helpful-stats review card layout into itself and shows a user's
 * round profile avatar. Each constructor calls init, which stores the context, inflates the layout
 * and then builds the ViewHolder, in that order. setData relies on both ctx and viewHolder, so it
 * only works after construction.
 */
package com.belvarel.soco.ui.reviewsection.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserPojo

class HelpfulStatsUserView : FrameLayout {

   /**
    * Ui elements and views
    */
    internal lateinit var viewHolder: ViewHolder

   /**
    * *****************
    * Other variables
    * *****************
    */
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context
        // Passing this as the root attaches the inflated layout as a child, which lets ViewHolder
        // find userAvatar inside the view.
        inflate(context, R.layout.item_view_helpful_stats_review_card, this)
        viewHolder = ViewHolder(this);
    }

    fun setData(userPojo: UserPojo?) {
        // When userPojo is null, its image is passed on as null to ImageUtils.
        ImageUtils.showImageRoundWithProfileAvatar(ctx, viewHolder.userImage, userPojo?.image)
    }

    /**
     * RecyclerView.ViewHolder is used here only to hold the view lookup; nothing in this view
     * binds it to an adapter.
     */
    class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val userImage: AppCompatImageView
        init {
            userImage = view.findViewById(R.id.userAvatar)
        }
    }
}
