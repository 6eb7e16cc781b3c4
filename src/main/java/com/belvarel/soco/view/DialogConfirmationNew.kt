/*
 * Builds a two-button confirmation dialog from an inflated layout and reports the user's choice as
 * a Boolean through an OnClickInterfaceObject callback. The constructor inflates the view, binds
 * its widgets through ViewHolder and creates a non-cancelable AlertDialog. The many setters then
 * restyle those bound widgets, and showDialogConfirmation displays the dialog. Each tap reads the
 * callback at that moment, so setOnClick must run before the user taps. Every tap then dismisses
 * the dialog.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.presenter.OnClickInterfaceObject

class DialogConfirmationNew(private val context: Context) {

    private var dataClicked: OnClickInterfaceObject<Boolean>? = null
    private val alertDialog: AlertDialog

    private val viewHolder: ViewHolder

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; builder.setView is what attaches this view to the dialog
        // window.
        val view: View = inflater.inflate(R.layout.dialog_brandon, null, false)
        viewHolder = ViewHolder(view)

        // The cast requires the context to be an AppCompatActivity; any other Context throws
        // ClassCastException here, before the dialog exists.
        KeyboardUtils.hideSoftInput(context as AppCompatActivity)

        val builder = AlertDialog.Builder(context)
        // Starts non-cancelable, so a back press cannot close it and only the two buttons end it,
        // unless setCancelableFalse(true) changes this later.
        builder.setCancelable(false)
        builder.setView(view)
        alertDialog = builder.create()
        // Both buttons share the same decision logic, but each call to onClicked builds its own
        // listener instance.
        viewHolder.yesDialog.setOnClickListener(onClicked())
        viewHolder.noDialog.setOnClickListener(onClicked())
    }

    /**
     * The yes_dialog id maps to true and every other clicked view maps to false. If no callback is
     * set, the tap only dismisses. The callback runs before dismiss in both cases.
     */
    private fun onClicked(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            when (v.id) {
                R.id.yes_dialog -> {
                    dataClicked?.dataClicked(true)
                }

                else -> {
                    dataClicked?.dataClicked(false)
                }
            }
            alertDialog.dismiss()
        }
    }

    fun setAllCapsNo() {
        viewHolder.noDialog.setAllCaps(true)
    }

    fun setAllCapsTitle() {
        viewHolder.titleDialog.isAllCaps = true
    }

    fun setAllCapsYes() {
        viewHolder.yesDialog.isAllCaps = true
    }

    /**
     * A null yes keeps the layout's text. A null no hides the no button (GONE), which leaves a
     * one-button dialog; for example, setButton("OK", null) shows only OK. The run branch fires
     * only on null, because let returns Unit otherwise.
     */
    fun setButton(yes: String?, no: String?) {
        yes?.let { viewHolder.yesDialog.text = it }
        no?.let { viewHolder.noDialog.text = it } ?: run {
            viewHolder.noDialog.visibility = View.GONE
        }
    }

    /**
     * The argument is applied as given, so true lets a back press cancel the dialog; a null
     * argument throws NullPointerException through !!.
     */
    fun setCancelableFalse(isCancelable: Boolean?) {
        alertDialog.setCancelable(isCancelable!!)
    }

    /**
     * color is a color resource id resolved against context, unlike setDialogBackgroundColor,
     * which takes an already resolved color int.
     */
    fun setColorNo(color: Int) {
        viewHolder.noDialog.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setColorYes(color: Int) {
        viewHolder.yesDialog.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setDescColor(color: Int) {
        viewHolder.descDialog.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Passing null removes the layout's background.
     */
    fun setDialogBackground(drawable: Drawable?) {
        viewHolder.dialogLayout.background = drawable
    }

    fun setDialogBackgroundColor(color: Int) {
        viewHolder.dialogLayout.setBackgroundColor(color)
    }

    fun setFontDescDialog(font: String) {
        viewHolder.descDialog.setFont(font)
    }

    fun setFontNoDialog(font: String) {
        viewHolder.noDialog.setFont(font)
    }

    fun setFontTitleDialog(font: String) {
        viewHolder.titleDialog.setFont(font)
    }

    fun setFontYesDialog(font: String) {
        viewHolder.yesDialog.setFont(font)
    }

    /**
     * A null message leaves the current text. Otherwise the string is parsed as HTML in legacy
     * mode, so markup such as <b> renders styled, whereas setTextDesc shows its text verbatim.
     */
    fun setMessage(msg: String?) {
        msg?.let { viewHolder.descDialog.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * Below Android P the value is ignored. The same guard applies to the other letter-spacing and
     * line-height setters.
     */
    fun setNoLetterSpacing(value: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewHolder.noDialog.letterSpacing = value
        }
    }

    fun setOnClick(dataClicked: OnClickInterfaceObject<Boolean>) {
        this.dataClicked = dataClicked
    }

    fun setSizeDesc(size: Float) {
        viewHolder.descDialog.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * The Int is widened to float and applied by the textSize setter in sp, the same unit that
     * setSizeDesc and setSizeTitle pass explicitly.
     */
    fun setSizeNoDialog(size: Int) {
        viewHolder.noDialog.textSize = size.toFloat()
    }

    fun setSizeTitle(size: Float) {
        viewHolder.titleDialog.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setSizeYesDialog(size: Int) {
        viewHolder.yesDialog.textSize = size.toFloat()
    }

    fun setTextDesc(str: String) {
        viewHolder.descDialog.text = str
    }

    fun setTextNoDialog(str: String) {
        viewHolder.noDialog.text = str
    }

    fun setTextTitle(str: String) {
        viewHolder.titleDialog.text = str
    }

    fun setTextYesDialog(str: String) {
        viewHolder.yesDialog.text = str
    }

    fun setTitleColor(color: Int) {
        viewHolder.titleDialog.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTitleDescLetterSpacingExtra(value: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewHolder.descDialog.letterSpacing = value
        }
    }

    fun setTitleDescLineHeight(value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewHolder.descDialog.setLineHeight(value)
        }
    }

    fun setTitleLetterSpacing(value: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewHolder.titleDialog.letterSpacing = value
        }
    }

    fun setTitleLineHeight(value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewHolder.titleDialog.setLineHeight(value)
        }
    }

    fun setYesTitleLetterSpacing(value: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewHolder.yesDialog.letterSpacing = value
        }
    }

    /**
     * The setters change the bound views directly, so they also take effect while the dialog is
     * showing.
     */
    fun showDialogConfirmation() {
        alertDialog.show()
    }

    /**
     * Binds the widgets by id once; the inflated layout must contain all five ids with these
     * widget types.
     */
    inner class ViewHolder(view: View) {
        var yesDialog: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.yes_dialog)
        var noDialog: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.no_dialog)
        var descDialog: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.desc_dialog)
        var titleDialog: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.title_dialog)
        var dialogLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.dialogLayout)
    }
}
