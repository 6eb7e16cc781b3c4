/*
 * Supplies image upload to screens and to subclasses; the class is open, and EditProfileViewModel
 * extends it. getImageUrl yields an ImageUploadUrlDataPojo, the same type both upload methods
 * need. A caller can therefore fetch the upload target first, then send the picture either as a
 * content Uri or as a file path.
 */
package com.belvarel.soco.viewmodel

import android.net.Uri
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.respository.ImageUploadRepository
import com.belvarel.soco.utils.Resource

open class ImageUploadViewModel : ViewModel(), LifecycleObserver {
    private var imageUploadRepository: ImageUploadRepository =
        ImageUploadRepository.instanceImageUploadRepository

    fun uploadImage(
        imageUploadUrlPojo: ImageUploadUrlDataPojo,
        localImageUrl: Uri
    ): MutableLiveData<Resource<OnlySuccess>> {
        return imageUploadRepository.uploadImage(imageUploadUrlPojo, localImageUrl)
    }

    fun uploadImageEditProfile(
        imageUploadUrlPojo: ImageUploadUrlDataPojo,
        filePath: String
    ): MutableLiveData<Resource<OnlySuccess>> {
        return imageUploadRepository.uploadImageByFilePath(imageUploadUrlPojo, filePath)
    }

    fun getImageUrl(): MutableLiveData<Resource<ImageUploadUrlDataPojo>> {
        return imageUploadRepository.getImageUrl()
    }
}
