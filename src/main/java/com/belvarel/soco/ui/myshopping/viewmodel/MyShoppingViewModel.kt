/*
 * Serves order-related requests to the My Shopping screens by passing each call to one of five
 * repositories and returning whatever that repository gives back. The ViewModel keeps no state
 * beyond those repository references, so callers observe the returned objects rather than fields
 * here. Most calls go to MyShoppingApiRepository. Cart count, red-carpet product, user data and
 * coach-mark updates go to the other repositories.
 */
package com.belvarel.soco.ui.myshopping.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.BeautyXchangeApiRepository
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.ReOrderPostRequest
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.SocoUserApiRepository
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class MyShoppingViewModel : ViewModel() {
    /**
     * Each repository reference is read once, when the ViewModel is created.
     */
    private val repository: MyShoppingApiRepository = MyShoppingApiRepository.instanceMyShoppingApiRepository
    private val repositorySocoUser: SocoUserApiRepository  = SocoUserApiRepository.instanceSocoUserApiRepository
    private val repositoryProductDetails: ProductDetailApiRepository  = ProductDetailApiRepository.instanceProductDetailApiRepository
    private val repositoryUser: SocoActivityApiRepository  = SocoActivityApiRepository.instanceSocoActivityApiRepository
    /**
     * Unlike the other four, this refers to the BeautyXchangeApiRepository object itself rather
     * than an instance property.
     */
    private val  repositoryBeautyExchange=  BeautyXchangeApiRepository

    /**
     * The query map is passed through unchanged, so the caller decides its keys and values.
     */
    fun getAllOrder(map: HashMap<String, String>) = repository.getAllOrder(map)

    fun getCancelOrdeReason() = repository.getCancelOrderReason()

    /**
     * Arguments go in by position: reason first, then the order id, then the reference code.
     */
    fun getCancelOrder(cancellationReason: String, _id: String, referenceCode: String) = repository.getCancelOrder(cancellationReason, _id,referenceCode)

    /**
     * The token is read from BaseApplication.prefHelper on each call, so the request uses whatever
     * token is stored at that moment.
     */
    fun getCartCount():  MutableLiveData<Resource<Int?>> {
        return repositoryProductDetails.getCartCount(BaseApplication.prefHelper.token)
    }

    internal fun getFreebiesPopUpData(freebiesId: String) = repository.getFreebiesPopUpData(freebiesId)

    fun getOrderConfiguration() = repository.getOrderConfiguration()

    fun getOrderCount(map: HashMap<String, String>) = repository.getOrdersCount(map)

    /**
     * The id is passed to the repository's recommended-products request.
     */
    fun getPeopleAlsoBuy(id: String): LiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>> {
        return repository.getSociollaRecommendedProducts(id)
    }

    fun getPickUpStoreData() = repository.getPickUpStoreData()

    fun getPickUpStoreDataFilter(map: HashMap<String, String>) = repository.getPickUpStoreDataFilter(map)

    /**
     * This goes to the beauty-exchange repository rather than the order repository, with both ids
     * in the order given.
     */
    fun getRedCarpetProduct(redCarpetId: String, productId: String): MutableLiveData<Resource<Product>> {
        return repositoryBeautyExchange.getRedCarpetProduct(redCarpetId,productId)
    }

    fun getTrackingData(idOrder: String, trackType: Int) = repository.getTrackingData(idOrder, trackType)

    /**
     * No id is passed, so choosing the user is left to SocoUserApiRepository.
     */
    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        return repositorySocoUser.getUserData()
    }

    fun paymentCallback(request: RetryOvoPostRequest) = repository.paymentCallback(request)

    fun reOrder(request: ReOrderPostRequest) = repository.reOrder(request)



    /**
     * typePayment defaults to null, so callers can retry with only the order id, and the null is
     * passed on as is.
     */
    fun retryOrder(orderId: String, typePayment: String?=null): MutableLiveData<Resource<PaymentResponse>> {
        return repository.retryOrder(orderId,typePayment)
    }

    /**
     * userId and the flag model are passed on unchanged, and the repository's LiveData is
     * returned.
     */
    internal fun setCoachMarkVisited(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel): MutableLiveData<CoachMarkFlagDataModel> {
        return repositoryUser.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

}
