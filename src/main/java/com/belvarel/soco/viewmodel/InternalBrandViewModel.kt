/*
 * Collects data for a brand page from three repositories: extra brand details from
 * InternalBrandRepository, brand vouchers from AllProductFragmentApiRepository, and the cart count
 * from ShopBannerRepository. Each method forwards its argument and returns that repository's
 * LiveData unchanged. The three results therefore arrive through separate LiveData objects.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.brands.ExtraBrand
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.respository.InternalBrandRepository
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class InternalBrandViewModel : ViewModel() {

    private val bannerRepository = ShopBannerRepository.instanceShopBannerRepository

    private val allProductRepository =
        AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    private val brandRepository = InternalBrandRepository.instanceMobileNumberRepository

    fun getExtraBrandDetail(map: HashMap<String, String>): MutableLiveData<Resource<ExtraBrand>> {
        return brandRepository.getExtraBrandDetail(map)
    }

    fun getBrandVoucher(brandId: String): MutableLiveData<Resource<List<ProductVoucher>>> {
        return allProductRepository.getBrandVoucher(brandId)
    }

    fun getCartCount(): MutableLiveData<Resource<Int>> {
        // Unlike GiftDetailViewModel.getCartCount, no token is passed from this class.
        return bannerRepository.getCartCount()
    }
}
