/*
 * Builds a titled promotion row that scrolls sideways. init inflates the row layout into this
 * frame, keeps its RecyclerView and title view in a ViewHolder, and attaches a horizontal
 * LinearLayoutManager. Callers then supply only an adapter through viewHolder and a heading
 * through setTitle.
 */
package com.belvarel.soco.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.view.TitleContent

class PromotionCustomLayout : FrameLayout {

    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.promotion_root_product, this)
        viewHolder = ViewHolder(this)
        // Fills the parent's width, while the height follows the list content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewHolder.recyclerViewPromotionRootContent.layoutManager = layoutManager

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerViewPromotionRootContent: RecyclerView = itemView.findViewById(R.id.recycler_view_promotion_root_content)
        var titleContent: TitleContent = itemView.findViewById(R.id.title_content)
    }

    fun setTitle(name: String) {
        // Sets the heading on the title text view held by TitleContent. It then sets the text size
        // to 12 in the TextView default unit, scaled pixels, and the letter spacing to 0.17 em.
        viewHolder.titleContent.viewHolder.txt_title.text = name
        viewHolder.titleContent.viewHolder.txt_title.textSize = 12f
        viewHolder.titleContent.viewHolder.txt_title.letterSpacing = 0.17f
    }

}
