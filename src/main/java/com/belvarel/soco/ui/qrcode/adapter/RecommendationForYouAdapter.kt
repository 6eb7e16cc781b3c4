/*
 * Shows one list in a RecyclerView where every row has the same kind of view, chosen once by the
 * constructor's type. addAll replaces the list and redraws it. onCreateViewHolder builds a custom
 * view and returns that view's holder. onBindViewHolder casts the holder back, assigns it to the
 * stored view object and pushes the item through that view's setters. Only the most recently
 * created view object of each kind is kept in a field.
 */
package com.belvarel.soco.ui.qrcode.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.ProductImageView
import com.belvarel.soco.view.TextPill
import com.belvarel.soco.view.TextPillItem

class RecommendationForYouAdapter(val ctx:Context,val type:Int):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each of these four fields is set in onCreateViewHolder and stays null until a holder of its
     * kind has been created there, which binding relies on.
     */
    private var productContent: ProductGridView? = null
    private var textPillPink:TextPill? = null
    private var productImageView:ProductImageView?=null
    private var textPillItem:TextPillItem?=null
    /**
     * Item types must match type: String for both tag kinds, ShopPromotion for highlights and
     * Product for products, or the casts in onBindViewHolder throw.
     */
    private var data:List<*> = ArrayList<Any>()

    companion object{
        const val TYPE_PRODUCT = 1
        const val TYPE_TAGS = 2
        const val TYPE_HIGHLIGHTS = 3
        const val TYPE_TAGS_BEAUTY = 4
    }
    internal fun addAll(data: java.util.ArrayList<*>){
        // Keeps the caller's list reference rather than copying it.
        this.data = data
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return data.size
    }



    /**
     * Every position reports the constructor's type, so an adapter only ever creates one kind of
     * holder.
     */
    override fun getItemViewType(position:Int):Int {
        return type
    }



    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if(type == TYPE_TAGS){
            textPillPink!!.viewHolder = holder as TextPill.ViewHolder
            //set pill value
            textPillPink!!.setPillText(data[position] as String)
            //set font color
            textPillPink!!.setPillTextColor(R.color.colorDarkPink)
            //set bg color
            textPillPink!!.setPillColor(R.drawable.background_light_pink2_radius_15dp)

        }else if(type == TYPE_HIGHLIGHTS){
            productImageView!!.viewHolder = holder as ProductImageView.ViewHolder
            var data = data[position] as ShopPromotion
            productImageView!!.setListener(data)
            val images = data.images
            // Takes the first image whose type is "image_400" and whose url is non-empty; with no
            // match or no images, setImage receives an empty string.
            var imageSrc:String =""
            if(!images.isNullOrEmpty())
                for(image in data.images){
                    if(image.type == "image_400" && !image.url.isNullOrEmpty()) {
                        imageSrc = image.url
                        break
                    }
                }

            productImageView!!.setImage(imageSrc)
            productImageView!!.setDimension(ctx.resources.getDimensionPixelSize(R.dimen.size_300dp),ctx.resources.getDimensionPixelSize(R.dimen.size_225dp))
        }else if(type == TYPE_PRODUCT){

            productContent!!.viewHolder = holder as ProductGridView.ViewHolder
            var product = data[position] as Product
            // This changes the Product instance itself, which is the same object held in the list.
            product.viewType = 114
            productContent!!.setData(product)

        }else if(type == TYPE_TAGS_BEAUTY){

            // Unlike the pink pill, this pill also gets its position and the list size.
            textPillItem!!.viewHolder = holder as TextPillItem.ViewHolder
            //set pill value
            textPillItem!!.setPillText(data[position] as String,position,data.size)

        }
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
       var viewHolder: RecyclerView.ViewHolder
        // TYPE_PRODUCT and any other value get a product grid.
        when (viewType) {
            TYPE_TAGS -> {


                 // Creating a new holder replaces the stored view object for this kind.
                 textPillPink =  TextPill(parent.context)
                viewHolder = textPillPink!!.viewHolder
            }
            TYPE_HIGHLIGHTS -> {
                productImageView = ProductImageView(parent.context)
                viewHolder = productImageView!!.viewHolder

            }
            TYPE_TAGS_BEAUTY -> {


                textPillItem =  TextPillItem(parent.context)
                viewHolder = textPillItem!!.viewHolder
            }
            else -> {
                productContent = ProductGridView(parent.context)
                viewHolder = productContent!!.viewHolder
            }
        }
        return viewHolder
    }
}
