/*
 * Shows a mission reward's description as plain text. init stores the context, inflates the layout
 * and caches the description TextView. setData then strips the HTML from reward.description, trims
 * it and writes it into that view.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.utils.StringUtils

class BigRewardsAwaitView : FrameLayout {
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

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

    fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.big_rewards_await_view, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Suppresses the ResourceType lint check for this method.
     */
    @SuppressLint("ResourceType")
    fun setData(greatMissionData: GreatMissionData) {
        // When the description is null or empty, the text view keeps whatever it showed before,
        // either the layout default or an earlier setData value. The emptiness check is what
        // allows the non-null assertion below.
        if (!greatMissionData.reward?.description.isNullOrEmpty()) {
            viewHolder.descriptiontv.text =
                StringUtils.noHtmlTextView(greatMissionData.reward?.description!!).toString().trim()
        }
    }

    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Found once, when the holder is created in init.
         */
        var descriptiontv: TextView = containerView.findViewById(R.id.descriptiontv)
    }
}
