/*
 * Builds a single-action confirmation dialog whose text button reports true and whose close image
 * reports false through an OnClickInterfaceObject callback. The constructor inflates the layout,
 * binds widgets in ViewHolder and creates a non-cancelable AlertDialog. The setters restyle the
 * bound views before or after showDialogConfirmation. A tap dismisses the dialog, whereas
 * hideDialogConfirmation only hides it, so it can be shown again.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.presenter.OnClickInterfaceObject

class DialogConfirmationYes(private val context: Context) {

    private var dataClicked: OnClickInterfaceObject<Boolean>? = null
    private val alertDialog: AlertDialog

    private val viewHolder: ViewHolder

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.alert_max_layout, null, false)
        viewHolder = ViewHolder(view)

        // The context must be an AppCompatActivity, or construction fails with ClassCastException.
        KeyboardUtils.hideSoftInput(context as AppCompatActivity)

        val builder = AlertDialog.Builder(context)
        // Non-cancelable by default, so only the yes button or the cross image closes it until
        // setCancelableFalse(true) is called.
        builder.setCancelable(false)
        builder.setView(view)
        alertDialog = builder.create()
        viewHolder.yesDialog.setOnClickListener(onClicked())
        // noDialog is the cross image here, so tapping it counts as a refusal.
        viewHolder.noDialog.setOnClickListener(onClicked())
    }

    /**
     * Any view other than yes_dialog, in practice the cross image, yields false. The callback is
     * optional, and the dialog is dismissed in both cases.
     */
    private fun onClicked(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            if (v.id == R.id.yes_dialog) {
                dataClicked?.dataClicked(true)
            }else{
                dataClicked?.dataClicked(false)
            }

            alertDialog.dismiss()
        }
    }

    /**
     * hide makes the window invisible without dismissing it, so showDialogConfirmation can bring
     * it back with its current content.
     */
    fun hideDialogConfirmation(){
        alertDialog.hide()
    }

    fun setAllCapsTitle() {
        viewHolder.titleDialog.isAllCaps = true
    }

    fun setAllCapsYes() {
        viewHolder.yesDialog.isAllCaps = true
    }

    /**
     * Only the single text button changes; a null value keeps the layout's text, and there is no
     * second text button to hide.
     */
    fun setButton(yes: String?) {
        yes?.let { viewHolder.yesDialog.text = it }
    }

    fun setCancelableFalse(isCancelable: Boolean?) {
        // true allows cancelling by back press; null throws NullPointerException via !!.
        alertDialog.setCancelable(isCancelable!!)
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a color value.
     */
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

    fun setFontTitleDialog(font: String) {
        viewHolder.titleDialog.setFont(font)
    }

    fun setFontYesDialog(font: String) {
        viewHolder.yesDialog.setFont(font)
    }

    /**
     * null leaves the text unchanged; non-null input is parsed as legacy-mode HTML.
     */
    fun setMessage(msg: String?) {
        msg?.let { viewHolder.descDialog.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }


    fun setOnClick(dataClicked: OnClickInterfaceObject<Boolean>) {
        this.dataClicked = dataClicked
    }

    fun setSizeDesc(size: Float) {
        viewHolder.descDialog.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setSizeTitle(size: Float) {
        viewHolder.titleDialog.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * The Int becomes a float in sp units through the textSize setter.
     */
    fun setSizeYesDialog(size: Int) {
        viewHolder.yesDialog.textSize = size.toFloat()
    }

    fun setTextDesc(str: String) {
        viewHolder.descDialog.text = str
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

    inner class ViewHolder(view: View) {
        var yesDialog: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.yes_dialog)
        /**
         * Bound to the img_cross image view; it has no text, so the class has no text or font
         * setters for it.
         */
        var noDialog: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.img_cross)
        var descDialog: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.desc_dialog)
        var titleDialog: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.title_dialog)
        var dialogLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.dialogLayout)
    }
}
