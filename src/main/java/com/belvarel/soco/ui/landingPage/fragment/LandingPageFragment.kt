/*
 * Sets up the landing page screen: swipe-to-refresh colours, the main banner height, a margin on
 * the featured brands list, and an initial loading state on the error view. It gets a
 * fragment-scoped SocoLandingPageViewModel and keeps the context from onAttach for network checks.
 * onRefresh is registered as the swipe listener and is also reached through the EventBus handler
 * refresh. A host activity may implement OnCallbackReceived, and the callback stays null when it
 * does not.
 */
package com.belvarel.soco.ui.landingPage.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.soco.view.RootHeaderRecyclerLayoutRepo
import com.belvarel.soco.ui.landingPage.customlayout.BannerViewLandingPage
import com.belvarel.soco.ui.landingPage.viewmodel.SocoLandingPageViewModel
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.Subscribe

class LandingPageFragment : BaseFragment() {
    /**
     * Assigned in onAttach, so it is ready before any view callback or refresh uses it.
     */
    private lateinit var ctx: Context
    private var viewModel: SocoLandingPageViewModel? = null
    private var mCallback: OnCallbackReceived? = null
    private var imageUtils: ImageUtils? = null

    interface OnCallbackReceived {
        fun showTitle(title: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        try {
            // The cast throws ClassCastException when the host lacks the interface; the catch
            // leaves mCallback null.
            mCallback = activity as OnCallbackReceived
        } catch (e: ClassCastException) {
            // Host activity does not implement OnCallbackReceived
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.main_landing_page, container, false)
        // Scoped to this fragment, so the same instance survives configuration changes of this
        // fragment.
        viewModel = ViewModelProvider(this).get(
            SocoLandingPageViewModel::class.java
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageUtils = ImageUtils()
        // The spinner cycles through these colours in order while refreshing.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutLandingPage)
            .setColorSchemeResources(
                R.color.loadingSoco2,
                R.color.loadingSoco,
                R.color.loadingSoco,
                R.color.purple_soco,
                R.color.loadingSoco
            )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutLandingPage)
            .setOnRefreshListener(this)
        requireView().findViewById<BannerViewLandingPage>(R.id.banner_custom_layout_main_banner)
            .setViewPagerHeight(resources.getDimension(R.dimen.size_193dp).toInt())

        // The RecyclerView sits inside the custom header layout, so it is found through that
        // layout's child id.
        requireView().findViewById<RootHeaderRecyclerLayoutRepo>(R.id.featuredBands)
            .findViewById<RecyclerView>(R.id.recyclerViewRootContent)
            .addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_16dp)
                )
            )
        showLoading()
    }

    private fun showLoading() {
        val swipeLayoutLandingPage: SwipeRefreshLayout =
            requireView().findViewById(R.id.swipeLayoutLandingPage)
        // The error view's loading state is shown only when the swipe spinner is not already
        // active, so the two indicators do not show together.
        if (!swipeLayoutLandingPage.isRefreshing) requireView().findViewById<ErrorView>(R.id.error_view)
            .showLoading()
    }

    override fun onRefresh() {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            showLoading()
        } else {
            // With no connection, the spinner is stopped so it does not keep spinning.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayoutLandingPage)
                .isRefreshing = false
        }
    }

    /**
     * EventBus calls this for each posted LandingPageFragment event while this object is
     * registered; the argument itself is not used.
     */
    @Subscribe
    fun refresh(fragment: LandingPageFragment) {
        onRefresh()
    }

    companion object {
        private const val LANDING_PAGE_NAME = "landing_Page_name"
        /**
         * The name is stored in the arguments under LANDING_PAGE_NAME.
         */
        fun newInstance(nameParamter: String): LandingPageFragment {
            val fragment = LandingPageFragment()
            val args = Bundle()
            args.putString(LANDING_PAGE_NAME, nameParamter)
            fragment.arguments = args
            return fragment
        }
    }
}
