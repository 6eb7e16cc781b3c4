/*
 * Builds the Intent that opens UserProfileActivity for one user. It carries the user id, the
 * username, both name parts and a source tag as string extras.
 */
package com.belvarel.soco.soco.utils

import android.content.Context
import android.content.Intent
import com.belvarel.soco.soco.activity.UserProfileActivity

object ActivityUtils {

    fun getUserProfileIntent(
        context: Context,
        userId: String,
        username: String?,
        firstName: String?,
        lastName: String?,
        from: String
    ): Intent {
        val intent = Intent(context, UserProfileActivity::class.java)
        intent.putExtra("arg_user_id", userId)
        // Null name values are still put, so these keys exist in the extras with a null value.
        intent.putExtra("firstName", firstName)
        intent.putExtra("lastName", lastName)
        intent.putExtra("arg_username", username)
        intent.putExtra("from", from)
        return intent
    }

}
