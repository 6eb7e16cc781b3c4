/*
 * Stores successfully loaded banner data in preferences and only then posts BANNER_DATA_LOADED, so
 * subscribers that read preferences on that event find the new data; null resources, other
 * statuses and missing data are ignored.
 */
package com.belvarel.soco.soco

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus

internal object SocoActivityInitBannersObserver : (Resource<AllBannerData>?) -> Unit {

    override fun invoke(resource: Resource<AllBannerData>?) {
        if (resource?.status == ResponseStatus.SUCCESS && resource.data != null) {
            BaseApplication.prefHelper.saveBannersData(resource.data)
            EventBus.getDefault().post(MessageEvent(MessageEvent.BANNER_DATA_LOADED, ""))
        }
    }
}
