/*
 * Shows collections in a RecyclerView where row 0 is always drawn as a "create collection" entry
 * and every other row shows a collection's capitalised title and its first product's image.
 * onCreateViewHolder inflates the binding, onBindViewHolder hands the position to ViewHolder.bind,
 * and bind picks the look and wires the click. Tapping any row passes the list element at that
 * position to invoke, including row 0, which passes collectionList[0].
 */
package com.belvarel.soco.activity.wishlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.AddWishlistCollectionAdapterBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.ui.collections.models.DetailCollectionData

class AddWishListCollectionAdapter(
    private val collectionList: List<DetailCollectionData>,
    private val invoke: (DetailCollectionData?) -> Unit
) : RecyclerView.Adapter<AddWishListCollectionAdapter.ViewHolder>() {

    /**
     * The row count equals the list size, so the element at index 0 fills the create row and is
     * never drawn as a collection.
     */
    override fun getItemCount(): Int = collectionList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AddWishlistCollectionAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AddWishlistCollectionAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set the size, text and background because holders are recycled. A holder
         * reused from row 0 would otherwise keep its WRAP_CONTENT size and dotted red background.
         */
        fun bind(position: Int) {
            // The first entry is the "create collection" item
            if (position == 0) {
                binding.collectionName.text =
                    binding.root.context?.resources?.getString(R.string.create_collections_1)
                binding.collectionFrameLayout.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_red_dotted)
                binding.collectionImageView.setImageResource(R.drawable.plus_circle)
                binding.collectionImageView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.collectionImageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // The fixed 97dp width and height undo the WRAP_CONTENT size a recycled create-row
                // holder may carry.
                binding.collectionImageView.layoutParams.width =
                    binding.root.context.resources.getDimension(R.dimen.size_97dp).toInt()
                binding.collectionImageView.layoutParams.height =
                    binding.root.context.resources.getDimension(R.dimen.size_97dp).toInt()
                binding.collectionName.text =
                    Utils.getFirstCharacterInCap(collectionList.getOrNull(position)?.title)
                binding.collectionFrameLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.background_rectangle_grey_radius_4dp
                )
                // An empty string is passed when the collection has no products or its first
                // product has no image.
                ImageUtils.showImage(
                    binding.collectionImageView,
                    collectionList.getOrNull(position)?.products?.getOrNull(0)?.image ?: ""
                )
            }
            // The position is captured at bind time, and getOrNull yields null only when the
            // position is past the end of the list.
            binding.root.setOnClickListener { invoke(collectionList.getOrNull(position)) }
        }
    }

}
