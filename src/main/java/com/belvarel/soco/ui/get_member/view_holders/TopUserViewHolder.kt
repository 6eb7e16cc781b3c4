/*
 * Binds one row of a top-members leaderboard in a RecyclerView. A holder is created through
 * inflate, and bind then fills in the avatar, the names, the monthly referral count and the rank.
 * The badge style depends only on the position argument, which is also shown as the rank number,
 * so callers pass a 1-based rank. Positions 1 to 3 each get their own badge, and every other value
 * gets a shared, smaller circle.
 */
package com.belvarel.soco.ui.get_member.view_holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.get_member.TopUser
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

class TopUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val imageRank: ImageView = itemView.findViewById(R.id.imageRank)
    private val textRank: TextView = itemView.findViewById(R.id.textRank)
    private val userImage: ImageView = itemView.findViewById(R.id.userImage)
    private val username: TextView = itemView.findViewById(R.id.username)
    private val name: TextView = itemView.findViewById(R.id.name)
    private val inviteCount: TextView = itemView.findViewById(R.id.inviteCount)
    private val context = itemView.context
    /**
     * These dimensions are resolved to whole pixels once per holder. getDimension returns pixels
     * for the device density, so 28dp at a density of 2.0 becomes 56, and toInt drops any
     * fraction.
     */
    private val size28 = context.resources.getDimension(R.dimen.size_28dp).toInt()
    private val size24 = context.resources.getDimension(R.dimen.size_24dp).toInt()
    private val size8 = context.resources.getDimension(R.dimen.size_8dp).toInt()


    companion object {

        // RecyclerView adds item views to its hierarchy itself, so adapters normally pass false
        // for attachToRoot here.
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean): TopUserViewHolder {
            return TopUserViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.view_get_member_top_user,
                    viewGroup,
                    attachToRoot
                )
            )
        }
    }

    fun bind(data: TopUser, onClickListener: AdapterOnClickListener? = null, position: Int) {
        ImageUtils.setImageByUrlPlaceHolder(
            userImage,
            data.image,
            R.drawable.avatar_profile_round
        )
        this.username.text = data.userName
        name.text = "${data.firstName} ${data.lastName}"
        inviteCount.text = data.currentMonthReferrals.toString()
        // The rank text is the position exactly as passed in, with no +1, so position 1 displays
        // "1".
        textRank.text = position.toString()

        // Every branch sets all four properties: drawable, text colour, top padding and badge
        // size. That way a recycled holder never keeps the previous rank's styling. For example, a
        // holder reused from rank 2 for rank 7 goes back to the 24dp pink circle, black text and
        // zero padding.
        when(position){
            1->{
                imageRank.setImageResource(R.drawable.top_user_1)
                textRank.setTextColor(ContextCompat.getColor(context, R.color.white))
                // The top three badges push the number down by 8dp, while the plain circle in the
                // else branch resets the padding to 0.
                textRank.setPadding(0, size8, 0, 0)
                imageRank.layoutParams.width = size28
                imageRank.layoutParams.height = size28
            }
            2->{
                imageRank.setImageResource(R.drawable.top_user_2)
                textRank.setTextColor(ContextCompat.getColor(context, R.color.white))
                textRank.setPadding(0, size8, 0, 0)
                imageRank.layoutParams.width = size28
                imageRank.layoutParams.height = size28
            }
            3->{
                imageRank.setImageResource(R.drawable.top_user_3)
                textRank.setTextColor(ContextCompat.getColor(context, R.color.white))
                textRank.setPadding(0, size8, 0, 0)
                imageRank.layoutParams.width = size28
                imageRank.layoutParams.height = size28
            }
            else->{
                imageRank.setImageResource(R.drawable.circle_pink_light)
                textRank.setTextColor(ContextCompat.getColor(context, R.color.black))
                textRank.setPadding(0, 0, 0, 0)
                imageRank.layoutParams.width = size24
                imageRank.layoutParams.height = size24
            }
        }
    }

}
