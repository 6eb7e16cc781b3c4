/*
 * Holds one nullable `_id` string; the class has no other members or methods.
 */
package com.belvarel.soco.model

class GetMemberFollowIds(
    var _id: String?
)
