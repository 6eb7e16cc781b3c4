/*
 * Lets the user change their password by checking three fields as they type and again on submit,
 * then sending them through ChangePasswordViewModel and turning the returned code into a snackbar.
 * onCreate must inflate the binding and obtain the view model before intiViews wires the
 * listeners, because every handler reads binding. Submitting checks the network, runs
 * validateFields, hides the button and calls changePassword, which shows the progress indicator
 * and observes the result. The observer restores the button, shows success or an error, and hides
 * progress. On success the activity closes itself after a two-second delay.
 */
package com.belvarel.soco.ui.preferences.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.api.StatusCode
import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityChangePasswordBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.preferences.viewmodel.ChangePasswordViewModel
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ToolbarContent

class ChangePasswordActivity : AppCompatActivity() {

    /**
     * View binding for the layout; assigned first in onCreate, and every listener and helper below
     * relies on it being set.
     */
    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance is returned
     * after a configuration change.
     */
    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[ChangePasswordViewModel::class.java]

        setToolBar()
        intiViews()
        BaseApplication.screenTracker("Change Password")
    }

    /**
     * Shows progress, then observes what the view model returns for the three entered values; the
     * observer is bound to this activity's lifecycle, so it stops receiving results once the
     * activity is destroyed.
     */
    private fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        showLoading(true)
        viewModel.changePassword(currentPassword, newPassword, confirmPassword)
            .observe(
                this
            ) { pojo: CodeMessagePojo? ->
                if (pojo != null) {
                    // The button was hidden when the request started; showing it again here lets
                    // the user retry after any response.
                    findViewById<ButtonBrandonNew>(R.id.button_change).visibility = View.VISIBLE
                    val responseCode = pojo.code
                    // Only the listed codes get specific messages, and 400 and 402 share one
                    // message; any other code falls to the general error.
                    when (responseCode) {
                        StatusCode.SUCCESS -> onSuccessUpdate()
                        400 -> showError(getString(R.string.new_passwd_not_same))
                        StatusCode.UNAUTHORIZED -> showError(getString(R.string.passwd_not_match))
                        402 -> showError(getString(R.string.new_passwd_not_same))
                        StatusCode.RESOURCE_FORBIDDEN -> showError(getString(R.string.passwd_incorrect))
                        else -> showError(getResources().getString(R.string.error_general))
                    }
                } else {
                    // A null result is treated like an unknown code and shows the general error.
                    showError(getResources().getString(R.string.error_general))
                }
                // Runs after every branch, so progress is hidden whether the outcome was success,
                // a known error or null.
                showLoading(false)
            }
    }

    /**
     * Shows the success message on the toolbar with the success colour instead of the failure
     * style used by showError.
     */
    private fun onSuccessUpdate() {
        val container = findViewById<ToolbarContent>(R.id.toolbar)
        SnackBarUtils.onSuccessFailureColor(
            container,
            getString(R.string.password_changed_successfully),
            R.color.colorSuccess
        )

        //show message for few seconds then go back
        binding.toolbar.postDelayed({ finish() }, 2000)
    }

    /**
     * Sets the title and back icon; tapping the left icon closes the screen and ignores the data
     * passed to the callback.
     */
    private fun setToolBar() {
        binding.toolbar.setTitle(getString(R.string.action_change_password))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar
            .setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
    }

    /**
     * Wires the submit button and three live validators; the watchers only update error text,
     * while the button path decides whether a request is sent.
     */
    private fun intiViews() {
        binding.buttonChange.setOnClickListener {
            // Offline taps only show a toast: no validation runs and the button stays visible.
            if (NetworkUtils.isNetworkConnected(this@ChangePasswordActivity)) {
                if (validateFields()) {
                    KeyboardUtils.hideSoftInput(this@ChangePasswordActivity)
                    // Hiding the button blocks repeat taps while the request is in flight; the
                    // observer and showError make it visible again.
                    binding.buttonChange.visibility = View.GONE
                    val currentPassword = binding.currentPassword.text.toString()
                    val newPassword = binding.newPassword.text.toString()
                    val confirmPassword = binding.confirmPassword.text.toString()

                    changePassword(currentPassword, newPassword, confirmPassword)
                }
            } else {
                Toast.makeText(
                    this@ChangePasswordActivity, getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        //current password
        binding.currentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Checks run in order: empty shows the required message, otherwise
            // Utils.isPasswordValid decides, and on rejection the length picks the message, e.g. a
            // 4-character entry gets the minimum message and a 61-character entry the maximum one.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<TextInputLayout>(R.id.current_password_layout).error =
                        getString(R.string.message_required_password)
                } else if (!Utils.isPasswordValid(binding.currentPassword.text.toString())) {
                    if (
                        binding.currentPassword
                            .text
                            .toString()
                            .length < 6
                    ) {
                        binding.currentPasswordLayout.error =
                            getString(R.string.message_min_password)
                    } else if (
                        findViewById<AppCompatEditText>(R.id.current_password)
                            .text
                            .toString()
                            .length > 60
                    ) {
                        binding.currentPasswordLayout.error =
                            getString(R.string.message_max_password)
                    }
                } else {
                    // Turning the error off removes the previous message from the layout once the
                    // text is accepted.
                    binding.currentPasswordLayout.isErrorEnabled = false
                }
            }
        })

        //new  password
        binding.newPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Uses the same empty, validity and 6/60 length rules as the current-password watcher,
            // with new-password messages; the confirm field's error is refreshed only by its own
            // watcher or by validateFields.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.newPasswordLayout.error =
                        getString(R.string.message_required_new_password)
                } else if (!Utils.isPasswordValid(findViewById<AppCompatEditText>(R.id.new_password).text.toString())) {
                    if (
                        binding.newPassword
                            .text
                            .toString()
                            .length < 6
                    ) {
                        binding.newPasswordLayout.error =
                            getString(R.string.message_min_newpass)
                    } else if (
                        findViewById<AppCompatEditText>(R.id.new_password)
                            .text
                            .toString()
                            .length > 60
                    ) {
                        binding.newPasswordLayout.error =
                            getString(R.string.message_max_newpass)
                    }
                } else {
                    binding.newPasswordLayout.isErrorEnabled = false
                }
            }
        })

        //confirm  password
        findViewById<AppCompatEditText>(R.id.confirm_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Order matters: empty first, then under 6 characters, then exact match with the new
            // password field. For example, new "abcdef1" with confirm "abcdef" passes the length
            // check but fails the match.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.confirmPasswordLayout.error =
                        getString(R.string.message_required_confirm_password)
                } else if (s.toString().length < 6) {
                    binding.confirmPasswordLayout.error =
                        getString(R.string.message_min_newpass_confirmation)
                } else if (s.toString() != findViewById<AppCompatEditText>(R.id.new_password).text.toString()) {
                    binding.confirmPasswordLayout.error =
                        getString(R.string.message_invalid_password)
                } else {
                    // No validity or maximum-length check here; a confirm value that equals the
                    // new password is accepted as it stands.
                    binding.confirmPasswordLayout.isErrorEnabled = false
                }
            }
        })
    }

    /**
     * Stops at the first failing field, sets its error and returns false; true is returned only
     * when all checks pass. Current password is checked only for emptiness here, while its watcher
     * also checks length, so a short current password can still be sent.
     */
    private fun validateFields(): Boolean {
        if (binding.currentPassword.text.toString().isEmpty()) {
            binding.currentPasswordLayout.error =
                getString(R.string.message_required_password)
            binding.currentPassword.requestFocus()
            return false
        } else if (binding.newPassword.text.toString().isEmpty()) {
            binding.newPasswordLayout.error =
                getString(R.string.message_required_new_password)
            binding.newPassword.requestFocus()
            return false
        } else if (!Utils.isPasswordValid(findViewById<AppCompatEditText>(R.id.new_password).text.toString())) {
            if (
                binding.newPassword
                    .text
                    .toString()
                    .length < 6
            ) {
                binding.newPasswordLayout.error =
                    getString(R.string.message_min_newpass)
            } else if (
                binding.newPassword
                    .text
                    .toString()
                    .length > 60
            ) {
                binding.newPasswordLayout.error =
                    getString(R.string.message_max_newpass)
            }
            // Focus moves to the new password field whenever isPasswordValid rejects it, whichever
            // message was set.
            binding.newPassword.requestFocus()
            return false
        } else if (binding.confirmPassword.text.toString().isEmpty()) {
            binding.confirmPasswordLayout.error =
                getString(R.string.message_required_confirm_password)
            // Unlike the other failures, this branch sets the error without moving focus.
            return false
        } else if (binding.confirmPassword.text.toString() != binding.newPassword.text.toString()) {
            binding.confirmPasswordLayout.error =
                getString(R.string.message_invalid_password)
            binding.confirmPassword.requestFocus()
            return false
        }
        return true
    }

    /**
     * Callers pass the already-resolved message text, not a resource id, and the button is shown
     * again so the user can resubmit.
     */
    private fun showError(messageResId: String) {
        val container = findViewById<ToolbarContent>(R.id.toolbar)
        SnackBarUtils.onFailed(container, messageResId)
        binding.buttonChange.visibility = View.VISIBLE
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden indicator takes no space in the layout.
     */
    private fun showLoading(loading: Boolean) {
        binding.progressLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
