package com.belvarel.soco.model.landingpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The category a landing-page item belongs to.
 */
@Parcelize
data class Category(
    val id: String? = null,
    val name: String? = null,
    val slug: String? = null
) : Parcelable
