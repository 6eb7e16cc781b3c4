/*
 * Shows a non-cancelable, full-width dialog where the user picks which of four email newsletters
 * to receive, prefilled from the server through EmailNewsLetterViewModel. onViewCreated calls
 * initViews, which hides the form behind the error view's loading state, starts the load and wires
 * the close, save and retry actions. The close and save actions both store the
 * "isNewsLetterDialogShown" preference flag. Saving checks connectivity and that at least one box
 * is ticked, shows a progress view and sends the four choices. On success it pushes user
 * attributes through MoEHelper and closes; on failure it shows a toast and leaves the dialog open.
 */
package com.belvarel.soco.ui.preferences.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.moe.pushlibrary.MoEHelper
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewsletterUserResponse
import com.belvarel.soco.ui.preferences.viewmodel.EmailNewsLetterViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.CheckBoxBrandon
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ShowLoadingCustom

/**
 * Fragment class to display dialog to make user opt in for Email News Letter
 */
class EmailNewsLetterDialog : DialogFragment() {
    /**
     * Scoped to this fragment, so it outlives configuration changes of the dialog but not the
     * fragment's removal.
     */
    private val viewModel by viewModels<EmailNewsLetterViewModel>()
    /**
     * Created in initViews; updatePreferences and proceedAfterSuccess call it and rely on
     * initViews having run first.
     */
    private lateinit var progressDialog: ShowLoadingCustom

    companion object {
        /**
         * New Instance method used to create new instance of our fragment
         *
         * @return [EmailNewsLetterDialog] instance
         */
        @JvmStatic
        fun newInstance(): EmailNewsLetterDialog = EmailNewsLetterDialog()
    }

    /**
     * Only ERROR shows the error view and returns false; any other status, including null, returns
     * true so the caller goes on to look at the data.
     */
    private fun checkForError(status: ResponseStatus?, message: String?) = when (status) {
        ResponseStatus.ERROR -> {
            showError(message)
            false
        }
        else -> true
    }

