package com.belvarel.soco.helper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Short messages at the bottom of a screen: green for success, red for failure. A null view shows
 * nothing.
 */
object SnackBarUtils {

    private val FAILED_COLOR = Color.parseColor("#D0021B")

    @JvmStatic
    fun onSuccess(view: View?, message: String?) {
        view ?: return
        show(view, message, ContextCompat.getColor(view.context, R.color.colorSuccess), Color.WHITE)
    }

    @JvmStatic
    fun onFailed(view: View?, message: String?) {
        view ?: return
        show(view, message, FAILED_COLOR, Color.WHITE)
    }

    @JvmStatic
    fun onFailedwhiteText(view: View?, message: String?) {
        view ?: return
        show(view, message, FAILED_COLOR, Color.WHITE)
    }

    /**
     * [colorRes] is a colour resource used as the bar's background.
     */
    @JvmStatic
    fun onSuccessFailureColor(view: View?, message: String?, colorRes: Int) {
        view ?: return
        show(view, message, ContextCompat.getColor(view.context, colorRes), Color.WHITE)
    }

    /**
     * Like the three-argument form, but shown for [duration] milliseconds; [callback] hears when
     * the bar is dismissed.
     */
    @JvmStatic
    fun onSuccessFailureColor(
        view: View?, message: String?, colorRes: Int,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>, duration: Int
    ) {
        view ?: return
        show(view, message, ContextCompat.getColor(view.context, colorRes), Color.WHITE, duration, callback)
    }

    @JvmStatic
    fun onCopied(view: View?, message: String?) {
        view ?: return
        Snackbar.make(view, message ?: "", Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Shows the message over the activity's content when [context] is an activity, otherwise as a
     * toast.
     */
    @JvmStatic
    fun showSnackBarWithContext(context: Context?, message: String?) {
        context ?: return
        val content = (context as? Activity)?.findViewById<View>(android.R.id.content)
        if (content != null) {
            onSuccess(content, message)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun show(
        view: View, message: String?, background: Int, textColor: Int,
        duration: Int = Snackbar.LENGTH_LONG, callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ) {
        val snackbar = Snackbar.make(view, message ?: "", duration)
        callback?.let { snackbar.addCallback(it) }
        snackbar.view.setBackgroundColor(background)
        snackbar.setTextColor(textColor)
        snackbar.show()
    }
}
