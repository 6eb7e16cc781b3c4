/*
 * Binds a fixed list of CollectionData into feature-collection rows. Each row shows the title, a
 * pluralized product count and the first product's image, and a tap opens DetailCollectionActivity
 * for that collection's _id. onCreateViewHolder inflates the binding, and onBindViewHolder hands
 * the item at that position to ViewHolder.bind.
 */
package com.belvarel.soco.ui.collections.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.AdapterFeatureCollectionBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.ui.collections.DetailCollectionActivity

class FeaturedCollectionAdapter(private val collectionList: List<CollectionData>) :
    RecyclerView.Adapter<FeaturedCollectionAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterFeatureCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(collection: CollectionData) {
            binding.productName.text = collection.title
            // A null total_products counts as 0, both for choosing the plural form and for the
            // number shown.
            binding.productQuantity.text = binding.root.context.resources.getQuantityString(R.plurals.product_quantity, collection.total_products ?: 0, collection.total_products ?: 0)
            // With no products, or none at index 0, an empty string goes to ImageUtils.showImage.
            ImageUtils.showImage(binding.productImage, collection.products?.getOrNull(0)?.image ?: "")
            binding.root.setOnClickListener {
                // Tapping a collection with a null _id does nothing.
                collection._id?.let {
                    DetailCollectionActivity.start(
                        binding.root.context, it
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterFeatureCollectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collectionList[position])
    }

    override fun getItemCount(): Int {
        return collectionList.size
    }
}
