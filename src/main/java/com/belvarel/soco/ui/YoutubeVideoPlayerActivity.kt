/*
 * Plays one YouTube video full screen by embedding its player in a WebView. The companion open
 * method starts the activity with the video id as an extra, and onCreate reads that extra back
 * under the same key, closing at once if it is absent. The id is placed into an inline iframe page
 * that autoplays muted, and that page is loaded from a string rather than fetched from a URL.
 */
package com.belvarel.soco.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.databinding.ActivityYoutubeVideoPlayerBinding
import android.webkit.WebChromeClient

class YoutubeVideoPlayerActivity: AppCompatActivity()
{
    private lateinit var binding:ActivityYoutubeVideoPlayerBinding

    companion object
    {
        fun open(context: Context, videoId:String)
        {
            val intent = Intent(context, YoutubeVideoPlayerActivity::class.java)
            // The key must match the one checked and read in onCreate.
            intent.putExtra("youtube_video_id_string", videoId)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityYoutubeVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the id there is nothing to play, so the activity closes instead of showing a
        // blank page.
        if(!intent.hasExtra("youtube_video_id_string"))
        {
            finish()
            return
        }
        val videoID = intent.getStringExtra("youtube_video_id_string")!!

        binding.webView.webChromeClient = object : WebChromeClient() {}
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        // Returning true only for move events consumes drags so the page cannot scroll, while taps
        // and other events still reach the player.
        binding.webView.setOnTouchListener { _, event ->
            return@setOnTouchListener (event.action == MotionEvent.ACTION_MOVE)
        }

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        // the id is encoded so it cannot break out of the src attribute
        val safeVideoID = Uri.encode(videoID)
        // autoplay=1 together with mute=1 and allow="autoplay" lets playback start without a tap,
        // since browsers generally block autoplay with sound.
        val frameVideo = """
          <html>
          <body style="background-color:black; height: 100%;">

          <iframe style="background-color:black; border: 0; width: 100%; height: 100%;" src="https://www.youtube.com/embed/$safeVideoID?autoplay=1&mute=1&enablejsapi=1" frameborder="0" allow="autoplay" >
          </iframe>

          </body>
          </html>
        """.trimIndent()
        // The HTML is loaded inline with an empty base and history URL, so the only network
        // address involved is the iframe's source.
        binding.webView.loadDataWithBaseURL("", frameVideo, "text/html", "UTF-8", "")
    }
}
