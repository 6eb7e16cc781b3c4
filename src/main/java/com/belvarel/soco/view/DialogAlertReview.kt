/*
 * Decides whether to block the user from writing a review and, if so, shows a non-cancelable alert
 * explaining why. checkIfDialogToShow reads the cached profile JSON from preferences, parses it
 * with Gson and checks two limits in order: the blocked-review count with its timestamp, then the
 * spam-ban timestamp. When a limit applies, it calls showDialog and returns true so the caller can
 * stop the review flow.
 */
package com.belvarel.soco.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew

object DialogAlertReview {

    fun checkIfDialogToShow(ctx: Context): Boolean {

        // An empty default means no profile has been saved, which falls through to the final
        // false.
        val prefdata = BaseApplication.getPrefHelper().readFromPreferences("USER_ME_DATA", "")

        if (!prefdata.isNullOrEmpty() && prefdata.isNotEmpty()) {

            val yourUserProfileA = Gson().fromJson<UserPojoNew>(prefdata, UserPojoNew::class.java)

            // Example: a count of 2 skips this branch and goes on to the spam check, while a count
            // of 3 with a null blockedAt returns false at once.
            if (yourUserProfileA.userBlockedReviews?.count != null && yourUserProfileA.userBlockedReviews?.count!! >= 3) {
                if (yourUserProfileA.userBlockedReviews?.blockedAt != null) {

                    // The dialog shows only when the helper reports that one hour has not yet
                    // passed since blockedAt.
                    val isMoreThanOneHour = Utils.checkIfTimeGreaterThanParticularHour(yourUserProfileA.userBlockedReviews?.blockedAt!!, 1)
                    if (isMoreThanOneHour == false) {
                        //Show Dialog here
                        val message = ctx.resources.getString(R.string.error_review_3_reviews)
                        showDialog(ctx, message)
                        return true
                    }
                }
                // With three or more blocked reviews the spam ban is not checked
                return false

            }
            if (yourUserProfileA.userBannedCertainMinutesSpamAt != null) {
                // The same time helper is used here, but with 6 as its limit instead of 1.
                val isMoreThan15Min = Utils.checkIfTimeGreaterThanParticularHour(yourUserProfileA.userBannedCertainMinutesSpamAt!!, 6)
                if (isMoreThan15Min == false) {
                    //Show Dialog here
                    val message = ctx.resources.getString(R.string.error_review_with_in_15_min)
                    showDialog(ctx, message)
                    return true
                }


            }
        }

        return false
    }

    /**
     * Logs the screen name on each call, so every dialog shown is tracked.
     */
    fun showDialog(ctx: Context, errorMessage: String) {
        BaseApplication.screenTracker("SpamAlertPopup")
        val dialogBuilder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = LayoutInflater.from(ctx)
        val dialogView: View = inflater.inflate(R.layout.dialog_alert_review, null)
        val message = dialogView.findViewById<TextView>(R.id.text_alert_message)
        val closebutton = dialogView.findViewById<Button>(R.id.button_ok)
        message.text = errorMessage

        dialogBuilder.setView(dialogView)
        // Back and outside taps cannot close the dialog, so the OK button is the only way out.
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        // This must come before show(), because a window feature cannot be requested once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        closebutton.setOnClickListener {
            dialog.dismiss()

        }
        dialog.show()
    }
}
