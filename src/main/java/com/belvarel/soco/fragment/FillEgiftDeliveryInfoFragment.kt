/*
 * Collects the delivery details for an e-gift card (sender name, recipient name and email, an
 * optional phone number, a message and a delivery date) and passes them on to the confirmation
 * screen. Each input has its own ValidationType watcher. After every edit it re-runs the matching
 * check methods. These show or clear field errors, copy accepted values into the shared egift
 * object and set the isValid flags. enableDisableButton then combines those flags to enable the
 * next button. The lifecycle order matters: onCreate reads the arguments, onCreateView builds the
 * view model, and onViewCreated fills the template list before wiring the views, because every
 * view lookup uses requireView.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.egift.EgiftTemplatePojo
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Egift
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.BottomSheetChooseTemplate
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.GiftDetailViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Hosted only by EGiftCardContainerActivity; initToolbar and the next button cast the activity
 * with !!, so any other host throws.
 */
class FillEgiftDeliveryInfoFragment : Fragment() {
    private var product: Product? = null
    private var selectedCombination: Combinations? = null
    private var imageUrl: String? = null
    /**
     * Holds the chosen delivery date as "yyyy-MM-dd". It is written by the date picker, used to
     * preselect the picker when it reopens, and copied into egift.deliveryDate.
     */
    private var birthday: String? = null
    private var isValidSenderName = false
    private var isValidEmail = false
    private var isValidNameRecep = false
    /**
     * Starts true because the phone is optional: an empty field counts as valid, and in VN mode
     * the flag is ignored altogether.
     */
    private var isValidPhone = true
    private var isValidMessage = false
    private var isValidDate = false
    private var phoneCode: String? = null
    /**
     * Accumulates each validated value as the user types. This same object is handed to
     * EgiftConfirmationFragment, so only fields that passed their checks hold data.
     */
    private var egift = Egift()
    private lateinit var viewModel: GiftDetailViewModel

    /**
     * The next button is enabled only when every required flag is true. In VN mode the phone flag
     * is left out because the phone row is hidden there.
     */
    private fun enableDisableButton() {
        if (BaseApplication.prefHelper.isCountryVN()) {
            requireView().findViewById<ButtonBrandonNew>(R.id.txt_next).isEnabled =
                isValidMessage && isValidSenderName && isValidEmail && isValidNameRecep && isValidDate
        } else {
            requireView().findViewById<ButtonBrandonNew>(R.id.txt_next)
                .isEnabled = isValidMessage && isValidSenderName && isValidEmail && isValidNameRecep && isValidDate && isValidPhone
        }
    }

    /**
     * Fetches message templates sorted by position, keeping entries whose is_deleted is false or
     * missing. The Mongo-style "$or" filter is sent as a JSON string.
     */
    private fun getMessageTemplates() {
        val queryOptions: HashMap<String, String> = HashMap()
        queryOptions["sort"] = "position"
        queryOptions["filter"] =
            "{\"\$or\":[{\"is_deleted\": false},{\"is_deleted\": {\"\$exists\": false}}]}"
        // Observing with viewLifecycleOwner ties the subscription to the view, so results stop
        // arriving after the view is destroyed.
        viewModel.getEgiftTemplates(queryOptions).observe(viewLifecycleOwner) { resource ->
            if (resource.data != null && resource.data?.isNotEmpty() == true) {
                // The static list is replaced only by a non-empty result. On an empty or failed
                // response it stays as onViewCreated left it, which is cleared.
                BottomSheetChooseTemplate.listMessages = resource.data as ArrayList<EgiftTemplatePojo>
            }
        }
    }

    /**
     * Updates the host activity's step indicator. The !! means this throws if the fragment is
     * attached to a different activity.
     */
    private fun initToolbar() {
        (activity as EGiftCardContainerActivity?)!!.setProgressBar(2, 0)
        (activity as EGiftCardContainerActivity?)!!.setProgressCount(2)
    }

