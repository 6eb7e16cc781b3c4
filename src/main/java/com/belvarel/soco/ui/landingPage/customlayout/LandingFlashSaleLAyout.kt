/*
 * Renders the landing page's flash sale row inside a RecyclerView holder: a header (title image or
 * text over a background), a strip of sale times, a live or next-sale status with a digit-by-digit
 * countdown, and a horizontal product list that pages in as the user scrolls. Setup in init wires
 * the list and pagination, hides the header, and starts the banner request that picks the
 * background and title. Each product page from shopFlashSaleList updates the time strip, labels,
 * products and countdown, then advances or closes pagination. A FlashSaleEvent reloads the list
 * for one sale id, and a WishListEvent patches one product's wishlist flag. The page counter,
 * loading and last-page flags, and the single countDown are shared by all these paths.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.soco.event.FlashSaleEvent
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop.adapter.SaleTimeAdapter
import com.belvarel.soco.utils.HorizontalPagination
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Views are looked up once here, so every method below writes to the same widgets for as long as
 * this holder lives.
 */
class LandingFlashSaleLAyout(val view:View):RecyclerView.ViewHolder(view) {
    private val tvFalshSalesTextview: TextView = view.findViewById(R.id.tvFalshSalesTextview)
    private val saleStatus: TextView = view.findViewById(R.id.sale_status)
    private val timeinHour: TextViewBrandon = view.findViewById(R.id.timein_hour)
    private val timeinHour2: TextViewBrandon = view.findViewById(R.id.timein_hour2)
    private val timeinMin: TextViewBrandon = view.findViewById(R.id.timein_min)
    private val timeinMin2: TextViewBrandon = view.findViewById(R.id.timein_min2)
    private val timeinSecond: TextViewBrandon = view.findViewById(R.id.timein_second)
    private val timeinSecond2: TextViewBrandon = view.findViewById(R.id.timein_second2)
    private val tvSeeMoreData: TextView = view.findViewById(R.id.tv_see_more_data)
    private val tvSaleTimers: TextView = view.findViewById(R.id.tv_sale_timers)
    private val tvFalshSales: ImageView = view.findViewById(R.id.tvFalshSales)
    private val flashNowLiveImg: ImageView = view.findViewById(R.id.flash_now_live_img)
    private val bg: ImageView = view.findViewById(R.id.bg)
    private val tvflashLayout: LinearLayout = view.findViewById(R.id.tvflashLayout)
    private val saleTimingLayout: LinearLayout = view.findViewById(R.id.sale_timing_layout)
    private val layTiming: LinearLayout = view.findViewById(R.id.lay_timing)
    internal val recyclerFlashSaleContent: RecyclerView = view.findViewById(R.id.recycler_flash_sale_content)
    private val saleTimeRecyclerView: RecyclerView = view.findViewById(R.id.sale_time_recycler_view)

    internal val flashErrorView: ErrorView = view.findViewById(R.id.flashErrorView)
    private val preLoader: ProgressBar = view.findViewById(R.id.preLoader)
    /**
     * List handed to the adapter at construction; onProductEvents searches it by product id and
     * uses the found index as the adapter position.
     */
    private var homeFlashSalePojo: ArrayList<FlashSaleProduct> = ArrayList()
    private  var ctx: Context? = null
    /**
     * Holds the only running timer, so counterStart can cancel it before starting a new one and
     * two countdowns never write the same digits.
     */
    private var countDown: CountDownTimer? = null
    private var adapter: GenericSocoShopAdapter<FlashSaleProduct>? = null
    /**
     * Read by the pagination listener; set in loadMoreItems and cleared in every callback of
     * shopFlashSaleList, success or error.
     */
    internal var isFlashSaleLoading = false
    /**
     * Set once a page brings fewer than five products; it is never reset in this holder.
     */
    internal var isFlashSaleLast = false
    /**
     * Count of pages that brought at least five products; shopFlashSaleList turns it into the
     * request offset, for example page 2 gives skip 10.
     */
    private var flashSalePage = 0
    private var allBannerData: AllBannerData? = null


