/*
 * Builds and shows a custom alert dialog from a layout that holds a title, a description and two
 * text buttons, and reports each button tap to an IDialogCallback along with the dialog itself.
 * The layout's title and description are replaced only by arguments that are non-null and
 * non-empty.
 */
package com.belvarel.soco.view

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.belvarel.soco.R

class PreOrderAlertDialog {

    companion object {
        fun openDiscardPreOrderDialog(
            ctx: Context, title: String? = null, desc: String? = null,
            iDialogCallback: IDialogCallback
        ) {
            val dialog_Builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
            val inflater = LayoutInflater.from(ctx)
            val dialogView = inflater.inflate(R.layout.dialog_pre_order_alert, null)
            val titleDialog = dialogView.findViewById<TextViewBrandon>(R.id.title_dialog)
            val descDialog = dialogView.findViewById<TextViewBrandon>(R.id.desc_dialog)
            val cancelButton = dialogView.findViewById<TextViewBrandon>(R.id.txt_cancel)
            val addButton =
                dialogView.findViewById<TextViewBrandon>(R.id.txt_add_to_bag)

            if (title != null && title.isNotEmpty())
                titleDialog.text = title
            if (desc != null && desc.isNotEmpty())
                descDialog.text = desc

            dialog_Builder.setView(dialogView)
            // Cancelling with the back key closes the dialog without calling either callback
            // method.
            dialog_Builder.setCancelable(true)
            val dialog = dialog_Builder.create()
            // This is requested after create and before show, while the window feature can still
            // be set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            dialog.show()

            cancelButton.setOnClickListener {
                dialog.dismiss()
                iDialogCallback.cancelDialog(dialog)
            }
            // Unlike cancel, this does not dismiss the dialog, so the callback gets the dialog and
            // must close it if that is wanted.
            addButton.setOnClickListener {
                    iDialogCallback.addToBagDialog(dialog)
            }


        }
    }

    interface IDialogCallback {
        fun addToBagDialog(dialog: AlertDialog)
        fun cancelDialog(dialog: AlertDialog)
    }

}
