/*
 * Builds a card that shows a campaign, a benefit or a voucher from one inflated layout, with one
 * setData overload per model type. Every constructor calls init, which stores the context and
 * builds the ViewHolder; each setData overload needs both, so it can only be called after
 * construction. Each overload sets the image and the HTML description. The campaign and voucher
 * overloads also work out the days left until the end date, choose pink "end soon" or black "valid
 * until" styling from that count, and set click handlers that open a detail activity with extras.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.model.rewardsclique.Benefit
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.ui.pointsandrewards.activity.CampaignDetailActivity
import com.belvarel.soco.ui.pointsandrewards.activity.VoucherDetailActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CampaignView : FrameLayout {
    private lateinit var ctx: Context
    /**
     * Holds the child views looked up once in init; a RecyclerView.ViewHolder is used here only as
     * a container for those view references.
     */
    internal lateinit var viewHolder: ViewHolder
    private val imageUtils = ImageUtils()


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
        // Attaching the inflated layout to this view is what lets the ViewHolder find the child
        // views by id on the next line.
        FrameLayout.inflate(context, R.layout.campaign_view, this)
        this.viewHolder = ViewHolder(this)
    }

    /**
     * Each id must exist in campaign_view, because a missing view would be null and cannot be
     * assigned to these non-null properties.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val campaignImage: AppCompatImageView = view.findViewById(R.id.campaign_image)
        val timeImage: ImageView = view.findViewById(R.id.timeImage)
        val description: TextViewBrandon = view.findViewById(R.id.description)
        val timeTag: TextViewBrandon = view.findViewById(R.id.timeTag)
        val viewDetails: TextViewBrandon = view.findViewById(R.id.viewDetails)
        val seeDetail: TextViewBrandon = view.findViewById(R.id.seeDetail)
        val campaignTime: TextViewBrandon = view.findViewById(R.id.campaign_time)
        val campaignLayout: CardView = view.findViewById(R.id.campaignLayout)
        val timeLayout: LinearLayout = view.findViewById(R.id.timeLayout)
    }

    private fun setCampaignImage(url: String) {
        imageUtils.showImageDefault(ctx, viewHolder.campaignImage, url)
    }

    private fun setDescription(text: String) {
        // The text is read as HTML, so markup such as bold tags is rendered rather than shown as
        // raw characters.
        viewHolder.description.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The time row is made visible and seeDetail is hidden first, because a benefit bind on the
     * same view does the opposite; a null thumbnail or description leaves whatever was shown
     * before.
     */
    internal fun setData(data: Campaigns, viewType: String) {
        viewHolder.timeLayout.visibility = View.VISIBLE
        viewHolder.seeDetail.visibility = View.GONE
        data.thumbnail?.let { setCampaignImage(it) }
        data.description?.let { setDescription(it) }
        if (data.endDate != null) {
            // Parsing only works if Utils.getDateFromTimeStamp returns "dd MMMM yyyy" text and
            // Utils.getDateCurrent returns "yyyy-MM-dd" text; Locale.ROOT keeps month-name parsing
            // the same whatever the device language is.
            var simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ROOT)
            val formatApi = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val endDate = Utils.getDateFromTimeStamp(data.endDate)
            val curDate = Utils.getDateCurrent()
            var date1: Date? = null
            var date2: Date? = null
            try {
                date1 = simpleDateFormat.parse(endDate)
                date2 = formatApi.parse(curDate)
                val diff = (date1?.time ?: -1L) - (date2?.time ?: -1L)
                // Both dates parse to midnight, so diff is whole days and convert truncates toward
                // zero; for example, an end of 11 March on 10 March gives 1.
                val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                // Only an end date exactly one day away gets the pink style; today (0), later
                // dates (2 or more) and past dates (negative) all get the black "valid until"
                // style.
                if (days >= 1 && days < 2) {
                    viewHolder.timeImage.setImageResource(R.drawable.ic_time_pink)
                    viewHolder.timeTag.text = ctx.getString(R.string.end_soon)
                    viewHolder.timeTag.setTextColor(
                        ContextCompat.getColor(ctx, R.color.colorDarkPink)
                    )
                    viewHolder.campaignTime.text = endDate
                    viewHolder.campaignTime.setTextColor(
                        ContextCompat.getColor(ctx, R.color.colorDarkPink)
                    )
                } else {
                    viewHolder.timeImage.setImageResource(R.drawable.ic_time_grey)
                    viewHolder.timeTag.text = ctx.getString(R.string.valid_until)
                    viewHolder.timeTag.setTextColor(
                        ContextCompat.getColor(ctx, R.color.black)
                    )
                    viewHolder.campaignTime.text = endDate
                    viewHolder.campaignTime.setTextColor(
                        ContextCompat.getColor(ctx, R.color.black)
                    )
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // The listener is only set when id is non-null; otherwise any listener from an earlier
        // bind stays attached.
        data.id?.let { id ->
            viewHolder.campaignLayout.setOnClickListener {
                var intent = Intent(
                    ctx,
                    CampaignDetailActivity::class.java
                )
                intent.putExtra("CAMPAIGN_ID", id)
                // The viewType given by the caller is passed on unchanged, so the detail screen
                // can tell which list it was opened from.
                intent.putExtra("CAMPAIGN_TYPE", viewType)
                ctx.startActivity(intent)
            }
        }
    }

    /**
     * Hides the end-date row and shows seeDetail instead, which undoes the campaign overload's
     * visibility settings on a reused view.
     */
    internal fun setData(benefit: Benefit) {
        viewHolder.timeLayout.visibility = View.GONE
        viewHolder.seeDetail.visibility = View.VISIBLE
        benefit.url?.let { setCampaignImage(it) }
        benefit.description?.let { setDescription(it) }
        viewHolder.seeDetail.setOnClickListener {

        }
    }

    /**
     * Unlike the campaign overload, this one does not reset the visibility of timeLayout or
     * seeDetail, so it relies on their current state.
     */
    internal fun setData(data: VoucherPojo) {
        // New LinearLayout params replace the ones from XML for timeLayout, which gives it a 24dp
        // top margin and full width; this assumes its parent is a LinearLayout.
        var params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        var topMargin = ctx.resources.getDimensionPixelSize(R.dimen.size_24dp)
        params.setMargins(0, topMargin, 0, 0)
        viewHolder.timeLayout.layoutParams = params
        // viewDetails is only made visible here; the other overloads never hide it again.
        viewHolder.viewDetails.visibility = View.VISIBLE
        viewHolder.viewDetails.setOnClickListener {
            var intent = Intent(
                ctx,
                VoucherDetailActivity::class.java
            )
            // The whole voucher is put in the intent, so VoucherPojo has to be Parcelable or
            // Serializable for this putExtra overload to resolve.
            intent.putExtra("VOUCHER_POJO_SOCIOLLA", data)
            intent.putExtra("VOUCHER_TYPE", "BAG")
            ctx.startActivity(intent)
        }
        data.voucherInfo?.image?.let { setCampaignImage(it) }
        data.voucherInfo?.header?.let { setDescription(it) }
        // Uses the same end-date countdown as the campaign overload, but with dateTo and the
        // voucher's own time views.
        if (data.dateTo != null) {
            var simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ROOT)
            val formatApi = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val endDate = Utils.getDateFromTimeStamp(data.dateTo)
            val curDate = Utils.getDateCurrent()
            var date1: Date? = null
            var date2: Date? = null
            try {
                date1 = simpleDateFormat.parse(endDate)
                date2 = formatApi.parse(curDate)
                val diff = (date1?.time ?: -1L) - (date2?.time ?: -1L)
                val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                // As for campaigns, only exactly one day left gets the pink "end soon" style.
                if (days >= 1 && days < 2) {
                    viewHolder.timeImage.setImageResource(R.drawable.ic_time_pink)
                    viewHolder.timeTag.text = ctx.getString(R.string.end_soon)
                    viewHolder.timeTag.setTextColor(
                        ContextCompat.getColor(ctx, R.color.colorDarkPink)
                    )
                    viewHolder.campaignTime.text = endDate
                    viewHolder.campaignTime.setTextColor(
                        ContextCompat.getColor(ctx, R.color.colorDarkPink)
                    )
                } else {
                    viewHolder.timeImage.setImageResource(R.drawable.ic_time_grey)
                    viewHolder.timeTag.text = ctx.getString(R.string.valid_until)
                    viewHolder.timeTag.setTextColor(
                        ContextCompat.getColor(ctx, R.color.black)
                    )
                    viewHolder.campaignTime.text = endDate
                    viewHolder.campaignTime.setTextColor(
                        ContextCompat.getColor(ctx, R.color.black)
                    )
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

    }


}
