/*
 * A FrameLayout that works like PointsEarnView but inflates points_earn_view_reversed. It binds
 * one HowToEarnPojo to an image, a title and a description kept in its own nested ViewHolder. The
 * reversed layout must therefore define the same three ids, image, title and description. Every
 * constructor calls init, so viewHolder is assigned before setData reads it.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.HowToEarnPojo

class PointsEarnViewReversed : FrameLayout {
    internal lateinit var viewHolder: PointsEarnViewReversed.ViewHolder

    private fun init(context: Context) {
        inflate(context, R.layout.points_earn_view_reversed, this)
        // This runs after inflate so that the ViewHolder's findViewById lookups find the newly
        // attached children.
        viewHolder = PointsEarnViewReversed.ViewHolder(this)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val title: TextViewBrandon = view.findViewById(R.id.title)
        val description: TextViewBrandon = view.findViewById(R.id.description)
    }

    /**
     * Same binding as PointsEarnView: the title and description are written only when non-null, so
     * they keep earlier text on null, and the image is always replaced from the resource id
     * data.image.
     */
    internal fun setData(data: HowToEarnPojo) {
        data.title?.run {
            viewHolder.title.text = data.title
        }
        data.titleDesc?.run {
            viewHolder.description.text = data.titleDesc
        }
        viewHolder.image.setImageResource(data.image)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyleAttr: Int)
            : super(context, attributeSet, defaultStyleAttr) {
        init(context)
    }
}
