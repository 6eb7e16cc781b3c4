/*
 * Performs the same conversion as the home banner callback, writing a Resource of BannerDetailPojo
 * into the LiveData given at construction, but also copies each banner's location. Any of the
 * three callbacks produces exactly one value, and since value is assigned directly they must run
 * on the main thread.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.model.BannerSocoPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.utils.Resource

class ExpertBannerDataCallback(private val bannerPojo: MutableLiveData<Resource<ArrayList<BannerDetailPojo>>>):
    ServerInterface<OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>> {

    override fun onCustomError(e: ApiError) {
        bannerPojo.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        bannerPojo.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>) {
        // A null list gives an error Resource. An empty list gives a success with an empty
        // ArrayList.
        if (data.data!=null){
            val list=ArrayList<BannerDetailPojo>()
            for (i in 0 until data.data!!.size) {
                list.add(BannerDetailPojo().apply {
                    imageMobile=data.data!![i].imageUrl
                    urlBrand=data.data!![i].urlBanner
                    bannerId=data.data!![i].bannerId
                    more_info=data.data!![i].more_info
                    screenType=data.data!![i].screenType
                    // This is the only line that differs from BannerDataCallback's mapping.
                    // Without it, location is left unset on every BannerDetailPojo.
                    location=data.data!![i].location
                })
            }
            bannerPojo.value = Resource.success(list)
        }else{
            bannerPojo.value = Resource.error("Something went wrong, please try again later.", null)
        }

    }


}
