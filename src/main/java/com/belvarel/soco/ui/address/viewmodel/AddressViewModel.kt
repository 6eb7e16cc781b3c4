/*
 * Backs the address and checkout screens as a thin pass-through to singleton repositories. Each
 * method forwards its arguments unchanged and returns the LiveData the repository produces, which
 * the caller observes for the result. The ViewModel holds no state of its own apart from the
 * repository references. Address, region, shipping, cart and coach-mark calls go to the address
 * API repository. Vouchers, bank promos, beauty points and extra bags go to the bag repository,
 * and one coach-mark call goes to the user activity repository.
 */
package com.belvarel.soco.ui.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.model.AddEditAddress
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.AddressDataField
import com.belvarel.soco.model.BankPromoVoucherApplied
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.DistrictPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccessData
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.shipping.SelectShippingPostRequest
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.ShippingMethods
import com.belvarel.soco.respository.MyBagRepository
import com.belvarel.soco.ui.address.apirepository.AddressApiRepository
import com.belvarel.soco.utils.Resource

class AddressViewModel : ViewModel() {
    /**
     * Both this field and addressRepository read the same accessor; only getShippingMethods uses
     * addressRepository, and every other address call goes through this one.
     */
    private val repository = AddressApiRepository.instanceAAddressApiRepository
    private val addressRepository: AddressApiRepository =  AddressApiRepository.instanceAAddressApiRepository
    /**
     * Used only by setCoachMarkVisited.
     */
    private val repositoryUser: SocoActivityApiRepository = SocoActivityApiRepository.getInstanceSocoActivityApiRepository()
    /**
     * Serves the voucher, bank promo, special promo, beauty point and extra bag methods below.
     */
    private val myBagRepository = MyBagRepository.getInstanceMyBagRepository()
    fun addAddress(map: AddEditAddress): MutableLiveData<Resource<OnlyDataMeta<Addres>>> {
        return repository.addAddress(map)
    }

    fun editAddress(addressId: String, map: AddEditAddress): MutableLiveData<Resource<OnlyDataMeta<AddressDataField>>> {
        return repository.editAddress(addressId, map)
    }

    /**
     * Unlike add and edit, the result is not wrapped in Resource, so observers read success data
     * and a CodeMessagePojo directly.
     */
    fun deleteAddress(addressId: String): MutableLiveData<com.belvarel.soco.model.OnlyData<OnlySuccessData, CodeMessagePojo>> {
        return repository.deleteAddress(addressId)
    }

    /**
     * The cart id is sent along with the address id.
     */
    fun makeDefaultAddress(addressId: String, cartId: String): MutableLiveData<OnlyData<Any>> {
        return repository.makeAddressDefault(addressId, cartId)
    }

    fun getAllProvince(countryId: String): MutableLiveData<Resource<List<ProvincePojo>>> {
        return repository.getAllProvince(countryId)
    }

    /**
     * Region lookups chain province, then city, then district; provinces take a country id, while
     * cities and districts take a key-value map that the caller fills.
     */
    fun getCitiesByProvince(map: java.util.HashMap<String, String>): MutableLiveData<Resource<List<CityPojo>>> {
        return repository.getCitiesByProvince(map)
    }

    fun getDistrictsByCity(map: java.util.HashMap<String, String>): MutableLiveData<Resource<List<DistrictPojo>>> {
        return repository.getDistrictsByCity(map)
    }

    fun getShippingMethods(): MutableLiveData<Resource<ShippingMethods>> {
        return addressRepository.getShippingMethods()
    }

    fun getUserData(): MutableLiveData<UserPojoNew> {
        return repository.getUserData()
    }

    /**
     * Reads a repository property instead of calling a method, so callers get whatever object that
     * property holds.
     */
    fun isStoreList(): MutableLiveData<Boolean> {
        return repository.isStoreList
    }

    fun getShippingData(): MutableLiveData<Resource<List<AddressDataField>>> {
        return repository.getShippingData()
    }

    /**
     * The discounted total is passed as an Int.
     */
    fun getShippingFees(addressId: String, totalAmountAfterDiscount: Int): MutableLiveData<Resource<ShippingFee>> {
        return repository.getShippingFees(addressId, totalAmountAfterDiscount)
    }



    /**
     * Returned as read-only LiveData, so callers can observe the alert message but not post to it.
     */
    fun getShippingMessage(): LiveData<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {
        return repository.getShippingAlertMessage()
    }

    /**
     * The pickup store id may be null and is forwarded with the pickup flag unchanged.
     */
    fun getCart(
        isInStorePickUp: Boolean,
        pickup_store_id: String?
    ): MutableLiveData<Resource<Cart>> {
        return repository.getCartDetail(isInStorePickUp, pickup_store_id)
    }

    fun addBankPromo(
        id_bank_promotion: String,
        voucher_id: String
    ): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {
        return  myBagRepository.addBankPromo(id_bank_promotion, voucher_id)
    }

    fun addVoucher(
        code: String
    ): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {
        return  myBagRepository.addVoucher(code)
    }

    /**
     * Both arguments may be null and are passed through unchanged.
     */
    fun deleteBankPromo(
        cartId: String?, bankPromoVoucherApplied: BankPromoVoucherApplied?
    ): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return  myBagRepository.deleteBankPromo(cartId,bankPromoVoucherApplied )
    }



    /**
     * Takes no argument; the repository decides what to remove.
     */
    fun deleteSP( ): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return  myBagRepository.deleteSP()
    }


    fun deleteVoucher(
        voucherCode: String?
    ): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return  myBagRepository.deleteVoucher(voucherCode)
    }

    /**
     * The number of beauty points to redeem is passed as an Int.
     */
    fun goAddBeautyPoint( selectedRedeemBeautyPoints:Int): MutableLiveData<Resource<OnlyData<Any>>> {
        return  myBagRepository.goAddBeautyPoint(selectedRedeemBeautyPoints)
    }

    fun getExtraBags(): MutableLiveData<Resource<OnlyDataList<ExtraBags>>> {
        return  myBagRepository.getExtraBags()
    }

    fun toggleExtraBag(postRequest: PinkBoxPostRequest): MutableLiveData<Resource<OnlyData<Cart>>> {
        return  myBagRepository.toggleExtraBag(postRequest)
    }
    fun selectShipping(request: SelectShippingPostRequest): MutableLiveData<Resource<OnlyData<Any>>> {
        return  repository.selectShipping(request)
    }


    /**
     * Internal methods are visible only within this module.
     */
    internal fun getCoachmarkFlags(): MutableLiveData<UserPojoNew> {
        return repository.getCoachmarkFlags()
    }

    internal fun setCoachMarkVisited(
        userId: String,
        coachMarkFlagDataModel: CoachMarkFlagDataModel
    ): MutableLiveData<CoachMarkFlagDataModel> {
        return repositoryUser.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

    /**
     * Unlike setCoachMarkVisited above, which uses repositoryUser, this calls setCoachMarkVisited
     * on the address repository.
     */
    internal fun setBarQrcodeSeen(
        userId: String,
        coachMarkFlagDataModel: CoachMarkFlagDataModel
    ): MutableLiveData<CoachMarkFlagDataModel> {
        return repository.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

}
