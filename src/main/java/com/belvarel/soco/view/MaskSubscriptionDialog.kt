/*
 * Builds and shows four modal dialogs that all inflate the same dialog_brandon layout, then
 * restyle its title, description and two action text views for each case. Every function first
 * stores its Context argument in the shared companion field, and the click lambdas read that field
 * when they are clicked, not when they are built. If another dialog function runs before a button
 * is pressed, those lambdas act on the newer context. Two dialogs end by finishing the host
 * activity. The other two report confirmation by calling OnClickInterfaceObject.dataClicked(true),
 * and their cancel paths only dismiss.
 */
package com.belvarel.soco.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.presenter.OnClickInterfaceObject
import java.util.Locale

/**
 * Holds no instance state; all behaviour lives in the companion object and is called statically.
 */
class MaskSubscriptionDialog {
    companion object {
        /**
         * Overwritten at the start of every dialog function and never cleared. Reading it before
         * any dialog function has run throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        /**
         * Shows a dismissible warning whose confirm button closes the calling activity. ctx must
         * be an AppCompatActivity, or the confirm click fails on the cast.
         */
        fun attentionDialog(ctx: Context) {

            context = ctx
            // The layout is inflated with a null parent, so root layout params in the XML are
            // ignored. The dialog supplies the parent through setView.
            val layoutInflater = LayoutInflater.from(context)
            val alertLayout: View =
                layoutInflater.inflate(R.layout.dialog_brandon, null)

            val tvTitle = alertLayout.findViewById<TextViewBrandon>(R.id.title_dialog)
            val tvDescription = alertLayout.findViewById<TextViewBrandon>(R.id.desc_dialog)
            val tvCancelTitle = alertLayout.findViewById<TextViewBrandon>(R.id.tv_cancel)
            val tvChangeTitle = alertLayout.findViewById<TextViewBrandon>(R.id.tv_buy_mask_subscription)

            // This is the only dialog built with MyCustomTheme. setCancelable(true) lets back or
            // an outside tap close it without finishing the activity.
            val dialogBuilder = AlertDialog.Builder(context, R.style.MyCustomTheme)
            dialogBuilder.setCancelable(true)
            dialogBuilder.setView(alertLayout)
            val alertDialog = dialogBuilder.create()


            tvTitle.text = context.resources.getString(R.string.attention)
            tvTitle.textSize = 13f
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvTitle.setFont("brandon_text_bold")
            tvTitle.setLetterSpacing(0.15F)

            tvDescription.text = context.resources.getString(R.string.change_the_mask_subscription)
            tvDescription.textSize = 12f
            tvDescription.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvDescription.setFont("lato_regular")
            // Adds the size_6dp dimension, in pixels, as extra space between lines. The multiplier
            // of 1.0 leaves the font's own line height unchanged.
            tvDescription.setLineSpacing(context.resources.getDimension(R.dimen.size_6dp),1.0f)

            tvCancelTitle.text = context.resources.getString(R.string.cancel_mask)
            tvCancelTitle.textSize = 13f
            tvCancelTitle.setTextColor(
                ContextCompat.getColor(context, R.color.dark_pink)
            )
            tvCancelTitle.setFont("brandon_text_bold")
            tvCancelTitle.setLetterSpacing(0.15F)

            tvChangeTitle.text = context.resources.getString(R.string.change)
            tvChangeTitle.textSize = 13f
            tvChangeTitle.setTextColor(
                ContextCompat.getColor(context, R.color.dark_pink)
            )
            tvChangeTitle.setFont("brandon_text_bold")
            tvChangeTitle.setLetterSpacing(0.15F)


            // Cancel only closes the dialog and leaves the activity running.
            tvCancelTitle.setOnClickListener {
                alertDialog.dismiss()
            }
            // Dismiss runs before finish so the dialog is not left attached to a finishing window.
            tvChangeTitle.setOnClickListener {
                alertDialog.dismiss()
                (context as AppCompatActivity).finish()
            }
            alertDialog.show()
        }


        /**
         * Shows a single-button notice whose OK button closes the calling activity.
         */
        fun paymentConfirmedDialog(ctx: Context) {

            context = ctx
            val layoutInflater = LayoutInflater.from(context)
            val alertLayout: View =
                layoutInflater.inflate(R.layout.dialog_brandon, null)

            val tvTitle = alertLayout.findViewById<TextViewBrandon>(R.id.title_dialog)
            val tvDescription = alertLayout.findViewById<TextViewBrandon>(R.id.desc_dialog)
            val tvChangeTitle = alertLayout.findViewById<TextViewBrandon>(R.id.tv_buy_mask_subscription)
            val tvCancelTitle = alertLayout.findViewById<TextViewBrandon>(R.id.tv_cancel)
            // Hiding the cancel view leaves OK as the only action in the layout.
            tvCancelTitle.visibility=View.GONE

            // No theme is passed here, so this dialog uses the context's default alert dialog
            // theme, unlike attentionDialog.
            val dialogBuilder = AlertDialog.Builder(context)
            // With cancelable false, back and outside taps are ignored, so OK is the only exit and
            // it always finishes the activity.
            dialogBuilder.setCancelable(false)
            dialogBuilder.setView(alertLayout)
            val alertDialog = dialogBuilder.create()


            tvTitle.text = context.resources.getString(R.string.attention_title)
            tvTitle.textSize = 18f
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.titleDialog))
            tvTitle.setFont("brandon_text_bold")
            tvTitle.setLetterSpacing(0.15F)

