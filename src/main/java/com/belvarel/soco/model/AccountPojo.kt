/*
 * Carries an account's email and password as Gson fields marked with Expose and moves them through
 * an Android Parcel, using the companion CREATOR to rebuild instances.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountPojo(

	@field:Expose
    @field:SerializedName("email")
	var email: String? =null,

	@field:Expose
	@field:SerializedName("password")
	var password: String? =null,
):UserPojo(){
	companion object CREATOR : Parcelable.Creator<AccountPojo> {
		override fun createFromParcel(parcel: Parcel): AccountPojo {
			// Reads email first, then password, matching the order writeToParcel writes them; a
			// different order would swap the values.
			return AccountPojo(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<AccountPojo?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(email)
		parcel.writeString(password)
	}
}
