/*
 * Sealed set of calendar cell values: Data holds day, month, year, a Date and flags; EmptyModel
 * holds nothing.
 */
package com.belvarel.soco.view.pickupstoredate.model

import java.util.Date

sealed class CalendarModel {

	data class Data(
		var date: Int,
		var month: Int,
		var year: Int,
		var selectedDate: Date,
		var isSelected: Boolean,
		var isActive: Boolean,
		var isVisible: Boolean = true
	) : CalendarModel()

	object EmptyModel : CalendarModel()
}
