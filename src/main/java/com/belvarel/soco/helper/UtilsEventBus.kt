package com.belvarel.soco.helper

import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * EventBus messages (MessageEvent.statustr) announcing that the user added content, so feeds and
 * mission screens can refresh.
 */
object UtilsEventBus {
    const val ADD_REVIEW = "add_review"
    const val ADD_POLLING = "add_polling"
    const val ADD_ARTICLE = "add_article"
    const val ADD_VIDEO = "add_video"

    @JvmStatic
    fun triggerReviewAddedEvent() = EventBus.getDefault().post(MessageEvent(ADD_REVIEW))

    @JvmStatic
    fun triggerPollingAddedEvent() = EventBus.getDefault().post(MessageEvent(ADD_POLLING))

    @JvmStatic
    fun triggerArticleAddedEvent() = EventBus.getDefault().post(MessageEvent(ADD_ARTICLE))

    @JvmStatic
    fun triggerVideoAddedEvent() = EventBus.getDefault().post(MessageEvent(ADD_VIDEO))
}
