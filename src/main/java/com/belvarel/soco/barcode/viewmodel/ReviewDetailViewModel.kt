/*
 * Backs a review and product detail screen by forwarding most calls to shared repository instances
 * and handing back the LiveData each repository returns. Product, cart and offline-review lookups
 * read the auth token from the application's preference helper at the moment of the call, while
 * addToBag takes the token from its caller. Only getCountScan and getReviewNew do their own work:
 * they launch coroutines in viewModelScope and publish into the two shared fields, which screens
 * observe instead of a returned value.
 */
package com.belvarel.soco.barcode.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.barcode.repository.ReviewDetailApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.ScanFeedback
import com.belvarel.soco.model.TotalReviewCount
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.store.AvailableStoreListResponse
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.respository.SocoUserApiRepository
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.ui.globalsearch.apirepository.GlobalSearchApiRepository
import com.belvarel.soco.utils.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReviewDetailViewModel : ViewModel() {

    /**
     * Review-specific API instance used for filters, review lists, product lookups, scan feedback
     * and share tracking.
     */
    private var repository = ReviewDetailApiRepository.instanceReviewApiRepository
    private val brandRepository =
        BrandAboutFragmentApiRepository.getInstanceBrandAboutFragmentApiRepository()
    private val productDetailRepository =
        ProductDetailApiRepository.getInstanceProductDetailApiRepository()
    private val repositoryGlobal = GlobalSearchApiRepository.instanceGlobalSearchApiRepository
    private var userRepository = SocoUserApiRepository.getInstanceSocoUserApiRepository()
    /**
     * Filled only by getCountScan; holds all four counts as "0" when that coroutine fails through
     * its handler.
     */
    val countLiveData = MutableLiveData<TotalReviewCount>()
    /**
     * Filled only by getReviewNew, which posts loading before a success or error result.
     */
    val allReviewData = MutableLiveData<Resource<List<ReviewModel>>>()

    internal fun init(ctx: Context) {
    }


    /**
     * Brand details come from the brand repository rather than the review one; the map is passed
     * through as the query.
     */
    internal fun getAboutBrand(
        brandId: String,
        map: HashMap<String, String>
    ): MutableLiveData<Resource<ManufacturerPojo>> {
        return brandRepository.getAboutBrand(brandId, map)
    }


    /**
     * The skin filter here and the hair filter below differ only in which repository endpoint they
     * call with the same parameter map.
     */
    internal fun getSkinFilter(params: HashMap<String, String>): LiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        return repository.getSkinFilter(params)

    }

    internal fun getHairFilter(params: HashMap<String, String>): LiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
        return repository.getHairFilter(params)

    }

    internal fun getReviewData(params: HashMap<String, String>): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {

        return repository.getReviewData(params)
    }

    /**
     * The getter runs on every access, so each read issues a new repository call with the current
     * token; the cast assumes the repository returns a MutableLiveData.
     */
    val cartCount: MutableLiveData<Resource<Int>>
        get() = productDetailRepository.getCartCount(BaseApplication.getPrefHelper().token) as MutableLiveData<Resource<Int>>


    /**
     * Paging values travel as strings and go to the repository unchanged.
     */
    internal fun getReviewDataNew(
        skip: String, perpage: String, params: HashMap<String, String>
    ): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>> {

        return repository.getReviewDataNew(skip, perpage, params)
    }

    fun getReviewPhotos(id: Int): MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>> {
        return productDetailRepository.getReviewPhotos(id)
    }

    internal fun getProductDetailById(id: String): MutableLiveData<Resource<Product>> {
        return repository.getProductDetail(id, BaseApplication.getPrefHelper().token)
    }
    /**
     * As with cartCount, every read of this property starts a new request.
     */
    internal val popularProducts :MutableLiveData<Resource<List<Product>>>
        get() = repositoryGlobal.getPopularProductsAsync()

    internal fun getProductDetailBySlug(id: String): MutableLiveData<Resource<Product>> {
        return repository.getProductDetailSlug(id, BaseApplication.getPrefHelper().token)
    }

    /**
     * Differs from the two lookups above in also passing the caller's map through with the token.
     */
    internal fun getReviewOfflineProductDetail(id: String, map: java.util.HashMap<String, String>): MutableLiveData<Resource<Product>> {
        return repository.getReviewOfflineProductDetail(id, BaseApplication.getPrefHelper().token, map)
    }

    internal fun sendScanFeedBack(
        feedback: String,
        scanId: String,
        productId: String,
    ): MutableLiveData<Resource<ScanFeedback>> {
        return repository.sendScanUserFeedback(feedback, scanId, productId)
    }

    internal fun getReviewByReviewId(reviewId: String): LiveData<OnlyDataListMeta<ReviewModel, CodeMessagePojo>>{
        return repository.getReviewByReviewId(reviewId)
    }

    internal fun fetchUserData(): MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>> {
        return userRepository.getUserProfile()
    }

    /**
     * The repository takes the token before the bag, the reverse of this method's parameter order.
     */
    fun addToBag(bag: Bag, token: String): MutableLiveData<Resource<AddToBag>> {
        return productDetailRepository.addToBag(token, bag)
    }

    /**
     * Nothing is returned, so the caller gets no sign of whether tracking succeeded.
     */
    internal fun setShareReviewTracker(
        reviewId: String?,
        isEdited: Boolean
    ) {
        repository.setShareReviewTracker(reviewId, isEdited)
    }

    internal fun getReviewDataCount(
        params: HashMap<String, String>
    ): MutableLiveData<OnlyDataMeta<String>> {
        return repository.getReviewDataCount( params)

    }

    /**
     * Each map is a separate query, and the four results fill TotalReviewCount in the same order:
     * all, expert, trusted, with photos.
     */
    internal fun getCountScan(
        countAll: java.util.HashMap<String, String>,
        countExpert: java.util.HashMap<String, String>,
        countTrusted: java.util.HashMap<String, String>,
        countWithPhotos: java.util.HashMap<String, String>
    ) {
        // A failing async child cancels this launch even if its await is caught below, so the
        // exception still reaches this handler, which posts all-zero counts.
        CoroutineExceptionHandler { _, _ ->
            countLiveData.postValue(TotalReviewCount("0", "0", "0", "0"))
        }.let { exceptionHandler ->
            viewModelScope.launch(exceptionHandler) {
                try {
                    // The four counts are requested in parallel
                    val countAllReview = async { TimelineRequest.getCountScan(countAll) }
                    val countExpertReview = async { TimelineRequest.getCountScan(countExpert) }
                    val countTrustedReview = async { TimelineRequest.getCountScan(countTrusted) }
                    val countWithPhotoImageReview =
                        async { TimelineRequest.getCountScan(countWithPhotos) }
                    // Awaiting in order does not serialise the requests; all four are already
                    // running, so the wait lasts about as long as the slowest one.
                    val allReview = countAllReview.await()
                    val expertreview = countExpertReview.await()
                    val trustedreview = countTrustedReview.await()
                    val withPhotoImage = countWithPhotoImageReview.await()
                    // A null body or null data becomes "0" for that slot only; if just the expert
                    // response has no body, the result is (all, "0", trusted, photos).
                    val count = TotalReviewCount(
                        allReview.body()?.data ?: "0",
                        expertreview.body()?.data ?: "0",
                        trustedreview.body()?.data ?: "0",
                        withPhotoImage.body()?.data ?: "0"
                    )
                    // Logs the combined counts at error level on every successful run.
                    Log.e("count_all_review", count.toString())
                    countLiveData.postValue(count)
                } catch (e: Exception) {
                }
            }
        }
    }

    internal fun getReviewNew(
        skip: String,
        params: java.util.HashMap<String, String>
    ) {
        // Each call starts a new coroutine, so overlapping calls may post their results in any
        // order.
        viewModelScope.launch {
            try {
                // Observers see loading first. If the request throws, an error follows it, so
                // loading does not stay as the last value.
                allReviewData.postValue(Resource.loading(null))
                // Page size is fixed at "10"; skip is the caller's offset.
                val stream = TimelineRequest.getReviewScanFilterNew(
                    skip,
                    "10",
                    params
                )
                // Success can carry null data when the body or its data field is null.
                allReviewData.postValue(Resource.success(stream.body()?.data))
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                // The message may be null, so observers see an error state without text.
                allReviewData.postValue(Resource.error(ex.message))
            }
        }
    }

    /**
     * Store availability uses the product-detail repository, with the map passed through as the
     * query.
     */
    internal fun getStoreNameList(productId: String, map: java.util.HashMap<String, String>): MutableLiveData<Resource<List<AvailableStoreListResponse>>> {
        return productDetailRepository.getStoreNameList(productId, map)
    }


}
