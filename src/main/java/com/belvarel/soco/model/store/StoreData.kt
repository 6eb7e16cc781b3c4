/*
 * Groups the stores of one city and province into a single list.
 */
package com.belvarel.soco.model.store

import java.util.ArrayList

data class StoreData(
    var city: String?,
    var province: String?,
    var stores: ArrayList<StoreLocation>
)
