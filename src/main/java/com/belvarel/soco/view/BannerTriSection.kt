/*
 * Wires three tiles of banner_tri_section to actions: barcode scanning, showing the user's QR code
 * in a bottom sheet, and opening points and rewards. init sets all three listeners once, right
 * after inflation, and they start activities from the constructor's context.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.belvarel.soco.R
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.barcode.activity.BarcodeActivity
import com.belvarel.soco.barcode.activity.BarcodeScannerActivity
import com.belvarel.soco.barcode.fragment.MyQrCodeBottomSheet
import com.belvarel.soco.base.BaseApplication

class BannerTriSection : FrameLayout {
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.banner_tri_section, this)
        setUpListeners()
    }

    private fun setUpListeners() {
        findViewById<LinearLayout>(R.id.bar_code).setOnClickListener {
            // A stored preference picks the screen. Once it is set, taps go straight to
            // BarcodeScannerActivity. The first tap sets it and opens BarcodeActivity, and each
            // path sends a different "show" value.
            val isScanning = BaseApplication.prefHelper.isScanAlreadyCall()
            if (isScanning) {
                val intent = Intent(context, BarcodeScannerActivity::class.java)
                intent.putExtra("show", "show")
                ctx.startActivity(intent)

            } else {
                BaseApplication.prefHelper.setIsScanOn()
                val intent = Intent(context, BarcodeActivity::class.java)
                intent.putExtra("show", "not")
                ctx.startActivity(intent)

            }
        }

        findViewById<LinearLayout>(R.id.qr_code).setOnClickListener {
            // The bottom sheet needs an AppCompatActivity; with any other context the tap does
            // nothing.
            if (ctx is AppCompatActivity) {
                MyQrCodeBottomSheet.show(ctx as AppCompatActivity)
            }
        }

        findViewById<LinearLayout>(R.id.points_layout).setOnClickListener {
            ctx.startActivity(Intent(ctx, PointsRewardsMainActivity::class.java))
        }
    }

    /**
     * Defaults to an empty string, so calling it without an argument clears the points shown.
     */
    internal fun setLoyaltyPoints(points: String = "") {
        findViewById<TextViewBrandon>(R.id.points).text = points
    }


}
