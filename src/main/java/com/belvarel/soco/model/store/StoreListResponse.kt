/*
 * Wraps a success flag and a list of per-city store groups.
 */
package com.belvarel.soco.model.store

import java.util.ArrayList

@Deprecated("not in use")
data class StoreListResponse(
    val success: Boolean?,
    val data: ArrayList<StoreData>
)
