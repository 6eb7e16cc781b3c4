/*
 * Gives screens one ViewModel through which to fetch exchange history, banners, settings,
 * partnership programs, product listings, vouchers and rules, plus the current user's data. Every
 * method passes its arguments straight through and returns the repository's MutableLiveData
 * unchanged, so observers subscribe to what the repository publishes. The class holds no state
 * beyond the user repository reference, and its calls need no set order.
 */
package com.belvarel.soco.ui.beautyexchange.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.BeautyXchangeApiRepository
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.model.RulesPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bxchange.BXHistoryModel
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.model.bxchange.GeneralCategoryData
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.Resource

class BeautyExchangeViewModel : ViewModel() {
    /**
     * Only getUserData uses this instance, which is taken once when the ViewModel is built. Every
     * other method calls BeautyXchangeApiRepository directly, with no instance held.
     */
    private val repositoryUser = SocoActivityApiRepository.getInstanceSocoActivityApiRepository()

    fun getBXHistory(apiPage: Int): MutableLiveData<Resource<List<BXHistoryModel>>> {
        return BeautyXchangeApiRepository.getBXHistory(apiPage)
    }

    fun getEntryBanner(map: HashMap<String, String>): MutableLiveData<Resource<List<ShopPromotion>>> {
        return BeautyXchangeApiRepository.getEntryBanner(map)
    }

    fun getUserData(): MutableLiveData<UserPojoNew> {
       return repositoryUser.getUserData()
    }
    fun getGeneralSettings(): MutableLiveData<Resource<GeneralCategoryData?>> {
        return BeautyXchangeApiRepository.getSettings()
    }

    fun getPartnerShipProgramDetailFromID(partnerShipProgramId: String): MutableLiveData<Resource<PartnerShipProgramData>> {
        return BeautyXchangeApiRepository.getPartnerShipProgramDetailFromID(partnerShipProgramId)
    }

    /**
     * skip and limit arrive as strings and are passed on unconverted. getProductsCount can be used
     * alongside this to learn how many products carpetId holds.
     */
    fun getProducts(carpetId: String, skip: String, limit: String): MutableLiveData<Resource<List<Product>>> {
        return BeautyXchangeApiRepository.getProducts(carpetId, skip, limit)
    }

    fun getProductsCount(carpetId: String): MutableLiveData<Resource<Int>> {
        return BeautyXchangeApiRepository.getProductCount(carpetId)
    }

    fun getProgramsList(map: HashMap<String, String>): MutableLiveData<Resource<List<PartnerShipProgramData>>> {
        return BeautyXchangeApiRepository.getProgramsList(map)
    }

    fun getRedCarpetProduct(carpetId: String, productId: String): MutableLiveData<Resource<Product>> {
        return BeautyXchangeApiRepository.getRedCarpetProduct(carpetId, productId)
    }

    /**
     * Despite the get prefix, this calls redeemPartnershipProgramVoucherCode, so each call asks
     * the repository to redeem for the given program rather than only read it.
     */
    fun getRedeemPartnershipProgram(partnerShipProgramId: String): MutableLiveData<Resource<PartnerShipProgramData>> {
        return BeautyXchangeApiRepository.redeemPartnershipProgramVoucherCode(partnerShipProgramId)
    }

    /**
     * limit defaults to "10" when omitted, unlike getProducts, where the caller must always pass
     * it.
     */
    fun getSortedProducts(carpetId: String, sortBy: String, skip: String, limit: String = "10"): MutableLiveData<Resource<List<Product>>> {
        return BeautyXchangeApiRepository.getProductsBySort(carpetId, sortBy, skip, limit)
    }

    /**
     * Because the defaulted isFilterApplied comes first, a caller that wants the default false
     * must name the later arguments, e.g. getBXVouchers(isActive = true, apiPage = 1).
     */
    fun getBXVouchers(isFilterApplied: Boolean = false, isActive: Boolean, apiPage: Int): MutableLiveData<Resource<List<BXVoucherModel>>> {
        return BeautyXchangeApiRepository.getBXVouchers(isFilterApplied, isActive, apiPage)
    }
    fun markVoucherAsUsed(voucherId : String): MutableLiveData<Resource<Boolean>> {
        return BeautyXchangeApiRepository.markVoucherAsUsed(voucherId)
    }

    fun getRulesProducts(type: String): MutableLiveData<Resource<RulesPojo>> {
        return BeautyXchangeApiRepository.getProductRules(type)

    }
}
