package com.belvarel.soco.ui.shop.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.R.ViewIds
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.view.MovableFloatingActionButton
import com.belvarel.soco.view.RootSaleCustomLayout
import com.belvarel.soco.view.VoucherCodeFreeShippingView

class SocoShopFragment : BaseFragment(), FlashSaleInterface, VoucherCodeFreeShippingView.ClickListener
{


    private var isversionPopUp = false
    private var flashSaleAdapter: GenericSocoShopAdapter<Product>? = null
    private var allBannerData : AllBannerData? = null
    private var flashId: String? = null
    private var storeUpdateReview: String? = null
    private var updateData: ArrayList<AppVersionModel>? = ArrayList()
    private lateinit var ctx: Context

    private fun getVersionPopUp() {
        isversionPopUp = false
        storeUpdateReview = ApiOfflineUtility.getApiData("Updateapi").toString()
        try {
            // A parse failure is swallowed, leaving updateData as it was before (initially an
            // empty list).
            if (storeUpdateReview?.length!! > 0) {
                val g = Gson()
                updateData = g.fromJson(storeUpdateReview!!, object : TypeToken<ArrayList<AppVersionModel>>() {}.type)
            }
        } catch (e: Exception) {
        }
        // Proceeds only if at least one entry has a null mobile_apps_link, but the version and
        // popup text are always taken from the first entry.
        if (!updateData?.filter { it.mobile_apps_link == null }.isNullOrEmpty()) {
            val data = updateData?.get(0)?.version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (data?.isNotEmpty() == true) {
                try {
                    // Needs at least three dot-separated parts; a shorter version string throws
                    // here and the catch below shows no popup.
                    val data1 = data[1]
                    val data2 = data[2]
                    val pInfo = context?.packageManager?.getPackageInfo(ctx.getPackageName(), 0)
                    val version = pInfo?.versionName
                    Log.e("version number is pac", version ?: "")
                    val verArray = version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    val data3 = verArray?.get(1)!!
                    val data4 = verArray[2]
                    // Only the second and third components are compared; the first is ignored. A
                    // non-numeric part throws NumberFormatException, which is caught below.
                    val currentMinor = data3.toInt()
                    val latestMinor = data1.toInt()
                    if (data3.isNotEmpty() && data1.isNotEmpty()) {
                        // A higher latest minor forces the update (flag true). For example, latest
                        // "1.5.2" against installed "1.4.9" gives 5 > 4.
                        if (latestMinor > currentMinor) {
                            forceUpdate(
                                updateData!![0].message,
                                updateData!![0].show_button,
                                updateData!![0].button_text,
                                updateData!![0].title,
                                true,
                                updateData!![0].cancel_button_title,
                                updateData!![0].show_cancel_button
                            )
                        } else if (latestMinor == currentMinor) {
                            // With the same minor, a lower installed patch passes false instead.
                            // For example, latest "1.4.9" against installed "1.4.3" gives 3 < 9.
                            if (data4.toInt() < data2.toInt()) {
                                forceUpdate(
                                    updateData!![0].message,
                                    updateData!![0].show_button,
                                    updateData!![0].button_text,
                                    updateData!![0].title,
                                    false,
                                    updateData!![0].cancel_button_title,
                                    updateData!![0].show_cancel_button
                                )
                            }
                        }
                    }

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }



    private fun getVoucherTopBanner() {
        var isShow = false
        if (allBannerData != null) {
            if (allBannerData?.voucher_top_banner != null && allBannerData?.voucher_top_banner!!.isNotEmpty()) {
                isShow = true
                if (!allBannerData?.voucher_top_banner?.get(0)?.more_info?.voucher_code.isNullOrEmpty()) {
                    setVoucherBanner(allBannerData?.voucher_top_banner!![0])
                }
            }
        }
        // The banner layout is hidden only when there are no voucher top banners. A first banner
        // without a voucher code leaves the layout as it was and skips setVoucherBanner.
        if (!isShow)
            requireView().findViewById<FrameLayout>(ViewIds.banner_layout).visibility = View.GONE
    }


    @SuppressLint("SetTextI18n")
    private fun handleFlashSaleResponse(pojo: ArrayList<FlashSalePojo>)
    {
        // Every sale with products rewrites the same layout, so the last such sale decides the
        // status, timing and floating button id. The products of all of them are appended to the
        // adapter without clearing it.
        for (i in pojo.indices) {
            val products = pojo[i].products
            // Sales without products are skipped entirely and never set flashId, though they still
            // reach the timing list below.
            if (products.isNullOrEmpty()) {
                continue
            }

            var hasStarted = false

            when {

                // Live is tested before coming soon, so a sale flagged as both is treated as live
                // and its coming-soon flag is cleared.
                pojo[i].is_live() -> {

                    requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).apply {
                        findViewById<TextView>(ViewIds.saleStatus).visibility= View.VISIBLE
                        findViewById<TextView>(ViewIds.saleStatus).text = getString(
                            R.string.now_live
                        )
                        findViewById<ImageView>(ViewIds.flash_now_live_img).visibility = View.GONE
                    }
                    pojo[i].set_coming_soon(false)
                    hasStarted = true
                }
                pojo[i].is_coming_soon() -> {
                    requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).apply {
                        findViewById<TextView>(ViewIds.saleStatus).visibility= View.VISIBLE

                        findViewById<TextView>(ViewIds.saleStatus).text = getString(
                            R.string.next_at
                        )
                        findViewById<ImageView>(ViewIds.flash_now_live_img).visibility = View.GONE
                        pojo[i].set_coming_soon(true)
                    }

                }

            }

            pojo[i].setHasStarted(hasStarted)
            // Each product copies its sale's state so the adapter can render the product on its
            // own.
            for (products1 in products) {
                products1.setHasStarted(hasStarted)
                products1.set_ended(pojo[i].is_ended())
                products1.set_live(pojo[i].is_live())
                products1.set_coming_soon(pojo[i].is_coming_soon())
            }
            requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).visibility = View.VISIBLE
            requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<RecyclerView>(ViewIds.recycler_flash_sale_content).visibility = View.VISIBLE
            pojo[i].products?.let {
                if (!pojo[i].products.isNullOrEmpty())
                    flashSaleAdapter?.addAll(it)
            }

            flashSaleAdapter?.setPageSourceMethod("Shop Page")

            if (!pojo[i].is_ended()) {
                requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<LinearLayout>(
                    ViewIds.layTiming).visibility = View.VISIBLE

                // Throws if a sale with products has a null _id.
                setDataFlashSale(pojo[i], pojo[i]._id!!)
            } else {

                requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<TextView>(
                    ViewIds.saleStatus).apply {
                    visibility = View.VISIBLE
                    text = "FLASH SALE ENDED"

                }
               requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout)
                    .findViewById<ImageView>(ViewIds.flash_now_live_img).visibility = View.GONE

                requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<LinearLayout>(
                    ViewIds.layTiming).visibility = View.GONE
            }
            this@SocoShopFragment.flashId = pojo[i]._id!!
            requireView().findViewById<MovableFloatingActionButton>(ViewIds.movable_view_shop).setFlashId(flashId!!)
        }

