/*
 * Holds one decoded JSON reply as a mutable record that Gson fills by reflection. Each property
 * takes its value from the key named in its SerializedName annotation, so a Kotlin property can be
 * renamed freely, but the annotation string must match the server's key exactly. No method here
 * validates or converts anything.
 */
package com.belvarel.soco.ui.collections.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * use it to build the object. A key absent from the JSON then keeps its default: an empty list for
 * the two lists, and null for everything else. The tags list holds Any, so Gson picks each
 * element's type itself: strings stay String, numbers become Double, and objects become maps. The
 * timestamps stay raw strings and are never parsed here. A count too large for Int makes Gson fail
 * the whole parse. Because this is a data class, equality compares every property.
 */
data class CreateCollectionResponse (

                                     @SerializedName("reshare_actors"          ) var reshareActors         : ArrayList<String>  = arrayListOf(),
                                     @SerializedName("total_dislikes"          ) var totalDislikes         : Int?               = null,
                                     @SerializedName("total_likes"             ) var totalLikes            : Int?               = null,
                                     @SerializedName("total_bookmarks"         ) var totalBookmarks        : Int?               = null,
                                     @SerializedName("total_reports"           ) var totalReports          : Int?               = null,
                                     @SerializedName("total_comments"          ) var totalComments         : Int?               = null,
                                     @SerializedName("total_reshares"          ) var totalReshares         : Int?               = null,
                                     @SerializedName("total_views"             ) var totalViews            : Int?               = null,
                                     @SerializedName("is_expert_review"        ) var isExpertReview        : Boolean?           = null,
                                     @SerializedName("object_id"               ) var objectId              : String?            = null,
                                     @SerializedName("delete_request"          ) var deleteRequest         : Boolean?           = null,
                                     @SerializedName("visibility_to"           ) var visibilityTo          : String?            = null,
                                     @SerializedName("is_pinned"               ) var isPinned              : Boolean?           = null,
                                     @SerializedName("_id"                     ) var Id                    : String?            = null,
                                     @SerializedName("owner_id"                ) var ownerId               : String?            = null,
                                     @SerializedName("actor_id"                ) var actorId               : String?            = null,
                                     @SerializedName("verb"                    ) var verb                  : String?            = null,
                                     @SerializedName("object_type"             ) var objectType            : String?            = null,
                                     @SerializedName("tags"                    ) var tags                  : ArrayList<Any>     = arrayListOf(),
                                     @SerializedName("acquisition_source"      ) var acquisitionSource     : String?            = null,
                                     @SerializedName("last_reshared_at"        ) var lastResharedAt        : String?            = null,
                                     @SerializedName("created_at"              ) var createdAt             : String?            = null,
                                     @SerializedName("updated_at"              ) var updatedAt             : String?            = null,
                                     @SerializedName("__v"                     ) var _v                    : Int?               = null

                                    )