            tvDescription.text = context.resources.getString(R.string.payment_confirmed_txt)
            tvDescription.textSize = 14f
            tvDescription.setTextColor(ContextCompat.getColor(context, R.color.titleDialog))
            tvDescription.setFont("lato_regular")
            tvDescription.setLineSpacing(context.resources.getDimension(R.dimen.size_6dp),1.0f)

            tvChangeTitle.text = context.resources.getString(R.string.ok)
            tvChangeTitle.textSize = 14f
            tvChangeTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorRosePink
                )
            )
            tvChangeTitle.setFont("brandon_text_bold")
            tvChangeTitle.setLetterSpacing(0.14f)


            tvChangeTitle.setOnClickListener {
                alertDialog.dismiss()
                (context as AppCompatActivity).finish()
            }
            alertDialog.show()
        }

        /**
         * Asks for confirmation before resubscribing and passes only a positive answer back to the
         * caller. Cancelling produces no callback at all.
         */
        fun resubscribeWarningDialog(ctx: Context,onclick: OnClickInterfaceObject<Boolean>) {

            context = ctx
            val layoutInflater = LayoutInflater.from(context)
            val alertLayout: View =
                layoutInflater.inflate(R.layout.dialog_brandon, null)

            val tvTitle = alertLayout.findViewById<TextViewBrandon>(R.id.title_dialog)
            val tvDescription = alertLayout.findViewById<TextViewBrandon>(R.id.desc_dialog)
            val tvCancelTitle = alertLayout.findViewById<TextViewBrandon>(R.id.tv_cancel)
            val tvChangeTitle = alertLayout.findViewById<TextViewBrandon>(R.id.tv_buy_mask_subscription)

            val dialogBuilder = AlertDialog.Builder(context)
            // Not cancelable, so the dialog closes only through the cancel or resubscribe buttons.
            dialogBuilder.setCancelable(false)
            dialogBuilder.setView(alertLayout)
            val alertDialog = dialogBuilder.create()


            // Locale.ROOT keeps the upper-casing independent of the device language, which avoids
            // locale-specific case rules such as Turkish dotted and dotless i.
            tvTitle.text = context.resources.getString(R.string.ups).uppercase(Locale.ROOT)
            tvTitle.textSize = 13f
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvTitle.setFont("brandon_text_bold")
            tvTitle.setLetterSpacing(0.15F)

            tvDescription.text = context.resources.getString(R.string.resubscribe_warning_description)
            tvDescription.textSize = 12f
            tvDescription.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvDescription.setFont("lato_regular")
            tvDescription.setLineSpacing(context.resources.getDimension(R.dimen.size_6dp),1.0f)

            tvCancelTitle.text = context.resources.getString(R.string.cancel_mask)
            tvCancelTitle.textSize = 13f
            tvCancelTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_pink))
            tvCancelTitle.setFont("brandon_text_bold")
            tvCancelTitle.setLetterSpacing(0.15F)

            tvChangeTitle.text = context.resources.getString(R.string.resubscribe)
            tvChangeTitle.textSize = 13f
            tvChangeTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_pink))
            tvChangeTitle.setFont("brandon_text_bold")
            tvChangeTitle.setLetterSpacing(0.15F)

            tvCancelTitle.setOnClickListener {
                alertDialog.dismiss()
            }
            tvChangeTitle.setOnClickListener {
                alertDialog.dismiss()
                // The callback runs after dismissal, so the caller can open new UI without this
                // dialog on top. The value sent is always true.
                onclick.dataClicked(true)
            }
            alertDialog.show()
        }

        /**
         * Generic confirmation dialog whose button label and body text the caller can override.
         * With the defaults, the button reads SUBSCRIBE and the body falls back to a string
         * resource.
         */
        fun wantThisDialog(ctx:Context, onclick: OnClickInterfaceObject<Boolean>,
            yesButtonText:String="SUBSCRIBE",description:String=""){
            context = ctx
            val layoutInflater = LayoutInflater.from(context)
            val alertLayout: View =
                layoutInflater.inflate(R.layout.dialog_brandon, null)

            val tvTitle = alertLayout.findViewById<TextViewBrandon>(R.id.title_dialog)
            val tvDescription = alertLayout.findViewById<TextViewBrandon>(R.id.desc_dialog)
            val tvCancel = alertLayout.findViewById<TextViewBrandon>(R.id.tv_cancel)
            val tvYes = alertLayout.findViewById<TextViewBrandon>(R.id.tv_buy_mask_subscription)
            val dialogBuilder = AlertDialog.Builder(context)
            // Cancelable, so back or an outside tap closes it silently, with no callback, just
            // like the cancel button.
            dialogBuilder.setCancelable(true)
            dialogBuilder.setView(alertLayout)

            val alertDialog = dialogBuilder.create()

            tvTitle.text = context.resources.getString(R.string.you_want_this).uppercase(Locale.ROOT)
            tvTitle.textSize = 13f
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvTitle.setFont("brandon_text_bold")
            tvTitle.setLetterSpacing(0.15F)

            // An empty description selects the resource text. For example, wantThisDialog(ctx, cb)
            // shows mask_dialog_description, while description "Only today" is shown verbatim.
            if (description.isEmpty()) tvDescription.text =
                context.resources.getString(R.string.mask_dialog_description)
            else tvDescription.text = description
            tvDescription.textSize = 12f
            tvDescription.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvDescription.setFont("lato_regular")
            tvDescription.setLineSpacing(context.resources.getDimension(R.dimen.size_6dp),1.0f)

            tvCancel.text = context.resources.getString(R.string.cancel_mask)
            tvCancel.textSize = 13f
            tvCancel.setTextColor(ContextCompat.getColor(context, R.color.dark_pink))
            tvCancel.setFont("brandon_text_bold")
            tvCancel.setLetterSpacing(0.15F)

            // The label is used exactly as passed, without resource lookup or case change.
            tvYes.text = yesButtonText
            tvYes.textSize = 13f
            tvYes.setTextColor(ContextCompat.getColor(context, R.color.dark_pink))
            tvYes.setFont("brandon_text_bold")
            tvYes.setLetterSpacing(0.15F)

            tvCancel.setOnClickListener {
                alertDialog.dismiss()
            }
            tvYes.setOnClickListener {
                alertDialog.dismiss()
                // Only the yes path notifies the caller, and always with true, so callers can
                // treat any callback as acceptance.
                onclick.dataClicked(true)
            }
            alertDialog.show()
        }
    }
}
