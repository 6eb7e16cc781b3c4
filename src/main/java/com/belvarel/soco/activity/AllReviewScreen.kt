/*
 * Shows a product's reviews full screen: it reads product details from the launching intent, puts
 * a DetailReviewFragment in the pager container and may load a horizontal strip of user photos
 * through AllReviewViewModel. A "packshot" extra switches the header between a quick-view layout
 * with the product block and a plain user-reviews title. While started, the activity is registered
 * on the default EventBus. A "reset" String event rebuilds the review fragment, and ReviewCount
 * events for the same product id are copied into one of three counters. getDataFromIntent must run
 * before any view setup, since every later step reads the fields it fills.
 */
package com.belvarel.soco.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.UserPhotosAdapter
import com.belvarel.soco.barcode.fragment.DetailReviewFragment
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityAllReviewsBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.ReviewCount
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ThumbnailViewBottomSheetPDP
import com.belvarel.soco.viewmodel.AllReviewViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AllReviewScreen : BaseActivity() {

    /**
     * Product id from the "AllReviews" extra, 0 when absent; it keys the review fragment, the
     * photo request, the photos adapter and the ReviewCount matching in updatePager.
     */
    private var socoId: Int = 0
    /**
     * Read from the "SOCIOLLA_ID" extra and passed only to the review fragment.
     */
    private var sociollaId: Int = 0

    private var imageUtils: ImageUtils? = null

    /**
     * Filled by getSkinFilter with a leading "All Skin Type" entry with id "0", then entries from
     * the fetched subtags.
     */
    private val skinType = ArrayList<String>()
    private val skinTypeId = ArrayList<String>()
    /**
     * Query parameters for the skin-type request; only the "filter" key is ever set.
     */
    private val paramsVal = HashMap<String, String>()

    /**
     * One counter per review tab, chosen in updatePager by the event's allReview value: "all",
     * "with" for photos, and "trusted".
     */
    private var countReviewAll = ReviewCount("0","0","0",this);
    private var countReviewPhotos=ReviewCount("0","0","0",this);
    private var countReviewATrusted=ReviewCount("0","0","0",this);

    private lateinit var binding: ActivityAllReviewsBinding
    private lateinit var viewModel: AllReviewViewModel
    private var showImage: String? = null
    private var manufactureName: String? = null
    private var manufactureDesc: String? = null
    private var addToBagUtil: AddToBagUtil? = null
    private var productData: Product? = null
    private var combinationData: Combinations? = null
    private var packshot: String? = null

    companion object{
       /**
        * Shared by all instances and overwritten from the intent each time the screen is created;
        * getBoolean yields false when the extra is missing.
        */
       var availablefororder=false;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AllReviewViewModel::class.java)
        binding = ActivityAllReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the header setup because the packshot check, the texts and the fragment
        // arguments all read the fields it sets.
        getDataFromIntent()
        setUpToolBar()
        BaseApplication.screenTracker("PR-See more reviews")
        addToBagUtil = AddToBagUtil(this)

        imageUtils = ImageUtils()
        // Only the exact value "packshot" shows the product block and divider with the quick-view
        // title; any other value or no extra hides them.
        if(!packshot.isNullOrEmpty() && packshot == "packshot"){
            binding.productDetailLayout.visibility = View.VISIBLE
            binding.view1.visibility = View.VISIBLE
            binding.toolbarContent.setTitle(getString(R.string.quick_view_text))
            binding.toolbarContent.isToolbarLine(true)
        } else {
            binding.productDetailLayout.visibility = View.GONE
            binding.view1.visibility = View.GONE
            binding.toolbarContent.setTitle(getString(R.string.user_reviews_txt))
            binding.toolbarContent.isToolbarLine(true)
        }

            // showImage is null when the "image" extra was not supplied.
            imageUtils!!.showAvatar(this, binding.productImage, showImage)

        binding.productDetail.text = manufactureDesc
        binding.productName.text = manufactureName
        // Zero resource ids turn off the activity transition animation.
        overridePendingTransition(0, 0);

        setUpReviewAdapter(supportFragmentManager, socoId)

        // The skin-type lists are fetched only when no product was passed in.
        if(productData==null){
            getFilter()
        }

        // Runs after the packshot branch, so an empty or failed photo load can hide view1 again
        // even in packshot mode.
        getReviewPhotos()

        if(combinationData!=null) {
            // The variant label is shown only when a combination was passed and its attributes
            // produce a non-empty name.
            val attributeValue = addToBagUtil?.getCombinationNameValue(combinationData!!.attributes)
            if (!attributeValue.isNullOrEmpty()) {
                binding.attributeValue.visibility = View.VISIBLE
                binding.attributeValue.text = attributeValue
            } else {
                binding.attributeValue.visibility = View.GONE
            }
        } else {
            binding.attributeValue.visibility = View.GONE
        }

        binding.productImage.setOnClickListener {
            // Tapping does nothing without a combination; with one, a product extra is expected
            // too, since productData is asserted non-null here.
            combinationData?.let { ThumbnailViewBottomSheetPDP.show(this@AllReviewScreen, it, productData!!, false) }
        }
    }

    private fun getDataFromIntent() {
        // The intent must carry an extras bundle; string keys that are missing give null.
        showImage = intent.extras!!.getString("image")
        manufactureName = intent.extras!!.getString("manufactureName")
        manufactureDesc = intent.extras!!.getString("manufactureDesc")
        availablefororder = intent.extras!!.getBoolean("availablefororder")
        socoId = intent.getIntExtra("AllReviews", 0)
        sociollaId = intent.getIntExtra("SOCIOLLA_ID", 0)
        // hasExtra checks leave these fields null when the caller omits them.
        if (intent.hasExtra("product")) {
            productData = intent.extras?.getParcelable("product")
        }
        if (intent.hasExtra("combination")) {
            combinationData = intent.extras?.getParcelable("combination")
        }
        if (intent.hasExtra("packshot")) {
            packshot = intent.extras?.getString("packshot")
        }
    }

    private fun getFilter(){
        getSkinFilter()
    }

    private fun getReviewPhotos(){
        // Packshot mode always loads photos. Otherwise a product with classification
        // "Bundle_Virtual" (case-insensitive), or no product or classification at all, hides the
        // photo section instead.
        if(!packshot.isNullOrEmpty() && packshot == "packshot"){
            userPhotos()
        } else {
            // Photos are only shown for products with a known, non-bundle classification
            if(productData?.classification != null && !productData?.classification.equals(
                    "bundle_virtual", true)
            ) {
                userPhotos()
            } else {
                binding.userPhotos.visibility = View.GONE
                binding.userPhotosRecyclerview.visibility = View.GONE
                binding.view1.visibility = View.GONE
            }
        }
    }

    private fun getSkinFilter(){
        // An equality filter on the tag code, so only the "jenis-kulit" tag group is returned.
        paramsVal["filter"] = "{\"code\":{\"\$eq\":\"jenis-kulit\"}}"
        skinType.add("All Skin Type")
        skinTypeId.add("0")
        // Only subtags of the first returned element are appended; any non-success status leaves
        // just the default entry.
        viewModel.getUserSkinType(paramsVal).observe(this) { skinRes: Resource<List<NewBeautyProfilePojo?>?> ->
            if (skinRes.status == ResponseStatus.SUCCESS) {
                for (i in skinRes.data!![0]!!.subtags!!.indices) {
                    skinRes.data?.get(0)?.subtags!![i]?.name?.let { skinType.add(it) }
                    skinTypeId.add(skinRes.data!![0]!!.subtags!![i].id.toString())
                }
            }
        }
    }

    /**
     * replace rather than add, so a later call from resetFilter swaps the existing fragment for a
     * fresh one instead of stacking another.
     */
    private fun setUpReviewAdapter(supportFragmentManager: FragmentManager, id_product_soco: Int) {
        supportFragmentManager.beginTransaction().replace(
            R.id.viewPagerLayout, DetailReviewFragment.newInstance(id_product_soco, manufactureName ?: "", "AllReviewScreen",sociollaId,"",productData)
        ).commit()
    }

    private fun setUpToolBar() {
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    private fun setUpUserPhotos(reviewDataArrayList: List<UserPhotoData>) {
        binding.userPhotosRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The strip does not take part in nested scrolling with its parent.
        binding.userPhotosRecyclerview.setNestedScrollingEnabled(false)
        val mAdapter = UserPhotosAdapter(this, reviewDataArrayList, socoId)
        binding.userPhotosRecyclerview.adapter = mAdapter
    }

    private fun userPhotos() {
        // A successful response with a non-empty list shows the section, titled with the
        // pagination total, e.g. a total of 12 gives the photos label followed by "(12)". Any
        // other outcome hides the header, the list and both dividers.
        viewModel.getReviewPhotos(socoId).observe(this) { profilePojoApiResponse ->
            if(profilePojoApiResponse != null && profilePojoApiResponse?.status === ResponseStatus.SUCCESS) {
                if(profilePojoApiResponse.data?.data != null &&
                    (profilePojoApiResponse.data as OnlyDataListMeta?)?.data?.isNotEmpty() == true
                ) {
                    // The response list is copied into a new ArrayList before it goes to the
                    // adapter.
                    val reviewDataArrayList = ArrayList((profilePojoApiResponse.data as OnlyDataListMeta?)?.data!!)
                    binding.userPhotos.visibility = View.VISIBLE
                    binding.userPhotos.text = getString(R.string.user_photos_text)+"("+
                            (profilePojoApiResponse.data as OnlyDataListMeta?)?.paginationPojo?.total.toString()+")"
                    binding.userPhotosRecyclerview.visibility = View.VISIBLE
                    binding.viewReview.visibility = View.VISIBLE
                    setUpUserPhotos(reviewDataArrayList)
                } else {
                    binding.userPhotos.visibility = View.GONE
                    binding.userPhotosRecyclerview.visibility = View.GONE
                    binding.view1.visibility = View.GONE
                    binding.viewReview.visibility = View.GONE
                }
            } else {
                binding.userPhotos.visibility = View.GONE
                binding.userPhotosRecyclerview.visibility = View.GONE
                binding.view1.visibility = View.GONE
                binding.viewReview.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so events reach this screen only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun resetFilter(productScreen: String) {
        if (productScreen == "reset") {
            setUpReviewAdapter(supportFragmentManager, socoId)
        }
    }

    @Subscribe
    fun updatePager(reviewCount: ReviewCount) {
        // The product id is compared as text, so socoId 42 matches "42"; events for other products
        // are ignored.
        if(reviewCount.productId!=null && reviewCount.productId.equals(socoId.toString())) {
            // An allReview value other than "all", "trusted" or "with" updates no counter.
            if (reviewCount.allReview != null && reviewCount.allReview.equals("all")) {
                countReviewAll.allReview = reviewCount.allReview
                countReviewAll.productId = reviewCount.productId
                countReviewAll.verfiedReview = reviewCount.verfiedReview
            }
            if (reviewCount.allReview != null && reviewCount.allReview.equals("trusted")) {
                countReviewATrusted.allReview = reviewCount.allReview
                countReviewATrusted.productId = reviewCount.productId
                countReviewATrusted.verfiedReview = reviewCount.verfiedReview
            }
            if (reviewCount.allReview != null && reviewCount.allReview.equals("with")) {
                countReviewPhotos.allReview = reviewCount.allReview
                countReviewPhotos.productId = reviewCount.productId
                countReviewPhotos.verfiedReview = reviewCount.verfiedReview
            }
        }
    }
}
