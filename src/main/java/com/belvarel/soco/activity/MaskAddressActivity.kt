/*
 * Shows the user's saved shipping addresses in a swipe-to-refresh list and keeps that list in step
 * with address changes. onCreate reads an optional addressId extra, builds the views and adapter,
 * then observes the view model's shipping data. The retry button, swipe refresh and returns from
 * the add-address screen all go through onRefresh back to getData. Address changes arrive as
 * EventBus events in actionAddress, which picks a reaction by comparing the event's status text
 * with string resources.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ShippingAdapter
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.Addres
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.databinding.ActivityMaskAddressBinding
import com.belvarel.soco.view.ShowLoadingCustom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MaskAddressActivity : BaseActivity() {
    private lateinit var binding: ActivityMaskAddressBinding
    private val shippingContentPojos = ArrayList<Addres>()
    private var adapter: ShippingAdapter? = null
    private var showLoadingCustom: ShowLoadingCustom? = null
    /**
     * Never reassigned in this class, so the add-address screen always receives true under the
     * "notAdded" extra.
     */
    private var notAdded: Boolean? = true
    /**
     * Stays null when the intent has no "addressId" extra; the adapter then receives an empty
     * string instead.
     */
    private var addressId: String? = null
    private lateinit var viewModel: AddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaskAddressBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        // Subscribe to address events delivered to actionAddress
        EventBus.getDefault().register(this)
        // Must run before initViews, because the adapter is built with addressId and never
        // receives it again.
        getDataFromIntent()
        showLoading()
        initViews()
        getData()
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("addressId")) addressId = intent.getStringExtra("addressId")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initViews() {
        showLoadingCustom = ShowLoadingCustom(this)
        binding.toolbarAddress.setTitle(getString(R.string.select_address))
        binding.toolbarAddress.setIconLeft(R.drawable.ic_close_black)
        binding.toolbarAddress.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                onRefresh()
            }
        })

        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        binding.swipeRefresh.setOnRefreshListener(this)

        // The adapter is built over shippingContentPojos, which getData clears and refills in
        // place before notifying it.
        adapter = ShippingAdapter(this, shippingContentPojos, true, addressId?:"")
        binding.list.adapter = adapter
        binding.btnAddNewAddress.setOnClickListener { view ->
            if (NetworkUtils.isNetworkConnected(this)) {

                // Request code 88 is matched in onActivityResult, which refreshes the list
                // whatever result the add-address screen returns.
                startActivityForResult(
                    Intent(this, AddressActivity::class.java).putExtra(
                        "notAdded",
                        notAdded
                    ),
                    88
                )
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            } else {
                Utils.showToast(this, resources.getString(R.string.connection_error))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {
        viewModel.getShippingData().observe(this, Observer {
            if (it != null) {
                if (checkForError(it.status, it.message)) {
                    // Only the first data entry is read, and the rows are replaced only when its
                    // address list is non-empty.
                    if (it.data?.isNotEmpty() == true && it.data[0].address?.isNotEmpty() == true) {
                        shippingContentPojos.clear()
                        shippingContentPojos.addAll(it.data[0].address!!)
                        adapter?.notifyDataSetChanged()
                        hideLoading()
                    } else {
                        // An empty response keeps any rows already shown: with three rows listed,
                        // they stay and only the loading state is cleared; the no-address message
                        // appears only when nothing is listed.
                        if (shippingContentPojos.isEmpty())
                            this.showError(resources.getString(R.string.no_saved_address))
                        else
                            hideLoading()
                    }
                }
            }
        })
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
        // Stops the swipe spinner so a pull-to-refresh that ends in an error does not keep
        // spinning.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    private fun hideLoading() {
        binding.errorView.hideLoading()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    private fun showLoading() {
        // The error view's loading indicator is skipped while the swipe spinner is already
        // showing.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.errorView.showLoading()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        getData()
    }


    /**
     * Returns true for any status other than ERROR, null included, so the caller goes on to read
     * the data.
     */
    private fun checkForError(responseStatus: ResponseStatus?, message: String?): Boolean {
        if (responseStatus == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 87 and 88 both trigger a reload, whatever the result code.
        if (requestCode == 87 || requestCode == 88) {
            onRefresh()
        }
    }


    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun actionAddress(shippingContentPojo: Addres) {
        // The status must hold exactly the text these string resources give in the current locale;
        // any other status is ignored.
        if (shippingContentPojo.status == getString(R.string.edited)) {
            SnackBarUtils.onSuccess(
                findViewById<LinearLayout>(R.id.root),
                getString(R.string.successfully_address_edited)
            )
            getData()
        } else if (shippingContentPojo.status == getString(R.string.created)) {
            SnackBarUtils.onSuccess(
                findViewById<LinearLayout>(R.id.root),
                getString(R.string.successfully_address_added)
            )
            // A created address is appended locally without a reload, while an edited one triggers
            // a full getData reload.
            hideLoading()
            adapter?.addItem(shippingContentPojo)
        } else if (shippingContentPojo.status == getString(R.string.deleted)) {
            deleting(shippingContentPojo)
        } else if (shippingContentPojo.status == getString(R.string.selected_address)) {
            // Picking an address only closes this screen; nothing is returned through setResult.
            finish()
        } else if (shippingContentPojo.status == getString(R.string.set_default)) {
            // The entry with the event's _id takes the event's is_default and all others are set
            // to false. Example: A, B, C with B as default and an event for C with true leaves
            // only C true.
            adapter?.dataSet?.forEach {
                if (shippingContentPojo._id == it._id) {
                    it.is_default = shippingContentPojo.is_default
                } else
                    it.is_default = false
            }
            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleting(data: Addres) {
        // Nothing happens when _id is null, and the loader is not shown.
        data._id?.let { id ->
            showLoadingCustom?.show()
            viewModel.deleteAddress(id).observe(this) {
                if (it?.meta?.code == StatusCode.SUCCESS) {
                    // Removes the entry equal to the event's object, and only after the server
                    // answers with the success code.
                    adapter?.dataSet?.remove(data)
                    adapter?.notifyDataSetChanged()
                    SnackBarUtils.onSuccess(
                        findViewById<LinearLayout>(R.id.root),
                        getString(R.string.successfully_deleted_address)
                    )
                    // When the last address is removed, the error view shows the no-saved-address
                    // message.
                    if (adapter?.itemCount == 0) {
                        showError(resources.getString(R.string.no_saved_address))
                    }
                } else {
                    SnackBarUtils.onFailed(
                        findViewById<LinearLayout>(R.id.root),
                        getString(R.string.failed_delete_address)
                    )
                }
                // Runs after both branches, so the loader is hidden whether the delete succeeds or
                // fails.
                showLoadingCustom?.hide()

            }
        }
    }


}
