/*
 * Shows a product range indicator made of a start number, an end number and a total count. Every
 * constructor calls init, which inflates page_indicater_count and caches its views, and setData
 * then fills them or hides the block.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class PageIndicaterCount : FrameLayout {

    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
            context: Context,
            attrs: AttributeSet
    ) : super(context, attrs) {
        init(context)
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(context)
    }

    fun init(context: Context) {
        inflate(context, R.layout.page_indicater_count, this);
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(endProductCount:Int?,totalProductCount:Int?){
        // Both counts are needed. If either is null, the whole constraint layout is hidden rather
        // than showing partial numbers.
        if(endProductCount != null && totalProductCount  != null) {
            viewHolder.mConstraintLayout.visibility = View.VISIBLE
            // The start is always "1", so with endProductCount 20 and totalProductCount 150 the
            // numbers read 1, 20 and 150.
            viewHolder.mNumberOne.text = "1"
            viewHolder.mNumberTwo.text = "" + endProductCount
            viewHolder.mTotalItemText.text = ""+totalProductCount
        }else{
            viewHolder.mConstraintLayout.visibility = View.GONE

        }
    }

    /**
     * Holds the four views looked up once after inflation.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mNumberOne: TextViewBrandon = view.findViewById(R.id.number_one)
        val mNumberTwo: TextViewBrandon = view.findViewById(R.id.number_two)
        val mTotalItemText: TextViewBrandon = view.findViewById(R.id.total_item_text)
        val mConstraintLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout)
    }
}
