/*
 * Shows stores near a latitude and longitude taken from SocoShopFragment, loading them through
 * StorePageViewModel into a RecyclerView driven by StoreLocationAdapter. Three arguments from
 * newInstance shape it: isFromProfileMenu picks the toolbar, banner, empty-state icon and where a
 * tapped store goes; storeId opens one store's popup once data loads; isClickable gates row taps.
 * Typing in the search field filters the adapter, and an adapter data observer switches between
 * the list and a no-result message. A tapped store either opens a bottom sheet or passes its id
 * and name on through StorePageActivity, by starting it or by returning a result and finishing.
 */
package com.belvarel.soco.ui.storepage.fragment

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentSelectStoreBinding
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.store.StoreData
import com.belvarel.soco.model.store.StoreLocation
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.ui.storepage.activity.StorePageActivity
import com.belvarel.soco.ui.storepage.adapter.StoreAddressAdapter
import com.belvarel.soco.ui.storepage.adapter.StoreLocationAdapter
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.StorePageViewModel
import kotlinx.coroutines.launch

class SelectStoreFragment : Fragment() {
    private lateinit var binding: FragmentSelectStoreBinding
    private val storeViewModel: StorePageViewModel by viewModels()
    /**
     * Coordinates are copied from SocoShopFragment when the fragment is created; onHiddenChanged
     * compares them with the current shared values to decide whether to reload.
     */
    private var latitude: String? = SocoShopFragment.latitude
    private var longitude: String? = SocoShopFragment.longitude
    /**
     * Lazy reads of the arguments bundle give null when no arguments were set, so callers compare
     * with == true or == false rather than relying on a default.
     */
    private val storeId: String? by lazy {
        arguments?.getString("storeId")
    }
    private val isFromProfileMenu: Boolean? by lazy {
        arguments?.getBoolean("isFromProfileMenu", false)
    }

    /**
     * Rows react only when this is exactly false, so the default false keeps them tappable, while
     * true or a missing bundle (null) turns taps off.
     */
    private val isClickable: Boolean? by lazy {
        arguments?.getBoolean("isClickable", false)
    }

