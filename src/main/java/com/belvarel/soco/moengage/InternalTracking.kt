/*
 * Builds analytics event payloads as Gson JSON trees for five user actions (purchase, search,
 * product view, registration and add-to-cart), and provides helpers that describe the device and
 * its network. Each send method follows the same path. It picks the session id from the stored
 * "session_time" and "session_id" preferences and writes the id back. It fills a top-level object
 * with profile and UTM fields, then nests an "event" object holding the event name, its
 * "event_data" and a "referrer". Finally it passes a request lambda and a callback wrapping a new
 * LiveData to BaseApplication.doServerCall. The class keeps no state of its own; the methods share
 * only the preference store, whose "session_id" any call may replace.
 */
package com.belvarel.soco.moengage

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource
import java.util.Locale
import java.util.UUID

/**
 * All behaviour lives in the companion object, so callers use
 * InternalTracking.sendPurchaseEventMethod and the other methods without creating an instance; the
 * class itself holds no state.
 */
class InternalTracking {

    companion object {
        /**
         * JSON key names for the payloads built below. A constant's name does not always match its
         * text, so check the value when reading a payload: KEY_QUANTITY is "qty" while KEY_QTY is
         * "quantity", and KEY_ID_PRODUCT is "id_product" while KEY_PRODUCT_ID is "product_id".
         */
        private const val KEY_EVENT = "event"
        private const val KEY_EVENT_DATA = "event_data"
        private const val KEY_EVENT_VERSION = "event_version"
        /**
         * Written as "event_version" at the top level of every event payload built here.
         */
        private const val KEY_EVENT_VERSION_VALUE = "1.0.0"
        private const val KEY_ENVIRONMENT = "environment"
        private const val KEY_OBJECT_TYPE = "object_type"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_EMAIL = "email"
        private const val KEY_COUNTRY = "country"
        private const val KEY_NAME = "name"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_PRODUCT = "product"
        private const val KEY_PRODUCTS = "products"
        private const val KEY_TOTAl_SAVING = "total_saving"
        private const val KEY_TOTAl_QUANTITY = "total_quantity"
        private const val KEY_TOTAL_EXTRA_CHARGE = "total_extra_charge"
        private const val KEY_TOTAL_ORIGINAL_SHIPPING = "total_original_shipping"
        private const val KEY_TOTAL_SHIPPING = "total_shipping"
        private const val KEY_AMOUNT_AFTER_EXTRA = "total_amount_after_extra"
        private const val KEY_ORDER_TYPE = "order_type"
        private const val KEY_ORDER_SOURCE = "order_source"
        private const val KEY_PRICE_AFTER_DISCOUNT = "price_after_discount"
        private const val KEY_PRICE = "price"
        private const val KEY_TOTAL_DISCOUNT = "total_discount"
        private const val KEY_TOTAL_POINT = "total_point"
        private const val KEY_CONVENIENCE_FEE = "convenience_fee"
        private const val KEY_TOTAL_PAID = "total_paid"
        private const val KEY_CART_ID = "cart_id"
        private const val KEY_PAYMENT_METHOD = "payment_method"
        private const val KEY_ORDER_RESELLER = "is_order_reseller"
        private const val KEY_IS_SBWE = "is_sbwe"
        private const val KEY_IS_EVENT = "is_event"
        private const val KEY_BEAUTY_EXCHANGE = "is_beauty_exchange"
        private const val KEY_IS_CLEARENCE = "is_clearence"
        private const val KEY_PAYMENT_METHOD_CHANGE = "is_payment_method_change"
        private const val KEY_SHIPPING_DISCOUNT = "total_shipping_discount"
        private const val KEY_SHIPPING = "shipping"
        private const val KEY_CATEGORY_PARENT = "category_parent"
        private const val KEY_CATEGORY_CHILD = "category_child"
        private const val KEY_CATEGORY_GRANDCHILD = "category_grandchild"
        private const val KEY_FREE_PRODUCTS = "free_products"
        private const val KEY_VOUCHER_APPLIED = "voucher_applied"
        private const val KEY_EXTRA_BAGS = "extra_bag_rules"
        private const val KEY_VOUCHER_AUTOMATIC = "voucher_automatic"
        private const val KEY_GENDER = "gender"
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_MOBILE_NO = "mobile_number"
        private const val KEY_REGISTRATION = "complete_registration"
        private const val KEY_REGISTRATION_METHOD = "registration_method"
        /**
         * Used as an event name rather than a key: it becomes event.name for product views, as
         * KEY_SEARCH, KEY_REGISTRATION, KEY_ADD_TO_CART and KEY_PURCHASE do for their own events.
         */
        private const val KEY_VIEW_PRODUCT = "viewProduct"
        private const val KEY_KEYWORD = "keyword"
        private const val KEY_SEARCH_RESULT = "search_result"
        private const val KEY_TOTAL_SEARCH_RESULT = "total_search_result"
        private const val KEY_SEARCH = "search"
        private const val KEY_ID_PRODUCT = "id_product"
        private const val KEY_COMBINATON_ID = "combination_id"
        private const val KEY_ID = "id"
        private const val KEY_QUANTITY = "qty"
        private const val KEY_QTY = "quantity"
        private const val KEY_REFERENCE = "reference"
        private const val KEY_EAN_NO = "ean_no"
        private const val KEY_UNIT_PRICE = "unit_price"
        private const val KEY_UNIT_PRICE_AFTER_DISCOUNT = "unit_price_after_discount"
        private const val KEY_OS = "os"
        private const val KEY_OS_VERSION = "os_version"
        private const val KEY_USER_AGENT = "user_agent"
        private const val KEY_IP = "ip"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_SDK_VERSION = "sdk_version"
        private const val KEY_APP_VERSION = "app_version"
        private const val KEY_BRAND = "brand"
        private const val KEY_MODEL = "model"
        private const val KEY_SCREEN_WIDTH = "screen_width"
        private const val KEY_SCREEN_HEIGHT = "screen_height"
        private const val KEY_INTERNET_CONNECTION = "internet_connection_type"
        private const val KEY_DISABLE_NETWORK = "disable_ad_network_callouts"
        private const val KEY_PLATFORM = "platform"
        /**
         * Fixed values rather than keys, written into the device-information object as os,
         * environment and platform.
         */
        private const val KEY_OS_Android = "Android"
        private const val KEY_EAN = "ean"
        private const val KEY_FULL_APP = "FULL_APP"
        private const val KEY_ANDROID_APP = "Android_APP"
        private const val KEY_OUT_OF_STOCK = "out_of_stock"
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_COMBINATION_NAME = "combination_name"
        private const val KEY_REFERENCE_CODE = "reference_code"
        private const val KEY_CLASSIFICATION = "classification"
        private const val KEY_SUGGESTED_PRODUCT_CLICK = "suggested_product_click"
        private const val KEY_SUGGESTED_BRAND_CLICK = "suggested_brand_click"
        private const val KEY_SUGGESTED_CATEGORY_CLICK = "suggested_category_click"
        private const val KEY_SUGGESTED_BEST_SELLER_CLICK = "suggested_best_seller_click"
        private const val KEY_SUGGESTED_NEW_ARRIVAL_CLICK = "suggested_new_arrival_click"
        private const val KEY_SUGGESTED_MOST_TRENDING_CLICK = "suggested_most_trending_click"
        private const val KEY_RECENTLY_SEARCH_CLICK = "recently_search_click"
        /**
         * Used as the referrer object_type of every purchase event.
         */
        private const val KEY_CHECKOUT = "checkout"
        private const val KEY_ID_VOUCHER = "id_voucher"
        private const val KEY_DISCOUNT_VOUCHER = "discount_from_voucher"
        private const val KEY_SHIPPING_VOUCHER_APPLIED = "free_shipping_voucher_applied"
        private const val KEY_TYPE = "type"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_REDUCTION_PERCENTAGE = "reduction_percentage"
        private const val KEY_REDUCTION_AMOUNT = "reduction_amount"
        private const val KEY_DISCOUNT_SOCIOLLA = "discount_by_sociolla"
        private const val KEY_DISCOUNT_BY_EXTERNALS = "discount_by_external"
        private const val KEY_TYPE_OF_VOUCHER = "type_of_voucher"
        private const val KEY_CODE = "code"
        private const val KEY_MIN_PURCHASE = "min_purchase"
        private const val KEY_EXTRA_FEE = "fee"
        private const val KEY_EXTRA_VOUCHER = "extra_voucher_sp"
        private const val KEY_UTM_CAMPAIGN = "utm_campaign"
        private const val KEY_UTM_MEDIUM = "utm_medium"
        private const val KEY_UTM_SOURCE = "utm_source"
        private const val KEY_PACK_DETAIL = "pack_detail"
        private const val KEY_ADD_TO_CART = "add_to_cart"
        private const val KEY_PRICE_RULE = "price_rule_name"
        private const val KEY_PRICE_RULE_ID = "price_rule_id"
        private const val KEY_ADDRESS_ID = "address_id"
        private const val KEY_SHIPPING_TYPE = "shipping_type"
        private const val KEY_PURCHASE = "purchase"
        private const val KEY_STORE_ID = "store_id"
        private const val KEY_REFERER = "referrer"


        /**
         * Sends the purchase event for a completed order. A null orderPojo still produces and
         * sends a payload: numeric fields fall back to 0, text fields to "", every list becomes an
         * empty array, and the nested payment_method, shipping and voucher_applied objects are
         * still present. Boolean flags have no fallback and become JSON null.
         */
        fun sendPurchaseEventMethod(
            orderPojo: BankTransferResponse?,
        ) {

            // The stored time of the last activity, "" when nothing has been stored;
            // Utils.getCountMinutes turns it into the minute count that decides the session below.
            val valueKeyTime = BaseApplication.prefHelper.readFromPreferences(
                "session_time",
                ""
            )
            // Assigned exactly once in either branch below, which is why it can be a val declared
            // without an initialiser.
            val sessionId: String
            // Example: a count of 45 creates a new random UUID, while 12 reuses the stored
            // "session_id"; exactly 30 already counts as a new session.
            val timeDifference = Utils.getCountMinutes(valueKeyTime)
            // a new session starts after 30 minutes of inactivity
            if (timeDifference >=  30 ) {
                 sessionId = UUID.randomUUID().toString()
            } else {
                 sessionId =  "${BaseApplication.prefHelper.readFromPreferences(
                        "session_id", "")}"
            }
            // Written back whether new or reused, so a later event with a gap under 30 minutes
            // picks up this same id.
            BaseApplication.prefHelper.saveToPreference("session_id", sessionId)

