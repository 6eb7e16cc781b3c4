/*
 * Supplies one best-seller fragment per category and uses the category names as page titles.
 * addAll must run before the pager asks for any page, because each fragment is built with its own
 * category, the whole list and the from value. Returning POSITION_NONE from getItemPosition makes
 * the pager drop and recreate every page after each notifyDataSetChanged. setTab builds the custom
 * tab view for a given position.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.fragment.BestSellerFragmentRevamp
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bestseller.BestSellerPojoIdCategory

class BestSellerCategoryAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    private var data:ArrayList<BestSellerPojoIdCategory> = ArrayList()
    /**
     * Reading this before addAll throws UninitializedPropertyAccessException, so getItem depends
     * on addAll having run.
     */
    private lateinit var from: String

    internal fun addAll(data: ArrayList<BestSellerPojoIdCategory>, from: String) {
        this.from = from
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        return BestSellerFragmentRevamp.newInstance(data[position], data, from)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].name
    }


    /**
     * Only position 0 gets the bold font and black text at creation; every other tab keeps the
     * style from custom_tab_1.
     */
    @SuppressLint("InflateParams")
    fun setTab(position: Int, context: Context): View {
        val v =
            LayoutInflater.from(context).inflate(R.layout.custom_tab_1, null)
        val tv: TextView = v.findViewById(R.id.tabText2)
        tv.visibility = View.VISIBLE
        tv.text = getPageTitle(position)
        tv.gravity = Gravity.CENTER
        if (position == 0) {
            tv.typeface = Utils.getFont(context, R.font.brandon_text_bold)
            tv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        return v
    }
    override fun getItemPosition( obj : Any):Int
    {
        return POSITION_NONE
    }
}
