package com.belvarel.soco.helper

import android.app.Activity
import android.content.Context

/**
 * Camera access for photo screens: [checkPermission] asks for the camera and storage permissions
 * when the context is an activity.
 */
class ShowCamera(private val context: Context) {

    fun checkPermission() {
        val activity = context as? Activity ?: return
        if (UtilsPermission.checkNeedsPermission(activity)) {
            UtilsPermission.requestCameraPermission(CODE_CAMERA, activity)
        }
    }

    companion object {
        const val CODE_CAMERA = 65

        /** Uri (as text) of the file of the last full-size camera capture; null until one is set. */
        @JvmStatic
        var fileUriStr: String? = null
    }
}
