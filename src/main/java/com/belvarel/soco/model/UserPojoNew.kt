/*
 * Holds one user profile that Gson fills from JSON by the names in the SerializedName annotations,
 * and that Android can flatten into a Parcel and rebuild from one. The Parcel constructor rebuilds
 * the profile by reading values in exactly the order writeToParcel writes them. So the two lists
 * must stay in step, field by field. Nested objects are written with their own writeToParcel and
 * read back through each type's creator. Equality and hashing depend on id and newid only, so two
 * profiles that differ in every other field can still compare equal.
 */
package com.belvarel.soco.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.userpojonew.Level
import com.belvarel.soco.model.userpojonew.Points

/**
 * Nullable Int and Boolean fields start at 0 or false, but JSON can still set them to null, so
 * they go through the parcel with a presence flag. Non-null Booleans and Ints are written as one
 * plain int. With Gson set to require Expose, fields without that annotation are skipped when
 * reading and writing JSON. Those fields are still carried in the parcel. The fields position and
 * isClicked have no SerializedName, so Gson matches them by their own names.
 */
data class UserPojoNew(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("_id")
    var newid: String? = null,
    @Expose
    @SerializedName("total_march_campaign_tokens")
    var total_march_campaign_tokens: Int? = 0,
    @Expose
    @SerializedName("clients")
    var clients: ClientTokenPojo? = null,
    @Expose
    @SerializedName("total_october_campaign_tokens")
    var total_october_campaign_tokens: Int? = 0,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("user_name")
    var userNameNew: String? = null,
    @Expose
    @SerializedName("first_name")
    var firstNameNew: String? = null,
    @Expose
    @SerializedName("last_name")
    var lastNameNew: String? = null,
    @Expose
    @SerializedName("username")
    var username: String? = null,
    @Expose
    @SerializedName("name")
    var nickname: String? = null,
    @Expose
    @SerializedName("bio")
    var bio: String? = null,
    @Expose
    @SerializedName("image")
    var image: String? = null,
    @Expose
    @SerializedName("my_sql_id")
    var my_sql_id: String? = null,
    @Expose
    @SerializedName("is_verified_phone")
    @JvmField
    var is_verified_phone: Boolean? = false,
    @Expose
    @SerializedName("is_blocked")
    var is_blocked: Boolean = false,// to know whether the user profile is blocked or not
    @Expose
    @SerializedName("is_user_blocked")
    var is_user_blocked: Boolean = false,// to know whether the user profile is blocked by other user
    @Expose
    @SerializedName("is_verified_email")
    var is_verified_email: Boolean? = false,
    @Expose
    @SerializedName("facebook")
    var facebook: String? = null,
    @Expose
    @SerializedName("instagram")
    var instagram: String? = null,
    @Expose
    @SerializedName("youtube")
    var youtube: String? = null,
    @Expose
    @SerializedName("blog")
    var blog: String? = null,
    @Expose
    @SerializedName("has_relation")
    var hasRelation: String? = "",
    @Expose
    @SerializedName("created_at")
    var created_at: String? = "",
    @Expose
    @SerializedName("beauty_point_earned")
    var beautyPointEarned: Int? = 0,
    @Expose
    @SerializedName("is_follow")
    var is_follow: Boolean? = false,
    @Expose
    @SerializedName("date_of_birth")
    var dob: String? = null,
    @Expose
    @SerializedName("is_new_otp_user")
    var is_new_otp_user: Boolean? = false,
    @Expose
    @SerializedName("phone_no")
    var phoneNo: String? = null,
    @Expose
    @SerializedName("phone_code")
    var phoneCode: String? = null,
    @Expose
    @SerializedName("user_level")
    var userLevelNew: String? = null,
    @Expose
    @SerializedName("social")
    var social: UserSocioll? = null,
    @Expose
    @SerializedName("interest")
    var interest: ArrayList<UserInterst>? = null,
    @Expose
    @SerializedName("beauty")
    var beauty: ArrayList<UserInterst>? = null,
    @Expose
    @SerializedName("user_blocked_reviews")
    var userBlockedReviews: UserBlockedReviews? = null,
    @Expose
    @SerializedName("user_banned_certain_minutes_spam_at")
    var userBannedCertainMinutesSpamAt: String? = null,
    @Expose
    @SerializedName("follower_count")
    var followerCount: Int? = 0,
    @Expose
    @SerializedName("followee_count")
    var followeeCount: Int? = 0,
    @Expose
    @SerializedName("city")
    var city: UserInterst? = null,
    @Expose
    @SerializedName("province")
    var province: UserInterst? = null,
    @Expose
    @SerializedName("point_beauty")
    var pointbeauty: String? = null,
    @Expose
    @SerializedName("gender")
    var gender: String? = null,
    @Expose
    @SerializedName("level")
    var level: Level? = null,
    @Expose
    @SerializedName("points")
    @JvmField
    var points: Points? = null,
    @Expose
    @SerializedName("coachmark_visited")
    var coachmark_visited: List<String>? = null,
    @Expose
    @SerializedName("milestone")
    var milestone: List<String>? = null,
    var position: Int=0,
    @SerializedName("is_mask_subscribed")
    var is_mask_subscribed: Boolean = false,
    @SerializedName("address")
    var addressList: ArrayList<Addres>? = null,
    @SerializedName("is_user_name_changed")
    var is_user_name_changed: Boolean = false,
    @SerializedName("total_referrals")
    var total_referrals: String? = "0",
    @SerializedName("address_id")
    var address_id: String? = "",
    @SerializedName("total_points_by_referrals")
    var total_points_by_referrals: String? = "0",
    @SerializedName("total_points_by_referrals_id")
    var totalPointsByRefferalsId: String? = "0",
    @SerializedName("total_points_by_referrals_vi")
    var totalPointsByRefferalsVi: String? = "0",
    @SerializedName("referral_url")
    var referral_url: String = "",
    @SerializedName("country")
    var country: Country? = null,
    @SerializedName("is_already_order")
    var isAlreadyOrder: Boolean = false,
    @SerializedName("locale")
    var locale: String? = null,
    @Expose
    @SerializedName("is_reseller")
    var is_reseller: Boolean? = false,
    @Expose
    @SerializedName("is_expert_reviewer")
    var is_expert_reviewer: Boolean = false,
    @SerializedName("meet_your_expert_banner")
    var meetYourBanner: String?=null,
    @SerializedName("expert_profile_banner")
    var expertProfileBanner: String?=null,
    @SerializedName("expert_role")
    var expertRole: String?=null,
    @Expose
    @SerializedName("slug")
    var slug: String? = null,
    var isClicked: Boolean = false,
    @SerializedName("registration_hash")
    var registrationHash: String? = null,
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ClientTokenPojo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserSocioll.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The presence flag was already read as 1, so the next int is the element count.
            // Exactly that many UserInterst records are then read in turn. A list written empty
            // comes back as an empty list, not null.
            val size = parcel.readInt()
            ArrayList<UserInterst>(size).apply {
                repeat(size) { add(UserInterst.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            // Uses the same count-then-items layout as interest. It must be read second because
            // writeToParcel writes beauty right after interest.
            val size = parcel.readInt()
            ArrayList<UserInterst>(size).apply {
                repeat(size) { add(UserInterst.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<UserBlockedReviews>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else UserInterst.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserInterst.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Level.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Points.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // Addres is rebuilt through kotlinx.parcelize's parcelableCreator, not through a
            // CREATOR field named in code. The layout is the same as for the other lists: flag,
            // then count, then that many items.
            val size = parcel.readInt()
            ArrayList<Addres>(size).apply {
                repeat(size) { add(parcelableCreator<Addres>().createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    // Same reference is equal at once, with no id checks.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, or null, is never equal, so the id checks below only ever see
        // UserPojoNew.
        if (other !is UserPojoNew) return false
        // Two instances are equal when either their non-null id or their non-null newid matches.
        // A match on newid alone is enough even if the ids differ.
        return ((id != null && other.id == id) || (newid != null && other.newid == newid))
    }

    override fun hashCode(): Int {
        // Equality can rest on either id or newid, so no single field can feed the hash.
        // Every instance shares one hash value.
        return 0
    }

    // Each value written here must be read at the same position in the Parcel constructor. If a
    // field is added, moved or removed on only one side, every later read picks up the wrong
    // bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(newid)
        // Nullable Int layout: null writes the single int 0. A value writes 1 and then the value.
        // For example, 5 becomes 1,5 and null becomes 0. The constructor reads the flag first and
        // reads a second int only when the flag is not 0.
        total_march_campaign_tokens.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // A nested object is written inline with no class name. The reader must know its type and
        // uses ClientTokenPojo.CREATOR after a flag of 1.
        clients.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        total_october_campaign_tokens.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Parcel.writeString stores null strings on its own, so strings need no presence flag and
        // readString gives null back.
        parcel.writeString(email)
        parcel.writeString(userNameNew)
        parcel.writeString(firstNameNew)
        parcel.writeString(lastNameNew)
        parcel.writeString(username)
        parcel.writeString(nickname)
        parcel.writeString(bio)
        parcel.writeString(image)
        parcel.writeString(my_sql_id)
        // Nullable Boolean takes up to two ints: null gives 0, true gives 1,1 and false gives 1,0.
        // The constructor turns the second int back into a Boolean by comparing it with 0.
        is_verified_phone.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // Non-null Booleans are one int, 1 or 0, with no flag. They are read back with readInt()
        // != 0.
        parcel.writeInt(if (is_blocked) 1 else 0)
        parcel.writeInt(if (is_user_blocked) 1 else 0)
        is_verified_email.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(facebook)
        parcel.writeString(instagram)
        parcel.writeString(youtube)
        parcel.writeString(blog)
        parcel.writeString(hasRelation)
        parcel.writeString(created_at)
        beautyPointEarned.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Same two-int nullable Boolean layout as is_verified_phone. It sits between the
        // beautyPointEarned flag pair and the dob string.
        is_follow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(dob)
        is_new_otp_user.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(phoneNo)
        parcel.writeString(phoneCode)
        parcel.writeString(userLevelNew)
        // Read back with UserSocioll.CREATOR when the flag is 1.
        social.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // List layout: null gives 0. Otherwise the code writes 1, then the size, then each
        // element's own parcel data. A two-item list gives 1,2 followed by two UserInterst
        // records.
        interest.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        beauty.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // Read back through parcelableCreator for UserBlockedReviews, not a direct CREATOR
        // reference.
        userBlockedReviews.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(userBannedCertainMinutesSpamAt)
        // The follower and followee counts each use the nullable Int flag layout, in this order.
        followerCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        followeeCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // city and province are both UserInterst objects, each with its own presence flag. They
        // are read back in the same order.
        city.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        province.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(pointbeauty)
        parcel.writeString(gender)
        // Level and Points are each rebuilt by their own CREATOR after a flag of 1.
        level.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        points.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // writeStringList needs no separate flag because Android's Parcel marks a null list
        // itself. createStringArrayList then gives null back, or an ArrayList when the list was
        // present.
        parcel.writeStringList(coachmark_visited)
        parcel.writeStringList(milestone)
        // position carries no JSON annotation, but it still goes through the parcel as a plain
        // int.
        parcel.writeInt(position)
        parcel.writeInt(if (is_mask_subscribed) 1 else 0)
        // Uses the same flag, size and items layout as interest. Each Addres writes its own data.
        addressList.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if (is_user_name_changed) 1 else 0)
        // These referral strings start as "0" or "" but are nullable, so null survives the trip
        // through writeString and readString.
        parcel.writeString(total_referrals)
        parcel.writeString(address_id)
        parcel.writeString(total_points_by_referrals)
        parcel.writeString(totalPointsByRefferalsId)
        parcel.writeString(totalPointsByRefferalsVi)
        // referral_url is a non-null String. The constructor reads it with a non-null assertion,
        // so the value written here is expected to be present.
        parcel.writeString(referral_url)
        // Read back with Country.CREATOR after a flag of 1.
        country.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isAlreadyOrder) 1 else 0)
        parcel.writeString(locale)
        // Nullable Boolean layout. is_expert_reviewer, written next, is non-null and takes one
        // int.
        is_reseller.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeInt(if (is_expert_reviewer) 1 else 0)
        parcel.writeString(meetYourBanner)
        parcel.writeString(expertProfileBanner)
        parcel.writeString(expertRole)
        parcel.writeString(slug)
        // isClicked has no JSON annotation, but it is kept across the parcel. The trailing
        // registrationHash string is the last value read by the constructor.
        parcel.writeInt(if (isClicked) 1 else 0)
        parcel.writeString(registrationHash)
    }

    // 0 means the parcel holds no file descriptors that need special handling.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a static field named CREATOR when it rebuilds a Parcelable. @JvmField
    // exposes this object as that field, not through a getter.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPojoNew> {
            override fun createFromParcel(parcel: Parcel): UserPojoNew {
                return UserPojoNew(parcel)
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<UserPojoNew?> {
                return arrayOfNulls(size)
            }
        }
    }
}
