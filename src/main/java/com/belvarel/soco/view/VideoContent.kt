/*
 * Renders a video journal post as a card. Each constructor calls init, which inflates the card
 * layout, makes it fill the parent's width with wrapped height, and caches the child views in a
 * ViewHolder. setData then fills the avatar, author, posting time, YouTube thumbnail, title,
 * category and status bar from a VideoJournalPojo, and attaches the play action.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.VideoJournalPojo

class VideoContent : FrameLayout {

    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    fun init(context: Context) {
        inflate(context, R.layout.card_video_detail, this)
        // These params make the card take the parent's full width while its height follows its
        // content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userImage: AppCompatImageView = view.findViewById(R.id.img_avatar_myjournal)
        val fullname: TextViewBrandon = view.findViewById(R.id.txt_full_name_myjournal)
        val postingTime: TextViewBrandon = view.findViewById(R.id.txt_time_post)

        val postImage: ImageView = view.findViewById(R.id.video_image_post)
        val youtubeIcon: ImageView = view.findViewById(R.id.icon_video)

        val videoTitle: TextViewBrandon = view.findViewById(R.id.text_post_title_video)
        val videoCategory: TextViewBrandon = view.findViewById(R.id.txt_category_video)
        val viewSocoJournalCardStatusEvents: SocoJournalCardStatusEvents =
            view.findViewById(R.id.viewSocoJournalCardStatusEvents)

    }

    fun setData(videoPojo: VideoJournalPojo) {
        // The avatar comes from the app's stored user preference, not from videoPojo.
        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
            context,
            viewHolder.userImage,
            BaseApplication.prefHelper.userAvatar
        )
        // A null author detail sets the name text to null.
        videoPojo.authorDetail.let { viewHolder.fullname.text = it?.name }
        videoPojo.postDate.let { viewHolder.postingTime.text = Utils.timePost(it) }

        // The URL is read once here and captured by the click listener below, so that the play
        // action uses the value from this setData call.
        val url = videoPojo.videoUrl?.videoUrlValue

        // The thumbnail is loaded only when a YouTube thumbnail can be derived. Otherwise the
        // image view keeps whatever it showed before.
        Utils.getVideoThumbnailFromYouTubeID(videoPojo.videoUrl?.videoUrlValue)?.let {
            ImageUtils.setImageByUrl(
                context, viewHolder.postImage, it
            )
        }
        // A null or empty title leaves the previous text in place. The same holds for the category
        // below.
        if (!videoPojo.postTitle.isNullOrEmpty()) {
            viewHolder.videoTitle.text = videoPojo.postTitle
        }

        if (!videoPojo.mainCategory.isNullOrEmpty()) {
            viewHolder.videoCategory.text = videoPojo.mainCategory
        }

        viewHolder.viewSocoJournalCardStatusEvents.refreshData(
            SocoJournalCardStatusEvents.CardType.VIDEOS,
            videoPojo
        )

        viewHolder.youtubeIcon.setOnClickListener {
            // Playback starts only when both the title and the URL are present. Otherwise the tap
            // does nothing.
            if (videoPojo.postTitle != null && url != null) {
                Utils.onClickPlayVideo(context, videoPojo.postTitle!!, url)
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context)
    }
}
