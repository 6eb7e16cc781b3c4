/*
 * init stores a context and fetches the home repository singleton through its getter. Both fields
 * are lateinit and get their values only there.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.belvarel.soco.ui.home.apirepository.SocoHomeApiRepository

class VoucherAndRedeemViewModel  : ViewModel(){


    private lateinit var ctx:Context
    private lateinit var repository: SocoHomeApiRepository

    internal fun init(ctx: Context){
        this.ctx= ctx
        repository = SocoHomeApiRepository.getInstanceSocoHomeApiRepository()
    }

}
