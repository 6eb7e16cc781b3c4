/*
 * Carries one event's payload between parts of the app. Each constructor fills only the fields its
 * arguments name, and every other field keeps its declared default, so a receiver must read the
 * fields that match the constructor used. Integer codes from the companion object go into status
 * and string codes into statustr. The five boolean flags are set by no constructor, so they can
 * only be set by assignment after construction.
 */
package com.belvarel.soco.soco.event

import com.google.android.gms.maps.model.LatLng

class MessageEvent {
    /**
     * No constructor sets message, so it stays null unless assigned afterwards.
     */
    var message: String? = null
    var statustr: String? = null
    var status: Int = 0
    var mobileNumber: String? = null
    var screenName: String? = null
    var data: Any? = null
    var type: String? = null
    var id: String? = null
    /**
     * The field defaults to 0, but the constructors that take position assign null when the caller
     * omits it, so an omitted position reads as null, not 0.
     */
    var position: Int? = 0
    var parentId: String? = null
    var placeAddress: String? = null
    var placeLatLng: LatLng? = null
    var errorOnAddToBag = false
    var errorOnAddToBagBundle = false
    var oppsMoment = false
    var updateProfile = false
    var updateBeauty = false

    /**
     * The integer form: status is set here, while every String constructor leaves status at 0, and
     * the Int constructors leave statustr null.
     */
    constructor(status: Int, data: Any) {
        this.status = status
        this.data = data
    }

    constructor(status: Int, mobileNumber: String, screenName: String) {
        this.status = status
        this.mobileNumber = mobileNumber
        this.screenName = screenName
    }

    constructor(status: String, data: Any) {
        this.statustr = status
        this.data = data
    }

    constructor(status: String) {
        this.statustr = status
    }

    /**
     * A two-argument call resolves to the (String, Any) constructor above, because Kotlin prefers
     * the candidate that needs no default values. This one runs only when parentId is passed
     * explicitly.
     */
    constructor(status: String, data: Any, parentId: String? = null) {
        this.statustr = status
        this.data = data
        this.parentId = parentId
    }

    constructor(status: String, id: String?, type: String?, position: Int? = null) {
        this.statustr = status
        this.id = id
        this.type = type
        this.position = position
    }

    /**
     * In the same way, three- and four-argument calls resolve to the constructor above, so this
     * one runs only when parentId is given.
     */
    constructor(status: String, id: String?, type: String?, position: Int? = null, parentId: String? = null) {
        this.statustr = status
        this.id = id
        this.type = type
        this.position = position
        this.parentId = parentId
    }

    /**
     * Sets the address and coordinates together; id, type, position and data keep their defaults.
     */
    constructor(status: String, placeAddress: String?, placeLatLng: LatLng?) {
        this.statustr = status
        this.placeAddress = placeAddress
        this.placeLatLng = placeLatLng
    }

    /**
     * Leaves status 0, statustr null and every flag false, for callers that fill fields by
     * assignment.
     */
    constructor()

    /**
     * Codes shared by senders and receivers: Int entries pair with status and String entries with
     * statustr. Most are var, so reassigning one at runtime changes the value both sides compare;
     * the val entries cannot change.
     */
    companion object {

        var HELPFULL = 121
        var MOBILE_VERIFIED = 122
        var EMAIL_VERIFIED = 124
        var CHANGE_PHONE_NUMBER_FROM_VERIFICATION_SCREEN = 125
        var REMOVE_REGISTRATION_FRAGMENT = 126
        var LOAD_COMMENT = 1211
        var FINISH_VERIFICATION_FROM_FORGOT_PASSWORD = 127
        var CLOSE_FLOATING_ICON = 128
        var CLOSE_FLOATING_HORIZONTAL_ICON = 129
        var BANNER_DATA_LOADED = 199
        var SHOW_TOAST_USER_REPORT = "user_report"
        var BLOCK_USER = "block_user"
        var DELETE_USER = "delete_user"
        var UNBLOCK_USER = "unblock_user"
        var COMBINATION_CLICKED = 777
        var SEEN_NOTIFICATION = "seen notification"
        var ADDED_PRODUCTS_COLLECTION = "ADDED_PRODUCTS_COLLECTION"
        var ADDED_OTHER_PRODUCT_TO_COLLECTION = "ADDED_OTHER_PRODUCT_TO_COLLECTION"
        var ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST = "ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST"
        var CREATE_COLLECTION_FROM_ADD_PRODUCT = "CREATE_COLLECTION_FROM_ADD_PRODUCT"
        var DELETE_PRODUCTS_COLLECTION = "DELETE_PRODUCTS_COLLECTION"
        var SUCCESS_EDIT_COLLECTION = "SUCCESS_EDIT_COLLECTION"
        var MANAGE_SAVED_COLLECTION = "MANAGE_SAVED_COLLECTION"
        var LOGIN_REISTRATION_ENABLED = "login_registration_enabled"
        var COLECTION_CHOOSE = "COLECTION_CHOOSE"
        var APRIL_RAMADHAN_CLOSE_BUTTON = "april_ramadhan_close_button"
        var APRIL_RAMADHAN_SHOP_NOW_BUTTON = "april_ramadhan_shop_button"
        var APRIL_RAMADHAN_UPDATE_POINTS = "april_ramadhan_update_points"
        var UPDATE_VERSION_POP_UP = 130
        var UPDATE_BEAUTY_PROFILE = 150
        var COMMENT_REPLY = "COMMENT_REPLY"
        var COMMENT_HELPFUL = "COMMENT_HELPFUL"
        var DELETE_COMMENT = "DELETE_COMMENT"
        var EDIT_COMMENT = "EDIT_COMMENT"
        var REPORT_COMMENT_COLLECTION = "REPORT_COMMENT_COLLECTION"
        var UPDATE_FEED_COUNT = "UPDATE_FEED_COUNT"
        var PRODUCT_ALREADY_ADDED = "PRODUCT_ALREADY_ADDED"
        var UPDATE_COMMENT_COUNT = "UPDATE_COMMENT_COUNT"
        var UPDATE_CATEGORY_CLICK = "UPDATE_CATEGORY_CLICK"
        var SUCCESS_DELETE_COLLECTION_ITEM = "SUCCESS_DELETE_COLLECTION_ITEM"
        var DELETE_COLLECTION_WISHLIST = "DELETE_COLLECTION_WISHLIST"
        var SUCCESS_EDIT_COLLECTION_ITEM = "SUCCESS_EDIT_COLLECTION_ITEM"
        var BX_VOUCHER_MARK_AS_READ = "BX_VOUCHER_MARK_AS_READ"
        var UPDATE_SOCO_XCHANGE_CATEGORY = "update_soco_xchange_category"
        var UPDATE_SOCO_POINT = "update_soco_point"
        var OPEN_SOCO_XCHANGE_BEAUTY_CATEGORY = "open_soco_xchange_beauty_category"
        var OPEN_SOCO_XCHANGE_BEAUTY_OR_OTHER_CATEGORY = "open_soco_xchange_beauty_or_other_category"
        val SWITCH_TO_VIDEO_TAB = "switch_to_video_tab"
        val VIDEO_LIKE_UNLIKE = "video_like_unlike"
        val ARTICLE_LIKE_UNLIKE = "article_like_unlike"
        var IMAGE_CROPPED = "IMAGE_CROPPED"
        var GRAB_SEARCH_LOCATION_APPLY = "grab_search_location_apply"
    }
}
