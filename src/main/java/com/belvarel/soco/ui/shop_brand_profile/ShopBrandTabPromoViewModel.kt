/*
 * A ViewModel that draws promo-tab data from two repository instances. Flash sales come from the
 * product repository using a parameter map, while vouchers come from the brand repository keyed
 * only by brand ID. Both methods return the repository's LiveData directly.
 */
package com.belvarel.soco.ui.shop_brand_profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.utils.Resource

class ShopBrandTabPromoViewModel : ViewModel() {
    private val repository = AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository
    private val brandRepository = BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    fun getFlashSaleList(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<FlashSalePojo>>> {
        return repository.getFlashSaleList(map)
    }

    /**
     * Despite the method name, this returns the brand's vouchers as fetched by getBrandVoucher.
     */
    fun getSpecialPromoData(brandId: String): MutableLiveData<Resource<List<ProductVoucher>>> {
        return brandRepository.getBrandVoucher(brandId)
    }
}
