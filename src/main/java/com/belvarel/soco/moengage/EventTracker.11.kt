package com.belvarel.soco.moengage

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.ContentMetadata
import branch.BranchEventBuilder

class EventTracker {
    companion object SetUserAttributes {
        /**
         * Sends one product view to MoEngage, Branch, Facebook, Firebase and InternalTracking.
         * selectedCombination must be non-null: the first !! below throws on null even though the
         * type allows it.
         */
        fun viewContentTrackEventCombination(productPojoObj: Product, selectedCombination: Combinations?,
                                             pageSource: String?) {

            // These builders stay empty when a category level is missing, and empty strings are
            // then sent under every Category_* key.
            val parentCategory = StringBuilder()
            val childCategory = StringBuilder()
            val grandChildCategory = StringBuilder()
            val products: ArrayList<Bundle> = ArrayList()
            val bundle = Bundle()
            // categories[0] is the parent, [1] the child and [2] the grandchild. Entries past the
            // third are ignored, and Firebase keys for missing levels are left unset.
            if (productPojoObj.categories != null) {
                if (productPojoObj.categories!!.isNotEmpty()) {
                    parentCategory.append(productPojoObj.categories!![0].name.toString())
                    // The parent goes under ITEM_CATEGORY4, not ITEM_CATEGORY; ITEM_CATEGORY is
                    // filled later from default_category.
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, productPojoObj.categories!![0].name.toString())

                    if (productPojoObj.categories!!.size > 1) {
                        childCategory.append(productPojoObj.categories!![1].name.toString())
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, productPojoObj.categories!![1].name.toString())
                    }
                    if (productPojoObj.categories!!.size > 2) {
                        grandChildCategory.append(productPojoObj.categories!![2].name.toString())
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, productPojoObj.categories!![2].name.toString())
                    }

                }else{
                    parentCategory.append("")
                    childCategory.append("")
                    grandChildCategory.append("")
                }
            }else{
                parentCategory.append("")
                childCategory.append("")
                grandChildCategory.append("")
            }


            val combinationName = StringBuilder()
            combinationName.append("")

            // Size comes first, followed by at most one of variant or shade. Variant wins when
            // both exist.
            if (selectedCombination!!.attributes != null) {
                if (selectedCombination.attributes!!.size != null) {
                    combinationName.append("Size")
                    combinationName.append(" - ")
                    combinationName.append(selectedCombination.attributes!!.size!!.name)
                    // ITEM_VARIANT is overwritten when a variant or shade follows the size. For
                    // size "M" with variant "Red", Combination_Name is "Size - M, Variant - Red",
                    // but ITEM_VARIANT ends up as "Variant - Red".
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, ("Size"
                            + " - " + selectedCombination.attributes!!.size!!.name))
                    if (selectedCombination.attributes!!.variant!=null) {
                        combinationName.append(", ")
                        combinationName.append("Variant")
                        combinationName.append(" - ")
                        combinationName.append(selectedCombination.attributes!!.variant!!.name)
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, ("Variant"
                                + " - " + selectedCombination.attributes!!.variant!!.name))
                    } else if (selectedCombination.attributes!!.shade!= null) {
                        combinationName.append(", ")
                        combinationName.append("Shade")
                        combinationName.append(" - ")
                        combinationName.append(selectedCombination.attributes!!.shade!!.name)
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, ("Shade"
                                + " - " + selectedCombination.attributes!!.shade!!.name))
                    }

                } else if (selectedCombination.attributes!!.shade!= null) {
                    combinationName.append("Shade")
                    combinationName.append(" - ")
                    combinationName.append(selectedCombination.attributes!!.shade!!.name)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, ("Shade"
                            + " - " + selectedCombination.attributes!!.shade!!.name))

                } else if (selectedCombination.attributes!!.variant!= null) {
                    combinationName.append("Variant")
                    combinationName.append(" - ")
                    combinationName.append(selectedCombination.attributes!!.variant!!.name)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, ("Variant"
                            + " - " + selectedCombination.attributes!!.variant!!.name))

                }
            }

            productPojoObj.price
            // Stored utm values are read here with "-" as the default; the Firebase bundle below
            // defaults them to "" instead. App_Version is a fixed literal repeated for MoEngage,
            // Branch and Firebase, so the copies must change together.
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "VIEW_CONTENT", Properties()
                    .addAttribute("Category", productPojoObj.default_category?.name ?: "")
                    .addAttribute("Product_Name", if(productPojoObj.name!=null) productPojoObj.name else "")
                    .addAttribute("Url", if(productPojoObj.url_sociolla!=null) productPojoObj.url_sociolla else "")
                    .addAttribute("Sku", if(productPojoObj.sku!=null) productPojoObj.sku else "")
                    .addAttribute("Price", Utils.showPrice(selectedCombination.price_after_discount.toString()))
                    .addAttribute("Brand", productPojoObj.brand?.name ?: "")
                    .addAttribute("App_Version", "1.18.6")
                    .addAttribute("Combination_Name", combinationName.toString())
                    .addAttribute("Id", productPojoObj.id.toString())
                    .addAttribute("Quantity", 1)
                    .addAttribute("Category_Parent", parentCategory.toString())
                    .addAttribute("Category_Child", childCategory.toString())
                    .addAttribute("Category_GrandChild", grandChildCategory.toString())
                    .addAttribute("Country", getCountryName())
                    .addAttribute("content_id", productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addAttribute("content_type", "product")
                    .addAttribute("utm_source", BaseApplication.getPrefHelper().readFromPreferences("utm_source", "-"))
                    .addAttribute("utm_medium", BaseApplication.getPrefHelper().readFromPreferences("utm_medium", "-"))
                    .addAttribute("utm_campaign", BaseApplication.getPrefHelper().readFromPreferences("utm_campaign", "-")))


            // Branch VIEW_ITEM event
            val branchUniversalObject = BranchUniversalObject()
            // This metadata reaches the event only through addContentItems on the universal
            // object, so setContentMetadata must run before the builder call.
            val contentMetadata = ContentMetadata()
            contentMetadata.addCustomMetadata("Category", productPojoObj.default_category?.name ?: "")
                    .addCustomMetadata("Product_Name", if(productPojoObj.name!=null) productPojoObj.name else "")
                    .addCustomMetadata("Url", if(productPojoObj.url_sociolla!=null) productPojoObj.url_sociolla else "")
                    .addCustomMetadata("Sku", productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomMetadata("Price", Utils.showPrice(selectedCombination.price_after_discount.toString()))
                    .addCustomMetadata("Brand", productPojoObj.brand?.name ?: "")
                    .addCustomMetadata("App_Version", "1.18.6")
                    .addCustomMetadata("Combination_Name", combinationName.toString())
                    .addCustomMetadata("Id", productPojoObj.id.toString())
                    .addCustomMetadata("Quantity", "1")
                    .addCustomMetadata("Category_Parent", parentCategory.toString())
                    .addCustomMetadata("Category_Child", childCategory.toString())
                    .addCustomMetadata("Category_GrandChild", grandChildCategory.toString())
                    .addCustomMetadata("Country", getCountryName())
                    .addCustomMetadata("content_id", productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomMetadata("content_type", "product")
                    .addCustomMetadata("utm_source", BaseApplication.getPrefHelper().readFromPreferences("utm_source", "-"))
                    .addCustomMetadata("utm_medium", BaseApplication.getPrefHelper().readFromPreferences("utm_medium", "-"))
                    .addCustomMetadata("utm_campaign", BaseApplication.getPrefHelper().readFromPreferences("utm_campaign", "-"))
                    .g(productPojoObj.brand?.name ?: "")
                    .i(productPojoObj.name)
                    .j(productPojoObj.default_combination?.tracker_combination_name ?: "")

            branchUniversalObject.setContentMetadata(contentMetadata)

            // Repeats the MoEngage attribute set as custom data, with the Branch Sku mapping and
            // string quantity.
            val e = BranchEventBuilder(BRANCH_STANDARD_EVENT.VIEW_ITEM)
                    .addCustomDataProperty("Category", productPojoObj.default_category?.name ?: "")
                    .addCustomDataProperty("Product_Name", if(productPojoObj.name!=null) productPojoObj.name else "")
                    .addCustomDataProperty("Url", if(productPojoObj.url_sociolla!=null) productPojoObj.url_sociolla else "")
                    .addCustomDataProperty("Sku", productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomDataProperty("Price", Utils.showPrice(selectedCombination.price_after_discount.toString()))
                    .addCustomDataProperty("Brand", productPojoObj.brand?.name ?: "")
                    .addCustomDataProperty("App_Version", "1.18.6")
                    .addCustomDataProperty("Combination_Name", combinationName.toString())
                    .addCustomDataProperty("Id", productPojoObj.id.toString())
                    .addCustomDataProperty("Quantity", "1")
                    .addCustomDataProperty("Category_Parent", parentCategory.toString())
                    .addCustomDataProperty("Category_Child", childCategory.toString())
                    .addCustomDataProperty("Category_GrandChild", grandChildCategory.toString())
                    .addCustomDataProperty("content_id", productPojoObj.default_combination?.tracker_combination_name ?: "")
                    .addCustomDataProperty("content_type", "product")
                    .addCustomDataProperty("Country", getCountryName())
                    .addCustomDataProperty("utm_source", BaseApplication.getPrefHelper().readFromPreferences("utm_source", "-"))
                    .addCustomDataProperty("utm_medium", BaseApplication.getPrefHelper().readFromPreferences("utm_medium", "-"))
                    .addCustomDataProperty("utm_campaign", BaseApplication.getPrefHelper().readFromPreferences("utm_campaign", "-"))
                    .addContentItems(branchUniversalObject)
            e.logEvent(BaseApplication.instance.applicationContext)


            // Update FB
            val params = Bundle()
            params.putString("Category", productPojoObj.default_category?.name ?: "")
            params.putString("Product_Name", productPojoObj.name)
            params.putString("Brand", productPojoObj.brand?.name ?: "")
            params.putString("Id", productPojoObj.id.toString())
            params.putString("Category_Parent", parentCategory.toString())
            params.putString("Category_Child", childCategory.toString())
            // Any country other than ID is reported as VND.
            params.putString("fb_currency", if(BaseApplication.getPrefHelper().isCountryID) "IDR" else "VND")
            params.putString("fb_content_type", "product")
            // Hand-built JSON with one item. For a tracker name "ABC-1" it gives [{"id": "ABC-1",
            // "quantity": 1}]. A null default combination gives an empty id.
            params.putString("fb_content", "[{\"id\": \"" + (productPojoObj.default_combination?.tracker_combination_name ?: "") + "\", \"quantity\": 1}]")

            // The Facebook call runs only when the default combination has a price. Without one,
            // no Facebook view is sent, while the other trackers still fire.
            if(productPojoObj.default_combination!=null && productPojoObj.default_combination!!.price_after_discount!=null) {
                val price = productPojoObj.default_combination!!.price_after_discount
                // The !! cannot throw, because the check above already ruled out null.
                val revenue: Double = price!!.toDouble()
                BaseApplication.instance.logger.b(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, revenue, params)
            }


            // These keys complete the single item bundle that was started in the category and
            // variant steps above.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productPojoObj.default_category?.name ?: "")
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, productPojoObj.brand?.name ?: "")
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productPojoObj.id.toString())
            // Firebase receives the price through Utils.formatRupiah, not the showPrice formatting
            // used by MoEngage and Branch.
            bundle.putString(FirebaseAnalytics.Param.PRICE, Utils.formatRupiah(selectedCombination.price_after_discount.toString()))
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, if(productPojoObj.name!=null) productPojoObj.name else "")
            bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)


            // The items array always holds exactly this one bundle.
            products.add(bundle)


            val analyBundle = Bundle()
            analyBundle.putString("Sku", if(productPojoObj.sku!=null) productPojoObj.sku else "")
            analyBundle.putString("Url", if(productPojoObj.url_sociolla!=null) productPojoObj.url_sociolla else "")
            analyBundle.putString("App_Version", "1.18.6")
            // Country comes from Utils.countryName here, whereas the other trackers call
            // getCountryName().
            analyBundle.putString("Country", Utils.countryName)
            analyBundle.putString("event", "view_item")
            analyBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
            analyBundle.putString("utm_source", BaseApplication.getPrefHelper().readFromPreferences("utm_source", ""))
            analyBundle.putString("utm_medium", BaseApplication.getPrefHelper().readFromPreferences("utm_medium", ""))
            analyBundle.putString("utm_campaign", BaseApplication.getPrefHelper().readFromPreferences("utm_campaign", ""))
            analyBundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency)
            // VALUE uses the selected combination's price, formatted the same way as the item
            // PRICE. Currency comes from Utils.currency, not the IDR/VND choice used for Facebook.
            analyBundle.putString(FirebaseAnalytics.Param.VALUE, Utils.formatRupiah(selectedCombination.price_after_discount.toString()))
            analyBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, products.toTypedArray())


            FirebaseAnalyticsHelper.instance.sendViewItemDataToFirebase(analyBundle)

            // Runs last and receives the same category strings, which are empty when a level is
            // absent. pageSource is passed through as given, including null.
            InternalTracking.sendViewProductEvent(productPojoObj, pageSource, parentCategory.toString(),
                    childCategory.toString(), grandChildCategory.toString())


        }


    }
}
