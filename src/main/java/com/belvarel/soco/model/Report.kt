/*
 * Gson model with one nullable field read from the reported_type key.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.SerializedName

data class Report(@SerializedName("reported_type")var reportedType:String?=null)
