/*
 * Loads the current user through UserSocoRequest.userMe to read the coachmark flags.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.soco.api.request.UserSocoRequest

suspend fun getCoachmarkFlags() = UserSocoRequest.userMe()
