package com.belvarel.soco.moengage

import android.os.Bundle
import android.util.Log
import branch.BranchEventBuilder
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import io.branch.referral.util.BRANCH_STANDARD_EVENT

class EventTracker {

    companion object SetUserAttributes {

        /**
         * Reports one wishlist action to MoEngage, Branch, the fb_mobile_add_to_wishlist logger
         * and Firebase, using the same product fields for each. addToBag is sent as "Add to Bag"
         * and wishlist as "Unwishlist", both as "Yes" or "No". The Branch event's Quantity is the
         * string "1", while MoEngage and the Facebook bundle get the int 1.
         */
        fun addToWishlistEvent(
            productPojoObj: Product,
            addToBag: Boolean,
            wishlist: Boolean
        ) {

            // Built from the first combination only. Each part is "Label - name", and parts are
            // joined by ", ". Stays empty when there is no combination or none of size, shade or
            // variant is set.
            var combName = StringBuilder("")
            var parentCat = StringBuilder()
            var childCat = StringBuilder()
            var grandChildCat = StringBuilder()
            val bannerParams =  ArrayList<Bundle>()
            val itemDataBundle = Bundle()
            val firebaseDataBundle = Bundle()

            // return@breaking only leaves this labelled block. The category and send steps below
            // always run.
            run breaking@{

                if (productPojoObj.combinations != null) {
                    if (!productPojoObj.combinations!!.isEmpty()) {

                        // Size takes precedence, with variant or shade as an optional second part,
                        // and variant wins over shade. For example, size "M" and variant "Red"
                        // give "Size - M, Variant - Red".
                        if (productPojoObj.combinations!![0].attributes != null && productPojoObj.combinations!![0].attributes?.size != null) {
                            combName.append("Size")
                            combName.append(" - ")
                            combName.append(productPojoObj.combinations!![0].attributes!!.size!!.name)
                            if (productPojoObj.combinations!![0].attributes!!.variant != null) {
                                combName.append(", ")
                                combName.append("Variant")
                                combName.append(" - ")
                                combName.append(productPojoObj.combinations!![0].attributes!!.variant!!.name)

                            } else if (productPojoObj.combinations!![0].attributes!!.shade != null) {
                                combName.append(", ")
                                combName.append("Shade")
                                combName.append(" - ")
                                combName.append(productPojoObj.combinations!![0].attributes!!.shade!!.name)
                            }
                            // Stops here so the shade-only and variant-only branches below cannot
                            // append a second label.
                            return@breaking

                        } else if (productPojoObj.combinations!![0].attributes != null && productPojoObj.combinations!![0].attributes?.shade != null) {
                            combName.append("Shade")
                            combName.append(" - ")
                            combName.append(productPojoObj.combinations!![0].attributes!!.shade!!.name)
                            return@breaking

                        } else if (productPojoObj.combinations!![0].attributes != null && productPojoObj.combinations!![0].attributes?.variant != null) {
                            combName.append("Variant")
                            combName.append(" - ")
                            combName.append(productPojoObj.combinations!![0].attributes!!.variant!!.name)
                        }
                    }
                }
            }

            // Only the first three categories are used, in list order, as parent, child and
            // grandchild. Each name that is set keeps a trailing comma, so ["Makeup", "Lips"]
            // gives "Makeup," and "Lips," and grandchild stays "". A null or empty list leaves all
            // three empty.
            if (productPojoObj.categories != null) {
                if (!productPojoObj.categories!!.isEmpty()) {
                    parentCat.append(productPojoObj.categories!![0].name).append(",")
                    if (productPojoObj.categories!!.size > 1) {
                        childCat.append(productPojoObj.categories!![1].name).append(",")
                    }
                    if (productPojoObj.categories!!.size > 2) {
                        grandChildCat.append(productPojoObj.categories!![2].name).append(",")
                    }

                } else {
                    parentCat.append("")
                    childCat.append("")
                    grandChildCat.append("")
                }

            } else {
                parentCat.append("")
                childCat.append("")
                grandChildCat.append("")
            }


            val addToBagValue: String = if (addToBag) {
                "Yes"
            } else {
                "No"
            }

            val isDelete = if (wishlist) {
                "Yes"
            } else {
                "No"
            }

            val properties = Properties()

            if (productPojoObj.price != null) {
            }

            // Keys and value formats here match the Branch and Facebook payloads below, so a key
            // renamed in one should be renamed in all three. App_Version is a literal in every
            // sink and must be updated everywhere together.
            properties.addAttribute(
                "Category",
                productPojoObj.default_category?.name ?: ""
            ).addAttribute(
                "Product_Name", productPojoObj.name)
                .addAttribute("Url", productPojoObj.url_sociolla)
                .addAttribute("Sku", productPojoObj.sku)
                .addAttribute("Price",
                    if (productPojoObj.default_combination != null) Utils.showPrice(
                        "" + productPojoObj.default_combination!!.price_after_discount
                    ) else "")
                .addAttribute("Brand", productPojoObj.brand?.name ?: "")
                .addAttribute("Combination_Name", combName.toString())
                .addAttribute("App_Version", "1.18.6")
                .addAttribute("Id", productPojoObj.id.toString())
                .addAttribute("Quantity", 1)
                .addAttribute("Category_Parent", parentCat.toString())
                .addAttribute("Category_Child", childCat.toString())
                .addAttribute("Category_GrandChild", grandChildCat.toString())
                .addAttribute("Country", countryName)
                .addAttribute("Add to Bag", addToBagValue)
                .addAttribute("Unwishlist", isDelete)
                .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))


