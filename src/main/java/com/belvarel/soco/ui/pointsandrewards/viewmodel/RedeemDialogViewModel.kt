/*
 * Sends two requests through one repository singleton: a loyalty-point exchange built from an
 * ExchangeRequest body, and a voucher redemption by partner id. Both return the repository's
 * LiveData of the raw response type with no Resource wrapper. init must run first to set the
 * lateinit repository.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.exchageloyaltypoints.ExchangePoints
import com.belvarel.soco.model.exchageloyaltypoints.ExchangeRequest
import com.belvarel.soco.model.voucher.VoucherRedeemResponse
import com.belvarel.soco.ui.pointsandrewards.apirepository.RedeemDialogApiRepository

class RedeemDialogViewModel : ViewModel(){

    private lateinit var ctx:Context
    private lateinit var repository: RedeemDialogApiRepository

    internal fun init(ctx: Context){
        this.ctx= ctx
        repository = RedeemDialogApiRepository.instanceRedeemDialogApiRepository
    }

    internal fun exchangeLoyaltyPoints(
        exchangeRequest: ExchangeRequest
    ): MutableLiveData<ExchangePoints> {
        return repository.exchangeLoyaltyPoints(exchangeRequest)
    }

    internal fun redeemVoucherCode(partnerId:String): MutableLiveData<VoucherRedeemResponse> {
        return repository.redeemVoucherCode(partnerId)
    }

}
