/*
 * Shows an update prompt whose title, message, button texts and button visibility come from intent
 * extras, each read on first use. Back presses are ignored and touches outside do not close it, so
 * the user leaves only through the buttons. The update button opens the store listing, falling
 * back from the market URI to the web page, then clears API data and finishes this activity along
 * with those below it in the task.
 */
package com.belvarel.soco.soco.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.view.TextViewBrandon

class AppUpdateActivity : AppCompatActivity() {

    /**
     * Each extra is read from the intent only on first access; a missing string extra gives null,
     * which leaves that text blank.
     */
    private val dialogTitle by lazy {
        intent.getStringExtra(TITLE)
    }
    private val buttonText by lazy {
        intent.getStringExtra(BUTTON_TEXT)
    }
    private val updateMessage by lazy {
        intent.getStringExtra(UPDATE_MESSAGE)
    }
    private val cancelButtonText by lazy {
        intent.getStringExtra(CANCEL_BUTTON_TEXT)
    }
    /**
     * By default the update button shows and the cancel button stays hidden unless the caller asks
     * otherwise.
     */
    private val isShowButton by lazy {
        intent.getBooleanExtra(IS_SHOW_BUTTON, true)
    }
    private val isShowCancelButton by lazy {
        intent.getBooleanExtra(IS_SHOW_CANCEL_BUTTON, false)
    }

    private fun clickActions() {
        findViewById<TextViewBrandon>(R.id.noThanks).setOnClickListener {
            finish()
        }
        findViewById<TextViewBrandon>(R.id.updateNow).setOnClickListener {
            redirectStore()
        }
    }

    /**
     * Tries the market URI first; if starting it throws, for example when no app handles that
     * scheme, the web URL is tried instead. startActivity throws before clearApiData and
     * finishAffinity run, so those two steps happen once, on whichever attempt succeeds.
     */
    private fun redirectStore() {
        try {
            startPlaystoreRedirection(PLAY_STORE_URL)
        } catch (e: Exception) {
            startPlaystoreRedirection(PLAY_STORE_URL_ALTERNATE)
        }
    }

    private fun updateViews() {
        findViewById<TextViewBrandon>(R.id.newUpdateText).text = dialogTitle
        findViewById<TextViewBrandon>(R.id.updateText).text = updateMessage
        if (isShowButton) {
            findViewById<TextViewBrandon>(R.id.updateNow).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.updateNow).text = buttonText
        } else {
            findViewById<TextViewBrandon>(R.id.updateNow).visibility = View.GONE
        }
        // A hidden cancel button is INVISIBLE and keeps its space in the layout, while a hidden
        // update button is GONE and frees its space.
        findViewById<TextViewBrandon>(R.id.noThanks).visibility = if (isShowCancelButton) {
            findViewById<TextViewBrandon>(R.id.noThanks).text = cancelButtonText
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update)
        // Together with the empty onBackPressed, this keeps the prompt open until one of its
        // buttons is pressed.
        setFinishOnTouchOutside(false)
        updateViews()
        clickActions()
    }


    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    companion object {
        private const val IS_SHOW_CANCEL_BUTTON = "isShowCancelButton"
        private const val CANCEL_BUTTON_TEXT = "cancelButtonText"
        private const val IS_CANCELABLE = "isCancelable"
        private const val TITLE = "title"
        private const val IS_SHOW_BUTTON = "isShowButton"
        private const val BUTTON_TEXT = "buttonText"
        private const val UPDATE_MESSAGE = "updateMessage"

        private const val PLAY_STORE_URL = "market://details?id=com.belvarel.soco"
        private const val PLAY_STORE_URL_ALTERNATE =
            "https://play.google.com/store/apps/details?id=com.belvarel.soco"
    }

    /**
     * Puts the arguments under the companion keys that the lazy properties read back, so a key
     * must match on both sides.
     */
    fun start(
        context: Context,
        message: String?,
        showButton: Boolean, buttonText: String?,
        title: String?,
        isCancelable: Boolean,
        cancelButtonTitle: String?,
        showCancelButton: Boolean
    ) {
        val intent = Intent(context, AppUpdateActivity::class.java)
        intent.putExtra(UPDATE_MESSAGE, message)
        intent.putExtra(IS_SHOW_BUTTON, showButton)
        intent.putExtra(BUTTON_TEXT, buttonText)
        intent.putExtra(TITLE, title)
        intent.putExtra(IS_CANCELABLE, isCancelable)
        intent.putExtra(CANCEL_BUTTON_TEXT, cancelButtonTitle)
        intent.putExtra(IS_SHOW_CANCEL_BUTTON, showCancelButton)
        context.startActivity(intent)
    }

    fun startPlaystoreRedirection(url: String) {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The store opens with FLAG_ACTIVITY_NEW_TASK, and finishAffinity then finishes this
        // activity and the activities below it in the task that share its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Utils.clearApiData()
        finishAffinity()
    }
}
