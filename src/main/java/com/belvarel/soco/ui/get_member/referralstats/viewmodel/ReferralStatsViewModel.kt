/*
 * Builds four server query filters for one inviting user, fetches their four counts at once, and
 * serves paged invitee lists for each group. onFirstLaunch must run first: it fills the lateinit
 * filter maps that getCountUser and every paging method read, and those would throw
 * UninitializedPropertyAccessException before it. Counts reach observers through
 * countResultLiveData, while each list or re-invite call returns the repository's own LiveData.
 */
package com.belvarel.soco.ui.get_member.referralstats.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvarel.soco.api.request.GetMemberRequest
import com.belvarel.soco.ui.get_member.apirepository.GetMemberApiRepository
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsCount
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel.ReferralDataModel
import com.belvarel.soco.utils.Resource

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReferralStatsViewModel : ViewModel() {

    companion object {
        private const val LIMIT = "limit"
        private const val SKIP = "skip"
        private const val SORT = "sort"
        private const val FILTER = "filter"
    }

    private var userId: String? = null
    var isUserVn : Boolean = false
    /**
     * Base filter maps, each holding only the FILTER key; they are assigned in onFirstLaunch and
     * copied, never changed, by the paging methods.
     */
    lateinit var paramCompleted : HashMap<String, String>
    lateinit var paramUncompleted : HashMap<String, String>
    lateinit var paramInvitedEmail : HashMap<String, String>
    lateinit var paramInvitedPhone : HashMap<String, String>
    val countResultLiveData = MutableLiveData<Resource<ReferralStatsCount>>()
    /**
     * Last counts published on success; stays null until the first fetch succeeds and is not
     * cleared on error.
     */
    var statsCount : ReferralStatsCount? = null

    fun onFirstLaunch( userId : String, isAppsVn: Boolean, isUserVN: Boolean){
        this.isUserVn = isUserVN
        this.userId = userId
        // With isAppsVn the completed filter drops is_completed_profile, so completed means only
        // registered and phone-verified.
        val speFilterCompleted = if (isAppsVn){
            """{"invited_by":"$userId","is_registered":true,"is_verified_phone":true}"""
        }else{
            """{"invited_by":"$userId","is_registered":true,"is_completed_profile":true,"is_verified_phone":true}"""
        }

        paramCompleted = hashMapOf(FILTER to speFilterCompleted)

        // The raw string cannot escape a dollar sign, so ${'$'} writes a literal $or operator;
        // this filter matches registered invitees failing any of the completed conditions.
        val speFilterUncompleted = if (isAppsVn){
            """{"invited_by":"$userId","is_registered":true,"${'$'}or": [{ "is_verified_phone": false}]}"""
        }else{
            """{"invited_by":"$userId","is_registered":true,"${'$'}or": [{"is_completed_profile": false},{ "is_verified_phone": false}]}"""
        }

        paramUncompleted = hashMapOf(FILTER to speFilterUncompleted)

        // Unregistered invitees are split by invitation_mode, so email and phone invites are
        // counted and listed separately.
        val speFilterInvitedEmail = """{"invited_by":"$userId","is_registered":false,"invitation_mode":"email"}"""
        paramInvitedEmail = hashMapOf(FILTER to speFilterInvitedEmail)

        val speFilterInvitedPhone = """{"invited_by":"$userId","is_registered":false,"invitation_mode":"phone"}"""
        paramInvitedPhone = hashMapOf(FILTER to speFilterInvitedPhone)

        getCountUser()
    }

    // Fetches the four referral counts in parallel and publishes them together
    fun getCountUser() {
        // Any exception in a request or await cancels the other requests and publishes a single
        // error, so partial counts are never shown.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            countResultLiveData.value = Resource.error("Something wrong", null)
        }){
            val completed = async { GetMemberRequest.getCountUserInvited(paramCompleted) }
            val uncompleted = async { GetMemberRequest.getCountUserInvited(paramUncompleted) }
            val invitedEmail = async { GetMemberRequest.getCountUserInvited(paramInvitedEmail) }
            val invitedPhone = async { GetMemberRequest.getCountUserInvited(paramInvitedPhone) }

            // A null body or null data counts as 0, so a failed response without an exception
            // still yields a success with zero.
            val countCompleted = completed.await().body()?.data ?: 0
            val countUncompleted = uncompleted.await().body()?.data ?: 0
            val countInvitedPhone = invitedPhone.await().body()?.data ?: 0
            val countInvitedEmail = invitedEmail.await().body()?.data ?: 0

            // Passes the phone count before the email count, the reverse of the order the requests
            // were started.
            statsCount = ReferralStatsCount(
                countCompleted,countUncompleted,countInvitedPhone,countInvitedEmail
            )
            countResultLiveData.value = Resource.success(statsCount)
        }
    }

    fun getCompleteReferral(skip: Int): MutableLiveData<Resource<List<ReferralDataModel>>> {
        // Copying keeps paging keys out of the base map, which getCountUser also sends.
        val param = HashMap(paramCompleted)
        // skip is a record offset with pages of 10, newest first; the third page needs skip = 20.
        param[SKIP] = skip.toString()
        param[LIMIT] = "10"
        param[SORT] = "-created_at"
        return GetMemberApiRepository.instanceGetMemberApiRepository
            .getUserInvited(param)
    }

    fun getUncompleteReferral(skip: Int): MutableLiveData<Resource<List<ReferralDataModel>>> {
        val param = HashMap(paramUncompleted)
        param[SKIP] = skip.toString()
        param[LIMIT] = "10"
        param[SORT] = "-created_at"
        return GetMemberApiRepository.instanceGetMemberApiRepository
            .getUserInvited(param)
    }

    fun getPhoneReferral(skip: Int): MutableLiveData<Resource<List<ReferralDataModel>>> {
        val param = HashMap(paramInvitedPhone)
        param[SKIP] = skip.toString()
        param[LIMIT] = "10"
        param[SORT] = "-created_at"
        return GetMemberApiRepository.instanceGetMemberApiRepository
            .getUserInvited(param)
    }

    fun getEmailReferral(skip: Int): MutableLiveData<Resource<List<ReferralDataModel>>> {
        val param = HashMap(paramInvitedEmail)
        param[SKIP] = skip.toString()
        param[LIMIT] = "10"
        param[SORT] = "-created_at"
        return GetMemberApiRepository.instanceGetMemberApiRepository
            .getUserInvited(param)
    }

    /**
     * Returns the repository's LiveData unchanged; nothing here refreshes the counts after a
     * re-invite.
     */
    fun doReinviteEmail(email : String): MutableLiveData<Resource<List<ReferralDataModel>>>{
        return  GetMemberApiRepository.instanceGetMemberApiRepository
            .reinvitedUserByEmail(email)
    }

    fun doReinvitePhone(phone : String): MutableLiveData<Resource<List<ReferralDataModel>>>{
        return  GetMemberApiRepository.instanceGetMemberApiRepository
            .reinvitedUserByPhone(phone)
    }

}
