package com.belvarel.soco.soco.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.belvarel.soco.databinding.DialogSelectImageBinding
import com.belvarel.soco.helper.ShowCamera
import com.belvarel.soco.presenter.OnClickInterfaceObject

/**
 * Asks where a picture comes from. The listener receives 64 for the gallery and
 * ShowCamera.CODE_CAMERA for the camera; the caller dismisses the dialog.
 */
class DialogSelectImage(context: Context) {
    private val dialog = Dialog(context)
    private val binding = DialogSelectImageBinding.inflate(LayoutInflater.from(context))
    private var listener: OnClickInterfaceObject<in Int>? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        binding.linearSelectGallery.setOnClickListener { listener?.dataClicked(GALLERY) }
        binding.linearSelectCamera.setOnClickListener { listener?.dataClicked(ShowCamera.CODE_CAMERA) }
    }

    fun setOnClick(listener: OnClickInterfaceObject<in Int>) {
        this.listener = listener
    }

    /** Back press and a tap outside close the dialog. */
    fun setDialogCancelable() {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    /** A tap outside closes the dialog. */
    fun outsideListner() {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    fun showDialog() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    companion object {
        const val GALLERY = 64
    }
}
