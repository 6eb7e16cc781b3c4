/*
 * Passes landing-page, best-seller, campaign, collection and cart-count requests to two
 * repositories and returns their LiveData unchanged, holding no state of its own. The landing
 * repository is created lazily on the first request, while the product detail repository is taken
 * from a shared instance when the view model is built.
 */
package com.belvarel.soco.ui.landingPage.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.apiRepository.SocoLandingPageRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.landingpage.LandingPageData
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class SocoLandingPageViewModel : ViewModel(), LifecycleObserver {

    /**
     * Built on first use by newInstance, then reused for every later call on this view model.
     */
    private val landingRepository: SocoLandingPageRepository by lazy {
        SocoLandingPageRepository.newInstance()
    }

    private val productDeatailRepository: ProductDetailApiRepository = ProductDetailApiRepository.instanceProductDetailApiRepository

    fun getBestSellerCampaignData(valueType: String): MutableLiveData<OnlyData<CampaignData>> {
        return landingRepository.getBestSellerCampaign(valueType)
    }

    fun getBestSellerProductsData(sectionTitle: String,category: String,limit: Int,skip: Int): MutableLiveData<Resource<List<Product>>> {
        return landingRepository.getBestSellerProducts(sectionTitle,category,limit,skip)
    }

    fun getBestSellerRecentlyProductsData( ): MutableLiveData<Resource<List<Product>>> {
        return landingRepository.getBestSellerRecentlyReviewedProducts()
    }

    /**
     * Reads the token from preferences on each call, so a changed login is reflected in the next
     * request.
     */
    fun getCartCount(): MutableLiveData<Resource<Int?>> {
        return productDeatailRepository.getCartCount(BaseApplication.prefHelper.token)
    }



    fun getLandingCampaignData(valueType: String): MutableLiveData<OnlyData<CampaignData>> {
        return landingRepository.getLandingCampaignData(valueType)
    }


    /**
     * Nullable arguments are forwarded unchanged, and any null handling is left to the repository.
     */
    fun hitCampaignProductApi(slugName: String?,title: String?,tabCode: String?, skip: Int): MutableLiveData<Resource<List<Product>>> {
        return landingRepository.hitCampaignProductApi(slugName,title,tabCode,skip)
    }

    fun landingPageData(valueType: String): MutableLiveData<OnlyData<LandingPageData>> {
        return landingRepository.landingPageData(valueType)
    }

    fun shopByCollection(valueType: String): MutableLiveData<OnlyData<LandingPageData>> {
        return landingRepository.shopCollectionData(valueType)
    }


}
