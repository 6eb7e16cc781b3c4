/*
 * Shows a paged list of collection cards on top of LoadMoreAdapter and sends taps to a host
 * ClickListener, the collection detail screen, or a "more" bottom sheet. Each item's type field
 * picks one of three card layouts in CustomViewHolder.setData: a create-new card, a wishlist card,
 * or an existing-collection card with up to four product thumbnails. For existing collections the
 * more icon opens BottomSheetMoreCollection with this adapter as its listener, so onSelect gets
 * the chosen action and the bind-time position and then shares, toggles visibility, edits or
 * deletes. The delete path only opens CollectionDeleteDialog, and the row leaves the list only
 * when notifyDelItem is called with a NewsFeedPojo holding that collection. Passing from as
 * "dialog" (any letter case) turns existing cards into a picker with no more icon.
 */
package com.belvarel.soco.ui.wishlistCollection.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.bottomsheet.BottomSheetMoreCollection
import com.belvarel.soco.databinding.ItemCreateCollectionWishlistBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.DetailCollectionActivity
import com.belvarel.soco.ui.collections.EditCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.view.ShareCollectionBottomsheet
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.CollectionDeleteDialog
import com.belvarel.soco.utils.ShareUtils

/**
 * ctx is used to start activities and show sheets, and removeCollection casts it to
 * AppCompatActivity. The empty default for from selects normal navigation mode, not picker mode.
 */
