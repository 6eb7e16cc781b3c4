/*
 * A horizontally scrolling strip holding a filter button and the review, rating, terbaru and A–Z
 * sort chips. Taps are reported to one callback as the tapped label's string. Construction
 * inflates the layout and binds viewHolder, and every public method relies on that binding. Taps
 * reach a caller only after setClickListener is called. The private selectButton and
 * selectButtonAtoZ share selectedStringId and isAtoZ, and selectedViewBackGround greys every chip
 * before highlighting the chosen one.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvarel.soco.R

class FilterSortingUpdateView : FrameLayout {
    /**
     * Resource id of the selected chip's label. The value -1 matches no chip, so the first tap on
     * any chip passes the check in selectButton.
     */
    private var selectedStringId: Int = -1
    /**
     * Direction the next A–Z tap selects. When true, the tap sends the A-to-Z label and flips this
     * to false.
     */
    private var isAtoZ: Boolean = true

    private lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context)
    }

    /**
     * Called from every constructor. Inflating into this adds the layout as children, so the
     * ViewHolder lookups find them. It must run before showDefaultFilterIcon, which uses
     * viewHolder.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.filter_sorting_update_view, this)
        viewHolder = ViewHolder(this)

        // set default filter icon
        showDefaultFilterIcon()
    }
    fun clipToPadding(isClip: Boolean){
        viewHolder.horizontalScrollView.setClipToPadding(isClip)
    }
    fun horizontalScrollViewPaddingHorizontal(paddingLeft:Int, paddingRight:Int) {
        viewHolder.horizontalScrollView.setPadding(paddingLeft, 0, paddingRight, 0)
    }

    /**
     * The filter button skips selection state and always reports the filter string. The other
     * chips update the highlight before the callback runs. Calling this again replaces all five
     * listeners.
     */
    fun setClickListener(
            invoke: (String) -> Unit
    ) {
        viewHolder.filterTextView.setOnClickListener {
            invoke(ctx.resources.getString(R.string.filter))
        }
        viewHolder.reviewTextView.setOnClickListener {
            selectButton(viewHolder.reviewTextView, R.string.review, invoke)
        }
        viewHolder.ratingTextView.setOnClickListener {
            selectButton(viewHolder.ratingTextView, R.string.rating, invoke)
        }
        viewHolder.terbaruTextView.setOnClickListener {
            selectButton(viewHolder.terbaruTextView, R.string.terbaru, invoke)
        }
        // isAtoZ picks the label: the first tap sends the A-to-Z string, the next sends Z-to-A,
        // and so on.
        viewHolder.atozTextView.setOnClickListener {
            if(isAtoZ) {
                selectButtonAtoZ(viewHolder.atozTextView,R.string.a_to_z_sorting,invoke)
            } else {
                selectButtonAtoZ(viewHolder.atozTextView,R.string.z_to_a_sorting,invoke)
            }
        }
    }

    /**
     * When applied, shows the filtered text in black with the applied icon. Otherwise it restores
     * the filter label in warm grey with the same default icon as showDefaultFilterIcon.
     */
    fun setFilterApplied(isApplied: Boolean) {
        if(isApplied) {
            viewHolder.filterTextView.text = resources.getText(R.string.filtered)
            viewHolder.filterTextView.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
            viewHolder.filterTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_filtered_applied1, 0, 0, 0
            )
        }else {
            viewHolder.filterTextView.text = resources.getText(R.string.filter)
            viewHolder.filterTextView.setTextColor(
                ContextCompat.getColor(ctx, R.color.colorWarmGray)
            )
            viewHolder.filterTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_filter_expert_review, 0, 0, 0
            )
        }
    }

    fun setFilterIcon(imageResource: Int) {
        // Zero or negative values fall back to the applied icon instead of being passed on as a
        // drawable id.
        if(imageResource<=0) {
            viewHolder.filterTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_filtered_applied1, 0, 0, 0
            )
        }
        else {
            viewHolder.filterTextView.setCompoundDrawablesWithIntrinsicBounds(
                    imageResource, 0, 0, 0
            )
        }
    }

    fun showDefaultFilterIcon() {
        viewHolder.filterTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter_expert_review, 0, 0, 0
        )
    }

    /**
     * For example, tapping rating twice invokes the callback once. Tapping review after rating
     * highlights review, resets the A–Z chip to A-to-Z with the two-way arrow, and reports the
     * review string. A null callback selects without reporting.
     */
    private fun selectButton(
        textView: TextView,
        id: Int,
        onItemClick: ((String) -> Unit)?
    ) {
        if(selectedStringId != id) {
            selectedStringId = id
            // Leaving the A–Z chip resets its direction, so the next A–Z tap starts from A-to-Z
            // again.
            isAtoZ = true
            viewHolder.atozTextView.text = ctx.resources?.getString(R.string.a_to_z_sorting)
            selectedViewBackGround(textView)
            visibleDropUpDropDownImage()
            onItemClick?.invoke(ctx.resources.getString(id))
        }
    }
    /**
     * There is no duplicate check, so every tap reports. Example: with isAtoZ true, the label
     * becomes A-to-Z, the flag turns false and the up arrow shows. The next tap sets Z-to-A, turns
     * the flag true and shows the down arrow.
     */
    private fun selectButtonAtoZ(
        textView: TextView,
        id: Int,
        onItemClick: (String) -> Unit
    ) {
        // Storing the sort label id means a later tap on review, rating or terbaru passes
        // selectButton's check.
        selectedStringId = id
        selectedViewBackGround(textView)
        viewHolder.atozTextView.text = ctx.resources?.getString(id)
        if (isAtoZ) {
            isAtoZ = false
            visibleDropUpWhiteImage()
        } else {
            visibleDropDownWhiteImage()
            isAtoZ = true
        }
        onItemClick(ctx.resources.getString(id))
    }
    /**
     * Only a case-insensitive match with the review string selects anything. Null or any other
     * name leaves the state unchanged, and the callback is not invoked.
     */
    fun setSelectedButton(selectedName:String?) {
        var isSelected = false
        selectedName?.let {
            if(it.equals(ctx.resources?.getString(R.string.review), true)) {
                isSelected = true
            }
        }
        if(isSelected) {
            selectButton(viewHolder.reviewTextView, R.string.review,null)
        }
    }

    /**
     * Resetting all four chips first leaves only the chosen one highlighted, whichever was
     * selected before.
     */
    private fun selectedViewBackGround(textView: TextView) {
        viewHolder.reviewTextView.background = ContextCompat.getDrawable(
            ctx,
            R.drawable.background_round_filter_white_grey
        )
        viewHolder.reviewTextView.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.colorWarmGray
            )
        )
        viewHolder.ratingTextView.background = ContextCompat.getDrawable(
            ctx,
            R.drawable.background_round_filter_white_grey
        )
        viewHolder.ratingTextView.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.colorWarmGray
            )
        )
        viewHolder.terbaruTextView.background = ContextCompat.getDrawable(
            ctx,
            R.drawable.background_round_filter_white_grey
        )
        viewHolder.terbaruTextView.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.colorWarmGray
            )
        )
        viewHolder.atozTextView.background = ContextCompat.getDrawable(
            ctx,
            R.drawable.background_round_filter_white_grey
        )
        viewHolder.atozTextView.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.colorWarmGray
            )
        )

        textView.background = ContextCompat.getDrawable(ctx, R.drawable.background_pink)
        textView.setTextColor(ContextCompat.getColor(ctx, R.color.white))
    }

    private fun visibleDropDownWhiteImage() {
        viewHolder.atozTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_white_16dp, 0)
    }

    private fun visibleDropUpDropDownImage() {
        viewHolder.atozTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_drop_up_drop_down, 0)
    }

    private fun visibleDropUpWhiteImage() {
        viewHolder.atozTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_white_16dp, 0)
    }

    /**
     * Child references looked up once, right after init inflates the layout.
     */
    inner class ViewHolder(view: View) {
        val filterTextView: TextView = view.findViewById(R.id.filterTextView)
        val reviewTextView: TextView = view.findViewById(R.id.reviewTextView)
        val ratingTextView: TextView = view.findViewById(R.id.ratingTextView)
        val terbaruTextView: TextView = view.findViewById(R.id.terbaruTextView)
        val atozTextView: TextView = view.findViewById(R.id.atozTextView)
        val horizontalScrollView: HorizontalScrollView = view.findViewById(R.id.horizontalScrollView)
    }
}
