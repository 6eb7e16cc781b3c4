/*
 * Turns the banner endpoint's reply into a Resource holding a list of BannerDetailPojo and writes
 * it into the LiveData passed to the constructor. Each callback sets the value once, so observers
 * see either a success list or an error with null data. Because it assigns value directly, these
 * callbacks must run on the main thread.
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

class BannerDataCallback(private val bannerPojo: MutableLiveData<Resource<ArrayList<BannerDetailPojo>>>):
    ServerInterface<OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>> {

    override fun onCustomError(e: ApiError) {
        // The server's own error message is passed through unchanged.
        bannerPojo.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        bannerPojo.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<BannerSocoPojo, CodeMessagePojo>) {
        // A null list is treated as an error. An empty list gives a success with an empty
        // ArrayList, because the loop then runs zero times.
        if (data.data!=null){
            val list=ArrayList<BannerDetailPojo>()
            for (i in 0 until data.data!!.size) {
                list.add(BannerDetailPojo().apply {
                    // Field names differ between the two models: imageUrl becomes imageMobile and
                    // urlBanner becomes urlBrand.
                    imageMobile=data.data!![i].imageUrl
                    urlBrand=data.data!![i].urlBanner
                    bannerId=data.data!![i].bannerId
                    more_info=data.data!![i].more_info
                    screenType=data.data!![i].screenType
                })
            }
            bannerPojo.value = Resource.success(list)
        }else{
            bannerPojo.value = Resource.error("Something went wrong, please try again later.", null)
        }

    }


}
