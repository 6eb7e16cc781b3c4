/*
 * Shows a form where the user types a new password twice and submits it along with values carried
 * in the launching Intent. onCreate inflates the binding, obtains the view model, reads the extras
 * and wires listeners, in that order, because the later steps use the binding and the stored
 * extras. Text watchers check the fields as the user types and switch the reset button on or off,
 * and onClick checks everything again on submit. hitApi sends the request and observes the result.
 * On success it shows a snackbar whose dismissal posts an event, opens
 * LoginRegistrationContainerActivity and closes this screen; on failure it shows a snackbar error.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityResetPasswordBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.ForgotPasswordViewModel
import org.greenrobot.eventbus.EventBus

class ResetPasswordActivity : BaseActivity(),
    View.OnFocusChangeListener {
    /**
     * Assigned first in onCreate; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingResetPasswordActivity: ActivityResetPasswordBinding
    /**
     * These Intent-derived fields keep their empty or false defaults when an extra is absent, and
     * hitApi forwards them unchanged.
     */
    private var userIdIntent = ""
    private var codeIntent = ""
    /**
     * Null only until onCreate sets it; calls go through ?. so they are skipped while it is null.
     */
    private var viewModel: ForgotPasswordViewModel? = null
    private var isType = false
    private var passwordKeyIntent = ""
    private var passwordTokenIntent = ""
    /**
     * False means the next tap on the matching eye icon switches that field to plain text; true
     * means the next tap masks it again.
     */
    private var isvisible = false
    private var isConfirmVisible = false

    /**
     * Each extra is read only when its key is present, so a missing key leaves the default; a
     * present key holding a null string still becomes "" through the elvis fallback.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("userid")) {
            userIdIntent = intent.extras?.getString("userid", "") ?: ""
        }
        if (intent.hasExtra("code")) {
            codeIntent = intent.extras?.getString("code", "") ?: ""
        }
        if (intent.hasExtra("istype")) {
            isType = intent.getBooleanExtra("istype", false)
        }
        if (intent.hasExtra("password_key")) {
            passwordKeyIntent = intent.getStringExtra("password_key") ?: ""
        }
        if (intent.hasExtra("password_token")) {
            passwordTokenIntent = intent.getStringExtra("password_token") ?: ""
        }
    }

    private fun hitApi() {
        // The button stays hidden and the progress bar shown until the observer below restores
        // them, so it cannot be pressed again while the request is pending.
        bindingResetPasswordActivity.buttonReset.visibility = View.GONE
        showLoading(true)
        // Passes the new-password text read from the view, then the Intent values in the order the
        // view model expects.
        val observerData = viewModel?.onResetPassword(
            findViewById<AppCompatEditText>(R.id.newPassword).text.toString(),
            codeIntent,
            userIdIntent,
            passwordKeyIntent,
            passwordTokenIntent,
            isType
        )
        // The observer is bound to this activity's lifecycle. A status that is neither SUCCESS
        // with data nor ERROR shows nothing and falls through to restoring the button and hiding
        // the loader.
        observerData?.observe(this, Observer {
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {
                val messageResID = getString(R.string.change_password_success)
                // Navigation waits for the snackbar's onDismissed callback, so the success message
                // is seen before the screen changes.
                SnackBarUtils.onSuccessFailureColor(findViewById<LinearLayout>(R.id.resetPasswrodContainer),
                    messageResID,
                    R.color.colorSuccess, object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            // This MessageEvent is handed to EventBus.getDefault().post before the login screen
                            // starts.
                            EventBus.getDefault().post(
                                MessageEvent(
                                    MessageEvent.FINISH_VERIFICATION_FROM_FORGOT_PASSWORD,
                                    true
                                )
                            )
                            val i = Intent(
                                applicationContext,
                                LoginRegistrationContainerActivity::class.java
                            )
                            startActivity(i)
                            // finish removes this screen from the back stack, so pressing back on
                            // the login screen does not return here.
                            finish()
                        }
                    }, 1000)

            } else if (it?.status == ResponseStatus.ERROR) {
                showError(it.message)
            }
            // Runs for every emission, including success, so the button reappears while the
            // success snackbar is still showing.
            bindingResetPasswordActivity.buttonReset.visibility = View.VISIBLE
            showLoading(false)
        })
    }

    private fun initViews() {
        // The toolbar's left arrow is routed to onBackPressed, which handles it like the system
        // back action.
        bindingResetPasswordActivity.toolbarLoginRegistration.apply {
            this.setIconLeft(R.drawable.ic_arrow_back)
            this.isViewLine(true)
            this.isToolbarLine(false)
            this.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {

                    onBackPressed()
                }
            })
            this.setTitle(getString(R.string.reset_password_en))
        }

        // The activity itself is the click listener, so taps on these three views arrive in
        // onClick below.
        bindingResetPasswordActivity.buttonReset.setOnClickListener(this)
        bindingResetPasswordActivity.passwordVisible.setOnClickListener(this)
        bindingResetPasswordActivity.confirmPasswordVisible.setOnClickListener(this)
        // Each field gets its own ValidationType. The id of the wrapped view chooses which branch
        // of afterTextChanged runs.
        bindingResetPasswordActivity.newPassword.addTextChangedListener(
            ValidationType(
                findViewById<AppCompatEditText>(R.id.newPassword)
            )
        )
        bindingResetPasswordActivity.confirmNewPassword.addTextChangedListener(
            ValidationType(
                findViewById<AppCompatEditText>(R.id.confirmNewPassword)
            )
        )
        // Focus changes on both fields are handled in onFocusChange below.
        bindingResetPasswordActivity.newPassword.onFocusChangeListener = this
        bindingResetPasswordActivity.confirmNewPassword.onFocusChangeListener = this

    }


    /**
     * Returns false and sets an error on the new-password layout when the field is empty or
     * shorter than 6 characters. For example, "abc12" (length 5) fails and "abc123" passes. On
     * success it leaves any earlier error in place, so callers clear it themselves. Every call
     * also resets the hint appearance.
     */
    private fun newPasswordCondition(): Boolean {
        bindingResetPasswordActivity.inputLayoutNewPassword.setHintTextAppearance(R.style.error_appearance_after)
        if (Utils.isEmpty(findViewById<AppCompatEditText>(R.id.newPassword))) {
            bindingResetPasswordActivity.inputLayoutNewPassword.error =
                getString(R.string.message_required_password_en)
            return false
        } else if (findViewById<AppCompatEditText>(R.id.newPassword).text != null) {
            val lengthCondition: Int =
                findViewById<AppCompatEditText>(R.id.newPassword).text!!.length
            if (lengthCondition < 6) {
                bindingResetPasswordActivity.inputLayoutNewPassword.error =
                    getString(R.string.password_minimal_6_karakter)
                return false
            }
        }
        return true
    }

    /**
     * A null or empty message falls back to the generic error string. The code "REPEAT_PASSWORD"
     * is mapped to a fixed English sentence, and any other text is shown exactly as received.
     */
    private fun showError(message: String?) {

        if (message == null || message.isEmpty()) {
            SnackBarUtils.onFailed(
                findViewById<LinearLayout>(R.id.resetPasswrodContainer),
                resources.getString(R.string.error_general)
            )
        } else {

            if (message == "REPEAT_PASSWORD") {
                SnackBarUtils.onFailed(
                    findViewById<LinearLayout>(R.id.resetPasswrodContainer),
                    "New password can’t be same as previous password"
                )
            } else if (message == "Internal Error") {
                SnackBarUtils.onFailed(
                    findViewById<LinearLayout>(R.id.resetPasswrodContainer),
                    "Internal Error"
                )
            } else {
                SnackBarUtils.onFailed(
                    findViewById<LinearLayout>(R.id.resetPasswrodContainer),
                    message
                )
            }
        }
    }

    private fun showLoading(loading: Boolean) {
        bindingResetPasswordActivity.progressLoading.visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The checks run in order: both fields empty, new password empty, confirmation empty, new
     * password length, then mismatch. Each one returns early, so hitApi runs only when both fields
     * are filled, long enough and equal.
     */
    override fun onClick(view: View) {
        // A when with no else branch, so clicks from any other view id are ignored.
        when (view.id) {
            R.id.buttonReset -> {
                // The tracking event fires on every tap, before validation, so attempts that are
                // rejected are counted too.
                BaseApplication.eventTracker("Reset Password Screen - Form 1", "Reset Password")
                KeyboardUtils.hideSoftInput(this)
                // Clearing both errors first means that only the message from the check that fails
                // on this tap is shown.
                bindingResetPasswordActivity.inputLayoutNewPassword.error = null
                bindingResetPasswordActivity.inputLayoutNewConfirm.error = null
                // When both fields are empty, both layouts get an error and switch to the error
                // hint style. Unlike the single-field checks below, no field requests focus.
                if (bindingResetPasswordActivity.newPassword.text.toString().isEmpty()) {
                    if (bindingResetPasswordActivity.confirmNewPassword.text.toString().isEmpty()) {
                        bindingResetPasswordActivity.inputLayoutNewPassword.error =
                            getString(R.string.message_required_form_en)
                        bindingResetPasswordActivity.inputLayoutNewConfirm.error =
                            getString(R.string.message_required_form_en)
                        bindingResetPasswordActivity.inputLayoutNewPassword.setHintTextAppearance(R.style.TextInputLayout_Error)
                        bindingResetPasswordActivity.inputLayoutNewConfirm.setHintTextAppearance(R.style.TextInputLayout_Error)
                        return
                    }
                }
                if (bindingResetPasswordActivity.newPassword.text.toString().isEmpty()) {
                    bindingResetPasswordActivity.inputLayoutNewPassword.error =
                        getString(R.string.message_required_form_en)
                    bindingResetPasswordActivity.newPassword.requestFocus()
                    return
                }

                if (bindingResetPasswordActivity.confirmNewPassword.text.toString().isEmpty()) {
                    bindingResetPasswordActivity.inputLayoutNewConfirm.error =
                        getString(R.string.message_required_form_en)
                    return
                }
                // The length rule is checked only after both fields are known to be non-empty.
                if (!newPasswordCondition()) {
                    bindingResetPasswordActivity.newPassword.requestFocus()
                    return
                }
                // An exact, case-sensitive string comparison, so "Secret1" and "secret1" count as
                // a mismatch.
                if (bindingResetPasswordActivity.confirmNewPassword.text.toString() != findViewById<AppCompatEditText>(
                        R.id.newPassword
                    ).text.toString()
                ) {
                    bindingResetPasswordActivity.inputLayoutNewConfirm.error =
                        getString(R.string.message_invalid_password_en)
                    bindingResetPasswordActivity.confirmNewPassword.requestFocus()

                    return
                } else {
                    hitApi()
                }
            }


            // Switches between masked input (the password variation with the text class) and plain
            // text, and swaps the icon to match. The setSelection call puts the cursor after the
            // last character once the input type has been replaced.
            R.id.passwordVisible -> {
                if (isvisible) {
                    isvisible = false
                    bindingResetPasswordActivity.newPassword.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

                    bindingResetPasswordActivity.newPassword.setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.newPassword
                        ).length()
                    )
                    bindingResetPasswordActivity.passwordVisible.setImageResource(R.drawable.ic_password_hide)

                } else {
                    isvisible = true
                    bindingResetPasswordActivity.newPassword.inputType =
                        InputType.TYPE_CLASS_TEXT
                    bindingResetPasswordActivity.newPassword.setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.newPassword
                        ).length()
                    )
                    bindingResetPasswordActivity.passwordVisible.setImageResource(R.drawable.ic_password_show)

                }
            }
            // The same toggle for the confirmation field, tracked by its own flag so the two
            // fields switch independently.
            R.id.confirmPasswordVisible -> {
                if (isConfirmVisible) {
                    isConfirmVisible = false
                    bindingResetPasswordActivity.confirmNewPassword.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

                    bindingResetPasswordActivity.confirmNewPassword.setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.confirmNewPassword
                        ).length()
                    )
                    bindingResetPasswordActivity.confirmPasswordVisible.setImageResource(R.drawable.ic_password_hide)

                } else {
                    isConfirmVisible = true
                    bindingResetPasswordActivity.confirmNewPassword.inputType =
                        InputType.TYPE_CLASS_TEXT
                    bindingResetPasswordActivity.confirmNewPassword.setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.confirmNewPassword
                        ).length()
                    )
                    bindingResetPasswordActivity.confirmPasswordVisible.setImageResource(R.drawable.ic_password_show)

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initViews, which attaches
        // listeners to its views.
        bindingResetPasswordActivity = ActivityResetPasswordBinding.inflate(layoutInflater)
        val view = bindingResetPasswordActivity.root
        setContentView(view)
        // ViewModelProvider(this) returns an instance scoped to this activity that survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        // Reading the extras here ensures the fields are set before any submit can reach hitApi.
        getDataFromIntent()
        initViews()
        BaseApplication.screenTracker("Reset Password")
    }

    /**
     * Runs whether focus is gained or lost, since p1 is not read. Focus moving to or from the
     * confirmation field also runs newPasswordCondition, so a new password that is too short shows
     * its error at that point.
     */
    override fun onFocusChange(p0: View, p1: Boolean) {
        when (p0.id) {
            R.id.confirmNewPassword -> {
                bindingResetPasswordActivity.inputLayoutNewConfirm.setHintTextAppearance(R.style.error_appearance_after)
                newPasswordCondition()
            }
            R.id.newPassword -> {
                bindingResetPasswordActivity.inputLayoutNewPassword.setHintTextAppearance(R.style.error_appearance_after)
            }
        }
    }

    /**
     * Declared inner so it can reach the activity's binding, findViewById and getString.
     */
    inner class ValidationType(val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Only afterTextChanged does any work. For the confirmation field, the button is disabled
         * while the new password is empty or the two texts differ, and enabled when they match.
         * For example, with a new password of "abc123", typing "abc12" disables it and "abc123"
         * enables it. Edits to the new-password field do not change the button's enabled state.
         */
        override fun afterTextChanged(s: Editable?) {
            when (view.id) {
                R.id.confirmNewPassword -> {
                    // Turning error display off clears the previous confirmation message before
                    // the field is checked again.
                    bindingResetPasswordActivity.inputLayoutNewConfirm.isErrorEnabled = false
                    if (Utils.isEmpty(findViewById<AppCompatEditText>(R.id.newPassword))) {
                        findViewById<TextInputLayout>(R.id.inputLayoutNewPassword).error =
                            getString(R.string.message_required_form_en)
                        findViewById<Button>(R.id.buttonReset).isEnabled = false
                    } else if (s.toString() != findViewById<AppCompatEditText>(R.id.newPassword).text.toString()) {
                        bindingResetPasswordActivity.inputLayoutNewConfirm.error =
                            getString(R.string.message_invalid_password_en)
                        bindingResetPasswordActivity.buttonReset.isEnabled = false
                    } else {
                        bindingResetPasswordActivity.buttonReset.isEnabled = true
                    }
                }
                R.id.newPassword -> {

                    // The length check runs on every keystroke, and its error is cleared only once
                    // the text passes. While the text still fails, newPasswordCondition keeps the
                    // message set.
                    if (newPasswordCondition()) {
                        bindingResetPasswordActivity.inputLayoutNewPassword.isErrorEnabled = false
                    }
                }
            }
        }

    }


}
