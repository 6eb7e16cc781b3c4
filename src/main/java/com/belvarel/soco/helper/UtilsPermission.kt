package com.belvarel.soco.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Camera and image-storage permission checks. "Needs" means at least one permission is not granted
 * yet.
 */
object UtilsPermission {

    private val cameraAndStorage: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    private fun missing(activity: Activity?): List<String> {
        activity ?: return emptyList()
        return cameraAndStorage.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun checkNeedsPermission(activity: Activity?): Boolean = missing(activity).isNotEmpty()

    @JvmStatic
    fun checkNeedsPermissionStorageCamera(activity: Activity?): Boolean = missing(activity).isNotEmpty()

    /**
     * Asks for the camera and storage permissions not granted yet; the answer arrives in the
     * activity's onRequestPermissionsResult with [requestCode]. When [onDeniedBefore] is given and
     * the user has already denied one of them, it is called instead of asking again.
     */
    @JvmStatic
    @JvmOverloads
    fun requestCameraPermission(requestCode: Int, activity: Activity?, onDeniedBefore: (() -> Unit)? = null) {
        activity ?: return
        val needed = missing(activity)
        if (needed.isEmpty()) return
        if (onDeniedBefore != null && needed.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            onDeniedBefore()
        } else {
            ActivityCompat.requestPermissions(activity, needed.toTypedArray(), requestCode)
        }
    }
}
