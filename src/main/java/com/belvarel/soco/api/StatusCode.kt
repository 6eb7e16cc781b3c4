package com.belvarel.soco.api

object StatusCode {

    const val SUCCESS = 200
    const val UNAUTHORIZED = 401
    const val RESOURCE_FORBIDDEN = 403
    /**
     * 412 is treated as an invalid token, separate from 401.
     */
    const val INVALID_TOKEN = 412
    const val NO_CONTENT = 204

    //================
    //Status Category
    //================
    //1xx Informational
    //2xx Success
    //3xx Redirection
    //4xx Client Error
    //5xx Server Error


}
