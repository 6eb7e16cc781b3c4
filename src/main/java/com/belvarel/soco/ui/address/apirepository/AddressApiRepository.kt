/*
 * Wraps the address, shipping, store-pickup, cart and coach-mark server calls in observable
 * LiveData for the address screens. Every method builds a fresh MutableLiveData, hands a suspend
 * request plus a ServerInterface callback to BaseApplication.doServerCall, and returns at once, so
 * the value arrives later through onSuccess, onError or onCustomError. Most results are wrapped in
 * Resource, but a few emit the raw model or null instead, so observers must check which shape each
 * method uses. The only state shared between calls is the singleton instance and the isStoreList
 * flag.
 */
package com.belvarel.soco.ui.address.apirepository

import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.AddressRequest
import com.belvarel.soco.api.request.AuthReq
import com.belvarel.soco.api.request.CartAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AddEditAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.model.MetaPagination
import com.belvarel.soco.model.OnlyData
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccessData
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.shipping.SelectShippingPostRequest
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.store_pickup.ShippingMethods
import com.belvarel.soco.utils.Resource

import org.json.JSONObject

class AddressApiRepository {

    /**
     * The nested object is initialised on first access, so HOLDER.INSTANCE is created once and the
     * companion's lazy property always hands back that same repository.
     */
    object HOLDER { val INSTANCE = AddressApiRepository() }

