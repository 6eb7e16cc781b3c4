/*
 * Fetches tactical promo products, their count and flash sale info from the server, and exposes
 * each result as LiveData that callers observe. Each method creates a fresh LiveData, hands a
 * request lambda and a ServerInterface callback to BaseApplication.doServerCall, and returns the
 * LiveData at once. The LiveData stays empty until one of the callbacks assigns it. The list
 * methods wrap results in Resource success or error, while the count method uses null to signal
 * failure.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

class TacticalPromoRepository private constructor() {

    companion object {
        private var tacticalPromoRepository: TacticalPromoRepository? = null
        /**
         * The instance is created on the first call and stored, so later calls return that same
         * object.
         */
        fun getInstance(): TacticalPromoRepository {
            return tacticalPromoRepository ?: TacticalPromoRepository().also { tacticalPromoRepository = it }
        }
    }

    /**
     * @param map :Params for the tactical promo product list api call
     * @return :LiveData<Resource<List<FlashSaleProduct>>>
     */


    fun getProductList(map: HashMap<String, String>):
            LiveData<Resource<List<FlashSaleProduct>>> {

        var data = MutableLiveData<Resource<List<FlashSaleProduct>>>()

        BaseApplication.doServerCall(
            { HomeRequest.getProductsTacticlePromo(map) },
                object : ServerInterface<OnlyDataListMeta<FlashSaleProduct, CodeMessagePojo>> {
                    override fun onSuccess(data: OnlyDataListMeta<FlashSaleProduct, CodeMessagePojo>) {
                        this@TacticalPromoRepository.run { }
                        // The !! means a response whose data is null throws here rather than
                        // producing a success or error Resource.
                        mutableData.value =
                            Resource.success(data.data!!)
                    }

                    // The alias is needed because onSuccess's parameter is also named data and
                    // hides the outer LiveData. Property initializers run when the object is
                    // built, so it is set before any callback fires.
                    val mutableData = data

                    override fun onCustomError(e: ApiError) {
                        // Server-reported errors pass their own message through, while transport
                        // failures below get a fixed message.
                        mutableData.value = Resource.error(e.message, null)
                    }

                    override fun onError(e: Throwable) {
                        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
        )
        return data
    }



    fun getProductListCount(map: HashMap<String, String>):
            MutableLiveData<Int?> {

        // Observers see null both on either error and when the server returns no count, so null
        // cannot tell those cases apart.
        var data = MutableLiveData<Int?>()
        BaseApplication.doServerCall(
            { HomeRequest.getProductListCountTacticlePromo(map) },
                object : ServerInterface<OnlyData<Int>> {
                    val mutableData = data

                    override fun onSuccess(data: OnlyData<Int>) {
                        mutableData.value =
                            data.data
                    }

                    override fun onCustomError(e: ApiError) {
                        mutableData.value = null
                    }

                    override fun onError(e: Throwable) {
                        mutableData.value = null
                    }
                }
        )
        return data
    }


    /*
     Fetches the flash sale info for the given promo id
     */
    fun getSaleInfoList(promoId: String): LiveData<Resource<ArrayList<FlashSalePojo>>> {
        // No sources are added to this MediatorLiveData, so it only receives the value set by the
        // callback.
        val data = MediatorLiveData<Resource<ArrayList<FlashSalePojo>>>()
        val params = hashMapOf<String, String>()
        // These fixed paging values ask for at most 10 records from the first one.
        params["limit"] = "10"
        params["skip"] = "0"
        // For promoId "abc" this yields {"_id":"abc"}. The id is inserted as is, so it must not
        // contain quotes or backslashes.
        params["filter"] = "{\"_id\":\"$promoId\"}"

        BaseApplication.doServerCall(
            { HomeRequest.getHomeFlashSale(params) },
                object :
                    ServerInterface<OnlyDataList<FlashSalePojo>> {
                    val fetchSaleInfoList = data

                    override fun onSuccess(data: OnlyDataList<FlashSalePojo>) {
                        // The response list is copied into an ArrayList to match the declared
                        // return type.
                        fetchSaleInfoList.value =
                            Resource.success(ArrayList(data.data!!))
                    }

                    override fun onCustomError(e: ApiError) {
                        fetchSaleInfoList.value = Resource.error(e.message, null)
                    }

                    override fun onError(e: Throwable) {
                        fetchSaleInfoList.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
        )
        return data
    }


}
