/*
 * Holds one invited friend as the referral API sends it and turns it into the referral stats
 * screen's model. mapToReferralStatsModel in the companion copies each field one to one, renaming
 * the snake_case names to camelCase (_id becomes id). Defaults for missing fields therefore pass
 * through unchanged: null strings, false flags and zero counts.
 */
package com.belvarel.soco.model.pojo

import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel

/**
 * One friend the user invited, as the referral API lists it. Missing booleans and counts read as
 * false and 0.
 */
data class UserInvitedPojo(
    val _id: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val image: String? = null,
    val invitation_mode: String? = null,
    val invited_by: String? = null,
    val is_allow_reinvite: Boolean = false,
    val is_completed_profile: Boolean = false,
    val is_invited: Boolean = false,
    val is_referral_point_received: Boolean = false,
    val is_registered: Boolean = false,
    val is_verified_phone: Boolean = false,
    val name: String? = null,
    val user_name: String? = null,
    val reinvite_count: Int = 0,
    val points: Int = 0
) {
    companion object {
        /**
         * A new field added to this class reaches the stats screen only if a matching argument is
         * also added here and to ReferralDataModel.
         */
        fun mapToReferralStatsModel(pojo: UserInvitedPojo): ReferralStatsModel.ReferralDataModel =
            ReferralStatsModel.ReferralDataModel(
                email = pojo.email,
                phone = pojo.phone,
                id = pojo._id,
                image = pojo.image,
                invitationMode = pojo.invitation_mode,
                invitedBy = pojo.invited_by,
                isAllowReinvite = pojo.is_allow_reinvite,
                isCompletedProfile = pojo.is_completed_profile,
                isInvited = pojo.is_invited,
                isReferralPointReceived = pojo.is_referral_point_received,
                isRegistered = pojo.is_registered,
                isVerifiedPhone = pojo.is_verified_phone,
                name = pojo.name,
                userName = pojo.user_name,
                reinviteCount = pojo.reinvite_count,
                points = pojo.points
            )
    }
}
