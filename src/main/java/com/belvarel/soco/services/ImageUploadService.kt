package com.belvarel.soco.services

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.belvarel.soco.api.request.ImageUploadRequest
import com.belvarel.soco.model.AddPhotoPojo
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * Background job that uploads the local images of the "list" extra (ArrayList<AddPhotoPojo>) one
 * by one: each gets a signed upload url, is sent, and then carries the uploaded image's url as its
 * imagePath with uploadStatus "DONE" ("FAILED" when sending failed). The whole list is posted on
 * EventBus before the uploads ("IN_PROGRESS") and after each one. "fromScreen" names the calling
 * screen for the upload requests.
 */
class ImageUploadService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = intent.getSerializableExtra("list") as? ArrayList<AddPhotoPojo> ?: return
        val fromScreen = intent.getStringExtra("fromScreen") ?: ""
        val pending = list.filter { !it.imagePath.isNullOrEmpty() && it.uploadStatus != STATUS_DONE }
        pending.forEach { it.uploadStatus = STATUS_IN_PROGRESS }
        EventBus.getDefault().post(list)
        for (item in pending) {
            item.uploadStatus = try {
                runBlocking {
                    val target = ImageUploadRequest.getImageUploadUrl(fromScreen).body()?.data
                    val signedUrl = target?.signedUrl
                    if (target == null || signedUrl == null) {
                        STATUS_FAILED
                    } else {
                        val sent = ImageUploadRequest.postImageUpload(signedUrl, item.imagePath!!, fromScreen)
                        if (sent.isSuccessful) {
                            item.imagePath = target.url
                            STATUS_DONE
                        } else STATUS_FAILED
                    }
                }
            } catch (e: Exception) {
                Log.e("ImageUploadService", "upload failed", e)
                STATUS_FAILED
            }
            EventBus.getDefault().post(list)
        }
    }

    companion object {
        private const val JOB_ID = 1002
        const val STATUS_IN_PROGRESS = "IN_PROGRESS"
        const val STATUS_DONE = "DONE"
        const val STATUS_FAILED = "FAILED"

        @JvmStatic
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, ImageUploadService::class.java, JOB_ID, intent)
        }
    }
}
