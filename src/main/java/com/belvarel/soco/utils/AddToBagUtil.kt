/*
 * Turns a Product into an add-to-bag request and sends it, or opens AddToBagActivity when the
 * shopper has to pick among several combinations. Each add entry point resets isPreOrder and
 * isConfirm and fills a Bag holding one BagProduct: a Pack list for pack products, otherwise one
 * combination id. It then builds a display name with getCombinationName, picks an image URL and
 * calls hitAddToBagAPI. That method shows a blocking progress dialog, copies the shared flags onto
 * the bag and sends it; success saves the cart id, refreshes the cart count, posts EventBus events
 * and may show AddToBagProductDetailBottomSheet. Some conflict error codes open a dialog that sets
 * isConfirm and resends the same bag.
 */
package com.belvarel.soco.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.activity.AddToBagActivity
import com.belvarel.soco.activity.AddToBagProductDetailBottomSheet
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.eventbus.AddToCartEvent
import com.belvarel.soco.model.eventbus.WishListAddToBagEvent
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.BagProduct
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Pack
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.beautyexchange.view.DialogAttentionBeautyXchangeProduct
import com.belvarel.soco.view.PreOrderAlertDialog
import org.greenrobot.eventbus.EventBus

/**
 * The flags below are fields rather than parameters, so hitAddToBagAPI and any retry it triggers
 * read whatever values are current when they run. The context is used for dialogs, toasts, string
 * resources and for starting AddToBagActivity and the bottom sheet.
 */
class AddToBagUtil(val context: Context) {
    /**
     * Written from the chosen combination's is_pre_order while a bag is built, and copied into
     * bag.preOrder by hitAddToBagAPI. Every add entry point resets it to false first, so a product
     * without a usable combination id is sent as not pre-order.
     */
    var isPreOrder = false
    /**
     * Becomes true only through the conflict dialogs just before a resend, and hitAddToBagAPI then
     * sets bag.confirm. Each add entry point resets it, so a fresh add never carries a
     * confirmation from an earlier one.
     */
    var isConfirm = false
    /**
     * When true, addToBag(product) stamps buyOption and is_red_carpet onto the product.
     * hitAddToBagAPI then sets bag.beautyXchange, the bag product's buyOption and its redcarpetId.
     * Callers set it, together with buyOption, before calling an add method.
     */
    var isBeautyExchange: Boolean = false
    var redCarpetId: String = ""
    /**
     * Read only when isBeautyExchange is true; otherwise it never reaches the product or the bag.
     */
    var buyOption:String = ""
    /**
     * Forwarded unchanged to AddToBagActivity.start and AddToBagProductDetailBottomSheet.show so
     * those screens receive the caller's source.
     */
    var pageSource = ""

    var tag = 1

    /**
     * Omitting the argument stores 1. An explicit null throws at the non-null assertion instead of
     * falling back to the default.
     */
    fun setBehaviour(tag: Int? = 1) {
        this.tag = tag!!
    }

    /**
     * A null argument leaves the current pageSource untouched. Omitting the argument resets it to
     * an empty string.
     */
    fun setPageSourceScreen(pageSourceScreen: String? = "") {
        if (pageSourceScreen != null) {
            pageSource = pageSourceScreen
        }
    }

    /**
     * Returns true as soon as any pack item lists more than one combination, because such a pack
     * needs the shopper to choose on AddToBagActivity. For example, items with 1, null and 3
     * combinations return true at the third item; an empty pack_detail returns false.
     */
    private fun isCombinationPackProduct(product: Product): Boolean {
        // pack_detail must be non-null; every caller reaches this only after a
        // pack_detail.isNullOrEmpty check.
        for (packProduct in product.pack_detail!!) {
            // An item without a combinations list cannot force a choice here; the caller later
            // falls back to its default combination.
            if (packProduct.combinations == null) continue

            if (packProduct.combinations!!.size > 1) {
                return true
            }
        }
        return false
    }

    /* *
    * Marks the bag product as an applied free product when the product is one
    * */
    private fun setValueForGwpProduct(bagProduct: BagProduct, product: Product) {
        // When the product is not flagged, the bag product is left exactly as built. When it is
        // flagged, is_special_price is forced to false alongside copying the voucher id.
        if (product.is_applied_free_product) {
            bagProduct.is_applied_free_product = true
            bagProduct.is_special_price = false
            bagProduct.applied_free_products_voucher_id = product.applied_free_products_voucher_id
        }
    }

