/*
 * Binds one video card: a thumbnail, a description, and a tap that opens a BottomPlayerFragment
 * bottom sheet for the YouTube video. setData takes a VideoPojo that holds the URL directly, while
 * setDataShop takes a VideoShopModel whose first attachment holds it. Both use the model's own
 * image when it is non-empty and otherwise fall back to a thumbnail derived from the video.
 * setViewForRecyclerContent fixes the card width so the card can sit inside a horizontal list.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.VideoPojo
import com.belvarel.soco.model.landingpage.VideoShopModel
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment

class VideoCustomLayout(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val layout: RelativeLayout = itemView.findViewById(R.id.layout)
    private val imageView: ImageView = itemView.findViewById(R.id.image)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)

    private fun setThumbnail(url: String) {
        ImageUtils.showImageWithoutPlaceHolder(imageView, url)
    }

    /**
     * A non-empty image URL wins. Otherwise a thumbnail link is derived from the extracted id, and
     * if no link comes back, the ImageView keeps whatever it showed before.
     */
    internal fun setData(videoPojo: VideoPojo) {
        val videoId = Utils.getVideoIdYouTube(videoPojo.url)
        if (!videoPojo.image.isNullOrEmpty())
            videoPojo.image?.let { setThumbnail(it) }
        else {
            val imageLink = Utils.getVideoThumbnailFromYouTubeID(videoId)
            imageLink?.let { setThumbnail(it) }
        }
        setDescription(videoPojo.title?.toString() ?: "")
        // The listener captures this item's model and id, so each rebind replaces it. The player
        // opens only when there is a title and an id parsed back from the embed path; otherwise
        // the tap does nothing. The cast needs the view's context to be a FragmentActivity.
        imageView.setOnClickListener {
            val embedUrl = "https://www.youtube.com/embed/$videoId"
            val videoIDYoutube = YoutubeUtils.getVideoId(embedUrl)
            if (videoPojo.title != null && videoIDYoutube != null) {
                val bottomSheetFragment = BottomPlayerFragment.newInstance(videoIDYoutube, videoPojo.title!!)
                bottomSheetFragment.show((itemView.context as FragmentActivity).supportFragmentManager, "Bottom player sheet Dialog Fragment")
            }
        }
    }

    internal fun setDataShop(videoPojo: VideoShopModel) {
        // With no attachments the thumbnail, text and click are cleared, so a recycled view keeps
        // nothing from its previous item.
        if (videoPojo.attachments.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            setDescription()
            imageView.setOnClickListener(null)
            return
        }
        // Only the first attachment is used. An id that cannot be extracted becomes an empty
        // string.
        val video = videoPojo.attachments!!.first()
        val videoId = Utils.getVideoIdYouTube(video.url) ?: ""
        Utils.getVideoThumbnailFromYouTubeID(videoId)
        if (!videoPojo.image.isNullOrEmpty())
            videoPojo.image?.let { setThumbnail(it) }
        else {
            // Here the fallback thumbnail comes from the attachment URL through YoutubeUtils, not
            // from the parsed id as in setData.
            val imageLink = YoutubeUtils.getImageThumb(video.url)
            setThumbnail(imageLink)
        }
        setDescription(videoPojo.title?.trim()?.toString() ?: "")
        imageView.setOnClickListener {
            val embedUrl = "https://www.youtube.com/embed/$videoId"
            val videoIDYoutube = YoutubeUtils.getVideoId(embedUrl)
            if (videoPojo.title != null && videoIDYoutube != null) {
                val bottomSheetFragment =
                    BottomPlayerFragment.newInstance(
                        videoIDYoutube,
                        videoPojo.title?.trim().toString()
                    )
                bottomSheetFragment.show(
                    (itemView.context as FragmentActivity).supportFragmentManager,
                    "Bottom player sheet Dialog Fragment"
                )
            }
        }
    }

    internal fun setDescription(text: String = "") {
        descriptionView.text = text
    }

    /**
     * Sets the card width to the size_300dp dimension, truncated to whole pixels, and leaves the
     * height at its current value.
     */
    internal fun setViewForRecyclerContent() {
        val width = itemView.context.resources.getDimension(R.dimen.size_300dp)
        val layoutParams = layout.layoutParams
        layoutParams.height = layout.layoutParams.height
        layoutParams.width = width.toInt()
        layout.layoutParams = layoutParams
    }
}
