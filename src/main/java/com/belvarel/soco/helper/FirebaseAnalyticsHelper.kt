/*
 * Sends app analytics events to Firebase Analytics through one process-wide instance built from
 * BaseApplication.context. Most methods log a fixed event name with a bundle the caller fills.
 * setId and setName instead write into one shared bundle that sendEvent logs as select_content, so
 * they must be called before it. That bundle is never cleared, so values carry over between sends
 * until they are overwritten.
 */
package com.belvarel.soco.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.belvarel.soco.base.BaseApplication

class FirebaseAnalyticsHelper(private val context: Context?) {

    private val mFirebaseAnalytics: FirebaseAnalytics

    private val bundle: Bundle = Bundle()

    init {
        // Throws if the context is null, so the helper can't be built without one.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)

    }


    fun sendWishlistDataToFirebase(bundle: Bundle) {
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
    }

    fun sendLoginDataToFirebase(bundle: Bundle) {
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }


    fun sendViewItemDataToFirebase(bundle: Bundle) {
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }


    /**
     * Logs under a custom event name rather than one of the FirebaseAnalytics.Event constants.
     */
    fun sendUserRegistrationDataToFirebase(bundle: Bundle) {
        mFirebaseAnalytics.logEvent(COMPLETE_REGISTRATION_METHOD, bundle)
    }

    fun sendAddToCartDataToFirebase(bundle: Bundle) {
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }

    fun sendSearchDataToFirebase(bundle: Bundle) {
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    fun sendPurchaseDataToFirebase(bundle: Bundle) {
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }


    fun sendScreenNameToGA4( bundle : Bundle) {
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }



    /**
     * Null arguments become empty strings, so all four banner parameters are always present in the
     * banner_click event.
     */
    fun sendCampaignClickEventToGA4(promoSlug: String?, location: String?, promoName: String?, url: String?) {
       val bundle = Bundle()
        bundle.putString(BANNER_NAME,promoSlug ?: "")
        bundle.putString(BANNER_LOCATION,location?:"")
        bundle.putString(BANNER_TEXT,promoName?:"")
        bundle.putString(BANNER_URL,url?:"")
        mFirebaseAnalytics.logEvent(BANNER_CLICK,bundle)
    }

    fun setId(id: String?) {
        val keyId = "item_id"
        bundle.putString(keyId, id)
    }




    fun setName(name: String?) {
        val keyName = "item_name"
        // Prefixes the name with the context's class name: a context of class HomeActivity and the
        // name "Serum" give "HomeActivity Serum". Through instance, the context is
        // BaseApplication.context.
        bundle.putString(keyName, context!!.javaClass.simpleName + " " + name)
    }

    fun sendEvent() {
        mFirebaseAnalytics.logEvent("select_content", bundle)
    }

    fun setFirebaseEventFromBranchData(bundle: Bundle) {
        mFirebaseAnalytics.logEvent("select_content", bundle)
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var mInstance: FirebaseAnalyticsHelper? = null
        private const val COMPLETE_REGISTRATION_METHOD = "complete_registration"
        private const val BANNER_CLICK = "banner_click"
        private const val BANNER_NAME = "banner_name"
        private const val BANNER_LOCATION = "banner_location"
        private const val BANNER_TEXT = "banner_text"
        private const val BANNER_URL = "banner_url"

        /**
         * Created on first read and reused afterwards. On the JVM this getter compiles to
         * getInstance(), so the companion function below needs a different JVM name to avoid
         * clashing with it.
         */
        val instance: FirebaseAnalyticsHelper
            get() {
                if (mInstance == null) {
                    mInstance = FirebaseAnalyticsHelper(BaseApplication.context)
                }

                return mInstance!!
            }

        // Kotlin callers also reach the instance through a getter-style call.
        @JvmName("instanceCompat")
        fun getInstance(): FirebaseAnalyticsHelper = instance
    }
}
