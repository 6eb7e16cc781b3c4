/*
 * Shows one poll as a card: it inflates a layout, fills it from a PollingPojo, and lets the user
 * vote on an option. setData stores the poll, fills the header text, builds a two-column grid of
 * options, and then either shows or hides the results block. A tap on an option comes back through
 * pollingOptionVoteClicked, which posts the vote through BaseApplication.doServerCall. On success
 * it puts the returned vote into the stored poll and calls setData again to redraw the card.
 * setData must run before a tap can send a vote, because the stored poll starts as null.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.PollingDetailActivity
import com.belvarel.soco.adapter.PollingOptionsResultAdapter
import com.belvarel.soco.adapter.PollingResultAdapter
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.PollingRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.PollingVotePojo
import com.belvarel.soco.model.pojo.VoteOptionPojo

/**
 * Implements the adapter's vote callback, so the option grid passes its taps back to this view.
 */
class PollingContentClass : FrameLayout, PollingOptionsResultAdapter.PollingOptionVoteEvents {


    /**
     * Holds the results adapter; it is replaced each time the results list is rebuilt.
     */
    private var adapter: PollingResultAdapter? = null
    /**
     * Set in init, which every constructor calls, so it is ready before setData reads it.
     */
    lateinit var viewHolder: ViewHolder

    private lateinit var ctx: Context
    /**
     * Null until setData runs; the vote handler reads it and does nothing while it is null.
     */
    private var pollingPojo: PollingPojo? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Used when the user has not voted and the poll has not ended.
     */
    private fun hidePollResultBlock() {
        viewHolder.llMainPollingResultBlock.visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Finds each child view of the inflated card once and keeps it, so later binding does not
     * search the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var articleLinearLayout: LinearLayout
        lateinit var userImage: AppCompatImageView
        lateinit var fullname: TextViewBrandon
        lateinit var postingTime: TextViewBrandon
        lateinit var articleTitle: TextViewBrandon
        lateinit var articleDescription: TextViewBrandon
        lateinit var articleCategory: TextViewBrandon
        lateinit var tvNumOfVoters: TextView
        lateinit var llMainPollingResultBlock: LinearLayout
        lateinit var rvPollingResult: RecyclerView
        lateinit var rvGridPollingOption: RecyclerView

        init {
            articleLinearLayout = view.findViewById(R.id.linear_article_content)
            userImage = view.findViewById(R.id.img_avatar_myjournal)
            fullname = view.findViewById(R.id.txt_full_name_myjournal)
            postingTime = view.findViewById(R.id.txt_time_post)
            articleTitle = view.findViewById(R.id.text_post_title_article)
            articleDescription =
                view.findViewById(R.id.text_post_desc_article)
            articleCategory = view.findViewById(R.id.txt_category_article)
            tvNumOfVoters = view.findViewById(R.id.tvNumOfVoters)
            llMainPollingResultBlock = view.findViewById(R.id.llMainPollingResultBlock)
            rvPollingResult = view.findViewById(R.id.rvPollingResult)
            rvGridPollingOption = view.findViewById(R.id.rv_grid_polling_option)
        }
    }

