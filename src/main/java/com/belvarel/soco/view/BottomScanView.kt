/*
 * Inflates a bottom scan panel and sets the background of its main ConstraintLayout to the
 * ic_feedbackbg drawable. All three constructors share init, so the background is applied however
 * the view is created.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.constraintlayout.widget.ConstraintLayout

import com.belvarel.soco.R

class BottomScanView : FrameLayout {
    private lateinit var ctx: Context

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    @SuppressLint("RestrictedApi")
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.bottom_scan_view, this)
        val layoutMain = findViewById<ConstraintLayout>(R.id.layout_main)
        // The drawable is loaded through AppCompatDrawableManager, a restricted AppCompat class,
        // which is why the RestrictedApi suppression is needed.
        val feedbackbg = AppCompatDrawableManager.get()
        layoutMain.background = feedbackbg.getDrawable(ctx, R.drawable.ic_feedbackbg)
    }
}
