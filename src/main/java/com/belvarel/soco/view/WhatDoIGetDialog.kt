/*
 * Builds a separate AlertDialog holding a close icon and an image loaded from imgUrl. This outer
 * dialog only supplies its layoutInflater, so callers must show the exposed dialog property.
 */
package com.belvarel.soco.view

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils

class WhatDoIGetDialog(private val mContext: Context, val imgUrl: String) : AlertDialog(mContext) {

    var dialog: AlertDialog? = null
        private set

    init {
        init()
    }

    private fun init() {
        val alertDialog = AlertDialog.Builder(mContext)
        val layout = this.layoutInflater.inflate(R.layout.what_do_dialog, null)
        val img = layout.findViewById<ImageView>(R.id.img)
        val cancel = layout.findViewById<ImageView>(R.id.cancel)
        ImageUtils.showImageWithCustomPlaceHolder(context, img, imgUrl, R.drawable.ic_default_product_2)
        // The dialog is assigned in the next steps of init, before any click can arrive.
        cancel.setOnClickListener { dialog!!.dismiss() }

        alertDialog.setView(layout)
        dialog = alertDialog.create()
    }

}