    companion object {
        @JvmStatic
        fun newInstance(isFromProfileMenu: Boolean, storeId: String?, isClickable: Boolean = false) =
            SelectStoreFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFromProfileMenu", isFromProfileMenu)
                    putString("storeId", storeId)
                    putBoolean("isClickable", isClickable)
                }
            }
    }

    /**
     * Assigned only in setRecyclerAdapter after a non-empty list arrives, so the text watcher and
     * the deeplink code check isInitialized before using it.
     */
    lateinit var storeAdapter: StoreLocationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectStoreBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseApplication.screenTracker("Store locator")
        // Setup below touches binding view references, which need the fragment's view to be
        // attached.
        if (this.view == null) {
            return
        }
        // Cart count, toolbar, banner and search setup go before setViewModel, so the views are
        // configured before the shimmer starts and data arrives.
        setCartCount()
        setToolbar()
        setBanner()
        setSearchBar()
        setViewModel()
        if (isFromProfileMenu == true) {
            binding.noResultIcon.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.store_no_result)
        } else {
            binding.noResultIcon.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.store_no_result_2)
        }
        BaseApplication.screenTracker("OS - Store Locator")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // A reload needs a non-null shared latitude and both coordinates to differ from the
            // cached pair; if only one of them changed, the old list stays.
            if (SocoShopFragment.latitude != null && latitude != SocoShopFragment.latitude && longitude != SocoShopFragment.longitude) {
                latitude = SocoShopFragment.latitude
                longitude = SocoShopFragment.longitude
                setViewModel()
            }
        }
        setCartCount()
    }

     /**
      * Each call attaches a new observer bound to viewLifecycleOwner, so it is only safe after the
      * view exists.
      */
     private fun setViewModel() {
        showShimmerLoading()
        storeViewModel.getStoreList(latitude, longitude)
            .observe(viewLifecycleOwner, Observer { list ->
                hideShimmerLoading()
                // A null or empty result hides the shimmer but builds no adapter and does not
                // enable search, leaving searching and the no-result message out of use.
                if (!list.isNullOrEmpty()) {
                    setRecyclerAdapter(list)
                    binding.txtStoreSearch.isEnabled = true
                }
            })
    }

    private fun setSearchBar() {
        binding.txtStoreSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.txtStoreSearch.isSelected = hasFocus
        }
        // Search on the keyboard only hides it and consumes the action; filtering already happens
        // on every text change.
        binding.txtStoreSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    activity?.apply {
                        KeyboardUtils.hideSoftInput(this)
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
        binding.txtStoreSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                lifecycleScope.launch {
                    // Text typed before the first list arrives is not filtered, because no adapter
                    // exists yet.
                    if (::storeAdapter.isInitialized)
                        storeAdapter.filter.filter(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun setToolbar() {
        // The profile-menu entry on VN gets bag and icon tweaks instead of a back arrow; every
        // other case gets the back arrow.
        if (isFromProfileMenu == true) {
            binding.toolbarStore.setTitle(getString(R.string.our_store))
            if (BaseApplication.prefHelper.isCountryVN) {
                binding.toolbarStore.setIconVisbility()
                binding.toolbarStore.setMarginleftOfTitle()
                binding.toolbarStore.showBagIcon()
            } else
                binding.toolbarStore.setIconLeft(R.drawable.ic_icon_bar_back)
        } else {
            binding.toolbarStore.setTitle(getString(R.string.select_store))
            binding.toolbarStore.setIconLeft(R.drawable.ic_icon_bar_back)
            removeElevationOnAppBar()
        }
        // The left toolbar icon acts as the system back press for the host activity.
        binding.toolbarStore.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                activity?.onBackPressed()
            }
        })
    }

    private fun setBanner() {
        if (isFromProfileMenu == true)
            binding.collapsingBanner.visibility = View.VISIBLE
        else
            binding.collapsingBanner.visibility = View.GONE
        // Both banner drawables are set whether the banner is visible or not, so the right one is
        // in place if visibility changes.
        if (BaseApplication.prefHelper.isCountryVN)
            binding.topBanner.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.mkiv_5742_edit_vn)
        else
            binding.topBanner.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.mkiv_5742_edit)

    }

    private fun removeElevationOnAppBar() {
        // A single state with an empty state set matches every view state, so this animator
        // replaces the app bar's default elevation changes.
        val animator = StateListAnimator()
        animator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(
                0F
            )
        )
        binding.appBar.stateListAnimator = animator
    }

    private fun showShimmerLoading() {
        // The root is forced visible on both show and hide, so the shimmer area only appears or
        // disappears inside an already visible screen.
        binding.root.visibility = View.VISIBLE
        binding.shimmerLl.visibility = View.VISIBLE
        binding.shimmerLl.startShimmer()
    }

    private fun hideShimmerLoading() {
        binding.root.visibility = View.VISIBLE
        binding.shimmerLl.stopShimmer()
        binding.shimmerLl.visibility = View.GONE
    }

    private fun setRecyclerAdapter(data: List<StoreData>) {
        storeAdapter = StoreLocationAdapter(
            ArrayList(data),
            isFromProfileMenu,
            object : StoreAddressAdapter.StoreRowClickedCallback {
                // A null store is passed on; openStoreDetailBottomSheet ignores it, while
                // openStorePageActivity still sends null extras.
                override fun onStoreClicked(stores: StoreLocation?) {
                    if (isClickable == false)
                        mOnStoreClicked(stores)
                }
            })
        storeAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // On a full data change an empty adapter shows the no-result text; otherwise the list
            // comes back only if it was hidden, which avoids needless visibility changes.
            override fun onChanged() {
                if (storeAdapter.itemCount == 0) {
                    showNoResultLayout()
                } else {
                    if (binding.storeRecycler.visibility == View.GONE) {
                        binding.noResultLl.visibility = View.GONE
                        binding.storeRecycler.visibility = View.VISIBLE
                    }
                }
            }
        });
        binding.storeRecycler.adapter = storeAdapter
        // The view cache size equals the number of groups in the list, not the number of stores
        // inside them.
        binding.storeRecycler.setItemViewCacheSize(data.size)
        // Runs after the adapter is attached so the popup can be opened through it.
        deeplinkPopUpForStoreDetails(data)
    }

    private fun mOnStoreClicked(stores: StoreLocation?) {
        if (isFromProfileMenu == true)
            openStoreDetailBottomSheet(stores)
        else
            openStorePageActivity(stores)
    }

    private fun openStoreDetailBottomSheet(stores: StoreLocation?) {
        // Does nothing when no store was given.
        stores?.let {
            val storeBottomSheetDialog = StoreDetailBottomSheetFragment.newInstance(it)
            storeBottomSheetDialog.show(
                childFragmentManager,
                "STORE_BOTTOM_SHEET"
            )
        }
    }

    private fun setCartCount() {
        // Only VN shows a cart count; the lookup through view returns nothing once the view is
        // gone, so the call then has no effect.
        if (BaseApplication.prefHelper.isCountryVN)
            view?.findViewById<ToolbarContent>(R.id.toolbar_store)
                ?.showCartCount(SocoShopFragment.carCount)
    }

    /**
     * The bold span runs from the end of the fixed sentence to one past its length plus the quoted
     * query; for a query abc the quoted text is 5 characters, so with a sentence length L it
     * covers L to L+6, the space and the quoted query.
     */
    private fun showNoResultLayout() {
        var text = ""
        val foregroundTag = R.color.black

        if (BaseApplication.prefHelper.isCountryVN) {
            // The query is read at the moment the adapter reports no items, so it matches the text
            // that produced the empty filter.
            text = "\"${binding.txtStoreSearch.text}\""
            val fullLength = "Tiếc quá, chúng tôi không tìm thấy Cửa hàng Sociolla nào với từ khoá"
            val noStoreFound = SpannableStringBuilder("$fullLength $text")
            noStoreFound.setSpan(
                StyleSpan(Typeface.BOLD),
                fullLength.length,
                (fullLength + text).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.noResultText.text = noStoreFound
        } else {
            text = "\"${binding.txtStoreSearch.text}\""
            val fullLength = "Maaf, pencarian Sociolla Store dengan kata kunci"
            val noStoreFound = SpannableStringBuilder("$fullLength $text tidak ditemukan.")
            noStoreFound.setSpan(
                StyleSpan(Typeface.BOLD),
                fullLength.length,
                (fullLength + text).length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The extra colour span is added only when not opened from the profile menu (null
            // counts as not), starting after the space that follows the sentence.
            if (isFromProfileMenu != true)
                noStoreFound.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), foregroundTag)),
                    fullLength.length + 1,
                    (fullLength + text).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            binding.noResultText.text = noStoreFound
        }
        binding.noResultLl.visibility = View.VISIBLE
        binding.storeRecycler.visibility = View.GONE
    }

    private fun deeplinkPopUpForStoreDetails(data: List<StoreData>) {
        // Without a store id from the arguments there is nothing to open.
        if (storeId.isNullOrEmpty()) return
        // Groups are searched in order and the first matching store opens at its group's index;
        // return stops the whole search after that first match, even when the adapter is not yet
        // set.
        data.forEach { lst ->
            lst?.stores?.firstOrNull { it?._id == storeId }?.let { store ->
                if (::storeAdapter.isInitialized)
                    storeAdapter.openStorePopUpUsingDeeplink(
                        data.indexOf(lst),
                        store
                    )
                return
            }
        }
    }

    private fun openStorePageActivity(stores: StoreLocation?) {
        // With either coordinate missing the store page is started fresh and this activity closes;
        // with both present the id and name go back to the caller as RESULT_OK.
        if (latitude == null || longitude == null) {
            val intent = Intent(requireContext(), StorePageActivity::class.java)
            intent.putExtra("store_id", stores?._id)
            intent.putExtra("store_location", stores?.name)
            startActivity(intent)
            activity?.finish()
        } else {
            val intent = Intent()
            intent.putExtra("store_id", stores?._id)
            intent.putExtra("store_location", stores?.name)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }
}
