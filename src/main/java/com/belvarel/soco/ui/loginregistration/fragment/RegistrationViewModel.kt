/*
 * Forwards sign-up, login and profile requests to shared repository instances and returns each
 * repository's LiveData of Resource unchanged. Callers observe that LiveData for the result. The
 * class keeps no state beyond its repository references, and every method is one delegation. Two
 * registerUser overloads take different routes: the field-by-field one goes to the register
 * repository, and the RegisterUserData one goes to the profile repository.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CountyCodePojo
import com.belvarel.soco.model.EmailModel
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.RegisterPojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.UsernameSuggestionModel
import com.belvarel.soco.model.pojo.DataMessagePojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.respository.EditProfileRepository
import com.belvarel.soco.respository.UserProfileRepository
import com.belvarel.soco.utils.Resource

class RegistrationViewModel : ViewModel() {
    /**
     * Taken from a shared instance rather than built here, so every holder of that instance uses
     * the same repository object.
     */
    private var registerRepository: RegisterRepository =
        RegisterRepository.instanceRegisterRepository
    private var loginRepository: LoginRepository = LoginRepository.instanceLoginRepository

    fun checkEmailAPI(email: String): MutableLiveData<Resource<EmailModel>> {
        return registerRepository.checkEmailApi(email)
    }

    fun checkUserNameSuggestion(username: String): MutableLiveData<Resource<UsernameSuggestionModel>> {
        return registerRepository.usernameSuggestionApi(username)
    }

    fun checkPhoneAPI(
        phone: String,
        isNewResponse: Boolean,
        countryCode: String
    ): MutableLiveData<Resource<PhoneNumberModel>> {
        // isNewResponse and countryCode pass through untouched, so any effect they have on the
        // request or response shape is decided in the repository.
        return registerRepository.checkPhoneApi(phone, isNewResponse, countryCode)
    }

    fun registerUser(
        firstName: String,
        lastName: String,
        username: String,
        email: String,
        password: String,
        gender: String,
        phone: String,
        referralCode: String?,
        screenLocation: String?,
        phoneCode: String?
    ): MutableLiveData<Resource<DataMessagePojo<RegisterPojo, CodeMessagePojo>>> {
        // All ten arguments are positional and mostly String, so a swapped pair such as email and
        // password would still compile; this order must match newCheckAuthApi's parameter list.
        return registerRepository.newCheckAuthApi(
            firstName, lastName, username, email, password,
            gender, phone, referralCode, screenLocation, phoneCode
        )
    }

    fun getCountryCodeList(): MutableLiveData<Resource<OnlyDataList<CountyCodePojo>>> {
        return registerRepository.getCountryCodeList()

    }

    /**
     * Login goes through the register repository, not loginRepository. When the caller omits
     * screenLocation, the default value is passed on as is.
     */
    fun authenticateLogin(email: String, password: String, screenLocation: String? = ""): MutableLiveData<Resource<OnlyDataMeta<LoginPojo>>> {
        return registerRepository.authenticateLogin(email, password, screenLocation)
    }

    fun quickRegisterUserNew(
        registration_hash: String,
        firstName: String,
        lastName: String,
        username: String,
        password: String,
        phone: String,
        email: String,
        phoneCode: String?,
        gender: String?,
        screenName: String?
    ): MutableLiveData<Resource<DataMessagePojo<RegisterPojo, CodeMessagePojo>>> {
        // The order here differs from the other registerUser: password comes before phone, and
        // email follows phone. Keep it aligned with newCheckAuthQuickRegisterApiNew's parameters.
        return registerRepository.newCheckAuthQuickRegisterApiNew(
            registration_hash, firstName, lastName, username, password, phone, email, phoneCode, gender, screenName
        )
    }

    fun loginWithFacebook(request: FacebookLoginRequest): MutableLiveData<Resource<LoginPojo>> {
        return loginRepository.loginWithFacebook(request)
    }

    fun registrationHashLogin(registration_hash: String): MutableLiveData<Resource<OnlyDataMeta<LoginPojo>>> {
        return registerRepository.registrationHashLogin(registration_hash)
    }


    /**
     * Used only by the RegisterUserData overload of registerUser.
     */
    private val repositoryProfile = UserProfileRepository.instancesUserProfileRepository

    /**
     * Kotlin picks this overload by its single RegisterUserData argument. It yields
     * Resource<LoginPojo> rather than the DataMessagePojo that the field-based overload returns.
     */
    fun registerUser(registerUserData: RegisterUserData): MutableLiveData<Resource<LoginPojo>> {
        return repositoryProfile.registerFbUser(registerUserData)
    }

    fun mergeNonLogin(userToken: String, userId: String, userEmail: String): MutableLiveData<Resource<Any>> {
        return loginRepository.mergeNonLogin(userToken, userId, userEmail)
    }

    fun getUserMe(): MutableLiveData<Resource<UserPojoNew>> {
        // Makes the same repository call as getUserProfile, but passes empty strings instead of a
        // caller-supplied name, id or token.
        return loginRepository.getUserMe("", "", "")
    }

    @Deprecated(message = "not in use")
    fun getUserProfile(
        userName: String,
        userId: String,
        appSocoToken: String
    ): MutableLiveData<Resource<UserPojoNew>> {
        return loginRepository.getUserMe(userName, userId, appSocoToken)
    }

    private val repository = EditProfileRepository.instanceEditProfileRepository

    /**
     * Hands the edit-profile repository to callers, so they can reach calls this ViewModel does
     * not wrap.
     */
    fun getRepository(): EditProfileRepository {
        return repository
    }

    fun saveProfile(registerUserData: RegisterUserData): MutableLiveData<Resource<Boolean?>> {
        // The Boolean inside the Resource may be null, so observers must handle a missing value as
        // well as true and false.
        return repository.saveProfile(registerUserData)
    }
}
