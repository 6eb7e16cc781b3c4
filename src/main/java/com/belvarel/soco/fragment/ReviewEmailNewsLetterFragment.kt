/*
 * Shows a non-cancelable, centered dialog that loads the user's newsletter flags into four
 * checkboxes and lets the user submit changes, skip, or close. When the view is created, the main
 * layout stays hidden behind the error view's loading state until newsletter data or a success
 * status arrives. An error shows its message with a retry that repeats the load. Submitting checks
 * connectivity and requires at least one checked box before the view model update runs; on success
 * it sets analytics user attributes and opens BeautyProfileCompletedActivity. Each button stores
 * "isNewsLetterDialogShown" as true first, even when a submit is later rejected.
 */
package com.belvarel.soco.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.moe.pushlibrary.MoEHelper
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentReviewEmailNewsLetterBinding
import com.belvarel.soco.activity.BeautyProfileCompletedActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewsletterUserResponse
import com.belvarel.soco.ui.preferences.viewmodel.EmailNewsLetterViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ShowLoadingCustom

class ReviewEmailNewsLetterFragment : DialogFragment() {

    /**
     * Scoped to this fragment, so the load and the update share one view model instance.
     */
    private val viewModel by viewModels<EmailNewsLetterViewModel>()
    /**
     * Assigned in initViews; updatePreferences and proceedAfterSuccess need it to be initialized
     * before they run.
     */
    private lateinit var progressDialog: ShowLoadingCustom
    private lateinit var binding: FragmentReviewEmailNewsLetterBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReviewEmailNewsLetterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = getDialog()?.getWindow()
        if (window != null) {
            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Dialog-fragment gravity
            attr.gravity = Gravity.CENTER
            // Back presses and outside taps no longer dismiss the dialog, so the user has to leave
            // through the close, reset or submit buttons.
            isCancelable = false

            // Apply attributes
            window.attributes = attr
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        BaseApplication.screenTracker("Preferences")
    }

