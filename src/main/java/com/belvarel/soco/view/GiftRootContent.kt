/*
 * Shows a titled horizontal list of gift card designs and moves a single selection marker among
 * them. The constructors inflate the layout and build a ViewHolder that styles the title. setData
 * installs a fresh GiftAdapter over the given Images and wires its taps. Each tap is forwarded to
 * the listener from setOnClick; then the isClicked flags move and only the two affected rows are
 * refreshed.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belvarel.soco.R
import com.belvarel.soco.adapter.GiftAdapter
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.presenter.OnClickInterfaceObject

class GiftRootContent : FrameLayout {
    var adapter: GiftAdapter? = null
    /**
     * While this is null, taps reach no one and the selection does not move.
     */
    private var clicked: OnClickInterfaceObject<Images>? = null
    lateinit var viewHolder: ViewHolder
    var data: List<Images>? = null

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

    private fun init(context: Context) {
        inflate(context, R.layout.combination_root_content, this)
        // Built after inflating so that its findViewById lookups find the inflated children.
        viewHolder = ViewHolder(this)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textCcombinationShape: TextView =
            view.findViewById(R.id.text_combination_shape)
        private val textAttributeTitle: TextView =
            view.findViewById(R.id.text_attribute_title)
        internal var recyclerViewMiddle: RecyclerView =
            view.findViewById<RecyclerView>(R.id.recycler_view_middle)

        /**
         * Only the attribute title is shown, in capitals at 11 sp in black, and in the bold font
         * when Utils.getFont returns one.
         */
        init {
            textAttributeTitle.visibility = View.VISIBLE
            textCcombinationShape.visibility = View.GONE
            textAttributeTitle.setAllCaps(true)
            textAttributeTitle.text = context.getString(R.string.choose_gift_card_design)
            textAttributeTitle.textSize = 11.0f
            textAttributeTitle.setTextColor(ContextCompat.getColor(context, R.color.black))

            val brandonFont = Utils.getFont(context, R.font.brandon_bold_xml)
            brandonFont?.let { textAttributeTitle.typeface = it }
        }
    }

    fun setOnClick(clicked: OnClickInterfaceObject<Images>) {
        this.clicked = clicked
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(giftList: List<Images>, selectDefault: Boolean) {
        adapter = GiftAdapter(giftList)
        viewHolder.recyclerViewMiddle.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Requires an item animator to be set; with change animations off, a selection change does
        // not cross-fade the rebound rows.
        val itemAnimator = viewHolder.recyclerViewMiddle.itemAnimator!!
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        viewHolder.recyclerViewMiddle.adapter = adapter
        // Selects index 0 and clears the flag on every other item; when selectDefault is false,
        // the incoming flags are kept.
        if (giftList.isNotEmpty() && selectDefault) {
            val total = giftList.size
            val default = 0
            for (i in 0 until total) {
                val items = giftList[i]
                items.isClicked = i == default
            }

        }
        adapter!!.setOnClick(object : OnClickInterfaceObject<Images> {
            override fun dataClicked(data: Images) {
                if (clicked != null) {
                    clicked!!.dataClicked(data)
                    // Clears only the first selected item found, then marks the tapped one: with A
                    // selected in [A, B, C], tapping C refreshes positions 0 and 2. indexOf gives
                    // the position of the first equal element.
                    for (images in giftList) {
                        if (images.isClicked) {
                            images.isClicked = false
                            val index = giftList.indexOf(images)
                            adapter?.notifyItemChanged(index)
                            break
                        }
                    }
                    data.isClicked = true
                    val index = giftList.indexOf(data)
                    adapter?.notifyItemChanged(index)
                }
            }
        })
        this.data = giftList
        // Rebinds all rows, because the flags above were changed after the adapter was attached.
        adapter!!.notifyDataSetChanged()
    }
}