    private fun init(ctx: Context) {
        this.ctx = ctx

        inflate(ctx, R.layout.card_polling_detail, this);
        // Sets the width to fill the parent and the height to fit the card's content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }

    private fun setPollOptionsRecyclerView(pollingPojo: PollingPojo) {
        // The comparison with false is true only when vote and options are both non-null and the
        // list is not empty; otherwise the grid is left as it was. For example, three options fill
        // two rows of two columns.
        if (pollingPojo.vote?.options?.isEmpty() == false) {
            val manager = GridLayoutManager(ctx, 2)
            // A new adapter is built on every call, so the redraw after a vote replaces the grid.
            val adapter = PollingOptionsResultAdapter(ctx, pollingPojo.vote!!, this)
            viewHolder.rvGridPollingOption.layoutManager = manager
            viewHolder.rvGridPollingOption.adapter = adapter
        }
    }

    private fun setPollResultBlock(pollingPojo: PollingPojo?) {
        if (pollingPojo != null) {

            // The label's ending follows the count: 1 gives "1 Voter", 0 gives "0 Voter" and 5
            // gives "5 Voters". A null total leaves the earlier text in place.
            if (pollingPojo.vote?.totalAnswers != null) {
                val totalAnswers = pollingPojo.vote?.totalAnswers ?: 0
                val votersString = if (totalAnswers > 1) "$totalAnswers Voters" else "$totalAnswers Voter"
                viewHolder.tvNumOfVoters.text = votersString
            }

            setResultRecyclerView(pollingPojo)
            // The block is made visible even when there are no options to list.
            viewHolder.llMainPollingResultBlock.visibility = View.VISIBLE
        }
    }

    private fun setResultRecyclerView(pollingPojo: PollingPojo) {
        if (pollingPojo.vote?.options?.isEmpty() == false) {
            val manager = LinearLayoutManager(ctx)
            viewHolder.rvPollingResult.layoutManager = manager
            adapter = PollingResultAdapter(ctx, pollingPojo.vote!!)
            viewHolder.rvPollingResult.adapter = adapter
        }
    }


    override fun pollingOptionVoteClicked(position: Int, option: VoteOptionPojo?) {
        // Null when there is no poll, no vote or no end date. Only an explicit false lets the vote
        // go out, so a poll without an end date takes no votes.
        val votingExpired = pollingPojo?.vote?.endDate?.let { Utils.hasExpiredPost(it) }

        if (votingExpired == false) {
            // Checks both ids before the request lambda uses them with !!.
            if (pollingPojo?.vote?._id == null || option?._id == null) return

            BaseApplication.doServerCall(
                method = { PollingRequest.postPollVote(pollingPojo?.vote?._id!!, option?._id!!) },
                object : ServerInterface<PollingVotePojo> {
                    override fun onSuccess(data: PollingVotePojo) {
                        // Only a non-null vote replaces the stored one. setData then redraws the
                        // whole card and chooses the results block from the returned vote.
                        if (data.data != null && pollingPojo != null) {
                            pollingPojo?.vote = data.data
                            pollingPojo?.let { setData(it) }
                        }
                    }

                    // Transport or unknown failures show a general message, while onCustomError
                    // shows the message the API returned.
                    override fun onError(e: Throwable) {
                        Toast.makeText(
                            ctx,
                            ctx.resources.getString(R.string.error_general),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onCustomError(e: ApiError) {
                        Toast.makeText(
                            ctx,
                            e.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    /**
     * Called from outside to bind a poll, and again after a successful vote.
     */
    fun setData(pollingPojo: PollingPojo) {
        //set to check in future
        this.pollingPojo = pollingPojo

        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            ctx,
            viewHolder.userImage,
            pollingPojo.actor?.image
        )
        // A null or empty timestamp leaves the earlier posting time in place; the category and
        // question follow the same rule.
        if (pollingPojo.createdAt != null && pollingPojo.createdAt!!.isNotEmpty()) {
            viewHolder.postingTime.text = Utils.timePost(pollingPojo.createdAt)
        }
        if (pollingPojo.objectType != null && pollingPojo.objectType!!.isNotEmpty()) {
            viewHolder.articleCategory.text = pollingPojo.objectType
        }
        if (pollingPojo.vote?.question != null && pollingPojo.vote?.question!!.isNotEmpty()) {
            viewHolder.articleTitle.text = pollingPojo.vote?.question
        }
        //check if vote should still be active or not.
        val votingExpired = pollingPojo.vote?.endDate?.let { Utils.hasExpiredPost(it) }

        // An ended poll shows the "has ended" text. Otherwise the "will end" text is followed by
        // the readable end date, or by nothing when there is no end date.
        if (votingExpired == true) {
            //already expired it not going to be done.
            viewHolder.articleDescription.text = context?.resources?.getString(R.string.polling_has_ended)
        } else {
            val votingEndedString = context?.resources?.getString(R.string.polling_will_ended)
            val votingEnded = pollingPojo.vote?.endDate?.let { Utils.timeReadable(it) }
            val votingEndedStringFull = "$votingEndedString" + (votingEnded ?: "")

            viewHolder.articleDescription.text = votingEndedStringFull
        }

        if (pollingPojo.actor != null) {
            if (pollingPojo.actor?.fullName != null) {
                viewHolder.fullname.text = pollingPojo.actor?.fullName
            }
        }
        setPollOptionsRecyclerView(pollingPojo)

        // The listener is replaced on each call and captures this poll's id and ownerId, which it
        // passes to PollingDetailActivity as the extras polling_id and owner_id.
        viewHolder.articleLinearLayout.setOnClickListener(View.OnClickListener {
            val intent = Intent(ctx, PollingDetailActivity::class.java)
            intent.putExtra("polling_id", pollingPojo.id)
            intent.putExtra("owner_id", pollingPojo.ownerId)

            ctx.startActivity(intent)
        })

        // Results show once the user has voted or the poll has ended; in every other case,
        // including a null hasVoted on an open poll, they stay hidden.
        if (pollingPojo.vote?.hasVoted == true || votingExpired == true) {
            setPollResultBlock(pollingPojo)
        } else {
            hidePollResultBlock()
        }
    }

}
