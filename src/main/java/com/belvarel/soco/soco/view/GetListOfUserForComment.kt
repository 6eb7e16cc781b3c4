/*
 * Passes the typed text as a String with the fixed arguments "0" and "20" to
 * SearchRequest.getAllUserCommentNew and returns its raw Retrofit Response.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.SearchRequest
import retrofit2.Response

internal suspend fun getListOfUserForComment(newText: CharSequence): Response<OnlyDataList<UserPojoNew>> {
    return SearchRequest.getAllUserCommentNew(newText.toString(), "0", "20")
}
