/*
 * Shows a list of shipping addresses in a RecyclerView and turns the taps on each row into
 * EventBus posts, so the code that listens to EventBus decides what happens next. Each row joins
 * the address parts into one line and shows the phone number, the default tag, a radio button when
 * isMask is set, and a pin-point label. Selecting a row posts the Addres with status
 * "SelectedAddress". Deleting, after a bottom-sheet confirmation, posts it with the deleted string
 * as status. Edit opens AddressActivity for a result, and set-as-primary calls the server and
 * posts ShippingDefaultAddress on success.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShippingAddressActivity
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ShippingContentBinding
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

import java.util.ArrayList

class ShippingAdapter(
    val ctx: Context,
    val dataSet: ArrayList<Addres>,
    private val isMask: Boolean,
    val addressId: String,
) :
    RecyclerView.Adapter<ShippingAdapter.ShippingContentViewHolder>() {

    /**
     * Holds the most recent delete confirmation sheet; each tap on delete replaces it with a newly
     * shown one.
     */
    private var dialogConfirmation: BottomSheetDeleteAddress? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(item: Addres) {
        if (!dataSet.contains(item)) {
            dataSet.add(item)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Both the row area and the radio button get the same listener: they set the status and post
     * the Addres object itself, not a copy.
     */
    override fun onBindViewHolder(holder: ShippingContentViewHolder, position: Int) {
        if (dataSet.isNotEmpty()) {
            holder.setData(dataSet[position], isMask, addressId)
            holder.binding.selectAdd.setOnClickListener {
                // The item is looked up again from dataSet at click time, using the position
                // captured when the row was bound.
                val item = dataSet[position]
                item.status = "SelectedAddress"
                EventBus.getDefault().post(item)
            }
            holder.binding.rgButton.setOnClickListener {
                val item = dataSet[position]
                item.status = "SelectedAddress"
                EventBus.getDefault().post(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingContentViewHolder {
        return ShippingContentViewHolder(
            ShippingContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ShippingContentViewHolder(val binding: ShippingContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(shippingContentPojo: Addres, isMask: Boolean = false, addressId: String) {
            // Builds one display line by appending each non-empty part after a comma. For example,
            // street S, district D, empty city, province P and postal code Z give "S, D, P, Z".
            var street1 = shippingContentPojo.street1
            if (!shippingContentPojo.district?.name.isNullOrEmpty()) {
                street1 =  street1 + ", " + shippingContentPojo.district?.name
            }
            if (!shippingContentPojo.city?.name.isNullOrEmpty()) {
                street1 =  street1 + ", " + shippingContentPojo.city?.name
            }
            if (!shippingContentPojo.province?.name.isNullOrEmpty()) {
                street1 =  street1 + ", " + shippingContentPojo.province?.name
            }
            if (!shippingContentPojo.postal_code.isNullOrEmpty()) {
                street1 =  street1 + ", " + shippingContentPojo.postal_code
            }

            // The dot separator and the phone number are shown or hidden together, so no dot is
            // left dangling when there is no phone.
            if (!shippingContentPojo.phone.isNullOrEmpty()) {
                binding.ivDot.visibility = View.VISIBLE
                binding.phone.visibility = View.VISIBLE
                binding.phone.text = shippingContentPojo.phone
            } else {
                binding.ivDot.visibility = View.GONE
                binding.phone.visibility = View.GONE
            }

            // These heading settings are provisional; the is_default branch below shows or hides
            // the heading again.
            binding.txtHeading.visibility =  View.VISIBLE
            binding.txtHeading.text =  shippingContentPojo.name
            binding.fullShippingAddress.text = street1
            binding.nameUser.visibility =  View.VISIBLE


            val contactPerson = shippingContentPojo.contact_person
            binding.nameShippingAddress.text = shippingContentPojo.name
            binding.nameUser.text = contactPerson

            binding.tvEditShipping.setOnClickListener {

                // Passes the address as Gson JSON under "data" with "is_edit" true. The result
                // returns to the hosting activity under request code 87, and the cast means ctx
                // must be an AppCompatActivity.
                val i = Intent(ctx, AddressActivity::class.java)
                i.putExtra("is_edit", true)
                i.putExtra("data", Gson().toJson(shippingContentPojo))
                (ctx as AppCompatActivity).startActivityForResult(i, 87)
                ctx.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
                )
            }



            // No server call happens here: confirming only marks the address with the deleted
            // string and posts it, so an EventBus subscriber has to do the actual removal.
            binding.tvDeleteShipping.setOnClickListener {
                dialogConfirmation =
                    BottomSheetDeleteAddress.show(ctx)
                dialogConfirmation?.setListener(object :
                    BottomSheetDeleteAddress.ClickListener {
                    override fun onSelect(dialog: BottomSheetDeleteAddress?) {
                        shippingContentPojo.status = ctx.resources?.getString(R.string.deleted)
                        EventBus.getDefault().post(shippingContentPojo)
                        dialog?.dismiss()
                    }
                })
            }

            // A default address shows its tag, hides set-as-primary, and shows the heading only in
            // mask mode. A non-default address shows delete and set-as-primary and hides the
            // heading and tag.
            if (shippingContentPojo.is_default == true) {
                binding.containerTag.visibility = View.VISIBLE
                binding.tvSetAsPrimary.visibility = View.GONE
                if (isMask) {
                    binding.txtHeading.visibility = View.VISIBLE
                    binding.txtHeading.text = shippingContentPojo.name
                } else {
                    binding.txtHeading.visibility = View.GONE
                }

            }else {
                binding.tvDeleteShipping.visibility = View.VISIBLE
                binding.txtHeading.visibility = View.GONE
                binding.containerTag.visibility = View.GONE
                binding.tvSetAsPrimary.visibility = View.VISIBLE
            }

            binding.tvSetAsPrimary.setOnClickListener {

                // Does nothing for an address that is already default, so no server request is
                // sent.
                if (shippingContentPojo.is_default == true) {
                    return@setOnClickListener
                }

                // The loading indicator is used only when the host is ShippingAddressActivity, and
                // each callback below hides it under the same check.
                if(ctx is ShippingAddressActivity) ctx.showLoading()
                // Sends the address _id, asserted non-null, to editDefaultAddress and handles the
                // OnlyDataMeta result through the three callbacks.
                BaseApplication.doServerCall(
                    method = {
                        AddressRequest
                            .editDefaultAddress(shippingContentPojo._id!!)
                    },
                    serverInterface = object : ServerInterface<OnlyDataMeta<AddressDataField>> {
                        // An API error shows the server's message, while any other failure below
                        // shows the generic error string.
                        override fun onCustomError(e: ApiError) {
                            if (ctx is ShippingAddressActivity) ctx.hideLoading()
                            Utils.showToast(ctx, e.message)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            if (ctx is ShippingAddressActivity) ctx.hideLoading()
                            Utils.showToast(ctx, ctx.resources?.getString(R.string.error_general))
                        }

                        // Hides the button at once, then reads data.error_message from the JSON
                        // form of the response and shows it as a toast; any parse failure is
                        // ignored. The local item is then marked default and
                        // ShippingDefaultAddress is posted, and other rows are not refreshed here.
                        override fun onSuccess(data: OnlyDataMeta<AddressDataField>) {
                            binding.tvSetAsPrimary.visibility = View.GONE
                            try {
                                val jsonObject = JSONObject(data.toString())
                                val message = jsonObject.optJSONObject("data")
                                val errorMessage = message?.opt("error_message").toString()
                                Utils.showToast(ctx, errorMessage)
                            } catch (e: Exception) {

                            }
                            shippingContentPojo.is_default = true
                            shippingContentPojo.status = "set_default"
                            EventBus.getDefault().post(ShippingDefaultAddress())
                        }
                    }
                )

            }

            // In mask mode the radio button is checked only for the row whose _id equals the
            // addressId given to the adapter.
            if (isMask) {
                binding.rgButton.visibility = View.VISIBLE
                binding.rgButton.isChecked = shippingContentPojo._id.equals(addressId)
            } else {
                binding.rgButton.visibility = View.GONE
            }

            // The pin-point label appears only when isCountryID is true, and its text and icon
            // depend on whether lat_long is non-empty.
            if (BaseApplication.prefHelper.isCountryID()) {
                binding.sudahPinPoint.visibility = View.VISIBLE
                if (!shippingContentPojo.lat_long.isNullOrEmpty()) {
                    binding.sudahPinPoint.text =
                        ctx.resources.getString(R.string.sudah_pin_point)
                    binding.sudahPinPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_location,
                        0, 0, 0
                    )

                } else {
                    binding.sudahPinPoint.text =
                        ctx.resources.getString(R.string.belum_pin_point)
                    binding.sudahPinPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_location_hide,
                        0, 0, 0
                    )

                }
            } else {
                binding.sudahPinPoint.visibility = View.GONE
            }
        }


    }
}
