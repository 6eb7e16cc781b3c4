/*
 * Shows a non-cancelable success notice that closes when its cross image is tapped.
 */
package com.belvarel.soco.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.belvarel.soco.R

class DialogView {
    fun showNotifyDialog(context: Context?)
    {
        // context must be non-null, as the !! throws otherwise.
        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.dialog_notify_success)
        // Back press cannot close it, so the cross is the user's way out.
        dialog.setCancelable(false)
        val img_cross: ImageView =  dialog.findViewById<AppCompatImageView>(R.id.img_cross)
        dialog.show()
        img_cross.setOnClickListener(View.OnClickListener { dialog.dismiss() }
        )
    }
}
