/*
 * Holds a single mutable, nullable _id that stays null unless set.
 */
package com.belvarel.soco.model

data class BeautyProfileReqPojo(var _id: String? = null)
