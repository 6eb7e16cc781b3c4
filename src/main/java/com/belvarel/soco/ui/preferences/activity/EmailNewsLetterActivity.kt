/*
 * Lets a user choose which of four email newsletters to receive, either as a step after login or,
 * when opened with the edit extra, as an editable settings screen. onCreate reads two boolean
 * intent extras, and these decide both the layout (a toolbar with a save action, or a bottom
 * action bar) and where control goes after a successful save. In edit mode the current choices are
 * fetched through the view model and copied onto the four checkboxes. Saving sends the checked
 * states back through the view model. Outside edit mode, a successful save writes the returned
 * user into the preference helper's login session, sets analytics user attributes, and then either
 * returns to the caller or opens SocoActivity.
 */
package com.belvarel.soco.ui.preferences.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityEmailNewsLetterBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewsletterUserResponse
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.preferences.viewmodel.EmailNewsLetterViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ShowLoadingCustom
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

class EmailNewsLetterActivity : BaseActivity() {

    companion object {
        /**
         * Key of the boolean extra that turns on edit mode. It is read in getDataFromIntent, and a
         * missing extra means edit mode stays off.
         */
        var ARG_EDIT_NEWSLETTER = "edit_newsletter"
    }

    private lateinit var viewModel: EmailNewsLetterViewModel
    private lateinit var binding: ActivityEmailNewsLetterBinding
    /**
     * Set once in onCreate from the intent. Controls which bar is shown, whether existing choices
     * are loaded, and whether a successful save only finishes the screen.
     */
    private var isEdit = false
    /**
     * Only consulted outside edit mode. When true, a successful save posts PostLoginEvent and
     * finishes instead of opening SocoActivity.
     */
    private var backToPreviousScreen = false
    /**
     * Created in initViews. It must exist before saveSettings can run, and both save buttons are
     * wired after it is assigned.
     */
    private lateinit var progressDialog: ShowLoadingCustom

