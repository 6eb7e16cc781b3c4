/*
 * Shows the products of the first live flash sale that has products, with a countdown to its end.
 * The view hides itself when there is no such sale or when the countdown runs out. setData has to
 * run first: it picks the sale, stores it, builds a fresh adapter over the shared list, and starts
 * a coroutine in the given lifecycle scope that ticks once per second. addData later appends
 * products to that adapter. addList copies the stored sale's live and ended flags onto each
 * product before adding it.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrandPromoFlashSaleView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var adapter: GenericSocoShopAdapter<FlashSaleProduct>? = null
    private var flashSaleData: FlashSalePojo? = null
    private val time: TextView by lazy { findViewById(R.id.time) }
    private val timeText: TextView by lazy { findViewById(R.id.timeText) }
    private val recyclerProducts: RecyclerView by lazy { findViewById(R.id.recyclerProducts) }

    private var list: ArrayList<FlashSaleProduct> = ArrayList()

    /**
     * Seconds left until the sale's end_date. setData computes it and the countdown loop
     * decrements it.
     */
    private var saleEndTimeInSec: Long = 0
    /**
     * Kept so that a repeated setData can cancel the running countdown before it starts a new one.
     * Otherwise two loops would decrement the same counter.
     */
    private var countdownJob: Job? = null

    init {
        init()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addList(data: List<FlashSaleProduct>) {
        // Each product gets the sale's is_live in both hasStarted and is_live, and the sale's
        // is_ended in is_ended. With no stored sale the products are added unchanged.
        flashSaleData?.let { data.forEach { product ->
            product.hasStarted = it.is_live
            product.is_live = it.is_live
            product.is_ended = it.is_ended
        } }
        adapter?.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    private fun init() {
        inflate(context, R.layout.view_brand_flash_sale, this)
    }

    fun addData(lifecycleScope: LifecycleCoroutineScope, data: ArrayList<FlashSalePojo>?) {
        // This uses the same sale selection as setData. When nothing matches, the adapter is left
        // as it is.
        val flashSale = data?.find { it.is_live && it.is_flashsale && !it.products.isNullOrEmpty() }
        if (flashSale != null) addList(flashSale.products!!)
    }

    fun eventWishListAdded(event: WishListEvent)
    {
        adapter?.notifyItem(event)
    }

    fun getListSize(): Int {
        // Returns 0 until setData has created an adapter.
        return adapter?.dataList?.size ?: 0
    }

    fun getRecycleView(): RecyclerView {
        return recyclerProducts
    }

    fun setData(lifecycleScope: LifecycleCoroutineScope, data: ArrayList<FlashSalePojo>?) {
        val flashSale = data?.find { it.is_live && it.is_flashsale && !it.products.isNullOrEmpty() }
        flashSaleData = flashSale
        if (flashSale != null) {
            visibility = View.VISIBLE
            // The list is cleared and wrapped in a new adapter on every call, so a repeated
            // setData starts empty instead of appending to earlier products.
            list.clear()
            adapter = GenericSocoShopAdapter(list, 1071)
            recyclerProducts.adapter = adapter
            // The margin decoration is added only once, so recreating the adapter does not stack
            // the spacing.
            if (recyclerProducts.itemDecorationCount == 0) {
                recyclerProducts.addItemDecoration(
                    RecyclerViewMargin(
                        resources.getDimensionPixelSize(
                            R.dimen.size_8dp
                        )
                    )
                )
            }
            addList(flashSale.products!!)
            // end_date is read as a UTC timestamp with milliseconds and a literal Z. For example,
            // an end 90 000 ms after now gives 90 seconds.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            try {
                flashSale.end_date?.let {
                    saleEndTimeInSec =
                        (formatter.parse(it)!!.time - System.currentTimeMillis()) / 1000
                }
            } catch (ex: Exception) {
            }

            // Count the remaining sale time down once per second and hide the view when it reaches zero
            countdownJob?.cancel()
            countdownJob = lifecycleScope.launch {
                // A count of zero or less at launch hides the view at once without showing a
                // countdown.
                if (saleEndTimeInSec <= 0L) {
                    visibility = View.GONE
                } else {
                    // The first text update comes one second after launch, so until then the
                    // labels keep their earlier content.
                    delay(1_000)
                    while (true) {
                        // For example, 3725 seconds gives 3725/3600 = 1, 3725%3600/60 = 2 and
                        // 3725%60 = 5, which shows as "01 : 02 : 05".
                        val text = String.format(Locale.ROOT, "%02d : %02d : %02d",
                            saleEndTimeInSec / 3600, saleEndTimeInSec % 3600 / 60, saleEndTimeInSec % 60)
                        withContext(Dispatchers.Main) {
                            timeText.text = context.resources.getString(R.string.ends_in_time)
                            time.text = text
                            // The decrement comes after the text is set, so the label shows the
                            // count from before this tick.
                            saleEndTimeInSec--
                        }
                        // With 1 second left, the label shows "00 : 00 : 01", the count drops to
                        // 0, and the view hides at once without waiting another second.
                        if (saleEndTimeInSec <= 0L) {
                            visibility = View.GONE
                            break
                        }
                        delay(1_000)
                    }
                }
            }
        } else {
            visibility = View.GONE
        }
    }
}
