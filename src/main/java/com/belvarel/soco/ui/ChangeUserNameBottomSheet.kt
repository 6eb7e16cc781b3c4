/*
 * Shows a bottom sheet where the user edits their username and submits it. The field is prefilled
 * with the saved name. Each edit resets the availability state, runs a local check, and for a
 * valid name that differs from the saved one, posts a delayed availability check through
 * TypingDelay's handler. If that check returns suggestions, the name is taken and the suggestions
 * are shown as tappable tags; if it returns none, checkUsername is set. checkUsername gates the
 * Change button, which sends the profile update, saves the name, notifies the IClickedDialog
 * listener and dismisses the sheet. The watcher, the delay callback and both LiveData observers
 * pass state to each other through checkUsername and mKeywordUsername.
 */
package com.belvarel.soco.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.UsernameSuggestionModel
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.RegisterFlowLayout
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.UserProfileViewModel

/**
 * Both view models are fetched with this fragment as their ViewModelProvider owner, so their
 * LiveData results are observed with the fragment itself as lifecycle owner.
 */
class ChangeUserNameBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog from the parent of the content view; onStart reads it to expand
     * the sheet.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    var iClickedDialog: IClickedDialog? = null
    private lateinit var viewModel: RegistrationViewModel
    private lateinit var viewModelProfile: UserProfileViewModel
    /**
     * Acts as a Runnable posted to, and removed from, its own handler, and it also holds the
     * callback that starts the availability check.
     */
    private var typingDelayUsername: TypingDelay? = null
    private var lastTextEdit = 0L
    /**
     * Gates the Change button. It is set to true only when the availability check returns no
     * suggestions. It is reset on every edit, so a result for earlier text is never
     * reused.
     */
    private var checkUsername = false
    /**
     * Latest non-empty text from the watcher; the delay callback reads it only for its
     * trimmed-length test.
     */
    private var mKeywordUsername = ""
    var inputLayoutUsername: TextInputLayout? = null
    var usernameError: TextView? = null
    var username: AppCompatEditText? = null
    var preLoader: ProgressBar? = null
    var flowlayoutUsername: RegisterFlowLayout? = null
    private var buttonCancel: Button? = null
    var buttonChange: Button? = null
    var constraintMain: ConstraintLayout? = null
    var progressLoading: ProgressBar? = null
    /**
     * Registered on the behavior in onCreateDialog; neither override changes any field or view.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                "- $slideOffset"
            }
        }

    /**
     * Must be called before an update succeeds; with no listener set, the safe call in
     * updateUserName skips the notification.
     */
    fun initListener(iClickedDialog: IClickedDialog) {
        this.iClickedDialog = iClickedDialog
    }

    /**
     * setStyle has to run before onCreateDialog builds the dialog, or the bottom sheet theme is
     * not applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("UsernamePopup")
    }

    /**
     * TypingDelay is created before initViews because initViews attaches the delay callback only
     * when typingDelayUsername is non-null. setContentView has to run before
     * BottomSheetBehavior.from, because the content view has no parent until it is added.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.layout_change_username, null)
        viewModel = ViewModelProvider(this).get(
            RegistrationViewModel::class.java
        )
        viewModelProfile = ViewModelProvider(this).get(
            UserProfileViewModel::class.java
        )
        typingDelayUsername = TypingDelay()
        initViews(contentView)
        dialog.setContentView(contentView)
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        if (mBehavior != null && mBehavior != null) {
            (mBehavior as BottomSheetBehavior<*>).addBottomSheetCallback(mBottomSheetBehaviorCallback)
        }
        return dialog
    }

    /**
     * Expands the sheet on every start so the whole form shows rather than only the collapsed
     * height.
     */
    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Adds one inflated tag per suggestion to the flow layout. A null or empty list adds nothing
     * and leaves the layout hidden. Old tags are not removed here, so the caller clears the layout
     * first.
     */
    @SuppressLint("InflateParams")
    private fun addSuggestionUserName(data: List<String>?) {
        if (data != null) {
            for (minorCategoryData in data) {
                if (flowlayoutUsername != null) {
                    flowlayoutUsername!!.visibility = View.VISIBLE
                }
                val mBaseTextTags =
                    layoutInflater.inflate(R.layout.normal_text, null)
                val tagItemView = mBaseTextTags.findViewById<TextViewBrandon>(R.id.item_tag)
                val item_tag_container = mBaseTextTags.findViewById<FrameLayout>(R.id.container_tag)
                tagItemView.text = minorCategoryData
                if (flowlayoutUsername != null) {
                    flowlayoutUsername!!.addView(mBaseTextTags)
                }
                item_tag_container.setOnClickListener {
                    if (username != null) {
                        // setText fires the watcher, so a picked suggestion goes through the same
                        // local validation and delayed availability check as typed text.
                        username!!.setText(tagItemView.text.toString())
                    }
                    if (username != null) {
                        username!!.setSelection(username!!.text.toString().length)
                    }
                    if (flowlayoutUsername != null) {
                        flowlayoutUsername!!.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * If the field no longer holds the text that was checked, the observer drops the result, so a
     * slow response cannot mark newer text as available. If the check succeeds and returns a
     * non-empty list, the name is taken: the error and suggestions are shown and Change is
     * disabled. A null or empty list clears the error, shows the usernameError view and sets
     * checkUsername. Change was already enabled by the watcher, so it is not enabled again here.
     * On failure, the message is passed to showError.
     */
    private fun checkUserNameAPi(userNameText: String) {
        viewModel.checkUserNameSuggestion(userNameText).observe(this,
            { resource ->
                if (userNameText != username?.text.toString()) return@observe
                if (resource?.status == ResponseStatus.SUCCESS) {
                    if (preLoader != null) {
                        preLoader!!.visibility = View.GONE
                    }
                    if (flowlayoutUsername != null) {
                        flowlayoutUsername!!.removeAllViews()
                    }
                    // The comparison with true sends null suggestion data to the same branch as an
                    // empty list.
                    if (resource.data?.data?.isNotEmpty() == true) {
                        if (inputLayoutUsername != null) {
                            inputLayoutUsername!!.error = getString(R.string.username_error)
                        }
                        if (inputLayoutUsername != null) {
                            inputLayoutUsername!!.isErrorEnabled = true
                        }
                        addSuggestionUserName((resource.data as UsernameSuggestionModel?)?.data)
                        if (buttonChange != null) {
                            buttonChange!!.isEnabled = false
                        }
                    } else {
                        if (inputLayoutUsername != null) {
                            inputLayoutUsername!!.error = null
                        }
                        if (inputLayoutUsername != null) {
                            inputLayoutUsername!!.isErrorEnabled = false
                        }
                        if (usernameError != null) {
                            usernameError!!.visibility = View.VISIBLE
                        }
                        checkUsername = true
                    }
                } else {
                    if (preLoader != null) {
                        preLoader!!.visibility = View.GONE
                    }
                    showError(resource.message)
                }
            })
    }

    /**
     * The saved name is set before the TextWatcher is attached, so prefilling it neither validates
     * nor schedules a check.
     */
    private fun initViews(contentView: View) {
        username = contentView.findViewById(R.id.username)
        inputLayoutUsername = contentView.findViewById(R.id.inputLayoutUsername)
        usernameError = contentView.findViewById(R.id.usernameError)
        preLoader = contentView.findViewById(R.id.preLoader)
        flowlayoutUsername = contentView.findViewById(R.id.flowlayoutUsername)
        buttonCancel = contentView.findViewById(R.id.cancel)
        buttonChange = contentView.findViewById(R.id.addAddress)
        constraintMain = contentView.findViewById(R.id.constraintMain)
        progressLoading = contentView.findViewById(R.id.progressLoading)
        val savedUserName = BaseApplication.getPrefHelper().username
        if (username != null) {
            username!!.setText(savedUserName)
        }
        if (buttonCancel != null) {
            buttonCancel!!.setOnClickListener { view -> dialog?.dismiss() }
        }
        if (buttonChange != null) {
            buttonChange!!.setOnClickListener { view ->
                if (checkUsername) {
                    updateUserName(username?.text.toString())
                }
            }
        }
        if (username != null) {
            username!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // onTextChanged runs before afterTextChanged, so the pending run is removed before
                // a new one is posted, and at most one check is ever queued.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Cancel a pending availability check while the user keeps typing
                    if (typingDelayUsername != null) {
                        val typingHandler = typingDelayUsername!!.getTypingHandler()
                        if (typingHandler != null) {
                            typingHandler.removeCallbacks(typingDelayUsername!!)
                        }
                    }
                }

                // Each edit first clears the error state, the usernameError view, checkUsername
                // and the loader. It then either shows a local error or posts the delayed check.
                override fun afterTextChanged(s: Editable?) {
                    if (inputLayoutUsername != null) {
                        inputLayoutUsername!!.isErrorEnabled = false
                    }
                    if (usernameError != null) {
                        usernameError!!.visibility = View.GONE
                    }
                    checkUsername = false
                    // A check still running is for earlier text and its result is ignored, so its
                    // loader is hidden; a new check shows it again.
                    if (preLoader != null) {
                        preLoader!!.visibility = View.GONE
                    }
                    // Clearing the field returns before any validation or scheduling.
                    if (s == null || s.length == 0) {
                        return
                    }
                    if (s.isNotEmpty()) {
                        mKeywordUsername = s.toString()
                        lastTextEdit = System.currentTimeMillis()
                        // If the name fails Utils.isUsernameValid, its length picks the message.
                        // Example: "ab" has 2 characters, which is outside 4 to 16, so the length
                        // message is shown and anyError becomes false. "ab#cd" has 5 characters,
                        // so anyError stays true and the special-character message is shown.
                        // Either way, Change is disabled.
                        if (!Utils.isUsernameValid(username?.text.toString())) {
                            var anyError = true
                            if (username?.text != null) {
                                anyError = if (username!!.text!!.length >= 4 && username!!.text!!.length <= 16) {
                                    true
                                } else {
                                    // Setting a non-null error on TextInputLayout enables its
                                    // error display again, even though it was disabled at the top
                                    // of this method.
                                    if (inputLayoutUsername != null) inputLayoutUsername!!.error =
                                        getString(R.string.message_max_username_1)
                                    if (usernameError != null) usernameError!!.visibility =
                                        View.GONE
                                    if (flowlayoutUsername != null) flowlayoutUsername!!.removeAllViews()
                                    false
                                }
                            }
                            if (anyError) {
                                if (usernameError != null) {
                                    usernameError!!.visibility = View.GONE
                                }
                                if (inputLayoutUsername != null) {
                                    inputLayoutUsername!!.error =
                                        getString(R.string.message_special_username)
                                }
                                if (flowlayoutUsername != null) {
                                    flowlayoutUsername!!.removeAllViews()
                                }
                            }
                            if (buttonChange != null) {
                                buttonChange!!.isEnabled = false
                            }
                        } else {
                            if (typingDelayUsername != null) {
                                // Re-entering the saved name disables Change and posts no check,
                                // so the current name never reaches the API.
                                if (username?.text.toString() == savedUserName) {
                                    if (buttonChange != null) {
                                        buttonChange!!.isEnabled = false
                                    }
                                    return
                                }
                                // Change is enabled before the check finishes, but its click stays
                                // gated by checkUsername.
                                if (buttonChange != null) {
                                    buttonChange!!.isEnabled = true
                                }
                                val typingHandler = typingDelayUsername!!.getTypingHandler()
                                if (typingHandler != null) {
                                    typingHandler.postDelayed(
                                        typingDelayUsername!!,
                                        typingDelayUsername!!.getDelay()
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }
        if (typingDelayUsername != null) {
            // Runs when the posted delay elapses; the isOkay argument is not read. The request
            // uses the current field text, which matches mKeywordUsername because any later edit
            // would have removed this run. Example: "  ab " trims to 2 characters, so no request
            // is sent, the old tags are cleared and the loader is hidden.
            typingDelayUsername!!.setCallback(object : OnOkay<Boolean> {
                override fun okay(isOkay: Boolean) {
                    if (mKeywordUsername.trim().length > 3) {
                        if (usernameError != null) {
                            usernameError!!.visibility = View.GONE
                        }
                        if (preLoader != null) {
                            preLoader!!.visibility = View.VISIBLE
                        }
                        checkUserNameAPi(username?.text.toString())
                    } else {
                        if (flowlayoutUsername != null) {
                            flowlayoutUsername!!.removeAllViews()
                        }
                        if (preLoader != null) {
                            preLoader!!.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Compares the message against two string resources, ignoring case, and falls back to a
     * snackbar. A null message equals neither resource, so it goes to the snackbar.
     */
    private fun showError(messageResId: String?) {
        if (messageResId.equals(getString(R.string.user_message), ignoreCase = true)) {
            if (inputLayoutUsername != null) {
                inputLayoutUsername!!.error = getString(R.string.username_not_found_1)
            }
            if (inputLayoutUsername != null) {
                inputLayoutUsername!!.setHintTextAppearance(R.style.TextInputLayout_Error)
            }
        } else if (messageResId.equals(getString(R.string.user_message2), ignoreCase = true)) {
            // This lookup finds the same inputLayoutUsername id, here reached through
            // constraintMain.
            val inputLayoutEmail = constraintMain!!.findViewById<TextInputLayout>(R.id.inputLayoutUsername)
            inputLayoutEmail.error = getString(R.string.incorrect_passowrd_1)
            inputLayoutEmail.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else {
            // findViewById returns the view itself when its own id matches, so container is
            // constraintMain.
            val container = constraintMain!!.findViewById<ConstraintLayout>(R.id.constraintMain)
            SnackBarUtils.onFailed(container, messageResId)
        }
    }

    /**
     * Shows the progress bar and makes Change unclickable so that repeated taps do not send more
     * updates while this one runs. Success stores the name under the "username" key, notifies the
     * listener and dismisses the sheet. Failure shows a snackbar and also dismisses.
     */
    private fun updateUserName(givenUserName: String) {
        if (progressLoading != null) {
            progressLoading!!.visibility = View.VISIBLE
        }
        if (buttonChange != null) {
            buttonChange!!.isClickable = false
        }
        val userData = RegisterUserData(givenUserName)
        viewModelProfile.updateProfile(userData).observe(this,
            { resource ->
                if (progressLoading != null) {
                    progressLoading!!.visibility = View.GONE
                }
                if (resource?.status == ResponseStatus.SUCCESS) {
                    BaseApplication.getPrefHelper().saveToPreference("username", givenUserName)
                    iClickedDialog?.onDismiss()
                } else {
                    SnackBarUtils.onFailed(constraintMain, resource.message)
                }
                // The sheet closes after any response, so Change never needs to be made clickable
                // again.
                dialog?.dismiss()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onDismiss is called only after a successful update, not on Cancel or failure.
     */
    interface IClickedDialog {
        fun onDismiss()
    }
}
