/*
 * Wraps a single nullable duration type string as an immutable event value.
 */
package com.belvarel.soco.model

data class ProductDurationEvent (val type: String?)
