/*
 * A card view that shows one shipping address and offers edit, delete and set-as-default actions
 * for it. Each constructor inflates the layout and builds a ViewHolder of child views; setData
 * then fills those views from an Addres and wires the click listeners around that same object.
 * Edit opens AddressActivity for a result, while delete and set-default report back through
 * EventBus: delete posts the address itself, and set-default posts a ShippingDefaultAddress event
 * after the server call succeeds. The isMask flag switches the card into a selection mode with a
 * radio button and, for the default address, a heading.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShippingAddressActivity
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.eventbus.ShippingDefaultAddress
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.ui.address.bottomsheet.BottomSheetDeleteAddress

import org.greenrobot.eventbus.EventBus

import org.json.JSONObject

class ShippingContent : FrameLayout {
    /**
     * Child-view references, built once in init, so setData calls only look views up through this
     * holder.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * The hosting context, which the edit action casts to AppCompatActivity, so the card must be
     * hosted by one for that click to work.
     */
    lateinit var ctx: Context
    /**
     * Holds the latest delete sheet; each delete click replaces it with a new one.
     */
    private var dialogConfirmation: BottomSheetDeleteAddress? = null

    /**
     * Every constructor routes to init, so the inflated layout and viewHolder exist whichever one
     * the framework uses.
     */
    constructor(context: Context) :
            super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context)

    }


    private fun init(context: Context){
        ctx = context
        // Inflating with this as the root attaches the layout's views directly under the card,
        // which the ViewHolder lookups rely on.
        inflate(context, R.layout.shipping_content, this)
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT; the margins below are set on
        // this same object, so the cast cannot fail.
        layoutParams = LinearLayout.LayoutParams(-1, -2)

        val p = layoutParams as LinearLayout.LayoutParams
        // A 6dp margin on the left, top and right, with no bottom margin.
        p.setMargins(
            resources.getDimensionPixelOffset(R.dimen.size_6dp), resources.getDimensionPixelOffset(R.dimen.size_6dp),
            resources.getDimensionPixelOffset(R.dimen.size_6dp), 0
        )

        viewHolder = ViewHolder(this)
    }


    /**
     * setData may be called again on the same card; each call rebinds every listener, so clicks
     * always act on the latest address passed in.
     */
    fun setData(shippingContentPojo: Addres, isMask : Boolean = false, addressId: String) {
        // Appends each non-empty part after the street, so street "Jl A", no district, city "X",
        // no province and postal "123" gives "Jl A, X, 123".
        var currentText = shippingContentPojo.street1

        if(!shippingContentPojo.district?.name.isNullOrEmpty())
            currentText += ", ${shippingContentPojo.district?.name}"

        if(!shippingContentPojo.city?.name.isNullOrEmpty())
            currentText += ", ${shippingContentPojo.city?.name}"

        if(!shippingContentPojo.province?.name.isNullOrEmpty())
            currentText += ", ${shippingContentPojo.province?.name}"

        if(!shippingContentPojo.postal_code.isNullOrEmpty())
            currentText += ", ${shippingContentPojo.postal_code}"

        // The dot separator and the phone number are shown or hidden together.
        if(!shippingContentPojo.phone.isNullOrEmpty()){
            viewHolder.ivDot.visibility = View.VISIBLE
            viewHolder.tvPhone.visibility = View.VISIBLE
            viewHolder.tvPhone.text = shippingContentPojo.phone
        }else{
            viewHolder.ivDot.visibility = View.GONE
            viewHolder.tvPhone.visibility = View.GONE
        }

        viewHolder.aliasShippingAddress.visibility = View.VISIBLE
        viewHolder.aliasShippingAddress.text = shippingContentPojo.name
        viewHolder.fullShippingAddress.text =  currentText
        viewHolder.nameUser.visibility =  View.VISIBLE
        val contactPerson = shippingContentPojo.contact_person
        viewHolder.nameShippingAddress.text = shippingContentPojo.name
        viewHolder.nameUser.text = contactPerson
        viewHolder.linearEditShipping.setOnClickListener {
            // The address is sent as JSON under "data" with is_edit true, and request code 87
            // identifies the result in the host activity.
            val intent = Intent(ctx, AddressActivity::class.java)
            intent.putExtra("is_edit", true)
            val data = Gson().toJson(shippingContentPojo)
            intent.putExtra("data", data)
            (ctx as AppCompatActivity).startActivityForResult(intent, 87)
            (ctx as AppCompatActivity).overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.slide_out_up
            )

        }
        viewHolder.linearDeleteShipping.setOnClickListener {
            // Deletion happens only after the user confirms in the bottom sheet.
            dialogConfirmation = BottomSheetDeleteAddress.show(ctx)
            dialogConfirmation?.setListener(object : BottomSheetDeleteAddress.ClickListener {
                override fun onSelect(dialog: BottomSheetDeleteAddress?) {
                    // The status is changed before the address is passed to EventBus.getDefault().post, so the
                    // receiver sees it marked as deleted. This view does not remove anything
                    // itself.
                    shippingContentPojo.status = ctx.resources?.getString(R.string.deleted)
                    EventBus.getDefault().post(shippingContentPojo)
                    dialog?.dismiss()
                }
            })

        }

        // For the default address, the delete control's visibility is not set here, so it keeps
        // its earlier state; only the non-default branch makes it visible.
        if (shippingContentPojo.is_default == true) {
                viewHolder.containerTag.visibility = View.VISIBLE
                viewHolder.txtButtonShipping.visibility = View.GONE
                // In mask mode, the default address also gets a heading showing its name.
                if (isMask) {
                    viewHolder.txtHeading.visibility = View.VISIBLE
                    viewHolder.txtHeading.text = shippingContentPojo.name
                } else {
                    viewHolder.txtHeading.visibility = View.GONE
                }

        } else {
                viewHolder.linearDeleteShipping.visibility =  View.VISIBLE
                viewHolder.txtHeading.visibility = View.GONE
                viewHolder.containerTag.visibility = View.GONE
                viewHolder.txtButtonShipping.visibility =  View.VISIBLE
        }

        viewHolder.txtButtonShipping.setOnClickListener {
            // The click is ignored once the address is default, since this listener stays attached
            // even when the button is hidden.
            if (shippingContentPojo.is_default == true)
                return@setOnClickListener
            // Loading is shown only when hosted by ShippingAddressActivity. A failure hides it here;
            // on success the list reload that ShippingDefaultAddress starts hides it.
            if (ctx is ShippingAddressActivity)
                (ctx as ShippingAddressActivity).showLoading()

            BaseApplication.doServerCall({
                // The address must have a non-null _id here, or the non-null assertion throws
                // before the request is made.
                AddressRequest.editDefaultAddress(shippingContentPojo._id!!)
            }, object : ServerInterface<OnlyDataMeta<AddressDataField>> {
                override fun onCustomError(e: ApiError) {
                    if (ctx is ShippingAddressActivity)
                        (ctx as ShippingAddressActivity).hideLoading()
                    Utils.showToast(ctx, e.message)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (ctx is ShippingAddressActivity)
                        (ctx as ShippingAddressActivity).hideLoading()
                    Utils.showToast(ctx, ctx.resources?.getString(R.string.error_general))
                }

                override fun onSuccess(data: OnlyDataMeta<AddressDataField>) {
                    // Once the change succeeds, the set-as-primary button is hidden so it cannot
                    // be sent twice.
                    viewHolder.txtButtonShipping.visibility = View.GONE
                    // The message is read from the response's data.error_message; any parsing
                    // failure is swallowed, so the state update and the event below still happen.
                    try {
                        Utils.showToast(
                            ctx,
                            JSONObject(data.toString())?.optJSONObject("data")?.opt("error_message")
                                .toString()
                        )
                    } catch (e: Exception) {
                    }
                    // The shared Addres object is changed in place, so anything holding it sees it
                    // as the default.
                    shippingContentPojo.is_default  = true
                    shippingContentPojo.status = "set_default"
                    EventBus.getDefault().post(ShippingDefaultAddress())
                }

            })
        }

        // In mask mode, the radio button is checked only for the address whose _id equals
        // addressId; for example, addressId "a1" checks only the card whose _id is "a1".
        if (isMask) {
            viewHolder.rgButton.visibility = View.VISIBLE
            viewHolder.rgButton.isChecked =
                (shippingContentPojo._id == addressId)
        } else {
            viewHolder.rgButton.visibility = View.GONE

        }


    }




    /**
     * Extends RecyclerView.ViewHolder only to hold references to this card's child views.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var nameShippingAddress: TextViewBrandon
        var tvPhone: TextViewBrandon
        var ivDot: ImageView
        var fullShippingAddress: TextViewBrandon
        var aliasShippingAddress: TextViewBrandon
        var nameUser: TextViewBrandon
        var txtButtonShipping: TextViewBrandon
        var txtHeading: TextViewBrandon
        var linearEditShipping: TextViewBrandon
        var linearDeleteShipping: TextViewBrandon
        var rgButton: RadioButton
        var containerTag : RelativeLayout
        var relLayout: RelativeLayout

        init {

            // This line and txtHeading below use the same id, so both fields refer to one view,
            // whose final visibility is set by the is_default branch in setData.
            aliasShippingAddress = v.findViewById(R.id.txtHeading)
            nameShippingAddress = v.findViewById(R.id.name_shipping_address)
            fullShippingAddress = v.findViewById(R.id.full_shipping_address)
            txtButtonShipping = v.findViewById(R.id.tv_setAsPrimary)
            txtHeading = v.findViewById(R.id.txtHeading)
            nameUser = v.findViewById(R.id.nameUser)
            linearDeleteShipping = v.findViewById(R.id.tv_delete_shipping)
            linearEditShipping = v.findViewById(R.id.tv_edit_shipping)
            rgButton = v.findViewById(R.id.rgButton)
            containerTag = v.findViewById(R.id.container_tag)
            relLayout = v.findViewById(R.id.relLayout)
            tvPhone = v.findViewById(R.id.phone)
            ivDot = v.findViewById(R.id.iv_dot)

        }
    }

}
