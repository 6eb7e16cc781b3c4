/*
 * Shows a product's reviews on one screen. It reads ids and display text from the launching intent
 * and puts a DetailReviewFragment in viewPagerLayout for the review list. It can also show a
 * product header and a horizontal strip of user review photos, loaded through AllReviewViewModel.
 * Whether the header appears, which toolbar title is used and how photo loading is gated all
 * depend on whether the "packshot" extra equals "packshot". While the activity lives, it is
 * registered on the default EventBus, so updatePager can copy ReviewCount events for this product
 * into three holders.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.UserPhotosAdapter
import com.belvarel.soco.barcode.activity.CallBackForFilterReturn
import com.belvarel.soco.barcode.fragment.DetailReviewFragment
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.ReviewCount
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ThumbnailViewBottomSheetPDP
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.viewmodel.AllReviewViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AllReviewScanData : BaseActivity(), CallBackForFilterReturn {

    /**
     * Both ids default to 0 when their extras are missing. socoId is used for the photo request,
     * the review fragment, the photos adapter and matching ReviewCount events.
     */
    private var sociollaId: Int = 0
    private var socoId: Int = 0
    private var showImage: String? = null
    private lateinit var viewModel: AllReviewViewModel
    private var imageUtils: ImageUtils? = null
    private val paramsVal = HashMap<String, String>()
    /**
     * These three holders start at "0" and are overwritten only by updatePager, sorted by the
     * event's allReview value: "all", "with" or "trusted".
     */
    private var countReviewAll = ReviewCount("0", "0", "0", this)
    private var countReviewPhotos = ReviewCount("0", "0", "0", this)
    private var countReviewATrusted = ReviewCount("0", "0", "0", this)
    /**
     * These parallel lists are filled in getSkinFilter, with "All Skin Type" and id "0" always at
     * index 0.
     */
    private val skinType = ArrayList<String>()
    private val skinTypeId = ArrayList<String>()
    private var manufactureDesc: String? = null
    private var manufactureName: String? = null
    private var productData: Product? = null
    private var addToBagUtil: AddToBagUtil? = null
    private var combinationData: Combinations? = null
    private var packshot: String? = null

    private fun getDataFromIntent() {
        // The intent must carry extras, because the !! throws otherwise. A missing string key just
        // leaves the field null.
        showImage = intent.extras!!.getString("image")
        manufactureName = intent.extras!!.getString("manufactureName")
        manufactureDesc = intent.extras!!.getString("manufactureDesc")
        socoId = intent.getIntExtra("AllReviews", 0)
        sociollaId = intent.getIntExtra("SOCIOLLA_ID", 0)
        // This writes a value held on AllReviewScreen rather than on this instance, and it is
        // false when the extra is absent.
        AllReviewScreen.availablefororder = intent.extras!!.getBoolean("availablefororder")
        if (intent.hasExtra("product")) {
            this.productData = intent.extras?.getParcelable("product")
        }
        if (intent.hasExtra("combination")) {
            this.combinationData = intent.extras?.getParcelable("combination")
        }
        if (intent.hasExtra("packshot")){
            this.packshot = intent.extras?.getString("packshot")
        }
    }

    private fun getReviewPhotos(){
        // This is true for any packshot other than exactly "packshot", including null. In that
        // case, photos load only for a product whose classification is set and is not
        // "bundle_virtual" (case ignored); otherwise the photo section is hidden. With "packshot",
        // photos always load.
        if (packshot.isNullOrEmpty() || packshot!= "packshot"){
            if (this.productData?.classification != null) {
                if (!this.productData?.classification.equals("bundle_virtual", true)){
                    userReviewPhoto()
                }else {
                    findViewById<TextViewBrandon>(R.id.user_photos).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.user_photos_recyclerview).visibility = View.GONE
                    findViewById<View>(R.id.view1).visibility = View.GONE
                }
            }else {
                findViewById<TextViewBrandon>(R.id.user_photos).visibility = View.GONE
                findViewById<RecyclerView>(R.id.user_photos_recyclerview).visibility = View.GONE
                findViewById<View>(R.id.view1).visibility = View.GONE
            }
        }else {
            userReviewPhoto()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before getSkinFilter or userReviewPhoto observe it.
        viewModel = ViewModelProvider(this).get(AllReviewViewModel::class.java)
        setContentView(R.layout.activity_all_reviews)
        // Registration is undone in onDestroy, so events reach updatePager only while the activity
        // exists.
        EventBus.getDefault().register(this)
        // This has to run before any step below that reads the intent-derived fields.
        getDataFromIntent()
        setUpToolBar()
        BaseApplication.screenTracker("PR-See more reviews")
        addToBagUtil = AddToBagUtil(this)
        imageUtils = ImageUtils()
        // For example, with packshot null the header and divider are hidden, the title is the user
        // reviews text and a MixPanel event is sent if a product was passed. With "packshot", the
        // header shows and the title is the quick view text.
        if (packshot.isNullOrEmpty() || packshot!= "packshot"){
            findViewById<RelativeLayout>(R.id.product_detail_layout).visibility = View.GONE
            findViewById<View>(R.id.view1).visibility = View.GONE
            findViewById<ToolbarContent>(R.id.toolbar_content).setTitle(getString(R.string.user_reviews_txt))
            this.productData?.let { MixPanelEvent.SetUserAttributes.sendUserReviewsScreenData(it) }
        }else {
            findViewById<RelativeLayout>(R.id.product_detail_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.view1).visibility = View.VISIBLE
            findViewById<ToolbarContent>(R.id.toolbar_content).setTitle(getString(R.string.quick_view_text))
        }
        imageUtils!!.showAvatar(this, findViewById<AppCompatImageView>(R.id.product_image), showImage)
        findViewById<TextViewBrandon>(R.id.product_detail).text = manufactureDesc
        findViewById<TextViewBrandon>(R.id.product_name).text = manufactureName
        // Passing 0 and 0 turns off the transition animation for this screen.
        overridePendingTransition(0, 0)
        // setUpReviewAdapter uses an empty name if the "manufactureName" extra was absent.
        setUpReviewAdapter(supportFragmentManager, socoId)
        // Skin type options are fetched only when no "product" extra was passed.
        if (this.productData == null) {
            getSkinFilter()
        }
        // The photo response arrives later and can make view1 visible again, even after the
        // non-packshot branch above hid it.
        getReviewPhotos()
        this.combinationData?.let {
            // The combination's attributes become a label; a null or empty label hides the view.
            val attrCombination = addToBagUtil?.getCombinationNameValue(it.attributes)
            if (!attrCombination.isNullOrEmpty()) {
                findViewById<TextView>(R.id.attribute_value).visibility = View.VISIBLE
                findViewById<TextView>(R.id.attribute_value).text = attrCombination
            } else {
                findViewById<TextView>(R.id.attribute_value).visibility = View.GONE
            }
        }?: kotlin.run {
            findViewById<TextView>(R.id.attribute_value).visibility = View.GONE
        }
        findViewById<AppCompatImageView>(R.id.product_image).setOnClickListener {
            // Tapping the image opens the sheet only when both the "combination" and "product"
            // extras were passed.
            val combination = this.combinationData
            val product = this.productData
            if (combination != null && product != null) {
                ThumbnailViewBottomSheetPDP.show(this, combination, product)
            }
        }
    }

    /**
     * Get skin type
     **/
    private fun getSkinFilter() {
        // The request is sent with code "jenis-kulit", and each successful response appends its
        // subtags after the "All Skin Type" entry.
        paramsVal["code"] = "jenis-kulit"
        skinType.add("All Skin Type")
        skinTypeId.add("0")
        viewModel.getUserSkinType(paramsVal).observe(this){
            if (it.status == ResponseStatus.SUCCESS){
                // A success must hold at least one tag with non-null subtags, because the [0] and
                // !! throw otherwise. A subtag with a null name adds only its id.
                for (i in 0 until it.data!![0].subtags!!.size){
                    it.data[0].subtags!![i].name?.let {data -> skinType.add(data)
                    }
                    skinTypeId.add(it.data[0].subtags!![i].id.toString())
                }
            }
        }
    }

    /**
     * Setup fragment review list
     *
     **/
    private fun setUpReviewAdapter(
        supportFragmentManager: FragmentManager,
        id_product_soco: Int
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // Using replace keeps a single review fragment in viewPagerLayout, and the manufacture
        // name falls back to "".
        transaction.replace(
            R.id.viewPagerLayout, DetailReviewFragment.newInstance(
                id_product_soco, manufactureName ?: "", "AllReviewScreen", sociollaId, "", productData
            )
        ).commit()
    }

    private fun setUpToolBar() {
        // The left toolbar icon is a back arrow, and tapping it finishes the activity.
        findViewById<ToolbarContent>(R.id.toolbar_content).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar_content).isToolbarLine(false)
        findViewById<ToolbarContent>(R.id.toolbar_content).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

    }

    private fun setUpUserPhotos(reviewDataArrayList: MutableList<UserPhotoData>) {

        // The photos scroll sideways, and nested scrolling is disabled so the strip does not take
        // part in the parent's scrolling.
        findViewById<RecyclerView>(R.id.user_photos_recyclerview).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        findViewById<RecyclerView>(R.id.user_photos_recyclerview).isNestedScrollingEnabled = false
        val userPhotosAdapter = UserPhotosAdapter(
            this,
            reviewDataArrayList, socoId
        )
        findViewById<RecyclerView>(R.id.user_photos_recyclerview).adapter = userPhotosAdapter

    }

    @SuppressLint("SetTextI18n")
    private fun userReviewPhoto() {
        // The activity is the lifecycle owner, so updates stop when it is destroyed. A null
        // response, a non-success status or an empty photo list all hide the same three views.
        viewModel.getReviewPhotos(socoId).observe(this) { response ->
            if (response != null) {
                if (response.status == ResponseStatus.SUCCESS) {
                    if (!response.data?.data.isNullOrEmpty()) {
                        // A copy of the response list is handed to the adapter.
                        val reviewDataArrayList = ArrayList(response.data?.data!!)
                        findViewById<TextViewBrandon>(R.id.user_photos).visibility = View.VISIBLE
                        // The label appends the pagination total in brackets, so a total of 12
                        // gives the photos text followed by "(12)".
                        findViewById<TextViewBrandon>(R.id.user_photos).text = getString(R.string.user_photos_text) + "(" + response.data?.paginationPojo?.total + ")"
                        findViewById<RecyclerView>(R.id.user_photos_recyclerview).visibility = View.VISIBLE
                        findViewById<View>(R.id.view1).visibility = View.VISIBLE
                        setUpUserPhotos(reviewDataArrayList)
                    } else {
                        findViewById<TextViewBrandon>(R.id.user_photos).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.user_photos_recyclerview).visibility = View.GONE
                        findViewById<View>(R.id.view1).visibility = View.GONE
                    }
                } else {
                    findViewById<TextViewBrandon>(R.id.user_photos).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.user_photos_recyclerview).visibility = View.GONE
                    findViewById<View>(R.id.view1).visibility = View.GONE
                }
            } else {
                findViewById<TextViewBrandon>(R.id.user_photos).visibility = View.GONE
                findViewById<RecyclerView>(R.id.user_photos_recyclerview).visibility = View.GONE
                findViewById<View>(R.id.view1).visibility = View.GONE
            }
        }
    }

    override fun onItemClickData(item: String, from: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the register call in onCreate, so the bus stops delivering to this
        // activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun updatePager(reviewCount: ReviewCount) {
        if (reviewCount.productId != null) {
            if (reviewCount.productId == socoId.toString()) {
                if (reviewCount.allReview != null && reviewCount.allReview == "all") {
                    countReviewAll.allReview = reviewCount.allReview
                    countReviewAll.productId = reviewCount.productId
                    countReviewAll.verfiedReview = reviewCount.verfiedReview
                }
                if (reviewCount.allReview != null && reviewCount.allReview == "trusted") {
                    countReviewATrusted.allReview = reviewCount.allReview
                    countReviewATrusted.productId = reviewCount.productId
                    countReviewATrusted.verfiedReview = reviewCount.verfiedReview
                }

                if (reviewCount.allReview != null && reviewCount.allReview == "with") {
                    countReviewPhotos.allReview = reviewCount.allReview
                    countReviewPhotos.productId = reviewCount.productId
                    countReviewPhotos.verfiedReview = reviewCount.verfiedReview
                }

            }
        }
    }

}
