/*
 * Holds a subcategory's id, name and slug, and every field may be null.
 */
package com.belvarel.soco.model.pojo

data class Subcategory(
        val id: String?,
        val name: String?,
        val slug: String?
)
