/*
 * Wraps two server calls, loyalty-point exchange and voucher redemption, each handing a request
 * lambda and a ServerInterface callback to BaseApplication.doServerCall. Each call returns its own
 * new LiveData, which later receives the response or null. Values are set with value, which
 * LiveData only accepts on the main thread, so doServerCall must deliver callbacks there. One
 * shared instance is reached through the companion property.
 */
package com.belvarel.soco.ui.pointsandrewards.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.exchageloyaltypoints.ExchangePoints
import com.belvarel.soco.model.exchageloyaltypoints.ExchangeRequest
import com.belvarel.soco.model.voucher.VoucherRedeemResponse
import com.belvarel.soco.soco.api.request.TimelineRequest

class RedeemDialogApiRepository {

    /**
     * A nested object is initialised on first access, so INSTANCE is created once.
     */
    private object HOLDER {
        val INSTANCE = RedeemDialogApiRepository()
    }

    companion object {
        /**
         * The lazy delegate caches HOLDER.INSTANCE; the repository holds no state of its own
         * between calls.
         */
        val instanceRedeemDialogApiRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    internal fun exchangeLoyaltyPoints(request: ExchangeRequest): MutableLiveData<ExchangePoints> {
        val mutableData = MutableLiveData<ExchangePoints>()
        BaseApplication.doServerCall(
            {
                // The token is read from prefHelper each time the request runs, so a changed token
                // applies to later calls.
                TimelineRequest.exchangeLoyaltyPoints(BaseApplication.prefHelper.token, request)
            },
            object : ServerInterface<ExchangePoints> {
                override fun onSuccess(data: ExchangePoints) {
                    mutableData.value = data
                }

                // API errors and thrown failures both become null, so observers cannot tell them
                // apart or see the error details.
                override fun onCustomError(e: ApiError) {
                    mutableData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableData.value = null
                }
            }
        )
        return mutableData
    }

    /**
     * This also returns a fresh LiveData per call; a null value means the redeem failed.
     */
    internal fun redeemVoucherCode(partnerId: String): MutableLiveData<VoucherRedeemResponse> {
        val mutableData = MutableLiveData<VoucherRedeemResponse>()
        BaseApplication.doServerCall(
            {
                // Unlike the exchange call, no token is passed here.
                TimelineRequest.redeemVoucherCode(partnerId)
            },
            object : ServerInterface<VoucherRedeemResponse> {
                override fun onSuccess(data: VoucherRedeemResponse) {
                    mutableData.value = data
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableData.value = null
                }
            }
        )
        return mutableData
    }
}
