/*
 * Exposes the shop screen's data to the UI as LiveData from three repositories: the cart count
 * comes from the product detail repository, nearby stores from the store page repository, and
 * every other section from the shop banner repository. Apart from banners, each method forwards
 * its arguments unchanged and returns the repository's LiveData as is. The view model keeps none
 * of it, so any caching or sharing between calls is up to the repository. Banners alone choose
 * between a locally stored copy and a network load.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CompaignData
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.FirstPurchase
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.store.StoreLocation
import com.belvarel.soco.model.voucher.FirstPurchasePojo
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.respository.StorePageRepository
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

class SocoShopBannerViewModel : ViewModel() {

    /**
     * Each repository is read from its static accessor once per view model instance and used for
     * that instance's whole lifetime.
     */
    private var shopRepository = ShopBannerRepository.instanceShopBannerRepository
    private val productDeatailRepository = ProductDetailApiRepository.instanceProductDetailApiRepository
    private val storePageRepo = StorePageRepository.instanceStorePageRepository



    fun shopCampaignmodel() : LiveData<OnlyDataList<CompaignData>>{
    return shopRepository.shopCampaignmodel()
    }


    fun shopValuePackTitle() : MutableLiveData<Resource<List<FeaturedProductPojo>>>{
    return shopRepository.shopValuePackTitle()
    }

    fun getOurTabs() : LiveData<OnlyDataList<BestSellerPojoData>>{
        val data: LiveData<OnlyDataList<BestSellerPojoData>> = shopRepository.shopBestSellerTabNew()
        return data
    }

    fun getReviewTabDepartments() : LiveData<OnlyDataList<DepartmentPojo>>{
        val data: LiveData<OnlyDataList<DepartmentPojo>> = shopRepository.getReviewTabDepartments()
        return data
    }

    fun getDepartmentListData() : LiveData<ArrayList<DepartmentPojo>> {
        return shopRepository.shopDepartmentData()
    }

    fun getBeautyJournal(): MutableLiveData<List<BeautyJournelPojo>>{
        return shopRepository.getBeautyJournalData()
    }

    /**
     * page is a String and is forwarded untouched; the result pairs the Product list with a
     * CodeMessagePojo meta part inside a Resource.
     */
    fun getJustArriveData(page: String) :  LiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>>{
        return  shopRepository.shopJustArriveData(page)
    }


    fun getBestReviewData():  MutableLiveData<List<Product>>{
        return  shopRepository.getBestReviewData()
    }


    /**
     * Prefers the stored banners. It reads getBannersDataFromPref, and if that is non-null it
     * reads it again and sets it as Resource.success on a new MutableLiveData, so an observer gets
     * it at once without a network call. Otherwise the new LiveData is dropped and the
     * repository's getBannersData LiveData is returned instead. Because value is assigned directly
     * rather than posted, this must run on the main thread.
     */
    internal fun getBanners(): MutableLiveData<Resource<AllBannerData>> {
        var liveData = MutableLiveData<Resource<AllBannerData>>()
        if (shopRepository.getBannersDataFromPref()!=null){
            liveData.value = Resource.success(shopRepository.getBannersDataFromPref())
        } else {
            liveData = shopRepository.getBannersData()
        }
        return liveData

    }


    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        return shopRepository.getUserData()
    }

    /**
     * The token is read from BaseApplication.prefHelper on every call, so whatever token is stored
     * at that moment is sent; the count inside the Resource is nullable.
     */
    fun getCartCount() : MutableLiveData<Resource<Int?>>{
        return productDeatailRepository.getCartCount(BaseApplication.prefHelper.token)
    }

    fun getStoreLocation(latitude:String?,longitude:String?):MutableLiveData<List<StoreLocation>>{
        return storePageRepo.getStoreLocation(latitude, longitude)
    }

    internal fun getFirstUser(): MutableLiveData<Resource<FirstPurchasePojo>> {
        return shopRepository.firstPurchase()
    }

    internal fun updateFirstPurchaseBanner(firstPurchase: FirstPurchase): MutableLiveData<Resource<Boolean>> {
        return shopRepository.updateFirstPurchaseBanner(firstPurchase)
    }

    internal fun getAllCategoryReview(): MutableLiveData<Resource<ShopCategory>> {
        return shopRepository.getAllCategoryReview()
    }

    /**
     * for custom tactical promo
     * **/
    fun getFlashSaleList(map: HashMap<String, String>):LiveData<Resource<ArrayList<FlashSalePojo>>>{
        // The map is handed over without copying or checks, so its keys and values must already be
        // what shopFlashSaleList expects.
        return  shopRepository.shopFlashSaleList(map)
    }

    /**
     * for shop featured product tab section
     * **/
    fun getFeaturedProductTab():MutableLiveData<Resource<List<FeaturedProductPojo>>>{
        return  shopRepository.shopFeaturedProductTab()
    }


    /**
     * Pages with an Int, unlike getJustArriveData, which takes a String page. The result here has
     * no Resource wrapper.
     */
    fun getRecentlyViewedListData(recentlyViewedPage: Int) : LiveData<OnlyDataListMeta<Product, CodeMessagePojo>>{
        return  shopRepository.geRecentlyViewedData(recentlyViewedPage)
    }

    /**
     * Same paging and result shape as getRecentlyViewedListData but read through geValuePackData.
     */
    fun getValuePackListData(pageNo: Int) : LiveData<OnlyDataListMeta<Product, CodeMessagePojo>>{
        return  shopRepository.geValuePackData(pageNo)
    }
}
