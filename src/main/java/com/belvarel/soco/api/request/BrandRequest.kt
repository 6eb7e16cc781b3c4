/*
 * Wraps brand-list endpoints and sends no auth token with any of them. getBrandsLetters uses the
 * createServiceData client. Every other call goes through the createService client, so the choice
 * of field decides which service answers.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.BrandAPI

import java.util.HashMap

object BrandRequest {
    private val coRoutineRequestSoco: BrandAPI = RestClient.createServiceData(BrandAPI::class.java)
    private val coRoutineRequestNewUrl: BrandAPI = RestClient.createService(BrandAPI::class.java)

    /**
     * Makes exactly the same call as getBrandsAlphabetList with the same map.
     */
    suspend fun getAllBrandsLettersData(
        map: HashMap<String, String>
    ) = coRoutineRequestNewUrl.getBrandsAlphabetList(
        map = map
    )

    suspend fun getBrandsAlphabetList(
        map: HashMap<String, String>
    ) = coRoutineRequestNewUrl.getBrandsAlphabetList(
        map = map
    )

    /**
     * This is the only call here that uses coRoutineRequestSoco.
     */
    suspend fun getBrandsLetters(
        map: HashMap<String, String>
    ) = coRoutineRequestSoco.getBrandsLetters(
        map = map
    )

    suspend fun getExtraBrandDetail(
        map: HashMap<String, String>
    ) = coRoutineRequestNewUrl.getExtraBrandDetail(
        map = map
    )

    /**
     * The keyword travels only inside the caller's map.
     */
    suspend fun getLettersByKeyword(
        map: HashMap<String, String>
    ) = coRoutineRequestNewUrl.getLettersByKeyword(
        map = map
    )
}
