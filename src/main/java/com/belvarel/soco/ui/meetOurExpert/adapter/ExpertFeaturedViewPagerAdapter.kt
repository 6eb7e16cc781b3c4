/*
 * Pages through groups of users, building a three-column grid of ExpertFeatureAdapter cards for
 * each page. Pages are plain inflated Views used directly as the pager's key objects, so
 * isViewFromObject compares by identity and destroyItem removes that same View. When the primary
 * page changes inside a HeightWrappingViewPager, that page's View is handed to measureCurrentView.
 * addData swaps the whole list and tells the pager to refresh.
 */
package com.belvarel.soco.ui.meetOurExpert.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.utils.ItemOffsetDecoration

class ExpertFeaturedViewPagerAdapter : PagerAdapter {

    /**
     * The outer list holds the pages and each inner list holds the users on one page; getCount
     * returns the outer size.
     */
    private var data = ArrayList<ArrayList<UserPojoNew>>()
    private var bannerType = ""

    private var context: Context? = null
    private var layoutInflater: LayoutInflater? = null
    /**
     * Starts at -1, so the first primary page, position 0 included, always triggers a measure.
     */
    private var mCurrentPosition = -1
    private lateinit var adapter : ExpertFeatureAdapter

    constructor(context: Context) {
        this.context = context
        layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
    }

    constructor(context: Context, bannerType: String) {
        this.context = context
        this.bannerType = bannerType
        layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Only a change of position measures, so repeated calls for the same page do nothing
        // extra. The position is recorded only when the container is a HeightWrappingViewPager.
        if (position != mCurrentPosition) {
            if (container is HeightWrappingViewPager) {
                val fragment = `object` as View
                mCurrentPosition = position
                container.measureCurrentView(fragment)
            }
        }
    }

    override fun isViewFromObject(@NonNull view: View, @NonNull `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Requires a non-null context and throws otherwise. Each call replaces the adapter field, so
     * it refers to the most recently built page rather than the one shown.
     */
    @NonNull
    override fun instantiateItem(@NonNull container: ViewGroup, @SuppressLint("RecyclerView") position: Int): Any {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val imageLayout = inflater.inflate(
            R.layout.expert_feature_viewpager_adapter,
            container, false
        )

        val recyclerView: RecyclerView? = imageLayout?.findViewById(R.id.recycleView)

        // The page's users come from data[position], so position must be below data.size.
        adapter = ExpertFeatureAdapter(context, data[position])
        if (recyclerView != null) {
            recyclerView.layoutManager = GridLayoutManager(context, 3)
        }
        // spacing between cards
        val itemDecoration = ItemOffsetDecoration(
            context!!,
            R.dimen.size_4dp
        )
        recyclerView?.addItemDecoration(itemDecoration)

        if (recyclerView != null) {
            recyclerView.adapter = adapter
        }

        // The same View is added to the container and returned as the key object, which
        // isViewFromObject and destroyItem rely on.
        container.addView(imageLayout)
        return imageLayout
    }

    override fun destroyItem(@NonNull container: ViewGroup, position: Int, @NonNull `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up when pages are next
     * instantiated.
     */
    fun addData(data: ArrayList<ArrayList<UserPojoNew>>) {
        this.data = data
        notifyDataSetChanged()
    }
}
