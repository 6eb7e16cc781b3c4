/*
 * Shows a list of partner promotions. onCreate sets up the layout, the view model, the toolbar and
 * the RecyclerView, then requests the data and reports the screen to the tracker. The adapter
 * reads the activity's own dataSet list, so a successful response is appended to that list and the
 * adapter is told to redraw. A failed response puts its message on the ErrorView, whose retry
 * button shows loading again and repeats the request.
 */
package com.belvarel.soco.ui.partnerpromotion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.partnerpromotion.adapter.PartnerPromotionAdapter
import com.belvarel.soco.ui.partnerpromotion.viewmodel.PartnerPromotionViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent

class PartnerPromotionContainerActivity : AppCompatActivity() {
    private lateinit var viewModel: PartnerPromotionViewModel
    private var partnerPromotionAdapter: PartnerPromotionAdapter? = null
    /**
     * This is the same list object the adapter holds, so it has to be changed in place rather than
     * replaced.
     */
    private val dataSet: MutableList<ShopPromotion> = ArrayList()

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, PartnerPromotionContainerActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partner_promotion_container)
        viewModel = ViewModelProvider(this).get(PartnerPromotionViewModel::class.java)
        // Loading shows before the request starts; the observer hides it as soon as any result
        // arrives, success or not.
        findViewById<ErrorView>(R.id.error_View).showLoading()
        setUpToolbar()
        initViews()
        hitAPi()
        BaseApplication.screenTracker("Partner Promo")
    }

    private fun hitAPi() {
        // Each call registers a new observer, tied to this activity's lifecycle, on whatever
        // LiveData the view model returns for a null argument.
        viewModel.observePartnerPromotionData(null).observe(this){
            findViewById<ErrorView>(R.id.error_View).hideLoading()
            if(it?.status == ResponseStatus.SUCCESS&&it?.data!=null) {
                // Results are appended, so a second success after a retry adds onto any items
                // already shown.
                dataSet.addAll(it?.data!!)
                partnerPromotionAdapter?.notifyDataSetChanged()
            } else {
                findViewById<ErrorView>(R.id.error_View).setErrorMessage(it?.message!!)
            }
        }
    }

    private fun initViews() {
        partnerPromotionAdapter = PartnerPromotionAdapter(this, dataSet)
        findViewById<RecyclerView>(R.id.recycler_partner_promotion).adapter = partnerPromotionAdapter
        findViewById<ErrorView>(R.id.error_View).setListener(object : ErrorCallBack{
            override fun onRetryClick() {
                findViewById<ErrorView>(R.id.error_View).showLoading()
                hitAPi()
            }
        })
    }

    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setTitle(getString(R.string.payment_partner_promotion))
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar_promotion).setOnClickLeft(object: OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }
}
