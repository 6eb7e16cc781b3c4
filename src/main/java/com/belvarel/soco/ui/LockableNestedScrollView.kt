/*
 * Blocks touch scrolling while scrollingEnabled is false: both touch hooks short-circuit, so
 * NestedScrollView never sees those events, while scroll calls from code still work.
 */
package com.belvarel.soco.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView whose scrolling by touch can be locked and unlocked with [scrollingEnabled].
 */
class LockableNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Read on every touch event, so it can be flipped at any time.
     */
    var scrollingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollingEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollingEnabled && super.onTouchEvent(ev)
}
