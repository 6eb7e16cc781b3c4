/*
 * Builds a horizontal row of filter pills from a list of FilterPostPojo items and rebuilds every
 * child view on each setData call. The layout and label set depend on whether the preferences
 * report the VN country, and only the non-VN pills show a selected style and respond to taps. A
 * tap on an unselected pill calls setSelection, which moves the selected flag inside mDataSet and
 * redraws the row from that list; after that, the OnFilterListener gets the tapped index.
 * setPillsClickable turns tap handling off or on without a redraw.
 */
package com.belvarel.soco.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.FilterPostPojo

class UserPostFilterView : LinearLayout {

    private lateinit var ctx: Context
    /**
     * Copy of the items that setSelection changes; it is only replaced when setData is called with
     * reset set to true.
     */
    private val mDataSet = ArrayList<FilterPostPojo>()
    private var mActionListener: OnFilterListener? = null

    interface OnFilterListener {
        fun onFilterClick(position: Int)

    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Shared by all three constructors; keeps the context used for inflating and resource lookups,
     * and lays the pills out side by side.
     */
    private fun init(context: Context) {
        ctx = context

        orientation = HORIZONTAL
    }

    /**
     * Read inside each pill's click handler, so a change takes effect on the next tap without
     * rebuilding the row.
     */
    private var isClickable = true

