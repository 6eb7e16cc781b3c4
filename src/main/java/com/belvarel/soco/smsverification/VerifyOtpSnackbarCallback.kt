/*
 * Holds off OTP result handling until a snackbar goes away: on any dismissal, whatever the event,
 * it passes the stored result's user to the activity, or null if any level is missing.
 */
package com.belvarel.soco.smsverification

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.belvarel.soco.model.otpmodel.SendSmsModel
import com.belvarel.soco.utils.Resource

class VerifyOtpSnackbarCallback(private val activity: SMSVerificationActivity, private val resource: Resource<SendSmsModel>) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        activity.handleVerifyOtpResult(resource.data?.data?.user)
    }
}
