/*
 * Wraps three server calls for the bank-transfer payment flow in LiveData so that callers can
 * observe the results. Each method creates a fresh MediatorLiveData, passes a request lambda and a
 * ServerInterface callback to BaseApplication.doServerCall, and returns the LiveData at once; the
 * callback sets its value later. Order confirmation reports any failure as a null value. The two
 * image upload methods wrap their results in Resource and turn every failure into the same general
 * error string. One shared instance is exposed through a holder object that the companion reads
 * lazily.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ImageUploadRequest
import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.payment.orderpostrequests.PaymentConfirmationPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource
import java.util.HashMap
import java.util.Random

class BankPaymentConfirmationRepository {

    /**
     * Returns before the call finishes, so observers later receive either the server's OnlyData or
     * null. Null stands for both thrown errors and API errors, and no error detail reaches the
     * observer.
     */
    fun confirmationOrder(request: PaymentConfirmationPostRequest, orderId: String?) : MutableLiveData<OnlyData<BankTransferResponse>> {
        val userData: MediatorLiveData<OnlyData<BankTransferResponse>> = MediatorLiveData()
        BaseApplication.doServerCall({
            OrderRequest.confirmationOrder(request, orderId)
        }, object : ServerInterface<OnlyData<BankTransferResponse>> {
            override fun onError(e: Throwable) {
                userData.value = null
            }

            override fun onCustomError(e: ApiError) {
                userData.value = null
            }

            override fun onSuccess(data: OnlyData<BankTransferResponse>) {
                userData.value = data
            }
        })
        return userData
    }


    /**
     * Emits a success Resource only when the response is flagged successful and its data is
     * non-null. A thrown error, an API error, an unsuccessful flag or null data all emit an error
     * Resource with the general message and no payload.
     */
    fun getImageUrlFromS3Server(): LiveData<Resource<ImageUploadUrlDataPojo>> {
        val imageUrlResponse: MediatorLiveData<Resource<ImageUploadUrlDataPojo>> =
            MediatorLiveData<Resource<ImageUploadUrlDataPojo>>()
        val randomNumber = Random().nextInt(Integer.MAX_VALUE)

        // These attributes are built but not passed to the request below
        val uploadAttrMap =
            HashMap<String, String>()
        uploadAttrMap["fileName"] = "$randomNumber"
        uploadAttrMap["contentType"] = "multipart/form-data"

        BaseApplication.doServerCall({
            ImageUploadRequest.getImageUploadUrl()
        }, object : ServerInterface<OnlyDataMeta<ImageUploadUrlDataPojo>> {
            override fun onError(e: Throwable) {
                imageUrlResponse.value =
                    Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
            }

            override fun onCustomError(e: ApiError) {
                imageUrlResponse.value =
                    Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
            }

            override fun onSuccess(data: OnlyDataMeta<ImageUploadUrlDataPojo>) {
                if (data.isSuccessful) {
                    if (data.data != null) {
                        imageUrlResponse.value = Resource.success(data.data)
                    } else {
                        imageUrlResponse.value = Resource.error(
                            BaseApplication.instance.getString(R.string.error_general),
                            null
                        )
                    }

                } else {
                    imageUrlResponse.value = Resource.error(
                        BaseApplication.instance.getString(R.string.error_general),
                        null
                    )
                }
            }
        })
        return imageUrlResponse
    }

    /**
     * Sends the file at filePath to imageUrl through postImageUpload. It follows the same success
     * and error rules as the upload-URL request, except for what a success carries.
     */
    fun saveImageToS3Server(
        imageUrl: String,
        filePath: String
    ): LiveData<Resource<OnlyDataMeta<OnlySuccess>>> {
        val imageUploadResponse: MediatorLiveData<Resource<OnlyDataMeta<OnlySuccess>>> =
            MediatorLiveData<Resource<OnlyDataMeta<OnlySuccess>>>()
        BaseApplication.doServerCall({
            ImageUploadRequest.postImageUpload(imageUrl, filePath)
        }, object : ServerInterface<OnlyDataMeta<OnlySuccess>> {
            override fun onError(e: Throwable) {
                imageUploadResponse.value =
                    Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
            }

            override fun onCustomError(e: ApiError) {
                imageUploadResponse.value =
                    Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
            }

            override fun onSuccess(data: OnlyDataMeta<OnlySuccess>) {
                if (data.isSuccessful) {
                    if (data.data != null) {
                        // The success Resource holds the whole OnlyDataMeta wrapper rather than
                        // its data field. Observers must unwrap data themselves, even though it
                        // has already been checked as non-null here.
                        imageUploadResponse.value = Resource.success(data)
                    } else {
                        imageUploadResponse.value = Resource.error(
                            BaseApplication.instance.getString(R.string.error_general),
                            null
                        )
                    }

                } else {
                    imageUploadResponse.value = Resource.error(
                        BaseApplication.instance.getString(R.string.error_general),
                        null
                    )
                }
            }
        })
        return imageUploadResponse
    }

    companion object {
        /**
         * Reads HOLDER.INSTANCE on first access, so this property, the function below and
         * HOLDER.INSTANCE all return the same object.
         */
        val instancebankPaymentConfirmationRepository: BankPaymentConfirmationRepository by lazy {
            HOLDER.INSTANCE
        }
        @JvmName("getInstancebankPaymentConfirmationRepositoryFunction") fun getInstancebankPaymentConfirmationRepository() = instancebankPaymentConfirmationRepository
    }

    object HOLDER {
        val INSTANCE: BankPaymentConfirmationRepository = BankPaymentConfirmationRepository()
    }



}
