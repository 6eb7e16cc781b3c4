/*
 * Mutable properties all default to null, allowing empty construction and later assignment.
 */
package com.belvarel.soco.model

data class CreatePollingPojo(var user_id:String?=null, var question :String?=null, var end_date :String?=null ,var    options: ArrayList<RequestPollingOption>?=null)
