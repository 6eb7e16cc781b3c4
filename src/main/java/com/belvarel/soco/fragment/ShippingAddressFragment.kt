/*
 * Shows the user's saved shipping addresses in a swipe-to-refresh list. It loads them from
 * AddressViewModel and keeps only those whose country matches the app's current country. Address
 * changes made elsewhere arrive as EventBus events. Edits and ShippingDefaultAddress events
 * trigger a reload, new addresses are appended, deletions go through the view model, and a
 * set-default event flips the flags locally. EventBus registration happens in onCreateView and is
 * undone in onDestroyView, so events are only handled while the fragment has a view.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ShippingAdapter
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.databinding.ShippingAddressFragmentBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.eventbus.ShippingDefaultAddress
import com.belvarel.soco.ui.address.activity.AddressActivity
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShippingAddressFragment : BaseFragment() {
    private lateinit var binding: ShippingAddressFragmentBinding
    private var adapter: ShippingAdapter? = null
    private var showLoadingCustom: ShowLoadingCustom? = null
    /**
     * Sent to AddressActivity as the "notAdded" extra; nothing in this class changes it from true.
     */
    private var notAdded: Boolean? = true
    private lateinit var ctx: Context
    private var viewModel: AddressViewModel? = null
    /**
     * Handed to the adapter at creation; getData clears and refills this same instance, then
     * notifies the adapter.
     */
    private val shippingContentPojos = ArrayList<Addres>()

    override fun onAttach(context: Context) {
        notificaionCount = false
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShippingAddressFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // Scoped to this fragment, so the same view model is reused across view recreations of
        // this fragment.
        viewModel = ViewModelProvider(this).get(
            AddressViewModel::class.java
        )
        // Balanced by the unregister in onDestroyView, so a recreated view registers again without
        // a double registration.
        EventBus.getDefault().register(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is shown before the first getData so the error view spins until the observer
        // first fires.
        showLoading()
        initViews()
        getData()
        BaseApplication.screenTracker("Storefront Shipping Address")
    }

    private fun initViews() {
        showLoadingCustom = ShowLoadingCustom(ctx)
        // Retry shows the loader, then goes through onRefresh, which re-runs getData.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                onRefresh()
            }
        })
        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2, R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco,
            R.color.loadingSoco
        )
        // The fragment itself handles pull-to-refresh through its onRefresh override.
        binding.swipeRefresh.setOnRefreshListener(this)
        adapter = ShippingAdapter(ctx, shippingContentPojos, false, "")
        binding.list.adapter = adapter
        binding.btnAddNewAddress.setOnClickListener {
            // Once 15 addresses are saved, show the limit dialog instead of opening the form
            if (shippingContentPojos.isNotEmpty() && shippingContentPojos.size >= 15) {
                val dialog = Dialog(ctx)
                dialog.setContentView(R.layout.alert_max_layout)
                dialog.setCancelable(false)
                val closeButton = dialog.findViewById<AppCompatImageView>(R.id.img_cross)
                val yesButton = dialog.findViewById<TextViewBrandon>(R.id.yes_dialog)
                val descText = dialog.findViewById<TextViewBrandon>(R.id.desc_dialog)
                descText.setText(R.string.max_address_text)
                dialog.show()
                closeButton.setOnClickListener { dialog.dismiss() }
                yesButton.setOnClickListener { dialog.dismiss() }
            } else {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    val intent = Intent(ctx, AddressActivity::class.java)
                    intent.putExtra("notAdded", notAdded)
                    // Request code 88 is one of the two codes that onActivityResult answers with a
                    // reload.
                    startActivityForResult(intent, 88)
                    (ctx as Activity).overridePendingTransition(
                        R.anim.slide_in_up,
                        R.anim.slide_out_up
                    )
                } else Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for 87 or 88 reloads, including a cancelled form.
        if (requestCode == 87 || requestCode == 88) onRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        getData()
    }

    private fun showLoading() {
        // Skips the error view's spinner when the pull-to-refresh indicator is already showing, so
        // only one loader is visible.
        if (!binding.swipeRefresh.isRefreshing) binding.errorView.showLoading()
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        checkSwipeRefreshing()
    }

    private fun checkSwipeRefreshing() {
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    private fun showError(message: String) {
        binding.errorView.setErrorMessage(message)
        checkSwipeRefreshing()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {
        // The shipping data is observed with viewLifecycleOwner, so updates stop once the view is
        // destroyed.
        viewModel?.let {
            it.getShippingData()
                .observe(viewLifecycleOwner) { resource ->
                    if (resource != null) {
                        // An ERROR status shows its message (empty if null) and stops there; every
                        // other status continues.
                        if (checkForError(resource.status, resource.message ?: "")) {
                            // An empty or missing address list keeps whatever is already shown and
                            // just hides the loader. The no-saved-address message appears only
                            // when nothing is displayed yet.
                            if (resource.data == null || resource.data!!.isEmpty() || resource.data!![0].address == null || resource.data!![0].address!!.isEmpty()) {
                                if (shippingContentPojos.isEmpty()) showError(ctx.resources.getString(R.string.no_saved_address)) else hideLoading()
                            } else {
                                shippingContentPojos.clear()
                                // Example: on non-VN prefs, a response with two "Indonesia"
                                // addresses and one "Vietnam" address gives two rows. A null
                                // country or name never matches. If every address is filtered out,
                                // the list ends empty and the loader is hidden without the
                                // no-address message.
                                val countryName = if (BaseApplication.prefHelper.isCountryVN())
                                    "Vietnam" else "Indonesia"

                                shippingContentPojos.addAll(
                                    resource.data!![0].address!!.filter { cart ->
                                        cart.country?.name.equals(countryName)
                                    }
                                )

                                adapter?.notifyDataSetChanged()
                                hideLoading()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Returns true for every status except ERROR, which also puts its message on the error view.
     */
    private fun checkForError(status: ResponseStatus, message: String): Boolean {
        if (status == ResponseStatus.ERROR) {
            showError(message)
            return false
        }
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The event's status is compared with localized resource strings; a status matching none of
     * the four is ignored.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun actionAddress(shippingContentPojo: Addres) {
        if (shippingContentPojo.status == ctx.resources?.getString(R.string.edited)) {
            SnackBarUtils.onSuccess(binding.root, getString(R.string.successfully_address_edited))
            getData()
        } else if (shippingContentPojo.status == ctx.resources?.getString(R.string.created)) {
            // A created address is appended through the adapter without a server reload.
            SnackBarUtils.onSuccess(binding.root, getString(R.string.successfully_address_added))
            hideLoading()
            adapter?.addItem(shippingContentPojo)
        } else if (shippingContentPojo.status == ctx.resources?.getString(R.string.deleted)) {
            deleting(shippingContentPojo)

        } else if (shippingContentPojo.status == ctx.resources?.getString(R.string.set_default)) {

            // Only the address with the event's id takes the event's is_default; every other
            // address is set false. Example: ids 1, 2 and 3 with 1 as default, and an event for id
            // 3 with true, leaves only 3 as default.
            adapter?.dataSet?.let {
                for (m in it) {
                    if (shippingContentPojo.id == m.id) m.is_default =
                        shippingContentPojo.is_default
                    else m.is_default = false
                }
            }

            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleting(data: Addres) {
        data.id?.let { id ->
            showLoadingCustom?.show()
            viewModel?.let {
                it.deleteAddress(id)
                    ?.observe(this) { result ->
                        if (result?.meta?.code == StatusCode.SUCCESS) {

                            adapter?.dataSet?.remove(data)

                            adapter?.notifyDataSetChanged()
                            SnackBarUtils.onSuccess(
                                binding.root,
                                getString(R.string.successfully_deleted_address)
                            )
                            // Once the last row is removed, the empty-state message replaces the
                            // list.
                            if (adapter != null && adapter?.itemCount == 0) {
                                showError(ctx.resources.getString(R.string.no_saved_address))
                            }

                        } else {
                            SnackBarUtils.onFailed(
                                binding.root,
                                getString(R.string.failed_delete_address)
                            )
                        }
                        showLoadingCustom?.hide()
                    }
            }
        }
    }

    @Subscribe
    fun onShippingDefault(event: ShippingDefaultAddress) {
        getData()
    }
}
