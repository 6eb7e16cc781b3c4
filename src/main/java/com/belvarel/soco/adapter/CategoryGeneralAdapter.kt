/*
 * Binds a list of categories into tappable tab rows and tracks one selected position. Each row
 * shows an icon and a title. An entry whose id and icon are both null gets a fixed title string
 * and a bundled drawable; every other entry loads its icon from a URL and shows its own title.
 * Each item's isSelected flag decides how the row looks, while clickedPos holds the index the
 * adapter last marked as selected. Taps and updateCategoryTab both move the selection by clearing
 * the flag at clickedPos, setting it at the new index and asking RecyclerView to rebind, and taps
 * also pass the item to iClickCategory.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.bxchange.Categories

class CategoryGeneralAdapter(private val categories: ArrayList<Categories>, val iClickCategory: IClickCategory)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder from the parent. onBindViewHolder can read it because
     * RecyclerView always creates a holder before binding it.
     */
    lateinit var  context : Context
    /**
     * Starts at 0, so the first tap on a different row clears isSelected on item 0 even when the
     * data had marked another item as selected.
     */
    private var clickedPos: Int = 0
    override fun getItemCount() = categories.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Only an entry with both fields null takes this branch; one null field on its own still
        // goes down the URL path.
        if(categories[position].id == null && categories[position].icon==null){
            holder.itemView.findViewById<AppCompatImageView>(R.id.image_icon_category).setBackgroundResource(R.drawable.ic_unselected_category)

            holder.itemView.findViewById<TextView>(R.id.text_title_category).text = context.resources.getString(R.string.beauty_category)

            ImageUtils.setImageByUrlDrawable(context,
                holder.itemView.findViewById<AppCompatImageView>(
                    R.id.image_icon_category
                ),R.drawable.ic_giftbox_category)

        }else{
           ImageUtils.setImageByUrl(context,
               holder.itemView.findViewById<AppCompatImageView>(
                   R.id.image_icon_category
               ),categories[position].icon)
            holder.itemView.findViewById<AppCompatImageView>(R.id.image_icon_category).setBackgroundResource(R.drawable.ic_unselected_category)

            holder.itemView.findViewById<TextView>(R.id.text_title_category).text = categories[position].title
        }
        // Runs after the content branch, so its background replaces the one set above. The text
        // colour is set in both cases because a recycled row would otherwise keep the previous
        // row's colour.
        if(categories[position].isSelected){
            holder.itemView.findViewById<AppCompatImageView>(R.id.image_icon_category).setBackgroundResource(R.drawable.ic_selected_category)

            holder.itemView.findViewById<TextView>(R.id.text_title_category).setTextColor(ContextCompat
                .getColor(context,R.color.color_highlight_pink))
        }else{
            holder.itemView.findViewById<TextView>(R.id.text_title_category).setTextColor(ContextCompat
                .getColor(context,R.color.purpleBrown))
            holder.itemView.findViewById<AppCompatImageView>(R.id.image_icon_category).setBackgroundResource(R.drawable.ic_unselected_category)

        }

        holder.itemView.setOnClickListener {
            // Example: clickedPos is 0 and the user taps row 3. Item 0 is cleared and rebound,
            // clickedPos becomes 3, and item 3 is set and rebound. Tapping the row that is already
            // selected skips all of this.
            if(clickedPos != position) {
                categories[clickedPos].isSelected = false
                notifyItemChanged(clickedPos)
                clickedPos = position
                categories[position].isSelected = true
                notifyItemChanged(position)
            }
            // Fires on every tap, including a repeat tap on the selected row.
            iClickCategory.onCLicked(categories[position])


        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCategoryTab(position: Int) {
        // getOrNull leaves the flag alone when either index is out of range instead of throwing,
        // but clickedPos still takes the new value.
        categories.getOrNull(clickedPos)?.isSelected = false
        clickedPos = position

        categories.getOrNull(clickedPos)?.isSelected = true
        // Rebinds every row, not only the two whose flags changed.
        this.notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_soco_xchange, parent, false)
        val viewHolder = ViewHolder(
            view
        )
        // Set again on each creation, always from the RecyclerView passed in as parent.
        context =parent.context
        return viewHolder
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
