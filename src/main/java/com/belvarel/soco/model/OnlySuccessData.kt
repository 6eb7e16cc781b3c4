/*
 * Plain class holding a required "success" flag, compared by identity, not value.
 */
package com.belvarel.soco.model

class OnlySuccessData(
    var success: Boolean
)
