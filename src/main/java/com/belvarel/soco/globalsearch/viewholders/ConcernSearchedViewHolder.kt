/*
 * Shows a skin-care concern tag as a RecyclerView item: its name, with the searched text in bold,
 * and an optional icon. bind fills both views from a TagItem. It then sets a click that opens
 * SkinCareConcernActivity with the tag name and icon URL. Unlike the category holder, it takes no
 * adapter listener and posts no event.
 */
package com.belvarel.soco.globalsearch.viewholders

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.SkinCareConcernActivity
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.shop_global_search.TagItem

import java.util.Locale

class ConcernSearchedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val image: ImageView = itemView.findViewById(R.id.image)
    private val text: TextView = itemView.findViewById(R.id.text)
    private val context: Context = view.context
    private val brandonBoldFont by lazy { Utils.getFont(context, R.font.brandon_text_bold) }


    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) = ConcernSearchedViewHolder(
            LayoutInflater.from(context).inflate(R.layout.view_adapter_concern_search, viewGroup, attachToRoot)
        )
    }


    fun bind(data: TagItem, searchedText: String) {
        // A null or empty name skips highlighting and is written to the TextView as it is.
        if (!data.name.isNullOrEmpty()) {
            if (data.name!!.contains(searchedText, ignoreCase = true)) {
                val spannable = SpannableStringBuilder(data.name)
                // This follows the same highlighting rule as the category rows. For example, name
                // "Dry Skin" with searchedText "skin" gives a bold span from 4 to 8.
                var startCompare =
                    data.name!!.lowercase(Locale.ROOT)
                        .indexOf(searchedText.lowercase())
                var endCompare = startCompare + searchedText.length
                if (brandonBoldFont!=null)
                spannable.setSpan(
                    CustomTypefaceSpan(
                        "",
                        brandonBoldFont!!
                    ),
                    startCompare,
                    endCompare,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                text.text = spannable

            } else {
                text.text = data.name
            }
        }
        else {

            text.text = data.name
        }
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous row's shown icon or hidden state.
        if (!data.icon.isNullOrEmpty()) {
            image.visibility = View.VISIBLE
            ImageUtils.setImageByUrl(context, image, data.icon)
        } else {
            image.visibility = View.GONE
        }
        itemView.setOnClickListener {
            // Each bind replaces the click listener, so the extras always come from the tag bound
            // most recently.
            context.startActivity(Intent(context, SkinCareConcernActivity::class.java).apply {
                putExtra("keyword_name", data.name)
                putExtra("url", data.icon)
            })

        }
    }
}
