/*
 * Builds a confirmation dialog with a title, an HTML-capable message and two buttons, and reports
 * which button was tapped as true or false. The constructor inflates the layout, hides the soft
 * keyboard, creates the AlertDialog and attaches one shared listener to both buttons. The setters
 * only relabel or restyle the views, so they can be called in any order before
 * showDialogConfirmation. The context must be an AppCompatActivity, because the constructor casts
 * it.
 */
package com.belvarel.soco.view

import android.content.Context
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

class DialogMarkReadNotif(private val context: Context) {

    private val viewHolder: ViewHolder
    private val alertDialog: AlertDialog
    /**
     * Optional receiver of the answer; when it is null, a tap only closes the dialog.
     */
    private var dataClicked: OnClickInterfaceObject<Boolean>? = null

    init {

        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = li.inflate(R.layout.dialog_notification_read_all, null, false)
        viewHolder = ViewHolder(view)
        // This cast throws ClassCastException if the context is not an AppCompatActivity, for
        // example an application context.
        KeyboardUtils.hideSoftInput(context as AppCompatActivity)
        val dialogBuilder = AlertDialog.Builder(context)
        // Back presses and outside taps cannot close the dialog, so it ends only through one of
        // the two buttons.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(view)
        alertDialog = dialogBuilder.create()

        //handle click
        viewHolder.yesDialog.setOnClickListener(onClicked())
        viewHolder.noDialog.setOnClickListener(onClicked())
    }


    /**
     * Both buttons share this listener and are told apart by view id: yes_dialog reports true, any
     * other view (the no button) reports false, and the dialog is dismissed in every case after
     * the listener runs.
     */
    private fun onClicked(): View.OnClickListener {
        return View.OnClickListener { v ->
            if(v.id == R.id.yes_dialog) {
                if (dataClicked != null)
                    dataClicked!!.dataClicked(true)
            }else{
                if (dataClicked != null)
                    dataClicked!!.dataClicked(false)
            }
            alertDialog.dismiss()
        }
    }



    /**
     * A null yes keeps the layout's label. A null no hides the no button entirely, which leaves
     * only yes, so the listener can then receive only true.
     */
    fun setButton(yes: String?, no: String?) {
        if (yes != null)
            viewHolder.yesDialog.text = yes
        if (no != null)
            viewHolder.noDialog.text = no
        else
            viewHolder.noDialog.visibility = View.GONE
    }

    /**
     * The color here and in setColorYes and setDescColor is a color resource id resolved through
     * the context, not a raw ARGB value.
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
     * A null message is ignored and the current text stays; otherwise the string is parsed as HTML
     * in legacy mode (flag 0), unlike setTextDesc, which shows it literally.
     */
    fun setMessage(msg: String?) {
        msg?.let { viewHolder.descDialog.text = HtmlCompat.fromHtml(msg, 0) }
    }

    fun setOnClick(dataClicked: OnClickInterfaceObject<Boolean>) {
        this.dataClicked = dataClicked
    }

    /**
     * Sizes here and in setSizeTitle are in scale-independent pixels, so they follow the user's
     * font scale setting.
     */
    fun setSizeDesc(size: Float) {
        viewHolder.descDialog.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setSizeTitle(size: Float) {
        viewHolder.titleDialog.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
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

    fun showDialogConfirmation(){
        alertDialog.show()
    }

    inner class ViewHolder constructor(view: View){
        var yesDialog: TextViewBrandon = view.findViewById(R.id.yes_dialog)
        var noDialog: TextViewBrandon = view.findViewById(R.id.no_dialog)
        var descDialog: TextViewBrandon = view.findViewById(R.id.desc_dialog)
        var titleDialog: TextViewBrandon = view.findViewById(R.id.title_dialog)
        var dialogLayout: LinearLayout = view.findViewById(R.id.dialogLayout)
    }


}
