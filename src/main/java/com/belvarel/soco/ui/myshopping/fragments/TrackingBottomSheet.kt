/*
 * Shows an order's tracking steps in a bottom sheet that opens fully expanded. Callers use the
 * companion show functions, which pack the order id, track type, view-detail flag and tracking URL
 * into the fragment arguments. onCreate reads those arguments back. onViewCreated then sets up the
 * views and observes the view model's tracking data for that order and type. A non-empty result
 * fills the adapter and reveals the live-tracking row when a URL exists; every other outcome shows
 * the empty view.
 */
package com.belvarel.soco.ui.myshopping.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentTrackingBottomSheetBinding
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.ui.myshopping.adapter.TrackingAdapter
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus

class TrackingBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentTrackingBottomSheetBinding

    private var orderId: String? = null  //param
    private var isFromViewDetail: Boolean = false  //param
    private lateinit var ctx: Context
    private var trackingUrl: String? = null  //param
    private var trackType: Int = TYPE_NORMAL  //param
    private lateinit var viewModel: MyShoppingViewModel
    private var trackingAdapter: TrackingAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        orderId = arguments?.getString(ORDER_ID)
        // A missing argument bundle and a null stored URL both become an empty string here, so
        // later checks only need to test for empty.
        trackingUrl = arguments?.getString(TRACKING_URL) ?: ""
        // The shorter show overload never stores this flag, so sheets opened through it read
        // false.
        isFromViewDetail = arguments?.getBoolean(IS_FROM_VIEW_DETAIL) ?: false
        trackType = arguments?.getInt(TRACK_TYPE, TYPE_NORMAL) ?: TYPE_NORMAL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing this scopes the view model to the fragment rather than to the host activity.
        viewModel = ViewModelProvider(this)[MyShoppingViewModel::class.java]

        binding = FragmentTrackingBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; expanding on
        // each start keeps the sheet from opening half-collapsed.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // orderId is null only when arguments are missing, because both show functions require it.
        // Returning here skips initViews, so no adapter, close button or retry listener is wired.
        if (orderId == null) {
            binding.errorView.setErrorMessage()
            return
        }
        // Loading stays visible until a non-empty success hides it, or until the empty view
        // replaces it.
        binding.errorView.showLoading()

        initViews()
        getData()

        BaseApplication.screenTracker("ExampleShopCourierStatus")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for string lookups and for the AppCompatActivity cast in the tracking-row click
        // handler.
        ctx = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun getData() {
        // The !! holds because onViewCreated returns before reaching here when orderId is null.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getTrackingData(orderId!!, trackType).observe(viewLifecycleOwner, {
            when (it.status) {
                ResponseStatus.SUCCESS -> {
                    val data = it.data
                    // A success with a null or empty list is treated the same as a failed status.
                    if (data.isNullOrEmpty()) {
                        binding.errorView.showEmptyView()
                    } else {
                        trackingAdapter?.addAll(data)
                        binding.errorView.hideLoading()
                        // Row visibility is decided only after data arrives, so the row keeps its
                        // layout default until then.
                        displayTrackingUI()
                    }
                }
                else -> {
                    binding.errorView.showEmptyView()
                }
            }
        })
    }

    private fun initViews() {
        trackingAdapter = TrackingAdapter()
        binding.trackingRecycler.adapter = trackingAdapter

        // The return type wins over the view-detail flag; for example, TYPE_RETURN with
        // isFromViewDetail true still shows track_return.
        if(trackType == TYPE_RETURN){
            binding.title.text=ctx.getString(R.string.track_return)
        }else{
            if (isFromViewDetail) {
                binding.title.text = ctx.getString(R.string.order_tracking_detail)
            } else {
                binding.title.text = ctx.getString(R.string.track_order)
            }
        }


        binding.close.setOnClickListener {
            dialog?.dismiss()
        }

        // Retry shows loading again and re-runs the same request through getData.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()
                getData()
            }
        })

        binding.trackingLayout.setOnClickListener {
            // With no URL the tap does nothing, although displayTrackingUI also hides the row in
            // that case.
            if (trackingUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }
            trackingUrl?.let { url ->
                InAppBrowserActivity.startResult(
                    ctx as AppCompatActivity,
                    url,
                    resources.getString(R.string.live_tracking_text),
                    8213
                )
            }
        }
    }

    private fun displayTrackingUI() {
        if (trackingUrl.isNullOrEmpty()) {
            binding.trackingLayout.visibility = View.GONE
        } else
            binding.trackingLayout.visibility = View.VISIBLE
    }

    companion object {

        private const val ORDER_ID = "ORDER_ID"

        private const val TRACKING_URL = "TRACKING_URL"
        private const val TRACK_TYPE = "TRACK_TYPE"
        private const val IS_FROM_VIEW_DETAIL = "IS_FROM_VIEW_DETAIL"

        /**
         * Any int other than TYPE_RETURN gets the normal-order titles in initViews.
         */
        const val TYPE_NORMAL = 1010
        const val TYPE_RETURN = 2020

        /**
         * Both overloads cast ctx to AppCompatActivity and show the sheet under the tag
         * "Tracking"; this one also passes the view-detail flag.
         */
        fun show(
            ctx: Context, orderId: String,trackType: Int, isFromViewDetail: Boolean, trackingUrl: String? ="") {
            val frag = TrackingBottomSheet()
            frag.arguments = Bundle().apply {
                putString(ORDER_ID, orderId)
                putInt(TRACK_TYPE, trackType)
                putBoolean(IS_FROM_VIEW_DETAIL, isFromViewDetail)
                putString(TRACKING_URL, trackingUrl)

            }
            frag.show((ctx as AppCompatActivity).supportFragmentManager, "Tracking")
        }

        /**
         * This overload omits the view-detail flag, so the title falls back to track_order for
         * non-return types.
         */
        fun show(
            ctx: Context, orderId: String, trackType: Int, trackingUrl: String? = "") {
            val frag = TrackingBottomSheet()
            frag.arguments = Bundle().apply {
                putString(ORDER_ID, orderId)
                putInt(TRACK_TYPE, trackType)
                putString(TRACKING_URL, trackingUrl)
            }
            frag.show((ctx as AppCompatActivity).supportFragmentManager, "Tracking")
        }

    }
}