    /**
     * Returns false only for ERROR, after switching to the error view. A null or any other status
     * returns true, so the caller goes on to inspect the data.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        when (status) {
            ResponseStatus.ERROR -> {
                showError(message)
                return false
            }
            else -> {}
        }
        return true
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(ARG_EDIT_NEWSLETTER)) {
            val extras = intent.extras
            isEdit = extras?.getBoolean(ARG_EDIT_NEWSLETTER, false) ?: false
        }
        // This extra is read as a plain string key rather than through a companion constant. When
        // it is absent, the field keeps its default of false.
        if (intent.hasExtra("BACK_TO_PREVIOUS_SCREEN")) {
            backToPreviousScreen = intent.getBooleanExtra("BACK_TO_PREVIOUS_SCREEN", false)
        }
    }

    /**
     * Counterpart of showLoading. It restores the form that showLoading hid.
     */
    private fun hideLoading() {
        binding.errorViewEmail.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    private fun initViews() {
        // In edit mode the form stays hidden behind the loading view until loadNewsletter delivers
        // a result. The first-run layout shows the form immediately, with all boxes unchecked, and
        // uses the bottom bar as its save button.
        when (isEdit) {
            true -> {
                showLoading()
                loadNewsletter()
                binding.toolbar.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.space.visibility = View.GONE
                binding.bottomActionBar.visibility = View.GONE
            }
            else -> {
                binding.toolbar.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.space.visibility = View.VISIBLE
                binding.bottomActionBar.visibility = View.VISIBLE
            }
        }
        progressDialog = ShowLoadingCustom(this)
        binding.bottomActionBar.setOnClickListener { saveSettings() }
        binding.errorViewEmail.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // showError hides the toolbar's save text, so a retry restores it before loading
                // again.
                binding.toolbar.setVisibilityRightText(View.VISIBLE)
                showLoading()
                loadNewsletter()
            }
        })
    }

    private fun loadNewsletter() {
        val liveData = viewModel.loadNewsletter()
        liveData.observe(this) {
            // Only an ERROR status shows the error view. Only the first entry of data is applied,
            // and a successful null or empty list shows the choices unchecked.
            if (it != null && checkForError(it.status, it.message)) {
                // A status other than ERROR or SUCCESS that carries no data leaves the loading
                // view in place and waits for the next emission.
                if(!it.data.isNullOrEmpty()){
                    setNewsLetterData(it.data!![0])
                    hideLoading()
                } else if (it.status == ResponseStatus.SUCCESS) {
                    hideLoading()
                }
            }
        }
    }

    private fun proceedAfterSuccess() {
        progressDialog.hide()

        // Edit mode only closes the screen. The first-run flow either notifies existing
        // subscribers through EventBus and closes, or opens the main screen with the from-login
        // flag and FLAG_ACTIVITY_CLEAR_TOP before closing.
        when (isEdit) {
            true -> finish()
            else -> {
                if (backToPreviousScreen) {
                    EventBus.getDefault().post(PostLoginEvent())
                    finish()
                } else {
                    val intent = Intent(this, SocoActivity::class.java)
                    intent.putExtra("is_from_login", true)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun saveDataToPreference(user: UserPojoNew) {
        // The session keeps the token already stored under "token_soco", read with "token2" as its
        // default, because the user object passed in does not supply one here.
        BaseApplication.prefHelper.createLoginSession(
            user.firstNameNew + " " + user.lastNameNew,
            user.userNameNew,
            user.id,
            BaseApplication.prefHelper.readFromPreferences("token_soco", "token2"),
            user.image,
            user.email
        )
        BaseApplication.prefHelper.saveToPreference("beauty_point", user.beautyPointEarned)
        // Writes the value just read under "token_soco" back to the same key, so a missing token
        // ends up stored as the "token2" default.
        BaseApplication.prefHelper.saveToPreference("token_soco", BaseApplication.prefHelper.readFromPreferences("token_soco", "token2"))
        BaseApplication.prefHelper.saveToPreference("userid", user.id)
        BaseApplication.prefHelper.saveToPreference("fname", user.firstNameNew)
        BaseApplication.prefHelper.saveToPreference("lname", user.lastNameNew)
        BaseApplication.prefHelper.saveToPreference("Phone", user.phoneNo)
        BaseApplication.prefHelper.saveToPreference("march_token", user.total_march_campaign_tokens)
        BaseApplication.prefHelper.saveToPreference("oct_token", user.total_october_campaign_tokens)
        BaseApplication.prefHelper.saveToPreference("is_new_otp_user", user.is_new_otp_user)
        BaseApplication.prefHelper.saveToPreference("is_verified_phone", user.is_verified_phone)
        BaseApplication.prefHelper.saveToPreference("is_verified_email", user.is_verified_email)
        // Stores the number of addresses, not the list itself. If addressList is null, null is
        // passed.
        BaseApplication.prefHelper.saveToPreference("address", user.addressList?.size)
        // Called last, so every preference write above has been made before the screen finishes or
        // navigates.
        proceedAfterSuccess()
    }

    private fun saveSettings() {
        // The network check runs first, so an offline user gets a toast even when no box is
        // checked.
        if (!NetworkUtils.isNetworkConnected(this)) {
            Utils.showToast(this, resources.getString(R.string.connection_error))
            return
        }
        // At least one choice is required. With none checked, a snackbar is shown and nothing is
        // sent.
        if (!binding.choiceOne.isChecked &&
            !binding.choiceTwo.isChecked &&
            !binding.choiceThree.isChecked &&
            !binding.choiceFour.isChecked) {
            SnackBarUtils.onFailed(binding.mainLayout, getString(R.string.message_required_form))
            return
        }
        val choiceOne = binding.choiceOne.isChecked
        val choiceTwo = binding.choiceTwo.isChecked
        val choiceThree = binding.choiceThree.isChecked
        val choiceFour = binding.choiceFour.isChecked
        // The four flags are passed in a fixed positional order, and setNewsLetterData maps the
        // loaded fields back onto the same four boxes.
        updatePreferences(choiceOne, choiceTwo, choiceThree, choiceFour, isEdit)
    }

    private fun sendNewsletterEvent() {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()
        // Builds a comma-joined list of the checked labels for the "NewsLetters" attribute. The
        // first choice is prefixed with a space and every later one with ", ".
        var selected = ""
        if (!isCountryVN) {
            if (binding.choiceOne.isChecked) {
                selected += " ${getString(R.string.sociolla)}"
            }
            if (binding.choiceTwo.isChecked) {
                selected += ", ${getString(R.string.soco)}"
            }
            if (binding.choiceThree.isChecked) {
                selected += ", ${getString(R.string.lilla1)}"
            }
            if (binding.choiceFour.isChecked) {
                selected += ", ${getString(R.string.beauty_journal)}"
            }
            // An attribute is set only for each checked box. An unchecked box sets nothing here,
            // so a value already held for that key is left untouched.
            if (binding.choiceOne.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_Sociolla), getString(R.string.sociolla))
            }
            if (binding.choiceTwo.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_SOCO), getString(R.string.soco))
            }
            if (binding.choiceThree.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_Lilla), getString(R.string.lilla1))
            }
            if (binding.choiceFour.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_Beauty_Journal), getString(R.string.beauty_journal))
            }
        } else {
            if (binding.choiceOne.isChecked) {
                selected += " ${getString(R.string.label_news_letter_1)}"
            }
            if (binding.choiceTwo.isChecked) {
                selected += ", ${getString(R.string.label_news_letter_2)}"
            }
            if (binding.choiceThree.isChecked) {
                selected += ", ${getString(R.string.label_news_letter_3)}"
            }
            if (binding.choiceFour.isChecked) {
                selected += ", ${getString(R.string.label_news_letter_4)}"
            }
            if (binding.choiceOne.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_Sociolla), getString(R.string.label_news_letter_1))
            }
            if (binding.choiceTwo.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_SOCO), getString(R.string.label_news_letter_2))
            }
            if (binding.choiceThree.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_Lilla), getString(R.string.label_news_letter_3))
            }
            if (binding.choiceFour.isChecked) {
                MoEAnalyticsHelper.setUserAttribute(applicationContext, getString(R.string.App_Preference_Beauty_Journal), getString(R.string.label_news_letter_4))
            }
        }
        // removePrefix drops only a leading comma, which appears when the first box is unchecked.
        // For example, with boxes two and four checked, selected is ", X, Y" and becomes " X, Y".
        // With box one checked there is no leading comma, and the leading space is kept either
        // way.
        MoEAnalyticsHelper.setUserAttribute(applicationContext, "NewsLetters", selected.removePrefix(","))
    }

    private fun setNewsLetterData(data: NewsletterUserResponse) {
        // The response fields are nullable Booleans, so comparing to true leaves a box unchecked
        // when its field is null.
        binding.choiceOne.isChecked = data.email_beauty == true
        binding.choiceTwo.isChecked = data.email_lifestyle == true
        binding.choiceThree.isChecked = data.email_promo == true
        binding.choiceFour.isChecked = data.email_event == true
    }

    private fun setOptions() {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()
        // Only non-VN users get these relabelled options and this header, with the two info texts
        // hidden. VN users keep whatever the layout defines.
        if (!isCountryVN) {
            binding.choiceOne.text = getString(R.string.sociolla)
            binding.choiceTwo.text = getString(R.string.soco)
            binding.choiceThree.text = getString(R.string.lilla1)
            binding.choiceFour.text = getString(R.string.beauty_journal)
            binding.headerText.text = getString(R.string.pretty_news_inbox_header)
            binding.subHeaderText.text = getString(R.string.pretty_news_inbox_sub_header)
            binding.choiceInfoText.visibility = View.GONE
            binding.multilpleChoiceText.visibility = View.GONE
            binding.headerText.gravity = Gravity.START
            binding.subHeaderText.gravity = Gravity.START
        }
    }

    private fun setToolBar() {
        binding.toolbar.setTitle(getString(R.string.title_email_news_letter))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        // The back arrow simply finishes, without saving or asking.
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
        binding.toolbar.setColorTxtRight(R.color.colorRosePink)
        // The toolbar's right text is the edit-mode save button and calls the same saveSettings as
        // the bottom bar.
        binding.toolbar.isVisibleTextRight(getString(R.string.action_save1)) {
            saveSettings()
        }
    }

    private fun showError(message: String?) {
        // Hiding the save text stops a save from being started while the form is hidden behind the
        // error message.
        binding.toolbar.setVisibilityRightText(View.GONE)
        binding.errorViewEmail.hideLoading()
        binding.errorViewEmail.setErrorMessage(message)
    }

    /**
     * Hides the form itself, so the checkboxes cannot be changed while a load is in progress.
     */
    private fun showLoading() {
        binding.errorViewEmail.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    private fun updatePreferences(choiceOne: Boolean, choiceTwo: Boolean, choiceThree: Boolean, choiceFour: Boolean, isEdit: Boolean) {
        progressDialog.show()
        val liveData = viewModel.updatePreferences(choiceOne, choiceTwo, choiceThree, choiceFour, isEdit)
        liveData.observe(this) {
            when (it?.status) {
                ResponseStatus.SUCCESS -> {
                    // The qualified name reads the activity field, because the isEdit parameter
                    // shadows it. Only a first-run save that returns a user refreshes the session.
                    // Every other success goes straight to proceedAfterSuccess.
                    if (!this@EmailNewsLetterActivity.isEdit && it.data != null) {
                        // saveDataToPreference already ends with proceedAfterSuccess, so finish or
                        // navigation is requested before the analytics event and the writes below
                        // run.
                        saveDataToPreference(it.data)
                        sendNewsletterEvent()
                        BaseApplication.prefHelper.saveToPreference("march_token", it.data.total_march_campaign_tokens)
                        BaseApplication.prefHelper.saveToPreference("oct_token", it.data.total_october_campaign_tokens)
                        BaseApplication.prefHelper.saveToPreference("is_new_otp_user", it.data.is_new_otp_user)
                        BaseApplication.prefHelper.saveToPreference("is_verified_phone", it.data.is_verified_phone)
                        BaseApplication.prefHelper.saveToPreference("is_verified_email", it.data.is_verified_email)
                    } else {
                        // Navigation is requested before sendNewsletterEvent, which still reads
                        // the checkboxes from this activity's binding.
                        proceedAfterSuccess()
                        sendNewsletterEvent()
                    }
                }
                else -> {
                    // Any status other than SUCCESS is treated as a failure. It shows the response
                    // message and closes the progress dialog, and the screen stays open so the
                    // user can try again.
                    Utils.showToast(this, it.message)
                    progressDialog.hide()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailNewsLetterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(EmailNewsLetterViewModel::class.java)
        getDataFromIntent()
        // The toolbar is configured only in edit mode. Otherwise initViews hides it.
        if (isEdit) {
            setToolBar()
        }
        initViews()
        setOptions()
        BaseApplication.screenTracker("Preferences")
        // This flag is set to true whenever the screen is created, before any save has happened.
        BaseApplication.prefHelper.saveToPreference("isProfileFlowCompleted", true)
    }

}