    companion object {
        val instanceAAddressApiRepository: AddressApiRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Shared flag that getStoresWithPreviousStoreId sets to true after a successful store load;
     * because getStores passes this repository to StoresCallback, that callback can reach it as
     * well.
     */
    var isStoreList: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Sends the chosen shipping option and emits the whole response on success, or an error
     * Resource carrying only a message for both thrown and custom failures.
     */
    fun selectShipping(request: SelectShippingPostRequest): MutableLiveData<Resource<com.belvarel.soco.model.pojo.OnlyData<Any>>> {
        val data = MutableLiveData<Resource<com.belvarel.soco.model.pojo.OnlyData<Any>>>()

        BaseApplication.doServerCall(suspend {
            AddressRequest.selectShipping(request)
        }, object : ServerInterface<com.belvarel.soco.model.pojo.OnlyData<Any>> {
            override fun onSuccess(t: com.belvarel.soco.model.pojo.OnlyData<Any>) {
                // LiveData.setValue may only be called on the main thread, so these callbacks
                // depend on doServerCall delivering them there, and the same holds for every
                // method below.
                data.value = Resource.success(t)
            }

            // In most requests below, a thrown failure leaves the LiveData unset, so observers
            // get no emission for it, and only custom errors report back.
            override fun onError(e: Throwable) {
                data.value = Resource.error(e.message)
            }

            override fun onCustomError(t: ApiError) {
                data.value = Resource.error(t?.message)
            }
        })

        return data
    }

    /**
     * Loads the province list for a country and emits just its data list, not the wrapper.
     */
    fun getAllProvince(countryId: String): MutableLiveData<Resource<List<ProvincePojo>>> {
        val data = MutableLiveData<Resource<List<ProvincePojo>>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.getAllProvince(countryId)
        }, object : ServerInterface<OnlyDataList<ProvincePojo>> {
            override fun onSuccess(t: OnlyDataList<ProvincePojo>) {
                data.value = Resource.success(t.data)
            }

            override fun onError(e: Throwable) {

            }

            override fun onCustomError(t: ApiError) {
                // A missing server code becomes status -1, so an ApiError with code null and
                // message "x" emits error("x", null, -1).
                data.value = Resource.error(t.message, null, t.code ?: -1)
            }
        })
        return data
    }

    /**
     * The map is passed to the request unchanged, so the caller chooses the query keys.
     */
    fun getCitiesByProvince(map: HashMap<String, String>): MutableLiveData<Resource<List<CityPojo>>> {
        val data = MutableLiveData<Resource<List<CityPojo>>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.getCitiesByProvince(map)
        }, object : ServerInterface<OnlyDataList<CityPojo>> {
            override fun onSuccess(t: OnlyDataList<CityPojo>) {
                data.value = Resource.success(t.data)
            }

            override fun onError(e: Throwable) {

            }

            override fun onCustomError(t: ApiError) {
                data.value = Resource.error(t.message, null, t.code ?: -1)
            }
        })
        return data
    }

    /**
     * Same pattern as the city lookup, one level down: it emits only the district list.
     */
    fun getDistrictsByCity(map: HashMap<String, String>): MutableLiveData<Resource<List<DistrictPojo>>> {
        val data = MutableLiveData<Resource<List<DistrictPojo>>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.getDistrictByCity(map)
        }, object : ServerInterface<OnlyDataList<DistrictPojo>> {
            override fun onSuccess(t: OnlyDataList<DistrictPojo>) {
                data.value = Resource.success(t.data)
            }

            override fun onError(e: Throwable) {

            }

            override fun onCustomError(t: ApiError) {
                data.value = Resource.error(t.message, null, t.code ?: -1)
            }
        })
        return data
    }

    /**
     * Posts a new address and emits the whole OnlyDataMeta so callers can read its meta as well as
     * the saved address.
     */
    fun addAddress(map: AddEditAddress): MutableLiveData<Resource<OnlyDataMeta<Addres>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<Addres>>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.addAddress(map)
        }, object : ServerInterface<OnlyDataMeta<Addres>> {
            override fun onSuccess(t: OnlyDataMeta<Addres>) {
                data.value = Resource.success(t)
            }

            override fun onError(e: Throwable) {

            }

            override fun onCustomError(t: ApiError) {
                // The 403 branch and the fallback emit the same thing, a message with null data,
                // and neither passes the code on.
                when (t.code) {
                    StatusCode.RESOURCE_FORBIDDEN -> {
                        data.value = Resource.error(t.message, null)
                    }
                    else -> {
                        data.value = Resource.error(t.message, null)
                    }
                }

            }
        })
        return data
    }

    /**
     * Updates the address with this id and emits the full response; custom errors keep their code,
     * with -1 when it is missing.
     */
    fun editAddress(addressId: String, map: AddEditAddress): MutableLiveData<Resource<OnlyDataMeta<AddressDataField>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<AddressDataField>>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.editAddress(addressId, map)
        }, object : ServerInterface<OnlyDataMeta<AddressDataField>> {
            override fun onSuccess(t: OnlyDataMeta<AddressDataField>) {
                data.value = Resource.success(t)
            }

            override fun onError(e: Throwable) {

            }

            override fun onCustomError(t: ApiError) {
                data.value = Resource.error(t.message, null, t.code ?: -1)
            }
        })
        return data
    }

    /**
     * Unlike the other address calls, this emits the raw OnlyData with no Resource wrapper, and
     * neither failure path emits anything, so an observer only ever sees success.
     */
    fun makeAddressDefault(
        addressId: String,
        cartId: String
    ): MutableLiveData<com.belvarel.soco.model.pojo.OnlyData<Any>> {
        val data = MutableLiveData<com.belvarel.soco.model.pojo.OnlyData<Any>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.markAsDefaultAddress(addressId, cartId)
        }, object : ServerInterface<com.belvarel.soco.model.pojo.OnlyData<Any>> {
            override fun onSuccess(t: com.belvarel.soco.model.pojo.OnlyData<Any>) {
                data.value = (t)
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(t: ApiError) {
            }
        })
        return data
    }


    /**
     * Builds the cart query as JSON: a guest asking for in-store pickup sends is_in_store_pick_up
     * true and id set to the guest cart id, while a logged-in user without pickup sends an empty
     * object, {}.
     */
    fun getCartDetail(
        isInStorePickUp: Boolean = false,
        pickup_store_id: String? = null
    ): MutableLiveData<Resource<Cart>> {
        val data = MutableLiveData<Resource<Cart>>()
        val jsonObject = JSONObject()
        // The pickup key is only added when true, so false is sent by leaving it out, not as an
        // explicit false.
        if (isInStorePickUp) jsonObject.put("is_in_store_pick_up", true)
        if (BaseApplication.prefHelper.isGuestLogined) {
            jsonObject.put("id", BaseApplication.prefHelper.guestCartID)
        }
        BaseApplication.doServerCall(suspend {
            // pickup_store_id goes to the request separately from the JSON body and may be null.
            CartAPI.getMyCart(jsonObject.toString(), pickup_store_id)
        }, object : ServerInterface<OnlyDataMeta<Cart>> {
            override fun onSuccess(t: OnlyDataMeta<Cart>) {
                data.value = Resource.success(t.data)
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(t: ApiError) {
                data.value = Resource.error(t.message, null, t.code ?: -1)
            }
        })
        return data
    }

    /**
     * Emits the user model from the response's data field; both failure paths leave the LiveData
     * without a value.
     */
    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        val data = MutableLiveData<UserPojoNew>()
        BaseApplication.doServerCall(suspend {
            CartAPI.getUserCloseLoopData()
        }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onSuccess(t: OnlyDataMeta<UserPojoNew>) {
                data.value = (t.data)
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(t: ApiError) {
            }
        })
        return data
    }

    /**
     * Returns a read-only LiveData of the full promotion response; a custom error emits null, so
     * observers must treat null as failure.
     */
    fun getShippingAlertMessage(): LiveData<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
        val data = MutableLiveData<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.selectShippingPromotion()
        }, object : ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
            override fun onSuccess(t: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>) {
                data.value = (t)
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(t: ApiError) {
                data.value = null
            }
        })
        return data
    }

    fun getShippingFees(addressId: String, totalAmountAfterDiscount: Int): MutableLiveData<Resource<ShippingFee>> {
        val data = MutableLiveData<Resource<ShippingFee>>()
        // Values are interpolated as quoted strings, so addressId "12" and amount 50000 give
        // {"address_id":"12", "total_amount_after_discount":"50000"}.
        var reqString = "{\"address_id\":\"${addressId}\", \"total_amount_after_discount\":\"${totalAmountAfterDiscount}\"}"
        // guests are charged by their cart instead of an address
        if (BaseApplication.prefHelper.isGuestLogined) {
            // This replaces the whole body, so for a guest the address id and amount are dropped
            // and only the cart id is sent.
            reqString = "{\"cart_id\":\"${BaseApplication.prefHelper.guestCartID}\"}"
        }
        BaseApplication.doServerCall(suspend {
            AddressRequest.getShippingFees(reqString)
        }, object : ServerInterface<com.belvarel.soco.model.pojo.OnlyData<ShippingFee>> {
            override fun onSuccess(t: com.belvarel.soco.model.pojo.OnlyData<ShippingFee>) {
                data.value = Resource.success(t.data)
            }

            override fun onError(e: Throwable) {
                // Unlike most calls here, a thrown failure does emit, as an error carrying the
                // exception message.
                data.value = Resource.error(e.message)
            }

            override fun onCustomError(t: ApiError) {
                data.value = Resource.error(t.message, null, t.code ?: -1)
            }
        })
        return data
    }

    /**
     * Fetches the saved addresses through CartAPI and emits only their list, dropping the meta.
     */
    fun getShippingData(): MutableLiveData<Resource<List<AddressDataField>>> {
        val data = MutableLiveData<Resource<List<AddressDataField>>>()
        BaseApplication.doServerCall(suspend {
            CartAPI.getShippingData()
        }, object : ServerInterface<OnlyDataListMeta<AddressDataField, CodeMessagePojo>> {
            override fun onSuccess(t: OnlyDataListMeta<AddressDataField, CodeMessagePojo>) {
                data.value = Resource.success(t.data)
            }

            override fun onError(e: Throwable) {

            }

            override fun onCustomError(t: ApiError) {
                data.value = Resource.error(t.message, null, t.code ?: -1)
            }

        })
        return data
    }

    /**
     * Both thrown and custom failures emit here, so observers always get a result once the call
     * finishes.
     */
    fun getShippingMethods(): MutableLiveData<Resource<ShippingMethods>> {
        val data = MutableLiveData<Resource<ShippingMethods>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.getShippingMethods()
        }, object : ServerInterface<com.belvarel.soco.model.pojo.OnlyData<ShippingMethods>> {
            override fun onSuccess(t: com.belvarel.soco.model.pojo.OnlyData<ShippingMethods>) {
                data.value = Resource.success(t.data)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error(e.message)
            }

            override fun onCustomError(t: ApiError) {
                // A 403 reaches observers with an empty message and the code as status.
                // Other custom errors emit their message and code.
                when (t.code) {
                    StatusCode.RESOURCE_FORBIDDEN -> {
                        // In this branch t.code equals the forbidden constant and so is not null,
                        // which keeps the !! from throwing.
                        data.value = Resource.error("", null, t.code!!.toInt())
                    }
                    else -> {
                        data.value = Resource.error(t.message, null, t.code ?: -1)
                    }
                }
            }

        })
        return data
    }

    /**
     * A guest sends {"id":"<guest cart id>"} as the request body; a logged-in user sends null, and
     * the response goes to StoresCallback, which is given both the LiveData and this repository.
     */
    fun getStores():MutableLiveData<Resource<List<PickupStoreLocation>>>{
        val data=MutableLiveData<Resource<List<PickupStoreLocation>>>()
        val id=if(BaseApplication.prefHelper.isGuestLogined) "{\"id\":\"${BaseApplication.prefHelper.guestCartID}\"}" else null
        BaseApplication.doServerCall(suspend {
            AddressRequest.getStores(id)
        }, StoresCallback(data, this))
        return data
    }

    /**
     * Loads stores for a previous pickup store id, which may be null, and handles the result
     * inline rather than through StoresCallback.
     */
    fun getStoresWithPreviousStoreId(pickup_store_id: String?):MutableLiveData<Resource<List<PickupStoreLocation>>>{
        val data=MutableLiveData<Resource<List<PickupStoreLocation>>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.getStore(pickup_store_id)
        }, object : ServerInterface<OnlyDataList<PickupStoreLocation>>{
            override fun onSuccess(t: OnlyDataList<PickupStoreLocation>) {
                // An empty list shows a short toast before the result is emitted.
                if(t.data.isNullOrEmpty()) Toast.makeText(BaseApplication.context, "cart id is expire",Toast.LENGTH_SHORT).show()
                // sortedByDescending is stable, so stores with the highest selected value come
                // first and equal values keep the server's order; null data stays null through the
                // safe calls and is emitted as success(null).
                t.data = t.data?.sortedByDescending {
                    it.selected
                }?.toMutableList()
                data.value=Resource.success(t.data)
                // The flag is set only after the sorted list has been emitted, so observers of the
                // list see it before the flag changes.
                isStoreList.value = true
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(t: ApiError) {
                // A custom error with no message sets the value to null rather than to an error
                // Resource.
                data.value=t.message?.let { Resource.error(it) }
            }

        })
        return data
    }



    /**
     * Emits the raw delete response on success and null on either failure, so a null value is the
     * only failure signal here.
     */
    fun deleteAddress(id_address: String): MutableLiveData<OnlyData<OnlySuccessData, CodeMessagePojo>> {
        val data = MutableLiveData<OnlyData<OnlySuccessData, CodeMessagePojo>>()
        BaseApplication.doServerCall(suspend {
            AddressRequest.deleteAddress(id_address)
        }, object : ServerInterface<OnlyData<OnlySuccessData, CodeMessagePojo>> {
            override fun onSuccess(t: OnlyData<OnlySuccessData, CodeMessagePojo>) {
                data.value = (t)
            }

            override fun onError(e: Throwable) {
                data.value = null
            }

            override fun onCustomError(t: ApiError) {
                data.value = (null)
            }
        })
        return data
    }


    /**
     * Sends the coach-mark flags for this user and emits the returned model on success only;
     * failures emit nothing.
     */
    internal fun setCoachMarkVisited(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel)
            : MutableLiveData<CoachMarkFlagDataModel> {
        val data = MutableLiveData<CoachMarkFlagDataModel>()
        BaseApplication.doServerCall(suspend {
            AuthReq.coachMarkStatus(userId, coachMarkFlagDataModel)
        }, object : ServerInterface<com.belvarel.soco.model.pojo.OnlyData<CoachMarkFlagDataModel>> {
            override fun onSuccess(t: com.belvarel.soco.model.pojo.OnlyData<CoachMarkFlagDataModel>) {
                data.value = (t.data)
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(t: ApiError) {

            }
        })
        return data
    }

    /**
     * Reads the coach-mark flags as a user model; a custom error emits null, while a thrown
     * failure emits nothing.
     */
    internal fun getCoachmarkFlags(): MutableLiveData<UserPojoNew> {
        val data = MutableLiveData<UserPojoNew>()

        BaseApplication.doServerCall(suspend {
            AuthReq.coachMarkFlags()
        }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onSuccess(t: OnlyDataMeta<UserPojoNew>) {
                data.value = (t.data)
            }

            override fun onError(e: Throwable) {

            }

            override fun onCustomError(t: ApiError) {
                data.value = (null)
            }
        })
        return data
    }

    /**
     * Marks the address as default without a cart id, unlike makeAddressDefault, and wraps the
     * full response in a Resource.
     */
    fun setDefaultAddress(addressId: String): MutableLiveData<Resource<OnlyDataMeta<AddressDataField>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<AddressDataField>>>()

        BaseApplication.doServerCall(suspend {
            AddressRequest.setDefaultAddress(addressId)
        }, object : ServerInterface<OnlyDataMeta<AddressDataField>> {
            override fun onSuccess(t: OnlyDataMeta<AddressDataField>) {
                data.value = Resource.success(t)
            }

            override fun onError(e: Throwable) {
            }

            override fun onCustomError(t: ApiError) {
                // Custom errors pass the server code through as the status, with no -1 fallback as
                // used elsewhere.
                data.value = Resource.error(t.message, null, t.code!!)
            }
        })
        return data
    }
}
