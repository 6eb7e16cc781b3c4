/*
 * Holds a category's id, name and slug as immutable, nullable values.
 */
package com.belvarel.soco.model.pojo

data class Category(
        val id: String?,
        val name: String?,
        val slug: String?
)
