/*
 * Suspending pass-through to HomeRequest.getReviewTabDepartments with the caller's query map.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest

suspend fun getReviewTabDepartments(map: HashMap<String,String>) =
    HomeRequest.getReviewTabDepartments(map)
