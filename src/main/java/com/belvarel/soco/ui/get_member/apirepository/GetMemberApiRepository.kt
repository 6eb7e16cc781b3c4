/*
 * Wraps the referral, invite and follow endpoints for the get-member screens, turning each request
 * into a LiveData of Resource that observers watch. Each method builds a fresh MutableLiveData,
 * hands a request lambda and a ServerInterface callback to BaseApplication.doServerCall or
 * doServerCallResponse, and returns that LiveData, which the callback fills with a success or
 * error Resource. Methods built on doServerCall post data taken from the response body, while
 * those built on doServerCallResponse post the whole Retrofit Response from onSuccessForBody. The
 * class has no properties, so one shared instance, reached through the companion, serves every
 * caller.
 */
package com.belvarel.soco.ui.get_member.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.GetMemberRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ContactRelationPojo
import com.belvarel.soco.model.GetMemberFollowUserRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserFollowData
import com.belvarel.soco.model.get_member.ReferralTransaction
import com.belvarel.soco.model.get_member.TopUser
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.PhoneMultipleInvite
import com.belvarel.soco.model.pojo.ResponseNoData
import com.belvarel.soco.model.pojo.ShareLinkInvite
import com.belvarel.soco.model.pojo.UserInvitedPojo
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel
import com.belvarel.soco.utils.Resource
import retrofit2.Response

class GetMemberApiRepository {
    /**
     * The HOLDER object creates INSTANCE when it is first touched, and the companion's lazy
     * property is the only reader shown, so the repository is built only once something asks for
     * it.
     */
    object HOLDER {
        val INSTANCE = GetMemberApiRepository()
    }

