package com.belvarel.soco.helper

import java.util.regex.Pattern

object YoutubeUtils {

    private val VIDEO_ID_PATTERN = Pattern.compile(
        "(?:youtube(?:-nocookie)?\\.com/(?:[^/]+/.+/|(?:v|e(?:mbed)?|shorts)/|.*[?&]v=)|youtu\\.be/)([^\"&?/\\s]{11})",
        Pattern.CASE_INSENSITIVE
    )

    @JvmStatic
    fun isYoutubeUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return url.contains("youtube.com", true) || url.contains("youtu.be", true)
    }

    /**
     * The 11-character video id inside a YouTube watch, embed, shorts or youtu.be link, or null.
     */
    @JvmStatic
    fun getVideoId(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val matcher = VIDEO_ID_PATTERN.matcher(url)
        return if (matcher.find()) matcher.group(1) else null
    }

    /**
     * The high-quality thumbnail image of a video id.
     */
    @JvmStatic
    fun getImageThumb(videoId: String?): String {
        return "https://img.youtube.com/vi/$videoId/hqdefault.jpg"
    }

    /**
     * An HTML page that plays the video full width in a WebView.
     */
    @JvmStatic
    fun getVideoHTML(videoId: String?): String {
        return "<html><body style=\"margin:0;padding:0;background:#000000\">" +
            "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/$videoId?autoplay=1&enablejsapi=1\" " +
            "frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe></body></html>"
    }

    /**
     * JavaScript for a WebView: starts the embedded player once the page has loaded.
     */
    @JvmStatic
    fun onPlayerStateChangeListener(): String {
        return "javascript:(function(){var f=document.getElementsByTagName('iframe')[0];if(f&&f.contentWindow){f.contentWindow.postMessage('{\"event\":\"command\",\"func\":\"playVideo\",\"args\":\"\"}','*');}})()"
    }
}
