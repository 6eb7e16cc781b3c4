/*
 * Holds a term_id and name, and prints as the name, or as empty text when name is null.
 */
package com.belvarel.soco.model

data class CategoriesSubcategoryArticlePojo(
        var term_id: String? = null,
        var name: String? = null
) {

    override fun toString(): String {
        return name ?: ""
    }
}
