package com.belvarel.soco.moengage

import android.content.Context
import branch.BranchEventBuilder
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.model.UserPojoNew
import io.branch.referral.Branch
import org.json.JSONObject
import session.UserSession

class EventTracker {
    /*
     * Sends user, profile, login, logout and registration events to analytics services.
     */
    companion object SetUserAttributes {

        /**
         * Sends the MoEngage LOGIN_USER event first, then the Branch and GA login events built
         * from the same user data.
         */
        fun setLoginEvent(data: UserPojoNew) {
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
            // Any country not flagged as VN is reported as Indonesia.
            if (BaseApplication.prefHelper.isCountryVN()) {
                properties.addAttribute("Country", "Vietnam")
            } else {
                properties.addAttribute("Country", "Indonesia")
            }
            properties.addAttribute("Mobile_No", data.phoneNo)
            // UTM values fall back to "-" when none are stored in preferences.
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
         * Fans one registration out to MoEngage, Branch, Facebook, GA and internal tracking, in
         * that order. Gender is passed in separately rather than read from user.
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
            properties.addAttribute("Currency", "IDR")
            // This sends user.id again, so User_Id and User Mongo ID always carry the same value
            // here.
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

        fun setBeautyProfile(arrayList: ArrayList<NewBeautyProfilePojo>) {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            val json = JSONObject()
            val size = arrayList.size
            // One BEAUTY_PROFILE event is tracked per list entry, so an empty list tracks nothing.
            // The same Properties object is reused across entries and never reset, so each later
            // event is built on top of the attributes added for earlier entries.
            for (i in 0 until size) {
                properties.addAttribute("Beauty_Profile_Code", arrayList[i].code).setNonInteractive()
                properties.addAttribute("Beauty_Profile_Name", arrayList[i].name).setNonInteractive()
                properties.addAttribute("Beauty_Profile_Id", arrayList[i].id).setNonInteractive()
                // JSONObject.put replaces any existing value for the key, so after the loop json
                // holds only the last entry's values and the last subtag's values.
                json.put("Beauty_Profile_Code", arrayList[i].code)
                json.put("Beauty_Profile_Name", arrayList[i].name)
                json.put("Beauty_Profile_Id", arrayList[i].id)
                // When subtags is null or empty, the inner loop is skipped but the entry itself is
                // still tracked.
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

        fun setMaskSubscription(planSelectedData: String?, period: Int) {
            // A null or empty plan returns before either the MoEngage event or the Branch event is
            // sent.
            if (planSelectedData == null || planSelectedData.length == 0) {
                return
            }
            val properties = Properties()
            properties.addAttribute("Selected_Plan", planSelectedData).addAttribute("Period", period)
            val moeAnalyticsHelper = MoEAnalyticsHelper
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "Initiate_Subscribe", properties)
            // Branch custom data takes strings, so Period goes to Branch as text, while MoEngage
            // receives it as a number.
            BranchEventBuilder("Initiate_Subscribe").addCustomData("Selected_Plan", planSelectedData).addCustomData("Period", period.toString())
                .logEvent(BaseApplication.getInstance().applicationContext)
        }

        fun setInitiateSearchBranchEvent() {
            BranchEventBuilder("Initiate_Search").logEvent(BaseApplication.getInstance().applicationContext)
        }

        /**
         * mMixpanel is optional, and p() is called only when it is non-null.
         */
        fun setLogout(ctx: Context) {
            UserSession.logout(ctx)
            BaseApplication.mMixpanel?.p()
        }

        /**
         * Profile fields come from preferences, not from a passed-in user, so they reflect
         * whatever is stored at the moment of the call. A missing key is sent as "".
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
         * Pushes the stored preference values to MoEngage as user attributes. Gender is passed
         * through getGender before it is set.
         */
        fun setLogoutUserAttibutes() {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val instance = BaseApplication.getInstance()
            val prefHelper = BaseApplication.prefHelper
            moeAnalyticsHelper.setFirstName(instance, prefHelper.readFromPreferences("fname", "")!!)
            val instance2 = BaseApplication.getInstance()
            val prefHelper2 = BaseApplication.prefHelper
            moeAnalyticsHelper.setLastName(instance2, prefHelper2.readFromPreferences("lname", "")!!)
            val instance3 = BaseApplication.getInstance()
            val prefHelper3 = BaseApplication.prefHelper
            moeAnalyticsHelper.setUserName(instance3, prefHelper3.readFromPreferences("username", "")!!)
            val instance4 = BaseApplication.getInstance()
            val gender = getGender(BaseApplication.prefHelper.readFromPreferences("gender", ""))
            moeAnalyticsHelper.setGender(instance4, gender)
            val instance5 = BaseApplication.getInstance()
            val prefHelper4 = BaseApplication.prefHelper
            moeAnalyticsHelper.setUniqueId(instance5, prefHelper4.readFromPreferences("userid", "")!!)
            val instance6 = BaseApplication.getInstance()
            val prefHelper5 = BaseApplication.prefHelper
            moeAnalyticsHelper.setMobileNumber(instance6, prefHelper5.readFromPreferences("Phone", "")!!)
            val instance7 = BaseApplication.getInstance()
            val prefHelper6 = BaseApplication.prefHelper
            moeAnalyticsHelper.setEmailId(instance7, prefHelper6.readFromPreferences("email", "")!!)
        }

        /**
         * Expects a "-" separated date with at least three parts, read as year-month-day. The year
         * is replaced with 2023, so "1995-07-14" is stored as "2023-07-14" under Birthday2023. A
         * null value or a string with fewer than three parts sets nothing.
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

        fun setCountryEvent(country: String?) {
            val moeAnalyticsHelper = MoEAnalyticsHelper
            val properties = Properties()
            properties.addAttribute("Country", country)
            moeAnalyticsHelper.trackEvent(BaseApplication.getInstance(), "Country", properties)
        }

        /**
         * The caller must pass at least three "-" separated parts, because indexes 0 to 2 are read
         * without a size check. For example, "1995-07-14" sends Year 1995, Month 07 and Date 14. A
         * null value sends nothing.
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
         * With a null userId, no identity is set on Branch.
         */
        fun setIdentity(userId: String?) {
            if (userId != null) {
                Branch.getInstance().setIdentity(userId)
            }
        }
    }
}
