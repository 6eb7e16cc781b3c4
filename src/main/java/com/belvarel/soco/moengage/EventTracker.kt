package com.belvarel.soco.moengage

import android.os.Bundle
import android.util.Log
import com.facebook.appevents.AppEventsLogger
import com.moengage.core.model.UserGender
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseApplication.Companion.prefHelper
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.product.Attributes
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import java.util.HashMap

class EventTracker {

    companion object SetUserAttributes {

        private const val KEY_NEW_REGISTERED_USER = "NEW_REGISTERED_USER"

        private const val KEY_PURCHASE = "PURCHASE"
        private const val KEY_PAYMENT = "Payment_Method"
        private const val KEY_AMOUNT = "Amount_Of_Purchase"
        private const val KEY_CURRENCY = "Currency"
        private const val KEY_BRAND_ID = "Brand_Id"
        private const val KEY_BRAND_NAME = "Brand_Name"
        private const val KEY_CATEGORY = "Category"
        private const val KEY_QUANTITY = "Quantity"
        private const val KEY_ORDER_ID = "Order_Id"
        private const val KEY_EMAIL_ID = "Email_Id"
        private const val KEY_MOBILE_NO = "Mobile_No"
        private const val KEY_USER_ID = "User_Id"
        private const val KEY_STORE_ID = "Store_ID"
        private const val KEY_USER_NAME = "User_Name"
        private const val KEY_COUNTRY = "Country"
        private const val KEY_ORDER_STATUS_EVENT = "ORDER_STATUS"
        private const val COMPLETE_REGISTRATION_METHOD = "COMPLETE_REGISTRATION"

        private const val KEY_ORDER_STATUS = "Order_Status"
        private const val KEY_DATE = "Date"
        private const val KEY_ID = "Id"

        private const val KEY_VIEW_CONTENT = "VIEW_CONTENT"
        private const val KEY_NAME = "Product_Name"
        private const val KEY_PRICE = "Price"
        private const val KEY_ADDRESS = "Address"
        private const val KEY_URL = "Url"
        private const val KEY_CATEFORY_NAME = "Category_Name"
        private const val KEY_SKU = "Sku"
        private const val KEY_PRODUCT_ID = "Product_Id"

        private const val KEY_ADD_TO_CART = "ADD_TO_CART"

        private const val KEY_EVENT = "event"
        private const val KEY_BIRTHDAY = "BIRTHDAY"
        private const val KEY_DOB = "Birthday"
        private const val KEY_FIRST_NAME = "First_Name"
        private const val KEY_LAST_NAME = "Last_Name"
        private const val KEY_EMAIL = "email"
        private const val KEY_LOG_METHOD = "Log In Method"
        private const val KEY_FIRST_SESSION = "First Session"
        private const val KEY_EDIT_PROFILE = "EDIT_PROFILE"
        private const val KEY_REFERENCE_CODE = "Reference_Code"
        private const val KEY_PAGE_SOURCE = "Page Source"

        private const val KEY_VIEW_CART = "VIEW_CART"
        private const val KEY_PRODUCT = "product"
        private const val KEY_CHILD = "Category_Child"
        private const val KEY_GRANDCHILD = "Category_GrandChild"
        private const val KEY_BRAND = "Brand"

        private const val KEY_BEAUTY_PROFILE = "BEAUTY_PROFILE"
        private const val KEY_POINT_APPLIED = "Point_Applied"
        private const val KEY_PARENT = "Category_Parent"
        private const val KEY_BEAUTY_PROFILE_NAME = "Beauty_Profile_Name"
        private const val KEY_BEAUTY_PROFILE_CODE = "Beauty_Profile_Code"
        private const val KEY_BEAUTY_PROFILE_ID = "Beauty_Profile_Id"
        private const val KEY_BEAUTY_PROFILE_SUBTAG_ID = "Beauty_Profile_SubTag_Id"
        private const val KEY_BEAUTY_PROFILE_SUBTAG_CODE = "Beauty_Profile_SubTag_Code"
        private const val KEY_BEAUTY_PROFILE_SUBTAG_NAME = "Beauty_Profile_SubTag_Name"
        private const val KEY_USER_MONGO_ID = "User Mongo ID"

        private const val KEY_SEARCH = "SEARCH"
        private const val KEY_ENTER_SEARCH_RESULT = "Enter search result"

        private const val KEY_INITIATE_SEARCH = "Initiate_Search"
        private const val KEY_INITIATE_SUBSCRIBE = "Initiate_Subscribe"
        private const val KEY_SOCO_POINTS_EARNED = "Soco_point_earned"
        private const val KEY_GENDER = "Gender"

        private const val KEY_LOGOUT = "LOGOUT"
        private const val KEY_LOGIN_USER = "LOGIN_USER"

        private const val KEY_SOURCE_TRAFFIC = "Source of Traffic"
        private const val KEY_ACQUISITION_SOURCE = "Acquisition Source"
        private const val KEY_CAMAPIGN_SOURCE = "Campaign Source"
        /**
         * The utm key constants double as the preference keys the stored utm values are read from,
         * so renaming one changes both the reported key and the lookup.
         */
        private const val KEY_UTM_SOURCE = "utm_source"
        private const val KEY_UTM_MEDIUM = "utm_medium"
        private const val KEY_UTM_CAMPAIGN = "utm_campaign"
        private const val KEY_REGISTRATION_METHOD = "Registration Method"

        /**
         * This has the same value as KEY_ADD_TO_CART, so both names produce the same event key.
         */
        private const val KEY_ADD_CART = "ADD_TO_CART"
        private const val KEY_SHIPPING_COSE = "shipping_cost"
        /**
         * The value "Search" differs from KEY_SEARCH ("SEARCH"), so the two are not
         * interchangeable.
         */
        private const val KEY_SEARCH_EVENT = "Search"
        private const val KEY_CONTENT_TYPE = "content_type"
        private const val KEY_APP_VERSION = "App_Version"
        private const val KEY_CONTENT_ID = "content_id"
        private const val KEY_ADD_TO_WISHLIST = "Add to Wishlist"
        private const val KEY_UNWISHLIST = "Unwishlist"
        private const val KEY_ADD_TO_BAG = "Add to Bag"
        private const val KEY_COMBINATION = "Combination_Name"

        private const val KEY_ORDER_DATE = "Order_History_Date"

        private const val KEY_TOTAL_DISCOUNT_AMOUNT = "Total_Discount_Amount"
        private const val KEY_SUB_TOTAL = "Sub_Total"
        private const val KEY_SELECT_PLAN = "Selected_Plan"
        private const val KEY_PERIOD = "Period"
        private const val KEY_MONTH = "Month"
        private const val KEY_YEAR = "Year"
        private const val KEY_CATEGORY_ID = "Category_Id"
        private const val KEY_VOUCHER_CODE = "Voucher_Code"
        private const val KEY_PURCHASE_HISTORY = "PURCHASE_HISTORY"

        /**
         * storeId and event default to "". Null passed explicitly is put into the bundle as null.
         */
        private fun faceBookRegistrationEvent(
            user: UserDataPojo,
            gender: String?,
            storeId: String? = "",
            event: String? = ""
        ) {
            // This runs first so that the user data is already set when the registration event is
            // logged below.
            faceBookUserDataEvent(user, gender)
            val bundle = Bundle()
            bundle.putString(KEY_USER_NAME, user.username)
            bundle.putString(KEY_USER_ID, user.id)
            bundle.putString(KEY_REGISTRATION_METHOD, event)
            bundle.putString(KEY_COUNTRY, Utils.getCountryName())
            bundle.putString(KEY_EVENT, "fb_mobile_complete_registration")
            bundle.putString(KEY_APP_VERSION, "1.18.6")
            bundle.putString(KEY_USER_MONGO_ID, user.id)
            bundle.putString(KEY_STORE_ID, storeId)

            // utm
            bundle.putString(KEY_SOURCE_TRAFFIC, "-")
            bundle.putString(KEY_ACQUISITION_SOURCE, "-")
            bundle.putString(KEY_CAMAPIGN_SOURCE, "-")

            // utm
            bundle.putString(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, "-"))
            bundle.putString(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "-"))
            bundle.putString(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "-"))

            // Only an ID store gets IDR. Every other store is reported with VND.
            if (prefHelper.isCountryID)
                bundle.putString("fb_currency", "IDR")
            else
                bundle.putString("fb_currency", "VND")

            BaseApplication.instance.logger.c("fb_mobile_complete_registration", bundle)
        }

        private fun faceBookUserDataEvent(data: UserDataPojo, gender: String?) {
            data.id?.let { AppEventsLogger.Companion.j(it) }
            // All slots are positional strings, so the order of the arguments decides which field
            // each value fills. Birthday and location slots are always sent empty.
            AppEventsLogger.Companion.setUserData(
                Utils.getNameInLowerCase(data.email),//email
                Utils.getNameInLowerCase(data.firstname),//fn
                Utils.getNameInLowerCase(data.lastname),//ln
                Utils.getPhNoWithOutSpecialSymbols(data.phone_no),//phone
                "",// dob
                Utils.getGenderParameter(gender),//gender
                "",//city
                "",//state
                "",//zip
                ""//country
            )
        }

        // Sums every digit found in the string
        private fun calculateQty(data: String): String {
            var sum = 0
            for (c in data.toCharArray()) {
                if (Character.isDigit(c)) {
                    print("Digits in the String : $c")
                    println()
                    // Each digit is added on its own, so "a2b13" gives 2+1+3 = "6", not 15. A
                    // string with no digits gives "0".
                    sum += Integer.parseInt(java.lang.String.valueOf(c))
                }
            }
            return sum.toString()
        }

        // Builds a JSON array of id/quantity objects from the map
        private fun makeEvent(mapEvent: HashMap<String, String>): String {
            var event = "["
            // Entries come out in HashMap iteration order, not insertion order. An empty map skips
            // the loop and returns "[]".
            for (entry in mapEvent.entries) {
                // The key is quoted and the value is inserted as is, so values must already be
                // numeric text. For example, "p1" to "2" gives { "id" :"p1", "quantity" :2}.
                val item = "{ \"id\" :\"" + entry.key + "\", \"quantity\" :" + entry.value + "}"
                event = "$event$item,"
            }
            // Only the single trailing separator is dropped. With an empty map the text is just
            // "[", so nothing is trimmed.
            if (event.endsWith(",")) {
                event = event.substring(0, event.length - 1)
            }
            val result = "$event]"
            Log.e("product ", "event $result")
            return result
        }

        private fun getCountryName(): String {
            // Any store that is not VN is reported as Indonesia, including unknown ones.
            return if (prefHelper.isCountryVN()) {
                "Vietnam"
            } else {
                "Indonesia"
            }
        }

        // Product id followed by the shade, size and variant names without spaces
        private fun getFbContentIdAppended(attributes: Attributes?, productId: String?): String {
            val stringBuilder = StringBuilder("")
            // With null attributes the result is an empty string, even when productId is set.
            if (attributes != null) {
                // For example, id "123" with shade "Rose Red" and size "50 ml" gives
                // "123_RoseRed_50ml". A null productId is appended as the text "null".
                stringBuilder.append(productId)
                if (attributes.shade != null) {
                    // Each of shade, size and variant adds "_" plus its name only when that name
                    // is non-empty, so absent parts leave no empty segment.
                    if (!attributes.shade.name.isNullOrEmpty()) {
                        stringBuilder.append("_")
                        stringBuilder.append(attributes.shade.name.replace(" ", ""))
                    }
                }
                if (attributes.size != null) {
                    if (!attributes.size.name.isNullOrEmpty()) {
                        stringBuilder.append("_")
                        stringBuilder.append(attributes.size.name?.replace(" ", ""))
                    }
                }
                if (attributes.variant != null) {
                    if (!attributes.variant.name.isNullOrEmpty()) {
                        stringBuilder.append("_")
                        stringBuilder.append(attributes.variant.name.replace(" ", ""))
                    }
                }
                if (attributes.non_specify != null) {
                    stringBuilder.append("_")
                }
            }
            return stringBuilder.toString()
        }

        private fun getGender(gender: String?): UserGender {
            // The match is exact and case-sensitive. Null, "male" or any other value maps to
            // OTHER.
            if ("Male" == gender) {
                return UserGender.MALE
            } else if ("Female" == gender) {
                return UserGender.FEMALE
            }
            return UserGender.OTHER
        }


        /**
         * The Firebase copy of the registration event carries gender, email and phone as raw
         * strings in the bundle, not through a separate user-data call.
         */
        private fun googleAnalyticsRegistrationEvent(
            user: UserDataPojo,
            gender: String?,
            storeId: String? = "",
            event: String? = ""
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_FIRST_NAME, user.firstname)
            bundle.putString(KEY_LAST_NAME, user.lastname)
            bundle.putString(KEY_GENDER, gender)
            bundle.putString(KEY_USER_ID, user.id)
            bundle.putString(KEY_USER_NAME, user.username)
            bundle.putString(KEY_EMAIL_ID, user.email)
            // The country comes from the store preference, whereas the Facebook registration event
            // takes it from Utils.getCountryName().
            bundle.putString(KEY_COUNTRY, getCountryName())
            bundle.putString(KEY_REGISTRATION_METHOD, event)
            bundle.putString(KEY_EVENT, KEY_NEW_REGISTERED_USER)
            bundle.putString(KEY_APP_VERSION, "1.18.6")
            bundle.putString("currency", Utils.currency)
            bundle.putString(KEY_USER_MONGO_ID, user.id)
            bundle.putString(KEY_STORE_ID, storeId)
            bundle.putString(KEY_MOBILE_NO, user.phone_no)

            // utm
            bundle.putString(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, ""))
            bundle.putString(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, ""))
            bundle.putString(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, ""))

            FirebaseAnalyticsHelper.getInstance().sendUserRegistrationDataToFirebase(bundle)
        }

        /**
         * The Branch copy of the registration event is logged against the application context, so
         * it does not depend on any activity still being alive.
         */
        private fun setBranchRegistration(
            user: UserDataPojo,
            gender: String?,
            storeId: String? = "",
            event: String? = ""
        ) {
            BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                .addCustomDataProperty(KEY_FIRST_NAME, user.firstname)
                .addCustomDataProperty(KEY_LAST_NAME, user.lastname)
                .addCustomDataProperty(KEY_GENDER, gender)
                .addCustomDataProperty(KEY_USER_ID, user.id)
                .addCustomDataProperty(KEY_EMAIL_ID, user.email)
                .addCustomDataProperty(KEY_MOBILE_NO, user.phone_no)
                .addCustomDataProperty(KEY_USER_NAME, user.username)
                .addCustomDataProperty(KEY_COUNTRY, getCountryName())
                .addCustomDataProperty(KEY_REGISTRATION_METHOD, event)
                .addCustomDataProperty(KEY_EVENT, COMPLETE_REGISTRATION_METHOD)
                .addCustomDataProperty(KEY_APP_VERSION, "1.18.6")
                .addCustomDataProperty(KEY_CURRENCY, "IDR")
                .addCustomDataProperty(KEY_USER_MONGO_ID, user.id)
                .addCustomDataProperty(KEY_STORE_ID, storeId)
                // utm
                .addCustomDataProperty(KEY_SOURCE_TRAFFIC, "-")
                .addCustomDataProperty(KEY_ACQUISITION_SOURCE, "-")
                .addCustomDataProperty(KEY_CAMAPIGN_SOURCE, "-")
                .addCustomDataProperty(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, "-"))
                .addCustomDataProperty(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "-"))
                .addCustomDataProperty(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "-"))
                .logEvent(BaseApplication.instance.applicationContext)
        }

        private fun setBranchLoginEvent(data: UserPojoNew) {
            BranchEvent(BRANCH_STANDARD_EVENT.LOGIN)
                .addCustomDataProperty(KEY_FIRST_NAME, data.firstNameNew)
                .addCustomDataProperty(KEY_LAST_NAME, data.lastNameNew)
                .addCustomDataProperty(KEY_GENDER, data.gender)
                .addCustomDataProperty(KEY_USER_ID, data.newid)
                .addCustomDataProperty(KEY_EMAIL_ID, data.email)
                .addCustomDataProperty(KEY_MOBILE_NO, data.phoneNo)
                .addCustomDataProperty(KEY_USER_NAME, data.userNameNew)
                .addCustomDataProperty(KEY_DOB, data.dob)
                // utm
                .addCustomDataProperty(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, "-"))
                .addCustomDataProperty(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "-"))
                .addCustomDataProperty(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "-"))
                .addCustomDataProperty(KEY_CAMAPIGN_SOURCE, "-")
                .addCustomDataProperty(KEY_PAGE_SOURCE, "Login")
                .addCustomDataProperty(KEY_USER_MONGO_ID, data.id)
                .addCustomDataProperty(KEY_LOG_METHOD, "email")
                .logEvent(BaseApplication.instance.applicationContext)
        }


        /**
         * This sends the same keys and values as setSearchBranchEvent and setGaSearchEvent. "Enter
         * search result" is always "Yes".
         */
        private fun setFbSearchEvent(event: String? = "") {
            val bundle = Bundle()
            bundle.putString(KEY_SEARCH_EVENT, event)
            bundle.putString(KEY_APP_VERSION, "1.18.6")
            bundle.putString(KEY_ENTER_SEARCH_RESULT, "Yes")

            // utm Parameters
            bundle.putString(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, "-"))
            bundle.putString(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "-"))
            bundle.putString(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "-"))

            BaseApplication.instance.logger.c("fb_mobile_search", bundle)
        }


        private fun setSearchBranchEvent(event: String? = "") {

            BranchEvent(BRANCH_STANDARD_EVENT.SEARCH)
                .addCustomDataProperty(KEY_SEARCH_EVENT, event)
                .addCustomDataProperty(KEY_APP_VERSION, "1.18.6")
                .addCustomDataProperty(KEY_ENTER_SEARCH_RESULT, "Yes")


                // utm Parameters
                .addCustomDataProperty(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, "-"))
                .addCustomDataProperty(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "-"))
                .addCustomDataProperty(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "-"))
                .logEvent(BaseApplication.instance.applicationContext)
        }

        private fun setGaSearchEvent(
            event: String? = ""
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_SEARCH_EVENT, event)
            bundle.putString(KEY_APP_VERSION, "1.18.6")
            bundle.putString(KEY_ENTER_SEARCH_RESULT, "Yes")

            // utm Parameters
            bundle.putString(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, "-"))
            bundle.putString(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "-"))
            bundle.putString(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "-"))

            FirebaseAnalyticsHelper.getInstance().sendSearchDataToFirebase(bundle)
        }


        /**
         * Unlike the Branch login event, only the email, ids, source and utm values are sent here.
         * Name, gender, phone and birthday are not sent.
         */
        private fun setGaLoginEvent(data: UserPojoNew) {

            val bundle = Bundle()

            bundle.putString(KEY_PAGE_SOURCE, "Login")
            bundle.putString(KEY_EMAIL_ID, data.email)
            bundle.putString(KEY_USER_MONGO_ID, data.id)
            bundle.putString(KEY_LOG_METHOD, "email")
            bundle.putString(KEY_CAMAPIGN_SOURCE, "-")
            // utm Parameters
            bundle.putString(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, "-"))
            bundle.putString(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, "-"))
            bundle.putString(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, "-"))


            FirebaseAnalyticsHelper.getInstance().sendLoginDataToFirebase(bundle)
        }
    }
}
