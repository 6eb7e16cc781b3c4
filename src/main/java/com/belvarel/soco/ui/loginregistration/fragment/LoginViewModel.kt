/*
 * Exposes login and account calls to the UI by forwarding each one to the shared LoginRepository.
 * Methods that return data hand back the repository's MutableLiveData of Resource unchanged, so
 * callers observe that object for the outcome.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.shopasguest.GuestLoginPojo
import com.belvarel.soco.utils.Resource

class LoginViewModel : ViewModel() {

    /**
     * All calls go through the one instance held in instanceLoginRepository.
     */
    private var loginRepository: LoginRepository =
        LoginRepository.instanceLoginRepository

    fun getUserMe(
        userId: String,
        appSocoToken: String
    ): MutableLiveData<Resource<UserPojoNew>> {
        // Makes the same repository call as getUserProfile, but passes an empty string as the
        // first argument in place of a user name.
        return loginRepository.getUserMe("", userId, appSocoToken)
    }

    fun getUserProfile(
        userName: String,
        userId: String,
        appSocoToken: String
    ): MutableLiveData<Resource<UserPojoNew>> {
        return loginRepository.getUserMe(userName, userId, appSocoToken)
    }

    fun login(
        email: String,
        password: String,
        screenLocation: String?
    ): MutableLiveData<Resource<LoginPojo>> {
        // screenLocation may be null and is passed through exactly as given.
        return loginRepository.login(email, password, screenLocation)
    }

    fun loginAsGuset(
        mobileNo: String
    ): MutableLiveData<Resource<GuestLoginPojo>> {
        return loginRepository.loginAsGuest(mobileNo)
    }

    fun loginWithFacebook(request: FacebookLoginRequest): MutableLiveData<Resource<LoginPojo>> {
        return loginRepository.loginWithFacebook(request)
    }

    fun quickRegisterResend(
        email: String
    ) {
        // This method returns nothing, so callers cannot observe whether the resend succeeded.
        loginRepository.registerResend(email)
    }

    fun mergeNonLogin(userToken: String, userId: String, userEmail: String): MutableLiveData<Resource<Any>> {
        // The arguments go to the repository in the same order they arrive: token, id, email.
        return loginRepository.mergeNonLogin(userToken,userId,userEmail)
    }

}
