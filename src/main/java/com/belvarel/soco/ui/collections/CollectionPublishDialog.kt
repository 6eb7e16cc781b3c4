/*
 * Builds and shows four AlertDialogs from inflated layouts, each through a companion-object
 * function that wires its button clicks after show(). The published and created dialogs both close
 * on their 'later' button, and their 'now' button opens DetailCollectionActivity with the
 * collection and newsfeed ids. Those two return the visible dialog and report every dismissal
 * through IDialogCallback.dismiss. The cancel and discard confirmations return nothing and send
 * their yes/no taps to approvalDone or denialDone before closing. Callers therefore supply one
 * IDialogCallback that implements both approval methods; dismiss already has a default.
 */
package com.belvarel.soco.ui.collections

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.belvarel.soco.R
import com.belvarel.soco.view.TextViewBrandon

class CollectionPublishDialog {

    /**
     * Only the two confirmation dialogs call approvalDone or denialDone, and each receives the
     * dialog while it is still showing, since dismiss runs after the callback.
     */
    interface IDialogCallback {
        fun approvalDone(dialog: AlertDialog);
        fun denialDone(dialog: AlertDialog);
        /**
         * The default returns true, and the published and created dialogs ignore the result; their
         * dismiss listener calls it on button taps and back presses alike.
         */
        fun dismiss(): Boolean {
            return true;
        }
    }

    companion object {
        /**
         * Shows the dialog at once and returns it already visible, so the caller can hold it and
         * dismiss it later.
         */
        fun openCollectionPublishedDialog(
            ctx: Context,
            collectionId: String,
            newsfeedId: String,
            iDialogCallback: CollectionPublishDialog.IDialogCallback
        ): AlertDialog {
            // Uses the MyCustomTheme style, while the two confirmation dialogs use the context's
            // default dialog theme.
            val builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
            val li = LayoutInflater.from(ctx)
            // With a null parent, the inflater does not apply the layout params of the XML root.
            val mView = li.inflate(R.layout.dialog_collection_published, null)
            val later = mView.findViewById<TextView>(R.id.back_to_profile_button)
            val now = mView.findViewById<TextView>(R.id.view_collection_button)

            builder.setOnDismissListener { iDialogCallback.dismiss() }
            builder.setView(mView)
            builder.setCancelable(true)
            val mAlertDialog = builder.create()

            // The no-title feature has to be requested before show() adds content to the window,
            // which is why it sits between create() and show().
            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back press can still cancel because setCancelable is true, but a tap outside does
            // not; either way of closing triggers the dismiss listener.
            mAlertDialog.setCanceledOnTouchOutside(false)
            mAlertDialog.show()
            // 'Later' only closes the dialog, and the dismiss listener then calls
            // iDialogCallback.dismiss.
            later.setOnClickListener {
                mAlertDialog.dismiss()

            }
            // Closes the dialog and opens the detail screen for the given collection and newsfeed.
            now.setOnClickListener {
                mAlertDialog.dismiss()
                val intent = Intent(ctx, DetailCollectionActivity::class.java)
                // DetailCollectionActivity has to read these extras with exactly these key
                // spellings; the profile/newsfeed flag is always true here.
                intent.putExtra("collectionid", collectionId)
                intent.putExtra("newsfeedid", newsfeedId)
                intent.putExtra("isFromProfileAndNewsFeedTab", true)
                ctx.startActivity(intent)
            }

            return mAlertDialog
        }

        /**
         * Follows the same flow as openCollectionPublishedDialog but uses the created layout,
         * whose texts change when isFromWishlist is false.
         */
        fun openCollectionCreatedDialog(
            ctx: Context,
            isFromWishlist: Boolean,
            collectionId: String,
            newsfeedId: String,
            iDialogCallback: CollectionPublishDialog.IDialogCallback
        ): AlertDialog {
            val builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)

            val li = LayoutInflater.from(ctx)
            val mView = li.inflate(R.layout.dialog_collection_created, null)
            val later = mView.findViewById<TextView>(R.id.text_btnLater)
            val now = mView.findViewById<TextView>(R.id.text_nowBtn)
            val txt_confirm_header = mView.findViewById<TextView>(R.id.txt_confirm_header)
            val text_desc = mView.findViewById<TextView>(R.id.txt_description)
            // With isFromWishlist true, the layout's own header, description and button text stay.
            // With false, all three are replaced by publish strings, so for example the 'now'
            // button reads view_collection.
            if (!isFromWishlist) {
                txt_confirm_header.text = ctx.resources.getString(R.string.collection_publish)
                text_desc.text = ctx.resources.getString(R.string.collection_publish_desc)
                now.text = ctx.resources.getString(R.string.view_collection)

            }
            builder.setOnDismissListener { iDialogCallback.dismiss() }
            builder.setView(mView)
            builder.setCancelable(true)
            val mAlertDialog = builder.create()

            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mAlertDialog.setCanceledOnTouchOutside(false)
            mAlertDialog.show()
            later.setOnClickListener {
                mAlertDialog.dismiss()
            }
            now.setOnClickListener {
                mAlertDialog.dismiss()
                val intent = Intent(ctx, DetailCollectionActivity::class.java)
                intent.putExtra("collectionid", collectionId)
                intent.putExtra("newsfeedid", newsfeedId)
                intent.putExtra("isFromProfileAndNewsFeedTab", true)
                ctx.startActivity(intent)
            }

            return mAlertDialog
        }

