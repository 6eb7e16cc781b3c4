/*
 * Shows one category's luxury products in a list, with a sort selector above it. setLuxuryData
 * builds a JSON filter and a sort field and asks for the first 50 products. On success it replaces
 * productList, which the adapter shares, and redraws the list. Picking a sort tag stores the tag
 * and runs setLuxuryData again for the last category, keeping the title. While the view is
 * attached to a window, the holder listens on the default EventBus and passes each WishListEvent
 * to the adapter.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ManufacturerRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.landingPage.adapter.ShopluxAdapter
import com.belvarel.soco.view.TagFilterSortContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopLuxLandingLayout(view: View) : RecyclerView.ViewHolder(view) {

    private val resultRecyclerView: RecyclerView = view.findViewById(R.id.result_recyclerView)
    private val tagSortContent: TagFilterSortContent = view.findViewById(R.id.tag_sort_content)
    private val textTitle : TextView = view.findViewById(R.id.relatedglossary)
    private lateinit var adapter: ShopluxAdapter
    /**
     * Holds the chosen sort tag. A null or empty value, or any tag not matched in setLuxuryData,
     * falls back to "-created_at".
     */
    private var sorting: String? = ""
    /**
     * Last category given to setLuxuryData, so a sort change reloads the same category; it is "0"
     * until the first call.
     */
    private var cateID = "0"
    private val productList: ArrayList<Product> = ArrayList()

    init {
        init()
    }

    private fun init() {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The isRegistered check stops a second registration when the view is attached
                // again, because EventBus throws on a duplicate subscriber.
                if (!EventBus.getDefault().isRegistered(this@ShopLuxLandingLayout)) EventBus.getDefault().register(this@ShopLuxLandingLayout)
            }
            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@ShopLuxLandingLayout)
            }
        })
        tagSortContent.setFilterSortData(true)
        tagSortContent.setTagSortSelectListener(object : TagFilterSortContent.OnTagSortSelectedListener {
            override fun onTagSortSelected(idCategoryTag: String?) {
                sorting = idCategoryTag
                // A null title leaves the current heading as it is.
                setLuxuryData(cateID,null)
            }
        })

        // The adapter keeps productList itself, so changes to that list show up after a notify
        // call.
        adapter = ShopluxAdapter(998, productList)
        resultRecyclerView.adapter = adapter
    }
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        adapter.notifyItem(event)
    }


    fun setLuxuryData(categoryId:String,title:String?){

        if(!title.isNullOrEmpty())textTitle.text =  title

        cateID = categoryId

        // For example, categoryId "12" gives {"categories.id":"12", "is_active_in_sociolla":true}.
        val filter = StringBuilder("{\"categories.id\":\"$categoryId\"")
                .append(", \"is_active_in_sociolla\":true")
                .append("}")

        // Maps the selected sort tag to the API's sort field
        val sort = when (sorting) {
            "newest_item" -> "-enabled_at_sociolla"
            "price:asc" -> "default_combination.price_after_discount"
            "price:desc" -> "-default_combination.price_after_discount"
            "most_purchased" -> "-total_orders"
            "most_reviewed" -> "-review_stats.total_reviews"
            "product_name:asc" -> "name"
            "product_name:desc" -> "-name"
            else -> "-created_at"
        }

        val parameter = HashMap<String, String>()
        parameter["skip"] = "0"
        parameter["limit"] = "50"
        parameter["sort"] = sort
        parameter["filter"] = filter.toString()

        BaseApplication.doServerCall({ ManufacturerRequest.getAllBrandProduct(parameter) }, object : ServerInterface<OnlyDataList<Product>> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: OnlyDataList<Product>) {
                // Each load replaces the list rather than adding to it, so only the first 50
                // results for the current category and sort are shown.
                productList.clear()
                productList.addAll(data.data!!)
                adapter.notifyDataSetChanged()
                tagSortContent.visibility = View.VISIBLE
            }

            // On either kind of error the list and the sort bar stay as they were.
            override fun onError(e: Throwable) {}
            override fun onCustomError(e: ApiError) {}

        })
    }
}
