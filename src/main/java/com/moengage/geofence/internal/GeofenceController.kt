/*
 * Keeps the device's registered geofences in line with campaigns synced from the repository, and
 * turns fence transitions into tracked events. onAppOpen and onStartGeofenceMonitoring check
 * availability and a 15-minute throttle, then read the last known location and hand it to
 * scheduleFenceFetch. scheduleFenceFetch runs a background job that syncs campaigns, sets
 * fencesSynced, notifies GeofenceModuleManager, registers fences through setGeofence and then
 * saves the campaigns. setGeofence removes the stored fence ids before it adds fences built by
 * buildGeofences. onGeofenceHit first offers each hit to listeners, then maps each triggering
 * fence to a campaign id, tracks an event and reports the hit to the repository.
 */
package com.moengage.geofence.internal

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import ba.SdkInstance
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.utils.CoreUtils
import gb.GeofenceAvailability
import gb.GeofenceModuleFacade
import hb.Campaign
import lb.GeofenceHitData
import org.json.JSONException
import s9.JobTask
import t9.RequestOptions
import va.currentMillis
import ya.GeoLocation

/**
 * The repository, cache, logger and task manager are all reached through sdkInstance, so the
 * fences, listeners and sync time used here belong to that instance.
 */
internal class GeofenceController(private val sdkInstance: SdkInstance) {

    private val logTag = "Geofence_3.0.1_GeofenceController"

    /**
     * Starts false and is set only after a successful syncGeofences, so the first call on a new
     * controller always fetches, whatever last sync time is stored.
     */
    private var fencesSynced = false

