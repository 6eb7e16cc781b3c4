/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.belvarel.soco.model

class GetMemberFollowUserRequest
