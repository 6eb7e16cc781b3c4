/*
 * Binds a brand banner into a recycler row inflated from view_shop_by_collection: the companion
 * inflate builds the holder, and bind sets the title, loads the mobile image and then chooses one
 * click action for the image. A banner whose more_info has a value type is routed through
 * Utils.handleAppLinks and may send an analytics event; otherwise a non-empty url opens the in-app
 * browser, and with neither the listener is removed.
 */
package com.belvarel.soco.ui.shop_brand_profile.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.moengage.MixPanelEvent

class ShopByCollectionHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) : ShopByCollectionHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.view_shop_by_collection,
                viewGroup, attachToRoot
            )
            return ShopByCollectionHolder(view)
        }
    }

    private val image = itemView.findViewById(R.id.image) as ImageView
    private val text = itemView.findViewById(R.id.text) as TextView
    /**
     * Taken once from the row view and reused by both click actions.
     */
    private val context = view.context

    fun bind(data: BrandBanner) {
        text.text = data.title

        val url = data.image?.mobile
        ImageUtils.setImageByUrlPlaceHolder(
            image, url
        )

        // A null more_info counts as empty here, so that banner falls to the url branch.
        if (!data.more_info?.value_type.isNullOrEmpty())
            image.setOnClickListener {
                Utils.handleAppLinks(
                    context, data.more_info,
                    data.url
                )
                // The analytics call is made only when all six banner fields are non-null;
                // otherwise the link is still handled but no event is sent.
                if (data.title != null && data.bannerType != null && data.url != null && data.position != null && data.start_date != null && data.end_date != null) {
                    MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                        data.title,
                        data.bannerType,
                        data.url,
                        data.position,
                        data.start_date,
                        data.end_date
                    )
                }
            }
        else {
            if (data.url.isNotEmpty()) {
                image.setOnClickListener {
                    InAppBrowserActivity.start(
                        context,
                        data.url,
                        "Example Shop",
                        false,
                        false
                    )
                }
            } else {
                // Holders are reused for other banners, so the listener from an earlier bind must
                // be cleared here or a tap would open that banner's link.
                image.setOnClickListener(null)
            }
        }
    }
}