            // Builders for the nested tree: jsonObj is the top level, eventObj goes under "event",
            // and eventData under "event.event_data". The arrays and small objects are attached
            // inside eventData.
            val jsonObj = JsonObject()
            val eventObj = JsonObject()
            val shippingObj = JsonObject()
            val paymentMethodObj = JsonObject()
            val voucherAppObj = JsonObject()
            val referrer = JsonObject()
            val eventData = JsonObject()
            val freeProductsAr = JsonArray()
            val extraBagsAr = JsonArray()
            val voucherAutoAr = JsonArray()
            val productsAr = JsonArray()

            jsonObj.addProperty(KEY_EVENT_VERSION, KEY_EVENT_VERSION_VALUE)
            // Profile fields come from preferences, not from orderPojo; a missing preference
            // yields "".
            jsonObj.addProperty(KEY_USER_ID, BaseApplication.prefHelper.readFromPreferences(
                    "userid", ""))
            jsonObj.addProperty(KEY_EMAIL, BaseApplication.prefHelper.readFromPreferences(
                    KEY_EMAIL, ""))
            jsonObj.addProperty(KEY_NAME, BaseApplication.prefHelper.readFromPreferences(
                    KEY_NAME, ""))
            jsonObj.addProperty(KEY_USER_NAME, BaseApplication.prefHelper.readFromPreferences(
                    "username", ""))
            jsonObj.addProperty(KEY_GENDER, BaseApplication.prefHelper.readFromPreferences(
                    KEY_GENDER, ""))
            // Country comes from Utils.getCountryName(), the same source every other event here
            // uses.
            jsonObj.addProperty(KEY_COUNTRY, Utils.getCountryName())
            jsonObj.addProperty(
                KEY_UTM_CAMPAIGN,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, ""))
            jsonObj.addProperty(KEY_UTM_MEDIUM,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_MEDIUM, ""))
            jsonObj.addProperty(KEY_UTM_SOURCE,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_SOURCE, ""))
            // cart_id becomes "" when orderPojo or its cart_id is null.
            eventData.addProperty(KEY_CART_ID, orderPojo?.cart_id?:"" )
            // Payment name and code pass through toString, so any non-null value is sent as text;
            // the id falls back to "" when absent.
            paymentMethodObj.addProperty(KEY_NAME, orderPojo?.payment_method?.name?.toString()?:"")
            paymentMethodObj.addProperty(KEY_CODE, orderPojo?.payment_method?.code?.toString()?:"")
            paymentMethodObj.addProperty(KEY_ID, orderPojo?.payment_method?.id?:"")
            eventData.add(KEY_PAYMENT_METHOD, paymentMethodObj)
            // Unlike its neighbours, total_paid is added only when orderPojo itself is non-null. A
            // null order therefore produces event_data with no total_paid key at all. A present
            // order with a null total_paid sends 0.
            orderPojo?.let { eventData.addProperty(KEY_TOTAL_PAID, it.total_paid ?: 0) }
            eventData.addProperty(KEY_PRICE, orderPojo?.price?:0)
            // Totals and prices fall back to 0 and the order type and source to "", so numeric
            // keys stay numeric even for a null order.
            eventData.addProperty(KEY_TOTAL_DISCOUNT, orderPojo?.total_discount?:0)
            eventData.addProperty(KEY_TOTAL_POINT, orderPojo?.total_point?:0)
            eventData.addProperty(KEY_CONVENIENCE_FEE, orderPojo?.convenience_fee?:0)
            eventData.addProperty(KEY_PRICE_AFTER_DISCOUNT, orderPojo?.price_after_discount?:0)
            eventData.addProperty(KEY_ORDER_TYPE, orderPojo?.order_type?:"")
            eventData.addProperty(KEY_ORDER_SOURCE, orderPojo?.order_source?:"")
            eventData.addProperty(KEY_TOTAL_SHIPPING,  orderPojo?.total_shipping?:0)
            eventData.addProperty(KEY_SHIPPING_DISCOUNT,  orderPojo?.total_shipping_discount?:0)
            eventData.addProperty(KEY_TOTAL_ORIGINAL_SHIPPING,  orderPojo?.total_original_shipping?:0)
            eventData.addProperty(KEY_TOTAL_EXTRA_CHARGE,  orderPojo?.total_extra_charge?:0)
            eventData.addProperty(KEY_AMOUNT_AFTER_EXTRA, orderPojo?.total_amount_after_extra?:0)
            eventData.addProperty(KEY_TOTAl_QUANTITY,  orderPojo?.total_quantity?:0)
            // These flags get no fallback; Gson's addProperty stores a null Boolean as JSON null,
            // so a missing flag is sent as null rather than false.
            eventData.addProperty(KEY_ORDER_RESELLER, orderPojo?.is_order_reseller)
            eventData.addProperty(KEY_TOTAl_SAVING,  orderPojo?.total_saving?:0)
            eventData.addProperty(KEY_IS_EVENT, orderPojo?.is_event)
            eventData.addProperty(KEY_IS_SBWE, orderPojo?.is_sbwe)
            eventData.addProperty(KEY_BEAUTY_EXCHANGE, orderPojo?.is_beauty_xchange)
            eventData.addProperty(KEY_IS_CLEARENCE, orderPojo?.is_clearance)
            eventData.addProperty(KEY_PAYMENT_METHOD_CHANGE, orderPojo?.is_payment_method_change)
            // shipping.address_id is taken from the shipping object's own id, and shipping_type
            // from its delivery_type.
            shippingObj.addProperty(KEY_ADDRESS_ID, orderPojo?.shipping?.id?:"")
            shippingObj.addProperty(KEY_SHIPPING_TYPE, orderPojo?.shipping?.delivery_type?:"")
            eventData.add(KEY_SHIPPING, shippingObj)
            // Each free product becomes one object with its own nested brand. A null element in
            // the list still yields an entry filled with defaults: id 0 and "" for the text
            // fields.
            if (orderPojo?.free_products != null && orderPojo.free_products.isNotEmpty()) {
                for (i in orderPojo.free_products.indices) {
                    val freeProductListObj = JsonObject()
                    val brand = JsonObject()
                    freeProductListObj.addProperty(KEY_ID, orderPojo.free_products[i]?.id ?: 0)
                    freeProductListObj.addProperty(KEY_NAME, orderPojo.free_products[i]?.name?:"")
                    freeProductListObj.addProperty(KEY_EAN_NO, orderPojo.free_products[i]?.ean_no?:"")
                    freeProductListObj.addProperty(KEY_REFERENCE_CODE, orderPojo.free_products[i]?.reference_code?:"")
                    freeProductListObj.addProperty(KEY_COMBINATON_ID, orderPojo.free_products[i]?.combination_id?:"")
                    freeProductListObj.addProperty(KEY_QTY, orderPojo.free_products[i]?.quantity ?: 0)
                    freeProductListObj.addProperty(KEY_ID_VOUCHER, orderPojo.free_products[i]?.id_voucher?:"")
                    brand.addProperty(KEY_ID, orderPojo.free_products[i]?.brand?.id?:"")
                    brand.addProperty(KEY_NAME, orderPojo.free_products[i]?.brand?.name?:"")
                    freeProductListObj.add(KEY_BRAND, brand)
                    freeProductsAr.add(freeProductListObj)
                }
            }
            // Added even when no free products exist, so the payload always carries a
            // free_products array.
            eventData.add(KEY_FREE_PRODUCTS, freeProductsAr)
            // voucher_applied is always emitted as an object. With no voucher, each field falls
            // back to "" or zero, with 0f for the percentage and the two discount split values.
            voucherAppObj.addProperty(KEY_ID, orderPojo?.voucher_applied?.id ?: "")

            voucherAppObj.addProperty(KEY_CODE, orderPojo?.voucher_applied?.code ?: "")
            voucherAppObj.addProperty(KEY_NAME, orderPojo?.voucher_applied?.name ?: "")
            voucherAppObj.addProperty(KEY_AMOUNT, orderPojo?.voucher_applied?.amount ?: 0)
            voucherAppObj.addProperty(KEY_REDUCTION_PERCENTAGE, orderPojo?.voucher_applied?.reduction_percentage ?: 0f)
            voucherAppObj.addProperty(KEY_REDUCTION_AMOUNT, orderPojo?.voucher_applied?.reduction_amount ?: 0)
            voucherAppObj.addProperty(KEY_DISCOUNT_SOCIOLLA, orderPojo?.voucher_applied?.discount_by_sociolla ?: 0f)
            voucherAppObj.addProperty(KEY_DISCOUNT_BY_EXTERNALS, orderPojo?.voucher_applied?.discount_by_external ?: 0f)
            voucherAppObj.addProperty(KEY_TYPE_OF_VOUCHER, orderPojo?.voucher_applied?.type_of_voucher ?: "")
            eventData.add(KEY_VOUCHER_APPLIED, voucherAppObj)

            // Same pattern for extra bag rules. KEY_ID carries the rule's _id, while
            // KEY_ID_PRODUCT ("id_product") carries its id. fee and min_purchase fall back to 0.
            if (orderPojo?.extra_bag_rules != null && orderPojo.extra_bag_rules!!.isNotEmpty()) {
                for (i in orderPojo.extra_bag_rules!!.indices) {
                    val extraBagsObj = JsonObject()
                    extraBagsObj.addProperty(KEY_ID, orderPojo.extra_bag_rules!![i]?._id ?: "")
                    extraBagsObj.addProperty(KEY_NAME, orderPojo.extra_bag_rules!![i]?.name ?: "")
                    extraBagsObj.addProperty(KEY_EXTRA_FEE, orderPojo.extra_bag_rules!![i]?.fee ?: 0)
                    extraBagsObj.addProperty(KEY_MIN_PURCHASE, orderPojo.extra_bag_rules!![i]?.min_purchase ?: 0)
                    extraBagsObj.addProperty(KEY_ID_PRODUCT, orderPojo.extra_bag_rules!![i]?.id ?: "")
                    extraBagsObj.addProperty(KEY_COMBINATON_ID, orderPojo.extra_bag_rules!![i]?.combination_id ?: "")
                    extraBagsObj.addProperty(KEY_EAN_NO, orderPojo.extra_bag_rules!![i]?.ean_no ?: "")
                    extraBagsAr.add(extraBagsObj)
                }
            }
            eventData.add(KEY_EXTRA_BAGS, extraBagsAr)

            // One object per ordered product. Its quantity is written under "qty" (KEY_QUANTITY),
            // while the pack entries below use "quantity" (KEY_QTY).
            if (orderPojo?.products != null && orderPojo.products.isNotEmpty()) {
                for (i in orderPojo.products.indices) {
                    val productListObj = JsonObject()
                    val brand = JsonObject()
                    val packDetailAr = JsonArray()
                    // The product id defaults to 0 while the brand id beside it defaults to "", so
                    // the two keys differ in JSON type when missing.
                    productListObj.addProperty(KEY_ID, orderPojo.products[i]?.id ?: 0)
                    productListObj.addProperty(KEY_NAME, orderPojo.products[i]?.name?:"")
                    productListObj.addProperty(KEY_EAN_NO, orderPojo.products[i]?.ean_no?:"")
                    productListObj.addProperty(KEY_REFERENCE_CODE, orderPojo.products[i]?.reference_code?:"")
                    brand.addProperty(KEY_ID, orderPojo.products[i]?.brand?.id?:"")
                    brand.addProperty(KEY_NAME, orderPojo.products[i]?.brand?.name?:"")
                    productListObj.add("brand", brand)
                    productListObj.addProperty(KEY_CATEGORY_PARENT, orderPojo.products[i]?.category_parent?:"")
                    productListObj.addProperty(KEY_CATEGORY_CHILD, orderPojo.products[i]?.category_child?:"")
                    productListObj.addProperty(KEY_CATEGORY_GRANDCHILD, orderPojo.products[i]?.category_grandchild?:"")
                    productListObj.addProperty(KEY_ID_VOUCHER, orderPojo.products[i]?.id_voucher?:"")
                    // discount_from_voucher falls back to 0; id_voucher is "" when the product
                    // carries none.
                    productListObj.addProperty(KEY_DISCOUNT_VOUCHER, orderPojo.products[i]?.discount_from_voucher?:0)
                    productListObj.addProperty(KEY_COMBINATION_NAME, orderPojo.products[i]?.combination_name?:"")
                    productListObj.addProperty(KEY_CLASSIFICATION, orderPojo.products[i]?.classification?:"")
                    // combination_id is read from the nested combination object here, unlike free
                    // products and extra bags, which carry combination_id directly.
                    productListObj.addProperty(KEY_COMBINATON_ID, orderPojo.products[i]?.combination?.id?:"")
                    productListObj.addProperty(KEY_QUANTITY, orderPojo.products[i]?.quantity?:0)
                    productListObj.addProperty(KEY_UNIT_PRICE, orderPojo.products[i]?.unit_price?:0)
                    productListObj.addProperty(KEY_UNIT_PRICE_AFTER_DISCOUNT, orderPojo.products[i]?.unit_price_after_discount?:0)
                    productListObj.addProperty(KEY_PRICE, orderPojo.products[i]?.price?:0)
                    // Price rule name and id both fall back to "", so a product with no rule still
                    // has both keys.
                    productListObj.addProperty(KEY_PRICE_RULE, orderPojo.products[i]?.product_price_rule_name?:"")
                    productListObj.addProperty(KEY_PRICE_RULE_ID, orderPojo.products[i]?.product_price_rule_id?:"")
                    if (orderPojo.products.isNotEmpty()) {
                        // The inner loop runs only when pack_detail is non-null and non-empty,
                        // which is what the !! on the next line relies on. Each pack item records
                        // quantity, product id and combination id, defaulting to 0, 0 and "".
                        if (orderPojo.products[i]?.pack_detail?.isNotEmpty() == true) {
                            for (j in orderPojo.products[i]?.pack_detail?.indices!!) {
                                val packListObj = JsonObject()
                                packListObj.addProperty(KEY_QTY, orderPojo.products[i]?.pack_detail?.get(j)?.quantity ?: 0)
                                packListObj.addProperty(KEY_PRODUCT_ID, orderPojo.products[i]?.pack_detail?.get(j)?.id ?: 0)
                                packListObj.addProperty(KEY_COMBINATON_ID, orderPojo.products[i]?.pack_detail?.get(j)?.combination_id?:"")
                                packDetailAr.add(packListObj)
                            }
                        }
                    }
                    // Every product gets a pack_detail array, empty for products without pack
                    // items.
                    productListObj.add(KEY_PACK_DETAIL, packDetailAr)
                    productsAr.add(productListObj)
                }
            }
            eventData.add(KEY_PRODUCTS, productsAr)
            // Automatic vouchers: id, reduction_percentage and reduction_amount have no fallback,
            // so nulls become JSON null. name and type default to "" and extra_voucher_sp to 0.
            if (orderPojo?.voucher_automatic != null && orderPojo.voucher_automatic.isNotEmpty()) {
                for (i in orderPojo.voucher_automatic.indices) {
                    val voucherObj = JsonObject()
                    voucherObj.addProperty(KEY_ID, orderPojo.voucher_automatic[i]?.id)
                    voucherObj.addProperty(KEY_NAME, orderPojo.voucher_automatic[i]?.name ?: "")
                    voucherObj.addProperty(KEY_TYPE, orderPojo.voucher_automatic[i]?.type ?: "")
                    voucherObj.addProperty(KEY_REDUCTION_PERCENTAGE, orderPojo.voucher_automatic[i]?.reduction_percentage)
                    voucherObj.addProperty(KEY_REDUCTION_AMOUNT, orderPojo.voucher_automatic[i]?.reduction_amount)
                    voucherObj.addProperty(KEY_EXTRA_VOUCHER, orderPojo.voucher_automatic[i]?.extra_voucher_sp?:0)
                    voucherAutoAr.add(voucherObj)
                }
            }
            eventData.add(KEY_VOUCHER_AUTOMATIC, voucherAutoAr)
            // Gson keeps the nested object itself, not a copy, so attaching eventObj before its
            // name, event_data and referrer are set still sends them in the final payload.
            jsonObj.add(KEY_EVENT, eventObj)
            eventObj.addProperty(KEY_NAME, KEY_PURCHASE)
            // Added after voucher_automatic, so it is the last key in event_data, since Gson's
            // JsonObject keeps insertion order when serialised.
            eventData.addProperty(KEY_SHIPPING_VOUCHER_APPLIED, orderPojo?.free_shipping_voucher_applied?:"")
            eventObj.add(KEY_EVENT_DATA, eventData)
            // Purchases always name "checkout" as the referring object type.
            referrer.addProperty(KEY_OBJECT_TYPE, KEY_CHECKOUT)
            eventObj.add(KEY_REFERER, referrer)

            // A new LiveData is created for each call and given to the callback; nothing in this
            // method reads it afterwards.
            val purchaseInfo = MutableLiveData<Resource<Sessions>>()
            // The request is wrapped in a lambda so that doServerCall decides when it runs. The
            // lambda captures sessionId, the finished jsonObj and the literal "1.18.6", which
            // getDeviceInformation also sends as app_version.
            BaseApplication.doServerCall(
                {
                    purchaseEventRequest(
                        sessionId,
                        "1.18.6", jsonObj
                    )
                },
                PurchaseEventCallback(purchaseInfo)
            )
        }

        /**
         * Sends a search event. contentSelect names the part of the search UI that was used and is
         * turned into a set of booleans. searchCount is the result count as text, and pageSource
         * becomes the referrer. All parameters are nullable and default to "".
         */
        fun sendEventSearch(
            keyword : String? = "",
            contentSelect : String? = "",
            pageSource : String? = "",
            searchCount : String? = "",
                            ) {

            // Same 30-minute session rule as the purchase event; the chosen id is stored before
            // the payload is built.
            val valueKeyTime = BaseApplication.prefHelper.readFromPreferences(
                "session_time",
                ""
            )
            val sessionId: String
            val timeDifference = Utils.getCountMinutes(valueKeyTime)
            if (timeDifference >=  30 ) {
                 sessionId = UUID.randomUUID().toString()
            } else {
                 sessionId = "${BaseApplication.prefHelper.readFromPreferences(
                        "session_id", "")}"
            }
            BaseApplication.prefHelper.saveToPreference("session_id", sessionId)
            val jsonObj = JsonObject()
            val eventObj = JsonObject()
            val referrer = JsonObject()
            val eventData = JsonObject()

            jsonObj.addProperty(KEY_EVENT_VERSION, KEY_EVENT_VERSION_VALUE)
            jsonObj.addProperty(KEY_USER_ID, BaseApplication.prefHelper.readFromPreferences(
                    "userid", ""))
            jsonObj.addProperty(KEY_EMAIL, BaseApplication.prefHelper.readFromPreferences(
                    KEY_EMAIL, ""))
            jsonObj.addProperty(KEY_NAME, BaseApplication.prefHelper.readFromPreferences(
                    KEY_NAME, ""))
            jsonObj.addProperty(KEY_USER_NAME, BaseApplication.prefHelper.readFromPreferences(
                    "username", ""))
            jsonObj.addProperty(KEY_GENDER, BaseApplication.prefHelper.readFromPreferences(
                    KEY_GENDER, ""))
            jsonObj.addProperty(KEY_COUNTRY, Utils.getCountryName())
            jsonObj.addProperty(
                KEY_UTM_CAMPAIGN,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, ""))
            jsonObj.addProperty(KEY_UTM_MEDIUM,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "")
            )
            jsonObj.addProperty(KEY_UTM_SOURCE,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_SOURCE, "")
            )
            // A null keyword is stored as JSON null rather than "".
            eventData.addProperty(KEY_KEYWORD, keyword)
            // Each flag is true only when contentSelect equals its exact string, so at most one of
            // the eight is true. For example, "suggested_brand_click" sets suggested_brand_click
            // to true and the other seven to false. An unrecognised value leaves all eight false.
            eventData.addProperty(KEY_SEARCH_RESULT, contentSelect == "enter_search_result")
            // Null or "" counts as 0; otherwise the text is parsed with toInt, so "24" gives 24,
            // and text that is not an integer throws NumberFormatException here.
            eventData.addProperty(KEY_TOTAL_SEARCH_RESULT, if(searchCount.isNullOrEmpty()) 0 else searchCount.toInt())
            eventData.addProperty(KEY_SUGGESTED_PRODUCT_CLICK, contentSelect == KEY_SUGGESTED_PRODUCT_CLICK)
            eventData.addProperty(KEY_SUGGESTED_BRAND_CLICK, contentSelect == KEY_SUGGESTED_BRAND_CLICK)
            eventData.addProperty(KEY_SUGGESTED_CATEGORY_CLICK, contentSelect == KEY_SUGGESTED_CATEGORY_CLICK)
            // These two flags compare against strings that differ from their own key names,
            // "best_seller_product_click" and "new_arrival_product_click"; the other suggestion
            // flags compare against their key names directly.
            eventData.addProperty(KEY_SUGGESTED_BEST_SELLER_CLICK, contentSelect == "best_seller_product_click")
            eventData.addProperty(KEY_SUGGESTED_NEW_ARRIVAL_CLICK, contentSelect == "new_arrival_product_click")
            eventData.addProperty(KEY_SUGGESTED_MOST_TRENDING_CLICK, contentSelect == KEY_SUGGESTED_MOST_TRENDING_CLICK)
            eventData.addProperty(KEY_RECENTLY_SEARCH_CLICK, contentSelect == KEY_RECENTLY_SEARCH_CLICK)
            jsonObj.add(KEY_EVENT, eventObj)
            eventObj.addProperty(KEY_NAME, KEY_SEARCH)
            eventObj.add(KEY_EVENT_DATA, eventData)
            // A null or empty pageSource falls back to "Other Page", so the search referrer always
            // carries an object_type string.
            if (!pageSource.isNullOrEmpty()) {
                referrer.addProperty(KEY_OBJECT_TYPE, pageSource)
            } else {
                referrer.addProperty(KEY_OBJECT_TYPE, "Other Page")
            }
            eventObj.add(KEY_REFERER, referrer)
            val searchInfo = MutableLiveData<Resource<Sessions>>()
            BaseApplication.doServerCall(
                {
                    eventSearchRequest(
                        sessionId,
                        "1.18.6", jsonObj
                    )
                },
                EventSearchCallback(searchInfo)
            )
        }

        /**
         * Sends a product-view event for one product. The category levels and screenName come from
         * the caller, not from the product, and quantity is always reported as one.
         */
        fun sendViewProductEvent(
            productPojoObj: Product,
            screenName: String? = "",
            parent: String? = "",
            child: String? = "",
            grandChild: String? = "",
                                ) {
            val valueKeyTime = BaseApplication.prefHelper.readFromPreferences(
                "session_time",
                ""
            )
            val sessionId: String
            val timeDifference = Utils.getCountMinutes(valueKeyTime)
            if (timeDifference >=  30 ) {
                 sessionId = UUID.randomUUID().toString()
            } else {
                 sessionId = "${BaseApplication.prefHelper.readFromPreferences(
                        "session_id", "")}"
            }
            BaseApplication.prefHelper.saveToPreference("session_id", sessionId)
            val ean_no: String
            val reference_code: String
            // Bundles take ean and reference from default_combination; any other classification
            // takes them from the first element of combinations. For example, a non-bundle whose
            // combinations list starts with ean_no 899 and reference R1 reports ean "899" and
            // reference "R1". With no combinations, or a null first element, both are "".
            if (productPojoObj.classification == "bundle_virtual" ||
                productPojoObj.classification == "bundle_physical"
            ) {
                ean_no = productPojoObj.default_combination?.ean_no ?: ""
                reference_code = productPojoObj.default_combination?.reference ?: ""
            } else {
                // A non-null first-combination value passes through toString, so a numeric ean_no
                // is still sent as text.
                ean_no =
                    if (productPojoObj.combinations.isNullOrEmpty()) "" else if (productPojoObj.combinations!![0]?.ean_no != null) productPojoObj.combinations!![0]?.ean_no.toString() else ""
                reference_code =
                    if (productPojoObj.combinations.isNullOrEmpty()) "" else if (productPojoObj.combinations!![0]?.reference != null) productPojoObj.combinations!![0]?.reference.toString() else ""
            }

            BaseApplication.prefHelper.saveToPreference("session_id", sessionId)
            val jsonObj = JsonObject()
            val eventObj = JsonObject()
            val referrer = JsonObject()
            val products = JsonObject()
            val eventData = JsonObject()
            val eventDataPacksAr = JsonArray()
            jsonObj.addProperty(KEY_EVENT_VERSION, KEY_EVENT_VERSION_VALUE)
            jsonObj.addProperty(KEY_USER_ID, BaseApplication.prefHelper.readFromPreferences(
                    "userid", ""))
            jsonObj.addProperty(KEY_EMAIL, BaseApplication.prefHelper.readFromPreferences(
                    KEY_EMAIL, ""))
            jsonObj.addProperty(KEY_NAME, BaseApplication.prefHelper.readFromPreferences(
                    KEY_NAME, ""))
            jsonObj.addProperty(KEY_USER_NAME, BaseApplication.prefHelper.readFromPreferences(
                    "username", ""))
            jsonObj.addProperty(KEY_GENDER, BaseApplication.prefHelper.readFromPreferences(
                    KEY_GENDER, ""))
            jsonObj.addProperty(KEY_COUNTRY, Utils.getCountryName())
            jsonObj.addProperty(
                KEY_UTM_CAMPAIGN,
                BaseApplication.prefHelper.readFromPreferences(
                        KEY_UTM_CAMPAIGN,
                        "")
            )
            jsonObj.addProperty(KEY_UTM_MEDIUM,
                BaseApplication.prefHelper.readFromPreferences(
                        KEY_UTM_MEDIUM,
                        "")
            )
            jsonObj.addProperty(KEY_UTM_SOURCE,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_SOURCE, ""))
            // combination_id here is the default combination's _id, independent of the first
            // combination used for ean and reference above.
            products.addProperty(KEY_NAME, productPojoObj.name?:"")
            products.addProperty(KEY_COMBINATON_ID, productPojoObj.default_combination?._id?:"")
            products.addProperty(KEY_BRAND, productPojoObj.brand?.name?:"")
            // Category levels are written as given: a null parameter becomes JSON null, while the
            // default "" is sent as "".
            products.addProperty(KEY_CATEGORY_PARENT, parent)
            products.addProperty(KEY_CATEGORY_CHILD, child)
            products.addProperty(KEY_CATEGORY_GRANDCHILD, grandChild)
            products.addProperty(KEY_ID, productPojoObj.id.toString())
            // Price and qty are written as JSON strings, not numbers; qty is always "1".
            products.addProperty(
                KEY_PRICE,
                productPojoObj.default_combination?.price_after_discount.toString()
            )
            products.addProperty(KEY_QTY, "1")
            products.addProperty(KEY_EAN, ean_no)
            // out_of_stock has no fallback, so a null value becomes JSON null.
            products.addProperty(KEY_OUT_OF_STOCK, productPojoObj.is_out_of_stock_sociolla)
            products.addProperty(KEY_REFERENCE, reference_code)
            products.addProperty(KEY_CLASSIFICATION, productPojoObj.classification?:"")
            // The pack array is attached while still empty and filled by the loop below. Because
            // Gson keeps the array object itself, the entries still end up in the payload.
            products.add(KEY_PACK_DETAIL, eventDataPacksAr)
            eventData.add(KEY_PRODUCT, products)
            // Pack entries are added only when pack_detail is non-null and non-empty; quantity and
            // product id default to 0.
            if (productPojoObj.pack_detail?.isNotEmpty() == true) {
                for (i in productPojoObj.pack_detail!!.indices) {
                    val eventDataSub = JsonObject()
                    eventDataSub.addProperty(KEY_QTY, productPojoObj.pack_detail!![i]?.quantity ?: 0)
                    eventDataSub.addProperty(KEY_PRODUCT_ID, productPojoObj.pack_detail!![i]?.id ?: 0)
                    // Each pack entry reports the id of its first combination, or "" when
                    // combinations is null or empty.
                    eventDataSub.addProperty(
                        KEY_COMBINATON_ID,
                        productPojoObj.pack_detail!![i]?.combinations?.firstOrNull()?._id?:"")
                    eventDataPacksAr.add(eventDataSub)
                }
            }
            jsonObj.add(KEY_EVENT, eventObj)
            eventObj.addProperty(KEY_NAME, KEY_VIEW_PRODUCT)
            eventObj.add(KEY_EVENT_DATA, eventData)
            // screenName is the only referrer source here; a null screenName becomes JSON null,
            // with no "Other Page" fallback as in search.
            referrer.addProperty(KEY_OBJECT_TYPE, screenName)
            eventObj.add(KEY_REFERER, referrer)
            val viewProductInfo = MutableLiveData<Resource<Sessions>>()
            BaseApplication.doServerCall(
                {
                    viewProductEventRequest(
                        sessionId,
                        "1.18.6", jsonObj
                    )
                },
                ViewProductCallback(viewProductInfo)
            )
        }

        /**
         * Sends the registration event for a user. Unlike the other events, the top level carries
         * only version, user_name, name and UTM fields. user_id, email, gender and country sit
         * inside event_data, taken from user, the parameters and Utils instead of from
         * preferences.
         */
        fun sendCompleteRegistrationEvent(
            user: UserDataPojo,
            gender: String = "",
            storeId: String = "",
            method: String = "",
            pageSource: String = ""
                                     ){
            // Same 30-minute session rule as the other events; the id is saved before the payload
            // is assembled.
            val valueKeyTime = BaseApplication.prefHelper.readFromPreferences(
                "session_time",
                ""
            )
            val sessionId: String
            val timeDifference = Utils.getCountMinutes(valueKeyTime)
            if (timeDifference >=  30 ) {
                 sessionId = UUID.randomUUID().toString()
            } else {
                 sessionId =
                    "${BaseApplication.prefHelper.readFromPreferences("session_id", "")}"
            }
            BaseApplication.prefHelper.saveToPreference("session_id", sessionId)
            val jsonObj = JsonObject()
            val eventObj = JsonObject()
            val referrer = JsonObject()
            jsonObj.addProperty(KEY_EVENT_VERSION, KEY_EVENT_VERSION_VALUE)
            jsonObj.addProperty(KEY_USER_NAME,
                BaseApplication.prefHelper.readFromPreferences(
                            "username", "")
            )
            // name comes from the user object, while user_name is still read from preferences.
            jsonObj.addProperty(KEY_NAME, user.name?: "")

            jsonObj.addProperty(
                KEY_UTM_CAMPAIGN,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "")
            )
            jsonObj.addProperty(KEY_UTM_MEDIUM,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "")
            )
            jsonObj.addProperty(
                KEY_UTM_SOURCE,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_SOURCE, "")
            )
            val eventData = JsonObject()
            eventData.addProperty(KEY_USER_ID, user.id?:"")
            eventData.addProperty(KEY_MOBILE_NO, user.phone_no?:"")
            // Maps the caller's method label to a registration_method value. "facebook_register"
            // stays as it is. Both "quick-regist (phone)" and "Quick Register from POS" become
            // "quick_register", and "email" maps to a value of its own. Any other label, including
            // the default "", adds no registration_method key.
            when(method) {
                "facebook_register" -> { eventData.addProperty(KEY_REGISTRATION_METHOD, "facebook_register") }
                "quick-regist (phone)" -> { eventData.addProperty(KEY_REGISTRATION_METHOD, "quick_register") }
                "email" -> { eventData.addProperty(KEY_REGISTRATION_METHOD, "soco_register" ) }
                "Quick Register from POS" -> { eventData.addProperty(KEY_REGISTRATION_METHOD, "quick_register") }
            }

            eventData.addProperty(KEY_GENDER, gender)
            // Country comes from Utils.getCountryName(), the source the other events use at the
            // top level.
            eventData.addProperty(KEY_COUNTRY, Utils.getCountryName())
            eventData.addProperty(KEY_FIRST_NAME, user.firstname?: "")
            eventData.addProperty(KEY_LAST_NAME, user.lastname?: "")
            eventData.addProperty(KEY_EMAIL, user.email?: "")
            jsonObj.add(KEY_EVENT, eventObj)
            eventObj.addProperty(KEY_NAME, KEY_REGISTRATION)
            eventObj.add(KEY_EVENT_DATA, eventData)
            // pageSource is used as given and defaults to "", with no "Other Page" fallback as in
            // search.
            referrer.addProperty(KEY_OBJECT_TYPE, pageSource)
            eventObj.add(KEY_REFERER, referrer)
            val completeRegistrationInfo = MutableLiveData<Resource<Sessions>>()
            BaseApplication.doServerCall(
                {
                    completeRegistrationEventRequest(
                        sessionId,
                        "1.18.6", jsonObj
                    )
                },
                CompleteRegistrationCallback(completeRegistrationInfo)
            )
        }

        /**
         * Sends an add-to-cart event. It builds the same product object as sendViewProductEvent,
         * except that it adds combination_name from the combination parameter and leaves out
         * out_of_stock. The referrer is screenName.
         */
        fun sendAddToCartEvent(
            productPojoObj: Product,
            screenName: String? = "",
            parent: String? = "",
            child: String? = "",
            grandChild: String? = "",
            combination: String? = "",
                              ) {
            // Same 30-minute session rule; here the id is saved only once, before the product
            // fields are derived.
            val valueKeyTime = BaseApplication.prefHelper.readFromPreferences(
                "session_time",
                ""
            )
            val sessionId: String
            val timeDifference = Utils.getCountMinutes(valueKeyTime)
            if (timeDifference >=  30 ) {
                 sessionId = UUID.randomUUID().toString()
            } else {
                 sessionId = "${BaseApplication.prefHelper.readFromPreferences(
                        "session_id", "")}"
            }
            BaseApplication.prefHelper.saveToPreference("session_id", sessionId)
            val ean_no: String
            val reference_code: String
            // Same rule as the product view: bundle_virtual and bundle_physical use
            // default_combination, every other classification uses the first element of
            // combinations, and "" stands in when either is missing.
            if (productPojoObj.classification == "bundle_virtual" ||
                productPojoObj.classification == "bundle_physical"
            ) {
                ean_no = productPojoObj.default_combination?.ean_no ?: ""
                reference_code = productPojoObj.default_combination?.reference ?: ""
            } else {
                ean_no =
                    if (productPojoObj.combinations.isNullOrEmpty()) "" else if (productPojoObj.combinations!![0]?.ean_no != null) productPojoObj.combinations!![0]?.ean_no.toString() else ""
                reference_code =
                    if (productPojoObj.combinations.isNullOrEmpty()) "" else if (productPojoObj.combinations!![0]?.reference != null) productPojoObj.combinations!![0]?.reference.toString() else ""
            }
            val jsonObj = JsonObject()
            val eventObj = JsonObject()
            val referrer = JsonObject()
            val products = JsonObject()
            val eventData = JsonObject()
            val eventDataPacksAr = JsonArray()

            jsonObj.addProperty(KEY_EVENT_VERSION, KEY_EVENT_VERSION_VALUE)
            jsonObj.addProperty(KEY_USER_ID, BaseApplication.prefHelper.readFromPreferences(
                    "userid", ""))
            jsonObj.addProperty(KEY_EMAIL, BaseApplication.prefHelper.readFromPreferences(KEY_EMAIL, ""))
            jsonObj.addProperty(KEY_NAME, BaseApplication.prefHelper.readFromPreferences(KEY_NAME, ""))
            jsonObj.addProperty(KEY_USER_NAME, BaseApplication.prefHelper.readFromPreferences("username", ""))
            jsonObj.addProperty(KEY_GENDER, BaseApplication.prefHelper.readFromPreferences(KEY_GENDER, ""))
            jsonObj.addProperty(KEY_COUNTRY, Utils.getCountryName())
            jsonObj.addProperty(
                KEY_UTM_CAMPAIGN,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, ""))
            jsonObj.addProperty(KEY_UTM_MEDIUM,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_MEDIUM, ""))
            jsonObj.addProperty(KEY_UTM_SOURCE,
                BaseApplication.prefHelper.readFromPreferences(KEY_UTM_SOURCE, ""))
            products.addProperty(KEY_NAME, productPojoObj.name?:"")
            products.addProperty(KEY_COMBINATON_ID, productPojoObj.default_combination?._id?:"")
            products.addProperty(KEY_BRAND, productPojoObj.brand?.name?:"")
            products.addProperty(KEY_CATEGORY_PARENT, parent)
            products.addProperty(KEY_CATEGORY_CHILD, child)
            products.addProperty(KEY_CATEGORY_GRANDCHILD, grandChild)
            products.addProperty(KEY_ID, productPojoObj.id.toString())
            // A null combination is stored as JSON null; the default "" is sent as "".
            products.addProperty(KEY_COMBINATION_NAME, combination)
            products.addProperty(
                KEY_PRICE,
                productPojoObj.default_combination?.price_after_discount.toString()
            )
            products.addProperty(KEY_QTY, "1")
            products.addProperty(KEY_EAN, ean_no)
            products.addProperty(KEY_REFERENCE, reference_code)
            products.addProperty(KEY_CLASSIFICATION, productPojoObj.classification?:"")
            products.add(KEY_PACK_DETAIL, eventDataPacksAr)
            eventData.add(KEY_PRODUCT, products)
            // Pack entries mirror the product view: quantity and product id default to 0, and
            // combination id is the first combination's _id or "".
            if (productPojoObj.pack_detail?.isNotEmpty() == true) {
                for (i in productPojoObj.pack_detail!!.indices) {
                    val eventDataSub = JsonObject()
                    eventDataSub.addProperty(KEY_QTY, productPojoObj.pack_detail!![i]?.quantity ?: 0)
                    eventDataSub.addProperty(KEY_PRODUCT_ID, productPojoObj.pack_detail!![i]?.id ?: 0)
                    eventDataSub.addProperty(
                        KEY_COMBINATON_ID,
                        productPojoObj.pack_detail!![i]?.combinations?.firstOrNull()?._id?:"")
                    eventDataPacksAr.add(eventDataSub)
                }
            }
            // jsonObj keeps the same eventObj instance, so the name, event_data and referrer set
            // on the following lines are part of what is sent.
            jsonObj.add(KEY_EVENT, eventObj)
            eventObj.addProperty(KEY_NAME, KEY_ADD_TO_CART)
            eventObj.add(KEY_EVENT_DATA, eventData)
            referrer.addProperty(KEY_OBJECT_TYPE, screenName)
            eventObj.add(KEY_REFERER, referrer)
            val addToCartInfo = MutableLiveData<Resource<Sessions>>()
            BaseApplication.doServerCall(
                {
                    addToCartEventRequest(
                        sessionId,
                        "1.18.6", jsonObj
                    )
                },
                AddToCartCallback(addToCartInfo)
            )
        }

        /**
         * Returns a new JSON object describing the device. It holds fixed os, environment and
         * platform values, the OS release and SDK, the locale language, the literal app version,
         * brand, model and screen size. IP, connection type and connectivity are looked up through
         * BaseApplication.context. When that context is null, ip, internet_connection_type and
         * disable_ad_network_callouts are stored as JSON null.
         */
        fun getDeviceInformation(): JsonObject {
            val jsonObj = JsonObject()
            jsonObj.addProperty(KEY_OS, KEY_OS_Android)
            jsonObj.addProperty(KEY_OS_VERSION, Build.VERSION.RELEASE)
            jsonObj.addProperty(KEY_ENVIRONMENT, KEY_FULL_APP)
            jsonObj.addProperty(KEY_PLATFORM, KEY_ANDROID_APP)
            jsonObj.addProperty(
                KEY_USER_AGENT, Utils.getDefaultUserAgent(BaseApplication.context))
            jsonObj.addProperty(KEY_IP, BaseApplication.context?.let { getDeviceIp(it) })
            // The language code of the default Locale, such as "en".
            jsonObj.addProperty(KEY_LANGUAGE, Locale.getDefault().language)
            // Build.VERSION.SDK is the API level as a string, unlike the numeric SDK_INT.
            jsonObj.addProperty(KEY_SDK_VERSION, Build.VERSION.SDK)
            jsonObj.addProperty(KEY_APP_VERSION, "1.18.6")
            jsonObj.addProperty(KEY_BRAND, Build.BRAND)
            jsonObj.addProperty(KEY_MODEL, Build.MODEL)
            // Width and height come from the system Resources' display metrics, so they do not
            // depend on any activity or window.
            jsonObj.addProperty(KEY_SCREEN_WIDTH, Resources.getSystem().displayMetrics.widthPixels)
            jsonObj.addProperty(KEY_SCREEN_HEIGHT, Resources.getSystem().displayMetrics.heightPixels)
            jsonObj.addProperty(
                KEY_INTERNET_CONNECTION, BaseApplication.context?.let {
                    getDeviceConnectionType(it)
                })
            jsonObj.addProperty(
                KEY_DISABLE_NETWORK, BaseApplication.context?.let {
                    // disable_ad_network_callouts receives getDeviceNetworkStaus's result, which
                    // is true when a connected network exists.
                    getDeviceNetworkStaus(it)
                })
            return jsonObj
        }

        /**
         * Classifies the active network: Wi-Fi gives "wifi", cellular gives "mobileData", and
         * anything else gives "noNetwork". That includes no active network or another transport.
         * It never returns null despite the nullable return type.
         */
        private fun getDeviceConnectionType(context: Context): String? {
            // Declared lateinit but assigned below before it is read, so the uninitialised case
            // never arises.
            lateinit var status: String
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // type is null when there is no active network, which falls through to "noNetwork".
            val activeNetwork = cm.activeNetworkInfo?.type
            status = if (activeNetwork == ConnectivityManager.TYPE_WIFI) {
                "wifi"
            } else if (activeNetwork == ConnectivityManager.TYPE_MOBILE) {
                "mobileData"
            } else {
                "noNetwork"
            }
            return status
        }

        private fun getDeviceIp(context: Context): String? {
            var currentIPv4 = ""
            // Taken from applicationContext, so the system service is not tied to a shorter-lived
            // context.
            val wm = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            currentIPv4 = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
            return currentIPv4
        }

        /**
         * Returns true only when an active network exists and reports isConnected; no active
         * network, or one still connecting, gives false.
         */
        private fun getDeviceNetworkStaus(context: Context): Boolean {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if((connManager.activeNetworkInfo != null) && (connManager.activeNetworkInfo!!.isConnected)) {
                return true
            }
            return false
        }
    }
}
