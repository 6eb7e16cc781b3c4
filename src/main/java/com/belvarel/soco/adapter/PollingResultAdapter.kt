/*
 * Shows one card per option of a vote: the option text, optional text and background colours, an
 * optional image loaded with Glide, the option's share of all answers as a percentage, and its
 * voter count. Each bound card gets a new PollingResultVotedUsersAdapter for that option, which
 * fills the card's nested avatar list. Only one view type exists, so every position goes through
 * the same inflate and bind path.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.model.pojo.VotePojo

class PollingResultAdapter(private val mContext: Context, private val votePojo: VotePojo):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_POLLING_RESULT: Int = 10
    }

    override fun getItemCount(): Int {
        // The options list must be non-null: a null list throws here instead of giving an empty
        // list.
        return votePojo.options!!.size
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_POLLING_RESULT) return

        val holder = genericHolder as PollingResultHolder

        val optionPojo = votePojo.options?.get(position)

        val numOfVoters: String

        try {
            //option text
            if(optionPojo?.option != null) {
                holder.tvOptionTitle.text = optionPojo.option
            }

            if(optionPojo?.style != null) {
                //percentage text color
                if (optionPojo.style?.color_text != null) {
                    // parseColor throws on a string it cannot read; the catch leaves the view's
                    // current colour unchanged.
                    try {
                        holder.tvPercentage.setTextColor(android.graphics.Color.parseColor(optionPojo.style!!.color_text))
                    } catch (e: Exception) {
                    }
                }
                if (optionPojo.style?.color_background != null) {
                    //answer image background color
                    try {
                        // An unreadable background colour is also ignored, so the image view keeps
                        // whatever background it already had.
                        holder.ivAnswer.setBackgroundColor(android.graphics.Color.parseColor(optionPojo.style?.color_background))
                    } catch (e: Exception) {
                    }
                }
            }
            //option image
            if(optionPojo?.image != null){
                Glide.with(mContext).load(optionPojo.image)
                        .into(holder.ivAnswer)
            } else {
                // Clearing the image cancels any pending Glide load, so a recycled card does not
                // show the image of an option it showed before.
                Glide.with(mContext).clear(holder.ivAnswer)
                holder.ivAnswer.setImageDrawable(null)
            }
            //percentage of votes
            var percentage = 0
            try {
                // Multiplying before dividing keeps integer precision: 1 of 3 answers gives 100/3
                // = 33, while 1/3*100 would give 0. A total of zero or a null count throws, the
                // catch is reached, and the result stays 0%.
                percentage = (optionPojo?.totalAnswers!!.toInt() * 100) / votePojo.totalAnswers!!
            } catch (e: Exception) {
            }
            val percentageText = "$percentage%"

            holder.tvPercentage.text =  percentageText

            //number of voters
            numOfVoters = if(optionPojo?.totalAnswers!! > 1) "${optionPojo.totalAnswers} Voters" else "${optionPojo.totalAnswers} Voter"
            // Only counts above one get "Voters", so 0 and 1 both read "Voter". A null
            // totalAnswers throws before this line, and the outer catch shows "-" instead.
            holder.tvNumOfVoters.text = numOfVoters
        } catch (e: Exception) {
            // Reached when optionPojo or its totalAnswers is null; the percentage and voter count
            // texts are replaced here.
            holder.tvPercentage.setText("-")
            holder.tvNumOfVoters.setText("-")
        }

        //user Profile images

        val votesUserPicsAdapter = if(optionPojo != null) PollingResultVotedUsersAdapter(mContext, optionPojo) else null
        // A null option sets a null adapter, which also removes the avatar list left on a recycled
        // holder.
        holder.rvVotesUserPics.adapter = votesUserPicsAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_POLLING_RESULT -> {
                val v = LayoutInflater.from(mContext)
                    .inflate(R.layout.polling_result_card, parent, false)
                PollingResultHolder(v)
            }
            else -> {
                // getItemViewType only returns VIEW_POLLING_RESULT, so this branch is reached only
                // if a different type is passed in.
                throw IllegalStateException("Invalid type, this type or items $viewType can't be handled")
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_POLLING_RESULT
    }

    inner class PollingResultHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        internal var tvOptionTitle:TextView = itemView.findViewById(R.id.tvOptionTitle)
        internal var tvPercentage:TextView = itemView.findViewById(R.id.tvPercentage)
        internal var tvNumOfVoters:TextView = itemView.findViewById(R.id.tvNumOfVoters)
        internal var ivAnswer:ImageView = itemView.findViewById(R.id.ivAnswer)
        internal var rvVotesUserPics: RecyclerView = itemView.findViewById(R.id.rvVotesUserPics)
    }
}
