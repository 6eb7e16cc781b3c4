/*
 * Shows the avatars of users who voted for one option. When the option's total answer count is
 * above four, one extra cell is appended after the users and shows "+N" for the voters not listed.
 * The init block decides once whether that extra cell exists, and getItemCount and
 * onBindViewHolder both depend on that flag.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.pojo.VoteOptionPojo
import com.belvarel.soco.model.pojo.VoteOptionUsersPojo
import com.belvarel.soco.view.TextViewBrandon

class PollingResultVotedUsersAdapter(private val mContext: Context,
                              private val votePojo: VoteOptionPojo):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //to check if votes of this options are more than default user_show_count
    private var isVotedMoreUser: Boolean = false

    /**
     * This limit is compared with totalAnswers, not with the size of the users list.
     */
    private val DEFAULT_USER_SHOW_COUNT: Int = 4

    companion object {
        const val VIEW_POLLING_RESULT: Int = 10
    }

    init {
        setIsMoreUserVoted()
    }

    private fun setIsMoreUserVoted() {
        try {
            // Example: totalAnswers 7 sets the flag, so with 4 users there are 5 items. A null or
            // unreadable total leaves the flag false.
            if (votePojo.totalAnswers != null && votePojo.totalAnswers!! > DEFAULT_USER_SHOW_COUNT ) {
                isVotedMoreUser = true
            }
        } catch (e: Exception) {
        }

    }

    override fun getItemCount(): Int {
        // The users list must be non-null, or this throws.
        val finalItemCount = votePojo.users?.size!!

        return if (isVotedMoreUser) (finalItemCount + 1) else finalItemCount
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_POLLING_RESULT) return

        val holder = genericHolder as PollingResultHolder

        try {
            // At the extra cell, position equals the list size, so get throws and the catch skips
            // loading an avatar for it.
            val userPojo: VoteOptionUsersPojo? = votePojo.users?.get(position)
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(mContext, holder.ivUser, userPojo?.user?.image)
        } catch (e: Exception) {
        }

        // Only the extra "+N" cell can have a position equal to the users count; every real user
        // cell hides the counter.
        if(position != votePojo.users?.size!!) {
            holder.tvCount.visibility = View.GONE
        } else {
            holder.tvCount.visibility = View.VISIBLE
            // With totalAnswers 7 and 4 listed users, this shows "+3".
            val remainingVoters = votePojo.totalAnswers!! - votePojo.users?.size!!
            val remainingVotersText = "+$remainingVoters"
            holder.tvCount.text =  remainingVotersText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            VIEW_POLLING_RESULT -> {
                val v = LayoutInflater.from(mContext)
                        .inflate(R.layout.polling_result_users_card, parent, false)
                PollingResultHolder(v)
            }
            else -> {
                throw IllegalStateException("Invalid type, this type or items $viewType can't be handled")
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_POLLING_RESULT
    }

    inner class PollingResultHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        internal var ivUser: AppCompatImageView = itemView.findViewById(R.id.ivUser)
        internal var tvCount: TextViewBrandon = itemView.findViewById(R.id.tvCount)
    }
}
