/*
 * Shows a landing page whose sections are loaded by id from SocoLandingPageViewModel and listed in
 * a vertical RecyclerView. The start helper launches it with the id under "ID". onCreate sets the
 * layout, creates the view model, wires the adapter and toolbar in initViews, and only then reads
 * the intent and starts observing the data. The two section lists are created once and shared with
 * LandingGenericAdapter. Each result clears them, refills them in place, and notifies the adapter
 * so it redraws.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.landingPage.adapter.LandingGenericAdapter
import com.belvarel.soco.ui.landingPage.viewmodel.SocoLandingPageViewModel
import com.belvarel.soco.view.ToolbarContent
import java.util.Locale

class LandingPageActivities : AppCompatActivity() {
    private lateinit var landingGenericAdapter: LandingGenericAdapter
    private lateinit var viewModel: SocoLandingPageViewModel
    /**
     * Sections with is_child false, given to the adapter as its main items.
     */
    private val landingdataSet = ArrayList<Section>()
    /**
     * Sections with is_child true, passed to the adapter as its second list.
     */
    private val tabKeyData = ArrayList<Section>()
    private var titleName = ""
    private var slugName = ""
    private var id = ""
    companion object {
        fun start(ctx: Context, productId: String) {
            val intent = Intent(ctx, LandingPageActivities::class.java)
            intent.putExtra("ID", productId)
            ctx.startActivity(intent)
        }
    }

    /**
     * With no extras at all, no data is requested. With extras but no "ID", id keeps its default
     * and getLandingData is still called.
     */
    private fun getDataFromIntent() {
        if (intent != null && intent.extras != null) {
            if (intent.hasExtra("ID")) {
                id = intent.extras?.getString("ID", "") ?: ""
            }
            getLandingData(id)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getLandingData(id: String) {
        // The observer is tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered. Each emission fully replaces the contents of both lists.
        viewModel.landingPageData(id).observe(this) {
            if (it?.data != null) {
                landingdataSet.clear()
                tabKeyData.clear()
                // The page slug is copied onto every section before the split, so items in both
                // lists carry it.
                for(index in 0 until it.data!!.sections.size){
                    it.data!!.sections[index].slugName= it.data!!.slug
                }
                landingdataSet.addAll(
                    it.data!!.sections.filter { item ->
                        item.is_child == false
                    })
                tabKeyData.addAll(
                    it.data!!.sections.filter { item ->
                        item.is_child == true
                    }
                )
                // Locale.ROOT keeps the upper-casing the same on every device, whatever the user's
                // language.
                findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(
                    it.data?.name?.uppercase(
                        Locale.ROOT
                    ) ?: ""
                )
                // The adapter was attached in initViews, so notifying it here redraws the rows
                // from the refilled lists.
                findViewById<RecyclerView>(R.id.main_landing_recyler).adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Must run before getDataFromIntent; otherwise the adapter lookup in the observer finds no
     * adapter and the refresh is skipped.
     */
    fun initViews() {
        landingGenericAdapter = LandingGenericAdapter(landingdataSet, tabKeyData)
        findViewById<RecyclerView>(R.id.main_landing_recyler).adapter =
            landingGenericAdapter
        findViewById<RecyclerView>(R.id.main_landing_recyler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.main_landing_recyler).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }

        })
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.frameMyBag.visibility =
            View.VISIBLE
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.frameMyBag.setOnClickListener {

            // Opens the bag screen for a result, using this request code.
            startActivityForResult(
                Intent(
                    this@LandingPageActivities,
                    MyBagActivity::class.java
                ),
                4009
            )
        }
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.icMenuThreeDots.visibility =
            View.VISIBLE
        // One menu view is created here and reused; each tap wraps it in a new popup window, and
        // setPopup gives the menu that window.
        val threeDotMenu = PromotionMenuTimeline(this@LandingPageActivities)
        threeDotMenu.setData("LandingPage")
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.icMenuThreeDots.setOnClickListener {
            // The popup is 210dp wide converted to pixels, as tall as its content, and focusable.
            val w = PopupWindow(
                threeDotMenu, Utils.dp2px(210f),
                WindowManager.LayoutParams.WRAP_CONTENT, true
            )
            threeDotMenu.setPopup(w)
            w.animationStyle = android.R.style.Animation_Dialog
            w.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            // A transparent background is set, and outside taps are not passed through, so the
            // popup stays attached just below the three-dot icon.
            w.isOutsideTouchable = false
            w.showAsDropDown(it)
        }

        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.imgSearch.visibility =
            View.VISIBLE
        findViewById<ToolbarContent>(R.id.toolbar_promotion).viewHolder.imgSearch.setOnClickListener {
            startActivity(
                Intent(
                    this@LandingPageActivities,
                    ShopGlobalSearchActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actvity_landing_pages)
        viewModel = ViewModelProvider(this)[SocoLandingPageViewModel::class.java]
        initViews()
        // viewModel is assigned above before this call, because getLandingData uses it and it is a
        // lateinit field.
        getDataFromIntent()
    }
}
