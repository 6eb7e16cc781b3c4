package com.belvarel.soco.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.pdpPromoVN.ProductVoucherAdapter
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.storepage.view.StoreAvailabilityView
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.FlashSaleView
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.ProductDetailViewModel

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener,
    PromoHorizontalClickListener {

    private lateinit var productDetailViewModel: ProductDetailViewModel
    private val isVN = BaseApplication.prefHelper.isCountryVN()
    private var latitude: String? = null
    private var longitude: String? = null
    private var productList: ArrayList<Product>? = null
    private lateinit var peopleBuyAdapter: GenericSocoShopAdapter<Product>
    private var productId: Int = 0
    private var selectedCombination: Combinations? = null
    private var product: Product? = null
    private var sharedImage = ""
    private var countDown: CountDownTimer? = null
    private var adapterVoucher: ProductVoucherAdapter? = null
    private var promoList: ArrayList<ProductVoucher>? = null
    private lateinit var skinType: MutableList<String>
    private lateinit var skinTypeId: MutableList<String>

    /**
     * Only delegates, so it registers the same observer as getSkinFilter; calling it along with
     * getSkinFilterAPi appends the entries twice per emission.
     */
    private fun getSkinTypeFilterList() {
        getSkinFilter()
    }

    private fun getSkinFilter() {
        // Every emission appends a fresh "all skin types" entry with id "0" first. The lists are
        // never cleared here, so repeated emissions add to them.
        productDetailViewModel.skinFilter.observe(this) {
            skinType.add(getString(R.string.all_skin_type))
            skinTypeId.add("0")
            if (it?.status == ResponseStatus.SUCCESS) {
                it.data?.subtags?.let { subtags ->
                    if (subtags.isEmpty()) return@observe
                    // Nulls are dropped from names and ids separately, so index i of skinType
                    // matches index i of skinTypeId only while every subtag has both.
                    skinType.addAll(subtags.mapNotNull { subtag ->
                        subtag.name
                    })
                    skinTypeId.addAll(subtags.mapNotNull { subtag ->
                        subtag.id
                    })
                }
            }
        }
    }

    private fun getStoreName() {
        // Store availability is looked up only outside VN, and only once a combination is
        // selected.
        if (isVN.not() && selectedCombination!=null) {
            val combinationId = selectedCombination?._id ?: return
            var filter = HashMap<String, String>()
            // A null coordinate is written into the JSON as the text null, not omitted.
            filter["filter"] = "{\"combination_id\":\"${combinationId}\",\"latitude\": \"${latitude}\", \"longitude\": \"${longitude}\"}"
            findViewById<StoreAvailabilityView>(R.id.store_availability_layout).showLoading()
            findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility = View.VISIBLE
            productDetailViewModel.getStoreNameList(productId.toString(),filter).observe(this) {resource->
                    findViewById<StoreAvailabilityView>(R.id.store_availability_layout).hideLoading()
                    if (resource?.status == ResponseStatus.SUCCESS) {
                        resource.data?.let {
                            if (it.isNotEmpty()){
                                // The flag is true when either coordinate is missing or empty.
                                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).setData(resource.data,latitude.isNullOrEmpty() || longitude.isNullOrEmpty(),combinationId,productId.toString())
                                return@observe
                            }
                        }
                    }
                    // Reached on failure, null data or an empty list, so the section stays hidden
                    // unless stores were returned.
                    findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility = View.GONE
                }
        }
    }

    private fun getUserReviewCount(filter: HashMap<String, String>) {
        productDetailViewModel.getReviewDataCount(filter).observe(this) { meta ->
            val count = meta?.data?.toInt()
            // The "see more" link appears only above five reviews; a null count hides it.
            if (count != null && count > 5) {
                findViewById<TextView>(R.id.seeRev).visibility = View.VISIBLE
                findViewById<View>(R.id.reviewCountView).visibility = View.VISIBLE
                var resources = this.getResources()
                var reviewsText = resources?.getString(R.string.see_more_reviews)
                findViewById<TextView>(R.id.seeRev).text =
                    "$reviewsText ${Utils.getALLReviewCount(count)}"
            } else {
                findViewById<TextView>(R.id.seeRev).visibility = View.GONE
                findViewById<View>(R.id.reviewCountView).visibility = View.GONE
            }
        }
    }

    private fun getVoucherApi(productId: Int) {
        productDetailViewModel.getProductVouchers(productId).observe(this) {
            // Success with an empty list still shows the promo section.
            if (it?.status == ResponseStatus.SUCCESS && it.data != null ) {
                findViewById<RelativeLayout>(R.id.specialPromoLayout).visibility = View.VISIBLE
                adapterVoucher?.setData(it.data)
                // Kept as a separate copy of the response list.
                promoList = ArrayList(it.data)
            } else {
                findViewById<RelativeLayout>(R.id.specialPromoLayout).visibility = View.GONE
                // The button row is hidden only on failure; success never re-shows it here.
                findViewById<View>(R.id.view_buttons_1).visibility = View.GONE
            }
        }
        // Runs as soon as the observer is registered, not after vouchers arrive.
        getPeopleAlsoBuyApi(productId.toString())
    }

    private fun handleFlashSaleView(product: Product, combination: Combinations) {
        if(combination.is_flashsale || combination.show_flashsale_pdp){
            // Sold out and inactive, or out of stock: no flash sale banner
            if (combination.stock == 0L && combination.is_active_in_sociolla == false || combination.is_out_of_stock_sociolla) {
                findViewById<FlashSaleView>(R.id.fs_view).visibility = View.GONE
                return
            }
            findViewById<FlashSaleView>(R.id.fs_view).visibility = View.VISIBLE
            findViewById<FlashSaleView>(R.id.fs_view).setData(product, combination, countDown)
        }else{
            findViewById<FlashSaleView>(R.id.fs_view).visibility = View.GONE
        }
    }

    private fun hitApiPeopleAlsoBuy() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // productList may still be null when the adapter is created.
        peopleBuyAdapter = GenericSocoShopAdapter(productList, 135)
        findViewById<RecyclerView>(R.id.recyclerViewRootContentBuy)?.apply {
            this.layoutManager = layoutManager
            this.adapter = peopleBuyAdapter
            // Each call adds another decoration, so calling this twice stacks the margins.
            this.addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
            )
        }
        findViewById<RecyclerView>(R.id.recyclerViewRootContentBuy).isFocusable = false

    }

    private fun initObservers() {
        getProductDetail()
        getProductBundlesData()
        getVoucherApi(productId)
        getSkinFilterAPi()
    }

    /**
     * The slug path loads no bundles, vouchers or people-also-buy list.
     */
    private fun initObserversUsingSlug() {
        getProductDetailSlug()
        getSkinFilterAPi()
    }

    private fun getSkinFilterAPi() {
        // Same rule as getSkinFilter: one leading "all" entry per emission, and the lists only
        // grow.
        productDetailViewModel.skinFilter.observe(this) {
            skinType.add(getString(R.string.all_skin_type))
            skinTypeId.add("0")
            if (it?.status == ResponseStatus.SUCCESS) {
                it.data?.subtags?.let { subtags ->
                    if (subtags.isEmpty()) return@observe
                    skinType.addAll(subtags.mapNotNull { subtag ->
                        subtag.name
                    })
                    skinTypeId.addAll(subtags.mapNotNull { subtag ->
                        subtag.id
                    })
                }
            }
        }
    }


    private fun initToolbar() {


        findViewById<ToolbarContent>(R.id.toolbar_content).apply {
            setTitle(getString(R.string.detail_product))
            setIconLeft(R.drawable.ic_arrow_back)
            isToolbarLine(false)
            setOnClickLeft(object : OnClickInterfaceObject<String>() {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
            viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        }
        val timeline = PromotionMenuTimeline(this)

        val activity = this
        // Every click builds a new PopupWindow around the same timeline view.
        findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.icMenuThreeDots.setOnClickListener {
            var menuPopup =
                PopupWindow(timeline, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            timeline.setPopup(menuPopup)
            menuPopup.animationStyle = android.R.style.Animation_Dialog
            menuPopup.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    activity, R.drawable.transparent
                )
            );
            menuPopup.isOutsideTouchable = false
            // Share data is filled in only once the product has loaded; before that the menu gets
            // plain data.
            product?.let { prod->
                timeline.setProductShareData(
                    "detail_page",
                    prod,
                    getCombinationName(),
                    findViewById<ToolbarContent>(R.id.toolbar_content).title,
                    selectedCombination, sharedImage
                )
            } ?: run {
                timeline.setData()
            }

            // A view can have only one parent, so the timeline is detached from the previous popup
            // before it is reused.
            if (menuPopup.contentView.parent != null) {
                (menuPopup.contentView.parent as ViewGroup).removeView(menuPopup.contentView)
            }
            menuPopup.showAsDropDown(
                it, findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.toolbar_content.right,
                -10
            )
        }
        findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.frameMyBag.visibility =
            View.VISIBLE
        findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.frameMyBag.setOnClickListener {
                // 4009 is the request code for the bag result.
                startActivityForResult(Intent(this, MyBagActivity::class.java), 4009)


        }
    }

}
