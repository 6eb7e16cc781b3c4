/*
 * Holds one duration option by its type label, with a mutable selection flag that starts as false.
 */
package com.belvarel.soco.model

data class ProductDurationData(val type: String, var isSelected : Boolean = false)
