/*
 * Forwards member, invite, follow and referral calls to a single GetMemberAPI service built by
 * RestClient.createServiceData, with the current token from BaseApplication.prefHelper as the
 * first argument of every call. Several methods wrap a plain string or list into a request object
 * before sending, and none of them alter or check the result.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.GetMemberAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ContactRelationPojo
import com.belvarel.soco.model.GetMemberFollowUserRequest
import com.belvarel.soco.model.pojo.EmailInvite
import com.belvarel.soco.model.pojo.PhoneMultipleInvite
import com.belvarel.soco.model.pojo.PhonelInvite
import com.belvarel.soco.model.pojo.ShareLinkInvite

import java.util.HashMap

object GetMemberRequest {

    /**
     * Shared by every method; the !! at each call throws NullPointerException if this is null.
     */
    private var newEndpointRequest: GetMemberAPI? = RestClient.createServiceData(GetMemberAPI::class.java)

    //members user invited

    suspend fun getCountUserInvited(hashMap: HashMap<String, String>) =
        newEndpointRequest!!.getCountUserInvited(
            BaseApplication.prefHelper.token,
            hashMap
        )

    suspend fun getUserInvited(hashMap: HashMap<String, String>) =
        newEndpointRequest!!.getUserInvited(
            BaseApplication.prefHelper.token,
            hashMap
        )

    suspend fun getShareLink(shareLinkInvite: ShareLinkInvite) =
        newEndpointRequest!!.getShareLink(
            BaseApplication.prefHelper.token,
            shareLinkInvite
        )

    /**
     * The bare email is wrapped in an EmailInvite; sendEmail builds the same wrapper but calls a
     * different endpoint.
     */
    suspend fun reinvitedByEmail(email: String) =
        newEndpointRequest!!.reinviteUserReferralEmail(
            BaseApplication.prefHelper.token,
            EmailInvite(email)
        )

    /**
     * The whole contact list goes out in one PhoneMultipleInvite request, unlike reinvitedByPhone,
     * which wraps a single number in PhonelInvite.
     */
    suspend fun invitedByPhone(phone: List<PhoneMultipleInvite.ContactPojo>) =
        newEndpointRequest!!.inviteMultipleUserReferralPhone(
            BaseApplication.prefHelper.token,
            PhoneMultipleInvite(phone)
        )

    //follow user
    suspend fun sendFollowIds(getMemberFollowUserRequest: GetMemberFollowUserRequest) =
        newEndpointRequest!!.followUsers(
            BaseApplication.prefHelper.token,
            getMemberFollowUserRequest
        )

    suspend fun reinvitedByPhone(phone: String) =
        newEndpointRequest!!.reinviteUserReferralPhone(
            BaseApplication.prefHelper.token,
            PhonelInvite(phone)
        )

    suspend fun sendEmail(email: String) =
        newEndpointRequest!!.sendEmail(
            BaseApplication.prefHelper.token,
            EmailInvite(email)
        )
    /**
     * Map entries are forwarded as given; no defaults are added here.
     */
    suspend fun getTopUser(map:HashMap<String,String>)  =
        newEndpointRequest!!.getTopUser(BaseApplication.prefHelper.token,map)
    /**
     * Calls getTransactions, passing the map through unchanged.
     */
    suspend fun getReferrals(map:HashMap<String,String>) =
        newEndpointRequest!!.getTransactions(BaseApplication.prefHelper.token,map)

    suspend fun getContactRelations(contactRelationPojo: ContactRelationPojo) =
        newEndpointRequest!!.getContactsRelation(
            BaseApplication.prefHelper.token,
            contactRelationPojo
        )


}
