/*
 * Shows a bottom-sheet dialog listing products that other people also bought, for the product
 * passed in its arguments. show() builds the fragment, puts the product in its arguments and hands
 * it a ProgressLoad callback. onCreate reads the product and registers with EventBus, and
 * onCreateDialog inflates the layout. initViews then sets up the horizontal list and starts the
 * request. The LiveData result switches the list, divider and scroll view between shown and hidden
 * and refills the adapter. WishListEvent posts with view type 136 go to the adapter until
 * onDestroy unregisters the fragment.
 */
package com.belvarel.soco.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NotifyThankyouProductDetailBottomSheet : BottomSheetDialogFragment() {
    var recycler_view_root_content: RecyclerView? = null
    private var view1: View? = null
    var nestedScrollView: NestedScrollView? = null
    var errorView: ErrorView? = null
    /**
     * Set only by show() and not kept in the arguments, so it is null when the fragment is created
     * any other way; the progress calls then do nothing.
     */
    var progressLoad: ProgressLoad? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var viewModel: MyShoppingViewModel? = null
    private var productData: Product? = null
    /**
     * Backing list handed to the adapter; the adapter's clearAddAll replaces its contents on each
     * successful response.
     */
    private var productList = ArrayList<Product>()
    private lateinit var ctx: Context
    private lateinit var adapter: GenericSocoShopAdapter<Product>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so the theme is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Paired with the unregister in onDestroy, so events reach the fragment only while it
        // exists.
        EventBus.getDefault().register(this)
        arguments?.also {
            if (it.containsKey(PRODUCT_DATA)) {
                // If the key is absent, productData stays null.
                productData = it.getParcelable(PRODUCT_DATA)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated without a parent because the dialog becomes its container in setContentView
        // below.
        val contentView = View.inflate(context, R.layout.notify_thankyou_product_details_bottom_sheet, null)
        initViews(contentView)
        dialog.setContentView(contentView)
        // The content view has a parent only after setContentView, so this lookup must follow it;
        // onStart uses the behaviour.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        return dialog
    }

    private fun initViews(view: View) {
        recycler_view_root_content = view.findViewById(R.id.recycler_view_root_content)
        view1 = view.findViewById(R.id.view1)
        nestedScrollView = view.findViewById(R.id.nested_scrollView)
        errorView = view.findViewById(R.id.errorView)
        val btnClose = view.findViewById<ImageView>(R.id.cross_img)
        viewModel =
            ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        // The 136 here is the same view type that onProductEvents matches, which ties wish-list
        // events to this adapter.
        adapter = GenericSocoShopAdapter(productList, 136)
        recycler_view_root_content?.layoutManager =
            WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        recycler_view_root_content?.adapter = adapter
        val spaceInPixelBottom = resources.getDimensionPixelSize(R.dimen.size_8dp)
        recycler_view_root_content?.addItemDecoration(RecyclerViewMargin(spaceInPixelBottom))
        hitApiPeopleAlsoBuy(productData?.id.toString())
        errorView?.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                hitApiPeopleAlsoBuy(productData?.id.toString())
            }
        })
        btnClose.setOnClickListener {
            dismiss()
        }
        BaseApplication.screenTracker("NotifyMe")

    }


    /**
     * Turns progress on, then observes the result. A success with a non-empty list shows the list,
     * divider and scroll view and replaces the adapter contents. A success with a null or empty
     * list, and any other status, hides the list and scroll view and makes the divider invisible.
     * Progress is turned off after every emission.
     */
    private fun hitApiPeopleAlsoBuy(productId: String) {
        progressLoad?.showProgress(true)
        viewModel?.getPeopleAlsoBuy(productId)?.observe(this) {
            if (it?.status == ResponseStatus.SUCCESS) {
                if (!it.data?.data.isNullOrEmpty()) {
                    errorView?.hideLoading()
                    recycler_view_root_content?.visibility = View.VISIBLE
                    view1?.visibility = View.VISIBLE
                    nestedScrollView?.visibility = View.VISIBLE
                    // The !! holds because this branch runs only when the list is non-null and
                    // non-empty; filterNotNull drops null entries before they reach the adapter.
                    adapter.clearAddAll(it.data?.data!!.filterNotNull())
                } else {
                    recycler_view_root_content?.visibility = View.GONE
                    nestedScrollView?.visibility = View.GONE
                    errorView?.hideLoading()
                    // INVISIBLE rather than GONE, so the divider keeps its space in the layout.
                    view1?.visibility = View.INVISIBLE
                }
            } else {
                recycler_view_root_content?.visibility = View.GONE
                nestedScrollView?.visibility = View.GONE
                errorView?.hideLoading()
                view1?.visibility = View.INVISIBLE
            }
            progressLoad?.showProgress(false)

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events with any view type other than 136 are ignored.
     */
    @Subscribe
    fun onProductEvents(eventData: WishListEvent) {
        when (eventData.viewType) {
            136 -> {
                adapter.notifyItem(eventData)
            }
        }
    }


    companion object {
        private const val PRODUCT_DATA = "product"
        /**
         * ctx must be an AppCompatActivity, or the cast below throws ClassCastException; the
         * fragment is added under the tag "product".
         */
        fun show(ctx: Context, product: Product?,progressLoad: ProgressLoad) {
            val myDialogFragment = NotifyThankyouProductDetailBottomSheet()
            val args = Bundle()
            args.putParcelable(PRODUCT_DATA, product)
            myDialogFragment.arguments = args
            myDialogFragment.progressLoad = progressLoad
            myDialogFragment.show(
                (ctx as AppCompatActivity).supportFragmentManager, "product"
            )
        }
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet always opens fully expanded instead of at its peek
        // height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Callback that lets the caller show or hide its own progress indicator while the request
     * runs.
     */
    interface ProgressLoad {
        fun showProgress(status: Boolean)
    }
}
