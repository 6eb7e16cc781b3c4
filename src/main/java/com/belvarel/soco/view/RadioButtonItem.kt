/*
 * Shows one selectable points option as a radio button and announces the choice over the default
 * EventBus. init inflates the layout and caches the radio button and its row in ViewHolder.
 * setData fills the button from a PointsSelectEvent. It then wires listeners so that checking the
 * button, directly or by tapping the row, posts that same event object.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.PointsSelectEvent
import org.greenrobot.eventbus.EventBus

class RadioButtonItem : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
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

    internal lateinit var viewHolder: ViewHolder
    private fun init(context: Context) {

        FrameLayout.inflate(context, R.layout.radio_button_item, this)
        viewHolder = ViewHolder(this)
    }

    internal fun setData(data: PointsSelectEvent){
        val radio:AppCompatRadioButton = viewHolder.radioButton
        // The old listener is cleared before isChecked is set, so restoring a selected state from
        // data does not post an event.
        radio.setOnCheckedChangeListener(null)
        // selected and points must be non-null, because !! throws otherwise.
        radio.isChecked = data.selected!!
        radio.text = "${data.points!!.point}"
        // Fires on check only, and each time passes the same data to EventBus.getDefault().post.
        radio.setOnCheckedChangeListener { compoundButton, b ->
            if (b) EventBus.getDefault().post(data)
        }
        // Tapping anywhere on the row checks the button. This posts the event only when the button
        // was unchecked, because setting isChecked to its current value does not fire the
        // listener.
        viewHolder.radioLayout.setOnClickListener {
            viewHolder.radioButton.isChecked = true
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: AppCompatRadioButton = view.findViewById(R.id.radioButton)
        val radioLayout: LinearLayout = view.findViewById(R.id.radioLayout)
    }
}
