/*
 * Holds lists of order types and order-at options, each carrying mutable checked and enabled
 * flags.
 */
package com.belvarel.soco.model

data class OrderConfiguration(
    val order_type: List<OrderType>?,
    val order_at: List<OrderAt>?
) {
    data class OrderType(
        val value: String?,
        val name: String?,
        var isChecked: Boolean = false,
        var isEnabled: Boolean = true
    ) {
        /**
         * Equality and hash use only name, so two types with the same name match even if value or
         * flags differ.
         */
        override fun equals(other: Any?): Boolean {
            return other is OrderType && this.name == other.name
        }

        override fun hashCode(): Int {
            return name?.hashCode() ?: 0
        }
    }

    data class OrderAt(
        val _id: String?,
        val name: String?,
        var isChecked: Boolean = false,
        var isEnabled: Boolean = true
    )
}
