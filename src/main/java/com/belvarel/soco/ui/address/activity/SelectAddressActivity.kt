/*
 * Shows the user's saved shipping addresses for the current store's country and lets them pick one
 * as the cart's delivery address, delete one, mark one as primary, or add or edit one through
 * AddressActivity. onCreate reads the intent extras, builds the toolbar and list, then observes
 * the view model's address list. The activity fills dataList, hands that list object to the
 * adapter, and notifies the adapter after each change. Row callbacks land in onItemClick,
 * dataClicked and onDeleteClick. Picking a different address goes through setSelectedAddress,
 * which needs both cardId and selectedAddres set; on success it returns the address as JSON under
 * "selectedData" with RESULT_OK and finishes.
 */
package com.belvarel.soco.ui.address.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belvarel.soco.api.StatusCode
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.DeleteAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OntaptopInterface
import com.belvarel.soco.ui.address.adapter.SelectAddressKAdapter
import com.belvarel.soco.ui.address.viewmodel.SelectAddressViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.OnClickedListnerRecylier
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

import org.json.JSONObject

/**
 * Passes itself to the adapter for the three row-listener parameters and to the swipe refresh
 * layout as its refresh listener.
 */
class SelectAddressActivity : BaseActivity(),OnClickedListnerRecylier, DeleteAddress, OntaptopInterface {

    private lateinit var ctx: Context
    private val dataList: ArrayList<Addres> = arrayListOf()
    /**
     * Starts as the "addressId" extra and is replaced by the id of each clicked row; the adapter
     * receives it when built, so a rebuilt adapter reflects the new choice.
     */
    private var addressId: String = ""
    /**
     * The address id sent with the cart id in defaultDeliveryAddress; setSelectedAddress refreshes
     * it from selectedAddres before each request.
     */
    var seletedAddressId: String = ""
    /**
     * Cart id for the delivery-address request; setSelectedAddress does nothing while this is
     * null.
     */
    var cardId: String? = null
    /**
     * The address id the screen was opened with; choosing that same id again sends no request.
     */
    private var addSel = ""
    private lateinit var addressAdapter: SelectAddressKAdapter
    private lateinit var viewModel: SelectAddressViewModel
    private var cartPojo: Cart? = null
    private var showLoadingCustom: ShowLoadingCustom?=null
    /**
     * The address serialized with Gson into the "selectedData" result once the server accepts it.
     */
    var selectedAddres: Addres?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate with zero animations, so the screen opens with no
        // transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address)
        viewModel = ViewModelProvider(this)[SelectAddressViewModel::class.java]

