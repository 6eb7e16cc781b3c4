/*
 * Cart holds a shopping cart as Gson reads and writes it under the @SerializedName keys, together
 * with checkout choices such as shipping, pickup store and selected date. It can be passed between
 * Android components as a Parcelable. writeToParcel produces the stream, and
 * CREATOR.createFromParcel rebuilds the Cart from it. Both must walk the fields in the same order,
 * and each list writes its count before its elements. Equality and hashing use _id only. cloneTo
 * makes a separate copy by sending the cart through JSON and back.
 */
package com.belvarel.soco.model.cart

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.BankPromoVoucherApplied
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.payment.orderpostrequests.ShippingType
import com.belvarel.soco.model.product.FreeCartProduct
import com.belvarel.soco.model.store_pickup.PickupStoreLocation

class Cart(
    @SerializedName("_id")
    val _id: String? = "",

    @SerializedName("parent_id")
    val parent_id: String? = "",

    @SerializedName("products")
    val products: MutableList<CartProduct>? = ArrayList(),

    @SerializedName("unselected_products")
    var unselectedProducts: MutableList<CartProduct>? = ArrayList(),

    @SerializedName("voucher_code")
    val voucherCode: String?,

    @SerializedName("voucher_id")
    val voucherID: String?,

    @SerializedName("gwp_error_message")
    val gwpErrorMessage: String?,

    @SerializedName("address_id")
    val address_id: String?,

    @SerializedName("created_at")
    val created_at: String?,

    @SerializedName("extra_bag_rules")
    val extraBagRules: MutableList<ExtraBags>? = ArrayList(),

    @SerializedName("point_applied")
    val pointApplied: Int?,

    @SerializedName("total_amount")
    val total_amount: Int?,

    @SerializedName("total_discount_amount")
    val total_discount_amount: Int?,

    @SerializedName("total_amount_after_discount")
    val total_amount_after_discount: Int?,

    @SerializedName("total_price_after_shipping")
    var total_price_after_shipping: Int?,

    @SerializedName("applied_voucher_free_shipping")
    val applied_voucher_free_shipping : Boolean? = false,

    @SerializedName("is_removed_preorder_product")
    val is_removed_preorder_product : Boolean? = false,

    @SerializedName("max_shipping_discount")
    val max_shipping_discount: Int?,


   @SerializedName("address")
    val address: Addres?,

    @SerializedName("free_products")
    val free_products: MutableList<FreeCartProduct>? = ArrayList(),

    @SerializedName("beauty_points_earned")
    val beauty_points_earned: Int?,

    @SerializedName("total_weight")
    val shippingWeight: Double?,

    @SerializedName("is_beauty_xchange")
    val isBeautyXchange: Boolean? = false,

    @SerializedName("convenience_fee")
    val convenienceFee: Int? = 0,

    @SerializedName("total_point")
    val totalPoint: Int? = 0,

    @SerializedName("bank_promotion_voucher_applied")
    val bank_promotion_voucher_applied: BankPromoVoucherApplied?,

    @SerializedName("voucher_amount")
    val voucher_amount:Int = 0,

    @SerializedName("total_extra_charge")
    val total_extra_charge:Int?,

    @SerializedName("total_amount_after_extra")
    val total_amount_after_extra:Int?,

    var orderIdOfPrevPayment: String? = null,
    var shipping: ShippingType? = null,
    var isPickupSelected:Boolean? = false,
    var selectedStore: PickupStoreLocation? = null,
    var selectedDate:String? = null,

    @SerializedName("voucher_payment_rules")
    val voucher_payment_rules:MutableList<VoucherPaymentRule>? = ArrayList(),

    @SerializedName("discount")
    val discount: Discount? = null


) :
    CartProduct(ArrayList(), ArrayList(), 0, 0, "", 0, null, null) {

    // Every nullable value in the parcel is preceded by a 0/1 presence flag.
    companion object CREATOR : Parcelable.Creator<Cart> {
        /**
         * Values are read in the order writeToParcel wrote them and passed by position, so each
         * read must line up with both the parameter list and the write order; one shifted read
         * corrupts every later field. Strings and the non-null voucher_amount have no flag. For a
         * list, the first readInt is the flag and the second is the size. For example, two
         * products were written as 1, 2 and then two entries, so MutableList(2) calls the reader
         * twice.
         */
        override fun createFromParcel(parcel: Parcel): Cart {
            return Cart(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // writeParcelable stored each product's class name, so readParcelable uses
                    // this class loader to find that class; a CartProduct subclass therefore comes
                    // back as the same subclass.
                    parcel.readParcelable<CartProduct>(Cart::class.java.classLoader)!!
                },
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Unselected products use the same layout as products: flag, count, then one
                    // writeParcelable entry each.
                    parcel.readParcelable<CartProduct>(Cart::class.java.classLoader)!!
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Extra bag rules were written with their own writeToParcel and no class name,
                    // so they are rebuilt directly by the ExtraBags creator.
                    ExtraBags.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<Addres>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Free products are written field by field with no class name, so
                    // FreeCartProduct's creator rebuilds each one.
                    FreeCartProduct.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else BankPromoVoucherApplied.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ShippingType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PickupStoreLocation.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // parcelableCreator finds VoucherPaymentRule's CREATOR at run time and reads
                    // the entries that rule.writeToParcel produced.
                    parcelableCreator<VoucherPaymentRule>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel)
                )
        }

        /**
         * Parcelable.Creator requires this method; it returns an array of the given size with
         * every slot null.
         */
        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }

    // Passes null for the first 23 positional parameters (_id through isBeautyXchange) and 0 for
    // convenienceFee, so lists that default to ArrayList in the primary constructor are null here.
    // totalPoint keeps its default of 0, and voucher_payment_rules becomes an empty list. Gson
    // uses a no-argument constructor when one exists, so a Cart parsed from JSON keeps these
    // values for any key the JSON lacks.
    constructor() : this(null,null,null,null,null,null,null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, 0,
        bank_promotion_voucher_applied = null,
        voucher_amount = 0,
        total_extra_charge = null,
        total_amount_after_extra = null,
        orderIdOfPrevPayment = null,
        shipping = null,
        isPickupSelected = false,
        selectedStore = null,
        selectedDate = null,
        voucher_payment_rules = mutableListOf(),
        discount = null
       )

    // The copy shares no lists or nested objects with this cart, because it is written to JSON and
    // parsed back. A default Gson leaves null fields out of the JSON, so the parse falls back to
    // the no-argument constructor's values for them. For example, a null totalPoint becomes 0, and
    // a null voucher_payment_rules becomes an empty list. The copy is equal to the original
    // because _id carries over.
    fun cloneTo(): Cart {
        val json = Gson().toJson(this, Cart::class.java)
        return Gson().fromJson<Cart>(json, Cart::class.java)
    }

    // Two carts are equal when their _id values match, whatever their products or totals; two
    // carts whose _id is null are also equal. The javaClass check means an instance of a subclass
    // never equals a plain Cart.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Cart

        if (_id != other._id) return false

        return true
    }

    // Uses only _id, matching equals, with 0 for null. Because _id is a val, the hash stays stable
    // while products or totals change.
    override fun hashCode(): Int {
        return _id?.hashCode() ?: 0
    }

    // Nullable numbers, booleans and objects are written as a presence flag followed by the value.
    // To add a field, put its write and its matching read at the same position in this method and
    // in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(parent_id)
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and comes back empty; a null list writes a single 0 and comes
            // back null.
            parcel.writeInt(products.size)
            for (product in products) {
                // writeParcelable puts the element's class name before its data. extraBagRules,
                // free_products and voucher_payment_rules below write only their contents.
                parcel.writeParcelable(product, flags)
            }
        }
        // Kotlin cannot smart-cast a mutable property after a null check, so this var is copied to
        // a local first; total_price_after_shipping, shipping, isPickupSelected and selectedStore
        // are handled the same way.
        val unselectedProducts = this.unselectedProducts
        if (unselectedProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unselectedProducts.size)
            for (product in unselectedProducts) {
                parcel.writeParcelable(product, flags)
            }
        }
        parcel.writeString(voucherCode)
        parcel.writeString(voucherID)
        parcel.writeString(gwpErrorMessage)
        parcel.writeString(address_id)
        parcel.writeString(created_at)
        if (extraBagRules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraBagRules.size)
            for (bags in extraBagRules) {
                bags.writeToParcel(parcel, flags)
            }
        }
        if (pointApplied == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointApplied)
        }
        if (total_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_amount)
        }
        if (total_discount_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_discount_amount)
        }
        if (total_amount_after_discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_amount_after_discount)
        }
        val total_price_after_shipping = this.total_price_after_shipping
        if (total_price_after_shipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_price_after_shipping)
        }
        if (applied_voucher_free_shipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints: the flag, then 1 for true or 0 for false. So false is
            // written as 1, 0, and null as a single 0; the reader turns the second int back into a
            // Boolean with readInt() != 0.
            parcel.writeInt(if (applied_voucher_free_shipping) 1 else 0)
        }
        if (is_removed_preorder_product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_removed_preorder_product) 1 else 0)
        }
        if (max_shipping_discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max_shipping_discount)
        }
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (free_products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(free_products.size)
            for (product in free_products) {
                product.writeToParcel(parcel, flags)
            }
        }
        if (beauty_points_earned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(beauty_points_earned)
        }
        if (shippingWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // shippingWeight is the only Double, so after its flag it is written with writeDouble
            // and read back with readDouble.
            parcel.writeDouble(shippingWeight)
        }
        if (isBeautyXchange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBeautyXchange) 1 else 0)
        }
        if (convenienceFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(convenienceFee)
        }
        if (totalPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPoint)
        }
        if (bank_promotion_voucher_applied == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bank_promotion_voucher_applied.writeToParcel(parcel, flags)
        }
        // voucher_amount is a non-null Int, so it is written with no flag and read back with a
        // plain readInt.
        parcel.writeInt(voucher_amount)
        if (total_extra_charge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_extra_charge)
        }
        if (total_amount_after_extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_amount_after_extra)
        }
        // writeString records null by itself, so orderIdOfPrevPayment and selectedDate need no
        // presence flag.
        parcel.writeString(orderIdOfPrevPayment)
        val shipping = this.shipping
        if (shipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipping.writeToParcel(parcel, flags)
        }
        val isPickupSelected = this.isPickupSelected
        if (isPickupSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPickupSelected) 1 else 0)
        }
        val selectedStore = this.selectedStore
        if (selectedStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedStore.writeToParcel(parcel, flags)
        }
        parcel.writeString(selectedDate)
        if (voucher_payment_rules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voucher_payment_rules.size)
            for (rule in voucher_payment_rules) {
                // Each rule writes only its own contents, in the same count-then-entries layout
                // used for the other lists.
                rule.writeToParcel(parcel, flags)
            }
        }
        // The discount flag and contents are the last values in the stream. A new field written
        // after them needs its read placed after the Discount line in createFromParcel.
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discount.writeToParcel(parcel, flags)
        }
    }

}
