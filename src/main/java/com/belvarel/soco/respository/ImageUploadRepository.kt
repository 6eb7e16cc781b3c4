/*
 * Wraps the image upload server calls as LiveData for observers. getImageUrl asks for an
 * ImageUploadUrlDataPojo, and its signedUrl is then passed to uploadImage or uploadImageByFilePath
 * to send the image, so a URL must be fetched before either upload. Each method makes a fresh
 * MutableLiveData, starts BaseApplication.doServerCall with a request lambda and a ServerInterface
 * callback, and returns the LiveData at once. The callbacks later set a Resource on it. Failures
 * become message-only errors with null data.
 */
package com.belvarel.soco.respository

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ImageUploadRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.utils.Resource

class ImageUploadRepository {

    /**
     * Holds the one shared instance, which the companion's lazy property reads on first use.
     */
    object HOLDER {
        val INSTANCE = ImageUploadRepository()
    }

    companion object {
        // Singleton, created on first access
        val instanceImageUploadRepository: ImageUploadRepository by lazy { HOLDER.INSTANCE }
    }


    /**
     * The returned LiveData holds nothing until a callback sets it, so observers must wait for the
     * first emission rather than read value straight away.
     */
    fun getImageUrl(): MutableLiveData<Resource<ImageUploadUrlDataPojo>> {
        val mutableLiveData = MutableLiveData<Resource<ImageUploadUrlDataPojo>>()
        BaseApplication.doServerCall(
            {
                ImageUploadRequest.getImageUploadUrl()
            },
            object :
                ServerInterface<OnlyDataMeta<ImageUploadUrlDataPojo>> {
                override fun onCustomError(e: ApiError) {
                    // A non-empty server message is passed on to the observer as is; an empty one
                    // falls back to the generic text, so the error message is never blank.
                    if (e.message.isNotEmpty())
                        mutableLiveData.value =
                            Resource.error(e.message, null)
                    else {
                        mutableLiveData.value =
                            Resource.error(
                                "Something went wrong, please try again later.",
                                null
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyDataMeta<ImageUploadUrlDataPojo>) {
                    // Success needs both a matching status code and non-null data; a response with
                    // the right code but null data still ends as an error.
                    if (data.code == StatusCode.SUCCESS && data.data != null)
                        mutableLiveData.value = Resource.success(data.data)
                    else
                        mutableLiveData.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                }
            }
        )
        return mutableLiveData
    }


    /**
     * Sends the image at the given Uri to the signed URL, passing the Uri as its toString form;
     * otherwise it behaves the same as uploadImageByFilePath.
     */
    fun uploadImage(
        imageUploadUrlPojo: ImageUploadUrlDataPojo,
        localImageUrl: Uri
    )
            : MutableLiveData<Resource<OnlySuccess>> {
        val mutableLiveData = MutableLiveData<Resource<OnlySuccess>>()
        // The non-null assertion throws before any server call if signedUrl is null, so the pojo
        // must carry a URL, such as one from a successful getImageUrl.
        val signedUrl = imageUploadUrlPojo.signedUrl!!
        BaseApplication.doServerCall(
            {
                ImageUploadRequest.postImageUpload(signedUrl, localImageUrl.toString())
            },
            object :
                ServerInterface<OnlyDataMeta<OnlySuccess>> {
                override fun onCustomError(e: ApiError) {

                    if (e.message.isNotEmpty())
                        mutableLiveData.value =
                            Resource.error(e.message, null)
                    else {
                        mutableLiveData.value =
                            Resource.error(
                                "Something went wrong, please try again later.",
                                null
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyDataMeta<OnlySuccess>) {

                    // Unlike getImageUrl, success here is judged by isSuccessful, not by comparing
                    // data.code with StatusCode.SUCCESS.
                    if (data.isSuccessful && data.data != null)
                        mutableLiveData.value = Resource.success(data.data)
                    else
                        mutableLiveData.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                }
            }
        )
        return mutableLiveData
    }


    /**
     * Same flow as uploadImage, but the caller gives a file path string, which is passed to the
     * request unchanged.
     */
    fun uploadImageByFilePath(
        imageUploadUrlPojo: ImageUploadUrlDataPojo,
        filePath: String
    )
            : MutableLiveData<Resource<OnlySuccess>> {
        val mutableLiveData = MutableLiveData<Resource<OnlySuccess>>()
        // Read before the call starts, so a missing URL fails here on the calling thread, not
        // inside the request lambda.
        val signedUrl = imageUploadUrlPojo.signedUrl!!
        BaseApplication.doServerCall(
            {
                ImageUploadRequest.postImageUpload(signedUrl, filePath)
            },
            object :
                ServerInterface<OnlyDataMeta<OnlySuccess>> {
                override fun onCustomError(e: ApiError) {
                    if (e.message.isNotEmpty())
                        mutableLiveData.value =
                            Resource.error(e.message, null)
                    else {
                        mutableLiveData.value =
                            Resource.error(
                                "Something went wrong, please try again later.",
                                null
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyDataMeta<OnlySuccess>) {

                    // A successful flag with null data is still reported as an error.
                    if (data.isSuccessful && data.data != null)
                        mutableLiveData.value = Resource.success(data.data)
                    else
                        mutableLiveData.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                }
            }
        )
        // As with the other methods, the observer gets the outcome only through this LiveData once
        // a callback sets its value.
        return mutableLiveData
    }
}
