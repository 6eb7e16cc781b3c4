/*
 * Shows a bottom sheet for reporting one user with one of three reasons: spam, offensive, or other
 * with typed text. The user id comes from the arguments Bundle built in show. Each radio button's
 * listener stores the chosen reason's localized string in typeReport and sets whether submit is
 * enabled. The free-text field appears only for "other", and its watcher keeps submit enabled only
 * while validateFields passes. Submit checks connectivity and then calls sendReportUserData, which
 * observes the ViewModel's sendUserReport result. On success the sheet closes and a
 * SHOW_TOAST_USER_REPORT event is posted on EventBus; otherwise an error toast appears.
 */
package com.belvarel.soco.ui.reportuser.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.reportuser.viewmodel.ReportUserViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew

import org.greenrobot.eventbus.EventBus

class ReportUserBottomSheet : BottomSheetDialogFragment() {

    private lateinit var viewModel: ReportUserViewModel
    private lateinit var ctx: Context

    /**
     * Empty until a reason is checked, and sendReportUserData sends nothing while it is empty.
     */
    private var typeReport: String = ""
    private var userId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogUserReportTheme)
        arguments?.let {
            if (it.containsKey(USER_ID)) {
                userId = it.getString(USER_ID)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Forces the sheet to open fully expanded once the dialog is shown.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            parentLayout?.let { it1 ->
                val behaviour = BottomSheetBehavior.from(it1)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        viewModel = ViewModelProvider(this).get(ReportUserViewModel::class.java)
        return inflater.inflate(R.layout.bottom_sheet_report_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews(){
        // Runs on every edit, so validateFields also sets or clears the field error and requests
        // focus each time the text changes.
        requireView().findViewById<AppCompatEditText>(R.id.other_text).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).isEnabled = validateFields()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        requireView().findViewById<RadioButton>(R.id.rg_report_spam).setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                hideEditText()
                // Enabled after hideEditText on purpose, because clearing the text can fire the
                // watcher, which disables the button for empty input.
                requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).isEnabled = true
                typeReport = ctx.getString(R.string.report_spam)
                requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).background = ContextCompat.getDrawable(ctx, R.drawable.checkout_button_background_selector)
            }
        }
        requireView().findViewById<RadioButton>(R.id.rg_report_offensive).setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                hideEditText()
                requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).isEnabled = true
                typeReport = ctx.getString(R.string.report_offensive)
                requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).background = ContextCompat.getDrawable(ctx, R.drawable.checkout_button_background_selector)
            }
        }
        requireView().findViewById<RadioButton>(R.id.rg_report_others).setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                showEditText()
                // The "other" reason needs valid text, so submit stays disabled until the watcher
                // finds at least 10 characters.
                requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).isEnabled = false
                typeReport = ctx.getString(R.string.report_other)
                requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).background = ContextCompat.getDrawable(ctx, R.drawable.checkout_button_background_selector)
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.closeIconIV).setOnClickListener {
            dismiss()
        }

        // Clears the hint on every focus change, both gaining and losing focus; showEditText
        // restores it.
        requireView().findViewById<AppCompatEditText>(R.id.other_text).setOnFocusChangeListener { view, hasFocus ->
            requireView().findViewById<AppCompatEditText>(R.id.other_text).hint = ""
        }

        requireView().findViewById<ButtonBrandonNew>(R.id.buttonSubmit).setOnClickListener {
           // Connectivity is checked first. Spam and offensive send an empty others string, while
           // "other" re-runs validation, hides the keyboard and sends the raw untrimmed text.
           if(NetworkUtils.isNetworkConnected(ctx)) {
               if(requireView().findViewById<RadioButton>(R.id.rg_report_spam).isChecked ||requireView().findViewById<RadioButton>(R.id.rg_report_offensive).isChecked ){
                   sendReportUserData(typeReport,"")
               }else {
                   if(validateFields()){
                       KeyboardUtils.hideSoftInput(ctx as Activity)
                       sendReportUserData(typeReport,requireView().findViewById<AppCompatEditText>(R.id.other_text).text.toString())
                   }
               }
           }else{
               Utils.showToast(ctx, resources.getString(R.string.connection_error))
           }
        }
    }



    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the input layout's window token, so the keyboard is hidden for whichever window
        // holds that layout.
        imm.hideSoftInputFromWindow(requireView().findViewById<TextInputLayout>(R.id.inputLayoutContent)!!.windowToken, 0)
    }

    private fun showEditText(){
        // Drops any error left from earlier typing before the field is shown again.
        requireView().findViewById<TextInputLayout>(R.id.inputLayoutContent).isErrorEnabled = false
        requireView().findViewById<AppCompatEditText>(R.id.other_text).hint = getString(R.string.Tulis_alasan_hint)
        requireView().findViewById<TextInputLayout>(R.id.inputLayoutContent).visibility = View.VISIBLE
    }

    private fun hideEditText(){
        hideKeyboard()
        // The field is emptied so that text typed under "other" is not kept once a different
        // reason is chosen.
        requireView().findViewById<AppCompatEditText>(R.id.other_text).text?.clear()
        requireView().findViewById<TextInputLayout>(R.id.inputLayoutContent).visibility = View.GONE
    }

    private fun validateFields(): Boolean {
        // Both checks must pass. Example: "   abc" trims to non-empty, but trimStart leaves "abc"
        // of length 3, so it fails. "abcdefghi  " has length 11 after trimStart, so it passes even
        // though it has only 9 non-space characters.
        return if(requireView().findViewById<AppCompatEditText>(R.id.other_text).text?.trim().toString().isEmpty() ||
            requireView().findViewById<AppCompatEditText>(R.id.other_text).text?.trimStart().toString().length < 10){
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutContent).error = getString(R.string.minimum_char_limit)
            requireView().findViewById<AppCompatEditText>(R.id.other_text).requestFocus()
            false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.inputLayoutContent).error = null
            true
        }
    }

    private fun sendReportUserData( typeReport: String = "", others: String = ""){
        // A request is made only when both a user id and a reason are present.
        if(!userId.isNullOrEmpty() && typeReport.isNotEmpty()){
            // Each submit issues a new request and adds another observer bound to
            // viewLifecycleOwner.
            viewModel.sendUserReport(ctx, typeReport, others, userId!!).observe(viewLifecycleOwner) { t ->
                if(t != null && t.status == ResponseStatus.SUCCESS){
                    dismiss()
                    EventBus.getDefault().post(
                        MessageEvent(
                            MessageEvent.SHOW_TOAST_USER_REPORT
                        )
                    )
                } else {
                    Utils.showToast(ctx, resources.getString(R.string.something_went_wrong))
                }
            }
        }
    }



    companion object {
        private const val USER_ID = "userId"
        private const val USER_REPORT = "userReport"

        /**
         * ctx must be an AppCompatActivity, because the cast throws otherwise. A null userId is
         * stored as null, so a later submit sends nothing.
         */
        fun show(ctx: Context?,userId: String?){
            val reportFragment = ReportUserBottomSheet()
            val bundle = Bundle()
            bundle.putString(USER_ID,userId)
            reportFragment.arguments = bundle
            reportFragment.show((ctx as AppCompatActivity).supportFragmentManager, USER_REPORT)
        }
    }
}
