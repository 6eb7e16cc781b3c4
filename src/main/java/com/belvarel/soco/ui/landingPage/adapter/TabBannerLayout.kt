/*
 * Shows a horizontal strip of banner tabs above a vertical list of the sections that belong to the
 * selected tab. setDataMini copies the banners and sections into its own lists, highlights the tab
 * whose more_info name equals the stored promo name, and loads that tab's sections through
 * dataClicked. Because this holder passes itself to LandingTabAdapter as the TabInterface, tab
 * taps also come back into dataClicked. setPromoTab only stores the name, so it affects the
 * selection only when called before the next setDataMini.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.presenter.TabInterface
import com.belvarel.soco.view.TextViewBrandon

class TabBannerLayout(private val view: View) : RecyclerView.ViewHolder(view), TabInterface {

    private val miniRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private val tapProductRecyclerview: RecyclerView = view.findViewById(R.id.tapProductRecyclerview)
    private val textTabTop: TextViewBrandon = view.findViewById(R.id.textTabTop)

    /**
     * The tab adapter is given this same list, so clearing and refilling it here followed by a
     * notify is how the strip is refreshed.
     */
    private val bannerMini: ArrayList<Banner> = ArrayList()
    private var tabAdapter: LandingTabAdapter? = null
    private var promoTabName: String? = null // Property to store promo tab name

    private var tabKeyBannerAdapter: TabKeyBannerAdapter? = null
    private val mTabKeyData: ArrayList<Section> = ArrayList()

    init {
        init()
    }

    private fun init() {
        textTabTop.visibility = View.GONE

        miniRecyclerView.addItemDecoration(RecyclerViewMargin(view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)))
        miniRecyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        tabAdapter = LandingTabAdapter(view.context, bannerMini, this)
        miniRecyclerView.adapter = tabAdapter

        tapProductRecyclerview.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    }

    /**
     * Groups sections by hero_key in order of each key's first appearance, keeping their order
     * within a group, so keys A, B, A, null become A, A, B, null; a null key forms its own group.
     */
    private fun reorderSection(sections: List<Section>): List<Section> {
        // Use a LinkedHashMap to maintain insertion order
        val groupedSections = LinkedHashMap<String?, ArrayList<Section>>()

        // Iterate through the sections, grouping them by hero_key while preserving position
        sections.forEach { section ->
            val heroKey = section.hero_key
            groupedSections.getOrPut(heroKey) { ArrayList() }.add(section)
        }

        // Create a flattened list of all sections while preserving the grouped order
        val orderedSections = ArrayList<Section>()
        groupedSections.forEach { (_, group) ->
            orderedSections.addAll(group)
        }

        return orderedSections
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataMini(miniBannerList: ArrayList<Banner>, tabKeyData: ArrayList<Section>) {
        bannerMini.clear()
        bannerMini.addAll(miniBannerList)
        tabAdapter?.notifyDataSetChanged()

        mTabKeyData.clear()
        mTabKeyData.addAll(tabKeyData)

        // If there are data, update the selected position
        var selectedPos = 0
        // With no banners, selectedPos stays 0 and dataClicked(0) finds no banner, so the section
        // list ends up empty.
        if (bannerMini.isNotEmpty()) {
            val promoPos = if (!promoTabName.isNullOrEmpty()) {
                // Fall back to the first tab when no tab matches the promo name
                bannerMini.indexOfFirst { it.more_info?.name == promoTabName }.coerceAtLeast(0)
            } else {
                0
            }
             tabAdapter?.updateSelection(promoPos)
            selectedPos = promoPos
        }

        dataClicked(selectedPos) // Start with the selected tab's data
    }

    /**
     * Only records the name; nothing is redrawn until setDataMini runs again.
     */
    fun setPromoTab(promoTabName: String?) {
        this.promoTabName = promoTabName

    }


    /**
     * A new TabKeyBannerAdapter replaces the old one on every selection instead of updating it in
     * place.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun dataClicked(position: Int) {

        // Filter the data for the selected tab
        val filteredData = mTabKeyData.filter { section ->
            section.tab_key == bannerMini.getOrNull(position)?.tab_key
        }

        // When the position has no banner or the banner's tab_key is null, the first filter
        // matches sections whose tab_key is null; this pass drops them so such a selection shows
        // nothing.
        val filteredData2 = filteredData.filter { section ->
            section.tab_key != null
        }

        tabKeyBannerAdapter = TabKeyBannerAdapter(ArrayList( reorderSection(filteredData2)))
        tapProductRecyclerview.adapter = tabKeyBannerAdapter
    }


}
