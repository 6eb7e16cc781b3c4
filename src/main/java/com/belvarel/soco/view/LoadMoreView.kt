/*
 * Shows a load-more footer with a tappable label, a progress bar and padding. setLayoutForLoadMore
 * decides whether the label is visible, restyles it and sets its click handler. A tap while online
 * swaps the label for the progress bar and posts this view on the default EventBus so that a
 * subscriber can load the next page. The spinner stays until the next setLayoutForLoadMore call,
 * which the caller is expected to make once more data has arrived.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import org.greenrobot.eventbus.EventBus

class LoadMoreView : FrameLayout {

    private lateinit var ctx: Context

    internal lateinit var viewHolder: LoadMoreView.ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val loadMoreCampaignLL: LinearLayout = view.findViewById(R.id.loadMoreCampaignLL)
        val loadMoreCampaign: TextViewBrandon = view.findViewById(R.id.loadMoreCampaign)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
        val loadmorell: LinearLayout = view.findViewById(R.id.loadmorell)

    }

    /**
     * The ViewHolder must be built after inflation, because its lookups need the inflated
     * children.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.loadmore_view, this)
        viewHolder = LoadMoreView.ViewHolder(this)
    }


    fun setLayoutForLoadMore(datasize: Int, totalItemCount: Int) {
        // Example: 20 loaded of 45 shows the label; 45 of 45, or more than the total, hides it.
        if (datasize < totalItemCount) {
            viewHolder.loadMoreCampaignLL.visibility = View.VISIBLE
        } else {
            viewHolder.loadMoreCampaignLL.visibility = View.GONE
        }

        // Hiding the spinner here ends the loading state begun by a tap, so each refreshed page
        // restores the footer.
        viewHolder.progressBar.visibility = View.GONE
        val padding = ctx.resources.getDimensionPixelSize(R.dimen.size_24dp)
        viewHolder.loadmorell.setPadding(padding, padding, padding, padding)

        viewHolder.loadMoreCampaign.letterSpacing = 0.15f
        viewHolder.loadMoreCampaign.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        viewHolder.loadMoreCampaign.setFont("bold")
        viewHolder.loadMoreCampaign.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder.loadMoreCampaign.isAllCaps = true
        viewHolder.loadMoreCampaign.gravity = Gravity.CENTER

        // setOnClickListener replaces the earlier handler, so repeated calls do not stack several
        // handlers.
        viewHolder.loadMoreCampaign.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // Hiding the label before posting keeps a second tap from posting again while a
                // page is loading.
                viewHolder.loadMoreCampaignLL.visibility = View.GONE
                viewHolder.progressBar.visibility = View.VISIBLE

                // Inside this lambda, this is the LoadMoreView, so subscribers receive the view
                // itself as the event.
                EventBus.getDefault().post(this)

            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }


        }
    }


}
