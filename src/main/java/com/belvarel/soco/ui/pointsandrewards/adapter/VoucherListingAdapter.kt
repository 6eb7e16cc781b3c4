/*
 * Lists either recently bought products or vouchers in a RecyclerView, with the kind fixed by the
 * constructor's type. That type is the view type of every row, so onCreateViewHolder picks a
 * VoucherView or a ProductGridView, and onBindViewHolder casts each list item to the matching
 * model. addAll replaces the list, the string display mode handed to voucher rows, and whether the
 * full list is shown.
 */
package com.belvarel.soco.ui.pointsandrewards.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.VoucherView

class VoucherListingAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val RECENTLY_BOUGHT = 1
        const val VOUCHER_SOCIOLLA = 2
        const val VOUCHER_PARTNER = 3
    }

    private var data = emptyList<Any>()
    private var loadMore = false
    private var viewType = ""
    private lateinit var productContent: ProductGridView
    private lateinit var voucherView: VoucherView

    internal fun addAll(data: List<Any>, viewType: String, loadMore: Boolean) {
        this.data = data
        this.viewType = viewType
        this.loadMore = loadMore
        notifyDataSetChanged()
    }

    /**
     * Unless loadMore is set, at most three rows show: ten items give 3 and two items give 2,
     * while with loadMore ten items give 10.
     */
    override fun getItemCount(): Int = if (loadMore || data.size < 3) data.size else 3

    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type other than the three constants binds nothing. The item must be of the class its
        // branch casts to.
        when (type) {
            RECENTLY_BOUGHT -> {
                productContent.viewHolder = holder as ProductGridView.ViewHolder
                (data[position] as Product).viewType = 111
                productContent.setData(data[position] as Product)
            }
            VOUCHER_SOCIOLLA -> {
                voucherView.viewHolder = holder as VoucherView.ViewHolder
                voucherView.setData(data[position] as VoucherPojo, viewType)
            }
            VOUCHER_PARTNER -> {
                voucherView.viewHolder = holder as VoucherView.ViewHolder
                voucherView.setData(data[position] as PartnerVoucher, viewType)
            }
        }
    }

    /**
     * Here viewType is the Int parameter, which always equals type. RECENTLY_BOUGHT and any
     * unknown value get a product grid view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VOUCHER_SOCIOLLA || viewType == VOUCHER_PARTNER) {
            voucherView = VoucherView(parent.context)
            // Full width, wrapped height
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            voucherView.layoutParams = params
            voucherView.viewHolder
        } else {
            productContent = ProductGridView(parent.context)
            productContent.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
            productContent.viewHolder
        }
    }
}
