/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager, returning
 * quietly when the view, activity or service is missing. Hiding works through a window token,
 * taken from the given view or from the one found on the activity.
 */
package com.belvarel.soco.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides the soft keyboard from the activity's focused view, or from its window when nothing
     * has focus.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View?, context: Context?) {
        view ?: return
        val imm = (context ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses [view] and opens the soft keyboard for it.
     */
    @JvmStatic
    fun showSoftInput(view: View?, context: Context?) {
        view ?: return
        // A view that cannot take focus in touch mode would refuse requestFocus, so both flags are
        // set before focus and the keyboard are asked for.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = (context ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun toggleSoftInput(context: Context?) {
        // A null context leaves imm null, so nothing is toggled.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        @Suppress("DEPRECATION")
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
