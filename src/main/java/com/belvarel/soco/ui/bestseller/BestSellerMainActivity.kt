/*
 * Loads the "best-seller" campaign through SocoLandingPageViewModel, filters and classifies its
 * sections, and shows them in one BestSellerCampaignAdapter on a vertical RecyclerView. Loading
 * runs as a chain: campaign data first, then a placeholder row for recently reviewed products,
 * while category tab products are requested during section classification. landingDataSet is the
 * adapter's backing list and is changed in place, so every change is followed by a notify call on
 * the adapter. EventBus events change the selected category tab, show a short confirmation banner,
 * update the bag counter and pass wishlist changes to the adapter; registration happens in
 * onCreate and is undone in onDestroy.
 */
package com.belvarel.soco.ui.bestseller

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityBestSellerMainBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.landingPage.viewmodel.SocoLandingPageViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BestSellerMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBestSellerMainBinding
    private lateinit var viewModel: SocoLandingPageViewModel
    private val BESTSELLER = "best-seller"
    /**
     * The product-category (tab) section; its row is found with landingDataSet.indexOf, so updates
     * are skipped whenever it is not an element of that list.
     */
    private var section: Section? = null
    private val landingDataSet = ArrayList<Section>()
    /**
     * Built over landingDataSet, so list changes made here reach the adapter only through the
     * notify calls that follow them.
     */
    private val landingCampaignAdapter by lazy { BestSellerCampaignAdapter(landingDataSet) }
    /**
     * Stays -1 until the recently reviewed placeholder has been inserted.
     */
    private var indexRecentlyReviewed = -1
    /**
     * Every value posted here is forwarded to the adapter's toolbarTitle by the observer set up in
     * initViews.
     */
    var titleToolbar = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBestSellerMainBinding.inflate( layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SocoLandingPageViewModel::class.java)
        // Subscribers below receive events only between this register and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        viewModel.getCartCount()
        setUpToolBar()
        initViews()
        BaseApplication.screenTracker("Best Seller")
    }

    /**
     * Returns true at the first banner whose single popup is active; a null list, an empty list or
     * a null link anywhere in the safe-call chain counts as inactive and gives false.
     */
    private fun checkIfPopupExist(bannerList: ArrayList<com.belvarel.soco.model.landingpage.Banner>?): Boolean {
        if (bannerList != null) {
            for (data in bannerList) {
                if (data.more_info?.popup?.single?.is_active == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * On success the loading indicator stays up; it is hidden later by the observers in
     * getRecentlyReviewedProductsData or getProductsData. Failure or null data shows the empty
     * view instead.
     */
    private fun getLandingPageCampaignData() {
        binding.errorView.showLoading()
        val response = viewModel.getBestSellerCampaignData(BESTSELLER)
        response.observe(this, { resource ->
            if (resource?.success == true && resource.data != null) {
                resource.data?.let {
                    setLandingCampaignData(it)
                    getRecentlyReviewedProductsData()

                }

            } else {
                binding.errorView.showEmptyView()
                binding.errorView.hideLoading()
            }

        })
    }

    /**
     * Requests the first page of a tab, 10 products from offset 0, and redraws only the tab row
     * when results arrive.
     */
    private fun getProductsData(sectionTitle: String, category: String) {
        binding.errorView.showLoading()
        val response =
            viewModel.getBestSellerProductsData(
                sectionTitle,
                category,
                10,
                0
            )

        response.observe(this, { resource ->
            binding.errorView.hideLoading()
            if (resource.data != null && resource.data?.isNotEmpty() == true) {
                // The lookup runs inside the observer, so it finds the row only if landingDataSet
                // has already been refilled by setLandingCampaignData when the response is
                // delivered.
                val index = landingDataSet.indexOf(section)
                if (index != -1) {
                    landingCampaignAdapter.updateCategory = false
                    landingCampaignAdapter.updateTabValues(category, sectionTitle)
                    landingCampaignAdapter.updateProductsList(resource.data as ArrayList<Product>)
                    landingCampaignAdapter.notifyItemChanged(index)
                }
            } else {
                // An empty or null result clears the tab values instead of keeping the previous
                // tab's products.
                landingCampaignAdapter.updateTabValues(null, null)
            }
        })
    }

    /**
     * Inserts one placeholder row before the first curation section, or at the end if there is
     * none. Example: [main, hero, curation] becomes [main, hero, placeholder, curation] with
     * indexRecentlyReviewed = 2.
     */
    private fun getRecentlyReviewedProductsData() {

        binding.errorView.showLoading()
        val response =
            viewModel.getBestSellerRecentlyProductsData()

        response.observe(this, { resource ->
            if (resource.data != null && !resource.data.isNullOrEmpty()) {
                var found = false
                for (x in 0 until landingDataSet.size) {
                    if (landingDataSet[x].banner_type == "curation") {
                        found = true
                        indexRecentlyReviewed = x
                        // add at x shifts the curation section down by one, so the placeholder
                        // sits directly above it.
                        landingDataSet.add(x, Section(landingBannerType = BestSellerCampaignAdapter.RECENTLY_REVIEW)) // placeholder, the products are kept in the adapter
                        break
                    }
                }

                if (!found) {
                    indexRecentlyReviewed = landingDataSet.size
                    landingDataSet.add(Section(landingBannerType = BestSellerCampaignAdapter.RECENTLY_REVIEW)) // placeholder, the products are kept in the adapter
                }
                landingCampaignAdapter.recentlyReviewedData = resource.data as ArrayList<Product>
                // Small lists get a full refresh; otherwise only the inserted row is announced.
                // Example: after inserting into [main] the size is 2, so notifyDataSetChanged
                // runs; with size 5 and index 3, notifyItemInserted(3) runs.
                if(landingDataSet.size < 3){
                    landingCampaignAdapter.notifyDataSetChanged()
                }else if (indexRecentlyReviewed > -1 && indexRecentlyReviewed < landingDataSet.size) {
                    landingCampaignAdapter.notifyItemInserted(indexRecentlyReviewed)
                }

            }
            binding.errorView.hideLoading()
        })
    }

    /**
     * The adapter must be attached before data starts arriving, because the loaders only notify it
     * and never set it again.
     */
    private fun initViews() {
        binding.recyclerMain.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(50)
            layoutManager = LinearLayoutManager(this@BestSellerMainActivity, RecyclerView.VERTICAL, false)

            adapter = landingCampaignAdapter
        }

        getLandingPageCampaignData()

        titleToolbar.observe(this, {
            landingCampaignAdapter.toolbarTitle = it
        })
    }

    /**
     * Replaces each section's banner list with a new list holding only active banners; sections
     * without banners stay null, and an empty list becomes a new empty list.
     */
    private fun removeInActiveBanners(sections: List<Section>) {
        for (data in sections) {
            if (data.banner != null) {
                val newList = ArrayList<com.belvarel.soco.model.landingpage.Banner>()
                for (secondary in data.banner!!) {
                    if (secondary.is_active) newList.add(secondary)
                }
                data.banner = newList
            } else {
                data.banner = null
            }
        }
    }

    /**
     * Maps each banner_type/type pair to an adapter view type and stamps slug and name on every
     * section. The result starts as a shallow copy, so these changes show in it; unknown pairs are
     * dropped and curation sections are moved to the end in their original order. Example:
     * [curation, main, xyz, hero] gives [main, hero, curation].
     */
    private fun setBannerTypeInSections(
        data: ArrayList<Section>,
        slug: String?,
        name: String?
    ): ArrayList<Section> {
        val result = ArrayList(data)

        val resultCurated = ArrayList<Section>()
        for (i in data.indices) {
            data[i].slugName = slug
            data[i].compaignName = name
            if (data[i].banner_type == "main" && data[i].type == "banner") {
                data[i].landingBannerType = BestSellerCampaignAdapter.LANDING_MAIN_SLIDER
            } else if (data[i].banner_type == "hero" && data[i].type == "banner") {
                data[i].landingBannerType = BestSellerCampaignAdapter.SLIDER_HERO
            } else if (data[i].banner_type == "dynamic-column" && data[i].type == "banner") {
                data[i].landingBannerType = BestSellerCampaignAdapter.DYNAMIC_COLUMN_BANNER
                // The popup check sees only active banners because removeInActiveBanners runs
                // before this method.
                data[i].isPopupType = checkIfPopupExist(data[i].banner)
            } else if (data[i].banner_type == "product" && data[i].type == "banner") {
                data[i].landingBannerType = BestSellerCampaignAdapter.PRODUCT_BANNER
            } else if (data[i].banner_type == "voucher" && data[i].type == "banner") {
                data[i].landingBannerType = BestSellerCampaignAdapter.VOUCHER_BANNER
            } else if (data[i].banner_type == "none" && data[i].type == "product") {
                data[i].landingBannerType = BestSellerCampaignAdapter.SHOW_PRODUCT
            } else if (data[i].banner_type == "product-brand" && data[i].type == "banner") {
                data[i].landingBannerType = BestSellerCampaignAdapter.SHOW_PRODUCT_WITH_BANNER
            } else if (data[i].banner_type == "none" && data[i].type == "product-category") { // tabview
                data[i].landingBannerType = BestSellerCampaignAdapter.PRODUCT_CATEGORY
                // The first category is preselected and its products are requested at once;
                // section keeps a reference so later responses and tab clicks can find the row.
                if (data[i].product_category != null && data[i].product_category?.isNotEmpty() == true) {
                    section = data[i]
                    data[i].product_category?.get(0)?.isSelected = true
                    getProductsData(
                        if (data[i].title != null) data[i].title!! else "",
                        data[i].product_category?.get(0)?.title ?: ""
                    )
                }

            } else if (data[i].banner_type == "curation") { //recently reviewed
                data[i].landingBannerType = BestSellerCampaignAdapter.DYNAMIC_COLUMN_BANNER
                // remove drops the first element equal to this section from the copy.
                result.remove(data[i])
                resultCurated.add(data[i])
            } else {
                result.remove(data[i])
            }
        }
        result.addAll(resultCurated) // recently reviewed always at the last

        return result
    }

    /**
     * Banners are filtered before classification, and the list is cleared and refilled in place so
     * the adapter keeps working on the same instance; the whole contents change, hence the full
     * refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setLandingCampaignData(data: CampaignData) {
        removeInActiveBanners(data.sections)
        val result = setBannerTypeInSections(data.sections, data.slug, data.name)

        landingDataSet.clear()
        landingDataSet.addAll(result)
        landingCampaignAdapter.setBestSeller(true)
        landingCampaignAdapter.notifyDataSetChanged()
    }

    private fun setUpToolBar() {
        binding.toolbarContent.setTitle(getString(R.string.best_seller_small))
        binding.toolbarContent.setIconLeft(R.drawable.ic_back_comment)
        binding.toolbarContent.isToolbarLine(false)


        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.toolbarContent.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbarContent.viewHolder.frameMyBag.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MyBagActivity::class.java
                )
            )
        }

        binding.toolbarContent.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        // One menu view is created and reused as content of every new PopupWindow; setPopup hands
        // it the window currently shown.
        val promotionMenuPopup = PromotionMenuTimeline(this)
        val text = resources.getString(R.string.best_seller)
        promotionMenuPopup.setData(text)
        binding.toolbarContent.viewHolder.icMenuThreeDots.setOnClickListener {
            // 210 dp wide, height wrapping its content, and focusable so it takes touches while
            // open.
            val popupWindow = PopupWindow(
                promotionMenuPopup,
                Utils.dp2px(210f),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            promotionMenuPopup.setPopup(popupWindow)
            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            popupWindow.isOutsideTouchable = false
            popupWindow.showAsDropDown(it)

        }
    }

    /**
     * Shows the message followed by the bolded, quoted title, then hides the banner after 2000 ms
     * on the main looper. A null message is printed as the text null by the string template.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String?, title: String?) {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding.includeErrorDisplay.errorTextMessage.text =
            HtmlCompat.fromHtml(
                "$message <b>“${Utils.getFirstCharacterInCap(title)}”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.includeErrorDisplay.root.visibility = View.GONE
        }, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread. A category click marks only
     * the tapped position as selected; example: position 2 of 4 tabs gives [false, false, true,
     * false]. The row is redrawn and products for event.type are requested.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.UPDATE_CATEGORY_CLICK) {
            if (event.position != null) {
                val index = landingDataSet.indexOf(section)
                if (index != -1) {
                    val modified = landingDataSet[index]
                    // Throws if the remembered section has no product_category list.
                    for (position in modified.product_category!!.indices) {

                        modified.product_category?.get(position)?.isSelected =
                            event.position != null && position == event.position
                    }
                    landingDataSet[index] = modified
                    landingCampaignAdapter.notifyItemChanged(index)
                    getProductsData(
                        section?.title ?: "",
                        event.type ?: ""
                    )
                }
            }
        } else if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (event.data != null) {
                // The cast throws if data is not a DetailCollectionData.
                val selectedData = event.data as DetailCollectionData
                showSuccessPopupFeatured(
                    resources?.getString(R.string.product_added_to_collection_msg_2),
                    selectedData.title
                )
            }
        }
    }

    /**
     * Runs on the main thread because it updates toolbar views. The counter badge is shown only
     * when the count is above zero; a null counter throws at the !! check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(freeEvent: NotifEvent) {
        when {
            // This tag is accepted but changes nothing.
            freeEvent.tag == "pref_notif_counter" -> {

            }
            freeEvent.tag == "key_total_cart_items_count" -> {
                binding.toolbarContent.viewHolder.txtNotifMyBag.text =
                    freeEvent.counter.toString()
                binding.toolbarContent.viewHolder.txtNotifMyBag.visibility =
                    if (freeEvent.counter!! > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

        }
    }

    @Subscribe
    fun onWishListEvent(event: WishListEvent) {
        // Events whose viewType is 788 go to the recently reviewed row; every other event goes to
        // the category tab row.
        if (event.viewType == 788)
            landingCampaignAdapter.updateRecentlyReview(event)
        else {
            landingCampaignAdapter.updateTabViewWishList(event)
        }
    }

}
