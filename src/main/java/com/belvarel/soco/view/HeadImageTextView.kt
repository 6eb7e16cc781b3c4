/*
 * Shows a rewards clique as a header, a stage image and an HTML rules text in a WebView. setData
 * fills the header with the clique name, maps the lowercased name to a stage number to pick the
 * drawable, and loads rules_description as HTML.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.belvarel.soco.R
import com.belvarel.soco.model.rewardsclique.RewardsClique

import java.util.Locale

class HeadImageTextView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.head_image_text_view, this)
    }

    private fun setHeaderText(text: String) {
        findViewById<PointsSectionHeader>(R.id.header).setHeaderText(text)
    }

    /**
     * Matches only exact lowercase names, so setData lowercases the name first. Any other text
     * gives -1.
     */
    private fun getStagePosition(stage: String) = when (stage) {
        "soco member" -> 1
        "first clique" -> 2
        "fab clique" -> 3
        "glam clique" -> 4
        "royal clique" -> 5
        "diamond clique" -> 6
        else -> -1
    }

    /**
     * Only stages 2 to 6 have a drawable. "soco member" (1) and unknown names (-1) leave the
     * current image as it is. For example, "Fab Clique" becomes "fab clique", then 3, then the fab
     * drawable.
     */
    private fun setImage(stage: String) {
        val pos = getStagePosition(stage)
        var id = -1
        when (pos) {
            2 -> id = R.drawable.ic_first_clique_image_large
            3 -> id = R.drawable.ic_fab_clique_image_large
            4 -> id = R.drawable.ic_glam_clique_image_large
            5 -> id = R.drawable.ic_royal_clique_image_large
            6 -> id = R.drawable.ic_diamond_clique_image_large
        }
        if (id != -1) {
            findViewById<AppCompatImageView>(R.id.image).setImageResource(id)
        }
    }

    /**
     * The header keeps the name's original case, while the image lookup uses its lowercase form.
     */
    fun setData(reward: RewardsClique) {
        if (reward.name != null) {
            setHeaderText("HOW TO GET ${reward.name}")
            setImage((reward.name).lowercase(Locale.ROOT))
        }

        if (reward.rules_description != null) {
            setDescription(reward.rules_description)
        }
    }

    /**
     * JavaScript is turned on before the HTML string is loaded as UTF-8 text/html.
     */
    internal fun setDescription(description: String) {
        findViewById<WebView>((R.id.text_desc)).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.text_desc).loadDataWithBaseURL(
            "", description,
            "text/html",
            "UTF-8", ""
        )
    }
}
