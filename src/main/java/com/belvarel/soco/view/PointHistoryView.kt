/*
 * A FrameLayout that inflates point_history_view, keeps its text views in a nested ViewHolder and
 * binds one PointHistory record to them. All three constructors call init, which must run before
 * setData because viewHolder is lateinit. setData writes the header, points, content and date only
 * when they are non-null; otherwise the text already shown stays. When the nested object is
 * present, its payment status, product count and total paid are each shown through a setter that
 * sets visibility together with text, or hidden when absent.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pointhistory.PointHistory

class PointHistoryView : FrameLayout {
    /**
     * This is assigned in init right after inflation. Reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewHolder: PointHistoryView.ViewHolder

    private fun init(context: Context) {
        inflate(context, R.layout.point_history_view, this)
        viewHolder = PointHistoryView.ViewHolder(this)
    }

    /**
     * Looks up each child once, at construction, so the later setters do not search the view tree
     * again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val historyType: TextViewBrandon = view.findViewById(R.id.historyType)
        val redeemedPoints: TextViewBrandon = view.findViewById(R.id.redeemedPoints)
        val description: TextViewBrandon = view.findViewById(R.id.description)
        val historyDate: TextViewBrandon = view.findViewById(R.id.historyDate)
        val deliveryStatus: TextViewBrandon = view.findViewById(R.id.deliveryStatus)
        val items: TextViewBrandon = view.findViewById(R.id.items)
        val totalCost: TextViewBrandon = view.findViewById(R.id.totalCost)
    }

    private fun setDeliveryStatus(status: String) {
        viewHolder.deliveryStatus.visibility = VISIBLE
        viewHolder.deliveryStatus.text = status
    }

    private fun setNoOfProducts(number: String) {
        viewHolder.items.visibility = VISIBLE
        // For example, "3" becomes "3 items purchased"; there is no singular form for "1".
        viewHolder.items.text = "$number items purchased"
    }

    private fun setTotalCost(cost: String) {
        viewHolder.totalCost.visibility = VISIBLE
        viewHolder.totalCost.text = Utils.showPrice(cost)
    }

    internal fun setData(data: PointHistory) {
        data.header?.run {
            viewHolder.historyType.text = data.header
        }
        data.points?.run {
            // For example, 5 is shown as "+5" and -5 as "-5" through its own minus sign, while 0
            // is shown as "0" with no sign.
            if (data.points > 0) {
                viewHolder.redeemedPoints.text = "+${data.points}"
            } else {
                viewHolder.redeemedPoints.text = "${data.points}"
            }
        }
        data.content?.run {
            viewHolder.description.text = data.content
        }

        data.createdAt?.run {
            val date = Utils.getDateFromTimeStamp(data.createdAt)
            viewHolder.historyDate.text = date
        }

        // When the object is null, none of the three order views is touched, so they keep their
        // layout default or the visibility from an earlier bind.
        data.`object`?.run {
            data.`object`.paymentStatus?.run {
                setDeliveryStatus(this)
            }?:kotlin.run {
                viewHolder.deliveryStatus.visibility = View.GONE
            }
            data.`object`.productsCount?.run {
                setNoOfProducts(this)
            }?:kotlin.run {
                viewHolder.items.visibility = View.GONE
            }

            data.`object`.totalPaid?.run {
                setTotalCost(this)
            }?:kotlin.run {
                viewHolder.totalCost.visibility = View.GONE
            }
        }

    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyleAttr: Int)
            : super(context, attributeSet, defaultStyleAttr) {
        init(context)
    }
}
