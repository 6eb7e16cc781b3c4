/*
 * Shows a list of Product pack shots, each drawn by PackShotProductContent along with the shared
 * bundle name. Each onCreateViewHolder replaces the single content field, and each bind points
 * that latest instance at the given holder before calling setData.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.PackShotProductContent

class PackShotAdapter(
    private var packList: List<Product>,
    private val productBundleName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently created content, so a bind before any onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: PackShotProductContent

    override fun getItemCount(): Int {
        return packList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        content.viewHolder = holder as PackShotProductContent.ViewHolder
        content.setData(packList[position], productBundleName)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        content = PackShotProductContent(context)
        return content.viewHolder
    }
}
