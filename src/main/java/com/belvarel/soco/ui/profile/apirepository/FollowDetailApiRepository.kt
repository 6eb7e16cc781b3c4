/*
 * Starts a paged follower or following search for one user and returns LiveData that
 * FetchFollowListCallback fills when the server call finishes. The screen type picks both the
 * endpoint and whether the follower or followee fields are searched. Each request asks for ten
 * entries starting at offset skip.
 */
package com.belvarel.soco.ui.profile.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.ui.profile.activity.FollowDetailActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.StringUtils

class FollowDetailApiRepository {

    internal fun fetchFollowList(userId:String, screenType: Int, keyword:String, skip:Int):MutableLiveData<Resource<List<UserPojoNew>?>?>{

        val mutableData = MutableLiveData<Resource<List<UserPojoNew>?>?>()
        // Reassigned so the filter JSON can replace it; an empty keyword is sent unchanged.
        var keyword = keyword
        // Escape regex metacharacters so the search text matches literally, then escape quotes and
        // backslashes so it stays inside the JSON string
        val escapedKeyword = StringUtils.escapeRegex(keyword)
            .replace("\\", "\\\\").replace("\"", "\\\"")
        val fetchFollowListCallback = FetchFollowListCallback(mutableData)
        // A non-empty keyword becomes a case-insensitive filter on name and user name
        if (screenType == FollowDetailActivity.FOLLOWERS) {
            if (!keyword.isEmpty()) {
                // For a keyword that escaping leaves as is, such as ann, this builds an $or of two
                // case-insensitive $regex matches on follower.name and follower.user_name.
                keyword = "{\"\$or\":[{\"follower.name\":{\"\$regex\":\"" + escapedKeyword + "\",\"\$options\":\"i\"}},{\"follower.user_name\":{\"\$regex\":\"" + escapedKeyword + "\",\"\$options\":\"i\"}}]}"
            }
            BaseApplication.doServerCall({UserSocoRequest.getUserFollower(userId, keyword, skip.toString(), 10.toString())}, fetchFollowListCallback)
        } else {
            if (!keyword.isEmpty()) {
                keyword = "{\"\$or\":[{\"followee.name\":{\"\$regex\":\"" + escapedKeyword + "\",\"\$options\":\"i\"}},{\"followee.user_name\":{\"\$regex\":\"" + escapedKeyword + "\",\"\$options\":\"i\"}}]}"
            }
            BaseApplication.doServerCall({UserSocoRequest.getUserFollowing(userId, keyword, skip.toString(), 10.toString())}, fetchFollowListCallback)
        }
        return mutableData
    }


    object HOLDER {val INSTANCE = FollowDetailApiRepository()}

    companion object {

        /**
         * Every caller gets the single instance held by HOLDER.
         */
        val instanceFollowDetailApiRepository: FollowDetailApiRepository by lazy { HOLDER.INSTANCE }
    }

}
