/*
 * Lists FAQ entries as question and answer rows inside an ExpandableLayout. Which rows are open is
 * kept in expandedPositionSet by adapter position, not in the views, so a recycled row is set to
 * the state of the position it now shows.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.brands.Faq
import com.belvarel.soco.view.ExpandableLayout

class BrandFaqAdapter(private val packages: ArrayList<Faq>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is only assigned in onCreateViewHolder, so reading it earlier throws.
     */
    lateinit var context: Context
    private val expandedPositionSet = HashSet<Int>()

    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.questionTextview)
            .text = packages[position].question

        holder.itemView.findViewById<TextView>(R.id.answerTextview)
            .text = packages[position].answer

        // A new listener is registered on every bind, capturing this position. Each callback
        // toggles the position in the set and ignores the expanded argument.
        holder.itemView.findViewById<ExpandableLayout>(R.id.expand_layout)
            .setOnExpandListener(object : ExpandableLayout.OnExpandListener {
                override fun onExpand(expanded: Boolean) {
                    if (expandedPositionSet.contains(position)) {
                        expandedPositionSet.remove(position)
                    } else {
                        expandedPositionSet.add(position)
                    }
                }
            })
        // This restores the stored state for the position: for example, if row 3 was opened and
        // its view recycled, binding row 3 again passes true.
        holder.itemView.findViewById<ExpandableLayout>(R.id.expand_layout)
            .setExpand(expandedPositionSet.contains(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.brand_faq, parent, false)
        val viewHolder = ViewHolder(view)
        context = parent.context
        return viewHolder
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
