/*
 * A filter chip reused for four models: skin type Subtag, CategorySocoBrand, category Children and
 * ManufacturerPojo. Each setter writes the label and picks the selected style (pink with white
 * text) or the unselected style (white with warm gray text) from the model's flag. The Subtag,
 * brand and manufacturer setters post the unchanged model on the default EventBus when clicked.
 * setDataForCategory instead flips isSelected itself and reports through a callback. The
 * constructors inflate the shared layout and bind the views before any setter can run.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.masksubscription.model.Subtag

import org.greenrobot.eventbus.EventBus

class SkinTypeLayout : FrameLayout {
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.skin_type_filter_layout, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Clicks go to skinViewLayout, not to the whole itemView.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val skinfilterText: TextViewBrandon
        val skinViewLayout: LinearLayout

        init {
            skinfilterText = view.findViewById(R.id.skinfilterText)
            skinViewLayout = view.findViewById(R.id.skinViewLayout)
        }
    }

    internal fun setData(data: Subtag) {
        viewHolder.skinfilterText.text = data.name
        // This is the same model type that SkinConcernLayout tags "skinconcern". This value,
        // written into the caller's object, is what tells the two apart.
        data.filterType = "skintype"
        if (data.isClicked) {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.round_filter_pink_radius_16)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.white))

        } else {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.background_round_filter_white)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))

        }

        viewHolder.skinViewLayout.setOnClickListener {
            EventBus.getDefault().post(data)
        }
    }

    internal fun setData(data: CategorySocoBrand) {
        viewHolder.skinfilterText.text = data.name
        // Marks the brand category for bus subscribers. As in the other bus setters, a click
        // leaves isClicked unchanged.
        data.filterType = "categoryType"
        if (data.isClicked) {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.round_filter_pink_radius_16)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.white))

        } else {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.background_round_filter_white)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))

        }

        viewHolder.skinViewLayout.setOnClickListener {
            EventBus.getDefault().post(data)
        }
    }

    /**
     * A click flips data.isSelected before calling onItemClick, and it still flips when the
     * callback is null. The colours are not redrawn on click; they follow the new flag only when
     * this method runs again for the same item.
     */
    internal fun setDataForCategory(
        data: Children,
        isCategory: Boolean,
        onItemClick: ((item: Children) -> Unit)? = null
    ) {
        viewHolder.skinfilterText.text = data.name

        if (data.isSelected) {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.round_filter_pink_radius_16)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.white))

        } else {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.background_round_filter_white)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))

        }

        viewHolder.skinViewLayout.setOnClickListener {
            data.isSelected = !data.isSelected
            onItemClick?.invoke(data)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * The label is the manufacturer's country rather than a name, and a null country is passed as
     * an empty string. No filterType is written for this model.
     */
    internal fun setData(data: ManufacturerPojo) {
        viewHolder.skinfilterText.text =
            Utils.getFirstCharacterInCap(data.country ?: "")
        if (data.isClicked) {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.round_filter_pink_radius_16)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.white))

        } else {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.background_round_filter_white)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))

        }

        viewHolder.skinViewLayout.setOnClickListener {
            EventBus.getDefault().post(data)
        }
    }
}