    /**
     * Kotlin prefers the overload that leaves no default argument unused, so a call with only a
     * product resolves to the single-parameter addToBag below. This one runs only when
     * fromProductListingFragment is passed explicitly. Pack products are handled the same whatever
     * that flag says.
     */
    fun addToBag(product: Product, fromProductListingFragment: Boolean = true) {


        // Resetting both flags first stops a previous product's pre-order state or confirmation
        // from leaking into this request.
        isPreOrder = false
        isConfirm = false
        // A fresh Bag is built on every call, and each one in this file carries the action "add".
        val bag = Bag()
        bag.action = "add"
        val bagProducts: BagProduct?
        var combinationName = ""
        var imgUrl = ""
        var selectedCombinationData: Combinations? = null
        // Pack products are built from pack_detail; everything else goes through the
        // single-combination or default-combination paths below.
        if (!product.pack_detail.isNullOrEmpty()) {
            //Packs with an item of several combinations are chosen on the add to bag screen
            if (isCombinationPackProduct(product)) {
                // Nothing is sent from here; the selection screen takes over the add and the reset
                // flags stay false.
                AddToBagActivity.start(context, product, false, pageSource)
            } else {
                //Otherwise add every pack item with its single or default combination
                bagProducts = BagProduct()
                bagProducts.id = product.id
                // Collects one Pack per pack item, each with that item's id, a combination id and
                // the item's own quantity.
                val packs: MutableList<Pack> = ArrayList()
                for (packDetail in product.pack_detail!!) {
                    if (packDetail.combinations != null) {
                        // With exactly one combination there is nothing to choose, so that
                        // combination's id is used.
                        if (packDetail.combinations!!.size == 1) {
                            val combination = packDetail.combinations!![0]
                            val pack =
                                    combination._id?.let { Pack(packDetail.id.toString(), it, packDetail.quantity) }
                            if (pack != null) {
                                packs.add(pack)
                            }
                            // Skips the default-combination fallback, so an item whose only
                            // combination has a null id is dropped rather than replaced by its
                            // default.
                            continue
                        }
                    }
                    // Reached by items with a null or empty combinations list. If the default
                    // combination is also missing or has an empty id, the item is left out of
                    // packs entirely.
                    if (packDetail.default_combination != null
                            && !TextUtils.isEmpty(packDetail.default_combination!!._id)
                    ) {
                        packs.add(Pack(packDetail.id.toString(), packDetail.default_combination!!._id!!, packDetail.quantity))
                    }
                }
                // Example: item A has one combination "c1" and quantity 2, item B has no
                // combinations and default "d1" with quantity 1; packs become [Pack(A,"c1",2),
                // Pack(B,"d1",1)].
                bagProducts.pack = packs
                //use the default combination of the product
                if (product.default_combination != null
                        && !TextUtils.isEmpty(product.default_combination!!._id)
                ) {
                    // The pack's own default combination id travels with the Pack list; no
                    // quantity is set on the bag product here, since each Pack carries its own.
                    bagProducts.combinationId = product.default_combination!!._id!!
                    // Only the product-level default combination decides pre-order; the pack
                    // items' combinations are not consulted.
                    isPreOrder = product.default_combination!!.is_pre_order == true
                    // With null attributes the name stays empty, selectedCombinationData stays
                    // null and the image falls back to the product's first image.
                    if (product.default_combination!!.attributes != null) {
                        combinationName =
                                getCombinationName(product.default_combination!!.attributes)
                        // This takes the combination object nested inside the default combination,
                        // unlike the single-combination paths, which pass the combination itself.
                        selectedCombinationData = product.default_combination!!.combination
                        if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.default_combination!!.images!![0]?.url!!
                        }
                    }
                }
                bag.bagProduct = bagProducts
                // The product's first image is used only when the default combination supplied no
                // usable URL.
                if (imgUrl.isEmpty()) {
                    if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                }
                // Sends only when at least one item produced a Pack; if every item was dropped,
                // the shopper sees a toast and nothing reaches the server.
                if (bagProducts.pack != null && bagProducts.pack!!.size > 0) {
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            false,
                            selectedCombinationData
                    )
                } else {
                    Utils.showToast(context, "Some thing went wrong!!")
                }
            }
        } else {
            //If Product comes in this block it means this product does not have pack detail
            if (fromProductListingFragment) {
                // From a listing, a non-pack product always opens the selection screen, even when
                // it has a single combination.
                AddToBagActivity.start(context, product, false, pageSource)
            } else {
                // combinations must be non-null on this path; a product with exactly one
                // combination is added directly.
                if (product.combinations!!.size == 1) {
                    val combination = product.combinations!![0]
                    bagProducts = BagProduct()
                    bagProducts.id = product.id

                    // Both the combination id and isPreOrder are set only when _id is present;
                    // otherwise the bag product is sent with only its id and quantity 1.
                    if (combination._id != null) {
                        bagProducts.combinationId = combination._id.toString()
                        isPreOrder = combination.is_pre_order == true
                    }

                    // Single-combination and default-combination adds always send quantity 1.
                    bagProducts.quantity = 1
                    bag.bagProduct = bagProducts
                    // Null attributes give an empty name, because getCombinationName returns ""
                    // for null.
                    combinationName = getCombinationName(product.combinations!![0].attributes)
                    // The first combination itself is the selected data for the bottom sheet.
                    selectedCombinationData = product.combinations?.get(
                            0
                    )
                    // The image is the combination's first image when it has a URL, else the
                    // product's first image, else it stays empty.
                    if (!combination.images.isNullOrEmpty() && combination.images!![0] != null && !combination.images!![0].url.isNullOrEmpty()) {
                        imgUrl = combination.images!![0].url!!
                    } else if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            false,
                            selectedCombinationData
                    )
                } else {
                    // use the default combination of the product
                    bagProducts = BagProduct()
                    // Covers zero or several combinations. If the default combination is missing
                    // or its id is empty, the request still goes out with only the product id and
                    // quantity 1.
                    bagProducts.id = product.id
                    if (product.default_combination != null
                            && !TextUtils.isEmpty(product.default_combination!!._id)
                    ) {
                        bagProducts.combinationId = product.default_combination!!._id!!
                        isPreOrder = product.default_combination!!.is_pre_order == true
                        if (product.default_combination!!.attributes != null) {
                            combinationName =
                                    getCombinationName(product.default_combination!!.attributes)
                            selectedCombinationData = product.default_combination!!.combination
                            if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                                imgUrl = product.default_combination!!.images!![0]?.url!!
                            }
                        }
                    }
                    // Quantity is set even when no combination id was found.
                    bagProducts.quantity = 1
                    bag.bagProduct = bagProducts
                    // Same image fallback as the pack path: product image only when the default
                    // combination gave none.
                    if (imgUrl.isEmpty()) {
                        if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.images!![0]?.url!!
                        }
                    }
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            false,
                            selectedCombinationData
                    )
                }
            }
        }
    }

    /**
     * Builds packs exactly as addToBag does, but orders the non-pack checks differently. Missing
     * or empty combinations use the default combination, one combination is added directly, and
     * several open AddToBagActivity. formProductDetails is forwarded so the success bottom sheet
     * is shown with the original context.
     */
    fun addToBagFromProductDetailsAddToBag(
            product: Product,
            formProductDetails: Boolean = false
    ) {
        // Same reset as every other entry point, so earlier pre-order or confirmation state is
        // cleared.
        isPreOrder = false
        isConfirm = false
        val bag = Bag()
        bag.action = "add"
        val bagProducts: BagProduct?
        var combinationName = ""
        var imgUrl = ""
        var selectedCombinationData: Combinations? = null
        if (!product.pack_detail.isNullOrEmpty()) {
            //Packs with an item of several combinations are chosen on the add to bag screen
            if (isCombinationPackProduct(product)) {
                // Sends nothing; the selection screen completes the add.
                AddToBagActivity.start(context, product, false, pageSource)
            } else {
                //Otherwise add every pack item with its single or default combination
                bagProducts = BagProduct()
                bagProducts.id = product.id
                val packs: MutableList<Pack> = ArrayList()
                // Same per-item rule as addToBag: a lone combination's id, else a non-empty
                // default combination id, else the item is dropped.
                for (packDetail in product.pack_detail!!) {
                    if (packDetail.combinations != null
                    ) {
                        if (packDetail.combinations!!.size == 1) {
                            val combination = packDetail.combinations!![0]
                            val pack =
                                    combination._id?.let { Pack(packDetail.id.toString(), it, packDetail.quantity) }
                            if (pack != null) {
                                packs.add(pack)
                            }
                            continue
                        }
                    }
                    if (packDetail.default_combination != null
                            && !TextUtils.isEmpty(packDetail.default_combination!!._id)
                    ) {
                        packs.add(Pack(packDetail.id.toString(), packDetail.default_combination!!._id!!, packDetail.quantity))
                    }
                }
                // The bag product's combinationId and pre-order state come from the product-level
                // default combination below, not from the items.
                bagProducts.pack = packs
                //use the default combination of the product
                if (product.default_combination != null
                        && !TextUtils.isEmpty(product.default_combination!!._id)
                ) {
                    // Pre-order follows the product's default combination whenever its id is
                    // non-empty, whether or not it has attributes.
                    bagProducts.combinationId = product.default_combination!!._id!!
                    isPreOrder = product.default_combination!!.is_pre_order == true
                    if (product.default_combination!!.attributes != null) {
                        combinationName =
                                getCombinationName(product.default_combination!!.attributes)
                        selectedCombinationData = product.default_combination!!.combination
                        if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.default_combination!!.images!![0]?.url!!
                        }
                    }
                }
                // The image fallback below runs after the bag is assigned; it affects only the
                // bottom sheet, not the request.
                bag.bagProduct = bagProducts
                if (imgUrl.isEmpty()) {
                    if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                }
                // An empty Pack list leads to a toast instead of a request.
                if (bagProducts.pack != null && bagProducts.pack!!.size > 0) {
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            formProductDetails,
                            selectedCombinationData
                    )
                } else {
                    // No request is sent on this path, so no progress dialog appears.
                    Utils.showToast(context, "Some thing went wrong!!")
                }
            }
        } else {
            //If Product comes in this block it means this product does not have pack detail
            if (product.combinations.isNullOrEmpty()) {
                // use the default combination of the product
                bagProducts = BagProduct()
                // Reached when combinations is null or empty; the product is added with its
                // default combination if that has a non-empty id.
                bagProducts.id = product.id
                if (product.default_combination != null
                        && !TextUtils.isEmpty(product.default_combination!!._id)
                ) {
                    bagProducts.combinationId = product.default_combination!!._id!!
                    if (product.default_combination!!.attributes != null) {
                        combinationName =
                                getCombinationName(product.default_combination!!.attributes)
                        selectedCombinationData = product.default_combination!!.combination
                        if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.default_combination!!.images!![0]?.url!!
                        }
                    }
                    // Set after the attributes block but still only inside the non-empty-id check,
                    // so a missing default leaves isPreOrder false.
                    isPreOrder = product.default_combination!!.is_pre_order == true
                }
                bagProducts.quantity = 1
                bag.bagProduct = bagProducts
                if (imgUrl.isEmpty()) {
                    if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                }
                // Unlike addToBag, the caller's formProductDetails value is passed on here.
                hitAddToBagAPI(
                        product,
                        bag,
                        combinationName,
                        imgUrl,
                        formProductDetails,
                        selectedCombinationData
                )
            } else {
                // Exactly one combination needs no choice, so it is added directly.
                if (product.combinations!!.size == 1) {
                    val combination = product.combinations!![0]
                    bagProducts = BagProduct()
                    bagProducts.id = product.id
                    // Pre-order and combination id are both skipped when this combination's _id is
                    // null.
                    if (combination._id != null) {
                        isPreOrder = combination.is_pre_order == true
                        bagProducts.combinationId = combination._id.toString()
                    }
                    bagProducts.quantity = 1
                    bag.bagProduct = bagProducts
                    combinationName = getCombinationName(product.combinations!![0].attributes)
                    selectedCombinationData = product.combinations?.get(
                            0
                    )
                    if (!combination.images.isNullOrEmpty() && combination.images!![0] != null && !combination.images!![0].url.isNullOrEmpty()) {
                        imgUrl = combination.images!![0].url!!
                    } else if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            formProductDetails,
                            selectedCombinationData
                    )
                } else {
                    // Several combinations always go to the selection screen from product details.
                    AddToBagActivity.start(context, product, false, pageSource)
                }
            }
        }
    }

    /**
     * Mirrors addToBagFromProductDetailsAddToBag, but every directly sent bag product is marked
     * is_special_price with the product's special_price_voucher_id. It always passes false for
     * formProductDetails, so the bottom sheet context is chosen by the ContextWrapper rule in
     * hitAddToBagAPI.
     */
    fun addToBagSpecialProduct(product: Product) {
        isPreOrder = false
        isConfirm = false
        val bag = Bag()
        bag.action = "add"
        val bagProducts: BagProduct?
        var combinationName = ""
        var imgUrl = ""
        var selectedCombinationData: Combinations? = null
        if (!product.pack_detail.isNullOrEmpty()) {
            //Packs with an item of several combinations are chosen on the add to bag screen
            if (isCombinationPackProduct(product)) {
                // Pack items with several combinations still go to the selection screen, which
                // receives no special-price marking from this method.
                AddToBagActivity.start(context, product, false, pageSource)
            } else {
                //Otherwise add every pack item with its single or default combination
                bagProducts = BagProduct()
                bagProducts.id = product.id
                val packs: MutableList<Pack> = ArrayList()
                // Same pack-item rule as the other entry points.
                for (packDetail in product.pack_detail!!) {
                    if (packDetail.combinations != null
                    ) {
                        if (packDetail.combinations!!.size == 1) {
                            val combination = packDetail.combinations!![0]
                            val pack =
                                    combination._id?.let { Pack(packDetail.id.toString(), it, packDetail.quantity) }
                            if (pack != null) {
                                packs.add(pack)
                            }
                            continue
                        }
                    }
                    if (packDetail.default_combination != null
                            && !TextUtils.isEmpty(packDetail.default_combination!!._id)
                    ) {
                        packs.add(Pack(packDetail.id.toString(), packDetail.default_combination!!._id!!, packDetail.quantity))
                    }
                }
                bagProducts.pack = packs
                //use the default combination of the product
                if (product.default_combination != null
                        && !TextUtils.isEmpty(product.default_combination!!._id)
                ) {
                    // The product-level default combination supplies the combination id and
                    // pre-order state for the special-price pack.
                    bagProducts.combinationId = product.default_combination!!._id!!
                    isPreOrder = product.default_combination!!.is_pre_order == true
                    if (product.default_combination!!.attributes != null) {
                        combinationName =
                                getCombinationName(product.default_combination!!.attributes)
                        selectedCombinationData = product.default_combination!!.combination
                        if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.default_combination!!.images!![0]?.url!!
                        }
                    }
                }
                // Applied after the default-combination step on the pack path, so special pricing
                // holds whether or not a default combination was found.
                bagProducts.is_special_price = true
                bagProducts.special_price_voucher_id = product.special_price_voucher_id
                bag.bagProduct = bagProducts
                if (imgUrl.isEmpty()) {
                    if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                }
                // An empty Pack list still ends in a toast, with no special-price request sent.
                if (bagProducts.pack != null && bagProducts.pack!!.size > 0) {
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            false,
                            selectedCombinationData
                    )
                } else {
                    Utils.showToast(context, "Some thing went wrong!!")
                }
            }
        } else {
            //If Product comes in this block it means this product does not have pack detail
            if (product.combinations.isNullOrEmpty()) {
                // use the default combination of the product
                bagProducts = BagProduct()
                // Reached for null or empty combinations; the default combination is used when its
                // id is non-empty.
                bagProducts.id = product.id
                if (product.default_combination != null
                        && !TextUtils.isEmpty(product.default_combination!!._id)
                ) {
                    bagProducts.combinationId = product.default_combination!!._id!!
                    if (product.default_combination!!.attributes != null) {
                        combinationName =
                                getCombinationName(product.default_combination!!.attributes)
                        selectedCombinationData = product.default_combination!!.combination
                        if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.default_combination!!.images!![0]?.url!!
                        }
                    }
                    isPreOrder = product.default_combination!!.is_pre_order == true
                }
                bagProducts.quantity = 1
                // Marked as special price even when no combination id was found.
                bagProducts.is_special_price = true
                bagProducts.special_price_voucher_id = product.special_price_voucher_id
                bag.bagProduct = bagProducts
                if (imgUrl.isEmpty()) {
                    if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                }
                hitAddToBagAPI(
                        product,
                        bag,
                        combinationName,
                        imgUrl,
                        false,
                        selectedCombinationData
                )
            } else {
                // One combination is added directly and several open AddToBagActivity, as in the
                // product-details flow.
                if (product.combinations!!.size == 1) {
                    val combination = product.combinations!![0]
                    bagProducts = BagProduct()
                    bagProducts.id = product.id
                    // Only the combination id depends on _id here.
                    if (combination._id != null) {
                        bagProducts.combinationId = combination._id.toString()
                    }
                    bagProducts.quantity = 1
                    bagProducts.is_special_price = true
                    bagProducts.special_price_voucher_id = product.special_price_voucher_id
                    // Unlike the other single-combination paths, isPreOrder is taken from the
                    // combination even when its _id is null.
                    isPreOrder = combination.is_pre_order == true
                    bag.bagProduct = bagProducts
                    combinationName = getCombinationName(product.combinations!![0].attributes)
                    selectedCombinationData = product.combinations?.get(
                            0
                    )
                    if (!combination.images.isNullOrEmpty() && combination.images!![0] != null && !combination.images!![0].url.isNullOrEmpty()) {
                        imgUrl = combination.images!![0].url!!
                    } else if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            false,
                            selectedCombinationData
                    )
                } else {
                    // Several combinations open the selection screen.
                    AddToBagActivity.start(context, product, false, pageSource)
                }
            }
        }
    }
    /**
     * The only entry point that applies the isBeautyExchange stamping and setValueForGwpProduct.
     * Before opening AddToBagActivity it calls dismissIfMultipleDialog on the current bottom
     * sheet. Non-empty combinations are checked first: one is added directly and several open the
     * selection screen. Null or empty combinations use the default combination.
     */
    fun addToBag(product: Product) {
        isPreOrder = false
        isConfirm = false
        val bag = Bag()
        bag.action = "add"
        var bagProducts: BagProduct? = null
        var combinationName = ""
        var imgUrl = ""
        var selectedCombinationData: Combinations? = null
        // Writes onto the caller's Product object, so buyOption and is_red_carpet remain set on it
        // after this call returns.
        if (isBeautyExchange) {
            product.buyOption = buyOption
            product.is_red_carpet = true
        }
        if (!product.pack_detail.isNullOrEmpty()) {
            if (isCombinationPackProduct(product)) {
                // The static dialogFragment is touched only when it is non-null, because of the
                // safe call.
                AddToBagProductDetailBottomSheet.dialogFragment?.dismissIfMultipleDialog()
                AddToBagActivity.start(context, product, false, pageSource)

            } else {
                // From here the pack path matches the other entry points, with
                // setValueForGwpProduct added before sending.
                bagProducts = BagProduct()
                bagProducts.id = product.id
                val packs: MutableList<Pack> = ArrayList()
                // Each pack item contributes its single combination's id or its non-empty default
                // id; items with neither are omitted.
                for (packDetail in product.pack_detail!!) {
                    if (packDetail.combinations != null
                    ) {
                        if (packDetail.combinations!!.size == 1) {
                            val combination = packDetail.combinations!![0]
                            val pack =
                                    combination._id?.let { Pack(packDetail.id.toString(), it, packDetail.quantity) }
                            if (pack != null) {
                                packs.add(pack)
                            }
                            continue
                        }
                    }
                    if (packDetail.default_combination != null
                            && !TextUtils.isEmpty(packDetail.default_combination!!._id)
                    ) {
                        packs.add(Pack(packDetail.id.toString(), packDetail.default_combination!!._id!!, packDetail.quantity))
                    }
                }
                bagProducts.pack = packs
                // use the default combination of the product
                if (product.default_combination != null
                        && !TextUtils.isEmpty(product.default_combination!!._id)
                ) {
                    // The product-level default combination supplies the combination id and
                    // pre-order state.
                    bagProducts.combinationId = product.default_combination!!._id!!
                    isPreOrder = product.default_combination!!.is_pre_order == true
                    if (product.default_combination!!.attributes != null) {
                        combinationName =
                                getCombinationName(product.default_combination!!.attributes)
                        selectedCombinationData = product.default_combination!!.combination
                        if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.default_combination!!.images!![0]?.url!!
                        }
                    }
                }
                // Runs after the default-combination step so the free-product fields go out with
                // the pack.
                setValueForGwpProduct(bagProducts, product)
                //assign the bagproducts data to bag object
                bag.bagProduct = bagProducts
                if (imgUrl.isEmpty()) {
                    if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                }
                // Sends only with at least one Pack; otherwise the shopper sees a toast.
                if (bagProducts.pack != null && bagProducts.pack!!.size > 0) {
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            false,
                            selectedCombinationData
                    )
                } else {
                    Utils.showToast(context, "Some thing went wrong!!")
                }
            }
        } else {
            // Non-empty combinations are handled here; null or empty ones fall to the
            // default-combination branch below.
            if (!product.combinations.isNullOrEmpty()) {
                if (product.combinations!!.size == 1) {
                    val combination = product.combinations!![0]
                    bagProducts = BagProduct()
                    bagProducts.id = product.id
                    if (combination._id != null) {
                        // A null _id leaves the bag product with only its id and quantity 1.
                        bagProducts.combinationId = combination._id.toString()
                    }
                    bagProducts.quantity = 1
                    // Applied before sending so a flagged product goes out with
                    // is_applied_free_product and its voucher id.
                    setValueForGwpProduct(bagProducts, product)
                    bag.bagProduct = bagProducts
                    // Pre-order follows the single combination regardless of whether its id was
                    // present.
                    isPreOrder = combination.is_pre_order == true
                    combinationName = getCombinationName(product.combinations!![0].attributes)
                    selectedCombinationData = product.combinations?.get(
                            0
                    )
                    if (!combination.images.isNullOrEmpty() && combination.images!![0] != null && !combination.images!![0].url.isNullOrEmpty()) {
                        imgUrl = combination.images!![0].url!!
                    } else if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                    hitAddToBagAPI(
                            product,
                            bag,
                            combinationName,
                            imgUrl,
                            false,
                            selectedCombinationData
                    )
                } else {
                    // Several combinations: the current bottom sheet is dismissed before the
                    // selection screen opens.
                    AddToBagProductDetailBottomSheet.dialogFragment?.dismissIfMultipleDialog()
                    AddToBagActivity.start(context, product, false, pageSource)
                }
            } else {
                // Null or empty combinations use the product's default combination when its id is
                // non-empty.
                bagProducts = BagProduct()
                bagProducts.id = product.id
                if (product.default_combination != null
                        && !TextUtils.isEmpty(product.default_combination!!._id)
                ) {
                    bagProducts.combinationId = product.default_combination!!._id!!
                    if (product.default_combination!!.attributes != null) {
                        combinationName =
                                getCombinationName(product.default_combination!!.attributes)
                        selectedCombinationData = product.default_combination!!.combination
                        if (!product.default_combination!!.images.isNullOrEmpty() && !product.default_combination!!.images!![0]?.url.isNullOrEmpty()) {
                            imgUrl = product.default_combination!!.images!![0]?.url!!
                        }
                    }
                    // Set only inside the non-empty-id check, so a missing default leaves
                    // isPreOrder false.
                    isPreOrder = product.default_combination!!.is_pre_order == true
                }
                bagProducts.quantity = 1
                // Free-product marking is applied even when no combination id was found.
                setValueForGwpProduct(bagProducts, product)
                bag.bagProduct = bagProducts
                if (imgUrl.isEmpty()) {
                    if (!product.images.isNullOrEmpty() && !product.images!![0]?.url.isNullOrEmpty()) {
                        imgUrl = product.images!![0]?.url!!
                    }
                }
                hitAddToBagAPI(
                        product,
                        bag,
                        combinationName,
                        imgUrl,
                        false,
                        selectedCombinationData
                )
            }
        }
    }


    /**
     * Fetches the current cart item count and broadcasts it as a NotifEvent with the key
     * key_total_cart_items_count. The request runs asynchronously through
     * BaseApplication.doServerCall; hitAddToBagAPI calls it after every successful add.
     */
    fun getCartCount() {
        BaseApplication.doServerCall({
            ProductRequest.getCartCount(
                    BaseApplication.prefHelper.token
            )
        },
                object : ServerInterface<OnlyDataMeta<Any>> {
                    // Failures are ignored, so no count event is posted and listeners keep their
                    // previous count.
                    override fun onError(e: Throwable) {}
                    override fun onSuccess(data: OnlyDataMeta<Any>) {
                        val total_count:Int
                        // The event is posted only with data present, code SUCCESS and
                        // isSuccessful all true; any other response is silently dropped.
                        if ((data.data != null && data.getCode() == StatusCode.SUCCESS) && data.isSuccessful()) {
                            // The payload is typed Any and read as a Double because Gson maps a
                            // JSON number in an untyped field to Double; for example, 3.0 becomes
                            // a count of 3.
                            total_count = (data.data as Double).toInt()
                            val  notifEvent= NotifEvent(total_count, "key_total_cart_items_count")
                            EventBus.getDefault().post(notifEvent)
                        }
                    }
                    override fun onCustomError(e: ApiError) {}
                })
    }

    /**
     * Formats a combination for display. With a size, a size name containing "-" is shown alone.
     * Otherwise the size label and name are followed by ", " and the variant label and name, or by
     * the shade when there is no variant. Without a size, the shade is shown, else the variant.
     * Null attributes give "".
     */
    fun getCombinationName(combination: Attributes?): String {
        val sb = StringBuilder("")
        if (null != combination) {
            if (null != combination.size) {
                // size.name must be non-null here, since the result of contains is asserted
                // non-null. Example: size "30-50 ml" yields exactly "30-50 ml".
                if (combination.size!!.name?.contains("-")!!) {
                    sb.append("" + combination.size!!.name)
                } else {
                    // Example: size "50 ml" with shade "Rose" gives the size label, "50 ml", ", ",
                    // the shade label and "Rose". A null variant or shade name is appended as the
                    // text null by string concatenation.
                    sb.append(context.getString(R.string.size_colon) + "" + combination.size!!.name)
                    // Variant wins over shade when both are present, so only one of them is ever
                    // shown.
                    if (null != combination.variant) {
                        sb.append(", ").append(context.getString(R.string.variant_colon))
                                .append("" + combination.variant!!.name)
                    } else if (null != combination.shade) {
                        sb.append(", ").append(context.getString(R.string.shade_colon))
                                .append("" + combination.shade!!.name)
                    }
                }
            } else {
                // With no size, shade takes priority over variant, the reverse of the order used
                // when a size is present.
                if (null != combination.shade) {
                    sb.append(context.getString(R.string.shade_colon) + "" + combination.shade!!.name)
                } else if (null != combination.variant) {
                    sb.append(context.getString(R.string.variant_colon) + "" + combination.variant!!.name)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Builds an HTML string with each label wrapped in b tags and followed by a space before the
     * value. It has no "-" rule and no comma, so a second part starts directly with "<b> ". When a
     * size is present, variant wins over shade; without one, shade wins over variant.
     */
    fun getCombinationNameBold(combination: Attributes?): String {
        val sb = StringBuilder("")
        if (null != combination) {
            if (null != combination.size) {
                // Example: size "50 ml" and shade "Rose" give "<b>" + size label + "</b> 50 ml<b>
                // " + shade label + "</b> Rose".
                sb.append("<b>" + context.getString(R.string.size_colon) + "</b> " + combination.size!!.name)
                if (null != combination.variant) {
                    sb.append("<b> " + context.getString(R.string.variant_colon) + "</b> " + combination.variant!!.name)
                } else if (null != combination.shade) {
                    sb.append("<b> " + context.getString(R.string.shade_colon) + "</b> " + combination.shade!!.name)
                }
            } else {
                if (null != combination.shade) {
                    sb.append("<b>" + context.getString(R.string.shade_colon) + "</b> " + combination.shade!!.name)
                } else if (null != combination.variant) {
                    sb.append("<b>" + context.getString(R.string.variant_colon) + "</b> " + combination.variant!!.name)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Same output as getCombinationName except the size is always labelled, even when its name
     * contains "-".
     */
    fun getCombinationNameValue(combination: Attributes?): String {
        val sb = StringBuilder("")
        if (null != combination) {
            if (null != combination.size) {
                // Example: size "30-50 ml" with variant "Matte" gives the size label, "30-50 ml",
                // ", ", the variant label and "Matte".
                sb.append(context.getString(R.string.size_colon) + "" + combination.size!!.name)
                if (null != combination.variant) {
                    sb.append(", ").append(context.getString(R.string.variant_colon))
                            .append("" + combination.variant!!.name)
                } else if (null != combination.shade) {
                    sb.append(", ").append(context.getString(R.string.shade_colon))
                            .append("" + combination.shade!!.name)
                }
            } else {
                if (null != combination.shade) {
                    sb.append(context.getString(R.string.shade_colon) + "" + combination.shade!!.name)
                } else if (null != combination.variant) {
                    sb.append(context.getString(R.string.variant_colon) + "" + combination.variant!!.name)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Names only, with no labels. A size containing "-" is returned alone; otherwise the size is
     * followed by ", " and the variant, or the shade when there is no variant. Without a size, the
     * shade is returned, else the variant.
     */
    fun getCombinationNameWithoutKeyName(combination: Attributes?): String {
        val sb = StringBuilder("")
        if (null != combination) {
            if (null != combination.size) {
                // size.name must be non-null, because the contains result is asserted. Example:
                // "30-50 ml" with shade "Rose" gives just "30-50 ml".
                if (combination.size!!.name?.contains("-")!!) {
                    sb.append("" + combination.size!!.name)
                } else {
                    // Example: "50 ml" with shade "Rose" gives "50 ml, Rose".
                    sb.append("" + combination.size!!.name)
                    if (null != combination.variant) {
                        sb.append(", ").append("" + combination.variant!!.name)
                    } else if (null != combination.shade) {
                        sb.append(", ").append("" + combination.shade!!.name)
                    }
                }
            } else {
                if (null != combination.shade) {
                    sb.append("" + combination.shade!!.name)
                } else if (null != combination.variant) {
                    sb.append("" + combination.variant!!.name)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Returns the shade's value field, not its name, whenever a shade exists. Both branches behave
     * the same, so the size check does not change the result; without a shade, or with null
     * attributes, the result is "".
     */
    fun getCombinationShadeValue(combination: Attributes?): String {
        val sb = StringBuilder("")
        if (null != combination) {
            if (null != combination.size) {
                if (null != combination.shade) {
                    sb.append(combination.shade!!.value)
                }
            } else {
                if (null != combination.shade) {
                    sb.append(combination.shade!!.value)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Unlabelled names joined by ", ", with no "-" rule. Example: size "30-50 ml" and variant
     * "Matte" give "30-50 ml, Matte"; with no size, a shade of "Rose" gives "Rose".
     */
    fun getCombinationValue(combination: Attributes?): String {
        val sb = StringBuilder("")
        if (null != combination) {
            if (null != combination.size) {
                sb.append("" + combination.size!!.name)
                if (null != combination.variant) {
                    sb.append(", ").append("" + combination.variant!!.name)
                } else if (null != combination.shade) {
                    sb.append(", ").append("" + combination.shade!!.name)
                }
            } else {
                if (null != combination.shade) {
                    sb.append("" + combination.shade!!.name)
                } else if (null != combination.variant) {
                    sb.append("" + combination.variant!!.name)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Sends the prepared bag and handles three outcomes: success, transport failure and an API
     * error whose body may carry a conflict code. combinationName, imgUrl and
     * selectedCombinationData are used only for the bottom sheet shown after success.
     * formProductDetails decides which context that sheet receives.
     */
    fun hitAddToBagAPI(
            product: Product,
            bag: Bag,
            combinationName: String,
            imgUrl: String,
            formProductDetails: Boolean = false,
            selectedCombinationData: Combinations?
    ) {

        // A new progress dialog is created on every call, including retries from the conflict
        // dialogs.
        val pBarDialog = Dialog(context)
        pBarDialog.setContentView(R.layout.progress_dialog)
        val pbar = pBarDialog.findViewById<View>(R.id.progress_bar) as ProgressBar
        pbar.visibility = View.VISIBLE
        // Not cancelable, so the shopper waits until one of the callbacks below dismisses it.
        pBarDialog.setCancelable(false)
        pBarDialog.show()

        // Copied at send time, so a resend picks up the isPreOrder value current at that moment.
        bag.preOrder = isPreOrder
        // The beauty-exchange fields are added only when the flag is set; otherwise the bag is
        // sent without them.
        if (isBeautyExchange) {
            bag.beautyXchange = isBeautyExchange
            bag.bagProduct?.buyOption = buyOption
            // The red carpet id always comes from the product's first combination, whichever
            // combination was chosen; a bag with no bag product is skipped.
            if (!product.combinations.isNullOrEmpty() && bag.bagProduct != null) {
                // need to add red carpet id from combination
                bag.bagProduct!!.redcarpetId = product.combinations!![0].id_red_carpet
            }
        }
        // Only ever set to true; a bag reused for a resend keeps confirm once it has been set.
        if (isConfirm) {
            bag.confirm = true
        }

        // The request uses the token stored in preferences; the call and its callbacks run through
        // BaseApplication.doServerCall.
        BaseApplication.doServerCall({
            ProductRequest.addToBag(
                    BaseApplication.prefHelper.token,
                    bag
            )
        },
                object : ServerInterface<OnlyDataMeta<AddToBag>> {
                    // isPreOrder and isConfirm are not reset on failure, so a later direct call to
                    // this method would reuse them.
                    override fun onError(e: Throwable) {
                        // On failure, the dialog is dismissed unless its owner activity is
                        // finishing. The toast is shown either way.
                        if (pBarDialog.isShowing && (null == pBarDialog.ownerActivity || !pBarDialog.ownerActivity!!.isFinishing)) {
                            pBarDialog.dismiss()
                        }
                        Utils.showToast(context, "Something went wrong, please try again later.")
                    }

                    // The dialog is dismissed first, so it closes even when the response is not a
                    // success.
                    override fun onSuccess(data: OnlyDataMeta<AddToBag>) {

                        pBarDialog.dismiss()
                        // A response missing data, with another code, or with isSuccessful false
                        // is dropped silently: no toast, no events and no bottom sheet.
                        if (data.data != null && data.getCode() == StatusCode.SUCCESS) {
                            if (data.isSuccessful()) {
                                // The cart id from the response is saved under the key "cart_id"
                                // before the count refresh and events.
                                BaseApplication.prefHelper.saveToPreference("cart_id", data.data!!.cartId)

                                // Asynchronous; the updated count arrives later as a NotifEvent,
                                // after the events posted below.
                                getCartCount()

                                EventBus.getDefault().post(AddToCartEvent())
                                // Carries the product id, or 0 when it is null, along with false,
                                // the add_to_bag string id and the product's default combination
                                // id. That id may differ from the combination actually sent.
                                val wishListAddToBagEvent = WishListAddToBagEvent(
                                        product.id ?: 0, false, R.string.add_to_bag,
                                        product.default_combination?._id
                                )
                                EventBus.getDefault().post(wishListAddToBagEvent)
                                // Any sheet already open is handled through
                                // dismissIfMultipleDialog before a new one may be shown.
                                if (AddToBagProductDetailBottomSheet.dialogFragment != null) {
                                    AddToBagProductDetailBottomSheet.dialogFragment
                                            ?.dismissIfMultipleDialog()
                                }
                                // Free products get no bottom sheet; the events above are still
                                // posted.
                                if (!product.is_applied_free_product) {
                                    // Context choice: from product details the original context is
                                    // used. A context that is a ContextWrapper but not an Activity
                                    // is unwrapped one level through baseContext. Any other
                                    // context is used as is.
                                    if (formProductDetails) {
                                        AddToBagProductDetailBottomSheet.show(
                                                context,
                                                product,
                                                combinationName,
                                                imgUrl,
                                                selectedCombinationData, pageSource
                                        )
                                    } else if (context !is Activity && context is ContextWrapper) {
                                        // Example: a ContextWrapper around an Activity hands that
                                        // Activity to the sheet; a wrapper nested two deep hands
                                        // over only the inner wrapper.
                                        AddToBagProductDetailBottomSheet.show(
                                                context.baseContext,
                                                product,
                                                combinationName,
                                                imgUrl,
                                                selectedCombinationData, pageSource
                                        )
                                    } else {
                                        AddToBagProductDetailBottomSheet.show(
                                                context,
                                                product,
                                                combinationName,
                                                imgUrl,
                                                selectedCombinationData, pageSource
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // API errors arrive here. A recognised conflict code opens a confirmation
                    // dialog and returns; any other code, or an empty body, shows e.message as a
                    // toast.
                    override fun onCustomError(e: ApiError) {
                        pBarDialog.dismiss()
                        // A null or empty body skips parsing and goes straight to the toast.
                        if (null != e.body && e.body!!.isNotEmpty()) {
                            // The TypeToken keeps the generic type for Gson, which would otherwise
                            // lose it at runtime.
                            val dataType =
                                    object : TypeToken<OnlyData<AddToBag>>() {}.type
                            val data =
                                    Gson().fromJson<OnlyData<*>>(e.body, dataType)
                            // Without an errorCode, the code falls through to the toast with the
                            // error's message.
                            if (data.errorCode != null) {
                                // CONFLICT_PRODUCT_TYPE opens the pre-order dialog with the first
                                // alert text; confirming resends this same bag.
                                if (data.errorCode!! == "CONFLICT_PRODUCT_TYPE") {
                                    openDialog(
                                            context.resources.getString(R.string.pre_order_alert_1),
                                            product,
                                            bag,
                                            combinationName,
                                            imgUrl,
                                            formProductDetails,
                                            selectedCombinationData,
                                    )
                                    // Returning here skips the generic toast, so the shopper sees
                                    // only the dialog.
                                    return
                                } else if (data.errorCode!! == "CONFLICT_DELIVERY_DATE") {
                                    // CONFLICT_DELIVERY_DATE uses the same pre-order dialog with
                                    // the second alert text.
                                    openDialog(
                                            context.resources.getString(R.string.pre_order_alert_2),
                                            product,
                                            bag,
                                            combinationName,
                                            imgUrl,
                                            formProductDetails,
                                            selectedCombinationData,
                                    )
                                    return
                                } else if (data.errorCode!! == "CONFLICT_CART_TYPE") {

                                    // CONFLICT_CART_TYPE shows the beauty-exchange attention
                                    // dialog; only its confirm callback is handled here.
                                    DialogAttentionBeautyXchangeProduct.showDialog(
                                            context,
                                            object : DialogAttentionBeautyXchangeProduct.IClickDialog {
                                                override fun onClickConfirm() {
                                                    // Set before the resend so hitAddToBagAPI marks this
                                                    // same bag with confirm = true.
                                                    isConfirm = true
                                                    hitAddToBagAPI(
                                                            product,
                                                            bag,
                                                            combinationName,
                                                            imgUrl,
                                                            formProductDetails,
                                                            selectedCombinationData
                                                    )
                                                }
                                            }
                                    )
                                    return
                                }
                            }
                            // Reached for an unrecognised errorCode or a missing one.
                            Utils.showToast(context, e.message)
                        } else {
                            Utils.showToast(context, e.message)
                        }
                    }
                })
    }

    /**
     * Shows the pre-order discard dialog with the given description. Confirming sets isConfirm,
     * closes the dialog and resends the same bag with all the original display data. The bag is
     * reused rather than rebuilt, so its product, combination and packs stay unchanged.
     */
    fun openDialog(
            description: String,
            product: Product,
            bag: Bag,
            combinationName: String,
            imgUrl: String,
            formProductDetails: Boolean = false,
            selectedCombinationData: Combinations?) {

        PreOrderAlertDialog.openDiscardPreOrderDialog(context, null, description,
                object : PreOrderAlertDialog.IDialogCallback {
                    // Cancelling does nothing in this class; the bag is not resent and isConfirm
                    // stays as it was.
                    override fun cancelDialog(dialog: AlertDialog) {

                    }

                    override fun addToBagDialog(dialog: AlertDialog) {
                        // Must be set before the resend, because hitAddToBagAPI reads it to set
                        // bag.confirm.
                        isConfirm = true
                        // Closed before the resend so the alert is gone when the new progress
                        // dialog appears.
                        if (dialog.isShowing) dialog.dismiss()

                        // The resend goes through the full flow again, so a second conflict can
                        // reopen a dialog.
                        hitAddToBagAPI(
                                product,
                                bag,
                                combinationName,
                                imgUrl,
                                formProductDetails,
                                selectedCombinationData
                        )
                    }
                })
    }
}
