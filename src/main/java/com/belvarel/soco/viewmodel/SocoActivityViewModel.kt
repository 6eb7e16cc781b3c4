/*
 * Forwards session, user, coach-mark, country, banner, push-token, version, tracker and
 * landing-page campaign requests to two repositories. Each method hands its arguments to one
 * repository call and returns that result unchanged, so the ViewModel holds no state beyond the
 * two repository references.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.apiRepository.SocoLandingPageRepository
import com.belvarel.soco.data.pref.PrefHelper
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.CountryData
import com.belvarel.soco.model.FcmSavePojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class SocoActivityViewModel : ViewModel() {
    private val repository: SocoActivityApiRepository = SocoActivityApiRepository.getInstanceSocoActivityApiRepository()
    /**
     * Created lazily, so the landing-page repository is built only when getNewArrivalData or
     * checkBestSellerActive first runs, and is then reused for this ViewModel's lifetime.
     */
    private val landingRepository: SocoLandingPageRepository by lazy {
        SocoLandingPageRepository.newInstance()
    }

    /**
     * The caller supplies the PrefHelper, whereas averageSessionClose takes no arguments.
     */
    internal fun averageSessionObserver(prefHelper: PrefHelper): MutableLiveData<Resource<Sessions>> {
        return repository.averageSessionObserver(prefHelper)
    }

    internal fun averageSessionClose(): MutableLiveData<Resource<Boolean>> {
        return repository.averageSessionClose()
    }

    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        return repository.getUserData()
    }

    internal fun getInternalTrackerCall(): MutableLiveData<Resource<Boolean>> {
        return repository.internalTracker()
    }

    internal fun setCoachMarkVisited(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel): MutableLiveData<CoachMarkFlagDataModel> {
        return repository.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

    /**
     * Like getUserData, this returns UserPojoNew, but through a separate repository call.
     */
    internal fun getCoachmarkFlags(): MutableLiveData<UserPojoNew> {
        return repository.getCoachmarkFlags()
    }

    internal fun getCountryName(): MutableLiveData<List<CountryData>> {
        return repository.getCountryName()
    }

    internal fun getBanners(): MutableLiveData<Resource<AllBannerData>> {
        return repository.getAllBannersData()
    }

    internal fun sendRegistrationToken(token: String): MutableLiveData<FcmSavePojo> {
        // The repository method is sendRegistrationToServer, which receives the token exactly as
        // given.
        return repository.sendRegistrationToServer(token)
    }

    internal fun getVersionCall(map: HashMap<String, String>): MutableLiveData<List<AppVersionModel>> {
        return repository.versionCall(map)
    }

    /**
     * Returns nothing, so the caller has no result to observe; the event is passed to
     * setShareReviewTracker whatever it contains.
     */
    internal fun postTrackerEvent(event: JsonObject) {
        repository.setShareReviewTracker(event)
    }

    fun getNewArrivalData(campaignData: Boolean): MutableLiveData<OnlyData<CampaignData>> {
        return landingRepository.getNewArrivalData(campaignData)
    }

    fun checkBestSellerActive(valueType: String): MutableLiveData<com.belvarel.soco.model.pojo.OnlyData<CampaignData>>? {
        // Always passes true as the second argument, and the returned LiveData is nullable, unlike
        // the one from getNewArrivalData.
        return landingRepository.getBestSellerCampaign(valueType, true)
    }

}
