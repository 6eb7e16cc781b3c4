/*
 * Gives the mission screens their data by forwarding each request to GreatMissionRepository.
 * Mission details are fetched by reference code, while the paged history, daily check-in, list of
 * check-ins and points are keyed by a mission id. Every method returns the repository's LiveData
 * untouched, and the class keeps no state of its own.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.model.greatmission.DailyCheckInPojo
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.model.greatmission.GreatMissionPointsPojo
import com.belvarel.soco.respository.GreatMissionRepository
import com.belvarel.soco.utils.Resource

class GreatMissionViewModel : ViewModel() {

    private val repository = GreatMissionRepository.instanceGreatMissionRepository
    fun getGreatMissionDataWithFilter(referenceCode : String): MutableLiveData<Resource<GreatMissionData>>{
        return repository.getGreatMissionDataWithFilter(referenceCode)
    }
    fun aprilRamadhanHistory(
         missionId: String?, skip: Int
    ): MutableLiveData<Resource<List<AprilRamadhanHistoryPojo>>> {
        // Forwards to aprilramdhanHistory; a null missionId and any skip value reach the
        // repository unchecked.
        return repository.aprilramdhanHistory(missionId, skip)
    }


    fun userMeCheckIn(missionId: String): MutableLiveData<Resource<DailyCheckInPojo>> {
        return repository.userMeCheckIn(missionId)
    }

    fun checkInsApi(missionId: String?): MutableLiveData<Resource<List<DailyCheckInPojo>>> {
        return repository.getCheckInsData(missionId)
    }

    fun getGreatMissionPointsData(missionId: String): MutableLiveData<Resource<GreatMissionPointsPojo>> {
        return repository.getGreatMissionPointsData(missionId)
    }

}
