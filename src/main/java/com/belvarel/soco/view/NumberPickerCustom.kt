/*
 * Shows a quantity with minus and plus buttons. The value is kept in count, and each accepted step
 * is reported through the callback set by setOnClicked. A press changes count only when the
 * network is connected; otherwise a connection-error toast appears. setMaxCount sets the upper
 * limit and greys out plus when the current total already equals it. setNumberPicker seeds count
 * without firing the callback. setData must run to attach the button listeners, and setOnClicked
 * must run before any accepted press, because the listeners dereference onClicked with !!.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.NumberPickerPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject

class NumberPickerCustom : FrameLayout {

    private lateinit var ctx: Context
    private var onClicked: OnClickInterfaceObject<NumberPickerPojo>? = null
    lateinit var viewHolder: NumberPickerCustom.ViewHolder
    /**
     * Zero means no limit has been set. The plus handler replaces it with 100 on first press.
     */
    private var maxCountForProduct: Int = 0
    /**
     * Starts at 1 until setNumberPicker overwrites it.
     */
    private var count = 1
    private var dialogConfirmation: DialogConfirmationNew? = null

    fun setOnClicked(onClicked: OnClickInterfaceObject<NumberPickerPojo>) {
        this.onClicked = onClicked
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



    /**
     * Keeps clickability, enabled state and opacity in step: full opacity when usable, half when
     * not.
     */
    private fun enableDisablePlusBtn(clickable: Boolean) {
        viewHolder.imgPlusPicker.isClickable = clickable
        viewHolder.imgPlusPicker.isEnabled = clickable
        when (clickable) {
            true -> viewHolder.imgPlusPicker.alpha = 1f
            else -> viewHolder.imgPlusPicker.alpha = .5f
        }
    }

    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.number_picker_custom, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = NumberPickerCustom.ViewHolder(this)
    }

    /**
     * Changes only clickability and the displayed text; count and maxCountForProduct keep their
     * values.
     */
    fun disableWholeView() {
        viewHolder.imgMinusPicker.isClickable = false
        viewHolder.imgPlusPicker.isClickable = false
        viewHolder.numberPickerText.text = "0"
        viewHolder.numberPickerText.setTextColor(ContextCompat.getColor(ctx, R.color.outOfStockDarkGrey))
    }
    fun enableWholeView(){
        viewHolder.imgMinusPicker.isClickable = true
        viewHolder.imgPlusPicker.isClickable = true
        viewHolder.numberPickerText.setTextColor(ContextCompat.getColor(ctx, R.color.purpleBrown))
    }
    /**
     * Attaches the minus and plus listeners; calling it again replaces them.
     */
    fun setData() {

        viewHolder.imgMinusPicker.setOnClickListener() {

            when {
                NetworkUtils.isNetworkConnected(context) -> {
                    // A count of 999 is first reset to 1, so one press shows 0. A count of 0 stays
                    // at 0 and sends no callback.
                    if (count == 999)
                        count = 1
                    if (count > 0) {
                        count--
                        viewHolder.numberPickerText.text = count.toString()
                        // Reports a step of -1 together with this view's id so the listener can
                        // tell pickers apart.
                        onClicked!!.dataClicked(NumberPickerPojo(-1, id))
                    }
                }
                else -> Utils.showToast(
                    context,
                    context.resources.getString(R.string.connection_error)
                )
            }
            // Runs even when offline or at zero, so any minus press re-enables plus.
            enableDisablePlusBtn(true)
        }

        viewHolder.imgPlusPicker.setOnClickListener {
            when {
                NetworkUtils.isNetworkConnected(context) -> {
                    // A count of 999 is first reset to 0, so this press shows 1 if the limit
                    // allows it.
                    if (count == 999)
                        count = 0
                    if(maxCountForProduct == 0)
                        maxCountForProduct = 100
                    // With max 5 and count 5, the toast shows the two sorry strings around the
                    // number 5, and count does not change.
                    if (count >= maxCountForProduct) {
                        val validation : String = this.context!!.resources.getString(R.string.sorry_only_text) + " " + maxCountForProduct+ " " + this.context!!.resources.getString(R.string.sorry_only_text_1)
                        Toast.makeText(this.ctx, validation, Toast.LENGTH_SHORT).show()

                    }else {
                        count++
                        viewHolder.numberPickerText.text = count.toString()
                        onClicked!!.dataClicked(NumberPickerPojo(1, id))
                    }

                }
                else -> Utils.showToast(
                    context,
                    context.resources.getString(R.string.connection_error)
                )
            }

            //disable clicking on this icon if max count is reached already.
            if(count == maxCountForProduct){
                // Example: with max 3, the press that raises count from 2 to 3 disables plus. Only
                // a minus press or setMaxCount enables it again.
                enableDisablePlusBtn(false)
            }


        }

    }


    //max count for product
    fun setMaxCount(maxCount: Int, currentTotal : Int){
        // The button state is decided from currentTotal, not from count. Example: max 10 with
        // currentTotal 10 disables plus.
        maxCountForProduct = maxCount
        if (maxCountForProduct == currentTotal){
          enableDisablePlusBtn(false)
        }else {
            enableDisablePlusBtn(true)
        }
    }

    /**
     * Only count and the displayed text change here. The plus button state is left alone and
     * dataClicked is not called.
     */
    fun setNumberPicker(data: Int){
        count = data
        viewHolder.numberPickerText.text = data.toString()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var numberPickerText: TextView = view.findViewById(R.id.numberPickerText)
        var imgMinusPicker: ImageView = view.findViewById(R.id.img_minus_picker)
        var imgPlusPicker: ImageView = view.findViewById(R.id.img_plus_picker)
    }
}
