/*
 * Inflates the title_content layout into this frame and exposes its title, see-all text and title
 * image through viewHolder, which init assigns in every constructor.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.belvarel.soco.R

import kotlin.jvm.JvmField

class TitleContent : FrameLayout {

    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        this.init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this.init(context)
    }


    class ViewHolder(view: View) {

        @JvmField
        val txt_title: TextViewBrandon = view.findViewById(R.id.txt_title)
        @JvmField
        var txt_see_all: TextViewBrandon = view.findViewById(R.id.txt_see_all)
        var img_daily_deals_title: AppCompatImageView = view.findViewById(R.id.img_daily_deals_title)
    }

    /**
     * Public, so a second call would add another inflated copy of the layout to this frame.
     */
    fun init(context: Context) {
        inflate(context, R.layout.title_content, this)
        viewHolder = ViewHolder(this)
    }
}
