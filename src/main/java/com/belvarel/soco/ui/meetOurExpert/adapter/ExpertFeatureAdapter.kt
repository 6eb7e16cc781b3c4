/*
 * Shows a list of expert users as clickable banner cards in a RecyclerView. Each card loads the
 * user's meetYourBanner image, and a tap opens that user's profile screen, but only after login
 * and network checks pass. A null list gives zero items, and a null context skips image loading
 * and makes taps do nothing.
 */
package com.belvarel.soco.ui.meetOurExpert.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.activity.UserProfileActivity

class ExpertFeatureAdapter(
    private val mContext: Context?, private val userPojoNew: List<UserPojoNew>?
) : RecyclerView.Adapter<ExpertFeatureAdapter.ViewHolder>() {

    /**
     * A null list counts as empty, so no rows are bound.
     */
    override fun getItemCount(): Int {
        return userPojoNew?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.expert_user_image_container, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is non-null here whenever getItemCount returned more than zero, so position
        // indexes it; a null element is passed on and handled in bind.
        holder.bind(userPojoNew?.get(position))
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val expertUserImage1 = view.findViewById<AppCompatImageView>(R.id.expertUserImage1)
        private val cardLayout = view.findViewById<CardView>(R.id.cardLayout)
        /**
         * Image loading and the click path are both guarded by mContext. A missing banner URL is
         * passed as an empty string together with the default cover placeholder.
         */
        fun bind(userItem: UserPojoNew?) {
            mContext?.let {
                expertUserImage1?.let { it1 ->
                    ImageUtils.showImageWithCustomPlaceHolder(
                        it, it1,
                        userItem?.meetYourBanner ?: "", R.drawable.default_cover_image
                    )
                }
            }
            // Taps are handled in order: a logged-out user goes to handleUserNotLoggedIn, and a
            // logged-in user without network gets a toast. Only a logged-in, connected tap with a
            // non-null item reaches the profile screen.
            cardLayout.setOnClickListener {
                mContext?.let { it1 ->
                    if (!BaseApplication.prefHelper.isLoggedIn()) BaseApplication.prefHelper.handleUserNotLoggedIn(
                        it1, true
                    )
                    else {
                        if (NetworkUtils.isNetworkConnected(it1)) {
                            userItem?.let { userObj -> goToUserProfileActivity(userObj) }
                        } else {
                            Toast.makeText(it1, it1.resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

    }

    /**
     * Called only from inside the mContext check in bind. Each nullable user field becomes an
     * empty string, so every extra key is always present, and from is always sent empty.
     */
    private fun goToUserProfileActivity(user: UserPojoNew) {
        val intent = Intent(
            mContext,
            UserProfileActivity::class.java
        )
        intent.putExtra(
            "arg_user_id",
            user.id ?: ""
        )
        intent.putExtra(
            "arg_username",
            user.userNameNew ?: ""
        )
        intent.putExtra(
            "firstName",
            user.firstNameNew ?: ""
        )
        intent.putExtra(
            "lastName",
            user.lastNameNew ?: ""
        )
        intent.putExtra(
            "from",
            ""
        )
        mContext?.startActivity(intent)
    }
}
