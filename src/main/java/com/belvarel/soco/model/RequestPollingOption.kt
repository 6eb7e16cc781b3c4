/*
 * Holds one poll option's text, style, template image URL and local image URI, and passes it
 * between Android components as a Parcelable. Identity rests on pollOptionId alone: equals and
 * hashCode ignore every other field, and a fresh random UUID is the default id. writeToParcel and
 * the nested Creator must keep the same field order, with an int flag before the style.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class RequestPollingOption(
    var pollOptionId: String? = UUID.randomUUID().toString(),
    var option: String? = null,   // text for poll
    var style: RequestPollingOptionStyle? = RequestPollingOptionStyle(), // click status of option
    var image: String? = null, // url of template image selected
    var localImageUri: String? = null
) : Parcelable {

    /**
     * Two options with identical text but different ids are unequal, while two with null ids
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RequestPollingOption)
            other.pollOptionId == this.pollOptionId
        else
            false
    }

    override fun hashCode(): Int {
        return pollOptionId?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pollOptionId)
        parcel.writeString(option)
        // 0 marks a null style and 1 means its fields follow; createFromParcel reads this flag
        // before building a style.
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style?.writeToParcel(parcel,flags)
        }
        parcel.writeString(image)
        parcel.writeString(localImageUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestPollingOption> {
        override fun createFromParcel(parcel: Parcel): RequestPollingOption {
            return RequestPollingOption(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RequestPollingOptionStyle.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestPollingOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPollingOption> = Creator()
    }

}
