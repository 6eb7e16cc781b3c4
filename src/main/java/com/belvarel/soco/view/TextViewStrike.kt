/*
 * Adds strike-through to a TextViewBrandon as soon as it is built, by setting the paint flag in
 * every constructor.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

class TextViewStrike : TextViewBrandon {
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * The nullable arguments are forced non-null, so a null context or attrs throws
     * NullPointerException here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs!!,
        defStyleAttr
    ) {
        init()
    }
}
