/*
 * Wraps a yes/no confirmation AlertDialog built from the delete_dialog_shipping layout. The
 * constructor inflates the view, caches its widgets in ViewHolder, creates the dialog and wires
 * every button to a shared listener. Callers then style it through the setters, register a
 * callback with setOnClick and call showDialogConfirmation. A tap on yes reports true, and a tap
 * on no or on the cross reports false, before the dialog is dismissed.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.presenter.OnClickInterfaceObject

class DialogConfirmationDelete(private val context: Context) {
    private val viewHolder: ViewHolder
    private val alertDialog: AlertDialog
    /**
     * When this is null, button taps only dismiss the dialog and report nothing.
     */
    private var dataClicked: OnClickInterfaceObject<Boolean>? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.delete_dialog_shipping, null, false)
        viewHolder = ViewHolder(view)
        // The context must be an AppCompatActivity, because any other context makes this cast
        // throw ClassCastException.
        KeyboardUtils.hideSoftInput(context as AppCompatActivity)
        val builder = AlertDialog.Builder(context)
        // The dialog starts non-cancelable, and setCancelableFalse can change that later.
        builder.setCancelable(false)
        builder.setView(view)
        alertDialog = builder.create()
        // Each call builds its own listener, but all three behave the same way and differ only in
        // the id of the clicked view.
        viewHolder.yesDialog.setOnClickListener(onClicked())
        viewHolder.noDialog.setOnClickListener(onClicked())
        viewHolder.ivCross.setOnClickListener(onClicked())
    }

    private fun onClicked(): View.OnClickListener {
        return View.OnClickListener { view ->
            if (view.id == com.belvarel.soco.R.id.yes_dialog) {
                dataClicked?.dataClicked(true)
            } else {
                dataClicked?.dataClicked(false)
            }
            // The callback runs before the dismissal, so it still sees the dialog as showing.
            alertDialog.dismiss()
        }
    }

    fun hideDialogConfirmation() {
        // Unlike the dismissal on click, hide keeps the dialog, so showDialogConfirmation can
        // bring it back.
        alertDialog.hide()
    }

    fun setAllCapsNo() {
        viewHolder.noDialog.isAllCaps = true
    }

    fun setAllCapsTitle() {
        viewHolder.titleDialog.isAllCaps = true
    }

    fun setAllCapsYes() {
        viewHolder.yesDialog.isAllCaps = true
    }

    /**
     * A null yes keeps the layout's text, while a null no hides that button. A non-null no does
     * not make it visible again. Example: setButton("Delete", null) leaves only the yes button
     * showing.
     */
    fun setButton(yes: String?, no: String?) {
        if (yes != null) {
            viewHolder.yesDialog.text = yes
        }
        if (no != null) {
            viewHolder.noDialog.text = no
        } else {
            viewHolder.noDialog.visibility = View.GONE
        }
    }

    fun setCancelableFalse(isCancelable: Boolean?) {
        // Passing null throws NullPointerException because of the non-null assertion.
        alertDialog.setCancelable(isCancelable!!)
    }

    fun setColorNo(color: Int) {
        viewHolder.noDialog.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setColorYes(color: Int) {
        viewHolder.yesDialog.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setDescColor(color: Int) {
        viewHolder.descDialog.setTextColor(ContextCompat.getColor(context, color))
    }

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

    fun setHideButton() {
        viewHolder.noDialog.visibility = View.GONE
    }

    fun setMessage(msg: String?) {
        if (msg != null) {
            // Legacy HTML mode renders tags such as <b> in the message. A null message leaves the
            // current text, and setTextDesc sets plain text instead.
            viewHolder.descDialog.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    fun setOnClick(dataClicked: OnClickInterfaceObject<Boolean>) {
        this.dataClicked = dataClicked
    }

    fun setSizeDesc(size: Float) {
        viewHolder.descDialog.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setSizeNoDialog(size: Int) {
        // The textSize setter also takes scaled-pixel units, so the Int is simply widened, and 14
        // means 14sp.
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

    fun showDialogConfirmation() {
        alertDialog.show()
    }


    /**
     * Looks up every widget once when the dialog is built, and each setter reuses these
     * references.
     */
    inner class ViewHolder internal constructor(view: View) {
        var yesDialog: TextViewBrandon = view.findViewById(com.belvarel.soco.R.id.yes_dialog)
        var noDialog: TextViewBrandon = view.findViewById(com.belvarel.soco.R.id.no_dialog)
        var descDialog: TextViewBrandon =
            view.findViewById(R.id.desc_dialog)
        var titleDialog: TextViewBrandon =
            view.findViewById(R.id.title_dialog)
        var dialogLayout: LinearLayout =
            view.findViewById(R.id.dialogLayout)
        var ivCross: ImageView = view.findViewById(R.id.ivCross)
    }

}
