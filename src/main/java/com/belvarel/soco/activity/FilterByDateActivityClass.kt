/*
 * Shows a screen that works in one of two modes picked by the launching intent: a date range
 * filter or a single-choice sort list. In date mode, taps on the start and end fields go through
 * handleValidation and then showDateDialog. The picked dates are kept in startDate and endDate and
 * sent only when Apply is pressed with both filled. In sort mode, tapping a row rebuilds the list
 * and applies it at once. applyFilters posts the choice on EventBus, sets it as the activity
 * result and closes the screen.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.databinding.FilterByDateActivityBinding
import com.belvarel.soco.databinding.ViewFilterSortPostItemBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.eventbus.FilterByDatePojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import org.greenrobot.eventbus.EventBus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Filter by Date Screen
 */
class FilterByDateActivityClass : BaseActivity() {

    private lateinit var binding: FilterByDateActivityBinding

    /**
     * Sort labels for the current filter type; checkList runs parallel to it, with at most one
     * true entry marking the chosen row.
     */
    private var listFilterSort = mutableListOf<String>()
    private var checkList: MutableList<Boolean> = mutableListOf()
    private var sortPosition: Int = 0
    private var sortName: String? = null

    /**
     * These hold either the dd/MM/yyyy display text or the yyyy-MM-dd API form, depending on which
     * code wrote them last; applyFilters normalises them to the API form.
     */
    private var startDate = ""
    private var endDate = ""

