/*
 * Models filter options that can be passed between Android components as Parcelables. FilterData
 * carries an id, a title, a numeric type and an optional selected value, plus mutable selection
 * state. Each nested data class is a kind of filter that maps its own fields onto those base
 * fields. It also writes and reads its own fields in a fixed order. ExpandFilter nests
 * ExpandChildFilter entries and writes them inline after a count.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the four constructor values are parcelled. A copy rebuilt through CREATOR therefore starts
 * with default selection flags and empty lists.
 */
open class FilterData(
        val _id: Int = -1,
        val title: String = "",
        val type: Int = TYPE_TEXT,
        val selectedValue: String? = null,
) : Parcelable {
    /**
     * Like the other properties declared in the body, this is not written to the parcel and is not
     * part of the subclasses' data-class equals or hashCode.
     */
    var isSelected: Boolean = false
    var multipleSelectionAllowed: Boolean = true
    /**
     * The four lists are separate mutable instances per object, and none of them survives
     * parcelling.
     */
    var filters: ArrayList<String> = arrayListOf()
    var selectedFilters: ArrayList<String> = arrayListOf()
    var tempSelectedFilters: ArrayList<String> = arrayListOf()
    var defaultSelectedFilters: ArrayList<String> = arrayListOf()

    /**
     * The field order here must match the read order in CREATOR exactly, because Parcel values are
     * positional.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(selectedValue)
    }

    /**
     * Returning 0 declares that no file descriptors are in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nested subclass in this file passes TYPE_TEXT to the base, whatever filter it
     * represents.
     */
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_RATING = 2
        const val TYPE_SORT = 3
        const val TYPE_SKIN = 4
        const val TYPE_HAIR = 5
        const val TYPE_SIZE = 6
        const val TYPE_VARIANT = 7
        const val TYPE_SHADE = 8
        const val TYPE_SHADE_VARIANT = 9
        const val TYPE_SHADE_SIZE = 10
        const val TYPE_AGE = 11

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterData> {
            // The title is read with !!, so a parcel holding a null string at that position
            // throws. writeToParcel never writes null there, because title is a non-null String.
            override fun createFromParcel(parcel: Parcel): FilterData {
                return FilterData(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FilterData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * selectedValue is copied from value at construction. Later assignments to value do not change
     * the base selectedValue.
     */
    data class TextReviewFilter(
            val displayText: String,
            var value: String? = null,
            val id: Int = -1
    ) : FilterData(_id = id, title = displayText, type = TYPE_TEXT, selectedValue = value) {
        /**
         * This fully replaces the base layout without calling super, so only this class's CREATOR
         * can read the result.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayText)
            parcel.writeString(value)
            parcel.writeInt(id)
        }

        /**
         * Each subclass declares its own static CREATOR field. Parcel lookup by the written class
         * name then builds the subclass instead of a plain FilterData.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TextReviewFilter> {
                override fun createFromParcel(parcel: Parcel): TextReviewFilter {
                    return TextReviewFilter(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<TextReviewFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * imageUrl is a required non-null field, so its read uses !! like displayText.
     */
    data class TextImageReviewFilter(
            val displayText: String,
            var value: String? = null,
            val imageUrl: String,
            val id: Int = -1
    ) : FilterData(_id = id, title = displayText, type = TYPE_TEXT, selectedValue = value) {
        /**
         * The layout is displayText, value, imageUrl, then id, and the CREATOR reads it back in
         * that same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayText)
            parcel.writeString(value)
            parcel.writeString(imageUrl)
            parcel.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TextImageReviewFilter> {
                override fun createFromParcel(parcel: Parcel): TextImageReviewFilter {
                    return TextImageReviewFilter(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<TextImageReviewFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * displayText defaults to an empty string, so the base title is empty unless a text is
     * supplied.
     */
    data class StarReviewFilter(
            val ratingValue: Float,
            var value: String? = null,
            val id: Int = -1,
            val displayText: String = ""
    ) : FilterData(_id = id, title = displayText, type = TYPE_TEXT, selectedValue = value) {
        /**
         * The float rating is written first, and displayText is written last to match the
         * CREATOR's argument order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(ratingValue)
            parcel.writeString(value)
            parcel.writeInt(id)
            parcel.writeString(displayText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StarReviewFilter> {
                override fun createFromParcel(parcel: Parcel): StarReviewFilter {
                    return StarReviewFilter(
                            parcel.readFloat(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<StarReviewFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * This has the same parcel layout as TextReviewFilter and is read back directly by
     * ExpandFilter's CREATOR.
     */
    data class ExpandChildFilter(
            val displayText: String,
            var value: String? = null,
            val id: Int = -1
    ) : FilterData(_id = id, title = displayText, type = TYPE_TEXT, selectedValue = value) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayText)
            parcel.writeString(value)
            parcel.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExpandChildFilter> {
                override fun createFromParcel(parcel: Parcel): ExpandChildFilter {
                    return ExpandChildFilter(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ExpandChildFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The base selectedValue is always null here, and isExpand is a var that can be toggled after
     * construction.
     */
    data class ExpandFilter(
            val displayText: String,
            var isExpand: Boolean = false,
            val child: List<ExpandChildFilter>,
            val id: Int = -1
    ) : FilterData(_id = id, title = displayText, type = TYPE_TEXT, selectedValue = null) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayText)
            // Parcel has no boolean in this form, so the flag is stored as 1 or 0 and read back as
            // nonzero means true.
            parcel.writeInt(if (isExpand) 1 else 0)
            // Children are written inline without class names, preceded by their count. With two
            // children the stream holds displayText, the flag, 2, both children's fields, then id.
            parcel.writeInt(child.size)
            child.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExpandFilter> {
                // Kotlin evaluates arguments left to right, so the child block consumes its
                // entries after the flag and before the final id is read.
                override fun createFromParcel(parcel: Parcel): ExpandFilter {
                    return ExpandFilter(
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            ArrayList<ExpandChildFilter>().apply {
                                // A count of 0 yields an empty list. The loop relies on every
                                // child having been written with ExpandChildFilter's exact layout.
                                val size = parcel.readInt()
                                for (i in 0 until size) {
                                    add(ExpandChildFilter.CREATOR.createFromParcel(parcel))
                                }
                            },
                            parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ExpandFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
