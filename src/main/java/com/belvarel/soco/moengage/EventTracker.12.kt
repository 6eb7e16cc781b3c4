package com.belvarel.soco.moengage

import android.os.Bundle
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.ContentMetadata
import branch.BranchEventBuilder

// This file shows part of the EventTracker class: the add-to-cart tracking that is
// built in the SetUserAttributes companion object, which sends the event to analytics and Firebase.
// Members used here that are declared in other parts of the class:
//   private fun getCountryName(): String
class EventTracker {

    companion object SetUserAttributes {

        /**
         * Records one add-to-cart, always with quantity 1, and sends it to MoEngage, Branch, the
         * app logger (only when a discounted price exists), Firebase and InternalTracking. A null
         * screenName is passed through unchanged as "Page Source" and "screen_name".
         */
        fun addToCartTrackEvent(productPojoObj: Product, screenName: String?) {
            var firstSession = false
            val category1 = StringBuilder()
            val category2 = StringBuilder()
            val category3 = StringBuilder()
            val combination = StringBuilder("")
            val productArray = ArrayList<Bundle>()
            val bundleItems = Bundle()

            // The first-launch flag is cleared on the first call, so only that call reports "First
            // Session" as true and every later call reports false.
            if (BaseApplication.prefHelper.isFirstTimeLaunch) {
                BaseApplication.prefHelper.saveToPreference("firsTTime", false)
                firstSession = true
            }

            // Categories map by position: index 0 is Category_Parent, 1 is Category_Child and 2 is
            // Category_GrandChild. Missing levels stay as empty strings, so a product with two
            // categories sends "" as GrandChild. In the Firebase item bundle the first category
            // goes under "item_category4".
            if (productPojoObj.categories != null && productPojoObj.categories!!.isNotEmpty()) {
                category1.append(productPojoObj.categories!![0].name.toString())
                bundleItems.putString("item_category4", productPojoObj.categories!![0].name.toString())
                if (productPojoObj.categories!!.size > 1) {
                    category2.append(productPojoObj.categories!![1].name.toString())
                    bundleItems.putString("item_category2", productPojoObj.categories!![1].name.toString())
                }
                if (productPojoObj.categories!!.size > 2) {
                    category3.append(productPojoObj.categories!![2].name.toString())
                    bundleItems.putString("item_category3", productPojoObj.categories!![2].name.toString())
                }
            } else {
                category1.append("")
                category2.append("")
                category3.append("")
            }

            // Only the first combination is read. With size "M" and shade "Red", the combination
            // becomes "Size - M, Shade - Red", but "item_variant" holds only the last value put,
            // "Shade - Red". When a size is present, variant is checked before shade. When there
            // is no size, shade is checked before variant.
            if (productPojoObj.combinations != null && productPojoObj.combinations!!.isNotEmpty()) {
                if (productPojoObj.combinations!![0].attributes?.size != null) {
                    combination.append("Size")
                    combination.append(" - ")
                    combination.append(productPojoObj.combinations!![0].attributes!!.size!!.name)
                    bundleItems.putString("item_variant", "Size" + " - " + productPojoObj.combinations!![0].attributes!!.size!!.name)
                    if (productPojoObj.combinations!![0].attributes!!.variant != null) {
                        combination.append(", ")
                        combination.append("Variant")
                        combination.append(" - ")
                        combination.append(productPojoObj.combinations!![0].attributes!!.variant!!.name)
                        bundleItems.putString("item_variant", "Variant" + " - " + productPojoObj.combinations!![0].attributes!!.variant!!.name)
                    } else if (productPojoObj.combinations!![0].attributes!!.shade != null) {
                        combination.append(", ")
                        combination.append("Shade")
                        combination.append(" - ")
                        combination.append(productPojoObj.combinations!![0].attributes!!.shade!!.name)
                        bundleItems.putString("item_variant", "Shade" + " - " + productPojoObj.combinations!![0].attributes!!.shade!!.name)
                    }
                } else if (productPojoObj.combinations!![0].attributes?.shade != null) {
                    combination.append("Shade")
                    combination.append(" - ")
                    combination.append(productPojoObj.combinations!![0].attributes!!.shade!!.name)
                    bundleItems.putString("item_variant", "Shade" + " - " + productPojoObj.combinations!![0].attributes!!.shade!!.name)
                } else if (productPojoObj.combinations!![0].attributes?.variant != null) {
                    combination.append("Variant")
                    combination.append(" - ")
                    combination.append(productPojoObj.combinations!![0].attributes!!.variant!!.name)
                    bundleItems.putString("item_variant", "Variant" + " - " + productPojoObj.combinations!![0].attributes!!.variant!!.name)
                }
            }

            val p = Properties()
            val price = productPojoObj.price

            // When default_combination is null, the safe call produces null, and toString() turns
            // that into the text "null", which is what Utils.showPrice receives. Sku here is the
            // product sku, while Branch sends tracker_combination_name under "Sku".
            val attrCategory: Properties = p.addAttribute("Category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
                    .addAttribute("Brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "").addAttribute("Category_Child", category2.toString())
                    .addAttribute("Category_GrandChild", category3.toString())
                    .addAttribute("Category_Parent", category1.toString())
                    .addAttribute("Combination_Name", combination.toString())
                    .addAttribute("Currency", "IDR")
                    .addAttribute("Id", productPojoObj.id.toString())
                    .addAttribute("Price", Utils.showPrice(productPojoObj.default_combination?.price_after_discount.toString()))
                    .addAttribute("Product_Name", if (productPojoObj.name != null) productPojoObj.name else "")
                    .addAttribute("Quantity", 1)
                    .addAttribute("Sku", if (productPojoObj.sku != null) productPojoObj.sku else "")
                    .addAttribute("Url", if (productPojoObj.url_sociolla != null) productPojoObj.url_sociolla else "")
                    .addAttribute("App_Version", "1.18.6")
                    .addAttribute("content_id", if (productPojoObj.default_combination != null && productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                    .addAttribute("content_type", "product")
                    .addAttribute("Country", getCountryName())

            // These attributes are added through attrCategory, but the call below sends p.
            attrCategory.addAttribute("event", "ADD_TO_CART")
            // UTM values default to "-" for MoEngage and Branch, but to "" in the Firebase bundle.
            attrCategory.addAttribute("First Session", firstSession).addAttribute("Page Source", screenName)
                    .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                    .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                    .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))

            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "ADD_TO_CART", p)

            // The Branch content item repeats the MoEngage attributes as strings. Its "Price" is
            // the raw product price, while the other payloads send the discounted price of the
            // default combination.
            val buo = BranchUniversalObject()
                    .setContentMetadata(
                            ContentMetadata().addCustomMetadata("Category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
                                    .addCustomMetadata("Product_Name", if (productPojoObj.name != null) productPojoObj.name else "")
                                    .addCustomMetadata("Url", if (productPojoObj.url_sociolla != null) productPojoObj.url_sociolla else "")
                                    .addCustomMetadata("Sku", if (productPojoObj.default_combination != null && productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                                    .addCustomMetadata("Currency", "IDR")
                                    .addCustomMetadata("Price", productPojoObj.price.toString() + "")
                                    .addCustomMetadata("Brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
                                    .addCustomMetadata("App_Version", "1.18.6")
                                    .addCustomMetadata("Id", productPojoObj.id.toString() + "")
                                    .addCustomMetadata("Quantity", "1")
                                    .addCustomMetadata("Combination_Name", combination.toString())
                                    .addCustomMetadata("Category_Parent", category1.toString())
                                    .addCustomMetadata("Category_Child", category2.toString())
                                    .addCustomMetadata("Category_GrandChild", category3.toString())
                                    .addCustomMetadata("content_id", if (productPojoObj.default_combination != null && productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                                    .addCustomMetadata("content_type", "product")
                                    .addCustomMetadata("Country", getCountryName())
                                    .addCustomMetadata("event", "ADD_TO_CART")
                                    .addCustomMetadata("First Session", firstSession.toString())
                                    .addCustomMetadata("Page Source", screenName)
                                    .addCustomMetadata("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                                    .addCustomMetadata("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                                    .addCustomMetadata("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                                    .g(if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
                                    .i(if (productPojoObj.name != null) productPojoObj.name else "")
                                    .j(if (productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                    )

            // The standard Branch ADD_TO_CART event carries the same properties plus the content
            // item above, and is logged with the application context.
            BranchEventBuilder(BRANCH_STANDARD_EVENT.ADD_TO_CART)
                    .addCustomProperty("Category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
                    .addCustomProperty("Brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
                    .addCustomProperty("Category_Parent", category1.toString())
                    .addCustomProperty("Category_Child", category2.toString())
                    .addCustomProperty("Category_GrandChild", category3.toString())
                    .addCustomProperty("Combination_Name", combination.toString())
                    .addCustomProperty("Currency", "IDR")
                    .addCustomProperty("Id", productPojoObj.id.toString())
                    .addCustomProperty("Price", Utils.showPrice(productPojoObj.default_combination?.price_after_discount.toString()))
                    .addCustomProperty("Product_Name", productPojoObj.name)
                    .addCustomProperty("Quantity", "1")
                    .addCustomProperty("Sku", if (productPojoObj.default_combination != null && productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                    .addCustomProperty("Url", if (productPojoObj.url_sociolla != null) productPojoObj.url_sociolla else "")
                    .addCustomProperty("content_id", if (productPojoObj.default_combination != null && productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                    .addCustomProperty("content_type", "product")
                    .addCustomProperty("Country", getCountryName())
                    .addCustomProperty("App_Version", "1.18.6")
                    .addCustomProperty("event", "ADD_TO_CART")
                    .addCustomProperty("First Session", firstSession.toString())
                    .addCustomProperty("Page Source", screenName)
                    .addCustomProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                    .addCustomProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                    .addCustomProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                    .addContentItem(buo)
                    .logEvent(BaseApplication.instance.applicationContext)
        
            val params = Bundle()
            params.putString("Category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
            params.putString("Product_Name", productPojoObj.name)
            params.putString("Brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
            params.putString("Id", productPojoObj.id.toString())
            params.putString("Category_Parent", category1.toString())
            params.putString("Category_Child", category2.toString())
            // Only this payload picks its currency by country (IDR or VND). MoEngage and Branch
            // always send "IDR", and Firebase uses Utils.getCurrency().
            if (BaseApplication.prefHelper.isCountryID) {
                params.putString("fb_currency", "IDR")
            } else {
                params.putString("fb_currency", "VND")
            }
            params.putString("fb_content_type", "product")
            // A hand-built JSON array with one item. For a tracker name "ABC-1" it reads [{"id":
            // "ABC-1", "quantity": 1}], and with no tracker name the id is "".
            params.putString("fb_content", "[{\"id\": \"" + (if (productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "") + "\", \"quantity\": 1}]")
            // This event is logged only when a discounted price exists, and that price is passed
            // as a Double value.
            if (productPojoObj.default_combination != null && productPojoObj.default_combination!!.price_after_discount != null) {
                BaseApplication.instance.logger.b("fb_mobile_add_to_cart", productPojoObj.default_combination!!.price_after_discount!!.toDouble(), params)
            }

            // The item bundle already carries the sub-category and variant keys set above
            bundleItems.putString("item_category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
            bundleItems.putString("item_brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
            bundleItems.putString("item_id", "" + productPojoObj.id)
            // Formatted with formatRupiah rather than showPrice. When there is no default
            // combination, formatRupiah receives the text "null".
            bundleItems.putString("price", Utils.formatRupiah(productPojoObj.default_combination?.price_after_discount.toString()))
            bundleItems.putString("item_name", if (productPojoObj.name != null) productPojoObj.name else "")
            // Quantity is an Int here, but the string "1" in the Branch payloads.
            bundleItems.putInt("quantity", 1)
            productArray.add(bundleItems)

            // Firebase takes the event-level fields here and the item details in the "items"
            // parcelable array, which always holds exactly one Bundle.
            val detailBundle = Bundle()
            detailBundle.putString("screen_name", screenName)
            detailBundle.putString("Sku", if (productPojoObj.sku != null) productPojoObj.sku else "")
            detailBundle.putString("Url", if (productPojoObj.url_sociolla != null) productPojoObj.url_sociolla else "")
            detailBundle.putString("App_Version", "1.18.6")
            // The country comes from Utils.getCountryName(), not from the class's own
            // getCountryName() used for MoEngage and Branch.
            detailBundle.putString("Country", Utils.getCountryName())
            // The event name is lowercase here and uppercase in the MoEngage and Branch payloads.
            detailBundle.putString("event", "add_to_cart")
            detailBundle.putString("First Session", firstSession.toString())
            detailBundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", ""))
            detailBundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", ""))
            detailBundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", ""))
            detailBundle.putString("currency", Utils.getCurrency())
            detailBundle.putString("value", Utils.formatRupiah("" + productPojoObj.default_combination?.price_after_discount))
            detailBundle.putParcelableArray("items", productArray.toTypedArray())

            FirebaseAnalyticsHelper.getInstance().sendAddToCartDataToFirebase(detailBundle)

            // InternalTracking
            InternalTracking.sendAddToCartEvent(productPojoObj, screenName, category1.toString(), category2.toString(), category3.toString(), combination.toString())
        }
    }

}
