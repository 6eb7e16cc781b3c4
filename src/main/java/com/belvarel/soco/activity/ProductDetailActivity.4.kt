package com.belvarel.soco.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PDPReviewCardAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.ui.collections.view.RelevantCollectionView
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.ReviewProductRatingView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.ProductDetailViewModel

// This file shows part 4 of 13 of the ProductDetailActivity class. This part loads the product by slug,
// the related products and relevant collections, and the review header and review list.
// Members used here and declared in other parts:
//   private fun actionProductAfterLogin()
//   private fun getAboutBrand(brandId: String)
//   private fun getFilterTypeData(product: Product)
//   private fun getUserReviewCount(map: HashMap<String, String>)
//   private fun setProductDetail(product: Product?)
//   private fun setupSatisfiedWithProductText(text: String, text1: String)
//   companion object Companion, which holds isEventAfterLogin
class ProductDetailActivity : AppCompatActivity(), View.OnClickListener,
    PromoHorizontalClickListener {

    private lateinit var productDetailViewModel: ProductDetailViewModel

    private var slugName: String = ""
    private var productId: Int = 0
    private var product: Product? = null

    lateinit var relatedProductAdapter: GenericSocoShopAdapter<Product>
    private lateinit var pdpReviewCardViewAdapter: PDPReviewCardAdapter<ReviewModel>


    /**
     * Shows the preloader, then observes the product loaded by slugName with the stored token;
     * both outcomes hide the preloader again.
     */
    private fun getProductDetailSlug() {

        findViewById<PreloaderView>(R.id.preloader_view).visibility = View.VISIBLE
        findViewById<PreloaderView>(R.id.preloader_view).onLoading()

        productDetailViewModel.getProductDetailWithSlug(
            slugName,
            BaseApplication.prefHelper.token
        )
            .observe(this, Observer {

                when {

                    // A success without data falls through to the error branch, so the page never
                    // renders a null product.
                    it?.status == ResponseStatus.SUCCESS && it.data != null -> {
                        //success
                        product = it.data
                        // productId stays 0 when the response has no id.
                        productId = product?.id ?: 0

                        product?.let { product ->

                            findViewById<ReviewProductRatingView>(R.id.rating_view).setData(product, false)

                            setProductDetail(product)

                            getFilterTypeData(product)

                            product.brand?.id?.let { getAboutBrand(it) }
                            // The screen name joins brand and product name, e.g.
                            // "PD-Brand-Lipstick"; a null brand name is written as "null".
                            BaseApplication.screenTracker("PD-${product.brand?.name}-${product.name}")

                            /* Send product detail page loaded event */
                            MixPanelEvent.SetUserAttributes.sendProductDetailPageLoadedData(
                                product
                            )

                            // The flag is cleared before the pending action runs, so a later
                            // emission of this observer does not repeat it.
                            if (isEventAfterLogin) {
                                isEventAfterLogin = false
                                actionProductAfterLogin()
                            }

                            findViewById<PreloaderView>(R.id.preloader_view).onFinishLoading()
                            findViewById<PreloaderView>(R.id.preloader_view).visibility = View.GONE
                        }

                    }
                    else -> {
                        // error
                        findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE

                        // A null or empty server message falls back to the generic error text.
                        if (it.message.isNullOrEmpty()) {
                            findViewById<ErrorView>(R.id.error_view).setErrorMessage(getString(R.string.error_general))
                        } else {
                            findViewById<ErrorView>(R.id.error_view).setErrorMessage(it.message)
                        }

                        findViewById<PreloaderView>(R.id.preloader_view).onFinishLoading()
                        findViewById<PreloaderView>(R.id.preloader_view).visibility = View.GONE
                    }
                }


            })

    }

    /**
     * Each call registers a new observer, and addAll appends, so skip chooses the page added to
     * the list.
     */
    fun getRelatedProducts(skip: Int) {

        productDetailViewModel.getTrandingNow(skip)
            .observe(this, Observer {


                // The loading footer is removed before the status is checked, so it goes away on
                // failure as well.
                relatedProductAdapter.hideLoading()

                if (it?.status == ResponseStatus.SUCCESS) {


                    if (!it?.data.isNullOrEmpty()) {
                        findViewById<TextViewBrandon>(R.id.you_might_also_like_tv).visibility = View.VISIBLE

                        findViewById<RecyclerView>(R.id.recycler_view_bottom).visibility = View.VISIBLE

                        // Bundle_virtual products hide the review section even when related
                        // products are shown.
                        if (product?.classification != null && product?.classification?.equals("bundle_virtual",true) == true) {
                            findViewById<View>(R.id.view_review).visibility = View.GONE
                        }

                        relatedProductAdapter.addAll(it?.data)
                        relatedProductAdapter.setPageSourceMethod("Trending Now")
                    } else {
                        findViewById<TextViewBrandon>(R.id.you_might_also_like_tv).visibility = View.GONE
                        findViewById<View>(R.id.view_review).visibility = View.GONE

                        findViewById<RecyclerView>(R.id.recycler_view_bottom).visibility = View.GONE
                    }


                } else {
                    findViewById<TextViewBrandon>(R.id.you_might_also_like_tv).visibility = View.GONE
                    findViewById<View>(R.id.view_review).visibility = View.GONE

                    findViewById<RecyclerView>(R.id.recycler_view_bottom).visibility = View.GONE

                }
            })
    }

    private fun getRelevantCollection() {
        productDetailViewModel.getRelevantCollection().observe(this, Observer {

            // The collection view is shown only for a successful, non-empty result.
            if (!it.data.isNullOrEmpty() && it.status == ResponseStatus.SUCCESS) {
                findViewById<RelevantCollectionView>(R.id.relevant_collection_view).visibility = View.VISIBLE
                findViewById<RelevantCollectionView>(R.id.relevant_collection_view).setData(it.data)

            } else {
                findViewById<RelevantCollectionView>(R.id.relevant_collection_view).visibility = View.GONE
            }
        })
    }

    /**
     * A null classification hides the rating view, the same as bundle_virtual. The first else
     * belongs to isLoggedIn, so logged-out users always get the share-your-review prompt.
     */
    private fun getReviewCombination(product: Product) {
        if (product.classification != null && product.classification?.equals("bundle_virtual",true) != true)
            if (BaseApplication.prefHelper.isLoggedIn) {
                // A logged-in user on a product with no combinations leaves the rating view
                // unchanged.
                if (!product.combinations.isNullOrEmpty()) {
                    // When the first combination has a non_specify name, only the product-level
                    // is_reviewed flag decides the text.
                    if (product.combinations?.get(0)?.attributes?.non_specify?.name != null) {
                        if (product.is_reviewed) {
                            findViewById<ReviewProductRatingView>(R.id.rating_view).setupReviewText(
                                resources.getString(R.string.already_review)
                            )
                            findViewById<ReviewProductRatingView>(R.id.rating_view).disableWriteReview()

                        } else {
                            val leftString =
                                resources.getString(R.string.satisfied_with_product_you_bought)
                            val rightString = resources.getString(R.string.share_your_review)
                            setupSatisfiedWithProductText(leftString, rightString)
                        }
                    } else {
                        // With more than one combination and every flag set, writing is disabled
                        // and the method stops here.
                        if (product.is_reviewed && product.is_reviewed_combination) {
                            if ((product.combinations?.size ?: 1) > 1) {
                                findViewById<ReviewProductRatingView>(R.id.rating_view).setupReviewText(
                                    resources.getString(R.string.already_reviewed_all)
                                )
                                findViewById<ReviewProductRatingView>(R.id.rating_view).disableWriteReview()
                                return
                            }
                        }

                        // With only some combinations reviewed, the text changes but writing a
                        // review stays enabled.
                        if (!product.is_reviewed && product.is_reviewed_combination) {
                            if ((product.combinations?.size ?: 1) > 1) {
                                findViewById<ReviewProductRatingView>(R.id.rating_view).setupReviewText(
                                    resources.getString(R.string.already_reviewed_some_combination)
                                )
                                return
                            }
                        }

                        // Reached for a single combination or when the multi-combination cases
                        // above did not apply.
                        if (product.is_reviewed && product.is_reviewed_combination) {
                            findViewById<ReviewProductRatingView>(R.id.rating_view).setupReviewText(
                                resources.getString(R.string.already_review)
                            )
                            findViewById<ReviewProductRatingView>(R.id.rating_view).disableWriteReview()

                        } else {
                            val leftString =
                                resources.getString(R.string.satisfied_with_product_you_bought)
                            val rightString = resources.getString(R.string.share_your_review)
                            setupSatisfiedWithProductText(leftString, rightString)

                        }
                    }
                }


            } else {
                val leftString =
                    resources.getString(R.string.satisfied_with_product_you_bought)
                val rightString = resources.getString(R.string.share_your_review)
                setupSatisfiedWithProductText(leftString, rightString)
            }
        else{
            findViewById<ReviewProductRatingView>(R.id.rating_view).visibility = View.GONE
        }
    }



    private fun getReviewData(idProductSoco: Int, isBeautyProfileCompleted: Boolean = false) {
        val map = HashMap<String, String>()
        // Filters to published reviews of this product id; for id 42 the product_id field is "42".
        val filterString = "{\"is_published\":\"true\",\"product_id\":\"$idProductSoco\",\"elastic_search\":\"true\"}"
        map["filter"] = filterString
        // Users with a completed beauty profile get relevance order; others get the most-liked
        // reviews first.
        if (isBeautyProfileCompleted) {
            map["sort"] = "most_relevant"
        } else {
            map["sort"] = "-total_likes"
        }

        // Loads only the first five reviews.
        map["limit"] = "5"
        map["skip"] = "0"

        productDetailViewModel.getReviewData(map).observe(this, Observer {
            if (!it?.data.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.VISIBLE
                it?.data?.let { it1 ->
                    pdpReviewCardViewAdapter.clearAddAll(it1)
                    pdpReviewCardViewAdapter.setProductFromPDPAndReview(product)
                }

                // The same filter map is reused for the count, and the count is requested only
                // when reviews exist.
                getUserReviewCount(map)
            } else {
                findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.GONE

            }

        })

    }

}
