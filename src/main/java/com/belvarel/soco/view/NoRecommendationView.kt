/*
 * Shows an empty state for recommendations by inflating no_recommendation_view into this frame
 * from any constructor. The two setters replace the heading and description text in that layout.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belvarel.soco.R

class NoRecommendationView : FrameLayout {
    constructor(context: Context): super(context){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int): super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.no_recommendation_view,this)
    }

    /**
     * The view is looked up on each call, and the layout must hold a TextViewBrandon with the id
     * heading.
     */
    internal fun setHeading(text:String){
        findViewById<TextViewBrandon>(R.id.heading).text = text
    }

    /**
     * This follows the same rule, with the id heading_desc.
     */
    internal fun setHeadingDescription(text: String){
        findViewById<TextViewBrandon>(R.id.heading_desc).text = text
    }

}
