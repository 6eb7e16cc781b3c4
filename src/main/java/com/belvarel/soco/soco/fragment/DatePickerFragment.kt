package com.belvarel.soco.soco.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment : DialogFragment() {
    /**
     * The host activity must implement DatePickerDialog.OnDateSetListener to receive the picked
     * date; any other host makes the cast throw.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        // Zero-based, which is also what DatePickerDialog expects.
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        // Create a new instance of DatePickerDialog and return it
        val result = DatePickerDialog(activity!!, activity as DatePickerDialog.OnDateSetListener?, year, month, day)

        // Allow only the current date and later
        result.datePicker.minDate = System.currentTimeMillis() - 1000
        return result
    }

}
