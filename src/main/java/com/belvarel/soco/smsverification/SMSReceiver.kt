/*
 * Turns one SMS Retriever broadcast into exactly one listener call: the code, a timeout or an
 * error. A caller sets the listener with setOTPListener first. Because every call goes through a
 * null-safe call, a broadcast that arrives while no listener is set is dropped silently.
 */
package com.belvarel.soco.smsverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the one-time code in the message (its first run
 * of 4 to 6 digits) to the listener, or reports a timeout or an error.
 */
class SMSReceiver : BroadcastReceiver() {

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
        fun onOTPReceivedError(error: String)
    }

    private var otpListener: OTPReceiveListener? = null

    fun setOTPListener(listener: OTPReceiveListener?) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action, or with no extras or status, are ignored without a
        // callback.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                // find returns the leftmost match, and the quantifier is greedy. So "12345678"
                // gives "123456", and "PIN 12, code 4567" gives "4567".
                val otp = Regex("\\d{4,6}").find(message)?.value
                if (otp != null) {
                    otpListener?.onOTPReceived(otp)
                } else {
                    otpListener?.onOTPReceivedError("No code in the message")
                }
            }
            CommonStatusCodes.TIMEOUT -> otpListener?.onOTPTimeOut()
            else -> otpListener?.onOTPReceivedError(status.statusMessage ?: "SMS retriever error")
        }
    }
}
