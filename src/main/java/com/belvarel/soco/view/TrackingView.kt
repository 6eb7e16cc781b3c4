/*
 * Renders one row of a shipment tracking timeline from a TrackingData entry. Each constructor
 * calls init, which inflates the row layout into this frame and caches its child views in a
 * ViewHolder. setData then styles the row by its position: the first entry is highlighted, and the
 * entry at dataSize loses its connector lines. It then fills in the time, status and optional
 * description. formatDate turns the entry's UTC timestamp into the displayed date string.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.TrackingData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TrackingView : FrameLayout {

    /**
     * Stored by init so that setData can look up colors, fonts and dimension resources.
     */
    private lateinit var ctx: Context

    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Parses an ISO timestamp with a literal Z as UTC, renders it in the device's default time
     * zone as "dd-MM-yyyy  ·  HH.mm", and swaps the numeric month for the text from
     * Utils.getMonthStr. A null input, or an input that does not match the pattern, yields an
     * empty string.
     */
    private fun formatDate(createdAt: String?): String {
        createdAt?.let {
            val fromFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            //Force to parse in UTC
            fromFormat.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date = fromFormat.parse(it)
                //Reset the timezone to local
                fromFormat.timeZone = TimeZone.getDefault()
                date?.let { d ->
                    val finalDate = fromFormat.parse(fromFormat.format(d))
                    finalDate?.let { sd ->
                        val afterFormat = SimpleDateFormat("dd-MM-yyyy  ·  HH.mm", Locale.ROOT)
                        val formattedString = afterFormat.format(sd)
                        // The pattern contains exactly two hyphens, so the split always gives
                        // three parts. In a UTC device zone, "2021-03-05T10:20:30.000Z" becomes
                        // "05-03-2021  ·  10.20", which splits into "05", "03" and "2021  ·
                        // 10.20". The result is "05 <getMonthStr("03")> 2021  ·  10.20".
                        val dateArray: Array<String> = formattedString.split("-").toTypedArray()
                        return "${dateArray[0]} ${Utils.getMonthStr(dateArray[1])} ${dateArray[2]}"
                    }
                }
            } catch (e: ParseException) {
                // When parsing fails, an empty string is returned, so the time line then reads
                // only " WIB".
                return ""
            }
        }
        return ""
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.tracking_view, this)
        viewHolder = ViewHolder(this)
    }

    /**
     *  call this method to set data
     */
    fun setData(
        trackingData: TrackingData?,
        position: Int,
        dataSize: Int
    ) {
        if (trackingData == null) {
            return
        }

        // Position 0 is the highlighted entry: pink tick, bold purple-brown status, black message
        // and 18dp top padding. It takes this branch even when dataSize is also 0.
        if (position == 0) {
            viewHolder.dottedView.visibility = View.VISIBLE
            viewHolder.secondaryView.visibility = View.GONE
            viewHolder.verticalView.visibility = View.VISIBLE
            viewHolder.tickImageView.setImageResource(R.drawable.ic_circle_tick_pink)
            viewHolder.timeText.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
            viewHolder.messageText.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            viewHolder.statusText.setTextColor(ContextCompat.getColor(ctx, R.color.colorPurpleBrown))
            viewHolder.statusText.typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
            viewHolder.trackingLayoutMain.setPadding(0, ctx.resources.getDimensionPixelSize(R.dimen.size_18dp), 0, 0)
        } else {
            // Only when position equals dataSize are both connector lines hidden and 28dp bottom
            // padding added. Every other non-first position gets both lines and zero padding.
            if (position == dataSize) {
                viewHolder.dottedView.visibility = View.GONE
                viewHolder.verticalView.visibility = View.GONE
                viewHolder.trackingLayoutMain.setPadding(0, 0, 0, ctx.resources.getDimensionPixelSize(R.dimen.size_28dp))
            } else {
                viewHolder.dottedView.visibility = View.VISIBLE
                viewHolder.verticalView.visibility = View.VISIBLE
                viewHolder.trackingLayoutMain.setPadding(0, 0, 0, 0)
            }
            // Every branch sets visibility, colors and padding explicitly, so a row that was
            // styled before for another position is fully restyled.
            viewHolder.secondaryView.visibility = View.VISIBLE
            viewHolder.tickImageView.setImageResource(R.drawable.ic_circle_tick_grey)
            viewHolder.timeText.setTextColor(ContextCompat.getColor(ctx, R.color.tracking_grey))
            viewHolder.messageText.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
            viewHolder.statusText.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
            viewHolder.statusText.typeface = Utils.getFont(ctx, R.font.lato_regular_xml)
        }

        //set Time
        val dateTime = "${formatDate(trackingData.date)} WIB"
        viewHolder.timeText.text = dateTime

        //Set Status
        viewHolder.statusText.text = trackingData.status

        //Set Description
        if (trackingData.description.isNullOrEmpty().not()) {
            viewHolder.messageText.visibility = View.VISIBLE
            viewHolder.messageText.text = trackingData.description
        } else {
            viewHolder.messageText.visibility = View.GONE
        }
    }

    /**
     * Holds references to the inflated children so that setData does not look them up again on
     * every call.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val trackingLayoutMain: ConstraintLayout = view.findViewById(R.id.trackingLayoutMain)
        val secondaryView: View = view.findViewById(R.id.secondaryView)
        val verticalView: View = view.findViewById(R.id.verticalView)
        val dottedView: ImageView = view.findViewById(R.id.dottedView)
        val tickImageView: ImageView = view.findViewById(R.id.tickImageView)
        val timeText: TextView = view.findViewById(R.id.timeText)
        val messageText: TextView = view.findViewById(R.id.messageText)
        val statusText: TextView = view.findViewById(R.id.statusText)
    }
}
