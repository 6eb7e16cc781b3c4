/*
 * Shows a card with a heading and an inner layout, opening and closing it by animating its height
 * while the arrow button rotates. Attributes set the title, the inner layout, click-to-toggle, the
 * animation duration and the starting state; onFinishInflate applies them. expand measures the
 * content's full height and remembers the current one in previousHeight, and collapse animates
 * back to that height. animateViews drives both directions, keeps the isExpanding, isCollapsing
 * and isExpanded flags and, at the end, notifies the OnExpandedListener.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView

import com.belvarel.soco.R

class TermsAndConditionExpandableCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * isExpanded flips when an animation starts, so a tap during an animation reverses it.
     */
    private val defaultClickListener = View.OnClickListener {
        if (isExpanded) {
            collapse()
        } else {
            expand()
        }
    }
    private var expandOnClick: Boolean = false
    private var title: String? = null
    private var tech: String? = null
    /**
     * The collapsed height, saved by expand and used by collapse as its target.
     */
    private var previousHeight: Int = 0
    private var isExpanding: Boolean = false
    private var isExpanded: Boolean = false
    private var isCollapsing: Boolean = false
    private var typedArray: TypedArray? = null
    private var innerView: View? = null
    private var animDuration: Long = DEFAULT_ANIM_DURATION.toLong()
    private var startExpanded: Boolean = false
    private var listener: OnExpandedListener? = null
    private var innerViewRes: Int = 0

    init {
        initView(context)
        if (attrs != null) {
            initAttributes(context, attrs)
        }
    }

    /**
     * The attributes are read by numeric index, so they depend on the order of entries in
     * R.styleable.ExpandableCardView. The array is recycled once all values are copied out.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView)
        title = typedArray!!.getString(6)
        tech = typedArray!!.getString(5)
        innerViewRes = typedArray!!.getResourceId(3, -1)
        expandOnClick = typedArray!!.getBoolean(1, false)
        animDuration = typedArray!!.getInteger(0, DEFAULT_ANIM_DURATION).toLong()
        startExpanded = typedArray!!.getBoolean(4, false)
        typedArray!!.recycle()
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.terms_and_condition_expendable_view, this)
    }

    /**
     * With startExpanded, the duration is set to 0 so the card opens at once. The configured
     * duration is restored afterwards, so later toggles animate.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!TextUtils.isEmpty(title)) findViewById<TextViewBrandon>(R.id.txt_heading).text = title

        // The inner layout is inflated here, after initAttributes has supplied its resource id.
        setInnerView(innerViewRes)
        if (startExpanded) {
            val configuredDuration = animDuration
            animDuration = 0
            expand()
            animDuration = configuredDuration
        } else {
            collapse()
        }
        if (expandOnClick) {
            findViewById<CardView>(R.id.cardLayout).setOnClickListener(defaultClickListener)
            findViewById<ImageButton>(R.id.card_arrow).setOnClickListener (defaultClickListener)
        }
    }

    /**
     * A ViewStub leaves the hierarchy once inflated, so this can run only once per card.
     */
    private fun setInnerView(@LayoutRes resId: Int) {
        findViewById<ViewStub>(R.id.card_stub).layoutResource = resId
        innerView = findViewById<ViewStub>(R.id.card_stub).inflate()
        collapse()
    }

    /**
     * Sends clicks on both the arrow and the whole card to the same listener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        findViewById<ImageButton>(R.id.card_arrow).setOnClickListener(l)
        super.setOnClickListener(l)
    }

    /**
     * With a measured height of 300 and a previousHeight of 100, distance is 200, and the
     * animation moves the height from 300 down to 100. Equal heights start no animation.
     */
    private fun collapse() {
        val finalHeight = findViewById<CardView>(R.id.cardLayout).measuredHeight
        val distance = finalHeight - previousHeight
        if (distance != 0) {
            animateViews(finalHeight, distance, COLLAPSING)
        }
    }

    private fun expand() {
        val initialHeight = findViewById<CardView>(R.id.cardLayout).height
        // During a running animation the current height is an intermediate value, so the saved
        // collapsed height is kept.
        if (!isMoving()) previousHeight = initialHeight
        // Before the first layout the width is still 0, so the width is then left unbounded.
        val cardWidth = findViewById<CardView>(R.id.cardLayout).width
        findViewById<CardView>(R.id.cardLayout).measure(
                if (cardWidth > 0) View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val distance = findViewById<CardView>(R.id.cardLayout).measuredHeight - initialHeight
        if (distance != 0) {
            animateViews(initialHeight, distance, EXPANDING)
        }
    }

    private fun isMoving() = isExpanding || isCollapsing

    /**
     * Sets the explicit layout height of both cardLayout and card_container on each frame. The
     * arrow turns 0→180° when expanding and back when collapsing, and fillAfter keeps its final
     * angle.
     */
    private fun animateViews(initialHeight: Int, distance: Int, animationType: Int) {
        val animationHeight = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The flags are cleared and the listener told the new state only on the last
                // frame.
                if (interpolatedTime == 1f) {
                    isExpanding = false
                    isCollapsing = false
                    listener?.let {
                        if (animationType == EXPANDING)
                            listener?.onExpandChanged(findViewById<CardView>(R.id.cardLayout),true)
                        else
                            listener?.onExpandChanged(findViewById<CardView>(R.id.cardLayout),false)
                    }
                }
                // Expanding gives initialHeight + distance·t; collapsing gives initialHeight −
                // distance·t. For example, expanding from 100 by 200 at t = 0.5 gives 200.
                findViewById<CardView>(R.id.cardLayout).layoutParams.height =((if (animationType == EXPANDING)
                    initialHeight + distance * interpolatedTime else
                    initialHeight - distance * interpolatedTime)).toInt()
                findViewById<LinearLayout>(R.id.card_container).requestLayout()
                findViewById<LinearLayout>(R.id.card_container).layoutParams.height =
                        ((if (animationType == EXPANDING)
                            initialHeight + distance * interpolatedTime else
                            initialHeight - distance * interpolatedTime)).toInt()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        val animationDrawable = if (animationType == EXPANDING)
            RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        else
            RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animationDrawable.setFillAfter(true)
        animationDrawable.setDuration(animDuration)
        animationHeight.setDuration(animDuration);
        isExpanding = animationType == EXPANDING
        isCollapsing = animationType == COLLAPSING
        startAnimation(animationHeight)
        val animationName = if (animationType == EXPANDING) "Expanding" else "Collapsing"
        ("Started animation: $animationName")
        findViewById<ImageButton>(R.id.card_arrow).startAnimation(animationDrawable)
        isExpanded = animationType == EXPANDING
    }


    interface OnExpandedListener {
        fun onExpandChanged(v: View, isExpanded: Boolean)
    }



    companion object {
        private const val DEFAULT_ANIM_DURATION = 350

        private const val COLLAPSING = 0
        private const val EXPANDING = 1
    }
}
