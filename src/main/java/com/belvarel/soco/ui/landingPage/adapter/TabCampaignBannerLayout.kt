/*
 * Shows a horizontal strip of campaign tabs above a vertical list of the sections for the chosen
 * tab code. setTabData copies the tabs and a map from tab code to sections, then reloads the list
 * for whichever position the tab adapter reports as selected. Tab taps arrive through
 * onCampaignTabClicked, because this holder passes itself to LandingTabAdapter, and each switch
 * builds a fresh LandingGenericCampaignAdapter from that tab's sections plus the whole map.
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

class TabCampaignBannerLayout(private val view: View) : RecyclerView.ViewHolder(view), TabInterface {
    private val tabRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private val tapProductRecyclerview: RecyclerView = view.findViewById(R.id.tapProductRecyclerview)
    private val textTabTop: TextViewBrandon = view.findViewById(R.id.textTabTop)
    private val tabList: ArrayList<Banner> = ArrayList()
    private var landingCampaignAdapter: LandingGenericCampaignAdapter? = null
    private val tabCampaignChildData: LinkedHashMap<String, ArrayList<Section>> = LinkedHashMap()
    /**
     * Created lazily on its first use in init(); tabList is declared above it, so the list already
     * exists when the adapter captures it.
     */
    private val tabAdapter by lazy { LandingTabAdapter(view.context, tabList, this) }

    init {
        init()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCampaignTabClicked(tabCode: String?) {
        tabCode ?: return
        // A code that is not in the map shows an empty list rather than keeping the previous tab's
        // sections.
        val tabData = tabCampaignChildData[tabCode] ?: ArrayList()
        landingCampaignAdapter = LandingGenericCampaignAdapter(tabData, tabCampaignChildData)
        landingCampaignAdapter?.setTabCode(tabCode)
        tapProductRecyclerview.adapter = landingCampaignAdapter
        landingCampaignAdapter?.notifyDataSetChanged()
    }

    private fun init() {
        textTabTop.visibility = View.GONE
        tabRecyclerView.addItemDecoration(RecyclerViewMargin(view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)))
        tabRecyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        tabRecyclerView.adapter = tabAdapter
        tapProductRecyclerview.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTabData(
        mTabList: ArrayList<Banner>,
        mTabCampaignChildData: LinkedHashMap<String, ArrayList<Section>>
    ) {
        tabList.clear()
        tabList.addAll(mTabList)
        tabAdapter.notifyDataSetChanged()
        tabCampaignChildData.clear()
        tabCampaignChildData.putAll(mTabCampaignChildData)

        // The selected position comes from the tab adapter, so it can carry over from earlier
        // data; if it is past the end of the new list, nothing is reloaded and the product list
        // keeps its previous adapter.
        val currentTabCode = mTabList.getOrNull(tabAdapter.getSelectedPosition())?.tab_code
        currentTabCode?.let {
            onCampaignTabClicked(it)
        }
    }


}
