/*
 * Gives the brand profile screen its brand details, product lists, categories, vouchers and brands
 * by origin by passing each call to one of two repository singletons. Each method hands back the
 * repository's LiveData as is. The class keeps no state beyond the two repository references and
 * adds no caching or transformation of its own.
 */
package com.belvarel.soco.ui.shop_brand_profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.utils.Resource

class AllProductFragment1ViewModel : ViewModel()
{
    val repository =
        AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository


    private var shopRepository: ShopBannerRepository =
        ShopBannerRepository.instanceShopBannerRepository


    fun getAboutBrand(
        slug: String,
        map: HashMap<String, String>,
    ): MutableLiveData<Resource<ManufacturerPojo>>
    {
        return repository.getAboutBrand(slug, map)
    }

    /**
     * The popular list comes from the repository's getAllBrandProduct call, so it is exactly what
     * that call returns for the given query map.
     */
    fun getPopularProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> = repository.getAllBrandProduct(map)

    fun getWhatsNewProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> = repository.getWhatsNewProduct(map)

    fun getCategories(map: HashMap<String, String>): MutableLiveData<Resource<List<CategorySocoBrand>>> = repository.getBrandCategory(map)

    fun getBrandVoucher(brandId: String): MutableLiveData<Resource<List<ProductVoucher>>> = repository.getBrandVoucher(brandId)

    /**
     * Unlike the other lookups, this goes through the shop banner repository and takes a numeric
     * country id instead of a query map.
     */
    fun getBrandsByOrigin(countryId:Int): MutableLiveData<Resource<List<ShopBrand>>> = shopRepository.getOriginBrands(countryId)

}
