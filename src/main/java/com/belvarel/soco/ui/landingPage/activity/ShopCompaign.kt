/*
 * Shows a shop collection landing page for a value string passed in through the intent, listing
 * the sections returned by the view model's shopByCollection in a vertical RecyclerView. onCreate
 * runs showLoading, getIntentData, initview and getLandingData in that order. initview builds the
 * adapter over landingdataSet, and getLandingData later refills that same list in place and
 * notifies the adapter. The toolbar offers back, bag, search and a popup menu. An EventBus
 * subscription, live from onCreate to onDestroy, keeps the bag badge count current.
 */
package com.belvarel.soco.ui.landingPage.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.landingPage.adapter.ShopCollectionAdapter
import com.belvarel.soco.ui.landingPage.viewmodel.SocoLandingPageViewModel
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopCompaign : AppCompatActivity() {
    /**
     * Raw extra from the launching intent. initview and getLandingData both dereference it with
     * !!, so the activity expects to be launched through start, which always puts this extra.
     */
    private var ValueType: String? = null
    private lateinit var viewModel: SocoLandingPageViewModel
    /**
     * The adapter keeps this list by reference, so getLandingData changes its contents rather than
     * replacing it.
     */
    private var landingdataSet = ArrayList<Section>()
    private var shopCollectionAdapter: ShopCollectionAdapter? = null
    private var titleName:String? = ""
    private var slugName:String? = ""


    /**
     * getString falls back to "" only when the key exists; without the extra, ValueType keeps its
     * null start value.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            if (intent.hasExtra(valueType)) {
                ValueType = intent.extras!!.getString(valueType, "")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getLandingData() {
        // Only the part before the first '|' is sent to the API
        var pum = ValueType?.indexOf("|")
        // Example: "summer|Sale" gives pum 5 and sends "summer". A value with no '|' is sent
        // whole.
        val valueForApi = if(pum  == -1){
            ValueType!!
        }else{
            ValueType!!.substring(0,pum!!)
        }
        // Each emission hides the loading view, then either rebuilds the list from the response or
        // shows the generic error.
        viewModel.shopByCollection(valueForApi).observe(this, Observer {
            hideLoading()
            var landingPageData = it?.data
            if (landingPageData != null) {
                // Clearing first means a retry replaces the old sections instead of adding them a
                // second time.
                landingdataSet.clear()
                slugName = landingPageData!!.slug
                // For lux-beauty, every section gets the page slug. At the last index, one extra
                // product_luxury section is appended, built from the page category's id and name.
                // The loop breaks right after appending, so the appended section gets no slugName.
                if (landingPageData!!.templates == "lux-beauty") {
                    for (i in landingPageData!!.sections!!.indices) {
                        landingPageData!!.sections!![i].slugName =  landingPageData!!.slug
                        if (landingPageData!!.sections != null && i == landingPageData!!.sections!!.size - 1) {
                            var sec = Section()
                            sec!!.sub_type = "product_luxury"
                            sec!!.catId = landingPageData!!.category?.id!!
                            sec!!.title = landingPageData!!.category?.name
                            landingPageData!!.sections?.add(sec)
                            break
                        }
                    }
                } else {
                    // For other templates, each product_brand_banner section turns one product
                    // section with a null brandType into "blank" per banner entry. Example: two
                    // banners and three such product sections make the first two blank, because a
                    // changed section no longer matches "product".
                    for (i in landingPageData!!.sections!!.indices) {
                        landingPageData!!.sections!![i].slugName =  landingPageData!!.slug
                        if (landingPageData!!.sections!![i].sub_type == "product_brand_banner") {
                            for (j in landingPageData!!.sections!![i].banner!!.indices) {
                                for (k in landingPageData!!.sections!!.indices) {
                                    if (landingPageData!!.sections!![k].sub_type == "product") {
                                        if (landingPageData!!.sections!![k].brandType == null) {
                                            landingPageData!!.sections!![k].sub_type = "blank"
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The page name is uppercased with the device's default locale before it becomes
                // the toolbar title.
                findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(
                    landingPageData!!.name?.uppercase(Locale.getDefault())
                )
                landingdataSet.addAll(landingPageData!!.sections!!)
                // This reaches the adapter set in initview through the RecyclerView, so no new
                // adapter is created.
                findViewById<RecyclerView>(R.id.main_landing_recyler).adapter?.notifyDataSetChanged()
            } else {
                findViewById<ErrorView>(R.id.error_view).setErrorMessage(resources.getString(R.string.something_went_wrong))
            }
        })
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.error_view).hideLoading()
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.error_view).showLoading()
    }

    fun initview() {
        // slugName and titleName still hold their initial values here, because getLandingData runs
        // after initview.
        shopCollectionAdapter = ShopCollectionAdapter(
            findViewById(R.id.main_landing_recyler),
            landingdataSet, slugName!!,titleName!!
        )
        findViewById<RecyclerView>(R.id.main_landing_recyler).adapter = shopCollectionAdapter
        findViewById<RecyclerView>(R.id.main_landing_recyler).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setOnClickLeft(object  :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder!!.frameMyBag.setVisibility(
            View.VISIBLE
        )
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder!!.frameMyBag.setOnClickListener {
            // The bag screen is opened for a result with request code 4009.
            startActivityForResult(
                Intent(
                    this,
                    MyBagActivity::class.java
                ), 4009
            )
        }
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.icMenuThreeDots.visibility =
            View.VISIBLE
        val promotionMenuTimeline = PromotionMenuTimeline(this)
        // Same split as in getLandingData. The popup menu gets the "ShopCampaign" tag and the
        // value before the first '|'.
        var pum = ValueType?.indexOf("|")
        val valueForApi = if(pum  == -1){
            ValueType!!
        }else{
            ValueType!!.substring(0,pum!!)
        }
        promotionMenuTimeline.setData("ShopCampaign",valueForApi)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.icMenuThreeDots.setOnClickListener {
            // A new PopupWindow is built on each tap, 210dp wide (converted to pixels) and
            // focusable, around the single PromotionMenuTimeline view created above.
            val popWindow = PopupWindow(
                promotionMenuTimeline,
                Utils.dp2px(210.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // Hands the window to the menu view before it is shown.
            promotionMenuTimeline!!.setPopup(popWindow)
            popWindow.animationStyle = android.R.style.Animation_Dialog
            popWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            popWindow.isOutsideTouchable = false
            popWindow.showAsDropDown(it)
        }

        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.imgSearch.visibility =
            View.VISIBLE
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.imgSearch.setOnClickListener {
            startActivity(Intent(this, ShopGlobalSearchActivity::class.java))
        }
        // Retry shows the loading state again and repeats the same request.
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getLandingData()
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the layout is built with
        // it.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actvity_landing_pages)
        viewModel = ViewModelProvider(this).get(SocoLandingPageViewModel::class.java)
        // Registration is paired with unregister in onDestroy. onUpdateCounterHandler receives
        // events only while registered.
        EventBus.getDefault().register(this)
        // The cart count is requested only for logged-in or guest sessions.
        if (BaseApplication.prefHelper.isLoggedIn  ||
            BaseApplication.prefHelper.isGuestLogined) {
            viewModel.getCartCount()
        }

        showLoading()
        getIntentData()
        initview()
        getLandingData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets the handler touch toolbar views directly. Only the cart count tag has
     * an effect. The notification counter tag is matched but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {

            }
            "key_total_cart_items_count" -> {
                // The badge text is always set, but the badge is visible only for a count above
                // zero. A count of 0 shows "0" hidden, and a null count is hidden.
                findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.txtNotifMyBag.text =
                    event.counter.toString()
                findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.txtNotifMyBag.setVisibility(
                    if (event.counter != null && event.counter!! > 0) ViewGroup.VISIBLE else ViewGroup.GONE
                )
            }
        }
    }

    companion object {
        const val valueType = "valueType"
        /**
         * Builds an explicit intent carrying ValueType under the valueType key, which
         * getIntentData reads back.
         */
        fun start(ctx : Context, ValueType : String) {
            var intent = Intent();
            intent.setClass(ctx, ShopCompaign :: class.java)
            intent.putExtra(valueType,ValueType)
            ctx.startActivity(intent)
        }
    }
}
