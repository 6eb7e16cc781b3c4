/*
 * Binds brand rows built by ShopByBrandContent and decides, per row, whether the letter header
 * shows. onCreateViewHolderCustom builds a ShopByBrandContent, hands it the tag and returns its
 * view holder. onBindViewHolderCustom reuses that same field: it points the field at the holder
 * being bound, then calls setData with the brand, a visibility and comingFrom. The field is
 * lateinit, so a create must run before any bind.
 */
package com.belvarel.soco.ui.shop.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.ShopByBrandContent

class ShopByBrandAdapter(val comingFrom: String, recyclerView : RecyclerView, dataSet : ArrayList<ManufacturerPojo>?,
                         listener : LoadMoreAdapter.LoadMoreAdapterListener?
) : LoadMoreAdapter<ManufacturerPojo>(recyclerView, dataSet, listener)
{
    // "bottom" when the brand list is opened as a filter; handed on to each brand row.
    var tag: String = ""

    /**
     * A single shared instance, replaced on each create. During a bind, its viewHolder is swapped
     * to the current holder instead of keeping one instance per row.
     */
    private lateinit var shopByBrandContent: ShopByBrandContent

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        shopByBrandContent.viewHolder = holder as ShopByBrandContent.ViewHolder
        // When the item at this position is null, setData is not called at all.
        if(dataSet?.get(position) != null)
        {
            if(position == 0)
                shopByBrandContent.setData(dataSet!![position], View.VISIBLE, comingFrom)
            else
            {
                // The letter header is shown only where the first letter differs from the previous brand's
                if(!dataSet!![position].name.isNullOrEmpty() && !dataSet!![position - 1].name.isNullOrEmpty())
                {
                    val nextCheck = "${dataSet!![position].name!![0]}"
                    val prevCheck = "${dataSet!![position - 1].name!![0]}"
                    // Names that start with a space or a digit count as one group. For example,
                    // "1-Up" after "3M" hides the header, while "3M" after "Acme" shows it.
                    if(nextCheck == " " || nextCheck[0].isDigit())
                    {
                        if(prevCheck == " " || prevCheck[0].isDigit())
                            shopByBrandContent.setData(dataSet!![position], View.GONE, comingFrom)
                        else
                            shopByBrandContent.setData(dataSet!![position], View.VISIBLE, comingFrom)
                    }
                    else
                    {
                        // The comparison ignores case, so "avocado" after "Apple" hides the
                        // header.
                        if(nextCheck.equals(prevCheck, true))
                            shopByBrandContent.setData(dataSet!![position], View.GONE, comingFrom)
                        else
                            shopByBrandContent.setData(dataSet!![position], View.VISIBLE, comingFrom)
                    }
                }
                else
                    shopByBrandContent.setData(dataSet!![position], if(dataSet!![position].name.isNullOrEmpty()) View.GONE else View.VISIBLE, comingFrom)
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val ctx = parent.context
        shopByBrandContent = ShopByBrandContent(ctx)
        shopByBrandContent.setCustomTag(tag)
        return shopByBrandContent.viewHolder!!
    }

}
