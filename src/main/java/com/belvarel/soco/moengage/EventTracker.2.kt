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
import branchevent.BranchEventBuilder

class EventTracker {
    companion object SetUserAttributes {

        // Reports an add-to-cart to MoEngage, Branch, Facebook, Firebase and internal tracking.
        fun addToCartTrackEvent(productPojoObj: Product, combinationName: String, priceAfterDiscount: Int?, screenName: String?) {
            val categoryParent = StringBuilder()
            val childCategory = StringBuilder()
            val grandChild = StringBuilder()
            var firstTimeLaunch = false
            val items = ArrayList<Bundle>()
            val bundLItems = Bundle()
            // The flag is read once and the preference written right after, so all four trackers
            // in this call get the same First Session value even though later calls may see it
            // cleared.
            if (BaseApplication.prefHelper.isFirstTimeLaunch) {
                firstTimeLaunch = true
                BaseApplication.prefHelper.saveToPreference("firsTTime", false)
            }
            // Categories map by position: [Skincare, Face, Serum] gives Parent "Skincare", Child
            // "Face", GrandChild "Serum". In the Firebase item, index 0 goes to item_category4, 1
            // to item_category2 and 2 to item_category3; item_category itself comes from
            // default_category.
            if (productPojoObj.categories != null && !productPojoObj.categories.isNullOrEmpty()) {
                categoryParent.append(productPojoObj.categories!![0].name.toString())
                bundLItems.putString("item_category4", productPojoObj.categories!![0].name.toString())
                if (productPojoObj.categories!!.size > 1) {
                    childCategory.append(productPojoObj.categories!![1].name.toString())
                    bundLItems.putString("item_category2", productPojoObj.categories!![1].name.toString())
                }
                if (productPojoObj.categories!!.size > 2) {
                    grandChild.append(productPojoObj.categories!![2].name.toString())
                    bundLItems.putString("item_category3", productPojoObj.categories!![2].name.toString())
                }
            } else {
                // With no categories the three builders stay empty, so every tracker receives ""
                // for the category levels rather than a missing key.
                categoryParent.append("")
                childCategory.append("")
                grandChild.append("")
            }

            val props = Properties()
            productPojoObj.price
            // The MoEngage, Branch and Facebook payloads repeat the same keys. Renaming one here
            // without the others splits the same metric across tools.
            props.addAttribute("Category", productPojoObj.default_category?.name ?: "")
                .addAttribute("Brand", productPojoObj.brand?.name ?: "")
                .addAttribute("Category_Child", childCategory.toString()).addAttribute("Category_GrandChild", grandChild.toString())
                .addAttribute("Category_Parent", categoryParent.toString()).addAttribute("Combination_Name", combinationName)
                .addAttribute("Currency", "IDR").addAttribute("Id", productPojoObj.id.toString())
                .addAttribute("Price", Utils.showPrice(priceAfterDiscount.toString()))
                .addAttribute("Product_Name", productPojoObj.name ?: "")
                .addAttribute("Quantity", 1).addAttribute("Sku", productPojoObj.sku ?: "")
                .addAttribute("Url", productPojoObj.url_sociolla ?: "")
                .addAttribute("App_Version", "1.18.6").addAttribute("content_id", productPojoObj.default_combination?.tracker_combination_name ?: "")
                .addAttribute("content_type", "product").addAttribute("Country", getCountryName()).addAttribute("event", "ADD_TO_CART")
                .addAttribute("First Session", firstTimeLaunch).addAttribute("Page Source", screenName)
                .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))

            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "ADD_TO_CART", props)


            val branchUniversalObject = BranchUniversalObject()
            val contentMetadata = ContentMetadata()
            contentMetadata.addCustomMetadata("Category", productPojoObj.default_category?.name ?: "")
                .addCustomMetadata("Product_Name", productPojoObj.name ?: "")
                .addCustomMetadata("Url", productPojoObj.url_sociolla ?: "").addCustomMetadata("Currency", "IDR")
                .addCustomMetadata("Sku", productPojoObj.default_combination?.tracker_combination_name ?: "")
                .addCustomMetadata("Price", Utils.showPrice(priceAfterDiscount.toString()))
                .addCustomMetadata("Brand", productPojoObj.brand?.name ?: "")
                .addCustomMetadata("App_Version", "1.18.6")
                .addCustomMetadata("Id", productPojoObj.id.toString())
                .addCustomMetadata("Combination_Name", combinationName)
                .addCustomMetadata("Quantity", "1".toString()).addCustomMetadata("Category_Parent", categoryParent.toString())
                .addCustomMetadata("Category_Child", childCategory.toString())
                .addCustomMetadata("Category_GrandChild", grandChild.toString()).addCustomMetadata("content_id", productPojoObj.default_combination?.tracker_combination_name ?: "")
                .addCustomMetadata("content_type", "product").addCustomMetadata("Country", getCountryName())
                .addCustomMetadata("event", "ADD_TO_CART").addCustomMetadata("First Session", java.lang.Boolean.valueOf(firstTimeLaunch).toString())
                .addCustomMetadata("Page Source", screenName).addCustomMetadata("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomMetadata("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomMetadata("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")).setProductBrand(productPojoObj.brand?.name ?: "").setProductName(productPojoObj.name)
                .setSku(productPojoObj.default_combination?.tracker_combination_name ?: "")
            // The metadata reaches Branch twice: as custom data on the event and inside this
            // content item attached through addContentItems.
            val universalObject = branchUniversalObject.setContentMetadata(contentMetadata)

            val branchEvent = BranchEventBuilder(BRANCH_STANDARD_EVENT.ADD_TO_CART)
            branchEvent.addCustomData("Category", productPojoObj.default_category?.name ?: "")
                .addCustomData("Brand", productPojoObj.brand?.name ?: "")
                .addCustomData("Category_Parent", categoryParent.toString())
                .addCustomData("Category_Child", childCategory.toString())
                .addCustomData("Category_GrandChild", grandChild.toString())
                .addCustomData("Combination_Name", combinationName).addCustomData("Currency", "IDR")
                .addCustomData("Id", productPojoObj.id.toString()).addCustomData("Price", Utils.showPrice(priceAfterDiscount.toString()))
                .addCustomData("Product_Name", productPojoObj.name ?: "")
                .addCustomData("Quantity", "1".toString())
                .addCustomData("Sku", productPojoObj.default_combination?.tracker_combination_name ?: "")
                .addCustomData("Url", productPojoObj.url_sociolla ?: "")
                .addCustomData("content_id", productPojoObj.default_combination?.tracker_combination_name ?: "")
                .addCustomData("content_type", "product").addCustomData("Country", getCountryName())
                .addCustomData("App_Version", "1.18.6").addCustomData("event", "ADD_TO_CART")
                .addCustomData("First Session", java.lang.Boolean.valueOf(firstTimeLaunch).toString())
                .addCustomData("Page Source", screenName).addCustomData("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomData("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomData("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .addContentItems(universalObject).logEvent(BaseApplication.instance.applicationContext)

            val facebookBundle = Bundle()
            facebookBundle.putString("Category", productPojoObj.default_category?.name ?: "")
            facebookBundle.putString("Product_Name", productPojoObj.name)
            facebookBundle.putString("Brand", productPojoObj.brand?.name ?: "")
            facebookBundle.putString("Id", productPojoObj.id.toString())

            facebookBundle.putString("Category_Parent", categoryParent.toString())
            facebookBundle.putString("Category_Child", childCategory.toString())
            // Only the Facebook currency follows the country flag (IDR, otherwise VND). MoEngage
            // and Branch always send IDR, and Firebase takes Utils.getCurrency().
            if (BaseApplication.prefHelper.isCountryID) {
                facebookBundle.putString("fb_currency", "IDR")
            } else {
                facebookBundle.putString("fb_currency", "VND")
            }

            facebookBundle.putString("fb_content_type", "product")
            // Builds a one-item JSON array by string concatenation, e.g. id "ABC" gives [{"id":
            // "ABC", "quantity": 1}]. The id is the tracker combination name, not the product id.
            facebookBundle.putString("fb_content", "[{\"id\": \"" + (productPojoObj.default_combination?.tracker_combination_name ?: "") + "\", \"quantity\": 1}]")
            // The Facebook event carries the price as a double, so it is logged only when
            // priceAfterDiscount is non-null. The other trackers still fire without a price.
            if (priceAfterDiscount != null) {
                BaseApplication.instance.logger.b("fb_mobile_add_to_cart", priceAfterDiscount.toDouble(), facebookBundle)
            }

            bundLItems.putString("item_category", productPojoObj.default_category?.name ?: "")
            bundLItems.putString("item_brand", productPojoObj.brand?.name ?: "")
            bundLItems.putString("item_id", productPojoObj.id.toString())
            bundLItems.putString("price", Utils.formatRupiah(priceAfterDiscount.toString()))
            bundLItems.putString("item_name", productPojoObj.name ?: "")
            bundLItems.putInt("quantity", 1)
            bundLItems.putString("item_variant", combinationName)
            // The items list always holds exactly this one bundle; Firebase receives it as a
            // parcelable array under "items".
            items.add(bundLItems)
            val firebaseBundle = Bundle()
            firebaseBundle.putString("screen_name", screenName)
            firebaseBundle.putString("Sku", productPojoObj.sku ?: "")
            firebaseBundle.putString("Url", productPojoObj.url_sociolla ?: "")
            firebaseBundle.putString("App_Version", "1.18.6")
            firebaseBundle.putString("Country", Utils.getCountryName())
            firebaseBundle.putString("event", "add_to_cart")
            firebaseBundle.putString("First Session", java.lang.Boolean.valueOf(firstTimeLaunch).toString())
            // Firebase falls back to "" for missing UTM values, while MoEngage and Branch fall
            // back to "-".
            firebaseBundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", ""))
            firebaseBundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", ""))
            firebaseBundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", ""))
            firebaseBundle.putString("currency", Utils.getCurrency())
            // Firebase gets the price through formatRupiah, while MoEngage and Branch use
            // showPrice, so the same price can appear in different formats across tools.
            firebaseBundle.putString("value", Utils.formatRupiah(priceAfterDiscount.toString()))
            firebaseBundle.putParcelableArray("items", items.toTypedArray())
            FirebaseAnalyticsHelper.instance.sendAddToCartDataToFirebase(firebaseBundle)
            // Internal tracking receives the Facebook bundle's string form, so every key the
            // bundle should carry must be put before this line.
            InternalTracking.sendAddToCartEvent(productPojoObj, screenName, facebookBundle.toString(), childCategory.toString(), grandChild.toString(), combinationName)
        }
    }
}
