/*
 * Shows the user's saved shipping addresses in a list, loaded through AddressViewModel and
 * narrowed to the country set in preferences. getData reloads the list; it runs at start, on swipe
 * refresh, on error retry, after an activity result and on some EventBus events, and it refills
 * shippingContentPojos, the list the adapter is built on. Address changes arrive as Addres events
 * on EventBus, and each event's status string decides whether to reload, add locally, delete
 * through the view model or move the default flag. The add button opens AddressActivity for a
 * result and is hidden once the adapter holds ten or more addresses.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ShippingAddressFragmentBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.model.eventbus.ShippingDefaultAddress
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShippingAddressActivity : com.belvarel.soco.base.BaseActivity() {
    private lateinit var binding: ShippingAddressFragmentBinding

    /**
     * List handed to the adapter at creation; getData clears and refills it on each non-empty
     * response.
     */
    private val shippingContentPojos = ArrayList<Addres>()

    private var adapter: com.belvarel.soco.adapter.ShippingAdapter? = null

    private var notAdded : Boolean? = true

    private var viewModel: AddressViewModel? = null
    private var viewModelProduct: ProductDetailViewModel? = null

    /**
     * Used only around the delete request.
     */
    private var showLoadingCustom: ShowLoadingCustom? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must be inflated first, because setToolbarSoco, initViews and getData all read
        // the lateinit binding and would throw if it were unset.
        binding = ShippingAddressFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        viewModelProduct = ViewModelProvider(this).get(ProductDetailViewModel::class.java)

        // Registering here lets the @Subscribe methods below receive events until onDestroy
        // unregisters them.
        EventBus.getDefault().register(this)
        viewModelProduct?.getCartCount()

        setToolbarSoco()

        initViews()

        getData()

        BaseApplication.screenTracker("Shopfront Shipping Address")
    }

    /**
     * Called by the swipe layout, which has this activity as its refresh listener, and by retry
     * and activity results.
     */
    override fun onRefresh() {
        super.onRefresh()
        getData()
    }

    override fun onDestroy() {
        // Both registrations are removed before super.onDestroy so no event reaches a finished
        // screen.
        binding.toolbar.unregisterEventBus()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun back(hamburgerClicked: HamburgerClicked) {
        // Every registered subscriber receives HamburgerClicked, so only the screen whose context
        // matches closes.
        if (hamburgerClicked.context == this) {
            finish()
        }
    }


    private fun initViews() {

        showLoadingCustom = ShowLoadingCustom(this)

        // Retry shows the error view's spinner, then reloads through onRefresh.
        binding.errorView.setListener(object : ErrorCallBack{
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

        adapter = com.belvarel.soco.adapter.ShippingAdapter(this, shippingContentPojos, false, "")
        binding.list.adapter = adapter

        // Without a network connection only a toast is shown; otherwise AddressActivity starts
        // with request code 88, whose result makes onActivityResult reload the list.
        binding.btnAddNewAddress.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                val intent = Intent(this, AddressActivity::class.java)
                intent.putExtra("notAdded", notAdded)
                startActivityForResult(intent, 88)
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            } else {
                Utils.showToast(
                    this,
                    resources.getString(R.string.connection_error)
                )
            }
        }
    }

    private fun setToolbarSoco() {
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.setIconBack()
        binding.toolbar.showSearch(false)
        binding.toolbar.setTextToolbar(resources.getString(R.string.shipping_address))
        binding.toolbar.setTitleTextSize(18f)
        binding.toolbar.setTextToolbarColor(R.color.purple_brown)
        binding.toolbar.setToolbarForMyShopping()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {
        showLoading()
       viewModel?.getShippingData()?.observe(this, {
           // A null response is ignored; an ERROR status shows its message and skips the update.
           if (it != null && checkForError(it.status, it.message)){
               val data = it.data

               // Only the first element's address list is read; if it is missing or empty,
               // existing rows stay and only loading hides, and an empty screen shows the
               // no-address message.
               if (data == null || data.isEmpty() || data.get(0).address.isNullOrEmpty()){
                   if (shippingContentPojos.isEmpty()){
                       showError(resources.getString(R.string.no_saved_address))
                   } else {
                       hideLoading()
                   }
               } else {
                   shippingContentPojos.clear()

                   // Dapatkan negara dari preferensi
                   val locale = if (BaseApplication.getPrefHelper().isCountryVN()) "Vietnam" else "Indonesia"

                   // Keeps addresses whose country name equals the locale text exactly; with the
                   // Vietnam preference, an address named "Indonesia" or with no country is
                   // dropped.
                   val address = data[0].address!!.filter { address ->
                       address.country?.name.equals(locale)
                   }

                   shippingContentPojos.addAll(address)

                   adapter?.notifyDataSetChanged()

                   hideLoading()
               }

               // Runs after both branches so the button follows the latest adapter size.
               showAddNewAddressButton()
           }
       })
    }

    /**
     * Returns true for any status other than ERROR, including null, so only an explicit ERROR
     * stops getData.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean{
        if (status == ResponseStatus.ERROR){
            showError(message)
            return false
        }

        return true
    }

    /**
     * Also stops the swipe spinner, so one call clears whichever indicator was shown.
     */
    fun hideLoading() {
        binding.errorView.hideLoading()
        checkSwipeRefreshing()
    }

    private fun checkSwipeRefreshing() {
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Shows the error view's spinner only when the swipe spinner is not already running, so two
     * indicators never appear together.
     */
    fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.errorView.showLoading()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 87 or 88 reloads, whatever the result code.
        if (requestCode == 87 || requestCode == 88) {
            onRefresh()
        }
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
        checkSwipeRefreshing()
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun actionAddress(shippingContentPojo: Addres) {
        // The event's status is compared with string resources: edited reloads from the server,
        // created adds the item without a reload.
        if (shippingContentPojo.status == resources.getString(R.string.edited)) {
            handleSuccessMessage(resources.getString(R.string.alamat_kamu_berhasil_diedit))
            getData()
        } else if (shippingContentPojo.status == resources.getString(R.string.created)) {
            hideLoading()
            handleSuccessMessage(resources.getString(R.string.alamat_kamu_berhasil_disimpan))
            adapter?.addItem(shippingContentPojo)

            showAddNewAddressButton()
        } else if (shippingContentPojo.status == resources.getString(R.string.deleted)) {
            deleting(shippingContentPojo)
        }else if(shippingContentPojo.status == resources.getString(R.string.set_default)){
            adapter?.dataSet?.forEach {
               if (shippingContentPojo._id == it._id){
                  it.is_default = shippingContentPojo.is_default
               }else{
                   it.is_default = false
               }
            }
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Shows a banner with the message, then hides it 2000 ms later on the main thread.
     */
    private fun handleSuccessMessage(message: String = "") {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_code_copy)
        binding.includeErrorDisplay.errorTextMessage.text = message

        Handler(Looper.getMainLooper()).postDelayed({
            binding.includeErrorDisplay.root.visibility = View.GONE
        }, 2000)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun deleting(data: Addres) {
        //progressbar
        val address_id = data._id ?: return

        showLoadingCustom?.show()
        viewModel?.deleteAddress(address_id)?.observe(this, {
            showLoadingCustom?.hide()

            val meta = it?.meta
            // A null response, null meta or any code other than StatusCode.SUCCESS counts as
            // failure and leaves the list unchanged.
            if(it == null || meta == null || meta.code != StatusCode.SUCCESS){
                SnackBarUtils.onFailed(
                    binding.viewCustom.rootView,
                    getString(R.string.failed_delete_address)
                )

                return@observe
            }

            // The row is removed only after the server confirms, and an emptied list then shows
            // the no-address message.
            adapter?.dataSet?.remove(data)
            adapter?.notifyDataSetChanged()

            SnackBarUtils.onSuccess(
                binding.viewCustom.rootView,
                getString(R.string.successfully_deleted_address)
            )

            if (adapter != null && adapter!!.itemCount == 0) {
                showError(resources.getString(R.string.no_saved_address))
            }

            showAddNewAddressButton()
        })
    }

    @Subscribe
    fun onShippingDefault(event: ShippingDefaultAddress) {
        getData()
    }

    /**
     * The limit is ten: with 10 addresses the button hides and view2 shows; with 9 the button
     * shows and view2 hides; a null adapter counts as 0.
     */
    private fun showAddNewAddressButton() {
        val dataSize = adapter?.dataSet?.size ?: 0
        if (dataSize >= 10) {
            binding.btnAddNewAddressCardView.visibility = View.GONE
            binding.view2.visibility = View.VISIBLE
        } else {
            binding.btnAddNewAddressCardView.visibility = View.VISIBLE
            binding.view2.visibility = View.GONE
        }
    }

}
