/*
 * Binds a voucher section as a horizontal strip. The VoucherLandingAdapter is created once over
 * the holder's own banner list, and setDataVoucher refills that same list from the section before
 * notifying the adapter.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.ui.landingPage.adapter.VoucherLandingAdapter

class VoucherLandingLayout(private val view: View) : RecyclerView.ViewHolder(view) {

    private var miniRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private var voucherLandingAdapter: VoucherLandingAdapter? = null

    private var bannerMini = ArrayList<Banner>()

    init {
        init()
    }

    private fun init() {
        voucherLandingAdapter = VoucherLandingAdapter(view.context, bannerMini)
        miniRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        miniRecyclerView.addItemDecoration(
            RecyclerViewMargin(view.context.resources.getDimensionPixelSize(R.dimen.size_6dp))
        )
        // Tells RecyclerView that changes to the adapter's content do not change the strip's own
        // size, so item updates do not force a relayout of the strip.
        miniRecyclerView.setHasFixedSize(true)
        miniRecyclerView.adapter = voucherLandingAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataVoucher(voucherSection: Section) {
        // Cleared first, so a section with a null banner list leaves the strip empty instead of
        // showing the previous section's vouchers.
        bannerMini.clear()
        voucherSection.banner?.let {
            bannerMini.addAll(it)
        }
        voucherLandingAdapter?.notifyDataSetChanged()
    }
}