        // Only the current flash sale keeps its products; the others are listed for their timing only
        val list = ArrayList<FlashSalePojo?>()
        pojo.map {
           if(it._id!= this.flashId)
            {
                // This mutates the caller's objects, so after this call the pojo entries other
                // than the current sale no longer hold products.
                it.products= null
                list.add(it)
            }else
               list.add(it)
        }
        requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout)
            .setTimeRecyclerView(list, true)
    }

    // Renders only the sale whose _id matches the event. The adapter is cleared first, so it stays
    // empty if that sale is missing or has no products.
    private fun handleFlashSaleResponseAll(data: ArrayList<FlashSalePojo>, event: FlashSaleEvent) {

        flashSaleAdapter?.clear()
        for (i in data.indices) {
            val products = data[i].products
            if (products.isNullOrEmpty()) {
                continue
            }
            if (data[i]._id == event._id) {
                val hasStarted: Boolean
                // Unlike handleFlashSaleResponse, coming soon is tested before live here, so a
                // sale flagged as both shows as upcoming.
                when {

                    data[i].is_coming_soon() -> {
                        requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).apply {
                            findViewById<TextView>(ViewIds.saleStatus).text = getString(
                                R.string.next_flash_sale
                            )
                            findViewById<ImageView>(ViewIds.flash_now_live_img).visibility = View.GONE
                            data[i].set_coming_soon(true)
                        }
                        hasStarted = false

                    }
                    data[i].is_live() -> {
                        requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).apply {
                            findViewById<TextView>(ViewIds.saleStatus).text = getString(
                                R.string.now_live_caps
                            )
                            findViewById<ImageView>(ViewIds.flash_now_live_img).visibility = View.GONE
                            data[i].set_coming_soon(false)
                        }
                        hasStarted = true
                    }
                    data[i].is_ended() -> {
                        requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).apply {
                            findViewById<TextView>(ViewIds.saleStatus).text = getString(
                                R.string.flash_sale_ended
                            )
                            findViewById<ImageView>(ViewIds.flash_now_live_img).visibility = View.GONE
                            data[i].set_coming_soon(false)
                        }
                        hasStarted = false
                    }
                    else -> {
                        requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).apply {
                            findViewById<TextView>(ViewIds.saleStatus).text = getString(
                                R.string.next_flash_sale
                            )
                            findViewById<ImageView>(ViewIds.flash_now_live_img).visibility = View.GONE
                            data[i].set_coming_soon(true)
                        }
                        hasStarted = false
                    }

                }
                data[i].setHasStarted(hasStarted)
                for (products1 in products) {
                    products1.setHasStarted(hasStarted)
                    products1.set_ended(data[i].is_ended())
                    products1.set_live(data[i].is_live())
                    products1.set_coming_soon(data[i].is_coming_soon())
                }
                // clearAddAll replaces rather than appends, so only the matched sale's products
                // are listed.
                data[i].products?.let { flashSaleAdapter?.clearAddAll(it) }

               requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).visibility = View.VISIBLE
                requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<RecyclerView>(
                    ViewIds.recycler_flash_sale_content).visibility = View.VISIBLE

                if (!data[i].is_ended()) {

                    requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<TextView>(
                        ViewIds.saleStatus).visibility= View.VISIBLE
                    requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<LinearLayout>(ViewIds.layTiming).visibility = View.VISIBLE
                    setDataFlashSale(data[i], event._id!!)
                } else {
                    requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<TextView>(
                        ViewIds.saleStatus).visibility= View.VISIBLE

                    requireView().findViewById<RootSaleCustomLayout>(ViewIds.rootSaleCustomLayout).findViewById<LinearLayout>(
                        ViewIds.layTiming).visibility = View.GONE
                }
            }

            // Runs for every sale with products, even when its id differs, so flashId follows the
            // event whenever any sale has products.
            flashId = event._id
            requireView().findViewById<MovableFloatingActionButton>(ViewIds.movable_view_shop).setFlashId(flashId)
        }
    }

}
