/*
 * Builds one row of a glossary list: a thumbnail, a title and an HTML description, and opens the
 * detail screen when the row is tapped. The constructor keeps the context and inflates the layout
 * into a ViewHolder that holds the row's views. setData fills whichever fields the Glossary
 * provides and rebinds the tap to that entry. Null or empty fields are skipped rather than
 * cleared, so a reused row keeps what an earlier entry left in them.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.ui.home.activity.GlossaryDetailActivity

class GlossaryItemView : FrameLayout {
    internal lateinit var viewHolder: ViewHolder
    /**
     * Kept so the click listener can build and start the detail Intent.
     */
    private lateinit var ctx: Context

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
        ctx = context
        inflate(context, R.layout.glossary_item_view, this)
        viewHolder = ViewHolder(this)
    }

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val productName: TextView = view.findViewById(R.id.name)
        val description: TextView = view.findViewById(R.id.description)
        val glossaryLayout: LinearLayout = view.findViewById(R.id.glossaryLayout)
    }

    private fun setProductName(nameStr: String) {
        viewHolder.productName.text = nameStr
    }

    private fun setThumbnail(url: String) {
        ImageUtils.setImageByUrlAndCache(context, viewHolder.imageView, url)
    }

    internal fun setData(glossary: Glossary) {
        if (!glossary.attachments.isNullOrEmpty()) {
            val imageStr = glossary.attachments!![0].url
            // A first attachment without a url leaves the thumbnail untouched.
            imageStr?.let { setThumbnail(it) }
        }
        if (!glossary.title.isNullOrEmpty()) {
            setProductName(glossary.title!!)
        }
        if (!glossary.content.isNullOrEmpty()) {
            setDescription(glossary.content!!)
        }

        viewHolder.glossaryLayout.setOnClickListener {
            val intent = Intent(ctx, GlossaryDetailActivity::class.java)
            // The whole Glossary is put into the Intent under the key "glossary", so any receiver
            // must read it with that same key.
            intent.putExtra("glossary", glossary)
            ctx.startActivity(intent)
        }
    }

    internal fun setDescription(descStr: String) {
        viewHolder.description.text =
            HtmlCompat.fromHtml(descStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
