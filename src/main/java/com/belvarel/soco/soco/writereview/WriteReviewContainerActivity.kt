/*
 * Runs the write-review flow for one product: it reads the launch extras, picks the first screen
 * (product search, combination picker or rating) and stacks later screens in one container.
 * onCreate must read the intent before initViews, because the choice of first screen depends on id
 * and isEdit. Fragments reach shared state through the companion fields productSocoPojo and
 * editReviewPojo, and through public fields such as combinations and combinationName. Screens are
 * added onto the back stack, and handleBackPress decides whether back opens a rating dialog, pops
 * a screen or finishes the activity.
 */
package com.belvarel.soco.soco.writereview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.fragment.RatingFragment
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.writereview.viewmodel.WriteReviewViewModel
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

class WriteReviewContainerActivity : AppCompatActivity() {


    companion object {
        /**
         * Private and reset to 0 on every launch in getDataFromIntent.
         */
        private var PRODUCT_ATTR_ID: Int = 0

        const val BACK_TO_PREVIOUS_SCREEN = "BACK_TO_PREVIOUS_SCREEN"
        const val WRITE_VALID = "valid"
        const val EDIT = "isEdit"
        /**
         * Companion state outlives any single activity instance; getDataFromIntent overwrites it
         * on each launch, so it never carries over.
         */
        var productSocoPojo: Product? = null
        var editReviewPojo: ReviewPojo? = null

        /**
         * Ids are sent as strings because getDataFromIntent reads them with getStringExtra. isPack
         * is always true here, so setDataAddReview applies its pack-combination rules. A productId
         * of 0 becomes "0", which getDataFromIntent treats as no product and opens the search
         * screen.
         */
        fun start(ctx: Context, productId: Int, sociollaId: Int, productName: String?, combinationId: String?) {
            val i = Intent(ctx, WriteReviewContainerActivity::class.java)
            i.putExtra("id_product", productId.toString())
            i.putExtra("SOCIOLLA_ID", sociollaId.toString())
            i.putExtra("combination_id", combinationId)
            i.putExtra("isPack", true)
            productName?.let {
                i.putExtra("product_name", productName)
            }

            ctx.startActivity(i)
        }
    }

    private lateinit var writeReviewViewModel: WriteReviewViewModel

    var isRedirectToReviewTab = false
    /**
     * Set when the rating screen is shown straight after the product loads; handleBackPress then
     * checks every fragment, not only the top one, for a RatingFragment.
     */
    private var isRatingLoadDirectly = false
    private var isEdit = false
    private var isExpert = false
    /**
     * Becomes true only after the product detail loads, and is then passed to search fragments
     * created later.
     */
    private var isValid = false
    private var backToPreviousScreen: Boolean = false
    var isOrderDetail: Boolean = false
    var combinations: Combinations? = null

    var combinationName: String? = null

    private var productName: String? = ""
    private var from = ""
    private var id = ""

