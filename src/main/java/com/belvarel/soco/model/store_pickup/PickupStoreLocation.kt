/*
 * Models one pickup store from a Gson-parsed JSON response, along with its city, opening details
 * and per-product stock lines, and lets each of these types travel between Android components as a
 * Parcel. Every Parcelable type writes its fields in a fixed order, and its Parcel constructor
 * reads them back in that same order. Nullable fields are written as a presence flag followed by
 * the value, and nested objects are written inline. The nested request type is a smaller copy of a
 * location, built by createForServeRequest.
 */
package com.belvarel.soco.model.store_pickup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by JSON key, so the key names count and the property names do not.
 * For example, "_id" goes to id and "id" goes to idServer, while "cityName" goes to city and the
 * "city" object goes to cityInfo. Only primary-constructor properties take part in the generated
 * equals, hashCode, copy and toString, so selected is left out of all four.
 */
data class PickupStoreLocation(
    @SerializedName("distance") var distance: Double? = 0.0,

    @SerializedName("cityName") var city: String? = "",

    @SerializedName("latitude") var latitude: String? = "",

    @SerializedName("name") var name: String? = "",

    @SerializedName("information") var information: StoreInfo? = null,

    @SerializedName("city") var cityInfo: CityInfo? = null,

    @SerializedName("_id") var id: String? = "",

    @SerializedName("id") var idServer: String? = "",

    @SerializedName("address") var address: String? = "",

    @SerializedName("alias") var alias: String? = "",

    @SerializedName("longitude") var longitude: String? = "",

    @SerializedName("is_out_of_stock") var is_out_of_stock: Boolean = false,

    @SerializedName("is_low_stock") var is_low_stock: Boolean? = false,

    @SerializedName("is_no_products_exists") var is_no_products_exists: Boolean? = false,

    @SerializedName("products") var products: ArrayList<PickupStoreProduct> = arrayListOf(),

    ) : Parcelable {

    /** The store the cart has chosen (JSON selected); not parcelled. */
    @SerializedName("selected") var selected: Boolean = false

    /**
     * Both fields are non-null with empty-string defaults, so writeToParcel never writes a null
     * string here; that is why the reader can use !!.
     */
    data class CityInfo(
        @SerializedName("name") val name: String = "",
        @SerializedName("id") val id: String = "",
    ) : Parcelable {
        /**
         * Reads name and then id, mirroring the write order below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CityInfo> = object : Parcelable.Creator<CityInfo> {
                override fun createFromParcel(parcel: Parcel): CityInfo {
                    return CityInfo(parcel)
                }

                override fun newArray(size: Int): Array<CityInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * All eight fields are strings parcelled in declaration order. Because they share one type,
     * reading them in a different order from writeToParcel would not fail; it would quietly put
     * values in the wrong fields.
     */
    data class StoreInfo(
        @SerializedName("time_open") val timeOpen: String = "",
        @SerializedName("pickup_hours") val pickupHours: String = "",
        @SerializedName("phone_no") val phoneNo: String = "",
        @SerializedName("link_map") val linkMap: String = "",
        @SerializedName("city") val city: String = "",
        @SerializedName("day_open") val dayOpen: String = "",
        @SerializedName("latitude") val latitude: String = "",
        @SerializedName("longitude") val longitude: String = "",
    ) : Parcelable {
        /**
         * The eight reads follow exactly the write sequence in writeToParcel, from timeOpen to
         * longitude.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(timeOpen)
            parcel.writeString(pickupHours)
            parcel.writeString(phoneNo)
            parcel.writeString(linkMap)
            parcel.writeString(city)
            parcel.writeString(dayOpen)
            parcel.writeString(latitude)
            parcel.writeString(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoreInfo> = object : Parcelable.Creator<StoreInfo> {
                override fun createFromParcel(parcel: Parcel): StoreInfo {
                    return StoreInfo(parcel)
                }

                override fun newArray(size: Int): Array<StoreInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * id_product is the only nullable field, so it is the only one parcelled with a presence flag.
     */
    data class PickupStoreProduct(
        @SerializedName("brand_name") val brand_name: String = "",
        @SerializedName("product_name") val product_name: String = "",
        @SerializedName("id_product") val id_product: Int?,
        @SerializedName("combination_id") val combination_id: String = "",
        @SerializedName("image_url") val image_url: String = "",

        ) : Parcelable {
        /**
         * A null string falls back to "" because the constructor parameters are non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            // Nullable values are preceded by a presence flag
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brand_name)
            parcel.writeString(product_name)
            // For example, id_product 42 is written as the ints 1 and 42, while null is written as
            // a single 0. The reader then consumes only the flag, so the next field stays aligned.
            if (id_product == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id_product)
            }
            parcel.writeString(combination_id)
            parcel.writeString(image_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PickupStoreProduct> =
                object : Parcelable.Creator<PickupStoreProduct> {
                    override fun createFromParcel(parcel: Parcel): PickupStoreProduct {
                        return PickupStoreProduct(parcel)
                    }

                    override fun newArray(size: Int): Array<PickupStoreProduct?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Has the same parcel layout as PickupStoreLocation, minus the distance, city, information and
     * cityInfo fields. It writes longitude before latitude, and its reader follows that order.
     */
    data class PickupStoreRequest(
        @SerializedName("_id") var Id: String? = "",

        @SerializedName("id") var idServer: String? = "",

        @SerializedName("name") var name: String? = "",

        @SerializedName("address") var address: String? = "",

        @SerializedName("alias") var alias: String? = "",

        @SerializedName("longitude") var longitude: String? = "",

        @SerializedName("latitude") var latitude: String? = "",

        @SerializedName("is_out_of_stock") var is_out_of_stock: Boolean = false,

        @SerializedName("is_low_stock") var is_low_stock: Boolean? = false,

        @SerializedName("is_no_products_exists") var is_no_products_exists: Boolean? = false,

        @SerializedName("products") var products: ArrayList<PickupStoreProduct> = arrayListOf(),

        ) : Parcelable {
        /**
         * The seven strings are read positionally into Id through latitude, which matches the
         * seven writeString calls in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            // Nullable values are preceded by a presence flag
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt().let { count ->
                ArrayList<PickupStoreProduct>(count).apply {
                    // The count written by writeInt(products.size) tells how many product records
                    // follow. For example, a count of 2 is followed by two PickupStoreProduct
                    // records, each decoded inline through its CREATOR.
                    repeat(count) { add(PickupStoreProduct.CREATOR.createFromParcel(parcel)) }
                }
            }
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Id)
            parcel.writeString(idServer)
            parcel.writeString(name)
            parcel.writeString(address)
            parcel.writeString(alias)
            parcel.writeString(longitude)
            parcel.writeString(latitude)
            // is_out_of_stock is non-null, so it is written as a bare 0 or 1 with no presence
            // flag, unlike the two nullable Booleans that follow.
            parcel.writeInt(if (is_out_of_stock) 1 else 0)
            // The nullable var is copied into a local val so it can be smart-cast to Boolean
            // inside the else branch.
            val lowStock = is_low_stock
            if (lowStock == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (lowStock) 1 else 0)
            }
            val noProductsExists = is_no_products_exists
            if (noProductsExists == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (noProductsExists) 1 else 0)
            }
            // The size is written before the items so the reader can presize the list and knows
            // how many records to decode.
            parcel.writeInt(products.size)
            products.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PickupStoreRequest> =
                object : Parcelable.Creator<PickupStoreRequest> {
                    override fun createFromParcel(parcel: Parcel): PickupStoreRequest {
                        return PickupStoreRequest(parcel)
                    }

                    override fun newArray(size: Int): Array<PickupStoreRequest?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Copies this location into the request shape. Id is set to null, and idServer takes this
     * location's id (the "_id" value), not its idServer. distance, city, information, cityInfo and
     * selected are dropped. The same products ArrayList instance is passed along, so adding to or
     * removing from either object's list changes both.
     */
    fun createForServeRequest(): PickupStoreRequest {
        return PickupStoreLocation.PickupStoreRequest(
            Id = null,
            idServer = id,
            name = name,
            address = address,
            alias = alias,
            longitude = longitude,
            latitude = latitude,
            is_out_of_stock = is_out_of_stock,
            is_low_stock = is_low_stock,
            is_no_products_exists = is_no_products_exists,
            products = products
        )
    }

    /**
     * Each argument is read in the order writeToParcel writes it. For example, a null distance was
     * written as a lone 0, so the reader skips readDouble, while 1.5 was written as 1 followed by
     * 1.5.
     */
    constructor(parcel: Parcel) : this(
        // Nullable values are preceded by a presence flag
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoreInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CityInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().let { count ->
            ArrayList<PickupStoreProduct>(count).apply {
                // Each product is decoded in place, which works because writeToParcel wrote every
                // product directly after the count.
                repeat(count) { add(PickupStoreProduct.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    /**
     * selected is not written here, so a location rebuilt from a Parcel always has selected false,
     * its initializer value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy of the var property lets the compiler smart-cast it to a non-null Double
        // for writeDouble.
        val distance = this.distance
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(city)
        parcel.writeString(latitude)
        parcel.writeString(name)
        val information = this.information
        if (information == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no class name, so the reader has to call
            // StoreInfo.CREATOR directly after seeing the flag 1.
            information.writeToParcel(parcel, flags)
        }
        val cityInfo = this.cityInfo
        if (cityInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // CityInfo is written inline in the same way and is read back by CityInfo.CREATOR in
            // the constructor.
            cityInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(idServer)
        parcel.writeString(address)
        parcel.writeString(alias)
        parcel.writeString(longitude)
        // The Boolean is encoded as an int because the reader decodes it with readInt() != 0.
        parcel.writeInt(if (is_out_of_stock) 1 else 0)
        val lowStock = is_low_stock
        if (lowStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lowStock) 1 else 0)
        }
        val noProductsExists = is_no_products_exists
        if (noProductsExists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (noProductsExists) 1 else 0)
        }
        // The product count comes last because it is the final field in the constructor's
        // positional order.
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static field of that name on PickupStoreLocation,
     * which is where Android looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<PickupStoreLocation> {
        override fun createFromParcel(parcel: Parcel): PickupStoreLocation {
            return PickupStoreLocation(parcel)
        }

        override fun newArray(size: Int): Array<PickupStoreLocation?> {
            return arrayOfNulls(size)
        }
    }
}
