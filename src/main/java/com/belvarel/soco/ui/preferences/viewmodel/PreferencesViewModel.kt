/*
 * Backs the preferences screen by delegating to two shared repository instances. One clears the
 * device token, and the other deletes a user account and returns the outcome as LiveData.
 */
package com.belvarel.soco.ui.preferences.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.ui.preferences.apirepository.PreferencesApiRepository
import com.belvarel.soco.ui.reportuser.repository.ReportUserApiRepository
import com.belvarel.soco.utils.Resource

class PreferencesViewModel : ViewModel() {

    private val repository: PreferencesApiRepository =
        PreferencesApiRepository.instancePreferencesApiRepository
    private val userRepository  =
        ReportUserApiRepository.userReportApiRepository

    /**
     * Returns nothing, so callers get no result or error signal from this call.
     */
    internal fun deleteDeviceToken() {
        repository.deleteDeviceToken()
    }

    fun deleteUser(userId: String): MutableLiveData<Resource<Boolean?>> {
        return userRepository.deleteUser(userId)
    }


}
