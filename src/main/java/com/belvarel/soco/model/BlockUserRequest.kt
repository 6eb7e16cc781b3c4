/*
 * Holds one mutable, nullable _id that defaults to null.
 */
package com.belvarel.soco.model

data class BlockUserRequest(var _id : String? = null)
