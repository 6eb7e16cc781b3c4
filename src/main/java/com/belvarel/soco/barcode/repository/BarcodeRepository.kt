/*
 * Fetches barcode and QR scan results from the server for the view model layer, returning each
 * answer as LiveData that the server callbacks fill once the call ends. Each request method
 * creates its own LiveData, hands a request lambda and a ServerInterface callback to
 * BaseApplication, and returns the LiveData at once, before any result arrives. A success sets the
 * response, and any failure sets null, so observers must treat null as "no result". A single
 * shared instance is reached through the companion object.
 */
package com.belvarel.soco.barcode.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.CategoryOrDepartmentRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BarcodeResponse
import com.belvarel.soco.model.QrData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import java.util.HashMap

class BarcodeRepository {
    companion object {
        /**
         * Delegates to HOLDER.INSTANCE, so every caller gets the same repository object, created
         * on first access.
         */
        val instanceBarcodeRepository: BarcodeRepository by lazy {
            HOLDER.INSTANCE

        }

    }

    /**
     * The returned LiveData is fresh for each scan, so an observer only ever sees the result of
     * the scan it asked for.
     */
    fun myQrCodeScanner(scanValue: String): LiveData<OnlyData<QrData>> {
        val data: MediatorLiveData<OnlyData<QrData>> = MediatorLiveData()
        BaseApplication.doServerCall({ TimelineRequest.qrAuth(scanValue) }, object : ServerInterface<OnlyData<QrData>> {
            override fun onSuccess(data2: OnlyData<QrData>) {
                data.value = data2
            }

            override fun onError(error: Throwable) {
                // Null tells observers the QR lookup failed; the error itself is only logged, not
                // passed on.
                data.value = null
                Log.e("StoreError", error.message ?: "")
            }
            override fun onCustomError(error: ApiError) {
                data.value = null
                Log.e("StoreError", error.message)
            }
        })

        return data
    }

    /**
     * Uses the retry variant of the server call; unlike the QR lookup, failures here are not
     * logged and only show up as a null value.
     */
    fun productEan(filter: HashMap<String, String>): MutableLiveData<OnlyData<BarcodeResponse>> {
        val data: MutableLiveData<OnlyData<BarcodeResponse>> = MutableLiveData()
        BaseApplication.doServerCallWithRetry(
            { CategoryOrDepartmentRequest.productEan(filter) },
            object : ServerInterface<OnlyData<BarcodeResponse>> {
                override fun onSuccess(data1: OnlyData<BarcodeResponse>) {
                    data.value = data1
                }

                override fun onError(error: Throwable) {
                    data.value = null
                }

                override fun onCustomError(error: ApiError) {
                    data.value = null

                }
            }
        )
        return data
    }


    /**
     * Its INSTANCE is the single object returned by instanceBarcodeRepository.
     */
    object HOLDER {
        val INSTANCE = BarcodeRepository()
    }
}
