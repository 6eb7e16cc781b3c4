/*
 * Suspend wrapper that returns the current user's Retrofit response from UserSocoRequest.userMe
 * with no extra handling.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest

import retrofit2.Response

suspend fun getUserData(): Response<OnlyDataMeta<UserPojoNew>>{
  return UserSocoRequest.userMe()
}
