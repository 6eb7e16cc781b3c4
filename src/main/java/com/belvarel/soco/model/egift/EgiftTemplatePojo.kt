package com.belvarel.soco.model.egift

/**
 * A ready-made e-gift card message. Only message is shown; the other fields describe the template
 * record on the server.
 */
data class EgiftTemplatePojo(
    val _id: String?,
    val id: String?,
    val title: String?,
    val locale: String?,
    val created_at: String?,
    val updated_at: String?,
    val message: String?
)
