/*
 * Renders one voucher card by inflating voucher_view into itself and caching its child views in a
 * RecyclerView.ViewHolder. Two setData overloads fill the card, one from a PartnerVoucher and one
 * from a VoucherPojo. In both, viewType "USED" or "EXPIRED" shows a coloured tag, and any other
 * value hides it. Clicking the card opens VoucherDetailActivity with the voucher under an
 * overload-specific extra key plus VOUCHER_TYPE. Null fields skip their setter, so the card keeps
 * whatever text or image it showed before.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.ui.pointsandrewards.activity.VoucherDetailActivity

class VoucherView : FrameLayout {

    private lateinit var ctx: Context

    /**
     * Assigned in init right after inflation, so it is ready before any setData call.
     */
    internal lateinit var viewHolder: ViewHolder

    /**
     * Used here only as a holder of child-view references; each id must exist in voucher_view or
     * the non-null properties fail at lookup.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val voucherMainLayout: CardView
        var voucherImage: ImageView
        val logo: ImageView
        val description: TextViewBrandon
        val nameAndTime: TextViewBrandon
        val tag: TextViewBrandon

        init {
            voucherMainLayout = view.findViewById(R.id.voucherMainLayout)
            voucherImage = view.findViewById(R.id.voucherImage)
            logo = view.findViewById(R.id.logo)
            description = view.findViewById(R.id.description)
            nameAndTime = view.findViewById(R.id.nameAndTime)
            tag = view.findViewById(R.id.tag)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.voucher_view, this)
        // The holder's itemView is this FrameLayout itself.
        viewHolder = ViewHolder(this)
    }

    private fun setLogo(url: String) {
        // Loads through ImageUtils with the app logo drawable as the placeholder.
        ImageUtils.showImageWithCacheCustomPlaceHolder(
            ctx,
            viewHolder.logo,
            url,
            R.drawable.ic_logo_soco
        )
    }

    private fun setNameAndTime(date: String) {
        // A fixed prefix followed by the end date formatted by
        // Utils.getDateFromTimeStampForVoucher.
        viewHolder.nameAndTime.text = "Hingga ${Utils.getDateFromTimeStampForVoucher(date)}"
        // Clears any start-side clock icon that the EXPIRED branch of the VoucherPojo overload may
        // have left on this view.
        viewHolder.nameAndTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun setVoucherImage(url: String) {
        ImageUtils.showImageWithCacheCustomPlaceHolder(ctx, viewHolder.voucherImage, url, R.drawable.ic_default_voucher)
    }

    internal fun setDescription(desc: String) {
        viewHolder.description.text = desc
    }

    internal fun setData(data: PartnerVoucher, viewType: String) {
        // Resets the logo to the default first, so a voucher with a null logo does not keep a
        // previous voucher's logo; the real logo is loaded last, at the end of the method.
        viewHolder.logo.setImageResource(R.drawable.ic_logo_soco)
        data.thumbnail?.let { setVoucherImage(it) }
        data.title?.let { setDescription(it) }
        data.endDate?.let { setNameAndTime(it) }

        // Equivalent to matching "USED", then "EXPIRED", then anything else; the match is
        // case-sensitive, so "used" hides the tag.
        when (viewType == "USED") {
            true -> {
                viewHolder.tag.visibility = View.VISIBLE
                viewHolder.tag.text = ctx.resources.getString(R.string.used)
                viewHolder.tag.setBackgroundResource(R.drawable.background_dark_pink_radius_4dp)
            }
            false -> {
                when (viewType == "EXPIRED") {
                    true -> {
                        viewHolder.tag.visibility = View.VISIBLE
                        viewHolder.tag.text = ctx.resources.getString(R.string.expired)
                        viewHolder.tag.setBackgroundResource(R.drawable.background_warm_grey_radius_4dp)
                    }
                    false -> viewHolder.tag.visibility = View.GONE
                }
            }
        }

        // The lambda captures this call's data and viewType; the next setData replaces it.
        viewHolder.voucherMainLayout.setOnClickListener {
            Intent(ctx, VoucherDetailActivity::class.java).also {
                // The partner overload uses this key and the VoucherPojo overload uses
                // VOUCHER_POJO_SOCIOLLA, so the detail screen can tell which model it received.
                it.putExtra("VOUCHER_POJO_PARTNER", data)
                it.putExtra("VOUCHER_TYPE", viewType)
                ctx.startActivity(it)
            }
        }

        data.logo?.let { setLogo(it) }
    }

    internal fun setData(data: VoucherPojo, viewType: String) {
        viewHolder.logo.setImageResource(R.drawable.ic_logo_soco)
        // A null voucherInfo skips both the image and the description.
        data.voucherInfo?.image?.let { setVoucherImage(it) }
        data.voucherInfo?.header?.let { setDescription(it) }

        // Unlike the partner overload, the date line here depends on viewType.
        when (viewType) {
            "USED" -> {
                data.dateTo?.let { setNameAndTime(it) }
                viewHolder.tag.visibility = View.VISIBLE
                viewHolder.tag.text = ctx.resources.getString(R.string.used)
                viewHolder.tag.setBackgroundResource(R.drawable.background_dark_pink_radius_4dp)
            }
            "EXPIRED" -> {
                // Only when dateTo is present, the line shows the expires string resource with a
                // small grey clock icon at its start instead of a formatted date.
                data.dateTo?.let { dateTo ->
                    viewHolder.nameAndTime.text = ctx.resources.getString(R.string.expires)
                    viewHolder.nameAndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_time_grey_small ,
                        0,
                        0,
                        0
                    )
                }
                viewHolder.tag.visibility = View.VISIBLE
                viewHolder.tag.text = ctx.resources.getString(R.string.expired)
                viewHolder.tag.setBackgroundResource(R.drawable.background_warm_grey_radius_4dp)
            }
            else -> {
                data.dateTo?.let { setNameAndTime(it) }
                // For any other type, the tag is hidden and the date line uses the normal prefixed
                // format.
                viewHolder.tag.visibility = View.GONE
            }
        }

        viewHolder.voucherMainLayout.setOnClickListener {
            Intent(ctx, VoucherDetailActivity::class.java).also {
                // Same VOUCHER_TYPE extra as the partner overload, so the detail screen receives
                // the status either way.
                it.putExtra("VOUCHER_POJO_SOCIOLLA", data)
                it.putExtra("VOUCHER_TYPE", viewType)
                ctx.startActivity(it)
            }
        }
    }
}
