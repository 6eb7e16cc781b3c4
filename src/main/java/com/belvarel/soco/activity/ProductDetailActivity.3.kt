package com.belvarel.soco.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import kotlinx.android.synthetic.main.activity_product_detail.*
import org.json.JSONException

class ProductDetailActivity:AppCompatActivity(),  PromoHorizontalClickListener,
    View.OnClickListener{

    private lateinit var productDetailViewModel : ProductDetailViewModel


    private var productId: Int = 0
    private var product: Product?=null
    private var viewTypePrimary: Int = 0
    private var screenName: String = ""
    private var pageSource: String=""
    private var slugName: String = ""

    private lateinit var peopleBuyAdapter: GenericSocoShopAdapter<Product>
    private var selectedCombinationId: String? = null
    private var paramsValHair : HashMap<String, String> = HashMap()
    private var hairTypeId: MutableList<String> = ArrayList()
    private var hairType: MutableList<String> = ArrayList()


    companion object {

        // Shared by every instance of this screen, not per activity. It is cleared on the first
        // successful product load, so the pending after-login action runs at most once.
        private var isEventAfterLogin: Boolean = false

        private const val PRODUCT_ID = "product_id"
        private const val VIEW_TYPE_PRIMARY = "viewTypePrimary"
        private const val SCREEN_NAME = "screen_name"
        private const val PAGE_SOURCE = "page_source"
        private const val COMBINATION_ID = "COMBINATION_ID"

        private const val SLUG_NAME = "slug_name"
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"

    }


    //PRIVATE : FUNCTION

    private fun getAboutBrand(brandId: String) {
        val params = HashMap<String, String>()
        params["fields"] = "description"
        productDetailViewModel.getAboutBrand(brandId, params)
            .observe(this, androidx.lifecycle.Observer {
                // The brand description is replaced only when the response has a non-empty one.
                // The tabs are then re-rendered with the whole product.
                if (!it?.data?.description.isNullOrEmpty()) {
                    product?.brand?.description = it?.data?.description
                    tabCustomLayout.setData(product!!)
                }
            })
    }

    private fun getBestPrice(productId: Int, combinationId: String?) {
        val paramsVal = HashMap<String, String>()
        paramsVal.put(
            "filter",
            "{\"id\":\"" + productId + "\",\"combination_id\":\"" + combinationId + "\"}"
        )
        productDetailViewModel.getCombinationsBestPrice(paramsVal).observe(this, Observer {
            // A price of "0" counts as no best price, so the promo price row is hidden.
            if (!it?.data.isNullOrEmpty() && it?.data != "0") {
                price_product_promo_lay.visibility = View.VISIBLE
                price_product_promo_text.text = resources.getString(
                    R.string.price_format,
                    Utils.formatRupiah(it?.data)
                )
            } else {
                price_product_promo_lay.visibility = View.GONE
            }
        })
    }

    private fun getDataFromIntent() {

        if (intent.hasExtra(SLUG_NAME))
            // The slug extra must be a String when present, or the !! throws.
            slugName = intent.getStringExtra(SLUG_NAME)!!
        if (intent.hasExtra(SCREEN_NAME)) {
            screenName = intent?.extras!!.getString(SCREEN_NAME, "")
        }
        if (intent.hasExtra(COMBINATION_ID)) {
            selectedCombinationId = intent?.extras!!.getString(COMBINATION_ID, "")
        }

        // A string product id takes precedence over the int extra and must parse as an integer, or
        // toInt throws. viewTypePrimary is read only in the else branch; otherwise it stays 0.
        if (intent.hasExtra(ARG_PRODUCT_ID)) {

            val productId: String? = intent.getStringExtra(ARG_PRODUCT_ID)
            if (!productId.isNullOrEmpty())
                this.productId = productId.toInt()
        } else {
            // Without either id extra, productId becomes 0.
            productId = intent.getIntExtra(PRODUCT_ID, 0)
            viewTypePrimary = intent.getIntExtra(VIEW_TYPE_PRIMARY, -1)
        }
        if (intent.hasExtra(PAGE_SOURCE)) {
            pageSource = intent?.extras!!.getString(PAGE_SOURCE, "")
        }
    }


    // Hair care products load the hair type filter, all others the skin type filter
    private fun getFilterTypeData(product: Product) {
        val categoriesList = product.categories
        if (!categoriesList.isNullOrEmpty()) {
            // Needs an exact category name match. A product with no categories loads neither
            // filter.
            val purpose = categoriesList.firstOrNull {
               it.name == "Hair Care"
           }
            if (purpose != null) {

                getHairTypeFilterList()

            }else{
                getSkinTypeFilterList()

            }
        }
    }

    private fun getHairFilter(){


        try {
            paramsValHair.put(
                "filter",
                "{\"type\":\"beauty-profile\",\"code\":\"kondisi-rambut\" }"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Index 0 holds the "All Hair Type" entry with id "0". Each call appends again to the same
        // lists.
        hairType.add("All Hair Type")
        hairTypeId.add("0")
        productDetailViewModel.getHairFilter(paramsValHair).observe(this, Observer {
            val listData = it.data
            if (!listData.isNullOrEmpty()) {

                // Only the subtags of the first returned tag group are used.
                var listTags = listData[0].subtags
                if (!listTags.isNullOrEmpty()) {
                    for (index in listTags.indices) {
                        if (listTags[index].name != null) {
                            hairType.add(listTags[index].name!!)
                        }
                        hairTypeId.add(listTags!![index].id.toString())

                    }


                }

            }
        })


    }

    private fun getHairTypeFilterList() {
        getHairFilter()
    }


    private fun getPeopleAlsoBuyApi(id: String) {

        productDetailViewModel.getPeopleAlsoBuy(id).observe(
            this
        ) { t ->

            if (t.status == ResponseStatus.SUCCESS) {
                // Both an empty list and a failed response hide the section.
                if (t.data?.data.isNullOrEmpty()) {
                    people_you_byll?.visibility = View.GONE
                } else {
                    people_you_byll?.visibility = View.VISIBLE
                    peopleBuyAdapter.clearAddAll(t.data?.data!!)



                    peopleBuyAdapter.setPageSourceMethod("Frequenty Bought Together")

                }

            } else {
                people_you_byll?.visibility = View.GONE

            }
        }
    }

    private fun getProductBundlesData() {

        val paramsVal = HashMap<String, String>()

        // Fetches a single page of at most 50 bundles, starting at offset 0.
        paramsVal["limit"] = "50"
        paramsVal["skip"] = "0"
        productDetailViewModel.getBundleProducts(
            productId.toString(),
            BaseApplication.prefHelper.token,
            paramsVal
        ).observe(this, Observer {
            // An empty result leaves the bundle views as they are in the layout.
            if (!it.data.isNullOrEmpty()){
                include_bundle.visibility = View.VISIBLE
                view_bundle_top.visibility = View.VISIBLE
                setBundleData(it.data as ArrayList<Product?>)
            }
        })
    }
    private fun getProductDetail() {
        preloader_view.visibility = View.VISIBLE
        preloader_view.onLoading()
        productDetailViewModel.getProductDetail(
            productId.toString(),
            BaseApplication.prefHelper.token
        ).observe(this, androidx.lifecycle.Observer {


            // A successful response with null data also falls through to the error view.
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {


                product = it.data
                rating_view.setData(product, false)
                setProductDetail(product)
                getFilterTypeData(product!!)
                if (product?.brand?.id != null) {
                    getAboutBrand(product?.brand?.id!!)
                }
                // For brand "A" and product "B" this gives the screen name "PD-A-B". A missing
                // brand gives "null-B".
                val brandName: String = it.data?.brand?.name + "-" + it.data?.name
                BaseApplication.screenTracker("PD-$brandName")

                MixPanelEvent.SetUserAttributes.sendProductDetailPageLoadedData(product)

                // The flag is cleared before the action runs, so a later emission of the same
                // observer cannot trigger it again.
                if (isEventAfterLogin) {
                    isEventAfterLogin = false
                    actionProductAfterLogin()
                }
                preloader_view.onFinishLoading()
                preloader_view.visibility = View.GONE

            } else {
                error_view.visibility = View.VISIBLE
                if (it.message.isNullOrEmpty()) {
                    error_view.setErrorMessage(getString(R.string.error_general))
                } else {
                    error_view.setErrorMessage(it.message)
                }
                preloader_view.onFinishLoading()
                preloader_view.visibility = View.GONE

            }


        })


    }

    }
