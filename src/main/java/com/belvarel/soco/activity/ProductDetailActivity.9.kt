package com.belvarel.soco.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PDPReviewCardAdapter
import com.belvarel.soco.adapter.PackShotAdapter
import com.belvarel.soco.adapter.ProductPagerAdapter
import com.belvarel.soco.adapter.ReviewBeautyProfileTagsAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.pdpPromoVN.ProductVoucherAdapter
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.view.ReviewProductRatingView
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import me.relex.circleindicator.CircleIndicator
import java.util.Collections

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener, PromoHorizontalClickListener {

    private var product: Product? = null
    private val productPackContent: List<Product> = ArrayList()
    private var sharedImage: String? = ""
    private lateinit var packShotAdapter: PackShotAdapter
    private lateinit var pdpReviewCardViewAdapter: PDPReviewCardAdapter<ReviewModel>


    private var adapterVoucher: ProductVoucherAdapter? = null

    private fun setProductViewPager(combination: Combinations) {
        val adapter = ProductPagerAdapter(this, product?.frame_url)
        val horizontalPager = findViewById<ViewPager>(R.id.view_pager_product_detail)
        horizontalPager.adapter = adapter

        val images = ArrayList<Images>()
        // Combination images take priority. Otherwise only the product's first image is used, and
        // only when it has a url.
        if (combination.images != null && combination.images!!.isNotEmpty()) {
            images.addAll(combination.images!!)
        } else if (product?.images != null && product?.images!!.isNotEmpty() && !product?.images?.get(0)?.url.isNullOrEmpty()) {
            images.add(
                Images(
                    product?.images?.get(0)?._id ?: "",
                    product?.images?.get(0)?.url,
                    false,
                    null
                )
            )
        } else {
            // Placeholder so the pager always has at least one page.
            images.add(Images("", "", false, null))
        }

        if (combination.video_url != null && combination.video_url!!.isNotEmpty()) {
            val videoId = Utils.getVideoIdYouTube(combination.video_url)
            // Uses the extracted id when there is one, otherwise passes the raw url. Both calls
            // must return non-null or the !! throws.
            val thumbnail: String = when {
                !videoId.isNullOrEmpty() -> {
                    Utils.getVideoThumbnailFromYouTubeID(videoId)!!
                }
                else -> {
                    Utils.getVideoThumbnailFromYouTubeID(combination.video_url)!!
                }
            }
            // The video page always goes last, after the cover has been chosen from the images.
            images.add(
                Images(
                    _id = "",
                    url = thumbnail,
                    is_cover = false,
                    video_url = combination.video_url!!
                )
            )
        }

        if(images.size > 1) {
            findViewById<CircleIndicator>(R.id.viewpager_pager_indicator).visibility = View.VISIBLE
            // Move the cover image to the first page
            images.forEachIndexed { index, item ->
                if (images[index].is_cover == true && index != 0) {
                    // If several images are marked as cover, each swap pushes the earlier one out
                    // of slot 0, so the last cover wins. Swapping keeps the list size fixed while
                    // iterating.
                    Collections.swap(images, index, 0)
                }
            }

        } else {
            findViewById<CircleIndicator>(R.id.viewpager_pager_indicator).visibility = View.GONE
        }

        if (images.size > 0) {
            // Runs after the cover swap, so sharing uses the first page shown.
            sharedImage = images[0].url.toString()
        }
        adapter.addAll(images, combination, product!!)
        // Bound after the adapter is filled so the indicator counts the final pages.
        findViewById<CircleIndicator>(R.id.viewpager_pager_indicator)
                .setViewPager(findViewById<ViewPager>(R.id.view_pager_product_detail))
    }

    private var dataList: ArrayList<ReviewModel> = ArrayList()
    private fun setReviewAdapter() {
        this.pdpReviewCardViewAdapter = PDPReviewCardAdapter(dataList, findViewById(R.id.inflatedLL))
        val cardLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.userReviewRecycleView).layoutManager = cardLayoutManager
        findViewById<RecyclerView>(R.id.userReviewRecycleView).adapter = pdpReviewCardViewAdapter
        findViewById<RecyclerView>(R.id.userReviewRecycleView).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        pdpReviewCardViewAdapter.setProductFromPDPAndReview(product)
    }

    // Loads related products and reviews once the user scrolls near the bottom
    private fun setScrollListener() {
        // Captured by the listener and never reset, so related products and reviews load only once
        // per listener. Calling this again installs a new listener with a fresh flag.
        var isApiHit = false
        findViewById<LockableNestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                    val view = v!!.getChildAt(v.childCount - 1)
                    // Pixels left below the visible area, read from the scroll view's last child.
                    // Loading starts once this drops under 3000, before the user reaches the end.
                    val diff: Int = view.bottom - (v.height + scrollY)
                    if (diff < 3000 && !isApiHit) {
                        getRelatedProducts(0)
                        // A null classification hides the rating view here, but setUpReviewAdapter
                        // treats null as not a bundle and still loads reviews.
                        if (product?.classification != null
                                && !"bundle_virtual".equals(product?.classification, true)) {
                            if (product?.id != null) {
                                // A null review_stats is not equal to 0, so it takes the branch
                                // that shows reviews.
                                if (product?.review_stats?.total_reviews == 0) {
                                    findViewById<View>(R.id.view_review).visibility = View.GONE
                                    findViewById<ReviewProductRatingView>(R.id.rating_view).
                                    setupNoReviewsView()
                                } else {
                                    findViewById<View>(R.id.view_review).visibility = View.VISIBLE
                                    if (BaseApplication.prefHelper.isLoggedIn()) {
                                        product?.let { getReviewCombination(it) }
                                    } else {
                                        val satisfiedText = resources.getString(R.string.satisfied_with_product_you_bought)
                                        val shareText = resources.getString(R.string.share_your_review)
                                        setupSatisfiedWithProductText(satisfiedText,shareText)
                                    }
                                    setupUserReviews()
                                }
                            }
                        } else findViewById<ReviewProductRatingView>(R.id.rating_view).visibility = View.GONE
                        isApiHit = true
                    }
                })
    }



    private fun setUpPromotionAdapter(){

        val ll = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {

            // The list never scrolls sideways, and nested scrolling is off, so drags go to the
            // outer scroll view.
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        findViewById<RecyclerView>(R.id.specialPromolist).layoutManager = ll
        findViewById<RecyclerView>(R.id.specialPromolist).isNestedScrollingEnabled = false
        // Starts empty and is filled later through the adapter.
        adapterVoucher = ProductVoucherAdapter(this, ArrayList())
        adapterVoucher?.setCallBack(this)

        findViewById<RecyclerView>(R.id.specialPromolist).adapter = adapterVoucher
    }

    private fun setUpReviewAdapter(id_product_soco: Int, isBeautyProfileCompleted: Boolean) {
        // The match ignores case. Bundle products never load review data.
        if (!"bundle_virtual".equals(product?.classification, true)) {
            getReviewData(id_product_soco,isBeautyProfileCompleted)
        } else {
            findViewById<View>(R.id.view_review).visibility = View.GONE
            findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.GONE
            findViewById<TextView>(R.id.seeRev).visibility = View.GONE
        }
    }



    private fun setupBeautyProfileTagsAdapter(beautySubTags: ArrayList<NewBeautyProfilePojo>){
        val llBeauty = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.product_details_beauty_profiles_rv).layoutManager = llBeauty
        val beautyProfileAdapter = ReviewBeautyProfileTagsAdapter(this, beautySubTags)
        findViewById<RecyclerView>(R.id.product_details_beauty_profiles_rv).adapter = beautyProfileAdapter
    }



    /*setup up pack content recycleview*/
    private fun setupPackContent() {
        val ll = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The cast works because the field is created as an ArrayList. The adapter gets that same
        // list instance.
        packShotAdapter = PackShotAdapter(productPackContent as ArrayList<Product>, product?.name)
        findViewById<RecyclerView>(R.id.recyclerViewPackShot)?.layoutManager = ll
        findViewById<RecyclerView>(R.id.recyclerViewPackShot)?.adapter = packShotAdapter
        findViewById<RecyclerView>(R.id.recyclerViewPackShot).isFocusable = false
    }

}
