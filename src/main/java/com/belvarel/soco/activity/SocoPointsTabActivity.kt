/*
 * Reads the point figures from the intent and shows them in a two-page pager with tabs. Page 0 is
 * an ActivePointFragment built from those figures, and page 1 is a PointHistoryFragment. The tab
 * titles come from the same list that sets the page count, and the visit is reported to
 * BaseApplication's screen tracker.
 */
package com.belvarel.soco.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivitySocoPointsTabBinding
import com.belvarel.soco.fragment.ActivePointFragment
import com.belvarel.soco.fragment.PointHistoryFragment

/**
 * The user's points in two tabs: the active points (with the ones about to expire) and the point
 * history. Extras: "data" (total points), "nearExpirePoint", "pointsExpireAt" and "currentPage"
 * (0 active, 1 history).
 */
class SocoPointsTabActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySocoPointsTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocoPointsTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All three figures arrive as strings. A missing one becomes "0", "0" or an empty string
        // and is passed on unchanged.
        val points = intent.getStringExtra("data") ?: "0"
        val nearExpirePoint = intent.getStringExtra("nearExpirePoint") ?: "0"
        val pointsExpireAt = intent.getStringExtra("pointsExpireAt") ?: ""
        val currentPage = intent.getIntExtra("currentPage", 0)
        val titles = listOf(getString(R.string.active), getString(R.string.history))
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // other page is held at the started state.
        binding.viewPagerPoints.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = titles.size

            override fun getItem(position: Int): Fragment = if (position == 0) {
                ActivePointFragment.newInstance(points, nearExpirePoint, pointsExpireAt)
            } else {
                PointHistoryFragment.newInstance()
            }

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPagerPoints)
        // Set after the adapter and tabs so the pager has pages to select. ViewPager clamps a
        // value outside 0..1 to the nearest page.
        binding.viewPagerPoints.currentItem = currentPage
        binding.imageBack.setOnClickListener { onBackPressed() }
        BaseApplication.screenTracker("Soco Points")
    }
}