    private val formatAPI = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    private val dateFormat: DateFormat =
        SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)

    /**
     * Sent through the intent by ordinal, so reordering the constants changes which sort list
     * onCreate loads for a caller's value.
     */
    enum class FilterType {
        DEFAULT,
        ARTICLE,
        VIDEO,
        REVIEW,
        POLLING
    }

    companion object {
        private val TAG = FilterByDateActivityClass::class.java.simpleName
        const val FILTER_DATE = "filter_date_post"
        const val FILTER_SORT = "filter_sort_post"
        const val KEY_FILTER_TYPE = "filterType"
        const val KEY_FILTER_POSITION = "filterPosition"
        const val RESULT_CODE_FILTER = 287

        /**
         * Lives in the companion, so it outlives each screen instance and is shared by all of
         * them; applyFilters sets it to 1.
         */
        private var isApplied: Int = 0

        /**
         * A type of 1 opens the sort mode and any other value opens the date mode. A null filter
         * type is sent as DEFAULT's ordinal.
         */
        fun getIntent(
            activity: Activity,
            type: Int,
            filterTypes: FilterType?,
            filterPosition: Int
        ): Intent? {
            var filterTypes = filterTypes
            if (filterTypes == null) {
                filterTypes = FilterType.DEFAULT
            }
            val intent = Intent(activity, FilterByDateActivityClass::class.java)
            if (type == 1) {
                intent.putExtra(FILTER_SORT, true)
            } else {
                intent.putExtra(FILTER_DATE, true)
            }
            intent.putExtra(KEY_FILTER_TYPE, filterTypes.ordinal)
            intent.putExtra(KEY_FILTER_POSITION, filterPosition)
            return intent
        }

        fun isApplied(): Int {
            return isApplied
        }

        fun setApplied(b: Int) {
            isApplied = b
        }
    }

    /**
     * Handles the filter
     * apply button click
     */
    private fun applyFilters() {
        // Text that is not in day/month/year form fails to parse, including empty text or a date
        // already written in API form. It is then kept unchanged, so a field set by the picker
        // callback passes through as is.
        try {
            val date: Date = dateFormat.parse(startDate)!!
            startDate = formatAPI.format(date)
        } catch (ignored: Exception) {
        }
        try {
            val date: Date = dateFormat.parse(endDate)!!
            endDate = formatAPI.format(date)
        } catch (ignored: Exception) {
        }
        // Set before posting so that readers of isApplied() see the filter as applied once the
        // event arrives.
        isApplied = 1
        val filterByDate = FilterByDatePojo()
        filterByDate.sort = sortName
        filterByDate.endDate = endDate
        filterByDate.startDate = startDate
        filterByDate.sortPosition = sortPosition
        // The same values go to EventBus and to the result intent below.
        EventBus.getDefault().post(filterByDate)
        val intent = Intent()
        intent.putExtra("start_date", startDate)
        intent.putExtra("end_date", endDate)
        intent.putExtra("sort", sortName)
        intent.putExtra("sort_position", sortPosition)
        setResult(Activity.RESULT_OK, intent)
        // Called after setResult so the caller receives RESULT_OK together with the extras.
        onBackPressed()
    }

    /**
     * Handles the weather "from" or "to" date
     * should be selected or not
     * @param vId the date field id
     */
    private fun handleValidation(vId: Int) {
        // Re-reads both fields on every tap, which replaces any API-form value left by the picker
        // with the displayed day/month/year text. showDateDialog relies on that form when it
        // parses startDate.
        val rawStartDate: String = binding.edStartDate.text!!.toString().trim { it <= ' ' }
        startDate = rawStartDate
        val rawEndDate: String = binding.edEndDate.text!!.toString().trim { it <= ' ' }
        endDate = rawEndDate
        if (vId == binding.edStartDate.id) {
            showDateDialog(vId)
        } else if (vId == binding.edEndDate.id) {
            // The end date cannot be picked until a start date exists, because its picker uses the
            // start date as its lower bound.
            if (TextUtils.isEmpty(startDate)) {
                SnackBarUtils.onFailed(
                    binding.linearMainLayout,
                    getString(R.string.to_date_choose_from_first)
                )
            } else {
                showDateDialog(vId)
            }
        }
    }

    /**
     * Initialize the filter
     * sort type list view
     */
    @SuppressLint("InflateParams")
    private fun initFilterSort() {
        // Clearing first lets a click rebuild the rows without duplicating them.
        binding.contentFilterSort.removeAllViews()
        for (i in listFilterSort.indices) {
            val bindingView = ViewFilterSortPostItemBinding.bind(
                LayoutInflater.from(this).inflate(R.layout.view_filter_sort_post_item, null)
            )
            bindingView.textFilter.text = listFilterSort[i]
            // While building, the checked row also sets sortPosition and sortName, which
            // applyFilters reads.
            bindingView.checkFilter.visibility = if (checkList[i]) View.VISIBLE else View.GONE
            if (checkList[i]) {
                sortPosition = i
                sortName = listFilterSort[i]
            }
            bindingView.root.setOnClickListener {
                // Clears the first checked entry and then toggles the clicked one. With row 2
                // checked, clicking row 0 moves the check to 0, and clicking row 2 clears it and
                // toggles it back on, so a row stays selected.
                loop@ for (j in checkList.indices) {
                    if (checkList[j]) {
                        checkList[j] = false
                        break@loop
                    }
                }
                checkList[i] = !checkList[i]
                // The rebuild must run before applyFilters, because it is what copies the new
                // selection into sortPosition and sortName.
                initFilterSort()
                applyFilters()
            }
            binding.contentFilterSort.addView(bindingView.root)
        }
    }

    /**
     * Shows the date dialog for the given
     * date field; the "to" date needs a "from" date first
     * @param vId the date field Id
     */
    private fun showDateDialog(vId: Int) {
        // Any exception here, such as a failed parse of startDate, is swallowed and no dialog is
        // shown.
        try {
            KeyboardUtils.hideSoftInput(this)
            val newCalendar = Calendar.getInstance()
            val datePickerDialog =
                DatePickerDialog(
                    this,
                    R.style.DialogDateTheme,
                    { view, year, monthOfYear, dayOfMonth ->
                        val newDate = Calendar.getInstance()
                        // Sets year, zero-based month and day on a calendar still holding the
                        // current time of day; only the date part reaches the formatters.
                        newDate[year, monthOfYear] = dayOfMonth
                        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        if (vId == binding.edStartDate.id) {
                            startDate = formatAPI.format(newDate.time)
                            binding.edStartDate.setText(format.format(newDate.time))
                            // An end date earlier than the new start date is cleared.
                            val endText = binding.edEndDate.text?.toString()?.trim().orEmpty()
                            // If the end field cannot be parsed, the result is null and the end
                            // date is left alone.
                            val endApi = runCatching { formatAPI.format(format.parse(endText)!!) }.getOrNull()
                            // Zero-padded year-month-day strings compare in the same order as the
                            // dates they name, so a plain string comparison finds an end date
                            // earlier than the new start date.
                            if (endApi != null && startDate > endApi) {
                                endDate = ""
                                binding.edEndDate.setText("")
                            }
                        } else if (vId == binding.edEndDate.id) {
                            endDate = formatAPI.format(newDate.time)
                            binding.edEndDate.setText(format.format(newDate.time))
                        }
                    },
                    newCalendar[Calendar.YEAR],
                    newCalendar[Calendar.MONTH],
                    newCalendar[Calendar.DATE]
                )
            // Both pickers stop at today, so no future date can be chosen.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

            if (vId == binding.edStartDate.id) {
                datePickerDialog.show()
            } else if (vId == binding.edEndDate.id) {
                // With an empty start date no dialog opens; handleValidation has already shown the
                // warning for that case.
                if (!TextUtils.isEmpty(startDate)) {
                    // startDate holds the display text here, copied from the field by
                    // handleValidation, so it is parsed with dateFormat.
                    datePickerDialog.datePicker.minDate =
                        dateFormat.parse(startDate)!!.time
                    datePickerDialog.show()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays a slide-down animation on every close, including the close after applying a
        // filter.
        overridePendingTransition(
            R.anim.slide_in_down,
            R.anim.slide_out_down
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FilterByDateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_close)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(pojo: String) {
                onBackPressed()
            }
        })
        binding.toolbar.setColorTxtRight(R.color.colorRosePink)

        val isFilterSort = intent.getBooleanExtra(FILTER_SORT, false)
        val isFilterDate = intent.getBooleanExtra(FILTER_DATE, false)
        // Stays -1 when the caller sent no type, which leaves the post sort list in place below.
        var filterType = intent.getIntExtra(KEY_FILTER_TYPE, -1)

        var filterPosition = intent.getIntExtra(KEY_FILTER_POSITION, -1)
        // A missing or negative position selects the first row.
        if(filterPosition < 0)
            filterPosition = 0

        // initialize the views Views
        // from filter date or filter sort
        when {
            isFilterSort -> {
                binding.toolbar.setTitle(getString(R.string.label_filter_sort_by))
            }
            isFilterDate -> {
                binding.toolbar.setTitle(getString(R.string.filter_by_date))
                binding.toolbar.isVisibleTextRight(getString(R.string.apply)) {
                    // Apply does nothing until both dates are set; sort mode has no Apply button
                    // because each row click applies at once.
                    if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                        applyFilters()
                    }
                }
            }
        }

        binding.contentFilterDate.visibility = if (isFilterDate) View.VISIBLE else View.GONE
        binding.contentFilterSort.visibility = if (isFilterSort) View.VISIBLE else View.GONE

        // handles the click event on
        // start date
        binding.edStartDate.setOnClickListener {
            handleValidation(vId = binding.edStartDate.id)
        }

        // handles the click event on
        // end date
        binding.edEndDate.setOnClickListener {
            handleValidation(vId = binding.edEndDate.id)
        }

        // builds the sort list
        // for the given filter type
        if (isFilterSort) {
            // The post list is the default, and the branches below replace it for poll and review
            // types. DEFAULT, ARTICLE and VIDEO keep it.
            listFilterSort =
                mutableListOf(*resources.getStringArray(R.array.filter_sort_post).toMutableList().toTypedArray())
            if (filterType > -1) {
                if (filterType == FilterType.DEFAULT.ordinal || filterType == FilterType.ARTICLE.ordinal || filterType == FilterType.VIDEO.ordinal) {
                    listFilterSort =
                        mutableListOf(*resources.getStringArray(R.array.filter_sort_post).toMutableList().toTypedArray())
                } else if (filterType == FilterType.POLLING.ordinal) {
                    listFilterSort =
                        mutableListOf(*resources.getStringArray(R.array.filter_sort_poll).toMutableList().toTypedArray())
                } else if (filterType == FilterType.REVIEW.ordinal) {
                    listFilterSort =
                        mutableListOf(*resources.getStringArray(R.array.filter_sort_review).toMutableList().toTypedArray())
                }
            }
            for (i in listFilterSort.indices) {
                // Marks only the row at filterPosition as checked. A position past the end of the
                // list marks none, leaving sortName null and sortPosition 0.
                checkList.add(i == filterPosition)
            }
            initFilterSort()
        }
    }
}
