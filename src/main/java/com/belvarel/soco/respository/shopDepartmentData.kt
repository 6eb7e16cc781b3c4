/*
 * Suspending pass-through that hands the query map to HomeRequest.getDepartment unchanged.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest

suspend fun shopDepartmentData(map: HashMap<String, String>) = HomeRequest.getDepartment(map)
