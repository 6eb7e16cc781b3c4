/*
 * Plain holder for a mention's id, name, image and user_name.
 */
package com.belvarel.soco.ui.collections.models

data class Mention(
    var id: String? = null,
    var name: String? = null,
    var image: String? = null,
    var user_name: String? = null
)
