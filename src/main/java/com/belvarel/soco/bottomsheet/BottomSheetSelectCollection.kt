/*
 * Shows a non-cancelable bottom sheet that lists the signed-in user's collections, ten per page,
 * newest first, loaded through a ProductDetailViewModel and shown by a WishlistCollectionAdapter
 * behind a blank placeholder row. The caller must call setViewModel before onActivityCreated runs;
 * otherwise no request is made and the loading state never clears. The caller should also call
 * setListener. Picking a row passes that collection's id to the listener and leaves the sheet
 * open. Creating a new collection passes an empty string and dismisses the sheet.
 */
package com.belvarel.soco.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.BottomSheetSelectCollectionBinding
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.wishlistCollection.adapter.WishlistCollectionAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.ProductDetailViewModel

class BottomSheetSelectCollection : BottomSheetDialogFragment(),
    WishlistCollectionAdapter.ClickListener {
    /**
     * If this is null, the select and create callbacks are dropped without any error.
     */
    private var clickListener: ClickListener? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var binding: BottomSheetSelectCollectionBinding
    private var viewModel: ProductDetailViewModel? = null
    /**
     * The adapter receives this list when it is built. The placeholder row is added here before
     * that happens.
     */
    private var listCollections: ArrayList<CollectionData?> = ArrayList()
    private var mAdapter: WishlistCollectionAdapter? = null
    private lateinit var ctx: Context
    /**
     * This is a zero-based page index. hitGetCollectionAPI turns it into the offset page * 10.
     */
    private var page = 0

    interface ClickListener {
        fun onSelect(dialog: BottomSheetSelectCollection, item: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Placeholder entry shown first in the list
        listCollections.add(
            CollectionData(
                "", 0, false, false, "", "", "", null, UserPojoNew(),
                "", "", "", "", 0, 0, ArrayList<Product>(), 1
            )
        )
        // This runs in onActivityCreated, after onAttach has set ctx and onCreateView has set
        // binding. The lateinit reads would throw any earlier.
        mAdapter =
            WishlistCollectionAdapter(ctx, binding.rvCollection, listCollections,
                object : LoadMoreAdapter.LoadMoreAdapterListener {
                    override fun onLoadMore(
                        pageNo: Int,
                        totalItemsCount: Int,
                        view: RecyclerView?,
                    ) {
                        // Another page is requested only when the adapter reports more than 9
                        // items. With fewer, for example the placeholder plus 5 collections, which
                        // is 6, paging is switched off.
                        page = pageNo
                        if (totalItemsCount > 9) {
                            hitGetCollectionAPI(true)
                        } else {
                            mAdapter?.isLoadMoreEnabled(false)
                        }
                    }
                }, "dialog").apply {
                setListener(this@BottomSheetSelectCollection)
            }

        binding.rvCollection.adapter = mAdapter
        binding.rvCollection.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )

        // The close button is the only way out apart from creating a collection, because back
        // presses and outside taps are disabled.
        binding.close.setOnClickListener { dismiss() }
        showLoading()
        // This passes true, so page keeps its starting value of 0 and the first results are added
        // through addMore instead of addNewList.
        hitGetCollectionAPI(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetSelectCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // set state expanded normal behaviour is STATE_COLLAPSED but in my case want to state STATE_EXPANDED
        (view?.parent as? View)?.let { mBehavior = BottomSheetBehavior.from(it) }
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This turns off back-press and outside-tap dismissal on the dialog itself, matching
        // isCancelable = false in show.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.rvCollection.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.errorView.showLoading()
        binding.rvCollection.visibility = View.GONE
    }

    private fun showError(msg: String?) {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setErrorMessage(resources.getString(R.string.error_general))
    }

    companion object {
        /**
         * Throws ClassCastException if the context is not an AppCompatActivity, for example an
         * application context.
         */
        fun show(context: Context): BottomSheetSelectCollection {
            return BottomSheetSelectCollection().apply {
                isCancelable = false
                show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "bottom_sheet_select_collection"
                )
            }
        }
    }

    fun setViewModel(viewModel: ProductDetailViewModel) {
        this.viewModel = viewModel
    }

    private fun hitGetCollectionAPI(loadMore: Boolean) {
        // A false value restarts at the first page. Every current caller passes true.
        if (!loadMore) {
            page = 0
        }
        val query = HashMap<String, String>()
        // The offset is derived from the page. For example, page 2 gives skip 20 with limit 10,
        // which is items 20 to 29 sorted by created_at descending.
        query["skip"] = (page * 10).toString()
        query["limit"] = "10"
        query["sort"] = "-created_at"
        // This is a JSON filter that matches collections whose user.id equals the stored user id.
        query["filter"] = "{" + "\"user.id\":" + "" + "\"${BaseApplication.prefHelper.newUserId}\"}"
        // The fragment is the lifecycle owner. Every call observes whatever LiveData
        // getUserCollections returns for that query.
        viewModel?.getUserCollections(query)?.observe(this, Observer {
            // A null result is ignored, so the loading indicator stays up. An ERROR status shows
            // the error view through checkForError.
            if (it != null && checkForError(it.status, it.message)) {
                if (!it.data.isNullOrEmpty()) {
                    if (loadMore) {
                        mAdapter?.addMore(it.data)
                    } else {
                        // The view scrolls to the top before the list is replaced. This branch
                        // runs only when loadMore is false.
                        binding.rvCollection.layoutManager?.scrollToPosition(0)
                        mAdapter?.addNewList(it.data)
                    }
                    hideLoading()
                } else {
                    // An empty or null page ends paging; the list is still shown.
                    mAdapter?.isLoadMoreEnabled(false)
                    hideLoading()
                }
            }
        })
    }

    /**
     * Only ResponseStatus.ERROR counts as failure. A null status or any other status returns true.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var isSuccess = true
        when (status) {
            ResponseStatus.ERROR -> {
                isSuccess = false
                showError(message)
            }
            else -> {}
        }
        return isSuccess
    }

    override fun selectCollection(item: CollectionData?) {
        // This passes only the id, which may be null. Closing the sheet is left to the listener.
        clickListener?.onSelect(this, item?._id)
    }

    override fun createNewCollection() {
        // An empty string tells the listener to create a new collection instead of selecting one.
        // The sheet then closes itself.
        clickListener?.onSelect(this, "")
        dismiss()
    }

    override fun clickMakePrivate(item: CollectionData?) {
    }

    override fun clickWishList() {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    public fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }
}
