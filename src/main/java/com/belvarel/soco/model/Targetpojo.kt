package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Target of an item.
 *
 * @param id  id of the target
 * @param type type of the target
 */
@Parcelize
data class Targetpojo(
        var id: String? = null,
        var type: String? = null
) : Parcelable
