/*
 * Binds voucher models to rows through the create and bind hooks of LoadMoreAdapter. Each row
 * shows the partner name, the title, an optional minimum purchase and the logo, plus a status
 * badge chosen from used, expired or valid. Tapping a row opens BottomSheetBXVoucherDetail for
 * that row's model. Callers use notifyItemChange to redraw a single row after its model changes.
 */
package com.belvarel.soco.ui.beautyexchange.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.bottomsheet.BottomSheetBXVoucherDetail
import com.belvarel.soco.databinding.ItemviewXchangeVoucherBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter

import java.util.ArrayList

class BXVoucherAdapter(
    val context: Context,
    recyclerView: RecyclerView,
    dataSet: ArrayList<BXVoucherModel>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener
) : LoadMoreAdapter<BXVoucherModel>(recyclerView,dataSet,listener) {

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns without binding when dataSet is null, and get still throws for a position
        // outside the list.
        val model: BXVoucherModel = dataSet?.get(position) ?: return
        // The cast assumes that this position holds a row created by onCreateViewHolderCustom.
        val holder: BXVoucherAdapter.ViewHolder = holder as ViewHolder
        holder.setData(model,context)
        // A new listener is set on each bind, so it captures the model bound at that moment, even
        // in a recycled view.
        holder.itemView.setOnClickListener{
            BottomSheetBXVoucherDetail.show(context,model)
        }
    }

    /**
     * Redraws the row that shows item (found by equals, that is by id); an item not listed
     * changes nothing.
     */
    fun notifyItemChange(item: BXVoucherModel?) {
        // Gives -1 both for a null dataSet and for an item not in the list, so no notification is
        // sent in either case.
        val index = dataSet?.indexOf(item) ?: -1
        if (index >= 0) notifyItemChanged(index)
    }

    override fun onCreateViewHolderCustom(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ItemviewXchangeVoucherBinding = ItemviewXchangeVoucherBinding.inflate(
            LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemviewXchangeVoucherBinding) : RecyclerView.ViewHolder(binding.root){

        fun setData(data: BXVoucherModel, context: Context){
            binding.tvVoucherName.text = data.partner?.name
            binding.tvVoucherDiscount.text = data.title
            // Reset on every bind because holders are recycled. INVISIBLE keeps the row height the
            // same whether or not a minimum is shown.
            binding.tvVoucherMinCase.visibility = View.INVISIBLE
            // Both rules and its amount must be non-null. The amount is turned into a string
            // before Utils.showPrice formats it.
            if(data.rules != null && data.rules?.amount != null){
                binding.tvVoucherMinCase.visibility = View.VISIBLE
                binding.tvVoucherMinCase.text = context.getString(R.string.min_purchase_amt,
                    Utils.showPrice(data.rules?.amount.toString()))
            }

            ImageUtils().showingOriginalImageFromURL(context,binding.ivImg,
                data.logo)

            // Used takes precedence over expired, and a null flag counts as false. For example,
            // isUsed null and isExpired true gives the grey badge, the expired text and the
            // overlay shown.
            val isUsed = data.isUsed
            if (isUsed == true) {
                binding.tvVoucherValid.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.background_grey_radius_24dp, null)
                binding.tvVoucherValid.text = context.getString(R.string.voucher_used_small)
                binding.disableView.visibility = View.VISIBLE
            } else {
                val isExpired = data.isExpired
                if (isExpired == true) {
                    binding.tvVoucherValid.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.background_grey_radius_24dp, null
                        )
                    binding.tvVoucherValid.text = context.getString(R.string.voucher_expired_small)
                    binding.disableView.visibility = View.VISIBLE
                } else {

                    // Valid state: the pink badge shows the end date, formatted by
                    // Utils.getDateFromTimeStampForVoucher.
                    binding.tvVoucherValid.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.background_pink_radius_24dp, null
                        )

                    binding.tvVoucherValid.text = context.getString(
                        R.string.valid_until_date,
                        Utils.getDateFromTimeStampForVoucher(data.endDate)
                    )
                    // Hidden explicitly so that an overlay left visible by a recycled used or
                    // expired row does not stay on.
                    binding.disableView.visibility = View.GONE
                }
            }
        }

    }



}
