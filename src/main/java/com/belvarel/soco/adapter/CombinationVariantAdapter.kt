/*
 * Shows a list of Shade values in a RecyclerView, binding every row through one
 * CombinationAttributeVariantContent kept in a field that each onCreateViewHolder replaces. Each
 * bind first points that object at the row's holder, then attaches the click handler and fills it
 * with the shade at that position.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.CombinationAttributeVariantContent

class CombinationVariantAdapter(private var attributeVariant: List<Shade>, var isScanBar: Boolean=false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var content: CombinationAttributeVariantContent? = null
    /**
     * Must be set through setOnClicked before the first bind, because onBindViewHolder reads it
     * and an unset lateinit property throws.
     */
    private lateinit var clicked: OnClickInterfaceObject<Shade>
    override fun getItemCount(): Int {
        return attributeVariant.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        content?.viewHolder = holder as CombinationAttributeVariantContent.ViewHolder
        val onClicked = clicked
        content?.setOnClickListener(onClicked)
        // When isScanBar is true the row is filled with setData; otherwise setDataProductDetails
        // is used.
        if(isScanBar){
            content?.setData(attributeVariant[position])
        }else{
            content?.setDataProductDetails(attributeVariant[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = CombinationAttributeVariantContent(parent.context)
        return content!!.viewHolder!!
    }

    fun setOnClicked(onClicked: OnClickInterfaceObject<Shade>) {
        this@CombinationVariantAdapter.clicked = onClicked
    }


}
