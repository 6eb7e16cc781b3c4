// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus
import com.moengage.core.model.UserGender
import java.util.Date

/**
 * Each method's body is empty, so every call is dropped; the MoEngage SDK records and sends these
 * events and attributes.
 */
object MoEAnalyticsHelper {

    fun trackEvent(context: Context, eventName: String, properties: Properties) {}

    fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any?) {}

    fun setUniqueId(context: Context, uniqueId: Any) {}

    fun setFirstName(context: Context, value: String) {}

    fun setLastName(context: Context, value: String) {}

    fun setUserName(context: Context, value: String) {}

    fun setGender(context: Context, gender: UserGender) {}

    fun setMobileNumber(context: Context, value: String) {}

    fun setEmailId(context: Context, value: String) {}

    fun setBirthDate(context: Context, birthDate: Date) {}

    fun setAppStatus(context: Context, status: AppStatus) {}
}
