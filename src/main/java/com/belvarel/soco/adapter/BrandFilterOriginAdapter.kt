/*
 * Lists ManufacturerPojo entries in a RecyclerView, each drawn by a ShopByBrandOriginContent whose
 * setData takes a visibility for a per-row section marker. addAll capitalises each country in
 * place before storing the list. onCreateViewHolder keeps the last created content in a shared
 * field, and onBindViewHolder points that content at the holder being bound before calling
 * setData. The marker is shown when a row's country letter differs from the previous row's.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.view.ShopByBrandOriginContent

class BrandFilterOriginAdapter(
    val ctx: Context
) : RecyclerView.Adapter<ShopByBrandOriginContent.ViewHolder>() {

    private var dataSet: List<*> = ArrayList<Void>()
    private lateinit var shopByBrandContent: ShopByBrandOriginContent
    var comingFrom = ""

    /**
     * This returns the first character upper-cased and the rest lower-cased, for example "fRANCE"
     * becomes "France"; null or empty input gives "".
     */
    private fun capitalizeWord(word: String?): String {
        if (word.isNullOrEmpty()) return ""
        return word.substring(0, 1).uppercase() + word.substring(1).lowercase()
    }

    internal fun addAll(data: List<*>) {
        // This mutates the items of the caller's list; entries that are not ManufacturerPojo are
        // left unchanged.
        for (result in data) {
            if (result is ManufacturerPojo) {
                result.country = result.country?.let { capitalizeWord(it) }
            }
        }
        this.dataSet = data
        notifyDataSetChanged()
    }

    internal val data: List<*>
        get() = dataSet

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ShopByBrandOriginContent.ViewHolder {
        shopByBrandContent = ShopByBrandOriginContent(viewGroup.context)
        shopByBrandContent.setCustomTag("")
        // The non-null assertion relies on the view's constructor creating its holder.
        return shopByBrandContent.viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: ShopByBrandOriginContent.ViewHolder, position: Int) {
        shopByBrandContent.viewHolder = viewHolder
        // For the first row, the marker is shown only when the list has more than one item.
        if (position == 0) {
            shopByBrandContent.setData(
                    dataSet[position] as ManufacturerPojo,
                    if (itemCount > 1) View.VISIBLE else View.GONE,
            comingFrom
            )
        } else if (!((dataSet[position] as ManufacturerPojo).country.isNullOrEmpty())
                && !((dataSet[position - 1] as ManufacturerPojo).country.isNullOrEmpty())) {
            // A countryLetter set on the item is preferred; otherwise the first character of the
            // country is used, for example "Germany" gives "G".
            val current = (dataSet[position] as ManufacturerPojo).countryLetter
                    ?: ((dataSet[position] as ManufacturerPojo).country!![0]).toString() + ""
            val previous = (dataSet[position - 1] as ManufacturerPojo).countryLetter
                    ?: ((dataSet[position - 1] as ManufacturerPojo).country!![0]).toString() + ""

            // For a real letter (not blank or a digit), the marker appears only when it differs
            // case-insensitively from the previous one: "F" after "E" is visible, but "f" after
            // "F" is hidden.
            if (current != " " && !current[0].isDigit()) {
                if (!current.equals(previous, ignoreCase = true)) {
                    shopByBrandContent.setData(
                            dataSet[position] as ManufacturerPojo,
                            View.VISIBLE,
                            comingFrom
                    )
                } else {
                    shopByBrandContent.setData(
                            dataSet[position] as ManufacturerPojo,
                            View.GONE,
                            comingFrom
                    )
                }
            } else if (previous != " " && !previous[0].isDigit()) {
                shopByBrandContent.setData(dataSet[position] as ManufacturerPojo,
                    View.VISIBLE, comingFrom)
            } else {
                shopByBrandContent.setData(dataSet[position] as ManufacturerPojo,
                    View.GONE, comingFrom)
            }
        }
    }

}
