/*
 * Builds a vertical stack of PaymentDropDown sections from resources: a string array gives the
 * titles, and numbered arrays named after a key give each section's points. setData rebuilds the
 * stack and keeps the sections in dropDownVewList, which the click handlers read to close the
 * other sections. The font and visibility setters only store values that setData copies into new
 * sections, so they affect only later setData calls.
 */
package com.belvarel.soco.view.paymentdropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.belvarel.soco.R
import com.belvarel.soco.view.model.PaymentDropDownPojo

/*
    titleSize = text size, Default = 12sp
    titleFont = font id, Default = Lato Regular

    setData() = Sets data of Array of data in XML

 */
class PaymentDropDownView : FrameLayout {
    private lateinit var ctx: Context
    /**
     * Holds the sections in display order and is cleared and refilled by each setData.
     */
    internal var dropDownVewList = ArrayList<PaymentDropDown?>()
    private var titleSize = 12f
    private var titleFont = R.font.lato_regular_xml
    private var titleVisibility = View.VISIBLE
    private var lineVisibility = View.VISIBLE

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.payment_drop_down_view, this)
    }

    fun getResourceId(pVariableName: String?, pResourceName: String?): Int {
        return try {
            // getIdentifier gives 0 when nothing matches, so -1 comes only from the catch.
            resources.getIdentifier(pVariableName, pResourceName, ctx.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    // listKey is the name prefix of the point arrays, numbered from 1
    fun setData(titleArray: Int, listKey: String, defaultOpenPosition: Int = -1) {
        val pojoList = ArrayList<PaymentDropDownPojo>()
        val array = ctx.resources.getStringArray(titleArray)
        for ((i, title) in array.withIndex()) {
            val data = PaymentDropDownPojo()
            data.title = title
            try {
                // With listKey "pay", the second title (i = 1) looks up the array named pay2.
                val id = getResourceId("${listKey}${i+1}", "array")
                if (id != -1) {
                    // For a missing array the id is 0 and getTextArray throws; the catch below
                    // absorbs this and the title is left out.
                    data.points = ctx.resources.getTextArray(id)
                    pojoList.add(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // i counts only the sections actually added, so when titles are skipped,
        // defaultOpenPosition indexes pojoList rather than the title array.
        var i = 0
        findViewById<LinearLayout>(R.id.dropDownView).removeAllViews()
        dropDownVewList.clear()
        for (pojo in pojoList) {
            val dropDown = PaymentDropDown(ctx)
            dropDown.setTitleFont(titleFont)
            dropDown.setLineVisibility(lineVisibility)
            dropDown.setTitleVisibility(titleVisibility)
            dropDown.setData(pojo)
            dropDown.setOnPaymentDropDownClick(object : PaymentDropDown.PaymentDropDownClick {
                override fun onPaymentDropDownClick(isOpen: Boolean) {
                    // isOpen is the state before the click, so an open section closes and a closed
                    // one opens.
                    if (isOpen) {
                        dropDown.closeDropDown()
                    } else {
                        dropDown.openDropDown()
                    }

                    // Compared by reference, so every other section is closed whatever the click
                    // did to this one.
                    for (drop in dropDownVewList) {
                        if (drop != dropDown) {
                            drop?.closeDropDown()
                        }
                    }
                }

            })

            if (i == defaultOpenPosition) {
                dropDown.openDropDown()
            }

            findViewById<LinearLayout>(R.id.dropDownView).addView(dropDown)
            i++
            dropDownVewList.add(dropDown)

            // Uses the size of the title array, not the number of sections added: with a single
            // title the arrow icon and line are removed.
            if (array.size == 1) {
                dropDown.findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                dropDown.findViewById<View>(R.id.line).visibility = View.GONE
            }
        }
    }

    fun setLineVisibility(visibility: Int) {
        lineVisibility = visibility
    }

    fun setTitleFont(font: Int) {
        titleFont = font
    }

    fun setTitleVisibility(visibility: Int) {
        titleVisibility = visibility
    }
}
