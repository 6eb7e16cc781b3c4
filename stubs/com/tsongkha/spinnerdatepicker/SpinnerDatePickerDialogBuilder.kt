// Stand-in for com.github.drawers:SpinnerDatePicker (not served): builds the spinner date dialog (context, listener, theme, default/min/max date).
package com.tsongkha.spinnerdatepicker

import android.content.Context
import java.util.Calendar

/**
 * Each setter stores a setting and returns the builder; dates become Calendars with time cleared,
 * month zero-based; build() needs context() first.
 */
class SpinnerDatePickerDialogBuilder {
    private var context: Context? = null
    private var callback: DatePickerDialog.OnDateSetListener? = null
    private var spinnerTheme = 0
    private var defaultDate: Calendar = Calendar.getInstance()
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    fun context(context: Context) = apply { this.context = context }
    fun callback(callback: DatePickerDialog.OnDateSetListener?) = apply { this.callback = callback }
    fun spinnerTheme(theme: Int) = apply { spinnerTheme = theme }
    fun defaultDate(year: Int, monthOfYear: Int, dayOfMonth: Int) = apply { defaultDate = date(year, monthOfYear, dayOfMonth) }
    fun minDate(year: Int, monthOfYear: Int, dayOfMonth: Int) = apply { minDate = date(year, monthOfYear, dayOfMonth) }
    fun maxDate(year: Int, monthOfYear: Int, dayOfMonth: Int) = apply { maxDate = date(year, monthOfYear, dayOfMonth) }

    fun build() = DatePickerDialog(context!!, spinnerTheme, callback, defaultDate, minDate, maxDate)

    private fun date(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month, day) }
}