    /**
     * Fetches the last known location and syncs the fences around it, unless the fences were
     * already synced within the last 15 minutes.
     */
    @SuppressLint("MissingPermission")
    fun onAppOpen(context: Context) {
        sdkInstance.logger.log { "$logTag onAppOpen() : " }

        // When geofencing is unavailable, both the location read and the sync are skipped.
        if (!GeofenceAvailability().isAvailable(context)) {
            return
        }

        val repository = GeofenceModuleFacade.getRepository(context, sdkInstance)
        // Example: with a last sync at 1,000,000 ms and a current time of 1,500,000, 1,900,000 is
        // greater, so the call returns. At 1,900,000 it is not greater, so the fetch runs.
        val currentTime = currentMillis()
        // 900000 ms = 15 minutes between fence syncs.
        if (fencesSynced && (repository.getLastSyncTime() + 900000L) > currentTime) {
            return
        }

        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .c { task ->
                try {
                    sdkInstance.logger.log { "$logTag onAppOpen() : Location fetch complete" }
                    // With no last location, the sync still runs with (0.0, 0.0) instead of being
                    // skipped.
                    var geoLocation = GeoLocation(0.0, 0.0)
                    val location = task.m()
                    location?.let {
                        geoLocation = GeoLocation(it.latitude, it.longitude)
                    }
                    sdkInstance.logger.log { "$logTag onAppOpen() : Location: $geoLocation" }

                    // This only queues the job; the network sync happens later, on the task
                    // manager.
                    scheduleFenceFetch(context, geoLocation)
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t) {
                        "$logTag onAppOpen() : "
                    }
                }
            }
    }

    /**
     * Fetches the last known location and syncs the fences around it, unless the fences were
     * already synced within the last 15 minutes.
     */
    @SuppressLint("MissingPermission")
    fun onStartGeofenceMonitoring(context: Context) {
        // Same steps as onAppOpen, so a change to the throttle or to location handling has to be
        // made in both to keep them alike.
        sdkInstance.logger.log { "$logTag onStartGeofenceMonitoring() : " }

        if (!GeofenceAvailability().isAvailable(context)) {
            return
        }

        val repository = GeofenceModuleFacade.getRepository(context, sdkInstance)
        val currentTime = currentMillis()
        // 900000 ms = 15 minutes between fence syncs.
        if (fencesSynced && (repository.getLastSyncTime() + 900000L) > currentTime) {
            return
        }

        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .c { task ->
                try {
                    sdkInstance.logger.log { "$logTag onStartGeofenceMonitoring() : Location fetch complete" }
                    var geoLocation = GeoLocation(0.0, 0.0)
                    val location = task.m()
                    location?.let {
                        geoLocation = GeoLocation(it.latitude, it.longitude)
                    }
                    sdkInstance.logger.log { "$logTag onStartGeofenceMonitoring() : Location: $geoLocation" }

                    scheduleFenceFetch(context, geoLocation)
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t) {
                        "$logTag onStartGeofenceMonitoring() : "
                    }
                }
            }
    }

    /**
     * The order matters: saveCampaigns runs only after setGeofence, so removeAllFences reads the
     * ids stored before this sync.
     */
    private fun scheduleFenceFetch(context: Context, lastLocation: GeoLocation) {
        sdkInstance.taskManager.execute(JobTask("GEOFENCE_FETCH", true) {
            try {
                val repository = GeofenceModuleFacade.getRepository(context, sdkInstance)
                val fenceList = repository.syncGeofences(lastLocation).campaigns
                sdkInstance.logger.log { "$logTag fetchAndUpdateFences() : Campaigns: $fenceList" }
                // If syncGeofences throws, this flag, the registered fences and the saved
                // campaigns all stay as they were.
                fencesSynced = true
                GeofenceModuleManager.getInstance().onFencesSynced(context)
                setGeofence(context, fenceList)

                repository.saveCampaigns(fenceList)
            } catch (t: Throwable) {
                // A disabled account or SDK is logged without a stack trace; every other failure
                // is logged with its throwable.
                if (t is NetworkRequestDisabledException) {
                    sdkInstance.logger.log(1) { "$logTag fetchAndUpdateFences() : Account or SDK Disabled." }
                } else {
                    sdkInstance.logger.log(1, t) {
                        "$logTag fetchAndUpdateFences() : "
                    }
                }
            }
        })
    }

    /**
     * Removes the registered fences and registers the fences of the given campaigns.
     */
    fun setGeofence(context: Context, campaigns: List<Campaign>) {
        try {
            // An empty list returns before any removal, so the fences already registered remain
            // when a sync gives no campaigns.
            if (campaigns.isEmpty()){
                return
            }

            val geofenceList = buildGeofences(campaigns)
            // Removal is issued before the add, and its result is not awaited.
            removeAllFences(context)

            val intent = Intent(context, GeoFenceBroadcastReceiver::class.java)
            // From API 31 a mutability flag is required. The mutable flag lets the location
            // service put the geofencing event into the intent, and request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent for every call.
            val pendingIntentFlags =
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags)
            val geofencingRequest =
                GeofencingRequest.Builder().addGeofences(geofenceList)
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL).build()
            LocationServices.getGeofencingClient(context)
                .addGeofences(geofencingRequest, pendingIntent)
                .g { sdkInstance.logger.log { "$logTag setGeofence() : Fences set" } }
                .e { sdkInstance.logger.log { "$logTag setGeofence() : Fences could not be set" } }
        } catch (t: Throwable) {
            // Failures from building fences, from removeAllFences (including JSONException) or
            // from registration are only logged, and nothing is retried.
            sdkInstance.logger.log(1, t) {
                "$logTag setGeofence() : "
            }
        }
    }

    fun onGeofenceHit(context: Context, intent: Intent) {
        try {
            sdkInstance.logger.log { "$logTag onGeofenceHit() : " }

            val accountMeta = CoreUtils.getCoreSdkInstanceMeta(sdkInstance)
            // Hit data is built from the raw intent before GeofencingEvent parses it, so listeners
            // see every intent.
            val hitData = GeofenceHitData(accountMeta, intent)

            // Every listener is notified; the hit is not tracked if any of them consumed it.
            var isConsumed = false
            for (listener in GeofenceModuleFacade.getCache(sdkInstance).hitListeners) {
                try {
                    // The non-short-circuit `or` still calls every listener after one returns
                    // true. A listener that throws counts as not consuming the hit.
                    isConsumed = isConsumed or listener.geofenceHit(hitData)
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t) {
                        "$logTag onGeofenceHit() : "
                    }
                }
            }
            if (isConsumed) {
                return
            }

            // Each early return ends the whole event quietly: no geofencing event, no triggering
            // fences, or a transition other than enter, exit or dwell.
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
            val geofenceList = geofencingEvent.triggeringGeofences ?: return
            val transition =
                getTransitionTypeName(geofencingEvent.geofenceTransition) ?: return

            val identifiers = GeofenceModuleFacade.getRepository(context, sdkInstance).getGeofenceIdentifiers()
            geofenceList.forEach {
                sdkInstance.logger.log { "$logTag onGeofenceHit() : Processing fence: $it" }
                // Keeps the text after the first underscore; "abc_123" gives "123". Without an
                // underscore, indexOf gives -1, so the whole request id is used.
                val geoId = it.requestId.substring(it.requestId.indexOf("_") + 1)

                // singleOrNull gives null for zero or several matches. This `return@forEach`
                // skips only this fence, so the fences after it in this event are still
                // processed.
                val campaignId = identifiers.singleOrNull { identifier ->
                    identifier.geoId == geoId
                }?.campaignId ?: return@forEach

                // The event is tracked before the hit is sent. If sendGeofenceHit throws, the
                // outer catch ends the loop, and later fences in this event get neither step.
                trackGeofenceHit(context, campaignId, transition, geofencingEvent.triggeringLocation, geoId)
                GeofenceModuleFacade.getRepository(context, sdkInstance)
                    .sendGeofenceHit(geoId, transition, RequestOptions.getDefault())
            }
        } catch (t: Throwable) {
            if (t is NetworkRequestDisabledException) {
                sdkInstance.logger.log(1) { "$logTag onGeofenceHit() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(1, t) {
                    "$logTag onGeofenceHit() : "
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun removeAllFences(context: Context) {
        // When no ids are stored, the geofencing client is not called at all.
        val requestIds = GeofenceModuleFacade.getRepository(context, sdkInstance).getGeofenceIds()
        if (requestIds.isEmpty()) return
        LocationServices.getGeofencingClient(context).removeGeofences(requestIds)
    }

    /**
     * Builds one Geofence per campaign, in list order; the expiration duration is always set.
     */
    private fun buildGeofences(campaigns: List<Campaign>): List<Geofence> {
        val geofencingList = ArrayList<Geofence>(campaigns.size)
        campaigns.forEach {
            val builder = Geofence.Builder().setCircularRegion(
                it.location.latitude,
                it.location.longitude,
                it.radius
            )
                .setRequestId(it.requestId)
                .setTransitionTypes(it.transitionType)
            builder.setExpirationDuration(it.expirationDuration)
            // -1 means the builder default is kept: a loitering delay of 30000 is applied, while
            // -1 leaves it unset. The responsiveness check below works the same way.
            if (it.loiteringDelay != -1) {
                builder.setLoiteringDelay(it.loiteringDelay)
            }
            if (it.responsiveness != -1) {
                builder.setNotificationResponsiveness(it.responsiveness)
            }
            geofencingList.add(builder.build())
        }
        return geofencingList
    }

    private fun trackGeofenceHit(
        context: Context,
        campaignId: String,
        transition: String,
        location: Location?,
        geoId: String
    ) {
        // trigger_location comes from the geofencing event and may be null.
        val properties = Properties()
            .addAttribute("campaign_id", campaignId)
            .addAttribute("transition_type", transition)
            .addAttribute("trigger_location", location)
            .addAttribute("geo_id", geoId)
        properties.h()

        // The event is tracked for this instance's id, so it goes to the same instance whose
        // repository supplied the campaign.
        MoEAnalyticsHelper.trackEvent(context, "MOE_GEOFENCE_HIT", properties, sdkInstance.instanceMeta.instanceId)
    }

    /**
     * Any other code gives null, which makes onGeofenceHit drop the event before any fence is
     * processed.
     */
    private fun getTransitionTypeName(transition: Int): String? {
        // Test that the reported transition was of interest.
        return when (transition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "enter"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "exit"
            Geofence.GEOFENCE_TRANSITION_DWELL -> "dwell"
            else -> null
        }
    }
}
