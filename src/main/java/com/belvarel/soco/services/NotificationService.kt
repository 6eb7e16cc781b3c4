package com.belvarel.soco.services

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.soco.event.NotifEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * Background job started by the base screens while a user is logged in: reads the user's unread
 * notification count and posts it as NotifEvent("pref_notif_counter") for the toolbar badges.
 */
class NotificationService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        try {
            val response = runBlocking { UserSocoRequest.getAllUnreadNotifCount(HashMap()) }
            val count = response.body()?.data ?: return
            val total = (count.info ?: 0) + (count.event ?: 0) + (count.pesanan ?: 0) + (count.promo ?: 0)
            EventBus.getDefault().post(NotifEvent(total, "pref_notif_counter"))
        } catch (e: Exception) {
            Log.e("NotificationService", "unread count failed", e)
        }
    }

    companion object {
        private const val JOB_ID = 1001

        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, NotificationService::class.java, JOB_ID, intent)
        }
    }
}
