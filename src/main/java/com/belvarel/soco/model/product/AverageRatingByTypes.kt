/*
 * Holds a product's average star rating for each reviewed aspect as a nullable Double, Parcelable
 * so it can pass between Android components.
 */
package com.belvarel.soco.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AverageRatingByTypes(
    val star_long_wear: Double?,
    val star_pigmentation: Double?,
    val star_effectiveness: Double?,
    val star_durability: Double?,
    val star_eficiency: Double?,
    val star_scent: Double?,
    val star_packaging: Double?,
    val star_texture: Double?,
    val star_value_for_money: Double?
) : Parcelable
