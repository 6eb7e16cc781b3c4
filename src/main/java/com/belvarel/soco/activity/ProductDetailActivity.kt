package com.belvarel.soco.activity

import android.app.Dialog
import android.os.CountDownTimer
import android.util.ArrayMap
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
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
import com.belvarel.soco.utils.UiKitConstants
import com.belvarel.soco.view.CombinationShadeRootContent
import com.belvarel.soco.view.CombinationSizeRootContent
import com.belvarel.soco.view.CombinationVariantRootContent
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.belvarel.soco.presenter.OnClickInterfaceObject
import androidx.lifecycle.Observer
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.databinding.ActivityProductDetailBinding
import org.json.JSONException
import com.belvarel.soco.ui.collections.view.RelevantCollectionView
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ReviewProductRatingView
import android.content.Intent
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.storepage.view.StoreAvailabilityView
import com.belvarel.soco.view.FlashSaleView
import com.belvarel.soco.view.ToolbarContent
import android.location.Location
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.pdpPromoVN.PromoListBottomSheet
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.view.ButtonBrandonNew
import android.annotation.SuppressLint
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.ui.beautyexchange.view.DialogAttentionBeautyXchangeProduct
import com.belvarel.soco.view.TextViewStrike
import android.os.Handler
import android.os.Looper
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.view.ExpertBannerView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.adapter.ProductPagerAdapter
import com.belvarel.soco.adapter.ReviewBeautyProfileTagsAdapter
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import me.relex.circleindicator.CircleIndicator
import java.util.Collections
import java.util.Locale
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.ui.filter.review.FilterReviewActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.view.ReviewProductTabView
import kotlin.math.roundToInt
import android.content.res.AssetManager
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.belvarel.soco.activity.wishlist.BottomSheetShowPopUpAddWishListCollection
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.eventbus.FinishPojo
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.base.BaseApplication.Companion.prefHelper
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.chat_pdp.BottomSheetChatType
import com.belvarel.soco.view.DialogAlertReview
import org.greenrobot.eventbus.EventBus
import android.content.Context
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.AddToBagSuccessPojo
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.view.PreOrderAlertDialog

/**
 * Its own View.OnClickListener is attached to the buttons in initViews, so onClick dispatches by
 * view id; as a PromoHorizontalClickListener it is handed to the voucher adapter in
 * setUpPromotionAdapter, and each promo item tap opens the full promo sheet.
 */
