/*
 * Groups two optional token blocks that Gson parses, sociolla and dashboard, and writes them into
 * a single parcel. An int flag comes before each block: 0 means null and nothing follows, and 1
 * means the nested object's fields follow. createFromParcel reads flag then body, sociolla first
 * and dashboard second, matching the order writeToParcel uses.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.fblogin.Dashboard

data class ClientTokenPojo(
    @SerializedName("sociolla")
    @Expose
    var sociolla: ClientTokenDataPojo? = null,
    @SerializedName("dashboard")
    @Expose
    var dashboard: Dashboard?= null
):Parcelable{
    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<ClientTokenPojo>{
            override fun createFromParcel(source: Parcel) = ClientTokenPojo(
                source.run {
                    // A 0 flag gives null and reads nothing more. Otherwise ClientTokenDataPojo's
                    // creator reads its three strings from the current position.
                    if (readInt() == 0) {
                        null
                    } else {
                        ClientTokenDataPojo.CREATOR.createFromParcel(this)
                    }
                },
                source.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        Dashboard.CREATOR.createFromParcel(this)
                    }
                }

            )
            override fun newArray(size: Int): Array<ClientTokenPojo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the null check and the write see the same value of the var.
        val model = sociolla
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }

        val contact = dashboard
        if (contact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contact.writeToParcel(parcel, flags)
        }
    }
}
