/*
 * Mutable holder of user registration and profile data, filled through six secondary constructors
 * that each set a different subset of the nullable fields and leave the rest null or at their
 * defaults. One takes a full profile and also derives name, one updates profile and location
 * fields, two take sign-up credentials and differ only in screen_location, one takes a long
 * profile list including banner fields, and one sets only user_name. No constructor validates its
 * arguments, so a caller must choose the one that fills the fields it needs.
 */
package com.belvarel.soco.model

class RegisterUserData {
    var beauty_profile_created_from: String? = null
    var phone_code: String? = null

    var first_name: String? = null
    var last_name: String? = null
    var user_name: String? = null
    var email: String? = null
    var phone_no: String? = null
    var password: String? = null
    var screen_location: String? = null

    //for facebook
    var name: String? = null

    var gender: String? = null
    var date_of_birth: String? = null
    var bio: String? = null
    var country: Country? = null
    var province: Province? = null
    var city: City? = null

    /**
     * Defaults to true and no constructor here changes it, so every instance starts with it set.
     */
    var is_fb_registered_pending = true

    //Edit profile data
    var nick_name: String? = null
    var image: String? = null
    var social: Social? = null
    var is_user_uploaded_image: Boolean = false
    var expert_profile_banner: String? = null
    var meet_your_expert_banner: String? = null

    /**
     * Starts as an empty list; only the full-profile constructor replaces it, keeping a reference
     * to the caller's list rather than a copy.
     */
    var subscribings = ArrayList<String>()

    var salute: String? = null

    constructor(
        bio: String,
        user_name: String?,
        first_name: String?,
        last_name: String?,
        email: String?,
        gender: String?,
        salute: String,
        date_of_birth: String?,
        image: String?,
        country: Country,
        province: Province,
        city: City,
        social: Social,
        subscribings: ArrayList<String>
    ) {
        this.bio = bio
        this.user_name = user_name
        this.first_name = first_name
        this.last_name = last_name
        // Kotlin concatenation prints a null part as the text null, so first_name Ana with
        // last_name null yields Ana null.
        name = first_name + " " + last_name
        this.email = email
        this.gender = gender
        this.salute=salute
        this.date_of_birth = date_of_birth
        this.country = country
        this.province = province
        this.city = city
        this.social = social
        this.image = image
        this.subscribings = subscribings
    }

    /*
    * For editing profile
    */
    constructor(
        bio: String, date_of_birth: String?, country: Country, province: Province, city: City,
        social: Social, image: String?, phone_no: String?
    ) {
        this.bio = bio
        this.date_of_birth = date_of_birth
        this.country = country
        this.province = province
        this.city = city
        this.social = social
        this.image = image
        // A null or empty phone_no leaves the field at null instead of storing an empty string.
        if (!phone_no.isNullOrEmpty()) {
            this.phone_no = phone_no
        }
    }


    /*
    * For Signup
    */
    constructor(
        first_name: String,
        last_name: String?,
        user_name: String,
        email: String,
        phone_no: String,
        password: String,
        gender: String?,
        screenLocation: String?
    ) {

        this.first_name = first_name

        this.last_name = last_name

        this.user_name = user_name

        this.email = email

        this.phone_no = phone_no

        this.password = password

        this.gender = gender

        // Only this constructor sets screen_location; the otherwise identical seven-argument one
        // below leaves it null.
        screen_location = screenLocation


    }


    constructor(
        first_name: String,
        last_name: String?,
        user_name: String,
        email: String,
        phone_no: String,
        password: String,
        gender: String?
    ) {

        this.first_name = first_name

        this.last_name = last_name

        this.user_name = user_name

        this.email = email

        this.phone_no = phone_no

        this.password = password

        this.gender = gender


    }


    /*
    *Register Facebook user
    * */
    constructor(
        date_of_birth: String?,
        city: City,
        country: Country,
        nick_name: String?,
        user_name: String?,
        first_name: String?,
        bio: String,
        email: String?,
        social: Social,
        phone_no: String?,
        name: String?,
        last_name: String?,
        province: Province,
        gender: String?,
        image: String?,
        is_user_uploaded_image: Boolean = false,
        expert_profile_banner: String?,
        meet_your_expert_banner: String?
    ) {

        this.date_of_birth = date_of_birth

        this.city = city

        this.nick_name = user_name

        this.user_name = nick_name

        this.first_name = name

        this.last_name = last_name

        this.bio = bio

        this.email = email

        this.social = social

        this.phone_no = phone_no

        this.name = name

        this.last_name = last_name

        this.province = province

        this.gender = gender

        this.country = country

        this.image = image

        // Its default of false only helps callers using named arguments, because the parameters
        // after it have no defaults.
        this.is_user_uploaded_image = is_user_uploaded_image

        this.expert_profile_banner = expert_profile_banner

        this.meet_your_expert_banner = meet_your_expert_banner
    }

    constructor(user_name: String) {
        // Every other field keeps its declared default, so the object carries just the user name.
        this.user_name = user_name

    }


}
