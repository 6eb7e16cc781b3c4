/*
 * Routes MoEngage push notifications for the app: it decides whether each notification is shown,
 * keeps it dismissible, records routing keys when one arrives, and opens an activity when one is
 * clicked. On a click, onNotificationClick hands the payload Bundle to handleClick. That method
 * first tries a table of full class-name strings, then a web URL, then a SocoActivity fallback.
 * Every launch starts from BaseApplication.context with FLAG_ACTIVITY_NEW_TASK, so that context
 * must be set before a click arrives. The fields filled in onNotificationReceived are instance
 * state, but the click path never reads them and works only from the clicked payload.
 */
package com.belvarel.soco.moengage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.moengage.pushbase.model.action.NavigationAction
import com.moengage.pushbase.push.PushMessageListener
import com.belvarel.soco.activity.AprilRamadhanActivity
import com.belvarel.soco.activity.BestSellerActivity
import com.belvarel.soco.activity.DailyCheckInActivity
import com.belvarel.soco.activity.GreatMissionActivity
import com.belvarel.soco.activity.MyShoppingActivity
import com.belvarel.soco.activity.NewArrivalActivity
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.SocoPointsTabActivity
import com.belvarel.soco.activity.SplashActivityClass
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.activity.wishlist.WishListActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.explorebycategory.ExploreByCategoryDetailScreen
import com.belvarel.soco.inappbrowser.RichLandingActivity
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeLandingActivity
import com.belvarel.soco.ui.bestseller.BestSellerMainActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.ui.newarrival.activity.NewArrivalUpdateActivity
import com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByBrandActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.moengage.geofence.MoEGeofenceHelper
import logcat.LogPriority
import com.moengage.pushbase.model.NotificationPayload
import logcat.logcat

/**
 * Push listener for the MoEngage SDK. It stores routing values from each received notification in
 * fields, and on click reads the clicked payload to pick which activity to open. One instance holds the state for
 * whichever notification arrived last.
 */
class CustomPushMessageListener : PushMessageListener() {

    /**
     * These six fields are written only by onNotificationReceived. handleClick declares locals
     * with the same names, which shadow them, so the click route never reads these values.
     */
    private var screenName: String = ""
    private var coupon: String = ""
    private var key: String = ""
    private var landing: String = ""
    private var richLanding: String = ""
    private var deepLinkUrl: String = ""

