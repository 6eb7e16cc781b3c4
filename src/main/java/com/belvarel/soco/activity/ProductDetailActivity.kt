package com.belvarel.soco.activity

import android.app.Dialog
import android.os.CountDownTimer
import android.util.ArrayMap
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PDPReviewCardAdapter
import com.belvarel.soco.adapter.PackShotAdapter
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.PostLoginAddProductEvent
import com.belvarel.soco.model.ReviewCount
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.BagProduct
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Pack
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.pdpPromoVN.ProductVoucherAdapter
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.CombinationShadeRootContent
import com.belvarel.soco.view.CombinationSizeRootContent
import com.belvarel.soco.view.CombinationVariantRootContent
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.ProductDetailViewModel

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener,
    PromoHorizontalClickListener {

    private val productPackContent: MutableList<Product> = ArrayList()
    private var dataList: ArrayList<ReviewModel> = ArrayList()
    private var ratingFilter: MutableList<String> = ArrayList()
    private var product: Product? = null
    private lateinit var productDetailViewModel: ProductDetailViewModel

    private var productId = 0
    private var sizeList: MutableList<Size> = ArrayList()
    private val shadeList: MutableList<Shade> = ArrayList()
    private val variantList: MutableList<Shade> = ArrayList()
    private var combinationList: MutableList<Combinations> = ArrayList()
    private val shadeSizeArrayMap = ArrayMap<Size, List<Shade>>()
    private val variantSizeArrayMap = ArrayMap<Size, List<Shade>>()
    private var packShotAdapter: PackShotAdapter? = null
    private var bundleProductAdapter: ProductGenericAdapter? = null
    private var pdpReviewCardViewAdapter: PDPReviewCardAdapter<ReviewModel>? = null
    private var adapterVoucher: ProductVoucherAdapter? = null
    internal var relatedProductAdapter: GenericSocoShopAdapter<Product>? = null
    private var peopleBuyAdapter: GenericSocoShopAdapter<Product>? = null

    private var relatedProductList: ArrayList<Product> = ArrayList()
    private var productList: ArrayList<Product> = ArrayList()

    var isAllCombinationPreOrder = false

    private var addToBagUtil: AddToBagUtil? = null

    private var skinType: MutableList<String> = ArrayList()
    private var skinTypeId: MutableList<String> = ArrayList()
    private var mostRecentFilter: MutableList<String> = ArrayList()
    private var viewTypePrimary: Int = 0

    private var selectedCombination: Combinations? = null
    private var nonSpecifyCombination: Combinations? = null
    private var combinationData: Combinations? = null

    private var combinationShadeRootContent: CombinationShadeRootContent? = null
    private var combinationSizeRootContent: CombinationSizeRootContent? = null
    private var combinationVariantRootContent: CombinationVariantRootContent? = null

    private var isSizeCombSelected: Boolean = false
    private var isAttributeForPack: Boolean = false

    private var sizeValue = ""
    private var shadeValue = ""
    private var nonSpecifyValue = ""
    private var variantValue = ""
    private var sharedImage = ""
    private var isFirstTime = true
    private var progressBar: ProgressBar? = null
    private var dialog: Dialog? = null
    private var settingsDialog: Dialog? = null

    /**
     * Review counts start at "0" until real counts replace them.
     */
    private var countReviewAll = ReviewCount("0", "0", "0", this)
    private var countReviewPhotos = ReviewCount("0", "0", "0", this)
    private var countReviewATrusted = ReviewCount("0", "0", "0", this)

    private var promoList: ArrayList<ProductVoucher>? = null


    private var selectedCombinationId: String? = null
    //Beauty Profile
    private var isFirstView: Boolean = true
    private var hairType: MutableList<String> = ArrayList()
    private var hairTypeId: MutableList<String> = ArrayList()
    private var paramsValHair: HashMap<String, String> = HashMap<String, String>()

    /**
     * Read once when the activity is constructed. checkClassification reads the preference again
     * instead.
     */
    private val isVN: Boolean = BaseApplication.prefHelper.isCountryVN

    private var screenName = ""
    private var pageSource = ""
    private var slugName = ""
    /**
     * Copied from SocoShopFragment at construction, so later changes there are not seen here.
     */
    private var latitude: String? = SocoShopFragment.latitude
    private var longitude: String? = SocoShopFragment.longitude
    private var airLocation: AirLocation? = null
    private var oldCombinationClickedId: String? = null
    private var countDown : CountDownTimer? = null

    companion object {
        const val PAGE_SOURCE = "page_source"
        const val SLUG_NAME = "slug_name"
        const val ARG_PRODUCT_ID = "product_id"
        const val ARG_PRIMARY_VIEW_TYPE = "viewTypePrimary"
        const val BOTTOM = "Bottom"
        private const val COMBINATION_ID: String = "COMBINATION_ID"
        private const val SHADE_TYPE: String = "shadeType"
        private const val VARIANT_TYPE: String = "variantType"
        private const val SCREEN_NAME: String = "screen_name"
        /**
         * Companion fields outlive any single activity instance, so a pending post-login event is
         * visible to the next ProductDetailActivity.
         */
        private var isEventAfterLogin: Boolean = false
        private var postLoginAddProductEvent: PostLoginAddProductEvent? = null
    }

    private fun actionProductAfterLogin() {
        // Restores the combination chosen before login by matching its id. If no combination
        // matches, the current selectedCombination is kept.
        val selectedPostLoginCombi: Combinations? = product?.combinations?.firstOrNull {
            it.get_id() == postLoginAddProductEvent?.addProductBag?.selectedComId
        }

        selectedPostLoginCombi?.let {
            selectedCombination = it
        }

        when {
            postLoginAddProductEvent?.isProductAddPDP == true -> {
                onAddProductBagClicked()
            }

            postLoginAddProductEvent?.isProductBuyPDP == true -> {
                // Pack products open AddToBagActivity with buyNowClicked so the pack contents can
                // be chosen there. Other products buy directly.
                if (isPackCombinationAvailable()) {
                    product?.let {
                        AddToBagActivity.start(
                            context = this,
                            product = it,
                            buyNowClicked = true,
                            pageSource = pageSource
                        )
                    }
                } else
                    onBuyNowClicked()
            }
        }

    }

    private fun checkClassification(classification: String?) {

        if (classification == "bundle_virtual" || classification == "bundle_physical") {
            if (BaseApplication.prefHelper.isCountryVN)
                findViewById<AppCompatTextView>(R.id.txt_type).text = resources.getString(R.string.combo)
            else
                findViewById<AppCompatTextView>(R.id.txt_type).text = resources.getString(R.string.bundle)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.GONE
        }
    }

    /**
     * For dual-combination products invoke is never called. They only mark the size as selected
     * and fetch the store name once a combination is selected and available offline.
     */
    private fun checkForDualCombForOfflineStore(invoke: () -> Unit) {
        if (isItsDualCombProduct()) {
            isSizeCombSelected = true
            if (selectedCombination != null) {
                if (isAvailableOnOfflineStore()) {
                    getStoreName()
                }
            }
        } else {
            invoke()
        }
    }

    /**
     * Returns false only for ERROR with a non-null message. An ERROR with a null message returns
     * true, like a success.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR && message != null) {
            return false
        }
        return true
    }

    private fun checkForPreOrder(product: Product?) {

        // isAllCombinationPreOrder is only touched for pre-order products, and otherwise keeps its
        // earlier value. With null combinations it stays true, and any combination not explicitly
        // true clears it.
        if (product?.is_pre_order() == true) {
            isAllCombinationPreOrder = true
            product.combinations?.forEach {
                if (it.is_pre_order() != true) {
                    isAllCombinationPreOrder = false
                }
            }

        }

        // This runs for every product, including null and non-pre-order ones.
        removeInActivePreOrderProduct(product)
    }


    /**
     * An empty or null combination list gives false. Only an explicit false fails the check, so a
     * combination whose is_pre_order() is null counts as pre-order here, unlike in
     * checkForPreOrder.
     */
    private fun checkIsAllCombinationPreOrder(product: Product?): Boolean {
        if (product?.combinations.isNullOrEmpty() == true) {
            return false
        } else {
            product?.combinations?.forEach {
                if (it.is_pre_order() == false) {
                    return false
                }
            }
            return true
        }
    }

    private fun clickOnBuyNow(product: Product, combinationName: Combinations) {
        val packList = mutableListOf<Pack>()

        // Each pack uses its only combination when it has exactly one, and otherwise its default
        // combination. Packs with neither are left out of packList.
        if (product.pack_detail.isNullOrEmpty().not()) {
            product.pack_detail?.forEach {
                if (it.combinations?.size == 1) {
                    it.combinations?.get(0)?.get_id()?.let { comId ->
                        packList.add(Pack(it.id.toString(), comId, it.quantity))
                    }
                } else if (it.default_combination?.get_id().isNullOrEmpty().not()) {
                    // Reached only when the default combination id was non-empty on the check
                    // above.
                    packList.add(
                        Pack(
                            it.id.toString(),
                            it.default_combination?.get_id()!!,
                            it.quantity
                        )
                    )
                }
            }
        }

        // Without a combination id nothing is added to the bag.
        if (combinationName._id != null) {


            // Buy now always adds a quantity of 1.
            val bagProduct = BagProduct(
                combinationName._id, product.id, 1,
                packList
            )

            val bag = Bag(action = "add", BagProduct = bagProduct, sample = null)
            // preOrder is set only when is_pre_order() is explicitly true, so null counts as
            // false.
            bag.preOrder = (combinationName.is_pre_order() == true)

            productAddToBag(bag, true)

        }

    }

    private fun clickOnNotification(product: Product?, combinationName: Combinations?, productId: Int) {

        // Falls back to the product's default combination. combId can still be null when neither
        // exists.
        val combId: String? = combinationName?._id ?:  product?.default_combination?._id
        findViewById<ProgressBar>(R.id.progressBar_notify)?.visibility = View.VISIBLE
        val modelNotify = Notify(
            combinationId = combId,
            email = BaseApplication.prefHelper.email,
            productId = productId
        )
        val notifyLive = productDetailViewModel.notifyForProduct(modelNotify)
        // Every call observes a new LiveData, so repeated taps each get their own observer. The
        // spinner is hidden on any response, but the thank-you sheet only appears on SUCCESS.
        notifyLive.observe(this) { resource ->
            findViewById<ProgressBar>(R.id.progressBar_notify)?.visibility = View.GONE
            if (resource.status == ResponseStatus.SUCCESS) {
                NotifyThankyouProductDetailBottomSheet.show(this, product) {
                    when (it) {
                        ACTION_MORE_LIKE_THIS -> {
                            onShopClick()
                        }
                    }
                }
            }

        }
    }

    private fun fetchUserBeautyProfile() {
        productDetailViewModel.fetchUserBeautyProfileData().observe(this, { resource ->
            if (resource != null && checkForError(resource.status, resource.message)) {
                // Only the first beauty profile entry is used. No data hides both the list and its
                // label.
                if (resource.data.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.product_details_beauty_profiles_rv).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).text = ""
                    findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility = View.GONE
                } else {
                    val userBeauty = resource.data.getOrNull(0)?.beauty
                    userBeauty?.let {
                        findSimilarBeautyCategory(it)
                    }

                }
            }
        })
    }

    private fun findSimilarBeautyCategory(userBeauty: ArrayList<NewBeautyProfilePojo>) {
        // Only the first category decides the tags. Hair Care gets the two hair tags, and every
        // other category gets jeniskulit. Makeup adds undertone and warnakulit. Names containing
        // Skincare or Bath & Body, matched case-insensitively, add kondisikulit.
        val categoryName = product?.categories?.firstOrNull()?.name
        if (categoryName != null) {
            val filterTags = ArrayList<String>()
            when (categoryName) {
                "Hair Care" -> {
                    filterTags.add(resources.getString(R.string.kondisirambut))
                    filterTags.add(resources.getString(R.string.jenisrambut))
                }
                else -> {
                    filterTags.add(resources.getString(R.string.jeniskulit))
                    when (categoryName) {
                        "Makeup" -> {
                            filterTags.add(resources.getString(R.string.undertone))
                            filterTags.add(resources.getString(R.string.warnakulit))
                        }
                        else -> {
                            if (categoryName.contains("Skincare", true) || categoryName.contains(
                                    "Bath & Body",
                                    true
                                )
                            ) {
                                filterTags.add(resources.getString(R.string.kondisikulit))
                            }
                        }
                    }
                }
            }

            val beautySubTags = ArrayList<NewBeautyProfilePojo>()
            userBeauty.forEach { beautyCategory ->
                if (filterTags.contains(beautyCategory.name) || Utils.checkIfMatches(filterTags, beautyCategory.name!!)) {
                    beautyCategory.subtags?.let { beautySubTags.addAll(it) }
                }
            }

            // No matching subtags hides the list and clears the label text, but leaves the label's
            // visibility unchanged.
            if (beautySubTags.isEmpty()) {
                findViewById<RecyclerView>(R.id.product_details_beauty_profiles_rv).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).text = ""
            } else {
                setupBeautyProfileTagsAdapter(beautySubTags)
            }

        }
    }


}
