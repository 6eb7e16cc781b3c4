/*
 * Callback contract for OTP input: interaction notice and completed code.
 */
package com.belvarel.soco.view.otpview

interface OTPListener {

    fun onInteractionListener()

    fun onOTPComplete(otp: String)
}
