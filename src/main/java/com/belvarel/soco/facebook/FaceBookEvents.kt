/*
 * Sends analytics events through the Facebook App Events SDK for login, logout, wishlist adds,
 * searches, subscription starts, checkout start, order status and purchase history. Every public
 * method lives on the companion object. Each one turns a model object into a Bundle of string or
 * int parameters under the private key constants, then hands it to the shared logger held by
 * BaseApplication.instance. Product lists are flattened into comma-separated strings, built in
 * parallel StringBuilders with no comma after the last item. The checkout event also builds a
 * JSON-style content list through getFbContentIdAppended and makeEvent, and login is the only path
 * that sets user data on AppEventsLogger before logging.
 */
package com.belvarel.soco.facebook

import android.os.Bundle
import android.util.Log
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Product

class FaceBookEvents {
    /**
     * The companion holds the parameter key names shared by all events. Callers reach every method
     * through the class name, with no instance needed.
     */
    companion object FaceBookAttributes {
        private const val KEY_CATEGORY = "Category"
        private const val KEY_PARENT = "Category_Parent"
        private const val KEY_CHILD = "Category_Child"
        private const val KEY_GRANDCHILD = "Category_GrandChild"
        private const val KEY_NAME = "Product_Name"
        private const val KEY_URL = "Url"
        private const val KEY_SKU = "Sku"
        private const val KEY_BRAND = "Brand"
        private const val KEY_COMBINATION = "Combination_Name"
        private const val KEY_APP_VERSION = "App_Version"
        private const val KEY_ID = "Id"
        private const val KEY_QUANTITY = "Quantity"
        private const val KEY_USER_NAME = "User_Name"
        private const val KEY_SEARCH_EVENT = "Search"
        private const val KEY_USER_ID = "User_Id"
        private const val KEY_REFERENCE_CODE = "Reference_Code"
        private const val KEY_ORDER_DATE = "Order_History_Date"
        private const val KEY_ORDER_STATUS = "Order_Status"
        private const val KEY_PAYMENT = "Payment_Method"
        private const val KEY_ORDER_ID = "Order_Id"
        private const val KEY_AMOUNT = "Amount_Of_Purchase"
        private const val KEY_SELECT_NAME = "Selected_Plan"
        private const val KEY_PERIOD = "Period"
        private const val KEY_CURRENCY = "Currency"
        private const val KEY_ORDER_STATUS_EVENT = "Custom_Order_status"
        private const val KEY_PURCHASE_HISTORY = "Custom_Purchase_History"

        /**
         * Pushes the signed-in user's identity to AppEventsLogger. It is private and is called
         * only from faceBookLoginEvent, so user data is refreshed only at login.
         */
        private fun faceBookNewUserDataEvent(data: UserPojoNew) {
            val facebookId = data.newid
            // setUserID is skipped when newid is null, so no ID is set for such a user.
            facebookId?.let { AppEventsLogger.setUserID(it) }
            // Email, first name, last name, phone, date of birth and gender each pass through a
            // Utils helper first. The four trailing arguments fill the SDK's city, state, zip and
            // country slots with empty strings.
            AppEventsLogger.setUserData(Utils.getNameInLowerCase(data.email), Utils.getNameInLowerCase(data.firstNameNew), Utils.getNameInLowerCase(data.lastNameNew), Utils.getPhNoWithOutSpecialSymbols(data.phoneNo), Utils.removeDash(data.dob), Utils.getGenderParameter(data.gender), "", "", "", "")
        }

        fun faceBookLoginEvent(data: UserPojoNew) {
            // User data is set before the Custom_Login event is logged, and that event carries
            // only the user name.
            faceBookNewUserDataEvent(data)
            val params: Bundle
            params = Bundle()
            params.putString(KEY_USER_NAME, data.userNameNew)
            BaseApplication.instance.logger.logEvent("Custom_Login", params)
        }

        fun faceBookLogoutEvent() {
            val params: Bundle
            params = Bundle()
            // Both values come from preferences with an empty default. The !! throws if
            // readFromPreferences still returns null.
            params.putString(KEY_USER_ID, BaseApplication.prefHelper.readFromPreferences("userid", "")!!)
            params.putString(KEY_USER_NAME, BaseApplication.prefHelper.readFromPreferences("username", "")!!)
            BaseApplication.instance.logger.logEvent("Custom_Logout", params)
        }

        // Content id is the product id followed by the attribute names without spaces
        private fun getFbContentIdAppended(attributes: Attributes?, productId: String): String {
            // When attributes is null nothing is appended at all, so the result is an empty
            // string, not the bare product id. For example, id "12" with shade "Light Beige" and
            // size "50 ml" gives "12_LightBeige50ml"; each attribute is preceded by an underscore,
            // giving "12_LightBeige_50ml".
            val productIdStr = StringBuilder()
            productIdStr.append("")
            attributes?.let { attributes ->
                productIdStr.append(productId)
                if (attributes.shade != null && !attributes.shade.name.isNullOrEmpty()) {
                    productIdStr.append("_")
                    productIdStr.append(attributes.shade.name.replace(" ", ""))
                }
                if (attributes.size != null && !attributes.size.name.isNullOrEmpty()) {
                    productIdStr.append("_")
                    productIdStr.append(attributes.size.name?.replace(" ", ""))
                }
                if (attributes.variant != null && !attributes.variant.name.isNullOrEmpty()) {
                    productIdStr.append("_")
                    productIdStr.append(attributes.variant.name.replace(" ", ""))
                }
                // A non-null non_specify adds only an underscore with no name after it, for
                // example "12_".
                if (attributes.non_specify != null) {
                    productIdStr.append("_")
                }
            }
            return productIdStr.toString()
        }

        fun facebookWishlistEvent(productPojoObj: Product) {
            // The combination text describes only the first combination of the product. For
            // example, size "50 ml" with shade "Red" gives "Size - 50 ml, Shade - Red".
            val combinationStr = StringBuilder()
            combinationStr.append("")
            val parentCategory = StringBuilder()
            val childCategory = StringBuilder()
            val grandChildCategory = StringBuilder()
            val combinations = productPojoObj.combinations
            if (combinations != null && combinations.isNotEmpty()) {
                // The !! throws when the first combination has null attributes.
                val attributes = combinations[0].attributes!!
                if (attributes.size != null) {
                    combinationStr.append("Size")
                    combinationStr.append(" - ")
                    combinationStr.append(attributes.size.name)
                    // When size is present, variant is preferred over shade, so at most two
                    // attributes are named.
                    if (attributes.variant != null) {
                        combinationStr.append(", ")
                        combinationStr.append("Variant")
                        combinationStr.append(" - ")
                        combinationStr.append(attributes.variant.name)
                    } else if (attributes.shade != null) {
                        combinationStr.append(", ")
                        combinationStr.append("Shade")
                        combinationStr.append(" - ")
                        combinationStr.append(attributes.shade.name)
                    }
                } else if (attributes.shade != null) {
                    combinationStr.append("Shade")
                    combinationStr.append(" - ")
                    combinationStr.append(attributes.shade.name)
                } else if (attributes.variant != null) {
                    combinationStr.append("Variant")
                    combinationStr.append(" - ")
                    combinationStr.append(attributes.variant.name)
                }
            }
            val categories = productPojoObj.categories
            // Up to three category levels are taken by position: index 0 is the parent, 1 the
            // child and 2 the grandchild. Missing levels stay empty strings.
            if (categories != null && categories.isNotEmpty()) {
                parentCategory.append(categories[0].name.toString())
                if (categories.size > 1) {
                    childCategory.append(categories[1].name.toString())
                }
                if (categories.size > 2) {
                    grandChildCategory.append(categories[2].name.toString())
                }
            } else {
                parentCategory.append("")
                childCategory.append("")
                grandChildCategory.append("")
            }
            val params = Bundle()
            params.putString(KEY_CATEGORY, productPojoObj.default_category?.name ?: "")
            params.putString(KEY_NAME, productPojoObj.name ?: "")
            params.putString(KEY_URL, productPojoObj.url_sociolla ?: "")
            params.putString(KEY_SKU, productPojoObj.sku ?: "")
            params.putString(KEY_BRAND, productPojoObj.brand?.name ?: "")
            params.putString(KEY_COMBINATION, combinationStr.toString())
            params.putString(KEY_APP_VERSION, "1.18.6")
            params.putString(KEY_ID, productPojoObj.id.toString())
            params.putInt(KEY_QUANTITY, 1)
            params.putString(KEY_PARENT, parentCategory.toString())
            params.putString(KEY_CHILD, childCategory.toString())
            params.putString(KEY_GRANDCHILD, grandChildCategory.toString())
            // The currency is IDR when prefHelper.isCountryID is true and VND otherwise.
            if (BaseApplication.prefHelper.isCountryID) {
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "IDR")
            } else {
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "VND")
            }
            // The wishlist event is logged only when the default combination has a
            // price_after_discount. That price, as a Double, is the event's value to sum; without
            // it nothing is sent.
            productPojoObj.default_combination?.price_after_discount?.let { value -> BaseApplication.instance.logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, value.toDouble(), params) }
        }

        fun fbSearchEvent(event: CharSequence) {
            val parameters: Bundle
            parameters = Bundle()
            parameters.putString(KEY_SEARCH_EVENT, event.toString())
            BaseApplication.instance.logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters)
        }

        fun setMaskSubscription(planSelectedData: String?, period: Int) {
            // Nothing is logged for a null or empty plan name.
            if (!planSelectedData.isNullOrEmpty()) {
                val parameters: Bundle
                parameters = Bundle()
                parameters.putString(KEY_SELECT_NAME, planSelectedData)
                parameters.putInt(KEY_PERIOD, period)
                BaseApplication.instance.logger.logEvent("Custom_Initiate_Subscribe", parameters)
            }
        }

        /**
         * A null order sends no event at all, unlike setOrderStatusEvent.
         */
        fun fbsetPurchaseHistory(orderPojo: BankTransferResponse?) {
            val parameters: Bundle
            if (orderPojo != null) {
                val productIdStr = StringBuilder()
                val quantityStr = StringBuilder()
                val productBrandStr = StringBuilder()
                val productNameStr = StringBuilder()
                val productsAre = orderPojo.products
                if (productsAre.isNotEmpty()) {
                    for ((index, product) in orderPojo.products.withIndex()) {
                        // Every product but the last gets a trailing comma, so two products with
                        // brands "A" and "B" give "A,B". A null brand or name is concatenated as
                        // the text "null".
                        if (index < orderPojo.products.size - 1) {
                            // Only the first image URL is used. A product with no image or an
                            // empty URL adds nothing to this list, so its entries need not line up
                            // with the brand and name lists.
                            if (!product?.images.isNullOrEmpty() && !product?.images?.get(0)?.url.isNullOrEmpty()) productIdStr.append(product?.images?.get(0)?.url + ",")
                            productBrandStr.append(product?.brand?.name + ",")
                            productNameStr.append(product?.name + ",")
                            quantityStr.append(product?.quantity.toString() + ",")
                            StringBuilder().append(product?.combination?.size?.name).append(",")
                            StringBuilder().append(product?.combination?.variant?.name).append(",")
                        } else {
                            if (!product?.images.isNullOrEmpty() && !product?.images?.get(0)?.url.isNullOrEmpty()) productIdStr.append(product?.images?.get(0)?.url)
                            productBrandStr.append(product?.brand?.name)
                            productNameStr.append(product?.name)
                            quantityStr.append(product?.quantity.toString())
                            product?.combination?.size?.name
                            product?.combination?.variant?.name
                        }
                    }
                } else {
                    productIdStr.append("")
                    quantityStr.append("")
                    productBrandStr.append("")
                    productNameStr.append("")
                }
                parameters = Bundle()
                parameters.putString(KEY_BRAND, productBrandStr.toString())
                // User id, user name, reference code, status and payment name may be null. A null
                // is put into the Bundle as-is.
                parameters.putString(KEY_USER_ID, orderPojo.user?.id)
                parameters.putString(KEY_USER_NAME, orderPojo.user?.user_name)
                parameters.putString(KEY_REFERENCE_CODE, orderPojo.reference_code)
                parameters.putString(KEY_ORDER_DATE, Utils.timeStampToDateAndTime(orderPojo.created_at))
                parameters.putString(KEY_ORDER_STATUS, orderPojo.state?.name)
                parameters.putString(KEY_PAYMENT, orderPojo.payment_method?.name ?: null)
                parameters.putString(KEY_APP_VERSION, "1.18.6")
                parameters.putString(KEY_ORDER_ID, orderPojo._id)
                // total_paid is sent as an int, with 0 when it is null.
                parameters.putInt(KEY_AMOUNT, orderPojo.total_paid ?: 0)
                // A later putString on KEY_QUANTITY replaces this product count, so the event
                // carries the comma-separated per-product quantities instead.
                parameters.putString(KEY_QUANTITY, orderPojo.products.size.toString())
                parameters.putString(KEY_URL, productIdStr.toString())
                parameters.putString(KEY_BRAND, productBrandStr.toString())
                parameters.putString(KEY_NAME, productNameStr.toString())
                parameters.putString(KEY_QUANTITY, quantityStr.toString())
                BaseApplication.instance.logger.logEvent(KEY_PURCHASE_HISTORY, parameters)
            }
        }

        fun initiateCheckoutEvent(cartPojo: Cart?) {
            // The brand, name and category strings follow the same comma rule as the order events:
            // each entry but the last gets a comma. productIds maps each content id to its
            // quantity as text.
            val productNameStr = StringBuilder()
            val productBrandStr = StringBuilder()
            val productCategoryStr = StringBuilder()
            val productChildCategoryStr = StringBuilder()
            val productIds = HashMap<String, String>()
            val productsAre = cartPojo?.products
            // A null cart or an empty product list leaves all strings empty, and the content
            // becomes "[]".
            if (productsAre != null && productsAre.size > 0) {
                val len = productsAre.size
                for (i in 0 until len) {
                    if (i < productsAre.size - 1) {
                        productBrandStr.append(productsAre[i]?.detail?.brand?.name + ",")
                        StringBuilder().append(productsAre[i]?.id).append(",")
                        productNameStr.append(productsAre[i]?.detail?.name + ",")
                        StringBuilder().append(getFbContentIdAppended(productsAre[i]?.detail?.combination?.attributes, productsAre[i]?.id.toString())).append(",")
                        StringBuilder().append(productsAre[i]?.detail?.image?.url).append(",")
                        StringBuilder().append(productsAre[i]?.quantity).append(",")
                    } else {
                        productBrandStr.append(productsAre[i]?.detail?.brand?.name)
                        productsAre[i]?.id
                        productNameStr.append(productsAre[i]?.detail?.name)
                        productsAre[i]?.detail?.image?.url
                        productsAre[i]?.quantity
                        getFbContentIdAppended(productsAre[i]?.detail?.combination?.attributes, productsAre[i]?.id.toString())
                    }
                    // Each product's content id comes from getFbContentIdAppended. Two products
                    // with the same id and attributes share one key, so the later quantity
                    // replaces the earlier one. A null quantity is stored as the text "null".
                    productIds[getFbContentIdAppended(productsAre[i]?.detail?.combination?.attributes, productsAre[i]?.id.toString())] = productsAre[i]?.quantity.toString()
                    // Only products that have categories add to the parent list, and only those
                    // with at least two add to the child list. This lets these lists have fewer
                    // entries than the brand list.
                    if (productsAre[i]?.categories?.isNotEmpty() == true) {
                        if (i < productsAre.size - 1) {
                            productCategoryStr.append(productsAre[i]?.categories?.get(0)?.name + ",")
                        } else {
                            productCategoryStr.append(productsAre[i]?.categories?.get(0)?.name.toString())
                        }
                        // The !! cannot fail here, because the categories were just found
                        // non-empty.
                        if (productsAre[i]?.categories?.size!! > 1) {
                            if (i < productsAre.size - 1) {
                                productChildCategoryStr.append(productsAre[i]?.categories?.get(1)?.name + ",")
                            } else {
                                productChildCategoryStr.append(productsAre[i]?.categories?.get(1)?.name.toString())
                            }
                        }
                        if (productsAre[i]?.categories?.size!! > 2) {
                            if (i < productsAre.size - 1) StringBuilder().append(productsAre[i]?.categories?.get(2)?.name).append(",") else productsAre[i]?.categories?.get(2)?.name
                        }
                    }
                    if (productsAre[i]?.detail?.combination != null) {
                        if (productsAre[i]?.detail?.combination?.attributes != null) {
                            if (productsAre[i]?.detail?.combination?.attributes?.size != null) {
                                productsAre[i]?.detail?.combination?.attributes?.size?.name
                                if (productsAre[i]?.detail?.combination?.attributes?.variant != null) {
                                    productsAre[i]?.detail?.combination?.attributes?.variant?.name
                                } else if (productsAre[i]?.detail?.combination?.attributes?.shade != null) {
                                    productsAre[i]?.detail?.combination?.attributes?.shade?.name
                                }
                            } else if (productsAre[i]?.detail?.combination?.attributes?.shade != null) {
                                productsAre[i]?.detail?.combination?.attributes?.shade?.name
                            } else if (productsAre[i]?.detail?.combination?.attributes?.variant != null) {
                                productsAre[i]?.detail?.combination?.attributes?.variant?.name
                            }
                        }
                    }
                }
            } else {
                productNameStr.append("")
                productBrandStr.append("")
                productCategoryStr.append("")
                productChildCategoryStr.append("")
            }
            val parameters = Bundle()
            parameters.putString(KEY_BRAND, productBrandStr.toString())
            parameters.putString(KEY_NAME, productNameStr.toString())
            parameters.putString(KEY_PARENT, productCategoryStr.toString())
            parameters.putString(KEY_CHILD, productChildCategoryStr.toString())
            // The currency is chosen by the same isCountryID rule as the wishlist event, but it is
            // stored under the custom Currency key, not the SDK currency parameter.
            if (BaseApplication.prefHelper.isCountryID) parameters.putString(KEY_CURRENCY, "IDR") else parameters.putString(KEY_CURRENCY, "VND")
            // The value is put as text. A null cart or a null total is sent as the string "null".
            parameters.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, cartPojo?.total_amount_after_discount.toString())
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            // The content parameter is the JSON array built from productIds. The content type is
            // fixed to "product".
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, makeEvent(productIds))
            BaseApplication.instance.logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, parameters)
        }

        /**
         * Unlike fbsetPurchaseHistory, this runs for a null order too. It then logs an event with
         * empty brand and name strings and null order fields.
         */
        fun setOrderStatusEvent(orderPojo: BankTransferResponse?) {
            var params: Bundle
            val productBrandStr = StringBuilder()
            val productNameStr = StringBuilder()
            val productsAre = orderPojo?.products
            // Brands and names are joined with commas, with no comma after the last product. A
            // null brand or name becomes the text "null".
            if (productsAre != null && productsAre.size > 0) {
                val len = productsAre.size
                for (i in 0 until len) {
                    if (i < productsAre.size - 1) {
                        productBrandStr.append(productsAre[i]?.brand?.name + ",")
                        productNameStr.append(productsAre[i]?.name + ",")
                    } else {
                        productBrandStr.append(productsAre[i]?.brand?.name)
                        productNameStr.append(productsAre[i]?.name)
                    }
                }
            } else {
                productBrandStr.append("")
                productNameStr.append("")
            }
            params = Bundle()
            params.putString(KEY_BRAND, productBrandStr.toString())
            params.putString(KEY_USER_NAME, orderPojo?.user?.user_name)
            params.putString(KEY_USER_ID, orderPojo?.user?.id)
            params.putString(KEY_ORDER_DATE, Utils.timeStampToDateAndTime(orderPojo?.created_at))
            params.putString(KEY_ORDER_STATUS, orderPojo?.state?.name)
            params.putString(KEY_PAYMENT, orderPojo?.payment_method?.name)
            params.putString(KEY_APP_VERSION, "1.18.6")
            params.putString(KEY_ORDER_ID, orderPojo?._id)
            // A missing order or total is sent as 0.
            params.putInt(KEY_AMOUNT, orderPojo?.total_paid ?: 0)
            // The quantity here is the number of product lines in the order, not the sum of their
            // quantities.
            params.putString(KEY_QUANTITY, (orderPojo?.products?.size ?: 0).toString())
            params.putString(KEY_BRAND, productBrandStr.toString())
            params.putString(KEY_NAME, productNameStr.toString())
            BaseApplication.instance.logger.logEvent(KEY_ORDER_STATUS_EVENT, params)
        }

        // Builds the JSON array of content ids with their quantities
        private fun makeEvent(mapEvent: java.util.HashMap<String, String>): String {
            // Each map entry becomes an object with a quoted id and an unquoted quantity. For
            // example, the entry "12_Red" to "2" gives [{ "id" :"12_Red", "quantity" :2}].
            var facebookContent = "["
            var iterator: MutableIterator<Map.Entry<String, String>>? = mapEvent.iterator()
            // HashMap iteration order is unspecified, so the array order may differ from the cart
            // order.
            while (iterator?.hasNext() == true) {
                val entry = iterator.next()
                val pro = "{ \"id\" :\"${entry.key}\", \"quantity\" :${entry.value}"
                facebookContent = "$facebookContent$pro},"
            }
            // The comma after the last object is removed. An empty map never adds one, so it
            // yields "[]".
            facebookContent = if (facebookContent.endsWith(",")) {
                facebookContent.subSequence(0, facebookContent.length - 1).toString()
            } else {
                facebookContent
            }
            facebookContent = "$facebookContent]"
            // The finished content string is written to the error log before it is returned.
            Log.e("product ", "event $facebookContent")
            return facebookContent
        }
    }
}
