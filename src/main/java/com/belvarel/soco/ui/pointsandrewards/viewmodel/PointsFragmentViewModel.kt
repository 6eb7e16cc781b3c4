/*
 * Holds a context and a repository singleton, both lateinit, and init is the only place either one
 * gets a value.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.belvarel.soco.ui.pointsandrewards.apirepository.PointsFragmentApiRepository

class PointsFragmentViewModel : ViewModel(){
    private lateinit var ctx:Context
    private lateinit var repository: PointsFragmentApiRepository

    internal fun init(ctx: Context){
        this.ctx= ctx
        repository = PointsFragmentApiRepository.instanceAllReviewRepository
    }
}
