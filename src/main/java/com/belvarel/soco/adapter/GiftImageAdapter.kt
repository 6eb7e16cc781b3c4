/*
 * Pages through a product's gift images, loading each one into a freshly inflated view with a
 * placeholder and, when asked, showing an out-of-stock label. addAll replaces the images, the
 * selected combination and the label flag together, then notifies. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt afterwards. The label depends only on the combination, so
 * it looks the same on every page.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images

class GiftImageAdapter(private val context: Context) : PagerAdapter() {
    var data:List<Images> = ArrayList()
    var combination: Combinations?=null
    /**
     * Nullable; instantiateItem compares it with true, so null acts like false.
     */
    var isShowOutOfStock:Boolean? = false

    fun addAll(data: List<Images>, selectedCombination: Combinations,isShowOutOfStock:Boolean=false) {
        this.data = data
        this.combination=selectedCombination
        this.isShowOutOfStock=isShowOutOfStock
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself, so the key object and the view are the
        // same instance.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val view: View
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        view = inflater.inflate(R.layout.gift_image_view_product_detail, container, false)

        val imageView = view.findViewById(R.id.gift_imageView) as ImageView
        val textOutOfStock = view.findViewById(R.id.txt_isStock) as TextView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (data[index].url != null)
            // A null url still loads with an empty string, so the placeholder is shown in both
            // branches.
            ImageUtils.showImageWithCustomPlaceHolder(context, imageView, data[index].url ?: "",R.drawable.gift_palceholder)
        else
            ImageUtils.showImageWithCustomPlaceHolder(context, imageView, "",R.drawable.gift_palceholder)

        // The label is shown only when the flag is true, is_active_in_sociolla is true and stock
        // is exactly 0. For example, an active combination with stock 0 shows it, while stock 5,
        // an inactive combination or a null stock hides it.
        if(isShowOutOfStock==true){
            if(combination?.is_active_in_sociolla==null){
                textOutOfStock.visibility=View.GONE
            }
            else if (combination?.is_active_in_sociolla!=null &&combination?.is_active_in_sociolla!!) {
                if(combination?.stock==null){
                    textOutOfStock.visibility=View.GONE
                }
                else if(combination?.stock!!.toLong()==0.toLong()){
                    textOutOfStock.visibility=View.VISIBLE
                }else{
                    textOutOfStock.visibility=View.GONE
                }
            }else{

                textOutOfStock.visibility=View.GONE
            }

        }else{
            textOutOfStock.visibility=View.GONE
        }

        container.addView(view)
        return view

    }
}
