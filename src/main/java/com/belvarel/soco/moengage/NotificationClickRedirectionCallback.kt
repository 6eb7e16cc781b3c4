/*
 * Turns incoming FCM data pushes into local notifications and turns MoEngage notification clicks
 * into app screen launches. onPushReceived reads the push's data map. Pushes whose "type" is
 * "user" build a profile, points, shopping or beauty-exchange intent. Other pushes are either URL
 * pushes, passed to clickLandingPage, or order-status pushes that open OrderDetailActivity. Every
 * notification is posted by handleNotification or handleNotification1, which wrap the intent in a
 * PendingIntent keyed by a random number and post it on the default channel. onClick separately
 * maps a clicked screen name or deep link to an activity and returns whether it started one.
 */
package com.belvarel.soco.moengage

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.messaging.RemoteMessage
import com.belvarel.soco.R
import com.belvarel.soco.activity.SocoPointsTabActivity
import com.belvarel.soco.activity.SplashActivityClass
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.explorebycategory.ExploreByCategoryDetailScreen
import com.belvarel.soco.inappbrowser.RichLandingActivity
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeLandingActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.view.NotificationEvent

import com.moengage.firebase.listener.NonMoEngagePushListener

import org.greenrobot.eventbus.EventBus

import java.util.Random

/**
 * Most paths use context!!, so a null context throws; in onPushReceived the outer catch logs that.
 * The user branch instead skips the notification when context is null.
 */
class NotificationClickRedirectionCallback(val context: Context?) : NonMoEngagePushListener {

    /**
     * Extra keys placed on OrderDetailActivity intents; ID is also the key read from the push data
     * map.
     */
    companion object {
        const val IS_NOTIFICATION = "isNotification"
        const val ID = "id"
        const val IS_SELFPICK_UP = "self_pick_up"
        const val REFERENCE_CODE = "reference_code"
    }

    /**
     * Keys read from the push data map in onPushReceived.
     */
    private val status = "status"
    private val isOmnichannel = "is_omnichannel"
    private val messageTitle = "message_title"
    private val messageBody = "message_body"