    //indicate that it was called from share experience or not
    private var isFromShareExp = false
    private var isPackProduct = false
    private var packProductCombinationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review_container)
        writeReviewViewModel = ViewModelProvider(this).get(WriteReviewViewModel::class.java)
        getDataFromIntent()
        setUpToolbar()
        initViews()
    }


    /**
     * Flags guarded by hasExtra keep their field defaults when the extra is absent.
     */
    private fun getDataFromIntent() {
        productName = if (intent.hasExtra("product_name")) {
            intent.getStringExtra("product_name")
        } else {
            ""
        }
        // An id is accepted only if it is present, non-empty and not "0"; otherwise both id and
        // from are cleared so initViews falls back to search.
        if (intent.hasExtra("id_product") && !intent.getStringExtra("id_product").isNullOrEmpty() && intent.getStringExtra("id_product") != "0") {
            id = intent.extras?.getString("id_product", "") ?: ""
            from = "idProduct"
        } else {
            id = ""
            from = ""
        }
        PRODUCT_ATTR_ID = 0
        if (intent.hasExtra(BACK_TO_PREVIOUS_SCREEN))
            backToPreviousScreen = intent.getBooleanExtra(BACK_TO_PREVIOUS_SCREEN, false)

        if (intent.hasExtra("isEdit"))
            isEdit = intent.getBooleanExtra("isEdit", false)
        if (intent.hasExtra("isExpert"))
            isExpert = intent.getBooleanExtra("isExpert", false)

        if (intent.hasExtra("review"))
            // From API 33 the typed overload is used; older versions read untyped and cast safely,
            // so a wrong type yields null rather than a crash.
            editReviewPojo = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("review", ReviewPojo::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("review") as? ReviewPojo
            }

        // the product is reset when no product is passed in
        productSocoPojo = if (intent.hasExtra("productReview")) {
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("productReview", Product::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("productReview") as? Product
            }
        } else {
            null
        }

        if (intent.hasExtra("isPack"))
            isPackProduct = intent.getBooleanExtra("isPack", false)
        if (intent.hasExtra("combination_id"))
            packProductCombinationId = intent.getStringExtra("combination_id")
        if (intent.hasExtra("isOrderDetail"))
            isOrderDetail = intent.getBooleanExtra("isOrderDetail", false)

        isRedirectToReviewTab = intent.getBooleanExtra("redirectToReviewTab", false)
        isFromShareExp = intent.getBooleanExtra("isFromShareExp", false)
    }

    /**
     * On a null result the error view shows a retry that calls this method again, which observes a
     * fresh request. On success, isValid is set and the loaded data drives the screen choice.
     */
    fun getProductId() {
        findViewById<ErrorView>(R.id.error_view).showLoading()
        writeReviewViewModel.getProductDetailNew(id).observe(this, androidx.lifecycle.Observer {
            val errorView = findViewById<ErrorView>(R.id.error_view)
            if (it == null) {
                errorView.visibility = View.VISIBLE
                errorView.setErrorMessage(getString(R.string.error_general))
                errorView.setListener(object : ErrorCallBack {
                    override fun onRetryClick() {
                        getProductId()
                    }
                })
            } else {
                errorView.visibility = View.GONE
                isValid = true
                setDataAddReview(it.data)
            }
            errorView.hideLoading()
        })

    }

    /**
     * Edit mode prefers a product passed in directly, then the product inside editReviewPojo. If
     * neither exists, setData adds nothing and the container stays empty.
     */
    private fun initViews() {
        if (isEdit && productSocoPojo != null)
            setData(productSocoPojo)
        else if (isEdit)
            setData(editReviewPojo?.product)
        else if (id.isNotEmpty()) {
            getProductId()
        } else {
            loadFragment(WriteReviewSearchFragment.newInstance(backToPreviousScreen, isValid, isEdit))
        }
    }

    /**
     * Replace swaps out whatever sits in the container without a back stack entry, unlike
     * loadFragment.
     */
    private fun replaceFragment(fragment: Fragment, tagName: String? = null) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, tagName)
                .commit()
    }

    private fun setData(product: Product?) {
        productSocoPojo = product
        if (productSocoPojo != null) {
            loadFragment(RatingFragment.newInstance(backToPreviousScreen, isEdit, isExpert))
        }
    }

    /**
     * For packs, a single combination is chosen automatically. With several, the one whose _id
     * equals packProductCombinationId is chosen; if none match, combinations keeps its earlier
     * value.
     */
    private fun setDataAddReview(product: Product?) {
        productSocoPojo = product
        if (isPackProduct) {
            if (!(product?.combinations.isNullOrEmpty()) && product?.combinations?.size == 1) {
                combinations = product.combinations?.get(0)
                combinationName = AddToBagUtil(this).getCombinationName(product.combinations?.get(0)?.attributes)
            }
        }
        if (isPackProduct) {
            if ((product?.combinations?.size ?: 0) > 1 && packProductCombinationId != null) {
                product?.combinations?.forEach {
                    if (it._id == packProductCombinationId) {
                        combinations = it
                        combinationName = AddToBagUtil(this).getCombinationName(it.attributes)
                    }
                }
            }
        }
        // Non-pack products with more than one combination always go to the picker. The non-null
        // assertion follows the emptiness check on the same line.
        if (!product?.combinations.isNullOrEmpty() && product?.combinations!!.size > 1 && !isPackProduct) {
            loadFragment(WriteReviewCombinationFragment.newInstance(backToPreviousScreen))
            return
        }
        // Reached only by pack products or products with at most one combination. Example: a pack
        // with 3 combinations opens the picker unless launched from share experience, in which
        // case rating opens directly with the preselected combination.
        if ((product?.combinations?.size ?: 0) > 1 && !isFromShareExp) {
            loadFragment(WriteReviewCombinationFragment.newInstance(backToPreviousScreen))
        } else {
            isRatingLoadDirectly = true
            loadFragment(RatingFragment.newInstance(backToPreviousScreen, isEdit, isExpert))
        }
    }

    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_write_review).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                handleBackPress()
            }
        })
    }

    /**
     * The fragment list is captured once before any pop, so the header refresh below runs over
     * that snapshot.
     */
    fun handleBackPress() {
        val fragments = supportFragmentManager.fragments
        var isOpen = false
        for (i in fragments.indices) {
            // Normally only the topmost fragment is checked; after a direct rating load, any
            // RatingFragment in the stack triggers its dialog instead of navigating back.
            if (i == fragments.size - 1 || isRatingLoadDirectly) {
                if (supportFragmentManager.fragments[i] is RatingFragment) {
                    (supportFragmentManager.fragments[i] as RatingFragment).openDialog()
                    isOpen = true
                }
            }
        }

        if (isOpen) {
            return
        }

        // The first screen is also on the back stack, so a count of 1 means only the first screen
        // remains; popping it would leave an empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            for (i in fragments.indices) {
                if (supportFragmentManager.fragments[i] is WriteReviewSearchFragment) {
                    (supportFragmentManager.fragments[i] as WriteReviewSearchFragment).setHeader()
                } else if (supportFragmentManager.fragments[i] is RatingFragment) {
                    (supportFragmentManager.fragments[i] as RatingFragment).setHeader()
                }
            }
        } else {
            this@WriteReviewContainerActivity.finish()
        }
    }

    fun hideKeyBoard() {
        // Check if no view has focus:
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new detached View supplies the window token.
        inputManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    /**
     * Adds on top of existing fragments instead of replacing them, so earlier screens stay in the
     * container beneath and return on pop.
     */
    fun loadFragment(fragment: Fragment, tagName: String? = null) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment, tagName)
                .addToBackStack(tagName)
                .commit()
    }

    /**
     * Uses replace, so the search screen is not pushed as a new back stack entry.
     */
    fun loadSearchFragment() {
        replaceFragment(WriteReviewSearchFragment.newInstance(backToPreviousScreen, isValid, isEdit))
    }

    fun setToolBarTitle(title: String) {
        val toolbarWriteReview = findViewById<ToolbarContent>(R.id.toolbar_write_review)
        toolbarWriteReview.isToolbarLine(false)
        toolbarWriteReview.setIconLeft(R.drawable.ic_arrow_back)
        toolbarWriteReview.setTitle(title)
        toolbarWriteReview.hideHumburger(false)
    }

    /**
     * Results are forwarded to every attached fragment, not only the one that started the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments)
            fragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * System back follows the same rules as the toolbar arrow.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * The caller supplies a View visibility constant, which is applied as given.
     */
    fun setProgressBar(progress: Int, visibility: Int) {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        progressBar.progress = progress
        progressBar.visibility = visibility
    }

    @SuppressLint("SetTextI18n")
    fun setProgressCount(value: Int) {
        val totalCount = findViewById<TextViewBrandon>(R.id.totalCount)
        when (value) {
            1 -> totalCount.text = "1 of 3"
            2 -> totalCount.text = "2 of 3"
            else -> totalCount.text = "3 of 3"
        }

    }
}
