// Stand-in for com.github.drawers:SpinnerDatePicker (not served): a dialog with year/month/day spinners that hands the picked date to its listener.
package com.tsongkha.spinnerdatepicker

import android.app.AlertDialog
import android.content.Context
import android.view.ContextThemeWrapper
import java.util.Calendar

class DatePickerDialog internal constructor(
    context: Context, spinnerTheme: Int, private val callback: OnDateSetListener?,
    defaultDate: Calendar, minDate: Calendar?, maxDate: Calendar?
) {
    interface OnDateSetListener {
        fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    private val themed = if (spinnerTheme != 0) ContextThemeWrapper(context, spinnerTheme) else context
    private val picker = android.widget.DatePicker(themed, null, android.R.attr.datePickerStyle).apply {
        calendarViewShown = false
        spinnersShown = true
        minDate?.let { this.minDate = it.timeInMillis }
        maxDate?.let { this.maxDate = it.timeInMillis }
        updateDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH))
    }
    private val dialog = AlertDialog.Builder(context)
        .setView(picker)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            picker.clearFocus()
            // The listener gets a new empty DatePicker that only holds the date, not the shown
            // picker view the library passes.
            callback?.onDateSet(DatePicker(context, picker.year, picker.month, picker.dayOfMonth), picker.year, picker.month, picker.dayOfMonth)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
