package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import network.ApiResponse

/**
 * Fetches the profile for whichever username prefHelper holds at call time.
 */
suspend fun tagsDataRequest(): ApiResponse<OnlyDataMeta<UserPojoNew>> = UserSocoRequest.getUserProfile(BaseApplication.prefHelper.username)
