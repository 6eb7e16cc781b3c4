package com.belvarel.soco.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.databinding.DialogLoadingDefaultBinding

/**
 * Modal loading dialog: a spinner with an optional text line, shown and hidden by the screens
 * while a request runs.
 */
class ShowLoadingCustom(private val context: Context) {

    private val binding = DialogLoadingDefaultBinding.inflate(LayoutInflater.from(context))

    var dialogLoading: Dialog? = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    init {
        binding.textLoader.visibility = View.GONE
    }

    fun show() {
        dialogLoading?.setCancelable(true)
        showDialog()
    }

    /** Shows the dialog so that back and outside taps do not close it. */
    fun showWithNonCancelable() {
        dialogLoading?.setCancelable(false)
        showDialog()
    }

    fun hide() {
        if (dialogLoading?.isShowing == true) dialogLoading?.dismiss()
    }

    /** Colours the spinner with the app's loading colour. */
    fun setLoadingSoco() {
        binding.customPgs.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.loadingSoco))
    }

    fun changeLoadingText(text: String) {
        binding.textLoader.text = text
        binding.textLoader.visibility = View.VISIBLE
    }

    private fun showDialog() {
        if ((context as? Activity)?.isFinishing == true) return
        if (dialogLoading?.isShowing != true) dialogLoading?.show()
    }
}
