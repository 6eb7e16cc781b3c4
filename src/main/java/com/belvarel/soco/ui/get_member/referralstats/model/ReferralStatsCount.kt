/*
 * Immutable value holding four Int counts: completed and uncompleted joins, and invites by phone
 * and by email.
 */
package com.belvarel.soco.ui.get_member.referralstats.model

data class ReferralStatsCount(
    val joinComplete: Int,
    val joinUncomplete: Int,
    val invitedPhone: Int,
    val invitedEmail: Int,
)
