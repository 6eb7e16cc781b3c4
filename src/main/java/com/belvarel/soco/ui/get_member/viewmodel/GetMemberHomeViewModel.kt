/*
 * Backs the get-member screen: most methods forward to GetMemberApiRepository or
 * SocoActivityApiRepository and hand back the LiveData those return. The one flow with its own
 * logic, getContactInvitedOrJoined, runs in two phases in one coroutine. First it pages through
 * the user's phone invitations that are not yet registered. Then it queries contact relations for
 * each batch of numbers at once. Both phases pass phone numbers through cleansingPhone and append
 * to userJoinInvited, while contactRelations receives only the relation results.
 */
package com.belvarel.soco.ui.get_member.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvarel.soco.api.request.GetMemberRequest
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.ContactRelationPojo
import com.belvarel.soco.model.GetMemberFollowUserRequest
import com.belvarel.soco.model.UserFollowData
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.PhoneMultipleInvite
import com.belvarel.soco.model.pojo.ResponseNoData
import com.belvarel.soco.model.pojo.ShareLinkInvite
import com.belvarel.soco.ui.get_member.apirepository.GetMemberApiRepository
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel
import com.belvarel.soco.utils.Resource

import retrofit2.Response

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetMemberHomeViewModel : ViewModel() {
    private val repositoryUser: SocoActivityApiRepository = SocoActivityApiRepository.getInstanceSocoActivityApiRepository()
    /**
     * Set only by getContactInvitedOrJoined: success with the relation list, success with an empty
     * list if the second phase throws, or error from the coroutine handler.
     */
    val contactRelations : MutableLiveData<Resource<List<UserFollowData>>> = MutableLiveData()
    /**
     * Shown code only appends here, so each call to getContactInvitedOrJoined adds to the entries
     * left by earlier calls.
     */
    val userJoinInvited: MutableList<UserFollowData> = mutableListOf()
    internal fun doInviteByPhone(phone: List<PhoneMultipleInvite.ContactPojo>): MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>>{
        return GetMemberApiRepository.instanceGetMemberApiRepository.invitedUserByPhone(phone)
    }

    /**
     * Reduces a number to digits. A leading "+" drops three characters, so "+62812-345" becomes
     * "812345", and a leading "0" drops one, so "0812 345" becomes "812345". Null gives an empty
     * string. If a "+" string is shorter than three characters, substring throws and the input
     * comes back unchanged.
     */
    fun cleansingPhone(phone: String?): String {
        if (phone == null) return ""
        return try {
            var phoneNumber = phone
            if (phoneNumber.startsWith("+")) {
                phoneNumber = phoneNumber.substring(3, phoneNumber.length)
                phoneNumber =  phoneNumber.replace("[^0-9]".toRegex(), "")
            } else if (phoneNumber.startsWith("0")) {
                phoneNumber = phoneNumber.substring(1, phoneNumber.length)
                phoneNumber = phoneNumber.replace("[^0-9]".toRegex(), "")

            } else phoneNumber =  phoneNumber.replace("[^0-9]".toRegex(), "")

            phoneNumber
        }catch (e: Exception){
            phone
        }

    }

    /**
     * Each inner list of listNumber becomes one contact-relations request, and userId limits the
     * invitation lookup to invitations sent by that user.
     */
    internal fun getContactInvitedOrJoined(listNumber: List<List<String>>, userId: String){
        // Catches only what escapes both try blocks below and reports it as an error with an empty
        // list.
        val handler =  CoroutineExceptionHandler { coroutineContext, throwable ->
            contactRelations.value = Resource.error("Something Wrong", ArrayList())
        }
        viewModelScope.launch (handler){
            try{
                var skip = 0
                // The server-side filter is a JSON string selecting phone invitations that are not
                // yet registered.
                var filter: String = "{\"invited_by\":\"$userId\",\"is_registered\":false,\"invitation_mode\":\"phone\"}"
                val requestParams = HashMap<String, String>()
                requestParams["filter"] = filter
                val getCountUserInvited = withContext(Dispatchers.IO){
                    GetMemberRequest.getCountUserInvited(requestParams)
                }
                // A missing body counts as zero, and then the paging below is skipped.
                val counterInvite = getCountUserInvited.body()?.data ?: 0

                if (counterInvite > skip) {
                    var getListUserInvited = withContext(Dispatchers.IO){
                        // The same map is reused for every page, so limit and skip are rewritten
                        // before each request.
                        requestParams["limit"] = "50"
                        requestParams["skip"] = skip.toString()
                        GetMemberRequest.getUserInvited(requestParams)
                    }
                    do {
                        val listUserInvited =
                            getListUserInvited.body()?.data ?: listOf()
                        // skip grows by the rows actually returned. With a count of 120, pages of
                        // 50, 50 and 20 bring skip to 120 and end the loop. An empty page also
                        // ends it, even below the count.
                        skip += listUserInvited.size
                        val temporaryList = mutableListOf<UserFollowData>()
                        listUserInvited.forEach { userModel ->
                            val userFollowModel = UserFollowData(
                                phone_no = cleansingPhone(userModel.phone)
                            )
                            temporaryList.add(userFollowModel)
                        }
                        userJoinInvited.addAll(temporaryList)
                        if (listUserInvited.isNotEmpty() && counterInvite > skip){
                            getListUserInvited = withContext(Dispatchers.IO){
                                requestParams["limit"] = "50"
                                requestParams["skip"] = skip.toString()
                                GetMemberRequest.getUserInvited(requestParams)
                            }
                        }
                    } while (listUserInvited.isNotEmpty() && counterInvite > skip)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }


            try {
                val data: List<Deferred<Response<OnlyDataList<UserFollowData>>>> = listNumber.map {
                    // Every batch request starts before any is awaited, so they run concurrently
                    // within viewModelScope.
                    async {
                        GetMemberRequest.getContactRelations(ContactRelationPojo(ArrayList(it)))
                    }
                }

                val dataInternal: List<List<UserFollowData>> = data.map {
                    // Results are awaited in list order, so the flattened output keeps the order
                    // of listNumber.
                    val mData = it.await()
                    mData.body()?.data?.map { d->
                        d.phone_no = cleansingPhone(d.phone_no)
                        d
                    }  ?: listOf()
                }

                val temporaryListData = dataInternal.flatten()
                userJoinInvited.addAll(temporaryListData)
                // Only this phase's results are posted, while userJoinInvited also holds the
                // invited numbers from the first phase.
                contactRelations.value = Resource.success(temporaryListData)
            }catch (e: Exception){
                // A failure here still reports success, but with an empty list.
                contactRelations.value = Resource.success(listOf())
            }
        }
    }

    /**
     * Unlike getContactInvitedOrJoined, this sends a single request and leaves contactRelations
     * and userJoinInvited untouched.
     */
    internal fun getContactRelations(contactRelationPojo: ContactRelationPojo):MutableLiveData<Resource<List<UserFollowData>>>{
        return GetMemberApiRepository.instanceGetMemberApiRepository.getContactRelation(contactRelationPojo)
    }

    internal fun getShareLink(shareLinkInvite: ShareLinkInvite): MutableLiveData<Resource<Response<ResponseNoData>>>{
        return GetMemberApiRepository.instanceGetMemberApiRepository.getSharedLink(shareLinkInvite)
    }

    /**
     * User data and coach marks come from the shared SocoActivityApiRepository instance held in
     * repositoryUser.
     */
    internal fun getUserData():MutableLiveData<UserPojoNew> {
        return  repositoryUser.getUserData()
    }

    internal fun sendEmailInvite(email: String): MutableLiveData<Resource<Response<ResponseNoData>>>{
        return GetMemberApiRepository.instanceGetMemberApiRepository.sendEmailInvite(email)
    }

    internal fun sendFollowIds(getMemberFollowUserRequest: GetMemberFollowUserRequest): MutableLiveData<Resource<Response<ResponseNoData>>>{
        return GetMemberApiRepository.instanceGetMemberApiRepository.sendFollowIDs(getMemberFollowUserRequest)

    }

    internal fun setCoachMarkVisited(
        userId: String,
        coachMarkFlagDataModel: CoachMarkFlagDataModel
    ): MutableLiveData<CoachMarkFlagDataModel> {
        return repositoryUser.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

}