        /**
         * Returns nothing, so callers reach the dialog only through the argument passed to
         * approvalDone or denialDone.
         */
        fun openCancelConfirmationDialog(
            mContext: Context,
            header: String ? = null,
            description: String? = null,
            yesBtnText: String? = null,
            noBtnText: String? = null,
            iDialogCallback: CollectionPublishDialog.IDialogCallback
        ) {
            // With no root and attachToRoot false, the view comes back unattached, ready to hand
            // to setView.
            val mView: View = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_cancel_collection, null, false)
            val yesbtn = mView.findViewById<TextViewBrandon>(R.id.yesbtn)
            val nobtn = mView.findViewById<TextViewBrandon>(R.id.nobtn)
            val txt_confirm_header = mView.findViewById<TextView>(R.id.txt_confirm_header)
            val text_desc = mView.findViewById<TextView>(R.id.txt_description)

            // Header and description replace the layout defaults only as a pair: both must be
            // non-null and non-empty. For example, header "Leave?" with description null keeps
            // both defaults.
            header?.let {
                if (!it.isNullOrEmpty()) {
                    description?.let {
                        if (!it.isNullOrEmpty()){
                            txt_confirm_header.text = header
                            text_desc.text = description
                        }
                    }
                }

            }

           // Button labels follow the same pair rule: if either yesBtnText or noBtnText is null or
           // empty, both buttons keep their layout text.
           yesBtnText?.let {
               if (!it.isNullOrEmpty()){
                   noBtnText?.let {
                       if (!it.isNullOrEmpty()){
                           nobtn.setText(noBtnText)
                           yesbtn.setText(yesBtnText)
                       }
                   }
               }
           }

            val builder = AlertDialog.Builder(mContext)
            builder.setCancelable(true)
            builder.setView(mView)
            val mAlertDialog: AlertDialog = builder.create()
            // No dismiss listener is set, so IDialogCallback.dismiss is never called here. A back
            // press closes this dialog without calling approvalDone or denialDone.
            mAlertDialog.setCanceledOnTouchOutside(false)
            mAlertDialog.show()
            // The callback runs before dismiss, so approvalDone gets a dialog that is still
            // showing.
            yesbtn.setOnClickListener {
                iDialogCallback.approvalDone(mAlertDialog)
                mAlertDialog.dismiss()
            }
            // Denial mirrors approval: denialDone first, then dismiss.
            nobtn.setOnClickListener {
                iDialogCallback.denialDone(mAlertDialog)
                mAlertDialog.dismiss()
            }
        }

        /**
         * Matches openCancelConfirmationDialog except for the inflated layout; the same pair rules
         * for texts and the same callback order apply.
         */
        fun openDiscardConfirmationDialog(
            mContext: Context,
            header: String ? = null,
            description: String? = null,
            yesBtnText: String? = null,
            noBtnText: String? = null,
            iDialogCallback: CollectionPublishDialog.IDialogCallback
        ) {
            // This layout must contain yesbtn, nobtn, txt_confirm_header and txt_description, as
            // the lookups below expect.
            val mView: View = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_cancel_collection_revamp, null, false)
            val yesbtn = mView.findViewById<TextViewBrandon>(R.id.yesbtn)
            val nobtn = mView.findViewById<TextViewBrandon>(R.id.nobtn)
            val txt_confirm_header = mView.findViewById<TextView>(R.id.txt_confirm_header)
            val text_desc = mView.findViewById<TextView>(R.id.txt_description)

            header?.let {
                if (!it.isNullOrEmpty()) {
                    description?.let {
                        if (!it.isNullOrEmpty()){
                            txt_confirm_header.text = header
                            text_desc.text = description
                        }
                    }
                }

            }

            yesBtnText?.let {
                if (!it.isNullOrEmpty()){
                    noBtnText?.let {
                        if (!it.isNullOrEmpty()){
                            nobtn.setText(noBtnText)
                            yesbtn.setText(yesBtnText)
                        }
                    }
                }
            }

            val builder = AlertDialog.Builder(mContext)
            builder.setCancelable(true)
            builder.setView(mView)
            val mAlertDialog: AlertDialog = builder.create()
            mAlertDialog.setCanceledOnTouchOutside(false)
            mAlertDialog.show()
            yesbtn.setOnClickListener {
                iDialogCallback.approvalDone(mAlertDialog)
                mAlertDialog.dismiss()
            }
            nobtn.setOnClickListener {
                iDialogCallback.denialDone(mAlertDialog)
                mAlertDialog.dismiss()
            }
        }
    }

}
