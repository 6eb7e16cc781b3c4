/*
 * Wraps a local and a remote geofence repository for one SDK instance, implementing both
 * interfaces by passing each call through unchanged, and adds operations that combine them.
 * Network operations first check isRequestAllowed. That check needs four things to be true: the
 * local SDK flag, the remote-config app switch, the remote-config geofence-module switch and the
 * local geofence flag. A sync fetches campaigns for a location and records the sync time only on
 * success. Campaigns are stored locally only as pairs of geofence id and campaign id, which
 * getGeofenceIds later reads back as plain ids.
 */
package com.moengage.geofence.internal.repository

import sdk.ApiFailure
import sdk.ApiResult
import sdk.ApiSuccess
import sdk.SdkInstance
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import security.EncryptionKey
import model.Campaign
import model.CampaignData
import model.GeofenceHitRequest
import model.GeofenceIdentifier
import model.SyncRequest
import local.GeofenceLocalRepository
import remote.GeofenceRemoteRepository
import options.RequestOptions
import utils.TimeUtils
import location.Location

internal class GeofenceRepository(
    val remoteRepository: GeofenceRemoteRepository,
    val localRepository: GeofenceLocalRepository,
    val sdkInstance: SdkInstance
) : GeofenceLocalRepository, GeofenceRemoteRepository {

    override fun isSdkEnabled(): Boolean =
        localRepository.isSdkEnabled()

    override fun getEncryptionKey(): EncryptionKey =
        localRepository.getEncryptionKey()

    override fun isGeofenceEnabled(): Boolean =
        localRepository.isGeofenceEnabled()

    override fun getCampaignId(): String =
        localRepository.getCampaignId()

    override fun setSyncEnabled(isSyncEnabled: Boolean) =
        localRepository.setSyncEnabled(isSyncEnabled)

    override fun getLastSyncTime(): Long =
        localRepository.getLastSyncTime()

    override fun setLastSyncTime(time: Long) =
        localRepository.setLastSyncTime(time)

    override fun getGeofenceIdentifiers(): List<GeofenceIdentifier> =
        localRepository.getGeofenceIdentifiers()

    override fun saveGeofenceIdentifiers(identifiers: List<GeofenceIdentifier>) =
        localRepository.saveGeofenceIdentifiers(identifiers)

    override fun postGeofenceHit(request: GeofenceHitRequest): ApiResult =
        remoteRepository.postGeofenceHit(request)

    override fun fetchCampaigns(request: SyncRequest): ApiResult =
        remoteRepository.fetchCampaigns(request)

    /**
     * Returns the same value as isGeofenceEnabled, the locally stored flag.
     */
    fun isFeatureEnabled(): Boolean =
        isGeofenceEnabled()

    /**
     * Syncs GeoFences for current account/SDK from the API
     */
    fun syncGeofences(lastKnownLocation: Location): CampaignData {
        // Failure is signalled by throwing, either because requests are not allowed or because the
        // API call failed, rather than by returning empty data.
        if (!isRequestAllowed()) {
            throw NetworkRequestDisabledException("Account/SDK disabled")
        }

        // The request carries the stored encryption key and the default request options along with
        // the location.
        val fetchCampaignResult = fetchCampaigns(
            SyncRequest(
                encryptionKey = getEncryptionKey(),
                location = lastKnownLocation,
                requestOption = RequestOptions.getDefault()
            )
        )

        return when (fetchCampaignResult) {
            is ApiSuccess -> {
                // The sync time is written only after a successful response, so a failed call
                // keeps the previous time. The payload is then cast to CampaignData, and a payload
                // of any other type would throw ClassCastException out of this method.
                setLastSyncTime(TimeUtils.currentMillis())
                fetchCampaignResult.data as CampaignData
            }
            is ApiFailure -> {
                throw NetworkRequestFailedException("API Sync failed")
            }
        }
    }

    /**
     * Sends a geofence hit for current account/SDK to the API
     */
    fun sendGeofenceHit(geoId: String, transitionType: String, isTriggered: Boolean) {
        // Unlike syncGeofences, every failure, including the disabled check, is logged and
        // swallowed here. The ApiResult of the post is not inspected, so the caller gets no sign
        // of success or failure.
        try {
            if (!isRequestAllowed()) {
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }

            // campaignId is read from local storage, not taken from the geofence being reported.
            postGeofenceHit(
                GeofenceHitRequest(
                    encryptionKey = getEncryptionKey(),
                    isHit = isTriggered,
                    type = transitionType,
                    identifier = geoId,
                    campaignId = getCampaignId()
                )
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "${tag} geofenceHit() : " }
        }
    }

    /**
     * Returns a list of geofences ids for current account/SDK
     */
    fun getGeofenceIds(): List<String> {
        // Keeps the stored order; an empty store returns emptyList() instead of allocating a new
        // list.
        val geofence = getGeofenceIdentifiers()
        if (geofence.isEmpty()) {
            return emptyList()
        }

        val geofenceIds = ArrayList<String>(geofence.size)
        geofence.forEach {
            geofenceIds.add(it.identifier)
        }
        return geofenceIds
    }

    /**
     * Returns a boolean denoting status of Geofence Synchronisation and hit
     */
    fun isRequestAllowed(): Boolean =
        isSdkEnabled()
                && sdkInstance.remoteConfig.isAppEnabled
                && sdkInstance.remoteConfig.moduleStatus.isGeofenceEnabled
                && isFeatureEnabled()

    /**
     * Save campaigns locally for current account/SDK
     * @param campaigns List of campaign to be saved
     */
    fun saveCampaigns(campaigns: List<Campaign>) {
        // Keeps only geofenceId and campaignId from each campaign. For example, two campaigns
        // become two identifiers in the same order, and an empty input still calls
        // saveGeofenceIdentifiers with an empty list.
        val geofenceIdentifiers = ArrayList<GeofenceIdentifier>(campaigns.size)
        campaigns.forEach { campaign ->
            geofenceIdentifiers.add(
                GeofenceIdentifier(identifier = campaign.geofenceId, campaignId = campaign.campaignId)
            )
        }
        saveGeofenceIdentifiers(geofenceIdentifiers)
    }

    private val tag = "Geofence_3.0.1_GeofenceRepository"
}
