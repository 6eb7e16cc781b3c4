/*
 * Inflates the horoscope item layout into this FrameLayout and binds one zodiac entry to it. The
 * entry's name becomes the text, Utils picks the image from that same name, and a tap on the
 * linear layout hands the entry's newsfeedId to the registered listener. Every constructor runs
 * init, so the view holder exists before setData is called.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.ZodiacPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.TextViewBrandon

class ItemHoroscopeContent : FrameLayout {

    private var ctx: Context? = null

    private var onClick: OnClickInterfaceObject<String>? = null

    lateinit var viewHolder: ViewHolder


    private fun init(context: Context?) {
        this@ItemHoroscopeContent.ctx = context
        View.inflate(context, R.layout.item_horoscope_content, this)
        // The holder is built after inflation so that its findViewById lookups find the inflated
        // children.
        viewHolder = ViewHolder(this)

    }


    fun setData(zodiacPojo: ZodiacPojo) {
        viewHolder.text_horoscope.setText(zodiacPojo.name)
        Utils.setImgHoroScope(zodiacPojo.name,viewHolder.img_horoscope)
        viewHolder.text_horoscope.setText(zodiacPojo.name)
        // Each bind replaces the listener, so a reused view reports its latest entry. setOnClick
        // must have been called, and newsfeedId must be set, before the user taps.
        viewHolder?.linear_horoscope!!.setOnClickListener {
            onClick!!.dataClicked(zodiacPojo.newsfeedId!!)

        }
    }



    fun setOnClick(click: OnClickInterfaceObject<String>) {
        this.onClick = click
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text_horoscope: TextViewBrandon = view.findViewById(R.id.text_horoscope)
        var linear_horoscope: LinearLayout = view.findViewById(R.id.linear_horoscope)
        var img_horoscope: AppCompatImageView = view.findViewById(R.id.img_horoscope)

    }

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
}
