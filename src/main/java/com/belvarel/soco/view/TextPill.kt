/*
 * A pill-shaped label view that inflates the text_pill_pink layout into itself and styles it as a
 * sort button, a category filter or a removable manufacturer chip. The nested ViewHolder caches
 * the child views and holds the normal and selected colours and backgrounds. setEssentials can
 * override those colours, and setSortButton later reads them. The XML constructors apply styleable
 * attributes before the ViewHolder exists, so those steps look views up directly. Clicks go back
 * through one of the three nested listener interfaces.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.SortEvent

class TextPill : FrameLayout {
    /**
     * Only the (Context, Boolean) constructor sets this to true; the other constructors leave it
     * false, so their flex step does nothing.
     */
    private var isFlexLayout = false
    private lateinit var ctx: Context
    /**
     * Assigned in init, so no member that reads it may run before construction finishes.
     */
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, isFlexLayout: Boolean) : super(context) {
        this.isFlexLayout = isFlexLayout
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.pill_text)
        val pillLayout: FrameLayout = view.findViewById(R.id.pillLayout)
        val layoutArrow: LinearLayout = view.findViewById(R.id.layout_arrow)
        val imgUp: ImageView = view.findViewById(R.id.img_up)
        val imgDown: ImageView = view.findViewById(R.id.img_down)
        /**
         * The colours are resolved to colour ints here, while the backgrounds stay drawable
         * resource ids; setSortButton uses these four values as the normal and selected looks.
         */
        var textColor: Int = ContextCompat.getColor(view.context, R.color.colorWarmGray)
        var background: Int = R.drawable.background_round_filter_lightgrey
        var textColorSelected: Int = ContextCompat.getColor(view.context, R.color.white)
        var backgroundSelected: Int = R.drawable.round_filter_pink_radius_16
    }

    internal fun setTextCaps() {
        viewHolder.name.isAllCaps = true
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.text_pill_pink, this)
        viewHolder = ViewHolder(this)
        if (isFlexLayout) {
            val params = layoutParams
            if (params is FlexboxLayoutManager.LayoutParams) {
                params.flexGrow = 1.0f
                params.alignSelf = AlignSelf.FLEX_END
            }
        }
    }

    /**
     * Reads the styleable by index: 2 is the text, 0 the background, 3 the width type (default 1)
     * and 1 the text colour (-1 when absent). An empty or missing text and a -1 background or
     * colour leave the layout defaults unchanged.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        ctx = context
        inflate(context, R.layout.text_pill_pink, this)
        // Attribute indices within R.styleable.TextPill
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextPill, 0, 0)
        val pillText = typedArray.getString(2)
        if (pillText != null && pillText.isNotEmpty()) {
            // viewHolder is not yet initialised at this point, so these setters use findViewById
            // rather than the holder.
            setPillTextNormal(pillText)
        }
        val pillBackground = typedArray.getResourceId(0, -1)
        if (pillBackground != -1) {
            pillBackgroundNormal = pillBackground
        }
        setType(typedArray.getInt(3, 1))
        val textColor = typedArray.getColor(1, -1)
        // The colour is read before recycle because the TypedArray must not be used after it is
        // recycled.
        typedArray.recycle()
        if (textColor != -1) {
            setPillTextColorNormal(textColor)
        }
        viewHolder = ViewHolder(this)
        if (isFlexLayout) {
            val params = layoutParams
            if (params is FlexboxLayoutManager.LayoutParams) {
                params.flexGrow = 1.0f
                params.alignSelf = AlignSelf.FLEX_END
            }
        }
    }

    /**
     * Type 1, which is also the default when the attribute is absent, makes the pill wrap its
     * text; any other value makes it fill the parent's width.
     */
    private fun setType(pillType: Int) {
        if (pillType == 1) {
            findViewById<FrameLayout>(R.id.pillLayout).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            findViewById<FrameLayout>(R.id.pillLayout).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun setPillTextNormal(it: String) {
        findViewById<TextViewBrandon>(R.id.pill_text).text = it
    }

    /**
     * The setter applies the resource immediately; the stored value is not read anywhere else in
     * this class.
     */
    internal var pillBackgroundNormal: Int = 0
        set(id) {
            field = id
            findViewById<FrameLayout>(R.id.pillLayout).setBackgroundResource(id)
        }

    internal fun setPillTextColorNormal(color: Int) {
        findViewById<TextViewBrandon>(R.id.pill_text).setTextColor(color)
    }

    /**
     * The arrow container is shown only for the four exact sort labels; any other text, even with
     * different case or spacing, hides it with GONE, so it takes no space.
     */
    internal fun setPillText(str: String) {
        viewHolder.name.text = str.also {
            // Sort options show the arrow indicator
            when (it) {
                "A-Z", "Z-A", "Harga: Tinggi - Rendah", "Harga: Rendah - Tinggi" -> viewHolder.layoutArrow.visibility =
                    View.VISIBLE
                else -> viewHolder.layoutArrow.visibility = View.GONE
            }
        }
    }

    internal fun setPillColor(id: Int) {
        viewHolder.pillLayout.setBackgroundResource(id)
    }
    internal fun setPillTextColor(color: Int) {
        viewHolder.name.setTextColor(color)
    }

    /**
     * A value of -1 keeps the matching ViewHolder default. Colour resources are resolved at call
     * time and drawables are stored as ids. Call this before setSortButton, because that method
     * reads these values when it runs.
     */
    fun setEssentials(@ColorRes textColor: Int,
                      @DrawableRes background: Int,
                      @ColorRes textColorSelected: Int,
                      @DrawableRes backgroundSelected: Int) {
        if(textColor != -1) {
            viewHolder.textColor = ContextCompat.getColor(ctx, textColor)
        }
        if(background != -1) {
            viewHolder.background = background
        }
        if(textColorSelected != -1) {
            viewHolder.textColorSelected = ContextCompat.getColor(ctx, textColorSelected)
        }
        if(backgroundSelected != -1) {
            viewHolder.backgroundSelected = backgroundSelected
        }
    }

    /**
     * Puts a close icon to the right of the text with 8dp padding. The listener is dereferenced
     * with !! inside the click handler, so a null listener throws only when the pill is tapped.
     */
    internal fun setCrossButton(listener: PillClickListener?, manufacturerPojo: ManufacturerPojo) {
        viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_bar_close_white, 0)
        viewHolder.name.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_8dp)
        viewHolder.pillLayout.setOnClickListener {
            listener!!.onPillClicked(manufacturerPojo)
        }
    }

    /**
     * Uses fixed white/pink and warm-grey/light-grey styling instead of the ViewHolder values, and
     * a null listener makes taps do nothing.
     */
    fun setCategoryFilter(event: CategorySocoBrand, listener: CategoryClickedListener?) {
        if (event.isClicked) {
            setPillTextColor(ContextCompat.getColor(ctx,R.color.white))
            setPillColor(R.drawable.round_filter_pink_radius_16)
        } else {
            setPillTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
            setPillColor(R.drawable.background_round_filter_lightgrey)
        }
        viewHolder.name.text = event.name
        viewHolder.pillLayout.setOnClickListener {
            listener?.onPillClicked(event)
        }
    }


    /**
     * event.name and event.action are force-unwrapped, so a null in either throws at once.
     * setPillText first decides whether the arrow container is visible, and the branches below
     * then set up the two arrows.
     */
    internal fun setSortButton(listener: PillClickedListener?, event: SortEvent) {
        setPillText(event.name!!)
        // When selected, only the arrow for the chosen direction stays visible: up for "Harga:
        // Rendah - Tinggi" and "A-Z", down for the other two. The hidden one uses INVISIBLE, so
        // both arrows keep their space.
        if (event.action!!) {
            setPillTextColor(viewHolder.textColorSelected)
            setPillColor(viewHolder.backgroundSelected)
            when (event.name) {
                "Harga: Rendah - Tinggi" -> {
                    viewHolder.imgUp.visibility = View.VISIBLE
                    viewHolder.imgDown.visibility = View.INVISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_white_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_white_black_24dp)
                }
                "Harga: Tinggi - Rendah" -> {
                    viewHolder.imgUp.visibility = View.INVISIBLE
                    viewHolder.imgDown.visibility = View.VISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_white_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_white_black_24dp)
                }
                "A-Z" -> {
                    viewHolder.imgUp.visibility = View.VISIBLE
                    viewHolder.imgDown.visibility = View.INVISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_white_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_white_black_24dp)
                }
                "Z-A" -> {
                    viewHolder.imgUp.visibility = View.INVISIBLE
                    viewHolder.imgDown.visibility = View.VISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_white_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_white_black_24dp)
                }
            }
        } else {
            // When unselected, both arrows show with the black icons, and the pill takes the
            // normal text colour and background.
            when (event.name) {
                "Harga: Rendah - Tinggi" -> {
                    viewHolder.imgUp.visibility = View.VISIBLE
                    viewHolder.imgDown.visibility = View.VISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_black_self_24dp)
                }
                "Harga: Tinggi - Rendah" -> {
                    viewHolder.imgUp.visibility = View.VISIBLE
                    viewHolder.imgDown.visibility = View.VISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_black_self_24dp)
                }
                "A-Z" -> {
                    viewHolder.imgUp.visibility = View.VISIBLE
                    viewHolder.imgDown.visibility = View.VISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_black_self_24dp)
                }
                "Z-A" -> {
                    viewHolder.imgUp.visibility = View.VISIBLE
                    viewHolder.imgDown.visibility = View.VISIBLE
                    viewHolder.imgUp.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
                    viewHolder.imgDown.setImageResource(R.drawable.ic_arrow_drop_down_black_self_24dp)
                }
            }
            setPillTextColor(viewHolder.textColor)
            setPillColor(viewHolder.background)
        }
        viewHolder.pillLayout.setOnClickListener {
            run {
                // A null listener passes construction but throws here on the first tap.
                listener!!.onPillClicked(event)
            }
        }
    }

    internal interface PillClickedListener {
        fun onPillClicked(event: SortEvent)
    }

    internal interface PillClickListener {
        fun onPillClicked(manufacturerPojo: ManufacturerPojo)
    }

    interface CategoryClickedListener {
        fun onPillClicked(event: CategorySocoBrand)
    }

}
