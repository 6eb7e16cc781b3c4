/*
 * A filter chip for a skin concern Subtag that uses the same layout as SkinTypeLayout. The
 * constructors inflate it and bind the label and the container through ViewHolder. setData picks a
 * pink background with white text when isClicked is true, and otherwise a white background with
 * warm gray text. A click posts the Subtag itself on the default EventBus. The view never toggles
 * isClicked, so the look changes only when setData runs again.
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
import com.belvarel.soco.ui.masksubscription.model.Subtag

import org.greenrobot.eventbus.EventBus

class SkinConcernLayout : FrameLayout {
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
        // Writes into the caller's object. Bus subscribers can then tell this concern tag apart
        // from the same Subtag type that SkinTypeLayout posts as "skintype".
        data.filterType = "skinconcern"
        if (data.isClicked) {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.round_filter_pink_radius_16)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.white))

        } else {
            viewHolder.skinViewLayout.setBackgroundResource(R.drawable.background_round_filter_white)
            viewHolder.skinfilterText.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))

        }

        // Posts the very instance passed in, so subscribers see and can change the caller's data.
        viewHolder.skinViewLayout.setOnClickListener {
            EventBus.getDefault().post(data)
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
}
