/*
 * Sealed set of list entries: a single loader object, an empty entry with optional text, and a
 * data row per referral, so a when over it can be exhaustive.
 */
package com.belvarel.soco.ui.get_member.referralstats.model

sealed class ReferralStatsModel {
    object LoaderModel : ReferralStatsModel()
    data class EmptyModel(val text: String = "") : ReferralStatsModel()
    /**
     * name and isButtonReinviteLoading are var, so a row can change in place, and equals and
     * hashCode follow their current values.
     */
    data class ReferralDataModel(
        val email: String? = null,
        val phone: String? = null,
        val id: String? = null,
        val image: String? = null,
        val invitationMode: String? = null,
        val invitedBy: String? = null,
        val isAllowReinvite: Boolean,
        val isCompletedProfile: Boolean,
        val isInvited: Boolean,
        val isReferralPointReceived: Boolean,
        val isRegistered: Boolean,
        val isVerifiedPhone: Boolean,
        var name: String?,
        val userName: String?,
        val reinviteCount: Int,
        val points: Int,
        var isButtonReinviteLoading: Boolean = false
    ) : ReferralStatsModel()
}
