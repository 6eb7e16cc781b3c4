package com.belvarel.soco.ui.notification.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NotificationCountData
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.model.pojo.NotificationPreferencePojo
import com.belvarel.soco.model.pojo.UpdateNotificationList
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource

import java.util.HashMap

/**
 * The user's notifications: the lists (all, or by section), the unread count, marking them seen,
 * and the notification preferences. Each call returns a new LiveData that gets exactly one value
 * when the call finishes: the response data, or an error with the server's message (or a generic
 * text when the call itself failed).
 */
class NotificationApiRepository {

    object HOLDER {
        val INSTANCE = NotificationApiRepository()
    }

    companion object {
        /**
         * All callers share the one HOLDER instance.
         */
        fun getInstanceNotificationApiRepository(): NotificationApiRepository = HOLDER.INSTANCE
    }

    /**
     * skip is the offset of the page asked for; pages hold 10 notifications.
     */
    internal fun getNotificationList(skip: Int): MutableLiveData<Resource<List<NotificationPojo>>> {
        val notifications = MutableLiveData<Resource<List<NotificationPojo>>>()
        BaseApplication.doServerCall({
            UserSocoRequest.getNotification(skip.toString())
        }, resultInto(notifications))
        return notifications
    }

    internal fun getAllNotificationList(map: HashMap<String, String>, skip: Int): MutableLiveData<Resource<List<NotificationPojo>>> {
        val notifications = MutableLiveData<Resource<List<NotificationPojo>>>()
        BaseApplication.doServerCall({
            UserSocoRequest.getNotificationsAll(map, skip.toString())
        }, resultInto(notifications))
        return notifications
    }

    internal fun getUnreadNotifCount(map: HashMap<String, String>): MutableLiveData<Resource<NotificationCountData>> {
        val count = MutableLiveData<Resource<NotificationCountData>>()
        BaseApplication.doServerCall({
            UserSocoRequest.getAllUnreadNotifCount(map)
        }, resultInto(count))
        return count
    }

    internal fun getNotificationPreferenceList(): MutableLiveData<Resource<NotificationPreferencePojo>> {
        val preferences = MutableLiveData<Resource<NotificationPreferencePojo>>()
        BaseApplication.doServerCall({
            UserSocoRequest.getNotificationPreferenceData()
        }, resultInto(preferences))
        return preferences
    }

    internal fun updateNotificationPreference(updateNotificationData: UpdateNotificationList): MutableLiveData<Resource<NotificationPreferencePojo>> {
        val preferences = MutableLiveData<Resource<NotificationPreferencePojo>>()
        BaseApplication.doServerCall({
            UserSocoRequest.updateNotificationPreference(updateNotificationData)
        }, resultInto(preferences))
        return preferences
    }

    internal fun seenAllNotification(): MutableLiveData<Resource<String>> {
        val seen = MutableLiveData<Resource<String>>()
        BaseApplication.doServerCall({
            UserSocoRequest.seenAllNotification()
        }, resultInto(seen))
        return seen
    }

    /**
     * map holds the filter naming which notifications (a category, or one _id) are marked seen.
     */
    internal fun seenAllNotificationByType(map: HashMap<String, String>): MutableLiveData<Resource<String>> {
        val seen = MutableLiveData<Resource<String>>()
        BaseApplication.doServerCall({
            UserSocoRequest.seenAllNotificationByType(map)
        }, resultInto(seen))
        return seen
    }

    private fun <T> resultInto(liveData: MutableLiveData<Resource<T>>) = object : ServerInterface<OnlyDataMeta<T>> {
        override fun onCustomError(e: ApiError) {
            liveData.value = Resource.error(e.message, null)
        }

        override fun onError(e: Throwable) {
            liveData.value = Resource.error("Something went wrong, please try again later.", null)
        }

        override fun onSuccess(data: OnlyDataMeta<T>) {
            liveData.value = Resource.success(data.data)
        }
    }
}
