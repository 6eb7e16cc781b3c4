package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose vertical scrolling can be switched off with [enableVersticleScroll], for a
 * list inside a screen that scrolls on its own.
 */
class ScrollControlRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var verticalScrollEnabled = true

    fun enableVersticleScroll(enable: Boolean) {
        verticalScrollEnabled = enable
        isNestedScrollingEnabled = enable
    }

    private fun locked() = !verticalScrollEnabled && layoutManager?.canScrollVertically() == true

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = !locked() && super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent): Boolean = !locked() && super.onTouchEvent(e)
}
