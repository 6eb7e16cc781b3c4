/*
 * Inflates layout_highly_recommend into itself and looks up its child views once in a ViewHolder,
 * which every other method uses. setTxtRating fills in the rating and status texts, and modifyView
 * switches to an alternate look: all-caps label, hidden next button and a light pink background.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R

class HighlyRecommendedRatingView : FrameLayout {
    /**
     * Each id must exist in the inflated layout, because every field has a non-null type.
     */
    inner class ViewHolder(view: View) {

        internal var constraintMain: ConstraintLayout = view.findViewById(R.id.constraint_recommend)
        internal var textRating: TextViewBrandon = view.findViewById(R.id.text_rating)
        internal var textYourRating: TextViewBrandon = view.findViewById(R.id.text_your_rating)
        internal var textRatingStatus: TextViewBrandon = view.findViewById(R.id.text_highly_recommend)
        internal var buttonNext: Button = view.findViewById(R.id.button_next_active)
    }

    lateinit var param: String
    /**
     * Every constructor calls init, which assigns this, so it is set before any public method can
     * run.
     */
    lateinit var viewHolder: ViewHolder

    // Constructor with single parameter to initiate context .
    constructor(context: Context) : super(context) {
        init(context)
    }

    //passing constructor parameter
    constructor(context: Context, atters: AttributeSet) : super(context, atters) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStylesAttr: Int)
            : super(context, attrs, defStylesAttr) {
        init(context)
    }

    //This method is to resolve view transition just call modify view method.
    //It will modify view dynamically.
    fun modifyView() {

        // These changes are one-way, since nothing in this class restores the caps, the button or
        // the background.
        viewHolder.textYourRating.isAllCaps = true
        viewHolder.buttonNext.visibility = View.GONE
        viewHolder.constraintMain.setBackgroundColor(ContextCompat.getColor(context, R.color.pink_bg_light))
    }

    //Method to set rating by review.
    fun setTxtRating(status: String, rating: String) {
        viewHolder.textRating.text = rating
        viewHolder.textRatingStatus.text = status

    }

    private fun init(context: Context) {
        FrameLayout.inflate(context, R.layout.layout_highly_recommend, this)
        // Runs after inflate, so the lookups search the children that were just added to this
        // view.
        viewHolder = ViewHolder(this)
    }
}
