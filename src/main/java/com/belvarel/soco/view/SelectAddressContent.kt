/*
 * Renders one saved shipping address as a card and routes the card's taps to two listeners. The
 * view inflates its layout, sizes itself as a full-width LinearLayout child and builds its own
 * ViewHolder. setData then fills a holder from an Addres, marks it selected when its _id matches
 * the given id, and wires the click handlers. Selection taps report the address with the cart's
 * _id through OnClickedListnerRecylier, while delete and set-as-primary taps go to DeleteAddress
 * with an action string; setData also writes the ischecked flag back onto the Addres it receives.
 */
package com.belvarel.soco.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.listener.DeleteAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.ui.address.bottomsheet.BottomSheetDeleteAddress

/**
 * Both listeners are held for the view's lifetime and are called only from the click handlers that
 * setData installs.
 */
class SelectAddressContent(
    context: Context,
    private val listnerRecylier: OnClickedListnerRecylier,
    val deleteListner: DeleteAddress) : FrameLayout(context) {
    /**
     * Built in init; setData reads it through this.viewHolder even when a different holder is
     * passed in.
     */
    internal lateinit var viewHolder: ViewHolder
    /**
     * Copy of the constructor context, used by setData for drawables, strings and the delete
     * sheet.
     */
    private lateinit var ctx: Context
    /**
     * Holds the most recent delete confirmation sheet; each delete tap replaces it with a new one.
     */
    private var dialogConfirmation: BottomSheetDeleteAddress? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.select_address_content, this)
        // The params are replaced with LinearLayout ones so the cast below succeeds; margins are
        // 6dp on left, top and right with none at the bottom, so stacked cards are separated by
        // the top margin only.
        setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        (getLayoutParams() as LinearLayout.LayoutParams).setMargins(
            getResources().getDimensionPixelOffset(R.dimen.size_6dp),
            getResources().getDimensionPixelOffset(R.dimen.size_6dp),
            getResources().getDimensionPixelOffset(R.dimen.size_6dp),
            0
        )
        // Created after inflation so every findViewById in ViewHolder can reach the inflated
        // children.
        viewHolder = ViewHolder(this)
    }

    /**
     * Does nothing when shippingContentPojo is null. Views are read both from the viewHolder
     * argument and from this.viewHolder, so a card is fully bound only when the argument is this
     * view's own holder.
     */
    fun setData(shippingContentPojo: Addres?, selectedAddressId: String, viewHolder: ViewHolder,
                cartPojo: Cart?){
        shippingContentPojo?.let {
            // Selection comes only from comparing ids: with selectedAddressId "a1", the card whose
            // _id is "a1" is checked with the pink border, and every other card is unchecked with
            // rounded corners.
            if(selectedAddressId == shippingContentPojo._id){
                viewHolder.rgButton.isChecked = true
                shippingContentPojo.ischecked = true
                this.viewHolder.selectAdd.background = ContextCompat.getDrawable(ctx,
                    R.drawable.border_pink_solid_light_pink)
            }else{
                viewHolder.rgButton.isChecked = false
                shippingContentPojo.ischecked = false
                this.viewHolder.selectAdd.background = ContextCompat.getDrawable(ctx,
                    R.drawable.rounded_corners)
            }
            // A null contact_person leaves nameUser's text as it was.
            if(shippingContentPojo.contact_person != null){
                viewHolder.nameUser.text = shippingContentPojo.contact_person
            }
            // One-line address: street, district, city, province, postal code
            var fullName = shippingContentPojo.street1
            // Each part after street1 is appended with a leading ", " only when it is present and
            // non-empty. For example, street "S", no district, city "C", an empty province and
            // postal code "P" give "S, C, P".
            if (shippingContentPojo.district != null && shippingContentPojo.district!!.name != null && shippingContentPojo.district!!.name!!.isNotEmpty()) {
                fullName += ", ${shippingContentPojo.district!!.name}"
            }
            if (shippingContentPojo.city?.name != null && shippingContentPojo.city?.name!!.isNotEmpty()) {
                fullName += ", ${shippingContentPojo.city!!.name}"
            }
            if (shippingContentPojo.province != null && shippingContentPojo.province!!.name != null && shippingContentPojo.province!!.name!!.isNotEmpty()) {
                fullName += ", ${shippingContentPojo.province!!.name}"
            }
            if (shippingContentPojo.postal_code == null || shippingContentPojo.postal_code.isNullOrEmpty()) {
            } else {
                fullName += ", ${shippingContentPojo.postal_code}"
            }
            // The dot separator and the phone are shown or hidden together, so the dot never
            // appears without a number.
            if (shippingContentPojo.phone != null && shippingContentPojo.phone!!.isNotEmpty()){
                this.viewHolder.ivDot.visibility = View.VISIBLE
                this.viewHolder.tvPhone.visibility = View.VISIBLE
                this.viewHolder.tvPhone.text = shippingContentPojo.phone
            }else{
                this.viewHolder.ivDot.visibility = View.GONE
                this.viewHolder.tvPhone.visibility = View.GONE
            }
            // is_default must be non-null, since !! throws if the address arrives without it. The
            // default tag and the set-as-primary button are never visible at the same time.
            if (shippingContentPojo.is_default!!){
                this.viewHolder.container_tag.visibility = View.VISIBLE
                this.viewHolder.setAsPrimary.visibility = View.GONE
            }else{
                this.viewHolder.container_tag.visibility = View.GONE
                this.viewHolder.setAsPrimary.visibility = View.VISIBLE
            }

            this.viewHolder.fullShippingAddress.text = fullName
            val name = shippingContentPojo.name
            this.viewHolder.nameShippingAddress.text = name

            // The handler first marks the card checked, then re-runs the bind-time id check, so a
            // card that was not selected at bind time ends unchecked again; any lasting change
            // depends on what the listener does with onItemClick.
            this.viewHolder.rgButton.setOnClickListener {
                shippingContentPojo.ischecked = true
                viewHolder.rgButton.isChecked = true
                this.viewHolder.selectAdd.background = ContextCompat.getDrawable(ctx,
                    R.drawable.border_pink_solid_light_pink)
                // selectedAddressId is the value captured when setData ran, not the id at tap
                // time.
                if(selectedAddressId == shippingContentPojo._id){
                    viewHolder.rgButton.isChecked = true
                    shippingContentPojo.ischecked = true
                    this.viewHolder.selectAdd.background = ContextCompat.getDrawable(ctx, R.drawable.border_pink_solid_light_pink)
                }else{
                    viewHolder.rgButton.isChecked = false
                    shippingContentPojo.ischecked = false
                    this.viewHolder.selectAdd.background = ContextCompat.getDrawable(ctx, R.drawable.rounded_corners)
                }
                // The item callback is skipped if cartPojo or its _id is null, since a card may be
                // bound with a null cart.
                cartPojo?._id?.let { listnerRecylier.onItemClick(shippingContentPojo, it) }
            }
            // Same flow as the radio tap, except that the background is applied to
            // rectangle_img_rl instead of selectAdd.
            this.viewHolder.selectAdd.setOnClickListener {
                shippingContentPojo.ischecked = true
                viewHolder.rgButton.isChecked = true
                viewHolder.rectangle_img_rl.background = ContextCompat.getDrawable(ctx,
                    R.drawable.border_pink_solid_light_pink)
                if(selectedAddressId == shippingContentPojo._id){
                    viewHolder.rgButton.isChecked = true
                    shippingContentPojo.ischecked = true
                    viewHolder.rectangle_img_rl.background = ContextCompat.getDrawable(ctx, R.drawable.border_pink_solid_light_pink)
                }else{
                    viewHolder.rgButton.isChecked = false
                    shippingContentPojo.ischecked = false
                    viewHolder.rectangle_img_rl.background = ContextCompat.getDrawable(ctx, R.drawable.rounded_corners)
                }
                cartPojo?._id?.let { listnerRecylier.onItemClick(shippingContentPojo, it) }
            }

            // Deletion needs confirmation: the sheet's onSelect reports the address with the
            // action "delete" and then dismisses the sheet.
            viewHolder.linear_delete_shipping.setOnClickListener {
                dialogConfirmation = BottomSheetDeleteAddress.show(ctx)
                dialogConfirmation?.setListener(object : BottomSheetDeleteAddress.ClickListener {
                    override fun onSelect(dialog: BottomSheetDeleteAddress?) {
                        deleteListner.onDeleteClick(shippingContentPojo, "delete")
                        dialog?.dismiss()
                    }
                })
            }

            // Reports the "primary" action through the same onDeleteClick callback before the
            // selection logic runs, so the listener receives the primary request before
            // onItemClick.
            viewHolder.setAsPrimary.setOnClickListener {
                deleteListner.onDeleteClick(shippingContentPojo, "primary")

                shippingContentPojo.ischecked = true
                viewHolder.rgButton.isChecked = true
                // Unlike the other tap handlers, this one leaves both backgrounds untouched.
                if(selectedAddressId == shippingContentPojo._id){
                    viewHolder.rgButton.isChecked = true
                    shippingContentPojo.ischecked = true
                }else{
                    viewHolder.rgButton.isChecked = false
                    shippingContentPojo.ischecked = false
                }
                cartPojo?._id?.let { listnerRecylier.onItemClick(shippingContentPojo, it) }
            }



            // The pin-point label appears only when the isCountryID preference is set; its text
            // and icon then reflect whether lat_long holds a non-empty value.
            if(BaseApplication.prefHelper.isCountryID){
                viewHolder.sudahPinPoint.visibility = View.VISIBLE
                if(shippingContentPojo.lat_long != null &&
                    shippingContentPojo.lat_long!!.isNotEmpty()){
                    viewHolder.sudahPinPoint.text = ctx.resources.getString(R.string.sudah_pin_point)
                    viewHolder.sudahPinPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_location,0,0,0)
                }else{
                    viewHolder.sudahPinPoint.text = ctx.resources.getString(R.string.belum_pin_point)
                    viewHolder.sudahPinPoint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_location_hide,0,0,0)
                }
            }else{
                viewHolder.sudahPinPoint.visibility = View.GONE
            }


        }

    }

    /**
     * Looks up the card's child views once by id. Every field is declared non-null and is resolved
     * against the inflated select_address_content layout, so an id missing from that layout fails
     * when the holder is constructed.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var nameShippingAddress: TextViewBrandon =
            view.findViewById(R.id.name_shipping_address)
        internal var fullShippingAddress: TextViewBrandon =
            view.findViewById(R.id.full_shipping_address)
        internal var rgButton: RadioButton = view.findViewById(R.id.rgButton)
        internal var selectAdd: LinearLayout = view.findViewById(R.id.selectAdd)
        internal var linearEditShipping: TextViewBrandon =
            view.findViewById(R.id.tv_edit_shipping)
        internal var container_tag: RelativeLayout = view.findViewById(R.id.container_tag)
        internal var linear_delete_shipping: TextViewBrandon =
            view.findViewById(R.id.tv_delete_shipping)
        internal var setAsPrimary: TextViewBrandon =
            view.findViewById(R.id.tv_setAsPrimary)
        internal var rectangle_img_rl: CardView = view.findViewById(R.id.rectangle_img_rl)
        internal var nameUser: TextViewBrandon = view.findViewById(R.id.nameUser)
        internal var tvPhone: TextViewBrandon = view.findViewById(R.id.phone)
        internal var ivDot : ImageView = view.findViewById(R.id.ivDot)
        internal var sudahPinPoint : TextViewBrandon = view.findViewById(R.id.sudah_pin_point)

    }


}