    init {
      init()
    }

    private fun init() {
        ctx = view.context
        // Registered while the row is attached, so FlashSaleEvent and WishListEvent reach this
        // holder while it is on screen and the bus lets it go once it is detached.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The check keeps a reattached row from registering twice, which EventBus rejects
                // with an exception.
                if (!EventBus.getDefault().isRegistered(this@LandingFlashSaleLAyout)) EventBus.getDefault().register(this@LandingFlashSaleLAyout)
            }
            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@LandingFlashSaleLAyout)
            }
        })
        val linearLayoutManager = LinearLayoutManager(ctx, LinearLayout.HORIZONTAL, false)
        recyclerFlashSaleContent.layoutManager = linearLayoutManager
        adapter = GenericSocoShopAdapter<FlashSaleProduct>(homeFlashSalePojo,107)
        // This manager stays attached and is also given to HorizontalPagination, so the scroll
        // listener reads positions from the manager actually in use.
        val mLayoutManager = WrapContentLinearLayoutManager(ctx!!,  LinearLayout.HORIZONTAL, false)
        recyclerFlashSaleContent.layoutManager = mLayoutManager
        recyclerFlashSaleContent.adapter = adapter

        // One spacing value from resources is used for the gap between product cards.
        val margin=ctx!!.resources.getDimensionPixelSize(R.dimen.size_8dp)
        recyclerFlashSaleContent.addItemDecoration(RecyclerViewMargin(margin))

        // The listener asks isLastPage and isLoading, which read the two flags above, and calls
        // loadMoreItems to fetch the next page.
        recyclerFlashSaleContent.addOnScrollListener(object : HorizontalPagination(mLayoutManager) {
            override fun isLastPage(): Boolean {
                return isFlashSaleLast
            }

            override fun isLoading(): Boolean {
                return isFlashSaleLoading
            }

            override fun loadMoreItems() {
                // Set before the request so isLoading reports true until one of the request's
                // callbacks clears it.
                isFlashSaleLoading = true
                flashErrorView.setErrorBackGround(android.R.color.transparent)
                flashErrorView.showLoading()

                shopFlashSaleList()
            }
        })
        // Background and header stay hidden until shopFlashSaleList receives a non-empty list of
        // sales.
        bg.visibility=View.GONE
        tvflashLayout.visibility=View.GONE

        // Only the banner theme is requested here; product pages arrive through loadMoreItems or a
        // call to shopFlashSaleList.
        getAllBannersData()
    }

    /**
     * Requests the flash sale banners; on success the result is stored and applied at once, and on
     * either kind of error allBannerData is cleared and the background is left as it was.
     */
    private fun getAllBannersData():MutableLiveData<Resource<AllBannerData>>{
        var responsedata= MutableLiveData<Resource<AllBannerData>>()
        BaseApplication.doServerCall(method = {
            HomeRequest.getFlashBanners()
        },serverInterface = object : ServerInterface<OnlyDataMeta<AllBannerData>>{
            override fun onSuccess(data: OnlyDataMeta<AllBannerData>) {
                // The !! throws when the response carries no data field.
                allBannerData = data.data!!
                getFlashSaleBannerData()
            }

            override fun onError(exception: Throwable) {
                allBannerData=null
            }

            override fun onCustomError(exception: ApiError) {
               allBannerData= null
            }

        })

        return responsedata
    }

    /**
     * A non-empty theme list goes to setFlashSaleBackground; a missing or empty one falls back to
     * the default background and the text title.
     */
    private fun getFlashSaleBannerData(){
        if (allBannerData!=null && !allBannerData?.regular_flashsale_theme.isNullOrEmpty()){

            if (allBannerData!=null && allBannerData?.regular_flashsale_theme!=null) {
                setFlashSaleBackground(allBannerData?.regular_flashsale_theme!!)
            }

        } else {
            bg.setImageResource(R.drawable.flash_sale_default_background)
            setFlashSaleImageView(false)
            setFlashSaleTextView(true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleFlashSaleResponse(data: ArrayList<FlashSalePojo>) {

        // The strip is built from the whole page, including sales that have no products.
        setTimeRecyclerView(data)
        for (i in 0 until data.size) {
            if (data[i].products != null && data[i].products!!.isNotEmpty()) {
                if (data[i].is_live) {
                    saleStatus.visibility = View.VISIBLE
                    saleStatus.text=ctx!!.getString(R.string.now_live)
                    flashNowLiveImg.visibility = View.VISIBLE
                    // setDataFlashSale reads the sale's hasStarted to choose between counting to
                    // the end and counting to the start; products receive the same state.
                    data[i].hasStarted=true
                    for (product in data[i].products!!) {
                        product.hasStarted=true
                        product.is_ended = data[i].is_ended
                        product.is_live=data[i].is_live
                    }
                }
                else if (data[i].is_coming_soon){
                    saleStatus.visibility = View.VISIBLE
                    saleStatus.text=ctx!!.getString(R.string.next_at)
                    flashNowLiveImg.visibility = View.GONE
                    data[i].hasStarted=false
                    for (product in data[i].products!!) {
                        product.hasStarted=false
                        product.is_ended = data[i].is_ended
                        product.is_live=data[i].is_live

                    }
                }else{
                    // A sale that is neither live nor coming soon leaves the status label and live
                    // image as an earlier sale left them.
                    data[i].hasStarted=false
                    for (product in data[i].products!!) {
                        product.hasStarted=false
                        product.is_ended = data[i].is_ended
                        product.is_live=data[i].is_live
                    }
                }

                if (data[i].products!=null && data[i].products?.isNotEmpty()==true) {
                    // Products are appended, so each page adds to the list; the event path uses
                    // clearAddAll to replace it.
                    adapter?.addAll(data[i].products!!)
                }

                // The timing row is shown for a sale not yet ended and hidden along with the live
                // image once it has ended.
                if (!data[i].is_ended) {
                    layTiming.visibility = View.VISIBLE
                } else {
                    saleStatus.visibility = View.VISIBLE
                    saleStatus.text="FLASH SALE ENDED"
                    flashNowLiveImg.visibility = View.GONE
                    layTiming.visibility = View.GONE
                }

                // The !! throws if a sale with products has no id.
                setDataFlashSale(data[i], data[i]._id!!)

            }
        }



    }

    /**
     * Hides the list behind the loader while the products of the event's sale are fetched;
     * getHomeFlashSale2 shows the list again on success or error.
     */
    @Subscribe
    fun checkFlashSale(event: FlashSaleEvent) {
        preLoader.visibility = View.VISIBLE
        recyclerFlashSaleContent.visibility = View.GONE
        getHomeFlashSale2(event)
    }

    /**
     * Updates labels and replaces the product list only for the sale whose id matches the event.
     * Its caller already filters the list to that id, so in practice each sale reaching here
     * matches. A live sale shows the now-live text, an ended one the ended text, and any other the
     * next-sale text.
     */
    private fun handleFlashSaleResponseAll(data: ArrayList<FlashSalePojo>, event: FlashSaleEvent) {
        for (i in 0 until data.size) {
            if (data[i].products != null && data[i].products!!.isNotEmpty() ) {

                    if (data[i]._id == event._id) {
                        if (data[i].is_coming_soon){
                            saleStatus.text=ctx!!.getString(R.string.next_flash_sale)
                            flashNowLiveImg.visibility = View.GONE
                            data[i].hasStarted=false
                            for (product in data[i].products!!) {
                                product.hasStarted=false
                                product.is_ended = data[i].is_ended

                            }
                        }else{
                            if (data[i].is_live){
                            saleStatus.text=ctx!!.getString(R.string.now_live_caps)
                                flashNowLiveImg.visibility = View.VISIBLE
                            }
                            else if (data[i].is_ended){
                                saleStatus.text=ctx!!.getString(R.string.flash_sale_ended)
                                flashNowLiveImg.visibility = View.GONE
                            }
                            else{
                                saleStatus.text=ctx!!.getString(R.string.next_flash_sale)
                                flashNowLiveImg.visibility = View.GONE
                            }
                            // only a live sale counts as started
                            val hasStarted = data[i].is_live
                            data[i].hasStarted=hasStarted
                            for (product in data[i].products!!) {
                                product.hasStarted=hasStarted
                                product.is_ended = data[i].is_ended

                            }
                        }

                        // Unlike the paging path, the product list is replaced, so products of
                        // other sales are dropped.
                        adapter?.clearAddAll(data[i].products!!)
                        recyclerFlashSaleContent.visibility = View.VISIBLE


                        if (!data[i].is_ended) {
                            saleStatus.visibility = View.VISIBLE
                            layTiming.visibility = View.VISIBLE
                        } else {
                            saleStatus.visibility = View.VISIBLE
                            layTiming.visibility = View.GONE
                        }
                    }

                // The event's id, not the sale's own, is used for the See more link.
                setDataFlashSale(data[i], event._id)

                // The loader is hidden only when a matching sale with products arrives; with an
                // empty filtered list it stays visible.
                preLoader.visibility = View.GONE

            } 
            }
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {

        // The lookup uses indexOf with a product built from the id alone, so a match depends on
        // how FlashSaleProduct defines equality.
        val index = homeFlashSalePojo.indexOf(FlashSaleProduct(event.productId))
        if (index != -1) {
            val productModel = homeFlashSalePojo[index]
            // Only a change to the default combination is applied; the !! throws when a matched
            // product has no default combination.
            if (event.combinationId == productModel.default_combination!!._id) {
                productModel.default_combination!!.is_wishlist = event.isWishList
                // The index in homeFlashSalePojo is used as the adapter position, which only works
                // if both keep the same order.
                adapter?.notifyItemChanged(index)
            }

        }
    }

    private fun bitmapFromUrl(url: String) {
        // Loads the background URL as a bitmap, cached on disk in all forms, into a custom target
        // instead of straight into the ImageView.
        Glide.with(ctx!!).asBitmap().load(url).error(R.drawable.flash_sale_default_background).diskCacheStrategy(DiskCacheStrategy.ALL).into(object : CustomTarget<Bitmap>(){
            override fun onLoadCleared(placeholder: Drawable?) {
                // When Glide clears the request the view goes back to the default drawable, so it
                // does not keep showing a bitmap Glide may reuse.
                bg.setImageResource(R.drawable.flash_sale_default_background)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Wrapping the bitmap with the context's resources gives the drawable the screen
                // density.
                val ivBackground=ctx!!.resources
                val bd: Drawable= BitmapDrawable(ivBackground, resource)
                bg.setImageDrawable(bd)
            }
        })

    }


    /**
     * Only the first promotion is read. The first block picks the background, and the second picks
     * an image or text title, each falling back to the defaults when offline or when images are
     * missing.
     */
    private fun setFlashSaleBackground(promotions: List<ShopPromotion>) {
        if (promotions.isNotEmpty()) {
            if (promotions[0].images != null && promotions[0].images!!.isNotEmpty()) {
                if (NetworkUtils.isNetworkConnected(ctx!!)) {
                    for (i in 0 until promotions[0].images!!.size) {
                        // Each image before the first one of type banner_link_apps resets the
                        // default, and reaching that image ends the loop. For example, with images
                        // [title, banner], step one sets the default and step two loads the banner
                        // URL. A banner with an empty URL stops the loop without loading anything;
                        // if it is the first image the background is left unchanged.
                        if (promotions[0].images!![i].type.equals("banner_link_apps")) {
                            if (!promotions[0].images!![i].url.isNullOrEmpty()) {
                                bitmapFromUrl(promotions[0].images!![i].url!!)
                            }
                            break
                        }
                        bg.setImageResource(R.drawable.flash_sale_default_background)
                    }
                } else {
                    bg.setImageResource(R.drawable.flash_sale_default_background)

                }
            } else {
                bg.setImageResource(R.drawable.flash_sale_default_background)

            }
            if (promotions.isNotEmpty()) {
                if (promotions[0].images != null && promotions[0].images!!.isNotEmpty()) {
                    if (NetworkUtils.isNetworkConnected(ctx!!)) {
                        // The title image is the first image of type banner_link_apps_title with a
                        // URL; it replaces the text title and shows the flash sale icon while
                        // loading.
                        var saleImageData=promotions[0].images?.filter { it.type=="banner_link_apps_title" }
                        if (saleImageData!=null && saleImageData.isNotEmpty() && saleImageData[0].url!=null) {
                            setFlashSaleImageView(true)
                            setFlashSaleTextView(false)
                            ImageUtils.showImageWithCacheCustomPlaceHolder(
                                ctx!!,
                                tvFalshSales, saleImageData[0].url!!, R.drawable.ic_falsh_sale_icon
                            )
                        } else {
                            setFlashSaleImageView(false)
                            setFlashSaleTextView(true)
                        }

                    } else {
                        setFlashSaleImageView(false)
                        setFlashSaleTextView(true)
                    }
                } else {
                    setFlashSaleImageView(false)
                    setFlashSaleTextView(true)
                }
            } else {
                setFlashSaleImageView(false)
                setFlashSaleTextView(true)
            }

        } else {
            bg.setImageResource(R.drawable.flash_sale_default_background)
            setFlashSaleImageView(false)
            setFlashSaleTextView(true)
        }

    }

    /**
     * Visibility of the image title; GONE is used so the hidden title takes no space.
     */
    private fun setFlashSaleImageView(visibility: Boolean) {
        if (visibility) {
            tvFalshSales.visibility = View.VISIBLE
        } else {
            tvFalshSales.visibility = View.GONE
        }
    }

    /**
     * Visibility of the text title; callers always set it opposite to the image title.
     */
    private fun setFlashSaleTextView(visibility: Boolean) {
        if (visibility) {
            tvFalshSalesTextview.visibility = View.VISIBLE
        } else {
            tvFalshSalesTextview.visibility = View.GONE
        }
    }

    /**
     * Each call installs a new adapter built from that page alone, so the strip shows the latest
     * page's sales. An empty list hides it only on the first page, and later empty pages leave it
     * as it is.
     */
    private fun setTimeRecyclerView(dataList: ArrayList<FlashSalePojo>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            val saleTimeAdapter = SaleTimeAdapter(dataList, true)
            saleTimeRecyclerView.adapter = saleTimeAdapter
        } else if (flashSalePage == 0) {
            // With no sales on the first page the time strip is hidden.
            saleTimingLayout.visibility = View.GONE
        }
    }

    /**
     * Splits the remaining time into hours, minutes and seconds. For 3,725,000 ms: x = 62 minutes,
     * y = 1 hour, m = 62 - 60 = 2, s = 3725 - 3720 = 5, which gives "01", "02" and "05". Minutes
     * and seconds stay below 60, so they always have exactly two digits; hours can grow, and 100
     * hours gives "10" in the first box and "0" in the second.
     */
    private fun setTimerText(millisUntilFinished: Long, hasStartedFlashSale: Boolean) {
        val x = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val y = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val m = (x - TimeUnit.HOURS.toMinutes(y))
        val s = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(x)
        val hour = String.format("%02d", y)
        val min = String.format("%02d", m)
        val second = String.format("%02d", s)
        // A started sale counts down to its end and any other to its start, and the label over the
        // digits changes to match.
        var endName : String = if(hasStartedFlashSale){
              ctx!!.getString(R.string.ends_in)
        } else{
             ctx!!.getString(R.string.starting_in)
        }
        tvSaleTimers.text = endName
        // Each field is zero-padded to at least two characters, so indexes 0 and 1 always exist;
        // each digit goes into its own box, and extra hour digits share the first box.
        timeinHour.text = hour.substring(0, hour.length - 1)
        timeinHour2.text = "${hour[hour.length - 1]}"
        timeinMin.text = "${min[0]}"
        timeinMin2.text = "${min[1]}"
        timeinSecond.text = "${second[0]}"
        timeinSecond2.text = "${second[1]}"


    }

    /**
     * Ticks once per second; onFinish writes zeros because the last tick can come while time is
     * still above zero.
     */
    private fun startCountDownOfTimer(timeInMillis: Long, hasStartedFlashSale: Boolean) {

        // The timer is kept in countDown so the next counterStart can cancel it.
        countDown = object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished, hasStartedFlashSale)
            }

            override fun onFinish() {
                setTimerText(0, hasStartedFlashSale)
            }
        }.start()
    }


    /**
     * Cancels any running countdown, then counts to the end for a started sale or to the start
     * otherwise. For example, a start 30 minutes ahead gives 1,800,000 ms and the display reads
     * 00:30:00 under the starting-in label. A time that has already passed gives a negative value,
     * and CountDownTimer then finishes at once, so the display shows zeros.
     */
    private fun counterStart(
        startDate: Date,
        endDate: Date,
        hasStartedFlashSale: Boolean
    ) {
        countDown?.cancel()
        if (hasStartedFlashSale) {
            val currentTimeMillis = System.currentTimeMillis()
            val endTimeMillis = endDate.time
            val differenceInMillis = endTimeMillis - currentTimeMillis
            startCountDownOfTimer(differenceInMillis, hasStartedFlashSale)
        } else {

            val startTimeMillis = startDate.time - System.currentTimeMillis()
            startCountDownOfTimer(startTimeMillis, hasStartedFlashSale)

        }
    }

    private fun setDataFlashSale(flashSalePojo: FlashSalePojo, flashSaleID: String) {
        // Replaces any earlier listener, so See more opens the sale given by the latest call.
        tvSeeMoreData.setOnClickListener {
            FlashSaleActivity.start(ctx!!,flashSaleID)
        }

        // The pattern needs milliseconds and a literal Z read as UTC; a date without them throws
        // ParseException, which is caught below, and the previous countdown keeps running.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        try {
            val startDate = if (flashSalePojo.start_date != null) inputFormat.parse(
                flashSalePojo.start_date
            ) else null
            val endDate = if (flashSalePojo.end_date != null) inputFormat.parse(
                flashSalePojo.end_date
            ) else null
            // Both callers pass only sales with a non-empty product list, so the !! is reached
            // with products present.
            if (startDate != null && endDate != null && flashSalePojo.products!!.isNotEmpty()) {
                // The dates are printed and read back in the device zone; the countdown then
                // compares them with System.currentTimeMillis, which depends only on the instant
                // and not on the zone.
                inputFormat.timeZone = TimeZone.getDefault()
                val finalStartDate = inputFormat.format(startDate)
                val finalEndDate = inputFormat.format(endDate)
                val startDateNow = inputFormat.parse(finalStartDate)
                val endDateNow = inputFormat.parse(finalEndDate)
                if (startDateNow != null && endDateNow != null) {
                    counterStart(
                        startDateNow, endDateNow,
                        flashSalePojo.hasStarted
                    )
                }

            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the first 15 featured flash sales with product detail for the event's price rule,
     * then keeps only the sale whose id equals the event id before applying it.
     */
    private fun getHomeFlashSale2(event:FlashSaleEvent): LiveData<Resource<ArrayList<FlashSalePojo>>> {
        val params=HashMap<String,String>()
        params["skip"]="0"
        params["limit"]="15"
        params["filter"]="{\"is_flashsale\":true,\"get_product_detail\":true, \"is_featured\":true,\"product_price_rule\":\"${event._id}\"}"
        var responseLivedata = MediatorLiveData<Resource<ArrayList<FlashSalePojo>>>()
        BaseApplication.doServerCall(method = {
            HomeRequest.getHomeFlashSale(params)
        }, serverInterface = object : ServerInterface<OnlyDataList<FlashSalePojo>> {
            override fun onSuccess(data: OnlyDataList<FlashSalePojo>) {
                responseLivedata.value = Resource.success(data.data!!.toCollection(ArrayList()))
                // The list is shown before filtering, so an empty result still leaves the list
                // visible with its old products.
                recyclerFlashSaleContent.visibility=View.VISIBLE
                val listFilter = data.data!!.filter { it._id == event._id } .toCollection(ArrayList())
                handleFlashSaleResponseAll(listFilter, event)
            }


            override fun onError(exception: Throwable) {
                // On failure the loader goes away and the previous products come back into view
                // unchanged.
                preLoader.visibility = View.GONE
                recyclerFlashSaleContent.visibility = View.VISIBLE
                responseLivedata.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(exception: ApiError) {
                preLoader.visibility = View.GONE
                recyclerFlashSaleContent.visibility = View.VISIBLE
                responseLivedata.value = Resource.error(exception.message, null)
            }

        })
        return responseLivedata

    }

    /**
     * Decides whether another page exists. A first page with no products hides the whole row and
     * shrinks it to zero size. Pages are counted by products, while the request limits sales; 3
     * sales with 2 products each (6) advance the page, and 2 sales with 2 products each (4) mark
     * the last page and drop the list padding.
     */
    private fun handleFlashSalePagination(data: ArrayList<FlashSalePojo>) {
        val allFlashSaleProduct = ArrayList<FlashSaleProduct>()

        for (i in 0 until data.size) {
            // The !! throws if any sale in the page has no product list.
            allFlashSaleProduct.addAll(data[i].products!!)
        }
        if (allFlashSaleProduct.isEmpty() && flashSalePage == 0) {
            view.visibility = View.GONE
            view.layoutParams =
                ViewGroup.LayoutParams(0, 0)
        }
        if (allFlashSaleProduct.isNotEmpty() && allFlashSaleProduct.size >= 5) {
            flashSalePage++
        } else {
            isFlashSaleLast = true
            recyclerFlashSaleContent.setPadding(0, 0, 0, 0)
        }
        allFlashSaleProduct.clear()
    }

    /**
     * Requests the next page of five featured flash sales with product detail, offset by
     * flashSalePage; for example, page 1 gives skip 5.
     */
    fun shopFlashSaleList(): LiveData<Resource<ArrayList<FlashSalePojo>>> {

        var params = HashMap<String, String>()

        params["skip"] = (flashSalePage * 5).toString()
        params["limit"] = 5.toString()
        params["filter"] = "{\"is_flashsale\":true,\"get_product_detail\":true, \"is_featured\":true}"

        var responseLivedata = MediatorLiveData<Resource<ArrayList<FlashSalePojo>>>()

        BaseApplication.doServerCall(method = {
            HomeRequest.getHomeFlashSale(params)
        }, serverInterface = object : ServerInterface<OnlyDataList<FlashSalePojo>> {
            override fun onSuccess(data: OnlyDataList<FlashSalePojo>) {
                // Each callback clears the loading flag, so pagination can run again, including a
                // retry after an error.
                flashErrorView.hideLoading()
                isFlashSaleLoading = false
                responseLivedata.value = Resource.success(data.data!!.toCollection(ArrayList()))
                // The header appears only when the page holds at least one sale.
                if (!data.data.isNullOrEmpty()) {
                    bg.visibility = View.VISIBLE
                    tvflashLayout.visibility = View.VISIBLE
                }
                // Must run before handleFlashSalePagination, which may increment flashSalePage;
                // setTimeRecyclerView checks the same counter to recognise the first page.
                handleFlashSaleResponse(data.data!!.toCollection(ArrayList()))
                handleFlashSalePagination(data = data.data!!.toCollection(ArrayList()))
            }

            override fun onError(exception: Throwable) {
                flashErrorView.hideLoading()
                isFlashSaleLoading = false
                // The page counter is left unchanged, so the next scroll asks for the same offset
                // again.
                responseLivedata.value =Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(exception: ApiError) {
                flashErrorView.hideLoading()
                isFlashSaleLoading = false
                responseLivedata.value =
                    Resource.error(exception.message, null)
            }
        })
        return responseLivedata

    }

}
