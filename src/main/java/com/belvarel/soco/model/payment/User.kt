/*
 * Holds an email and an id, both null unless given.
 */
package com.belvarel.soco.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the Parcelable implementation.
 */
@Parcelize
data class User(
    val email: String? = null,
    val id: String? = null
): Parcelable
