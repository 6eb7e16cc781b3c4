/*
 * Supplies promotion voucher tabs to a ViewPager. addAll replaces the tab titles and both voucher
 * lists, bumps a version counter and notifies the pager. getCount and getPageTitle read the
 * titles, and getItem builds a PromotionVoucherFragment for each tab.
 */
package com.belvarel.soco.promotion

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.model.promotion.ShopPromotion

/**
 * fm must be non-null, or construction throws.
 */
class PromotionTabPagerAdapter(var ctx: Context, fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
   private var fragmentSize = arrayListOf<Any>()
    private var sociollaVoucher = arrayListOf<ShopPromotion>()
    private var otherVoucher = arrayListOf<ShopPromotion>()
    private var dataVersion = 0L

    internal fun addAll(
        fragmentSize: ArrayList<Any>,
        sociollaVoucher: ArrayList<ShopPromotion>,
        otherVoucher: ArrayList<ShopPromotion>
    ) {
      this.fragmentSize=fragmentSize
      this.sociollaVoucher=sociollaVoucher
      this.otherVoucher=otherVoucher
        dataVersion++
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int = fragmentSize.size

    /**
     * POSITION_NONE makes the pager drop every current page on notifyDataSetChanged, so the tabs
     * rebuild from the new lists.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    /**
     * FragmentPagerAdapter tags its fragments by this id. Putting the version in the high 32 bits
     * gives new ids after each addAll, so it does not reuse fragments made from older lists. For
     * example, version 1 at position 1 gives 4294967297.
     */
    override fun getItemId(position: Int): Long = (dataVersion shl 32) + position

    override fun getItem(position: Int): Fragment {

       // Only the first tab can show Sociolla vouchers, and only when its title matches the
       // sociolla_vouchers string. Every other case shows the other vouchers.
       if (position==0){
           if (fragmentSize.get(position).toString()==ctx.getString(R.string.sociolla_vouchers)) {
               return PromotionVoucherFragment.newInstance(sociollaVoucher)
           }else{
               return  PromotionVoucherFragment.newInstance(otherVoucher)
           }
       }else{
           return  PromotionVoucherFragment.newInstance(otherVoucher)
       }
    }

    override fun getPageTitle(position: Int): CharSequence =fragmentSize.get(position).toString()

}
