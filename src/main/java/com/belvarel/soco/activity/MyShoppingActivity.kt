/*
 * Builds the screen in code with no layout file, stacking a tab strip above a pager that fills the
 * rest of the height. ShoppingPager supplies the pages and the tabs take their titles from it. The
 * page named by the intent extra is opened first.
 */
package com.belvarel.soco.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.view.ShoppingPager
import com.google.android.material.tabs.TabLayout

/**
 * My shopping: the orders, wishlist and address tabs of ShoppingPager. The int extra
 * [shoppingFragmentStr] picks the tab to open (0 orders, 1 wishlist, 2 addresses).
 */
class MyShoppingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabLayout = TabLayout(this)
        val viewPager = ViewPager(this)
        // The pager is created in code, so it gets a fresh id here; fragment pager adapters use
        // the pager's id to place and tag their fragments.
        viewPager.id = View.generateViewId()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(tabLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        root.addView(viewPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        viewPager.adapter = ShoppingPager(supportFragmentManager, this)
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = intent.getIntExtra(shoppingFragmentStr, 0)
    }

    companion object {
        const val shoppingFragmentStr = "shoppingFragment"
    }
}
