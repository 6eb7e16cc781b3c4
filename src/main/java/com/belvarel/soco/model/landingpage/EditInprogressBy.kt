package com.belvarel.soco.model.landingpage

/**
 * The admin editing a post right now, if any.
 */
data class EditInprogressBy(
    val id: String?,
    val name: String?
)
