/*
 * Builds and shows a modal dialog from a custom layout whose confirm button runs the caller's
 * callback and whose close icon only dismisses it. Neither back nor an outside tap closes it,
 * because it is not cancelable.
 */
package com.belvarel.soco.ui.beautyexchange.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.belvarel.soco.R

object DialogAttentionBeautyXchangeProduct {

    fun showDialog(ctx: Context, iClickDialog: IClickDialog) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = LayoutInflater.from(ctx)
        val dialogView = inflater.inflate(R.layout.layout_attention_beauty_xchange, null)

        val iconClose: ImageView = dialogView.findViewById(R.id.img_cross)
        val btnConfirm: Button = dialogView.findViewById(R.id.button_confirm)

        builder.setView(dialogView)
        builder.setCancelable(false)
        val alert: AlertDialog = builder.create()
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The callback runs before dismiss, so it fires while the dialog is still showing; the
        // close icon never calls it.
        btnConfirm.setOnClickListener {
            iClickDialog.onClickConfirm()
            alert.dismiss()
        }

        iconClose.setOnClickListener {
            alert.dismiss()
        }
        alert.show()
    }

    interface IClickDialog {
        fun onClickConfirm()
    }
}
