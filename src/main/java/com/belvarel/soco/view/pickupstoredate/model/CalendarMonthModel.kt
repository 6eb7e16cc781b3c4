/*
 * Pairs a month label with that month's list of calendar cells.
 */
package com.belvarel.soco.view.pickupstoredate.model

data class CalendarMonthModel(val month: String, val listCalendar: List<CalendarModel>)
