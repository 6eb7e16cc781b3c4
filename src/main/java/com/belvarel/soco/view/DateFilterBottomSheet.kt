/*
 * Shows a bottom sheet where the user picks a start and end date for a filter, then reads and
 * writes the from and to fields of the AllStatusFilterPojo passed to show. show puts that object
 * in the fragment arguments and onCreate reads it back. initViews, run from onViewCreated,
 * prefills the two read-only fields and routes their taps through handleValidation to
 * showDateDialog, whose picker writes the chosen dd/MM/yy text into both the field and startDate
 * or endDate. Apply posts the updated object on the default EventBus only when both fields hold
 * text, reset posts it with both values blanked, and each then dismisses.
 */
package com.belvarel.soco.view

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.AllStatusFilterPojo
import org.greenrobot.eventbus.EventBus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onAttach and used by showDateDialog to hide the keyboard and to build the picker.
     */
    private lateinit var ctx: Context

    /**
     * Stays null when there are no arguments or no parcelable under SUPPORT_POJO, and then every
     * supportData?. write is skipped.
     */
    private var supportData: AllStatusFilterPojo? = null

    /**
     * Assigned in onCreateView and used as the anchor for the snackbar in handleValidation.
     */
    private lateinit var viewCustom: View

    /**
     * Parses startDate and endDate with the same pattern the picker callback formats them with, so
     * any picked value parses back.
     */
    private var dateFormat: DateFormat = SimpleDateFormat("dd/MM/yy", Locale.ROOT)

    /**
     * An empty string means "not chosen". Both values are copied from the fields on each field tap
     * and on apply, and set again when a date is picked. A value prefilled from supportData
     * therefore counts as chosen.
     */
    private var startDate = ""
    private var endDate = ""

    companion object {
        private const val SUPPORT_POJO = "SUPPORT_POJO"

        /**
         * The context must be an AppCompatActivity, or the cast throws before the sheet is shown.
         */
        fun show(ctx: Context, data: AllStatusFilterPojo) {
            val bottomSheetFragment = DateFilterBottomSheet()
            val bundle = Bundle().apply {
                putParcelable(SUPPORT_POJO, data)
            }
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(
                (ctx as AppCompatActivity).supportFragmentManager,
                "DateFilterBottomSheet"
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the theme to take
        // effect.
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
        val bundle: Bundle? = arguments
        if (bundle != null) {
            supportData = bundle.getParcelable(SUPPORT_POJO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewCustom = inflater.inflate(
            R.layout.date_filter_bottom_sheet,
            container,
            false
        )
        return viewCustom
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initViews() {
        // Without a key listener the fields cannot be typed into, so their text comes only from
        // the prefill or the picker, while taps still reach the click listeners.
        requireView().findViewById<EditText>(R.id.start_date_field)
            .setKeyListener(null)
        requireView().findViewById<EditText>(R.id.end_date_field).setKeyListener(null)

        // With no supportData, setText gets null and TextView shows an empty field.
        requireView().findViewById<EditText>(R.id.start_date_field)
            .setText(supportData?.from)
        requireView().findViewById<EditText>(R.id.end_date_field)
            .setText(supportData?.to)

        requireView().findViewById<EditText>(R.id.start_date_field)
            .setOnClickListener {
                handleValidation(R.id.start_date_field)
            }
        requireView().findViewById<EditText>(R.id.end_date_field)
            .setOnClickListener {
                handleValidation(R.id.end_date_field)
            }

        requireView().findViewById<TextView>(R.id.reset_filter)
            .setOnClickListener {
                // Reset stores empty strings rather than null, and posts the object so listeners
                // receive the cleared range.
                supportData?.from = ""
                supportData?.to = ""
                EventBus.getDefault().post(supportData)
                dismiss()
            }
        requireView().findViewById<TextView>(R.id.apply_filter)
            .setOnClickListener {
                // The trim predicate strips spaces and control characters at both ends, not only
                // blanks.
                startDate = requireView().findViewById<EditText>(R.id.start_date_field).text
                    .toString().trim { it <= ' ' }
                endDate = requireView().findViewById<EditText>(R.id.end_date_field).text
                    .toString().trim { it <= ' ' }
                // If either value is missing, both layouts get the error, even the one that is
                // filled.
                if (startDate.isEmpty() || endDate.isEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.start_date_field_layout)
                        .error = "Data belum diisi"
                    requireView().findViewById<TextInputLayout>(R.id.end_date_field_layout)
                        .error = "Data belum diisi"
                    return@setOnClickListener
                }
                if (startDate.isEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.start_date_field_layout)
                        .error = "Data belum diisi"
                    return@setOnClickListener
                }
                if (endDate.isEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.end_date_field_layout)
                        .error = "Data belum diisi"
                    return@setOnClickListener
                }
                // Stored exactly as shown in the fields, as dd/MM/yy text.
                supportData?.from = startDate
                supportData?.to = endDate
                EventBus.getDefault().post(supportData)
                dismiss()
            }
    }

    /**
     * Refreshes both strings from the fields before opening a picker, so a prefilled end date is
     * seen by the start-date check in the picker callback. The end picker needs a start field that
     * is not empty; otherwise a snackbar asks for the start date first.
     */
    private fun handleValidation(id: Int) {
        val from = requireView().findViewById<EditText>(R.id.start_date_field).text
            .toString().trim { it <= ' ' }
        startDate = from

        val to = requireView().findViewById<EditText>(R.id.end_date_field).text
            .toString().trim { it <= ' ' }
        endDate = to

        when (id) {
            R.id.start_date_field -> showDateDialog(id)
            R.id.end_date_field -> {
                // Tests the raw field text rather than the trimmed startDate, so a field holding
                // only spaces passes here.
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.start_date_field).text.toString())) {
                    SnackBarUtils.onFailed(
                        viewCustom.rootView,
                        getString(R.string.to_date_choose_from_first)
                    )
                } else {
                    showDateDialog(id)
                }
            }
        }
    }

    /**
     * Builds a picker that opens on today and allows no future day, then shows it for the field
     * given by id.
     */
    private fun showDateDialog(id: Int) {
        // Any exception, including a failed cast, is swallowed. The picker then simply
        // does not appear.
        try {
            KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
            val cal = Calendar.getInstance()
            val date =
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val newDate = Calendar.getInstance()
                    // Calendar indexing set, equal to set(year, month, day); the picker's month is
                    // zero-based, matching Calendar, and the time of day stays the current one.
                    newDate[year, month] = day
                    val sdf = SimpleDateFormat("dd/MM/yy", Locale.ROOT)
                    when (id) {
                        R.id.start_date_field -> {
                            startDate = sdf.format(newDate.time)
                            requireView().findViewById<TextInputLayout>(R.id.start_date_field_layout).error =
                                null
                            requireView().findViewById<EditText>(R.id.start_date_field).setText(startDate)
                            // A new start after the stored end clears the end, e.g. end "05/03/24"
                            // and new start "10/03/24" parse so that end is before start, so the
                            // end field is emptied. If either string fails to parse, the result is
                            // false and the end is kept.
                            if (endDate.isNotEmpty() && runCatching {
                                    dateFormat.parse(endDate)!!.before(dateFormat.parse(startDate)!!)
                                }.getOrDefault(false)
                            ) {
                                endDate = ""
                                requireView().findViewById<EditText>(R.id.end_date_field).setText(endDate)
                            }
                        }
                        R.id.end_date_field -> {
                            endDate = sdf.format(newDate.time)
                            requireView().findViewById<TextInputLayout>(R.id.end_date_field_layout).error =
                                null
                            requireView().findViewById<EditText>(R.id.end_date_field).setText(endDate)
                        }
                    }
                }
            // The picker always starts on today's date, not on the date already in the field.
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                ctx, R.style.DialogDateTheme, date, year, month, day
            )
            // Caps selection at the current moment, so no future day can be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            when (id) {
                R.id.start_date_field -> datePickerDialog.show()
                // the end date may not lie before the chosen start date
                R.id.end_date_field -> if (!TextUtils.isEmpty(startDate)) {
                    // The two-digit year is resolved into the window SimpleDateFormat uses (80
                    // years back to 20 ahead). If parsing fails, the dialog opens without a
                    // minimum.
                    runCatching { dateFormat.parse(startDate) }.getOrNull()?.let {
                        // The parsed start is midnight of that day, so the start day itself stays
                        // selectable.
                        datePickerDialog.datePicker.minDate = it.time
                    }
                    datePickerDialog.show()
                }
            }
        } catch (e: Exception) {
        }
    }
}
