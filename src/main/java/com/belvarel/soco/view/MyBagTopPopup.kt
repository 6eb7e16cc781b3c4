/*
 * Shows a swiping strip of bag messages, each with an icon and text, inside a ViewPager2 whose
 * TabLayout serves as a page indicator. Callers add items with setTopPopupData, empty them with
 * clearData and advance pages with slidePopUp. All three work on the shared insertion-ordered set
 * that the adapter reads by position. Each bound page gets a two-line read-more truncation, and
 * tapping its label opens a tooltip below the text, with one tooltip kept and reused.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belvarel.soco.R
import com.belvarel.soco.view.tooltip.voucher.TooltipV
import java.util.regex.Pattern

class MyBagTopPopup : FrameLayout {
    /**
     * Insertion-ordered and without duplicates: adding a MyBagTopPopupData equal to one already
     * present (same icon and text) leaves the size unchanged, so no new page appears.
     */
    val list = LinkedHashSet<MyBagTopPopupData>()
    /**
     * Set in init before the adapter or read-more code uses it.
     */
    private lateinit var ctx: Context
    /**
     * Created on first access in init and wraps this same set, so later changes to list show up
     * after a notify call.
     */
    private val topPopUpAdapter by lazy {
        TopPopupRecyclerAdapter(list)
    }

    private var mTooltip: TooltipV? = null
    private var mTooltipAnchor: View? = null
    private var mTooltipText: String? = null

    /**
     * Truncates the text view to two lines with a lowercase read_all label, and passes the label's
     * tag to showToolTipView, anchored below the same text view. With a null text view no
     * truncation is added, but the callback is still registered.
     */
    private fun setReadDescription(disclaimer: String, textView: TextView?) {
        val readmore =
            ReadMoreOption.Builder(ctx).textLength(2, ReadMoreOption.TYPE_LINE)
                .moreLabelWithoutNewLine(ctx.resources.getString(R.string.read_all).lowercase())
                .moreLabelColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
                .lessLabelColor(ContextCompat.getColor(ctx, R.color.colorLipstick)).labelUnderLine(false)
                .setFont(R.font.lato_bold_xml).showArrow(false).expandAnimation(true).showMargin(false)
                .showBottomSheet(true).build()


        if (textView != null) {
            readmore.addReadMoreTo(textView, disclaimer.trim())
        }
        readmore.setReadMoreCallBack(object : ReadMoreOption.ReadMoreCallBack {
            override fun onClick(tag: String) {
                showToolTipView(textView, Gravity.BOTTOM, tag)
            }
        })
    }

    private fun showToolTipView(anchorView: View?, position: Int, text: CharSequence) {


        // A call with a new text or anchor builds a new tooltip. Later calls with the same text
        // and anchor just show or hide that same tooltip.
        if (mTooltip == null || anchorView !== mTooltipAnchor || text.toString() != mTooltipText) {
            // Dismiss the old tooltip before the reference is replaced; otherwise it would stay
            // shown while this class no longer holds it.
            if (mTooltip?.isShowing == true) {
                mTooltip?.dismiss()
            }
            mTooltipAnchor = anchorView
            mTooltipText = text.toString()
            mTooltip = TooltipV.Builder(anchorView, R.style.Tooltip)
                .setCancelable(true)
                .setGravity(position)
                .setText(text)
                .show()

        } else {
            // With the same anchor and text the call toggles, so a second tap on the label hides
            // the tooltip and a third shows it again.
            if (mTooltip!!.isShowing) {
                mTooltip!!.dismiss()
            } else {
                mTooltip!!.show()

            }
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        list.clear()
        topPopUpAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTopPopupData(myBagTopPopupData: MyBagTopPopupData) {
        list.add(myBagTopPopupData)
        topPopUpAdapter.notifyDataSetChanged()
        // The indicator appears only with two or more pages: the first add gives size 1 and hides
        // it, and a second distinct item gives size 2 and shows it.
        if (list.size <= 1) {
            findViewById<TabLayout>(R.id.indicator_layout).visibility = GONE
        } else {
            findViewById<TabLayout>(R.id.indicator_layout).visibility = VISIBLE
        }

    }

    private fun init(ctx: Context) {
        this.ctx = ctx
        // Inflates into this view, so every findViewById call in this class searches the popup
        // layout.
        inflate(ctx, R.layout.my_bag_top_popup, this)

        findViewById<ViewPager2>(R.id.top_popup_viewpager).adapter = topPopUpAdapter
        // The lambda leaves each tab unconfigured, so tabs carry no text and only mirror the
        // pager's page count and position.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.indicator_layout), findViewById<ViewPager2>(
                R.id.top_popup_viewpager
            )
        ) { _, _ ->
        }.attach()

    }

    inner class TopPopupRecyclerAdapter(private val popupList: LinkedHashSet<MyBagTopPopupData>) :
        RecyclerView.Adapter<TopPopupRecyclerAdapter.TopPopupViewHolder>() {
        // Matches any HTML tag, including quoted attribute values
        private val pattern: Pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
        /**
         * Uses find rather than matches, so a single tag anywhere in the text is enough.
         */
        private fun hasHTMLTags(text: CharSequence): Boolean {
            return pattern.matcher(text).find()
        }

        override fun getItemCount(): Int {
            return popupList.size
        }

        override fun onBindViewHolder(holder: TopPopupViewHolder, position: Int) {
            // elementAt walks the set in insertion order, so page positions follow the order of
            // setTopPopupData calls.
            holder.bind(popupList.elementAt(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopPopupViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.top_popup_my_bag_adapter,
                parent,
                false
            )
            return TopPopupViewHolder(view)
        }

        inner class TopPopupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val icon = view.findViewById<ImageView>(R.id.icon)
            private val popupText = view.findViewById<TextView>(R.id.popup_text)
            fun bind(myBagTopPopupData: MyBagTopPopupData) {
                // HTML text is parsed and trimmed. The read-more helper gets its plain string, so
                // it sees the words without the markup.
                if (hasHTMLTags(myBagTopPopupData.popupText)) {
                    val dialogBody =
                        HtmlCompat.fromHtml(
                            myBagTopPopupData.popupText.toString(),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    popupText.text = dialogBody.trim()
                    setReadDescription(dialogBody.trim().toString(), popupText)
                } else {
                    popupText.text = myBagTopPopupData.popupText
                    setReadDescription(myBagTopPopupData.popupText.toString(), popupText)
                }
                // The context here is the popup view's own, reached through the inner classes.
                icon.background = ContextCompat.getDrawable(context, myBagTopPopupData.iconId)
                popupText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Advances one page and wraps from the last page to the first: with three items, page 0 goes
     * to 1, 1 goes to 2, and 2 goes back to 0. A single item stays in place.
     */
    fun slidePopUp() {
        if (list.size == 1) {
            return
        }
        if (findViewById<ViewPager2>(R.id.top_popup_viewpager)?.currentItem == list.size - 1) {
            findViewById<ViewPager2>(R.id.top_popup_viewpager)?.setCurrentItem(0, true)
        } else {
            findViewById<ViewPager2>(R.id.top_popup_viewpager)?.setCurrentItem(
                findViewById<ViewPager2>(
                    R.id.top_popup_viewpager
                ).currentItem + 1, true
            )

        }
    }

}
