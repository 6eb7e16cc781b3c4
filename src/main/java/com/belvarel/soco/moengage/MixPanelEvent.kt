/*
 * Builds analytics events for screens and user actions and sends them through the client held in
 * BaseApplication.mMixpanel, along with user-profile properties through its people API. All
 * callable methods live in the companion, so callers use them without an instance. Most of them
 * fill a fresh JSONObject from their arguments or model objects, using the private key constants,
 * and pass it to track. Most also end with the same attribution step: if the boolean preference
 * "url_click" is true, the stored "utm_source", "utm_medium" and "utm_campaign" values are copied
 * in; otherwise all three are "-". Every client call is a safe call, so a null client means
 * properties are built but nothing is sent.
 */
package com.belvarel.soco.moengage

import android.content.Context
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.WriteReviewPojo
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.product.Product
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no members of its own. It only hosts the companion that holds every key constant and every
 * send method, so creating an instance serves no purpose.
 */
class MixPanelEvent {

    companion object SetUserAttributes {
        /**
         * Every constant from here down is sent exactly as written, including case and spaces, as
         * either a property key or an event name. Editing a value therefore renames that property
         * in every method that uses it. Some names serve as both key and event name; for example,
         * Failed Registration, Skip Complete Profile and Skip Complete BP are each put as a
         * property and also passed to track as the event.
         */
        private const val KEY_GENDER = "Gender"
        private const val KEY_DOB = "Date of Birth"
        private const val KEY_INSTAGRAM = "Instagram"
        private const val KEY_TWITTER = "Twitter"
        private const val KEY_BLOG = "Blog"
        private const val KEY_FACEBOOK = "Facebook"
        private const val KEY_YOUTUBE = "YouTube"
        /**
         * This value is used only as an event name, passed to track by sendUserProfileUpdateData,
         * and never as a property key.
         */
        private const val KEY_USER_PROFILE_UPDATE = "User Profile Property Update"
        private const val KEY_MONGO_ID = "User ID Mongo"
        private const val KEY_EMAIL = "Email"
        private const val KEY_LOG_METHOD = "Log In Method"
        /**
         * Holds the same text as KEY_CAMAPIGN_SOURCE, so both constants address one property. The
         * product-detail and log-in events write through this constant and the registration events
         * through the other. Every use of either writes "-".
         */
        private const val KEY_CAMPAIGN_SOURCE = "Campaign Source"
        private const val KEY_LOG_IN_COMPLETED = "Log In Completed"
        private const val KEY_PAGE_SOURCE = "Page Source"
        private const val KEY_BEAUTY_PROFILE_UPDATE = "Beauty Profile Update"
        private const val KEY_CART_ID = "Cart ID"
        private const val KEY_ADDED_TO_BAG = "Added To Bag"
        private const val KEY_ITEM_QTY = "Item Quantity"
        private const val KEY_ITEM_SUBTOTAL = "Item Subtotal"
        private const val KEY_CHECK_OUT_DETAILS = "Check Out Details"
        private const val KEY_VOUCHER_APPLIED = "Voucher Applied"
        private const val KEY_TOTAL_SHOPPING_CART = "Total Shopping Cart"
        private const val KEY_SOCO_POINT = "Soco Points available"
        private const val KEY_PRODUCTS_COUNT = "Products count"
        private const val KEY_PRODUCT_LIST = "Product List"
        private const val KEY_CHECK_OUT = "Check Out"
        private const val KEY_DELIVERY_METHOD = "Delivery Method"
        private const val KEY_PICKUP_GOSEND = "Pickup by Gosend"
        private const val KEY_PICKUP_DATE = "Pickup Date"
        private const val KEY_PICKUP_STORE = "Pickup Store"
        private const val KEY_SELF_PICKUP = "Self-Pickup"
        private const val KEY_DOWNLOAD_QR = "Download QR Image"
        private const val KEY_PICK_ORDER_ACTION = "Ready to Pickup Order Action"
        private const val KEY_SHOPPING_BAG_LOADED = "Shopping Bag Loaded"
        private const val KEY_ORDER_PLACED = "Order Placed"
        private const val KEY_ORDER_ID = "Order ID"
        private const val KEY_ORDER_REFERENCE = "Order Reference"
        private const val KEY_TOTAL_PAYMENT = "Total Payment"
        private const val KEY_ORDER_SCREEN_LOADED = "My Orders Screen Loaded"
        private const val KEY_PAYMENT_METHOD_SELECTED = "Payment Method Selected"
        private const val KEY_PAYMENT_METHOD = "Payment Method"
        private const val KEY_ORDER_AT = "Order at"
        private const val KEY_ORDER_DATE = "Order date"
        private const val KEY_STATUS_ORDER = "Status Order"
        private const val KEY_ORDER_REORDER = "Reorder"
        private const val KEY_ORDER_REFUND = "Refund"
        private const val KEY_TRACK_ORDER = "Track Order"
        private const val KEY_ORDER_AMOUNT = "Order Amount"
        private const val KEY_ORDER_LIST_ACTION = "Order List Action"
        private const val KEY_REVIEW_ORDER_DETAILS = "Click on add review from detail order"
        private const val KEY_REVIEW_ACTION_ORDER = "Review Action from Order Detail"
        private const val KEY_PDP_REVIEW = "Action from PDP Review"
        private const val KEY_ADD_REVIEW = "Add Review"
        private const val KEY_ADD_TO_BAG = "Add to Bag"
        private const val KEY_USER_MONGO_ID = "User Mongo ID"
        private const val KEY_SOURCE_TRAFFIC = "Source of Traffic"
        private const val KEY_ACQUISITION_SOURCE = "Acquisition Source"
        private const val KEY_STORE_ID = "Store_ID"
        private const val KEY_CAMAPIGN_SOURCE = "Campaign Source"
        private const val KEY_USER_REGISTRATION_SCREEN = "User Registration Screen Loaded"
        private const val KEY_FAILED_REGISTRATION = "Failed Registration"
        private const val KEY_SUCCESS_REGISTRATION = "Success Registration"
        private const val KEY_SHOP_PAGE_LOADED = "Shop Page Loaded"
        private const val KEY_INITIATE_SEARCH = "Initiate Search"
        private const val KEY_KEYWORD_SEARCH_NOT_FOUND = "Keyword Search not Found"
        private const val KEY_KEYWORD_SEARCH_FOUND = "Keyword Search Found"
        private const val KEY_PRODUCTS_RESULT_LOADED = "Products Result Loaded"
        private const val KEY_PRODUCT_DETAIL_PAGE_LOADED = "Product Detail Page Loaded"
        private const val KEY_AVERAGE_REVIEW_SCORE = "Average Review Score"
        private const val KEY_ORIGINAL_PRICE = "Original Price"
        private const val KEY_DISCOUNTED_PRICE = "Discounted Price"
        private const val KEY_OUT_OF_STOCK = "Out of Stock Products Count"
        private const val KEY_PRODUCT_COUNT = "Total Products Count"
        private const val KEY_CONTENT_CLICK = "Content Click"
        private const val KEY_CONTENT_TYPE = "Content Type"
        private const val KEY_PRODUCT_ID = "Product ID"
        private const val KEY_CONTENT_ID = "Content ID"
        private const val KEY_REPORT = "Report"
        private const val KEY_TRENDING_SEARCH_CLICK = "Trending Search Click"
        private const val KEY_MOST_TRENDING_CLICK = "Most Trending Product Click"
        /**
         * Holds the same text as KEY_MOST_TRENDING_CLICK. sendInitiateSearchData writes through
         * that constant and the keyword-search methods through this one, so all of these events
         * report the trending-product click under a single property name.
         */
        private const val KEY_TRENDING_PRODUCT_CLICK = "Most Trending Product Click"
        private const val KEY_MOST_TRENDING_BRAND_CLICK = "Most Trending Brand Click"
        private const val KEY_BOOKMARK = "Bookmark"
        private const val KEY_LIKES = "Likes"
        private const val KEY_COMMENT = "Comment"
        private const val KEY_RESHARE = "Reshare"
        private const val KEY_SHARE_CONTENT = "Share content"
        private const val KEY_SEE_MORE = "See More"
        private const val KEY_VISI_USER_PROFILE = "Visit User Profile"
        private const val KEY_BEST_SELLER_PRODUCT_CLICK = "Best Seller Product Click"
        private const val KEY_NEW_ARRIVALS_PRODUCT_CLICK = "New Arrivals Product Click"
        private const val KEY_SUGGESTED_PRODUCT_CLICK = "Suggested Product Click"
        private const val KEY_RECENTLY_SEARCH_CLICK = "Recently Search Click"
        private const val KEY_SEARCH_BAR_PROMO = "Search Bar Promo Click"
        private const val KEY_MAIN_CATEGORY = "Main Category"
        private const val KEY_SUB_CATEGORY = "Sub Category"
        private const val KEY_ENTER_SEARCH_RESULT = "Enter search result"
        private const val KEY_KEYWORD_SEARCH = "Keyword Search"
        private const val KEY_SUGGESTED_SKIN_CLICK = "Suggested Skin Concern Click"
        private const val KEY_SUGGESTED_CATEGORY_CLICK = "Suggested Category Click"
        private const val KEY_SUGGESTED_BRAND_CLICK = "Suggested Brand Click"
        private const val KEY_KEYWORD_BANNER_CLICK = "Banner Click"
        private const val KEY_ORDER_DETAILS_SCREEN_LOADED = "Order detail screen loaded"
        private const val KEY_REGISTRATION_METHOD = "Registration Method"
        private const val KEY_SOURCE_SCREEN_LOGIN = "Source Screen of Login Page"
        /**
         * These three values equal the preference keys that the UTM blocks read. Those reads use
         * their own string literals, though, so changing a constant here renames the event
         * property without changing which preference is read.
         */
        private const val KEY_UTM_SOURCE = "utm_source"
        private const val KEY_UTM_MEDIUM = "utm_medium"
        private const val KEY_UTM_CAMPAIGN = "utm_campaign"
        private const val KEY_BIO_DATA = "Biodata"
        private const val KEY_FEATURED_BRAND = "Featured Brand"
        /**
         * The value ends with a space, so sendReviewActionOderDetailsData reports the brand under
         * "Product Brand " with that trailing space. It does not match any key spelled without the
         * space.
         */
        private const val KEY_PRODUCT_BRAND = "Product Brand "
        private const val KEY_PRODUCT_NAME = "Product Name"
        private const val KEY_PROFILE_SCREEN = "Profile Screen Loaded"
        private const val KEY_SOURCE_SCREEN_PROFILE_SCREEN = "Source Screen of Profile Screen"
        private const val KEY_RECOMMENDED = "Recommended"
        private const val KEY_REPURCHASE = "Repurchase"
        private const val KEY_PUBLISH_REVIEW = "Publish Review"
        private const val KEY_REVIEW_ID = "Review ID"
        private const val KEY_SCREEN_COMPLETED = "Screen Completed"
        private const val KEY_ADD_REVIEW_PHOTO = "Add Review Photo"
        private const val KEY_PRODUCT_REVIEW = "Number of Product to Review"
        private const val KEY_PRODUCT_USAGE = "Product Usage Period"
        private const val KEY_GIVE_REVIEW = "Give Review Rating Screen Loaded"
        private const val KEY_BUY_NOW_SELECTED = "Buy Now Selected"
        private const val KEY_USER_REVIEW_SCREEN = "User Reviews Screen Loaded"
        private const val KEY_REVIEW_TAB = "Review Tab Loaded"
        private const val KEY_SKIP_ACCOUNT_VERIFICATION = "Skip Account Verification"
        private const val KEY_VERIFICATION_SCREEN = "Verification Screen Loaded"
        private const val KEY_SOURCE_SCREEN_VERIFICATION = "Source Screen of Verification"
        private const val KEY_VERIFICATION_METHOD = "Method of Verification"
        private const val KEY_SUCCESS_VERIFICATION = "Success Verification"
        private const val KEY_SKIP_COMPLETE_PROFILE = "Skip Complete Profile"
        private const val KEY_SKIP_COMPLETE_BP = "Skip Complete BP"
        private const val KEY_COMPLETE_BEAUTY_PROFILE = "Complete Beauty Profile"
        private const val KEY_SKIP_VERIFICATION = "Skip Verification"
        private const val KEY_SHOP_BY_BRAND_LOADED = "Shop By Brand Loaded"
        private const val KEY_SHOP_BY_CATEGORIES_LOADED = "Shop By Categories Loaded"
        private const val KEY_NEWSFEED_TAB = "Newsfeed Screen Loaded"
        private const val KEY_WISHLIST_SCREEN_LOADED = "Wishlist Screen Loaded"
        private const val KEY_WISHLIST_PRODUCT_ACTION = "Wishlist Product action"
        private const val KEY_PILLS_SELECTED = "Pills Selected"
        private const val KEY_PILLS_CONTENT = "Pills Content"
        private const val KEY_PILLS_VALUE_OPTION = "Pills value option"
        private const val KEY_PILLS_FILTER_SELECTED = "Pills Filter Selected"
        private const val KEY_ACTIVE_PROMO = "Active Promo"
        /**
         * The banner properties below are filled only by sendBannerClickDetails. Each string
         * property falls back to "-" there, while Position always carries a number.
         */
        private const val KEY_BANNER_ACTIVE_FROM = "Active From"
        private const val KEY_BANNER_ACTIVE_TO = "Active To"
        private const val KEY_BANNER_LINK = "Link"
        private const val KEY_BANNER_LOCATION = "Banner Location / Type"
        private const val KEY_BANNER_NAME = "Banner Name"
        private const val KEY_BANNER_POSITION = "Position"
        private const val KEY_BRAND = "Brand"
        private const val KEY_CREATE_REVIEW = "Create Review Screen Loaded"
        private const val KEY_DETAIL_REVIEW_SCREEN = "Detail Review Screen Loaded"
        private const val KEY_INTERACT_CONTENT = "Interact with Content"
        private const val KEY_REVIEW_RATING = "Overall Review Rating"
        private const val KEY_UNWISHLIST = "Unwishlist"

        /**
         * Sends User Registration Screen Loaded with UTM values supplied by the caller instead of
         * read from preferences. The url_click flag is not consulted at all. Null arguments are
         * not replaced: org.json's put removes the key when the value is null, so a null utmSource
         * leaves utm_source out of the event entirely.
         */
        fun sendUserUtmRegistrationData(
            data: String?,
            screenLocation: String?,
            utmSource: String?,
            utmMedium: String?,
            utmCampaign: String?
        ) {
            val prop = JSONObject()
            prop.put(KEY_REGISTRATION_METHOD, data)
            prop.put(KEY_SOURCE_SCREEN_LOGIN, screenLocation)
            prop.put(KEY_UTM_SOURCE, utmSource)
            prop.put(KEY_UTM_MEDIUM, utmMedium)
            prop.put(KEY_UTM_CAMPAIGN, utmCampaign)

            // On this event Source of Traffic, Acquisition Source, Store_ID and Campaign Source
            // are always "-". The only place Store_ID carries a real value is the three-argument
            // success-registration overload.
            prop.put(KEY_SOURCE_TRAFFIC, "-")
            prop.put(KEY_ACQUISITION_SOURCE, "-")
            prop.put(KEY_STORE_ID, "-")
            prop.put(KEY_CAMAPIGN_SOURCE, "-")
            //track event need JSONObject
            BaseApplication.mMixpanel?.track(KEY_USER_REGISTRATION_SCREEN, prop)

        }

        /**
         * Sends the same event as sendUserUtmRegistrationData but fixes all three UTM values to
         * "-", with no preference lookup. Example: ("email", "home") sends Registration Method
         * "email" and Source Screen of Login Page "home", and puts "-" in the other seven
         * properties (three UTM plus four attribution keys).
         */
        fun sendUserRegistrationData(data: String?, screenLocation: String?) {
            val prop = JSONObject()
            prop.put(KEY_REGISTRATION_METHOD, data)
            prop.put(KEY_SOURCE_SCREEN_LOGIN, screenLocation)
            prop.put(KEY_UTM_SOURCE, "-")
            prop.put(KEY_UTM_MEDIUM, "-")
            prop.put(KEY_UTM_CAMPAIGN, "-")
            prop.put(KEY_SOURCE_TRAFFIC, "-")
            prop.put(KEY_ACQUISITION_SOURCE, "-")
            prop.put(KEY_STORE_ID, "-")
            prop.put(KEY_CAMAPIGN_SOURCE, "-")
            //track event need JSONObject
            BaseApplication.mMixpanel?.track(KEY_USER_REGISTRATION_SCREEN, prop)

        }

        /**
         * Sends Failed Registration with a property of the same name. The property holds the flag
         * as a JSON boolean rather than text, and the UTM values follow the url_click rule.
         */
        fun sendFailedRegistrationData(data: Boolean) {
            val prop = JSONObject()
            prop.put(KEY_FAILED_REGISTRATION, data)
            // This is the first instance of the shared UTM rule. When the stored "url_click" flag
            // is true, the three stored UTM strings are copied in, each read passing "-" as its
            // default. When the flag is false, all three are "-" whatever is stored. Example:
            // url_click false with a stored utm_source of "newsletter" still sends utm_source "-".
            // The flag is read afresh on every call, so each event follows its current value.
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_FAILED_REGISTRATION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_FAILED_REGISTRATION, prop)
            }
        }

        /**
         * Ties later events and profile writes to mongoId, then sends Success Registration.
         * identify and people.identify run before the people.set calls, so $email and User Mongo
         * ID are written after the identity has become mongoId. The $ is escaped as \$ because a
         * bare $ starts a template inside Kotlin strings. In this overload Store_ID is "-".
         */
        fun sendUserSuccessRegistrationData(mongoId: String?, emailId: String?) {
            BaseApplication.mMixpanel?.identify(mongoId)
            BaseApplication.mMixpanel?.people?.identify(mongoId)
            BaseApplication.mMixpanel?.people?.set("\$email", emailId)
            BaseApplication.mMixpanel?.people?.set(KEY_USER_MONGO_ID, mongoId)
            val prop = JSONObject()
            prop.put(KEY_STORE_ID, "-")
            prop.put(KEY_SOURCE_TRAFFIC, "-")
            prop.put(KEY_ACQUISITION_SOURCE, "-")
            prop.put(KEY_CAMAPIGN_SOURCE, "-")
            // User Mongo ID is also sent as an event property, so the id appears on the event as
            // well as on the profile.
            prop.put(KEY_USER_MONGO_ID, mongoId)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SUCCESS_REGISTRATION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SUCCESS_REGISTRATION, prop)
            }
        }

        /**
         * Does the same as the two-argument overload, except that Store_ID carries storeId. A null
         * storeId removes the key instead of writing "-".
         */
        fun sendUserSuccessRegistrationData(
            mongoId: String?,
            storeId: String?,
            emailId: String?
        ) {
            BaseApplication.mMixpanel?.identify(mongoId)
            BaseApplication.mMixpanel?.people?.identify(mongoId)
            BaseApplication.mMixpanel?.people?.set("\$email", emailId)
            BaseApplication.mMixpanel?.people?.set(KEY_USER_MONGO_ID, mongoId)
            val prop = JSONObject()
            prop.put(KEY_STORE_ID, storeId)
            prop.put(KEY_SOURCE_TRAFFIC, "-")
            prop.put(KEY_ACQUISITION_SOURCE, "-")
            prop.put(KEY_CAMAPIGN_SOURCE, "-")
            prop.put(KEY_USER_MONGO_ID, mongoId)
            //track event need JSONObject
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SUCCESS_REGISTRATION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SUCCESS_REGISTRATION, prop)
            }

        }

        /**
         * Copies the registered user's details onto the people profile, then sends User Profile
         * Property Update. That event's only properties are the three UTM values. Scalar fields
         * are passed as they are, so a null first_name or phone_no reaches people.set as null.
         * Only the social links get placeholder handling.
         */
        fun sendUserProfileUpdateData(registerUserData: RegisterUserData) {
            BaseApplication.mMixpanel?.people?.set("\$first_name", registerUserData.first_name)
            BaseApplication.mMixpanel?.people?.set("\$last_name", registerUserData.last_name)
            BaseApplication.mMixpanel?.people?.set("\$phone", registerUserData.phone_no)
            // city and province are nested objects. When either is missing, the safe call passes a
            // null name instead of throwing.
            BaseApplication.mMixpanel?.people?.set("\$city", registerUserData.city?.name)
            BaseApplication.mMixpanel?.people?.set("\$province", registerUserData.province?.name)
            BaseApplication.mMixpanel?.people?.set(KEY_GENDER, registerUserData.gender)
            BaseApplication.mMixpanel?.people?.set(KEY_BIO_DATA, registerUserData.bio)
            BaseApplication.mMixpanel?.people?.set(KEY_DOB, registerUserData.date_of_birth)

            // Instagram, Twitter and Blog become "-" when their URL is null or empty; otherwise
            // the URL is sent unchanged.
            val instagram = registerUserData.social?.instagram?.url
            if (instagram.isNullOrEmpty()) {
                BaseApplication.mMixpanel?.people?.set(KEY_INSTAGRAM, "-")
            } else {
                BaseApplication.mMixpanel?.people?.set(KEY_INSTAGRAM, instagram)

            }
            val twitter = registerUserData.social?.twitter?.url
            if (twitter.isNullOrEmpty()) {
                BaseApplication.mMixpanel?.people?.set(KEY_TWITTER, "-")
            } else {
                BaseApplication.mMixpanel?.people?.set(KEY_TWITTER, twitter)
            }
            val blog = registerUserData.social?.blog?.url
            if (blog.isNullOrEmpty()) {
                BaseApplication.mMixpanel?.people?.set(KEY_BLOG, "-")
            } else {
                BaseApplication.mMixpanel?.people?.set(KEY_BLOG, blog)
            }
            // Facebook and YouTube use a different test. Only the exact text "facebook.com/" (or
            // "youtube.com/" below) becomes "-". A null or empty URL is passed through as it
            // stands, and a longer URL such as "facebook.com/someone" is sent unchanged.
            val facebook = registerUserData.social?.facebook?.url
            if (facebook == "facebook.com/") {
                BaseApplication.mMixpanel?.people?.set(KEY_FACEBOOK, "-")
            } else {
                BaseApplication.mMixpanel?.people?.set(KEY_FACEBOOK, facebook)
            }
            val youtube = registerUserData.social?.youtube?.url
            if (youtube == "youtube.com/") {
                BaseApplication.mMixpanel?.people?.set(KEY_YOUTUBE, "-")
            } else {
                BaseApplication.mMixpanel?.people?.set(KEY_YOUTUBE, youtube)
            }

            //track event
            val prop = JSONObject()
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_USER_PROFILE_UPDATE, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_USER_PROFILE_UPDATE, prop)
            }
        }

        /**
         * Performs only the identity part of the success-registration methods. It switches event
         * and profile identity to userId and sets $email and User Mongo ID. It sends no event and
         * reads no preference.
         */
        fun sendIdentifyIDData(userId: String?, emailID: String?) {
            BaseApplication.mMixpanel?.identify(userId)
            BaseApplication.mMixpanel?.people?.identify(userId)
            BaseApplication.mMixpanel?.people?.set("\$email", emailID)
            BaseApplication.mMixpanel?.people?.set(KEY_USER_MONGO_ID, userId)
        }

        @Throws(JSONException::class)
        fun sendShopPageLoadedData(source: String?, medium: String?, campaign: String?) {
            val prop = JSONObject()

            if (!source.isNullOrEmpty()){
                prop.put(KEY_UTM_SOURCE, source)
            } else{
                prop.put(KEY_UTM_SOURCE, "-")
            }

            if (!medium.isNullOrEmpty()){
                prop.put(KEY_UTM_MEDIUM, medium)
            } else{
                prop.put(KEY_UTM_MEDIUM, "-")
            }

            if (!campaign.isNullOrEmpty()){
                prop.put(KEY_UTM_CAMPAIGN, campaign)
            } else{
                prop.put(KEY_UTM_CAMPAIGN, "-")
            }

            BaseApplication.mMixpanel?.track(KEY_SHOP_PAGE_LOADED, prop)
        }

        /**
         * This no-argument overload always sends "-" for all three UTM values and never reads
         * url_click, so a stored campaign is not reported on this event.
         */
        fun sendShopPageLoadedData() {
            val prop = JSONObject()
            prop.put(KEY_UTM_SOURCE, "-")
            prop.put(KEY_UTM_MEDIUM, "-")
            prop.put(KEY_UTM_CAMPAIGN, "-")
            BaseApplication.mMixpanel?.track(KEY_SHOP_PAGE_LOADED, prop)
        }

        /**
         * Records which search entry point was used. contentSelect picks at most one of six
         * properties: the picked one gets data, or "Yes" for enter_search_result, and the other
         * five get "No". Example: ("trending_search_click", "serum") gives Trending Search Click
         * "serum" and "No" for the rest. A selector that matches nothing, such as the default "",
         * gives six "No" values. Matching is exact and case-sensitive, and a null data removes the
         * picked key.
         */
        fun sendInitiateSearchData(contentSelect: String? = "", data: String? = "") {
            val prop = JSONObject()
            if (contentSelect == "search_bar_promo_click") {
                prop.put(KEY_SEARCH_BAR_PROMO, data)
            } else {
                prop.put(KEY_SEARCH_BAR_PROMO, "No")
            }
            if (contentSelect == "recently_search_click") {
                prop.put(KEY_RECENTLY_SEARCH_CLICK, data)
            } else {
                prop.put(KEY_RECENTLY_SEARCH_CLICK, "No")
            }
            if (contentSelect == "trending_search_click") {
                prop.put(KEY_TRENDING_SEARCH_CLICK, data)
            } else {
                prop.put(KEY_TRENDING_SEARCH_CLICK, "No")
            }
            if (contentSelect == "most_trending_brand_click") {
                prop.put(KEY_MOST_TRENDING_BRAND_CLICK, data)
            } else {
                prop.put(KEY_MOST_TRENDING_BRAND_CLICK, "No")
            }
            if (contentSelect == "most_trending_product_click") {
                prop.put(KEY_MOST_TRENDING_CLICK, data)
            } else {
                prop.put(KEY_MOST_TRENDING_CLICK, "No")
            }
            if (contentSelect == "enter_search_result") {
                prop.put(KEY_ENTER_SEARCH_RESULT, "Yes")
            } else {
                prop.put(KEY_ENTER_SEARCH_RESULT, "No")
            }
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_INITIATE_SEARCH, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_INITIATE_SEARCH, prop)
            }
        }

        /**
         * Uses the same selector scheme as sendInitiateSearchData with a different set of five
         * keys: trending search, trending brand, trending product, enter search result and
         * keyword_search. For keyword_search, data becomes the Keyword Search value. This event
         * has no search-bar-promo or recently-searched property.
         */
        fun sendKeywordSearchNotFoundData(contentSelect: String? = "", data: String? = "") {
            val prop = JSONObject()
            if (contentSelect == "trending_search_click") {
                prop.put(KEY_TRENDING_SEARCH_CLICK, data)
            } else {
                prop.put(KEY_TRENDING_SEARCH_CLICK, "No")
            }
            if (contentSelect == "most_trending_brand_click") {
                prop.put(KEY_MOST_TRENDING_BRAND_CLICK, data)
            } else {
                prop.put(KEY_MOST_TRENDING_BRAND_CLICK, "No")
            }
            if (contentSelect == "most_trending_product_click") {
                prop.put(KEY_TRENDING_PRODUCT_CLICK, data)
            } else {
                prop.put(KEY_TRENDING_PRODUCT_CLICK, "No")
            }
            if (contentSelect == "enter_search_result") {
                prop.put(KEY_ENTER_SEARCH_RESULT, "Yes")
            } else {
                prop.put(KEY_ENTER_SEARCH_RESULT, "No")
            }
            if (contentSelect == "keyword_search") {
                prop.put(KEY_KEYWORD_SEARCH, data)
            } else {
                prop.put(KEY_KEYWORD_SEARCH, "No")
            }

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_KEYWORD_SEARCH_NOT_FOUND, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_KEYWORD_SEARCH_NOT_FOUND, prop)
            }
        }

        /**
         * Keyword Search comes from searchKeyword rather than from data, so a typed keyword and a
         * clicked suggestion can appear in one event. Example: ("suggested_brand_click", "BrandA",
         * "lip") gives Keyword Search "lip", Suggested Brand Click "BrandA", and "No" for the
         * other eight selector keys. An empty or null searchKeyword is sent as "No", not "-".
         */
        fun sendKeywordSearchFoundData(
            contentSelect: String? = "",
            data: String? = "",
            searchKeyword: String? = ""
        ) {
            val prop = JSONObject()
            if (!searchKeyword.isNullOrEmpty()) {
                prop.put(KEY_KEYWORD_SEARCH, searchKeyword)
            } else {
                prop.put(KEY_KEYWORD_SEARCH, "No")
            }
            if (contentSelect == "enter_search_result") {
                prop.put(KEY_ENTER_SEARCH_RESULT, "Yes")
            } else {
                prop.put(KEY_ENTER_SEARCH_RESULT, "No")
            }
            if (contentSelect == "search_bar_promo_click") {
                prop.put(KEY_SEARCH_BAR_PROMO, data)
            } else {
                prop.put(KEY_SEARCH_BAR_PROMO, "No")
            }
            if (contentSelect == "suggested_category_click") {
                prop.put(KEY_SUGGESTED_CATEGORY_CLICK, data)
            } else {
                prop.put(KEY_SUGGESTED_CATEGORY_CLICK, "No")
            }
            if (contentSelect == "suggested_skin_concern_click") {
                prop.put(KEY_SUGGESTED_SKIN_CLICK, data)
            } else {
                prop.put(KEY_SUGGESTED_SKIN_CLICK, "No")
            }
            if (contentSelect == "suggested_brand_click") {
                prop.put(KEY_SUGGESTED_BRAND_CLICK, data)
            } else {
                prop.put(KEY_SUGGESTED_BRAND_CLICK, "No")
            }
            if (contentSelect == "best_seller_product_click") {
                prop.put(KEY_BEST_SELLER_PRODUCT_CLICK, data)
            } else {
                prop.put(KEY_BEST_SELLER_PRODUCT_CLICK, "No")
            }
            // The selector text is the singular "new_arrival_product_click", while the property is
            // "New Arrivals Product Click". Callers must pass the singular form, or the property
            // stays "No".
            if (contentSelect == "new_arrival_product_click") {
                prop.put(KEY_NEW_ARRIVALS_PRODUCT_CLICK, data)
            } else {
                prop.put(KEY_NEW_ARRIVALS_PRODUCT_CLICK, "No")
            }
            if (contentSelect == "suggested_product_click") {
                prop.put(KEY_SUGGESTED_PRODUCT_CLICK, data)
            } else {
                prop.put(KEY_SUGGESTED_PRODUCT_CLICK, "No")
            }
            if (contentSelect == "most_trending_product_click") {
                prop.put(KEY_TRENDING_PRODUCT_CLICK, data)
            } else {
                prop.put(KEY_TRENDING_PRODUCT_CLICK, "No")
            }

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_KEYWORD_SEARCH_FOUND, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_KEYWORD_SEARCH_FOUND, prop)
            }
        }

        /**
         * count and section are put as given, and a null removes the key. Out of Stock Products
         * Count is always "-".
         */
        fun sendProductsResultLoadedData(count: String?, section: String?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_COUNT, count)
            prop.put(KEY_PAGE_SOURCE, section)
            prop.put(KEY_OUT_OF_STOCK, "-")

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_PRODUCTS_RESULT_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_PRODUCTS_RESULT_LOADED, prop)
            }
        }

        /**
         * Describes the opened product: its name, the first two category names, the first
         * combination's prices and the average rating. Only categories[0] and [1] are read, so a
         * third category is never reported. With an empty or null list, both category keys are
         * absent.
         */
        fun sendProductDetailPageLoadedData(product: Product?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_NAME, product?.name)

            val categories = product?.categories
            if (!categories.isNullOrEmpty()) {
                // Main Category is set only when the first category's name is non-empty. Sub
                // Category has no such check, and toString on a null name yields the text "null".
                // Example: categories named "Skincare" and null give Main Category "Skincare" and
                // Sub Category "null".
                if (!categories[0]?.name.isNullOrEmpty()) {
                    prop.put(KEY_MAIN_CATEGORY, categories[0]?.name.toString())
                }
                if (categories.size > 1) {
                    prop.put(KEY_SUB_CATEGORY, categories[1]?.name.toString())
                }
            }
            // Prices come only from the first combination. If that entry or one of its price
            // fields is null, put removes the key instead of setting it.
            val combination = product?.combinations
            if (!combination.isNullOrEmpty()) {
                prop.put(KEY_ORIGINAL_PRICE, combination[0]?.price)
                prop.put(KEY_DISCOUNTED_PRICE, combination[0]?.price_after_discount)
            }
            // Unlike the prices, a missing review_stats or average_rating is turned into the text
            // "null" by toString. So Average Review Score is always present, even when no rating
            // exists.
            val avg_review = product?.review_stats
            prop.put(KEY_AVERAGE_REVIEW_SCORE, avg_review?.average_rating.toString())
            prop.put(KEY_CAMPAIGN_SOURCE, "-")
            prop.put(KEY_ACTIVE_PROMO, "-")
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_PRODUCT_DETAIL_PAGE_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_PRODUCT_DETAIL_PAGE_LOADED, prop)
            }
        }

        /**
         * Sends Interact with Content. contentSelect names the action, and each of eight action
         * keys gets "Yes" only for its exact selector. contentType and typeReport fall back to
         * "No" when null or empty. Selectors are matched case-sensitively, including the mixed
         * case of "bookMark", "shareContent", "seeMore", "contentCLick" and "profileCLick". A
         * caller passing "contentClick" would therefore record "No" for every action.
         */
        fun sendSelectContentData(
            contentSelect: String? = "",
            typeReport: String? = "",
            contentType: String? = ""
        ) {
            val prop = JSONObject()
            // Content ID is not taken from any argument. It comes from the stored "userid"
            // preference, with "" as the default.
            prop.put(KEY_CONTENT_ID, BaseApplication.prefHelper.readFromPreferences("userid", ""))
            if (!contentType.isNullOrEmpty()) {
                prop.put(KEY_CONTENT_TYPE, contentType)
            } else {
                prop.put(KEY_CONTENT_TYPE, "No")
            }
            if (!typeReport.isNullOrEmpty()) {
                prop.put(KEY_REPORT, typeReport)
            } else {
                prop.put(KEY_REPORT, "No")
            }
            if (contentSelect == "bookMark") {
                prop.put(KEY_BOOKMARK, "Yes")
            } else {
                prop.put(KEY_BOOKMARK, "No")
            }
            if (contentSelect == "likes") {
                prop.put(KEY_LIKES, "Yes")
            } else {
                prop.put(KEY_LIKES, "No")
            }
            if (contentSelect == "comment") {
                prop.put(KEY_COMMENT, "Yes")
            } else {
                prop.put(KEY_COMMENT, "No")
            }
            if (contentSelect == "reshare") {
                prop.put(KEY_RESHARE, "Yes")
            } else {
                prop.put(KEY_RESHARE, "No")
            }
            if (contentSelect == "shareContent") {
                prop.put(KEY_SHARE_CONTENT, "Yes")
            } else {
                prop.put(KEY_SHARE_CONTENT, "No")
            }
            if (contentSelect == "seeMore") {
                prop.put(KEY_SEE_MORE, "Yes")
            } else {
                prop.put(KEY_SEE_MORE, "No")
            }
            if (contentSelect == "contentCLick") {
                prop.put(KEY_CONTENT_CLICK, "Yes")
            } else {
                prop.put(KEY_CONTENT_CLICK, "No")
            }
            if (contentSelect == "profileCLick") {
                prop.put(KEY_VISI_USER_PROFILE, "Yes")
            } else {
                prop.put(KEY_VISI_USER_PROFILE, "No")
            }
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_INTERACT_CONTENT, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_INTERACT_CONTENT, prop)
            }
        }

        /**
         * Sends Added To Bag with the product name and categories and no page source. Category
         * handling matches the product-detail event, including the text "null" for a second
         * category without a name.
         */
        fun sendAddToBagData(product: Product?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_NAME, product?.name)
            val categories = product?.categories
            if (!categories.isNullOrEmpty()) {
                if (!categories[0]?.name.isNullOrEmpty()) {
                    prop.put(KEY_MAIN_CATEGORY, categories[0]?.name.toString())
                }
                if (categories.size > 1) {
                    prop.put(KEY_SUB_CATEGORY, categories[1]?.name.toString())
                }
            }
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_ADDED_TO_BAG, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_ADDED_TO_BAG, prop)
            }
        }

        /**
         * Sends the same event name as sendAddToBagData and differs only by the extra Page Source
         * property. That property becomes "-" when screenName is null or empty, so reports cannot
         * tell the two callers apart by event name.
         */
        fun sendAddToBagWithPageSourceData(product: Product?, screenName: String? = "") {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_NAME, product?.name)
            if (screenName.isNullOrEmpty()) {
                prop.put(KEY_PAGE_SOURCE, "-")
            } else {
                prop.put(KEY_PAGE_SOURCE, screenName)
            }
            val categories = product?.categories
            if (!categories.isNullOrEmpty()) {
                if (!categories[0]?.name.isNullOrEmpty()) {
                    prop.put(KEY_MAIN_CATEGORY, categories[0]?.name.toString())
                }
                if (categories.size > 1) {
                    prop.put(KEY_SUB_CATEGORY, categories[1]?.name.toString())
                }
            }
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_ADDED_TO_BAG, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_ADDED_TO_BAG, prop)
            }
        }

        /**
         * Sends Banner Click. Each optional string becomes "-" when null or empty. position is a
         * non-null Int put as a JSON number, so it is always present. Example: title "Sale",
         * location null, position 2 gives Banner Name "Sale", Banner Location / Type "-" and
         * Position 2.
         */
        fun sendBannerClickDetails(
            title: String? = "",
            location: String? = "",
            url: String? = "",
            position: Int,
            startDate: String? = "",
            endDate: String? = ""
        ) {
            val prop = JSONObject()
            if (!title.isNullOrEmpty()) {
                prop.put(KEY_BANNER_NAME, title)
            } else {
                prop.put(KEY_BANNER_NAME, "-")
            }
            if (!location.isNullOrEmpty()) {
                prop.put(KEY_BANNER_LOCATION, location)
            } else {
                prop.put(KEY_BANNER_LOCATION, "-")
            }
            if (!url.isNullOrEmpty()) {
                prop.put(KEY_BANNER_LINK, url)
            } else {
                prop.put(KEY_BANNER_LINK, "-")
            }
            if (!startDate.isNullOrEmpty()) {
                prop.put(KEY_BANNER_ACTIVE_FROM, startDate)
            } else {
                prop.put(KEY_BANNER_ACTIVE_FROM, "-")
            }
            if (!endDate.isNullOrEmpty()) {
                prop.put(KEY_BANNER_ACTIVE_TO, endDate)
            } else {
                prop.put(KEY_BANNER_ACTIVE_TO, "-")
            }
            prop.put(KEY_BANNER_POSITION, position)
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_KEYWORD_BANNER_CLICK, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_KEYWORD_BANNER_CLICK, prop)
            }
        }

        /**
         * Sends Buy Now Selected with only the product name and its first two categories. No
         * price, brand or page source is included.
         */
        fun sendProductBuyNowData(product: Product?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_NAME, product?.name)
            val categories = product?.categories
            if (!categories.isNullOrEmpty()) {
                if (!categories[0]?.name.isNullOrEmpty()) {
                    prop.put(KEY_MAIN_CATEGORY, categories[0]?.name.toString())
                }
                if (categories.size > 1) {
                    prop.put(KEY_SUB_CATEGORY, categories[1]?.name.toString())
                }
            }
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_BUY_NOW_SELECTED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_BUY_NOW_SELECTED, prop)
            }
        }

        /**
         * Sends Profile Screen Loaded. Screen Completed is a JSON boolean, and screenLocation is
         * put as given, so a null removes that key.
         */
        fun sendProfileScreenData(value: Boolean, screenLocation: String?) {
            val prop = JSONObject()
            prop.put(KEY_SCREEN_COMPLETED, value)
            prop.put(KEY_SOURCE_SCREEN_PROFILE_SCREEN, screenLocation)

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_PROFILE_SCREEN, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_PROFILE_SCREEN, prop)
            }
        }

        /**
         * Builds the Publish Review event from the submitted review. Unlike most events here, it
         * adds no UTM properties and never reads url_click.
         */
        fun sendPublishReviewData(reviewPojo: WriteReviewPojo?, reviewId: String? = "") {
            val prop = JSONObject()
            // duration_of_used is passed raw, and a null removes Product Usage Period.
            prop.put(KEY_PRODUCT_USAGE, reviewPojo?.duration_of_used)
            val images = reviewPojo?.images
            if (!images.isNullOrEmpty()) {
                prop.put(KEY_ADD_REVIEW_PHOTO, "Yes")
            } else {
                prop.put(KEY_ADD_REVIEW_PHOTO, "No")
            }
            // Only the exact lowercase "yes" counts as recommended, and it is reported with the
            // fixed text "Yes Absolutely !". "Yes", null or any other value gives "No".
            if (reviewPojo?.is_recommended == "yes") {
                prop.put(KEY_RECOMMENDED, "Yes Absolutely !")
            } else {
                prop.put(KEY_RECOMMENDED, "No")
            }

            // is_repurchase is passed as stored, unlike the normalized Recommended value, so its
            // form follows the model field, and a null removes the key.
            prop.put(KEY_REPURCHASE, reviewPojo?.is_repurchase)
            if (!reviewId.isNullOrEmpty()) {
                prop.put(KEY_REVIEW_ID, reviewId)
            } else {
                prop.put(KEY_REVIEW_ID, "-")
            }

            BaseApplication.mMixpanel?.track(KEY_PUBLISH_REVIEW, prop)

        }

        /**
         * Sends Create Review Screen Loaded with the number of products to review. A null size
         * removes that key, while 0 is sent as 0.
         */
        fun sendReviewScreenLoadedData(size: Int?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_REVIEW, size)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_CREATE_REVIEW, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_CREATE_REVIEW, prop)
            }
        }

        /**
         * Sends Give Review Rating Screen Loaded with the product name, categories, brand name and
         * the rating string. It is sent directly, with no UTM properties.
         */
        fun sendReviewRatingScreenLoadedData(product: Product?, rating: String?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_NAME, product?.name)
            val categories = product?.categories
            if (!categories.isNullOrEmpty()) {
                if (!categories[0]?.name.isNullOrEmpty()) {
                    prop.put(KEY_MAIN_CATEGORY, categories[0]?.name.toString())
                }
                if (categories.size > 1) {
                    prop.put(KEY_SUB_CATEGORY, categories[1]?.name.toString())
                }
            }
            prop.put(KEY_BRAND, product?.brand?.name)
            prop.put(KEY_REVIEW_RATING, rating)
            BaseApplication.mMixpanel?.track(KEY_GIVE_REVIEW, prop)
        }

        /**
         * screenName gets no fallback. The default "" is sent as an empty string, and null removes
         * Page Source. This differs from sendAddToBagWithPageSourceData, which writes "-".
         */
        fun sendDetailReviewScreenLoadedData(product: Product?, screenName: String? = "") {
            val prop = JSONObject()
            prop.put(KEY_PAGE_SOURCE, screenName)
            prop.put(KEY_PRODUCT_NAME, product?.name)
            val categories = product?.categories
            if (!categories.isNullOrEmpty()) {
                if (!categories[0]?.name.isNullOrEmpty()) {
                    prop.put(KEY_MAIN_CATEGORY, categories[0]?.name.toString())
                }
                if (categories.size > 1) {
                    prop.put(KEY_SUB_CATEGORY, categories[1]?.name.toString())
                }
            }
            prop.put(KEY_BRAND, product?.brand?.name)
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_DETAIL_REVIEW_SCREEN, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")

                BaseApplication.mMixpanel?.track(KEY_DETAIL_REVIEW_SCREEN, prop)
            }
        }

        /**
         * Sends User Reviews Screen Loaded with the product name and categories. No brand is
         * included, unlike the detail-review event.
         */
        fun sendUserReviewsScreenData(product: Product?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_NAME, product?.name)
            val categories = product?.categories
            if (!categories.isNullOrEmpty()) {
                if (!categories[0]?.name.isNullOrEmpty()) {
                    prop.put(KEY_MAIN_CATEGORY, categories[0]?.name.toString())
                }
                if (categories.size > 1) {
                    prop.put(KEY_SUB_CATEGORY, categories[1]?.name.toString())
                }
            }

            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_USER_REVIEW_SCREEN, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_USER_REVIEW_SCREEN, prop)
            }
        }

        @Throws(JSONException::class)
        fun sendReviewTabLoadedData() {
            val prop = JSONObject()
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_REVIEW_TAB, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_REVIEW_TAB, prop)
            }
        }

        /**
         * The flag goes under Skip Account Verification as a JSON boolean, while the event itself
         * is named Skip Verification.
         */
        fun sendSkipVerificationData(data: Boolean) {
            val prop = JSONObject()
            prop.put(KEY_SKIP_ACCOUNT_VERIFICATION, data)

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SKIP_VERIFICATION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SKIP_VERIFICATION, prop)
            }
        }

        /**
         * Sends Verification Screen Loaded with the screen that led here. A null screen removes
         * Source Screen of Verification.
         */
        fun sendVerificationScreenData(screen: String?) {
            val prop = JSONObject()
            prop.put(KEY_SOURCE_SCREEN_VERIFICATION, screen)

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_VERIFICATION_SCREEN, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_VERIFICATION_SCREEN, prop)
            }
        }

        /**
         * mode is sent as Method of Verification on Success Verification. A null mode removes the
         * key.
         */
        fun sendSuccessVerificationData(mode: String?) {
            val prop = JSONObject()
            prop.put(KEY_VERIFICATION_METHOD, mode)

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SUCCESS_VERIFICATION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SUCCESS_VERIFICATION, prop)
            }
        }

        /**
         * The flag is put under the same name as the event, Skip Complete Profile, as a JSON
         * boolean.
         */
        fun sendSkipCompleteProfileData(data: Boolean) {
            val prop = JSONObject()
            prop.put(KEY_SKIP_COMPLETE_PROFILE, data)

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SKIP_COMPLETE_PROFILE, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SKIP_COMPLETE_PROFILE, prop)
            }
        }

        /**
         * The flag is put under the same name as the event, Skip Complete BP, as a JSON boolean.
         */
        fun sendSkipCompleteBpData(value: Boolean) {
            val prop = JSONObject()
            prop.put(KEY_SKIP_COMPLETE_BP, value)

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SKIP_COMPLETE_BP, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SKIP_COMPLETE_BP, prop)
            }
        }

        /**
         * Sends Log In Completed with the method, email, mongo id and page source as event
         * properties. It does not call identify; only the registration methods and
         * sendIdentifyIDData change identity. Campaign Source is always "-".
         */
        fun sendLogInCompletedData(
            method: String?,
            email: String?,
            mongoId: String?,
            screen: String?
        ) {
            val prop = JSONObject()
            prop.put(KEY_LOG_METHOD, method)
            prop.put(KEY_EMAIL, email)
            prop.put(KEY_MONGO_ID, mongoId)
            prop.put(KEY_PAGE_SOURCE, screen)
            prop.put(KEY_CAMPAIGN_SOURCE, "-")

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                //  track event need JSONObject
                BaseApplication.mMixpanel?.track(KEY_LOG_IN_COMPLETED, prop)

            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_LOG_IN_COMPLETED, prop)
            }
        }

        /**
         * This event carries only the three UTM values.
         */
        fun sendWishlistScreenLoadedData() {
            val prop = JSONObject()
            //track event need JSONObject
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_WISHLIST_SCREEN_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_WISHLIST_SCREEN_LOADED, prop)
            }
        }

        /**
         * Builds Order detail screen loaded from an order response: where the order was placed,
         * reference, date, amount, state, payment method and a product list, plus Reorder and
         * Refund flags chosen by contentSelect. ctx is used only to resolve the resource strings
         * that order_source is compared against.
         */
        fun sendOrderDetailScreenData(
            ctx: Context?,
            orderHistoryPojo: BankTransferResponse?,
            contentSelect: String? = ""
        ) {
            val prop = JSONObject()
            val orderSource = orderHistoryPojo?.order_source
            val storeName = orderHistoryPojo?.store?.name
            // The first matching branch wins. Three source checks come first, then any non-null
            // store name, then three more sources sharing one label, then a default. With ctx null
            // every getString returns null. A null order_source then matches the first branch and
            // takes its fixed label. A non-null source with no store name falls to else, which is
            // also null, so Order at is left out.
            val orderAt: String? =
                when {
                    orderSource == ctx?.resources?.getString(R.string.lilla) -> "Lilla"
                    // Two different resource strings map to the same fixed label, so the event
                    // cannot distinguish those two sources.
                    orderSource == ctx?.resources?.getString(R.string.lulla) -> "Lilla"
                    orderSource == ctx?.resources?.getString(R.string.vending_machine_small) -> ctx?.resources?.getString(
                        R.string.vending_machine
                    )
                    // Because this check comes before the last three source checks, a store name
                    // overrides them. A source matching one of those later strings still reports
                    // the store name when one exists.
                    storeName != null -> storeName
                    orderSource == ctx?.resources?.getString(R.string.sociolla_vn_small) -> ctx?.resources?.getString(
                        R.string.sociolla_vn
                    )
                    orderSource == ctx?.resources?.getString(R.string.sociolla_vn_android_small) -> ctx?.resources?.getString(
                        R.string.sociolla_vn
                    )
                    orderSource == ctx?.resources?.getString(R.string.sociolla_vn_ios_small) -> ctx?.resources?.getString(
                        R.string.sociolla_vn
                    )
                    else -> ctx?.resources?.getString(R.string.sociolla)
                }
            //track event
            val productName = StringBuilder()

            // Joins "brand - name" pairs with a comma only between items. Example: products (X, P)
            // and (Y, Q) give "X - P,Y - Q". A null brand, product or name is concatenated as the
            // text "null", for example "null - P".
            val products = orderHistoryPojo?.products
            if (!products.isNullOrEmpty()) {
                for (i in 0 until products.size) {
                    val product = products[i]

                    if (i != products.size - 1) {

                        productName.append(product?.brand?.name + " - " + product?.name + ",")
                    } else {
                        productName.append(product?.brand?.name + " - " + product?.name)
                    }
                }
            } else {
                productName.append("")
            }
            prop.put(KEY_ORDER_REFERENCE, orderHistoryPojo?.reference_code)
            prop.put(KEY_ORDER_AT, orderAt)
            // The creation timestamp is converted by Utils.getDateFromTimeStampForVoucher, which
            // decides the output format.
            val date = Utils.getDateFromTimeStampForVoucher(orderHistoryPojo?.created_at)
            prop.put(KEY_ORDER_DATE, date)
            prop.put(KEY_ORDER_AMOUNT, orderHistoryPojo?.total_paid)
            prop.put(KEY_STATUS_ORDER, orderHistoryPojo?.soco_state)
            val paymentMethod = orderHistoryPojo?.payment_method?.name
            prop.put(KEY_PAYMENT_METHOD, paymentMethod)
            // The StringBuilder itself is put, not a String. org.json writes its toString() text
            // when the object is serialized, and an order with no products gives an empty string.
            prop.put(KEY_PRODUCT_LIST, productName)
            if (contentSelect == "reorder") {
                prop.put(KEY_ORDER_REORDER, "Yes")
            } else {
                prop.put(KEY_ORDER_REORDER, "No")
            }
            if (contentSelect == "refund") {
                prop.put(KEY_ORDER_REFUND, "Yes")
            } else {
                prop.put(KEY_ORDER_REFUND, "No")
            }
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_ORDER_DETAILS_SCREEN_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_ORDER_DETAILS_SCREEN_LOADED, prop)
            }
        }

        /**
         * Resolves orderAt the same way as sendOrderDetailScreenData, so both when blocks must be
         * edited together if sources change. This event carries no amount, payment method or
         * product list, and adds a Track Order flag set only by the "track_order" selector.
         */
        fun sendOrderListActionData(
            ctx: Context?,
            orderHistoryPojo: BankTransferResponse?,
            contentSelect: String? = ""
        ) {
            val prop = JSONObject()
            val orderSource = orderHistoryPojo?.order_source
            val storeName = orderHistoryPojo?.store?.name
            val orderAt: String? =
                when {
                    orderSource == ctx?.resources?.getString(R.string.lilla) -> "Lilla"
                    orderSource == ctx?.resources?.getString(R.string.lulla) -> "Lilla"
                    orderSource == ctx?.resources?.getString(R.string.vending_machine_small) -> ctx?.resources?.getString(
                        R.string.vending_machine
                    )
                    storeName != null -> storeName
                    orderSource == ctx?.resources?.getString(R.string.sociolla_vn_small) -> ctx?.resources?.getString(
                        R.string.sociolla_vn
                    )
                    orderSource == ctx?.resources?.getString(R.string.sociolla_vn_android_small) -> ctx?.resources?.getString(
                        R.string.sociolla_vn
                    )
                    orderSource == ctx?.resources?.getString(R.string.sociolla_vn_ios_small) -> ctx?.resources?.getString(
                        R.string.sociolla_vn
                    )
                    else -> ctx?.resources?.getString(R.string.sociolla)
                }
            //track event
            prop.put(KEY_ORDER_REFERENCE, orderHistoryPojo?.reference_code)
            prop.put(KEY_ORDER_AT, orderAt)
            val date = Utils.getDateFromTimeStampForVoucher(orderHistoryPojo?.created_at)
            prop.put(KEY_ORDER_DATE, date)

            prop.put(KEY_STATUS_ORDER, orderHistoryPojo?.soco_state)

            if (contentSelect == "reorder") {
                prop.put(KEY_ORDER_REORDER, "Yes")
            } else {
                prop.put(KEY_ORDER_REORDER, "No")
            }
            if (contentSelect == "refund") {
                prop.put(KEY_ORDER_REFUND, "Yes")
            } else {
                prop.put(KEY_ORDER_REFUND, "No")
            }
            if (contentSelect == "track_order") {
                prop.put(KEY_TRACK_ORDER, "Yes")
            } else {
                prop.put(KEY_TRACK_ORDER, "No")
            }
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_ORDER_LIST_ACTION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_ORDER_LIST_ACTION, prop)
            }
        }

        /**
         * Sends Order Placed only when orderId, reference and totalAmount are non-null and
         * paymentName is non-empty. Otherwise it returns silently without reading any preference;
         * for example, paymentName "" sends nothing. isPickupSelected is nullable, and only true
         * selects "In-store Pickup"; false or null give "Delivery".
         */
        fun sendOrderPlacedData(
            orderId: String?,
            reference: String?,
            paymentName: String?,
            totalAmount: String?,
            isPickupSelected: Boolean? = false
        ) {
            if (orderId != null && reference != null && !paymentName.isNullOrEmpty() && totalAmount != null) {
                //track event
                val prop = JSONObject()
                prop.put(KEY_ORDER_ID, orderId)
                prop.put(KEY_ORDER_REFERENCE, reference)
                prop.put(KEY_PAYMENT_METHOD, paymentName)
                prop.put(KEY_TOTAL_PAYMENT, totalAmount)

                if (isPickupSelected == true) {
                    prop.put(KEY_DELIVERY_METHOD, "In-store Pickup")
                } else{
                    prop.put(KEY_DELIVERY_METHOD, "Delivery")
                }

                if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                    val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                    val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                    val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                    prop.put(KEY_UTM_SOURCE, source)
                    prop.put(KEY_UTM_MEDIUM, medium)
                    prop.put(KEY_UTM_CAMPAIGN, campaign)
                    BaseApplication.mMixpanel?.track(KEY_ORDER_PLACED, prop)
                } else {
                    prop.put(KEY_UTM_SOURCE, "-")
                    prop.put(KEY_UTM_MEDIUM, "-")
                    prop.put(KEY_UTM_CAMPAIGN, "-")
                    BaseApplication.mMixpanel?.track(KEY_ORDER_PLACED, prop)
                }
            }
        }

        /**
         * This event carries only the three UTM values.
         */
        fun sendOrderScreenLoadedData() {
            val prop = JSONObject()
            //track event need JSONObject
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_ORDER_SCREEN_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_ORDER_SCREEN_LOADED, prop)
            }
        }

        /**
         * amount is put as a JSON number, and a null removes Total Payment. sendOrderPlacedData
         * sends the same key as a string.
         */
        fun sendPaymentMethodSelectedData(paymentName: String?, amount: Int?) {
            val prop = JSONObject()
            prop.put(KEY_PAYMENT_METHOD, paymentName)
            prop.put(KEY_TOTAL_PAYMENT, amount)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_PAYMENT_METHOD_SELECTED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_PAYMENT_METHOD_SELECTED, prop)
            }


        }

        /**
         * Writes each answered question as a profile property named by the question, then sends
         * Beauty Profile Update with only the UTM values; the answers are not in the event. Two or
         * more subtags are stored as one string built by ArrayList.toString over quoted names.
         * Example: "Oily" and "Acne" give ["Oily", "Acne"]. A subtag with a null name appears as
         * "null" inside quotes.
         */
        fun sendBeautyProfileUpdateData(arrayList: ArrayList<NewBeautyProfilePojo>) {
            val prop = JSONObject()

            for (i in 0 until arrayList.size) {
                val questionName = arrayList[i].name
                val subtags = arrayList[i].subtags
                if (subtags != null && subtags.size > 1) {
                    // several answers are stored as a list of quoted names
                    val validTags = ArrayList<String>()
                    for (j in 0 until subtags.size) {
                        val tagName = "\"" + subtags[j]?.name + "\""
                        validTags.add(tagName)
                    }
                    // people.set receives the string form rather than a JSON array, so the profile
                    // gets text shaped like a list. A single answer, handled below, is sent as the
                    // bare name without quotes or brackets.
                    BaseApplication.mMixpanel?.people?.set(questionName, validTags.toString())
                } else {
                    // When subtags is null or empty, the safe calls pass a null name.
                    BaseApplication.mMixpanel?.people?.set(questionName, subtags?.getOrNull(0)?.name)
                }
            }
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_BEAUTY_PROFILE_UPDATE, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_BEAUTY_PROFILE_UPDATE, prop)
            }
        }

        /**
         * Identical to sendBeautyProfileUpdateData except for the event name Complete Beauty
         * Profile. The two loops must change together if the answer format changes.
         */
        fun sendCompleteBeautyProfileData(arrayList: ArrayList<NewBeautyProfilePojo>) {
            val prop = JSONObject()

            for (i in 0 until arrayList.size) {
                val questionName = arrayList[i].name
                val subtags = arrayList[i].subtags
                if (subtags != null && subtags.size > 1) {
                    // several answers are stored as a list of quoted names
                    val validTags = ArrayList<String>()
                    for (j in 0 until subtags.size) {
                        val tagName = "\"" + subtags[j]?.name + "\""
                        validTags.add(tagName)
                    }
                    BaseApplication.mMixpanel?.people?.set(questionName, validTags.toString())
                } else {
                    // The same rule holds here: null or empty subtags pass a null name.
                    BaseApplication.mMixpanel?.people?.set(questionName, subtags?.getOrNull(0)?.name)
                }
            }
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_COMPLETE_BEAUTY_PROFILE, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_COMPLETE_BEAUTY_PROFILE, prop)
            }
        }

        /**
         * Sends Check Out with the product count, the points string, the total after shipping, the
         * voucher code, a list of product names and the delivery method chosen by
         * isPickupSelected.
         */
        fun sendCheckOutData(cartPojo: Cart?, point: String?, isPickupSelected: Boolean) {

            val prop = JSONObject()
            val productName = StringBuilder()

            val cartProducts = cartPojo?.products
            // A missing cart or product list gives a null size, which removes Products count. An
            // empty list gives 0.
            prop.put(KEY_PRODUCTS_COUNT, cartProducts?.size)
            prop.put(KEY_SOCO_POINT, point)

            prop.put(KEY_TOTAL_SHOPPING_CART, cartPojo?.total_price_after_shipping)
            prop.put(KEY_VOUCHER_APPLIED, cartPojo?.voucherCode)
            // Every name is followed by a comma, including the last, unlike the order-detail list.
            // Example: names A and B give "A,B,". A product whose detail is missing adds "null,".
            if (!cartProducts.isNullOrEmpty() && cartProducts.size > 0) {
                for (i in 0 until cartProducts.size) {
                    val product = cartProducts[i]
                    productName.append(product.detail?.name + ",")
                }
            } else {
                productName.append("")
            }
            prop.put(KEY_PRODUCT_LIST, productName)

            if (isPickupSelected) {
                prop.put(KEY_DELIVERY_METHOD, "In-store Pickup")
            } else{
                prop.put(KEY_DELIVERY_METHOD, "Delivery")
            }

            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_CHECK_OUT, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_CHECK_OUT, prop)
            }
        }

        /**
         * Sends one Check Out Details event per cart line, reusing a single JSONObject. Cart ID is
         * set once, and Item Subtotal and Item Quantity are overwritten before each track call.
         * Example: a cart with 3 lines sends 3 events. A null cart or an empty product list sends
         * nothing.
         */
        fun sendCheckOutDetailsData(cartPojo: Cart?) {
            val prop = JSONObject()
            val products = cartPojo?.products

            if (!products.isNullOrEmpty() && products.size > 0 && cartPojo != null) {
                prop.put(KEY_CART_ID, cartPojo._id)
                for (i in 0 until products.size) {
                    // The discounted price and the quantity are turned into text. A missing
                    // detail, combination or price gives the text "null".
                    val price = products[i].detail?.combination?.price_after_discount
                    prop.put(KEY_ITEM_SUBTOTAL, price.toString())
                    prop.put(KEY_ITEM_QTY, products[i].quantity.toString())

                    //track event
                    if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                        val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                        val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                        val campaign =
                            BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                        prop.put(KEY_UTM_SOURCE, source)
                        prop.put(KEY_UTM_MEDIUM, medium)
                        prop.put(KEY_UTM_CAMPAIGN, campaign)
                        BaseApplication.mMixpanel?.track(KEY_CHECK_OUT_DETAILS, prop)
                    } else {
                        prop.put(KEY_UTM_SOURCE, "-")
                        prop.put(KEY_UTM_MEDIUM, "-")
                        prop.put(KEY_UTM_CAMPAIGN, "-")
                        BaseApplication.mMixpanel?.track(KEY_CHECK_OUT_DETAILS, prop)
                    }
                }
            }
        }

        /**
         * All three values arrive as strings and are put as given. A null removes its key rather
         * than writing "-".
         */
        fun sendShoppingBagLoadedData(count: String?, amount: String?, earnedPoints: String?) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCTS_COUNT, count)
            prop.put(KEY_SOCO_POINT, earnedPoints)
            prop.put(KEY_TOTAL_SHOPPING_CART, amount)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SHOPPING_BAG_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SHOPPING_BAG_LOADED, prop)
            }
        }

        /**
         * Two independent flags, each "Yes" or "No", with no UTM properties. This event therefore
         * always carries exactly these two properties.
         */
        fun sendPdpReviewData(addReview: Boolean, addToBag: Boolean) {
            val prop = JSONObject()
            if (addReview) {
                prop.put(KEY_ADD_REVIEW, "Yes")
            } else {
                prop.put(KEY_ADD_REVIEW, "No")
            }
            if (addToBag) {
                prop.put(KEY_ADD_TO_BAG, "Yes")
            } else {
                prop.put(KEY_ADD_TO_BAG, "No")
            }
            BaseApplication.mMixpanel?.track(KEY_PDP_REVIEW, prop)

        }

        /**
         * productName and brandName are non-null with "" defaults, so both keys are always
         * present, possibly as empty strings. The Yes or No flag records whether the review was
         * started from the order detail.
         */
        fun sendReviewActionOderDetailsData(data: Boolean, productName: String = "", brandName: String = "") {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_NAME, productName)
            prop.put(KEY_PRODUCT_BRAND, brandName)
            if (data) {
                prop.put(KEY_REVIEW_ORDER_DETAILS, "Yes")
            } else {
                prop.put(KEY_REVIEW_ORDER_DETAILS, "No")
            }
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_REVIEW_ACTION_ORDER, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_REVIEW_ACTION_ORDER, prop)
            }
        }

        /**
         * data picks one of three pickup actions, and each action key gets "Yes" only for its
         * exact selector. Store, reference and pickup date fall back to "-" when null or empty. A
         * null orderDetail therefore still sends the event, with "-" in all three.
         */
        fun sendPickUpOrderActionData(data: String? = "", orderDetail: BankTransferResponse?) {
            val prop = JSONObject()
            if (data == "download_qr_image") {
                prop.put(KEY_DOWNLOAD_QR, "Yes")
            } else {
                prop.put(KEY_DOWNLOAD_QR, "No")
            }
            if (data == "pickup_by_gosend") {
                prop.put(KEY_PICKUP_GOSEND, "Yes")
            } else {
                prop.put(KEY_PICKUP_GOSEND, "No")
            }
            if (data == "self_pickup") {
                prop.put(KEY_SELF_PICKUP, "Yes")
            } else {
                prop.put(KEY_SELF_PICKUP, "No")
            }

            val pickupStore = orderDetail?.shipping?.pick_up_store?.name
            if (!pickupStore.isNullOrEmpty()) {
                prop.put(KEY_PICKUP_STORE, pickupStore)
            } else {
                prop.put(KEY_PICKUP_STORE, "-")
            }

            val referenceNumber = orderDetail?.reference_code
            if (!referenceNumber.isNullOrEmpty()) {
                // Writes reference_code read again from orderDetail, which is the same value just
                // checked as referenceNumber.
                prop.put(KEY_ORDER_REFERENCE, orderDetail?.reference_code)
            } else {
                prop.put(KEY_ORDER_REFERENCE, "-")
            }
            val pickupDate = orderDetail?.shipping?.pickup_date
            if (!pickupDate.isNullOrEmpty()) {
                // The pickup date is reformatted by Utils.getDateFromTimeStampCustom with the
                // pattern "dd-MM-yyyy". The third argument is passed through as it stands.
                prop.put(KEY_PICKUP_DATE, Utils.getDateFromTimeStampCustom(pickupDate, "dd-MM-yyyy", 14))
            } else {
                prop.put(KEY_PICKUP_DATE, "-")
            }
            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_PICK_ORDER_ACTION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_PICK_ORDER_ACTION, prop)
            }
        }

        /**
         * Both names are put as given, so a null child name removes Sub Category while Main
         * Category stays.
         */
        fun sendShopByCategoriesData(parentName: String?, childName: String?) {
            val prop = JSONObject()
            prop.put(KEY_MAIN_CATEGORY, parentName)
            prop.put(KEY_SUB_CATEGORY, childName)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SHOP_BY_CATEGORIES_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SHOP_BY_CATEGORIES_LOADED, prop)
            }
        }

        /**
         * The productName argument fills the Brand property, and value is sent as the JSON boolean
         * Featured Brand.
         */
        fun sendShopByBrandData(productName: String?, value: Boolean) {
            val prop = JSONObject()
            prop.put(KEY_BRAND, productName)
            prop.put(KEY_FEATURED_BRAND, value)

            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_SHOP_BY_BRAND_LOADED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_SHOP_BY_BRAND_LOADED, prop)
            }
        }

        @Throws(JSONException::class)
        fun sendNewsfeedTabLoadedData() {
            val prop = JSONObject()
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_NEWSFEED_TAB, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_NEWSFEED_TAB, prop)
            }
        }

        /**
         * A true wishlist argument is reported as Unwishlist "Yes", false as "No". Product id,
         * name and brand are put as given, so a null product removes all three and leaves only the
         * flags and UTM values.
         */
        fun sendWishlistProductActionData(product: Product?, addToBag: Boolean, wishlist: Boolean) {
            val prop = JSONObject()
            prop.put(KEY_PRODUCT_ID, product?.id)
            prop.put(KEY_PRODUCT_NAME, product?.name)
            prop.put(KEY_BRAND, product?.brand?.name)
            if (addToBag) {
                prop.put(KEY_ADD_TO_BAG, "Yes")
            } else {
                prop.put(KEY_ADD_TO_BAG, "No")
            }
            if (wishlist) {
                prop.put(KEY_UNWISHLIST, "Yes")
            } else {
                prop.put(KEY_UNWISHLIST, "No")
            }

            //track event
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_WISHLIST_PRODUCT_ACTION, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_WISHLIST_PRODUCT_ACTION, prop)
            }
        }

        /**
         * The pill text goes under Pills Content, not under the event name Pills Selected. A null
         * pill removes that key.
         */
        fun sendPillsSelectedData(select_pills: String?) {
            val prop = JSONObject()
            prop.put(KEY_PILLS_CONTENT, select_pills)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_PILLS_SELECTED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_PILLS_SELECTED, prop)
            }
        }

        /**
         * Both arguments are non-null with "" defaults, so Pills Content and Pills value option
         * are always present, possibly as empty strings.
         */
        fun sendPillsFilterSelectedOrderData(selectedPills: String = "", selectedOption: String = "") {
            val prop = JSONObject()
            prop.put(KEY_PILLS_CONTENT, selectedPills)
            prop.put(KEY_PILLS_VALUE_OPTION, selectedOption)
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false)) {
                val source = BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
                val medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
                val campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
                prop.put(KEY_UTM_SOURCE, source)
                prop.put(KEY_UTM_MEDIUM, medium)
                prop.put(KEY_UTM_CAMPAIGN, campaign)
                BaseApplication.mMixpanel?.track(KEY_PILLS_FILTER_SELECTED, prop)
            } else {
                prop.put(KEY_UTM_SOURCE, "-")
                prop.put(KEY_UTM_MEDIUM, "-")
                prop.put(KEY_UTM_CAMPAIGN, "-")
                BaseApplication.mMixpanel?.track(KEY_PILLS_FILTER_SELECTED, prop)
            }
        }
    }
}
