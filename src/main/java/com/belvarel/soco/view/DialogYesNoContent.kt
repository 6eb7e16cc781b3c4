/*
 * Provides a custom view that is also its own non-cancelable AlertDialog, asking yes or no and
 * reporting 1 or 0 through an OnClickInterfaceObject<Int>. Each constructor calls init, which
 * inflates the layout into this FrameLayout, finds the texts via ViewHolder, builds the dialog
 * around this view and wires the two choices. Callers then set the description and callback and
 * call showDialog.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject

class DialogYesNoContent : FrameLayout {
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        internal var desc_dialog_yes_no: TextViewBrandon
        internal var desc_dialog_no: TextViewBrandon
        internal var desc_dialog_yes: TextViewBrandon

        init {
            desc_dialog_yes_no = containerView.findViewById(R.id.desc_dialog_yes_no)
            desc_dialog_no = containerView.findViewById(R.id.desc_dialog_no)
            desc_dialog_yes = containerView.findViewById(R.id.desc_dialog_yes)
        }
    }

    private lateinit var viewHolder: ViewHolder
    private lateinit var built: AlertDialog.Builder
    private lateinit var dialog: Dialog
    /**
     * Must be set with setOnClick before either choice is tapped, since reading an unset lateinit
     * property throws.
     */
    private lateinit var click: OnClickInterfaceObject<Int>

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }

    @SuppressLint("InflateParams")
    fun init(context: Context) {
        // Attaching to this makes the layout's views children of the FrameLayout, so
        // ViewHolder(this) can find them by id.
        inflate(context, R.layout.dialog_yes_no_content, this)
        viewHolder = ViewHolder(this)
        built = AlertDialog.Builder(context)
        built.setView(this)
        // Back press cannot close the dialog, so a choice or a dismiss() call closes it.
        built.setCancelable(false)
        dialog = built.create()
        viewHolder.desc_dialog_no.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss()
            click.dataClicked(0)
        }
        viewHolder.desc_dialog_yes.setOnClickListener{
            // Without a network the yes choice shows a toast, keeps the dialog open and reports
            // nothing.
            if (NetworkUtils.isNetworkConnected(context)){
                dismiss()
                click.dataClicked(1)
            } else {
                Utils.showToast(context, context.resources.getString(R.string.connection_error))
            }
        }
    }

    fun setDesc(desc: String) {
        viewHolder.desc_dialog_yes_no.text = desc
    }

    fun dismiss() = dialog.dismiss()

    fun showDialog() = dialog.show()

    fun setOnClick(click: OnClickInterfaceObject<Int>) {
        this.click = click
    }

    /**
     * With no hidden and the dialog not cancelable, yes or a dismiss() call is left to close it.
     */
    fun goneNo() {
        viewHolder.desc_dialog_no.visibility = View.GONE
    }
}
