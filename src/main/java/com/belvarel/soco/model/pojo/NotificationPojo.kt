/*
 * Models one notification read from JSON, with each property bound to a key by @SerializedName,
 * and makes it Parcelable so it can be passed between Android components. writeToParcel writes the
 * properties in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Nested objects and the actor list are preceded by presence flags so
 * that null survives the round trip. The nested types handle their own encoding.
 */
package com.belvarel.soco.model.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.ObjectTypePojo
import com.belvarel.soco.model.Targetpojo

/**
 * The JSON key actors fills target and the key target fills targetNew, so these two property names
 * do not match their keys.
 */
class NotificationPojo(
    @Expose
    @SerializedName("content")
    var content: String? = null,
    @Expose
    @SerializedName("object")
    var objectTypePojo: ObjectTypePojo? = null,
    @Expose
    @SerializedName("actors")
    var target: ArrayList<ActorPojo>? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("_id")
    var idNotification: String? = null,

    @Expose
    @SerializedName("title_text")
    var titleText: String? = null,
    @Expose
    @SerializedName("notification_category")
    var notificationCategory: String? = null,
    @Expose
    @SerializedName("seen")
    var seen: Boolean = false,
    @Expose
    @SerializedName("target")
    var targetNew: Targetpojo? = null,
    @Expose
    @SerializedName("verb")
    var verb: String? = null) : Parcelable {

    // Nullable members are preceded by a 0/1 presence flag; the actor list also carries its size.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ObjectTypePojo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size comes after the presence flag and before the elements, mirroring
            // writeToParcel; for example, two actors are written as 1, 2 and then two actor
            // records, so this loop reads exactly two.
            val size = parcel.readInt()
            val list = ArrayList<ActorPojo>(size)
            for (i in 0 until size) {
                list.add(ActorPojo.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcelableCreator<Targetpojo>().createFromParcel(parcel) else null,
        parcel.readString()) {
    }

    /**
     * A Parcel is read back by position, so this order must match the constructor's argument order
     * exactly: content, object, actors, createdAt, type, id, titleText, category, seen, targetNew,
     * verb. Moving or dropping one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // The local copy lets Kotlin smart-cast the mutable property to non-null inside the else
        // branch.
        val objectTypePojo = this.objectTypePojo
        if (objectTypePojo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            objectTypePojo.writeToParcel(parcel, flags)
        }
        val target = this.target
        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(target.size)
            for (actor in target) {
                actor.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(createdAt)
        parcel.writeString(type)
        parcel.writeString(idNotification)
        parcel.writeString(titleText)
        parcel.writeString(notificationCategory)
        // Boolean is stored as an int, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (seen) 1 else 0)
        val targetNew = this.targetNew
        if (targetNew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            targetNew.writeToParcel(parcel, flags)
        }
        parcel.writeString(verb)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static CREATOR field, which is where Android
     * looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<NotificationPojo> {
        override fun createFromParcel(parcel: Parcel): NotificationPojo {
            return NotificationPojo(parcel)
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<NotificationPojo?> {
            return arrayOfNulls(size)
        }
    }
}