    companion object {
        /**
         * lazy with its default mode is synchronized, so two threads reading this at the same time
         * still get the same HOLDER.INSTANCE.
         */
        val instanceGetMemberApiRepository: GetMemberApiRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Of these methods, only this one checks the body's success flag, and only its onCustomError
     * passes the server's ApiError message through instead of the generic text.
     */
    fun getContactRelation(contactRelationPojo: ContactRelationPojo): MutableLiveData<Resource<List<UserFollowData>>> {
        val liveData = MutableLiveData<Resource<List<UserFollowData>>>()
        // Every callback here sets LiveData.value, which LiveData allows only on the main thread,
        // so these callbacks depend on being invoked there.
        BaseApplication.doServerCall(
            { GetMemberRequest.getContactRelations(contactRelationPojo) },
            object : ServerInterface<OnlyDataList<UserFollowData>> {
                override fun onSuccess(data: OnlyDataList<UserFollowData>) {
                    // When data is null or success is false, the generic error text is posted
                    // instead, so observers always receive a result.
                    val list = data.data
                    // An empty but non-null list with success true still takes the success branch,
                    // so observers get an empty list rather than an error.
                    if (list != null && data.success) {
                        liveData.value = Resource.success(list)
                    } else {
                        liveData.value = Resource.error(
                            "Something went wrong, please try again later.", null
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(
                        e.message, null
                    )
                }
            })
        return liveData
    }

    /**
     * The query map is built fresh for each call, and skip and limit go in exactly as the given
     * strings, for example "20" and "10", so any number formatting is the caller's job.
     */
    fun getReferrals(skip: String, limit: String): MutableLiveData<Resource<List<ReferralTransaction>>> {
        val liveData = MutableLiveData<Resource<List<ReferralTransaction>>>()
        val map = HashMap<String, String>()
        map["skip"] = skip
        map["limit"] = limit
        // The filter is a JSON object sent as one query value, selecting entries whose object.type
        // is referral.
        map["filter"] = "{\"object.type\":\"referral\"}"
        BaseApplication.doServerCall(
            { GetMemberRequest.getReferrals(map) },
            object : ServerInterface<OnlyDataMeta<List<ReferralTransaction>>> {
                override fun onSuccess(data: OnlyDataMeta<List<ReferralTransaction>>) {
                    // data.data is posted without checking any success flag, unlike
                    // getContactRelation.
                    liveData.value = Resource.success(data.data)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }
            }
        )
        return liveData
    }

    /**
     * The call goes through doServerCallResponse. Success reaches the LiveData only from
     * onSuccessForBody, which wraps the whole Response rather than the body alone.
     */
    fun getSharedLink(shareLinkInvite: ShareLinkInvite): MutableLiveData<Resource<Response<ResponseNoData>>> {
        val data = MutableLiveData<Resource<Response<ResponseNoData>>>()
        BaseApplication.doServerCallResponse(
            { GetMemberRequest.getShareLink(shareLinkInvite) },
            object : ServerInterface<ResponseNoData> {
                override fun onSuccess(data: ResponseNoData) {

                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                // The Response goes into the success Resource unchanged; no field of its body is
                // read here, so any check of the result falls to the observer.
                override fun onSuccessForBody(response: Response<ResponseNoData>) {
                    data.value = Resource.success(response)
                }
            })
        return data
    }

    /**
     * Builds a map with filter, fields, sort, limit and skip; skip and limit pass through as
     * strings, the same as in getReferrals.
     */
    fun getTopUser(skip: String, limit: String): MutableLiveData<Resource<List<TopUser>>> {
        val liveData = MutableLiveData<Resource<List<TopUser>>>()
        val map = HashMap<String, String>()
        // The backslash before $gt stops Kotlin from reading it as a string template, so the
        // server receives the literal {"current_month_referrals":{"$gt":0}}, keeping only users
        // with more than zero referrals this month.
        map["filter"] = "{\"current_month_referrals\":{\"\$gt\":0}}"
        // The fields list is one comma-separated string with no spaces, sent as a single query
        // value.
        map["fields"] = "current_month_referrals,user_name,first_name,last_name,name,image"
        map["sort"] = "-current_month_referrals"
        map["limit"] = limit
        map["skip"] = skip

        BaseApplication.doServerCall(
            { GetMemberRequest.getTopUser(map) },
            object : ServerInterface<OnlyDataMeta<List<TopUser>>> {
                override fun onSuccess(data: OnlyDataMeta<List<TopUser>>) {
                    liveData.value = Resource.success(data.data)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }
            }
        )

        return liveData
    }

    /**
     * The caller supplies the whole query map, which is passed through unchanged; the
     * UserInvitedPojo items in the response are converted with mapToReferralStatsModel before
     * posting.
     */
    fun getUserInvited(map: HashMap<String, String>): MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>> {
        val data = MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>>()
        BaseApplication.doServerCall(
            { GetMemberRequest.getUserInvited(map) },
            object : ServerInterface<OnlyDataList<UserInvitedPojo>> {
                override fun onSuccess(data1: OnlyDataList<UserInvitedPojo>) {
                    // If data1.data is null, the safe call yields null and let still runs, so a
                    // success Resource holding a null list is posted rather than an error.
                    data1.data?.map { UserInvitedPojo.mapToReferralStatsModel(it) }.let {
                        data.value = Resource.success(it)
                    }
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }
            }
        )
        return data
    }

    /**
     * Handles the response exactly like getUserInvited, including the null-list case, but the
     * request carries the given list of contacts.
     */
    fun invitedUserByPhone(phone: List<PhoneMultipleInvite.ContactPojo>): MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>> {
        val data = MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>>()
        BaseApplication.doServerCall(
            { GetMemberRequest.invitedByPhone(phone) },
            object : ServerInterface<OnlyDataList<UserInvitedPojo>> {
                override fun onSuccess(data1: OnlyDataList<UserInvitedPojo>) {
                    data1.data?.map { UserInvitedPojo.mapToReferralStatsModel(it) }.let {
                        data.value = Resource.success(it)
                    }
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }
            }
        )
        return data
    }

    /**
     * Sends one email address for a repeat invite and posts the mapped list the server returns,
     * handled the same way as getUserInvited.
     */
    fun reinvitedUserByEmail(email: String): MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>> {
        val data = MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>>()
        BaseApplication.doServerCall(
            { GetMemberRequest.reinvitedByEmail(email) },
            object : ServerInterface<OnlyDataList<UserInvitedPojo>> {
                override fun onSuccess(data1: OnlyDataList<UserInvitedPojo>) {
                    data1.data?.map { UserInvitedPojo.mapToReferralStatsModel(it) }.let {
                        data.value = Resource.success(it)
                    }
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }
            }
        )
        return data
    }

    /**
     * Phone counterpart of reinvitedUserByEmail; the number goes out as a single string, unlike
     * the contact list taken by invitedUserByPhone.
     */
    fun reinvitedUserByPhone(phone: String): MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>> {
        val data = MutableLiveData<Resource<List<ReferralStatsModel.ReferralDataModel>>>()
        BaseApplication.doServerCall(
            { GetMemberRequest.reinvitedByPhone(phone) },
            object : ServerInterface<OnlyDataList<UserInvitedPojo>> {
                override fun onSuccess(data1: OnlyDataList<UserInvitedPojo>) {
                    data1.data?.map { UserInvitedPojo.mapToReferralStatsModel(it) }.let {
                        data.value = Resource.success(it)
                    }
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }
            }
        )
        return data
    }

    /**
     * Built on doServerCallResponse like getSharedLink, so observers receive the whole Retrofit
     * Response, with its status code and headers, inside the success Resource.
     */
    fun sendEmailInvite(email: String): MutableLiveData<Resource<Response<ResponseNoData>>> {
        val data = MutableLiveData<Resource<Response<ResponseNoData>>>()

        BaseApplication.doServerCallResponse(
            { GetMemberRequest.sendEmail(email) },
            object : ServerInterface<ResponseNoData> {
                // The parameter named data hides the outer LiveData only inside this method;
                // onError, onCustomError and onSuccessForBody still refer to the LiveData.
                override fun onSuccess(data: ResponseNoData) {

                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onSuccessForBody(response: Response<ResponseNoData>) {
                    data.value = Resource.success(response)
                }
            }
        )
        return data
    }

    /**
     * This follows the same pattern as sendEmailInvite. The whole Response is posted on
     * success, and every failure posts the generic message with null data.
     */
    fun sendFollowIDs(getMemberFollowUserRequest: GetMemberFollowUserRequest): MutableLiveData<Resource<Response<ResponseNoData>>> {
        val data = MutableLiveData<Resource<Response<ResponseNoData>>>()
        BaseApplication.doServerCallResponse(
            { GetMemberRequest.sendFollowIds(getMemberFollowUserRequest) },
            object : ServerInterface<ResponseNoData> {
                // As in sendEmailInvite, this data parameter hides the LiveData only within this
                // empty method body.
                override fun onSuccess(data: ResponseNoData) {

                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(
                        "Something went wrong, please try again later.", null
                    )
                }

                override fun onSuccessForBody(response: Response<ResponseNoData>) {
                    data.value = Resource.success(response)
                }
            }
        )
        return data

    }
}