    /**
     * Chooses the target by process lifecycle: at least STARTED means the app is visible, so
     * SocoActivity opens directly; otherwise SplashActivityClass opens, so a cold start passes
     * through the splash. Both carry the URL under "branch" with "branch_force_new_session" true
     * and are posted with handleNotification1.
     */
    private fun clickLandingPage(url: String, title: String, body: String) {
        val isForgroundClass: Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if (isForgroundClass) {
            val intent = Intent(context, SocoActivity::class.java)
            intent.putExtra("branch", url)
            intent.putExtra("branch_force_new_session", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            handleNotification1(title, body, intent)
        } else {
            val intent = Intent(context, SplashActivityClass::class.java)
            intent.putExtra("branch", url)
            intent.putExtra("branch_force_new_session", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            handleNotification1(title, body, intent)
        }
    }

    /**
     * nextInt(8999) yields 0 to 8998, so adding 1000 gives 1000 to 9998. The result serves as both
     * notification id and PendingIntent request code, so two pushes that draw the same number
     * share one id.
     */
    private fun generateRandom(): Int {
        return Random().nextInt(8999) + 1000
    }

    /**
     * Posts a notification whose tap fires the intent once (FLAG_ONE_SHOT). The random request
     * code keeps PendingIntents of different notifications from matching one another. Used by
     * every onPushReceived path except clickLandingPage.
     */
    private fun handleNotification(
        title: String,
        body: String,
        intent: Intent
    ) {
        val notificationID = generateRandom()  // Return a random number between 1000 and 9998
        // Assigns rather than adds, so any flags the caller set, such as FLAG_ACTIVITY_NEW_TASK,
        // are replaced by CLEAR_TOP alone.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE exists only from API 23 (M), hence the version split.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, notificationID, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, notificationID, intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        // Channel id comes from a string resource; context!! throws here if the context is null.
        val channelId = context!!.getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon_notificaiton_moen)
            .setColor(ContextCompat.getColor(context, R.color.dark_pink1))
            .setContentTitle(title)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.icon_logo_medium))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist from API 26 (O). Creating the channel on every push is allowed for an
        // existing id, but the system keeps the importance and vibration settings it first
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "My Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            // An empty pattern plus enableVibration(false) keeps notifications on this channel
            // silent in vibration.
            channel.vibrationPattern = longArrayOf()
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        // The random id makes each push a separate notification unless two ids collide, in which
        // case the later one replaces the earlier one.
        notificationManager.notify(notificationID, notificationBuilder.build())
    }
    /**
     * Same as handleNotification except it uses FLAG_UPDATE_CURRENT instead of FLAG_ONE_SHOT, so
     * the tap can fire more than once and a matching PendingIntent gets the new extras. Only
     * clickLandingPage calls it.
     */
    private fun handleNotification1(
        title: String,
        body: String,
        intent: Intent
    ) {
        val unique: Int = generateRandom()
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, unique, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, unique, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val channelId = context!!.getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon_notificaiton_moen)
            .setColor(ContextCompat.getColor(context, R.color.dark_pink1))
            .setContentTitle(title)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources,
                R.drawable.icon_logo_medium
            ))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "My Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.vibrationPattern = longArrayOf()
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(unique, notificationBuilder.build())
    }

    /**
     * True only when the top activity of the app's first task is ShowQRCodeActivity, compared by
     * fully-qualified class name. From API 23 it reads appTasks[0]; earlier versions read
     * getRunningTasks(1). It throws when there is no task, when topActivity is null, or when the
     * context is null. Both callers wrap it in runCatching.
     */
    private fun isForgroundClassVisibleOrNot(): Boolean {
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo: ComponentName
        if (Build.VERSION.SDK_INT >= 23) {
            runningTaskInfo = am.appTasks[0].taskInfo.topActivity!!
        } else {
            runningTaskInfo = am.getRunningTasks(1)[0].topActivity!!
        }
        val activityName1 = "com.belvarel.soco.myorder.ShowQRCodeActivity"
        return runningTaskInfo.className == activityName1
    }

    /**
     * extras!! throws on a null bundle. A non-null screenName always decides the result, and
     * deepLinkUri is read only when screenName is null. Returns true exactly when an activity was
     * started. Screen names are matched as exact strings, and branches are checked in order.
     */
    fun onClick(
        screenName: String?,
        extras: Bundle?,
        deepLinkUri: Uri?
    ): Boolean {
        val couponCode = extras!!.getString("gcm_coupon_code")
        val key = extras.getString("Key")
        val landingUrl = extras.getString("landing_Page_name")
        val moengagecampaignurl = extras.getString("gcm_webUrl")

        if (screenName != null) {
            // The coupon check comes before the "Key" check, so a payload that has both returns
            // false without starting anything.
            if (screenName == "com.belvarel.soco.soco.SocoActivity" && couponCode != null) {
                return false
            } else if (screenName == "com.belvarel.soco.soco.SocoActivity" && key != null) {
                val intent = Intent(context, SocoActivity::class.java)
                intent.putExtra("socoHomeTab", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if (screenName == "com.belvarel.soco.soco.SocoActivity") {
                val intent = Intent(context, SocoActivity::class.java)
                intent.putExtra("continue_shopping", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if (screenName == "com.belvarel.soco.activity.BeautyProfileActivity") {
                val intent = Intent(context, SocoUserProfileActivity::class.java)
                intent.putExtra("BeautyFragment", "BeautyFragment")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            }else if (screenName == "com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity") {
                val intent = Intent(context, SocoUserProfileActivity::class.java)
                intent.putExtra("BeautyFragment", "BeautyFragment")
                intent.putExtra("Back", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if (screenName == "com.belvarel.soco.activity.AllReviewScreen") {
                val intent = Intent(context, SocoActivity::class.java)
                intent.putExtra("reviewTab", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if (screenName == "com.belvarel.soco.soco.activity.NewsFeedDetailActivity") {
                val intent = Intent(context, SocoActivity::class.java)
                intent.putExtra("newsFeedTab", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if (screenName == "com.belvarel.soco.ui.landingPage.activity.LandingPageActivity") {
                val intent = Intent(context, LandingPageActivity::class.java)
                // This reads the same key as landingUrl, so the two values are identical.
                intent.putExtra("landing_Page_name", extras.getString("landing_Page_name"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            }else if (screenName == "com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity") {
                val intent = Intent(context, LandingJanPageActivity::class.java)
                intent.putExtra("landing_Page_name", extras.getString("landing_Page_name"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if(screenName == "com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity") {
                val intent = Intent(context, LoginRegistrationContainerActivity::class.java)
                intent.putExtra("isRegister", true)
                intent.putExtra("Back", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            }else if(screenName == "com.belvarel.soco.ui.shop.activity.FlashSaleActivity") {
                val intent = Intent(context, FlashSaleActivity::class.java)
                intent.putExtra("Back", true)
                // FLASH_ID may be missing, in which case a null "flashId" string extra is passed.
                intent.putExtra("flashId", extras.getString("FLASH_ID"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if(screenName == "com.belvarel.soco.explorebycategory.ExploreByCategoryDetailScreen") {
                val intent = Intent(context, ExploreByCategoryDetailScreen::class.java)
                intent.putExtra("Back", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            }  else if(screenName == "com.belvarel.soco.activity.BrandProfileActivity1") {
                val intent = Intent(context, ShopBrandProfileActivity::class.java)
                intent.putExtra("Back", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if(screenName == "com.belvarel.soco.ui.cart.activity.MyBagActivity") {
                val intent = Intent(context, MyBagActivity::class.java)
                intent.putExtra("Back", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else if(screenName == "com.moe.pushlibrary.activities.MoEActivity") {
                // "gcm_webUrl" may be null, in which case RichLandingActivity receives a null
                // "url".
                val intent = Intent(context, RichLandingActivity::class.java)
                intent.putExtra("url", moengagecampaignurl)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
                return true
            } else {
                // Unrecognised screen names start nothing.
                return false
            }
        } else if (deepLinkUri != null) {
            // Mirrors the background path of clickLandingPage, but starts the splash immediately
            // instead of posting a notification.
            val intent = Intent(context, SplashActivityClass::class.java)
            intent.putExtra("branch", deepLinkUri.toString())
            intent.putExtra("branch_force_new_session", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intent)
            return true
        } else {
            return false
        }
    }

    /**
     * Does nothing when the data map is empty. Otherwise the "type" value picks the user branch or
     * the order/URL branch. Both branches show at most one notification per push.
     */
    override fun onPushReceived(remoteMessage: RemoteMessage) {
        Log.e("tag", "notificaitn Payload: ${remoteMessage.data}")
        if (!remoteMessage.data.isEmpty()) {
            Log.e("tag", "Data Payload: ${remoteMessage.data}")
            // Any exception is logged here, including NPEs from context!! and task-lookup
            // failures, and no notification is shown.
            try {
                var isUserType = remoteMessage.data.get("type") == "user"
                if (isUserType) {
                    val userName = remoteMessage.data.get("user_name")
                    val firstName = remoteMessage.data.get("name")
                    val title = remoteMessage.data.get(messageTitle)
                    val body = remoteMessage.data.get(messageBody)
                    val id = remoteMessage.data.get(ID)
                    val verb = remoteMessage.data.get("verb")
                    var intent: Intent? = null
                    // If context or id is missing, intent stays null and the check below posts
                    // nothing.
                    if (context != null && id != null) {
                        // A null verb compares false. The checks are ordered: red_carpet, then
                        // soco_point_redeem, then the two level-up actions, then the profile
                        // fallback.
                        if (verb.equals("red_carpet")) {
                            intent = Intent(
                                context, BeautyExchangeLandingActivity::class.java
                            ).putExtra("from", "notification")
                        } else if (remoteMessage.data.get("soco_point_redeem") == "true") {
                            // Opens the points tab at page 1 with placeholder expiry extras.
                            // "data" is the SOCO_POINTS preference as a string, for example 150
                            // becomes "150", with "0" when the preference is unset.
                            intent = Intent(context, SocoPointsTabActivity::class.java).also {
                                it.putExtra("currentPage", 1)
                                it.putExtra("pointsExpireAt", "")
                                it.putExtra("nearExpirePoint", "0")
                                it.putExtra(
                                    "data",
                                    BaseApplication.getPrefHelper().readIntFromPreferences("SOCO_POINTS", 0).toString()
                                )
                            }
                        } else if (remoteMessage.data.get("action") == "level_up_free_shipping_voucher") {
                            // Both level-up actions produce the same intent; handleNotification
                            // later replaces the NEW_TASK flag set here.
                            intent = Intent(context, SocoActivity::class.java).also {
                                it.putExtra("continue_shopping", true)
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        } else if (remoteMessage.data.get("action") == "level_up") {
                            intent = Intent(context, SocoActivity::class.java).also {
                                it.putExtra("continue_shopping", true)
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        } else {
                            // Fallback for user pushes: the profile intent is built by
                            // ActivityUtils from id, user name and first name.
                            intent = ActivityUtils.getUserProfileIntent(
                                context, id, userName, firstName, "", "notification"
                            )
                        }
                    }

                    // A push missing a title or body is dropped even when an intent was built.
                    if (title != null && body != null && intent != null) {
                        handleNotification(title, body, intent)
                    }
                } else {
                    val statusreminder: String? = remoteMessage.data.get(status)
                    val id: String? = remoteMessage.data.get(ID)
                    val title: String? = remoteMessage.data.get(messageTitle)
                    val body: String? = remoteMessage.data.get(messageBody)
                    val isOmni: String? = remoteMessage.data.get(isOmnichannel)
                    val url: String? = remoteMessage.data.get("url")
                    try {
                        // With a non-empty title and body, the URL takes precedence over any order
                        // status.
                        if ((title != null && title.isNotEmpty())
                            && (body != null && body.isNotEmpty())
                        ) {
                            // A failed lookup here logs null and does not abort the branch.
                            Log.e("isForgroisibleOrNot", "" + runCatching { isForgroundClassVisibleOrNot() }.getOrNull())
                            if (url != null && url.isNotEmpty()) {
                                clickLandingPage(url, title, body)
                            } else if (isOmni == "true" && statusreminder == "delivered") {
                                if (runCatching { isForgroundClassVisibleOrNot() }.getOrDefault(false)) {
                                    EventBus.getDefault().post(NotificationEvent(true))
                                } else {
                                    val intent = Intent(context, OrderDetailActivity::class.java)
                                    intent.putExtra(IS_NOTIFICATION, true)
                                    intent.putExtra(ID, id)
                                    handleNotification(title, body, intent)
                                }
                            } else {
                                // Each status opens OrderDetailActivity. For the in-progress and
                                // shipped statuses, omnichannel orders get IS_SELFPICK_UP instead
                                // of IS_NOTIFICATION. An unknown or null status falls to else,
                                // which sets IS_NOTIFICATION.
                                val intent: Intent? = when (statusreminder) {
                                    "order_in_progress", "payment_accepted",
                                    "awaiting_payment", "ready_to_pickup" -> {
                                        if (isOmni == "true") {
                                            Intent(context, OrderDetailActivity::class.java).apply {
                                                putExtra(IS_SELFPICK_UP, true)
                                                putExtra(ID, id)
                                            }
                                        } else {
                                            Intent(context, OrderDetailActivity::class.java).apply {
                                                putExtra(IS_NOTIFICATION, true)
                                                putExtra(ID, id)
                                            }
                                        }
                                    }
                                    "shipped" -> {
                                        if (isOmni == "true") {
                                            Intent(context, OrderDetailActivity::class.java).apply {
                                                putExtra(IS_SELFPICK_UP, true)
                                                putExtra(ID, id)
                                            }
                                        } else {
                                            Intent(context, OrderDetailActivity::class.java).apply {
                                                putExtra(IS_NOTIFICATION, true)
                                                putExtra(ID, id)
                                            }
                                        }
                                    }
                                    "back_order", "return_exchange", "return_refund",
                                    "order_rejected", "order_cancelled" ->
                                        Intent(context, OrderDetailActivity::class.java).apply {
                                            putExtra(IS_NOTIFICATION, true)
                                            putExtra(ID, id)
                                        }
                                    "delivered" ->
                                        if (isOmni == "true") {
                                            // Not reached in practice: delivered plus omnichannel
                                            // "true" is already taken by the branch above.
                                            null
                                        } else {
                                            Intent(context, OrderDetailActivity::class.java).apply {
                                                putExtra(IS_NOTIFICATION, true)
                                                putExtra(ID, id)
                                            }
                                        }
                                    else ->
                                        Intent(context, OrderDetailActivity::class.java).apply {
                                            putExtra(IS_NOTIFICATION, true)
                                            putExtra(ID, id)
                                        }
                                }
                                // The when's only null case is excluded earlier, so the !! does
                                // not throw here.
                                handleNotification(title, body, intent!!)
                            }
                        } else {
                            // Without a usable title and body, only URL pushes notify. The Elvis
                            // operator replaces only null, so a title of "" with a null body
                            // becomes "" and "Sociolla".
                            if (url != null && url.isNotEmpty()) {
                                clickLandingPage(url, title ?: "Sociolla", body ?: "Sociolla")
                            }
                        }
                    } catch (e: Exception) {
                        // Errors in the order/URL branch are logged here; errors from the user
                        // branch reach the outer catch.
                        Log.e("tag", "Failed to show push notification", e)
                    }
                }
            } catch (ex: Exception) {
                Log.e("tag", "Failed to show push notification", ex)
            }
        }
    }
}