    private fun initViews() {
        // Hides the form first so the checkboxes are never shown before their saved values arrive.
        showLoading()
        loadNewsletter()
        binding.closeIv.visibility = View.VISIBLE
        progressDialog = ShowLoadingCustom(requireContext())
        // Leaves without saving any preferences and goes through the same exit as a successful
        // submit.
        binding.buttonReset.setOnClickListener {
            BaseApplication.prefHelper.saveToPreference("isNewsLetterDialogShown", true)
            proceedAfterSuccess()
        }
        binding.buttonSubmit.setOnClickListener {
            BaseApplication.prefHelper.saveToPreference("isNewsLetterDialogShown", true)
            saveSettings()
        }
        // Follows the same exit steps as proceedAfterSuccess, except that it does not hide the
        // progress dialog.
        binding.closeIv.setOnClickListener {
            BaseApplication.prefHelper.saveToPreference("isNewsLetterDialogShown", true)
            dismiss()
            activity?.finish()
            startActivity(Intent(context, BeautyProfileCompletedActivity::class.java))
        }
        binding.errorViewEmail.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                // Each retry calls loadNewsletter again, which observes the new LiveData that call
                // returns.
                loadNewsletter()
            }
        })
    }


    private fun loadNewsletter() {
        // Observed with viewLifecycleOwner so that emissions stop once the dialog's view is
        // destroyed.
        viewModel.loadNewsletter().observe(viewLifecycleOwner) {
            it?.let { result ->
                if (!checkForError(result.status, result.message)) return@let
                result.data?.let { newsLetterData ->
                    if (newsLetterData.isNotEmpty()) {
                        setNewsLetterData(newsLetterData[0])
                        hideLoading()
                    }
                }
                // On SUCCESS with no data, this still shows the form, with the checkboxes left
                // unchanged.
                if (result.status == ResponseStatus.SUCCESS) hideLoading()
            }
        }
    }

    private fun saveSettings() {

        if (!NetworkUtils.isNetworkConnected(requireActivity())) {
            Utils.showToast(
                requireActivity(),
                resources.getString(R.string.connection_error)
            )
            return
        }

        // At least one of the four boxes must be checked before anything is sent.
        if (!binding.choiceOne.isChecked && !binding.choiceTwo.isChecked && !binding.choiceThree.isChecked && !binding.choiceFour.isChecked) {
            SnackBarUtils.onFailed(
                binding.mainLayout,
                getString(R.string.message_required_form)
            )
        } else {
            updatePreferences(
                binding.choiceOne.isChecked,
                binding.choiceTwo.isChecked,
                binding.choiceThree.isChecked,
                binding.choiceFour.isChecked
            )
        }
    }

    private fun updatePreferences(
        sociolla: Boolean,
        soco: Boolean,
        lilla: Boolean,
        journal: Boolean
    ) {
        progressDialog.show()
        viewModel.updatePreferences(sociolla, soco, lilla, journal, true)
            .observe(viewLifecycleOwner) {
                // On a null or non-SUCCESS emission, the message is shown as a toast and the
                // progress dialog is hidden, but this dialog stays open.
                if (it != null && it.status == ResponseStatus.SUCCESS) {
                    sendNewsletterEvent()
                    proceedAfterSuccess()
                } else {
                    Utils.showToast(requireActivity(), it?.message)
                    progressDialog.hide()
                }
            }
    }

    private fun sendNewsletterEvent() {

        // Builds a combined label. Checking boxes two and four gives ", soco", then ", soco,
        // beauty_journal"; removePrefix then leaves " soco, beauty_journal". Checking boxes one
        // and two gives " sociolla, soco", which starts with a space, so removePrefix changes
        // nothing.
        var newsletterTrack = ""

        if (binding.choiceOne.isChecked) newsletterTrack =
            "$newsletterTrack " + getString(com.belvarel.soco.R.string.sociolla)

        if (binding.choiceTwo.isChecked) newsletterTrack =
            "$newsletterTrack, " + getString(com.belvarel.soco.R.string.soco)

        if (binding.choiceThree.isChecked) newsletterTrack =
            "$newsletterTrack, " + getString(com.belvarel.soco.R.string.lilla1)

        if (binding.choiceFour.isChecked) newsletterTrack =
            "$newsletterTrack, " + getString(com.belvarel.soco.R.string.beauty_journal)

        // A boxed attribute is set only for each checked box; unchecked boxes set nothing.
        if (binding.choiceOne.isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext).setUserAttribute(
                getString(com.belvarel.soco.R.string.App_Preference_Sociolla),
                getString(com.belvarel.soco.R.string.sociolla)
            )
        }

        if (binding.choiceTwo.isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext).setUserAttribute(
                getString(com.belvarel.soco.R.string.App_Preference_SOCO),
                getString(com.belvarel.soco.R.string.soco)
            )
        }

        if (binding.choiceThree.isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext).setUserAttribute(
                getString(com.belvarel.soco.R.string.App_Preference_Lilla),
                getString(com.belvarel.soco.R.string.lilla1)
            )
        }

        if (binding.choiceFour.isChecked) {
            MoEHelper.getInstance(requireActivity().applicationContext).setUserAttribute(
                getString(com.belvarel.soco.R.string.App_Preference_Beauty_Journal),
                getString(com.belvarel.soco.R.string.beauty_journal)
            )
        }

        //Track NewsLetter with choiced
        MoEHelper.getInstance(requireActivity().applicationContext)
            .setUserAttribute("NewsLetters", newsletterTrack.removePrefix(","))


    }

    private fun setNewsLetterData(newsLetter: NewsletterUserResponse) {
        // Comparing with == true turns a null flag into an unchecked box.
        binding.choiceOne.isChecked = (newsLetter.email_beauty == true)
        binding.choiceTwo.isChecked = (newsLetter.email_lifestyle == true)
        binding.choiceThree.isChecked = (newsLetter.email_promo == true)
        binding.choiceFour.isChecked = (newsLetter.email_event == true)
    }

    /**
     * Returns false only for ERROR, after showing the error. Every other status, including null,
     * counts as no error.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        when (status) {
            ResponseStatus.ERROR -> {
                showError(message)
                return false
            }
            else -> return true
        }
    }

    private fun showError(message: String?) {
        // Stops the error view's loading state before showing the message, while the form stays
        // hidden.
        binding.errorViewEmail.hideLoading()
        binding.errorViewEmail.setErrorMessage(message)
    }

    private fun showLoading() {
        binding.errorViewEmail.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.errorViewEmail.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    private fun proceedAfterSuccess() {
        // Hides the progress dialog, dismisses this dialog, finishes the host activity and then
        // starts the next screen, in that order.
        progressDialog.hide()
        dismiss()
        activity?.finish()
        startActivity(Intent(context, BeautyProfileCompletedActivity::class.java))
    }


    companion object {
        @JvmStatic
        fun newInstance() =
            ReviewEmailNewsLetterFragment()
    }
}
