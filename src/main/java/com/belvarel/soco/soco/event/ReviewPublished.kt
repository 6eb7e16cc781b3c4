/*
 * A data class holding a single Boolean, with generated equals, hashCode and copy.
 */
package com.belvarel.soco.soco.event

data class ReviewPublished(val event:Boolean)
