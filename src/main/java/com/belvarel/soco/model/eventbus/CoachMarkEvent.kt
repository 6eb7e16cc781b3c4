/*
 * Wraps a nullable visibility flag, so null is a third state beside true and false.
 */
package com.belvarel.soco.model.eventbus

data class CoachMarkEvent(var visibility:Boolean?)
