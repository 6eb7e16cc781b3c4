/*
 * Sends the like-or-unlike action for the given id to the timeline request.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.soco.api.request.TimelineRequest

suspend fun likeUnlikeRequest(id: String) = TimelineRequest.actionLikeUnlike(id)
