/*
 * Backs a RecyclerView grid that shows a poll's options for voting and, once the user has voted or
 * the poll has ended, their results. Each row is one entry of data.options. handlePollingOption
 * sets the row's column margins, text, colors and image, a tick on the user's own choice, and a
 * percentage share. Both voting checks read data.hasVoted, so the same flag blocks further vote
 * callbacks and reveals the results. Rows change only when they are bound again after data is
 * updated.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.VoteOptionPojo
import com.belvarel.soco.model.pojo.VotePojo

class PollingOptionsResultAdapter(
    private val mContext: Context,
    private val data: VotePojo,
    private val pollingOptionResultEvents: PollingOptionVoteEvents
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_POLLING_OPTION = 10
    }

    private fun getHexColor(color: String): String {
        return if (!color.startsWith("#")) "#$color" else color
    }

    private fun handlePollingOption(position: Int, holder: PollingOptionHolder) {
        try {
            // The cast needs the RecyclerView to use a GridLayoutManager. Even positions get a
            // margin of 4 on their end side and odd positions on their start side, so space
            // appears only between neighbouring rows.
            val marginParam = holder.mainOptionView.layoutParams as GridLayoutManager.LayoutParams

            if (position % 2 == 0) {
                marginParam.marginEnd = 4
                marginParam.marginStart = 0
            } else {
                marginParam.marginStart = 4
                marginParam.marginEnd = 0
            }

            val pollingOptionData = data.options?.get(position)

            holder.mainOptionView.setOnClickListener {
               // Once the user has voted, taps are ignored, so this screen sends at most one vote
               // callback per poll state.
               if(!hasVotedThisPoll()) {
                    pollingOptionResultEvents.pollingOptionVoteClicked(position, pollingOptionData)
                }
            }

            pollingOptionData?.option?.let { optionText ->
                holder.tvAnswer.text = optionText
            }

            pollingOptionData?.style?.let { style ->
               if (pollingOptionData?.style?.color_text != null) {
                   // Each color parse has its own try, so a malformed value only logs and leaves
                   // the current color, and the rest of the binding goes on.
                   try{
                       holder.tvAnswer.setTextColor(Color.parseColor(getHexColor(pollingOptionData?.style?.color_text!!)))
                   } catch (ex: Exception){
                       Log.e("Dana", "${pollingOptionData?.option} : Option -> Text Color Error -> ${ex.message}")
                   }
               }

               if (pollingOptionData?.style?.color_background != null) {
                   try {
                       holder.ivAnswer.setBackgroundColor(Color.parseColor(getHexColor(pollingOptionData?.style?.color_background!!)))
                   }catch (ex: Exception){
                       Log.e("Dana", "${pollingOptionData?.option} : Option -> Background Color Error -> ${ex.message}")
                   }
               }
            }


            try {
                // With no image, Glide's clear cancels any pending load and removes the picture a
                // recycled holder may still show.
                if(pollingOptionData?.image != null){
                    var pollingImage = pollingOptionData?.image
                    Log.e("Dana Image", "pollingImage -> ${pollingImage}")
                    Glide.with(mContext).load(pollingImage).into(holder.ivAnswer)
                } else {
                    Glide.with(mContext).clear(holder.ivAnswer)
                }
            } catch (ex: Exception){}

            // If the option entry is null, the !! throws and the outer catch skips the rest of
            // this row's binding.
            if(hasVotedThisOption(pollingOptionData!!)){
                holder.ivGivenAnswerTick.visibility = View.VISIBLE
            } else {
                holder.ivGivenAnswerTick.visibility = View.GONE
            }

            // A missing endDate leaves hasExpired null, and the check below treats that as not
            // expired.
            val hasExpired = data.endDate?.let { Utils.hasExpiredPost(it) }

            // Results are shown once the user has voted or the poll has ended
            if (hasVotedThisPoll() || hasExpired == true) {
                val totalVotes = data.totalAnswers
                // Integer division truncates: 1 vote out of 3 gives 100 / 3 = 33%. A null count,
                // or a null or zero total, throws and is caught, so the row shows 0%.
                val answerPercentPerOption =
                    try {
                        (pollingOptionData?.totalAnswers!! * 100) / totalVotes!!
                    } catch (ex: Exception) {
                        0
                    }

                holder.tvPercentage.text = "$answerPercentPerOption%"
                holder.tvPercentage.visibility = View.VISIBLE
            } else {
                holder.tvPercentage.visibility = View.GONE
            }
        } catch (ex: Exception){
           ex.printStackTrace()
        }
    }

    private fun hasVotedThisPoll(): Boolean {
        // A null hasVoted throws on the !! and is caught, so an unknown vote state counts as not
        // voted.
        return try { data.hasVoted!! } catch (ex: Exception) { false }
    }

    private fun hasVotedThisOption(pollOptionData: VoteOptionPojo): Boolean {
        // An option is ticked only when the poll has been voted and its _id matches
        // myVote.vote_option_id, ignoring case.
        return try {
            (data.hasVoted!! && pollOptionData._id.equals(data.myVote?.vote_option_id, true))
        } catch (ex: Exception) { false }
    }

    override fun getItemCount(): Int {
        return data.options!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_POLLING_OPTION
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_POLLING_OPTION -> {
                handlePollingOption(position, genericHolder as PollingOptionHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_POLLING_OPTION -> {
                val viewPollingOption = LayoutInflater.from(mContext)
                    .inflate(R.layout.view_polling_option_result, parent, false)

                return PollingOptionHolder(viewPollingOption)
            }

            else -> throw IllegalStateException("Invalid type, this type or items $viewType can't be handled")
        }
    }

    inner class PollingOptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainOptionView: RelativeLayout = itemView.findViewById(R.id.mainOptionView)
        var ivAnswer: ImageView = itemView.findViewById(R.id.ivAnswer)
        var ivGivenAnswerTick: ImageView = itemView.findViewById(R.id.ivGivenAnswerTick)
        var tvAnswer: TextView = itemView.findViewById(R.id.tvAnswer)
        var tvPercentage: TextView = itemView.findViewById(R.id.tvPercentage)
    }

    /*
    * Provide call back events for Item Click
    **/
    interface PollingOptionVoteEvents {
        /**
         * Gets the tapped position and its option, which is null if the list holds null at that
         * position.
         */
        fun pollingOptionVoteClicked(position: Int, option: VoteOptionPojo?)
    }

}
