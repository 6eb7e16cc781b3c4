/*
 * Fetches the profile for whatever username BaseApplication.prefHelper holds at call time, and
 * returns the Response type that TagsDataCallback accepts.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import retrofit2.Response

suspend fun tagsDataRequest(): Response<OnlyDataMeta<UserPojoNew>> = UserSocoRequest.getUserProfile(BaseApplication.prefHelper.username)