    /**
     * Wires all listeners and watchers. It must run after the view exists, since each lookup goes
     * through requireView.
     */
    private fun initViews() {
        // The country code picker is made non-clickable, so the user cannot change the dialing
        // code from this screen.
        requireView().findViewById<CountryCodePicker>(R.id.ccp).isClickable = false
        requireView().findViewById<CountryCodePicker>(R.id.ccp)
            .setOnCountryChangeListener {
                phoneCode = "+91"
            }
        // VN mode hides the country code row; otherwise it is shown.
        if (BaseApplication.prefHelper.isCountryVN()) {
            requireView().findViewById<LinearLayout>(R.id.ccpll).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ccpll).visibility = View.VISIBLE
        }
        // Tapping the date field opens the picker instead of relying on typing; the field's text
        // changes only through showDateDialog.
        requireView().findViewById<AppCompatEditText>(R.id.edit_receipt_date)
            .setOnClickListener { view: View? -> showDateDialog() }
        if (BaseApplication.prefHelper.isCountryVN()) {
            requireView().findViewById<LinearLayout>(R.id.linear_number_picker).visibility =
                View.GONE
        }
        // Opens the template sheet. The chosen text is put into the message field, which also
        // triggers the message watcher and its validation.
        requireView().findViewById<TextViewBrandon>(R.id.text_select_template)
            .setOnClickListener { view: View? ->
                context?.let {
                    BottomSheetChooseTemplate.show(it)
                        .setListener(object : BottomSheetChooseTemplate.ClickListener {
                            override fun onClickOrderStatus(message: String?) {
                                // Focus is requested before setting the text, so the focus
                                // listener has already swapped in the live counter and the "pesan"
                                // hint.
                                requireView().findViewById<AppCompatEditText>(R.id.edt_message)
                                    .requestFocus()
                                requireView().findViewById<AppCompatEditText>(R.id.edt_message)
                                    .setText(message)
                                if (message != null) {
                                    // The cursor is moved to the end only for messages of at most
                                    // 140 characters, the length the counter is measured against.
                                    if (message.length <= 140) {
                                        requireView().findViewById<AppCompatEditText>(R.id.edt_message)
                                            .setSelection(message.length)
                                    }
                                }
                            }
                        })

                }
            }
        // By the time this button is enabled, all checks have passed. Moving focus to the root
        // layout clears focus from the inputs and hides the message cursor before navigation.
        requireView().findViewById<ButtonBrandonNew>(R.id.txt_next)
            .setOnClickListener { view: View? ->
                requireView().findViewById<ConstraintLayout>(R.id.constraintMain).requestFocus()
                requireView().findViewById<AppCompatEditText>(R.id.edt_message).isCursorVisible =
                    false
                (activity as EGiftCardContainerActivity?)!!.loadFragment(
                    EgiftConfirmationFragment.newInstance(
                        product,
                        selectedCombination,
                        imageUrl,
                        egift
                    ),
                    "EgiftConfirmationFragment"
                )
            }
        // When the message field gains focus, the placeholder counter is swapped for the live one
        // and the hint changes. When it loses focus, the placeholder state comes back only if the
        // field is empty and no error is showing, so a visible error is not hidden.
        requireView().findViewById<AppCompatEditText>(R.id.edt_message).onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    requireView().findViewById<AppCompatEditText>(R.id.edt_message)
                        .isCursorVisible =
                        true
                    requireView().findViewById<TextView>(R.id.text_count_demo).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.text_message_count).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextInputLayout>(R.id.input_layout_tulis)
                        .hint = resources.getString(R.string.pesan_text)
                } else {
                    if (requireView().findViewById<AppCompatEditText>(R.id.edt_message).text.toString()
                            .isEmpty() && !requireView()
                            .findViewById<TextInputLayout>(R.id.input_layout_tulis).isErrorEnabled
                    ) {
                        requireView().findViewById<AppCompatEditText>(R.id.edt_message)
                            .isCursorVisible =
                            false
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tulis)
                            .hint = resources.getString(R.string.tulis_pesan)
                        requireView().findViewById<TextView>(R.id.text_count_demo).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.text_message_count).visibility =
                            View.GONE
                    }
                }
            }
        // One ValidationType per input. Each watcher keeps its view and branches on that view's
        // id.
        requireView().findViewById<EditText>(R.id.edit_sender_name).addTextChangedListener(
            ValidationType(requireView().findViewById(R.id.edit_sender_name))
        )
        requireView().findViewById<EditText>(R.id.edit_recepient_email).addTextChangedListener(
            ValidationType(requireView().findViewById(R.id.edit_recepient_email))
        )
        requireView().findViewById<EditText>(R.id.edt_phone).addTextChangedListener(
            ValidationType(requireView().findViewById(R.id.edt_phone))
        )
        requireView().findViewById<EditText>(R.id.edit_recepient_name).addTextChangedListener(
            ValidationType(requireView().findViewById(R.id.edit_recepient_name))
        )
        requireView().findViewById<EditText>(R.id.edt_message).addTextChangedListener(
            ValidationType(requireView().findViewById(R.id.edt_message))
        )
        requireView().findViewById<EditText>(R.id.edit_receipt_date).addTextChangedListener(
            ValidationType(requireView().findViewById(R.id.edit_receipt_date))
        )
    }

    /**
     * Hides the keyboard and opens a date picker. The picker starts on the previously chosen date,
     * or on today when none is set. If birthday cannot be parsed, the ParseException is caught and
     * printed and no dialog appears.
     */
    private fun showDateDialog() {
        try {
            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                KeyboardUtils.hideSoftInput(activity)
                val calendar = Calendar.getInstance()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                // The null check plus TextUtils.isEmpty skips parsing until a date has been picked
                // at least once.
                if (birthday != null && !TextUtils.isEmpty(birthday)) {
                    val birthdayDate = simpleDateFormat.parse(birthday!!)
                    if (birthdayDate != null) {
                        calendar.time = birthdayDate
                    }
                }
                val datePickerDialog = DatePickerDialog(
                    activity,
                    R.style.DialogDateTheme,
                    { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                        val newDate =
                            Calendar.getInstance()
                        // Kotlin's indexed set maps to Calendar.set(year, month, day). The month
                        // is zero-based, so picking the first month gives 0, which the "MM"
                        // pattern later formats as "01".
                        newDate[year, month] = dayOfMonth
                        val dateFormat = SimpleDateFormat(
                            "dd/MM/yyyy",
                            Locale.getDefault()
                        )
                        val simpleDF =
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.ROOT
                            )
                        // The date is stored in the fixed "yyyy-MM-dd" form with Locale.ROOT, so
                        // the split below always yields year, month and day in that order.
                        birthday = simpleDF.format(newDate.time)
                        if (birthday != null) {
                            val date = birthday!!.split("-").toTypedArray()
                            // Builds the display text as day, month name and year.
                            // Utils.getMonthStr receives the two-digit month string, for example
                            // "01" for the first month.
                            val strDate = date[2] + " " + Utils.getMonthStr(
                                date[1]
                            ) + " " + date[0]
                            // Setting this text fires the date field's watcher. The watcher marks
                            // the date valid and copies birthday into egift again.
                            requireView().findViewById<AppCompatEditText>(R.id.edit_receipt_date)
                                .setText(strDate)
                        }
                        egift.deliveryDate = birthday
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                // Only today through 30 days ahead can be picked. minDate is the current moment,
                // and maxDate is a calendar moved forward by 30 days.
                datePickerDialog.datePicker.minDate = Date().time
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, 30)
                datePickerDialog.datePicker.maxDate = cal.getTime().getTime()
                datePickerDialog.show()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the flag first, so every failing branch leaves it false. An empty field gets the
     * "required" error; a name rejected by Utils.isValidName gets the format error. Only a passing
     * name is stored, trimmed, in egift.receiverName.
     */
    fun checkRecepientNameValidation() {
        isValidNameRecep = false
        if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_recepient_name).text.toString())) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient).error =
                getString(R.string.recepient_name_error)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient)
                .isErrorEnabled = true
        } else if (!Utils.isValidName(
                requireView().findViewById<AppCompatEditText>(R.id.edit_recepient_name).text.toString()
                    .trim())
        ) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient).error =
                getString(R.string.error_valid_recepient)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient)
                .isErrorEnabled = true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient)
                .isErrorEnabled = false
            egift.receiverName =
                requireView().findViewById<AppCompatEditText>(R.id.edit_recepient_name).text
                    .toString().trim()
            isValidNameRecep = true
        }
    }

    /**
     * Same pattern as the name checks. Both empty and malformed input show the invalid_email
     * message. A valid address is stored as typed, without trimming.
     */
    fun checkValidationRecepientEmail() {
        isValidEmail = false
        if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_recepient_email).text.toString())) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient_email).isErrorEnabled =
                true
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient_email).error =
                getString(R.string.invalid_email)
        } else if (!Utils.isEmailValid(requireView().findViewById<AppCompatEditText>(R.id.edit_recepient_email).text.toString())) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient_email).isErrorEnabled =
                true
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient_email).error =
                getString(R.string.invalid_email)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_recepient_email).isErrorEnabled =
                false
            egift.recipientEmail =
                requireView().findViewById<AppCompatEditText>(R.id.edit_recepient_email).text.toString()
            isValidEmail = true
        }
    }

    /**
     * Validates the sender name the same way as the recipient name. A name that passes is stored
     * trimmed in egift.senderName. It is called from most watchers, so an empty sender field shows
     * its error as soon as later fields are edited.
     */
    fun checkValidationSenderName() {
        isValidSenderName = false
        if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_sender_name).text.toString())) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_sender_name).error =
                getString(R.string.gift_name_error)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_sender_name).isErrorEnabled =
                true
        } else if (!Utils.isValidName(
                requireView().findViewById<AppCompatEditText>(R.id.edit_sender_name).text.toString()
                    .trim())
        ) {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_sender_name).error =
                getString(R.string.error_valid_name)
            requireView().findViewById<TextInputLayout>(R.id.input_layout_sender_name).isErrorEnabled =
                true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.input_layout_sender_name).isErrorEnabled =
                false
            egift.senderName =
                requireView().findViewById<AppCompatEditText>(R.id.edit_sender_name).text.toString()
                    .trim()
            isValidSenderName = true
        }
    }

    /**
     * Arguments are read only when the product key is present. Otherwise product, combination and
     * image URL stay null, and setEgiftDetails shows empty or fallback values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) arguments?.let {
            if (it.containsKey(PRODUCT_DATA)) {
                product = it.getParcelable(PRODUCT_DATA)
                selectedCombination = it.getParcelable(SELECTED_COMBINATION)
                imageUrl = it.getString(SELECTED_IMAGE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // ViewModelProvider(this) scopes the view model to this fragment, so it lives across view
        // recreation while the fragment does.
        viewModel = ViewModelProvider(this)[GiftDetailViewModel::class.java]
        return inflater.inflate(R.layout.fragment_fill_egift_delivery_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The template list is a static shared by every instance. It is created if absent and
        // otherwise cleared, so templates from an earlier visit do not pile up.
        if (BottomSheetChooseTemplate.listMessages == null) {
            BottomSheetChooseTemplate.listMessages = ArrayList()
        } else {
            BottomSheetChooseTemplate.listMessages!!.clear()
        }
        if (BaseApplication.prefHelper.isCountryVN()) {
            // In VN mode, templates come from a string array. Each string becomes a pojo whose
            // only filled argument is the message text.
            for (message in resources.getStringArray(R.array.templates_array)) {
                BottomSheetChooseTemplate.listMessages!!
                    .add(EgiftTemplatePojo(null, null, null, null, null, null, message))
            }
        } else {
            getMessageTemplates()
        }
        // Order matters: the toolbar and listeners are set up before setEgiftDetails fills in the
        // header values.
        initToolbar()
        initViews()
        setEgiftDetails()
    }

    /**
     * Shows the product name and discounted price. For the image, a non-empty imageUrl passed in
     * from the previous screen wins; otherwise the first image of the selected combination is
     * used, if it has any.
     */
    private fun setEgiftDetails() {
        requireView().findViewById<TextView>(R.id.text_title_egift).text =
            product?.name
        requireView().findViewById<TextViewBrandon>(R.id.text_amount).text =
            Utils.showPrice(
                selectedCombination?.price_after_discount.toString()
            )
        // The activity check guards the image loaders, which need an activity context.
        if (activity != null) {
            if (imageUrl != null && imageUrl!!.isNotEmpty()) {
                ImageUtils.showImageWithCustomPlaceHolder(
                    requireActivity(), requireView().findViewById(R.id.image_gift_card),
                    imageUrl,
                    R.drawable.gift_palceholder
                )
            } else {
                if (selectedCombination?.images != null &&
                    selectedCombination?.images!!.isNotEmpty()
                ) {
                    ImageUtils.setImageByUrl(
                        requireActivity(),
                        requireView().findViewById(R.id.image_gift_card),
                        selectedCombination?.images?.get(0)?.url
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate. Both sides must use the same strings.
         */
        private const val PRODUCT_DATA = "product_data"
        private const val SELECTED_COMBINATION = "selected_Combination"
        private const val SELECTED_IMAGE = "selectedImage"
        private const val REQUEST_STORAGE = 0
        /**
         * Creates the fragment with its inputs in the arguments bundle, so they are restored by
         * the system after recreation instead of being passed through the constructor.
         */
        fun newInstance(
            product: Product?,
            selectedCombination: Combinations?,
            selectedImage: String?,
        ): FillEgiftDeliveryInfoFragment {
            val fragment = FillEgiftDeliveryInfoFragment()
            val args = Bundle()
            args.putParcelable(PRODUCT_DATA, product)
            args.putParcelable(SELECTED_COMBINATION, selectedCombination)
            args.putString(SELECTED_IMAGE, selectedImage)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A text watcher bound to one input. afterTextChanged runs the checks for that field, and for
     * some fields re-runs earlier ones. onTextChanged only updates the message counter.
     */
    inner class ValidationType(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (view.id == R.id.edt_message) {
                // The watcher can fire while the fragment is detached. The early return avoids
                // requireContext throwing.
                if (context == null) {
                    return
                }
                val styledString = SpannableStringBuilder()
                val gray_color: Int = ContextCompat.getColor(requireContext(), R.color.grey_place_order)
                if (TextUtils.isEmpty(
                        requireView().findViewById<AppCompatEditText>(R.id.edt_message).text.toString()
                    )
                ) {

                    // An empty message shows "0/140" with both parts in the gray colour, since the
                    // span covers all five characters.
                    styledString.clear()
                    styledString.append("0/140")
                    styledString.setSpan(
                        ForegroundColorSpan(gray_color),
                        0,
                        5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    requireView().findViewById<TextView>(R.id.text_message_count).text = "0/"
                    requireView().findViewById<TextView>(R.id.text_message_count)
                        .setTextColor(Color.parseColor("#cccccc"))

                } else {
                    // Worked example: "hello" gives message_length "5/140" and string0_length "5".
                    // The gray span covers index 0 to 1 (the count), and the green span covers 1
                    // to 5 (the "/140" suffix).
                    val message_length: String =
                        requireView().findViewById<AppCompatEditText>(R.id.edt_message).text.toString().length
                            .toString() + "/140"
                    val string0_length: String =
                        java.lang.String.valueOf(
                            requireView().findViewById<AppCompatEditText>(R.id.edt_message).text.toString().length
                        )
                    styledString.clear()
                    styledString.append(message_length)
                    val color: Int = ContextCompat.getColor(requireContext(), R.color.grey_place_order)
                    val greenColor: Int = ContextCompat.getColor(requireContext(), R.color.green_count)
                    styledString.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        string0_length.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    styledString.setSpan(
                        ForegroundColorSpan(greenColor),
                        string0_length.length, message_length.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                requireView().findViewById<TextView>(R.id.text_message_count).text = styledString
                requireView().findViewById<TextView>(R.id.text_message_count).movementMethod =
                    LinkMovementMethod.getInstance()
            }
        }

        /**
         * Editing a later field also re-checks earlier ones. For example, typing a recipient name
         * re-validates the sender name and email as well, so skipped fields show their errors. The
         * button state is recomputed at the end of each branch.
         */
        override fun afterTextChanged(s: Editable) {
            when (view.id) {
                R.id.edit_sender_name -> {
                    checkValidationSenderName()
                    enableDisableButton()
                }
                R.id.edit_recepient_name -> {
                    checkValidationSenderName()
                    checkValidationRecepientEmail()
                    checkRecepientNameValidation()
                    enableDisableButton()
                }
                R.id.edit_recepient_email -> {
                    checkValidationSenderName()
                    checkValidationRecepientEmail()
                    enableDisableButton()
                }
                R.id.edt_phone -> {
                    checkValidationSenderName()
                    checkValidationRecepientEmail()
                    requireView().findViewById<TextInputLayout>(R.id.input_layout_mobile).isErrorEnabled =
                        false
                    // An empty phone counts as valid, because the field is optional. Any earlier
                    // stored number is cleared and the method returns before the format checks.
                    if (requireView().findViewById<AppCompatEditText>(R.id.edt_phone).text.toString()
                            .trim()
                            .isEmpty()) {
                        egift.recipientPhoneNo = null
                        isValidPhone = true
                        enableDisableButton()
                        return
                    }
                    // A non-empty number must begin with "8"; any other first digit shows the
                    // first-digit error and marks the phone invalid.
                    if (!requireView().findViewById<AppCompatEditText>(R.id.edt_phone).text.toString()
                            .trim()
                            .startsWith("8")
                    ) {
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_mobile).error =
                            getString(R.string.angka_pertama_diisi)
                        isValidPhone = false
                    } else if (Utils.isPhoneValidNumberWithDiffLength(
                            requireView().findViewById<AppCompatEditText>(R.id.edt_phone).text.toString()
                                .trim())
                    ) {
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_mobile).isErrorEnabled =
                            false
                        // Below 9 characters the short-number error is set; above 14 the
                        // long-number error is set. Either way, the phone is marked invalid on
                        // this branch.
                        if (requireView().findViewById<AppCompatEditText>(R.id.edt_phone).text != null && requireView().findViewById<AppCompatEditText>(
                                R.id.edt_phone
                            ).text!!.length < 9
                        ) {
                            requireView().findViewById<TextInputLayout>(R.id.input_layout_mobile).error =
                                getString(R.string.prompt_cellphone_digit)
                        } else if (requireView().findViewById<AppCompatEditText>(R.id.edt_phone).text != null && requireView().findViewById<AppCompatEditText>(
                                R.id.edt_phone
                            ).text!!.length > 14
                        ) {
                            requireView().findViewById<TextInputLayout>(R.id.input_layout_mobile).error =
                                getString(R.string.phone_number_ax_lenght)
                        }
                        isValidPhone = false
                    } else {
                        isValidPhone = true
                        // The trimmed number is stored and the error is cleared.
                        egift.recipientPhoneNo =
                            requireView().findViewById<AppCompatEditText>(R.id.edt_phone).text.toString()
                                .trim()
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_mobile).isErrorEnabled =
                            false
                    }
                    enableDisableButton()
                }
                // This watcher fires when the picker writes the display text. A non-empty field
                // marks the date valid and copies birthday into egift. An empty field sets the
                // required-date error.
                R.id.edit_receipt_date -> {
                    checkValidationSenderName()
                    checkValidationRecepientEmail()
                    checkRecepientNameValidation()
                    if (TextUtils.isEmpty(
                            requireView().findViewById<AppCompatEditText>(R.id.edit_receipt_date).text.toString()
                                .trim())
                    ) {
                        isValidDate = false
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tanggal_penerimaan).isErrorEnabled =
                            true
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tanggal_penerimaan).error =
                            getString(R.string.empty_delivery_date)
                    } else {
                        isValidDate = true
                        egift.deliveryDate = birthday
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tanggal_penerimaan).isErrorEnabled =
                            false
                    }
                    enableDisableButton()
                }
                R.id.edt_message -> {
                    // The flag is reset first. An empty message shows its error; otherwise the
                    // trimmed text is stored and the flag is set.
                    isValidMessage = false
                    if (TextUtils.isEmpty(s.toString())) {
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tulis).error =
                            getString(R.string.empty_message_error)
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tulis).isErrorEnabled =
                            true
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tulis).isErrorEnabled =
                            false
                        egift.message =
                            requireView().findViewById<AppCompatEditText>(R.id.edt_message).text.toString()
                                .trim()
                        isValidMessage = true
                    }
                    // The date is re-checked here too, so writing a message while the date is
                    // still empty already shows the missing-date error and keeps the button
                    // disabled.
                    if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_receipt_date).text.toString().trim())) {
                        isValidDate = false
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tanggal_penerimaan).isErrorEnabled =
                            true
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tanggal_penerimaan).error =
                            getString(R.string.empty_delivery_date)
                    } else {
                        isValidDate = true
                        egift.deliveryDate = birthday
                        requireView().findViewById<TextInputLayout>(R.id.input_layout_tanggal_penerimaan).isErrorEnabled =
                            false
                    }
                    enableDisableButton()
                }
            }
        }
    }
}