            // Logs the full MoEngage payload at error level on every call.
            Log.e("Event tracker", "ADD_TO_WISHLIST $properties")
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "Add to Wishlist", properties)


            // BRANCH..................................................................
            val branchEvent = BranchEventBuilder(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST)
            // logEvent at the end of the chain sends the event. It must stay the last call so
            // every custom field is already attached.
            branchEvent.addCustomData(
                "Category",
                productPojoObj.default_category?.name ?: "")
                .addCustomData("Product_Name", productPojoObj.name)
                .addCustomData("Url", productPojoObj.url_sociolla)
                .addCustomData("Sku", productPojoObj.sku)
                .addCustomData("Price",
                    if (productPojoObj.default_combination != null) Utils.showPrice(
                        "" + productPojoObj.default_combination!!.price_after_discount
                    ) else "")
                .addCustomData("Brand",
                    productPojoObj.brand?.name ?: "")
                .addCustomData("Combination_Name", combName.toString())
                .addCustomData("App_Version", "1.18.6")
                .addCustomData("Id", productPojoObj.id.toString())
                .addCustomData("Quantity", "1")
                .addCustomData("Category_Parent", parentCat.toString())
                .addCustomData("Category_Child", childCat.toString())
                .addCustomData("Category_GrandChild", grandChildCat.toString())
                .addCustomData("Country", countryName)
                .addCustomData("Add to Bag", addToBagValue)
                .addCustomData("Unwishlist", isDelete)
                .addCustomData("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomData("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomData("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")).logEvent(
                    BaseApplication.instance
                        .applicationContext
                )


            //FACEBOOK..................................................................
            val bundle = Bundle()

            bundle.putString(
                "Category",
                productPojoObj.default_category?.name ?: ""
            )
            // Null names, URLs and SKUs become "" so the bundle always holds a string for each
            // key.
            bundle.putString("Product_Name", if(productPojoObj.name == null) "" else productPojoObj.name )
            bundle.putString("Url", if(productPojoObj.url_sociolla == null) "" else productPojoObj.url_sociolla )
            bundle.putString("Sku", if(productPojoObj.sku == null) "" else productPojoObj.sku )

            bundle.putString(
                "Brand",
                productPojoObj.brand?.name ?: ""
            )
            bundle.putString("Combination_Name", combName.toString())
            bundle.putString("App_Version", "1.18.6")
            bundle.putString("Id", productPojoObj.id.toString())
            bundle.putInt("Quantity", 1)
            bundle.putString("Category_Parent", parentCat.toString())
            bundle.putString("Category_Child", childCat.toString())
            bundle.putString("Category_GrandChild", grandChildCat.toString())
            bundle.putString("Country", countryName)
            bundle.putString("Add to Bag", addToBagValue)
            bundle.putString("Unwishlist", isDelete)
            bundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
            bundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
            bundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))

            // Currency follows the stored country flag: IDR when isCountryID is set, otherwise
            // VND.
            if (BaseApplication.prefHelper.isCountryID) {
                bundle.putString("fb_currency", "IDR")
            } else {
                bundle.putString("fb_currency", "VND")
            }

            // The Facebook event is sent only when a discounted price exists, and that price is
            // passed as the event's value. Without a default combination, nothing is logged to it.
            val priceAfterDiscount = productPojoObj.default_combination?.price_after_discount
            if (priceAfterDiscount != null) {
                BaseApplication.instance.logger
                    .logEvent("fb_mobile_add_to_wishlist",
                        priceAfterDiscount
                            .toDouble(), bundle)
            }

            // The single item bundle that becomes the "items" array of the Firebase event.
            itemDataBundle.putString(
                    "item_category",
                    productPojoObj.default_category?.name ?: ""
            )
            itemDataBundle.putString(
                    "item_brand",
                    productPojoObj.brand?.name ?: ""
            )
            itemDataBundle.putString("item_id", productPojoObj.id.toString())
            // Firebase price and value use Utils.formatRupiah, while MoEngage and Branch use
            // Utils.showPrice. Both are fed the price concatenated to a string.
            itemDataBundle.putString(
                    "price",
                    if (productPojoObj.default_combination != null) Utils.formatRupiah("" + productPojoObj.default_combination!!.price_after_discount) else ""
            )
            itemDataBundle.putString("item_name", if(productPojoObj.name == null) "" else productPojoObj.name )
            itemDataBundle.putInt("quantity", 1);
            bannerParams.add(itemDataBundle)

            firebaseDataBundle.putString("Sku", if(productPojoObj.sku == null) "" else productPojoObj.sku)
            firebaseDataBundle.putString("Url", if(productPojoObj.url_sociolla == null) "" else productPojoObj.url_sociolla)
            firebaseDataBundle.putString("App_Version", "1.18.6")
            firebaseDataBundle.putString("content_type", "product")
            firebaseDataBundle.putString("Country", Utils.countryName)
            firebaseDataBundle.putString("event", "view_item")
            // The UTM fields fall back to "" here, while the other sinks fall back to "-".
            firebaseDataBundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", ""))
            firebaseDataBundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", ""))
            firebaseDataBundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", ""))
            firebaseDataBundle.putString("currency", Utils.currency)
            firebaseDataBundle.putString("value",if (productPojoObj.default_combination != null) Utils.formatRupiah("" + productPojoObj.default_combination?.price_after_discount) else "")
            // Holds exactly one item, the product described above.
            firebaseDataBundle.putParcelableArray("items",bannerParams.toTypedArray())
            FirebaseAnalyticsHelper.instance.sendWishlistDataToFirebase(firebaseDataBundle)


        }


    }
}
