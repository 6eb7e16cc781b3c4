/*
 * Shows a paged list of vouchers for one cart and applies a voucher from a typed code, a tapped
 * list item or setResultFromFragment, closing the screen when the add succeeds. onCreate builds
 * the view model, toolbar and views; initViews creates a blocking progress dialog and the list
 * adapter, then loads the first page. Pages are requested by offset, ten items per page, and the
 * adapter's load-more callback drives later pages through the shared page field. The dialog is
 * shown before a typed apply and dismissed when the add result arrives.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.listener.VoucherPromoClickListener
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.presenter.OntaptopInterface
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.pointsandrewards.adapter.AvailableVoucherAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.AvailableVoucherViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.EnterVoucherCode
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

@Deprecated("ReplaceWith  PointsAndPromoActivity")
class AvailableVouchersActivity : AppCompatActivity(),
    OntaptopInterface,
    VoucherPromoClickListener,
    LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var ctx: Context
    private lateinit var viewModel: AvailableVoucherViewModel
    private lateinit var cartId: String
    private lateinit var voucherAdapter: AvailableVoucherAdapter
    /**
     * Zero-based page index; reset to 0 for a fresh load and overwritten by onLoadMore before each
     * next-page request.
     */
    private var page: Int = 0
    /**
     * Handed to the adapter once at construction; later results reach the adapter through addMore
     * and addNewList, not through this list.
     */
    private var validVouchers: ArrayList<VoucherPojoData> = arrayListOf()
    private lateinit var dialog: Dialog

    /** Functions to add voucher */
    private fun addVoucher(code: String) {
        // Each call adds a new observer bound to this activity's lifecycle. Any result, null or
        // not, dismisses the dialog. Success with non-null data finishes the screen; failure or
        // null data shows the message as a toast.
        viewModel.addVoucher(code).observe(this, Observer {
            if (it != null) {
                dialog.dismiss()
                if (it.status == ResponseStatus.SUCCESS && it.data != null) {
                    // A success whose message is "error_input" leaves the screen open and shows no
                    // toast.
                    if (it.message != "error_input") {
                        finish()
                    }
                } else {
                    Toast.makeText(ctx, it.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                dialog.dismiss()
            }
        })
    }
    /** Functions to add voucher  ENDS HERE*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_available_vouchers)
        // Must come before initViews, which starts loading through the view model.
        viewModel = ViewModelProvider(this).get(AvailableVoucherViewModel::class.java)

        // Must be set before initViews, which builds the Dialog from ctx.
        ctx = this
        setToolbar()
        initViews()
    }

    private fun initViews() {
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.progress_dialog)
        (dialog.findViewById<View>(R.id.app_loaderV2) as ProgressBar).visibility = View.VISIBLE
        // Not cancelable, so only addVoucher's observer closes it.
        dialog.setCancelable(false)
        // A missing "cartId" extra throws here and stops onCreate.
        cartId = (intent.getStringExtra("cartId"))!!
        findViewById<TextViewBrandon>(R.id.availableVoucher).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.availableVoucher1).visibility = View.VISIBLE
        findViewById<EnterVoucherCode>(R.id.enter_voucher_code).setOnApplyButtonClick(object :
            EnterVoucherCode.ApplyClickListener {
            override fun onApplyClick(code: String) {
                dialog.show()
                addVoucher(code)
            }
        })
        voucherAdapter =
            AvailableVoucherAdapter(
                findViewById<RecyclerView>(R.id.voucher_recycler),
                validVouchers,
                this,
                this,
                null
            )
        findViewById<RecyclerView>(R.id.voucher_recycler).adapter = voucherAdapter
        // The spinner stays visible until the first list result reaches the observer, which hides
        // it.
        showLoading()
        getValidDataAndSetObservers(false)
    }


    /**
     * With an empty cartId nothing is requested and the spinner is never hidden. The offset is
     * page times ten, so page 2 requests offset "20". Each call adds another observer.
     */
    private fun getValidDataAndSetObservers(loadMore: Boolean) {
        if (cartId.isNotEmpty()) {
            if (!loadMore)
                page = 0
            val offset = page * 10
            viewModel.getVoucherList(offset.toString(), cartId, false).observe(this) {
                hideLoading()
                // A null or empty page turns off load-more. On a fresh load, the adapter keeps its
                // previous items.
                if (it.isNullOrEmpty()) {
                    voucherAdapter.isLoadMoreEnabled(false)

                } else {

                    if (loadMore) {
                        voucherAdapter.addMore(ArrayList(it))
                    } else {
                        // A fresh load replaces the adapter's list; load-more appends to it.
                        voucherAdapter.addNewList(ArrayList(it))
                    }
                }
            }
        }
    }

    private fun showLoading() {
        findViewById<ProgressBar>(R.id.pre_loader).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.pre_loader).visibility = View.GONE
    }


    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.available_voucher))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setHeightAndWidthOfImageView()
        findViewById<ToolbarContent>(R.id.toolbar).findViewById<View>(R.id.toolbar_divider).visibility =
            View.GONE
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    override fun adapterOnClick(
        data: Any?,
        view: View,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {

    }

    override fun removePromo() {

    }

    override fun removeVoucher() {

    }

    /**
     * A tapped voucher's slug is applied as its code, without showing the progress dialog first.
     */
    override fun dataClicked(slug: String) {
        addVoucher(slug)
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page
        // Fewer than ten items means the first page was not full, so no more pages exist. For
        // example, 7 items turns off load-more, while 10 fetches the page the adapter passed in.
        if (totalItemsCount > 9) {
            getValidDataAndSetObservers(true)
        } else {
            voucherAdapter.isLoadMoreEnabled(false)
        }
    }

    /**
     * Applies a code from outside this activity through the same path as a typed code, but without
     * showing the dialog.
     */
    fun setResultFromFragment(code: String) {
        addVoucher(code)
    }
}
