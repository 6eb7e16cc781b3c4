/*
 * Turns Firebase data messages into notifications that open a screen when tapped, and forwards
 * refreshed push tokens to MoEngage. onMessageReceived reads the type, id, title and body keys,
 * then builds an intent for either a user profile or an order detail screen. handleNotification
 * wraps that intent in a PendingIntent and posts it on a high-importance channel, using the shared
 * BaseApplication.context throughout rather than the service itself.
 */
package com.belvarel.soco.moengage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import java.util.Random

/*
 Shows user-profile and order notifications from the message data itself,
 then always hands the payload on to SampleNotificationBuilder.
 */
class FirebaseReceiver : FirebaseMessagingService() {

    private val status = "status"
    /**
     * These are the data-map keys for the notification title and body, and both message types read
     * them the same way.
     */
    private val messageTitle = "message_title"
    private val messageBody = "message_body"

    /**
     * ID is both the data-map key for the profile or order id and the extra name on the order
     * intent, and IS_NOTIFICATION is set to true on that intent.
     */
    companion object {
        const val ID = "id"
        const val IS_NOTIFICATION = "isNotification"
    }

    /**
     * nextInt(8999) yields 0 to 8998, so the result lies in 1000 to 9998: 0 gives 1000 and 8998
     * gives 9998. The value serves as both the PendingIntent request code and the notification id.
     */
    private fun generateRandom(): Int {
        val randomInt = Random()
        return randomInt.nextInt(9999 - 1000) + 1000
    }

    private fun handleNotification(title: String, body: String, intent: Intent) {
        val random = generateRandom()
        // The assignment replaces any flags the caller had set on the intent with
        // FLAG_ACTIVITY_CLEAR_TOP alone.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val flag: Int
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_ONE_SHOT alone. Apart
        // from this flag, the two branches build and post the same notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            val pendingIntent = PendingIntent.getActivity(
                BaseApplication.context, random, intent, flag
            )
            // The !! throws if BaseApplication.context is null. The exception then reaches the
            // catch in onMessageReceived, and no notification is posted.
            val channelid = BaseApplication.context!!.getString(R.string.default_notification_channel_id)
            val notificationBuilder =
                NotificationCompat.Builder(BaseApplication.context!!, channelid)
                    .setSmallIcon(R.drawable.icon_notificaiton_moen)
                    .setColor(ContextCompat.getColor(BaseApplication.context!!, R.color.dark_pink1))
                    .setContentTitle(title)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            BaseApplication.context?.resources,
                            R.drawable.icon_logo_medium
                        )
                    )
                    .setContentText(body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)

            // The safe cast yields null if the service is not a NotificationManager, and the ?.
            // calls below then skip channel creation and posting without error.
            val notificationManager =
                BaseApplication.context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Channels exist only from Android O, and the builder above was given this same
            // channel id so the notification lands on this channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelid, "My Notifications", importance)
                // An empty pattern with vibration turned off keeps this high-importance channel
                // from vibrating.
                mChannel.vibrationPattern = LongArray(0)
                mChannel.enableVibration(false)
                notificationManager?.createNotificationChannel(mChannel)
            }
            notificationManager?.notify(random, notificationBuilder.build())
        } else {
            flag = PendingIntent.FLAG_ONE_SHOT
            val pendingIntent = PendingIntent.getActivity(
                BaseApplication.context, random, intent, flag
            )
            val channelid = BaseApplication.context!!.getString(R.string.default_notification_channel_id)
            val notificationBuilder =
                NotificationCompat.Builder(BaseApplication.context!!, channelid)
                    .setSmallIcon(R.drawable.icon_notificaiton_moen)
                    .setColor(ContextCompat.getColor(BaseApplication.context!!, R.color.dark_pink1))
                    .setContentTitle(title)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            BaseApplication.context?.resources,
                            R.drawable.icon_logo_medium
                        )
                    )
                    .setContentText(body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)

            val notificationManager =
                BaseApplication.context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelid, "My Notifications", importance)
                mChannel.vibrationPattern = LongArray(0)
                mChannel.enableVibration(false)
                notificationManager?.createNotificationChannel(mChannel)
            }

            notificationManager?.notify(random, notificationBuilder.build())
        }

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data

        if (data.isNotEmpty()) {
            // Any exception from reading the data or posting the notification is dropped silently,
            // and execution continues to SampleNotificationBuilder.
            try {
                val type = data["type"]
                // A missing type compares as null here, so it falls to the order branch like any
                // other non-user type.
                if (type == "user") {
                    val userName = data["user_name"]
                    val name = data["name"]
                    val userTitle = data[messageTitle]
                    val userBody = data[messageBody]
                    val obj = data[ID]
                    var intent: Intent? = null
                    // The intent is built only when an id is present, while user_name and name are
                    // passed on even if they are null.
                    if (obj != null) {
                        intent = ActivityUtils.getUserProfileIntent(
                            this@FirebaseReceiver,
                            obj,
                            userName,
                            name,
                            "",
                            "notification"
                        )
                    }
                    // Empty strings pass these checks, unlike the isNullOrEmpty test on the order
                    // branch.
                    if (userTitle != null && userBody != null && intent != null) {
                        handleNotification(userTitle, userBody, intent!!)
                    }
                } else {

                    // The order id is not checked, so a message without an id still produces a
                    // notification with a null ID extra.
                    val orderId = data[ID]
                    val title = data[messageTitle]
                    val body = data[messageBody]

                    if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
                        val intent =
                            Intent(BaseApplication.context, OrderDetailActivity::class.java)
                        intent.putExtra(IS_NOTIFICATION, true)
                        intent.putExtra(ID, orderId)
                        handleNotification(title, body, intent)
                    }
                }
            } catch (e: Exception) {
            }
        }

        // This runs for every message, including an empty one, after a notification was already
        // posted above, or after an exception was swallowed.
        SampleNotificationBuilder(applicationContext, remoteMessage.data).buildAndShowNotification()

    }

    /**
     * Each refreshed FCM token is passed straight to MoEngage's Firebase helper.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
    }

}
