/*
 * Carries a nullable code and a required isMyOrderNewActivity flag; as a plain class, its
 * instances compare equal only by reference.
 */
package com.belvarel.soco.soco.event

class StoreIdCopiedEvent(
    val code: String?,
    val isMyOrderNewActivity: Boolean
)
