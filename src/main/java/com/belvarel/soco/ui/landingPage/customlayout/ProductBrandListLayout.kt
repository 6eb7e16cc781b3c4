/*
 * Turns a row's brand banners into nested product lists. It sends one server request per banner
 * whose brandType is still null. Each success appends a list to nestedProductList: a placeholder
 * Product carrying the banner, followed by the fetched products. It then installs a new adapter
 * over everything gathered so far.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.landingPage.adapter.ProductBrandListAdapter

class ProductBrandListLayout(internal val view: View) : RecyclerView.ViewHolder(view) {


    internal val minirecylerview: RecyclerView
    internal var productBrandListAdapter: ProductBrandListAdapter? = null


    /**
     * Example: banners A(null), B("done") and C(null) send two requests, for A and C. Once both
     * succeed, the list shows two rows in the order their onSuccess calls arrived.
     */
    fun setProductBrandData(slugName: String, dataPojo: Section, banner: ArrayList<Banner>,section: Section) {



        val productDataSet = ArrayList<Banner>()
        val justToSetIndex = HashSet<Int>()

        val nestedProductList = ArrayList<ArrayList<Product>>()


        for (i in 0 until  banner.size) {
            // banners already marked "done" are not requested again
            if(banner[i].brandType==null) {
                // Marking the banner before the request means a repeat bind skips it, even if that
                // request later fails.
                banner[i].brandType="done"
                productDataSet.add(banner[i])
                BaseApplication.doServerCall1(suspend {
                    UserRequest.landingProductPageRequest(
                        slugName,
                        banner[i].more_info?.product_slug!!)
                }, object : ServerInterface<OnlyDataList<Product>> {
                    override fun onSuccess(data: OnlyDataList<Product>) {
                        val tmpProductList = ArrayList<Product>()
                        val product= Product()
                        product.banner = productDataSet[justToSetIndex.size]
                        product.banner=banner[i]
                        justToSetIndex.add(0)
                        tmpProductList.add(product)
                        data.data?.run {
                            tmpProductList.addAll(this)
                        }
                        // Lists gather here across callbacks, so each new adapter shows every row
                        // that has succeeded so far.
                        nestedProductList.add(tmpProductList)

                        tmpProductList[0].classification="some test"
                        // dataPojo keeps only the list from the most recent success, not the
                        // nested whole.
                        dataPojo.loadedProduct = tmpProductList
                        dataPojo.is_product_slider = true
                        productBrandListAdapter = ProductBrandListAdapter(nestedProductList)
                        minirecylerview.adapter = productBrandListAdapter
                        minirecylerview.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
                    }

                    // Both error callbacks do nothing, so a failed banner adds no row and leaves
                    // the current adapter as it is.
                    override fun onCustomError(e: ApiError) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
            }
        }


    }

    init {
        // Only the view lookup happens at construction; the list has no adapter until the first
        // successful response.
        minirecylerview = view.findViewById(R.id.minirecylerview)
    }
}
