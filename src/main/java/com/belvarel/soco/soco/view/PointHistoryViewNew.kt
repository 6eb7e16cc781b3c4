/*
 * Renders one row of a points history inside a FrameLayout, with an optional header that shows the
 * active points total and an expiry notice. setData is the entry point. It fills in the type, the
 * signed points and an HTML description, then uses what setDeliveryStatus returns to decide
 * whether the status label and its dot are shown. It writes the date last. For active-point rows
 * the status step is skipped, and setHistoryDate sets the label to the active string instead.
 * Dates use one of two Utils formatters, chosen by the VN country preference.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.view.TextViewBrandon
import org.apache.commons.lang3.StringUtils

class PointHistoryViewNew : FrameLayout {

    internal lateinit var viewHolder: ViewHolder
    /**
     * These are compared with == against transactionType and paymentStatus, so matching is
     * case-sensitive, and only the cancelled value is capitalized.
     */
    private val STATUS_ORDER = "order"
    private val STATUS_REDEEM = "redeem"
    private val STATUS_CANCELLED = "Cancelled"
    private val STATUS_EXPIRED = "expired"


    private fun init(context: Context?) {
        inflate(context, R.layout.item_point_history, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Active rows show the expire_at string, a space and the formatted expiresAt, and they also
     * recolor the status label. Other rows show only the formatted createdAt and leave the status
     * as it was set earlier.
     */
    private fun setHistoryDate(data: PointHistory, isActivePoint: Boolean) {
        if (isActivePoint) {
            val expireDate = if (BaseApplication.prefHelper.isCountryVN) {
                Utils.getDateWithFormat(data.expiresAt)
            } else {
                Utils.getDateFromTimeStampWithFullMonth(
                    data.expiresAt
                )
            }
            viewHolder.historyDate.text = resources.getString(R.string.expire_at) + " " + expireDate
            viewHolder.deliveryStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.user_name_error_message
                )
            )
            viewHolder.deliveryStatus.text = resources.getString(R.string.active)
        } else {
            val createDate = if (BaseApplication.prefHelper.isCountryVN) {
                Utils.getDateWithFormat(data.createdAt)
            } else {
                Utils.getDateFromTimeStampWithFullMonth(
                    data.createdAt
                )
            }
            viewHolder.historyDate.text = createDate
        }

    }

    private fun setHistoryType(type: String) {
        // Only the first character is uppercased, so "redeem" becomes "Redeem" and the rest of the
        // text is unchanged.
        viewHolder.historyType.text = StringUtils.capitalize(type)
    }

    private fun setRedeemedPoints(points:Int, isActivePoint:Boolean = false) {
        // Positive values get an explicit plus sign: 50 shows "+50", while -20 shows "-20" and 0
        // shows "0".
        if(points > 0) {
            viewHolder.redeemedPoints.text = "+$points"
        }
        else {
            viewHolder.redeemedPoints.text = "$points"
        }
    }

    /**
     * The defaults make a plain row: no header, a zero total, not active, and no expiry notice.
     */
    internal fun setData(data: PointHistory, showHeader: Boolean = false, socoPoints: String = "0", isActivePoint: Boolean = false, nearExpirePoint: String = "0", expireAt: String = "") {
         if (showHeader) {
             viewHolder.textActiveSocoPoints.text = socoPoints
             viewHolder.constraintHeader.visibility = VISIBLE

             // The notice appears only when both the points and the date are non-empty. Otherwise
             // its visibility is not changed here.
             if (nearExpirePoint.isNotEmpty() && expireAt.isNotEmpty()) {
                 viewHolder.tvDynamicInfo.visibility = VISIBLE

                 val userMessage: SpannableString = Utils.generateDynamicStr(context,nearExpirePoint,expireAt)

                 viewHolder.tvDynamicInfo.text = userMessage
            }
        } else {
            viewHolder.constraintHeader.visibility = GONE
        }
        // Each let skips a null field, which leaves whatever text the view already held for that
        // field.
        data.header?.let { setHistoryType(it) }
        data.points?.let { setRedeemedPoints(it, isActivePoint) }
        data.content?.let { setDescription(it) }
        if(data.`object` != null) {
            if (!isActivePoint) {
                // The returned string only signals whether a label was written. An empty result
                // hides the status and makes the dot INVISIBLE so it keeps its space; any other
                // value shows both.
                if (setDeliveryStatus(data).isEmpty()) {
                    viewHolder.deliveryStatus.visibility = GONE
                    viewHolder.viewDot.visibility = INVISIBLE
                } else {
                    viewHolder.deliveryStatus.visibility = VISIBLE
                    viewHolder.viewDot.visibility = VISIBLE
                }
            }
        }
        // Runs for every row, whatever the object check found, so active rows always get their
        // active label here.
        setHistoryDate(data, isActivePoint)
    }

    // Returns an empty string when no status label applies
    fun setDeliveryStatus(data: PointHistory): String {
        // A null points value ends here without touching the label. Branch order decides the
        // label. 100 points on an order or redeem with paymentStatus Cancelled gives returned, and
        // 100 otherwise gives earned. -30 of type expired gives expired, -30 of type redeem gives
        // redeemed, and other negatives give deducted. Only 0 with a type other than redeem
        // reaches the empty result.
        val rawPoint = data.points ?: return ""
        if (
            rawPoint > 0 && (
                data.transactionType == STATUS_ORDER || data.transactionType == STATUS_REDEEM
            ) &&
            data.`object`?.paymentStatus == STATUS_CANCELLED
        ) {
            viewHolder.deliveryStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.user_name_error_message
                )
            )
            viewHolder.deliveryStatus.text = resources.getString(R.string.returned)
            return "NA"
        } else if (rawPoint < 0 && data.transactionType == STATUS_EXPIRED) {
            viewHolder.deliveryStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_pd_filled
                )
            )
            viewHolder.deliveryStatus.text = resources.getString(R.string.expired_small)
        } else if (rawPoint > 0) {
            viewHolder.deliveryStatus.setTextColor(
                ContextCompat.getColor(
                context,
                    R.color.user_name_error_message
            )
            )
            viewHolder.deliveryStatus.text = resources.getString(R.string.earned)
        } else if (data.transactionType == STATUS_REDEEM) {
            viewHolder.deliveryStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_pd_filled
                )
            )
            viewHolder.deliveryStatus.text = resources.getString(R.string.redeemed)
        } else if (rawPoint < 0) {
            viewHolder.deliveryStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_pd_filled
                )
            )
            viewHolder.deliveryStatus.text = resources.getString(R.string.deducted)
        } else {
            return ""
        }
        return "NA"
    }

    internal fun setDescription(desc: String) {
        // Legacy mode renders tags in the content as styled text and separates block elements with
        // blank lines.
        viewHolder.description.text = HtmlCompat.fromHtml(desc,HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Looks up the row's views once, right after inflation. It is nested rather than inner, so it
     * holds no reference to the outer view.
     */
    class ViewHolder(view:View) : RecyclerView.ViewHolder(view){
        val constraintHeader: ConstraintLayout = view.findViewById(R.id.constraint_header)
        val textActiveSocoPoints: TextViewBrandon = view.findViewById(R.id.text_soco_points_header)
        val tvDynamicInfo: TextView = view.findViewById(R.id.tv_dynamic_info)

        val historyType: TextViewBrandon = view.findViewById(R.id.text_top_header)

        val redeemedPoints: TextViewBrandon = view.findViewById(R.id.text_soco_points)

        val description: TextViewBrandon = view.findViewById(R.id.text_description)

        val historyDate: TextViewBrandon = view.findViewById(R.id.text_date)
        val deliveryStatus: TextViewBrandon =view.findViewById(R.id.text_status)
        val viewDot: View =view.findViewById(R.id.view_dot)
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
