/*
 * Holds a user id, a creation-time filter and a `$or` list of alternative conditions.
 */
package com.belvarel.soco.model

import java.util.ArrayList

class FilterPojo(
    var user_id: String? = null,
    var created_at: FilterCreatedAtPojo? = null,
    var `$or`: ArrayList<Any>? = null
  )
