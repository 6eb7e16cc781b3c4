/*
 * A plain class with one Boolean, so two separate instances are unequal even when their values
 * match.
 */
package com.belvarel.soco.soco.event

class StoreLocationEvent( val event: Boolean)
