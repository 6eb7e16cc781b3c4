/*
 * Lets the user choose how many points to redeem against an order. start passes a Points
 * parcelable and the order total through the intent. onCreate reads them, builds 100-point options
 * capped by the balance and a per-country limit, and shows the balance and expiry date. While the
 * activity lives it is registered on the default EventBus: a PointViewData event marks the tapped
 * option and enables the redeem button. The redeem button then posts a CartEvent with the chosen
 * amount and closes the screen. getDataFromIntent must run before initViews and setData, because
 * both read the fields it fills.
 */
package com.belvarel.soco.ui.cart.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.PointViewData
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.userpojonew.Points
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.cart.adapter.RedeemSocoPointAdapter
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RedeemSocoPointActivity : AppCompatActivity() {
    companion object {
        /**
         * These extra keys are shared by start and getDataFromIntent, so the two must stay
         * identical.
         */
        private const val POINTS_DATA = "POINTS_DATA"
        private const val TOTAL_AMOUNT = "TOTAL_AMOUNT"

        fun start(ctx: Context, points: Points, totalAmount: Int) {
            val intent = Intent(ctx, RedeemSocoPointActivity::class.java)
            intent.putExtra(POINTS_DATA, points)
            intent.putExtra(TOTAL_AMOUNT, totalAmount)
            ctx.startActivity(intent)
        }
    }

    private val points = arrayListOf<PointViewData>()
    private var adapter: RedeemSocoPointAdapter? = null
    private var pointsData: Points? = null
    /**
     * Stays 0 until a PointViewData event arrives, and is posted as is when redeem is pressed.
     */
    private var selectedRedeemBeautyPoints: Int = 0
    private var totalAmount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_soco_point)
        // Registered before any event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        setToolbar()
        getDataFromIntent()
        initViews()
        setData()
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(POINTS_DATA)) {
            // From TIRAMISU the typed overload is used. Older versions use the untyped call with a
            // safe cast, so an extra of another type leaves pointsData null.
            pointsData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    POINTS_DATA, Points::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(POINTS_DATA) as? Points
            }
        }
        if (intent.hasExtra(TOTAL_AMOUNT)) {
            totalAmount = intent.getIntExtra(TOTAL_AMOUNT, 0)
        }
    }

    private fun initViews() {
        val pointsValue = pointsData?.count ?: 0
        // The cap is half the total, converted with integer division. For example, a total of
        // 250000 gives 1250. In VN a cap above 1000 becomes 1000 and a cap of 501 to 1000 becomes
        // 500, while other countries keep the computed value.
        val maxTotalPoint = totalAmount / 2 / 100
        val maxTotalPointNew =
            if (maxTotalPoint > 1000 && BaseApplication.prefHelper.isCountryVN()) {
                1000
            } else if (maxTotalPoint > 500 && BaseApplication.prefHelper.isCountryVN()) {
                500
            } else {
                maxTotalPoint
            }
        // Options are 100-point steps; only those within both the balance and the order limit are enabled
        val countAvailaleTemp =
            if (pointsValue < maxTotalPointNew) pointsValue / 100 else maxTotalPointNew / 100
        // Sets how many options are listed. Outside VN a balance of 1000 or more gives 10, and in
        // VN a balance of 500 or more gives 5; otherwise it is balance / 100. Example outside VN:
        // a balance of 1500 and a total of 40000 give a cap of 200, so options 100 to 1000 are
        // listed and only 100 and 200 are enabled.
        val countTemp = if (pointsValue >= 1000 && !BaseApplication.prefHelper.isCountryVN()) {
            10
        } else if (pointsValue >= 500 && BaseApplication.prefHelper.isCountryVN()) {
            5
        } else {
            pointsValue / 100
        }
        // A balance under 100 gives a count of 0, so the range is empty and no options are shown.
        for (i in 1..countTemp) {
            points.add(PointViewData(i * 100, false, i <= countAvailaleTemp))
        }

        // The adapter gets this same list instance, so the flags that updatePoints changes appear
        // after a notify.
        adapter = RedeemSocoPointAdapter(points)
        findViewById<RecyclerView>(R.id.pointsRecyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.pointsRecyclerView).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_12dp),
                2
            )
        )
        // Posts whatever amount is currently selected, then closes without waiting for any result.
        findViewById<TextView>(R.id.redeemBtn).setOnClickListener {
            EventBus.getDefault().post(CartEvent(CartEvent.REDEEM_BEAUTY_POINTS, selectedRedeemBeautyPoints))
            finish()
        }
    }

    private fun setData() {
        if (pointsData?.count != null) {
            val kamuMemiliki = getString(R.string.kamu_memiliki)
            val bold = Utils.getFont(this, R.font.lato_bold_xml)
            val spacesShape = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(this, R.drawable.ic_sp_small, ImageSpan.ALIGN_CENTER)
            } else {
                ImageSpan(this, R.drawable.ic_sp_small)
            }
            // The text is the label, a space, the count and two spaces. With a 12-character label
            // and a count of 350, the bold span covers 13 to 16 and the icon covers 17 to 18, the
            // last character.
            val pointStr = "$kamuMemiliki ${pointsData?.count}  "
            val imgClickSpannable: Spannable = SpannableString(pointStr)
            // The icon takes the place of the trailing space; the count itself is set in bold
            imgClickSpannable.setSpan(
                spacesShape,
                kamuMemiliki.length + pointsData?.count.toString().length + 2,
                kamuMemiliki.length + pointsData?.count.toString().length + 3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            bold?.let {
                imgClickSpannable.setSpan(
                    CustomTypefaceSpan("", it),
                    kamuMemiliki.length + 1,
                    kamuMemiliki.length + pointsData?.count.toString().length + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            findViewById<TextView>(R.id.pointsAvailable).text = imgClickSpannable
        }
        // VN shows the date as dd/MM/yyyy, and other countries use the full-month format.
        if (pointsData?.expiringAt != null) {
            val dateTemp = getString(R.string.berlaku_sampai_tanggal)
            val date = if (BaseApplication.prefHelper.isCountryVN()) {
                Utils.getFormatedDateTime(pointsData?.expiringAt, "dd/MM/yyyy")
            } else {
                Utils.getDateFromTimeStampWithFullMonth(pointsData?.expiringAt)
            }
            val date_ = "$dateTemp $date"
            findViewById<TextView>(R.id.validUpTo).text = date_
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.plilih_nominal_points))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread while updatePoints
     * touches views.
     */
    @Subscribe
    fun onPointsEvent(event: PointViewData) {
        selectedRedeemBeautyPoints = event.point
        updatePoints()
    }

    /**
     * Option values are distinct multiples of 100, so at most one option matches the selection.
     * The whole list is then refreshed.
     */
    private fun updatePoints() {
        points.forEach {
            it.isSelected = it.point == selectedRedeemBeautyPoints
        }
        adapter?.notifyDataSetChanged()
        findViewById<TextView>(R.id.redeemBtn).isEnabled = true
    }
}
