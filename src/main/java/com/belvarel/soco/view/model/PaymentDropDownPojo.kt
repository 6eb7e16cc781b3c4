/*
 * Holds a dropdown title and its lines; equality and hashing use only the title, ignoring points.
 */
package com.belvarel.soco.view.model

data class PaymentDropDownPojo(
    var title: String = "",
    var points: Array<CharSequence> = arrayOf<CharSequence>()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PaymentDropDownPojo
        return title == other.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
