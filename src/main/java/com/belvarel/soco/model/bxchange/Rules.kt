/*
 * Holds rules read from JSON by Gson and lets them pass through an Android Parcel. writeToParcel
 * and createFromParcel must keep the same field order: the beauty level strings, then a user count
 * followed by each SpecificUsers record, then a null marker and an optional amount.
 */
package com.belvarel.soco.model.bxchange

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("DEPRECATION")
data class Rules (
    @SerializedName("beauty_levels") var beautyLevels : ArrayList<String> = arrayListOf(),
    @SerializedName("users") var users : ArrayList<SpecificUsers> = arrayListOf(),
    @SerializedName("amount") var amount : Int? = null
): Parcelable {


    companion object CREATOR : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: Parcel): Rules {
            return Rules(
                parcel.createStringArrayList()!!,
                arrayListOf<SpecificUsers>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Delegates to SpecificUsers, which reads exactly the two strings its
                        // writeToParcel wrote, so the cursor lines up for the next user.
                        add(SpecificUsers.createFromParcel(parcel))
                    }
                },
                // A 0 marker means the amount was written as null
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Rules?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(beautyLevels)
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }
        amount.let {
            // For example, amount 5 writes the ints 1 and 5, while null writes only 0, so the
            // reader consumes one int.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
