/*
 * Inflates a fixed banner layout into this FrameLayout; each of the three constructors calls init,
 * which also keeps the context.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.belvarel.soco.R

class ExpertBannerView : FrameLayout{


/**
 * Set by init during construction and not read elsewhere in this class.
 */
private var ctx:Context? = null

    constructor(context: Context) : super(context) {
    init(context)
}

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
    ctx = context
    FrameLayout.inflate(context, R.layout.expert_banner_view_layout, this)



}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
}
}
