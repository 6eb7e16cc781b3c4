/*
 * Holds one filter option's display fields and the combination id stored on selection.
 */
package com.belvarel.soco.soco.adapter

data class FilterAttribute(
    var size: String? = "",
    var shadeName: String? = "",
    var shadeValue: String? = "",
    var variantName: String? = "",
    var nonSpecifyName: String? = "",
    var combinationId: String?
)
