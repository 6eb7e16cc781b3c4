/*
 * Gives notification screens one entry point to the notification repository. Every method forwards
 * its arguments to a single repository call and returns that call's MutableLiveData, which the
 * caller observes for the Resource result. Nothing but the repository reference is held here, so
 * results are not kept between calls.
 */
package com.belvarel.soco.ui.notification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.NotificationCountData
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.model.pojo.NotificationPreferencePojo
import com.belvarel.soco.model.pojo.UpdateNotificationList
import com.belvarel.soco.ui.notification.apirepository.NotificationApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class NotificationViewModel : ViewModel() {

    /**
     * Obtained once per view model from the repository's getInstance method.
     */
    private val notificationApiRepository = NotificationApiRepository.getInstanceNotificationApiRepository()

    fun getUserNotification(skip :Int) : MutableLiveData<Resource<List<NotificationPojo>>>{
       return notificationApiRepository.getNotificationList(skip)
    }

    /**
     * The map is passed through unchanged as the filter; getNotificationCount sends an empty one
     * to the same call.
     */
    fun getAllUnreadNotificationsCount(map:HashMap<String,String>): MutableLiveData<Resource<NotificationCountData>>{
        return notificationApiRepository.getUnreadNotifCount(map)
    }

    fun getNotificationPreferenceList():MutableLiveData<Resource<NotificationPreferencePojo>>{
        return notificationApiRepository.getNotificationPreferenceList()
    }

    fun seenAllNotification():MutableLiveData<Resource<String>>{
        return notificationApiRepository.seenAllNotification()
    }

    fun  seenAllNotificationByType(map: HashMap<String, String>):MutableLiveData<Resource<String>>{
        return notificationApiRepository.seenAllNotificationByType(map)
    }

    /**
     * Differs from getUserNotification by also sending the section map, and it reaches the
     * repository's getAllNotificationList instead of getNotificationList.
     */
    fun getNotificationsBySection(map: HashMap<String, String>, skip: Int):MutableLiveData<Resource<List<NotificationPojo>>>{
        return notificationApiRepository.getAllNotificationList(map, skip)
    }

    /**
     * Asks the repository's unread count endpoint, the one getAllUnreadNotificationsCount above
     * uses, with no filter. It returns that call's LiveData.
     */
    fun getNotificationCount():MutableLiveData<Resource<NotificationCountData>>{
        return notificationApiRepository.getUnreadNotifCount(HashMap())
    }

    fun updateNotificationPreference(updateNotificationData:UpdateNotificationList):MutableLiveData<Resource<NotificationPreferencePojo>>{
       return notificationApiRepository.updateNotificationPreference(updateNotificationData)
    }
}
