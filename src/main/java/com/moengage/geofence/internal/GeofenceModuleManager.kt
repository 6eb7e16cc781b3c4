/*
 * Coordinates the geofence feature across all SDK instances and tries to keep its sync switched on
 * for only one instance at a time. Enable and disable requests are queued on the calling
 * instance's task handler. When those jobs run, they flip each instance's sync flag through the
 * handler obtained from GeofenceModuleFacade. App-open and geofence-hit events go only to the
 * instance that findEnabledSdkInstance reports as enabled, while sync completion is passed to
 * every registered instance. One shared object is reached through getInstance, and failures in the
 * start, stop and hit paths are caught and logged rather than thrown.
 */
package com.moengage.geofence.internal

import logging.Logger
import android.content.Context
import android.content.Intent
import sdk.SdkInstance
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.moengage.core.internal.SdkInstanceManager
import facade.GeofenceModuleFacade
import task.JobTask

internal class GeofenceModuleManager {

    /**
     * Returns right away; the actual switch happens later, when the queued GEOFENCE_ENABLE job
     * runs startGeofenceMonitoring.
     */
    fun enableGeofence(context: Context, sdkInstance: SdkInstance) {
        sdkInstance
            .taskHandler.submitTask(
                JobTask("GEOFENCE_ENABLE", true, {
                    startGeofenceMonitoring(context, sdkInstance)
                })
            )
    }

    private fun startGeofenceMonitoring(context: Context, sdkInstance: SdkInstance) {
        try {
            // Sync is handed over rather than shared: if another instance holds it, that instance
            // is switched off before this one is switched on, so later lookups resolve to this
            // instance.
            val enabledSdkInstance = findEnabledSdkInstance(context)
            if (enabledSdkInstance != null) {
                // This instance is already the enabled one, so monitoring is not restarted.
                if (enabledSdkInstance.instanceMeta.instanceId == sdkInstance.instanceMeta.instanceId) {
                    return
                }

                // Geofence is enabled for another instance, disable it for the other instance
                GeofenceModuleFacade.getGeofenceHandler(context, enabledSdkInstance)
                    .setSyncEnabled(false)
            }

            // enable Geofence for this instance
            GeofenceModuleFacade.getGeofenceHandler(context, sdkInstance)
                .setSyncEnabled(true)

            // start Geofence
            GeofenceModuleFacade.getGeofenceImpl(sdkInstance)
                .onStartGeofenceMonitoring(context)
        } catch (t: Throwable) {
            Logger.print(1, t) { "${this.tag} onStartGeofencingMonitoring()" }
        }
    }

    /**
     * Disables geofence for the given [sdkInstance]
     * @param context Application context
     * @param sdkInstance SdkInstance for which geofence should be disabled
     */
    fun disableGeofence(context: Context, sdkInstance: SdkInstance) {
        // Queued in the same way as enableGeofence; only this instance's flag is cleared, and no
        // other instance is enabled in its place.
        sdkInstance.taskHandler.submitTask(
            JobTask("GEOFENCE_DISABLE", true, {
                stopGeofenceMonitoring(sdkInstance, context)
            })
        )
    }

    private fun stopGeofenceMonitoring(sdkInstance: SdkInstance, context: Context) {
        try {
            sdkInstance.logger.log { "${tag} onStopGeofenceMonitoring() : " }
            GeofenceModuleFacade.getGeofenceHandler(context, sdkInstance)
                .setSyncEnabled(false)
        } catch (t: Throwable) {
            Logger.print(1, t) { "${this.tag} onStopGeofenceMonitoring() : " }
        }
    }

    /**
     * Finds the first enabled SdkInstance
     */
    fun findEnabledSdkInstance(context: Context): SdkInstance? {
        // Locks on the same class object that getInstance uses, then returns the first instance,
        // in the map's iteration order, whose handler reports geofence enabled. Returns null when
        // none does or when no instances exist.
        synchronized(GeofenceModuleManager::class.java) {
            val instances: Collection<SdkInstance> = SdkInstanceManager.getAllInstances().values
            for (instance in instances) {
                if (GeofenceModuleFacade.getGeofenceHandler(context, instance).isGeofenceEnabled()) {
                    return instance
                }
            }
            return null
        }
    }

    /**
     * Notify the other geofence modules that the app is open.
     * @param context The context of the calling client
     * @param sdkInstance Sdk Instance notifying the app open
     */
    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        val enabledInstance = findEnabledSdkInstance(context) ?: return

        // Only the instance that owns geofence sync forwards the app-open event; calls from any
        // other instance are ignored.
        if (enabledInstance.instanceMeta.instanceId != sdkInstance.instanceMeta.instanceId) {
            return
        }

        // The ids already match, so this checks the feature flag of the same instance that owns
        // sync.
        val geofenceHandler = GeofenceModuleFacade.getGeofenceHandler(context, sdkInstance)
        geofenceHandler.isFeatureEnabled().let {
            if (!it) return
        }
        GeofenceModuleFacade.getGeofenceImpl(enabledInstance).onAppOpen(context)
    }

    /**
     * Notifies the module every time the geofence has been hit
     * @param context The context of the calling client
     * @param intent The received geofence hit intent
     */
    fun onGeofenceHit(context: Context, intent: Intent) {
        try {
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
            if (geofencingEvent.hasError()) {
                Logger.print {
                    "${tag} onGeofenceHit() : Received geofence transition intent with error: " +
                        GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
                }
                return
            }

            // Only the first triggering geofence is used to read an id; the whole intent is still
            // forwarded below.
            val firstGeofence = geofencingEvent.triggeringGeofences?.get(0) ?: return

            // The id is the part of requestId before the first underscore, so "abc_12" gives
            // "abc". With no underscore, indexOf returns -1 and substring throws, which the catch
            // below logs. A leading underscore gives a blank id and an early return.
            val geofenceId =
                firstGeofence.requestId.substring(0, firstGeofence.requestId.indexOf("_"))
            if (geofenceId.isBlank()) {
                return
            }

            // The hit goes to whichever instance currently owns sync, not to one chosen from the
            // request id.
            val enabledInstance = findEnabledSdkInstance(context) ?: return
            val geofenceHandler = GeofenceModuleFacade.getGeofenceHandler(context, enabledInstance)
            geofenceHandler.isFeatureEnabled().let {
                if (!it) return
            }

            GeofenceModuleFacade.getGeofenceImpl(enabledInstance)
                .onGeofenceHit(context, intent)
        } catch (t: Throwable) {
            Logger.print(1, t) { "${tag} onGeofenceHit() : " }
        }
    }

    /**
     * Called every time the geofences have been synced
     * @param context The context of the calling client
     */
    fun onFencesSynced(context: Context) {
        // Unlike the other events, every registered instance is notified whether it is enabled or
        // not, and nothing here catches an exception.
        val instances = SdkInstanceManager.getAllInstances().values
        instances.forEach {
            GeofenceModuleFacade.getGeofenceImpl(it)
                .onFencesSynced(context)
        }
    }

    private val tag = "Geofence_3.0.1_GeofenceManager"

    companion object {
        private var instance: GeofenceModuleManager? = null

        /**
         * Double-checked creation: the lock is taken only while nothing is stored, and the field
         * is read again inside the lock so that two racing callers end up with one object.
         */
        internal fun getInstance(): GeofenceModuleManager {
            var instance1 = instance
            if (instance1 == null) {
                synchronized(GeofenceModuleManager::class.java) {
                    instance1 = instance
                    if (instance1 == null) {
                        instance1 = GeofenceModuleManager()
                    }
                    instance = instance1
                }
            }
            return instance1!!
        }
    }
}
