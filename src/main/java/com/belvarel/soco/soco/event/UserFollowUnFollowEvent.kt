/*
 * Holds a nullable user_id declared as var, so it can be reassigned after construction.
 */
package com.belvarel.soco.soco.event

class UserFollowUnFollowEvent(var user_id: String?)
