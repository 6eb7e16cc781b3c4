/*
 * Shows a horizontal list of partners where the user picks a partner and a point amount, then
 * opens a redemption dialog for that choice. setData must be called first: it creates the adapter,
 * requests the partner list, wires the spinner and redeem button, and disables both when the
 * balance is under 10. setPartner and setPoints receive the user's choices and update the shared
 * selectedPartner and selectedPoint. setPartner disables redeem, and setPoints re-enables it only
 * when the amount fits within pointCount. setToolTip shows step 3 of a four-step tooltip sequence
 * and posts the next step over EventBus.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PartnersAdapter
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.PointsSelectEvent
import com.belvarel.soco.model.eventbus.ToolTipEvent
import com.belvarel.soco.model.partner.Partner
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.smsverification.UnverifiedUserView
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.ui.pointsandrewards.dialogs.RedeemPointSelectDialog
import com.belvarel.soco.ui.pointsandrewards.dialogs.RedeemSocoPointsDialog
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import android.view.LayoutInflater
import com.belvarel.soco.databinding.ExchangeBeautyPointsBinding
import org.greenrobot.eventbus.EventBus

class ExchangeBeautyPoints : FrameLayout {
    /**
     * Kept so setPoints can dismiss the selector once a value has been picked.
     */
    private var pointsDialog: RedeemPointSelectDialog? = null
    /**
     * Created only in setData, so calling setPartner or getPartners before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var partnersAdapter: PartnersAdapter
    private lateinit var ctx: Context
    /**
     * Filled by getPartners and searched by setPartner to find and mark the chosen partner by id.
     */
    private val partnerList = mutableListOf<Partner>()
    private lateinit var binding: ExchangeBeautyPointsBinding
    /**
     * Stays null until setData runs; setPoints dereferences it with !!, so it also depends on
     * setData being called first.
     */
    private var pointCount: Int? = null
    private var points: ArrayList<PointsSelectEvent> = arrayListOf()
    private var selectedPartner: Partner? = null
    private var selectedPoint: PointsSelectEvent? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * All three constructors share this setup, and the inflated layout is attached directly as a
     * child of this FrameLayout.
     */
    private fun init(context: Context) {
        ctx = context

        binding = ExchangeBeautyPointsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Builds one PointsSelectEvent per redeem value of the selected partner and shows them in a
     * dialog. It does nothing when no partner is selected, its redeemValues are null or empty, or
     * its id is null.
     */
    private fun openPointSelector() {
        points = arrayListOf()
        selectedPartner?.run {
            if (!redeemValues.isNullOrEmpty() && id != null) {
                redeemValues?.forEach {
                    // A value is pre-checked only if the current selection belongs to this same
                    // partner and has equal points, so a selection left over from another partner
                    // is never shown as checked.
                    if (selectedPoint != null && selectedPoint!!.partnerId == selectedPartner?.id && it == selectedPoint?.points) {
                        points.add(PointsSelectEvent(it, true, id!!))
                    } else {
                        points.add(PointsSelectEvent(it, false, id!!))
                    }
                }
                pointsDialog = RedeemPointSelectDialog.newInstance(points)
                // The cast requires the view's context to be an AppCompatActivity; any other
                // context throws ClassCastException.
                val ft = (ctx as AppCompatActivity).supportFragmentManager.beginTransaction()
                pointsDialog!!.show(ft, ctx.getString(R.string.dialog))
            }
        }
    }

    private fun getPartners() {
        val map = HashMap<String, String>()
        // skip 0 with limit 100 requests a single first page; no further pages are fetched.
        map["skip"] = "0"
        map["limit"] = "100"
        map["sort"] = "-created_at"

        BaseApplication.doServerCall({ TimelineRequest.getPartnerData(map) }, object : ServerInterface<OnlyDataList<Partner>> {
            override fun onSuccess(data: OnlyDataList<Partner>) {
                // If the view has been detached before the response arrives, the result and any
                // error are ignored.
                if (isAttachedToWindow) {
                    if (!data.data.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        data.data!!.forEach {
                            // Clears isSelected so that no partner appears chosen when the list is
                            // first shown.
                            it.isSelected = false
                            partnerList.add(it)
                        }
                        partnersAdapter.addAll(partnerList)
                    } else {
                        // With no partners, the whole view is hidden rather than showing an empty
                        // list.
                        visibility = View.GONE
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isAttachedToWindow)
                    Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
            }

            override fun onCustomError(e: ApiError) {
                if (isAttachedToWindow)
                    Utils.showToast(ctx, e.message)
            }
        })
    }

    internal fun setData(pointCount: Int) {
        this.pointCount = pointCount
        partnersAdapter = PartnersAdapter()
        binding.partners.let {
            it.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = partnersAdapter
            it.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        }

        getPartners()

        binding.pointSpinner.setOnClickListener {
            openPointSelector()
        }

        binding.redeem.setOnClickListener {
            // A missing preference defaults to false, so the user is treated as unverified.
            val isVerified = BaseApplication.getPrefHelper().readFromPreferencesBoolean("is_verified_phone", false)
            if (isVerified) {
                // Without both a partner and a point amount, a tap on redeem does nothing.
                if (selectedPartner != null && selectedPoint != null) {
                    // Copies the chosen amount onto the partner, because the dialog receives only
                    // the partner object.
                    selectedPartner!!.selectedPoints = selectedPoint!!.points
                    val dialog = RedeemSocoPointsDialog.newInstance(selectedPartner!!)
                    val ft = (ctx as AppCompatActivity).supportFragmentManager.beginTransaction()
                    dialog.show(ft, ctx.getString(R.string.dialog))
                }
            } else {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    val intent = Intent(ctx, VerificationActivity::class.java)
                    // A missing stored phone number is passed as an empty string rather than null.
                    intent.putExtra("mobilenumber", BaseApplication.getPrefHelper().readFromPreferences("Phone", "") ?: "")
                    intent.putExtra("screenname", UnverifiedUserView.TAG)
                    intent.putExtra("country_code", BaseApplication.getPrefHelper().countryCode)
                    ctx.startActivity(intent)
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }

        }

        // at least 10 points are needed to exchange
        if (pointCount < 10) {
            // For example, pointCount 9 shows the error and disables both controls, while 10
            // clears the error. The else branch never re-enables the controls.
            setError(ctx.getString(R.string.cant_exchange_points))
            binding.redeem.isEnabled = false
            binding.pointSpinner.isEnabled = false
        } else {
            setError(null)
        }
    }

    /**
     * A null argument hides the error text and empties it; any other value shows it.
     */
    private fun setError(error: String?) {
        if (error != null) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = error
        } else {
            binding.errorText.visibility = View.GONE
            binding.errorText.text = ""
        }
    }

    /**
     * Marks only the partner whose id matches event.id and copies event.isSelected onto it. If no
     * id matches, selectedPartner keeps its previous value. It then clears the chosen amount,
     * resets the nominal value to 0 and disables redeem.
     */
    internal fun setPartner(event: Partner) {
        for (partner in partnerList) {
            if (partner.id == event.id) {
                partner.isSelected = event.isSelected
                selectedPartner = partner
            } else {
                partner.isSelected = false
            }
        }
        selectedPoint = null
        binding.pointSpinner.text = ""
        partnersAdapter.addAll(partnerList)
        binding.nominal.text = "0"
        // The error is cleared only when the balance is unknown or at least 10, so the
        // cant_exchange_points message stays visible for low balances.
        if (pointCount == null || pointCount!! >= 10) setError(null)
        binding.redeem.isEnabled = false
    }


    internal fun setPoints(event: PointsSelectEvent) {

        // isAdded guards against dismissing a dialog that was never shown or has already been
        // removed.
        if (pointsDialog != null && pointsDialog!!.isAdded) pointsDialog!!.dismiss()

        binding.pointSpinner.text = event.points!!.point.toString()
        selectedPoint = event
        // With pointCount 50, an amount of 100 shows point_not_enough and keeps redeem disabled,
        // while exactly 50 passes because the check is strictly greater. A null point also takes
        // the else branch.
        if (event.points!!.point != null && event.points!!.point!! > pointCount!!) {
            setError(ctx.getString(R.string.point_not_enough))
            binding.nominal.text = "0"
            binding.redeem.isEnabled = false
        } else {
            setError(null)
            binding.nominal.text = Utils.formatRupiah(event.points!!.value.toString())
            binding.redeem.isEnabled = true
        }
    }

    /**
     * Only serial number 3 produces a tooltip; any other number, or null, leaves the view
     * unchanged.
     */
    internal fun setToolTip(event: ToolTipEvent) {
        if (event.serialNumber != null) {
            if (event.serialNumber == 3) {
                val contentView = ToolTipContent(ctx)
                contentView.setNextButton()
                contentView.setTitle(ctx.getString(R.string.tukar_soco_points))
                contentView.setDescription(ctx.getString(R.string.exchange_the_soco_points))
                contentView.setToolTipNumber(event.serialNumber.toString())
                // The 4 is the fixed total number of steps, so this step displays 3/4.
                contentView.setProgressText(event.serialNumber.toString() + "/4")
                contentView.setOnSkipAndNextListener(object : ToolTipContent.ToolTipSkipAndNextListener {
                    override fun onNextClickListener() {
                        // Posts step 4 with the same fragmentType so the next view in the sequence
                        // can show its tooltip, then closes this one.
                        EventBus.getDefault().post(ToolTipEvent(event.serialNumber!! + 1, event.fragmentType))
                        binding.tooltipContainerEx.dismiss()
                    }

                    override fun onSkipClickListener() {
                        binding.tooltipContainerEx.dismiss()
                    }

                })
                // dismissOnTouch(false) keeps the tooltip open until the user taps next or skip.
                val tip = ToolTip.Builder(ctx)
                        .anchor(binding.header)
                        .width(ctx.resources.getDimensionPixelSize(R.dimen.size_300dp))
                        .gravity(Gravity.BOTTOM)
                        .screenPosition(Gravity.CENTER)
                        .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                        .pointerSize(20)
                        .contentView(contentView).dismissOnTouch(false).build()
                binding.tooltipContainerEx.addTooltip(tip)

            }
        }
    }
}
