/*
 * Shows a landing page in a swipe-to-refresh layout whose error view also serves as the loading
 * indicator. onAttach stores the context and the host's title callback, onCreateView inflates the
 * binding and gets the view model, and onViewCreated wires refresh and scroll handling and starts
 * the first load. Swipes and EventBus events both reach onRefresh, which loads only when a network
 * is connected.
 */
package com.belvarel.soco.ui.landingPage.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.belvarel.soco.R
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.ui.landingPage.viewmodel.SocoLandingPageViewModel

import org.greenrobot.eventbus.Subscribe

import com.belvarel.soco.databinding.ActivityJanuaryLandingPageBinding

class LandingPageJanFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so every helper that touches the views must run after it or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityJanuaryLandingPageBinding
    private lateinit var ctx: Context
    companion object {
        /**
         * Passes the name as the argument with key landing_Page_name, and code reading the
         * arguments must use that exact key.
         */
        fun newInstance(nameParamter: String): LandingPageJanFragment {
            val fragment = LandingPageJanFragment()
            val bundle: Bundle = Bundle()
            bundle.putString("landing_Page_name", nameParamter)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    private var viewModel: SocoLandingPageViewModel? = null

    /**
     * Stays null when the host activity does not implement OnCallbackReceived, so callers must
     * handle null.
     */
    private var mCallback: OnCallbackReceived? = null


    private var imageUtils: ImageUtils? = null

    interface OnCallbackReceived {
        fun showTitle(title: String)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        ctx = context
        try {
            mCallback = activity as OnCallbackReceived
        } catch (e: ClassCastException) {
            //If the container Activity does not implement the callback, this exception is thrown
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ActivityJanuaryLandingPageBinding.inflate(inflater, container, false)
        val view: View = binding.root
        // Kept in this fragment's ViewModelStore, so the same instance outlives configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(SocoLandingPageViewModel::class.java)

        return view
    }

    override fun onRefresh() {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            // Called when the user swipes on any vertical axis
            showLoading()
            setObservers()
        } else {
            // Without a connection the spinner started by the swipe is cleared here, since no load
            // will run to clear it.
            binding.swipeLayoutLandingPage.isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageUtils = ImageUtils()
        binding.swipeLayoutLandingPage!!.setColorSchemeResources(
            R.color.loadingSoco2, R.color.loadingSoco,
            R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco
        )
        // Registers this fragment, so a user swipe calls onRefresh.
        binding.swipeLayoutLandingPage!!.setOnRefreshListener(this)
        showLoading()
        setObservers()

        // Runs on every scroll change: swipe is re-enabled while the list sits at its top and
        // cannot scroll up, and any running spinner is stopped once the list has scrolled away.
        binding.swipeLayoutLandingPage.viewTreeObserver.addOnScrollChangedListener {
            if (!binding.recyclerViewRootContent.canScrollVertically(-1)) {
                binding.swipeLayoutLandingPage.isEnabled = true
            } else {
                binding.swipeLayoutLandingPage!!.isRefreshing = false
            }
        }
    }

    /**
     * Any LandingPageFragment event posted on EventBus reruns the same path as a swipe.
     */
    @Subscribe
    fun refresh(fragment: LandingPageFragment) {
        onRefresh()
    }

    @Deprecated("not in use")
    private fun checkForError(status: Int, message: String): Boolean {
        return if (status != StatusCode.SUCCESS) {
            showError(message)
            false
        } else {
            true
        }

    }

    @Deprecated("not in use")
    private fun hideLoading() {
        binding.errorView.hideLoading()
        if (binding.swipeLayoutLandingPage!!.isRefreshing) {
            binding.swipeLayoutLandingPage!!.isRefreshing = false
        }
    }

    private fun showError(message: String) {
        binding.errorView.setErrorMessage(message)
        // Clears the swipe spinner so only the error message remains visible.
        if (binding.swipeLayoutLandingPage.isRefreshing) {
            binding.swipeLayoutLandingPage.isRefreshing = false
        }
    }

    private fun showLoading() {
        // Skips the error view's loader while the swipe spinner already shows, so a swipe refresh
        // displays a single indicator.
        if (!binding.swipeLayoutLandingPage!!.isRefreshing) {
            binding.errorView.showLoading()
        }
    }

    private fun setObservers() {
    }

}