        ctx = this
        // Must run before initViews, because the adapter is built from addressId and cartPojo.
        getDataFromIntent()
        setToolbar()
        initViews()
        findViewById<ErrorView>(R.id.error_view).showLoading()
        getData()

    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun getData() {
        // A null response is ignored. A response with ERROR status only shows its message. Any
        // other status fills the list from the first data element only.
        viewModel.getAddressList().observe(this) { response ->
            hideLoading()
            if (response != null) {
                if (checkForError(response.status, response.message)) {
                    if (response.data.isNullOrEmpty()) {
                        findViewById<ErrorView>(R.id.error_view).showEmptyView()
                    } else {
                        if (!response.data[0].address.isNullOrEmpty()) {
                            dataList.clear()
                            // Only addresses in the country of the current store are listed
                            val data = if(BaseApplication.prefHelper.isCountryVN()) "Vietnam"else "Indonesia"
                            dataList.addAll( response.data[0].address?.filter {
                                it.country?.name == data
                            }!!.toList()
                            )
                            addressAdapter.notifyDataSetChanged()
                            // Filtering can leave no rows even when the server sent addresses, so
                            // emptiness is checked again after the filter.
                            if (dataList.isEmpty()) findViewById<ErrorView>(R.id.error_view).showEmptyView()
                            else findViewById<ErrorView>(R.id.error_view).hideLoading()
                        } else {
                                findViewById<ErrorView>(R.id.error_view).showEmptyView()
                        }
                    }
                    // Runs after every non-error response, so the add button also tracks the
                    // 10-address limit on an empty list.
                    showAddNewAddressButton()
                }
            }
        }
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_address).setTitle(getString(R.string.shipping_address))
        findViewById<ToolbarContent>(R.id.toolbar_address).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar_address)
            .setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked( data:String) {
                    // With no rows in the adapter, back opens the add-address screen with the cart
                    // when online, or shows a toast when offline; in every case the activity then
                    // finishes.
                    if (addressAdapter.itemCount == 0) {
                        if (NetworkUtils.isNetworkConnected(this@SelectAddressActivity)) {
                            val intent = Intent(this@SelectAddressActivity, AddressActivity::class.java)
                            intent.putExtra("cartPojo", cartPojo)
                            startActivityForResult(intent, AddressActivity.ADDED)
                            finish()
                        } else {
                            Toast.makeText(this@SelectAddressActivity, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()
                        }
                    }
                    finish()

                }
            })
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("addressId")) {
            addressId = intent.getStringExtra("addressId") ?: ""
            addSel = intent.getStringExtra("addressId") ?: ""
            seletedAddressId= addressId
        }
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33 the typed getParcelableExtra is used; older versions read an untyped
        // Parcelable and safe-cast it, so an extra of another type yields null.
        val cartExtra = if (sdkInt >= 33) {
            intent.getParcelableExtra("cartPojo", Cart::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("cartPojo") as? Cart
        }
        // The cart and cardId are set only when the "cartPojo" extra is a Cart.
        if (cartExtra != null) {
            val cart = if (sdkInt >= 33) {
                intent.getParcelableExtra("cartPojo", Cart::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("cartPojo") as? Cart
            }
            cartPojo = cart as Cart
            // Without a cart extra, cardId stays null: the rows are bound with no cart, so a click
            // passes no cart id.
            cardId = cartPojo!!._id
        }
    }

    private fun initViews() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_address).run {
            setColorSchemeResources(
                R.color.loadingSoco2,
                R.color.loadingSoco,
                R.color.loadingSoco,
                R.color.purple_soco,
                R.color.loadingSoco
            )
            // Pulling to refresh calls onRefresh, which reloads the list.
            setOnRefreshListener(this@SelectAddressActivity)
        }
        showLoadingCustom= ShowLoadingCustom(ctx)
        addressAdapter = SelectAddressKAdapter(this, dataList, this,this, this, addressId, cartPojo)
        findViewById<RecyclerView>(R.id.recycler_address_list).adapter = addressAdapter

        // The add screen is started with request code ADDED, and its result is handled in
        // onActivityResult. Offline, only a toast is shown.
        findViewById<ButtonBrandonNew>(R.id.add_new_add).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                val intent = Intent(this, AddressActivity::class.java)
                intent.putExtra("cartPojo", cartPojo)
                startActivityForResult(intent, AddressActivity.ADDED)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            } else
                Toast.makeText(this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()


        }

    }

    /**
     * Returns false and shows the message only for ResponseStatus.ERROR; every other status counts
     * as success.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        var isSuccess = true
        if (status == ResponseStatus.ERROR) {
            isSuccess = false
            findViewById<ErrorView>(R.id.error_view).setErrorMessage(message)
        }
        return isSuccess
    }

    /**
     * The row passes the cart id as proceed, and it becomes cardId. model must be non-null and its
     * id must be in dataList, or the !! operators throw.
     */
    override fun onItemClick(model: Addres?, proceed: String) {
        cardId = proceed
        selectedAddres = model!!
        addressId= model._id.toString()
        seletedAddressId= addressId
        dataList.forEach { address -> address.ischecked = false }
        val selectedAddressData = dataList.find {
            it._id == model._id
        }
        // setSelectedAddress runs before the row is marked checked; on a successful request it
        // finishes the activity, and on failure the rows below still show the new choice.
        if(addSel != selectedAddressData!!._id){
            setSelectedAddress()
        }

        selectedAddressData.ischecked = true
        val position = dataList.indexOf(selectedAddressData)
        dataList[position] = selectedAddressData

        // A new adapter is built rather than notified, so it receives the updated addressId.
        addressAdapter= SelectAddressKAdapter(this, dataList , this,this, this, addressId, cartPojo)
        findViewById<RecyclerView>(R.id.recycler_address_list).adapter = addressAdapter
    }





    override fun dataClicked(slug: String) {
       // Re-reads the original extra on each tap, so the comparison is always against the address
       // the screen opened with. The request is sent only if an earlier step set selectedAddres
       // and cardId.
       addSel=intent.getStringExtra("addressId") ?:""

        if (addSel != slug) {
            setSelectedAddress()
        }
    }

    private fun setSelectedAddress() {

        // Returns silently when there is no cart id or no chosen address.
        if (cardId != null && selectedAddres!=null) {
            seletedAddressId= selectedAddres!!._id.toString()
            if (NetworkUtils.isNetworkConnected(this)) {
                findViewById<ErrorView>(R.id.error_view).showLoading()
                BaseApplication.doServerCall({
                    AddressRequest.defaultDeliveryAddress(cardId!!, seletedAddressId)
                }, object : ServerInterface<OnlyData<Any>> {

                    override fun onSuccess(data: OnlyData<Any>) {
                        findViewById<ErrorView>(R.id.error_view).hideLoading()
                        // When success is not true, loading is hidden and the screen stays open
                        // with no message.
                        if (data.success == true) {
                            BaseApplication.eventTracker("Ship Address","Ship Address - Change")
                            val intent = Intent()
                            intent.putExtra("selectedData", Gson().toJson(selectedAddres))
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }

                    override fun onCustomError(e: ApiError) {
                        findViewById<ErrorView>(R.id.error_view).hideLoading()
                        Toast.makeText(ctx, e.message, Toast.LENGTH_SHORT).show()
                        // Refreshes the rows after a failed request so the list is redrawn from
                        // dataList.
                        addressAdapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        findViewById<ErrorView>(R.id.error_view).hideLoading()
                        Toast.makeText(ctx, ctx.resources.getString(R.string.error_general), Toast.LENGTH_SHORT).show()
                        addressAdapter.notifyDataSetChanged()
                    }

                }
                )
            } else {
                Utils.showToast(this, resources.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Stops only the swipe-refresh spinner; the ErrorView loading state is cleared in getData.
     */
    private fun hideLoading() {
        if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_address).isRefreshing)
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_address).isRefreshing = false
    }

    /**
     * requestCode and resultCode are not checked; any returned intent carrying "edited_data" or
     * "added_data" JSON is handled the same way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (NetworkUtils.isNetworkConnected(this)) {
            if (data != null) {
                var addressData: Addres? = null

                if (data.hasExtra("edited_data")) {
                    addressData = Gson().fromJson(data.getStringExtra("edited_data"), Addres::class.java)
                    callMessageUi()
                } else if (data.hasExtra("added_data")) {
                    addressData = Gson().fromJson(data.getStringExtra("added_data"), Addres::class.java)
                    callMessageUi()
                }

                // The added or edited address becomes the selection and is sent at once. With a
                // cart, a successful request finishes the activity.
                if (addressData != null) {
                    selectedAddres= addressData
                    setSelectedAddress()
                    // With no cart id, setSelectedAddress does nothing, so the list is reloaded to
                    // show the change.
                    if (cardId == null) getData()
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.internet_connection), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Added and edited addresses show the same message string.
     */
    private fun callMessageUi() {
        handleSuccessMessage(resources.getString(R.string.alamat_kamu_berhasil_diedit))
    }

    /**
     * Acts only on rows with an id and only when from is "delete" or "primary"; any other value
     * does nothing.
     */
    override fun onDeleteClick(shippingContentPojo: Addres, from: String) {
        if (shippingContentPojo._id != null) {
            if (from == "delete") {
                   showLoadingCustom?.show()
                viewModel.deleteAddress(shippingContentPojo._id!!)
                    .observe(this) { onlyData ->

                        val meta = onlyData?.meta
                        if (meta != null) {
                            // On success the row is removed locally with no reload. The loading
                            // dialog is hidden and the add button re-checked in every branch.
                            if (meta.code == StatusCode.SUCCESS) {
                                dataList.remove(shippingContentPojo)
                                addressAdapter.notifyDataSetChanged()
                                SnackBarUtils.onSuccess(findViewById<ConstraintLayout>(R.id.root), getString(R.string.successfully_deleted_address))
                                // Deleting the last row replaces the list with the
                                // no-saved-address message.
                                if (addressAdapter.itemCount == 0) {
                                    showError(ctx.resources.getString(R.string.no_saved_address))
                                }
                            } else {
                                SnackBarUtils.onFailed(findViewById<ConstraintLayout>(R.id.root), getString(R.string.failed_delete_address))
                            }
                        } else {
                            SnackBarUtils.onFailed(findViewById<ConstraintLayout>(R.id.root), getString(R.string.failed_delete_address))
                        }
                        showLoadingCustom?.hide()
                        showAddNewAddressButton()
                    }
            } else if (from == "primary") {
                // The server answers with the updated address list, which replaces dataList in
                // full.
                BaseApplication.doServerCall({
                    AddressRequest.editDefaultAddress(shippingContentPojo._id!!)
                }, object : ServerInterface<OnlyDataMeta<AddressDataField>> {

                    override fun onSuccess(data: OnlyDataMeta<AddressDataField>) {
                        try {
                            dataList.clear()
                            dataList.addAll(data.data!!.address!!)
                            addressAdapter.notifyDataSetChanged()
                            // The delivery-address request is sent again with seletedAddressId,
                            // the current selection, not the address just made primary.
                            if (cardId != null && selectedAddres!=null) {
                                if (NetworkUtils.isNetworkConnected(this@SelectAddressActivity)) {
                                    BaseApplication.doServerCall({
                                        AddressRequest.defaultDeliveryAddress(cardId!!, seletedAddressId)
                                    }, object : ServerInterface<OnlyData<Any>> {

                                        override fun onSuccess(data: OnlyData<Any>) {
                                            if (data.success == true) {
                                                BaseApplication.eventTracker("Ship Address","Ship Address - Change")
                                                val intent = Intent()
                                                intent.putExtra("selectedData", Gson().toJson(selectedAddres))
                                                setResult(RESULT_OK, intent)
                                                finish()
                                            }
                                        }

                                        override fun onCustomError(e: ApiError) {
                                            Toast.makeText(ctx, e.message, Toast.LENGTH_SHORT).show()
                                            addressAdapter.notifyDataSetChanged()
                                        }

                                        override fun onError(e: Throwable) {
                                            Toast.makeText(ctx, ctx.resources.getString(R.string.error_general), Toast.LENGTH_SHORT).show()
                                            addressAdapter.notifyDataSetChanged()
                                        }

                                    }
                                    )
                                } else {
                                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                                }
                            }
                            // Parses data.toString() as JSON to toast its "error_message". Any
                            // exception in this block is swallowed by the empty catch, including a
                            // failed parse or a null data or address list, and then no toast is
                            // shown.
                            val jData = JSONObject(data.toString())
                            val jsonObject = jData.optJSONObject("data")
                            val errorMessage = jsonObject?.opt("error_message").toString()
                            Utils.showToast(ctx, errorMessage)
                        } catch (e: Exception) {
                        }

                    }

                    override fun onCustomError(e: ApiError) {
                        Utils.showToast(ctx, e.message)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Utils.showToast(ctx, ctx?.resources?.getString(R.string.error_general))
                    }

                })
            }
        }

    }

    private fun showError(message: String) {
        findViewById<ErrorView>(R.id.error_view).setErrorMessage(message)
    }

    /**
     * Shows the ErrorView loading state and reloads through getData, which clears the swipe
     * spinner when the response arrives.
     */
    override fun onRefresh() {
        super.onRefresh()
        findViewById<ErrorView>(R.id.error_view).showLoading()
        getData()
    }

    private fun showAddNewAddressButton() {
        // Caps the list at 10 addresses: with 10 rows the add button is hidden and view2 shown;
        // with 9 the button shows again.
        if (addressAdapter.itemCount >=10) {
            findViewById<RelativeLayout>(R.id.btn_layout).visibility = View.GONE
            findViewById<View>(R.id.view2).visibility = View.VISIBLE
        }else{
            findViewById<RelativeLayout>(R.id.btn_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.view2).visibility = View.GONE
        }
    }

    /**
     * Shows the message over the included error display with the ic_code_copy image, then hides it
     * after 2000 ms through a main-looper Handler.
     */
    private fun handleSuccessMessage(message : String = ""){
                findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
                findViewById<View>(R.id.include_error_display).findViewById<AppCompatImageView>(R.id.error_image).setImageResource(R.drawable.ic_code_copy)
                findViewById<View>(R.id.include_error_display).findViewById<TextViewBrandon>(R.id.error_text_message).text = message
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<View>(R.id.include_error_display).visibility = View.GONE
                 }, 2000)
      }

}
