package com.belvarel.soco.model.landingpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A banner's event: when enable is true, tapping the banner adds the event (title, description,
 * date_from to date_to) to the calendar instead of opening a page.
 */
@Parcelize
data class EventTimer(
    val enable: Boolean = false,
    val title: String? = null,
    val description: String? = null,
    val date_from: String? = null,
    val date_to: String? = null
) : Parcelable
