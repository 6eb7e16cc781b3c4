package com.belvarel.soco.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.imagezoominzoomout.TouchImageView

/**
 * ViewPager for zoomable images: while a page's [TouchImageView] is zoomed and can still move
 * sideways, a horizontal drag moves the image instead of turning the page.
 */
class ExtendedViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is TouchImageView) return v.canScrollHorizontally(-dx)
        return super.canScroll(v, checkV, dx, x, y)
    }
}
