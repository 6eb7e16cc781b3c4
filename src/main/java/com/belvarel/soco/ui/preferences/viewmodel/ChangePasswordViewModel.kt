/*
 * Passes a change-password request with its three field values straight to
 * ChangePasswordApiRepository and hands back that call's LiveData of code and message.
 */
package com.belvarel.soco.ui.preferences.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.ui.preferences.apirepository.ChangePasswordApiRepository

/**
 * Returns the repository's LiveData unchanged; the ViewModel keeps no state of its own.
 */
class ChangePasswordViewModel : ViewModel() {

    private val repository: ChangePasswordApiRepository =
        ChangePasswordApiRepository.instanceChangePasswordApiRepository

    /**
     * This method does not compare newPassword with confirmPassword or check any value.
     */
    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String): MutableLiveData<CodeMessagePojo> {
        return repository.changePassword(currentPassword, newPassword, confirmPassword)
    }
}
