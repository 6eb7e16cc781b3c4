/*
 * Single "success" flag, false by default, with value-based equality as a data class.
 */
package com.belvarel.soco.model

data class OnlySuccess(var success: Boolean = false)
