/*
 * Lets the user pick the date filter for the order list: either all dates or a custom from/to
 * range. The result goes to a ClickListener and is logged through MixPanelEvent. show() keeps the
 * current filter in a companion field. onCreateDialog builds the view, and initViews restores the
 * earlier choice from that field and wires every click. The two picker methods write startDate and
 * endDate as dd/MM/yyyy strings, which the apply button or the all-dates row hands to the listener
 * before dismissing. A start date has to exist before the end-date picker opens, since the end
 * picker uses it as its minimum.
 */
package com.belvarel.soco.myorder

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AllStatusMyOrderFilterPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.view.ButtonBrandonNew
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The sheet holds its selection in startDate, endDate and allDateType between clicks, and reports
 * it only through clickListener, so a caller that never calls setListener sees the sheet dismiss
 * without receiving anything.
 */
class BottomSheetTransactionDate : BottomSheetDialogFragment() {
    private var clickListener: ClickListener? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    var contentLL: LinearLayout? = null
    /**
     * Kept as dd/MM/yyyy text, or empty when no date is chosen; endDate follows the same rule.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Holds the text of either the all_date or the pick_own_date string resource, and the apply
     * button compares against those resource strings to decide which branch runs.
     */
    private var allDateType: String = ""
    var startDateField: AppCompatEditText? = null
    var endDateField: AppCompatEditText? = null
    var startDateFieldLayout: TextInputLayout? = null
    var endDateFieldLayout: TextInputLayout? = null
    private lateinit var ctx: Context
    /**
     * Used only to turn startDate into the end picker's minimum date.
     */
    private var dateFormat: DateFormat = SimpleDateFormat("dd/MM/yy", Locale.ROOT)

    companion object {
        // Stored on the companion, not on the instance, so the value is shared by every instance
        // and outlives the fragment that read it.
        private var supportData: AllStatusMyOrderFilterPojo? = null

        // The context must be an AppCompatActivity, or the cast throws; the filter is stored
        // before show() so that initViews can read it when the dialog is built.
        fun show(context: Context, supportData: AllStatusMyOrderFilterPojo) =
            BottomSheetTransactionDate().also {
                this.supportData = supportData
                it.show((context as AppCompatActivity).supportFragmentManager, "TRANSACTION_DATE")
            }
    }

