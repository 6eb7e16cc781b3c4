/*
 * Holds one product record, with catalog, price, stock, voucher, review and display fields, and
 * moves it between Android components through a hand-written Parcelable. writeToParcel writes
 * every constructor property in declaration order. It puts an int presence flag before each
 * nullable value that is not a string. The private Parcel constructor reads the same sequence back
 * and passes it by position to the primary constructor. The nested Creator, exposed as the static
 * CREATOR field, is how the framework and readParcelable reach that private constructor. Equality
 * and hashing look only at id.
 */
package com.belvarel.soco.model.product

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.landingpage.Banner

/**
 * Every primary-constructor parameter is a property, and the parcel format depends on their order.
 * A field added here must also be written in writeToParcel and read in the Parcel constructor at
 * the same relative position. Otherwise every later value is read from the wrong bytes. The
 * secondary constructors pass arguments by position, so inserting a parameter ahead of their last
 * argument also shifts what they assign. The class is open, and equals accepts an instance of any
 * subclass with a matching id.
 */
open class Product(
       val brand: Brand?,
       var default_category: DefaultCategory?,
       val review_stats: ReviewStats?,
       var status: String?,
       var is_active_in_review: Boolean? = false,
       var is_reviewed: Boolean = false,
       var is_reviewed_combination: Boolean = false,
       var is_active_in_sociolla: Boolean? = false,
       var my_sociolla_sql_id: Int? = 0,
       var id: Int? = 0,
       var name: String?,
       var description: String?,
       var content: String?,
       var how_to_use: String?,
       var ingredients: String?,
       var images: ArrayList<Images?>? = ArrayList(),
       var combinations: List<Combinations>? = ArrayList(),
       var banner: Banner? = null,
       var url_sociolla: String?,
       var pack_detail: ArrayList<Product>? = ArrayList(),

       var classification: String?,
       var price: Int? = 0,
       var sku: String?,
       var max_limit: Int? = 0,
       var is_new: Boolean? = false,
       var is_in_stock: Boolean? = false,
       var is_buy_one_get_one_free: Boolean? = false,
       var is_sale: Boolean? = false,
       val price_range: String?,
       val price_after_discount_range: String?,
       val discount_range: String?,
       val discount_percentage: String?,
       val default_combination: DefaultCombination?,

       var viewType: Int = 0,
       var packContent: Pack?,
       var is_bookmarked: Boolean? = false,
       var categories: List<Categories>? = ArrayList(),
       var isChecked: Boolean? = false,
       var quantity: Int? = 0,

       var counter_review_rating: Double? = 0.0,
       var review_star: Double? = 0.0,
       var counter_review_user: Int? = 0,
       var is_exclusive: Boolean? = false,
       var is_online: Boolean? = false,
       var frame_url: String?,
       var localQuantity: String = "0",
       var combination: Combinations? = null,
       var typeofTierforProduct: String? = "tier1",
       var is_limited: Boolean? = false,
       var is_active_in_offline_store: Boolean = false,
       var is_dangerous: Boolean = false,
       var is_out_of_stock_sociolla: Boolean? = false,
       var is_in_stock_original: Boolean? = false,
       var is_out_of_stock_sociolla_vn: Boolean? = false,
       var is_special_price_applicable: Boolean? = false,
       var reason: ReasonSpecialPrice? = null,
       var special_price_voucher_id: String? = "",
       var applied_free_products_voucher_id: String? = null,
       var is_applied_free_product: Boolean = false,
       val is_pre_order: Boolean? = false,
       var isTwoCombCombined: Boolean = false,
       var url_share: String? = null,
       var isFromBrandDetail: Boolean = false,
       var image: String? = null,
       val is_active: Boolean = false,
       var quota: Int? = 0,
       var available_quota: Int? = 0,
       var max_qty: Int? = 0,
       var value_amount: Int? = 0,
       var value_point: Int? = 0,
       val is_featured: Boolean? = false,
       var position: Int? = 0,
       var is_red_carpet: Boolean? = false,
       var selectedComId: String? = null,
       var buyOption: String? = null,
       val point_range: String? = null,
       val is_rule_expired: Boolean = false,

       var isSelectedWishlist: Boolean?= false,
       var is_expert_reviewer: Boolean? = false,
       var is_reviewed_by_expert: Boolean? = false,
       var is_reviewed_by_shopper: Boolean? = false,
       var reviews: ReviewModel? = null,
       var bpom_reg_no: String? = "") : Parcelable {
    // Passes the first 48 parameters by position and leaves the rest at their defaults. Unlike the
    // defaults, it sets images, combinations, pack_detail and categories to null instead of empty
    // lists. It also sets counter_review_rating and review_star to null instead of 0.0, and
    // typeofTierforProduct to null instead of "tier1". Code built on this constructor must
    // null-check those fields.
    constructor() : this(null, null, null, null,
            false, false, false, false, 0, 0, null, null,
            null, null, null, null, null, null, null, null,
            null, 0, null, 0, false, false, false, false, null,
            null, null, null, null, 0, null, false,
            null, false, 0, null,
            null, 0, false, false, null,
            "0", null, null) {
    }

    // Builds a product whose id is the given value. Because equals and hashCode look only at id,
    // such an instance matches any full product with the same id when searching or removing from a
    // collection.
    constructor(id: Int) : this(null, null, null, null,
            false, false, false, false, 0, id, null,
            null, null, null, null, null, null, null, null, null,
            null, 0, null, 0, false, false, false, false, null,
            null, null, null, null, 0, null, false, null,
            null, 0, 0.0,  0.0, 0, false, false, null,
            "0", null, null) {
    }

    // Rebuilds a product from a parcel produced by writeToParcel, reading values in exactly the
    // order they were written. A leading int decides presence: 0 means null, and any other value
    // means the value follows. Strings need no flag, because readString returns null where
    // writeString stored a null. The unchecked-cast suppression covers the pack_detail list.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // Nested objects are read with their creator directly instead of readParcelable,
                // so the stream holds no class name. The object's own writeToParcel output must
                // follow the flag. Reading it with another type's creator would misalign
                // everything after it.
                when (it) {
                    0 -> null
                    else -> Brand.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> DefaultCategory.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> ReviewStats.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                // A nullable Boolean takes up to two ints. Null is stored as a single 0, true as 1
                // then 1, and false as 1 then 0. The second readInt runs only when the flag is
                // non-zero, which keeps the reader aligned with the writer.
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                // A nullable Int uses the same flag scheme: null is a single 0, and a value such
                // as 42 is stored as 1 then 42.
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { it1 ->
                when (it1) {
                    0 -> null
                    else -> {
                        // The images list is stored as a presence flag, then its size, then a flag
                        // and optional image for each slot, so null entries survive the round
                        // trip. The size also sets the ArrayList capacity, and a negative size
                        // read from damaged data makes that constructor throw
                        // IllegalArgumentException.
                        val size = parcel.readInt()
                        val imgs = ArrayList<Images?>(size)
                        for (i in 0 until size) {
                            imgs.add(
                                    when (parcel.readInt()) {
                                        0 -> null
                                        else -> Images.CREATOR.createFromParcel(parcel)
                                    })
                        }
                        imgs
                    }
                }
            },
            parcel.readInt().let { it1 ->
                when (it1) {
                    0 -> null
                    else -> {
                        // Combinations are written without per-item flags. The reader therefore
                        // takes exactly size consecutive objects, and every element must have been
                        // non-null when written.
                        val size = parcel.readInt()
                        val comb = ArrayList<Combinations>(size)
                        for (i in 0 until size) {
                            // parcelableCreator looks up the Parcelable.Creator of Combinations at
                            // run time. Each call must consume exactly the bytes that one
                            // Combinations writeToParcel call produced.
                            comb.add(parcelableCreator<Combinations>().createFromParcel(parcel))
                        }
                        comb
                    }
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> Banner.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readInt().let { it1 ->
                when (it1) {
                    0 -> null
                    else -> {
                        // Pack items are nested Products written with writeParcelable, which
                        // records the class name before each object. They are read back through
                        // readParcelable, which resolves that name with the given class loader and
                        // calls Product's CREATOR. That runs this constructor again for each item.
                        val size = parcel.readInt()
                        val pro = ArrayList<Product?>(size)
                        for (i in 0 until size) {
                            pro.add(parcel.readParcelable(Product::class.java.classLoader))
                        }
                        // The cast changes only the static type and checks no element. A null slot
                        // in the stream would stay as a null inside a list typed as non-null
                        // Products.
                        pro as ArrayList<Product>
                    }
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // DefaultCombination is read through parcelableCreator instead of a named CREATOR.
                // It must still consume only what its own writeToParcel wrote after the flag.
                when (it) {
                    0 -> null
                    else -> parcelableCreator<DefaultCombination>().createFromParcel(parcel)
                }
            },
            parcel.readInt(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> Pack.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let { it1 ->
                when (it1) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val categories = ArrayList<Categories>(size)
                        for (i in 0 until size) {
                            categories.add(Categories.CREATOR.createFromParcel(parcel))
                        }
                        categories
                    }
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                // A nullable Double is a flag, then an 8-byte double read with readDouble. A
                // rating of 4.5 arrives as 1 then 4.5, and null as just 0.
                when (it) {
                    0 -> null
                    else -> parcel.readDouble()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readDouble()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcelableCreator<Combinations>().createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> ReasonSpecialPrice.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt().let {
                // is_pre_order uses the two-int nullable scheme while the values on both sides of
                // it are single ints or strings. This mix matches the writer slot by slot and must
                // stay identical on both sides.
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            parcel.readInt().let {
                // ReviewModel is read with its own CREATOR. The final readString after it must be
                // bpom_reg_no, the last value writeToParcel emits.
                when (it) {
                    0 -> null
                    else -> ReviewModel.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString())

    // Only id is compared, so two products with null ids are equal, and a subclass instance with
    // the same id is equal too. Because id is a var, changing it while the product is a HashMap
    // key or HashSet element leaves it filed under the old hash.
    override fun equals(other: Any?): Boolean = other is Product && id == other.id

    // Consistent with equals: this is the hash of the id. Kotlin's hashCode on a null receiver
    // returns 0, so every product with a null id hashes to 0.
    override fun hashCode() = id.hashCode()

    // Returns 0, declaring no special contents such as file descriptors in the parcel.
    override fun describeContents() = 0
    // Writes every property in declaration order, using the encoding the Parcel constructor
    // expects. Nested objects and nullable non-strings get an int flag, 0 for absent and 1 for
    // present, before the value. Non-null Booleans are one int, 1 or 0. Strings go straight
    // through writeString, which handles null itself. parcel.run makes the parcel the receiver, so
    // the write calls need no prefix.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Writes the presence flag first, then the object's own writeToParcel. The reader pairs
        // this slot with Brand.CREATOR, so only a Brand's bytes may follow the 1.
        when (brand) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                brand!!.writeToParcel(this, flags)
            }
        }
        when (default_category) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                default_category!!.writeToParcel(this, flags)
            }
        }
        when (review_stats) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                review_stats!!.writeToParcel(this, flags)
            }
        }
        writeString(status)
        // Nullable Boolean example: null writes 0, false writes 1 then 0, and true writes 1 then
        // 1.
        when (is_active_in_review) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(
                        when (is_active_in_review) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        // Non-null Booleans skip the flag and write a single int, which the reader turns back with
        // readInt() != 0. Changing a Boolean between nullable and non-null means changing both the
        // writer and the reader.
        writeInt(if (is_reviewed) 1 else 0)
        writeInt(if(is_reviewed_combination) 1 else 0)
        when (is_active_in_sociolla) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(
                        when (is_active_in_sociolla) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (my_sociolla_sql_id) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(my_sociolla_sql_id!!)
            }
        }
        // id is written like any nullable Int: 42 becomes 1 then 42, and null becomes 0. The
        // reader restores null in that case.
        when (id) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(id!!)
            }
        }
        writeString(name)
        writeString(description)
        writeString(content)
        writeString(how_to_use)
        writeString(ingredients)
        // A list with nullable elements is written as flag 1, the size, then each element's own
        // flag and content. An empty list writes 1 then 0 and comes back as an empty list, not
        // null. A null list writes only 0.
        when (images) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(images!!.size)
                for (i in 0 until images!!.size) {
                    when (images!![i]) {
                        null -> writeInt(0)
                        else -> {
                            writeInt(1)
                            images!![i]!!.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
        // No per-item flags are written here, because the element type is non-null. The reader
        // expects exactly size Combinations objects after the count.
        when (combinations) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(combinations!!.size)
                for (i in 0 until combinations!!.size) {
                    combinations!![i].writeToParcel(this, flags)
                }
            }
        }
        when (banner) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                banner!!.writeToParcel(this, flags)
            }
        }
        writeString(url_sociolla)
        // writeParcelable stores each nested product's class name and then its full writeToParcel
        // output. Every pack item therefore recurses through this method with all of its own
        // fields, including its own pack_detail.
        when (pack_detail) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(pack_detail!!.size)
                for (i in 0 until pack_detail!!.size) {
                    writeParcelable(pack_detail!![i], flags)
                }
            }
        }
        writeString(classification)
        when (price) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(price!!)
            }
        }
        writeString(sku)
        when (max_limit) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(max_limit!!)
            }
        }
        when (is_new) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(
                        when (is_new) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (is_in_stock) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(
                        when (is_in_stock) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (is_buy_one_get_one_free) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(
                        when (is_buy_one_get_one_free) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (is_sale) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(
                        when (is_sale) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        writeString(price_range)
        writeString(price_after_discount_range)
        writeString(discount_range)
        writeString(discount_percentage)
        when (default_combination) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                default_combination!!.writeToParcel(this, flags)
            }
        }
        // viewType is a non-null Int, written without a flag and read back with a plain readInt.
        writeInt(viewType)
        when (packContent) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                packContent!!.writeToParcel(this, flags)
            }
        }
        when (is_bookmarked) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_bookmarked) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (categories) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(categories!!.size)
                for (i in 0 until categories!!.size) {
                    categories!![i].writeToParcel(this, flags)
                }
            }
        }
        when (isChecked) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (isChecked) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (quantity) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(quantity!!)
            }
        }
        // Doubles use writeDouble after the flag, so the reader must use readDouble in the same
        // slot, not readInt.
        when (counter_review_rating) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeDouble(counter_review_rating!!)
            }
        }
        when (review_star) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeDouble(review_star!!)
            }
        }
        when (counter_review_user) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(counter_review_user!!)
            }
        }
        when (is_exclusive) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_exclusive) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (is_online) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_online) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        writeString(frame_url)
        // localQuantity is non-nullable, so this slot always holds a real string. The reader
        // relies on this with readString()!!, which would throw if the slot were null.
        writeString(localQuantity)
        when (combination) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                combination!!.writeToParcel(this, flags)
            }
        }
        writeString(typeofTierforProduct)
        when (is_limited) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_limited) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        // Two non-null Booleans follow here, each a single int, between flagged nullable ones. The
        // reader mirrors this mix position by position.
        writeInt(if (is_active_in_offline_store) 1 else 0)
        writeInt(if (is_dangerous) 1 else 0)
        when (is_out_of_stock_sociolla) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_out_of_stock_sociolla) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (is_in_stock_original) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_in_stock_original) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (is_out_of_stock_sociolla_vn) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_out_of_stock_sociolla_vn) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (is_special_price_applicable) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_special_price_applicable) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (reason) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                reason!!.writeToParcel(this, flags)
            }
        }
        writeString(special_price_voucher_id)
        writeString(applied_free_products_voucher_id)
        writeInt(if (is_applied_free_product) 1 else 0)
        when (is_pre_order) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_pre_order) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        // From here through is_active, single-int Booleans alternate with plain strings. The
        // reader reads them in the same order.
        writeInt(if (isTwoCombCombined) 1 else 0)
        writeString(url_share)
        writeInt(if (isFromBrandDetail) 1 else 0)
        writeString(image)
        writeInt(if (is_active) 1 else 0)
        when (quota) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(quota!!)
            }
        }
        when (available_quota) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(available_quota!!)
            }
        }
        when (max_qty) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(max_qty!!)
            }
        }
        when (value_amount) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(value_amount!!)
            }
        }
        when (value_point) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(value_point!!)
            }
        }
        when (is_featured) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_featured) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        when (position) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(position!!)
            }
        }
        when (is_red_carpet) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                        when (is_red_carpet) {
                            true -> 1
                            else -> 0
                        })
            }
        }
        writeString(selectedComId)
        writeString(buyOption)
        writeString(point_range)
        writeInt(if (is_rule_expired) 1 else 0)
        when (isSelectedWishlist) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                    when (isSelectedWishlist) {
                        true -> 1
                        else -> 0
                    })
            }
        }
        when (is_expert_reviewer) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                    when (is_expert_reviewer) {
                        true -> 1
                        else -> 0
                    })
            }
        }
        when (is_reviewed_by_expert) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                    when (is_reviewed_by_expert) {
                        true -> 1
                        else -> 0
                    })
            }
        }

        when (is_reviewed_by_shopper) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                writeInt(
                    when (is_reviewed_by_shopper) {
                        true -> 1
                        else -> 0
                    })
            }
        }
        when (reviews) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                reviews!!.writeToParcel(this, flags)
            }
        }
        // This is the last value written. A field appended to the end must be written after this
        // line and read after the final readString in the Parcel constructor.
        writeString(bpom_reg_no)
    }

    // Framework entry point for unparceling. createFromParcel reaches the private Parcel
    // constructor, which code outside Product cannot call.
    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        /**
         * Allocates an array of nulls of the requested length for the framework to fill. A size of
         * 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }



}
