/*
 * Shows a cancelable yes/no confirmation dialog and delivers the answer as a Boolean through the
 * registered OnClickInterfaceObject. The constructor inflates the layout, looks up the views in
 * ViewHolder, builds the AlertDialog and gives both buttons the same click logic. The setters
 * restyle the labels before showDialogConfirmation displays it, and each click dismisses the
 * dialog after reporting.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.presenter.OnClickInterfaceObject

/**
 * context must be an Activity, because the constructor casts it for KeyboardUtils.hideSoftInput.
 */
class DialogMaskConfirmation(private val context: Context) {
    private val viewHolder: ViewHolder
    private val alertDialog: AlertDialog
    /**
     * Stays null until setOnClick; without it a click only dismisses the dialog.
     */
    private var dataClicked: OnClickInterfaceObject<Boolean>? = null
    private fun onClicked(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            if (v.id == R.id.continueBtn) {
                if (dataClicked != null) dataClicked!!.dataClicked(true)
            } else {
                if (dataClicked != null) dataClicked!!.dataClicked(false)
            }
            alertDialog.dismiss()
        }
    }
    fun setOnClick(dataClicked: OnClickInterfaceObject<Boolean>) {
        this.dataClicked = dataClicked
    }
    fun setTextYesDialog(str: String) {
        viewHolder.yesDialog.text = str
    }
    fun setTextNoDialog(str: String) {
        viewHolder.noDialog.text = str
    }
    fun setButton(yes: String?, no: String?) {
        if (yes != null) viewHolder.yesDialog.text = yes
        // A null no label hides the cancel button, while a null yes label keeps the layout's text.
        if (no != null) viewHolder.noDialog.text = no else viewHolder.noDialog.visibility = View.GONE
    }
    fun setAllCapsYes() {
        viewHolder.yesDialog.isAllCaps = true
    }
    fun setAllCapsNo() {
        viewHolder.noDialog.isAllCaps = true
    }
    fun showDialogConfirmation() {
        alertDialog.show()
    }
    fun setColorYes(color: Int) {
        // color is a color resource id, resolved through ContextCompat.getColor.
        viewHolder.yesDialog.setTextColor(ContextCompat.getColor(context, color))
    }
    fun setColorNo(color: Int) {
        viewHolder.noDialog.setTextColor(ContextCompat.getColor(context, color))
    }
    fun setSizeNoDialog(size: Int) {
        viewHolder.noDialog.textSize = size.toFloat()
    }
    fun setSizeYesDialog(size: Int) {
        viewHolder.yesDialog.textSize = size.toFloat()
    }
    inner class ViewHolder(view: View) {
        var yesDialog: TextViewBrandon
        var noDialog: TextViewBrandon
        var text_confirmation_desc: TextViewBrandon

        init {
            yesDialog = view.findViewById(R.id.continueBtn)
            noDialog = view.findViewById(R.id.cancelBtn)
            text_confirmation_desc = view.findViewById(R.id.text_confirmation_desc)
        }
    }
    init {
        @SuppressLint("InflateParams") val view: View = (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(
            R.layout.mask_confirmation_dialog, null, false
        )
        viewHolder = ViewHolder(view)
        KeyboardUtils.hideSoftInput(context as Activity)
        val builder = AlertDialog.Builder(context)
        // A back press closes the dialog without calling the callback, since no cancel listener is
        // set.
        builder.setCancelable(true)
        builder.setView(view)
        alertDialog = builder.create()
        viewHolder.yesDialog.setOnClickListener(onClicked())
        viewHolder.noDialog.setOnClickListener(onClicked())
    }
}
