/*
 * Builds a cancelable confirmation dialog that shows one delivery address and reports the user's
 * button choice as a Boolean. The constructor inflates the layout and wraps its views in
 * ViewHolder. It then creates the AlertDialog, wires both buttons to one shared listener logic and
 * fills the user, address name and address texts. The setters restyle the buttons and texts
 * afterwards, and showDialogConfirmation displays the dialog. The callback is read only at click
 * time, so setOnClick can be called any time before the user taps.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.Addres
import com.belvarel.soco.presenter.OnClickInterfaceObject

/**
 * context must be an Activity, because the constructor casts it for KeyboardUtils.hideSoftInput;
 * any other Context throws ClassCastException.
 */
class DialogMaskAddress(private val context: Context, deliveryAddress: Addres?) {
    private val viewHolder: ViewHolder
    private val alertDialog: AlertDialog
    /**
     * Stays null until setOnClick is called; a click before that only dismisses the dialog.
     */
    private var dataClicked: OnClickInterfaceObject<Boolean>? = null
    private fun onClicked(): View.OnClickListener {
        // btnBenar reports false and every other clicked view, here btnGanti, reports true; the
        // dialog is dismissed in both cases.
        return View.OnClickListener { v: View ->
            if (v.id == R.id.btnBenar) {
                if (dataClicked != null) dataClicked!!.dataClicked(false)
            } else {
                if (dataClicked != null) dataClicked!!.dataClicked(true)
            }
            alertDialog.dismiss()
        }
    }
    fun setOnClick(dataClicked: OnClickInterfaceObject<Boolean>) {
        this.dataClicked = dataClicked
    }
    fun setTextYesDialog(str: String) {
        viewHolder.yesDialog.text = str
    }
    fun setTextNoDialog(str: String) {
        viewHolder.noDialog.text = str
    }
    fun setButton(yes: String?, no: String?) {
        if (yes != null) viewHolder.yesDialog.text = yes
        // A null no label hides that button entirely, while a null yes label keeps the layout's
        // own text.
        if (no != null) viewHolder.noDialog.text = no else viewHolder.noDialog.visibility = View.GONE
    }
    fun setAllCapsYes() {
        viewHolder.yesDialog.isAllCaps = true
    }
    fun setAllCapsNo() {
        viewHolder.noDialog.isAllCaps = true
    }
    fun showDialogConfirmation() {
        alertDialog.show()
    }
    fun setColorYes(color: Int) {
        // color is resolved as a color resource id through ContextCompat.getColor, not used
        // directly as an ARGB value.
        viewHolder.yesDialog.setTextColor(ContextCompat.getColor(context, color))
    }
    fun setColorNo(color: Int) {
        viewHolder.noDialog.setTextColor(ContextCompat.getColor(context, color))
    }
    fun setSizeNoDialog(size: Int) {
        // Converted to Float for the textSize property.
        viewHolder.noDialog.textSize = size.toFloat()
    }
    fun setSizeYesDialog(size: Int) {
        viewHolder.yesDialog.textSize = size.toFloat()
    }
    fun setTextUser(str: String) {
        viewHolder.txtUser.text = str
    }
    fun setTextAddressName(str: String) {
        viewHolder.txtAddressName.text = str
    }
    fun setAddress(str: String) {
        viewHolder.txtAddress.text = str
    }
    inner class ViewHolder(view: View) {
        var yesDialog: ButtonBrandonNew
        var noDialog: ButtonBrandonNew
        var txtAddressName: TextViewBrandon
        var txtUser: TextViewBrandon
        var txtAddress: TextViewBrandon
        init {
            yesDialog = view.findViewById(R.id.btnBenar)
            noDialog = view.findViewById(R.id.btnGanti)
            txtAddressName = view.findViewById(R.id.txt_address_name)
            txtUser = view.findViewById(R.id.txt_user)
            txtAddress = view.findViewById(R.id.txt_address)
        }
    }
    init {
        @SuppressLint("InflateParams") val view =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.mask_adress_dialog, null, false)
        viewHolder = ViewHolder(view)
        KeyboardUtils.hideSoftInput(context as Activity)
        val builder = AlertDialog.Builder(context)
        // A back press closes the dialog without invoking the callback, since no cancel listener
        // is set.
        builder.setCancelable(true)
        builder.setView(view)
        alertDialog = builder.create()
        // Both buttons get the same click logic and are told apart only by view id.
        viewHolder.yesDialog.setOnClickListener(onClicked())
        viewHolder.noDialog.setOnClickListener(onClicked())
        // The safe calls leave these two texts null when no address is given.
        viewHolder.txtUser.text = deliveryAddress?.contact_person
        viewHolder.txtAddressName.text = deliveryAddress?.name
        // From here deliveryAddress must be non-null, as the !! throws otherwise.
        var address = deliveryAddress!!.phone
        var desc = deliveryAddress.street1

        // Each part is appended after a comma only when non-empty, so a missing district, city,
        // province or postal code leaves no empty separator.
        if (deliveryAddress.district != null && deliveryAddress.district!!.name != null && !TextUtils.isEmpty(deliveryAddress.district!!.name)){
            desc += ", ${deliveryAddress.district!!.name}"
        }
        if (deliveryAddress.city != null && !TextUtils.isEmpty(deliveryAddress.city!!.name)){
            desc += ", ${deliveryAddress.city!!.name}"
        }
        if (deliveryAddress.province != null && deliveryAddress.province!!.name != null && !TextUtils.isEmpty(deliveryAddress.province!!.name)){
            desc += ", ${deliveryAddress.province!!.name}"
        }
        if (deliveryAddress.postal_code != null && !TextUtils.isEmpty(deliveryAddress.postal_code)){
            desc += ", ${deliveryAddress.postal_code}"
        }

        // Both branches assign phone again, so address ends equal to phone.
        if (TextUtils.isEmpty(address)){
            address = deliveryAddress.phone
        } else if (!TextUtils.isEmpty(address) && deliveryAddress.phone != null && !TextUtils.isEmpty(deliveryAddress.phone)){
            address = deliveryAddress.phone
        }

        // For street1 "Main St 1", district "North", no city, province "West", postal code "123"
        // and phone "555", desc becomes "Main St 1, North, West, 123" followed by "555" on a
        // second line.
        if (address != null && !TextUtils.isEmpty(address)){
            desc += "\n$address"
        }
        viewHolder.txtAddress.text = desc
    }
}
