/*
 * Suspending wrapper that simply returns the result of UserSocoRequest.userMe().
 */
package com.belvarel.soco.respository

import com.belvarel.soco.soco.api.request.UserSocoRequest

suspend fun getUserData() = UserSocoRequest.userMe()
