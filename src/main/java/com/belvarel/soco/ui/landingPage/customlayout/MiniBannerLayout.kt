/*
 * Holds one RecyclerView inside a list item and shows a banner list in one of two modes over a
 * single shared backing list. setDataMain swaps in a MainAdapter and lays items out horizontally.
 * setDataMini restores the MiniAdapter built at construction and picks a grid or a horizontal row
 * from the first banner's flag. Both methods replace the list contents in place, so each adapter
 * keeps pointing at the same list.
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
import com.belvarel.soco.ui.landingPage.adapter.MainAdapter
import com.belvarel.soco.ui.landingPage.adapter.MiniAdapter

class MiniBannerLayout(private val view: View) : RecyclerView.ViewHolder(view) {
    private val minirecylerview: RecyclerView

    private var mainAdapter: MainAdapter? = null
    private var miniAdapter: MiniAdapter? = null
    /**
     * Both adapters get this same instance, which is why it is cleared and refilled rather than
     * reassigned.
     */
    private val bannerMini = ArrayList<Banner>()


    /**
     * The 8dp margin decoration is added only here, at construction, so rebinding does not stack
     * margins.
     */
    private fun init() {
        minirecylerview.addItemDecoration(
            RecyclerViewMargin(view.context.resources.getDimensionPixelSize(R.dimen.size_8dp))
        )
        miniAdapter = MiniAdapter(view.context, bannerMini)
        minirecylerview.adapter = miniAdapter
    }


    init {
        // The RecyclerView must be assigned before init() runs, because init() reads it.
        minirecylerview = view.findViewById(R.id.minirecylerview)
        init()
    }

    fun setDataMain(miniBannerList: ArrayList<Banner>) {
        bannerMini.clear()
        bannerMini.addAll(miniBannerList)


        mainAdapter = MainAdapter(view.context, bannerMini)
        minirecylerview.adapter = mainAdapter
        minirecylerview.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataMini(miniBannerList: ArrayList<Banner>) {
        bannerMini.clear()
        bannerMini.addAll(miniBannerList)

        // Example: three banners whose first has mobile_banner_slide false give a two-column
        // vertical grid with rows of 2 and 1; an empty list takes the horizontal branch.
        if (bannerMini.size > 0 && !bannerMini[0].mobile_banner_slide) {
            val gridLayoutManager = GridLayoutManager(view.context, 2, RecyclerView.VERTICAL, false)
            minirecylerview.layoutManager = gridLayoutManager
        } else {
            minirecylerview.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }
        // The adapter is reattached only when setDataMain replaced it, which avoids resetting the
        // list when it is already in place.
        if (minirecylerview.adapter !== miniAdapter) minirecylerview.adapter = miniAdapter
        miniAdapter?.notifyDataSetChanged()
    }
}
