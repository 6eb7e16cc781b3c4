/*
 * Shows a list of category chips from ProductCategory items and highlights each item whose
 * isSelected flag is set. Tapping an unselected chip posts an UPDATE_CATEGORY_CLICK MessageEvent
 * on the default EventBus. Selection lives only in the items' isSelected flags, and the adapter
 * never changes them. The highlight moves only once the flags change, the list is replaced through
 * addData, and the rows are bound again.
 */
package com.belvarel.soco.ui.bestseller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.ProductCategory
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class TabBestSellerAdapter(
    private val ctx: Context, private var productCategory: ArrayList<ProductCategory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set during binding to the index of the selected row most recently bound, so it only reflects
     * rows bound so far; it stays 0 until a selected row is bound.
     */
    var selectedPosition: Int = 0
    /**
     * Swaps the list reference without any notify call, so rows and getItemCount change on screen
     * only after one of the adapter's notify methods runs.
     */
    fun addData(productCategory: ArrayList<ProductCategory>) {
        this.productCategory = productCategory

    }

    override fun getItemCount(): Int {
        return productCategory.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ViewHolder = holder as ViewHolder
        item.textCategory.text = productCategory[position].label
        if (productCategory[position].isSelected) {
            selectedPosition = position
            item.cardMain.setCardBackgroundColor(
                ContextCompat.getColor(
                    ctx, R.color.see_all_color
                )
            )
            item.textCategory.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            item.cardMain.setCardBackgroundColor(
                ContextCompat.getColor(
                    ctx, R.color.pink_1
                )
            )
            item.textCategory.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        }
        // The handler uses the position captured when the row was bound. Tapping a chip that is
        // already selected posts nothing.
        item.itemView.setOnClickListener {
            if (!productCategory[position].isSelected) {
                // The event carries an empty string, the category's title and its index in the
                // list.
                EventBus.getDefault().post(
                    MessageEvent(
                        MessageEvent.UPDATE_CATEGORY_CLICK,
                        "",
                        productCategory[position].title,
                        position
                    )
                )
            }
        }

    }

    /**
     * The row is inflated with the parent for layout params but not attached, since RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowItem =
            LayoutInflater.from(parent.context).inflate(R.layout.item_trending_now, parent, false)
        return ViewHolder(rowItem)
    }

    /**
     * Looks up the label and card once per holder so that binding does not search the view tree
     * again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textCategory: TextView = itemView.findViewById(R.id.text_category)
        val cardMain: CardView = itemView.findViewById(R.id.card_item)
    }
}
