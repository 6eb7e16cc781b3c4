/*
 * Holds one points-history entry read from JSON through Gson annotations and passed between
 * Android components as a Parcelable. Nullable scalar and nested fields go through a flag int, 1
 * for present and 0 for null, because Parcel has no null marker for ints or inline objects. The
 * secondary constructor and writeToParcel must keep the same field order and the same flags. The
 * nested PointObject is written inline into the same parcel rather than as a separate Parcelable.
 */
package com.belvarel.soco.model.pointhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PointHistory(
    @SerializedName("points")
    @Expose
    val points: Int? = null,
    @SerializedName("header")
    @Expose
    val header: String? = null,
    @SerializedName("transaction_type")
    @Expose
    val transactionType: String? = null,
    @SerializedName("object")
    @Expose
    val `object`: PointObject? = null,
    @SerializedName("created_at")
    @Expose
    val createdAt: String? = null,
    @SerializedName("expires_at")
    @Expose
    val expiresAt: String? = null,
    @SerializedName("updated_at")
    @Expose
    val updatedAt: String? = null,
    @SerializedName("content")
    @Expose
    val content: String? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each readInt and readString consumes the
     * next slot in the order writeToParcel wrote it. For points, the flag is read first, and the
     * value is read only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PointObject.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, points = 5 writes 1 then 5, while null writes only 0, so the reader skips
        // the second readInt.
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        parcel.writeString(header)
        parcel.writeString(transactionType)
        // Because the nested object is written inline after its flag, the constructor restores it
        // by calling PointObject.createFromParcel directly.
        if (`object` == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            `object`.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdAt)
        parcel.writeString(expiresAt)
        parcel.writeString(updatedAt)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * parcels of this type.
     */
    companion object CREATOR : Parcelable.Creator<PointHistory> {
        override fun createFromParcel(parcel: Parcel): PointHistory {
            return PointHistory(parcel)
        }

        override fun newArray(size: Int): Array<PointHistory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Amounts and counts are kept as strings exactly as they arrive in the JSON, and no numeric
     * parsing is done here.
     */
    data class PointObject(
        @SerializedName("payment_status")
        @Expose
        var paymentStatus: String? = null,
        @SerializedName("total_paid")
        @Expose
        var totalPaid: String? = null,
        @SerializedName("products_count")
        @Expose
        var productsCount: String? = null
    ) : Parcelable {
        /**
         * Reads the three strings in the same order writeToParcel below writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentStatus)
            parcel.writeString(totalPaid)
            parcel.writeString(productsCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PointObject> {
            override fun createFromParcel(parcel: Parcel): PointObject {
                return PointObject(parcel)
            }

            override fun newArray(size: Int): Array<PointObject?> {
                return arrayOfNulls(size)
            }
        }

    }
}
