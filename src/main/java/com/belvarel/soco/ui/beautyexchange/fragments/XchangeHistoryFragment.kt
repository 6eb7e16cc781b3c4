/*
 * Shows a paged list of exchange history entries and opens an order detail screen when an entry is
 * tapped. The first resume loads offset 0 through the view model. Scrolling to the end reveals a
 * "see more" row, and tapping it loads the next page of 10. The fields page, dataSet and
 * loadAllData are shared between the scroll listener, the click handler and the response observer.
 * ctx is set in onAttach and viewModel in onCreate, so both exist before onViewCreated builds the
 * adapter and before any load starts.
 */
package com.belvarel.soco.ui.beautyexchange.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentXchangeHistoryBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.bxchange.BXHistoryModel
import com.belvarel.soco.ui.beautyexchange.adapter.XchangeHistoryAdapter
import com.belvarel.soco.ui.beautyexchange.viewmodel.BeautyExchangeViewModel
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import com.belvarel.soco.utils.ResponseStatus

class XchangeHistoryFragment : Fragment(), XchangeHistoryAdapter.XchangeHistoryClickListener {

   /**
    * Starts OrderDetailActivity for the tapped id, and always marks the launch with isNotification
    * set to true.
    */
   override fun onClick(id: String) {
      val intent = Intent(ctx, OrderDetailActivity::class.java)
      intent.putExtra("id", id)
      intent.putExtra("isNotification", true)
      ctx.startActivity(intent)
   }

   companion object {
      fun newInstance(): XchangeHistoryFragment =
         XchangeHistoryFragment()
   }

   private lateinit var viewModel: BeautyExchangeViewModel

   private lateinit var binding: FragmentXchangeHistoryBinding


   /**
    * Assigned in onAttach and used by the adapter, the layout manager, the intent and the error
    * toasts.
    */
   private lateinit var ctx: Context
   /**
    * onResume runs on every return to the fragment, so this flag keeps the initial load to the
    * first resume of this instance.
    */
   private var isFragmentInitialized: Boolean = false
   /**
    * This same list object is handed to the adapter, and the error and empty-result branches
    * decide their behaviour by whether it is empty.
    */
   private var dataSet: ArrayList<BXHistoryModel> = ArrayList()
   /**
    * Zero-based page index that is turned into a request offset of page * 10; for example, page 2
    * requests offset 20.
    */
   private var page: Int = 0
   private var pastVisibleItems = 0
   private var visibleItemCount: Int = 0
   private var totalItemCount: Int = 0
   /**
    * Once set, the scroll listener stops revealing the "see more" row, and nothing in this class
    * clears it again.
    */
   private var loadAllData: Boolean = false
   private lateinit var adapter: XchangeHistoryAdapter

   override fun onAttach(context: Context) {
      super.onAttach(context)
      this.ctx = context
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      viewModel = ViewModelProvider(this).get(BeautyExchangeViewModel::class.java)
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      binding = FragmentXchangeHistoryBinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      adapter = XchangeHistoryAdapter(ctx, dataSet, this)

      binding.xchangeHistoryView.setAdapter(adapter)
      // The page is incremented before the request, and a failed load-more decrements it again so
      // the next tap retries the same offset.
      binding.tvSeeMore.setOnClickListener {
         showLoadMore()
         page += 1
         getData(true)
      }

      BaseApplication.screenTracker("SocoXchangeHistory")

      val linearLayoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
      binding.xchangeHistoryView.layoutManager = linearLayoutManager


      binding.xchangeHistoryView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
         override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls are checked. The last row is visible when childCount plus the
            // first visible position reaches itemCount: with 5 visible from position 15 and a
            // total of 20, 5 + 15 >= 20, so the row appears.
            if (dy > 0) {
               visibleItemCount = linearLayoutManager.childCount
               totalItemCount = linearLayoutManager.itemCount
               pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

               if (!loadAllData) {
                  if (binding.tvSeeMoreLay.getVisibility() == View.GONE) {
                     if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        binding.tvSeeMoreLay.setVisibility(View.VISIBLE)
                     }
                  }
               }
            }
         }
      })
   }

   override fun onResume() {
      super.onResume()
      if (!isFragmentInitialized) {
         isFragmentInitialized = true
         showLoading()
         getData(false)
      }
   }

   //Get BX Vouchers
   private fun getData(isLoadMore: Boolean) {
      // A fresh load always restarts from offset 0.
      if (!isLoadMore) {
         page = 0
      }

      // Every call registers a new observer, scoped to the view's lifecycle.
      viewModel.getBXHistory(page * 10).observe(viewLifecycleOwner) { resource ->
         hideLoading()
         resource?.let {
            // A false result from checkForError means the response was an error.
            if (!checkForError(it.status, it.message)) {
               if (isLoadMore) {
                  page -= 1
                  hideLoadMore()
               }
               return@observe
            }
            // An empty page after earlier results means the end of the list was reached; an empty
            // first load shows the empty view instead.
            if (it.data.isNullOrEmpty()) {
               if (dataSet.isNotEmpty() && isLoadMore) {
                  binding.tvSeeMoreLay.setVisibility(View.GONE)
                  loadAllData = true
               } else {
                  binding.tvSeeMoreLay.setVisibility(View.GONE)
                  showEmptyView()
                  loadAllData = true
               }
            } else {
               if (isLoadMore) {
                  adapter.addMore(it.data)
               } else {
                  adapter.addNewList(it.data)
               }
               hideLoadMore()
            }
         }
      }
   }


   private fun showLoading() {
      binding.historyError.showLoadingColor()
   }

   private fun hideLoading() {
      binding.historyError.hideLoading()
   }

   private fun showLoadMore() {
      binding.loadMoreProgressBar.setVisibility(View.VISIBLE)
      binding.tvSeeMore.setVisibility(View.GONE)
   }

   private fun hideLoadMore() {
      binding.loadMoreProgressBar.setVisibility(View.GONE)
      binding.tvSeeMore.setVisibility(View.VISIBLE)
      binding.tvSeeMoreLay.setVisibility(View.GONE)
   }

   private fun showEmptyView() {
      binding.xchangeHistoryView.setVisibility(View.GONE);
      binding.historyError.showEmptyWithCustomImageWithFont(R.drawable.empty_bx_voucher, getString(R.string.empty_txt_bx_voucher));
   }

   /**
    * Returns true unless the status is ERROR. On an error it shows the full error view when
    * nothing is listed yet, and otherwise shows the message as a toast.
    */
   private fun checkForError(status: ResponseStatus, errorMessage: String?): Boolean {
      if (status == ResponseStatus.ERROR) {
         if (dataSet.isEmpty()) {
            binding.historyError.setErrorMessage()
         } else {
            Utils.showToast(ctx, errorMessage)
         }
         return false
      }
      return true
   }
}
