/*
 * Renders a two-month calendar grid in a RecyclerView, starting at the current month, and flags
 * the dates that fall within one month of a caller-supplied start date. The constructors inflate
 * the layout, and a later setInitialDate call stores the Calendar and builds one month model per
 * pass, handing each to CalendarAdapter. Cell taps go to whichever OnDateClickListener is
 * registered at tap time, so the listener can be set before or after setInitialDate. When the
 * event flag is true, the flagged dates are further narrowed to a fixed day range.
 */
package com.belvarel.soco.view.pickupstoredate

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.view.pickupstoredate.adapter.CalendarAdapter
import com.belvarel.soco.view.pickupstoredate.model.CalendarModel
import com.belvarel.soco.view.pickupstoredate.model.CalendarMonthModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PickupStoreDatePicker : FrameLayout {

    private lateinit var mContext: Context
    private lateinit var calendarAdapter: CalendarAdapter
    /**
     * Set only by setInitialDate, and generateViewDate rewrites its fields, so the Calendar
     * instance the caller passed in is changed.
     */
    private lateinit var calendar: Calendar
    @SuppressLint("SimpleDateFormat")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    private var clickListener: OnDateClickListener? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context, attrs)
    }

    @SuppressLint("SimpleDateFormat")
    private fun generateViewDate(locale: Locale, isSBWEvent: Boolean?) {
        // A new adapter is built on every call, so calling setInitialDate again replaces the shown
        // months instead of adding to them.
        calendarAdapter = CalendarAdapter {
            clickListener?.onClick(it)
        }
        val recyclerCalendar = findViewById<RecyclerView>(R.id.recyclerCalendar)
        recyclerCalendar.adapter = calendarAdapter
        recyclerCalendar.layoutManager = LinearLayoutManager(mContext)

        val dateFormatMonth = SimpleDateFormat("MMMM yyyy", locale)
        // Collects one key per day from the start date up to one month later, exclusive; for
        // example, a start of 15 March gives the keys 15-03 through 14-04.
        val events: MutableList<String> = mutableListOf()
        val tempCalendar = Calendar.getInstance()
        tempCalendar.time = calendar.time
        val nextMonthCalendar = Calendar.getInstance()
        nextMonthCalendar.time = tempCalendar.time
        nextMonthCalendar.add(Calendar.MONTH, 1)
        while (tempCalendar.time != nextMonthCalendar.time) {
            events.add(dateFormat.format(tempCalendar.time))
            tempCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // This is the current date, not the start date, so the grid always begins at today's
        // month; day 1 keeps the month step at the end of each pass from rolling over.
        val monthCalendar = Calendar.getInstance()
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        repeat(2) {
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.MONTH] = monthCalendar[Calendar.MONTH]
            calendar[Calendar.YEAR] = monthCalendar[Calendar.YEAR]

            // day of week, represented by int between SUNDAY and SATURDAY.
            val day = calendar[Calendar.DAY_OF_WEEK]
            // counts down the cells before the first day of the month
            var leadingCells: Int
            // The calendar is rewound to the Sunday before the 1st, and the first loop step moves
            // it to Monday; if the 1st is a Wednesday (4), it goes back 3 days, and Monday and
            // Tuesday become empty cells. A Sunday 1st goes back 7 days, which gives 6 empty
            // cells.
            if (day == Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -(day - Calendar.SUNDAY) - Calendar.SATURDAY)
                leadingCells = 7
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, -(day - Calendar.SUNDAY))
                leadingCells = day - Calendar.SUNDAY
            }

            val sociollaList = getListOfDatesForSociollaWonderlandEvents(isSBWEvent)
            val dateList = mutableListOf<CalendarModel>()
            // Each step advances one day; the loop stops when the month changes or after 42 cells,
            // which is six rows of seven.
            do {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                leadingCells--
                if (leadingCells >= 1) {
                    dateList.add(CalendarModel.EmptyModel)
                    continue
                } else if (leadingCells > 0) {
                    continue
                } else {
                    if (monthCalendar[Calendar.MONTH] != calendar[Calendar.MONTH]) {
                        break
                    }

                    var hasEvent = false
                    // A day is flagged only if it lies in the start-date window, and also in the
                    // fixed range when the flag is true. Removing the key means each date is
                    // matched once.
                    if (events.isNotEmpty()) {
                        val date = dateFormat.format(calendar.time)
                        if (events.contains(date)) {
                            hasEvent = if (isSBWEvent == true) {
                                sociollaList.contains(date)
                            } else true
                            events.remove(date)
                        }
                    }

                    dateList.add(
                        CalendarModel.Data(
                            calendar[Calendar.DAY_OF_MONTH],
                            calendar[Calendar.MONTH] + 1,
                            calendar[Calendar.YEAR],
                            calendar.time,
                            false,
                            hasEvent,
                            leadingCells < 1
                        )
                    )
                }
            } while (dateList.size < MAX_CELL)

            // The month title is formatted in the caller's locale.
            val v = dateFormatMonth.format(monthCalendar.time)
            calendarAdapter.applyView(CalendarMonthModel(v, dateList))
            monthCalendar.add(Calendar.MONTH, 1)
        }
    }

    /**
     * Returns an empty list unless the flag is exactly true, otherwise every day of the range with
     * both ends included. If either literal fails to parse, that bound stays at the current time.
     */
    private fun getListOfDatesForSociollaWonderlandEvents(isSBWEventOnly: Boolean?): List<String> =
        if (isSBWEventOnly != true) { emptyList() }
        else {
            val sociollaList = mutableListOf<String>()
            var startDate: Date? = null
            var endDate: Date? = null

            try {
                startDate = dateFormat.parse("21-12-2022")
                endDate = dateFormat.parse("25-12-2022")
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val cal1 = Calendar.getInstance()
            startDate?.let { cal1.time = it }

            val cal2 = Calendar.getInstance()
            endDate?.let { cal2.time = it }

            while (!cal1.after(cal2)) {
                val date = dateFormat.format(cal1.time)
                sociollaList.add(date)
                cal1.add(Calendar.DAY_OF_MONTH, 1)
            }

            Log.e("calenderDate", sociollaList.toString())
            sociollaList
        }

    private fun initialize(context: Context) {
        initialize(context, null)
    }

    /**
     * Wraps the Date in a fresh Calendar; the locale defaults to Indonesian and is used only for
     * month titles.
     */
    fun setInitialDate(date: Date, locale: Locale = Locale("Id", "ID"), isSBWEvent: Boolean?) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        setInitialDate(calendar, locale, isSBWEvent)
    }

    fun setOnDateClickListener(listener: OnDateClickListener) {
        clickListener = listener
    }

    interface OnDateClickListener {
        fun onClick(calendarModel: CalendarModel)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        mContext = context
        View.inflate(context, R.layout.view_pickup_store_date_picker, this)
        initAttribute(attrs)
    }

    /**
     * Keeps a reference to the given Calendar rather than a copy. It relies on the layout the
     * constructors inflated, since generateViewDate finds the RecyclerView in it.
     */
    fun setInitialDate(calendar: Calendar, locale: Locale = Locale("Id", "ID"), isSBWEvent: Boolean?) {
        this.calendar = calendar
        generateViewDate(locale, isSBWEvent)
    }

    private fun initAttribute(attrs: AttributeSet?) {
    }

    companion object {
        /**
         * Six weeks of seven days.
         */
        private const val MAX_CELL = 42
    }
}