    /**
     * Reverses showLoading: stops the error view's spinner and reveals the checkbox form.
     */
    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.error_view_email).hideLoading()
        requireView().findViewById<LinearLayout>(R.id.main_layout).visibility = View.VISIBLE
    }

    private fun initViews() {
        // The form is hidden before the request starts, so stale checkbox states are never visible
        // while loading.
        showLoading()

        loadNewsletter()

        requireView().findViewById<AppCompatImageView>(R.id.close_iv).visibility =
            View.VISIBLE
        requireView().findViewById<ButtonBrandonNew>(R.id.save_btn).visibility =
            View.VISIBLE

        // Built before the save click listener is set, so a click always finds it initialised.
        progressDialog = ShowLoadingCustom(requireContext())
        requireView().findViewById<ButtonBrandonNew>(R.id.save_btn).setOnClickListener {
            // The flag is stored before validation, so it is set even when the save is rejected
            // for no connection or no ticked box.
            BaseApplication.getPrefHelper()
                .saveToPreference("isNewsLetterDialogShown", true)
            saveSettings()
        }
        requireView().findViewById<AppCompatImageView>(R.id.close_iv).setOnClickListener {
            BaseApplication.getPrefHelper()
                .saveToPreference("isNewsLetterDialogShown", true)
            dismiss()
        }

        // Retry hides the form again and observes a fresh load, just like the first pass.
        requireView().findViewById<ErrorView>(R.id.error_view_email)
            .setListener(object : ErrorCallBack {
                override fun onRetryClick() {
                    showLoading()
                    loadNewsletter()
                }
            })
    }

    private fun loadNewsletter() {
        // Tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed. A
        // status other than ERROR or SUCCESS with no data leaves the loading state on screen.
        viewModel.loadNewsletter().observe(viewLifecycleOwner, { res ->
            if (res != null && checkForError(res.status, res.message)) {
                val data = res.data
                // A successful null or empty list shows the choices unchecked. Only the first
                // entry is used.
                if (data != null && data.isNotEmpty()) {
                    setNewsLetterData(res.data[0])
                    hideLoading()
                } else if (res.status == ResponseStatus.SUCCESS) {
                    hideLoading()
                }
            }
        })
    }

    private fun proceedAfterSuccess() {
        // The progress view is hidden first, then the fragment is dismissed; the dialog is also
        // dismissed directly when it is still attached.
        progressDialog.hide()
        dismiss()
        dialog?.dismiss()
    }

    private fun saveSettings() {
        // Connectivity is checked before validation, so offline taps only show a toast and send
        // nothing.
        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            Utils.showToast(
                requireActivity(),
                resources.getString(R.string.connection_error)
            )
            return
        }

        // At least one choice must be ticked; with none, a snackbar on the form explains it and no
        // request is made.
        if (!requireView().findViewById<CheckBoxBrandon>(R.id.choiceOne).isChecked &&
            !requireView().findViewById<CheckBoxBrandon>(R.id.choiceTwo).isChecked &&
            !requireView().findViewById<CheckBoxBrandon>(R.id.choiceThree).isChecked &&
            !requireView().findViewById<CheckBoxBrandon>(R.id.choiceFour).isChecked
        ) {
            SnackBarUtils.onFailed(
                requireView().findViewById<LinearLayout>(R.id.main_layout),
                getString(R.string.message_required_form)
            )
            return
        }

        updatePreferences(
            requireView().findViewById<CheckBoxBrandon>(R.id.choiceOne).isChecked,
            requireView().findViewById<CheckBoxBrandon>(R.id.choiceTwo).isChecked,
            requireView().findViewById<CheckBoxBrandon>(R.id.choiceThree).isChecked,
            requireView().findViewById<CheckBoxBrandon>(R.id.choiceFour).isChecked
        )
    }

    /**
     * Builds a comma-joined list of the ticked choice labels. Example with labels A, B, C and D,
     * and only choices two and four ticked: ", B" then ", B, D", and removePrefix gives " B, D".
     * With choice one ticked the value starts " A", so the prefix is left untouched.
     */
    private fun sendNewsletterEvent() {
        var value = ""
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceOne).isChecked)
            value = "$value ${getString(R.string.sociolla)}"
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceTwo).isChecked)
            value = "$value, ${getString(R.string.soco)}"
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceThree).isChecked)
            value = "$value, ${getString(R.string.lilla1)}"
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceFour).isChecked)
            value = "$value, ${getString(R.string.beauty_journal)}"

        // Each ticked choice is sent as its own user attribute; unticked choices are not sent or
        // cleared here.
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceOne).isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext)
                .setUserAttribute(
                    getString(R.string.App_Preference_Sociolla),
                    getString(R.string.sociolla)
                )
        }
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceTwo).isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext)
                .setUserAttribute(
                    getString(R.string.App_Preference_SOCO),
                    getString(R.string.soco)
                )
        }
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceThree).isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext)
                .setUserAttribute(
                    getString(R.string.App_Preference_Lilla),
                    getString(R.string.lilla1)
                )
        }
        if (requireView().findViewById<CheckBoxBrandon>(R.id.choiceFour).isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext)
                .setUserAttribute(
                    getString(R.string.App_Preference_Beauty_Journal),
                    getString(R.string.beauty_journal)
                )
        }

        // The combined list is sent under a single "NewsLetters" attribute after the per-choice
        // ones.
        MoEHelper.getInstance(requireActivity().applicationContext)
            .setUserAttribute("NewsLetters", value.removePrefix(","))
    }

    /**
     * Maps beauty, lifestyle, promo and event to choices one to four in that order. Both "== true"
     * and "?: false" turn a null field into an unchecked box.
     */
    private fun setNewsLetterData(data: NewsletterUserResponse) {
        requireView().findViewById<CheckBoxBrandon>(R.id.choiceOne).isChecked =
            data.email_beauty == true
        requireView().findViewById<CheckBoxBrandon>(R.id.choiceTwo).isChecked = data.email_lifestyle
            ?: false
        requireView().findViewById<CheckBoxBrandon>(R.id.choiceThree).isChecked =
            data.email_promo == true
        requireView().findViewById<CheckBoxBrandon>(R.id.choiceFour).isChecked = data.email_event
            ?: false
    }

    private fun showError(message: String?) {
        // The form stays hidden because showLoading hid it, so only the error view and its retry
        // action remain.
        requireView().findViewById<ErrorView>(R.id.error_view_email).hideLoading()
        requireView().findViewById<ErrorView>(R.id.error_view_email).setErrorMessage(message)
    }

    private fun showLoading() {
        requireView().findViewById<ErrorView>(R.id.error_view_email).showLoading()
        requireView().findViewById<LinearLayout>(R.id.main_layout).visibility = View.GONE
    }

    private fun updatePreferences(
        choiceOne: Boolean,
        choiceTwo: Boolean,
        choiceThree: Boolean,
        choiceFour: Boolean
    ) {
        progressDialog.show()
        // Each save observes a new LiveData from the view model, so repeated saves each get their
        // own result callback.
        viewModel.updatePreferences(choiceOne, choiceTwo, choiceThree, choiceFour, true)
            .observe(viewLifecycleOwner) {
                // Only SUCCESS sends the attributes and closes the dialog; any other result shows
                // its message as a toast and keeps the dialog open for another try.
                if (it?.status === ResponseStatus.SUCCESS) {
                    sendNewsletterEvent()
                    proceedAfterSuccess()
                } else {
                    Utils.showToast(
                        requireActivity(),
                        it.message
                    )
                    progressDialog.hide()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_email_news_letter, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size and gravity are set here. If there is no
        // dialog window, the whole method is skipped.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        // Back presses and outside taps cannot close the dialog, so only the close icon or a
        // successful save can end it.
        this.isCancelable = false
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews uses requireView, so it runs here, once the view exists, and not in onCreate.
        initViews()
        BaseApplication.screenTracker("Preferences")
    }
}
