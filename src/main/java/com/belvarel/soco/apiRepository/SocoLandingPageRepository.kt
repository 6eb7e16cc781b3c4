/*
 * Fetches landing-page, shop, campaign and product data for the app's screens, wrapping each
 * request in its own LiveData. Each method builds a new MutableLiveData and hands two things to
 * BaseApplication.doServerCall: a request lambda from UserRequest and a ServerInterface callback.
 * It then returns the LiveData, whose value is set only when a callback runs. Methods typed
 * OnlyData report any failure as a null value. Methods typed Resource wrap the product list in
 * success, or in an error with a message. The class keeps no state between calls, and each call
 * issues its own request.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.landingpage.LandingPageData
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class SocoLandingPageRepository
{

    // This is the instance which can be used for accessing the SocoLandingPageRepository API class
    companion object
    {
        //For creating new instance of the SocoLandingPageRepository class
        internal fun newInstance() : SocoLandingPageRepository = SocoLandingPageRepository()
    }

    // Returns a fresh LiveData per call, so an observer of an earlier call's result sees nothing
    // from later calls. checkIsActive defaults to false and is passed through unchanged to the
    // request.
    fun getBestSellerCampaign(valueType : String, checkIsActive : Boolean = false) : MutableLiveData<OnlyData<CampaignData>>
    {
        val campaignLiveData = MutableLiveData<OnlyData<CampaignData>>()
        // The first argument is a lambda, so the request is built inside doServerCall rather than
        // here. The callbacks then write the outcome into the LiveData.
        BaseApplication.doServerCall(
            { UserRequest.getBestSellerCampaign(valueType, checkIsActive) },
            object : ServerInterface<OnlyData<CampaignData>>
            {
                override fun onSuccess(data: OnlyData<CampaignData>)
                {
                    // Assigning value uses LiveData setValue, which is allowed only on the main
                    // thread, so these callbacks must be delivered there.
                    campaignLiveData.value = data
                }

                // Both failure paths set null, so observers must check for null before reading the
                // campaign. They cannot tell a server error from a thrown exception.
                override fun onCustomError(e: ApiError)
                {
                    campaignLiveData.value = null
                }

                override fun onError(e: Throwable)
                {
                    campaignLiveData.value = null
                }

            })

        // Returned without waiting for a callback, so an observer cannot tell a value not yet set
        // from a null failure.
        return campaignLiveData
    }



    // Fetches best seller products for a section and category, forwarding limit and skip exactly
    // as given.
    internal fun getBestSellerProducts(sectionTitle : String, category : String, limit : Int, skip : Int) : MutableLiveData<Resource<List<Product>>>
    {
        val productList = MutableLiveData<Resource<List<Product>>>()
        // The request yields OnlyDataList while the LiveData holds Resource<List<Product>>, so
        // onSuccess unwraps data.data before observers see it.
        BaseApplication.doServerCall(
            { UserRequest.getBestSellerCampaignProducts(sectionTitle, category, limit, skip) },
            object : ServerInterface<OnlyDataList<Product>>
            {
                override fun onSuccess(data: OnlyDataList<Product>)
                {
                    productList.value = Resource.success(data.data)
                }

                override fun onCustomError(e: ApiError)
                {
                    // Keeps the server's own message from ApiError, unlike the fixed text used for
                    // thrown exceptions below.
                    productList.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable)
                {
                    // The Throwable is dropped, so observers get only this generic message and a
                    // null list.
                    productList.value = Resource.error("Something went wrong, please try again later.", null)
                }

            })

        return productList
    }


    // Same success and error handling as getBestSellerProducts, but the request takes no
    // parameters.
    internal fun getBestSellerRecentlyReviewedProducts() : MutableLiveData<Resource<List<Product>>>
    {
        val productList = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall(
            { UserRequest.getBestSellerRecentlyReviewedProducts() },
            object : ServerInterface<OnlyDataList<Product>>
            {
                override fun onSuccess(data: OnlyDataList<Product>)
                {
                    productList.value = Resource.success(data.data)
                }

                override fun onCustomError(e: ApiError)
                {
                    productList.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable)
                {
                    productList.value = Resource.error("Something went wrong, please try again later.", null)
                }

            })

        return productList
    }

    // Campaign lookup by valueType. Any failure yields null, as in getBestSellerCampaign.
    fun getLandingCampaignData(valueType : String) : MutableLiveData<OnlyData<CampaignData>>
    {
        val campaignLiveData = MutableLiveData<OnlyData<CampaignData>>()
        BaseApplication.doServerCall(
            { UserRequest.getLandingCampaignData(valueType) },
            object : ServerInterface<OnlyData<CampaignData>>
            {
                override fun onSuccess(data: OnlyData<CampaignData>)
                {
                    campaignLiveData.value = data
                }

                override fun onCustomError(e: ApiError)
                {
                    campaignLiveData.value = null
                }

                override fun onError(e: Throwable)
                {
                    campaignLiveData.value = null
                }

            })

        return campaignLiveData
    }

    // campaignActive is the only request input, and failures surface as null.
    fun getNewArrivalData(campaignActive : Boolean) : MutableLiveData<OnlyData<CampaignData>>
    {
        val campaignLiveData = MutableLiveData<OnlyData<CampaignData>>()
        BaseApplication.doServerCall(
            { UserRequest.getNewArrivalData(campaignActive) },
            object : ServerInterface<OnlyData<CampaignData>>
            {
                override fun onSuccess(data: OnlyData<CampaignData>)
                {
                    campaignLiveData.value = data
                }

                override fun onCustomError(e: ApiError)
                {
                    campaignLiveData.value = null
                }

                override fun onError(e: Throwable)
                {
                    campaignLiveData.value = null
                }

            })

        return campaignLiveData
    }

    // The nullable slug, title and tab code are passed through as given. categoryKey is always
    // null and the page size is fixed at 10, so callers stepping through pages move skip by 10,
    // e.g. 0, 10, 20 for the first three.
    fun hitCampaignProductApi(slugName : String?, title : String?, tabCode: String?, skip : Int) : MutableLiveData<Resource<List<Product>>>
    {
        val productList = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall(
            { UserRequest.landingCampaignProductPageRequest(slugName = slugName,
                title = title,
                tabCode = tabCode,
                categoryKey = null,
                skip = skip,
                limit = 10) },
            object : ServerInterface<OnlyDataList<Product>>
            {
                override fun onSuccess(data: OnlyDataList<Product>)
                {
                    productList.value = Resource.success(data.data)
                }

                override fun onCustomError(e: ApiError)
                {
                    productList.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable)
                {
                    productList.value = Resource.error("Something went wrong, please try again later.", null)
                }

            })

        return productList
    }

    // Loads landing page data for valueType. On either failure the LiveData holds null.
    internal fun landingPageData(valueType : String) : MutableLiveData<OnlyData<LandingPageData>>
    {
        val caregoryLiveData = MutableLiveData<OnlyData<LandingPageData>>()
        BaseApplication.doServerCall(
            { UserRequest.landingPageRequest(valueType) },
            object : ServerInterface<OnlyData<LandingPageData>>
            {
                override fun onSuccess(data: OnlyData<LandingPageData>)
                {
                    caregoryLiveData.value = data
                }

                override fun onCustomError(e: ApiError)
                {
                    caregoryLiveData.value = null
                }

                override fun onError(e: Throwable)
                {
                    caregoryLiveData.value = null
                }

            })

        return caregoryLiveData
    }

    // Same shape as landingPageData but built from shopPageRequest, so it also returns
    // LandingPageData and shares its null-on-failure rule.
    internal fun shopCollectionData(valueType : String) : MutableLiveData<OnlyData<LandingPageData>>
    {
        val shopLiveData = MutableLiveData<OnlyData<LandingPageData>>()
        BaseApplication.doServerCall(
            { UserRequest.shopPageRequest(valueType) },
            object : ServerInterface<OnlyData<LandingPageData>>
            {
                override fun onSuccess(data: OnlyData<LandingPageData>)
                {
                    shopLiveData.value = data
                }

                override fun onCustomError(e: ApiError)
                {
                    shopLiveData.value = null
                }

                override fun onError(e: Throwable)
                {
                    shopLiveData.value = null
                }

            })

        return shopLiveData
    }
}
