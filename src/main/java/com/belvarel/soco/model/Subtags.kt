/*
 * Holds one optional, mutable name; the no-argument constructor leaves it null.
 */
package com.belvarel.soco.model

data class Subtags(
        var name:String?=null
)
