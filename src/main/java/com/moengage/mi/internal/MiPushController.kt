/*
 * Accepts a Mi push token and registers it with the server on the SDK's task handler, away from
 * the caller's thread. passPushToken only schedules processPushToken. That method returns early
 * unless the SDK and sync are enabled, token registration is not disabled in the init config, the
 * token is not blank and the manufacturer is "Xiaomi". Under a per-controller lock it compares the
 * token with the stored one. Only when they differ does it save the token and the service name
 * "MI_PUSH" and then ask core to register the OEM token. Failures are logged, not thrown.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.PushTokenType
import mipush.MiTokenHelper
import model.SdkInstance
import utils.DeviceUtils

/**
 * Controls the Mi push token specific tasks.
 */
internal class MiPushController(private val sdkInstance: SdkInstance) {

    private val tag = "MiPush_6.5.1_MiPushController"

    /**
     * Serializes the compare-then-save of the stored token, so concurrent calls on this controller
     * cannot both see a changed token and register it twice.
     */
    private val lock = Any()

    fun passPushToken(context: Context, token: String) {
        sdkInstance.taskHandler.execute {
            processPushToken(context = context, miPushController = this, token = token)
        }
    }

    /**
     * Sends the given [token] to the server
     *
     * @param context: The context of the app.
     * @param token: The Mi push token.
     */
    private fun processPushToken(context: Context, miPushController: MiPushController, token: String) {
        try {
            val repository = MiTokenHelper.getRepository(context, miPushController.sdkInstance)
            repository.run {
                // Because run is inline, this return exits processPushToken itself and skips all
                // further work when any check fails.
                if (!isSdkEnabled() || miPushController.sdkInstance.initConfig.push.isTokenRegistrationDisabled || !isSyncEnabled() || token.isBlank()) return
            }
            if ("Xiaomi" != DeviceUtils.getManufacturer()) {
                miPushController.sdkInstance.logger.print(
                    2
                ) { "${miPushController.tag} passPushToken() : Not a Xiaomi device, rejecting Mi token." }
                return
            }
            synchronized(miPushController.lock) {
                miPushController.sdkInstance.logger.print {
                    "${miPushController.tag} processPushToken() : Token: $token"
                }
                if (token.isBlank()) return
                repository.run {
                    // An unchanged token, such as the same string delivered twice, is neither
                    // saved nor sent again.
                    if (token != getPushToken()) {
                        miPushController.sdkInstance.logger.print {
                            "${miPushController.tag} processPushToken() : Will try to send token to server. Token: $token"
                        }
                        // The token is saved first, as registerPushToken sends the stored token.
                        savePushToken(token)
                        savePushService("MI_PUSH")
                        CoreInternalHelper.registerPushToken(context, miPushController.sdkInstance, PushTokenType.OEM_TOKEN)
                    } else {
                        miPushController.sdkInstance.logger.print {
                            "${miPushController.tag} processPushToken() : Token already sent to server. Need not resend again."
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            miPushController.sdkInstance.logger.log(1, e) { "${miPushController.tag} processPushToken() :" }
        }
    }
}
