/*
 * Binds a list of users to rows showing an avatar, full name and @-prefixed username. Taps are
 * forwarded to an OnClickInterface.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.presenter.OnClickInterface
import com.belvarel.soco.view.TextViewBrandon

class UserListAdapter(private val ctx: Context, private val userPojoList: List<UserPojoNew>, private val mCallback: OnClickInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This field is overwritten on every bind and ends up referring to the last holder bound.
     */
    var viewHolder: ViewHolder? = null

    override fun getItemCount(): Int {
        return userPojoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.viewHolder = holder as ViewHolder
        // A local copy lets the rest of the bind use the holder without repeated null checks.
        val viewHolder = viewHolder!!
        if (userPojoList[position].image != null)
            // Users without an image get the bundled default avatar, so recycled rows never keep
            // another user's picture.
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(ctx, viewHolder.userImage, userPojoList[position].image)
        else
            ImageUtils.showImageRoundFromResource(ctx, viewHolder.userImage, R.drawable.avatar_soco)
        viewHolder.name.text = userPojoList[position].firstNameNew + " " + userPojoList[position].lastNameNew
        viewHolder.userName.text = "@" + userPojoList[position].userNameNew
        viewHolder.userListLayout.setOnClickListener {
            // The clicked user is taken from the position captured at bind time and handed to the
            // callback.
            mCallback.dataClicked(userPojoList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_list_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userImage: AppCompatImageView = itemView.findViewById(R.id.userImage)
        val userName: TextViewBrandon = itemView.findViewById(R.id.userName)
        val name: TextViewBrandon = itemView.findViewById(R.id.Name)
        val userListLayout: RelativeLayout = itemView.findViewById(R.id.userlistLayout)


    }
}
