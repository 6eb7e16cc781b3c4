/*
 * Shows a list of Product items in a RecyclerView. The adapter's single type number picks one item
 * view: shop collection, wishlist grid, points grid, review-tab grid, collections grid, e-gift
 * cards, bundle or the default grid. onCreateViewHolderCustom builds a view object for that type,
 * keeps it in a field and returns its viewHolder. onBindViewHolderCustom later points that same
 * field's viewHolder at the holder being bound and pushes the row's Product into it, and binding
 * the last row asks the lazy-loader listener for more data. The notify methods find one row by
 * product or combination id, change its wishlist flags and redraw only that row.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.ProductGridCollectionsView
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.EGiftCardHorizontalView
import com.belvarel.soco.view.EGiftCardView
import com.belvarel.soco.view.ProductBundleView
import com.belvarel.soco.view.ProductGridShopCollection
import com.belvarel.soco.view.ProductGridView
import java.util.ArrayList

/**
 * [ProductGenericAdapter] Generic adapter to display the list of  [Product]
 * */

class ProductGenericAdapter(
    val type: Int,
    recyclerView: RecyclerView,
    dataSet: ArrayList<Product>?,
    listener: LoadMoreAdapterListener?,
    val tag: Int = 2
) : LoadMoreAdapter<Product>(recyclerView, dataSet, listener) {

    /**
     * Holds the most recently created view for type 500 and for the default case. It is lateinit,
     * so binding those types before any create would throw.
     */
    private lateinit var content: ProductGridView
    /**
     * Only the 500 branch reads this flag, so it must be set before those rows bind; a later
     * change shows only after a rebind.
     */
    var wishListSelect = false
    /**
     * Read only by the 788 collections branch during binding.
     */
    var isOtherDetailCollection = false

    /**
     * Each nullable view field holds the view built by the latest create for its type and stays
     * null until then; binding reaches them through safe calls.
     */
    private var eGiftCardContent: EGiftCardHorizontalView? = null
    private var productGridXchangeView: ProductGridView? = null
    private var eGiftCardView: EGiftCardView? = null
    private var productCollectionView: ProductGridCollectionsView? = null
    /**
     * Review-tab view for type 147. Like content, it is lateinit and assigned only in
     * onCreateViewHolderCustom.
     */
    private lateinit var productExploreByCategory: ProductGridView

    private var productBundleView: ProductBundleView? = null

    private var lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener? = null

    /**
     * Only the 787 branch shows this value. setTotalSocoPoints redraws nothing, so set it before
     * rows bind or notify afterwards.
     */
    private var totalSocoPoints: Int = 0
    /**
     * Only the secondary constructors set this. When true, the 138 and default types skip their
     * grid setup.
     */
    private var isLinearLayout = false
    /**
     * Only the 138 shop-collection view receives this, through setSpecialProductCondition.
     */
    private var isSpecialProduct = false
    /**
     * An empty value makes view creation skip setPageSourceScreen. Binding of types 500, 147, 788
     * and the default passes it on either way.
     */
    private var pageSource = ""

    /**
     * Without a listener, reaching the last row requests nothing.
     */
    fun setLazyLoaderAdapterListener(lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener?) {
        this.lazyLoaderRecycleAdapterListener = lazyLoaderRecycleAdapterListener
    }

    /**
     * Call this before views are created so they pick it up; after that, the value reaches rows
     * only as they are rebound.
     */
    fun setPageSourceMethod(pageName: String) {
        this.pageSource = pageName
    }

    private var productGridShopCollection: ProductGridShopCollection? = null
    /**
     * Only its emptiness matters: any non-empty value makes created views call fromScreen("Shop").
     */
    private var fromScreen = ""

    // every item of this adapter uses the view type it was created with
    override fun getItemViewType(position: Int): Int = type

    /**
     * A five-argument call resolves here, because Kotlin prefers the overload that needs no
     * default values. tag keeps its default of 2.
     */
    constructor(
        isLinearLayout: Boolean,
        type: Int,
        recyclerView: RecyclerView,
        dataSet: ArrayList<Product>?,
        listener: LoadMoreAdapterListener?,
    ) :
            this(type, recyclerView, dataSet, listener) {
        this.isLinearLayout = isLinearLayout
    }

    /**
     * A String as the sixth argument selects this constructor; a Boolean selects the next one.
     */
    constructor(
        isLinearLayout: Boolean,
        type: Int,
        recyclerView: RecyclerView,
        dataSet: ArrayList<Product>?,
        listener: LoadMoreAdapterListener?,
        fromScreen: String = ""
    ) :
            this(type, recyclerView, dataSet, listener) {
        this.isLinearLayout = isLinearLayout
        this.fromScreen = fromScreen
    }

    /**
     * A Boolean sixth argument lands here and marks shop-collection rows as special products.
     */
    constructor(
        isLinearLayout: Boolean,
        type: Int,
        recyclerView: RecyclerView,
        dataSet: ArrayList<Product>?,
        listener: LoadMoreAdapterListener?,
        isSpecialProduct: Boolean = false
    ) :
            this(type, recyclerView, dataSet, listener) {
        this.isLinearLayout = isLinearLayout
        this.isSpecialProduct = isSpecialProduct
    }


    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // Load-more trigger: with 20 items, binding position 19 gives 19 + 1 == 20 and calls
        // onRecycleAdapterLoadMore(19, null, null). It fires again whenever that last row is
        // rebound.
        if (lazyLoaderRecycleAdapterListener != null && position + 1 == itemCount) {
            if (lazyLoaderRecycleAdapterListener != null) {
                lazyLoaderRecycleAdapterListener!!.onRecycleAdapterLoadMore(
                    position, null, null
                )
            }
        }

        // holder.itemViewType always equals type here, so each instance runs one branch. Most
        // branches first re-point the shared view object at this holder, because that object keeps
        // only the holder created last.
        when (holder.itemViewType) {
            // shop collection item
            138 -> {
                if (dataSet != null) {
                    // ProductGridShopCollection is itself the holder, so no shared view is
                    // re-pointed. Its page source is fixed instead of taken from pageSource.
                    val collection = holder as ProductGridShopCollection
                    dataSet?.getOrNull(position)?.viewType = type
                    collection.setData(dataSet!![position])
                    collection.setPageSourceMethod("My Shopping Bag")
                }
            }
            // product grid with wishlist selection
            500 -> {
                if (dataSet != null && dataSet!![position] != null) {
                    content.viewHolder = holder as ProductGridView.ViewHolder
                    dataSet?.getOrNull(position)?.viewType = type
                    // This is the only branch that passes wishListSelect to the view.
                    content.setData(dataSet!![position], wishListSelect)

                    content.setPageSourceScreen(pageSource)
                }
            }
            // product grid with soco points
            787 -> {
                if (dataSet != null && dataSet!![position] != null) {
                    productGridXchangeView?.viewHolder = holder as ProductGridView.ViewHolder
                    // Behaviour and grid layout are applied on every bind because
                    // onCreateViewHolderCustom creates this view without them.
                    productGridXchangeView?.setBehaviour(tag)
                    productGridXchangeView?.setViewForGridView()
                    productGridXchangeView?.setDataForBX(dataSet!![position]!!, totalSocoPoints)

                }
            }
            // product grid for the review tab
            147 -> {
                if (dataSet != null && dataSet!![position] != null) {
                    productExploreByCategory.viewHolder = holder as ProductGridView.ViewHolder
                    productExploreByCategory.setBehaviour(ProductGridView.TAG_REVIEW_TAB_BEHAVIOUR)
                    val product = dataSet!![position]
                    // viewType is set to the literal 147 rather than type; the two match, since
                    // this branch runs only when type is 147.
                    product!!.viewType = 147
                    productExploreByCategory.setViewForGridViewForReviewTabOnly()
                    productExploreByCategory.setDataForReviewTab(dataSet!![position]!!)
                    productExploreByCategory.setPageSourceScreen(pageSource)

                }
            }
            // collections grid
            788 -> {
                if (dataSet != null && dataSet!![position] != null) {
                    productCollectionView?.viewHolder = holder as ProductGridCollectionsView.ViewHolder
                    productCollectionView?.setBehaviour(tag)
                    productCollectionView?.setViewForGridView()
                    val product = dataSet!![position]
                    product!!.viewType = 788
                    // isOtherDetailCollection is handed to the collections view together with the
                    // product.
                    productCollectionView?.setData(dataSet!![position]!!, isOtherDetailCollection)
                    productCollectionView?.setPageSourceScreen(pageSource)
                }
            }
            // e-gift card grid
            141 -> {
                if (dataSet != null && dataSet!![position] != null) {
                    eGiftCardView?.viewHolder = holder as EGiftCardView.EGiftCardViewHolder
                    val product = dataSet!![position]
                    product!!.viewType = type
                    // The e-gift branches set viewType from type and pass the product without
                    // setting a page source.
                    eGiftCardView?.setupEGiftCardItemWithData(dataSet!![position])
                }
            }
            // horizontal e-gift card
            140 -> {
                if (dataSet != null && dataSet!![position] != null) {
                    eGiftCardContent?.viewHolder = holder as EGiftCardHorizontalView.EGiftCardViewHolder
                    val product = dataSet!![position]
                    product!!.viewType = type
                    eGiftCardContent?.setupEGiftCardItemWithData(dataSet!![position])
                }
            }
            // product bundle
            1000 -> {
                if (dataSet != null) {
                    productBundleView?.viewHolder = holder as ProductBundleView.ViewHolder
                    val product = dataSet!![position]
                    product!!.viewType = type
                    productBundleView?.setData(dataSet!![position])
                }
            }
            else -> {
                // Fallback for every other type: a plain grid item that gets the page source on
                // each bind.
                if (dataSet != null && dataSet!![position] != null) {
                    content.viewHolder = holder as ProductGridView.ViewHolder
                    val product = dataSet!![position]
                    product!!.viewType = type
                    content.setData(dataSet!![position])
                    content.setPageSourceScreen(pageSource)

                }
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch replaces the matching field with a fresh view. After several holders are
        // created, the field refers only to the last one.
        return if (viewType == 138) {

            var view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.activity_productland_view, parent, false)
            var productGridShopCollection = ProductGridShopCollection(view)

            // Linear layouts keep the view's default behaviour; only grid layouts receive tag.
            if (!isLinearLayout) {
                productGridShopCollection.setBehaviour(tag)
            }
            productGridShopCollection.setSpecialProductCondition(isSpecialProduct)

            if (fromScreen.isNotEmpty()) productGridShopCollection.fromScreen("Shop")
            productGridShopCollection
        } else if (viewType == 141) {
            eGiftCardView = EGiftCardView(parent.context)
            eGiftCardView!!.viewHolder
        } else if (viewType == 140) {
            eGiftCardContent = EGiftCardHorizontalView(parent.context)
            eGiftCardContent!!.viewHolder
        } else if (viewType == 500) {
            content = ProductGridView(parent.context)
            content.setViewForGridView()
            content.setBehaviour(tag)
            if (fromScreen.isNotEmpty()) content.fromScreen("Shop")
            // pageSource is applied here only if it was set before creation; binding applies it
            // again regardless.
            if (pageSource.isNotEmpty()) content.setPageSourceScreen(pageSource)

            content.viewHolder
        } else if (viewType == 147) {
            productExploreByCategory = ProductGridView(parent.context)
            productExploreByCategory.viewHolder
        } else if (viewType == 787) {
            productGridXchangeView = ProductGridView(parent.context)

            productGridXchangeView!!.viewHolder
        } else if (viewType == 788) {
            productCollectionView = ProductGridCollectionsView(parent.context)
            productCollectionView!!.viewHolder
        } else if (viewType == 1000) {
            productBundleView = ProductBundleView(parent.context)
            productBundleView!!.viewHolder
        } else {
            // Unlike type 500, the default case applies grid layout only when isLinearLayout is
            // false.
            content = ProductGridView(parent.context)

            if (!isLinearLayout) {
                content.setViewForGridView()
            }

            content.setBehaviour(tag)

            if (fromScreen.isNotEmpty()) content.fromScreen("Shop")
            if (pageSource.isNotEmpty()) content.setPageSourceScreen(pageSource)

            content.viewHolder
        }
    }

    /**
     * Stores the balance for the 787 branch; no rows are redrawn.
     */
    fun setTotalSocoPoints(totalPoints: Int) {
        this.totalSocoPoints = totalPoints
    }

    fun notifyItem(event: WishListEvent) {
        // A probe Product built from the id is looked up with indexOf, so the match depends on
        // Product.equals. A -1 result leaves the list untouched.
        if (dataSet.isNullOrEmpty()) return
        var products = Product(event.productId)

        val index = dataSet?.indexOf(products)

        if (index == -1 || dataSet?.get(index!!) == null) {
            return
        }
        products = dataSet!![index!!] as Product

        // Only a row whose default combination is the event's combination changes. An event for
        // another combination of the same product redraws nothing.
        if (event.combinationId == products.default_combination?._id) {
            products.default_combination?.is_wishlist = event.isWishList
            products.isSelectedWishlist = event.isSelection
            notifyItemChanged(index)
        }
    }

    /**
     * Same lookup as notifyItem but only updates the selection flag, leaving is_wishlist unchanged.
     */
    fun notifyItemForSelection(event: WishListEvent) {
        if (dataSet.isNullOrEmpty()) return
        var products = Product(event.productId)

        val index = dataSet?.indexOf(products)

        if (index == -1 || dataSet?.get(index!!) == null) {
            return
        }
        products = dataSet!![index!!] as Product

        if (event.combinationId == products.default_combination?._id) {
            products.isSelectedWishlist = event.isSelection
            notifyItemChanged(index)
        }
    }


    /**
     * Replaces the row equal to the given product (Product.equals) and redraws it. A product not
     * in the list changes nothing.
     */
    fun notifyItemChange(event: Product) {
        // The ?: -1 makes a null list return early, the same way as a missing product.
        val index = dataSet?.indexOf(event) ?: -1
        if (index == -1) return
        dataSet!![index] = event
        notifyItemChanged(index)
    }

    @SuppressLint("SuspiciousIndentation")
    fun notifyItemWishList(event: WishListEvent) {
        if (dataSet.isNullOrEmpty()) return

        // Matches by combination id rather than product id. It updates only the first match and
        // leaves isSelectedWishlist as it is.
        for (i in 0 until dataSet!!.size) {
            val product = dataSet?.get(i)

            if (product?.default_combination?._id == event.combinationId) {
                product?.default_combination?.is_wishlist = event.isWishList

                notifyItemChanged(i)
                break
            }
        }
    }
}
