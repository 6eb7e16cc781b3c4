/*
 * Holds one floating news-feed item whose properties are all nullable except mobile_locations, and
 * passes between Android components as a Parcelable.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor, so each property there is written
 * to the parcel and its type must be one Parcelize supports.
 */
@Parcelize
data class NewsFeedFlotingModel(
    val __v: Int?,
    val _id: String?,
    val apply_for: String?,
    val created_at: String?,
    val created_from: String?,
    val image: String?,
    val location: String?,
    val mobile_locations: List<String>,
    val more_info: MoreInfo?,
    val name: String?,
    val order: Int?,
    val screen_type: String?,
    val status: String?,
    val updated_at: String?,
    val url: String?,
    val page_type: String?,
    val short_description: String?,
    val more_info_description: String?,
    var eligibility: Eligibility?,
    val header_title: String?
) : Parcelable
