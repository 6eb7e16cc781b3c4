package com.belvarel.soco.barcode.activity

import android.content.Context
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import me.dm7.barcodescanner.core.ViewFinderView

/**
 * The scanner's viewfinder in the app's look: a square frame with rounded white corners over a
 * dimmed mask, without the moving laser line.
 */
class CustomZXingScannerView(context: Context) : ViewFinderView(context) {
    init {
        setSquareViewFinder(true)
        setLaserEnabled(false)
        setBorderColor(ContextCompat.getColor(context, R.color.white))
        setBorderCornerRounded(true)
    }
}