    /**
     * With reset true, the list is copied into mDataSet and weightSum becomes its size; with reset
     * false both stay as they were, yet the pills are still drawn from mDataList. from picks
     * between the two string sets, and only the VN layout uses userName.
     */
    @SuppressLint("StringFormatInvalid")
    fun setData(mDataList: List<FilterPostPojo>, reset: Boolean, from: Boolean = true, userName: String? = "") {
        if (reset) {
            mDataSet.clear()
            mDataSet.addAll(mDataList)
            weightSum = mDataSet.size.toFloat()
        }
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Clears the old pills so each call draws the list from scratch instead of appending to
        // it.
        removeAllViews()

        if (BaseApplication.getPrefHelper().isCountryVN()) {
            //Added filter pill for vn country
            for (i in mDataList.indices) {
                val view = inflater.inflate(R.layout.view_review_title, this, false)
                val tvTitle = view.findViewById<TextView>(R.id.review_title)
                val divideText = view.findViewById<View>(R.id.filter_all_item)

               
                val postTitle = if (from) {

                    R.string.label_my_review
                } else {

                    R.string.label_my_review1
                }
                // When from is true and userName is non-empty, the label is formatted with the
                // name's capitalised first character; otherwise the item's count fills the format
                // argument.
                if (from) {
                    if (userName != null && userName.isNotEmpty()) {
                        tvTitle.text = ctx.getString(postTitle, Utils.getFirstCharacterInCap(userName))
                    } else {
                        tvTitle.text = ctx.getString(postTitle, mDataList[i].count)
                    }
                } else {
                    tvTitle.text = ctx.getString(postTitle, mDataList[i].count)
                }

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Gives 16dp before the first pill, 8dp between pills and 16dp after the last.
                // With a single item only the first branch runs, so that pill gets no trailing
                // margin.
                if (i == 0) {
                    params.setMargins(Utils.dp2px(16F), 0, 0, 0)
                } else if (i == mDataList.size - 1) {
                    params.setMargins(Utils.dp2px(8F), 0, Utils.dp2px(16F), 0)
                } else {
                    params.setMargins(Utils.dp2px(8F), 0, 0, 0)
                }
                // Here the margins go on the inner filter_all_item view and no weight is set, so
                // VN pills keep their own width.
                divideText.layoutParams = params
                addView(view)
            }

        } else {
            // Filter pills for other countries
            for (i in mDataList.indices) {
                val view = inflater.inflate(R.layout.view_post_filter, this, false)
                val tvTitle = view.findViewById<View>(R.id.filter_all_item)
                val divideText = view.findViewById<TextView>(R.id.filter_text_all)
                // Labels follow the list position, not the item: indexes 0 to 4 get fixed labels,
                // and every index from 5 up gets the polling label.
                val postTitle = if (from) {
                    when (i) {
                        0 -> {
                            R.string.label_filter_all
                        }
                        1 -> {
                            R.string.label_filter_review
                        }
                        2 -> {
                            R.string.label_filter_video
                        }
                        3 -> {
                            R.string.label_filter_article
                        }
                        4 -> {
                            R.string.label_filter_collection
                        }
                        else -> {
                            R.string.label_filter_polling

                        }
                    }
                } else {
                    when (i) {
                        0 -> {
                            R.string.label_filter_all1
                        }
                        1 -> {
                            R.string.label_filter_review1
                        }
                        2 -> {
                            R.string.label_filter_video1
                        }
                        3 -> {
                            R.string.label_filter_article1
                        }
                        4 -> {
                            R.string.label_filter_collection1
                        }
                        else -> {
                            R.string.label_filter_polling1

                        }
                    }
                }

                Utils.log("Hdk counter " + " 4 : " + "index $i - ${mDataList[i].count}")
                divideText.text = ctx.getString(postTitle, mDataList[i].count)
                // A selected item (isSelected true) gets the pink background and white text; false
                // and null both get the white-grey background and warm grey text.
                tvTitle.background = ContextCompat.getDrawable(
                    ctx,
                    if (mDataList[i].isSelected != null && mDataList[i].isSelected != null && mDataList?.get(i)?.isSelected == true) R.drawable.background_round_filter_pink_profile else R.drawable.background_round_filter_white_grey
                )
                divideText?.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        if (mDataList[i].isSelected != null && mDataList[i].isSelected != null && mDataList?.get(i)?.isSelected == true) R.color.white else R.color.colorWarmGray
                    )
                )
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (i == 0) {
                    params.setMargins(Utils.dp2px(16F), 0, 0, 0)
                } else if (i == mDataList.size - 1) {
                    params.setMargins(Utils.dp2px(8F), 0, Utils.dp2px(16F), 0)
                } else {
                    params.setMargins(Utils.dp2px(8F), 0, 0, 0)
                }
                tvTitle.layoutParams = params

                // Only an item whose isSelected is exactly false reacts, so tapping the current
                // pill or one with a null flag does nothing; the listener is told after
                // setSelection has redrawn the row.
                tvTitle.setOnClickListener {
                    if (isClickable) {
                        if (mDataList[i].isSelected != null && mDataList[i].isSelected != null && mDataList?.get(
                                i
                            )?.isSelected == false
                        ) {
                            setSelection(!mDataSet[i].isSelected!!, i, from)
                            mActionListener!!.onFilterClick(i)
                        }
                    }
                }
                // The same params object serves the inner view and the pill; with weight 1 per
                // pill and weightSum equal to the item count, the pills share the row width
                // equally.
                params.weight = 1f
                view.layoutParams = params
                addView(view)

            }
        }
    }

    fun setOnFilterListener(mListener: OnFilterListener?) {
        mActionListener = mListener
    }

    fun setPillsClickable(value: Boolean) {
        isClickable = value
    }

    /**
     * Only the first selected item found counts. Example: All is selected and Review at index 1 is
     * tapped with isCheck true; the names differ, so All becomes false, Review becomes true and
     * the row is redrawn. If the first selected item has the target's name, nothing changes and no
     * redraw happens.
     */
    fun setSelection(isCheck: Boolean, position: Int, from: Boolean = true) {
        var isAlready = false
        for (i in mDataSet.indices) {
            if (mDataSet[i].isSelected != null && mDataSet[i].isSelected == true) {
                isAlready = mDataSet[i].name == mDataSet[position].name
                if (!isAlready) {
                    mDataSet[i].isSelected = !isCheck
                }
                break
            }
        }
        if (!isAlready) {
            mDataSet[position].isSelected = isCheck
            // Redraws from mDataSet without reset, so weightSum is kept; userName is not passed
            // and falls back to an empty string.
            setData(mDataSet, false, from)
        }
    }

}
