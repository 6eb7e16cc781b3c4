// Stand-in for com.github.drawers:SpinnerDatePicker (not served): the picker handed to the listener, holding the picked date.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.widget.FrameLayout

class DatePicker(context: Context, val year: Int, val month: Int, val dayOfMonth: Int) : FrameLayout(context)
