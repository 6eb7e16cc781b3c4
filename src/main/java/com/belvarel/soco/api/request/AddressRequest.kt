/*
 * Wraps address, delivery, shipping and pickup-store endpoints as suspend calls. Each call reads
 * the token from BaseApplication.prefHelper when it runs, so a token changed after login is picked
 * up without rebuilding anything. Four AddressAPI instances come from different RestClient
 * factories, and each wrapper is tied to one of them, so moving a call to another field changes
 * which service receives it. The one-line methods at the end only forward to the earlier wrappers
 * or to UserRequest.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.AddressAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AddEditAddress
import com.belvarel.soco.model.shipping.SelectShippingPostRequest

object AddressRequest {

    /**
     * Backs add, edit, delete, default-address edit and the address listing.
     */
    private val endpointRequestAddress: AddressAPI =
        RestClient.createServiceData(AddressAPI::class.java)
    /**
     * Serves the default delivery address and the pickup-store lookups.
     */
    private val endpointRequestCart: AddressAPI =
        RestClient.createServiceForPromo(AddressAPI::class.java)
    /**
     * Shared by shipping fees, shipping methods and shipping selection.
     */
    private val coRoutineRequestShipping: AddressAPI =
        RestClient.createServiceForShipping(AddressAPI::class.java)
    private val coRoutineRequestPOS: AddressAPI =
        RestClient.createServiceForPOS(AddressAPI::class.java)

    suspend fun addAddress(params: AddEditAddress) = endpointRequestAddress.addAddress(
        auth = BaseApplication.prefHelper.token,
        addEditAddress = params
    )

    /**
     * The cart id and idAddressDelivery are sent together; idAddressDelivery goes out as
     * deliveryId.
     */
    suspend fun defaultDeliveryAddress(
        cartId: String, idAddressDelivery: String
    ) = endpointRequestCart.defaultDeliveryAddress(
        auth = BaseApplication.prefHelper.token,
        cartId = cartId,
        deliveryId = idAddressDelivery
    )

    suspend fun deleteAddress(addressID: String) = endpointRequestAddress.deleteAddress(
        auth = BaseApplication.prefHelper.token, addressId = addressID
    )

    suspend fun editAddress(
        addressId: String, params: AddEditAddress
    ) = endpointRequestAddress.editAddressData(
        auth = BaseApplication.prefHelper.token,
        addressId = addressId,
        addEditAddress = params,
    )

    suspend fun editDefaultAddress(soco_address_id: String) =
        endpointRequestAddress.editDefaultAddress(
            auth = BaseApplication.prefHelper.token, addressId = soco_address_id,
        )

    /**
     * The fields value is fixed, so this listing always asks for "address" only.
     */
    suspend fun getAllDataAddress() = endpointRequestAddress.getAddDataAddress(
        auth = BaseApplication.prefHelper.token,
        fields = "address"
    )

    /**
     * Also sends the guest-login flag, read from prefHelper on each call.
     */
    suspend fun getShippingFees(
        filter: String
    ) = coRoutineRequestShipping.getShippingFees(
        auth = BaseApplication.prefHelper.token,
        filter = filter,
        guestLogin = BaseApplication.prefHelper.isGuestLogined
    )

    suspend fun getShippingMethods() =
        coRoutineRequestShipping.getShippingMethods(auth = BaseApplication.prefHelper.token)

    /**
     * A null guestCartId is passed through unchanged to getStores.
     */
    suspend fun getStores(guestCartId: String?) = endpointRequestCart.getStores(
        auth = BaseApplication.prefHelper.token,
        isGuestLogin = BaseApplication.prefHelper.isGuestLogined,
        guestCartId = guestCartId
    )

    suspend fun getStoresWithPreviousStoreId(
        pickup_store_id: String?
    ) = endpointRequestCart.getStoresWithPreviousStoreId(
        auth = BaseApplication.prefHelper.token,
        pickup_store_id = pickup_store_id
    )

    suspend fun selectShipping(
        request: SelectShippingPostRequest
    ) = coRoutineRequestShipping.selectShipping(
        auth = BaseApplication.prefHelper.token,
        request = request,
        guestUser = BaseApplication.prefHelper.isGuestLogined,
    )

    // Names the address repository calls; each hands on to an existing request.
    suspend fun getAllProvince(countryId: String) = UserRequest.provinces(countryId)

    /**
     * The map is forwarded as is, so the caller builds every query key.
     */
    suspend fun getCitiesByProvince(map: HashMap<String, String>) = UserRequest.getCitiesByProvince(map)

    suspend fun getDistrictByCity(map: HashMap<String, String>) = UserRequest.getDistrictsByCity(map)

    /**
     * Same call as getStoresWithPreviousStoreId, so a null id is passed through the same way.
     */
    suspend fun getStore(pickup_store_id: String?) = getStoresWithPreviousStoreId(pickup_store_id)

    /**
     * The arguments are swapped on the way through: markAsDefaultAddress("a1", "c9") calls
     * defaultDeliveryAddress("c9", "a1"), so "a1" is sent as deliveryId.
     */
    suspend fun markAsDefaultAddress(addressId: String, cartId: String) =
        defaultDeliveryAddress(cartId, addressId)

    /**
     * Comes from UserRequest, not from the shipping client above.
     */
    suspend fun selectShippingPromotion() = UserRequest.getShippingAlertMessage()

    /**
     * Unlike markAsDefaultAddress, this needs no cart id and goes to the address client.
     */
    suspend fun setDefaultAddress(addressId: String) = editDefaultAddress(addressId)
}
