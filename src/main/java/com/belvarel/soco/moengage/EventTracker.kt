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
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.model.product.Product
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import com.belvarel.soco.model.cart.Cart
import io.branch.referral.util.CurrencyType
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import android.content.Context
import com.belvarel.soco.model.NewBeautyProfilePojo
import io.branch.referral.Branch
import org.json.JSONObject
import com.moengage.core.MoECoreHelper
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.cart.CartProduct
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.belvarel.soco.model.ManufacturerPojo
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.belvarel.soco.model.product.Combinations

/**
 * Holds no instance state of its own; every constant and method lives in the companion object
 * below, so the code is reached as EventTracker.methodName(...) from Kotlin without creating an
 * instance.
 */
class EventTracker {

    /**
     * The companion is named SetUserAttributes, so Java callers reach these methods through
     * EventTracker.SetUserAttributes. The private helpers build their payloads from the KEY_
     * constants, while most public methods write the same key strings as literals. Renaming a
     * constant therefore changes only the payloads of the helpers that use it, and the literal
     * copies must be changed separately to keep one attribute name per service.
     */
    companion object SetUserAttributes {

        /**
         * Written as the value of the 'event' field in the Firebase registration bundle;
         * setNewRegisteredUser uses the same text as a literal for the MoEngage event name, so the
         * two stay in step only if both are edited together.
         */
        private const val KEY_NEW_REGISTERED_USER = "NEW_REGISTERED_USER"

        /**
         * Keys for purchase and order payloads. purchaseTrackEvent, setOrderStatusEvent and
         * setPurchaseHistory write these same strings as literals, for example
         * 'Amount_Of_Purchase' and 'Payment_Method', so the services see one attribute name
         * whichever method sent it.
         */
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
        /**
         * Filled from the storeId argument of the registration helpers; their default is an empty
         * string, and a null passed by the caller is put into the bundle or Branch event as null.
         */
        private const val KEY_STORE_ID = "Store_ID"
        private const val KEY_USER_NAME = "User_Name"
        private const val KEY_COUNTRY = "Country"
        private const val KEY_ORDER_STATUS_EVENT = "ORDER_STATUS"
        /**
         * Sent as the 'event' custom property of the Branch registration event, next to the Branch
         * standard event name COMPLETE_REGISTRATION that the same helper passes to the BranchEvent
         * constructor.
         */
        private const val COMPLETE_REGISTRATION_METHOD = "COMPLETE_REGISTRATION"

        private const val KEY_ORDER_STATUS = "Order_Status"
        private const val KEY_DATE = "Date"
        private const val KEY_ID = "Id"

        /**
         * Keys for product-view payloads. viewContentTrackEvent reads its keys from the second set
         * of constants declared near it (CATEGORY, PRODUCT_NAME and others), which hold the same
         * strings as several of these.
         */
        private const val KEY_VIEW_CONTENT = "VIEW_CONTENT"
        private const val KEY_NAME = "Product_Name"
        private const val KEY_PRICE = "Price"
        private const val KEY_ADDRESS = "Address"
        private const val KEY_URL = "Url"
        private const val KEY_CATEFORY_NAME = "Category_Name"
        private const val KEY_SKU = "Sku"
        private const val KEY_PRODUCT_ID = "Product_Id"

        /**
         * KEY_ADD_CART further down holds the same 'ADD_TO_CART' string, so either name yields the
         * identical key or event name.
         */
        private const val KEY_ADD_TO_CART = "ADD_TO_CART"

        /**
         * The 'event' key is put into many payloads as an ordinary property that repeats the
         * event's name, in addition to the name each SDK receives as its own argument; services
         * therefore see the name twice.
         */
        private const val KEY_EVENT = "event"
        private const val KEY_BIRTHDAY = "BIRTHDAY"
        private const val KEY_DOB = "Birthday"
        private const val KEY_FIRST_NAME = "First_Name"
        private const val KEY_LAST_NAME = "Last_Name"
        private const val KEY_EMAIL = "email"
        /**
         * Several keys contain spaces, such as 'Log In Method', 'First Session' and 'Page Source';
         * they are passed to every service exactly as written, so reports and segments built on
         * them must use the same spelling with spaces.
         */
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

        /**
         * Keys for beauty-profile payloads; setBeautyProfile writes the same names as literals for
         * each profile entry and each of its subtags.
         */
        private const val KEY_BEAUTY_PROFILE = "BEAUTY_PROFILE"
        private const val KEY_POINT_APPLIED = "Point_Applied"
        private const val KEY_PARENT = "Category_Parent"
        private const val KEY_BEAUTY_PROFILE_NAME = "Beauty_Profile_Name"
        private const val KEY_BEAUTY_PROFILE_CODE = "Beauty_Profile_Code"
        private const val KEY_BEAUTY_PROFILE_ID = "Beauty_Profile_Id"
        private const val KEY_BEAUTY_PROFILE_SUBTAG_ID = "Beauty_Profile_SubTag_Id"
        private const val KEY_BEAUTY_PROFILE_SUBTAG_CODE = "Beauty_Profile_SubTag_Code"
        private const val KEY_BEAUTY_PROFILE_SUBTAG_NAME = "Beauty_Profile_SubTag_Name"
        /**
         * Filled with the user's id in registration and login payloads. For UserDataPojo this is
         * the same value as User_Id; for UserPojoNew, User_Id comes from newid while this key
         * comes from id, so the two can differ.
         */
        private const val KEY_USER_MONGO_ID = "User Mongo ID"

        /**
         * Search keys: the query text is sent under 'Search' and 'Enter search result' is always
         * 'Yes' in every search payload built here, regardless of how many results the search
         * returned.
         */
        private const val KEY_SEARCH = "SEARCH"
        private const val KEY_ENTER_SEARCH_RESULT = "Enter search result"

        private const val KEY_INITIATE_SEARCH = "Initiate_Search"
        private const val KEY_INITIATE_SUBSCRIBE = "Initiate_Subscribe"
        private const val KEY_SOCO_POINTS_EARNED = "Soco_point_earned"
        private const val KEY_GENDER = "Gender"

        private const val KEY_LOGOUT = "LOGOUT"
        private const val KEY_LOGIN_USER = "LOGIN_USER"

        /**
         * These three source keys are sent only with the placeholder '-' in the code shown,
         * whereas the utm_* keys below carry values read from preferences.
         */
        private const val KEY_SOURCE_TRAFFIC = "Source of Traffic"
        private const val KEY_ACQUISITION_SOURCE = "Acquisition Source"
        private const val KEY_CAMAPIGN_SOURCE = "Campaign Source"
        /**
         * Each utm key is used twice: as the preference name passed to readFromPreferences and as
         * the payload key written to the service, so the stored name and the sent name are always
         * the same string.
         */
        private const val KEY_UTM_SOURCE = "utm_source"
        private const val KEY_UTM_MEDIUM = "utm_medium"
        private const val KEY_UTM_CAMPAIGN = "utm_campaign"
        /**
         * Carries the event argument of the registration methods, which is the sign-up method
         * chosen by the caller rather than an event name.
         */
        private const val KEY_REGISTRATION_METHOD = "Registration Method"

        private const val KEY_ADD_CART = "ADD_TO_CART"
        /**
         * Its text 'shipping_cost' is written as a literal in
         * initiatePurchageTrackingEventAndPaymentInfo, where it carries the shippingCost argument
         * unchanged.
         */
        private const val KEY_SHIPPING_COSE = "shipping_cost"
        private const val KEY_SEARCH_EVENT = "Search"
        private const val KEY_CONTENT_TYPE = "content_type"
        private const val KEY_APP_VERSION = "App_Version"
        private const val KEY_CONTENT_ID = "content_id"
        private const val KEY_ADD_TO_WISHLIST = "Add to Wishlist"
        private const val KEY_UNWISHLIST = "Unwishlist"
        private const val KEY_ADD_TO_BAG = "Add to Bag"
        /**
         * Holds text such as 'Size - 50 ml, Variant - Gold', built from a combination's size,
         * variant and shade attributes by the methods that send a Combination_Name.
         */
        private const val KEY_COMBINATION = "Combination_Name"

        /**
         * Filled with Utils.timeStampToDateAndTime applied to the order's created_at in the
         * order-status and purchase-history events.
         */
        private const val KEY_ORDER_DATE = "Order_History_Date"

        /**
         * Cart totals sent with the SPEND_CREDITS Branch event; each is converted with toString(),
         * so a null total reaches Branch as the text 'null'.
         */
        private const val KEY_TOTAL_DISCOUNT_AMOUNT = "Total_Discount_Amount"
        private const val KEY_SUB_TOTAL = "Sub_Total"
        /**
         * Subscription keys: setMaskSubscription sends the plan text under 'Selected_Plan' and the
         * period under 'Period', as a number to MoEngage and as a string to Branch.
         */
        private const val KEY_SELECT_PLAN = "Selected_Plan"
        private const val KEY_PERIOD = "Period"
        private const val KEY_MONTH = "Month"
        private const val KEY_YEAR = "Year"
        private const val KEY_CATEGORY_ID = "Category_Id"
        private const val KEY_VOUCHER_CODE = "Voucher_Code"
        private const val KEY_PURCHASE_HISTORY = "PURCHASE_HISTORY"

        /**
         * Sends the Facebook registration event. It first calls faceBookUserDataEvent, which sets
         * the Facebook user id and user data before logEvent runs, so this event is logged with
         * that user. The bundle then carries the user name, id, registration method, store id,
         * country and stored utm values, with '-' as the fallback when nothing is stored; the
         * three source fields are fixed placeholders.
         */
        private fun faceBookRegistrationEvent(
            user: UserDataPojo,
            gender: String?,
            storeId: String? = "",
            event: String? = ""
        ) {
            faceBookUserDataEvent(user, gender)
            val bundle = Bundle()
            bundle.putString(KEY_USER_NAME, user.username)
            bundle.putString(KEY_USER_ID, user.id)
            bundle.putString(KEY_REGISTRATION_METHOD, event)
            // Country here comes from Utils.getCountryName(), while the Branch and Firebase
            // registration payloads use the private getCountryName() of this companion, whose rule
            // is shown below.
            bundle.putString(KEY_COUNTRY, Utils.getCountryName())
            // The 'event' property repeats the same fb_mobile_complete_registration name that is
            // passed to logEvent at the end, so both carry identical text.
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

            // isCountryID true sends IDR; any other setting, including Vietnam, sends VND. The
            // Branch registration event below always says IDR regardless of this flag.
            if (prefHelper.isCountryID)
                bundle.putString("fb_currency", "IDR")
            else
                bundle.putString("fb_currency", "VND")

            // BaseApplication.instance.logger is the shared Facebook event logger. This overload
            // logs the event with its parameters but without a value to sum, unlike the
            // add-to-cart and view events that pass a price.
            BaseApplication.instance.logger.logEvent("fb_mobile_complete_registration", bundle)
        }

        /**
         * Sets the Facebook user id only when data.id is non-null, then passes email, first and
         * last name through Utils.getNameInLowerCase, the phone through
         * Utils.getPhNoWithOutSpecialSymbols and a gender code from Utils.getGenderParameter. Date
         * of birth, city, state, zip and country are sent as empty strings, so a later call with
         * this method replaces any values set for those fields earlier.
         */
        private fun faceBookUserDataEvent(data: UserDataPojo, gender: String?) {
            data.id?.let { AppEventsLogger.setUserID(it) }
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

        // Sums every number found in the string
        private fun calculateQty(data: String): String {
            // Reads the characters once: digits extend the current number, any other character
            // adds it to sum and resets it, and the final add covers a string ending in a digit.
            // For joined quantities '2, 3, 10' this gives 2 + 3 + 10 = 15, the total item count
            // sent as Quantity; for '2, 1' it gives 3.
            var sum = 0
            var current = 0
            for (c in data.toCharArray()) {
                if (Character.isDigit(c)) {
                    // Each digit is printed to standard output as it is read; the prints do not
                    // change the result.
                    print("Digits in the String : $c")
                    println()
                    // Each run of digits is read as one number, so "a2b13" gives 2+13 = "15". A
                    // string with no digits gives "0".
                    current = current * 10 + Integer.parseInt(java.lang.String.valueOf(c))
                } else {
                    sum += current
                    current = 0
                }
            }
            sum += current
            return sum.toString()
        }

        // Builds a JSON array of id/quantity objects from the map
        private fun makeEvent(mapEvent: HashMap<String, String>): String {
            // Concatenates one object per map entry and then drops the trailing comma, so {A=2,
            // B=1} yields [{ "id" :"A", "quantity" :2},{ "id" :"B", "quantity" :1}], in HashMap
            // iteration order rather than cart order. An empty map gives []. Keys are placed
            // inside quotes verbatim and values without quotes, so each value has to be a number
            // string for the result to parse as JSON.
            var event = "["
            for (entry in mapEvent.entries) {
                val item = "{ \"id\" :\"" + entry.key + "\", \"quantity\" :" + entry.value + "}"
                event = "$event$item,"
            }
            if (event.endsWith(",")) {
                event = event.substring(0, event.length - 1)
            }
            val result = "$event]"
            // Logs the built array at error level on every call, as a trace of what goes into
            // fb_content.
            Log.e("product ", "event $result")
            return result
        }

        /**
         * Checks only the Vietnam flag: isCountryVN() true gives 'Vietnam' and every other setting
         * falls back to 'Indonesia'. Some Firebase and Facebook payloads call
         * Utils.getCountryName() instead, whose rule is not this method's.
         */
        private fun getCountryName(): String {
            return if (prefHelper.isCountryVN()) {
                "Vietnam"
            } else {
                "Indonesia"
            }
        }

        // Product id followed by the shade, size and variant names without spaces
        private fun getFbContentIdAppended(attributes: Attributes?, productId: String?): String {
            // Returns an empty string when attributes is null, even if productId is set.
            // Otherwise, productId 'P1' with shade 'Rose Pink' and size '30 ml' and no variant
            // gives 'P1_RosePink_30ml'. A non-null non_specify adds only a trailing '_', and a
            // null productId is appended as the text 'null' by StringBuilder.
            val stringBuilder = StringBuilder("")
            if (attributes != null) {
                stringBuilder.append(productId)
                if (attributes.shade != null) {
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

        /**
         * Exact, case-sensitive match: only 'Male' and 'Female' map to the MoEngage genders; null,
         * an empty string, 'male' or any other value becomes UserGender.OTHER.
         */
        private fun getGender(gender: String?): UserGender {
            if ("Male" == gender) {
                return UserGender.MALE
            } else if ("Female" == gender) {
                return UserGender.FEMALE
            }
            return UserGender.OTHER
        }


        /**
         * Firebase registration payload. Unlike the Facebook version it also carries first and
         * last name, gender, email and mobile number; its utm fallbacks are empty strings rather
         * than '-', and currency comes from Utils.getCurrency() instead of a fixed value.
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
            bundle.putString(KEY_COUNTRY, getCountryName())
            bundle.putString(KEY_REGISTRATION_METHOD, event)
            // The 'event' property holds NEW_REGISTERED_USER here, while the Branch version sends
            // COMPLETE_REGISTRATION and the Facebook version fb_mobile_complete_registration.
            bundle.putString(KEY_EVENT, KEY_NEW_REGISTERED_USER)
            bundle.putString(KEY_APP_VERSION, "1.18.6")
            bundle.putString("currency", Utils.getCurrency())
            bundle.putString(KEY_USER_MONGO_ID, user.id)
            bundle.putString(KEY_STORE_ID, storeId)
            bundle.putString(KEY_MOBILE_NO, user.phone_no)

            // utm
            bundle.putString(KEY_UTM_SOURCE, prefHelper.readFromPreferences(KEY_UTM_SOURCE, ""))
            bundle.putString(KEY_UTM_MEDIUM, prefHelper.readFromPreferences(KEY_UTM_MEDIUM, ""))
            bundle.putString(KEY_UTM_CAMPAIGN, prefHelper.readFromPreferences(KEY_UTM_CAMPAIGN, ""))

            // The finished bundle goes to sendUserRegistrationDataToFirebase, so keys added after
            // this call are not sent.
            FirebaseAnalyticsHelper.getInstance().sendUserRegistrationDataToFirebase(bundle)
        }

        /**
         * Builds and logs the Branch COMPLETE_REGISTRATION standard event in one chain; logEvent
         * at the end is what sends it, so any new property has to be added before that call.
         * Currency is fixed to IDR here regardless of the country flag, and the three source
         * fields carry the '-' placeholder.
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

        /**
         * Branch LOGIN standard event with the login profile. User_Id takes data.newid while User
         * Mongo ID takes data.id, the page source is always 'Login' and the log-in method always
         * 'email', whatever method the user actually used.
         */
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
         * Facebook search event logged under fb_mobile_search without a value to sum; the query
         * text goes under 'Search' and 'Enter search result' is always 'Yes'.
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

            BaseApplication.instance.logger.logEvent("fb_mobile_search", bundle)
        }


        /**
         * Branch SEARCH standard event carrying the same three fields and utm values as the
         * Facebook search event, sent through logEvent with the application context.
         */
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

        /**
         * Same payload as the Facebook and Branch search events, handed to
         * sendSearchDataToFirebase. Here the utm fallback is '-', whereas the Firebase
         * registration, cart, wishlist, purchase and view payloads fall back to empty strings.
         */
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
         * Firebase login payload: it carries only the page source, email, User Mongo ID, log-in
         * method and utm fields; name, gender and birthday go to MoEngage and Branch in
         * setLoginEvent but not here.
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


        // Reports an add-to-cart to MoEngage, Branch, Facebook, Firebase and internal tracking.
        fun addToCartTrackEvent(productPojoObj: Product, combinationName: String, priceAfterDiscount: Int?, screenName: String?) {
            // Categories are read by position: index 0 fills the parent level, 1 the child and 2
            // the grandchild, so a product with two categories leaves grandChild empty. The
            // Firebase item keys follow the same positions but are named item_category4,
            // item_category2 and item_category3, while item_category is set later from
            // default_category.
            val categoryParent = StringBuilder()
            val childCategory = StringBuilder()
            val grandChild = StringBuilder()
            var firstTimeLaunch = false
            val items = ArrayList<Bundle>()
            val bundLItems = Bundle()
            // The first-launch flag is read, then false is written under the key 'firsTTime', the
            // same key the other add-to-cart and the view-cart methods write. firstTimeLaunch
            // keeps the value read for every payload in this call, so all services receive the
            // same First Session value.
            if (BaseApplication.prefHelper.isFirstTimeLaunch) {
                firstTimeLaunch = true
                BaseApplication.prefHelper.saveToPreference("firsTTime", false)
            }
            // The else branch appends empty strings, so all three category levels are sent as ''
            // when categories is null or empty.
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
                categoryParent.append("")
                childCategory.append("")
                grandChild.append("")
            }

            // MoEngage payload. Price is the caller's priceAfterDiscount turned into text and
            // passed through Utils.showPrice; a null price becomes the string 'null' before
            // formatting, because toString() is called on the nullable Int. Quantity is always 1,
            // and Sku is the product sku while content_id is the default combination's
            // tracker_combination_name.
            val props = Properties()
            productPojoObj.price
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

            // The MoEngage event is tracked first, with BaseApplication.instance as the context
            // and 'ADD_TO_CART' as the event name.
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "ADD_TO_CART", props)


            // The Branch content item repeats the product fields as content metadata. Its Sku is
            // the default combination's tracker_combination_name, whereas the MoEngage Sku above
            // is the product sku; brand, name and sku are also set through the ContentMetadata
            // setters.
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
            // setContentMetadata returns the universal object, which is attached to the Branch
            // event below through addContentItems.
            val universalObject = branchUniversalObject.setContentMetadata(contentMetadata)

            // Branch ADD_TO_CART standard event with the same fields as the MoEngage payload,
            // Quantity as the string '1', and the content item attached before logEvent sends it.
            val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART)
            branchEvent.addCustomDataProperty("Category", productPojoObj.default_category?.name ?: "")
                .addCustomDataProperty("Brand", productPojoObj.brand?.name ?: "")
                .addCustomDataProperty("Category_Parent", categoryParent.toString())
                .addCustomDataProperty("Category_Child", childCategory.toString())
                .addCustomDataProperty("Category_GrandChild", grandChild.toString())
                .addCustomDataProperty("Combination_Name", combinationName).addCustomDataProperty("Currency", "IDR")
                .addCustomDataProperty("Id", productPojoObj.id.toString()).addCustomDataProperty("Price", Utils.showPrice(priceAfterDiscount.toString()))
                .addCustomDataProperty("Product_Name", productPojoObj.name ?: "")
                .addCustomDataProperty("Quantity", "1".toString())
                .addCustomDataProperty("Sku", productPojoObj.default_combination?.tracker_combination_name ?: "")
                .addCustomDataProperty("Url", productPojoObj.url_sociolla ?: "")
                .addCustomDataProperty("content_id", productPojoObj.default_combination?.tracker_combination_name ?: "")
                .addCustomDataProperty("content_type", "product").addCustomDataProperty("Country", getCountryName())
                .addCustomDataProperty("App_Version", "1.18.6").addCustomDataProperty("event", "ADD_TO_CART")
                .addCustomDataProperty("First Session", java.lang.Boolean.valueOf(firstTimeLaunch).toString())
                .addCustomDataProperty("Page Source", screenName).addCustomDataProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomDataProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomDataProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .addContentItems(universalObject).logEvent(BaseApplication.instance.applicationContext)

            // Facebook parameters. fb_content is a one-element JSON array whose id is the default
            // combination's tracker name and whose quantity is 1, for example [{"id": "ABC",
            // "quantity": 1}].
            val facebookBundle = Bundle()
            facebookBundle.putString("Category", productPojoObj.default_category?.name ?: "")
            facebookBundle.putString("Product_Name", productPojoObj.name)
            facebookBundle.putString("Brand", productPojoObj.brand?.name ?: "")
            facebookBundle.putString("Id", productPojoObj.id.toString())

            facebookBundle.putString("Category_Parent", categoryParent.toString())
            facebookBundle.putString("Category_Child", childCategory.toString())
            if (BaseApplication.prefHelper.isCountryID) {
                facebookBundle.putString("fb_currency", "IDR")
            } else {
                facebookBundle.putString("fb_currency", "VND")
            }

            facebookBundle.putString("fb_content_type", "product")
            facebookBundle.putString("fb_content", "[{\"id\": \"" + (productPojoObj.default_combination?.tracker_combination_name ?: "") + "\", \"quantity\": 1}]")
            // The Facebook add-to-cart is logged only when priceAfterDiscount is non-null, with
            // that price as the value to sum; the other services still receive the event when it
            // is null.
            if (priceAfterDiscount != null) {
                BaseApplication.instance.logger.logEvent("fb_mobile_add_to_cart", priceAfterDiscount.toDouble(), facebookBundle)
            }

            // Firebase item bundle: the sub-category keys set earlier stay in it, and its price
            // goes through Utils.formatRupiah rather than Utils.showPrice.
            bundLItems.putString("item_category", productPojoObj.default_category?.name ?: "")
            bundLItems.putString("item_brand", productPojoObj.brand?.name ?: "")
            bundLItems.putString("item_id", productPojoObj.id.toString())
            bundLItems.putString("price", Utils.formatRupiah(priceAfterDiscount.toString()))
            bundLItems.putString("item_name", productPojoObj.name ?: "")
            bundLItems.putInt("quantity", 1)
            bundLItems.putString("item_variant", combinationName)
            items.add(bundLItems)
            // Firebase event bundle: screen name, country from Utils.getCountryName(),
            // empty-string utm fallbacks, the currency from Utils.getCurrency() and the single
            // item as a Parcelable array under 'items'.
            val firebaseBundle = Bundle()
            firebaseBundle.putString("screen_name", screenName)
            firebaseBundle.putString("Sku", productPojoObj.sku ?: "")
            firebaseBundle.putString("Url", productPojoObj.url_sociolla ?: "")
            firebaseBundle.putString("App_Version", "1.18.6")
            firebaseBundle.putString("Country", Utils.getCountryName())
            firebaseBundle.putString("event", "add_to_cart")
            firebaseBundle.putString("First Session", java.lang.Boolean.valueOf(firstTimeLaunch).toString())
            firebaseBundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", ""))
            firebaseBundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", ""))
            firebaseBundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", ""))
            firebaseBundle.putString("currency", Utils.getCurrency())
            firebaseBundle.putString("value", Utils.formatRupiah(priceAfterDiscount.toString()))
            firebaseBundle.putParcelableArray("items", items.toTypedArray())
            FirebaseAnalyticsHelper.instance.sendAddToCartDataToFirebase(firebaseBundle)
            // InternalTracking receives the product, screen name, the Facebook bundle's text form,
            // the child and grandchild categories and the combination name; the other
            // addToCartTrackEvent passes parent, child and grandchild categories in those
            // positions instead.
            InternalTracking.sendAddToCartEvent(productPojoObj, screenName, facebookBundle.toString(), childCategory.toString(), grandChild.toString(), combinationName)
        }


        /**
         * Reports a wishlist change to MoEngage, Branch, Facebook and Firebase. addToBag becomes
         * 'Add to Bag' Yes or No and wishlist becomes 'Unwishlist' Yes or No. Prices come from
         * default_combination.price_after_discount, while the combination name describes
         * combinations[0].
         */
        fun addToWishlistEvent(
            productPojoObj: Product,
            addToBag: Boolean,
            wishlist: Boolean
        ) {

            var combName = StringBuilder("")
            var parentCat = StringBuilder()
            var childCat = StringBuilder()
            var grandChildCat = StringBuilder()
            val bannerParams =  ArrayList<Bundle>()
            val itemDataBundle = Bundle()
            val firebaseDataBundle = Bundle()

            // A labelled run block lets return@breaking leave early like a break, so only the
            // first matching branch writes text. Size '50 ml' with variant 'Gold' gives 'Size - 50
            // ml, Variant - Gold'; shade alone gives 'Shade - Rose'. When size is set, variant is
            // preferred over shade, and no attributes leaves the name empty.
            run breaking@{

                if (productPojoObj.combinations != null) {
                    if (!productPojoObj.combinations!!.isEmpty()) {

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

            // Each category level here ends with a comma, for example 'Skincare,', unlike the
            // add-to-cart events that send the bare name.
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


            // Turns the two flags into the 'Yes' or 'No' text sent under 'Add to Bag' and
            // 'Unwishlist' to every service.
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

            // MoEngage payload. Price is '' when default_combination is null; otherwise the
            // discounted price is concatenated to '' first, so a null price_after_discount reaches
            // Utils.showPrice as 'null'.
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
                .addAttribute("Country", getCountryName())
                .addAttribute("Add to Bag", addToBagValue)
                .addAttribute("Unwishlist", isDelete)
                .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))


            // Logs the full MoEngage properties at error level before the event is tracked, on
            // every call.
            Log.e("Event tracker", "ADD_TO_WISHLIST $properties")
            // MoEngage gets the custom event name 'Add to Wishlist', while Branch below uses its
            // ADD_TO_WISHLIST standard event.
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "Add to Wishlist", properties)


            // BRANCH..................................................................
            val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST)
            branchEvent.addCustomDataProperty(
                "Category",
                productPojoObj.default_category?.name ?: "")
                .addCustomDataProperty("Product_Name", productPojoObj.name)
                .addCustomDataProperty("Url", productPojoObj.url_sociolla)
                .addCustomDataProperty("Sku", productPojoObj.sku)
                .addCustomDataProperty("Price",
                    if (productPojoObj.default_combination != null) Utils.showPrice(
                        "" + productPojoObj.default_combination!!.price_after_discount
                    ) else "")
                .addCustomDataProperty("Brand",
                    productPojoObj.brand?.name ?: "")
                .addCustomDataProperty("Combination_Name", combName.toString())
                .addCustomDataProperty("App_Version", "1.18.6")
                .addCustomDataProperty("Id", productPojoObj.id.toString())
                .addCustomDataProperty("Quantity", "1")
                .addCustomDataProperty("Category_Parent", parentCat.toString())
                .addCustomDataProperty("Category_Child", childCat.toString())
                .addCustomDataProperty("Category_GrandChild", grandChildCat.toString())
                .addCustomDataProperty("Country", getCountryName())
                .addCustomDataProperty("Add to Bag", addToBagValue)
                .addCustomDataProperty("Unwishlist", isDelete)
                .addCustomDataProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomDataProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomDataProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")).logEvent(
                    BaseApplication.instance
                        .applicationContext
                )


