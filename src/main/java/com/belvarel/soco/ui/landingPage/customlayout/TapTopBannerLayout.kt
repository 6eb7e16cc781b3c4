/*
 * Binds a landing-page section that shows a horizontal strip of mini banners above a two-column
 * product grid, which is loaded from the server for a banner's product slug. setDataMini installs
 * the banner list and a TapTopAdapter that receives this holder as its OntaptopInterface callback,
 * and dataClicked fetches products for a tapped slug. On bind, the first banner's products load
 * automatically, guarded by its more_info.tabbanner flag. While the row is attached, WishListEvent
 * posts from EventBus are forwarded to the current product adapter.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OntaptopInterface
import com.belvarel.soco.ui.landingPage.adapter.ProductListLandingAdapter
import com.belvarel.soco.ui.landingPage.adapter.TapTopAdapter
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TapTopBannerLayout(private val view: View) : RecyclerView.ViewHolder(view), OntaptopInterface {

    private val minirecylerview: RecyclerView = view.findViewById(R.id.minirecylerview)
    private val tapProductRecyclerview: RecyclerView = view.findViewById(R.id.tapProductRecyclerview)
    private val textTabTop: TextViewBrandon = view.findViewById(R.id.textTabTop)
    /**
     * Recreated on every setDataMini call, so it always wraps the list bound most recently.
     */
    private var miniAdapter: TapTopAdapter? = null
    private val bannerLine: View = view.findViewById(R.id.bannerLine)
    /**
     * Set by setDataMini and sent with every product request, and read with !!. So dataClicked and
     * the auto-load both need setDataMini to have run first.
     */
    private var title: String? = null

    /**
     * Null until the first successful product fetch, and replaced with a new adapter on each later
     * success. onProductEvents does nothing while it is null.
     */
    private var productLandingPageAdapter: ProductListLandingAdapter? = null

    /**
     * Replaced by reference in setDataMini, never refilled in place. The identity check there
     * relies on this to tell a new list from a rebind of the same one.
     */
    private var bannerMini = ArrayList<Banner>()

    init {
        init()
    }

    private fun init() {
        // Registered while the row is attached, so wishlist events reach the product grid while it
        // is on screen and the bus lets the holder go once it is detached.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@TapTopBannerLayout)) EventBus.getDefault().register(this@TapTopBannerLayout)
            }
            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@TapTopBannerLayout)
            }
        })
        // Added once here rather than in setDataMini, so rebinding does not stack margins on the
        // banner strip.
        minirecylerview.addItemDecoration(
                RecyclerViewMargin(
                        view.context.resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
        )
    }

    /**
     * Fetches products for one banner slug within the titled section, and on success swaps in a
     * fresh adapter and a 2-column vertical grid. If the response data is null or the call fails,
     * the grid keeps whatever it showed before.
     */
    private fun setProductData(slugName: String?, title: String) {
        BaseApplication.doServerCall(
                method = { UserRequest.landingProductDetailPageRequest(title, slugName) },
                serverInterface = object : ServerInterface<OnlyDataList<Product>> {
                    override fun onSuccess(data: OnlyDataList<Product>) {
                        val productList = ArrayList<Product>()
                        data.data?.let {
                            productList.addAll(it)
                            productLandingPageAdapter =
                                    ProductListLandingAdapter(productList)
                            // Guarded by the decoration count because this runs on every
                            // successful fetch. Without the guard, each fetch would add another
                            // margin decoration and the gaps would keep growing.
                            if (tapProductRecyclerview.itemDecorationCount == 0) tapProductRecyclerview.addItemDecoration(
                                    RecyclerViewMargin(
                                            view.context.resources.getDimensionPixelSize(
                                                    R.dimen.size_8dp
                                            )
                                    )
                            )
                            tapProductRecyclerview.adapter = productLandingPageAdapter
                            tapProductRecyclerview.layoutManager = GridLayoutManager(
                                    view.context,
                                    2,
                                    LinearLayoutManager.VERTICAL,
                                    false
                            )
                        }
                    }

                    override fun onCustomError(e: ApiError) {
                        //nothing specific
                    }

                    override fun onError(e: Throwable) {
                        // nothing specific
                    }
                }
        )
    }

    override fun dataClicked(slug: String) {
        setProductData(slug, title!!)
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event. It is
     * only delivered while the row is attached, because registration follows the attach listener
     * in init.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        productLandingPageAdapter?.notifyItem(event)
    }

    fun setDataMini(miniBannerList: ArrayList<Banner>, titleText: String, titleSectionDisplay: String?) {
        this.title = titleText
        // True when the caller passes a different list object from the one last bound. On the
        // first bind, bannerMini is still the initial empty list, so any list passed in gives
        // true. When this is true, the tabbanner flag is not read at all, and a new list whose
        // first banner already has tabbanner set to true is still fetched.
        val rebound = bannerMini !== miniBannerList
        bannerMini = miniBannerList
        miniAdapter = TapTopAdapter(view.context, bannerMini, this)
        minirecylerview.adapter = miniAdapter
        minirecylerview.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        textTabTop.text = titleSectionDisplay
        bannerLine.visibility = View.VISIBLE
        // Auto-loads products only for the first banner, once per list bound to this holder. The
        // tabbanner flag is set before the call, so rebinding the same list to this holder does
        // not fetch again. tabbanner must be non-null whenever the first banner has a product
        // slug, or this throws.
        if (bannerMini.getOrNull(0)?.more_info?.product_slug != null && (rebound || !bannerMini[0]?.more_info?.tabbanner!!)) {
            bannerMini[0]?.more_info?.tabbanner = true
            setProductData(bannerMini.getOrNull(0)?.more_info?.product_slug, title!!)
        }
    }

}
