/*
 * Shows a voucher banner whose offer text comes from a first-purchase voucher and whose container
 * opens a bottom sheet with that voucher. Every constructor runs init, which inflates the layout
 * into this view, caches the children in ViewHolder and wires the close and profile-update taps.
 * After that, setData writes the offer text and container tap, and showBPData switches between the
 * offer texts and the profile-update prompt.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity

class VoucherCodeFreeShippingView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Assigned in init, which all three constructors call, so it is set before any other member
     * runs.
     */
    lateinit internal var viewHolder: ViewHolder
    lateinit private var ctx: Context

    private fun init(ctx: Context) {
        this.ctx = ctx
        // Inflating with this as the root attaches the layout's children to this view; ViewHolder
        // must be built afterwards, because its lookups search these children.
        FrameLayout.inflate(ctx, R.layout.voucher_code_free_shipping_view, this)
        viewHolder = ViewHolder(this)
        viewHolder.updateBpText.setOnClickListener {
            val intent = Intent(ctx, SocoUserProfileActivity::class.java)
            intent.putExtra("BeautyFragment", "BeautyFragment")
            ctx.startActivity(intent)
        }
        // Only the inner container is hidden; this view keeps its place in the parent, and nothing
        // in this class sets the container visible again.
        viewHolder.crossImg.setOnClickListener{
            viewHolder.voucherViewConstraintLL.visibility = View.GONE
        }
        // isInEditMode is true in the layout editor preview, where the locale change is skipped.
        if (!isInEditMode)
            Utils.setLocale(ctx)

    }


    private fun setAmount(amount: String) {
        if (amount.isNotEmpty()) {
            // Every occurrence of the literal "per" in the template is replaced by the amount
            // passed through price_format.
            viewHolder.freeShipping.text =
                resources.getString(R.string.extra_off_dynamic).replace(
                    "per",
                    resources.getString(R.string.price_format, amount)
                )
        }
    }

    private fun setPercentage(discount: String) {
        if (discount.isNotEmpty()) {
            viewHolder.freeShipping.text =
                resources.getString(R.string.extra_off_dynamic).replace("per", "$discount%")
        }
    }

    fun setData(
        voucherPojo: FirstPurchasePojo
    ) {
        if (BaseApplication.prefHelper.isCountryVN) {
            viewHolder.clickHereText.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // The listener captures voucherPojo, so each setData call replaces it with one that
            // shows the latest voucher.
            viewHolder.voucherViewConstraintLL.setOnClickListener {
                FreeShippingVoucherBottomSheet.show(ctx, voucherPojo)
            }
        } else {
            viewHolder.clickHereText.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            viewHolder.voucherViewConstraintLL.setOnClickListener {
                FreeShippingVoucherBottomSheet.show(ctx, voucherPojo)
            }
        }

        // A percentage wins when both values are set; a deduction_percentage of 10 puts "10%" into
        // the template. When both are null the offer text keeps whatever it had.
        if (voucherPojo.discount_info?.deduction_percentage != null) {
            setPercentage(voucherPojo.discount_info.deduction_percentage.toString())
        } else if (voucherPojo.discount_info?.deduction_amount != null) {
            setAmount(voucherPojo.discount_info.deduction_amount.toString())
        }

    }

    /**
     * true shows only the profile-update prompt and hides the three offer texts; false does the
     * reverse.
     */
    fun showBPData(show: Boolean) {
        if (show) {
            viewHolder.updateBpText.visibility = View.VISIBLE
            viewHolder.clickHereText.visibility = View.GONE
            viewHolder.freeShipping.visibility = View.GONE
            viewHolder.freeShippingText.visibility = View.GONE
        } else {
            viewHolder.updateBpText.visibility = View.GONE
            viewHolder.clickHereText.visibility = View.VISIBLE
            viewHolder.freeShipping.visibility = View.VISIBLE
            viewHolder.freeShippingText.visibility = View.VISIBLE
        }
    }

    internal class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val crossImg: AppCompatImageView = view.findViewById(R.id.cross_img)
        val clickHereText: TextViewBrandon = view.findViewById(R.id.click_here_text)
        val voucherViewConstraintLL: ConstraintLayout = view.findViewById(R.id.voucher_view_constraint_ll)
        val freeShipping: TextViewBrandon = view.findViewById(R.id.free_shipping)
        val freeShippingText: TextViewBrandon = view.findViewById(R.id.free_shipping_text)
        val updateBpText: TextViewBrandon = view.findViewById(R.id.update_bp_text)

    }

    interface ClickListener {
        fun onClick()
    }
}