class WishlistCollectionAdapter(

    val ctx: Context,
    recyclerView: RecyclerView,
    dataSet: ArrayList<CollectionData?>,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?,
    val from: String = "",

    ) : LoadMoreAdapter<CollectionData?>(recyclerView, dataSet, listener),
    BottomSheetMoreCollection.ClickListener {

    /**
     * These values are compared with CollectionData.type. setData draws any value other than 1 or
     * 2 as an existing collection, but the more icon reacts only to exactly 0.
     */
    companion object {
        const val EXISTING_COLLECTION = 0
        const val NEW_COLLECTION = 1
        const val WISH_LIST_COLLECTION = 2
    }

    /**
     * Stays null until setListener is called. Every call on it is null-safe, so taps that need the
     * host do nothing until a listener is set.
     */
    private var clickListener: ClickListener? = null
    /**
     * Reading this before the first onCreateViewHolderCustom call throws
     * UninitializedPropertyAccessException. It always points at the layout of the most recently
     * created holder, not the row being bound.
     */
    lateinit var binding: ItemCreateCollectionWishlistBinding
    /**
     * The collection is wrapped in a NewsFeedPojo because the delete dialog takes that type. The
     * same pojo later lets notifyDelItem find the row. The cast throws ClassCastException when ctx
     * is not an AppCompatActivity.
     */
    private fun removeCollection(position: Int) {
        val newsFeedPojo = NewsFeedPojo()
        newsFeedPojo.collection = dataSet?.get(position)
        val dialog = CollectionDeleteDialog.newInstance(newsFeedPojo)
        dialog.show((ctx as AppCompatActivity).supportFragmentManager, "cvvDialog")

    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry gets no data and no click handlers, yet still reaches setIsRecyclable
        // below.
        if (dataSet != null && !dataSet!!.isNullOrEmpty() && dataSet!![position] != null) {
            val collection = dataSet!![position]

            if (collection != null) {
                (holder as CustomViewHolder).setData(collection)
            }

            // The type checks run before the "dialog" check. In dialog mode the new-collection and
            // wishlist cards still fire their own callbacks, and only existing collections are
            // passed to selectCollection.
            holder.itemView.setOnClickListener {
                // The tap handler closes over the collection and the position from bind time.
                // After notifyDataSetChanged rebinds the rows, both are refreshed.
                if (collection?.type == NEW_COLLECTION) {
                    clickListener?.createNewCollection()
                } else if (collection?.type == WISH_LIST_COLLECTION) {
                    clickListener?.clickWishList()
                } else if (from.equals("dialog", true)) {
                    clickListener?.selectCollection(collection)
                } else {

                    // The extra keys must match the ones DetailCollectionActivity reads. dataSet
                    // is indexed again at click time, so the position has to still be valid then.
                    val intent = Intent(ctx, DetailCollectionActivity::class.java)
                    intent.putExtra("collectionid", dataSet!![position]?._id)
                    intent.putExtra("newsfeedid", dataSet!![position]?.newsfeed_id)
                    intent.putExtra("isFromWishListTab", true)
                    ctx.startActivity(intent)
                }
            }
            (holder as CustomViewHolder).binding.ivMore.setOnClickListener {
                // Only type 0 opens the sheet, so taps on the icon of new and wishlist cards do
                // nothing. The position stored on the sheet is the index onSelect later reads from
                // dataSet.
                if (collection?.type == EXISTING_COLLECTION) {
                    val bottomSheetMoreCollection = BottomSheetMoreCollection.show(ctx)
                    bottomSheetMoreCollection.setVisibility(collection?.visibility_to)
                    bottomSheetMoreCollection.setListener(this)
                    bottomSheetMoreCollection.setItemPosition(position)
                }
            }
        }
        // Several branches of setData hide views and never show them again. If a holder were
        // reused, another item's hidden thumbnails or counter could stay hidden, so every holder
        // is kept out of recycling.
        holder.setIsRecyclable(false)

    }

    /**
     * Every new holder reassigns the adapter-level binding, while setData and the more-icon handler
     * write through the holder's own binding.
     */
    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): CustomViewHolder {
        binding = ItemCreateCollectionWishlistBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding)
    }

    /**
     * It is an inner class so setData can read the adapter's ctx and from.
     */
    inner class CustomViewHolder(view: ItemCreateCollectionWishlistBinding) :
        RecyclerView.ViewHolder(view.root) {
        val binding: ItemCreateCollectionWishlistBinding = view
        // Type 1 is the "new collection" card, type 2 the wishlist card, anything else an existing collection
        @SuppressLint("SetTextI18n")
        fun setData(collection: CollectionData) {
            if (collection.type == NEW_COLLECTION) {
                binding.newCollectView.visibility = View.VISIBLE
                binding.oldCollectView.visibility = View.GONE
            } else if (collection.type == WISH_LIST_COLLECTION) {
                binding.newCollectView.visibility = View.GONE
                binding.oldCollectView.visibility = View.VISIBLE
                // The pink background and the hidden more icon set the wishlist card apart from
                // ordinary collection cards.
                binding.oldCollectView.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.pink_bg
                    )
                )
                binding.ivMore.visibility = View.GONE
                // The count comes from total_products, not products.size, so it can be larger than
                // the number of thumbnails loaded.
                binding.textProductsCount.text =
                    ctx.getString(R.string.x_products, collection.total_products)

                val products = collection.products
                if (products != null) {

                    // Wishlist products carry an images list. A slot is filled only when the first
                    // image exists and has a non-null url, otherwise the slot keeps whatever it
                    // showed before.
                    if (products.size > 3) {
                        if (products[0].images != null && products[0].images?.size!! > 0) products[0].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].images?.get(0)?.url
                            )
                        }
                        if (products[1].images != null && products[1].images?.size!! > 0) products[1].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img2,
                                products[1].images?.get(0)?.url
                            )
                        }
                        if (products[2].images != null && products[2].images?.size!! > 0) products[2].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img3,
                                products[2].images?.get(0)?.url
                            )
                        }
                        if (products[3].images != null && products[3].images?.size!! > 0) products[3].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img4,
                                products[3].images?.get(0)?.url
                            )
                        }
                        // Example: total_products 10 with 5 products loaded gives 6, and "+6" is
                        // drawn over the fourth thumbnail. A total of 4 gives 0 and hides the
                        // counter and overlay. A null total_products throws NullPointerException
                        // here.
                        val count: Int = collection.total_products!! - 4
                        if (count > 0) {
                            binding.textCount.text = "+$count"
                            binding.viewImg4.visibility = View.VISIBLE
                        } else {
                            binding.textCount.visibility = View.GONE
                            binding.viewImg4.visibility = View.GONE
                        }
                    } else if (products.size == 3) {
                        // With exactly three products the fourth frame is hidden and no counter is
                        // set.
                        binding.frameImg4.visibility = View.GONE
                        if (products[0].images != null && products[0].images?.size!! > 0) products[0].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].images?.get(0)?.url
                            )
                        }
                        if (products[1].images != null && products[1].images?.size!! > 0) products[1].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img2,
                                products[1].images?.get(0)?.url
                            )
                        }
                        if (products[2].images != null && products[2].images?.size!! > 0) products[2].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img3,
                                products[2].images?.get(0)?.url
                            )
                        }
                    } else if (products.size == 2) {
                        // With two products the third image and the whole fourth frame are hidden.
                        binding.img3.visibility = View.GONE
                        binding.frameImg4.visibility = View.GONE
                        if (products[0].images != null && products[0].images?.size!! > 0) products[0].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].images?.get(0)?.url
                            )
                        }
                        if (products[1].images != null && products[1].images?.size!! > 0) products[1].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img2,
                                products[1].images?.get(0)?.url
                            )
                        }
                    } else if (products.size == 1) {
                        // With one product the imgLayout2 container is also hidden, leaving only
                        // img1. An empty list matches no branch and hides nothing.
                        binding.img2.visibility = View.GONE
                        binding.img3.visibility = View.GONE
                        binding.img4.visibility = View.GONE
                        binding.imgLayout2.visibility = View.GONE
                        if (products[0].images != null && products[0].images?.size!! > 0) products[0].images?.get(0)?.url?.let {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].images?.get(0)?.url
                            )
                        }
                    }
                }
            } else {
                // The title is shown only on existing-collection cards and goes through
                // Utils.getFirstCharacterInCap.
                binding.textTitle.text = Utils.getFirstCharacterInCap(collection.title)
                binding.newCollectView.visibility = View.GONE
                binding.oldCollectView.visibility = View.VISIBLE
                // Picker mode hides the more icon, so no bottom sheet can open while the user is
                // choosing a target collection.
                if (from.equals("dialog", true)){
                    binding.ivMore.visibility = View.GONE
                }else{
                    binding.ivMore.visibility = View.VISIBLE
                }
                binding.imageWishlist.visibility = View.GONE
                val products = collection.products
                if (products != null) {
                    // Existing collections use each product's single image string rather than the
                    // images list used by the wishlist branch.
                    if (products.size > 3) {
                        if (products[0].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].image
                            )
                        }
                        if (products[1].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img2,
                                products.get(1).image
                            )
                        }
                        if (products[2].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img3,
                                products.get(2).image
                            )
                        }
                        if (products[3].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img4,
                                products.get(3).image
                            )
                        }
                        // Unlike the wishlist branch, the overflow count here comes from the
                        // loaded list. Example: 7 products gives "+3", and exactly 4 hides the
                        // overlay.
                        val count: Int = products.size - 4
                        if (count > 0) {
                            binding.textCount.text = "+$count"
                            binding.viewImg4.visibility = View.VISIBLE
                        } else {
                            binding.textCount.visibility = View.GONE
                            binding.viewImg4.visibility = View.GONE
                        }
                        // Each size branch sets its own count text. An empty product list leaves
                        // textProductsCount unchanged.
                        binding.textProductsCount.text =
                            ctx.getString(R.string.x_products, products.size)
                    } else if (products.size == 3) {
                        binding.frameImg4.visibility = View.GONE
                        if (products[0].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].image
                            )
                        }
                        if (products[1].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img2,
                                products.get(1).image
                            )
                        }
                        if (products[2].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img3,
                                products.get(2).image
                            )
                        }
                        binding.textProductsCount.text =
                            ctx.getString(R.string.x_products, products.size)
                    } else if (products.size == 2) {
                        binding.img3.visibility = View.GONE
                        binding.frameImg4.visibility = View.GONE
                        if (products[0].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].image
                            )
                        }
                        if (products[1].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img2,
                                products.get(1).image
                            )
                        }
                        binding.textProductsCount.text =
                            ctx.getString(R.string.x_products, products.size)
                    } else if (products.size == 1) {
                        binding.img2.visibility = View.GONE
                        binding.img3.visibility = View.GONE
                        binding.img4.visibility = View.GONE
                        binding.imgLayout2.visibility = View.GONE
                        if (products[0].image != null) {
                            ImageUtils.showImageWithCenterCrop(
                                ctx, binding.img1,
                                products[0].image
                            )
                        }
                        // A single product uses the singular string resource x_product instead of
                        // x_products.
                        binding.textProductsCount.text =
                            ctx.getString(R.string.x_product, products.size)
                    }
                }
            }
        }
    }

    /**
     * Receives the action key picked in BottomSheetMoreCollection plus the position set when the
     * sheet opened. A key that matches no branch leaves the sheet open and does nothing.
     */
    override fun onSelect(
        dialog: BottomSheetMoreCollection,
        item: String,
        position: Int
    ) {
        when (item) {
            "share_collection" -> {
                share(dataSet?.get(position))
                dialog.dismiss()
            }

            "make_public_private_collection" -> {
                if (clickListener != null) {
                    // The adapter only hands the collection to the host. It changes no visibility
                    // itself and does not rebind the row.
                    clickListener!!.clickMakePrivate(dataSet?.get(position))
                }
                dialog.dismiss()
            }

            "edit_collection" -> {
                // Copies only id, title, description, visibility and cover into the edit model, so
                // the edit sheet sees no other collection fields.
                val detailCollectionData = DetailCollectionData()
                detailCollectionData.id = dataSet?.get(position)?._id
                detailCollectionData.title = dataSet?.get(position)?.title
                detailCollectionData.description = dataSet?.get(position)?.description
                detailCollectionData.visibility = dataSet?.get(position)?.visibility_to
                detailCollectionData.cover = dataSet?.get(position)?.cover
                EditCollectionBottomSheetFragment.show(ctx, detailCollectionData, null, false, true)
                dialog.dismiss()
            }

            "remove_collection" -> {
                // The sheet closes right after the delete dialog opens. The row stays in the list
                // until notifyDelItem runs.
                removeCollection(position)
                dialog.dismiss()
            }
        }
    }

    /**
     * Above API 28 a share bottom sheet opens with a copy of the product list, or an empty list
     * when products is null, tagged "wishlist". On API 28 and below, share text is built from the
     * id and title and handed to Utils.goShare through a callback.
     */
    private fun share(detailCollectionData: CollectionData?) {
        if (Build.VERSION.SDK_INT > 28) {
            ShareCollectionBottomsheet.show(ctx, ArrayList<Product>(detailCollectionData?.products ?: emptyList()),
                detailCollectionData?.title,
                detailCollectionData?.user?.userNameNew,detailCollectionData?._id,"wishlist")
        } else {
            ShareUtils.getShareTextForCollectionDetail(
                ctx,
                detailCollectionData?._id,
                detailCollectionData?.title
            ) { shareText -> Utils.goShare(ctx, shareText) }
        }
    }

    /**
     * Returns without change if the list is empty or null, the pojo has no collection, or no match
     * is found. Because indexOf uses CollectionData.equals, passing the object taken from dataSet,
     * as removeCollection does, finds the row.
     */
    fun notifyDelItem(newsFeedPojo: NewsFeedPojo) {
        if (dataSet.isNullOrEmpty() || newsFeedPojo.collection == null) return
        val indxAt = dataSet?.indexOf(newsFeedPojo.collection!!)
        if (indxAt == -1) return
        if (dataSet!![indxAt!!] == null) return
        dataSet!!.removeAt(indxAt)
        // A full refresh rebinds every row, so the positions captured by the click handlers line
        // up again after the removal.
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier listener. Rows handle taps only after this is called.
     */
    fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }

    /**
     * The host implements this to handle the create card, the wishlist card, visibility toggles,
     * and picks made in picker mode.
     */
    interface ClickListener {
        fun createNewCollection()
        fun clickWishList()
        fun clickMakePrivate(collection: CollectionData?)
        fun selectCollection(collection: CollectionData?)
    }
}
