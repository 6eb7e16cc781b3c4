/*
 * The type parameter is named Int and hides the built-in type inside this interface, so productId
 * spells out kotlin.Int to stay a real integer.
 */
package com.belvarel.soco.presenter

interface OnClickInterfaceParameters<Int> {
    fun clickSelectedList(productId: kotlin.Int, fragType: String)
}
