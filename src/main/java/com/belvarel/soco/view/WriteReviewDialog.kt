/*
 * Builds two themed AlertDialogs without a title from layouts and reports the user's reaction
 * through IDialogCallback. The dialog itself is passed to the callback so the caller can dismiss
 * it. The discard dialog maps its yes and no views to approvalDone and denialDone. The published
 * dialog maps its share area to approvalDone and any dismissal to denialDone.
 */
package com.belvarel.soco.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.belvarel.soco.R
class WriteReviewDialog {
    companion object {
        /**
         * Each optional text replaces the layout's text only when non-empty. The buttons never
         * dismiss the dialog themselves, and a back press or outside tap closes it without calling
         * the callback.
         */
        fun openDiscardReviewDialog(ctx: Context, title: String? = null, desc: String? = null, yesText: String? = null, noText: String? = null, iDialogCallback: IDialogCallback) {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
            val inflater = LayoutInflater.from(ctx)
            val dialogView: View = inflater.inflate(R.layout.dialog_discard_review, null)

            val titleDialog = dialogView.findViewById<TextViewBrandon>(R.id.title_dialog)
            val descDialog = dialogView.findViewById<TextViewBrandon>(R.id.desc_dialog)
            val yes = dialogView.findViewById<TextViewBrandon>(R.id.yes_dialog)
            val no = dialogView.findViewById<TextViewBrandon>(R.id.no_dialog)

            if (title.isNullOrEmpty().not()) titleDialog.text = title
            if (desc.isNullOrEmpty().not()) descDialog.text = desc
            if (yesText.isNullOrEmpty().not()) yes.text = yesText
            if (noText.isNullOrEmpty().not()) no.text = noText

            dialogBuilder.setView(dialogView)
            dialogBuilder.setCancelable(true)
            val alert = dialogBuilder.create()

            alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alert.show()

            // Listeners are attached after show, on views that are already inside the shown
            // dialog.
            no.setOnClickListener {
                iDialogCallback.denialDone(alert)
            }
            yes.setOnClickListener {
                iDialogCallback.approvalDone(alert)
            }

        }

        /**
         * Tapping the share area calls approvalDone but leaves the dialog open. Any later
         * dismissal that was not a cancel, including one the caller makes from approvalDone, calls
         * denialDone.
         */
        fun openReviewPublishedDialog(ctx: Context, iDialogCallback: IDialogCallback) {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
            val inflater = LayoutInflater.from(ctx)
            val dialogView: View = inflater.inflate(R.layout.dialog_review_published, null)

            val lLayoutShareIGDialog = dialogView.findViewById<RelativeLayout>(R.id.lLayoutShareIGDialog)

            dialogBuilder.setView(dialogView)
            dialogBuilder.setCancelable(true)
            val alert = dialogBuilder.create()
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alert.show()

            // Lets the dismiss listener tell a dismissal caused by a cancel apart from any other.
            var cancelled = false
            lLayoutShareIGDialog.setOnClickListener {
                iDialogCallback.approvalDone(alert)
            }
            alert.setOnDismissListener {
                if (!cancelled) iDialogCallback.denialDone(alert)
            }
            // A cancel also dismisses, so a back press or outside tap calls denialDone once,
            // from the cancel listener.
            alert.setOnCancelListener {
                cancelled = true
                iDialogCallback.denialDone(alert)
            }
        }
    }

    interface IDialogCallback {
        fun approvalDone(dialog: AlertDialog)
        fun denialDone(dialog: AlertDialog)
    }
}
