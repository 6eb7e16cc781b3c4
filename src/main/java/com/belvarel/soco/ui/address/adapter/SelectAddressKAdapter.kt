/*
 * Fills RecyclerView rows with addresses through one shared SelectAddressContent helper, which
 * builds each view holder and fills it with an address, the selected address id and the cart.
 * Tapping a row's edit area opens AddressActivity for an edit, or shows a toast when there is no
 * network. onCreateViewHolder must run before binding, because it sets the lateinit content field.
 */
package com.belvarel.soco.ui.address.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.listener.DeleteAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.presenter.OntaptopInterface
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.view.OnClickedListnerRecylier
import com.belvarel.soco.view.SelectAddressContent
import com.belvarel.soco.view.ShowLoadingCustom

class SelectAddressKAdapter(private val ctx: Context, private val dataSet: ArrayList<Addres>?, private val listner: OnClickedListnerRecylier, private val listnerDel: DeleteAddress, private val listnerSel: OntaptopInterface, private var getSelectedAddressId: String, private var cartPojo: Cart?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Only one helper is kept, and each created holder replaces it. Each bind first points its
     * viewHolder at the holder being bound.
     */
    private lateinit var content: SelectAddressContent

    private var showLoadingCustom: ShowLoadingCustom? = null
    override fun getItemCount(): Int {
        // A null list gives zero rows, so binding never runs.
        return dataSet?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataSet != null) {
            content.viewHolder = holder as SelectAddressContent.ViewHolder
            val data = dataSet[position]
            content.setData(data, getSelectedAddressId, content.viewHolder, cartPojo)

        }

        // Set again on every bind, so a click uses the position this holder was last bound to.
        content.viewHolder.linearEditShipping.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)){
                // ctx must be an Activity, since the cast below needs it to start AddressActivity
                // for a result.
                val intent = Intent(ctx, AddressActivity::class.java)
                intent.putExtra("is_edit",true)
                intent.putExtra("data",Gson().toJson(dataSet!![position]))
                intent.putExtra("cartPojo",cartPojo)
                (ctx as Activity).startActivityForResult(intent,AddressActivity.EDITED)
            }else{
                Toast.makeText(ctx, ctx.getString(R.string.internet_connection),Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = SelectAddressContent(parent.context, listner, listnerDel)
        showLoadingCustom = ShowLoadingCustom(ctx)
        return content.viewHolder
    }


}
