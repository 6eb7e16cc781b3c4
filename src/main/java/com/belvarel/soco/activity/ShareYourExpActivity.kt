/*
 * Shows the user's recently bought products so they can share their experience, in a RecyclerView
 * that joins the product adapter with a load-state footer. The list comes from the intent when the
 * intent holds a non-empty one; otherwise pages of 10 are fetched from the view model, using skip
 * as the offset. Scrolling to the bottom while idle loads the next page until a page comes back
 * empty or fails. A RefreshShareExpAdapter event clears the list and reloads from offset 0, and
 * requestGeneration makes sure only the newest request's response is applied.
 */
package com.belvarel.soco.activity

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ShareYourExpAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.adapter.LoadState
import com.belvarel.soco.soco.adapter.LoadStateAdapter
import com.belvarel.soco.soco.event.RefreshShareExpAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.SocoUserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Intent extra key under which callers pass a parcelable list of Product to show without a first
 * fetch.
 */
const val RECENTLY_BOUGHT_PRODUCT_LIST = "recentlyBoughtProductList"

class ShareYourExpActivity : AppCompatActivity() {

    private val viewModel: SocoUserViewModel by viewModels()
    private val loadStateAdapter by lazy { LoadStateAdapter() }
    private val adapter by lazy {
        ShareYourExpAdapter()
    }
    private var isFromPointRewards = false
    private val concatAdapter by lazy {
        ConcatAdapter(
            adapter, loadStateAdapter
        )
    }
    /**
     * Reads the list once, on first access, with the typed getter on API 33 and above and the
     * deprecated untyped one below; the result is null when the extra is missing.
     */
    private val recentlyBoughtList: java.util.ArrayList<Product>? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayListExtra(
                    RECENTLY_BOUGHT_PRODUCT_LIST, Product::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelableArrayListExtra(
                    RECENTLY_BOUGHT_PRODUCT_LIST
                )
            }
        }
    }

    /**
     * Offset for the next page request. initViews sets it to 0 when the intent gives no list, so
     * with an intent list the first scroll-triggered fetch asks from offset 10.
     */
    private var skip = 10
    /**
     * Set once a page comes back empty or fails, which stops scroll paging until a refresh event
     * clears it.
     */
    private var isRecentListLast = false
    /**
     * Set by a refresh event and cleared when the latest request's response arrives, so repeated
     * refresh events do not start overlapping reloads.
     */
    private var isApiCalled = false
    /**
     * Incremented by every fetch, so an observer can tell whether its request is still the latest
     * one.
     */
    private var requestGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_your_exp_activity)
        // Registered here and unregistered in onDestroy, so refresh events reach this activity
        // only while it exists.
        EventBus.getDefault().register(this)
        // Without the extra, isFromPointRewards keeps its default of false.
        if (intent.hasExtra("is from point rewards")) {
            isFromPointRewards = intent.getBooleanExtra("is from point rewards", false)
        }
        setToolbar()
        initViews()
        BaseApplication.screenTracker("ShareYourExperience")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initViews() {
        setFontForWriteReview()
        // A null or empty intent list means the first page must be fetched from offset 0; the
        // adapter is attached first so the loading footer shows while the request runs.
        if (recentlyBoughtList.isNullOrEmpty()) {
            skip = 0
            isRecentListLast = false
            findViewById<RecyclerView>(R.id.recentlyBoughtRecycleView).adapter = concatAdapter
            getRecentlyBoughtData()
        } else {
            setAdapter()
        }
        listScrollListener()
    }

    private fun listScrollListener() {
        findViewById<RecyclerView>(R.id.recentlyBoughtRecycleView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fetches only when the list cannot scroll further down, scrolling is idle
                    // (state 0), paging has not ended and no request is already loading.
                    if (!ViewCompat.canScrollVertically(findViewById<RecyclerView>(R.id.recentlyBoughtRecycleView), 1) && newState == 0 && !isRecentListLast && loadStateAdapter.loadState != LoadState.Loading) {
                        getRecentlyBoughtData()
                    }
                }
            })
    }

    private fun getRecentlyBoughtData() {
        loadStateAdapter.loadState = LoadState.Loading
        // Each call gets its own number. If a refresh starts request 2 while request 1 is still
        // pending, a late response to request 1 fails the check below and is ignored.
        val generation = ++requestGeneration
        viewModel.getRecentlyBoughtDataFromApi(skip).observe(this@ShareYourExpActivity) { resource ->
            if (generation != requestGeneration) return@observe
            isApiCalled = false
            if (resource.status == ResponseStatus.SUCCESS) {
                if (!resource.data.isNullOrEmpty()) {
                    adapter.setRecentlyBoughtList(resource.data)
                    adapter.isFromPointRewards = isFromPointRewards
                    // The offset moves on only after a non-empty page, so a request that returns
                    // an empty page is not skipped past.
                    skip += 10
                    adapter.notifyDataSetChanged()
                } else {
                    isRecentListLast = true
                }
            } else {
                isRecentListLast = true
            }
            // The footer returns to Done after every handled response, success or not, which lets
            // the scroll listener request again.
            loadStateAdapter.loadState = LoadState.Done
        }
    }

    private fun setAdapter() {
        // Only reached with a non-empty intent list; a null list leaves the RecyclerView without
        // an adapter.
        recentlyBoughtList?.let { list ->
            findViewById<RecyclerView>(R.id.recentlyBoughtRecycleView).adapter = concatAdapter
            adapter.setRecentlyBoughtList(list)
            adapter.isFromPointRewards = isFromPointRewards
        }
    }

    private fun setFontForWriteReview() {
        val text = resources.getString(R.string.bagikan_pengalamanmu)
        val pointText = resources.getString(R.string.review_point)
        // The highlighted range is the first occurrence of pointText inside text, so the string
        // resource must contain it. For example, pointText of length 8 found at index 20 gives the
        // range 20 to 28.
        val firstIndex = text.indexOf(pointText)
        val lastIndex = firstIndex + (pointText.length)
        // The font may be null; in that case only the colour span is applied.
        val fontNormal = Utils.getFont(this, R.font.brandon_text_bold)

        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDarkPink)),
            firstIndex,
            lastIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fontNormal?.let {
            spannableString.setSpan(
                CustomTypefaceSpan("", it),
                firstIndex,
                lastIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        findViewById<TextView>(R.id.bagikanPengalamanmuTxt).text = spannableString
        // Makes any link spans inside the text clickable.
        findViewById<TextView>(R.id.bagikanPengalamanmuTxt).movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(resources.getString(R.string.share_your_beauty_experience))
        findViewById<ToolbarContent>(R.id.toolbar).isToolbarLine(false)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }

        })
    }

    @Subscribe
    fun refreshShareExpData(event: RefreshShareExpAdapter) {
        // A refresh is ignored while an earlier refresh is still waiting for its response, and
        // also when the event's flag is false.
        if (event.event && !isApiCalled) {
            isApiCalled = true
            isRecentListLast = false
            // The adapter and the offset are reset before the fetch, so the new first page starts
            // from an empty list and not after old items.
            adapter.resetAdapter()
            skip = 0
            getRecentlyBoughtData()
        }
    }
}
