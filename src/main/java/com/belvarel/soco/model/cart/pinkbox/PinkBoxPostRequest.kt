/*
 * Holds an id and an action string, both empty unless set.
 */
package com.belvarel.soco.model.cart.pinkbox

data class PinkBoxPostRequest(
    var id: String = "",
    var action: String = ""
)
