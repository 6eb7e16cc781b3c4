/*
 * Lets the user drag the app bar by touch only while canScroll is true.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class CustomScrollingViewBehavior(context: Context, attributeSet: AttributeSet) :
    AppBarLayout.Behavior(context, attributeSet) {

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return canScroll
            }
        })
    }
    companion object{
        /**
         * One flag shared by every instance of this behavior.
         */
        var canScroll = true
    }
}
