/*
 * Renders a single glossary entry in full: the image of its first attachment, its title and its
 * HTML content. Views are looked up by id on each call rather than held in fields. setData decides
 * from the Glossary which setters run, and parts it skips keep whatever the layout already shows.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.glossary.Glossary

class GlossaryDetailView : FrameLayout {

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
        inflate(context, R.layout.glossary_detail_view, this)
    }

    private fun setImage(url: String) {
        val imageView = findViewById<ImageView>(R.id.image)
        ImageUtils.showImageWithCacheCustomPlaceHolder(
            context,
            imageView,
            url,
            R.drawable.default_glossary
        )
    }

    private fun setName(name: String) {
        val productName = findViewById<TextViewBrandon>(R.id.productName)
        productName.text = name
    }

    internal fun setData(glossary: Glossary) {
        // Only the first attachment is shown. Null or empty attachments show no image; that
        // attachment's url must be non-null.
        if (glossary.attachments?.isNotEmpty() == true) {
            val imageStr = glossary.attachments!![0].url!!
            imageStr.let { setImage(it) }
        }

        // title and content must be non-null here: a null makes the !! on the Boolean throw, while
        // an empty string only skips the field.
        if (glossary.title?.isNotEmpty()!!) {
            setName(glossary.title.toString())
        }

        if (glossary.content?.isNotEmpty()!!) {
            setDescription(glossary.content.toString())
        }
    }

    internal fun setDescription(descStr: String) {
        val descriptionTextView = findViewById<TextViewBrandon>(R.id.description)
        // Legacy mode separates block-level elements such as paragraphs with blank lines.
        descriptionTextView.text = HtmlCompat.fromHtml(descStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
