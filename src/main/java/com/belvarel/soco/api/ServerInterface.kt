/*
 * Receives one API call's outcome; implementers handle three cases, and onSuccessForBody defaults
 * to doing nothing.
 */
package com.belvarel.soco.api

import com.belvarel.soco.model.ApiError
import retrofit2.Response

public interface ServerInterface<T>{

    fun onSuccess(data: T)
    fun onError(e: Throwable)
    fun onCustomError(er : ApiError)

    fun onSuccessForBody(response: Response<T>){}

}
