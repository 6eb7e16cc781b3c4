/*
 * Provides a field for a YouTube link that checks the text after typing pauses and, when the text
 * is valid, replaces the field with a thumbnail preview. Each edit cancels the pending TypingDelay
 * run and posts a new one, so only the last edit is checked. When the check passes, the thumbnail
 * URL from Utils is loaded with Glide and the preview layout replaces the edit field. The change
 * button reverses this. getVideoUrl returns the raw text only when Utils can extract a video id
 * from it.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnOkay

class AddYoutubeLinkView : FrameLayout {

    /**
     * This single instance is posted to and removed from its own handler, and its callback is set
     * in init.
     */
    private val typingDelay = TypingDelay()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.add_youtube_link_view, this)

        findViewById<EditText>(R.id.etVideoLink).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The edit time is recorded so TypingDelay can tell whether typing has paused when
                // it runs.
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // onTextChanged fires before afterTextChanged, so for three quick keystrokes the
                // first two posts are removed and only the last one runs.
                typingDelay.typingHandler.removeCallbacks(typingDelay)
                findViewById<EditText>(R.id.etVideoLink).error = null
            }

        })

        typingDelay.setCallback(object: OnOkay<Boolean>{
            override fun okay(isOkay: Boolean) {
                // A false result means typing has not settled, so nothing changes.
                if(!isOkay) return
                val linkText = findViewById<EditText>(R.id.etVideoLink).text.toString()

                // Text that does not start with "http" is ignored without showing an error.
                if(linkText.isNotEmpty() && linkText.startsWith("http")) {
                    val urlMaxResThumbnail = Utils.getVideoThumbnailOfYouTube(linkText)

                    if(urlMaxResThumbnail != null) {
                        Glide.with(context)
                                .load(urlMaxResThumbnail)
                                .into(findViewById<ImageView>(R.id.videoThumbnail))
                        findViewById<TextView>(R.id.youtubeLinkText).text = linkText
                        findViewById<ConstraintLayout>(R.id.video_preview_layout).visibility = View.VISIBLE
                        // The edit field is hidden but keeps its text, and the preview and
                        // getVideoUrl still read that text.
                        findViewById<EditText>(R.id.etVideoLink).visibility = View.GONE
                    } else {
                        findViewById<EditText>(R.id.etVideoLink).error = context.getString(R.string.wrong_url)
                    }
                }

            }

        })


        findViewById<TextView>(R.id.previewBtn).setOnClickListener {
            val videoUrl = findViewById<EditText>(R.id.etVideoLink).text.toString()
            val videoId = Utils.getVideoIdYouTube(videoUrl)
            Utils.onClickPlayVideo(context, "", videoId!!)
        }

        findViewById<TextView>(R.id.changeVideo).setOnClickListener {
            // Clearing the text fires the watcher, which posts a new check; the next line cancels
            // it.
            findViewById<EditText>(R.id.etVideoLink).setText("")
            typingDelay.typingHandler.removeCallbacks(typingDelay)
            findViewById<ConstraintLayout>(R.id.video_preview_layout).visibility = View.GONE
            findViewById<EditText>(R.id.etVideoLink).visibility = View.VISIBLE
        }
    }

    /**
     * Returns the whole link text, not the extracted id, and returns null when no id is found.
     */
    fun getVideoUrl(): String? {
        val videoUrl = findViewById<EditText>(R.id.etVideoLink).text.toString()
        val videoId = Utils.getVideoIdYouTube(videoUrl)
        if(videoId.isNullOrEmpty()) return null
        else return videoUrl
    }

    /**
     * A null value clears the error shown on the field.
     */
    fun setError(error:String?) {
        findViewById<EditText>(R.id.etVideoLink).error = error
    }

    /**
     * setText fires the watcher, so a valid link shows its preview after the typing delay.
     */
    fun setVideoUrl(text: String) { findViewById<EditText>(R.id.etVideoLink).setText(text) }


}
