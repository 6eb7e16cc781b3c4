/*
 * One rule: its id, title, start and end dates, and user levels.
 */
package com.belvarel.soco.model

import java.util.ArrayList

data class RulesPojo(
    var user_level: ArrayList<String>?,
    var _id: String?,
    var title: String?,
    var start_date: String?,
    var end_date: String?
)
