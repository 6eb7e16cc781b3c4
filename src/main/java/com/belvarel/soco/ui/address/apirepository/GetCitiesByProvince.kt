/*
 * Suspend wrapper that passes the query map to UserRequest.getCitiesByProvince.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.UserRequest
import java.util.HashMap

suspend fun getCitiesByProvince(map: HashMap<String, String>) = UserRequest.getCitiesByProvince(map)
