/*
 * Gson mapping of a login response: a token and user data, each null when absent.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginPojo(

	@field:SerializedName("token")
	@Expose
	var token: String? = null,

	@field:SerializedName("user")
	@Expose
	var user: UserDataPojo? = null
)
