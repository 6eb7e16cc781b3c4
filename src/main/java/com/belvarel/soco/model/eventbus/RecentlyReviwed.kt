/*
 * Carries an optional review id, null by default; equality is by reference.
 */
package com.belvarel.soco.model.eventbus

class RecentlyReviwed(val reviewId:String?=null)
