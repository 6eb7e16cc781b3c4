/*
 * Shows one glossary entry passed in as a parcelable extra, plus horizontal lists of related
 * products, videos and articles and a wrapping list of its tag names. onCreate must read the extra
 * first, because the tag names copied from it feed both the view model request and the tag list.
 * Three LiveData observers then fill or hide each related section and stop the pull-to-refresh
 * spinner. While the screen is alive it is registered on the default EventBus, so wishlist changes
 * made elsewhere can update the matching product row in place.
 */
package com.belvarel.soco.ui.home.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonArray
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.home.adapter.GenericGlossaryDetailAdapter
import com.belvarel.soco.ui.home.viewmodel.GlossaryDetailViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.GlossaryDetailView
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GlossaryDetailActivity : BaseActivity() {

    private lateinit var viewModel: GlossaryDetailViewModel
    private lateinit var glossary: Glossary
    /**
     * Looked up by onProductEvents; nothing in this class adds to it, so it only matches products
     * that were put here some other way.
     */
    private val relatedProductsList = ArrayList<Product>()

    private lateinit var relatedProductsAdapter: GenericGlossaryDetailAdapter
    private lateinit var relatedVideosAdapter: GenericGlossaryDetailAdapter
    private lateinit var relatedArticlesAdapter: GenericGlossaryDetailAdapter
    private lateinit var relatedTagsAdapter: GenericGlossaryDetailAdapter
    /**
     * Holds only the tag names as plain strings, built in onCreate before the view model and tag
     * adapter read it.
     */
    val tags = JsonArray()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_glossary_detail)
        viewModel = ViewModelProvider(this).get(GlossaryDetailViewModel::class.java)
        // Registered here and unregistered in onDestroy, so @Subscribe methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this)

        initToolbar()
        getDataFromIntent()
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(this)
        // An entry with null or empty tags leaves the array empty, so the view model is called
        // with no tags and the tag list shows nothing.
        if (!glossary.tags.isNullOrEmpty()) {
            glossary.tags!!.forEach {
                tags.add(it.name)
            }
        }
        // The title is required: a null title throws here before any list is set up.
        val title = glossary.title!!
        viewModel.init(title, tags =this.tags)
        initRecyclerView()
        initViews()
        setObservers()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this for each WishListEvent posted while registered. indexOf relies on
     * Product equality matching an instance built from only the product id. The wishlist flag
     * changes only when the event's combination is the product's default combination; any other
     * combination of the same product is ignored.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        val index = relatedProductsList.indexOf(Product(event.productId))
        if (index != -1) {
            val prevProduct = relatedProductsList[index]
            if (event.combinationId == prevProduct.default_combination!!._id) {
                prevProduct.default_combination!!.is_wishlist = event.isWishList
                // Redraws just the changed position instead of rebinding the whole list.
                relatedProductsAdapter.notifyItemChanged(index)
            }
        }
    }


    private fun getDataFromIntent() {
        if (intent.hasExtra("glossary")) {
            // Callers must supply a "glossary" extra: without it the field stays uninitialised and
            // the first read in onCreate throws.
            glossary = intent.extras!!.getParcelable("glossary")!!
        }
    }

    private fun initRecyclerView() {
        //product
        relatedProductsAdapter = GenericGlossaryDetailAdapter(this, GenericGlossaryDetailAdapter.RELATED_PRODUCTS)
        findViewById<RootTitleRecycler>(R.id.relatedProducts).recyclerView.adapter =
            relatedProductsAdapter
        findViewById<RootTitleRecycler>(R.id.relatedProducts).recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RootTitleRecycler>(R.id.relatedProducts).recyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )

        relatedTagsAdapter = GenericGlossaryDetailAdapter(this, GenericGlossaryDetailAdapter.RELATED_TAGS)
        findViewById<RecyclerView>(R.id.flextabsRecyclerView).adapter =
            relatedTagsAdapter

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.apply {
            flexDirection = 0
            justifyContent = 0
        }
        findViewById<RecyclerView>(R.id.flextabsRecyclerView).layoutManager = flexboxLayoutManager
        findViewById<RecyclerView>(R.id.flextabsRecyclerView).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_10dp)
            )
        )
        // Tags are already known from the intent, so this list is filled at once instead of
        // waiting for an observer.
        relatedTagsAdapter.addAll(tags.toList())

        //videos
        relatedVideosAdapter = GenericGlossaryDetailAdapter(this, GenericGlossaryDetailAdapter.RELATED_VIDEOS)
        findViewById<RootTitleRecycler>(R.id.relatedVideos).recyclerView.adapter =
            relatedVideosAdapter
        findViewById<RootTitleRecycler>(R.id.relatedVideos).recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RootTitleRecycler>(R.id.relatedVideos).recyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_16dp)
            )
        )

        //article
        relatedArticlesAdapter = GenericGlossaryDetailAdapter(this, GenericGlossaryDetailAdapter.RELATED_ARTICLES)
        findViewById<RootTitleRecycler>(R.id.relatedArticles).recyclerView.adapter =
            relatedArticlesAdapter
        findViewById<RootTitleRecycler>(R.id.relatedArticles).recyclerView.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        findViewById<RootTitleRecycler>(R.id.relatedArticles).recyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp))
        )
    }

    private fun initToolbar() {
        val toolbar = findViewById<ToolbarContent>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.detail_glossary))
        toolbar.setIconLeft(R.drawable.ic_arrow_back)
        toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
        toolbar.viewHolder.icMenuShare.visibility = View.VISIBLE
        toolbar.viewHolder.icMenuShare.setOnClickListener {
            // The share text is the localized prefix joined directly to a link ending in the
            // entry's slug.
            val stringToShare = "${getString(R.string.check_this_out)}https://journal.example/bjglossary/${glossary.slug}"
            Utils.goShare(this, stringToShare)
        }
    }

    private fun initViews() {
        findViewById<GlossaryDetailView>(R.id.glossaryDetailView).setData(glossary)
    }

    private fun setObservers() {
        // Any emission from any of the three sources stops the refresh spinner, even if the other
        // two have not answered yet.
        viewModel.getRelatedProductsData().observe(this, { item ->
            hideLoading()
            when {
                item == null -> {
                    findViewById<RootTitleRecycler>(R.id.relatedProducts).visibility = View.GONE
                }
                // A non-error response with data shows the section; an error response has already
                // shown its toast in checkForError and falls to the else branch, hiding the
                // section.
                checkForError(item.status, item.message) -> {
                    if (!item.data.isNullOrEmpty()) {
                        relatedProductsAdapter.addAll(item.data)
                        findViewById<RootTitleRecycler>(R.id.relatedProducts).visibility = View.VISIBLE
                    } else {
                        findViewById<RootTitleRecycler>(R.id.relatedProducts).visibility = View.GONE
                    }
                }
                else -> {
                    findViewById<RootTitleRecycler>(R.id.relatedProducts).visibility = View.GONE
                }
            }

        })

        viewModel.getRelatedVideoData().observe(this, { item ->
            hideLoading()
            when {
                // Null and empty lists are treated the same: the section and its divider line_2
                // are hidden together.
                item.isNullOrEmpty() -> {
                    findViewById<RootTitleRecycler>(R.id.relatedVideos).visibility = View.GONE
                    findViewById<View>(R.id.line_2).visibility = View.GONE
                }
                else -> {
                    relatedVideosAdapter.addAll(item)
                    findViewById<RootTitleRecycler>(R.id.relatedVideos).visibility = View.VISIBLE
                    findViewById<View>(R.id.line_2).visibility = View.VISIBLE
                }
            }
        })

        viewModel.getRelatedArticleData().observe(this, { item ->
            hideLoading()
            when {
                // Same rule as videos, with line1 as the divider paired with the articles section.
                item.isNullOrEmpty() -> {
                    findViewById<RootTitleRecycler>(R.id.relatedArticles).visibility = View.GONE
                    findViewById<View>(R.id.line1).visibility = View.GONE
                }
                else -> {
                    relatedArticlesAdapter.addAll(item)
                    findViewById<RootTitleRecycler>(R.id.relatedArticles).visibility = View.VISIBLE
                    findViewById<View>(R.id.line1).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Returns true for every status except ERROR. For ERROR it shows msg as a short toast and
     * returns false, so a response with status ERROR and message "Not found" yields a toast and a
     * hidden product section.
     */
    private fun checkForError(
        status: ResponseStatus,
        msg: String?
    ): Boolean {
        when {
            status == ResponseStatus.ERROR ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            else -> return true
        }

        return false
    }

    private fun hideLoading() {
        // Called by every observer; the SwipeRefreshLayout is looked up again each time rather
        // than cached.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
    }

    /**
     * Runs on the swipe gesture because this activity was set as the layout's refresh listener in
     * onCreate. It asks the view model to fetch again, then registers the observers once more.
     */
    override fun onRefresh() {
        super.onRefresh()
        viewModel.apiCalls()
        setObservers()
    }
}
