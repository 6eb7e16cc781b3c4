/*
 * Holds one nullable string rating per category, and @Parcelize generates its Parcelable code so
 * it can be passed in Intents or Bundles.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingCategory(
    var effectiveness: String? = null,
    var long_wear: String? = null,
    var pigmentation: String? = null,
    var packaging: String? = null,
    var texture: String? = null,
    var durability: String? = null,
    var value_for_money: String? = null,
    var eficiency: String? = null,
    var scent: String? = null
): Parcelable
