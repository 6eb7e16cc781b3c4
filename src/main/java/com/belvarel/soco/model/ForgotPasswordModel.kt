/*
 * Holds a user id and an expiry string; @Keep stops code shrinking from removing or renaming it.
 */
package com.belvarel.soco.model

import androidx.annotation.Keep

@Keep
data class ForgotPasswordModel(
        var user_id:String?,var expires_at:String?)
