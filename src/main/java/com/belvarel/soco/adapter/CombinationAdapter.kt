/*
 * Shows a list of product combinations as radio-button rows, labelling each row from whichever of
 * its size, shade and variant attributes are present, with a shade swatch, sold-out border and
 * pre-order badge where they apply. The chosen index lives in selectedPos, and each combination
 * also carries an isSelected flag. A tap clears the old entry's flag, marks the tapped one, and
 * sends the combination, its row label, isPack and the index to the listener. It then redraws
 * every row so the radio buttons follow the flags.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.listener.CombinationSelectListener
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.view.TextViewBrandon

/**
 * selectedPos must be a valid index into combinationList before the first tap, because the click
 * handler writes to that index before moving it.
 */
class CombinationAdapter(
    val context: Context,
    private val combinationList: List<Combinations>,
    private val listener: CombinationSelectListener,
    private var selectedPos: Int,
    private val isPack: Boolean
) :
    RecyclerView.Adapter<CombinationAdapter.AttributeViewHolder>() {
    override fun getItemCount(): Int {
        return combinationList.size
    }

    /**
     * Looks up each row's child views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    class AttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val txtName: TextViewBrandon = itemView.findViewById(R.id.txt_name)
        internal val imgShade: AppCompatImageView = itemView.findViewById(R.id.img_shade)
        internal val soldOutBorder: AppCompatImageView = itemView.findViewById(R.id.sold_out_border)
        internal val imgShadeFm: FrameLayout = itemView.findViewById(R.id.img_shade_fm)
        internal val radioButton: RadioButton = itemView.findViewById(R.id.rb)
        internal val topView: View = itemView.findViewById(R.id.top_view)
        internal val proOrderPOImageView: AppCompatImageView =
            itemView.findViewById(R.id.proOrderPOImageView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        // The radio button follows the model's isSelected flag, not selectedPos, so the click
        // handler has to keep the two in step.
        holder.radioButton.isChecked = combinationList[position].isSelected

        // A null, zero or negative stock counts as sold out. Disabling itemView also stops the
        // click listener set at the end of this method from acting on that row.
        if (combinationList[position].stock != null && combinationList[position].stock!! > 0) {
            holder.txtName.isEnabled = true
            holder.itemView.isClickable = true
            holder.itemView.isEnabled = true
        } else {
            holder.txtName.isEnabled = false
            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
        }
        // Comparing with true treats a null is_pre_order the same as false.
        if (combinationList[position].is_pre_order == true) {
            holder.proOrderPOImageView.visibility = View.VISIBLE
            // The badge drawable depends on the country reported by the preference helper.
            if (BaseApplication.prefHelper.isCountryVN()) {
                holder.proOrderPOImageView.setImageResource(R.drawable.ic_pre_order_po_icon_vn)
            } else {
                holder.proOrderPOImageView.setImageResource(R.drawable.ic_pre_order_po_icon)
            }
        } else {
            holder.proOrderPOImageView.visibility = View.GONE
        }

        // Only the first row shows the top view.
        if (position == 0) {
            holder.topView.visibility = View.VISIBLE
        } else {
            holder.topView.visibility = View.GONE
        }

        // Label cases are checked in this order: size (alone, with shade, or with variant), then
        // shade alone, then variant alone. For example, shade "Rose" with size "30ml" gives
        // "<shade> - Rose, <size> - 30ml" from the localized strings. If no case matches, the row
        // keeps the text and visibility left from its last binding.
        if (combinationList[position].attributes?.size?.name != null) {
            holder.imgShade.visibility = View.GONE
            holder.imgShadeFm.visibility = View.GONE
            holder.txtName.text =
                context.resources.getString(R.string.size) + " - " + combinationList[position].attributes?.size?.name

            if (combinationList[position].attributes?.shade?.name != null) {
                holder.imgShade.visibility = View.VISIBLE
                holder.imgShadeFm.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(combinationList[position].attributes?.shade?.value)) {
                   val shadeValue = combinationList[position].attributes!!.shade!!.value ?:""
                   // A value containing "#" is drawn as a colour swatch. Any other value goes to
                   // the helper's image variant.
                   if(shadeValue.contains("#")){
                       ImageUtils.showImageRoundWithProductAvatarColor(
                           context,
                           holder.imgShade,
                           shadeValue
                       )
                   }else{
                       ImageUtils.showImageRoundWithProductAvatar(
                           context,
                           holder.imgShade,
                           shadeValue
                       )
                   }


                    // The sold-out border is only updated when the shade has a non-empty value.
                    // Otherwise it keeps its last state.
                    if (combinationList[position].stock != null && combinationList[position].stock!! > 0) {
                        holder.soldOutBorder.visibility = View.GONE
                    } else {
                        holder.soldOutBorder.visibility = View.VISIBLE
                    }
                }
                // This replaces the size-only text set just above with a combined shade and size
                // label.
                holder.txtName.text =
                    context.resources.getString(R.string.shade) + " - " + combinationList[position].attributes!!.shade!!.name +
                            ", " + context.resources.getString(R.string.size) + " - " + combinationList[position].attributes!!.size!!.name
            } else if (combinationList[position].attributes?.variant?.name != null) {
                holder.imgShade.visibility = View.GONE
                holder.imgShadeFm.visibility = View.GONE

                holder.txtName.text =
                    context.resources.getString(R.string.size) + " - " + combinationList[position].attributes!!.size!!.name +
                            ", " + context.resources.getString(R.string.variant) + " - " + combinationList[position].attributes!!.variant!!.name
            }
        } else if (combinationList[position].attributes?.shade != null) {
            holder.imgShade.visibility = View.VISIBLE
            holder.imgShadeFm.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(combinationList[position].attributes!!.shade!!.value)) {
              val shadeValue = combinationList[position].attributes!!.shade!!.value ?:""
                if(shadeValue.contains("#")){
                    ImageUtils.showImageRoundWithProductAvatarColor(
                        context,
                        holder.imgShade,
                        shadeValue
                    )
                }else{
                    ImageUtils.showImageRoundWithProductAvatar(
                        context,
                        holder.imgShade,
                        shadeValue
                    )
                }


                if (combinationList[position].stock != null && combinationList[position].stock!! > 0) {
                    holder.soldOutBorder.visibility = View.GONE
                } else {
                    holder.soldOutBorder.visibility = View.VISIBLE
                }
            }
            if (combinationList[position].attributes?.shade?.name != null) {
                holder.txtName.text = context.resources.getString(R.string.shade) + " - " + combinationList[position].attributes?.shade?.name
            }
        } else if (combinationList[position].attributes?.variant?.name != null) {
            holder.imgShade.visibility = View.GONE
            holder.imgShadeFm.visibility = View.GONE

            holder.txtName.text =
                context.resources.getString(R.string.variant) + " - " + combinationList[position].attributes?.variant?.name
        }

        holder.itemView.setOnClickListener {
            // The old entry is cleared before selectedPos moves; reversing these steps would clear
            // the new selection instead. position is the index captured when this row was bound.
            combinationList[selectedPos].isSelected = false
            selectedPos = position
            combinationList[position].isSelected = true
            listener.onAttributeSelect(
                combinationList[position],
                holder.txtName.text.toString(),
                isPack,
                position
            )
            // A full redraw refreshes both the previously selected row and the new one.
            notifyDataSetChanged()
        }
    }

    /**
     * The row is inflated without attaching it to parent, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.attribute_item, parent, false)
        return AttributeViewHolder(view)
    }
}
