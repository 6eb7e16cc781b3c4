/*
 * Binds a banner section through a TwinBannerAdapter that is built once over the holder's own
 * list. setDataTwin copies the incoming banners into that list in place, then chooses a layout
 * from the first banner's is_twin_stack flag, then notifies the adapter.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.landingPage.adapter.TwinBannerAdapter

class TwinBannerLayout(private val view: View) : RecyclerView.ViewHolder(view) {

    private val minirecylerview: RecyclerView = view.findViewById(R.id.minirecylerview)
    private var miniAdapter: TwinBannerAdapter? = null

    /**
     * Never reassigned, only cleared and refilled, so it stays the same object the adapter was
     * given in init.
     */
    private var bannerMini = ArrayList<Banner>()

    init {
        init()
    }

    private fun init() {
        // A starting layout only; setDataTwin replaces it on every bind.
        minirecylerview.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        minirecylerview.addItemDecoration(
                RecyclerViewMargin(view.context.resources.getDimensionPixelSize(R.dimen.size_8dp))
        )
        miniAdapter = TwinBannerAdapter(view.context, bannerMini)
        minirecylerview.adapter = miniAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataTwin(miniBannerList: ArrayList<Banner>?) {
        bannerMini.clear()
        miniBannerList?.let { bannerMini.addAll(it) }
        // Only the first banner decides. For example, flags [true, false] give a 2-column vertical
        // grid, while an empty or null list, or a null flag, gives a horizontal row.
        val isTwinStack = bannerMini.isNotEmpty() && bannerMini.first()?.more_info?.is_twin_stack == true
        if (isTwinStack) {
            minirecylerview.layoutManager = GridLayoutManager(view.context, 2, LinearLayoutManager.VERTICAL, false)
        } else {
            minirecylerview.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }
        miniAdapter?.notifyDataSetChanged()
    }
}
