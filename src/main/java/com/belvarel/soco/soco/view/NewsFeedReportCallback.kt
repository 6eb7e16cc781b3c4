/*
 * Turns the server's answer to a news feed report into a user-facing message stored on the
 * reported entry, then publishes that entry on the default EventBus. Every handler writes the same
 * shared entry's message field before posting, so subscribers read the outcome from it. API errors
 * other than a missing connection, every thrown error, and a successful response post a REPORT
 * MessageEvent, while a missing connection posts the bare entry.
 */
package com.belvarel.soco.soco.view

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class NewsFeedReportCallback(private val newsFeedData: NewsFeedPojo) :
  ServerInterface<OnlyDataMeta<CommentPojo>> {
  override fun onCustomError(e: ApiError) {
    // A null code counts as a server error, not as a missing connection.
    if (e.code == null || e.code != ApiError.NO_INTERNET) {
      // Server text is shown when present; an empty message falls back to the generic text.
      if (e.message.length > 0) {
        newsFeedData.message = e.message
      } else {
        newsFeedData.message = "Something went wrong, please try again later."
      }
      EventBus.getDefault().post(MessageEvent(SocoActionTimeline.REPORT, newsFeedData))
    } else {
      // Without a connection the model itself is posted, not a report event
      newsFeedData.message = "No internet connection. Please try again."
      EventBus.getDefault().post(newsFeedData)
    }
  }

  override fun onError(e: Throwable) {
    // A 403 produces a REPORT event with its own message; other throwables produce a REPORT event
    // with the fallback text.
    if (e.message != null && e.message!!.contains("HTTP 403 Forbidden")) {
      newsFeedData.message = "You can not report this newsfeed."
      EventBus.getDefault().post(MessageEvent(SocoActionTimeline.REPORT, newsFeedData))
    } else {
      newsFeedData.message = "Something went wrong, please try again later."
      EventBus.getDefault().post(MessageEvent(SocoActionTimeline.REPORT, newsFeedData))
    }
  }

  /**
   * When isSuccessful is false nothing is posted and the message is left unchanged.
   */
  override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
    if (data.isSuccessful) {
      EventBus.getDefault().post(MessageEvent(SocoActionTimeline.REPORT, newsFeedData))
    }
  }
}
