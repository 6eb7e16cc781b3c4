/*
 * Declares Retrofit suspend endpoints for a signed-in user's referral activity: transaction
 * history, invitations by phone, email or share link, invitation lists and counts, top users,
 * contact relationships and follow actions. Each call sends the caller's Authorization value as
 * given and returns a Retrofit Response, so a non-2xx status is read from the Response and not
 * thrown. Several methods share one path and differ only in body or response model.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.ContactRelationPojo
import com.belvarel.soco.model.GetMemberFollowUserRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserFollowData
import com.belvarel.soco.model.get_member.ReferralTransaction
import com.belvarel.soco.model.get_member.TopUser
import com.belvarel.soco.model.pojo.EmailInvite
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.PhoneMultipleInvite
import com.belvarel.soco.model.pojo.PhonelInvite
import com.belvarel.soco.model.pojo.ResponseNoData
import com.belvarel.soco.model.pojo.ShareLinkInvite
import com.belvarel.soco.model.pojo.UserInvitedPojo

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GetMemberAPI {

    /**
     * Retrofit adds each query map entry as a query parameter; a null key or value makes the call
     * throw IllegalArgumentException before any request is sent.
     */
    @GET("user/me/transactions")
    suspend fun getTransactions(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<OnlyDataMeta<List<ReferralTransaction>>>

    /**
     * The three methods posting to user-invitations hit the same endpoint. Only the body model
     * (several phones, one phone, one email) changes what is serialized, and all three read the
     * reply as a list of invited users.
     */
    @POST("user-invitations")
    suspend fun inviteMultipleUserReferralPhone(
        @Header("Authorization") authorization: String,
        @Body invite: PhoneMultipleInvite,
    ): Response<OnlyDataList<UserInvitedPojo>>

    @POST("user-invitations")
    suspend fun reinviteUserReferralPhone(
        @Header("Authorization") authorization: String,
        @Body invite: PhonelInvite,
    ): Response<OnlyDataList<UserInvitedPojo>>

    @POST("user-invitations")
    suspend fun reinviteUserReferralEmail(
        @Header("Authorization") authorization: String,
        @Body invite: EmailInvite,
    ): Response<OnlyDataList<UserInvitedPojo>>

    /**
     * sendEmail and getShareLink post to the same referral path and expect no data back; only the
     * body type tells the two requests apart.
     */
    @POST("user/me/referral")
    suspend fun sendEmail(
        @Header("Authorization") authorization: String,
        @Body invite: EmailInvite,
    ): Response<ResponseNoData>

    @POST("user/me/referral")
    suspend fun getShareLink(
        @Header("Authorization") authorization: String,
        @Body invite: ShareLinkInvite,
    ): Response<ResponseNoData>

    @GET("users")
    suspend fun getTopUser(
        @Header("Authorization") authorization: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<OnlyDataMeta<List<TopUser>>>

    @GET("user-invitations")
    suspend fun getUserInvited(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>,
    ): Response<OnlyDataList<UserInvitedPojo>>

    /**
     * The count is read as a single Int wrapped in OnlyData, not as a list.
     */
    @GET("user-invitations/count")
    suspend fun getCountUserInvited(
        @Header("Authorization") authorization: String,
        @QueryMap map: HashMap<String, String>,
    ): Response<OnlyData<Int>>

    @POST("user/contacts/relationship")
    suspend fun getContactsRelation(
        @Header("Authorization") authorization: String,
        @Body contactsRelationPojo: ContactRelationPojo,
    ): Response<OnlyDataList<UserFollowData>>

    @POST("user/follow")
    suspend fun followUsers(
        @Header("Authorization") authorization: String,
        @Body getMemberFollowUserRequest: GetMemberFollowUserRequest,
    ): Response<ResponseNoData>
}
