/*
 * A FrameLayout that inflates a layout with a title, a see-more link, a banner image and a product
 * RecyclerView, then fills them through setter calls made after construction. The setData variants
 * and setStoreData each build a fresh GenericSocoShopAdapter over a copy of the given list.
 * addAllData instead keeps one growing list that it shares with its adapter, so appended pages
 * appear after a refresh. Each path that attaches an adapter adds the margin decoration only when
 * none exists. Wishlist updates and the emptiness check go through whichever adapter is current.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promocategory.PromoMoreInfo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter

class ProductsCurationCollectionView : FrameLayout {

    /**
     * Resolved lazily on first access, which comes after init has already inflated the layout from
     * the constructor, so the lookups find the inflated children.
     */
    private val title by lazy {
        findViewById<TextView>(R.id.title)
    }
    private val seeMore by lazy {
        findViewById<TextView>(R.id.seeMore)
    }
    private val imageBanner by lazy { findViewById<ImageView>(R.id.imageBanner) }
    private val recyclerProducts by lazy { findViewById<RecyclerView>(R.id.recyclerProducts) }
    private var adapter: GenericSocoShopAdapter<Product>? = null
    /**
     * Backing list for addAllData: null until its first call, after which the adapter holds this
     * same instance and appends go straight into it.
     */
    private var listProducts: ArrayList<Product>? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Called from every constructor so the child views exist before any setter touches them.
     */
    private fun init() {
        inflate(context, R.layout.view_products_curation_collection, this)
    }

    fun setData(title: String, list: List<Product>) {
        this.title.text = title
        // Wrapping the input in a new ArrayList gives the adapter its own list, so later changes
        // to the caller's list are not reflected.
        adapter = GenericSocoShopAdapter(ArrayList(list), 103)
        recyclerProducts.adapter = adapter
        // RecyclerView keeps decorations across adapter swaps, so adding one on every call would
        // widen the spacing each time; the count check adds it once.
        if (recyclerProducts.itemDecorationCount == 0) recyclerProducts.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
    }

    fun setData(list: List<Product>) {
        adapter = GenericSocoShopAdapter(ArrayList(list), 103)
        recyclerProducts.adapter = adapter
        if (recyclerProducts.itemDecorationCount == 0) recyclerProducts.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
    }

    fun setStoreData(list: List<Product>) {
        // Differs from setData only in the second argument passed to the adapter.
        adapter = GenericSocoShopAdapter(ArrayList(list), 191)
        recyclerProducts.adapter = adapter
        if (recyclerProducts.itemDecorationCount == 0) recyclerProducts.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
    }

    fun getRecyclerView() : RecyclerView {
        return recyclerProducts
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAllData(list: List<Product>,screeName : String = "") {
        // The first call creates the list and hands that same instance to a new adapter; later
        // calls skip this block and reuse both.
        if (listProducts == null) {
            listProducts = arrayListOf()
            adapter = GenericSocoShopAdapter(listProducts!!, 103)
            recyclerProducts.adapter = adapter
            if (recyclerProducts.itemDecorationCount == 0) recyclerProducts.addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
            )
        }
        // The full notifyDataSetChanged rebinds every row, including rows shown before this
        // append.
        listProducts?.addAll(list)
        adapter?.notifyDataSetChanged()
        // An empty screen name falls back to a default page source, so addAllData(items) sets it
        // to "Search Result Page".
        if (screeName.isNotEmpty()){
            adapter?.setPageSourceMethod(screeName)
        }else{
            adapter?.setPageSourceMethod("Search Result Page")
        }
    }

    fun setSeeMore(moreInfo: PromoMoreInfo, seeMoreUrl: String = "") {
        // Precedence: a non-empty value_type goes through app-link handling with seeMoreUrl passed
        // along; otherwise a non-empty URL opens the in-app browser; otherwise the link is hidden
        // and its listener cleared, so a reused view keeps no stale click.
        if (moreInfo.value_type?.isNotEmpty() == true) {
            seeMore.visibility = View.VISIBLE
            seeMore.setOnClickListener {
                Utils.handleAppLinks(context, moreInfo, seeMoreUrl)
            }
        } else if (seeMoreUrl.isNotEmpty()) {
            seeMore.visibility = View.VISIBLE
            seeMore.setOnClickListener {
                InAppBrowserActivity.start(context, seeMoreUrl, "Example Shop", false, false)
            }
        } else {
            seeMore.visibility = View.GONE
            seeMore.setOnClickListener(null)
        }
    }

    fun setTitle(title: String?) {
        this.title.text = title
    }

    fun setViewVisibility(isVisible: Boolean) {
        findViewById<View>(R.id.topViewLine).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    fun setBanner(url: String) {
        ImageUtils.setImageByUrlPlaceHolder(imageBanner, url)
    }

    /**
     * Only attaches the click handler. A click sends the banner event only when data is non-null
     * and its position is non-null; otherwise the click does nothing.
     */
    fun setBannerDetails(data: BrandBanner?) {
        imageBanner.setOnClickListener {
            data?.let {
                it.position?.toInt()?.let { position ->
                    MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                        it.title,
                        it.bannerType,
                        it.url,
                        position,
                        it.start_date,
                        it.end_date
                    )
                }
            }
        }
    }

    fun isCollectionEmpty() : Boolean{
        // True both before any adapter has been attached and when the current adapter has no
        // items.
        return adapter == null || adapter!!.itemCount == 0
    }

    /**
     * Does nothing if no adapter has been attached yet.
     */
    fun eventWishListAdded(event: WishListEvent) {
        adapter?.notifyItem(event)
    }

}
