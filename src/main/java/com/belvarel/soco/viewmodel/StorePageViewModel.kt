/*
 * Forwards store page requests for the store list, products by type, store name, banners and
 * vouchers to one StorePageRepository taken at construction. Arguments pass through unchanged and
 * the repository's LiveData is returned. Only the banner call wraps its data in Resource; the rest
 * return plain values.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.offline_store.StorePageProductModel
import com.belvarel.soco.model.store.StoreData
import com.belvarel.soco.model.store.StoreLocation
import com.belvarel.soco.model.voucher.StoreVoucherModel
import com.belvarel.soco.respository.StorePageRepository
import com.belvarel.soco.utils.Resource

class StorePageViewModel : ViewModel() {
    private val repository = StorePageRepository.instanceStorePageRepository

    /**
     * Latitude and longitude are nullable Strings forwarded as is.
     */
    internal fun getStoreList(
        latitude: String?,
        longitude: String?
    ): MutableLiveData<List<StoreData>> {
        return repository.getStoresList(latitude, longitude)
    }

    internal fun getProductsByType(
        type: String,
        storeId: String
    ): MutableLiveData<List<StorePageProductModel>> {
        return repository.getProductsByType(type, storeId)
    }

    internal fun getStoreName(storeId: String): MutableLiveData<StoreLocation> {
        return repository.getStoreName(storeId)
    }

    internal fun getOfflineBanners(storeId: String): MutableLiveData<Resource<AllBannerData>> {
        return repository.getAllBannersData(storeId)
    }

    /**
     * page is an Int and goes to the repository after storeId.
     */
    internal fun getStoreVoucherList(storeId: String,page:Int
    ): MutableLiveData<List<StoreVoucherModel>> {
        return repository.getStoreVoucherList(
            storeId, page
        )
    }
}