    /**
     * The context is saved for the date pickers and for hiding the keyboard, which casts it to
     * Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * The views are wired before setContentView, but the behavior can only be looked up
     * afterwards, because the inflated view has no parent until it is placed in the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view =
            View.inflate(context, R.layout.layout_my_order_transactiondate_filter_bottomsheet, null)
        initViews(view)
        dialog.setContentView(view)
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    /**
     * Forces the sheet fully open each time the fragment starts, so the date fields are not hidden
     * behind a collapsed peek height.
     */
    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Resets every view from supportData, then sets the click rules that update the shared date
     * state.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews(view: View) {
        view.findViewById<ImageView>(R.id.txt_cancel_dialog).setOnClickListener {
            dialog?.dismiss()
        }
        val allDateLL = view.findViewById<LinearLayout>(R.id.allDateLL)
        val pickOwnDateLL = view.findViewById<LinearLayout>(R.id.pickOwnDateLL)
        val allDatetick = view.findViewById<ImageView>(R.id.allDatetick)
        val pickOwnDatetick = view.findViewById<ImageView>(R.id.pickOwnDatetick)
        val txt_apply_filter = view.findViewById<ButtonBrandonNew>(R.id.txt_apply_filter)
        val txt_apply_filter_card_view = view.findViewById<CardView>(R.id.txt_apply_filter_card_view)
        startDateField = view.findViewById(R.id.start_date_field) as AppCompatEditText?
        startDateFieldLayout = view.findViewById(R.id.start_date_field_layout) as TextInputLayout?
        endDateFieldLayout = view.findViewById(R.id.end_date_field_layout) as TextInputLayout?
        endDateField =
            view.findViewById(R.id.end_date_field) as AppCompatEditText?
        contentLL = view.findViewById(R.id.contentLL)
        val fromAndToDateLL = view.findViewById<LinearLayout>(R.id.fromAndToDateLL)
        // With no key listener the fields cannot be typed into, so dates can only come from the
        // pickers opened by the click handlers.
        startDateField?.setKeyListener(null)
        endDateField?.setKeyListener(null)
        txt_apply_filter_card_view.visibility = View.GONE
        startDateField?.setOnClickListener {
            handleValidationStartDate()
        }
        endDateField?.setOnClickListener {
            handleValidationEndDate(view)
        }
        // The pick-own-date state is restored only when dateType matches and both from and to are
        // present; any other case falls back to all dates with the range hidden.
        if(!supportData?.dateType.isNullOrEmpty() && supportData?.dateType.equals(context?.resources?.getString(R.string.all_date))){
            allDatetick?.setImageResource(R.drawable.ic_radio_button)
            pickOwnDatetick?.setImageResource(R.drawable.ic_unselect_radio_button)
            allDateType = context?.resources?.getString(R.string.all_date)!!
            fromAndToDateLL.visibility = View.GONE
        }else if(!supportData?.dateType.isNullOrEmpty() && supportData?.dateType.equals(context?.resources?.getString(R.string.pick_own_date))){
            if (!supportData?.from.isNullOrEmpty() && !supportData?.to.isNullOrEmpty()) {
                allDatetick?.setImageResource(R.drawable.ic_unselect_radio_button)
                pickOwnDatetick?.setImageResource(R.drawable.ic_radio_button)
                allDateType = context?.resources?.getString(R.string.pick_own_date)!!
                fromAndToDateLL.visibility = View.VISIBLE
                // A stored from of 05/03/2024 splits into 05, 03 and 2024, and is shown as 05,
                // then getMonthStrVoucher("03"), then 2024, separated by spaces.
                val spliedDateStartDate = supportData?.from.toString().split("/").toTypedArray()
                if (spliedDateStartDate.isNotEmpty()) {
                    startDateField?.setText(spliedDateStartDate[0] + ' ' + Utils.getMonthStrVoucher(spliedDateStartDate[1]) + ' ' + spliedDateStartDate[2])
                }
                val spliedDateEndDate = supportData?.to.toString().split("/").toTypedArray()
                if (spliedDateEndDate.isNotEmpty()) {
                    endDateField?.setText(spliedDateEndDate[0] + ' ' + Utils.getMonthStrVoucher(spliedDateEndDate[1]) + ' ' + spliedDateEndDate[2])
                }
                // Copying the stored range back lets the user press apply again without reopening
                // either picker.
                startDate = supportData?.from!!
                endDate = supportData?.to!!
                txt_apply_filter_card_view.visibility = View.VISIBLE
                txt_apply_filter.isEnabled = true
            } else {
                allDatetick?.setImageResource(R.drawable.ic_radio_button)
                pickOwnDatetick?.setImageResource(R.drawable.ic_unselect_radio_button)
                allDateType = context?.resources?.getString(R.string.all_date)!!
                fromAndToDateLL.visibility = View.GONE
            }
        }else{
            allDatetick?.setImageResource(R.drawable.ic_radio_button)
            pickOwnDatetick?.setImageResource(R.drawable.ic_unselect_radio_button)
            allDateType = context?.resources?.getString(R.string.all_date)!!
            fromAndToDateLL.visibility = View.GONE
        }

        // Choosing all dates applies at once: it clears the range, notifies the listener, logs the
        // event and dismisses, with no apply press needed.
        allDateLL?.setOnClickListener {
            if (context?.resources?.getString(R.string.all_date) != null) {
                allDateType = context?.resources?.getString(R.string.all_date)!!
                allDatetick?.setImageResource(R.drawable.ic_radio_button)
                pickOwnDatetick?.setImageResource(R.drawable.ic_unselect_radio_button)
                fromAndToDateLL.visibility = View.GONE
                txt_apply_filter_card_view.visibility = View.GONE
                startDate = ""
                endDate = ""
                clickListener?.onClickTransactionDate(startDate, endDate, allDateType)
                val date = resources.getString(R.string.date)
                MixPanelEvent.SetUserAttributes.sendPillsFilterSelectedOrderData(
                    date,
                    allDateType
                )
                dialog?.dismiss()
            }
        }
        // Only switches the radio state and reveals the date fields and apply button; nothing is
        // sent until apply is pressed.
        pickOwnDateLL?.setOnClickListener {
            allDatetick?.setImageResource(R.drawable.ic_unselect_radio_button)
            pickOwnDatetick?.setImageResource(R.drawable.ic_radio_button)
            allDateType = context?.resources?.getString(R.string.pick_own_date)!!
            fromAndToDateLL.visibility = View.VISIBLE
            txt_apply_filter_card_view.visibility = View.VISIBLE
        }
        // For a custom range, a missing start date is flagged before the end date, so only one
        // error shows per press.
        txt_apply_filter?.setOnClickListener {
            if (allDateType.equals(context?.resources?.getString(R.string.all_date)!!)) {
                startDate = ""
                endDate = ""
                clickListener?.onClickTransactionDate(startDate, endDate, allDateType)
                val date = resources.getString(R.string.date)
                MixPanelEvent.SetUserAttributes.sendPillsFilterSelectedOrderData(
                    date,
                    allDateType
                )
                dialog?.dismiss()
            } else if (allDateType.equals(context?.resources?.getString(R.string.pick_own_date)!!)) {
                // The error text is set on the TextInputLayout and is cleared by the matching
                // picker once a date is chosen.
                if (startDate.isEmpty()){
                    startDateFieldLayout?.setError(ctx!!.resources.getString(R.string.data_belum_diisi))
                }else if(endDate.isEmpty()) {
                    endDateFieldLayout?.setError(ctx!!.resources.getString(R.string.data_belum_diisi))
                } else {
                    if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                        clickListener?.onClickTransactionDate(startDate, endDate, allDateType)
                        val date = resources.getString(R.string.date)
                        MixPanelEvent.SetUserAttributes.sendPillsFilterSelectedOrderData(
                            date,
                            allDateType
                        )
                        dialog?.dismiss()
                    }
                }
            }
        }

    }
    /**
     * Opens a picker seeded with the current endDate, or today if there is none. The range runs
     * from startDate up to now.
     */
    @SuppressLint("SetTextI18n")
    private fun showDateDialogEndDate(view: View) {
        try {
            KeyboardUtils.hideSoftInput(ctx as Activity)
            // Calendar.set(year, month, day) in the callback keeps the time of day from this
            // instance and changes only the date.
            val newCalendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
            if (!TextUtils.isEmpty(endDate)) {
                val date = sdf.parse(endDate)
                date?.let { newCalendar.time = it }
            }
            val fromDatePickerDialog = DatePickerDialog(
                ctx!!, R.style.DialogDateTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    newCalendar[year, monthOfYear] = dayOfMonth
                    endDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                        newCalendar.time
                    )
                    val spliedDate = endDate.split("/").toTypedArray()
                    endDateFieldLayout?.error=null
                    if (spliedDate.isNotEmpty()) {
                        endDateField?.setText(spliedDate[0] + ' ' + Utils.getMonthStrVoucher(spliedDate[1]) + ' ' + spliedDate[2])
                        view.findViewById<ButtonBrandonNew>(R.id.txt_apply_filter).isEnabled =
                            true
                    }
                }, newCalendar[Calendar.YEAR],
                newCalendar[Calendar.MONTH],
                newCalendar[Calendar.DAY_OF_MONTH]
            )
            // Keeps future dates out of the range.
            fromDatePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            // The picker is shown only when startDate is set. Its minimum is the start date, so an
            // end date before the start cannot be picked.
            if (!TextUtils.isEmpty(startDate)) {
                fromDatePickerDialog.datePicker.minDate = dateFormat.parse(startDate)!!.time
                fromDatePickerDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens a picker seeded with startDate, or today, capped at the current time, and then stores
     * the chosen date and its display text.
     */
    @SuppressLint("SetTextI18n")
    private fun showDateStartDateDialog() {
        try {
            KeyboardUtils.hideSoftInput(ctx as Activity)
            val newCalendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
            if (!TextUtils.isEmpty(startDate)) {
                val date = sdf.parse(startDate)
                date?.let { newCalendar.time = it }
            }
            val fromDatePickerDialog = DatePickerDialog(
                ctx!!, R.style.DialogDateTheme,
                { view, year, monthOfYear, dayOfMonth ->
                    newCalendar[year, monthOfYear] = dayOfMonth
                    startDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
                        newCalendar.time
                    )
                    startDateFieldLayout?.error=null
                    // If the new start falls after the existing end, the end is cleared. For
                    // example, with an end of 10/03/2024 and a new start of 15/03/2024, endDate
                    // becomes empty and must be picked again.
                    if (!TextUtils.isEmpty(endDate) && sdf.parse(endDate)!!.before(sdf.parse(startDate))) {
                        endDate = ""
                        endDateField?.setText("")
                    }
                    val spliedDate = startDate.split("/").toTypedArray()
                    if (spliedDate.isNotEmpty()) {
                        startDateField?.setText(spliedDate[0] + ' ' + Utils.getMonthStrVoucher(spliedDate[1]) + ' ' + spliedDate[2])
                    }
                }, newCalendar[Calendar.YEAR],
                newCalendar[Calendar.MONTH],
                newCalendar[Calendar.DAY_OF_MONTH]
            )
            fromDatePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            fromDatePickerDialog.show()
        } catch (e: Exception) {
        }
    }
    /**
     * The check reads the start field's visible text, not startDate. When it is empty, the error
     * appears on the start field instead of a picker opening.
     */
    private fun handleValidationEndDate(view: View) {
        endDate = endDate.trim()
        if(TextUtils.isEmpty(startDateField?.text.toString())) {
            startDateFieldLayout?.setError(ctx!!.resources.getString(R.string.to_date_choose_from_first))
        }else {
            showDateDialogEndDate(view)
        }
    }
    /**
     * The start picker has no precondition; only the end picker depends on the other date.
     */
    private fun handleValidationStartDate() {
        startDate = startDate.trim()
        showDateStartDateDialog()
    }

    /**
     * Must be called for the selection to reach the caller. Setting it right after show() works,
     * because clicks come later.
     */
    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    /**
     * Receives fromDate and toDate as dd/MM/yyyy strings, or both empty for all dates. dateType is
     * the matching resource string.
     */
    interface ClickListener {
        fun onClickTransactionDate(
            fromDate: String,
            toDate: String,
            dateType: String?
        )
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
