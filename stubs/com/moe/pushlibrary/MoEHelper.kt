// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moe.pushlibrary

import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper

class MoEHelper private constructor(private val context: Context) {

    fun setUserAttribute(attributeName: String, attributeValue: Any?): MoEHelper = apply {
        MoEAnalyticsHelper.setUserAttribute(context, attributeName, attributeValue)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): MoEHelper = MoEHelper(context.applicationContext ?: context)
    }
}
