/*
 * Shows the user name stored in BaseApplication's preferences alongside a QR code that encodes
 * that name. onCreate inflates the layout, wires the close button, builds the code through
 * scanQrCode and qrGenrator, then reports the screen to BaseApplication's tracker.
 */
package com.belvarel.soco.barcode.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import androidmads.library.qrgenearator.QRGEncoder

import com.google.zxing.WriterException
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.view.TextViewBrandon

class QrCodeActivity : AppCompatActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)

        val back = findViewById<ImageView>(R.id.btn_qr_close)

        back.setOnClickListener {
            finish()
        }

        // This must run after setContentView, because qrGenrator looks up its views in the
        // inflated layout.
        scanQrCode()

       BaseApplication.screenTracker("QR Code Screen")

    }

    private fun scanQrCode() {
        qrGenrator()
    }

    override fun onBackPressed() {
        // An IllegalStateException from the back handling is only printed, so in that case the
        // activity is not finished here.
        try {
            super.onBackPressed()
            finish()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun qrGenrator() {
        // A null username becomes an empty string, so the label and the QR content are never null.
        val username = BaseApplication.prefHelper.username ?: ""
        val userNameTv = findViewById<TextViewBrandon>(R.id.txt_user_name)
        userNameTv.text = username
        // Encodes the user name as plain text into a 400px QR code bitmap
        val qrCodeWriter = QRGEncoder(username, null,
            "TEXT_TYPE", 400)
        try {
            val qrCodeImage = qrCodeWriter.encodeAsBitmap()
            findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(qrCodeImage)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
