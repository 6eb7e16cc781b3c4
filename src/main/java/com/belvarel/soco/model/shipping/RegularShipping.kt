/*
 * Holds one shipping option's fees, discounts, display texts, timing, flags and limits, and makes
 * it Parcelable so it can be written to and rebuilt from an Android Parcel. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them. Nullable Ints and
 * Booleans carry a leading presence int. Strings rely on writeString/readString to carry null
 * themselves. The nested FreeShippingRules is delegated to its own writeToParcel and CREATOR.
 * Adding, removing or reordering a field means changing both sides the same way, or every later
 * read goes out of step.
 */
package com.belvarel.soco.model.shipping

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults such as 0 or false apply only when a caller omits an argument; the parcel constructor
 * passes every argument by position, so a null read back stays null rather than becoming 0.
 */
data class RegularShipping(
    val cost: Int? = 0,
    val actual_shipping_fee:Int? = 0,
    val shipping_discount : Int? = 0,
    val max_discount:Int? = 0,
    val free_shipping_wording : String?,
    val free_shipping_text :String?,
    val max_discount_text :String?,
    val cut_off_time :String?,
    val is_selected:Boolean? = false,
    val is_active_in_time:Boolean? = false,
    val free_shipping_rules:FreeShippingRules?,
    val available_time_to: String? = null,
    val est_delivery_time: String? = null,
    val expected_delivery_time:String? = null,
    val is_self_pick_up: Boolean? = false,
    val _id:String? = null,
    val name:String? = null,
    val type: String? = null,
    val max_weight: Int? = 0,
    val max_distance: Int? = 0,
    val shipping_err : String? = null
): Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else FreeShippingRules.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Each nullable number is written as a flag plus a value. Example: cost = 150 writes 1 then
     * 150, while cost = null writes just 0, so the reader skips its second readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside with(parcel), calls such as writeInt go to the parcel. The this@RegularShipping
        // qualifier makes the null checks read the data class's own properties.
        with(parcel) {
            //cost
            if (this@RegularShipping.cost == null){
                writeInt(0)
            } else {
                writeInt(1)
                // The property is a val, so the null check above smart-casts it to Int here.
                writeInt(cost)
            }
            //actual_shipping_fee
            if (this@RegularShipping.actual_shipping_fee == null){
                writeInt(0)
            }else {
                writeInt(1)
                writeInt(actual_shipping_fee)
            }
            //shipping_discount
            if (this@RegularShipping.shipping_discount == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shipping_discount)
            }
            //max_discount
            if (this@RegularShipping.max_discount == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(max_discount)
            }
            //free_shipping_wording
            writeString(free_shipping_wording)
            //free_shipping_text
            writeString(free_shipping_text)
            //max_discount_text
            writeString(max_discount_text)
            //cut_off_time
            writeString(cut_off_time)
            //is_selected
            if (this@RegularShipping.is_selected == null){
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean is stored as 1 or 0, and the constructor turns it back with readInt()
                // != 0.
                writeInt(if (is_selected == true) 1 else 0)
            }
            //is_active_in_time
            if (this@RegularShipping.is_active_in_time == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (is_active_in_time == true) 1 else 0)
            }
            //free_shipping_rules
            if (this@RegularShipping.free_shipping_rules == null){
                writeInt(0)
            } else {
                writeInt(1)
                // The nested rules are written inline right after their flag. The constructor
                // calls FreeShippingRules.CREATOR.createFromParcel only when the flag is 1, so
                // that class's own read order must match its write order.
                free_shipping_rules.writeToParcel(this, flags)
            }
            //available_time_to
            writeString(available_time_to)
            //est_delivery_time
            writeString(est_delivery_time)
            //expected_delivery_time
            writeString(expected_delivery_time)
            //is_self_pick_up
            if (this@RegularShipping.is_self_pick_up == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (is_self_pick_up == true) 1 else 0)
            }
            //_id
            writeString(_id)
            //name
            writeString(name)
            //type
            writeString(type)
            //max_weight
            if (this@RegularShipping.max_weight == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(max_weight)
            }
            //max_distance
            if (this@RegularShipping.max_distance == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(max_distance)
            }
            //shipping_err
            writeString(shipping_err)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable classes
     * must provide for Parcel reads.
     */
    companion object CREATOR : Parcelable.Creator<RegularShipping> {
        override fun createFromParcel(parcel: Parcel): RegularShipping {
            return RegularShipping(parcel)
        }

        /**
         * Gives Parcel an empty array of the requested size, which is used when reading arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<RegularShipping?> {
            return arrayOfNulls(size)
        }
    }
}
