/*
 * Holds the benefit strings in its own list and binds each one to a text row, with its bullet
 * shown and its progress bar hidden.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.databinding.TextTagsViewBinding

/**
 * The benefits of the user's current clique, one bulleted line per benefit description.
 */
class CliqueBenefitsAdapter : RecyclerView.Adapter<CliqueBenefitsAdapter.ViewHolder>() {

    private val benefits = ArrayList<String>()

    fun addAll(data: List<String>) {
        // Replaces rather than appends: the list is cleared first, so an empty input leaves no
        // rows, and the whole list is redrawn.
        benefits.clear()
        benefits.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TextTagsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.text.text = benefits[position]
        holder.binding.bullet.visibility = View.VISIBLE
        holder.binding.progressBar.visibility = View.GONE
    }

    override fun getItemCount(): Int = benefits.size

    class ViewHolder(val binding: TextTagsViewBinding) : RecyclerView.ViewHolder(binding.root)
}
