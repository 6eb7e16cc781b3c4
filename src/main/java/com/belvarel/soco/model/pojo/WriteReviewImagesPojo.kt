package com.belvarel.soco.model.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image of a review being written: the uploaded image name and its caption.
 */
@Parcelize
data class WriteReviewImagesPojo(
    var name: String?,
    var description: String?
) : Parcelable
