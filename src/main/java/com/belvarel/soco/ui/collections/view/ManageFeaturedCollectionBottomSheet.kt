/*
 * A bottom sheet where the user picks which of their collections are featured, counted against a
 * cap of three. When the view is created, it requests the featured subset, builds the paged
 * adapter and requests the first page of all the user's collections. Both responses share the
 * loading view and the maxReachedState flag, which is passed to the adapter as isMaxCollection.
 * Selection changes arrive as COLECTION_CHOOSE events on EventBus; they add entries to or remove
 * them from featuredCollectionsList and refresh the counter. Save posts that list's ids as a
 * MANAGE_SAVED_COLLECTION event and dismisses the sheet.
 */
package com.belvarel.soco.ui.collections.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.LayoutManageFeaturedBinding
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.adapter.ImageSelectionAdapter
import com.belvarel.soco.ui.collections.adapter.YourCollectionAdapter
import com.belvarel.soco.ui.collections.models.CollectionData
import com.belvarel.soco.ui.collections.models.CollectionsListPojo
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ManageFeaturedCollectionBottomSheet : BottomSheetDialogFragment() {
    private lateinit var mContext: Context
    lateinit var binding: LayoutManageFeaturedBinding
    private var viewModel: CollectionsViewModel? = null
    var yourCollectionAdapter: YourCollectionAdapter? = null
    var listCollections: ArrayList<DetailCollectionData> = ArrayList()
    var selectedProductsAdapter: ImageSelectionAdapter? = null
    var detailCollectionData: DetailCollectionData? = null
    var productIntent: Product? = null
    /**
     * True once three or more collections are featured; onMessageEvent compares it with the
     * adapter's flag to decide whether a redraw is needed.
     */
    var maxReachedState = false
    /**
     * Stays null until the featured request returns data or the first event adds an entry; it
     * feeds both the counter and the save payload.
     */
    var featuredCollectionsList: ArrayList<DetailCollectionData?>? = null
    /**
     * Zero-based page index: the request offset is pageNo times 10, so page 2 skips 20 items.
     */
    private var pageNo = 0;
    /**
     * Set when a page of collections arrives. The featured response pushes its cap into the
     * adapter only after that; otherwise the page response applies maxReachedState itself. This
     * covers either order of arrival.
     */
    var isLoadedCollection = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CollectionsViewModel::class.java)
        // Paired with the unregister in onDestroy, so events are received for the fragment's whole
        // lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        getFeaturedOnlyCollectionsList()
        initAdapter()
    }

    private fun getCollectionsList(loadMore: Boolean) {
        // A fresh load restarts at the first page; a load-more uses the pageNo that onLoadMore
        // stored.
        if (!loadMore) pageNo = 0
        val data: HashMap<String, String> = HashMap<String, String>()
        data["skip"] = (pageNo * 10).toString()
        data["limit"] = "10"
        data["sort"] = "-created_at"
        // The filter is a JSON string that limits results to the current user's collections.
        data["filter"] = "{\"user.id\":\"" + BaseApplication.prefHelper.newUserId + "\"}"
        binding!!.errorView.showLoading()
        viewModel?.getUserCollections(data)?.observe(this, Observer {
            // An empty or failed page ends paging, so no further requests are made.
            if (it.data != null && !it.data!!.isEmpty() && it.status == ResponseStatus.SUCCESS) {
                yourCollectionAdapter?.isMaxCollection = maxReachedState
                isLoadedCollection = true;
                if (loadMore)
                    yourCollectionAdapter?.addMore(it.data as MutableList<DetailCollectionData>?)
                else
                    yourCollectionAdapter?.addNewList(it.data as MutableList<DetailCollectionData>?)
                // A short page is the last one: for example, 7 items stops paging.
                if (it.data!!.size < 10) yourCollectionAdapter?.isLoadMoreEnabled(false)
            } else {
                yourCollectionAdapter?.isLoadMoreEnabled(false)
            }

            binding!!.errorView.hideLoading()
        })
    }

    private fun getFeaturedOnlyCollectionsList() {
        // No skip or limit is sent, so the whole featured set comes back in one response.
        val data: HashMap<String, String> = HashMap<String, String>()
        data["sort"] = "-created_at"
        data["filter"] =
            "{\"user.id\":\"" + BaseApplication.prefHelper.newUserId + "\", \"is_featured\" : \"true\"}"
        binding!!.errorView.showLoading()
        viewModel?.getUserCollections(data)?.observe(this, Observer {
            if (it.data != null && !it.data!!.isEmpty() && it.status == ResponseStatus.SUCCESS) {

                // Replaces the list wholesale with the server's featured set.
                featuredCollectionsList = it.data as ArrayList<DetailCollectionData?>


                // Shown as a count out of three, for example "2/3".
                binding!!.textCountCollections.text = "${featuredCollectionsList!!.size}/3"
                maxReachedState = (featuredCollectionsList?.size ?: 0) >= 3
                if (isLoadedCollection) {
                    yourCollectionAdapter?.isMaxCollection = maxReachedState
                    yourCollectionAdapter?.notifyDataSetChanged()
                }
            }

            binding!!.errorView.hideLoading()
        })
    }

    private fun initAdapter() {
        binding!!.recyclerList.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL, false
        )
        yourCollectionAdapter = YourCollectionAdapter(binding.recyclerList,
            listCollections, object : LoadMoreAdapter.LoadMoreAdapterListener {


                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    pageNo = page
                    // Paging continues only once at least 10 items are loaded; a first page below
                    // 10 means nothing more exists.
                    if (totalItemsCount > 9) {
                        getCollectionsList(true)
                    } else yourCollectionAdapter?.isLoadMoreEnabled(false)
                }
            })

        yourCollectionAdapter?.isSetFeaturedEnabled = true;


        binding!!.recyclerList.adapter = yourCollectionAdapter
        // The first page is requested only after the adapter is attached, so addNewList has a
        // target.
        getCollectionsList(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutManageFeaturedBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }


    /**
     * Needed because removeElement uses removeIf, which requires API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.COLECTION_CHOOSE && event.data != null) {

            if (event.data is DetailCollectionData) {
                // A true isFeatured adds the collection; false or null removes it by id.
                if ((event.data as DetailCollectionData).isFeatured == true) {
                    if (featuredCollectionsList == null) {
                        featuredCollectionsList = ArrayList()
                    }
                    featuredCollectionsList?.add(event.data as DetailCollectionData)
                } else {
                    removeElement(event.data as DetailCollectionData)
                }
            }




            binding!!.textCountCollections.text =
                "${featuredCollectionsList?.size}/3"
            // Recomputes the cap from the current list size.
            yourCollectionAdapter?.isMaxCollection = (featuredCollectionsList?.size ?: 0) >= 3


            // At the cap the list always redraws; below it, it redraws only when the cap state
            // flips. Going from 3 to 2 redraws, but going from 1 to 2 does not.
            if (yourCollectionAdapter != null && yourCollectionAdapter!!.isMaxCollection) {
                maxReachedState = true
                yourCollectionAdapter!!.notifyDataSetChanged()
            } else if (yourCollectionAdapter?.isMaxCollection != maxReachedState) {
                maxReachedState = yourCollectionAdapter?.isMaxCollection ?: false
                yourCollectionAdapter?.notifyDataSetChanged()
            }


            // Any choose event enables saving.
            binding!!.buttonSave.isEnabled = true
        }
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // Forces the sheet fully open instead of letting it start partly collapsed.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    fun initViews() {
        binding!!.buttonSave?.setOnClickListener {
            val collectionListPojo = CollectionsListPojo()
            // A null or empty list still posts an event, carrying no collections.
            if (!featuredCollectionsList.isNullOrEmpty()) {
                for (collectionData in featuredCollectionsList!!) {
                    // Receivers get only the ids, each wrapped in CollectionData.
                    collectionListPojo.collections.add(CollectionData(collectionData?.id))
                }
            }
            EventBus.getDefault()
                .post(MessageEvent(MessageEvent.MANAGE_SAVED_COLLECTION, collectionListPojo))

            dismiss()
        }
        binding!!.imageClose.setOnClickListener {
            dismiss()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun removeElement(collectionData: DetailCollectionData) {
        // Returns early when there is nothing to remove, including the case where the list is
        // still null.
        if (featuredCollectionsList.isNullOrEmpty()) {
            return
        }
        // Removes every entry with a matching id, so repeated adds of one collection are all
        // cleared.
        featuredCollectionsList?.removeIf { it -> it?.id == collectionData.id }
    }

}
