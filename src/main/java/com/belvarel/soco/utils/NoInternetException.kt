package com.belvarel.soco.utils

import java.io.IOException

/**
 * A request that could not start because the device is offline.
 */
class NoInternetException(message: String = "No internet connection") : IOException(message)