class ProductDetailActivity : AppCompatActivity(), View.OnClickListener,
    PromoHorizontalClickListener {
    private lateinit var binding: ActivityProductDetailBinding

    /**
     * Filled from product.pack_detail in setDataPackContent; setupPackContent hands this same list
     * object to PackShotAdapter, so items added after the adapter is built appear once
     * notifyDataSetChanged runs.
     */
    private val productPackContent: MutableList<Product> = ArrayList()
    private var dataList: ArrayList<ReviewModel> = ArrayList()
    private var ratingFilter: MutableList<String> = ArrayList()
    /**
     * Null until getProductDetail or getProductDetailSlug succeeds; several methods dereference it
     * with !!, so they should only be reached from that success path or from clicks that follow
     * it.
     */
    private var product: Product? = null
    private lateinit var productDetailViewModel: ProductDetailViewModel

    /**
     * Stays 0 when no id extra was given; the slug path fills it from the loaded product so that
     * later id-based requests such as the store list and the wishlist have an id.
     */
    private var productId = 0
    /**
     * Sizes that have a combination, one entry per distinct Size.id, rebuilt on every pass of
     * generateCombinationData; its first entry decides which shades or variants are shown
     * initially.
     */
    private var sizeList: MutableList<Size> = ArrayList()
    /**
     * shadeList and variantList hold shades or variants of combinations that carry no size; sized
     * ones go into the two maps below instead.
     */
    private val shadeList: MutableList<Shade> = ArrayList()
    private val variantList: MutableList<Shade> = ArrayList()
    /**
     * The combinations as last passed to generateCombinationData; every clicked attribute is
     * mapped back to its combination by matching combinationId against this list.
     */
    private var combinationList: List<Combinations> = ArrayList()
    /**
     * Shades grouped under the Size object of their combination, and on the next line the same for
     * variants. Either map being non-empty makes isItsDualCombProduct true, which changes how size
     * clicks and store lookups behave.
     */
    private val shadeSizeArrayMap: ArrayMap<Size?, MutableList<Shade>> = ArrayMap()
    private val variantSizeArrayMap: ArrayMap<Size?, MutableList<Shade>> = ArrayMap()
    private lateinit var packShotAdapter: PackShotAdapter
    private var bundleProductAdapter: ProductGenericAdapter? = null
    private lateinit var pdpReviewCardViewAdapter: PDPReviewCardAdapter<ReviewModel>
    private var adapterVoucher: ProductVoucherAdapter? = null
    internal lateinit var relatedProductAdapter: GenericSocoShopAdapter<Product>
    private lateinit var peopleBuyAdapter: GenericSocoShopAdapter<Product>

    private var relatedProductList: ArrayList<Product> = ArrayList()
    private var productList: ArrayList<Product> = ArrayList()

    /**
     * True only when the product is pre-order and every combination is too; set by
     * checkForPreOrder and copied onto each Size in generateCombinationData.
     */
    var isAllCombinationPreOrder = false

    private var addToBagUtil: AddToBagUtil? = null

    private var skinType: MutableList<String> = ArrayList()
    private var skinTypeId: MutableList<String> = ArrayList()
    private var mostRecentFilter: MutableList<String> = ArrayList()
    private var viewTypePrimary: Int = 0

    /**
     * selectedCombination is the choice read by add to bag, buy now, notify, sharing and the store
     * lookup; it stays null after the first automatic display until the user picks, a preselected
     * combination id replays a click, or the product has a single or non-specify combination.
     * combinationData is whatever setProductCombinationDetail last displayed and is what the
     * wishlist button and bpom text use.
     */
    private var selectedCombination: Combinations? = null
    /**
     * Holds the last combination whose attributes had no size, shade or variant but a non_specify
     * entry; generateCombinationData then displays it as already selected.
     */
    private var nonSpecifyCombination: Combinations? = null
    private var combinationData: Combinations? = null

    private var combinationShadeRootContent: CombinationShadeRootContent? = null
    private var combinationSizeRootContent: CombinationSizeRootContent? = null
    private var combinationVariantRootContent: CombinationVariantRootContent? = null

    /**
     * Set once a size click has reached the lambda overload of checkForDualCombForOfflineStore;
     * the no-argument overload waits for it before looking up stores for dual products.
     */
    private var isSizeCombSelected: Boolean = false
    /**
     * True when at least one pack in pack_detail has its own combinations; computed at the end of
     * setDataPackContent.
     */
    private var isAttributeForPack: Boolean = false

    /**
     * Display names of the last chosen size, shade, variant and non-specify value;
     * getCombinationName joins the non-blank ones for the share menu.
     */
    private var sizeValue = ""
    private var shadeValue = ""
    private var nonSpecifyValue = ""
    private var variantValue = ""
    private var sharedImage = ""
    /**
     * Makes the very first setProductCombinationDetail call display a combination without
     * recording it as selected.
     */
    private var isFirstTime = true
    private var progressBar: ProgressBar? = null
    private var dialog: Dialog? = null
    private var settingsDialog: Dialog? = null

    /**
     * Counters start at "0" and hold this activity as ctx, so updatePager can ignore ReviewCount
     * events meant for another product page.
     */
    private var countReviewAll = ReviewCount("0", "0", "0", this)
    private var countReviewPhotos = ReviewCount("0", "0", "0", this)
    private var countReviewATrusted = ReviewCount("0", "0", "0", this)

    /**
     * Vouchers from the last successful getProductVouchers response; openPromoBottomSheet does
     * nothing while it is null.
     */
    private var promoList: ArrayList<ProductVoucher>? = null


    /**
     * Combination id from the COMBINATION_ID extra; generateCombinationData marks the matching
     * size, shade or variant as clicked and then replays that click so the combination starts
     * selected.
     */
    private var selectedCombinationId: String? = null
    //Beauty Profile
    private var isFirstView: Boolean = true
    /**
     * Hair type labels and ids, each list starting with an "All Hair Type" entry whose id is "0";
     * paramsValHair carries the filter sent by getHairFilter.
     */
    private var hairType: MutableList<String> = ArrayList()
    private var hairTypeId: MutableList<String> = ArrayList()
    private var paramsValHair: HashMap<String, String> = HashMap<String, String>()

    /**
     * Read once when the activity object is constructed; it decides whether location, store
     * availability and the VN-only price and registration views are used.
     */
    private val isVN: Boolean = BaseApplication.prefHelper.isCountryVN

    private var screenName = ""
    private var pageSource = ""
    private var slugName = ""
    /**
     * Seeded from the coordinates kept on SocoShopFragment and replaced when AirLocation reports a
     * position; either may be null, which isAvailableOnOfflineStore treats as an unknown location.
     */
    private var latitude: String? = SocoShopFragment.latitude
    private var longitude: String? = SocoShopFragment.longitude
    private var airLocation: AirLocation? = null
    /**
     * Id of the combination whose store state was last handled; isAvailableOnOfflineStore returns
     * false for the same id on non-dual products so a repeated click does not reload the store
     * list.
     */
    private var oldCombinationClickedId: String? = null
    /**
     * Handed to FlashSaleView.setData with each flash sale combination and cancelled in onDestroy
     * when non-null.
     */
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
         * Companion properties, so they are shared by every instance of this page and survive the
         * finish-and-restart in postLoginEvent; addProductInBag sets them and the next successful
         * product load consumes them through actionProductAfterLogin.
         */
        private var isEventAfterLogin: Boolean = false
        private var postLoginAddProductEvent: PostLoginAddProductEvent? = null

        /**
         * Same key text as ARG_PRODUCT_ID, and VIEW_TYPE_PRIMARY below matches
         * ARG_PRIMARY_VIEW_TYPE; getDataFromIntent reads the extras with these private names.
         */
        private const val PRODUCT_ID = "product_id"

        private const val VIEW_TYPE_PRIMARY = "viewTypePrimary"

        /**
         * Opens the page for a numeric id, optionally preselecting a combination; the literal keys
         * match PRODUCT_ID, COMBINATION_ID and PAGE_SOURCE, and viewTypePrimary is not passed, so
         * getDataFromIntent reads it as -1.
         */
        fun start(ctx: Context, productId: Int, combinationId: String? = null, pageSource: String? = "") {
            val intent = Intent(ctx, ProductDetailActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("COMBINATION_ID", combinationId)
                putExtra("page_source", pageSource)
            }
            ctx.startActivity(intent)
        }

        /**
         * Opens the page by slug only; productId stays 0 until the slug request returns, and
         * initViews takes the slug path because slugName is then non-empty.
         */
        fun start(ctx: Context, slugName: String?) {
            val intent = Intent(ctx, ProductDetailActivity::class.java).apply {
                putExtra("slug_name", slugName)
            }
            ctx.startActivity(intent)
        }

        /**
         * Also passes viewTypePrimary, which is copied onto the loaded product, and a screen name
         * sent with the review screen event; a viewTypePrimary of 114 hides the purchase buttons
         * and review tabs in setupProductDetail.
         */
        fun start(ctx: Context, productId: Int, viewTypePrimary: Int, screenName: String, pageSource: String? = "") {
            val intent = Intent(ctx, ProductDetailActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("viewTypePrimary", viewTypePrimary)
                putExtra("screen_name", screenName)
                putExtra("page_source", pageSource)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Replays the bag or buy action started before logging in. The combination is looked up by the
     * selectedComId stored on the event's product; if none matches, the current
     * selectedCombination is kept, and the add and buy paths then show their select-variant toast
     * if it is still null.
     */
    private fun actionProductAfterLogin() {
        val selectedPostLoginCombi: Combinations? = product?.combinations?.firstOrNull {
            it._id == postLoginAddProductEvent?.addProductBag?.selectedComId
        }

        selectedPostLoginCombi?.let {
            selectedCombination = it
        }

        when {
            postLoginAddProductEvent?.isProductAddPDP == true -> {
                onAddProductBagClicked()
            }

            postLoginAddProductEvent?.isProductBuyPDP == true -> {
                // Products whose pack offers more than one combination go to AddToBagActivity
                // rather than being bought directly.
                if (isPackCombinationAvailable()) {
                    product?.let {
                        AddToBagActivity.start(
                            ctx = this,
                            product = it,
                            isFromDetail = true,
                            pageSource = pageSource
                        )
                    }
                } else
                    onBuyNowClicked()
            }
        }

    }

    /**
     * Labels bundle classifications: "bundle_virtual" and "bundle_physical" get the combo text in
     * VN and the bundle text elsewhere, and any other value, including null, hides the label.
     */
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
     * For dual products it marks a size as chosen and, when a combination is already selected and
     * eligible, refreshes the store list, but it never runs invoke; for all other products it only
     * runs invoke. onSizeDataClicked passes its detail update as invoke, so for dual products that
     * update does not happen through here.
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
     * Returns false only for an ERROR status that also carries a message; an ERROR with a null
     * message, or any other status, counts as usable. Example: (ERROR, "timeout") gives false,
     * while (ERROR, null) gives true.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR && message != null) {
            return false
        }
        return true
    }

    /**
     * Sets isAllCombinationPreOrder before any pruning; a combination whose is_pre_order is null
     * counts as not pre-order. Only a pre-order product touches the flag, so for other products it
     * keeps its previous value.
     */
    private fun checkForPreOrder(product: Product?) {

        if (product?.is_pre_order == true) {
            isAllCombinationPreOrder = true
            product.combinations?.forEach {
                if (it.is_pre_order != true) {
                    isAllCombinationPreOrder = false
                }
            }

        }

        // Runs after the pre-order check, so inactive combinations still count toward it, and
        // before setupProductDetail, so the attribute pickers only ever see active combinations.
        removeInActivePreOrderProduct(product)
    }


    /**
     * Returns false for a null product or an empty combination list and otherwise true unless some
     * combination has is_pre_order exactly false; unlike checkForPreOrder, null flags do not break
     * the result. Example: flags [true, null] give true, [true, false] give false.
     */
    private fun checkIsAllCombinationPreOrder(product: Product?): Boolean {
        if (product?.combinations.isNullOrEmpty() == true) {
            return false
        } else {
            product?.combinations?.forEach {
                if (it.is_pre_order == false) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Builds the pack list the bag request needs: a pack with exactly one combination uses that
     * one, otherwise its default combination if that has an id, and packs with neither are left
     * out. The bag then holds one unit of the chosen combination and goes through productAddToBag
     * as a buy-now, which opens MyBagActivity on success.
     */
    private fun clickOnBuyNow(product: Product, combinationName: Combinations) {
        val packList = mutableListOf<Pack>()

        if (product.pack_detail.isNullOrEmpty().not()) {
            product.pack_detail?.forEach {
                if (it.combinations?.size == 1) {
                    it.combinations?.get(0)?._id?.let { comId ->
                        packList.add(Pack(it.id.toString(), comId, it.quantity))
                    }
                } else if (it.default_combination?._id.isNullOrEmpty().not()) {
                    packList.add(
                        Pack(
                            it.id.toString(),
                            it.default_combination?._id!!,
                            it.quantity
                        )
                    )
                }
            }
        }

        // Without a combination id nothing is sent and no message is shown.
        if (combinationName._id != null) {


            val bagProduct = BagProduct(
                combinationName._id, product.id, 1,
                packList
            )

            val bag = Bag(action = "add", BagProduct = bagProduct, sample = null)
            // The pre-order flag travels with the bag; conflicting carts come back as the
            // CONFLICT_* codes handled in productAddToBag.
            bag.preOrder = (combinationName.is_pre_order == true)

            productAddToBag(bag, true)

        }

    }

    /**
     * Subscribes the user's email to a restock notice. The given combination is used, falling back
     * to the product's default combination, so the request can go out with a null id when neither
     * exists.
     */
    private fun clickOnNotification(product: Product?, combinationName: Combinations?, productId: Int) {

        val combId: String? = combinationName?._id ?:  product?.default_combination?._id
        findViewById<ProgressBar>(R.id.progressBarNotify)?.visibility = View.VISIBLE
        val modelNotify = Notify(
            combinationId = combId,
            email = BaseApplication.prefHelper.email,
            productId = productId
        )
        val notifyLive = productDetailViewModel.notifyForProduct(modelNotify)
        // Each call creates a new LiveData and observer; the spinner is hidden on any response and
        // only SUCCESS opens the thank-you sheet, whose callback can show and hide the same
        // spinner while it works.
        notifyLive.observe(this) { resource ->
            findViewById<ProgressBar>(R.id.progressBarNotify)?.visibility = View.GONE
            if (resource.status == ResponseStatus.SUCCESS) {
                NotifyThankyouProductDetailBottomSheet.show(this, product, object : NotifyThankyouProductDetailBottomSheet.ProgressLoad {
                    override fun showProgress(status: Boolean) {
                        findViewById<ProgressBar>(R.id.progressBarNotify)?.visibility =
                            if (status) View.VISIBLE else View.GONE
                    }
                })
            }

        }
    }

    /**
     * Loads the user's beauty profile; an empty result hides the tag list and its caption,
     * otherwise the first entry's beauty categories are matched against this product's category.
     */
    private fun fetchUserBeautyProfile() {
        productDetailViewModel.fetchUserBeautyProfileData().observe(this, { resource ->
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (resource.data.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.productDetailsBeautyProfilesRv).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.userReviewAccBeautyProfileTv).text = ""
                    findViewById<TextViewBrandon>(R.id.userReviewAccBeautyProfileTv).visibility = View.GONE
                } else {
                    val userBeauty = resource.data.getOrNull(0)?.beauty
                    userBeauty?.let {
                        findSimilarBeautyCategory(it)
                    }

                }
            }
        })
    }

    /**
     * Picks the beauty profile categories that fit the product's first category and shows their
     * subtags. "Hair Care" uses the kondisirambut and jenisrambut strings; every other category
     * starts with jeniskulit, "Makeup" adds undertone and warnakulit, and names containing
     * "Skincare" or "Bath & Body" in any case add kondisikulit. Example: "Lip Skincare" yields
     * jeniskulit and kondisikulit. A product without a category name changes nothing.
     */
    private fun findSimilarBeautyCategory(userBeauty: ArrayList<NewBeautyProfilePojo>) {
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
            // A profile category counts when its name is one of the tag strings or
            // Utils.checkIfMatches accepts it against them; the subtags of every counted category
            // are collected in profile order.
            userBeauty.forEach { beautyCategory ->
                if (filterTags.contains(beautyCategory.name) || Utils.checkIfMatches(filterTags, beautyCategory.name!!)) {
                    beautyCategory.subtags?.let { beautySubTags.addAll(it) }
                }
            }

            // With no matching subtags the list is hidden and the caption cleared, while the
            // caption's visibility is left as it was.
            if (beautySubTags.isEmpty()) {
                findViewById<RecyclerView>(R.id.productDetailsBeautyProfilesRv).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.userReviewAccBeautyProfileTv).text = ""
            } else {
                setupBeautyProfileTagsAdapter(beautySubTags)
            }

        }
    }



    /**
     * Turns the combinations into the attribute pickers. Each combination lands in one bucket by
     * what its attributes carry: size (with its shade or variant grouped under that size), shade
     * alone, variant alone, or non-specify. Every attribute object is stamped with its combination
     * id, stock, pre-order data and an isClicked flag so a click can be mapped back. Then the
     * pickers get click handlers, the attribute container is filled and one combination is
     * displayed. The maps and flat lists are fields and are not cleared here, so a second call
     * adds to them.
     */
    private fun generateCombinationData(product: Product?) {
        val tempSizeList: MutableList<Size> = mutableListOf()
        val combinations: List<Combinations> = product?.combinations ?: mutableListOf()
        combinationList = combinations
        // Local value used for shades and variants; sizes take the field set by checkForPreOrder
        // instead, which also requires the product itself to be pre-order.
        val isAllCombinationPreOrder = checkIsAllCombinationPreOrder(product)

        // Iterating combination data to add size,shade,variant to UI List
        combinations.forEach { combination ->
            val combinationSize = combination.attributes?.size
            if (combinationSize != null) {
                combinationSize.combinationId = combination._id
                combinationSize.stock = combination.stock ?: 0
                // A size named "Freebies" is listed only when its combination is not flagged
                // inactive; any other size is always listed. The size object is stamped below
                // either way.
                if((!combinationSize.name.equals("Freebies")) || combination.is_active_in_sociolla != false)
                    tempSizeList.add(combinationSize)
                combinationSize.isPreOrder = combination.is_pre_order
                combinationSize.delivery_date = combination.delivery_date
                combinationSize.isAllCombPreOrder = this.isAllCombinationPreOrder
                // Matches the COMBINATION_ID extra so the default selection code further down can
                // replay the click for this size.
                combinationSize.isClicked = combination._id == selectedCombinationId

                // Helper function to filter out duplicate ids
                fun filterDuplicates(list: List<Size>): List<Size> {
                    val distinctIds = mutableSetOf<Any?>()
                    return list.filter { item -> distinctIds.add(item.id) }
                }
                // Applying the filter function and updating sizeList
                sizeList = filterDuplicates(tempSizeList).toMutableList()
                // The size picker is refreshed on every sized combination, so it always shows the
                // list built so far.
                combinationSizeRootContent?.setData(sizeList, false)
            }

            val combinationShade = combination.attributes?.shade
            if (combinationSize != null && combinationShade != null) {
                combinationShade.combinationId = combination._id
                combinationShade.stock = combination.stock ?: 0
                combinationShade.isPreOrder = combination.is_pre_order
                combinationShade.delivery_date = combination.delivery_date
                combinationShade.isAllCombPreOrder = isAllCombinationPreOrder
                // A shade already in its size's list is skipped through the list's contains check;
                // a size seen for the first time starts its own list.
                if (shadeSizeArrayMap.containsKey(combinationSize)) {
                    val tempShadeList = shadeSizeArrayMap[combinationSize] ?: mutableListOf()
                    if (!tempShadeList.contains(combinationShade)) {
                        tempShadeList.add(combinationShade)
                    }
                    shadeSizeArrayMap[combinationSize] = tempShadeList
                } else {
                    val tempShadeList: MutableList<Shade> = mutableListOf()
                    tempShadeList.add(combinationShade)
                    shadeSizeArrayMap[combinationSize] = tempShadeList.toMutableList()
                }

                combinationShade.isClicked = combination._id == selectedCombinationId
                // sizeList is still empty here while only inactive Freebies sizes have come. Only
                // the shades of the first size are shown at first.
                combinationShadeRootContent?.setData(shadeSizeArrayMap[sizeList.firstOrNull()]?.toList() ?: mutableListOf(), false)
                updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
            }

            val combinationVariant = combination.attributes?.variant
            // A sized variant is grouped only when the combination has no shade, so a combination
            // with both shade and variant is handled as a size-shade pair.
            if (combinationSize != null && combinationShade == null && combinationVariant != null) {
                combinationVariant.combinationId = combination._id
                combinationVariant.stock = combination.stock ?: 0
                combinationVariant.isPreOrder = combination.is_pre_order
                combinationVariant.delivery_date = combination.delivery_date
                combinationVariant.isAllCombPreOrder = isAllCombinationPreOrder
                if (variantSizeArrayMap.containsKey(combinationSize)) {
                    val tempVariantList = variantSizeArrayMap[combinationSize] ?: mutableListOf()
                    if (!tempVariantList.contains(combinationVariant)) {
                        tempVariantList.add(combinationVariant)
                    }
                    variantSizeArrayMap[combinationSize] = tempVariantList
                } else {
                    val tempVariantList: MutableList<Shade> = mutableListOf()
                    tempVariantList.add(combinationVariant)
                    variantSizeArrayMap[combinationSize] = tempVariantList.toMutableList()
                }
                combinationVariant.isClicked = combination._id == selectedCombinationId
                combinationVariantRootContent?.setData(variantSizeArrayMap[sizeList.firstOrNull()]?.toList() ?: mutableListOf(), false)
                updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
            }

            // A shade without size goes to the flat list; unlike sized shades, its stock is forced
            // to 0 when the combination is flagged out of stock.
            if (combinationSize == null && combinationShade != null) {
                combinationShade.combinationId = combination._id
                combinationShade.stock = combination.stock ?: 0
                if (combination.is_out_of_stock_sociolla) combinationShade.stock = 0
                combinationShade.isPreOrder = combination.is_pre_order
                combinationShade.delivery_date = combination.delivery_date
                combinationShade.isAllCombPreOrder = isAllCombinationPreOrder
                combinationShade.isClicked = combination._id == selectedCombinationId
                shadeList.add(combinationShade)
                combinationShadeRootContent?.setData(shadeList, false)
            }

            // A variant without size or shade is handled like a flat shade, including the zeroed
            // stock for out-of-stock combinations.
            if (combinationSize == null && combinationShade == null && combinationVariant != null) {
                combinationVariant.combinationId = combination._id
                combinationVariant.stock = combination.stock ?: 0
                if (combination.is_out_of_stock_sociolla) combinationVariant.stock = 0
                combinationVariant.isPreOrder = combination.is_pre_order
                combinationVariant.delivery_date = combination.delivery_date
                combinationVariant.isAllCombPreOrder = isAllCombinationPreOrder
                combinationVariant.isClicked = combination._id == selectedCombinationId
                variantList.add(combinationVariant)
                combinationVariantRootContent?.setData(variantList, false)
            }

            // non_specify is read only when no size, shade or variant exists; the last such
            // combination becomes nonSpecifyCombination, which is displayed as selected further
            // down.
            if (combinationSize == null && combinationShade == null && combinationVariant == null) {
                val nonSpecify = combination.attributes?.non_specify
                if (nonSpecify != null) {
                    nonSpecify.combinationId = combination._id
                    nonSpecify.stock = combination.stock ?: 0
                    if (combination.is_out_of_stock_sociolla) nonSpecify.stock = 0
                    nonSpecify.isPreOrder = combination.is_pre_order
                    nonSpecify.delivery_date = combination.delivery_date
                    nonSpecify.isAllCombPreOrder = isAllCombinationPreOrder
                    nonSpecifyCombination = combination
                }
            }
        }

        // Setting on click for product detail attribute
        // On Click for size Attribute
        combinationSizeRootContent?.setOnClick(object : OnClickInterfaceObject<Size> {
            // Each picker click first updates the displayed combination, then the bpom text from
            // combinationData, which the click has just replaced if it reached
            // setProductCombinationDetail.
            override fun dataClicked(data: Size) {
                onSizeDataClicked(data)
                setBpomUi(combinationData)
            }
        })

        // On Click for shade Attribute
        combinationShadeRootContent?.setOnClick(object : OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {
                onShadeDataClicked(data)
                setBpomUi(combinationData)
            }
        })

        // On Click for variant Attribute
        combinationVariantRootContent?.setOnClick(object : OnClickInterfaceObject<Shade> {
            override fun dataClicked(data: Shade) {
                onVariantDataClicked(data)
                setBpomUi(combinationData)
            }
        })

        // Setting shade and size in the View
        if (sizeList.isNotEmpty()) {
            // The size picker goes first; whether the shade or the variant picker follows depends
            // only on the group of the first combination's size.
            findViewById<LinearLayout>(R.id.liner_product_attribute).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.liner_product_attribute).removeAllViews()
            findViewById<LinearLayout>(R.id.liner_product_attribute).addView(combinationSizeRootContent)
            // combinationList[0] is reachable here because a non-empty sizeList means at least one
            // combination exists.
            if (shadeSizeArrayMap.containsKey(combinationList[0].attributes?.size) &&
                shadeSizeArrayMap[combinationList[0].attributes?.size]?.isNotEmpty() == true
            ) {
                findViewById<LinearLayout>(R.id.liner_product_attribute).addView(combinationShadeRootContent)
            } else if (variantSizeArrayMap.containsKey(combinationList[0].attributes?.size) &&
                variantSizeArrayMap[combinationList[0].attributes?.size]?.isNotEmpty() == true
            ) {
                findViewById<LinearLayout>(R.id.liner_product_attribute).addView(combinationVariantRootContent)
            }
        } else if (shadeList.isNotEmpty()) {
            // Without sizes the container gets a single picker; unlike the size branch it is not
            // cleared first.
            findViewById<LinearLayout>(R.id.liner_product_attribute).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.liner_product_attribute).addView(combinationShadeRootContent)
        } else if (variantList.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.liner_product_attribute).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.liner_product_attribute).addView(combinationVariantRootContent)
        }

        // Setting default data in the view
        if (sizeList.isNotEmpty()) {
            // Displays the first combination of the first size: its first shade, else its first
            // variant, else the size's own combination. This first call runs with isFirstTime
            // still true, so it shows prices and stock without setting selectedCombination.
            if (shadeSizeArrayMap.containsKey(sizeList[0])) {
                val selectCombination = combinationList.firstOrNull { it._id == shadeSizeArrayMap[sizeList[0]]?.get(0)?.combinationId }
                selectCombination?.let { setProductCombinationDetail(it) }
            } else if (variantSizeArrayMap.containsKey(sizeList[0])) {
                val selectCombination = combinationList.firstOrNull { it._id == variantSizeArrayMap[sizeList[0]]?.get(0)?.combinationId }
                selectCombination?.let { setProductCombinationDetail(it) }
            } else {
                val selectCombination = combinationList.firstOrNull { it._id == sizeList[0].combinationId }
                selectCombination?.let { setProductCombinationDetail(it) }
            }
            // If a size, shade or variant matched selectedCombinationId, its click handler runs
            // now, and that second display does set selectedCombination.
            sizeList.firstOrNull { it.isClicked ?: false }?.let { onSizeDataClicked(it) }
        } else if (shadeList.isNotEmpty()) {
            val selectCombination = combinationList.firstOrNull { it._id == shadeList[0].combinationId }
            selectCombination?.let { setProductCombinationDetail(it) }
            shadeList.firstOrNull { it.isClicked ?: false }?.let { onShadeDataClicked(it) }
        } else if (variantList.isNotEmpty()) {
            val selectCombination = combinationList.firstOrNull { it._id == variantList[0].combinationId }
            selectCombination?.let { setProductCombinationDetail(it) }
            variantList.firstOrNull { it.isClicked ?: false }?.let { onVariantDataClicked(it) }
        } else if (nonSpecifyCombination != null) {
            // Non-specify products are displayed as selected at once, since there is nothing to
            // pick.
            nonSpecifyCombination?.let { setProductCombinationDetail(it, true) }
        } else {
            // No choosable attribute at all: an inactive product loses its bottom button card.
            if (product?.is_active_in_sociolla == false) {
                findViewById<CardView>(R.id.btnLayout).visibility = View.GONE
            }
        }
    }

    //PRIVATE : FUNCTION

    private fun getAboutBrand(brandId: String) {
        // Fetches only the brand description and, when one comes back non-empty, stores it on the
        // product and redraws the tab layout with it.
        val params = HashMap<String, String>()
        params["fields"] = "description"
        productDetailViewModel.getAboutBrand(brandId, params)
            .observe(this, androidx.lifecycle.Observer {
                if (!it?.data?.description.isNullOrEmpty()) {
                    product?.brand?.description = it?.data?.description
                    binding.tabCustomLayout.setData(product!!)
                }
            })
    }

    /**
     * Sends the product and combination ids as a JSON filter. A null, empty or "0" answer hides
     * the promo price row; otherwise it shows the value formatted by Utils.formatRupiah inside
     * price_format.
     */
    private fun getBestPrice(productId: Int, combinationId: String?) {
        val paramsVal = HashMap<String, String>()
        paramsVal.put(
            "filter",
            "{\"id\":\"" + productId + "\",\"combination_id\":\"" + combinationId + "\"}"
        )
        productDetailViewModel.getCombinationsBestPrice(paramsVal).observe(this, Observer {
            if (!it?.data.isNullOrEmpty() && it?.data != "0") {
                binding.priceProductPromoLay.visibility = View.VISIBLE
                binding.priceProductPromoText.text = resources.getString(
                    R.string.price_format,
                    Utils.formatRupiah(it?.data)
                )
            } else {
                binding.priceProductPromoLay.visibility = View.GONE
            }
        })
    }

    /**
     * Reads the launch extras. The product id may arrive as a String or an Int; viewTypePrimary is
     * read only in the Int case and defaults to -1.
     */
    private fun getDataFromIntent() {

        if (intent.hasExtra(SLUG_NAME))
            slugName = intent.getStringExtra(SLUG_NAME)!!
        if (intent.hasExtra(SCREEN_NAME)) {
            screenName = intent?.extras!!.getString(SCREEN_NAME, "")
        }
        if (intent.hasExtra(COMBINATION_ID)) {
            selectedCombinationId = intent?.extras!!.getString(COMBINATION_ID, "")
        }

        // A String id is parsed with toInt, which throws NumberFormatException for non-numeric
        // text; an empty string leaves productId at 0.
        if (intent.extras?.get(ARG_PRODUCT_ID) is String) {

            val productId: String? = intent.getStringExtra(ARG_PRODUCT_ID)
            if (!productId.isNullOrEmpty())
                this.productId = productId.toInt()
        } else {
            productId = intent.getIntExtra(PRODUCT_ID, 0)
            viewTypePrimary = intent.getIntExtra(VIEW_TYPE_PRIMARY, -1)
        }
        if (intent.hasExtra(PAGE_SOURCE)) {
            pageSource = intent?.extras!!.getString(PAGE_SOURCE, "")
        }
    }

    // Hair care products load the hair type filter, all others the skin type filter
    private fun getFilterTypeData(product: Product) {
        // Does nothing when the product has no categories; otherwise any category named exactly
        // "Hair Care" selects the hair filter, and every other product gets the skin filter.
        val categoriesList = product.categories
        if (!categoriesList.isNullOrEmpty()) {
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

    /**
     * Appends "All Hair Type" with id "0" before the request, then the first result's subtags.
     * Names are added only when non-null but an id is added for every subtag, so the two lists
     * line up only while no name is null; each call adds another "All Hair Type" entry.
     */
    private fun getHairFilter(){


        try {
            paramsValHair.put(
                "filter",
                "{\"type\":\"beauty-profile\",\"code\":\"kondisi-rambut\" }"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        hairType.add("All Hair Type")
        hairTypeId.add("0")
        productDetailViewModel.getHairFilter(paramsValHair).observe(this, Observer {
            val listData = it.data
            if (!listData.isNullOrEmpty()) {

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

    /**
     * Loads products bought together with this one into peopleBuyAdapter; an empty list or any
     * non-SUCCESS response hides the section.
     */
    private fun getPeopleAlsoBuyApi(id: String) {

        productDetailViewModel.getPeopleAlsoBuy(id).observe(
            this
        ) { t ->

            if (t.status == ResponseStatus.SUCCESS) {
                if (t.data?.data.isNullOrEmpty()) {
                    binding.peopleYouByll?.visibility = View.GONE
                } else {
                    binding.peopleYouByll?.visibility = View.VISIBLE
                    peopleBuyAdapter.clearAddAll(t.data?.data!!)



                    peopleBuyAdapter.setPageSourceMethod("Frequenty Bought Together")

                }

            } else {
                binding.peopleYouByll?.visibility = View.GONE

            }
        }
    }

    /**
     * Requests up to 50 bundle products from offset 0; the bundle block is revealed only when some
     * come back and is otherwise left as laid out.
     */
    private fun getProductBundlesData() {

        val paramsVal = HashMap<String, String>()

        paramsVal["limit"] = "50"
        paramsVal["skip"] = "0"
        productDetailViewModel.getBundleProducts(
            productId.toString(),
            BaseApplication.prefHelper.token,
            paramsVal
        ).observe(this, Observer {
            if (!it.data.isNullOrEmpty()){
                binding.includeBundle.root.visibility = View.VISIBLE
                binding.viewBundleTop.visibility = View.VISIBLE
                setBundleData(it.data as ArrayList<Product>)
            }
        })
    }

    /**
     * Loads the product by numeric id with the user's token, keeping the preloader visible until a
     * response arrives.
     */
    private fun getProductDetail() {
        binding.preloaderView.visibility = View.VISIBLE
        binding.preloaderView.onLoading()
        productDetailViewModel.getProductDetail(
            productId.toString(),
            BaseApplication.prefHelper.token
        ).observe(this, androidx.lifecycle.Observer {


            // The order on success matters: the product is stored, setProductDetail builds the
            // page, review filters and brand text are requested, and only then is a pending
            // post-login action replayed, because that action needs the pruned combinations.
            if (it?.status == ResponseStatus.SUCCESS && it.data != null) {


                product = it.data
                binding.ratingView.setData(product, false)
                setProductDetail(product)
                getFilterTypeData(product!!)
                if (product?.brand?.id != null) {
                    getAboutBrand(product?.brand?.id!!)
                }
                // Screen name is "PD-" plus brand and product name, e.g. brand B and name N give
                // "PD-B-N".
                val brandName: String = it.data?.brand?.name + "-" + it.data?.name
                BaseApplication.screenTracker("PD-$brandName")

                MixPanelEvent.SetUserAttributes.sendProductDetailPageLoadedData(product)

                if (isEventAfterLogin) {
                    isEventAfterLogin = false
                    actionProductAfterLogin()
                }
                binding.preloaderView.onFinishLoading()
                binding.preloaderView.visibility = View.GONE

            } else {
                // On failure the error view shows the server message or a general one; its retry
                // button, set in initViews, repeats the id or slug start-up requests.
                binding.errorView.visibility = View.VISIBLE
                if (it.message.isNullOrEmpty()) {
                    binding.errorView.setErrorMessage(getString(R.string.error_general))
                } else {
                    binding.errorView.setErrorMessage(it.message)
                }
                binding.preloaderView.onFinishLoading()
                binding.preloaderView.visibility = View.GONE

            }


        })


    }

    /**
     * Same flow as getProductDetail but keyed by slug; productId is taken from the loaded product
     * so later id-based calls work. The slug path does not request bundles or vouchers.
     */
    private fun getProductDetailSlug() {

        findViewById<PreloaderView>(R.id.preloaderView).visibility = View.VISIBLE
        findViewById<PreloaderView>(R.id.preloaderView).onLoading()

        productDetailViewModel.getProductDetailWithSlug(
            slugName,
            BaseApplication.prefHelper.token
        )
            .observe(this, Observer {

                when {

                    it?.status == ResponseStatus.SUCCESS && it.data != null -> {
                        //success
                        product = it.data
                        productId = product?.id ?: 0

                        product?.let { product ->

                            findViewById<ReviewProductRatingView>(R.id.ratingView).setData(product, false)

                            setProductDetail(product)

                            getFilterTypeData(product)

                            product.brand?.id?.let { getAboutBrand(it) }
                            BaseApplication.screenTracker("PD-${product.brand?.name}-${product.name}")

                            /* Send product detail page loaded event */
                            MixPanelEvent.SetUserAttributes.sendProductDetailPageLoadedData(
                                product
                            )

                            if (isEventAfterLogin) {
                                isEventAfterLogin = false
                                actionProductAfterLogin()
                            }

                            findViewById<PreloaderView>(R.id.preloaderView).onFinishLoading()
                            findViewById<PreloaderView>(R.id.preloaderView).visibility = View.GONE
                        }

                    }
                    else -> {
                        // error
                        findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE

                        if (it.message.isNullOrEmpty()) {
                            findViewById<ErrorView>(R.id.errorView).setErrorMessage(getString(R.string.error_general))
                        } else {
                            findViewById<ErrorView>(R.id.errorView).setErrorMessage(it.message)
                        }

                        findViewById<PreloaderView>(R.id.preloaderView).onFinishLoading()
                        findViewById<PreloaderView>(R.id.preloaderView).visibility = View.GONE
                    }
                }


            })

    }

    /**
     * Loads Trending Now products at the given offset and appends them to relatedProductAdapter;
     * the scroll listener calls it once with 0.
     */
    fun getRelatedProducts(skip: Int) {

        productDetailViewModel.getTrandingNow(skip)
            .observe(this, Observer {


                // The adapter's loading row is removed before the result is looked at, on success
                // and failure alike.
                relatedProductAdapter.hideLoading()

                if (it?.status == ResponseStatus.SUCCESS) {


                    if (!it?.data.isNullOrEmpty()) {
                        findViewById<TextViewBrandon>(R.id.youMightAlsoLike_tv).visibility = View.VISIBLE

                        findViewById<RecyclerView>(R.id.recyclerViewBottom).visibility = View.VISIBLE

                        // For a virtual bundle the review divider is hidden even when related
                        // products show.
                        if (product?.classification != null && product?.classification?.equals("bundle_virtual",true) == true) {
                            findViewById<View>(R.id.viewReview).visibility = View.GONE
                        }

                        relatedProductAdapter.addAll(it?.data!!)
                        relatedProductAdapter.setPageSourceMethod("Trending Now")
                    } else {
                        findViewById<TextViewBrandon>(R.id.youMightAlsoLike_tv).visibility = View.GONE
                        findViewById<View>(R.id.viewReview).visibility = View.GONE

                        findViewById<RecyclerView>(R.id.recyclerViewBottom).visibility = View.GONE
                    }


                } else {
                    findViewById<TextViewBrandon>(R.id.youMightAlsoLike_tv).visibility = View.GONE
                    findViewById<View>(R.id.viewReview).visibility = View.GONE

                    findViewById<RecyclerView>(R.id.recyclerViewBottom).visibility = View.GONE

                }
            })
    }

    /**
     * Shows relevant collections with null items removed; a failed or empty result hides the view.
     */
    private fun getRelevantCollection() {
        productDetailViewModel.getRelevantCollection().observe(this, Observer {

            if (!it.data.isNullOrEmpty() && it.status == ResponseStatus.SUCCESS) {
                findViewById<RelevantCollectionView>(R.id.relevantCollectionView).visibility = View.VISIBLE
                findViewById<RelevantCollectionView>(R.id.relevantCollectionView).setData(it.data!!.filterNotNull())

            } else {
                findViewById<RelevantCollectionView>(R.id.relevantCollectionView).visibility = View.GONE
            }
        })
    }

    /**
     * Chooses the prompt in the rating view. A null classification or a virtual bundle hides the
     * whole view, and logged-out users always get the satisfied / share prompt. For logged-in
     * users with combinations, a non-specify product looks only at is_reviewed; otherwise the two
     * reviewed flags and the number of combinations pick one of four texts. Logged-in users of a
     * product without combinations get no text change.
     */
    private fun getReviewCombination(product: Product) {
        if (product.classification != null && product.classification?.equals("bundle_virtual",true) != true)
            if (BaseApplication.prefHelper.isLoggedIn) {
                if (!product.combinations.isNullOrEmpty()) {
                    // Only the first combination is checked for a non-specify name.
                    if (product.combinations?.get(0)?.attributes?.non_specify?.name != null) {
                        if (product.is_reviewed) {
                            findViewById<ReviewProductRatingView>(R.id.ratingView).setupReviewText(
                                resources.getString(R.string.already_review)
                            )
                            findViewById<ReviewProductRatingView>(R.id.ratingView).disableWriteReview()

                        } else {
                            val leftString =
                                resources.getString(R.string.satisfied_with_product_you_bought)
                            val rightString = resources.getString(R.string.share_your_review)
                            setupSatisfiedWithProductText(leftString, rightString)
                        }
                    } else {
                        // Reviewed overall and per combination with several combinations means all
                        // are done, so writing is disabled. Example: 3 combinations with both
                        // flags true give already_reviewed_all.
                        if (product.is_reviewed && product.is_reviewed_combination) {
                            if ((product.combinations?.size ?: 1) > 1) {
                                findViewById<ReviewProductRatingView>(R.id.ratingView).setupReviewText(
                                    resources.getString(R.string.already_reviewed_all)
                                )
                                findViewById<ReviewProductRatingView>(R.id.ratingView).disableWriteReview()
                                return
                            }
                        }

                        // Some combinations reviewed but not the product as a whole: only the text
                        // changes and writing stays enabled.
                        if (!product.is_reviewed && product.is_reviewed_combination) {
                            if ((product.combinations?.size ?: 1) > 1) {
                                findViewById<ReviewProductRatingView>(R.id.ratingView).setupReviewText(
                                    resources.getString(R.string.already_reviewed_some_combination)
                                )
                                return
                            }
                        }

                        // Both flags true can only reach this point with a single combination,
                        // which disables writing; any other mix falls back to the prompt.
                        if (product.is_reviewed && product.is_reviewed_combination) {
                            findViewById<ReviewProductRatingView>(R.id.ratingView).setupReviewText(
                                resources.getString(R.string.already_review)
                            )
                            findViewById<ReviewProductRatingView>(R.id.ratingView).disableWriteReview()

                        } else {
                            val leftString =
                                resources.getString(R.string.satisfied_with_product_you_bought)
                            val rightString = resources.getString(R.string.share_your_review)
                            setupSatisfiedWithProductText(leftString, rightString)

                        }
                    }
                }


            } else {
                val leftString =
                    resources.getString(R.string.satisfied_with_product_you_bought)
                val rightString = resources.getString(R.string.share_your_review)
                setupSatisfiedWithProductText(leftString, rightString)
            }
        else{
            findViewById<ReviewProductRatingView>(R.id.ratingView).visibility = View.GONE
        }
    }

    /**
     * Requests the first five published reviews of the product through the elastic_search filter;
     * with a completed beauty profile they are sorted most_relevant, otherwise by most likes
     * first.
     */
    private fun getReviewData(idProductSoco: Int, isBeautyProfileCompleted: Boolean = false) {
        val map = HashMap<String, String>()
        val filterString = "{\"is_published\":\"true\",\"product_id\":\"$idProductSoco\",\"elastic_search\":\"true\"}"
        map["filter"] = filterString
        if (isBeautyProfileCompleted) {
            map["sort"] = "most_relevant"
        } else {
            map["sort"] = "-total_likes"
        }

        // Five matches the see-more threshold in getUserReviewCount, so the link appears only when
        // more reviews exist than the cards show.
        map["limit"] = "5"
        map["skip"] = "0"

        productDetailViewModel.getReviewData(map).observe(this, Observer {
            if (!it?.data.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.VISIBLE
                it?.data?.let { it1 ->
                    pdpReviewCardViewAdapter.clearAddAll(it1)
                    pdpReviewCardViewAdapter.setProductFromPDPAndReview(product)
                }

                // The same map, including sort and paging, is reused for the count request.
                getUserReviewCount(map)
            } else {
                findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.GONE

            }

        })

    }

    private fun getSkinTypeFilterList() {
        getSkinFilter()
    }

    /**
     * Appends the all-skin-type entry with id "0" on every emission, errors included, then on
     * success the subtag names and ids; names and ids are null-filtered separately, so the lists
     * line up only while neither is null.
     */
    private fun getSkinFilter() {
        productDetailViewModel.getSkinFilter().observe(this) {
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

    /**
     * Looks up nearby stores that stock the selected combination, outside VN only. Latitude and
     * longitude are placed in the JSON filter as text, so missing values go out as "null", and the
     * view is told whether location is missing. An empty or failed answer hides the store block.
     */
    private fun getStoreName() {
        if (isVN.not() && selectedCombination!=null) {
            val combinationId = selectedCombination?._id ?: return
            var filter = HashMap<String, String>()
            filter["filter"] = "{\"combination_id\":\"${combinationId}\",\"latitude\": \"${latitude}\", \"longitude\": \"${longitude}\"}"
            findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).showLoading()
            findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).visibility = View.VISIBLE
            productDetailViewModel.getStoreNameList(productId.toString(),filter).observe(this) {resource->
                    findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).hideLoading()
                    if (resource?.status == ResponseStatus.SUCCESS) {
                        resource.data?.let {
                            if (it.isNotEmpty()){
                                findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).setData(resource.data,latitude.isNullOrEmpty() || longitude.isNullOrEmpty(),combinationId,productId.toString())
                                return@observe
                            }
                        }
                    }
                    findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).visibility = View.GONE
                }
        }
    }

    /**
     * Shows the see-more link when the total exceeds 5, e.g. a count of 12 shows it with
     * Utils.getALLReviewCount(12), while a count of 5 hides it and its divider.
     */
    private fun getUserReviewCount(filter: HashMap<String, String>) {
        productDetailViewModel.getReviewDataCount(filter).observe(this) { meta ->
            val count = meta?.data?.toInt()
            if (count != null && count > 5) {
                findViewById<TextView>(R.id.see_rev).visibility = View.VISIBLE
                findViewById<View>(R.id.reviewCountView).visibility = View.VISIBLE
                var resources = this.getResources()
                var reviewsText = resources?.getString(R.string.see_more_reviews)
                findViewById<TextView>(R.id.see_rev).text =
                    "$reviewsText ${Utils.getALLReviewCount(count)}"
            } else {
                findViewById<TextView>(R.id.see_rev).visibility = View.GONE
                findViewById<View>(R.id.reviewCountView).visibility = View.GONE
            }
        }
    }

    /**
     * Shows voucher chips and keeps a copy for the promo sheet; a failed or empty response hides
     * the promo block and its divider. The people-also-buy request is started right after,
     * whatever the voucher result.
     */
    private fun getVoucherApi(productId: Int) {
        productDetailViewModel.getProductVouchers(productId).observe(this) {
            if (it?.status == ResponseStatus.SUCCESS && it.data != null ) {
                findViewById<RelativeLayout>(R.id.specialPromoLayout).visibility = View.VISIBLE
                adapterVoucher?.setData(it.data)
                promoList = ArrayList(it.data)
            } else {
                findViewById<RelativeLayout>(R.id.specialPromoLayout).visibility = View.GONE
                findViewById<View>(R.id.viewButtons1).visibility = View.GONE
            }
        }
        getPeopleAlsoBuyApi(productId.toString())
    }

    /**
     * The banner appears for flash sale or show-on-PDP combinations unless the combination is
     * flagged out of stock, or has stock 0 while inactive; && binds tighter than || in that check.
     */
    private fun handleFlashSaleView(product: Product, combination: Combinations) {
        if(combination.is_flashsale || combination.show_flashsale_pdp){
            // Sold out and inactive, or out of stock: no flash sale banner
            if (combination.stock == 0L && combination.is_active_in_sociolla == false || combination.is_out_of_stock_sociolla) {
                findViewById<FlashSaleView>(R.id.fsView).visibility = View.GONE
                return
            }
            findViewById<FlashSaleView>(R.id.fsView).visibility = View.VISIBLE
            findViewById<FlashSaleView>(R.id.fsView).setData(product, combination, countDown)
        }else{
            findViewById<FlashSaleView>(R.id.fsView).visibility = View.GONE
        }
    }

    /**
     * Only builds the people-also-buy list and its adapter with 135, the value onProductEvents
     * routes on; getPeopleAlsoBuyApi fills it later. It must run before getVoucherApi, which
     * reaches the lateinit peopleBuyAdapter.
     */
    private fun hitApiPeopleAlsoBuy() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        peopleBuyAdapter = GenericSocoShopAdapter(productList, 135)
        findViewById<RecyclerView>(R.id.recyclerViewRootContentBuy)?.apply {
            this.layoutManager = layoutManager
            this.adapter = peopleBuyAdapter
            this.addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
            )
        }
        findViewById<RecyclerView>(R.id.recyclerViewRootContentBuy).isFocusable = false

    }

    /**
     * Start-up requests for the id path; getVoucherApi also starts the people-also-buy request.
     */
    private fun initObservers() {
        getProductDetail()
        getProductBundlesData()
        getVoucherApi(productId)
        getSkinFilterAPi()
    }

    /**
     * Slug start-up: only the product and the skin filter are requested.
     */
    private fun initObserversUsingSlug() {
        getProductDetailSlug()
        getSkinFilterAPi()
    }

    /**
     * Same list handling as getSkinFilter; both append to skinType and skinTypeId, so every call
     * adds its own all-skin-type entry.
     */
    private fun getSkinFilterAPi() {
        productDetailViewModel.getSkinFilter().observe(this) {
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
            setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
            viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        }
        // One PromotionMenuTimeline view is reused by every popup, so it is created once outside
        // the click listener.
        val timeline = PromotionMenuTimeline(this)

        val activity = this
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
            // Once the product is loaded the menu gets share data, including getCombinationName
            // and sharedImage from the first pager image; before that it only gets plain data.
            product?.let { prod->
                timeline.setProductShareData(
                    "detail_page",
                    prod,
                    getCombinationName(),
                    findViewById<ToolbarContent>(R.id.toolbar_content).getTitle() ?: "",
                    selectedCombination, sharedImage
                )
            } ?: run {
                timeline.setData()
            }

            // A view can have only one parent, so the reused content view is detached from the
            // previous popup's container before the new popup shows it.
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
                startActivityForResult(Intent(this, MyBagActivity::class.java), 4009)


        }
    }

    /**
     * Builds helpers and listeners, then starts the requests. The combination pickers, the
     * suggestion adapter and the people-also-buy adapter must exist before initObservers or
     * initObserversUsingSlug runs, because the request callbacks use them.
     */
    private fun initViews() {
        addToBagUtil = AddToBagUtil(this)
        // Non-cancelable progress dialog shown while a bag request runs in productAddToBag.
        dialog = Dialog(this)
        dialog?.setContentView(R.layout.progress_dialog)
        dialog?.setCancelable(false)
        progressBar = dialog?.findViewById(R.id.progress_bar)

        findViewById<FrameLayout>(R.id.layout_chat).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.fab).setOnClickListener(this)
        findViewById<TextViewBrandon>(R.id.notifymeButton).setOnClickListener(this)
        findViewById<TextViewBrandon>(R.id.reviewPage).setOnClickListener(this)
        findViewById<TextView>(R.id.see_rev).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.addToBag).setOnClickListener(this)
        findViewById<ButtonBrandonNew>(R.id.buyNow).setOnClickListener(this)
        findViewById<ButtonBrandonNew>(R.id.btnAddBundle).setOnClickListener(this)
        findViewById<TextViewBrandon>(R.id.sold_out_button).setOnClickListener(this)

        findViewById<TextViewBrandon>(R.id.reviewPage).paint.isUnderlineText = true
        ratingFilter.addAll(resources.getStringArray(R.array.rating_array).toMutableList())
        mostRecentFilter.addAll(resources.getStringArray(R.array.recent_array).toMutableList())
        combinationShadeRootContent = CombinationShadeRootContent(this@ProductDetailActivity)
        combinationSizeRootContent = CombinationSizeRootContent(this@ProductDetailActivity)
        combinationVariantRootContent = CombinationVariantRootContent(this@ProductDetailActivity)
        // Retry repeats the start path chosen below: slug when one was given, otherwise id.
        findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                if (slugName != "") {
                    initObserversUsingSlug()
                } else initObservers()
            }
        })
        setupProductSuggestion()
        hitApiPeopleAlsoBuy()
        setUpPromotionAdapter()
        setScrollListener()
        trustedReviewSpannableText()
        // A slug takes priority over any product id extra.
        if (slugName != "") initObserversUsingSlug() else initObservers()
        if (BaseApplication.prefHelper.isCountryID) {
            findViewById<FrameLayout>(R.id.layout_chat).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.layout_chat).visibility = View.GONE
            // Without the chat button the buy button's weight is set to 1.5.
            val layoutParams = findViewById<ButtonBrandonNew>(R.id.buyNow).layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1.5f
        }
        findViewById<RelativeLayout>(R.id.specialPromoLayout).setOnClickListener {
            openPromoBottomSheet()
        }
        findViewById<View>(R.id.viewPromoLay).setOnClickListener {
            openPromoBottomSheet()
        }
        // Logged-in users without a completed beauty profile see the points banner; it and the
        // beauty-profile caption open the profile screen under the same condition.
        if (BaseApplication.prefHelper.isLoggedIn) {
            if (BaseApplication.prefHelper.isBeautyProfileCompleted == false) {
                findViewById<LinearLayout>(R.id.tvPointsLL).visibility = View.VISIBLE

            }
        }
        findViewById<TextView>(R.id.userReviewBeautyProfileCaseTv).setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn && BaseApplication.prefHelper.isBeautyProfileCompleted == false) {
                openBeautyProfileActivity(false)

            }
        }
        findViewById<LinearLayout>(R.id.tvPointsLL).setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn && BaseApplication.prefHelper.isBeautyProfileCompleted == false) {
                openBeautyProfileActivity(false)
            }
        }
        // Logged-out users are sent to login with source "review_details".
        findViewById<TextView>(R.id.userReviewLoginCaseTv).setOnClickListener {
            BaseApplication.prefHelper.handleUserNotLoggedIn(
                this, true, "review_details"
            )
        }
    }

    /**
     * Opens the beauty tab of the user profile; request code 1234 is handled in onActivityResult,
     * which rebuilds the review intro when the profile was updated.
     */
    private fun openBeautyProfileActivity(update: Boolean) {
        val intent = Intent(this, SocoUserProfileActivity::class.java).apply {
            putExtra("BeautyFragment", "BeautyFragment")
            putExtra("screen_name", "ShopPDP")
            putExtra("redirected_from", "PDP")
            putExtra("updateBeauty", update)
        }
        startActivityForResult(intent, 1234)
    }

    /**
     * Created only outside VN, see onCreate, and started by storeLocationEvent. Failures are
     * ignored, leaving the previous coordinates in place.
     */
    private fun initializeAirLocation() {
        airLocation = AirLocation(this, object : AirLocation.Callback {
            override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {
            }

            override fun onSuccess(locations: ArrayList<Location>) {
                // The first reported location wins, and with coordinates in hand the store list
                // reloads when the selected combination qualifies; an empty result clears both
                // coordinates.
                if (locations.size > 0) {
                    latitude = locations[0].latitude.toString()
                    longitude = locations[0].longitude.toString()
                    if (isAvailableOnOfflineStore()) {
                        getStoreName()
                    }
                } else {
                    latitude = null
                    longitude = null
                }
            }

        })
    }

    /**
     * Decides whether a store lookup should run and updates the store view on the way. It returns
     * false for virtual bundles, for products with no offline-store combination, and for a
     * selected combination not in stores (hiding the view). Without coordinates it shows the
     * location prompt outside VN. With coordinates but no selection it asks for a pick. Otherwise
     * it returns false for an already handled combination on non-dual products, and true after
     * recording the new id.
     */
    private fun isAvailableOnOfflineStore(): Boolean {
        if (product?.classification?.equals("bundle_virtual", true) == true) return false
        if (product?.combinations?.any { it.is_active_in_offline_store } != true) return false
        selectedCombination?.let {
            if (!it.is_active_in_offline_store) {
                findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).visibility = View.GONE
                oldCombinationClickedId = selectedCombination?._id
                return false
            }
        }
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            if (!isVN) {
                findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).visibility = View.VISIBLE
                findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).setData(
                    null,
                    latitude.isNullOrEmpty() || longitude.isNullOrEmpty(),
                    selectedCombination?._id,
                    productId.toString()
                )
            }
            oldCombinationClickedId = selectedCombination?._id
            return false

        } else {
            if (selectedCombination == null && !isVN) {
                findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).visibility = View.VISIBLE
                findViewById<StoreAvailabilityView>(R.id.storeAvailabilityLayout).setSelectCombMsg()
                return false
            }
            // The comparison is case-sensitive. Example: tapping the same shade twice on a
            // shade-only product returns false the second time, while dual products always pass so
            // that a size change reaches the lookup.
            if (oldCombinationClickedId.equals(
                    selectedCombination?._id,
                    false
                ) && !isItsDualCombProduct()
            ) return false
            oldCombinationClickedId = selectedCombination?._id
            return true
        }
    }

    /**
     * A product is dual when any size groups shades or variants, as built by
     * generateCombinationData.
     */
    private fun isItsDualCombProduct(): Boolean {
        if (shadeSizeArrayMap.isNotEmpty() || variantSizeArrayMap.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * True when some pack offers more than one combination; such products use AddToBagActivity or
     * the bundle button instead of direct buying.
     */
    private fun isPackCombinationAvailable(): Boolean {
        return product?.pack_detail?.any {
            it.combinations?.isNotEmpty() == true && it.combinations!!.size > 1
        } ?: false
    }

    private fun notifyForProduct() {
        clickOnNotification(product, selectedCombination, productId)
    }

    /**
     * Adds one unit of the selected combination. The tracking events fire before validation, so
     * they are sent even when the select-variant toast follows.
     */
    private fun onAddProductBagClicked() {
        if (NetworkUtils.isNetworkConnected(this)) {
            product?.let {
                EventTracker.SetUserAttributes.addToCartTrackEvent(
                    it, "Product Detail Page"
                )
            }
            MixPanelEvent.SetUserAttributes.sendAddToBagWithPageSourceData(
                product,
                "Product Detail Page"
            )
            if (selectedCombination?._id.isNullOrEmpty()) {
                Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
                return
            }
           // Visitors ordering a pre-order product are sent to login (or to shop as a guest). The chosen combination id is
           // stored on the product that travels in the PostLoginAddProductEvent.
           if (!BaseApplication.prefHelper.isLoggedIn && !BaseApplication.prefHelper.isGuestLogined && product?.is_pre_order == true){
               product?.apply {
                   selectedComId = selectedCombination?._id
               }
               BaseApplication.prefHelper.handleUserNotLoggedInFromPDP(
                   this,
                   true,
                    "add_to_cart",PostLoginAddProductEvent(product, false, true),selectedCombination?.available_for_guest
               )
               return
           }
            // Virtual bundles are handed to AddToBagUtil as a whole product; every other product
            // sends a bag with an empty pack list.
            if (product?.classification.equals("bundle_virtual", true)) {
                addToBagUtil?.addToBagFromProductDetailsAddToBag(product!!, true)

            } else {
                if (!selectedCombination?._id.isNullOrEmpty() && product?.id != null) {
                    val bagProduct = BagProduct(
                        selectedCombination?._id,
                        product!!.id,
                        1,
                        arrayListOf()
                    )
                    // isBuyNow false makes a successful add end in the confirmation bottom sheet
                    // rather than the bag screen.
                    val bag = Bag("add", bagProduct, null)
                    bag.preOrder = selectedCombination?.is_pre_order == true
                    productAddToBag(bag,false)
                } else {
                    Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
                }
            }
        } else {
            Utils.showToast(
                this,
                resources.getString(R.string.connection_error)
            )
        }
    }

    /**
     * Buy now needs a selected combination. A pre-order product needs a full login here; unlike
     * add to bag, a guest session does not skip the login step.
     */
    private fun onBuyNowClicked() {
        if (selectedCombination?._id.isNullOrEmpty()) {
            Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
            return
        }
        if (!BaseApplication.prefHelper.isLoggedIn && product?.is_pre_order == true){
            product?.apply {
                selectedComId = selectedCombination?._id
            }
            BaseApplication.prefHelper.handleUserNotLoggedInFromPDP(
                this,
                true,"buy_now",
                PostLoginAddProductEvent(product, true, false),
                selectedCombination?.available_for_guest)
            return
        }
        if (product != null && selectedCombination != null) {
            clickOnBuyNow(product!!, selectedCombination!!)
            product?.let {
                MixPanelEvent.SetUserAttributes.sendProductBuyNowData(
                    it
                )
            }
        } else {
            Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
        }

    }

    private fun openPromoBottomSheet() {
        this@ProductDetailActivity.promoList?.let {
            PromoListBottomSheet.show(this@ProductDetailActivity, it)
        }

    }

    /**
     * VN users who are logged in see a flash sale combination's strike price in the VN view;
     * everyone else sees the regular strike view.
     */
    private fun priceDiscountTextVisibility(combination: Combinations) {
        if(BaseApplication.prefHelper.isCountryVN
            && BaseApplication.prefHelper.isLoggedIn
            &&
            combination.is_flashsale
        ){
            findViewById<TextViewStrike>(R.id.priceDiscProduct).visibility = View.GONE
            findViewById<TextViewStrike>(R.id.priceDiscProductVn).visibility = View.VISIBLE
        }else{
            // normal STRIKE price for logged in and not logged in user country value
            findViewById<TextViewStrike>(R.id.priceDiscProduct).visibility = View.VISIBLE
            findViewById<TextViewStrike>(R.id.priceDiscProductVn).visibility = View.GONE
        }
    }

    /**
     * Sends the bag and reacts to the result; a spinner dialog blocks the screen until the
     * response. Success logs a Firebase event and opens the bag for buy now or the added-item
     * sheet otherwise. The three conflict codes open dialogs that resend the same bag with confirm
     * set, and any other failure shows the server message in a snackbar. Each call observes a
     * fresh LiveData, so a confirmed resend is handled on its own.
     */
    fun productAddToBag(bag: Bag, isBuyNow: Boolean) {
        progressBar?.visibility = View.VISIBLE
        dialog?.show()
        val data = productDetailViewModel.addToBag(bag, BaseApplication.prefHelper.token)
        data.observe(this@ProductDetailActivity) {
            progressBar?.visibility = View.GONE
            dialog?.cancel()
            if (it?.status === ResponseStatus.SUCCESS) {
                val helper = FirebaseAnalyticsHelper(this@ProductDetailActivity)
                helper.setId("SOCIOLLA:AddToBag")
                helper.setName(
                    "Product ID: ${product?.id} \nProduct name: ${product?.name} \nBrand name: ${product?.brand?.name}")
                helper.sendEvent()

                if (isBuyNow) {
                    startActivity(Intent(this@ProductDetailActivity, MyBagActivity::class.java))
                } else {
                    // Prefer the selected combination's first image, else fall back to the product's
                    var imageCombination = ""
                    if (!selectedCombination?.images.isNullOrEmpty()
                        && !selectedCombination?.images?.get(0)?.url.isNullOrEmpty()
                    ) {
                        imageCombination = selectedCombination?.images?.get(0)?.url ?: ""
                    } else if (!product?.images.isNullOrEmpty()) {
                        if (!product?.images?.get(0)?.url.isNullOrEmpty()) {
                            imageCombination = product?.images?.get(0)?.url ?: ""
                        }
                    }

                    val combinationName =
                        addToBagUtil?.getCombinationNameBold(selectedCombination?.attributes)
                    AddToBagProductDetailBottomSheet.show(
                        this@ProductDetailActivity,
                        product,
                        combinationName,
                        imageCombination,
                        selectedCombination
                    )
                }
            } else {
                // The server's message is compared against fixed codes; the first two are
                // pre-order conflicts, each with its own alert text.
                when (it.message) {
                    "CONFLICT_PRODUCT_TYPE" -> {
                        val description2 = resources.getString(R.string.pre_order_alert_1)
                        openDialog(description2, bag, isBuyNow)
                        return@observe
                    }
                    "CONFLICT_DELIVERY_DATE" -> {
                        val message = resources.getString(R.string.pre_order_alert_2)
                        openDialog(message, bag, isBuyNow)
                        return@observe
                    }
                    "CONFLICT_CART_TYPE" -> {
                        // Once the user confirms, the same bag is resent, confirmed, with the same
                        // buy-now choice, which starts a fresh request and observer.
                        DialogAttentionBeautyXchangeProduct.showDialog(this, object : DialogAttentionBeautyXchangeProduct.IClickDialog {
                            override fun onClickConfirm() {
                                bag.confirm = true
                                productAddToBag(bag, isBuyNow)
                            }
                        })
                        return@observe
                    }
                }

                SnackBarUtils.onFailed(findViewById<RelativeLayout>(R.id.root), it.message)
            }
        }
    }

    /**
     * Keeps only combinations whose active flag is exactly true, so null flags drop out, and
     * writes the list back onto the product; a null product is left as it is.
     */
    private fun removeInActivePreOrderProduct(product: Product?) {
        val arrayListCombination = ArrayList<Combinations>()
        product?.combinations?.forEach { combination ->
            if (combination.is_active_in_sociolla == true) {
                arrayListCombination.add(combination)
            }
        }
        product?.combinations = arrayListCombination
    }

    /**
     * Shows the bpom_reg_no label followed by the given combination's number, hiding the line when
     * it has none.
     */
    private fun setBpomUi(combinationData: Combinations?) {
        if (!combinationData?.bpom_reg_no.isNullOrEmpty()) {
            findViewById<TextViewBrandon>(R.id.text_bpom).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.text_bpom).text =
                "${resources.getString(R.string.bpom_reg_no)} ${combinationData?.bpom_reg_no}"
        } else {
            findViewById<TextViewBrandon>(R.id.text_bpom).visibility = View.GONE
        }
    }

    /**
     * Builds a new adapter on each call, with 1000 as its first argument and a null callback, and
     * shows the bundle products in a horizontal list.
     */
    private fun setBundleData(productsList: ArrayList<Product>) {
        bundleProductAdapter = ProductGenericAdapter(
            1000,
            findViewById<RecyclerView>(R.id.recycler_bundle_products),
            productsList,
            null
        )
        findViewById<RecyclerView>(R.id.recycler_bundle_products)
            .apply {
                setLayoutManager(
                    LinearLayoutManager(
                        this@ProductDetailActivity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
                setAdapter(bundleProductAdapter)
            }
    }

    /**
     * Reveals the packshot section. The adapter is built over productPackContent before items are
     * added, which works because both share the same list. Title example: 3 packs give "PACKSHOT
     * (3)", or the VN heading ending in "(3)".
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setDataPackContent() {
        setupPackContent()
        findViewById<View>(R.id.viewButtons2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.packshotRl).visibility = View.VISIBLE
        findViewById<View>(R.id.viewButtons).visibility = View.VISIBLE
        if (product?.pack_detail != null) productPackContent.addAll(product?.pack_detail!!)
        var title = "PACKSHOT (" + productPackContent.size + ")"
        if (BaseApplication.prefHelper.isCountryVN) title = "Bộ sản phẩm bao gồm (" + productPackContent.size + ")"
        findViewById<TextView>(R.id.packShotText).text = title
        packShotAdapter.notifyDataSetChanged()
        isAttributeForPack =
            productPackContent.firstOrNull { !it.combinations.isNullOrEmpty() } != null
    }

    /**
     * Displays one combination: names, selection, wishlist icon, discount, prices, stock-dependent
     * buttons, images, VN registration number, store lookup, flash sale and VN best price. On the
     * first call it only displays; later calls, and calls for a non-specify or single-combination
     * product, also make it selectedCombination.
     */
    @SuppressLint("SetTextI18n")
    private fun setProductCombinationDetail(combination: Combinations,isNonSpecificCombination:Boolean=false) {
        // Records the chosen names for getCombinationName. A variant name alone is recorded when
        // present; a sized combination records size plus any shade and variant; otherwise the
        // shade, then the non-specify name.
        if (!isFirstTime){
            if (!combination.attributes?.variant?.name.isNullOrEmpty()){
                    variantValue = combination.attributes?.variant?.name!!
            }else if (!combination.attributes?.size?.name.isNullOrEmpty()){
                sizeValue = combination.attributes?.size?.name!!

                if (!combination.attributes?.shade?.name.isNullOrEmpty()) {
                    shadeValue = combination.attributes?.shade?.name!!
                }

                if (!combination.attributes?.variant?.name.isNullOrEmpty()) {
                    variantValue = combination.attributes?.variant?.name!!
                }
            }else if(!combination.attributes?.shade?.name.isNullOrEmpty()) {
                shadeValue = combination.attributes?.shade?.name!!
            }else if(!combination.attributes?.non_specify?.name.isNullOrEmpty()){
                nonSpecifyValue = combination.attributes?.non_specify?.name!!
            }

            selectedCombination = combination
        }
        isFirstTime=false

        // Non-specify and single-combination products have nothing to pick, so they are selected
        // even on the first call.
        if (isNonSpecificCombination){
            selectedCombination = combination
            updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
        }

        if (combinationList.size == 1){
            selectedCombination =  combination
            updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
        }


        // combinationData always follows the displayed combination, selected or not.
        combinationData = combination


        // Content-view tracking fires once per activity, with the combination when one is already
        // selected.
        if (isFirstView) {
                if (selectedCombination != null)
                    EventTracker.SetUserAttributes.viewContentTrackEventCombination(
                        product!!,
                        selectedCombination!!,pageSource
                    )
                else
                    EventTracker.SetUserAttributes.viewContentTrackEvent(
                        product!!,pageSource
                    )
            isFirstView = false
        }

        //Set wishlist button change
        findViewById<AppCompatImageView>(R.id.fab).setImageResource(if (combination.is_wishlist == true) R.drawable.ic_wishlist_added else R.drawable.ic_wishlist_add)


       // No deduction type hides both discount labels. "amount" shows the sale text and a minus
       // price; any other type is taken as a percentage, e.g. when getDeductionPercentage returns
       // 15 the label reads "15%" and savePercentage "-15%".
       if (combination.deduction_type.isNullOrEmpty()){
           findViewById<TextViewBrandon>(R.id.txt_disc_product).visibility = View.GONE
           findViewById<TextViewBrandon>(R.id.savePercentage).visibility = View.GONE
       }
        else{
            findViewById<TextViewBrandon>(R.id.txt_disc_product).visibility = View.VISIBLE
           findViewById<TextViewBrandon>(R.id.savePercentage).visibility = View.VISIBLE
           var price = ""
           if (combination.deduction_type.equals("amount", ignoreCase = true)) {
               findViewById<TextViewBrandon>(R.id.txt_disc_product).text = getString(R.string.sale)
               price = "-${Utils.showPrice(combination.deduction_amount.toString())}"
           } else {
               price =  "${Utils.getDeductionPercentage(combination.deduction_percentage)}%"
               findViewById<TextViewBrandon>(R.id.txt_disc_product).text =  price
               price = "-$price"
           }

           findViewById<TextViewBrandon>(R.id.savePercentage).text =  price
       }

        // Prices show only for active combinations. When price equals price_after_discount both
        // strike views are hidden and the price is black; otherwise the strike view chosen by
        // priceDiscountTextVisibility shows and the price takes the sale color.
        if (combination.is_active_in_sociolla == true) {
                priceDiscountTextVisibility(combination)
                findViewById<TextViewBrandon>(R.id.price_product).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.price_product).text =  Utils.showPrice(combination.price_after_discount.toString())
                findViewById<TextViewStrike>(R.id.priceDiscProduct).text  = Utils.showPrice(combination.price.toString())
                findViewById<TextViewStrike>(R.id.priceDiscProductVn).text = Utils.showPrice(combination.price.toString())
              if (combination.price == combination.price_after_discount) {
                    findViewById<TextViewStrike>(R.id.priceDiscProduct).visibility = View.GONE
                    findViewById<TextViewStrike>(R.id.priceDiscProductVn).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.price_product).setTextColor(ContextCompat.getColor(this@ProductDetailActivity, R.color.black))
                } else {
                    priceDiscountTextVisibility(combination)
                    findViewById<TextViewBrandon>(R.id.price_product).setTextColor(ContextCompat.getColor(this@ProductDetailActivity, R.color.bg_pd_filled))
                }
            } else {
                findViewById<TextViewBrandon>(R.id.price_product).visibility = View.GONE
                findViewById<TextViewStrike>(R.id.priceDiscProduct).visibility = View.GONE
            }

        // Product-level out of stock, read from the VN or the non-VN flag, overrides everything
        // else: buy buttons hidden, notify shown.
        if (if (isVN) product?.is_out_of_stock_sociolla_vn == true else product?.is_out_of_stock_sociolla == true) {
            findViewById<LinearLayout>(R.id.buy_now_layout).visibility = View.GONE
            visibleNotifyInStock(true)
        } else {

            // Pack products rely on the product's is_in_stock; those with a multi-combination pack
            // show the bundle button instead of the buy buttons.
            if (!product?.pack_detail.isNullOrEmpty()) {
                if (isPackCombinationAvailable()) {
                    findViewById<LinearLayout>(R.id.buy_now_layout).visibility = View.GONE
                    if (product?.is_in_stock == true) {
                        findViewById<ButtonBrandonNew>(R.id.btnAddBundle).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.btnLayout).visibility = View.VISIBLE
                        visibleNotifyInStock(false)
                    } else {
                        visibleNotifyInStock(true)
                        findViewById<ButtonBrandonNew>(R.id.btnAddBundle).visibility = View.GONE
                    }
                } else {
                    findViewById<ButtonBrandonNew>(R.id.btnAddBundle).visibility = View.GONE
                    if (product?.is_in_stock == true) {
                        findViewById<LinearLayout>(R.id.buy_now_layout).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.btnLayout).visibility = View.VISIBLE
                        visibleNotifyInStock(false)
                    } else {
                        visibleNotifyInStock(true)
                        findViewById<LinearLayout>(R.id.buy_now_layout).visibility = View.GONE
                    }
                }
            } else {
                // Plain products need positive stock on this combination and no out-of-stock flag;
                // stock 0 or null shows the notify block.
                if (combination.stock != null && combination.stock!! > 0 && !combination.is_out_of_stock_sociolla) {
                    visibleNotifyInStock(false)
                    findViewById<LinearLayout>(R.id.buy_now_layout).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.btnLayout).visibility = View.VISIBLE
                    findViewById<ButtonBrandonNew>(R.id.btnAddBundle).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.buy_now_layout).visibility = View.GONE
                    visibleNotifyInStock(true)
                }
            }
        }

        // The pager is rebuilt for every displayed combination, which also refreshes sharedImage.
        setProductViewPager(combination)

        if (BaseApplication.prefHelper.isCountryVN) {
            if (!combination.product_number.isNullOrEmpty()) {
                findViewById<TextView>(R.id.vn_registration_number).visibility = View.VISIBLE
                findViewById<TextView>(R.id.vn_registration_number).text =  getString(R.string.prod_no_prefix) + " " + combination.product_number
            } else {
                findViewById<TextView>(R.id.vn_registration_number).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.vn_registration_number).visibility = View.GONE

        }

        // Store lookup; for dual products it waits until a size has been clicked.
        checkForDualCombForOfflineStore()

        // The best price row is hidden on every change and reappears only if the VN request below
        // returns a price.
        findViewById<RelativeLayout>(R.id.priceProductPromoLay).visibility = View.GONE

        handleFlashSaleView(product!!,combination)
        // Best price lookup only applies to VN and needs both ids
        if (BaseApplication.prefHelper.isCountryVN) {
            val productId = product?.id
            val combinationId = combination._id
            if (productId != null && combinationId != null) {
                getBestPrice(productId.toInt(), combinationId)
            }
        }
    }

    /**
     * Entry point after a product loads. Order: pre-order check and pruning of inactive
     * combinations, review banners, title, setupProductDetail, analytics, a delayed scroll to
     * reviews, the type label and the first combination's bpom number.
     */
    @SuppressLint("SetTextI18n")
    private fun setProductDetail(product: Product?) {
        if (product == null)
            return

        checkForPreOrder(product)

        //set Trusted review data
        if (product.classification == "bundle_virtual") {
            findViewById<ExpertBannerView>(R.id.expert_banner_container).visibility = View.GONE
            findViewById<View>(R.id.include_trusted_review).visibility = View.GONE
        } else if (product.is_reviewed_by_expert == true) {
            findViewById<ExpertBannerView>(R.id.expert_banner_container).visibility = View.VISIBLE
            findViewById<View>(R.id.include_trusted_review).visibility = View.GONE
        } else if (product.is_reviewed_by_shopper == true) {
            findViewById<View>(R.id.include_trusted_review).visibility = View.VISIBLE
            findViewById<ExpertBannerView>(R.id.expert_banner_container).visibility = View.GONE
        } else {
            findViewById<ExpertBannerView>(R.id.expert_banner_container).visibility = View.GONE
            findViewById<View>(R.id.include_trusted_review).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.buy_now_layout).visibility = View.VISIBLE
        // The view type from the intent is copied onto the product; the wishlist event in onClick
        // reads it from there.
        product.viewType = viewTypePrimary
        findViewById<ToolbarContent>(R.id.toolbar_content).setTitle(product.name)

        //set other detail

        setupProductDetail()

        val helper = FirebaseAnalyticsHelper(this)
        helper.setId("SOCIOLLA:ProductDetail")
        helper.setName("Product ID: " + product.id + " \nProduct name: " + product.name + " \nBrand name: " + product.brand?.name)
        helper.sendEvent()

        // Scroll down to the reviews when opened with target "reviews"
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            // Runs two seconds after setProductDetail, and the review list's top is read at that
            // moment.
            if (intent.hasExtra("target") && intent.getStringExtra("target") == "reviews") {
                findViewById<LockableNestedScrollView>(R.id.scrollView).scrollTo(0, findViewById<RecyclerView>(R.id.userReviewRecycleView).top)
            }
        }, 2000)


        // Only one label is shown, checked in this order: limited, exclusive, online only, buy one
        // get one, then the classification rule.
        if (product.is_limited == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.limited)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.is_exclusive == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.exclusive)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.is_online == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.online_only)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.is_buy_one_get_one_free == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.buy_one_get_one)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.classification != null) {
            checkClassification(product.classification!!)
        } else {
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.GONE
        }

        // Shows the first combination's bpom number right away; picker clicks replace it through
        // setBpomUi.
        if (product.combinations?.isNotEmpty() == true && product.combinations?.size?:0 > 0) {
            findViewById<TextViewBrandon>(R.id.text_bpom).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.text_bpom).text =
                resources.getString(R.string.bpom_reg_no) + " " + product.combinations?.get(0)
                    ?.bpom_reg_no
        } else {
            findViewById<TextViewBrandon>(R.id.text_bpom).visibility = View.GONE
        }

    }

    /**
     * Rebuilds the image pager for a combination: its own images, else only the product's first
     * image, else one empty placeholder; a video adds its thumbnail as a final page. A new adapter
     * is created on each call.
     */
    private fun setProductViewPager(combination: Combinations) {
        val adapter = ProductPagerAdapter(this, product?.frame_url)
        val horizontalPager = findViewById<ViewPager>(R.id.viewPagerProductDetail)
        horizontalPager.adapter = adapter

        val images = ArrayList<Images>()
        if (combination.images != null && combination.images!!.isNotEmpty()) {
            images.addAll(combination.images!!)
        } else if (product?.images != null && product?.images!!.isNotEmpty() && !product?.images?.get(0)?.url.isNullOrEmpty()) {
            images.add(
                Images(
                    product?.images?.get(0)?._id ?: "",
                    product?.images?.get(0)?.url,
                    false,
                    null
                )
            )
        } else {
            images.add(Images("", "", false, null))
        }

        if (combination.video_url != null && combination.video_url!!.isNotEmpty()) {
            // A YouTube id is extracted when possible; otherwise the whole URL is passed to the
            // thumbnail helper.
            val videoId = Utils.getVideoIdYouTube(combination.video_url)
            val thumbnail: String = when {
                !videoId.isNullOrEmpty() -> {
                    Utils.getVideoThumbnailFromYouTubeID(videoId)!!
                }
                else -> {
                    Utils.getVideoThumbnailFromYouTubeID(combination.video_url)!!
                }
            }
            images.add(
                Images(
                    _id = "",
                    url = thumbnail,
                    is_cover = false,
                    videoUrl = combination.video_url!!
                )
            )
        }

        // The page indicator appears only for two or more pages.
        if(images.size > 1) {
            findViewById<CircleIndicator>(R.id.viewpagerPagerIndicator).visibility = View.VISIBLE
            // Move the cover image to the first page
            images.forEachIndexed { index, item ->
                if (images[index].is_cover == true && index != 0) {
                    // Each cover image is swapped to the front. Example: [A, B(cover), C] becomes
                    // [B, A, C]; with two covers the later one ends up first.
                    Collections.swap(images, index, 0)
                }
            }

        } else {
            findViewById<CircleIndicator>(R.id.viewpagerPagerIndicator).visibility = View.GONE
        }

        // The front image URL becomes sharedImage for the share menu.
        if (images.size > 0) {
            sharedImage = images[0].url.toString()
        }
        adapter.addAll(images, combination, product!!)
        findViewById<CircleIndicator>(R.id.viewpagerPagerIndicator)
                .setViewPager(findViewById<ViewPager>(R.id.viewPagerProductDetail))
    }

    /**
     * Built in onCreate before initViews, because getReviewData and actionSubscribe use this
     * lateinit adapter.
     */
    private fun setReviewAdapter() {
        this.pdpReviewCardViewAdapter = PDPReviewCardAdapter(dataList, findViewById(R.id.inflatedLL))
        val cardLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.userReviewRecycleView).layoutManager = cardLayoutManager
        findViewById<RecyclerView>(R.id.userReviewRecycleView).adapter = pdpReviewCardViewAdapter
        findViewById<RecyclerView>(R.id.userReviewRecycleView).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        pdpReviewCardViewAdapter.setProductFromPDPAndReview(product)
    }

    // Loads related products and reviews once the user scrolls near the bottom
    private fun setScrollListener() {
        // Local flag so the lazy loads run once per activity, although the listener fires on every
        // scroll.
        var isApiHit = false
        findViewById<LockableNestedScrollView>(R.id.scrollView).setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                    val view = v!!.getChildAt(v.childCount - 1)
                    // diff is the distance in pixels between the content bottom and the visible
                    // bottom; e.g. content bottom 8000, view height 2000 and scrollY 3500 give
                    // 2500, below 3000, so loading starts.
                    val diff: Int = view.bottom - (v.height + scrollY)
                    if (diff < 3000 && !isApiHit) {
                        getRelatedProducts(0)
                        // Reviews load only for products with a classification other than a
                        // virtual bundle; others hide the rating view.
                        if (product?.classification != null
                                && !"bundle_virtual".equals(product?.classification, true)) {
                            if (product?.id != null) {
                                // No reviews yet: the rating view shows its empty state; otherwise
                                // the prompt and the review cards are set up.
                                if (product?.review_stats?.total_reviews == 0) {
                                    findViewById<View>(R.id.viewReview).visibility = View.GONE
                                    findViewById<ReviewProductRatingView>(R.id.ratingView).
                                    setupNoReviewsView()
                                } else {
                                    findViewById<View>(R.id.viewReview).visibility = View.VISIBLE
                                    if (BaseApplication.prefHelper.isLoggedIn()) {
                                        product?.let { getReviewCombination(it) }
                                    } else {
                                        val satisfiedText = resources.getString(R.string.satisfied_with_product_you_bought)
                                        val shareText = resources.getString(R.string.share_your_review)
                                        setupSatisfiedWithProductText(satisfiedText,shareText)
                                    }
                                    setupUserReviews()
                                }
                            }
                        } else findViewById<ReviewProductRatingView>(R.id.ratingView).visibility = View.GONE
                        isApiHit = true
                    }
                })
    }

    private fun setUpPromotionAdapter(){

        // The promo chips do not scroll horizontally; taps reach onItemClickData through the
        // callback set below.
        val ll = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        findViewById<RecyclerView>(R.id.specialPromolist).layoutManager = ll
        findViewById<RecyclerView>(R.id.specialPromolist).isNestedScrollingEnabled = false
        adapterVoucher = ProductVoucherAdapter(this, ArrayList())
        adapterVoucher?.setCallBack(this)

        findViewById<RecyclerView>(R.id.specialPromolist).adapter = adapterVoucher
    }

    /**
     * Virtual bundles never load review cards and hide the review blocks instead.
     */
    private fun setUpReviewAdapter(id_product_soco: Int, isBeautyProfileCompleted: Boolean) {
        if (!"bundle_virtual".equals(product?.classification, true)) {
            getReviewData(id_product_soco,isBeautyProfileCompleted)
        } else {
            findViewById<View>(R.id.viewReview).visibility = View.GONE
            findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.GONE
            findViewById<TextView>(R.id.see_rev).visibility = View.GONE
        }
    }

    private fun setupBeautyProfileTagsAdapter(beautySubTags: ArrayList<NewBeautyProfilePojo>){
        val llBeauty = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.productDetailsBeautyProfilesRv).layoutManager = llBeauty
        val beautyProfileAdapter = ReviewBeautyProfileTagsAdapter(this, beautySubTags)
        findViewById<RecyclerView>(R.id.productDetailsBeautyProfilesRv).adapter = beautyProfileAdapter
    }

    /*setup up pack content recycleview*/
    private fun setupPackContent() {
        val ll = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The cast works because productPackContent is created as an ArrayList; the adapter keeps
        // that same list.
        packShotAdapter = PackShotAdapter(productPackContent as ArrayList<Product>, product?.name)
        findViewById<RecyclerView>(R.id.recyclerViewPackShot)?.layoutManager = ll
        findViewById<RecyclerView>(R.id.recyclerViewPackShot)?.adapter = packShotAdapter
        findViewById<RecyclerView>(R.id.recyclerViewPackShot).isFocusable = false
    }

    /**
     * Fills the product body. Products with combinations go through generateCombinationData; those
     * without display the default combination as a non-specify one. Then come the danger notice,
     * name, rating, review counts, brand, view type 114 and pack content.
     */
    private fun setupProductDetail() {
        if (product?.combinations.isNullOrEmpty().not()) {
            generateCombinationData(product)
            findViewById<LinearLayout>(R.id.liner_product_attribute).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.liner_product_attribute).visibility = View.GONE
            product?.default_combination?.getCombination()?.apply {
                setProductCombinationDetail(this, true)
            }
        }

        // is_dangerous is dereferenced with !!, so every loaded product must carry it.
        if (product?.is_dangerous!!) {
            findViewById<RelativeLayout>(R.id.dangerousProduct).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.dangerousText).text =
                    Html.fromHtml(getString(R.string.dangerous_goods))
        } else {
            findViewById<RelativeLayout>(R.id.dangerousProduct).visibility = View.GONE
        }

        findViewById<TextViewBrandon>(R.id.name_product).text = product?.name
        findViewById<AppCompatRatingBar>(R.id.ratingBarContent).rating =
                product?.review_stats?.average_rating?.toFloat() ?: 0f

        if (product?.review_stats?.total_reviews == 0) {
            findViewById<TextViewBrandon>(R.id.totalUserRating).visibility = View.GONE
            findViewById<View>(R.id.line_3).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.userReviewLabelTv).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.userReviewAccBeautyProfileTv).visibility =
                    View.GONE
            findViewById<LinearLayout>(R.id.userReviewLoginBeautyProfileCaseTvLay).visibility =
                    View.GONE
            findViewById<View>(R.id.viewReview).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.reviewText).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).text = getString(R.string.write_review)
            findViewById<TextViewBrandon>(R.id.reviewPage).paint.isUnderlineText = true
            findViewById<TextViewBrandon>(R.id.text_rating_review).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.warm_grey
                )
            )
            findViewById<TextView>(R.id.see_rev).visibility = View.GONE
        } else {
            val ratings = product?.review_stats?.total_reviews
            val ratingsString = "($ratings)"
            val tmpTotalRecommended = product?.review_stats?.total_recommended_count ?: 0
            findViewById<TextViewBrandon>(R.id.totalUserRating).text = ratingsString
            findViewById<View>(R.id.line_3).visibility = View.VISIBLE
            findViewById<View>(R.id.viewReview).visibility = View.VISIBLE

            if (product?.review_stats?.total_reviews != null) {
                // Counts of 1000 or more are shortened: 1200 gives "1.2", then "(1,2k)"; 2000
                // gives "2.0", then "(2k)", because a single decimal "0" is dropped. This format
                // uses the default locale, unlike the recommended count below.
                if (product?.review_stats?.total_reviews!! >= 1000) {
                    var finalCount = String.format(
                        "%.1f",
                        product?.review_stats?.total_reviews!!.toFloat() / 1000
                    )

                    if (finalCount.contains(".")) {
                        finalCount = finalCount.replace(".", ",")
                        val arrayCount = finalCount.split(",")
                        if (arrayCount.size > 1) {
                            if (arrayCount[1].contains("0")) {
                                finalCount = arrayCount[0]
                            }
                        }
                    }
                    val finalString = "($finalCount" + "k)"
                    findViewById<TextViewBrandon>(R.id.totalUserRating).text = finalString
                }
            }

            // The rating block opens the full review filter screen with the product.
            findViewById<ConstraintLayout>(R.id.constraint_rating).setOnClickListener {
                val intent = Intent(this, FilterReviewActivity::class.java)
                intent.putExtra("product", product)
                startActivity(intent)
            }

            // Same shortening for recommended counts with Locale.US, e.g. 1500 gives "1,5k "
            // followed by the recommended text.
            if (tmpTotalRecommended >= 1000) {
                val tmpReviewTest = String.format(Locale.US, "%.1f", tmpTotalRecommended.toFloat() / 1000)

                var reviewTest = tmpReviewTest
                if (reviewTest.contains(".")) {
                    reviewTest = reviewTest.replace(".", ",")
                    val arrayCount = reviewTest.split(",")
                    if (arrayCount.size > 1) {
                        if (arrayCount[1].contains("0")) {
                            reviewTest = arrayCount[0]
                        }
                    }
                }
                reviewTest = "$reviewTest" + "k " + getString(R.string.reviwer_recommened_this_product)
                findViewById<TextViewBrandon>(R.id.reviewText).text = reviewTest
            } else {
                var reviewRecommended = tmpTotalRecommended.toString()
                reviewRecommended = "$reviewRecommended " + getString(R.string.reviwer_recommened_this_product)
                findViewById<TextViewBrandon>(R.id.reviewText).text = reviewRecommended
            }

            findViewById<TextViewBrandon>(R.id.reviewText).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).text = getString(R.string.see_review)
            findViewById<TextViewBrandon>(R.id.reviewPage).paint.isUnderlineText = true
            // Replaces the listener set in initViews, so with reviews this text only scrolls; the
            // reviewPage branch of onClick then runs only in the no-review case, where the text
            // reads write_review.
            findViewById<TextViewBrandon>(R.id.reviewPage).setOnClickListener {
                findViewById<LockableNestedScrollView>(R.id.scrollView).scrollTo(
                    0, findViewById<TextViewBrandon>(R.id.userReviewLabelTv).top
                )
            }

            findViewById<ExpertBannerView>(R.id.expert_banner_container).setOnClickListener {
                findViewById<LockableNestedScrollView>(R.id.scrollView).scrollTo(
                    0, findViewById<TextViewBrandon>(R.id.userReviewLabelTv).top
                )
            }
        }

        val rating = product?.review_stats?.average_rating ?: 0.0
        // Rounds the average to one decimal: 4.46 gives 44.6, rounded to 45, shown as "4.5".
        val ratingTest = (rating * 10.0).roundToInt() / 10.0
        val reviewString = "$ratingTest"
        findViewById<TextViewBrandon>(R.id.text_rating_review).text = reviewString

        findViewById<ReviewProductTabView>(R.id.tabCustomLayout)
            .setData(product!!)
        findViewById<TextViewBrandon>(R.id.brand_name_product).text =
                product?.brand?.name?.let {
                    HtmlCompat.fromHtml(
                        it,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

        // The brand name opens the brand profile when the brand has an id.
        findViewById<TextViewBrandon>(R.id.brand_name_product).setOnClickListener {
            if (product!!.brand?.id != null) ShopBrandProfileActivity.start(
                this,
                product!!.brand?.id!!, "Shop"
            )
        }

        // this view type hides the purchase buttons and the review tabs
        if (viewTypePrimary == 114) {
            findViewById<CardView>(R.id.btnLayout).visibility = View.GONE
            visibleNotifyInStock(false)
            findViewById<ReviewProductTabView>(R.id.tabCustomLayout).visibility = View.GONE
            findViewById<View>(R.id.viewButtons).visibility = View.GONE
        }

        // Pack products hide every rating and review element and show the packshot section
        // instead.
        if (!product?.pack_detail.isNullOrEmpty()) {
            findViewById<TextView>(R.id.see_rev).visibility = View.GONE
            findViewById<View>(R.id.viewReview).visibility = View.GONE
            findViewById<AppCompatRatingBar>(R.id.ratingBarContent).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.text_rating_review).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.totalUserRating).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.reviewText).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.reviewPage).visibility = View.GONE

            setDataPackContent()
        }
    }

    private fun setupProductSuggestion() {
        val verticalLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        // 501 must match the value onProductEvents routes to this adapter, or wishlist events
        // would not reach it.
        relatedProductAdapter = GenericSocoShopAdapter(
            relatedProductList,
            501
        )
        findViewById<RecyclerView>(R.id.recyclerViewBottom).layoutManager = verticalLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewBottom).adapter = relatedProductAdapter
        findViewById<RecyclerView>(R.id.recyclerViewBottom).isFocusable = false
        findViewById<RecyclerView>(R.id.recyclerViewBottom)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))

        var isLoading = false
        findViewById<RecyclerView>(R.id.recyclerViewBottom).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isLoading &&
                        verticalLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        relatedProductAdapter.itemCount - 1
                    ) {
                        isLoading = true
                    }
                }
            }
        )
    }

    /**
     * Shows two parts in the rating view: the first in the regular font plus a trailing space, the
     * second in bold, both in blackShopBy. Callers pass the satisfied text and the
     * share-your-review text; if a font fails to load, that part keeps the default look.
     */
    private fun setupSatisfiedWithProductText(text: String, productName: String) {
        val spannableFirstContent = SpannableString("$text ")

        val spannableSecondContent = SpannableString(productName)

        //font bold & regular
        val customFont = ResourcesCompat.getFont(this, R.font.lato_bold_xml)
        val customRegularFont = ResourcesCompat.getFont(this, R.font.lato_regular_xml)

        customRegularFont?.let {
            spannableFirstContent.setSpan(
                CustomTypefaceSpan("", it), 0,
                spannableFirstContent.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableFirstContent.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.blackShopBy
                    )
                ), 0,
                spannableFirstContent.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        customFont?.let {
            spannableSecondContent.setSpan(
                CustomTypefaceSpan("", it), 0,
                spannableSecondContent.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableSecondContent.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.blackShopBy)), 0,
                spannableSecondContent.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        //combine into SpannableStringBuilder
        val spannable = SpannableStringBuilder()
        spannable.append(spannableFirstContent)
        spannable.append(spannableSecondContent)
        findViewById<ReviewProductRatingView>(R.id.ratingView).setupReviewText(spannable)
    }

    /**
     * Chooses how reviews are introduced from the cached user data. A logged-in user whose
     * milestones include "completed_beauty_profile" gets most-relevant reviews, the beauty-profile
     * tags and an edit link; other logged-in users get a beauty-profile prompt and most-liked
     * reviews; logged-out users get a login prompt. Each branch then loads review cards through
     * setUpReviewAdapter.
     */
    private fun setupUserReviews() {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val userData = BaseApplication.prefHelper.readFromPreferences(
                "USER_ME_DATA",
                ""
            )
            userData?.let {
                val userDataObj = Gson().fromJson(it, UserPojoNew::class.java)
                userDataObj?.apply {
                    milestone?.let { milestoneData ->
                        if (milestoneData.contains("completed_beauty_profile")) {
                            findViewById<TextViewBrandon>(R.id.userReviewLabelTv).text = getString(
                                R.string.most_relevant_review
                            )
                            findViewById<TextViewBrandon>(R.id.userReviewAccBeautyProfileTv).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.userReviewLoginBeautyProfileCaseTvLay).visibility =
                                View.GONE
                            // Caches under "beauty_profile" that the profile is complete.
                            BaseApplication.prefHelper.saveToPreference(
                                "beauty_profile",
                                true
                            )
                            findViewById<TextViewBrandon>(R.id.userReviewAccBeautyProfileTv).setOnClickListener {
                                openBeautyProfileActivity(
                                    update = true
                                )
                            }
                            fetchUserBeautyProfile()
                            product?.id?.let {
                                setUpReviewAdapter(
                                    it.toInt(),
                                    isBeautyProfileCompleted = true
                                )
                            }
                        } else {
                            findViewById<TextView>(R.id.userReviewLoginCaseTv).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.userReviewBeautyProfileCaseTv).visibility =
                                View.VISIBLE
                            product?.id?.let {
                                setUpReviewAdapter(
                                    it.toInt(),
                                    isBeautyProfileCompleted = false
                                )
                            }
                        }

                    }
                }
            }
        } else {
            findViewById<RecyclerView>(R.id.productDetailsBeautyProfilesRv).visibility =
                View.GONE
            findViewById<TextView>(R.id.userReviewLoginCaseTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.userReviewBeautyProfileCaseTv).visibility =
                View.GONE
            product?.id?.let {
                setUpReviewAdapter(
                    it.toInt(),
                    isBeautyProfileCompleted = false
                )
            }
        }
    }

    /**
     * Opens the collection picker after a wishlist add, except for egift products; the
     * classification comparison is case-sensitive.
     */
    private fun showBottomSheetOfWishListCollection() {
        if (!product?.classification.equals(resources?.getString(R.string.egift), false)) {
            BottomSheetShowPopUpAddWishListCollection.show(
                this, product
            )
        }
    }

    /**
     * # Show Success toast, shows the message with the quoted collection title
     * and hides it again after two seconds
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(toastText: String, title: String?) {
        findViewById<View>(R.id.include_error_display).visibility =
            View.VISIBLE
        findViewById<View>(R.id.include_error_display).findViewById<AppCompatImageView>(R.id.error_image)
            .let {
                it.setImageResource(R.drawable.ic_toast_icon)
            }
        // The title is quoted and bold, with its first letter capitalized through Utils.
        findViewById<View>(R.id.include_error_display).findViewById<TextViewBrandon>(R.id.error_text_message).text =
            HtmlCompat.fromHtml(
                "$toastText <b>“${Utils.getFirstCharacterInCap(title)}”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.include_error_display).visibility =
                View.GONE

        }, 2000)
    }

    /**
     * Styles the trusted review text: the learn-more part becomes pink, bold and clickable,
     * scrolling to the review heading, and the trusted-review part becomes bold italic. Offsets
     * come from indexOf on the full string, and the italic span runs one character past the
     * trusted-review text. LinkMovementMethod is what lets the clickable span receive taps.
     */
    private fun trustedReviewSpannableText() {
        val clickspan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                findViewById<LockableNestedScrollView>(R.id.scrollView).scrollTo(
                    0,
                    findViewById<TextViewBrandon>(R.id.userReviewLabelTv).top
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ProductDetailActivity, R.color.gamificationPink)
            }
        }

        val testValue = resources.getString(R.string.trusted_reviews_untuk)
        val testValue3 = resources.getString(R.string.learn_more_text)
        val testValue4 = resources.getString(R.string.trusted_review_text)
        val startOffset = testValue.indexOf(testValue3)
        val endOffset = startOffset + testValue3.length

        val startOffset2 = testValue.indexOf(testValue4)
        val endOffset2 = startOffset2 + testValue4.length + 1

        val fontFF = Utils.getFont(this, R.font.lato_italic_xml)
        val spanStartColor = SpannableStringBuilder(testValue)
        spanStartColor.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.gamificationPink)),
            startOffset,
            endOffset,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        fontFF?.let {
            spanStartColor.setSpan(
                CustomTypefaceSpan("", fontFF),
                startOffset2,
                endOffset2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanStartColor.setSpan(
                StyleSpan(Typeface.BOLD),
                startOffset2,
                endOffset2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanStartColor.setSpan(
                StyleSpan(Typeface.BOLD),
                startOffset,
                endOffset,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        spanStartColor.setSpan(
            clickspan,
            startOffset,
            endOffset,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<View>(R.id.include_trusted_review).findViewById<TextView>(R.id.text_trusted).text = spanStartColor
        findViewById<View>(R.id.include_trusted_review).findViewById<TextView>(R.id.text_trusted).movementMethod = LinkMovementMethod.getInstance()
        findViewById<View>(R.id.include_trusted_review).findViewById<TextView>(R.id.text_trusted).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the pre-order label with the delivery date only for a pre-order that has a date;
     * anything else hides both labels.
     */
    private fun updatePreOrderLabel(isPreOrder: Boolean?, note: String?) {
        if (isPreOrder == true && note != null) {
            findViewById<LinearLayout>(R.id.pre_order_label).visibility = View.VISIBLE
            val preOrderDate = getString(R.string.pre_order_date_text1)
            val date = Utils.getIndoDateFromTimeStamp(note, false)
            findViewById<TextViewBrandon>(R.id.pre_order_label_text).text =
                "$preOrderDate $date"
            findViewById<AppCompatTextView>(R.id.pre_order_iv).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.pre_order_iv).text =
                getString(R.string.pre_order_caps)

            val combinations = product?.combinations
            // The divider is shown only when there are combinations and no non specify combination
            if (combinations.isNullOrEmpty() || nonSpecifyCombination != null) {
                findViewById<View>(R.id.line_0).visibility = View.GONE
            } else {
                findViewById<View>(R.id.line_0).visibility = View.VISIBLE
            }

        } else {
            findViewById<LinearLayout>(R.id.pre_order_label).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.pre_order_iv).visibility = View.GONE
        }
    }

    /**
     * # Pre-Order Date:
     * Updates the pre-order flag of the size matching the combination's size
     * from its shade or variant, then refreshes the size list
     * @param c combination we got from combination
     * @param type of set
     * **/
    @SuppressLint("NotifyDataSetChanged")
    private fun updatePreOrderLabelOnSecondVariant(c: Combinations, type: String) {
        // Only the size whose id equals the combination's size id is changed, and the whole size
        // picker is then redrawn.
        if (c.attributes?.size != null) {
            sizeList.firstOrNull {
                it.id == (c.attributes?.size?.id ?: "")
            }?.apply {
                if(type == "shadeType"){
                    this.isPreOrder = c.attributes?.shade?.isPreOrder == true
                } else if(type == "variantType"){
                    this.isPreOrder = c.attributes?.variant?.isPreOrder == true
                }
                combinationSizeRootContent?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Applies the server's wishlist state to every combination, so later displays of any
     * combination show the same icon.
     */
    private fun updateWishListValue(value: Boolean) {
        if (product?.combinations?.isNotEmpty() == true) {
            product?.combinations?.forEach {
                it.is_wishlist = value
            }
        }
    }

    // this method for check notify buttton for out of stock item
    private fun visibleNotifyInStock(isVisible: Boolean) {
        if (isVisible) {
            findViewById<LinearLayout>(R.id.notifyLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.notifyLayout).visibility = View.GONE
        }
    }

    /**
     * Report results are shown only while this page is resumed, since every registered product
     * page receives the event; a non-null message means the review was already reported.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        if (SocoActionTimeline.REPORT == messageEvent.statustr) {
            if (messageEvent.data is ReviewModel) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val reviewModel = messageEvent.data as ReviewModel
                    reviewModel.newsfeed_id?.let {
                        if (reviewModel.message != null) {
                            SnackBarUtils.onSuccess(
                                findViewById<RelativeLayout>(R.id.root),
                                resources.getString(R.string.label_reported_already)
                            )
                        } else {
                            SnackBarUtils.onSuccess(
                                findViewById<RelativeLayout>(R.id.root),
                                resources.getString(R.string.label_success_report_Lang)
                            )
                        }
                    }
                }
            }
        } else {
            // A helpful vote updates the matching review card; a missing username is filled with
            // the current user's.
            if (MessageEvent.HELPFULL == (messageEvent.status)) {
                val newNewsFeedLikePojo = messageEvent.data as NewNewsFeedLikePojo
                if (newNewsFeedLikePojo.user?.usernameNew == null) {
                    newNewsFeedLikePojo.user = UserPojo()
                    newNewsFeedLikePojo.user?.usernameNew = BaseApplication.prefHelper.username
                }
                pdpReviewCardViewAdapter.setItem(newNewsFeedLikePojo)


            } else if (messageEvent.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
                if (messageEvent.data != null) {
                    val dataModel = messageEvent.data as DetailCollectionData
                    showSuccessPopupFeatured(
                        resources.getString(R.string.product_added_to_collection_msg_2),
                        dataModel.title
                    )
                }
            }
        }
    }

    /**
     * Stores the pending post-login action, which runs after the next product load; see
     * isEventAfterLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addProductInBag(eventPostLoginAddProductEvent: PostLoginAddProductEvent) {
        postLoginAddProductEvent = eventPostLoginAddProductEvent
        isEventAfterLogin = true
    }

    /**
     * Any FinishPojo event closes this page.
     */
    @Subscribe
    fun finishThisClass(finishPojo: FinishPojo?) {
        finish()
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Joins the non-blank chosen names with " - " in the order shade, size, variant, non-specify.
     * Example: shade "Rose", size "30 ml" and no variant give "Rose - 30 ml".
     */
    fun getCombinationName(): String{
        val productName = StringBuilder("")

        // if shade name selected then add to product name
        if (shadeValue.isNotBlank())
            productName.append(shadeValue)

        // if  size name selected then add to product name
        if (sizeValue.isNotBlank()){
            if (productName.toString().isNotBlank()) {
                productName.append(" - ")
                productName.append(sizeValue)
            }else{
                productName.append(sizeValue)
            }
        }

        // if  variant name selected then add to product name
        if (variantValue.isNotBlank()) {
            if (productName.toString().isNotBlank()) {
                productName.append(" - ")
                productName.append(variantValue)
            }else{
                productName.append(variantValue)
            }
        }

        // if non specify name selected then add to product name
        if (nonSpecifyValue.isNotBlank()) {
            if (productName.toString().isNotBlank()) {
                productName.append(" - ")
                productName.append(nonSpecifyValue)
            }else{
                productName.append(nonSpecifyValue)
            }
        }

        return productName.toString()
    }

    /**
     * Location request results go to the store-availability fragment when it is attached. A
     * successful 1234 result with is_beauty_profile_updated refetches the profile, caches it as
     * USER_ME_DATA and rebuilds the review intro.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the stock availability sheet, if it is shown
        if (requestCode == UiKitConstants.STORE_PAGE_LOC_REQ_CODE) {
            val fragment =
                supportFragmentManager.findFragmentByTag("stockAvailableFragment")
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1234 -> {
                    if (data != null && data.hasExtra("is_beauty_profile_updated") && data.getBooleanExtra(
                            "is_beauty_profile_updated", false)) {

                        productDetailViewModel.fetchUserProfileData().observe(this) {
                            prefHelper.saveToPreference("USER_ME_DATA", Gson().toJson(it))
                            setupUserReviews()
                        }
                    }
                }
            }
        }
    }

    /**
     * With a "Back" extra, SocoActivity is started in a new task with continue_shopping set before
     * this page closes.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("Back")) {
            val intentNew = Intent(this, SocoActivity::class.java)
            intentNew.putExtra("continue_shopping", true)
            intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intentNew)
        }
        finish()
    }

    /**
     * Dispatches clicks from the views registered in initViews.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Notify requires login; logged-out users are sent to login with source
            // "product_notify".
            R.id.sold_out_button,
            R.id.notifymeButton,
            -> {
                if (BaseApplication.prefHelper.isLoggedIn)
                    product?.let {
                        notifyForProduct()
                    }
                else
                    BaseApplication.prefHelper.handleUserNotLoggedIn(
                        this,
                        true,
                        "product_notify"
                    )
            }
            R.id.iv_shop_to_bag -> {
                product?.let {
                    AddToBagActivity.start(
                        this@ProductDetailActivity,
                        it,
                        isFromDetail = true,
                        pageSource = pageSource
                    )
                }
            }
            R.id.addToBag,
            -> onAddProductBagClicked()

            R.id.buyNow -> {
                onBuyNowClicked()
            }

            // Wishlist toggle. It needs a network, a login and a displayed combination id; the
            // icon flips at once, then the request goes out and the icon is set again from the
            // server's answer. On failure only a toast shows.
            R.id.fab -> {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    Utils.showToast(
                        this, resources.getString(
                            R.string.connection_error
                        )
                    )
                    return
                }
                if (!prefHelper.isLoggedIn) {
                    prefHelper.handleUserNotLoggedIn(this, true, "wishlist")
                    return
                }

                if (combinationData?._id.isNullOrEmpty()) {
                    Utils.showToast(this, resources.getString(R.string.select_product_varient_msg))
                    return
                }
                // The icon shows the expected new state: added when the combination is not yet
                // wishlisted or its state is unknown.
                if (combinationData != null && combinationData?.is_wishlist != null) {

                    if (combinationData != null && combinationData?.is_wishlist == true) {
                        findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_add)
                    } else {
                        findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_added)
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_added)
                }
                val liveData = productDetailViewModel.updateWishListProduct(
                    WishListUpdateData(productId.toString(), combinationData?._id))
                liveData.observe(this) {
                    if (it?.status == ResponseStatus.SUCCESS) {
                        combinationData?.is_wishlist = it.data?.is_wishlisted
                        updateWishListValue(it.data?.is_wishlisted ?: false)
                        if (it.data?.is_wishlisted == true) {
                            showBottomSheetOfWishListCollection()
                        } else {
                            SnackBarUtils.onFailed(
                                findViewById<AppCompatImageView>(R.id.fab),
                                resources.getString(R.string.wishlist_updated)
                            )
                        }

                        // Posts a WishListEvent carrying the product's view type so lists on other
                        // screens can update; it is sent only when the id, the new flag and the
                        // view type are all present.
                        product?.let { product ->
                            product.id?.let { productId ->
                                it.data?.is_wishlisted?.let { isWishlisted ->
                                    product.viewType?.let { type ->
                                        EventBus.getDefault().post(
                                            WishListEvent(
                                                productId, isWishlisted, type,
                                                product.default_combination?._id
                                            )
                                        )
                                    }
                                }
                            }
                            EventTracker.SetUserAttributes.addToWishlistEvent(product, false, true)
                        }

                        if (it.data?.is_wishlisted == true) {
                            findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_added)
                        } else {
                            findViewById<AppCompatImageView>(R.id.fab).setImageResource(R.drawable.ic_wishlist_add)
                        }
                    } else {
                        Utils.showToast(
                            this@ProductDetailActivity, it.message
                        )
                    }
                }
            }
            // Opens the full review screen and logs screenName with it.
            R.id.tv_see_all, R.id.see_rev -> {
                val intent = Intent(this, FilterReviewActivity::class.java)
                product?.let {
                    MixPanelEvent.SetUserAttributes.sendDetailReviewScreenLoadedData(
                        it, screenName
                    )
                }
                intent.putExtra("product", product)
                startActivity(intent)
            }
            R.id.layout_chat -> {
                BottomSheetChatType.show(this@ProductDetailActivity)
            }
            // When the text reads see_review this only scrolls. Otherwise writing a review needs a
            // login and a loaded product, and DialogAlertReview.checkIfDialogToShow may show its
            // dialog instead of the editor. A missing network shows a toast but the flow
            // continues.
            R.id.by_user_name, R.id.reviewPage -> {
                if (!NetworkUtils.isNetworkConnected(this)) {
                    Utils.showToast(
                        this, resources.getString(
                            R.string.connection_error
                        )
                    )
                }
                if (findViewById<TextViewBrandon>(R.id.reviewPage).text.toString() == getString(R.string.see_review)) {
                    findViewById<LockableNestedScrollView>(R.id.scrollView).scrollTo(
                        0, findViewById<RecyclerView>(R.id.userReviewRecycleView).top
                    )
                    return
                }

                if (!prefHelper.isLoggedIn) {
                    prefHelper.handleUserNotLoggedIn(this, true, "write_review")
                    return
                }
                if (product == null) {
                    return
                }
                if (!DialogAlertReview.checkIfDialogToShow(this)) {
                    BaseApplication.eventTracker("PD", "PD-" + product?.name + "-Write Review")
                    val intent = Intent(this, WriteReviewContainerActivity::class.java)
                    intent.putExtra("product_name", product?.name)
                    intent.putExtra(
                        "SOCIOLLA_ID", product?.my_sociolla_sql_id?.toString() ?: "0"
                    )
                    intent.putExtra("id_product", product?.id.toString())
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Order: binding before any findViewById, EventBus registration before events can arrive, the
     * view model before any request, intent data before initViews chooses slug or id, and the
     * review adapter before initViews starts requests.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        EventBus.getDefault().register(this)
        productDetailViewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        getDataFromIntent()
        initToolbar()
        Utils.setLocale(this)
        // The cart count is requested for logged-in and guest sessions only.
        if (prefHelper.isLoggedIn || prefHelper.isGuestLogined) {
            productDetailViewModel.getCartCount()
        }
        setReviewAdapter()
        initViews()
        if (!isVN) {
            initializeAirLocation()
        }
    }

    override fun onItemClickData(position: Int) {
        openPromoBottomSheet()

    }

    /**
     * Unregisters from EventBus, matching onCreate, and cancels the countdown timer when one
     * exists.
     */
    public override fun onDestroy() {
        super.onDestroy()
        Log.e("check", "destroy")
        EventBus.getDefault().unregister(this)
        if (countDown != null) {
            countDown!!.cancel()
        }
    }

    /**
     * Records the shade name, displays its combination, updates the matching size's pre-order flag
     * from the shade, then sets the pre-order label from the shade itself.
     */
    fun onShadeDataClicked(data: Shade) {

        data.name?.let { shadeValue = it }

        combinationList.find {
            it._id == data.combinationId
        }?.let { combinations ->
            setProductCombinationDetail(combinations)
            updatePreOrderLabelOnSecondVariant(combinations, "shadeType")
        }
        updatePreOrderLabel(data?.isPreOrder, note = data?.delivery_date)

    }

    /**
     * Routes wishlist events by view type: 501 to related products and 135 to people-also-buy, the
     * values their adapters were built with.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (event.viewType == 501) {

            relatedProductAdapter.notifyItem(event)
        } else if (event.viewType == 135) {
            peopleBuyAdapter.notifyItem(event)
        }
    }

    /**
     * Store permission results go to the store-availability fragment when it is attached.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward the permission result to the stock availability sheet, if it is shown
        if (requestCode == UiKitConstants.STORE_PAGE_PERMISSION_REQ_CODE) {
            val fragment =
                supportFragmentManager.findFragmentByTag("stockAvailableFragment")
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Refreshes the cart count each time the page comes back into view.
     */
    public override fun onRestart() {
        if (prefHelper.isLoggedIn || prefHelper.isGuestLogined) {
            productDetailViewModel.getCartCount()
        }
        super.onRestart()
    }

    /**
     * The saved-state registry's entry is removed from outState after super has written it, so it
     * is not kept in the saved bundle.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    /**
     * Updates the bag badge: a null count or one of 0 or less hides it, e.g. 3 shows "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {

            }
            "key_total_cart_items_count" -> {
                findViewById<ToolbarContent>(R.id.toolbar_content)
                    .viewHolder.txtNotifMyBag.text = event.counter.toString()
                val counter = event.counter
                findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.txtNotifMyBag.visibility =
                    when {
                        counter != null -> if (counter > 0) View.VISIBLE else View.GONE
                        else -> View.GONE
                    }
            }
        }
    }

    /**
     * Review count events carry a tab label, and only those for this activity and product apply.
     * For the all, trusted and photo labels the count is stored, and the see-more link and divider
     * show when it is above 5, e.g. "6" shows them and "5" hides them.
     */
    @Subscribe

    fun updatePager(reviewCount: ReviewCount) {
        if (reviewCount.ctx == this@ProductDetailActivity && reviewCount.productId == product?.id.toString()) {

            if (reviewCount.allReview == getString(R.string.label_all)) {
                countReviewAll.allReview = reviewCount.allReview
                countReviewAll.productId = reviewCount.productId
                countReviewAll.verfiedReview = reviewCount.verfiedReview

                if (countReviewAll.verfiedReview != null && countReviewAll.verfiedReview != "0" && (countReviewAll.verfiedReview?.toInt()!! > 5)) {
                    findViewById<TextView>(R.id.see_rev).visibility = View.VISIBLE
                    findViewById<View>(R.id.viewReview).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.see_rev).visibility = View.GONE
                    findViewById<View>(R.id.viewReview).visibility = View.GONE
                }
            }

            if (reviewCount.allReview == getString(R.string.label_trusted)) {
                countReviewATrusted.allReview = reviewCount.allReview
                countReviewATrusted.productId = reviewCount.productId
                countReviewATrusted.verfiedReview = reviewCount.verfiedReview

                if (countReviewATrusted.verfiedReview != null && countReviewATrusted.verfiedReview != "0" && (countReviewATrusted.verfiedReview?.toInt()!! > 5)) {
                    findViewById<TextView>(R.id.see_rev).visibility = View.VISIBLE
                    findViewById<View>(R.id.viewReview).visibility = View.VISIBLE
                } else {

                    findViewById<TextView>(R.id.see_rev).visibility = View.GONE
                    findViewById<View>(R.id.viewReview).visibility = View.GONE
                }
            }

            if (reviewCount.allReview == getString(R.string.label_with)) {
                countReviewPhotos.allReview = reviewCount.allReview
                countReviewPhotos.productId = reviewCount.productId
                countReviewPhotos.verfiedReview = reviewCount.verfiedReview

                if (countReviewPhotos.verfiedReview != null && countReviewPhotos.verfiedReview != "0" && (countReviewPhotos.verfiedReview?.toInt()!! > 5)) {
                    findViewById<TextView>(R.id.see_rev).visibility = View.VISIBLE
                    findViewById<View>(R.id.viewReview).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.see_rev).visibility = View.GONE
                    findViewById<View>(R.id.viewReview).visibility = View.GONE
                }
            }
        }

    }

    /**
     * Rebuilds the review intro after a review has been written.
     */
    @Subscribe
    fun onUpdateReviews(event: RecentlyReviwed) {
        setupUserReviews()
    }

    fun openDialog(description: String, bag: Bag, isBuyNow: Boolean) {
        // On OK the same bag is sent again, confirmed, with the same buy-now choice.
        PreOrderAlertDialog.openDiscardPreOrderDialog(this, desc = description,
            iDialogCallback = object : PreOrderAlertDialog.IDialogCallback {
                override fun addToBagDialog(dialog: AlertDialog) {
                    if (dialog.isShowing) dialog.dismiss()
                    bag.confirm = true
                    productAddToBag(bag, isBuyNow)
                }

                // Cancel leaves the bag unsent.
                override fun cancelDialog(dialog: AlertDialog) {
                }

            })
    }

    /**
     * Login restarts this page: it finishes and starts the same intent with no transition, so the
     * new instance loads the product again and can replay a pending post-login action.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        //handling Login Event

        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)


    }

    /**
     * Handles a size click. When shades are grouped by size, the shade picker is reloaded with
     * this size's shades and their first combination becomes the target; otherwise the size's own
     * combination is. For dual products the detail is not updated through the lambda and only the
     * pager is rebuilt. Example: size S with shades [A, B] reloads the picker to [A, B] and sets
     * shadeValue to A.
     */
    fun onSizeDataClicked(data: Size) {
        var combinationId: String? = null
        val shadesList = shadeSizeArrayMap[data]
        val shades = shadesList?.toList()
        when {
            !shadeSizeArrayMap.isEmpty() -> {
                combinationId = shadeSizeArrayMap[data]?.getOrNull(0)?.combinationId
                combinationShadeRootContent?.setData(shades ?: ArrayList(), true)
                if (shades != null) {
                    shadeValue = shades.getOrNull(0)?.name ?: ""
                }
            }
            else -> combinationId = data.combinationId
        }

        // Non-dual products display the target combination and the size's pre-order label here.
        checkForDualCombForOfflineStore {
            val combination = combinationList.firstOrNull { it._id == combinationId }
            combination?.let {
                setProductCombinationDetail(it)
            }
            updatePreOrderLabel(data.isPreOrder, data.delivery_date)
        }
        data.name?.let { sizeValue = it }
        // data.combinationId is the size's own combination, not necessarily the first shade's;
        // with no match the method returns without setting the pager.
        if (isItsDualCombProduct()) {
            setProductViewPager(combinationList.firstOrNull { it._id == data.combinationId }
                ?: return)
        }
    }

    /**
     * Records the variant name, displays its combination, updates the size's pre-order flag from
     * the variant, then sets the label from the variant itself.
     */
    fun onVariantDataClicked(data: Shade) {
        data.name?.let { variantValue = it }
        val combination = combinationList.firstOrNull { it._id == data.combinationId }
        combination?.let {
            setProductCombinationDetail(it)
            combination?.let {
                updatePreOrderLabelOnSecondVariant(it, "variantType")
            }
        }
        updatePreOrderLabel(data.isPreOrder, data.delivery_date)

    }

    // A dual-combination product only looks up the store once a size is selected.
    private fun checkForDualCombForOfflineStore() {
        // isSizeCombSelected is set by the lambda overload once any size click on a dual product
        // has been handled.
        if (isAvailableOnOfflineStore())
            if (isItsDualCombProduct()) {
                if (isSizeCombSelected) {
                    getStoreName()
                }
            } else {
                getStoreName()
            }
    }

    /**
     * A location request from the store view forgets the last handled combination, so the next
     * check reloads stores, and starts AirLocation, which stays null in VN.
     */
    @Subscribe
    fun storeLocationEvent(event: StoreLocationEvent) {


        if (event.event) {
            oldCombinationClickedId = null
            airLocation?.start()
        }
    }

    /**
     * Shows the added-to-bag snackbar when another screen reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun successAddToBag(addToBagSuccessPojo: AddToBagSuccessPojo?) {
        SnackBarUtils.onSuccess(findViewById<RelativeLayout>(R.id.root), getString(R.string.successfully_added_to_bag))

    }
}