            //FACEBOOK..................................................................
            val bundle = Bundle()

            // Facebook parameters use empty strings for a null name, url or sku, so no null value
            // is put into this bundle for those keys.
            bundle.putString(
                "Category",
                productPojoObj.default_category?.name ?: ""
            )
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
            bundle.putString("Country", getCountryName())
            bundle.putString("Add to Bag", addToBagValue)
            bundle.putString("Unwishlist", isDelete)
            bundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
            bundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
            bundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))

            // isCountryID true sends IDR, anything else VND.
            if (BaseApplication.prefHelper.isCountryID) {
                bundle.putString("fb_currency", "IDR")
            } else {
                bundle.putString("fb_currency", "VND")
            }

            // The Facebook wishlist event is logged only when the default combination has a
            // discounted price; that price becomes the value to sum.
            val priceAfterDiscount = productPojoObj.default_combination?.price_after_discount
            if (priceAfterDiscount != null) {
                BaseApplication.instance.logger
                    .logEvent("fb_mobile_add_to_wishlist",
                        priceAfterDiscount
                            .toDouble(), bundle)
            }

            // Firebase item bundle; its price is '' when there is no default combination,
            // otherwise Utils.formatRupiah of the discounted price.
            itemDataBundle.putString(
                    "item_category",
                    productPojoObj.default_category?.name ?: ""
            )
            itemDataBundle.putString(
                    "item_brand",
                    productPojoObj.brand?.name ?: ""
            )
            itemDataBundle.putString("item_id", productPojoObj.id.toString())
            itemDataBundle.putString(
                    "price",
                    if (productPojoObj.default_combination != null) Utils.formatRupiah("" + productPojoObj.default_combination!!.price_after_discount) else ""
            )
            itemDataBundle.putString("item_name", if(productPojoObj.name == null) "" else productPojoObj.name )
            itemDataBundle.putInt("quantity", 1);
            bannerParams.add(itemDataBundle)

            // Firebase payload sent through sendWishlistDataToFirebase with the single item under
            // 'items'; its utm fallbacks are empty strings.
            firebaseDataBundle.putString("Sku", if(productPojoObj.sku == null) "" else productPojoObj.sku)
            firebaseDataBundle.putString("Url", if(productPojoObj.url_sociolla == null) "" else productPojoObj.url_sociolla)
            firebaseDataBundle.putString("App_Version", "1.18.6")
            firebaseDataBundle.putString("content_type", "product")
            firebaseDataBundle.putString("Country", Utils.getCountryName())
            firebaseDataBundle.putString("event", "view_item")
            firebaseDataBundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", ""))
            firebaseDataBundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", ""))
            firebaseDataBundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", ""))
            firebaseDataBundle.putString("currency", Utils.getCurrency())
            firebaseDataBundle.putString("value",if (productPojoObj.default_combination != null) Utils.formatRupiah("" + productPojoObj.default_combination?.price_after_discount) else "")
            firebaseDataBundle.putParcelableArray("items",bannerParams.toTypedArray())
            FirebaseAnalyticsHelper.instance.sendWishlistDataToFirebase(firebaseDataBundle)


        }




		/**
		 * Branch-only checkout event: isPaymentScreen true sends ADD_PAYMENT_INFO and false sends
		 * INITIATE_PURCHASE, both with the cart flattened into lists. Nothing is sent to MoEngage,
		 * Facebook or Firebase here, and shippingCost, grandTotal and address are passed through
		 * as the caller gives them.
		 */
		fun initiatePurchageTrackingEventAndPaymentInfo(
			cartPojo: Cart?,
			address: String,
			shippingCost: String,
			grandTotal: String,
			isPaymentScreen: Boolean
		) {

			// Prepare Product List From Cart Items To Track
			val product_ids = StringBuilder()
			val product_names = StringBuilder()
			val product_urls = StringBuilder()
			val product_brand_names = StringBuilder()
			val product_quantity = StringBuilder()
			val product_categories_parent = StringBuilder()
			val product_categories_child = StringBuilder()
			val product_categories_grandChild = StringBuilder()
			val combination_names = StringBuilder("")
			// Every product appends its value plus ',', so two products give for example
			// Product_Id '12,34,'. Null detail fields are appended as the text 'null' because a
			// nullable value is concatenated with ','.
			if (cartPojo?.products!=null&& cartPojo.products.size>0){
				for (i in cartPojo.products.indices) {
					product_ids.append("${cartPojo.products[i].id},")
					product_names.append(cartPojo.products[i].detail?.name + ",")
					product_brand_names.append(cartPojo.products[i].detail?.brand?.name + ",")
					product_urls.append(cartPojo.products[i].detail?.image?.url + ",")
					product_quantity.append("${cartPojo.products[i].quantity},")
					// Products without categories contribute nothing to the category lists, so
					// those lists can be shorter than Product_Id and no longer line up with it
					// product by product.
					if (cartPojo.products[i].categories != null && !cartPojo.products[i].categories!!.isEmpty()) {
						product_categories_parent.append(
							cartPojo.products[i].categories?.get(0)?.name + ","
						)
						if (cartPojo.products[i].categories!!.size > 1) {
							product_categories_child.append(
								cartPojo.products[i].categories?.get(1)?.name + ","
							)
						}
						if (cartPojo.products[i].categories!!.size > 2) {
							product_categories_grandChild.append(
								cartPojo.products[i].categories?.get(2)?.name + ","
							)
						}
					}
					// The combination text puts size first, then variant or shade (variant
					// preferred); without size it uses shade, then variant. Products without a
					// combination or without attributes add nothing.
					if(cartPojo.products[i].detail?.combination!=null){

						if(cartPojo.products[i].detail?.combination?.attributes!=null){

							if(cartPojo.products[i].detail?.combination?.attributes!!.size!=null){
								combination_names.append("Size")
								combination_names.append(" - ")
								combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.size!!.name)
								if(cartPojo.products[i].detail?.combination?.attributes!!.variant!=null){
									combination_names.append(", ")
									combination_names.append("Variant")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.variant!!.name)
								}else if(cartPojo.products[i].detail?.combination?.attributes!!.shade!=null){
									combination_names.append(", ")
									combination_names.append("Shade")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.shade!!.name)
								}

							}else{
								if(cartPojo.products[i].detail?.combination?.attributes!!.shade!=null){
									combination_names.append("Shade")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.shade!!.name)
								}else if(cartPojo.products[i].detail?.combination?.attributes!!.variant!=null){
									combination_names.append("Variant")
									combination_names.append(" - ")
									combination_names.append(cartPojo.products[i].detail?.combination?.attributes!!.variant!!.name)
								}
							}
						}

					}

				}
			}else{
				// A null cart or an empty product list leaves every list as an empty string, and
				// the Branch event is still sent.
				product_ids.append("")
				product_names.append("")
				product_urls.append("")
				product_brand_names.append("")
				product_quantity.append("")
				product_categories_parent.append("")
				product_categories_child.append("")
				product_categories_grandChild.append("")
			}

			//Can Be AddPaymentInfo Or InitiatePurchaseEvent
			val event=if (isPaymentScreen) BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO.toString() else BRANCH_STANDARD_EVENT.INITIATE_PURCHASE.toString()
			// Sub_Total and Soco_point_earned come from the cart and become the text 'null' when
			// cartPojo is null, because toString() is called on the nullable values.
			val branchEventBuilder = BranchEvent(event)
				.addCustomDataProperty("Sub_Total", cartPojo?.total_amount.toString() + "")
				.addCustomDataProperty("Amount_Of_Purchase", grandTotal.toString() + "")
				.addCustomDataProperty("shipping_cost", shippingCost.toString() + "")
				.addCustomDataProperty("Soco_point_earned", cartPojo?.beauty_points_earned.toString() + "")
				.addCustomDataProperty("Brand", product_brand_names.toString())
				.addCustomDataProperty("Currency", "IDR")
				.addCustomDataProperty("App_Version", "1.18.6")
				.addCustomDataProperty("Product_Name", product_names.toString())
				.addCustomDataProperty("Product_Id", product_ids.toString())
				.addCustomDataProperty("Url",product_urls.toString())
				.addCustomDataProperty("Quantity", product_quantity.toString())
				.addCustomDataProperty("Category_Parent", product_categories_parent.toString())
				.addCustomDataProperty("Category_Child", product_categories_child.toString())
				.addCustomDataProperty("Category_GrandChild", product_categories_grandChild.toString())
				.addCustomDataProperty("Combination_Name", combination_names.toString())
				.addCustomDataProperty("Address", address)
			// The utm values are added on the same builder, and logEvent at the end of this chain
			// is what sends the event.
			branchEventBuilder.addCustomDataProperty(
				"utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-")
			)
				.addCustomDataProperty(
					"utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-")
				)
				.addCustomDataProperty(
					"utm_campaign",
					BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
				)
				.logEvent(BaseApplication.instance.applicationContext)
		}


              /**
               * Sends a completed purchase to MoEngage, Branch, Facebook and Firebase. A null cart
               * returns before anything is sent. Lists here are joined with ', ' and the last
               * product gets no separator, for example ids '12, 34'.
               */
              fun purchaseTrackEvent(cartPojo: Cart?, totalAmount: String?, orderId: String?, paymentName: String?) {
                  if (cartPojo == null) return
                  val productId = StringBuilder()
                  val productName = StringBuilder()
                  val url = StringBuilder()
                  val brand = StringBuilder()
                  val quantity = StringBuilder()
                  val catParent = StringBuilder()
                  val catChild = StringBuilder()
                  val catGrand = StringBuilder()
                  val comName = StringBuilder("")
                  val sku = StringBuilder("")
                  // Maps each product's tracker_combination_name to its quantity for Facebook's
                  // fb_content. A product with no combination uses '' as its key, and a later
                  // product with the same key replaces the earlier entry.
                  val quantityS = HashMap<String, String>()
                  var items = ArrayList<Bundle>()
                  // A null or empty voucher code is sent as '' to every service.
                  val voucherCode = if (cartPojo.voucherCode.isNullOrEmpty()) "" else {
                      cartPojo.voucherCode
                  }
                  if (cartPojo.products != null && cartPojo.products!!.size > 0) {
                      for (i in 0 until cartPojo.products!!.size) {
                          val itemGa = Bundle()
                          // The index check decides the separator: every product except the last
                          // appends ', ', and the last appends none. Each product gets its own
                          // Firebase item bundle with id, brand, name and quantity.
                          if (i < cartPojo.products!!.size - 1){
                              productId.append(cartPojo.products!![i].id.toString() + ", ")
                              productName.append(cartPojo.products!![i].detail?.name + ", ")
                              brand.append(cartPojo.products!![i].detail?.brand?.name + ", ")
                              url.append(cartPojo.products!![i].url_sociolla.toString() + ", ")
                              quantity.append(cartPojo.products!![i].quantity.toString() + ", ")
                              sku.append((cartPojo.products!![i].detail?.combination?.tracker_combination_name ?: "") + ",")

                              itemGa.putString("item_id",cartPojo.products!![i].id.toString())
                              itemGa.putString("item_brand",cartPojo.products!![i].detail?.brand?.name)
                              itemGa.putString("item_name",cartPojo.products!![i].detail?.name)
                              itemGa.putInt("quantity",cartPojo.products!![i].quantity ?: 0)
                          }else{
                              productId.append(cartPojo.products!![i].id.toString())
                              productName.append(cartPojo.products!![i].detail?.name)
                              brand.append(cartPojo.products!![i].detail?.brand?.name)
                              url.append(cartPojo.products!![i].url_sociolla)
                              quantity.append(cartPojo.products!![i].quantity.toString())
                              sku.append(cartPojo.products!![i].detail?.combination?.tracker_combination_name ?: "")

                              itemGa.putString("item_id",cartPojo.products!![i].id.toString())
                              itemGa.putString("item_brand",cartPojo.products!![i].detail?.brand?.name)
                              itemGa.putString("item_name",cartPojo.products!![i].detail?.name)
                              itemGa.putString("quantity",cartPojo.products!![i].quantity.toString())
                            }
                          quantityS[cartPojo.products!![i].detail?.combination?.tracker_combination_name ?: ""] =
                              cartPojo.products!![i].quantity.toString()
                          /**
                           * CategoryItem
                           * */
                          if (cartPojo.products!![i].categories != null && !cartPojo.products!![i].categories!!.isEmpty()) {
                              if (i < cartPojo.products!!.size - 1) {
                                 catParent.append(cartPojo.products!![i].categories?.get(0)?.name.toString() + ", ")
                                  itemGa.putString("item_category4",cartPojo.products!![i].categories?.get(0)?.name.toString())
                              }
                              else{
                                  catParent.append(cartPojo.products!![i].categories?.get(0)?.name.toString())
                                  itemGa.putString("item_category4",cartPojo.products!![i].categories?.get(0)?.name.toString())
                              }

                              if (cartPojo.products!![i].categories!!.size > 1) {
                                  if (i < cartPojo.products!!.size - 1) {
                                      catChild.append(cartPojo.products!![i].categories?.get(1)?.name.toString() + ", ")
                                      itemGa.putString("item_category2",cartPojo.products!![i].categories?.get(1)?.name.toString())
                                  }
                                  else{
                                      catChild.append(cartPojo.products!![i].categories?.get(1)?.name.toString())
                                      itemGa.putString("item_category2",cartPojo.products!![i].categories?.get(1)?.name.toString())
                                  }
                              }

                              if (cartPojo.products!![i].categories!!.size > 2) {
                                  if (i < cartPojo.products!!.size - 1) {
                                      catGrand.append(cartPojo.products!![i].categories?.get(2)?.name.toString() + ", ")
                                      itemGa.putString("item_category3",cartPojo.products!![i].categories?.get(2)?.name.toString())
                                  }
                                  else{
                                      catGrand.append(cartPojo.products!![i].categories?.get(2)?.name.toString())
                                      itemGa.putString("item_category3",cartPojo.products!![i].categories?.get(2)?.name.toString())
                                  }

                              }


                          }
                          /**
                           * End Category Item
                           * */

                          if (cartPojo.products!![i].detail?.combination != null && cartPojo.products!![i].detail?.combination?.attributes != null) {
                              // A formatting failure is printed and leaves the item without a
                              // price; the item is still added with its other fields.
                              try {
                                  itemGa.putString("price",Utils.formatRupiah(cartPojo.products!![i].detail?.combination?.price_after_discount.toString()))
                              }catch (e:Exception){
                                  e.printStackTrace()
                              }
                              // Each combination part ends with ', ', so size plus variant gives
                              // 'Size - 50 ml, , Variant - Gold, ' for one product. In the
                              // Firebase item, the later putString of item_variant replaces the
                              // size text.
                              if (cartPojo.products!![i].detail?.combination?.attributes!!.size != null) {
                                  comName.append("Size").append(" - ")
                                  comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.size!!.name + ", ")
                                  itemGa.putString("item_variant","Size"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.size!!.name)
                                  if (cartPojo.products!![i].detail?.combination?.attributes!!.variant != null) {
                                      comName.append(", ")
                                      comName.append("Variant").append(" - ")
                                      comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name + ", ")

                                      itemGa.putString("item_variant","Variant"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name + ", ")
                                  } else if (cartPojo.products!![i].detail?.combination?.attributes!!.shade != null) {
                                      comName.append(", ")
                                      comName.append("Shade").append(" - ")
                                      comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name + ", ")

                                      itemGa.putString("item_variant","Shade"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name)
                                  }
                              } else if (cartPojo.products!![i].detail?.combination?.attributes!!.shade != null) {
                                  comName.append("Shade").append(" - ")
                                  comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name + ", ")

                                  itemGa.putString("item_variant","Shade"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.shade!!.name)
                              } else if (cartPojo.products!![i].detail?.combination?.attributes!!.variant != null) {
                                  comName.append("Variant").append(" - ")
                                  comName.append(cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name + ", ")

                                  itemGa.putString("item_variant","Variant"+ " - "+cartPojo.products!![i].detail?.combination?.attributes!!.variant!!.name)
                              }
                          }

                          // One item bundle is added per product, in cart order, and sent to
                          // Firebase under 'items'.
                          items.add(itemGa)
                      }
                  } else {
                      productId.append("")
                      productName.append("")
                      url.append("")
                      brand.append("")
                      quantity.append("")
                      catParent.append("")
                      catChild.append("")
                      catGrand.append("")
                      sku.append("")
                  }

                  // Only the literal text 'null', case-sensitive, becomes '0'; a Kotlin null stays
                  // null and is turned into 0 or 0.0 by the fallbacks below. The later toInt()
                  // needs an integer string: '150000' works, while '12.5' or an empty string
                  // throws NumberFormatException.
                  var total_value = totalAmount
                  if (totalAmount.equals("null", ignoreCase = false)) {
                      total_value = "0"
                  }

                  // MoEngage PURCHASE payload. Amount_Of_Purchase is sent as an Int, and Quantity
                  // is the total from calculateQty, so quantities '2, 1' are sent as '3'.
                  val propertiesx = Properties()
                      .addAttribute("Amount_Of_Purchase",total_value?.toInt() ?: 0)
                      .addAttribute("App_Version","1.18.6")
                      .addAttribute("Brand",brand.toString())
                      .addAttribute("Category_Parent",catParent.toString())
                      .addAttribute("Category_Child",catChild.toString())
                      .addAttribute("Category_GrandChild",catGrand.toString())
                      .addAttribute("Combination_Name",comName.toString())
                      .addAttribute("Currency","IDR")
                      .addAttribute("Order_Id",orderId)
                      .addAttribute("Payment_Method",paymentName)
                      .addAttribute("Product_Id",productId.toString())
                      .addAttribute("Product_Name",productName.toString())
                      .addAttribute("Voucher_Code",voucherCode)
                      .addAttribute("Url",url.toString())
                      .addAttribute("Quantity",calculateQty(quantity.toString()))
                      .addAttribute("Country",getCountryName())
                      .addAttribute("content_id",sku.toString())
                      .addAttribute("content_type","product")
                      .addAttribute("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source","-"))
                      .addAttribute("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium","-"))
                      .addAttribute("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign","-"))


                  MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "PURCHASE", propertiesx)

                  // The Branch content item carries the purchase fields as metadata; here Quantity
                  // is the joined list, not the sum sent to MoEngage.
                  val branchUniversalObject = BranchUniversalObject()
                      .setContentMetadata(
                          ContentMetadata()
                              .addCustomMetadata("Amount_Of_Purchase", total_value)
                              .addCustomMetadata("Brand", brand.toString())
                              .addCustomMetadata("Currency", "IDR")
                              .addCustomMetadata("App_Version", "1.18.6")
                              .addCustomMetadata("Order_Id", orderId)
                              .addCustomMetadata("Product_Name", productName.toString())
                              .addCustomMetadata("Product_Id", productId.toString())
                              .addCustomMetadata("Url", url.toString())
                              .addCustomMetadata("Quantity", quantity.toString())
                              .addCustomMetadata("Payment_Method", paymentName)
                              .addCustomMetadata("Category_Parent", catParent.toString())
                              .addCustomMetadata("Category_Child", catChild.toString())
                              .addCustomMetadata("Category_GrandChild", catGrand.toString())
                              .addCustomMetadata("Combination_Name", comName.toString())
                              .addCustomMetadata("content_id",sku.toString())
                              .addCustomMetadata("content_type","product")
                              .addCustomMetadata("Voucher_Code",voucherCode)
                              .addCustomMetadata("Sku",sku.toString())
                              .addCustomMetadata("Country",getCountryName())
                              .addCustomMetadata("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source","-"))
                              .addCustomMetadata("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium","-"))
                              .addCustomMetadata("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign","-"))
                              .setProductBrand(brand.toString())
                              .setProductName(productName.toString())
                              .setSku(sku.toString())
                      )
                  // Branch PURCHASE standard event. Revenue is total_value parsed as a Double, or
                  // 0.0 when it is null, and the currency is always IDR.
                  BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                      .addCustomDataProperty("Amount_Of_Purchase", total_value)
                      .addCustomDataProperty("Brand", brand.toString())
                      .addCustomDataProperty("Currency", "IDR")
                      .addCustomDataProperty("App_Version", "1.18.6")
                      .addCustomDataProperty("Order_Id", orderId)
                      .addCustomDataProperty("Product_Name", productName.toString())
                      .addCustomDataProperty("Product_Id", productId.toString())
                      .addCustomDataProperty("Url", url.toString())
                      .addCustomDataProperty("Quantity", quantity.toString())
                      .addCustomDataProperty("Payment_Method", paymentName)
                      .addCustomDataProperty("Category_Parent", catParent.toString())
                      .addCustomDataProperty("Category_Child", catChild.toString())
                      .addCustomDataProperty("Category_GrandChild", catGrand.toString())
                      .addCustomDataProperty("Combination_Name", comName.toString())
                      .addCustomDataProperty("content_id",sku.toString())
                      .addCustomDataProperty("content_type","product")
                      .addCustomDataProperty("Voucher_Code",voucherCode)
                      .addCustomDataProperty("Sku",sku.toString())
                      .addCustomDataProperty("Country",getCountryName())
                      .setRevenue((total_value?.toDouble()) ?: 0.0)
                      .addCustomDataProperty("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source","-"))
                      .addCustomDataProperty("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium","-"))
                      .addCustomDataProperty("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign","-"))
                      .setCurrency(CurrencyType.IDR)
                      .addContentItems(branchUniversalObject)
                      .logEvent(BaseApplication.instance.applicationContext)


                 // Facebook purchase parameters: fb_content is the JSON array that makeEvent
                 // builds from quantityS.
                 val params = Bundle()
                      params.putString("Brand", brand.toString())
                      params.putString("Order_Id", orderId)
                      params.putString("Product_Name", productName.toString())
                      params.putString("Product_Id",productId.toString())
                      params.putString("Category_Parent", catParent.toString())
                      params.putString("Category_Child", catChild.toString())
                      params.putString("fb_content_type", "product")
                      params.putString("fb_content", makeEvent(quantityS))
                      // logPurchase receives total_value as a BigDecimal, or '0.0' when it is
                      // null, with IDR when isCountryID is true and VND otherwise; a non-numeric
                      // total makes the BigDecimal constructor throw.
                      if (BaseApplication.prefHelper.isCountryID) {
                          BaseApplication.instance.logger
                              .logPurchase(
                                  BigDecimal(total_value ?: "0.0"),
                                  Currency.getInstance("IDR"),
                                  params
                              )
                      }
                      else{
                          BaseApplication.instance.logger
                              .logPurchase(
                                  BigDecimal(total_value ?: "0.0"),
                                  Currency.getInstance("VND"),
                                  params
                              )
                      }

                 // Firebase purchase payload: shipping comes from Utils.getShippingFee(cartPojo),
                 // value from total_value as an Int, and transaction_id from the cart's _id, or ''
                 // when that is null.
                 val paramsFb = Bundle()
                     paramsFb.putString("coupon",voucherCode)
                     paramsFb.putString("currency",Utils.getCurrency())
                     paramsFb.putInt("shipping",Utils.getShippingFee(cartPojo))
                     paramsFb.putInt("value",total_value?.toInt() ?: 0)
                     paramsFb.putString("transaction_id",cartPojo._id ?: "")
                     paramsFb.putString("Payment_Method",paymentName)
                     paramsFb.putString("App_Version","1.18.6")
                     paramsFb.putString("Country",Utils.getCountryName())
                     paramsFb.putString("utm_source",BaseApplication.prefHelper.readFromPreferences("utm_source",""))
                     paramsFb.putString("utm_medium",BaseApplication.prefHelper.readFromPreferences("utm_medium",""))
                     paramsFb.putString("utm_campaign",BaseApplication.prefHelper.readFromPreferences("utm_campaign",""))
                     paramsFb.putParcelableArray("items", items.toTypedArray())


                 FirebaseAnalyticsHelper
                     .getInstance()
                     .sendPurchaseDataToFirebase(paramsFb)
         }


    /*
     * Sends user, profile, login, logout and registration events to analytics services.
     */

        fun setLoginEvent(data: UserPojoNew) {
            // MoEngage LOGIN_USER first, then the Branch and Firebase login helpers; each reads
            // the utm preferences at its own call, so all three see the values stored at that
            // moment. Country is chosen inline by the same Vietnam-else-Indonesia rule as
            // getCountryName().
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            properties.addAttribute("First_Name", data.firstNameNew)
            properties.addAttribute("Last_Name", data.lastNameNew)
            properties.addAttribute("Gender", data.gender)
            properties.addAttribute("User_Id", data.newid)
            properties.addAttribute("User_Name", data.userNameNew)
            properties.addAttribute("Email_Id", data.email)
            properties.addAttribute("Birthday", data.dob)
            properties.addAttribute("Mobile_No", data.phoneNo)
            if (BaseApplication.prefHelper.isCountryVN()) {
                properties.addAttribute("Country", "Vietnam")
            } else {
                properties.addAttribute("Country", "Indonesia")
            }
            properties.addAttribute("Mobile_No", data.phoneNo)
            properties.addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
            properties.addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
            properties.addAttribute(
                "utm_campaign",
                BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
            )
            properties.addAttribute("Campaign Source", "-")
            properties.addAttribute("Page Source", "Login")
            properties.addAttribute("User Mongo ID", data.id)
            properties.addAttribute("Log In Method", "email")
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "LOGIN_USER", properties)
            setBranchLoginEvent(data)
            setGaLoginEvent(data)
        }

        /**
         * MoEngage-only EDIT_PROFILE event with the edited name, gender, ids, email, country and
         * mobile; it carries no utm values or birthday.
         */
        fun setEditProfileUser(userData: UserPojoNew) {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            properties.addAttribute("First_Name", userData.firstNameNew)
            properties.addAttribute("Last_Name", userData.lastNameNew)
            properties.addAttribute("Gender", userData.gender)
            properties.addAttribute("User_Id", userData.newid)
            properties.addAttribute("User_Name", userData.userNameNew)
            properties.addAttribute("Email_Id", userData.email)
            if (BaseApplication.prefHelper.isCountryVN()) {
                properties.addAttribute("Country", "Vietnam")
            } else {
                properties.addAttribute("Country", "Indonesia")
            }
            properties.addAttribute("Mobile_No", userData.phoneNo)
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "EDIT_PROFILE", properties)
        }

        /**
         * Registration fan-out: MoEngage NEW_REGISTERED_USER here, then Branch, Facebook (which
         * also sets the Facebook user data) and Firebase through the private helpers, and
         * InternalTracking last. pageSource is passed only to InternalTracking.
         */
        fun setNewRegisteredUser(
            user: UserDataPojo,
            gender: String,
            storeId: String,
            event: String,
            pageSource: String
        ) {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            properties.addAttribute("First_Name", user.firstname)
            properties.addAttribute("Last_Name", user.lastname)
            properties.addAttribute("Gender", gender)
            properties.addAttribute("User_Id", user.id)
            properties.addAttribute("User_Name", user.username)
            properties.addAttribute("Email_Id", user.email)
            properties.addAttribute("Country", getCountryName())
            properties.addAttribute("Registration Method", event)
            properties.addAttribute("event", "NEW_REGISTERED_USER")
            properties.addAttribute("App_Version", "1.18.6")
            // Currency is fixed to IDR in this MoEngage payload whatever the country setting.
            properties.addAttribute("Currency", "IDR")
            properties.addAttribute("User Mongo ID", user.id)
            properties.addAttribute("Store_ID", storeId)
            properties.addAttribute("Mobile_No", user.phone_no)
            properties.addAttribute("Source of Traffic", "-")
            properties.addAttribute("Acquisition Source", "-")
            properties.addAttribute("Campaign Source", "-")
            properties.addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
            properties.addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
            properties.addAttribute(
                "utm_campaign",
                BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-")
            )
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "NEW_REGISTERED_USER", properties)
            setBranchRegistration(user, gender, storeId, event)
            faceBookRegistrationEvent(user, gender, storeId, event)
            googleAnalyticsRegistrationEvent(user, gender, storeId, event)

            InternalTracking.sendCompleteRegistrationEvent(user, gender, storeId, event, pageSource)
        }

        /**
         * trackEvent runs once per list entry, after that entry's code, name and id and those of
         * its subtags are added under fixed names to one Properties object shared by all
         * iterations. setNonInteractive is applied after each addAttribute. An empty list sends
         * nothing.
         */
        fun setBeautyProfile(arrayList: ArrayList<NewBeautyProfilePojo>) {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            val json = JSONObject()
            val size = arrayList.size
            for (i in 0 until size) {
                properties.addAttribute("Beauty_Profile_Code", arrayList[i].code).setNonInteractive()
                properties.addAttribute("Beauty_Profile_Name", arrayList[i].name).setNonInteractive()
                properties.addAttribute("Beauty_Profile_Id", arrayList[i].id).setNonInteractive()
                json.put("Beauty_Profile_Code", arrayList[i].code)
                json.put("Beauty_Profile_Name", arrayList[i].name)
                json.put("Beauty_Profile_Id", arrayList[i].id)
                if (arrayList[i].subtags != null && arrayList[i].subtags!!.size > 0) {
                    val size1: Int = arrayList[i].subtags!!.size
                    for (i1 in 0 until size1) {
                        properties.addAttribute("Beauty_Profile_SubTag_Code", arrayList[i].subtags!![i1].code).setNonInteractive()
                        properties.addAttribute("Beauty_Profile_SubTag_Name", arrayList[i].subtags!![i1].name).setNonInteractive()
                        properties.addAttribute("Beauty_Profile_SubTag_Id", arrayList[i].subtags!![i1].id).setNonInteractive()
                        json.put("Beauty_Profile_SubTag_Code", arrayList[i].subtags!![i1].code)
                        json.put("Beauty_Profile_SubTag_Name", arrayList[i].subtags!![i1].name)
                        json.put("Beauty_Profile_SubTag_Id", arrayList[i].subtags!![i1].id)
                    }
                }
                moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "BEAUTY_PROFILE", properties)
            }
        }

        /**
         * A null or empty plan returns before anything is sent. Otherwise MoEngage and Branch both
         * get a custom 'Initiate_Subscribe' event, with Period as a number for MoEngage and as a
         * string for Branch.
         */
        fun setMaskSubscription(planSelectedData: String?, period: Int) {
            if (planSelectedData == null || planSelectedData.length == 0) {
                return
            }
            val properties = Properties()
            properties.addAttribute("Selected_Plan", planSelectedData).addAttribute("Period", period)
            val moeAnalyticsHelper = MoEAnalyticsHelper
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "Initiate_Subscribe", properties)
            BranchEvent("Initiate_Subscribe").addCustomDataProperty("Selected_Plan", planSelectedData).addCustomDataProperty("Period", period.toString())
                .logEvent(BaseApplication.getInstance().applicationContext)
        }

        /**
         * Logs a custom Branch event named 'Initiate_Search' with no properties.
         */
        fun setInitiateSearchBranchEvent() {
            BranchEvent("Initiate_Search").logEvent(BaseApplication.getInstance().applicationContext)
        }

        /**
         * Ends the MoEngage user session through MoECoreHelper.logoutUser and resets Mixpanel only
         * when BaseApplication.mMixpanel is non-null.
         */
        fun setLogout(ctx: Context) {
            MoECoreHelper.logoutUser(ctx)
            BaseApplication.mMixpanel?.reset()
        }

        /**
         * Builds the LOGOUT event from the profile stored in preferences, read at call time, so it
         * describes whoever is stored then. Each read uses '' as its fallback and !!, so a null
         * returned by readFromPreferences throws NullPointerException.
         */
        fun setLogoutEvent() {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            properties.addAttribute("First_Name", BaseApplication.prefHelper.readFromPreferences("fname", "")!!)
            properties.addAttribute("Last_Name", BaseApplication.prefHelper.readFromPreferences("lname", "")!!)
            properties.addAttribute("Gender", BaseApplication.prefHelper.readFromPreferences("gender", "")!!)
            properties.addAttribute("User_Id", BaseApplication.prefHelper.readFromPreferences("userid", "")!!)
            properties.addAttribute("User_Name", BaseApplication.prefHelper.readFromPreferences("username", "")!!)
            properties.addAttribute("Email_Id", BaseApplication.prefHelper.readFromPreferences("email", "")!!)
            properties.addAttribute("Birthday", BaseApplication.prefHelper.readFromPreferences("dob", "")!!)
            properties.addAttribute("Mobile_No", BaseApplication.prefHelper.readFromPreferences("Phone", "")!!)
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "LOGOUT", properties)
        }

        /**
         * Sets the MoEngage user attributes from the stored profile; gender goes through
         * getGender, so a stored value other than 'Male' or 'Female' becomes OTHER.
         */
        fun setLogoutUserAttibutes() {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val instance = BaseApplication.getInstance()
            val prefHelper = BaseApplication.prefHelper
            moeAnalyticsHelper.setFirstName(instance, prefHelper.readFromPreferences("fname", "")!!)
            moeAnalyticsHelper.setLastName(instance, prefHelper.readFromPreferences("lname", "")!!)
            moeAnalyticsHelper.setUserName(instance, prefHelper.readFromPreferences("username", "")!!)
            val gender = getGender(BaseApplication.prefHelper.readFromPreferences("gender", ""))
            moeAnalyticsHelper.setGender(instance, gender)
            moeAnalyticsHelper.setUniqueId(instance, prefHelper.readFromPreferences("userid", "")!!)
            moeAnalyticsHelper.setMobileNumber(instance, prefHelper.readFromPreferences("Phone", "")!!)
            moeAnalyticsHelper.setEmailId(instance, prefHelper.readFromPreferences("email", "")!!)
        }

        /**
         * Expects a 'year-month-day' string split on '-': '1995-07-14' gives month '07' and day
         * '14' and sets the MoEngage attribute Birthday2023 to '2023-07-14'. A null birthday or
         * fewer than three parts sets nothing.
         */
        fun setBirthdayUserAttribute(birthday: String?) {
            if (birthday != null) {
                val dateArray = birthday.split("-").toTypedArray()
                if (dateArray.size > 2) {
                    val month = dateArray[1]
                    val date = dateArray[2]
                    val properties = Properties()
                    properties.addAttribute("Date", date)
                    properties.addAttribute("Month", month)
                    properties.addAttribute("Year", "2023")
                    val finalBirthday = "2023-$month-$date"
                    val moeAnalyticsHelper = MoEAnalyticsHelper
                    moeAnalyticsHelper.setUserAttribute(BaseApplication.getInstance(), "Birthday2023", finalBirthday)
                }
            }
        }

        /**
         * MoEngage 'Country' event carrying the given country as passed, null included.
         */
        fun setCountryEvent(country: String?) {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            properties.addAttribute("Country", country)
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "Country", properties)
        }

        /**
         * Splits on '-' and sends year, month and day as text: '1995-07-14' gives 1995, 07 and 14.
         * There is no size check, so a string with fewer than three parts, such as '1995-07',
         * throws ArrayIndexOutOfBoundsException; a null birthday sends nothing.
         */
        fun setBirthdayEvent(birthday: String?) {
            if (birthday != null) {
                val dateArray = birthday.split("-").toTypedArray()
                val year = dateArray[0]
                val month = dateArray[1]
                val date = dateArray[2]
                val moeAnalyticsHelper = MoEAnalyticsHelper
                val properties = Properties()
                properties.addAttribute("Year", year)
                properties.addAttribute("Month", month)
                properties.addAttribute("Date", date)
                moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "BIRTHDAY", properties)
            }
        }

        /**
         * Sets the Branch identity only for a non-null id; null leaves the current identity
         * unchanged.
         */
        fun setIdentity(userId: String?) {
            if (userId != null) {
                Branch.getInstance().setIdentity(userId)
            }
        }


        /**
         * MoEngage-only ORDER_STATUS event. Category levels come from the cart, while product ids,
         * names, brands, quantities and combinations come from the order response; both are joined
         * with ', ' between products.
         */
        fun setOrderStatusEvent(orderPojo: BankTransferResponse?, cartPojo: Cart) {
            val mCategoryParent = StringBuilder()
            val mCategoryChild = StringBuilder()
            val mCategoryGrandChild = StringBuilder()
            val mCombinationName = StringBuilder()
            val mProductName = StringBuilder()
            val mProductId = StringBuilder()
            mCombinationName.append("")
            val mQuantity = StringBuilder()
            val mBrands = StringBuilder()

            // Products without categories add nothing, and only products that have a second or
            // third category add to the child or grandchild lists.
            if (cartPojo.products != null && cartPojo.products.size > 0) {

                for (i in 0 until cartPojo.products.size) {
                    if (cartPojo.products[i].categories != null && !cartPojo.products[i].categories!!.isEmpty()) {
                        if (i < cartPojo.products.size - 1) {
                            mCategoryParent.append(cartPojo.products[i].categories?.get(0)?.name + ", ")
                        } else {
                            mCategoryParent.append(cartPojo.products[i].categories?.get(0)?.name + "")
                        }
                        if (cartPojo.products[i].categories!!.size > 1) {
                            if (i < cartPojo.products.size - 1) {
                                mCategoryChild.append(cartPojo.products[i].categories?.get(1)?.name + ", ")
                            } else {
                                mCategoryChild.append(cartPojo.products[i].categories?.get(1)?.name + "")
                            }
                        }
                        if (cartPojo.products[i].categories!!.size > 2) {
                            if (i < cartPojo.products.size - 1) {
                                mCategoryGrandChild.append(cartPojo.products[i].categories?.get(2)?.name + ", ")
                            } else {
                                mCategoryGrandChild.append(cartPojo.products[i].categories?.get(2)?.name + "")
                            }
                        }
                    }
                }
            } else {
                mCategoryParent.append("")
                mCategoryChild.append("")
                mCategoryGrandChild.append("")
            }
            // A null order or an empty product list leaves the product strings empty; the event is
            // still sent with the order fields as null.
            if (orderPojo?.products != null && orderPojo.products.size > 0) {
                for (i in 0 until orderPojo.products.size) {

                    if (i < orderPojo.products.size - 1) {
                        mProductId.append(orderPojo.products[i]?.id.toString() + ", ")
                        mProductName.append(orderPojo.products[i]?.name + ", ")
                        mBrands.append(orderPojo.products[i]?.brand?.name + ", ")
                        mQuantity.append(orderPojo.products[i]?.quantity.toString() + ", ")
                    } else {
                        mProductId.append(orderPojo.products[i]?.id.toString())
                        mProductName.append(orderPojo.products[i]?.name + "")
                        mBrands.append(orderPojo.products[i]?.brand?.name + "")
                        mQuantity.append(orderPojo.products[i]?.quantity.toString() + ", ")
                    }

                    // Combination text puts size first, then variant or shade (variant preferred);
                    // without size it uses shade, then variant. Each part ends with ', '.
                    if (orderPojo.products[i]?.combination?.size != null) {
                        mCombinationName.append("Size")
                        mCombinationName.append(" - ")
                        mCombinationName.append(orderPojo.products[i]?.combination?.size?.name + ", ")
                        if (orderPojo.products[i]?.combination?.variant != null) {
                            mCombinationName.append(", ")
                            mCombinationName.append("Variant")
                            mCombinationName.append(" - ")
                            mCombinationName.append(orderPojo.products[i]?.combination?.variant?.name + ", ")
                        } else if (orderPojo.products[i]?.combination?.shade != null) {
                            mCombinationName.append(", ")
                            mCombinationName.append("Shade")
                            mCombinationName.append(" - ")
                            mCombinationName.append(orderPojo.products[i]?.combination?.shade?.name + ", ")
                        }
                    }
                    else if (orderPojo.products[i]?.combination?.shade != null) {
                        mCombinationName.append("Shade")
                        mCombinationName.append(" - ")
                        mCombinationName.append(orderPojo.products[i]?.combination?.shade?.name + ", ")
                    }
                    else if (orderPojo.products[i]?.combination?.variant != null) {
                        mCombinationName.append("Variant")
                        mCombinationName.append(" - ")
                        mCombinationName.append(orderPojo.products[i]?.combination?.variant?.name + ", ")
                    }
                }
            } else {
                mProductName.append("")
                mBrands.append("")
                mProductId.append("")
                mQuantity.append("")
            }

            // Amount_Of_Purchase is total_paid or 0 when it is null; Quantity is the total from
            // calculateQty, so quantities '2, 3' are sent as '5'.
            val properties = Properties()
                .addAttribute("User_Name", orderPojo?.user?.user_name)
                .addAttribute("Email_Id", orderPojo?.user?.email)
                .addAttribute("User_Id", orderPojo?.user?.id)
                .addAttribute("Order_History_Date", Utils.timeStampToDateAndTime(orderPojo?.created_at))
                .addAttribute("Order_Status", orderPojo?.state?.name)
                .addAttribute("Payment_Method", orderPojo?.payment_method?.name)
                .addAttribute("App_Version", "1.18.6")
                .addAttribute("Order_Id", orderPojo?._id)
                .addAttribute("Amount_Of_Purchase", orderPojo?.total_paid ?: 0)
                .addAttribute("Quantity", calculateQty(mQuantity.toString()))
                .addAttribute("Brand", mBrands.toString())
                .addAttribute("Product_Name", mProductName.toString())
                .addAttribute("Product_Id", mProductId.toString())
                .addAttribute("Category_Parent", mCategoryParent.toString())
                .addAttribute("Category_Child", mCategoryChild.toString())
                .addAttribute("Category_GrandChild", mCategoryGrandChild.toString())
                .addAttribute("Combination_Name", mCombinationName.toString())
                .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
            // Logs the full properties at error level before tracking, on every call.
            Log.e("Event tracker", "order status " +properties.toString())
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "ORDER_STATUS", properties)
        }




         /*Purchase history events*/

        fun setPurchaseHistory(orderPojo: BankTransferResponse?){
            // MoEngage-only PURCHASE_HISTORY event for one order; a null order sends nothing.
            var urls = StringBuilder()
            var qty = StringBuilder()
            var brand = StringBuilder()
            var productName = StringBuilder()
            var size = StringBuilder()

            var variant = StringBuilder()
            if (orderPojo != null) {
                if (orderPojo.products.isNotEmpty()){
                    for (data in orderPojo.products){
                        // A URL is added only when the product's first image exists and has a
                        // non-empty url, so the Url list can be shorter than Product_Name.
                        if (data?.images != null && data.images.isNotEmpty() && !data.images[0].url.isNullOrEmpty()){
                            urls.append(data.images[0].url+",")
                        }
                        brand.append(data?.brand?.name+",")
                        productName.append(data?.name+",")
                        qty.append(data?.quantity.toString()+",")
                        size.append(data?.combination?.size?.name.toString()+",")
                        variant.append(data?.combination?.variant?.name.toString()+",")
                    }
                }else{
                    urls.append("")
                    qty.append("")
                    brand.append("")
                    productName.append("")
                }
                // Amount_Of_Purchase is total_paid converted to Int, or 0 when it is null;
                // Quantity is summed by calculateQty, so '1,2,' gives '3'.
                var properties =
                    Properties().addAttribute("User_Name",orderPojo.user?.user_name)
                        .addAttribute("Email_Id",orderPojo.user?.email)
                        .addAttribute("User_Id",orderPojo.user?.id)
                        .addAttribute("Reference_Code",orderPojo.reference_code)
                        .addAttribute("Order_History_Date",Utils.timeStampToDateAndTime(orderPojo.created_at))
                        .addAttribute("Order_Status",orderPojo.state?.name)
                        .addAttribute("Payment_Method",orderPojo.payment_method?.name)
                        .addAttribute("App_Version", "1.18.6")
                        .addAttribute("Order_Id",orderPojo._id)
                        .addAttribute("Amount_Of_Purchase",orderPojo.total_paid?.toInt() ?: 0)
                        .addAttribute("Quantity",calculateQty(qty.toString()))
                        .addAttribute("Url",urls.toString())
                        .addAttribute("Brand",brand.toString())
                        .addAttribute("Product_Name",productName.toString())
                        .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                        .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                        .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                MoEAnalyticsHelper.trackEvent(BaseApplication.instance,"PURCHASE_HISTORY",properties)
            }
        }

