/*
 * Shows a card whose height animates between a collapsed size and the full measured size of its
 * content, with an arrow rotating in step. The constructor reads styled attributes into fields,
 * and onFinishInflate applies them: heading text, an inner layout from a stub, elevation, and the
 * starting state. expand records the current height and measures the content, and collapse returns
 * to that recorded height. Both hand a start height and a distance to animateViews, whose flags
 * stay set until the last frame, when an optional listener hears the new state.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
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

import androidx.cardview.widget.CardView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

open class ExpandableView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * animateViews tests only for EXPANDING, so every other value takes the collapsing branch
         * of its when blocks; expand and collapse pass these values as the literals 1 and 0.
         */
        private val EXPANDING = 1
        private val COLLAPSING = 0

        private val DEFAULT_ANIM_DURATION = 350
    }

    private var title: String? = null

    private var tech: String? = null

    private var innerViewRes: Int = 0

    private var animDuration: Long = DEFAULT_ANIM_DURATION.toLong()

    private var typedArray: TypedArray? = null

    private var expandOnClick: Boolean = false

    private var startExpanded: Boolean = false

    /**
     * Height that collapse returns to. It stays 0 until expand records one, and expand leaves it
     * unchanged mid-animation, so reversing a running collapse keeps the original collapsed
     * height.
     */
    private var previousHeight: Int = 0

    /**
     * Set when an animation starts, not when it ends, so a click during an animation toggles
     * against the direction already under way.
     */
    private var isExpanded: Boolean = false

    private var isExpanding: Boolean = false

    private var isCollapsing: Boolean = false

    private var listener: OnExpandedListener? = null

    private var innerView: View? = null

    /**
     * Attached to the card and the arrow only when expandOnClick is set.
     */
    private val defaultClickListener = OnClickListener {
        if (isExpanded) {
            collapse()
        } else {
            expand()
        }
    }

    init {
        initView(context)
        attrs?.let { initAttributes(context, it) }
    }

    /**
     * Changes the height of the card and its container, starting at initialHeight and moving by
     * distance up or down according to animationType, while rotating the arrow. Every flag,
     * isExpanded included, is set before the first frame.
     */
    private fun animateViews(initialHeight: Int, distance: Int, animationType: Int) {

        // Use a transformation animation of the size of the View as we change its height.
        val animation = object : Animation() {

            override fun willChangeBounds(): Boolean {
                return true
            }

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the final frame the moving flags are cleared and the listener gets the card
                // view and whether this was an expansion.
                if (interpolatedTime == 1f) {
                    isExpanding = false
                    isCollapsing = false
                    listener?.let {
                        if (animationType == EXPANDING) {
                            it.onExpandChanged(findViewById(R.id.cardLayout), true)
                        } else {
                            it.onExpandChanged(findViewById(R.id.cardLayout), false)
                        }
                    }
                }

                // Example: expanding from 120 by 280 gives 260 at interpolatedTime 0.5 and 400 at
                // 1; collapsing from 400 by 280 gives 260, then 120.
                var newValue = initialHeight.toFloat()
                when (animationType) {
                    EXPANDING -> newValue += distance * interpolatedTime
                    else -> newValue -= distance * interpolatedTime
                }
                findViewById<CardView>(R.id.cardLayout).layoutParams.height = newValue.toInt()
                findViewById<LinearLayout>(R.id.card_container).requestLayout()
                findViewById<LinearLayout>(R.id.card_container).layoutParams.height = newValue.toInt()
            }
        }

        var anim: Animation? = null
        when (animationType) {
            // The arrow turns from 0 to 180 degrees about its centre on expand and back on
            // collapse; fillAfter holds the end angle.
            EXPANDING -> anim = RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            else -> anim = RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        anim?.fillAfter = true
        anim?.duration = animDuration

        animation.duration = animDuration
        isExpanding = animationType == EXPANDING
        isCollapsing = animationType == COLLAPSING
        startAnimation(animation)
        val type = if (animationType == EXPANDING) "Expanding" else "Collapsing"
        "Started animation: $type"
        findViewById<ImageButton>(R.id.card_arrow).startAnimation(anim)
        isExpanded = animationType == EXPANDING
    }

    /**
     * Animates from the measured height down to previousHeight. Example: measured 400 and
     * previousHeight 120 give distance 280, ending at 120; equal heights start no animation.
     */
    private fun collapse() {
        val cardView = findViewById<CardView>(R.id.cardLayout)
        val finalHeight = cardView.measuredHeight
        val distance = finalHeight - previousHeight
        if (distance != 0) {
            animateViews(finalHeight, distance, 0)
        }
    }

    private fun expand() {
        val cardLayout = findViewById<CardView>(R.id.cardLayout)
        val initialHeight = cardLayout.height
        if (isMoving().not()) {
            previousHeight = initialHeight
        }
        // Before the first layout (a card that starts expanded) the width is still 0, so the
        // content is then measured at its own width.
        cardLayout.measure(View.MeasureSpec.makeMeasureSpec(cardLayout.width,
                if (cardLayout.width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // An unspecified height spec yields the full content height. Example: current height 120
        // and measured 400 give distance 280, so the card grows from 120 to 400.
        val finalHeight = cardLayout.measuredHeight
        val distance = finalHeight - initialHeight
        if (distance != 0) {
            animateViews(initialHeight, distance, 1)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // Values are read by index into ExpandableCardView, and the array is recycled at once, so
        // typedArray must not be read afterwards. A missing inner layout leaves innerViewRes at
        // -1, and the card then gets no inner view.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView)
        typedArray?.let {
            title = it.getString(6)
            tech = it.getString(5)
            innerViewRes = it.getResourceId(3, -1)
            expandOnClick = it.getBoolean(1, false)
            animDuration = it.getInteger(0, DEFAULT_ANIM_DURATION).toLong()
            startExpanded = it.getBoolean(4, false)
            it.recycle()
        }
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.expandable_view, this)
    }

    private fun isMoving(): Boolean {
        return isExpanding || isCollapsing
    }

    /**
     * A ViewStub can be inflated only once, so this runs a single time, from onFinishInflate.
     */
    private fun setInnerView(layoutRes: Int) {
        findViewById<ViewStub>(R.id.card_stub).layoutResource = layoutRes
        innerView = findViewById<ViewStub>(R.id.card_stub).inflate()
        collapse()
    }

    /**
     * Applies the attributes read in init. The inner view is inflated before the start state is
     * chosen, so expand measures the card with its content in place.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextViewBrandon>(R.id.txtHeading).text = title
        }
        if (innerViewRes != -1) setInnerView(innerViewRes)
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            elevation = Utils.dp2px(4f).toFloat()
        }
        if (startExpanded) {
            // Zero duration makes the initial expand instant. The configured duration is restored
            // afterwards, so later toggles animate.
            val configuredDuration = animDuration
            animDuration = 0
            expand()
            animDuration = configuredDuration
        } else {
            collapse()
        }
        if (expandOnClick) {
            findViewById<CardView>(R.id.cardLayout).setOnClickListener(defaultClickListener)
            findViewById<ImageButton>(R.id.card_arrow).setOnClickListener(defaultClickListener)
        }
    }

    fun removeOnExpandedListener() {
        listener = null
    }

    /**
     * Routes the listener to the arrow as well as this view; the card keeps whatever expandOnClick
     * set.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<ImageButton>(R.id.card_arrow).setOnClickListener(l)
        super.setOnClickListener(l)
    }

    fun setOnExpandedListener(listener: OnExpandedListener) {
        this.listener = listener
    }

    fun setOnExpandedListener(method: ((v: View, isExpanded: Boolean) -> Unit)) {
        listener = object : OnExpandedListener {
            override fun onExpandChanged(v: View, isExpanded: Boolean) {
                method(v, isExpanded)
            }
        }
    }

    interface OnExpandedListener {

        fun onExpandChanged(v: View, isExpanded: Boolean)
    }

}
