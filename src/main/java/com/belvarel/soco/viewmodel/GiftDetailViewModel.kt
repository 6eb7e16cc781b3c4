/*
 * Backs a product or gift detail screen by passing six requests straight to GiftDetailRepository:
 * cart count, adding to bag, product detail, restock notification, wishlist update and e-gift
 * templates. Each returns the repository's LiveData unchanged. The repository is fetched once
 * through getInstanceGiftDetailRepository() when the view model is created.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.egift.EgiftTemplatePojo
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.respository.GiftDetailRepository
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class GiftDetailViewModel : ViewModel() {

    val repository = GiftDetailRepository.getInstanceGiftDetailRepository()

    fun getCartCount(): MutableLiveData<Resource<Int>> {
        // The token is read from BaseApplication.prefHelper on every call rather than cached, so a
        // changed token is used by the next request. Only cart count, add-to-bag and product
        // detail pass it; the other three methods send no token from here.
        return repository.getCartCount(BaseApplication.prefHelper.token)
    }

    fun addToBag(bag: Bag): MutableLiveData<Resource<AddToBag>> {
        return repository.addToBag(BaseApplication.prefHelper.token, bag)
    }

    fun getProductDetail(productId: String): MutableLiveData<Resource<Product>> {
        return repository.getProductDetail(productId, BaseApplication.prefHelper.token)
    }

    fun notifyForProduct(notify: Notify): MutableLiveData<Resource<Any>> {
        return repository.notifyForProduct(notify)
    }

    fun updateWishlistProduct(wishListUpdateData: WishListUpdateData): MutableLiveData<Resource<Data>> {
        return repository.updateWishlistProduct(wishListUpdateData)
    }

    fun getEgiftTemplates(map : HashMap<String,String>): MutableLiveData<Resource<List<EgiftTemplatePojo>>> {
        return repository.getEgiftTemplates(map)
    }
}
