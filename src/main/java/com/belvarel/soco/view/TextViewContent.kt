/*
 * A reusable row that inflates the text_view_content layout into itself and exposes setters for
 * its text, color, font, size and divider line. The view references sit in a
 * RecyclerView.ViewHolder built once in init, and the setters dereference it with !!. A click on
 * the text reports the item given to setData through the listener passed to setOnClick.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.presenter.OnClickInterfaceObject

import kotlin.jvm.JvmField

class TextViewContent<T> : FrameLayout {
    @JvmField
    var viewHolder: ViewHolder? = null
    private var data: T?=null;
    private var dataClicked: OnClickInterfaceObject<T>?=null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet,
        defStyle) {
        init(context)
    }

    /**
     * Shared by all constructors, so viewHolder is already set by the time any setter runs.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.text_view_content, this)
        // Default params for a parent that adds this view without its own: full parent width,
        // wrapped height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }



    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewContent: TextViewBrandon = view.findViewById(R.id.text_view_content)
        var line: View = view.findViewById(R.id.line)
    }


    fun setColor( color: Int) {
        viewHolder!!.textViewContent.setTextColor(color)
    }

    /**
     * The listener captures the data argument and reads dataClicked only at click time, so
     * setOnClick may come before or after setData but must come before the first click.
     */
    fun setData(data: T) {
        this.data=data
    viewHolder!!.textViewContent.setOnClickListener() {
        dataClicked!!.dataClicked(data)
    }
    }

    /**
     * size is applied in sp; a null or unknown font name keeps the current typeface, because of
     * how setFont works.
     */
    fun setFontSize(font: String?, size: Int) {
        viewHolder!!.textViewContent.setFont(font)
        viewHolder!!.textViewContent.textSize = size.toFloat()

    }

    fun  setOnClick(data: OnClickInterfaceObject<T>?) {
        dataClicked=data

    }
    fun setTextView(str: String?) {
        viewHolder!!.textViewContent.text = str
    }

    fun showLine(canShow:Boolean){
        if(canShow){
            viewHolder!!.line.visibility = View.VISIBLE
        }else{
            // GONE removes the line from layout, so the row shrinks instead of leaving blank
            // space.
            viewHolder!!.line.visibility = View.GONE
        }
    }


}
