/*
 * Glossary models an entry with a title, content, slug, and optional lists of attachments and
 * tags, all read from JSON under the names in the annotations. writeToParcel writes the three
 * strings and then each list. Each list is written as a presence flag, a count and then each
 * element, which lets a null list and an empty list stay distinct. CREATOR.createFromParcel reads
 * these fields back in exactly the same order, so any change to one method must be mirrored in the
 * other.
 */
package com.belvarel.soco.model.glossary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class Glossary(

    @field:SerializedName("title")
    @field:Expose
    var title: String? = null,

    @field:SerializedName("content")
    @field:Expose
    var content: String? = null,

    @field:SerializedName("slug")
    @field:Expose
    var slug: String? = null,

    @field:SerializedName("attachments")
    @field:Expose
    var attachments: List<Attachment>? = null,

    @field:SerializedName("tags")
    @field:Expose
    var tags: List<Tag>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(slug)
        // A flag of 1 tells the reader a size and elements follow, and 0 stands for null. For
        // example, two attachments write 1, 2, then two url/id pairs.
        if (attachments != null) {
            parcel.writeInt(1)
            parcel.writeInt(attachments!!.size)
            attachments!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            tags!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Glossary> {
        /**
         * The order here must match writeToParcel exactly, because a Parcel has no field names and
         * any mismatch shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): Glossary {
            val title = parcel.readString()
            val content = parcel.readString()
            val slug = parcel.readString()

            val attachments = if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                // The list holds nullable elements while it is filled and is then cast to a
                // non-null list type. createFromParcel always returns a non-null object, so no
                // null ever enters the list.
                val arrayList: ArrayList<Attachment?> = ArrayList(len)
                for (i in 0 until len) {
                    val n = Attachment.CREATOR.createFromParcel(parcel)
                    arrayList.add(n)
                }
                arrayList as ArrayList<Attachment>
            } else {
                null
            }

            // The tag list is read with the same flag, count and element scheme as the
            // attachments, right after them.
            val tags = if (parcel.readInt() != 0) {
                val len = parcel.readInt()
                val arrayList: ArrayList<Tag?> = ArrayList(len)
                for (i in 0 until len) {
                    val n = Tag.CREATOR.createFromParcel(parcel)
                    arrayList.add(n)
                }
                arrayList as ArrayList<Tag>
            } else {
                null
            }

            return Glossary(title, content, slug, attachments, tags)
        }

        override fun newArray(size: Int): Array<Glossary?> {
            return arrayOfNulls(size)
        }
    }

}
