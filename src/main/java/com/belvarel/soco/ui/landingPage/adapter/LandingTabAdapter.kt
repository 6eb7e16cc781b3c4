/*
 * Shows a row of tab banner images, highlights the chosen one and reports taps to a TabInterface
 * listener. selectedPosition holds the choice, where -1 means none yet and the first tab is drawn
 * as selected. A tap or updateSelection changes it and redraws every row, and a tap also sends the
 * banner's details to MixPanelEvent.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.TabInterface

class LandingTabAdapter(
    private val ctx: Context,
    private val bannerMini: ArrayList<Banner>,
    private var tabBannerLayout: TabInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no explicit choice; any other value is treated as an adapter position.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return bannerMini.size
    }

    /**
     * Maps the unset state to 0, matching the first-tab highlight in onBindViewHolder: before any
     * tap it returns 0, and after tapping the third tab it returns 2.
     */
    fun getSelectedPosition(): Int {
        return if (selectedPosition == -1) 0 else selectedPosition
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        val cardView: CardView = itemView.findViewById(R.id.card_view)

    }


    @SuppressLint("NotifyDataSetChanged", "RecyclerView")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ViewHolder = viewHolder as ViewHolder
        // With no selection, only position 0 gets landing_tab; otherwise only the row equal to
        // selectedPosition does. Every other row is set to white, which also clears the highlight
        // left on recycled views.
        if (selectedPosition == -1 && position == 0) {
            holder.cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.landing_tab))
        } else {
            if (selectedPosition == position) {
                holder.cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.landing_tab))
            } else {
                holder.cardView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            }
        }

        ImageUtils.showImageWithoutPlaceHolder(holder.imgBanner, bannerMini[position].image.mobile)

        holder.cardView.setOnClickListener {
            // position is the value captured at bind time; notifyDataSetChanged makes every row
            // rebind so the old and new selection repaint, then the listener receives the position
            // and the banner's tab_code.
            selectedPosition = position
            notifyDataSetChanged()
            tabBannerLayout.dataClicked(position)
            tabBannerLayout.onCampaignTabClicked(bannerMini[position].tab_code)
            MixPanelEvent.SetUserAttributes.sendBannerClickDetails(bannerMini[position].title,
                bannerMini[position].banner_type,
                bannerMini[position].url,
                bannerMini[position].position,
                bannerMini[position].start_date,
                bannerMini[position].end_date)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.tab_banner_layout, parent, false)
        return ViewHolder(itemView)
    }

    // Updates the selection and refreshes the view
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(position: Int) {
        // Moves the highlight without a tap; unlike a click it calls no listener and sends no
        // event.
        selectedPosition = position
        notifyDataSetChanged()
    }

}
