/*
 * Shows a section's banners, each with its products, in a vertical list inside a ViewHolder, and
 * updates those products from the server. setData fetches new-arrival products and swaps matching
 * product objects into the given banners in place. setProductSlidingBanner shows a shimmer,
 * fetches campaign products and keeps only the banner products the server returned. Both paths end
 * in adapter.addData and fall back to the unchanged banners on missing data or any error. While
 * its view is attached, the holder receives wishlist events from the default EventBus and passes
 * them to the adapter.
 */
package com.belvarel.soco.ui.newarrival.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.newarrival.adapter.NewArrivalDataAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewArrivalView(private val view: View):RecyclerView.ViewHolder(view) {
    private var arrivalRecyclerView: RecyclerView = view.findViewById(R.id.arrivalRecycler)
    var adapter: NewArrivalDataAdapter? =null
    private var data: ArrayList<Banner> = ArrayList()
    private var shimmerLayout: ShimmerFrameLayout = view.findViewById(R.id.shimmer_ll)
    init {
        init()
    }
    private fun init() {
        adapter = NewArrivalDataAdapter(view.context, data)
        arrivalRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        arrivalRecyclerView.setHasFixedSize(true)
        arrivalRecyclerView.adapter = adapter
        // Registering on attach and unregistering on detach limits event delivery to the time the
        // row is attached. The isRegistered check matters because EventBus throws if the same
        // subscriber is registered twice.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@NewArrivalView)) {
                    EventBus.getDefault().register(this@NewArrivalView)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@NewArrivalView)
            }
        })

    }
    /**
     * bannerList is the list that gets updated and shown; dataPojo only supplies the title for the
     * request.
     */
    fun setData(bannerList: ArrayList<Banner>?,dataPojo:Section){
        hitNewArrivalProductApi(dataPojo,bannerList)
    }

    fun setProductSlidingBanner(dataPojo: Section, tabCode: String?) {
        showShimmer(true)
        hitCampaignProductApi(dataPojo,tabCode)
    }

    private fun hitCampaignProductApi(dataPojo: Section, tabCode: String?) {
        BaseApplication.doServerCall(
            {
                UserRequest.landingCampaignProductPageRequest(dataPojo.slugName,dataPojo.title,tabCode,null,0,100)
            },
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    // A null or empty product list is handled like a failure, and the section's
                    // banners are shown unchanged.
                    if(data.data!=null && data.data!!.isNotEmpty()){
                        filterProducts(dataPojo,data.data!!)
                    }else{
                        adapter?.addData(dataPojo.banner)
                    }
                    // The shimmer is hidden on success, on a custom error and on a failure alike.
                    showShimmer(false)
                }

                override fun onCustomError(e: ApiError) {
                    showShimmer(false)
                    adapter?.addData(dataPojo.banner)
                }

                override fun onError(e: Throwable) {
                    showShimmer(false)
                    adapter?.addData(dataPojo.banner)
                }

            })
    }

    // Replaces each banner's products with the matching products returned by the API
    private fun filterProducts(dataPojo: Section, productList: List<Product>) {
        // Each banner's new list follows the banner's own order and holds the API object for every
        // id match. Example: banner ids [1,2,3] and API ids [3,1] give [1,3] as API objects, and
        // product 2 is dropped. This changes dataPojo's banners before they go to the adapter.
        dataPojo.banner?.forEach { banners ->
            val product = ArrayList<Product>()
            banners.more_info?.products?.forEach {
                productList.forEach { apiProduct ->
                    if(it?.id == apiProduct.id){
                        product.add(apiProduct)
                    }
                }
            }
            // A banner whose more_info is null is left alone, while a null products list ends up
            // as an empty list.
            banners.more_info?.products = product
        }

        adapter?.addData(dataPojo.banner)
    }

    private fun hitNewArrivalProductApi(dataPojo:Section,bannerList: ArrayList<Banner>?){
        BaseApplication.doServerCall(
            {
                UserRequest.newArrivalProductDetailPageRequest(dataPojo.title,0)
            },
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    // Unlike filterProducts, this keeps products the API did not return as their
                    // original objects. Example: banner ids [1,2,3] and API ids [3] keep 1 and 2
                    // and put the API object in the third position.
                    if(data.data!=null){
                        bannerList?.forEach { banner ->
                            data.data!!.forEach { apiProduct ->
                                banner.more_info?.products?.let { products ->
                                    products.forEach { banneProduct ->
                                        if(banneProduct?.id == apiProduct.id){
                                            // set replaces an element without changing the list's
                                            // size.
                                            val index = products.indexOf(banneProduct)
                                            if(index != -1){
                                                products.set(index,apiProduct)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // addData runs even when data.data is null, and then the banners are shown
                    // exactly as given.
                    adapter?.addData(bannerList)
                }

                override fun onCustomError(e: ApiError) {
                    adapter?.addData(bannerList)
                }

                override fun onError(e: Throwable) {
                    adapter?.addData(bannerList)
                }

            })
    }

    /**
     * true starts the animation and shows the layout; false stops it and removes the layout from
     * the screen with GONE.
     */
    private fun showShimmer(value:Boolean){
        if(value){
            shimmerLayout.startShimmer()
            shimmerLayout.visibility = View.VISIBLE

        }else{
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }
    /**
     * Events arrive only between attach and detach, while the holder is registered.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        adapter?.onProductEvents(event)
    }

}
