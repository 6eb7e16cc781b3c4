package com.belvarel.soco.moengage

import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.cart.Cart
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import tracking.BranchEventBuilder

class EventTracker {

    // Builds and sends the cart view, brand view and category view tracking events.
    companion object SetUserAttributes {

        /**
         * Collects one entry per cart product into comma-separated strings, then sends a MoEngage
         * VIEW_CART event and two Branch events, ADD_TO_CART and VIEW_CART, built from the same
         * values.
         */
        fun viewCartTrackingEvent(
            cartPojo: Cart?,
            screenName: String?
        ) {
            val productName = StringBuilder()
            val productId = StringBuilder()
            val productImage = StringBuilder()
            val brandName = StringBuilder()
            val quantity = StringBuilder()
            val categoryNameParent = StringBuilder()
            val categoryNameChild = StringBuilder()
            val categoryNameGrandChild = StringBuilder()
            val combinationName = StringBuilder("")
            val tracker_comb_name = StringBuilder("")


            // The flag is read before the preference write below, so this call still reports true
            // for "First Session" on the Branch ADD_TO_CART event.
            var firsTimeLaunch = false
            if (BaseApplication.prefHelper.isFirstTimeLaunch()) {
                firsTimeLaunch = true;
                BaseApplication.prefHelper.saveToPreference(
                    "firsTTime", false
                )

            }

            // A null or empty product list skips the loop, and every list property is sent as an
            // empty string.
            if (cartPojo?.products != null && cartPojo?.products!!.size > 0) {
                for (i in 0 until cartPojo?.products!!.size) {
                    // Every product but the last is followed by a comma, so two products give an
                    // id string like "12,34" with no trailing comma.
                    if (i < cartPojo?.products!!.size - 1) {
                        productId.append(cartPojo?.products!![i].id.toString() + ",")
                        // A missing detail or name becomes the text "null" through toString(). The
                        // product's slot stays filled, so these strings keep one entry per product
                        // in cart order.
                        productName.append(cartPojo?.products!![i].detail?.name.toString() + ",")
                        brandName.append(cartPojo?.products!![i].detail?.brand?.name.toString() + ",")
                        productImage.append(cartPojo?.products!![i].detail?.image?.url.toString() + ",")
                        quantity.append(cartPojo?.products!![i].quantity.toString() + ",")
                        // A missing tracker combination name adds an empty slot instead of "null",
                        // e.g. "a,,c", which keeps positions aligned with the product ids.
                        tracker_comb_name.append((cartPojo?.products!![i].detail?.combination?.tracker_combination_name?:"")  + ",")
                    } else {
                        productId.append(cartPojo?.products!![i].id.toString())
                        productName.append(cartPojo?.products!![i].detail?.name.toString())
                        brandName.append(cartPojo?.products!![i].detail?.brand?.name.toString())
                        productImage.append(cartPojo?.products!![i].detail?.image?.url.toString())
                        quantity.append(cartPojo?.products!![i].quantity.toString())
                        tracker_comb_name.append(cartPojo?.products!![i].detail?.combination?.tracker_combination_name?:"")
                    }
                    // Only the first three category levels are used. Each name is followed by a
                    // comma, e.g. "Skincare,Face,". Products without categories add nothing here,
                    // so positions in the category strings need not match positions in the product
                    // strings.
                    if (null!=cartPojo?.products!![i].categories && !cartPojo?.products!![i].categories.isNullOrEmpty() && cartPojo?.products!![i]
                            .categories!!.size > 0
                    ) {
                        categoryNameParent.append(cartPojo?.products!![i].categories?.get(0)?.name + ",")
                        if (cartPojo?.products!![i].categories?.size!! > 1) {
                            categoryNameChild.append(cartPojo?.products!![i].categories?.get(1)?.name + ",")
                        }
                        if (cartPojo?.products!![i].categories?.size!! > 2) {
                            categoryNameGrandChild.append(cartPojo?.products!![i].categories?.get(2)?.name + ",")
                        }
                    }
                    // With a size present, a variant is chosen over a shade. Without a size, a
                    // shade is chosen over a variant. One product gives e.g. "Size - 30ml, Variant
                    // - Red". Each product's text is appended directly after the previous one,
                    // with no separator.
                    if (cartPojo?.products!![i].detail?.combination != null) {
                        if (cartPojo.products!![i].detail?.combination?.attributes != null) {
                            if (cartPojo?.products!![i].detail?.combination!!.attributes!!.size != null) {
                                combinationName.append("Size")
                                combinationName.append(" - ")
                                combinationName.append(cartPojo.products!![i].detail?.combination!!.attributes!!.size!!.name)
                                if (cartPojo.products!![i].detail?.combination!!.attributes!!.variant != null) {
                                    combinationName.append(", ")
                                    combinationName.append("Variant")
                                    combinationName.append(" - ")
                                    combinationName.append(cartPojo.products!![i].detail?.combination!!.attributes!!.variant!!.name)
                                } else if (cartPojo.products!![i].detail?.combination!!.attributes!!.shade != null) {
                                    combinationName.append(", ")
                                    combinationName.append("Shade")
                                    combinationName.append(" - ")
                                    combinationName.append(cartPojo.products!![i].detail?.combination!!.attributes!!.shade!!.name)
                                }
                            } else if (cartPojo?.products!![i].detail?.combination!!.attributes!!.shade != null) {
                                combinationName.append("Shade")
                                combinationName.append(" - ")
                                combinationName.append(cartPojo.products!![i].detail?.combination!!.attributes!!.shade!!.name)
                            } else if (cartPojo.products!![i].detail?.combination!!.attributes!!.variant != null) {
                                combinationName.append("Variant")
                                combinationName.append(" - ")
                                combinationName.append(cartPojo.products!![i].detail?.combination!!.attributes!!.variant!!.name)
                            }
                        }
                    }
                }
            } else {
                // Appending "" leaves the builders empty. The properties are still sent, with
                // empty values.
                productId.append("")
                productName.append("")
                productImage.append("")
                brandName.append("")
                quantity.append("")
                categoryNameParent.append("")
                categoryNameChild.append("")
                categoryNameGrandChild.append("")
                tracker_comb_name.append("")
            }

            // On a null cart, "" + null passes the text "null" to showPrice, and Order_Id is null.
            // Order_Id goes only to MoEngage, not to the Branch events.
            var moengageProperties: Properties = Properties()
                .b(
                    "Amount_Of_Purchase",
                    Utils.showPrice("" + cartPojo?.total_amount)
                )
                .b("Brand", brandName.toString())
                .b("Currency", "IDR")
                .b("App_Version", "1.18.6")
                .b("Order_Id", cartPojo?._id)
                .b("Product_Name", productName.toString())
                .b("Product_Id", productId.toString())
                .b("Url", productImage.toString())
                .b("Quantity", quantity.toString())
                .b("Category_Parent", categoryNameParent.toString())
                .b("Category_Child", categoryNameChild.toString())
                .b("Category_GrandChild", categoryNameGrandChild.toString())
                .b("Combination_Name", combinationName.toString())

            // UTM values fall back to "-" when nothing is stored under the key.
            moengageProperties.apply {
                BaseApplication.prefHelper.apply {
                    b("utm_source", readFromPreferences("utm_source", "-"))
                    b("utm_medium", readFromPreferences("utm_medium", "-"))
                    b("utm_campaign", readFromPreferences("utm_campaign", "-"))

                }
            }

            MoEAnalyticsHelper.z(BaseApplication.Companion.instance, "VIEW_CART",moengageProperties);

            // This Branch event also carries Country, First Session, Page Source and Sku. The
            // VIEW_CART event below does not.
            var branchProperties = BranchEventBuilder(
                BRANCH_STANDARD_EVENT.ADD_TO_CART)
                .addProperty(
                    "Amount_Of_Purchase",
                    Utils.showPrice("" + cartPojo?.total_amount))

                .addProperty("Brand", brandName.toString())
                .addProperty("Currency", "IDR")
                .addProperty("App_Version","1.18.6")
                .addProperty("Product_Name", productName.toString())
                .addProperty("Product_Id", productId.toString())
                .addProperty("Url", productImage.toString())
                .addProperty("Quantity", quantity.toString())
                .addProperty("Category_Parent", categoryNameParent.toString())
                .addProperty("Category_Child", categoryNameChild.toString())
                .addProperty("Currency", "IDR")
                .addProperty("Category_GrandChild", categoryNameGrandChild.toString())
                .addProperty("Combination_Name", combinationName.toString())
                .addProperty("content_id", tracker_comb_name.toString())
                .addProperty("content_type","product")
                .addProperty("Country", getCountryName())
                .addProperty("First Session", firsTimeLaunch.toString())
                .addProperty("Page Source", screenName)
                .addProperty("Sku",tracker_comb_name.toString())
                .addProperty("event","ADD_TO_CART")
                .addProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
            branchProperties.logEvent(BaseApplication.instance.applicationContext)

            // A second Branch event with the cart-level properties, without the session, country
            // and page source fields.
            BranchEventBuilder(BRANCH_STANDARD_EVENT.VIEW_CART).addProperty(
                "Amount_Of_Purchase",
                Utils.showPrice("" + cartPojo?.total_amount))
                .addProperty("Brand", brandName.toString())
                .addProperty("Currency", "IDR")
                .addProperty("App_Version","1.18.6")
                .addProperty("Product_Name", productName.toString())
                .addProperty("Product_Id", productId.toString())
                .addProperty("Url", productImage.toString())
                .addProperty("Quantity", quantity.toString())
                .addProperty("Category_Parent", categoryNameParent.toString())
                .addProperty("Category_Child", categoryNameChild.toString())
                .addProperty("Category_GrandChild", categoryNameGrandChild.toString())
                .addProperty("Combination_Name", combinationName.toString())
                .addProperty("content_id", tracker_comb_name.toString())
                .addProperty("content_type","product").addProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .logEvent(BaseApplication.instance.applicationContext)

        }


        /**
         * Sends a MoEngage VIEW_CONTENT event for a brand. A null data gives the Brand_Id text
         * "null" and null brand names.
         */
        fun viewContentBrandTrackEvent(data: ManufacturerPojo?) {
            val Properties = Properties()
            Properties.b(
                "Brand_Id", "" + data?._id)
                .b("Brand", data?.name)
                .b("Brand_Name", data?.name)
                .b("App_Version","1.18.6")
                .b("Country", getCountryName())

            MoEAnalyticsHelper.z(
                BaseApplication.Companion.instance,
                "VIEW_CONTENT",
                Properties
            );

        }

        /**
         * Sends the same VIEW_CONTENT event name as the brand view, told apart only by the
         * Category_* keys.
         */
        fun viewContentCategoryTrackEvent(id: String, name: String) {
            val Properties = Properties()
            Properties.b("Category_Id", id)
                .b("Category", name)
                .b("Category_Name", name)
                .b("App_Version","1.18.6")
                .b("Country", getCountryName())


            MoEAnalyticsHelper.z(
                BaseApplication.Companion.instance,
                "VIEW_CONTENT",
                Properties
            );

        }


    }
}