/*Search Event*/

        fun setSearchEvent(event:String) {
            // MoEngage SEARCH first, then the Branch, Facebook and Firebase search helpers in that
            // order, all with the same query text.
            val eventAttributes = Properties()
            eventAttributes.addAttribute("Search", event)
            eventAttributes.addAttribute("App_Version", "1.18.6")
                .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .addAttribute("Enter search result","Yes")
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "SEARCH",eventAttributes)
            setSearchBranchEvent(event)
            setFbSearchEvent(event)
            setGaSearchEvent(event)

        }

        /*user Login Event*/

        fun setUniqueId(ctx: Context, userId: String?) {
            // Sets the MoEngage unique id only for a non-null userId and logs it at error level; a
            // null id changes nothing.
            userId?.let {
                MoEAnalyticsHelper.setUniqueId(ctx, it)
                Log.e("Event", "Login event $it")
            }

        }
        /*Set user Properties*/
        fun setUserAttributes(user: UserDataPojo, gender: String) {
            // Each of firstname, lastname, username, id, phone_no and email is asserted non-null
            // with !!. The first null one throws NullPointerException and the attributes after it
            // are not set, whereas setUserLoginAttributes substitutes '' for nulls.
            MoEAnalyticsHelper.setFirstName(
                BaseApplication.instance,
                user.firstname!!)
            MoEAnalyticsHelper.setLastName(
                BaseApplication.instance,
                user.lastname!!)
            MoEAnalyticsHelper.setUserName(
                BaseApplication.instance,
                user.username!!)
            MoEAnalyticsHelper.setGender(BaseApplication.instance,
                getGender(gender))
            MoEAnalyticsHelper.setUniqueId(
                BaseApplication.instance,
                user.id!!)
            MoEAnalyticsHelper.setMobileNumber(
                BaseApplication.instance,
                user.phone_no!!)
            MoEAnalyticsHelper.setEmailId(
                BaseApplication.instance,
                user.email!!)
        }

        /**
         * Sets the MoEngage user attributes from a login profile, using '' for any null field and
         * getGender for the gender.
         */
        fun setUserLoginAttributes(data: UserPojoNew) {
            MoEAnalyticsHelper.setFirstName(
                BaseApplication.instance,
                data.firstNameNew?:"")
            MoEAnalyticsHelper.setLastName(
                BaseApplication.instance,
                data.lastNameNew?:"")
            MoEAnalyticsHelper.setUserName(
                BaseApplication.instance,
                data.userNameNew?:"")
            MoEAnalyticsHelper.setGender(BaseApplication.instance,
                getGender(data.gender))
            MoEAnalyticsHelper.setUniqueId(
                BaseApplication.instance,
                data.newid?:"")
            MoEAnalyticsHelper.setMobileNumber(
                BaseApplication.instance,
                data.phoneNo?:"")
            MoEAnalyticsHelper.setEmailId(
                BaseApplication.instance,
                data.email?:"")
            // The birth date is parsed as yyyy-MM-dd with Locale.ROOT. SimpleDateFormat is lenient
            // by default, so '1995-13-01' rolls over to January 1996, while text that cannot be
            // parsed throws ParseException and the birth date is not set.
            if(!data.dob.isNullOrEmpty()){
                val format= SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                val date:Date? =format.parse(data.dob?:"")
                date?.let { MoEAnalyticsHelper.setBirthDate(BaseApplication.instance, it) }
            }

        }

        /**
         * Branch-only SPEND_CREDITS event for the cart. Lists are comma-terminated, for example
         * ids '12,34,', and a null cart sends empty lists with totals as the text 'null'.
         */
        fun socoCreditTrackingEvent(cartPojo: Cart?){
            var productId=StringBuilder()
            var productName=StringBuilder()
            var image=StringBuilder()
            var brand=StringBuilder()
            var quantity=StringBuilder()
            var categoryParent=StringBuilder()
            var categoryChild=StringBuilder()
            var categoryGrandChild=StringBuilder()
            var combination=StringBuilder("")
            if (cartPojo?.products != null && cartPojo.products.size > 0) {
                for (i in 0 until cartPojo.products.size){
                    var product:CartProduct= cartPojo.products[i]
                    productId.append(product.id.toString()+",")
                    productName.append((product.detail?.name)+",")
                    brand.append((product.detail?.brand?.name)+",")
                    image.append((product.detail?.image?.url)+",")
                    quantity.append((product.quantity).toString() +",")
                    // Only products that have categories add to the parent list, and only those
                    // with a second or third category add to the child or grandchild lists.
                    if(product.categories != null && product.categories!!.isNotEmpty()){
                        categoryParent.append((product.categories?.get(0)?.name)+",")
                        if(product.categories!!.size > 1)categoryChild.append((product.categories?.get(1)?.name)+",")
                        if(product.categories!!.size > 2)categoryGrandChild.append((product.categories?.get(2)?.name)+",")
                    }
                    // Combination text puts size first, then variant or shade (variant preferred);
                    // without size it uses shade, then variant.
                    if(product.detail?.combination != null){
                        if(product.detail?.combination?.attributes != null && product.detail?.combination?.attributes?.size != null){
                            combination.append("Size" + " - " + product.detail?.combination?.attributes?.size?.name.toString())
                            if(product.detail?.combination?.attributes?.variant != null){
                                combination.append(", " + "Variant" + " - " + product.detail?.combination?.attributes?.variant?.name.toString())
                            }else if(product.detail?.combination?.attributes?.shade != null){
                                combination.append(", " + "Shade" + " - " + product.detail?.combination?.attributes?.shade?.name.toString())
                            }


                        }else if(product.detail?.combination?.attributes?.shade != null){
                            combination.append("Shade" + " - " + product.detail?.combination?.attributes?.shade?.name.toString())

                        }else if(product.detail?.combination?.attributes?.variant != null){
                            combination.append("Variant" + " - " + product.detail?.combination?.attributes?.variant?.name.toString())

                        }
                    }
                }
            }else{
                productId.append("")
                productName.append("")
                brand.append("")
                image.append("")
                quantity.append("")
                categoryParent.append("")
                categoryChild.append("")
                categoryGrandChild.append("")
            }
            BranchEvent(BRANCH_STANDARD_EVENT.SPEND_CREDITS)
                .addCustomDataProperty("Sub_Total","" + cartPojo?.total_amount.toString())
                .addCustomDataProperty("Point_Applied","" + cartPojo?.pointApplied.toString())
                .addCustomDataProperty("Total_Discount_Amount","" + cartPojo?.total_discount_amount.toString())
                .addCustomDataProperty("Brand",brand.toString())
                .addCustomDataProperty("Currency","IDR")
                .addCustomDataProperty("App_Version","1.18.6")

                .addCustomDataProperty("Product_Name",productName.toString())
                .addCustomDataProperty("Product_Id",productId.toString())
                .addCustomDataProperty("Url",image.toString())
                .addCustomDataProperty("Quantity",quantity.toString())
                .addCustomDataProperty("Category_Parent",categoryParent.toString())
                .addCustomDataProperty("Category_Child",categoryChild.toString())
                .addCustomDataProperty("Category_GrandChild",categoryGrandChild.toString())
                .addCustomDataProperty("Combination_Name",combination.toString())
                .addCustomDataProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomDataProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomDataProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .logEvent(BaseApplication.instance.applicationContext)


        }


    // Builds and sends the cart view, brand view and category view tracking events.

        fun viewCartTrackingEvent(
            cartPojo: Cart?,
            screenName: String?
        ) {
            // Builds the cart-view payloads: MoEngage VIEW_CART and two Branch events, ADD_TO_CART
            // and VIEW_CART.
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


            // The first-launch flag is read and then false is written under 'firsTTime';
            // firsTimeLaunch keeps the value read for the payloads of this call.
            var firsTimeLaunch = false
            if (BaseApplication.prefHelper.isFirstTimeLaunch()) {
                firsTimeLaunch = true;
                BaseApplication.prefHelper.saveToPreference(
                    "firsTTime", false
                )

            }

            // Every product except the last appends ',' and the last appends nothing, so ids for
            // two products read '12,34'. tracker_comb_name collects each product's tracker
            // combination name, or '' when it is missing, for content_id and Sku.
            if (cartPojo?.products != null && cartPojo?.products!!.size > 0) {
                for (i in 0 until cartPojo?.products!!.size) {
                    if (i < cartPojo?.products!!.size - 1) {
                        productId.append(cartPojo?.products!![i].id.toString() + ",")
                        productName.append(cartPojo?.products!![i].detail?.name.toString() + ",")
                        brandName.append(cartPojo?.products!![i].detail?.brand?.name.toString() + ",")
                        productImage.append(cartPojo?.products!![i].detail?.image?.url.toString() + ",")
                        quantity.append(cartPojo?.products!![i].quantity.toString() + ",")
                        tracker_comb_name.append((cartPojo?.products!![i].detail?.combination?.tracker_combination_name?:"")  + ",")
                    } else {
                        productId.append(cartPojo?.products!![i].id.toString())
                        productName.append(cartPojo?.products!![i].detail?.name.toString())
                        brandName.append(cartPojo?.products!![i].detail?.brand?.name.toString())
                        productImage.append(cartPojo?.products!![i].detail?.image?.url.toString())
                        quantity.append(cartPojo?.products!![i].quantity.toString())
                        tracker_comb_name.append(cartPojo?.products!![i].detail?.combination?.tracker_combination_name?:"")
                    }
                    // Category entries are comma-terminated, unlike the product lists above, and
                    // products without categories add nothing.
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
                    // Combination text puts size first, then variant or shade (variant preferred);
                    // without size it uses shade, then variant.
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

            // MoEngage VIEW_CART payload. Amount_Of_Purchase is Utils.showPrice of the cart total
            // concatenated to '', so a null total is formatted from the text 'null'; Order_Id is
            // the cart's _id.
            var moengageProperties: Properties = Properties()
                .addAttribute(
                    "Amount_Of_Purchase",
                    Utils.showPrice("" + cartPojo?.total_amount)
                )
                .addAttribute("Brand", brandName.toString())
                .addAttribute("Currency", "IDR")
                .addAttribute("App_Version", "1.18.6")
                .addAttribute("Order_Id", cartPojo?._id)
                .addAttribute("Product_Name", productName.toString())
                .addAttribute("Product_Id", productId.toString())
                .addAttribute("Url", productImage.toString())
                .addAttribute("Quantity", quantity.toString())
                .addAttribute("Category_Parent", categoryNameParent.toString())
                .addAttribute("Category_Child", categoryNameChild.toString())
                .addAttribute("Category_GrandChild", categoryNameGrandChild.toString())
                .addAttribute("Combination_Name", combinationName.toString())

            // Inside the nested apply blocks, addAttribute resolves to the Properties receiver and
            // readFromPreferences to prefHelper, so the utm values are added to moengageProperties
            // itself before it is tracked.
            moengageProperties.apply {
                BaseApplication.prefHelper.apply {
                    addAttribute("utm_source", readFromPreferences("utm_source", "-"))
                    addAttribute("utm_medium", readFromPreferences("utm_medium", "-"))
                    addAttribute("utm_campaign", readFromPreferences("utm_campaign", "-"))

                }
            }

            MoEAnalyticsHelper.trackEvent(BaseApplication.Companion.instance, "VIEW_CART",moengageProperties);

            // The first of two Branch events per call: the ADD_TO_CART standard event carrying the
            // first-session flag, page source, country, Sku and event name. The VIEW_CART event
            // below carries the cart fields without those.
            var branchProperties = BranchEvent(
                BRANCH_STANDARD_EVENT.ADD_TO_CART)
                .addCustomDataProperty(
                    "Amount_Of_Purchase",
                    Utils.showPrice("" + cartPojo?.total_amount))

                .addCustomDataProperty("Brand", brandName.toString())
                .addCustomDataProperty("Currency", "IDR")
                .addCustomDataProperty("App_Version","1.18.6")
                .addCustomDataProperty("Product_Name", productName.toString())
                .addCustomDataProperty("Product_Id", productId.toString())
                .addCustomDataProperty("Url", productImage.toString())
                .addCustomDataProperty("Quantity", quantity.toString())
                .addCustomDataProperty("Category_Parent", categoryNameParent.toString())
                .addCustomDataProperty("Category_Child", categoryNameChild.toString())
                .addCustomDataProperty("Currency", "IDR")
                .addCustomDataProperty("Category_GrandChild", categoryNameGrandChild.toString())
                .addCustomDataProperty("Combination_Name", combinationName.toString())
                .addCustomDataProperty("content_id", tracker_comb_name.toString())
                .addCustomDataProperty("content_type","product")
                .addCustomDataProperty("Country", getCountryName())
                .addCustomDataProperty("First Session", firsTimeLaunch.toString())
                .addCustomDataProperty("Page Source", screenName)
                .addCustomDataProperty("Sku",tracker_comb_name.toString())
                .addCustomDataProperty("event","ADD_TO_CART")
                .addCustomDataProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomDataProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomDataProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
            branchProperties.logEvent(BaseApplication.instance.applicationContext)

            // Branch VIEW_CART standard event with the cart totals, product lists and content_id,
            // logged after the ADD_TO_CART event.
            BranchEvent(BRANCH_STANDARD_EVENT.VIEW_CART).addCustomDataProperty(
                "Amount_Of_Purchase",
                Utils.showPrice("" + cartPojo?.total_amount))
                .addCustomDataProperty("Brand", brandName.toString())
                .addCustomDataProperty("Currency", "IDR")
                .addCustomDataProperty("App_Version","1.18.6")
                .addCustomDataProperty("Product_Name", productName.toString())
                .addCustomDataProperty("Product_Id", productId.toString())
                .addCustomDataProperty("Url", productImage.toString())
                .addCustomDataProperty("Quantity", quantity.toString())
                .addCustomDataProperty("Category_Parent", categoryNameParent.toString())
                .addCustomDataProperty("Category_Child", categoryNameChild.toString())
                .addCustomDataProperty("Category_GrandChild", categoryNameGrandChild.toString())
                .addCustomDataProperty("Combination_Name", combinationName.toString())
                .addCustomDataProperty("content_id", tracker_comb_name.toString())
                .addCustomDataProperty("content_type","product").addCustomDataProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                .addCustomDataProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                .addCustomDataProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                .logEvent(BaseApplication.instance.applicationContext)

        }


        /**
         * MoEngage VIEW_CONTENT event for a brand page. Brand_Id is '' concatenated with _id, so a
         * null brand sends the text 'null', and the same name goes under both Brand and
         * Brand_Name.
         */
        fun viewContentBrandTrackEvent(data: ManufacturerPojo?) {
            val Properties = Properties()
            Properties.addAttribute(
                "Brand_Id", "" + data?._id)
                .addAttribute("Brand", data?.name)
                .addAttribute("Brand_Name", data?.name)
                .addAttribute("App_Version","1.18.6")
                .addAttribute("Country", getCountryName())

            MoEAnalyticsHelper.trackEvent(
                BaseApplication.Companion.instance,
                "VIEW_CONTENT",
                Properties
            );

        }

        /**
         * MoEngage VIEW_CONTENT event for a category page, with the same name under both Category
         * and Category_Name.
         */
        fun viewContentCategoryTrackEvent(id: String, name: String) {
            val Properties = Properties()
            Properties.addAttribute("Category_Id", id)
                .addAttribute("Category", name)
                .addAttribute("Category_Name", name)
                .addAttribute("App_Version","1.18.6")
                .addAttribute("Country", getCountryName())


            MoEAnalyticsHelper.trackEvent(
                BaseApplication.Companion.instance,
                "VIEW_CONTENT",
                Properties
            );

        }




        /**
         * Keys used by viewContentTrackEvent; they repeat strings from the KEY_ constants above,
         * for example BRAND and KEY_BRAND are both 'Brand'.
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

        fun viewContentTrackEvent(productPojoObj: Product, pageSource: String? = null) {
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

            // Category levels come from positions 0, 1 and 2 and go both to the joined strings and
            // to the Firebase item's item_category4, item_category2 and item_category3 keys.
            if (productPojoObj.categories != null && !productPojoObj.categories!!.isEmpty()) {
                categoryParent.append(productPojoObj.categories!![0].name + "")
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
                categoryParent.append("")
                categoryChild.append("")
                categoryGrandChild.append("")
            }

            // Combination text describes combinations[0]. With size '50 ml' and variant 'Gold',
            // Combination_Name becomes 'Size - 50 ml, Variant - Gold', while item_variant ends as
            // 'Variant - Gold' because the second putString replaces the first.
            if (productPojoObj.combinations != null && !productPojoObj.combinations!!.isEmpty() &&
                    productPojoObj.combinations!![0].attributes != null && productPojoObj.combinations!![0].attributes!!.size != null) {
                combinationName.append("Size").append(" - ").append(
                        productPojoObj.combinations!![0].attributes!!.size!!.name)
                mFirebaseBundle.putString("item_variant", "Size - " + productPojoObj.combinations!![0].attributes!!.size!!.name)

                if (productPojoObj.combinations!![0].attributes!!.variant != null) {
                    combinationName.append(", ").append("Variant").append(" - ").append(
                            productPojoObj.combinations!![0].attributes!!.variant!!.name)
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


            // The Price shown comes from combinations[0].price_after_discount through
            // Utils.showPrice, or '' when there are no combinations, whereas the Facebook value
            // and the Firebase price use the default combination.
            val finalPrice: String
            if (productPojoObj.combinations != null && !productPojoObj.combinations!!.isEmpty()) {
                finalPrice = Utils.showPrice(productPojoObj.combinations?.get(0)?.price_after_discount.toString())
            } else {
                finalPrice = ""
            }

            val properties = Properties()
            productPojoObj.price

            // MoEngage VIEW_CONTENT payload: Quantity is always 1, Sku is the product sku and
            // content_id the default combination's tracker name.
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
                    .setProductBrand(productPojoObj.brand?.name ?: "").setProductName(productPojoObj.name)
                    .setSku(productPojoObj.default_combination?.tracker_combination_name ?: ""))

            // Branch VIEW_ITEM standard event with the same fields, sent with the content item
            // attached.
            BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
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


            // Facebook view parameters: fb_content is a one-element array with the default
            // combination's tracker name and quantity 1, and fb_currency is IDR when isCountryID
            // is true, otherwise VND.
            val fbBundle = Bundle()
            fbBundle.putString(CATEGORY, productPojoObj.default_category?.name ?: "")
            fbBundle.putString(PRODUCT_NAME, productPojoObj.name)
            fbBundle.putString(BRAND, productPojoObj.brand?.name ?: "")
            fbBundle.putString(ID, productPojoObj.id.toString())
            fbBundle.putString(CATEGORY_PARENT, categoryParent.toString())
            fbBundle.putString(CATEGORY_CHILD, categoryChild.toString())

            if (BaseApplication.prefHelper.isCountryID)
                fbBundle.putString("fb_currency", "IDR")
            else
                fbBundle.putString("fb_currency", "VND")


            fbBundle.putString("fb_content_type", "product")
            fbBundle.putString("fb_content", "[{\"id\": \"" + (productPojoObj.default_combination?.tracker_combination_name ?: "") + "\", \"quantity\": 1}]")

            // The Facebook view is logged only when the default combination has a discounted
            // price, which becomes the value to sum.
            if (productPojoObj.default_combination != null && productPojoObj.default_combination?.price_after_discount != null) {
                BaseApplication.instance.logger.logEvent("fb_mobile_content_view", productPojoObj.default_combination?.price_after_discount?.toDouble()
                        ?: 0.0, fbBundle)
            }

            /*FirebaseAnalyticsHelper*/

            mFirebaseBundle.putString("item_category", productPojoObj.default_category?.name ?: "")
            // Firebase item bundle; it already holds the category and variant keys set earlier,
            // and its price is Utils.formatRupiah of the default combination's discounted price.
            mFirebaseBundle.putString("item_brand", productPojoObj.brand?.name ?: "")
            mFirebaseBundle.putString("item_id", productPojoObj.id.toString())
            mFirebaseBundle.putString("price", Utils.formatRupiah(productPojoObj.default_combination?.price_after_discount.toString()))
            mFirebaseBundle.putString("item_name", productPojoObj.name ?: "")
            mFirebaseBundle.putInt("quantity", 1)
            items.add(mFirebaseBundle)

            // Sending event details to Firebase
            val mGetEventBundle = Bundle()
            // Firebase view payload with empty-string utm fallbacks, currency from
            // Utils.getCurrency() and the single item under 'items'.
            mGetEventBundle.putString("Sku", productPojoObj.sku ?: "")
            mGetEventBundle.putString("Url", productPojoObj.url_sociolla ?: "")
            mGetEventBundle.putString(APPVERSION, "1.18.6")
            mGetEventBundle.putString("content_type", "product")
            mGetEventBundle.putString(COUNTRY, Utils.getCountryName())
            mGetEventBundle.putString("event", "view_item")
            mGetEventBundle.putString(UTM_SOURCE, BaseApplication.prefHelper.readFromPreferences(UTM_SOURCE, ""))
            mGetEventBundle.putString(UTM_MEDIUM, BaseApplication.prefHelper.readFromPreferences(UTM_MEDIUM, ""))
            mGetEventBundle.putString(UTM_CAMPAIGN, BaseApplication.prefHelper.readFromPreferences(UTM_CAMPAIGN, ""))
            mGetEventBundle.putString("currency", Utils.getCurrency())
            mGetEventBundle.putString("value", Utils.formatRupiah(productPojoObj.default_combination?.price_after_discount.toString()))
            mGetEventBundle.putParcelableArray(
                    "items", items.toTypedArray<Bundle>())


            FirebaseAnalyticsHelper.getInstance()
                    .sendViewItemDataToFirebase(mGetEventBundle)

            // InternalTracking gets the product, page source and the three category levels after
            // all other services have been called.
            InternalTracking.sendViewProductEvent(productPojoObj, pageSource, categoryParent.toString(), categoryChild.toString(), categoryGrandChild.toString());
        }

        /**
         * Product-view event for a chosen combination. selectedCombination is asserted non-null
         * with !!, so a null combination throws NullPointerException before any service is called;
         * its discounted price becomes the Price, the Firebase price and the value.
         */
        fun viewContentTrackEventCombination(productPojoObj: Product, selectedCombination: Combinations?,
                                             pageSource: String?) {

            val parentCategory = StringBuilder()
            val childCategory = StringBuilder()
            val grandChildCategory = StringBuilder()
            val products: ArrayList<Bundle> = ArrayList()
            val bundle = Bundle()
            // FirebaseAnalytics.Param.ITEM_CATEGORY4, ITEM_CATEGORY2 and ITEM_CATEGORY3 are the
            // same key strings written as literals by the other view and cart methods, filled here
            // from positions 0, 1 and 2.
            if (productPojoObj.categories != null) {
                if (productPojoObj.categories!!.isNotEmpty()) {
                    parentCategory.append(productPojoObj.categories!![0].name.toString())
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

            // Combination text is built from the selected combination only. When size and variant
            // are both set, Combination_Name keeps both parts while ITEM_VARIANT ends as the
            // variant text, because the second putString replaces the first.
            if (selectedCombination!!.attributes != null) {
                if (selectedCombination.attributes!!.size != null) {
                    combinationName.append("Size")
                    combinationName.append(" - ")
                    combinationName.append(selectedCombination.attributes!!.size!!.name)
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
            // MoEngage VIEW_CONTENT payload built inline; Price is Utils.showPrice of the selected
            // combination's discounted price, while content_id still comes from the default
            // combination.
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
            // Branch metadata mirrors the MoEngage fields, with Sku taken from the default
            // combination's tracker name.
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
                    .setProductBrand(productPojoObj.brand?.name ?: "")
                    .setProductName(productPojoObj.name)
                    .setSku(productPojoObj.default_combination?.tracker_combination_name ?: "")

            branchUniversalObject.setContentMetadata(contentMetadata)

            // Branch VIEW_ITEM standard event with the same fields and the content item attached
            // before logEvent.
            val e = BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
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
            // fb_currency is IDR when isCountryID is true, otherwise VND.
            params.putString("fb_currency", if(BaseApplication.getPrefHelper().isCountryID) "IDR" else "VND")
            params.putString("fb_content_type", "product")
            params.putString("fb_content", "[{\"id\": \"" + (productPojoObj.default_combination?.tracker_combination_name ?: "") + "\", \"quantity\": 1}]")

            // AppEventsConstants.EVENT_NAME_VIEWED_CONTENT is the SDK constant for the
            // fb_mobile_content_view name used as a literal in viewContentTrackEvent. The value to
            // sum is the default combination's discounted price, not the selected one's, and
            // nothing is logged when that price is null.
            if(productPojoObj.default_combination!=null && productPojoObj.default_combination!!.price_after_discount!=null) {
                val price = productPojoObj.default_combination!!.price_after_discount
                val revenue: Double = price!!.toDouble()
                BaseApplication.instance.logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, revenue, params)
            }


            // Firebase item bundle using the selected combination's discounted price through
            // Utils.formatRupiah.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productPojoObj.default_category?.name ?: "")
            bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, productPojoObj.brand?.name ?: "")
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productPojoObj.id.toString())
            bundle.putString(FirebaseAnalytics.Param.PRICE, Utils.formatRupiah(selectedCombination.price_after_discount.toString()))
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, if(productPojoObj.name!=null) productPojoObj.name else "")
            bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)


            products.add(bundle)


            val analyBundle = Bundle()
            analyBundle.putString("Sku", if(productPojoObj.sku!=null) productPojoObj.sku else "")
            analyBundle.putString("Url", if(productPojoObj.url_sociolla!=null) productPojoObj.url_sociolla else "")
            analyBundle.putString("App_Version", "1.18.6")
            // Country comes from Utils.getCountryName() here, whereas the other trackers call
            // getCountryName().
            analyBundle.putString("Country", Utils.getCountryName())
            analyBundle.putString("event", "view_item")
            analyBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
            analyBundle.putString("utm_source", BaseApplication.getPrefHelper().readFromPreferences("utm_source", ""))
            analyBundle.putString("utm_medium", BaseApplication.getPrefHelper().readFromPreferences("utm_medium", ""))
            analyBundle.putString("utm_campaign", BaseApplication.getPrefHelper().readFromPreferences("utm_campaign", ""))
            analyBundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.getCurrency())
            // VALUE uses the selected combination's price, formatted the same way as the item
            // PRICE. Currency comes from Utils.getCurrency(), not the IDR/VND choice used for Facebook.
            analyBundle.putString(FirebaseAnalytics.Param.VALUE, Utils.formatRupiah(selectedCombination.price_after_discount.toString()))
            analyBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, products.toTypedArray())


            // The Firebase view is sent before InternalTracking, which gets the three category
            // levels.
            FirebaseAnalyticsHelper.instance.sendViewItemDataToFirebase(analyBundle)

            InternalTracking.sendViewProductEvent(productPojoObj, pageSource, parentCategory.toString(),
                    childCategory.toString(), grandChildCategory.toString())


        }




        /**
         * Add-to-cart overload without a caller-supplied price or combination: the combination
         * text comes from combinations[0] and prices from
         * default_combination.price_after_discount, except the Branch metadata Price, which uses
         * productPojoObj.price.
         */
        fun addToCartTrackEvent(productPojoObj: Product, screenName: String? = null) {
            var firstSession = false
            val category1 = StringBuilder()
            val category2 = StringBuilder()
            val category3 = StringBuilder()
            val combination = StringBuilder("")
            val productArray = ArrayList<Bundle>()
            val bundleItems = Bundle()

            // The flag is read and then false is written under 'firsTTime'; firstSession keeps the
            // value read for all payloads of this call.
            if (BaseApplication.prefHelper.isFirstTimeLaunch) {
                BaseApplication.prefHelper.saveToPreference("firsTTime", false)
                firstSession = true
            }

            // Category levels come from positions 0, 1 and 2, as in the other add-to-cart method,
            // with the same Firebase item keys.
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

            // Size '50 ml' with shade 'Rose' gives 'Size - 50 ml, Shade - Rose', while
            // item_variant ends as 'Shade - Rose' because the second putString replaces the first.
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

            // addAttribute returns the Properties it was called on, so attrCategory and p are one
            // object and the attributes added through attrCategory are part of the event tracked
            // with p.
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

            attrCategory.addAttribute("event", "ADD_TO_CART")
            attrCategory.addAttribute("First Session", firstSession).addAttribute("Page Source", screenName)
                    .addAttribute("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                    .addAttribute("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                    .addAttribute("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))

            // MoEngage ADD_TO_CART is tracked with p, which by now holds every attribute,
            // including event, First Session and the utm values.
            MoEAnalyticsHelper.trackEvent(BaseApplication.instance, "ADD_TO_CART", p)

            // The Branch content item carries the product fields as metadata, with Price taken
            // from productPojoObj.price as text and the tracker combination name used for both Sku
            // and content_id.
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
                                    .setProductBrand(if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
                                    .setProductName(if (productPojoObj.name != null) productPojoObj.name else "")
                                    .setSku(if (productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                    )

            // Branch ADD_TO_CART standard event whose Price is the formatted discounted price,
            // sent with the content item attached.
            BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART)
                    .addCustomDataProperty("Category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
                    .addCustomDataProperty("Brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
                    .addCustomDataProperty("Category_Parent", category1.toString())
                    .addCustomDataProperty("Category_Child", category2.toString())
                    .addCustomDataProperty("Category_GrandChild", category3.toString())
                    .addCustomDataProperty("Combination_Name", combination.toString())
                    .addCustomDataProperty("Currency", "IDR")
                    .addCustomDataProperty("Id", productPojoObj.id.toString())
                    .addCustomDataProperty("Price", Utils.showPrice(productPojoObj.default_combination?.price_after_discount.toString()))
                    .addCustomDataProperty("Product_Name", productPojoObj.name)
                    .addCustomDataProperty("Quantity", "1")
                    .addCustomDataProperty("Sku", if (productPojoObj.default_combination != null && productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                    .addCustomDataProperty("Url", if (productPojoObj.url_sociolla != null) productPojoObj.url_sociolla else "")
                    .addCustomDataProperty("content_id", if (productPojoObj.default_combination != null && productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "")
                    .addCustomDataProperty("content_type", "product")
                    .addCustomDataProperty("Country", getCountryName())
                    .addCustomDataProperty("App_Version", "1.18.6")
                    .addCustomDataProperty("event", "ADD_TO_CART")
                    .addCustomDataProperty("First Session", firstSession.toString())
                    .addCustomDataProperty("Page Source", screenName)
                    .addCustomDataProperty("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", "-"))
                    .addCustomDataProperty("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", "-"))
                    .addCustomDataProperty("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", "-"))
                    .addContentItems(buo)
                    .logEvent(BaseApplication.instance.applicationContext)
        
            // Facebook parameters with the one-element fb_content array and fb_currency chosen by
            // isCountryID.
            val params = Bundle()
            params.putString("Category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
            params.putString("Product_Name", productPojoObj.name)
            params.putString("Brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
            params.putString("Id", productPojoObj.id.toString())
            params.putString("Category_Parent", category1.toString())
            params.putString("Category_Child", category2.toString())
            if (BaseApplication.prefHelper.isCountryID) {
                params.putString("fb_currency", "IDR")
            } else {
                params.putString("fb_currency", "VND")
            }
            params.putString("fb_content_type", "product")
            params.putString("fb_content", "[{\"id\": \"" + (if (productPojoObj.default_combination != null && productPojoObj.default_combination!!.tracker_combination_name != null) productPojoObj.default_combination!!.tracker_combination_name else "") + "\", \"quantity\": 1}]")
            // The Facebook add-to-cart is logged only when the default combination has a
            // discounted price, which becomes the value to sum.
            if (productPojoObj.default_combination != null && productPojoObj.default_combination!!.price_after_discount != null) {
                BaseApplication.instance.logger.logEvent("fb_mobile_add_to_cart", productPojoObj.default_combination!!.price_after_discount!!.toDouble(), params)
            }

            // The item bundle already carries the sub-category and variant keys set above
            bundleItems.putString("item_category", if (productPojoObj.default_category != null && productPojoObj.default_category!!.name != null) productPojoObj.default_category!!.name else "")
            bundleItems.putString("item_brand", if (productPojoObj.brand != null && productPojoObj.brand!!.name != null) productPojoObj.brand!!.name else "")
            // item_id is '' concatenated with the id, so a null id is sent as the text 'null'.
            bundleItems.putString("item_id", "" + productPojoObj.id)
            bundleItems.putString("price", Utils.formatRupiah(productPojoObj.default_combination?.price_after_discount.toString()))
            bundleItems.putString("item_name", if (productPojoObj.name != null) productPojoObj.name else "")
            bundleItems.putInt("quantity", 1)
            productArray.add(bundleItems)

            // Firebase event payload: screen name, country from Utils.getCountryName(),
            // empty-string utm fallbacks and the single item under 'items'.
            val detailBundle = Bundle()
            detailBundle.putString("screen_name", screenName)
            detailBundle.putString("Sku", if (productPojoObj.sku != null) productPojoObj.sku else "")
            detailBundle.putString("Url", if (productPojoObj.url_sociolla != null) productPojoObj.url_sociolla else "")
            detailBundle.putString("App_Version", "1.18.6")
            detailBundle.putString("Country", Utils.getCountryName())
            detailBundle.putString("event", "add_to_cart")
            detailBundle.putString("First Session", firstSession.toString())
            detailBundle.putString("utm_source", BaseApplication.prefHelper.readFromPreferences("utm_source", ""))
            detailBundle.putString("utm_medium", BaseApplication.prefHelper.readFromPreferences("utm_medium", ""))
            detailBundle.putString("utm_campaign", BaseApplication.prefHelper.readFromPreferences("utm_campaign", ""))
            detailBundle.putString("currency", Utils.getCurrency())
            detailBundle.putString("value", Utils.formatRupiah("" + productPojoObj.default_combination?.price_after_discount))
            detailBundle.putParcelableArray("items", productArray.toTypedArray())

            // The Firebase add-to-cart is sent before the InternalTracking call that ends the
            // method.
            FirebaseAnalyticsHelper.getInstance().sendAddToCartDataToFirebase(detailBundle)

            // InternalTracking
            InternalTracking.sendAddToCartEvent(productPojoObj, screenName, category1.toString(), category2.toString(), category3.toString(), combination.toString())
        }
    }
}
