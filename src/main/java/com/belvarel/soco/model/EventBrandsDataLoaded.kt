/*
 * Wraps string-keyed manufacturer lists in Gson's map type, which keeps insertion order.
 */
package com.belvarel.soco.model

import com.google.gson.internal.LinkedTreeMap

data class EventBrandsDataLoaded(var mainAllData: LinkedTreeMap<String, List<ManufacturerPojo>>)
