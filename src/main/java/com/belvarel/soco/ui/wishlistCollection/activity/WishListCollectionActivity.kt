/*
 * Shows the signed-in user's wishlist and collections in one list. A "new collection" card comes
 * first, then a wishlist card when the wishlist has products, then the user's collections, loaded
 * ten at a time as the scroll view reaches its bottom. Loading is a chain: hitProductCountApi
 * fills the count labels, hitWishListProductApi fetches up to four products to build the wishlist
 * card, and hitGetCollectionAPI fetches a page and rebuilds the adapter list from the cards plus
 * the response. Fields page, isLoaded and the two card fields carry state between these steps, and
 * EventBus events rerun all or part of the chain. The first time the wishlist has products, a
 * one-time coach-mark overlay may be shown.
 */
package com.belvarel.soco.ui.wishlistCollection.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.WishListActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityWishlistCollectionBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.model.eventbus.WishListBulk
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.eventbus.WishListRemove
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment
import com.belvarel.soco.ui.wishlistCollection.adapter.WishlistCollectionAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.ProductDetailViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WishListCollectionActivity : AppCompatActivity(), WishlistCollectionAdapter.ClickListener {

    /**
     * Set true when a page of collections comes back non-empty and false when the first page is
     * empty; its value is passed to WishListActivity as an extra in clickWishList.
     */
    private var isCollectionExist = false
    private val viewModel: ProductDetailViewModel by viewModels()
    private var mAdapter: WishlistCollectionAdapter? = null
    /**
     * Sent as the "skip" offset, so it counts items rather than pages; it grows by 10 after each
     * non-empty response and resets to 0 on every fresh load.
     */
    private var page = 0
    /**
     * Gate for scroll pagination: it is set true only after a full page of 10 arrives and cleared
     * when a load-more starts or a fresh load begins, so a short page stops paging.
     */
    private var isLoaded = false
    private lateinit var binding: ActivityWishlistCollectionBinding
    private var setCountViewText = ""
    /**
     * The list handed to the adapter when it is built; later contents are replaced through the
     * adapter's addNewList and addMore.
     */
    private var listCollections: ArrayList<CollectionData?> = arrayListOf()
    /**
     * Total from the count request, kept so the wishlist card can show the full count even though
     * only four products are fetched for it.
     */
    private var wishListProductCount = 0
    /**
     * The NEW_COLLECTION card; set to null by clearAllData and rebuilt during each load before it
     * is put at the head of the list.
     */
    private var newCollectionData: CollectionData? = null
    /**
     * The WISH_LIST_COLLECTION card, non-null only when the latest wishlist fetch returned
     * products; its presence decides whether the card is listed and whether an empty collection
     * result shows the empty view.
     */
    private var wishListCollectionData: CollectionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishlistCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any request is made so events posted during loading reach the
        // subscribers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        initView()
        setCountViewText = this.getString(R.string.all_product)
        // The return value is not used here; in this activity the toolbar bag badge only changes
        // through onUpdateCounterHandler.
        hitCountBagProductApi()
        // Starts the count, wishlist and collections chain; the retry button and each wishlist
        // event restart it at this same step.
        hitProductCountApi()
    }

    private fun initView() {
        setToolbarSoco()
        mAdapter = WishlistCollectionAdapter(this, binding.recyclerWishlist, listCollections, null)
        mAdapter?.setListener(this)
        binding.recyclerWishlist.adapter = mAdapter
        binding.recyclerWishlist.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_4dp)
            )
        )
        clickListener()
        clickBackButton()
        setPagination()
    }

    private fun clickBackButton() {
        this.onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    private fun setPagination() {
        binding.nestedScroll.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Fires at the bottom of the content while scrolling down. For example, with
                // content 3000px tall in an 1800px viewport it triggers once scrollY reaches 1200,
                // and only when isLoaded allows another page.
                if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY && isLoaded) {
                    binding.progressBarProduct.visibility = View.VISIBLE
                    hitGetCollectionAPI(true)
                    // Cleared straight away so further scroll callbacks before the response cannot
                    // send a duplicate page request.
                    isLoaded = false
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clickListener() {
        binding.errorView.findViewById<TextView>(R.id.txtShopNow).setOnClickListener {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            // Clears the task so SocoActivity starts with an empty back stack; this activity also
            // finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }


        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry restarts the whole chain from the count request, not only the step that
                // failed.
                hitProductCountApi()
            }
        })

    }

    private fun setToolbarSoco() {
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.isToolbarLine(false)
        binding.toolbarContent.setTitle(resources.getString(R.string.wishlist))

        binding.toolbarContent.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbarContent.viewHolder.frameMyBag.setOnClickListener {
            startActivity(Intent(this, MyBagActivity::class.java))
        }

        // The toolbar's left icon and the system back callback both just finish the activity.
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    override fun clickWishList() {
        val intent = Intent(this, WishListActivity::class.java)
        intent.putExtra("isCollectionExist", isCollectionExist)
        startActivity(intent)
    }

    override fun createNewCollection() {
        CreateCollectionBottomSheetFragment.show(this, true, true, true)
    }

    /**
     * Sends a visibility toggle for the collection. The server's is_private flag, not the local
     * state, decides whether the item becomes "private" or "soco". The list is then redrawn and a
     * message is shown.
     */
    override fun clickMakePrivate(collection: CollectionData?) {
        collection?.let { it ->
            it._id?.let { id ->
                this.viewModel.updateVisibilityCollection(id)
                    .observe(this) { resource ->
                        resource?.let { response ->
                            if (response.status == ResponseStatus.SUCCESS) {
                                val data = response.data
                                if (data?.is_private == true) {
                                    // Finds the passed collection in the adapter's data set so the
                                    // label is changed on the entry the adapter draws.
                                    val position = mAdapter?.getDataSet()?.indexOf(it)
                                    position?.let {
                                        mAdapter?.getDataSet()?.get(position)?.visibility_to =
                                            "private"
                                        mAdapter?.notifyDataSetChanged()
                                        showSnackBar(getString(R.string.msg_collection_private))
                                    }
                                } else {
                                    val position = mAdapter?.getDataSet()?.indexOf(it)
                                    position?.let {
                                        mAdapter?.getDataSet()?.get(position)?.visibility_to =
                                            "soco"
                                        mAdapter?.notifyDataSetChanged()
                                        showSnackBar(getString(R.string.msg_collection_public))
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    override fun selectCollection(collection: CollectionData?) {

    }

    @SuppressLint("SetTextI18n")
    private fun hitProductCountApi() {
        // Hides the list and shows the loader; the list stays hidden until hitGetCollectionAPI
        // gets a response and calls hideLoading.
        showLoading()
        this.viewModel.getWishListProductCount(hashMapOf())
            .observe(this) { countWishlist ->
                if (countWishlist != null) {
                    wishListProductCount = countWishlist
                    // The card previews at most four products, so the rest appear as a "+N" badge:
                    // 7 products gives "+3", and 4 or fewer hide the badge.
                    if (countWishlist > 4) {
                        binding.coachTextCount.text = "+${countWishlist - 4}"
                        binding.coachWishCollView1.visibility = View.VISIBLE
                        binding.coachTextCount.visibility = View.VISIBLE
                    } else {
                        binding.coachWishCollView1.visibility = View.GONE
                        binding.coachTextCount.visibility = View.GONE
                    }

                    // Counts above 1 use the plural string; 1 and 0 use the singular one.
                    if (countWishlist > 1) {
                        binding.textProducts1.text =
                            getString(R.string.x_products, countWishlist)
                    } else {
                        binding.textProducts1.text =
                            getString(R.string.x_product, countWishlist)
                    }
                } else {
                    binding.coachWishCollView1.visibility = View.GONE
                    binding.coachTextCount.visibility = View.GONE
                }

                // Called whether or not a count came back, so the list is always reloaded after
                // this step.
                hitWishListProductApi()
            }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun hitWishListProductApi() {
        // Drops both cards and empties the adapter before fetching, so cards from an earlier load
        // cannot outlive this one.
        clearAllData()
        val map = hashMapOf<String, String>()
        // Four products is the most the wishlist card and the coach-mark collage can show.
        map["limit"] = "4"
        map["skip"] = "0"
        this.viewModel.getWishListRevamp(map)
            .observe(this) { wishLiatData ->
                wishLiatData?.let {
                    // Both cards are built only when the response is not an error and has
                    // products; passing isWishList true then keeps an empty collection result from
                    // showing the empty view.
                    if (checkForError(it.status, it.message) && !it.data?.data.isNullOrEmpty()) {
                        it.data?.data?.let { listProduct ->
                            if (listProduct.isNotEmpty()) {
                                val productList = arrayListOf<Product>()
                                productList.addAll(listProduct)
                                newCollectionData = getFormattedCollectionData(
                                    0,
                                    arrayListOf(),
                                    WishlistCollectionAdapter.NEW_COLLECTION
                                )

                                wishListCollectionData = getFormattedCollectionData(
                                    wishListProductCount,
                                    productList,
                                    WishlistCollectionAdapter.WISH_LIST_COLLECTION
                                )

                                // The coach mark is considered only here, so it can only appear
                                // when the wishlist has at least one product.
                                showCoachMarks(listProduct)

                            }
                        }
                        hitGetCollectionAPI(false, true)
                        return@observe
                    }
                }
                // Reached on a null, error or empty wishlist response; the collections load then
                // runs without a wishlist card, and with no collections either it shows the empty
                // view.
                hitGetCollectionAPI(false)
            }
    }


    private fun hitCountBagProductApi() {
        this.viewModel.getCartCount()
    }

    private fun clearAllData() {
        newCollectionData = null
        wishListCollectionData = null
        mAdapter?.addNewList(arrayListOf())
    }

    private fun hitGetCollectionAPI(loadMore: Boolean, isWishList: Boolean = false) {
        // A fresh load restarts at offset 0 and blocks scroll paging until its response arrives.
        if (!loadMore) {
            page = 0
            isLoaded = false
        }
        val map = hashMapOf<String, String>()
        map["skip"] = "$page"
        map["limit"] = "10"
        // Newest first; the filter below is a JSON string that limits results to the stored user
        // id.
        map["sort"] = "-created_at"
        map["filter"] = "{\"user.id\":\"${BaseApplication.getPrefHelper().newUserId}\"}"
        this.viewModel.getUserCollections(map).observe(this) { resource ->
            binding.progressBarProduct.visibility = View.GONE
            hideLoading()
            if (resource != null && checkForError(resource.status, resource.message)) {
                val response = resource.data
                if (response?.isEmpty() == false) {
                    isCollectionExist = true
                    if (loadMore) {
                        mAdapter?.addMore(response)
                    } else {
                        // A fresh load replaces the whole list, so the view returns to the top.
                        binding.recyclerWishlist.layoutManager?.scrollToPosition(0)

                        val updatedList = arrayListOf<CollectionData>()
                        // With no wishlist card, newCollectionData may have been cleared by
                        // clearAllData, so the new-collection card is rebuilt here before it is
                        // added.
                        if (wishListCollectionData == null) {
                            newCollectionData = getFormattedCollectionData(
                                0,
                                arrayListOf(),
                                WishlistCollectionAdapter.NEW_COLLECTION
                            )
                            newCollectionData?.let { it1 -> updatedList.add(it1) }
                        } else {
                            newCollectionData?.let { it1 -> updatedList.add(it1) }
                            wishListCollectionData?.let { it1 -> updatedList.add(it1) }
                        }

                        updatedList.addAll(response)

                        mAdapter?.addNewList(updatedList)
                    }

                    // Only a full page suggests more rows. For example, 10 items move page to 10
                    // and allow paging; a later page of 4 moves page to 20 and leaves isLoaded
                    // false, so no further request is made.
                    if (response.size == 10) {
                        isLoaded = true
                    }
                    page += 10
                } else {
                    if (page == 0) isCollectionExist = false
                    // The empty view appears only on the first page, outside the wishlist path,
                    // with no wishlist card; an empty later page changes nothing and simply ends
                    // paging.
                    if (page == 0 && !isWishList && wishListCollectionData == null) {
                        showEmptyView()
                    } else if (page == 0) {

                        // An empty first page with a wishlist card still shows the cards that
                        // exist.
                        val updatedList = arrayListOf<CollectionData>()

                        newCollectionData?.let { it1 -> updatedList.add(it1) }
                        wishListCollectionData?.let { it1 -> updatedList.add(it1) }


                        mAdapter?.addNewList(updatedList)
                    }
                }
            } else if (page == 0 && !isWishList) {
                // No Data
                showEmptyView()
            }
        }
    }

    /**
     * Builds a placeholder entry. Only count, productList and type carry meaning, with type
     * marking it as NEW_COLLECTION or WISH_LIST_COLLECTION; every other field is blank or zero.
     */
    private fun getFormattedCollectionData(
        count: Int,
        productList: ArrayList<Product>,
        type: Int
    ): CollectionData {

        return CollectionData("", count, false, false, "", "", "",
            null, UserPojoNew(), "", "", "", "",
            0, 0, productList, type)
    }

    private fun setCoachMarkVisited(name: String) {
        // Without a stored user id, no visited flag is sent.
        val userId = BaseApplication.getPrefHelper().newUserId ?: return
        val body = CoachMarkFlagDataModel(arrayListOf(name))
        viewModel.setCoachMarkVisited(userId, body)
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.recyclerWishlist.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.errorView.showLoading()
        binding.recyclerWishlist.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.showEmptyViewWishList(getString(R.string.wishlist_empty_product), true)
    }

    private fun showError(msg: String?) {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setErrorMessage(resources.getString(R.string.error_general))
    }

    /**
     * Returns false only for ERROR, showing the general error view as a side effect; a null or any
     * other status counts as success.
     */
    private fun checkForError(status: ResponseStatus?, msg: String?): Boolean {
        return if (status == ResponseStatus.ERROR) {
            showError(msg)
            false
        } else {
            true
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Only the cart-count tag updates the UI; the badge is hidden when the counter is null or
        // zero.
        when (event.tag) {
            "pref_notif_counter" -> {

            }

            "key_total_cart_items_count" -> {
                binding.toolbarContent.viewHolder.txtNotifMyBag.text = event.counter.toString()
                binding.toolbarContent.viewHolder.txtNotifMyBag.visibility =
                    if (event.counter != null && event.counter > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Each of the three wishlist events reloads everything, starting from the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishListEvent(event: WishListEvent) {
        hitProductCountApi()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishListEvent(event: WishListRemove) {
        hitProductCountApi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishListEvent(event: WishListBulk) {
        hitProductCountApi()
    }


    private fun hideCoachMark() {
        // Saves a local preference flag, then hides the overlay.
        BaseApplication.getPrefHelper().saveToPreference("check_coachmark_wishlist", true)
        binding.layoutCoachmark.visibility = View.GONE
    }

    private fun showCoachMarks(listProduct: List<Product>) {
        // Reads the cached user JSON; if it is missing or empty, no coach mark is shown.
        val readUser =
            BaseApplication.getPrefHelper().readFromPreferences("USER_ME_DATA", "")

        if (readUser != null && readUser.isNotEmpty()) {
            val jsonObject: UserPojoNew? = Gson().fromJson(readUser, UserPojoNew::class.java)

            if (jsonObject != null) {
                val coachmarkVisited = jsonObject.coachmark_visited

                // The server-side list of visited tours for this user.
                val isCheckCoach = coachmarkVisited?.contains("sociolla_wishlist_collection_tour") == true

                // The overlay appears only when neither the local flag nor the server list marks
                // the tour as seen.
                if (!BaseApplication.getPrefHelper().isCheckCoachWishlist() && !isCheckCoach) {
                    binding.layoutCoachmark.visibility = View.VISIBLE

                    binding.ivCloseOrganize.setOnClickListener {
                        hideCoachMark()
                    }

                    // The second step swaps the first hint for the wishlist hint; the
                    // new-collection hint is made INVISIBLE, so it keeps its layout space, and the
                    // collage is filled from the fetched products.
                    binding.tvNext.setOnClickListener {
                        binding.coachOrganize.visibility = View.GONE
                        binding.coachNewCollection.visibility = View.INVISIBLE
                        binding.coachAllWishlist.visibility = View.VISIBLE
                        binding.coachWishlist.visibility = View.VISIBLE

                        setWishListCollageImage(
                            listProduct,
                            binding.imgw11,
                            binding.imgw21,
                            binding.imgw31,
                            binding.imgw41,
                            binding.coachWishlist,
                            binding.frameImgw41
                        )
                    }

                    // Consumes taps so they do not reach the list beneath the overlay.
                    binding.layoutCoachmark.setOnClickListener {
                        // Swallows taps on the overlay
                    }

                    binding.ivCloseAllWishlist.setOnClickListener {
                        hideCoachMark()
                    }

                    binding.tvDone.setOnClickListener {
                        hideCoachMark()
                    }

                    // The tour is recorded as visited as soon as the overlay is shown, not when
                    // the user closes it.
                    setCoachMarkVisited("sociolla_wishlist_collection_tour")
                }
            }
        }

    }


    /**
     * Puts each of the first four products' first image into one slot and hides unused slots. For
     * example, 2 items show imgw11 and imgw21, and the other two slots and the fourth frame are
     * GONE; an empty list makes the card INVISIBLE.
     */
    private fun setWishListCollageImage(
        items: List<Product>,
        imgw11: AppCompatImageView,
        imgw21: AppCompatImageView,
        imgw31: AppCompatImageView,
        imgw41: AppCompatImageView,
        coachWishlist: CardView,
        frameImgw41: FrameLayout
    ) {

        coachWishlist.visibility = View.VISIBLE
        when {
            items.size == 1 -> {
                imgw11.visibility = View.VISIBLE
                imgw21.visibility = View.GONE
                imgw31.visibility = View.GONE
                imgw41.visibility = View.GONE
                frameImgw41.visibility = View.GONE
                // An item with no image URL leaves its slot visible but does not load an image
                // into it.
                if (items[0].images != null && items[0].images?.size!! > 0 && items[0].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(0)?.images?.getOrNull(0)?.url, imgw11)
                }
            }
            items.size == 2 -> {
                imgw11.visibility = View.VISIBLE
                imgw21.visibility = View.VISIBLE
                imgw31.visibility = View.GONE
                imgw41.visibility = View.GONE
                frameImgw41.visibility = View.GONE
                if (items[0].images != null && items[0].images?.size!! > 0 && items[0].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(0)?.images?.getOrNull(0)?.url, imgw11)
                }
                if (items[1].images != null && items[1].images?.size!! > 0 && items[1].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(1)?.images?.getOrNull(0)?.url, imgw21)
                }
            }
            items.size == 3 -> {
                imgw11.visibility = View.VISIBLE
                imgw21.visibility = View.VISIBLE
                imgw31.visibility = View.VISIBLE
                imgw41.visibility = View.GONE
                frameImgw41.visibility = View.GONE
                if (items[0].images != null && items[0].images?.size!! > 0 && items[0].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(0)?.images?.getOrNull(0)?.url, imgw11)
                }
                if (items[1].images != null && items[1].images?.size!! > 0 && items[1].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(1)?.images?.getOrNull(0)?.url, imgw21)
                }
                if (items[2].images != null && items[2].images?.size!! > 0 && items[2].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(2)?.images?.getOrNull(0)?.url, imgw31)
                }
            }
            // With more than four products, only the first four are used.
            items.size >= 4 -> {
                imgw11.visibility = View.VISIBLE
                imgw21.visibility = View.VISIBLE
                imgw31.visibility = View.VISIBLE
                imgw41.visibility = View.VISIBLE
                frameImgw41.visibility = View.VISIBLE
                if (items[0].images != null && items[0].images?.size!! > 0 && items[0].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(0)?.images?.getOrNull(0)?.url, imgw11)
                }
                if (items[1].images != null && items[1].images?.size!! > 0 && items[1].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(1)?.images?.getOrNull(0)?.url, imgw21)
                }
                if (items[2].images != null && items[2].images?.size!! > 0 && items[2].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(2)?.images?.getOrNull(0)?.url, imgw31)
                }
                if (items[3].images != null && items[3].images?.size!! > 0 && items[3].images?.get(0)?.url != null) {
                    setCollageImage(items.getOrNull(3)?.images?.getOrNull(0)?.url, imgw41)
                }
            }
            else -> {
                coachWishlist.visibility = View.INVISIBLE
            }
        }
    }

    private fun setCollageImage(url: String?, imageView: AppCompatImageView?) {
        // A null view skips loading.
        imageView ?: return
        ImageUtils.showImageWithCenterCrop(this, imageView, url)
    }

    /**
     * Uses EventBus's default posting thread mode, unlike the MAIN subscribers above.
     */
    @Subscribe
    fun onDeleteCollectionItem(messageEvent: MessageEvent) {
        when (messageEvent.statustr) {
            MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM -> {
                if (messageEvent.data is NewsFeedPojo) {
                    // When the adapter holds exactly two entries, the full
                    // wishlist-and-collections reload rebuilds the list instead of removing one
                    // item.
                    if (mAdapter?.dataSet != null && mAdapter?.dataSet?.size == 2) {
                        hitWishListProductApi()
                    } else {
                        mAdapter?.notifyDelItem(messageEvent.data as NewsFeedPojo)
                    }
                    showSnackBar(
                        getString(R.string.msg_collection_delete)
                    )
                }
            }

            MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT -> {
                // Each of these collection events refetches the first page from offset 0 rather
                // than patching the list.
                hitGetCollectionAPI(false)
            }

            MessageEvent.ADDED_PRODUCTS_COLLECTION, MessageEvent.DELETE_PRODUCTS_COLLECTION -> {
                hitGetCollectionAPI(false)
            }

            MessageEvent.SUCCESS_EDIT_COLLECTION -> {
                hitGetCollectionAPI(false)
                showSnackBar(
                    resources.getString(R.string.collection_berhasil_diupdate)
                )
            }
            // Shows the delete message, then reloads collections from the first page.
            MessageEvent.DELETE_COLLECTION_WISHLIST -> {
                showSnackBar(getString(R.string.msg_collection_delete))
                hitGetCollectionAPI(false)
            }
        }
    }

    private fun showSnackBar(msg: String) {
        // Shows the shared message bar with a close button that hides it by hand.
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.ivClose.isVisible = true
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding.includeErrorDisplay.ivClose.setOnClickListener {
            binding.includeErrorDisplay.root.visibility = View.GONE
        }
        binding.includeErrorDisplay.errorTextMessage.text = msg

        // Hides the bar after 2 seconds; lifecycleScope cancels the timer if the activity is
        // destroyed first. Each call starts its own timer.
        lifecycleScope.launch {
            delay(2000)
            binding.includeErrorDisplay.root.visibility = View.GONE
        }
    }

    @Subscribe
    fun back(hamburgerClicked: HamburgerClicked) {
        // Only the instance whose context matches the one carried by the event finishes.
        if (hamburgerClicked.context == this) {
            finish()
        }
    }

}
