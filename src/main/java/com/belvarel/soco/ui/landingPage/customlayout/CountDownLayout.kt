/*
 * A RecyclerView view holder that shows banners in a horizontal row. The 8dp margin decoration is
 * added once in the constructor. Each setDataMini call creates a fresh CustomCountAdapter and
 * LinearLayoutManager for the given list.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.CustomCountAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.landingpage.Banner
import java.util.ArrayList

class CountDownLayout(private val view: View) : RecyclerView.ViewHolder(view) {

    private val minirecylerview = view.findViewById<RecyclerView>(R.id.minirecylerview)
    private var bannerMini: ArrayList<Banner> = arrayListOf()

    private var miniAdapter: CustomCountAdapter? = null

    init {
        init()
    }

    private fun init() {
        // The decoration is added here and not on each bind, so rebinding the holder does not
        // stack margins.
        minirecylerview.addItemDecoration(
            RecyclerViewMargin(
                view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )
    }

    fun setDataMini(miniBannerList: ArrayList<Banner>) {
        // The list is kept by reference and handed to a new adapter on every bind, instead of
        // being copied into the old one.
        this.bannerMini = miniBannerList
        miniAdapter = CustomCountAdapter(view.context, bannerMini)
        minirecylerview.adapter = miniAdapter
        minirecylerview.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

}
