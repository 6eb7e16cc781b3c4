/*
 * Shows the stores where a product is available and lets the user narrow them with a search field.
 * The list comes either as parcelables in the launching intent or from a request through
 * ProductDetailViewModel keyed by combination and product ids, matching the two start overloads.
 * Every path puts rows into the shared availableStoreAdapter; its data observer switches between
 * the list and a no-result message, and each edit of the search text runs the adapter's filter.
 * onCreate must find the views after setContentView.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import kotlinx.coroutines.launch

class AvailableStoreActivity : AppCompatActivity() {

    private val productDetailViewModel: ProductDetailViewModel by viewModels()
    private val availableStoreAdapter: AvailableStorePDAdapter by lazy { AvailableStorePDAdapter() }
    /**
     * Both ids are read lazily from the intent on first use and are null for the list-based start
     * overload.
     */
    private val combinationId: String? by lazy { intent?.getStringExtra(COMBINATION_ID) }
    private val productId: String? by lazy { intent?.getStringExtra(PRODUCT_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_select_store)
        setToolbar()
        // Intent data is loaded before initViews, so the observer is not yet registered when this
        // first list is added.
        getIntentData()
        initViews()
        setSearchBar()
        // The fetch runs when combinationId is non-empty, or when it is empty and productId is
        // non-empty; with both empty only the intent list shows.
        if (combinationId.isNullOrEmpty()) {
            if (!productId.isNullOrEmpty()) {
                getStoreList()
            }
        } else
            getStoreList()

        BaseApplication.screenTracker("Product Offline Store")
    }

    private fun getIntentData() {
        if (intent.hasExtra(STORE_LIST)) {
            val extras = intent.extras
            val dataList = if (extras != null) {
                // From API 33 the typed overload is used; older versions need the deprecated
                // untyped call.
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelableArrayList(STORE_LIST, AvailableStoreListResponse::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelableArrayList<AvailableStoreListResponse>(STORE_LIST)
                }
            } else null
            dataList?.let { data ->
                availableStoreAdapter.addAll(data)
            }
        }
    }

    /**
     * Shows the loading state, requests the stores and appends any non-empty result to the
     * adapter; the spinner is hidden on every status, and non-success results leave the list
     * unchanged.
     */
    private fun getStoreList() {
        findViewById<ErrorView>(R.id.error_view).showLoading()
        val filter = HashMap<String, String>()
        // When present, the combination id is put into a JSON filter string as is, with no escaping.
        if (!combinationId.isNullOrEmpty()) {
            // For example, combinationId 17 gives the filter text {"combination_id":"17"}.
            filter["filter"] = "{\"combination_id\":\"$combinationId\"}"
        }
        productDetailViewModel.getStoreNameList(productId.toString(), filter)
            .observe(this, {
                findViewById<ErrorView>(R.id.error_view).hideLoading()
                when (it?.status) {
                    ResponseStatus.SUCCESS -> {
                        it?.data?.let { list ->
                            if (list.isNotEmpty()) {
                                // The cast throws if the returned list is not an ArrayList.
                                val mData = it.data as ArrayList<AvailableStoreListResponse>
                                availableStoreAdapter.addAll(mData)
                            }
                        }
                    }
                    else -> {}
                }
            })
    }

    /**
     * Wires the adapter and registers an observer that shows the no-result layout when a full data
     * change leaves zero items, and brings the list back once items return.
     */
    private fun initViews() {
        findViewById<RecyclerView>(R.id.store_recycler).adapter = availableStoreAdapter
        availableStoreAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (availableStoreAdapter.itemCount == 0) {
                    showNoResultLayout()
                } else {
                    // The views are switched back only when the list was hidden, so repeated
                    // non-empty changes do nothing.
                    if (findViewById<RecyclerView>(R.id.store_recycler).visibility == View.GONE) {
                        findViewById<LinearLayout>(R.id.no_result_ll).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.store_recycler).visibility = View.VISIBLE
                    }
                }
            }

        })
    }

    /**
     * Enables the field, mirrors focus into the selected state, hides the keyboard on the search
     * action and filters the adapter on each text change.
     */
    private fun setSearchBar() {
        findViewById<EditText>(R.id.txt_store_search).isEnabled = true
        findViewById<EditText>(R.id.txt_store_search).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    findViewById<EditText>(R.id.txt_store_search).isSelected = true
                } else {
                    findViewById<EditText>(R.id.txt_store_search).isSelected = false
                }
            }

        findViewById<EditText>(R.id.txt_store_search).setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideSoftInput(this)
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    true
                }
                else -> false
            }
        }

        findViewById<EditText>(R.id.txt_store_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The filter call runs in a coroutine bound to the activity lifecycle, so it is
                // dropped once the activity is destroyed.
                lifecycleScope.launch {
                    availableStoreAdapter.filter.filter(s.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_store).setTitle(getString(R.string.available_at_store_small))
        findViewById<ToolbarContent>(R.id.toolbar_store).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar_store).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * Builds the no-result message around the quoted search text, bolds it and colours it black.
     */
    private fun showNoResultLayout() {
        val searchKeyword = "\"${findViewById<EditText>(R.id.txt_store_search).text}\""
        val spannableString =
            SpannableStringBuilder("Maaf, pencarian Velbrisa Depot dengan kata kunci $searchKeyword tidak ditemukan.")
        // The prefix before the keyword is 48 characters, so the bold span runs from the space at
        // index 48 to 49 plus the quoted keyword length; for the text ab the quoted keyword has 4
        // characters and the span is 48 to 53.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            48,
            "Maaf, pencarian Velbrisa Depot dengan kata kunci$searchKeyword".length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span starts at the opening quote, index 49, and ends at 48 plus the quoted keyword
        // length; for ab it covers 49 to 52, the opening quote and both letters but not the
        // closing quote.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)),
            49,
            "Maaf, pencarian Velbrisa Depot dengan kata kunci$searchKeyword".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<LinearLayout>(R.id.no_result_ll).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.store_recycler).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.no_result_text).text = spannableString
    }

    companion object {
        private const val STORE_LIST = "storeList"
        private const val COMBINATION_ID = "combinationId"
        private const val PRODUCT_ID = "productId"

        /**
         * Passes a ready list, so the activity does no fetch unless ids are also present.
         */
        fun start(context: Context?, mStoreList: ArrayList<AvailableStoreListResponse>) {
            val intent = Intent(context, AvailableStoreActivity::class.java)
            intent.putParcelableArrayListExtra(STORE_LIST, mStoreList)
            // With a null context no activity is started.
            context?.startActivity(intent)
        }

        /**
         * Passes only ids; the activity fetches the stores itself.
         */
        fun start(context: Context?, combinationId: String?, productId: String?) {
            val intent = Intent(context, AvailableStoreActivity::class.java)
            intent.putExtra(COMBINATION_ID, combinationId)
            intent.putExtra(PRODUCT_ID, productId)
            context?.startActivity(intent)
        }
    }
}
