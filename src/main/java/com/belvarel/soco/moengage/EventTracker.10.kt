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

class EventTracker {

    companion object SetUserAttributes {

        /**
         * These keys are shared by the MoEngage properties, Branch metadata, Branch event data and
         * several Firebase and fb_ bundle fields. Changing one renames that attribute everywhere
         * it is used.
         */
        private const val CATEGORY = "Category"
        private const val PRODUCT_NAME = "Product_Name"
        private const val BRAND = "Brand"
        private const val APPVERSION = "App_Version"
        private const val CATEGORY_PARENT = "Category_Parent"
        private const val CATEGORY_CHILD = "Category_Child"
        private const val CATEGORY_GRANDCHILD = "Category_GrandChild"
        private const val COUNTRY = "Country"
        private const val ID = "Id"
        private const val QUANTITY = "Quantity"
        private const val SKU = "Sku"
        private const val URL = "Url"
        private const val PRICE = "Price"
        private const val CONTENT_ID = "content_id"
        private const val CONTENT_TYPE = "content_type"
        private const val COMBINATION_NAME = "Combination_Name"
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_CAMPAIGN = "utm_campaign"


        /*Track product events */

        fun viewContentTrackEvent(productPojoObj: Product, pageSource: String?) {
            // Sends one product view to MoEngage, Branch, the fb_ logger bundle, Firebase and
            // InternalTracking, in that order. pageSource is passed only to InternalTracking.
            var categoryParent: StringBuilder? = null
            var categoryChild: StringBuilder? = null
            var categoryGrandChild: StringBuilder? = null
            var combinationName: StringBuilder? = null

            categoryParent = StringBuilder()
            categoryChild = StringBuilder()
            categoryGrandChild = StringBuilder()
            combinationName = StringBuilder("")

            val items = ArrayList<Bundle>()
            val mFirebaseBundle = Bundle()

            if (productPojoObj.categories != null && !productPojoObj.categories!!.isEmpty()) {
                // A null category name is concatenated as the text "null", not as an empty string.
                categoryParent.append(productPojoObj.categories!![0].name + "")
                // The Firebase slots map this way: first category to item_category4, second to
                // item_category2, third to item_category3. item_category itself is filled later
                // from default_category.
                mFirebaseBundle.putString("item_category4", productPojoObj.categories!![0].name + "")
                if (productPojoObj.categories!!.size > 1) {
                    categoryChild.append(productPojoObj.categories!![1].name + "")
                    mFirebaseBundle.putString("item_category2", productPojoObj.categories!![1].name + "")

                }
                if (productPojoObj.categories!!.size > 2) {
                    categoryGrandChild.append(productPojoObj.categories!![2].name + "")
                    mFirebaseBundle.putString("item_category3", productPojoObj.categories!![2].name + "")

                }
            } else {
                // With no categories the three builders stay empty, so every sink receives "" for
                // the category levels.
                categoryParent.append("")
                categoryChild.append("")
                categoryGrandChild.append("")
            }

            // Only the first combination is read. When a size is present, a variant takes priority
            // over a shade. When there is no size, shade is checked before variant, so a
            // combination with both gives only "Shade - ...".
            if (productPojoObj.combinations != null && !productPojoObj.combinations!!.isEmpty() &&
                    productPojoObj.combinations!![0].attributes != null && productPojoObj.combinations!![0].attributes!!.size != null) {
                combinationName.append("Size").append(" - ").append(
                        productPojoObj.combinations!![0].attributes!!.size!!.name)
                mFirebaseBundle.putString("item_variant", "Size - " + productPojoObj.combinations!![0].attributes!!.size!!.name)

                if (productPojoObj.combinations!![0].attributes!!.variant != null) {
                    combinationName.append(", ").append("Variant").append(" - ").append(
                            productPojoObj.combinations!![0].attributes!!.variant!!.name)
                    // Each putString on "item_variant" replaces the earlier value, so with a size
                    // and a variant the Firebase item holds only "Variant - Red" while
                    // combinationName holds "Size - 50ml, Variant - Red".
                    mFirebaseBundle.putString("item_variant", "Variant - " + productPojoObj.combinations!![0].attributes!!.variant!!.name)
                } else if (productPojoObj.combinations!![0].attributes!!.shade != null) {
                    combinationName.append(", ").append("Shade").append(" - ").append(
                            productPojoObj.combinations!![0].attributes!!.shade!!.name)
                    mFirebaseBundle.putString("item_variant", "Shade - " + productPojoObj.combinations!![0].attributes!!.shade!!.name)
                }

            } else if (productPojoObj.combinations != null && !productPojoObj.combinations!!.isEmpty() &&
                    productPojoObj.combinations!![0].attributes != null && productPojoObj.combinations!![0].attributes!!.shade != null) {

                combinationName.append("Shade").append(" - ").append(
                        productPojoObj.combinations!![0].attributes!!.shade!!.name)

                mFirebaseBundle.putString("item_variant", "Shade - " + productPojoObj.combinations!![0].attributes!!.shade!!.name)

            } else if (productPojoObj.combinations != null && !productPojoObj.combinations!!.isEmpty() &&
                    productPojoObj.combinations!![0].attributes != null && productPojoObj.combinations!![0].attributes!!.variant != null) {

                combinationName.append("Variant").append(" - ").append(
                        productPojoObj.combinations!![0].attributes!!.variant!!.name)
                mFirebaseBundle.putString("item_variant", "Variant - " + productPojoObj.combinations!![0].attributes!!.variant!!.name)

            }


            val finalPrice: String
            // The MoEngage and Branch price comes from the first combination through showPrice.
            // The Firebase price below comes from default_combination through formatRupiah, so the
            // two can differ.
            if (productPojoObj.combinations != null && !productPojoObj.combinations!!.isEmpty()) {
                finalPrice = Utils.showPrice(productPojoObj.combinations?.get(0)?.price_after_discount.toString())
            } else {
                // Without combinations the price attribute is an empty string rather than zero.
                finalPrice = ""
            }

            val properties = Properties()
            productPojoObj.price

            properties.addAttribute(CATEGORY, productPojoObj.default_category?.name ?: "")
                    .addAttribute(BRAND, productPojoObj.brand?.name ?: "").addAttribute(APPVERSION, "1.18.6")
                    .addAttribute(CATEGORY_PARENT, categoryParent.toString())
                    .addAttribute(CATEGORY_CHILD, categoryChild.toString()).addAttribute(CATEGORY_GRANDCHILD, categoryGrandChild.toString())
                    .addAttribute(COUNTRY, getCountryName()).addAttribute(ID, productPojoObj.id.toString()).addAttribute(PRODUCT_NAME, productPojoObj.name)
                    .addAttribute(QUANTITY, 1).addAttribute(SKU, productPojoObj.sku ?: "").addAttribute(URL, productPojoObj.url_sociolla
                    ?: "")
                    .addAttribute(PRICE, finalPrice)
                    .addAttribute(CONTENT_ID, productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addAttribute(CONTENT_TYPE, "product")
                    .addAttribute(COMBINATION_NAME, combinationName.toString())
                    .addAttribute(UTM_SOURCE, BaseApplication.prefHelper.readFromPreferences(UTM_SOURCE, "-"))
                    .addAttribute(UTM_MEDIUM, BaseApplication.prefHelper.readFromPreferences(UTM_MEDIUM, "-"))
                    .addAttribute(UTM_CAMPAIGN, BaseApplication.prefHelper.readFromPreferences(UTM_CAMPAIGN, "-"))
            MoEAnalyticsHelper.trackEvent(
                    BaseApplication.instance, "VIEW_CONTENT", properties)

            // adds event details to analytics
            val buo = BranchUniversalObject()
            val contentMetdata = ContentMetadata()
            // In Branch metadata the SKU key carries the default combination's
            // tracker_combination_name, the same value as CONTENT_ID. The product sku reaches only
            // MoEngage and the Firebase event bundle.
            val contentItem = buo.setContentMetadata(contentMetdata.addCustomMetadata(CATEGORY, productPojoObj.default_category?.name ?: "")
                    .addCustomMetadata(APPVERSION, "1.18.6")
                    .addCustomMetadata(BRAND, productPojoObj.brand?.name ?: "")
                    .addCustomMetadata(PRODUCT_NAME, productPojoObj.name ?: "")
                    .addCustomMetadata(URL, productPojoObj.url_sociolla ?: "")
                    .addCustomMetadata(SKU, productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomMetadata(PRICE, finalPrice)
                    .addCustomMetadata(ID, productPojoObj.id.toString())
                    .addCustomMetadata(QUANTITY, "1")
                    .addCustomMetadata(CATEGORY_PARENT, categoryParent.toString())
                    .addCustomMetadata(CATEGORY_CHILD, categoryChild.toString())
                    .addCustomMetadata(CATEGORY_GRANDCHILD, categoryGrandChild.toString())
                    .addCustomMetadata(COUNTRY, getCountryName())
                    .addCustomMetadata(COMBINATION_NAME, combinationName.toString())
                    .addCustomMetadata(CONTENT_ID, productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomMetadata(CONTENT_TYPE, "product")
                    .addCustomMetadata(UTM_SOURCE, BaseApplication.prefHelper.readFromPreferences(UTM_SOURCE, "-"))
                    .addCustomMetadata(UTM_MEDIUM, BaseApplication.prefHelper.readFromPreferences(UTM_MEDIUM, "-"))
                    .addCustomMetadata(UTM_CAMPAIGN, BaseApplication.prefHelper.readFromPreferences(UTM_CAMPAIGN, "-"))
                    .g(productPojoObj.brand?.name ?: "").i(productPojoObj.name)
                    .j(productPojoObj.default_combination?.tracker_combination_name ?: ""))

            BranchEventBuilder(BRANCH_STANDARD_EVENT.VIEW_ITEM)
                    .addCustomDataProperty(CATEGORY, productPojoObj.default_category?.name ?: "")
                    .addCustomDataProperty(PRODUCT_NAME, productPojoObj.name ?: "")
                    .addCustomDataProperty(URL, productPojoObj.url_sociolla ?: "")
                    .addCustomDataProperty(SKU, productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomDataProperty(PRICE, finalPrice)
                    .addCustomDataProperty(BRAND, productPojoObj.brand?.name ?: "")
                    .addCustomDataProperty(APPVERSION, "1.18.6")
                    .addCustomDataProperty(ID, productPojoObj.id.toString())
                    .addCustomDataProperty(QUANTITY, "1")
                    .addCustomDataProperty(CATEGORY_PARENT, categoryParent.toString())
                    .addCustomDataProperty(CATEGORY_CHILD, categoryChild.toString())
                    .addCustomDataProperty(CATEGORY_GRANDCHILD, categoryGrandChild.toString())
                    .addCustomDataProperty(COUNTRY, getCountryName())
                    .addCustomDataProperty(COMBINATION_NAME, combinationName.toString())
                    .addCustomDataProperty(CONTENT_ID, productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomDataProperty(CONTENT_TYPE, "product")
                    .addCustomDataProperty(UTM_SOURCE, BaseApplication.prefHelper.readFromPreferences(UTM_SOURCE, "-"))
                    .addCustomDataProperty(UTM_MEDIUM, BaseApplication.prefHelper.readFromPreferences(UTM_MEDIUM, "-"))
                    .addCustomDataProperty(UTM_CAMPAIGN, BaseApplication.prefHelper.readFromPreferences(UTM_CAMPAIGN, "-"))
                    .addContentItems(contentItem)
                    .logEvent(BaseApplication.instance.applicationContext)


            // Carries only a subset of the fields: no grandchild category, SKU or UTM values.
            val fbBundle = Bundle()
            fbBundle.putString(CATEGORY, productPojoObj.default_category?.name ?: "")
            fbBundle.putString(PRODUCT_NAME, productPojoObj.name)
            fbBundle.putString(BRAND, productPojoObj.brand?.name ?: "")
            fbBundle.putString(ID, productPojoObj.id.toString())
            fbBundle.putString(CATEGORY_PARENT, categoryParent.toString())
            fbBundle.putString(CATEGORY_CHILD, categoryChild.toString())

            // Any country not flagged by isCountryID gets VND.
            if (BaseApplication.prefHelper.isCountryID)
                fbBundle.putString("fb_currency", "IDR")
            else
                fbBundle.putString("fb_currency", "VND")


            fbBundle.putString("fb_content_type", "product")
            // This builds a single-item JSON array; for example, tracker name "A12" gives [{"id":
            // "A12", "quantity": 1}].
            fbBundle.putString("fb_content", "[{\"id\": \"" + (productPojoObj.default_combination?.tracker_combination_name ?: "") + "\", \"quantity\": 1}]")

            // fb_mobile_content_view is logged only when the default combination has a
            // price_after_discount. Without one, this step sends nothing.
            if (productPojoObj.default_combination != null && productPojoObj.default_combination?.price_after_discount != null) {
                BaseApplication.instance.logger.b("fb_mobile_content_view", productPojoObj.default_combination?.price_after_discount?.toDouble()
                        ?: 0.0, fbBundle)
            }

            /*FirebaseAnalyticsHelper*/

            mFirebaseBundle.putString("item_category", productPojoObj.default_category?.name ?: "")
            mFirebaseBundle.putString("item_brand", productPojoObj.brand?.name ?: "")
            mFirebaseBundle.putString("item_id", productPojoObj.id.toString())
            mFirebaseBundle.putString("price", Utils.formatRupiah(productPojoObj.default_combination?.price_after_discount.toString()))
            mFirebaseBundle.putString("item_name", productPojoObj.name ?: "")
            // Quantity is always 1 for a view, matching the "1" sent to MoEngage and Branch.
            mFirebaseBundle.putInt("quantity", 1)
            // items always holds exactly one bundle, which is sent as a Parcelable array under
            // "items" in the view_item event.
            items.add(mFirebaseBundle)

            // Sending event details to Firebase
            val mGetEventBundle = Bundle()
            mGetEventBundle.putString("Sku", productPojoObj.sku ?: "")
            mGetEventBundle.putString("Url", productPojoObj.url_sociolla ?: "")
            mGetEventBundle.putString(APPVERSION, "1.18.6")
            mGetEventBundle.putString("content_type", "product")
            mGetEventBundle.putString(COUNTRY, Utils.getCountryName())
            mGetEventBundle.putString("event", "view_item")
            // Missing UTM values go to Firebase as "", while MoEngage and Branch get "-" for the
            // same keys.
            mGetEventBundle.putString(UTM_SOURCE, BaseApplication.prefHelper.readFromPreferences(UTM_SOURCE, ""))
            mGetEventBundle.putString(UTM_MEDIUM, BaseApplication.prefHelper.readFromPreferences(UTM_MEDIUM, ""))
            mGetEventBundle.putString(UTM_CAMPAIGN, BaseApplication.prefHelper.readFromPreferences(UTM_CAMPAIGN, ""))
            mGetEventBundle.putString("currency", Utils.getCurrency())
            mGetEventBundle.putString("value", Utils.formatRupiah(productPojoObj.default_combination?.price_after_discount.toString()))
            mGetEventBundle.putParcelableArray(
                    "items", items.toTypedArray<Bundle>())


            FirebaseAnalyticsHelper.getInstance()
                    .sendViewItemDataToFirebase(mGetEventBundle)

            // These are the same category strings built above, so they are empty when the product
            // has no categories.
            InternalTracking.sendViewProductEvent(productPojoObj, pageSource, categoryParent.toString(), categoryChild.toString(), categoryGrandChild.toString());
        }
    }
}