    // Opens the screen named by the notification payload.
    private fun handleClick(extras: Bundle?): Boolean {
        // Routing values are read from the clicked payload. The gcm_activityName value takes
        // priority, and moe_navAction is consulted only when it is empty.
        var screenName = extras?.getString("gcm_activityName") ?: ""
        // A non-empty coupon or Key sends the click to the final else branch, which opens
        // SocoActivity with the whole payload whatever the screen name is.
        val coupon = extras?.getString("gcm_coupon_code") ?: ""
        val key = extras?.getString("Key") ?: ""
        var richLanding = extras?.getString("gcm_webUrl") ?: ""
        // Despite its name, this holds gcm_notificationType, and no routing decision below reads
        // it.
        var deepLinkUrl = extras?.getString("gcm_notificationType") ?: ""
        if (screenName.isEmpty()) {
            if (!extras?.getString("gcm_activityName").isNullOrEmpty()) {
                screenName = extras?.getString("gcm_activityName").toString()
            } else {
                extras?.let {
                    // The moe_navAction entry is read with a safe cast to NavigationAction, so a
                    // missing entry or one of another type gives null, and both values become
                    // empty.
                    if (it.containsKey("moe_navAction")) {
                        // The same navigationUrl fills both screenName and richLanding. A web URL
                        // matches none of the class-name keys in the table below, so the when
                        // falls through and the web-URL route opens it through richLanding. Note
                        // that this overwrites any gcm_webUrl read above.
                        screenName = (it["moe_navAction"] as? NavigationAction)?.navigationUrl ?: ""
                        richLanding = (it["moe_navAction"] as? NavigationAction)?.navigationUrl ?: ""
                    }
                }
            }
        }
        // richLanding is still empty here only when neither gcm_webUrl nor a navigation URL
        // supplied a value, so moe_webUrl is tried next.
        if(richLanding.isEmpty()) {
            richLanding = extras?.getString("moe_webUrl") ?: ""
            if (richLanding.isEmpty()) richLanding = extras?.getString("gcm_webUrl") ?: ""
        }
        if(deepLinkUrl.isEmpty()) {
            deepLinkUrl = extras?.getString("gcm_notificationType").toString()
        }

        // Geofence monitoring stops only when the payload's geofence value is exactly "true"; any
        // other value or a missing key leaves it running. This happens before routing, so it
        // applies whichever screen opens.
        if (extras?.getString("geofence").toString().isNotEmpty() && ("true" == extras?.getString("geofence"))) {
            stopGeofenceMonitoring(BaseApplication.context)
        }

        // Three routes follow. If the screen name is anything but SocoActivity and no coupon or
        // key is in the payload, the screen-name table is tried first. If nothing matches, the
        // web URL is tried, and then the SocoActivity fallback. If a coupon or key is present, or
        // the name is SocoActivity itself, the else branch below opens SocoActivity and carries
        // the whole payload.
        if (screenName != "com.belvarel.soco.soco.SocoActivity"
            && coupon.isEmpty() && key.isEmpty()
        ) {

            // Keys are full class-name strings compared exactly, so a short or differently cased
            // name matches nothing and falls through to the web-URL route. Several keys open a
            // class other than the one they name: BeautyProfileActivity opens
            // SocoUserProfileActivity, BrandProfileActivity1 opens ShopBrandProfileActivity,
            // MyOrderActivity opens MyOrderNewActivity, AllReviewScreen and NewsFeedDetailActivity
            // open SocoActivity with a tab flag, and MoEActivity opens RichLandingActivity. When
            // two branches share a key, only the first one listed runs.
            when (screenName) {

                "com.belvarel.soco.activity.BeautyProfileActivity" -> {
                    // Every branch launches from the application context rather than from an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that. The !! on
                    // BaseApplication.context throws if the context has not been set.
                    val intent = Intent(BaseApplication.context, SocoUserProfileActivity::class.java)
                    intent.putExtra("BeautyFragment", "BeautyFragment")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        SocoUserProfileActivity::class.java
                    )
                    intent.putExtra("BeautyFragment", "BeautyFragment")
                    // Unlike the BeautyProfileActivity branch above, this one also passes
                    // Back=true. Both set the BeautyFragment extra.
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.AllReviewScreen" -> {
                    val intent =
                        Intent(BaseApplication.context, SocoActivity::class.java)
                    // No separate review screen is opened; SocoActivity receives a boolean
                    // reviewTab flag instead.
                    intent.putExtra("reviewTab", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.soco.activity.NewsFeedDetailActivity" -> {
                    val intent =
                        Intent(BaseApplication.context, SocoActivity::class.java)
                    // As with reviewTab above, SocoActivity gets a boolean newsFeedTab flag rather
                    // than a detail screen being started.
                    intent.putExtra("newsFeedTab", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.landingPage.activity.LandingPageActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        LandingPageActivity::class.java
                    )
                    // This logs at error level under the tag moengage. String concatenation prints
                    // "null" when landing_Page_name is missing.
                    Log.e(
                        "moengage",
                        "LandingPageActivity" + extras?.getString("landing_Page_name")
                    )
                    // The landing page name is copied from the clicked payload. If the key is
                    // missing, a null String extra is put.
                    intent.putExtra("landing_Page_name", extras?.getString("landing_Page_name"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        LandingJanPageActivity::class.java
                    )
                    Log.e(
                        "moengage",
                        "LandingJanPageActivity" + extras?.getString("landing_Page_name")
                    )
                    intent.putExtra("landing_Page_name", extras?.getString("landing_Page_name"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.AprilRamadhanActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        AprilRamadhanActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.DailyCheckInActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        DailyCheckInActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.GreatMissionActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        GreatMissionActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        LoginRegistrationContainerActivity::class.java
                    )
                    // isRegister=true is passed together with Back=true.
                    intent.putExtra("isRegister", true)
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.shop.activity.FlashSaleActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        FlashSaleActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    // flashId is passed through as a String and is null when the payload lacks it.
                    intent.putExtra("flashId", extras?.getString("flashId"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.explorebycategory.ExploreByCategoryDetailScreen" -> {
                    val intent =
                        Intent(
                            BaseApplication.context,
                            ExploreByCategoryDetailScreen::class.java
                        )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.BrandProfileActivity1" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        ShopBrandProfileActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.cart.activity.MyBagActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        MyBagActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.myorder.MyOrderActivity" -> {
                    // This key and the MyOrderNewActivity key below both open MyOrderNewActivity
                    // with the same extras.
                    val intent = Intent(
                        BaseApplication.context,
                        MyOrderNewActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.myorder.MyOrderNewActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        MyOrderNewActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.MyShoppingActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        MyShoppingActivity::class.java
                    )
                    // Only the exact string "true" selects fragment index 1. Any other value, or
                    // none, leaves shoppingFragmentStr unset on the intent.
                    if ("true" == extras?.getString("wishlist")) {
                        intent.putExtra(MyShoppingActivity.shoppingFragmentStr, 1)
                    }
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        PointsAndRewards::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.shop.activity.ShopByBrandActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        ShopByBrandActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.TacticlPromoActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        TacticalPromoActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    // PROMO_ID is copied under the same key name and is null when absent.
                    intent.putExtra("PROMO_ID", extras?.getString("PROMO_ID"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        GetMemberHomeActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.PointsRewardsMainActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        PointsRewardsMainActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.ProductDetailActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        ProductDetailActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    // The payload is read with the literal key ARG_PRODUCT_ID, but the extra is
                    // stored under the ProductDetailActivity.ARG_PRODUCT_ID constant, whose value
                    // is defined in that class.
                    intent.putExtra(ProductDetailActivity.ARG_PRODUCT_ID, extras?.getString("ARG_PRODUCT_ID"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.egiftcard.EGiftCardContainerActivity" -> {
                    val intent =
                        Intent(
                            BaseApplication.context,
                            EGiftCardContainerActivity::class.java
                        )
                    intent.putExtra("Back", true)
                    // This branch uses the literal key ARG_PRODUCT_ID for the extra rather than a
                    // constant.
                    intent.putExtra("ARG_PRODUCT_ID", extras?.getString("ARG_PRODUCT_ID"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.soco.writereview.WriteReviewContainerActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        WriteReviewContainerActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.NewArrivalActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        NewArrivalActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.newarrival.activity.NewArrivalUpdateActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        NewArrivalUpdateActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.bestseller.BestSellerMainActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        BestSellerMainActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.BestSellerActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        BestSellerActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.promotion.PromotionActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        PromotionActivity::class.java
                    )
                    intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        GetMemberHomeActivity::class.java
                    )
                    intent.putExtra("Back", true);intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity" -> {
                    // ARG_BRAND_ID is copied from the payload. The BrandProfileActivity1 key opens
                    // this same class without a brand id.
                    val intent = Intent(
                        BaseApplication.context,
                        ShopBrandProfileActivity::class.java
                    );intent.putExtra("ARG_BRAND_ID", extras?.getString("ARG_BRAND_ID"));intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity" -> {
                    val intent =
                        Intent(
                            BaseApplication.context,
                            LandingPageGenericActivity::class.java
                        )
                    intent.putExtra("Back", true);intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.wishlist.WishListActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        WishListActivity::class.java
                    )
                    intent.putExtra("Back", true);intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeLandingActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        BeautyExchangeLandingActivity::class.java
                    )
                    intent.putExtra("Back", true);intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.activity.SocoPointsTabActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        SocoPointsTabActivity::class.java
                    );intent.putExtra("Back", true);intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.belvarel.soco.soco.activity.UserProfileActivity" -> {
                    val intent = Intent(
                        BaseApplication.context,
                        UserProfileActivity::class.java
                    )
                    // Both user identifiers are copied as Strings, and either may be null when
                    // absent.
                    intent.putExtra("arg_username", extras?.getString("arg_username"));intent.putExtra("arg_user_id", extras?.getString("arg_user_id"));intent.putExtra("Back", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                "com.moe.pushlibrary.activities.MoEActivity" -> {
                    // This key is sent to RichLandingActivity, which receives the resolved web URL
                    // under the url extra.
                    val intent = Intent(
                        BaseApplication.context,
                        RichLandingActivity::class.java
                    )
                    // By this point richLanding holds, in lookup order, a navigation URL,
                    // gcm_webUrl or moe_webUrl. It is empty when none was present.
                    intent.putExtra("url", richLanding);intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }

                else -> {
                }
            }

            // This is reached only when no table key matched. A non-empty URL is handed to an
            // entry activity, and which one depends on whether the app process is visible.
            if (richLanding.isNotEmpty()) {
                val lifecycle = ProcessLifecycleOwner.get().lifecycle
                // A state of STARTED or later means at least one activity is visible. Example: the
                // user taps the notification while the app is backgrounded, the state is CREATED,
                // isAtLeast(STARTED) is false, and SplashActivityClass is launched.
                val isForegrounded = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

                if (isForegrounded) {
                    // Launch SocoActivity instead of current
                    val intent = Intent(
                        BaseApplication.context,
                        SocoActivity::class.java
                    ).apply {
                        // Both branches pass the same two extras, so SocoActivity and
                        // SplashActivityClass receive the URL under branch and a force-new-session
                        // flag of true.
                        putExtra("branch", richLanding)
                        putExtra("branch_force_new_session", true)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    BaseApplication.context!!.startActivity(intent)
                    return true
                } else {
                    // App is not in the foreground, launch SplashActivityClass
                    val intent = Intent(
                        BaseApplication.context,
                        SplashActivityClass::class.java
                    ).apply {
                        putExtra("branch", richLanding)
                        putExtra("branch_force_new_session", true)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    BaseApplication.context!!.startActivity(intent)
                    return true
                }
             }
            else {
                // With no matching key and no URL, SocoActivity opens with continue_shopping. This
                // branch does not return, so control reaches the final return false.
                val intent =
                    Intent(BaseApplication.context, SocoActivity::class.java)
                intent.putExtra("continue_shopping", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
            }
        }
        else {
            // A coupon, a Key, or a screen name equal to SocoActivity leads here.
            val intent = Intent(BaseApplication.context, SocoActivity::class.java)
            // A profile value of exactly "true" selects the home tab flag. Anything else,
            // including a missing key, selects continue_shopping.
            if ("true" == extras?.getString("profile")) {
                intent.putExtra("socoHomeTab", true)
            } else {
                intent.putExtra("continue_shopping", true)
            }
            // putExtras copies every payload entry after the flag is set, so a payload key named
            // socoHomeTab or continue_shopping would replace it. The coupon and key reach
            // SocoActivity under their payload names, gcm_coupon_code and Key.
            extras?.let {
                intent.putExtras(it)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); BaseApplication.context!!.startActivity(intent)
            return true
        }

        // Only the no-match, no-URL fallback reaches this line; every other path has already
        // returned true.
        return false
    }

    /**
     * Nothing happens when the context is null, for example when BaseApplication.context is unset.
     */
    private fun stopGeofenceMonitoring(context: Context?) {
        context?.let { MoEGeofenceHelper.getInstance().stopGeofenceMonitoring(it) }
    }

    /**
     * Callback for a custom action; only logs it.
     *
     * @param context The application context
     * @param payload Contains the push payload data.
     */
    override fun handleCustomAction(context: Context, payload: String) {
        // The SDK's default handling runs first, then a fixed debug line is logged; the payload
        // string itself is not logged.
        super.handleCustomAction(context, payload)
        logcat(LogPriority.DEBUG) { " handleCustomAction() Callback for custom action." }
    }

    /**
     * Checks if a push notification should be shown or not.
     *
     * @param context The application context
     * @param payload Contains the push payload data.
     */
    override fun isNotificationRequired(context: Context, payload: Bundle): Boolean {
        // The SDK's decision acts as a gate: if it says no, false is returned without reading
        // preferences. Otherwise the stored user setting decides, and it defaults to true when
        // never saved. Example: SDK true with notification_preference false gives false; SDK true
        // with no stored value gives true.
        val defaultValue = super.isNotificationRequired(context, payload)
        if (defaultValue) {
            val sp = context.getSharedPreferences("sociolla", Context.MODE_PRIVATE)
            return sp.getBoolean("notification_preference", true)
        }
        return defaultValue
    }

    /**
     * Builds the notification through the SDK and makes it dismissible.
     *
     * @param context The application context
     * @param notificationPayload Payload instance which was used to create the notification.
     */
    override fun onCreateNotification(
        context: Context,
        notificationPayload: NotificationPayload
    ): NotificationCompat.Builder {
        // The SDK builds the notification from the payload, and only the ongoing flag is changed
        // afterwards.
        val notificationBuilder =
            super.onCreateNotification(context, notificationPayload)
        // With ongoing set to false the user can swipe the notification away, which an ongoing
        // notification would not allow.
        notificationBuilder.setOngoing(false)
        return notificationBuilder
    }

    /**
     * Callback for a push notification cleared event.
     *
     * @param context The application context
     * @param payload Contains the push payload data.
     */
    override fun onNotificationCleared(context: Context, payload: Bundle) {
        super.onNotificationCleared(context, payload)
        // The payload Bundle is appended to the debug message through its toString.
        logcat(LogPriority.DEBUG) { " onNotificationCleared() Notification Cleared " + payload }

    }

    /**
     * Callback for a push notification click event; opens the screen named in the payload.
     *
     * @param activity An instance of the [android.app.Activity]
     * @param payload  Contains the push payload data.
     */
    override fun onNotificationClick(activity: Activity, payload: Bundle) {
        // The activity parameter is unused, because handleClick launches from
        // BaseApplication.context. Its Boolean result is discarded.
        handleClick(payload)
    }

  /**
   * Runs for each delivered push after the SDK's own processing and before any click. It only
   * refreshes the instance fields.
   */
  override fun onNotificationReceived(context: Context, payload: Bundle) {
    super.onNotificationReceived(context, payload)

    // getString builds the key-to-value map, so a value stored as a non-String type maps to null
    // and is skipped by the checks below.
    val data = payload.keySet().associateWith { payload.getString(it) }

    // These five fields are cleared on every receipt so values from an earlier notification do not
    // leak into this one. The click handler reads the clicked payload rather than these fields.
    screenName = ""
    richLanding = ""
    deepLinkUrl = ""
    key = ""
    coupon = ""

    // Each field is set only when its key is present with a non-empty value; otherwise it keeps
    // the empty string assigned above.
    if (data.isNotEmpty()) {
      data.get("gcm_activityName")?.let {
        if (it.isNotEmpty())
          this.screenName = data["gcm_activityName"] ?: ""
      }
      data.get("gcm_coupon_code")?.let {
        if (it.isNotEmpty())
          this.coupon = data["gcm_coupon_code"] ?: ""
      }
      data.get("Key")?.let {
        if (it.isNotEmpty())
          this.key = data["Key"] ?: ""
      }
      // landing is not part of the reset above, so a notification without landing_Page_name leaves
      // the previous notification's value in place.
      data.get("landing_Page_name")?.let {
        if (it.isNotEmpty())
          this.landing = data["landing_Page_name"] ?: ""
      }
      data.get("gcm_webUrl")?.let {
        if (it.isNotEmpty())
          this.richLanding = data["gcm_webUrl"] ?: ""


      }
      data.get("gcm_notificationType")?.let {
        if (it.isNotEmpty())
          // gcm_notificationType is stored in deepLinkUrl, the same mapping handleClick uses for
          // its local of that name.
          this.deepLinkUrl = data["gcm_notificationType"] ?: ""
      }
    }


  }
}
