/*
 * Inflates a fixed coach-mark layout into this FrameLayout; each of the three constructors calls
 * init, and the class adds no other behaviour.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.belvarel.soco.R

class ExpressCoachMarkView : FrameLayout{

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        FrameLayout.inflate(context, R.layout.activity_express_coachmark, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            init(context)
    }

}
