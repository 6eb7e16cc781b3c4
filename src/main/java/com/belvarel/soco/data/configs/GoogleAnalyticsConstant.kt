/*
 * Collects fixed string labels as compile-time constants on a single Kotlin object, so callers use
 * a symbolic name instead of retyping the text. There are no methods, no state and no required
 * order of calls: each member is a const val of type String, read directly as
 * GoogleAnalyticsConstant.NAME. Because const values are inlined into the code that reads them, a
 * changed value takes effect in that code only after it is recompiled. The labels follow no single
 * format: some are joined CamelCase words, some contain spaces or punctuation, and a few are
 * two-letter codes, so each one is exactly the text written here.
 */
package com.belvarel.soco.data.configs

/**
 * Declared as an object, so it has one instance and no constructor; because every member is const,
 * reading a member does not touch that instance at runtime.
 */
object GoogleAnalyticsConstant {
    /**
     * Constant names do not always mirror their values: this name is VERIFICATION_TYPE while the
     * text is just Verification, so match output text by value rather than by name.
     */
    const val VERIFICATION_TYPE = "Verification"
    const val SOCIAL_MEDIA_SHARE = "SocialMediaShare"
    const val COLLECTION_SUCESS_POP_UP = "CollectionSuccessPopup"
    const val SEARCH_RESULT_CONTENTS = "SearchResultContent"
    const val SEARCH_RESULT_PRODUCTS = "SearchResultProducts"
    const val SEARCH_RESULT_USERS = "SearchResultUsers"
    /**
     * SEARCH_RESULT contains a space, while the neighbouring SEARCH_RESULT_* values are joined
     * words, so the two styles are different strings and do not compare equal.
     */
    const val SEARCH_RESULT = "Search Result"
    const val SEARCH_SUGGESTION_PRODUCTS = "SearchSuggestionProducts"
    const val SEARCH_LP = "Search LP"
    const val SOCIOLLA_ALL_BRAND_LIST = "All Brands"
    const val HOW_TO_PAY = "HowToPay"
    const val SPAM_ALERT_POP_UP = "SpamAlertPopup"
    const val CREATE_POLLING = "Create Polling"
    const val SOCO_EXCHANGE_FAQ = "SocoXchangeFaq"
    const val SOCO_EXCHANGE_VOUCHER_QR = "SocoXchangeVoucherQr"
    const val SOCO_EXCHANGE_MY_VOUCHER = "SocoXchangeMyVouchers"
    const val SOCO_EXCHANGE_HOW_TO = "SocoXchangeHowTo"
    const val SOCO_EXCHANGE_HISTORY = "SocoXchangeHistory"
    const val SOCO_XCHANGE_BEAUTY_PRODUCT = "SocoXchangeBeautyProduct"
    const val SOCO_XCHANGE_PRODUCT_VIEW = "SocoXchangeProductView"
    const val SOCO_XCHANGE_EXCLISIVE_BEAUTY_PRODUCT = "SocoXchangeExclusiveBeautyProduct"
    const val SOCO_XCHNAGE_DETAIL_VOUCHER = "SocoXchangeDetailVoucher"
    const val SOCO_XCHNAGE_REDEEMED_VOUCHER = "SocoXchangeRedeemedVoucher"
    const val UNDERTONE_POP_UP = "UndertonePopup"
    const val USERNAME_POP_UP = "UsernamePopup"
    /**
     * The hyphen and the space are part of the value, so a reader of this constant gets the whole
     * text Horoscope-Read More.
     */
    const val HOROSCOPE_SCREEN = "Horoscope-Read More"
    const val REGISTER_POP_UP = "RegisterPopup"
    const val ARTICLE_WRITING = "Write Article"
    const val GET_CART_SHIPPING_METHOD = "GetCartShippingMethodInfo"
    const val USER_INTEREST_1 = "My Interest"
    const val EDIT_BEAUTY_INTEREST = "My Interest Edit"
    const val POINTS_HISTORY = "Points History"
    const val MY_JOURNAL_POLLING = "My Polling"
    const val MY_JOURNAL_ARTICLE = "My Article"
    const val MY_JOURNAL_REVIEW = "My Review"
    const val MY_JOURNAL_VIDEO = "My Video"
    const val EDIT_ANSWER_ACTIVITY = "Polling Answer screen"
    const val DETAIL_POLLING = "Polling Detail"
    const val OS_STORE_LOCATOR = "OS - Store Locator"
    const val MY_NOTIFICATION = "AppNotification"
    const val PUBLISH_REVIEW_TOUR = "PublishReviewTour"
    const val MY_ACTIVITY = "Notification - activity"
    const val POINTS_REWARDS_TOUR = "Points Rewards Tour"
    const val EDIT_PROFILE = "Edit Profile"
    const val EDIT_PROFILE_VERIFY_NUMBER = "Edit Profile - Verify Number"
    const val MY_VOUCHER = "My Vouchers"
    const val ADD_VIDEO = "Add Video"
    const val DETAIL_VIDEO = "Video Detail"
    const val FILTER = "Filter"
    const val MY_BADGES = "My Badges"
    /**
     * The ampersand and spaces are stored literally in the String, just as they appear in the
     * literal.
     */
    const val POINTS_AND_REWARDS = "Points & Rewards"
    const val DETAIL_ARTICLE = "Article Detail"
    const val REVIEWS_TAB = "Review tab"
    const val USER_TIMELINE = "Other user profile"
    const val MY_TIMELINE = "My Profile tab"
    const val FOLLOWING = "Following"
    const val FOLLOWERS = "Followers"
    const val My_ORDERS = "My Orders"
    const val MY_BEAUTY_PROFILE = "Profile - My Beauty Profile"
    const val BEAUTY_PROFILE_1 = "Beauty Profile 1"
    const val BEAUTY_PROFILE_2 = "Beauty Profile 2"
    const val BEAUTY_PROFILE_SUCCESS = "BeautyProfileSuccessPopup"
    const val READ_MORE_REVIEW = "ReadMoreReview"
    /**
     * Short values such as BD here, and PD, PR and CP below, are the complete stored text; nothing
     * in this object expands them into longer forms.
     */
    const val REVIEW_BRAND_DETAIL = "BD"
    const val REVIEW_BRAND_LIST = "Review Brand List"
    const val PRODUCT_DETAIL = "PD"
    const val SCAN_PRODUCT_DETAILS = "ScanProductDetail"
    const val SKIN_SEARCH_DETAILS = "SkinSearchDetail"
    const val STORE_LOCATOR = "Store locator"
    const val BARCODE_ACTIVITY = "Barcode Screen"
    const val QRCODE_ACTIVITY = "QR Code Screen"
    const val RESET_PASSWORD = "Reset Password"
    const val COMPLETED_BEAUTY_PROFILE = "CompletedBeautyProfile"
    /**
     * This value is kept in a language other than English, unlike most of its neighbours, and
     * every reader of the constant receives exactly this text.
     */
    const val COMPLETE_PROFILE_SCREEN_FORM_1 = "Lengkapi Profil"
    const val SOCO_PRODUCT_REVIEW = "PR"
    /**
     * This value starts with the same PR text as SOCO_PRODUCT_REVIEW but is a separate, longer
     * string, so an exact comparison with PR does not match it.
     */
    const val ALL_REVIEWS = "PR-See more reviews"
    const val REPORT = "Report"
    const val BRAND_PROMO = "Brand Promo"
    const val REFERRAL_JOINED = "ReferralJoined"
    const val REFERRAL_INVITED = "ReferralInvited"
    const val EDIT_BEAUTY_PROFILE = "Beauty Profile Edit"
    const val SAVED_PRODUCT = "Saved Products"
    const val COLLECTION_DETAIL = "CollectionDetail"
    const val LOGIN_SCREEN = "Login Screen"
    const val REGISTRATION_SCREEN = "SignUp"
    const val ON_BOARD_SCREEN = "OnBoard Screen"
    const val SPLASH_SCREEN = "SplashScreen"
    const val SELECT_PIN_POINT = "SelectPinPoint"
    const val SELECT_COUNTRY = "SelectCountry"
    const val SELECT_COUNTRY_LIST = "SelectCountryList"
    const val SEARCH_PIN_POINT = "SearchPinPoint"
    const val EMAIL_NEWSLETTERS_SCREEN = "Preferences"
    const val PHOTO_CROP = "PhotoCrop"
    const val LOCATION_ACCESS = "LocationAccess"
    const val BRAND_ORIGINS = "BrandsOrigins"
    const val BRAND_ORIGINS_DETAILS = "Brands Origins Detail"
    const val NEWS_FEED_TAB = "Newsfeed"
    const val SHOP_TAB = "Shop tab"
    const val SHOP_CATEGORY_BRAND = "ShopCategoryBrandOriginFilter"
    const val SHOP_BY_CATEGORY = "Shop By Categories"
    const val NEW_ARRIVAl = "New Arrival"
    const val BEST_SELLER = "Best Seller"
    const val BRAND_FILTER = "BrandFilter"
    const val CATEGORY_FILTER_BOTTOM_SHEET = "CategoryFilterBottomSheet"
    const val SHOP_BAG = "Shopping Bag"
    const val SHIP_ADDRESS = "Sociolla Shipping Address"
    const val DETAILS_ADDRESS = "DetailAddress"
    const val VERIFICATION_SCREEN = "Verification Screen"
    const val ADD_TO_BAG_POP = "AddToBagPopUp"
    const val EGIFT_CARD_MESSAGE = "EGiftCardMessageTemplate"
    const val EGIFT_CARD_CROP = "EGiftCardCropPhoto"
    const val REVIEW_FILTERS = "ReviewFilters"
    const val REVIEW_SORT_FILTER = "ReviewSortFilter"
    const val CHANGE_PASSWORD = "Change Password"
    const val FORGOT_PASSWORD = "Forgot Password"
    const val EDIT_PHONE_NUMBER = "EditPhoneNumber"
    const val VERIFY_ACCOUNT = "VerifyAccount"
    const val DELETE_ACCOUNT = "DeleteAccount"
    const val REVIEW_RECENT_LIST = "ReviewRecentList"
    const val REVIEW_SEARCH_RESULT = "ReviewSearchResult"
    const val REVIEW_SEARCH_PRODUCTS = "ReviewSearchSuggestionProducts"
    const val GIFT_DETAIL = "E-Gift Card detail"
    const val PREVIEW_E_GIFT_CARD = "E-Gift Card preview"
    const val SHARE_YOUR_EXPERIENCE = "ShareYourExperience"
    const val EXPERT_REVIEW = "ExpertsReview"
    const val SOCIOLLA_FLASH_SALE_SEE_MORE = "FS Detail"
    const val BARCODE_INFO = "BarcodeInfo"
    const val BARCODE_SCANNER_ACTIVITY = "Scanner"
    const val SOCIOLLA_BRAND_PRODUCT = "Brand Home"
    const val CATEGORY_PROMO = "CP"
    const val VOUCHER_DETAILS = "Voucher Detail"
    const val PRODUCT_NOT_STORE = "ProductNotAvailableInStore"
    const val PRODUCT_OFFLINE_STORE = "Product Offline Store"
    const val SELECT_COMBINATION = "SelectCombination"
    const val CART_LOCATION_ENABLE = "CartLocationEnable"
    const val LOCATION_ENABLE = "LocationEnable"
    const val SOCIOLLA_DEPARTMENT = "ShopDepartmentCategory"
    const val NOTIFY_ME = "NotifyMe"
    const val PRODUCT_REVIEW_LIST = "Product Review List"
    /**
     * Each write review value starts with the prefix Write review - followed by a step name, as
     * does WRITE_REVIEW_SELECT_COMBINATION further down, so any prefix matching depends on that
     * text staying identical across the group.
     */
    const val WRITE_REVIEW_SELECT_PRODUCT = "Write review - Select product"
    const val WRITE_REVIEW_GIVE_RATING = "Write review - Give rating"
    const val WRITE_REVIEW_WRITE_CONTENT = "Write review - Write content"
    const val WRITE_REVIEW_ADD_PHOTOS = "Write review - Add photos"

    /**
     * The blank lines group the constants only visually; Kotlin gives the grouping no meaning, and
     * all members are reached the same way.
     */
    const val DAILY_CHECKIN = "Daily Checkin"
    const val GREAT_MISSION = "GreatMission"
    const val MGM = "MGM"

    const val IMAGE_VIEWER = "Image Viewer"
    const val PRODUCT_IMAGE_VIEWER = "Product Image OverView"
    const val REVIEW_PUBLISH_POP_UP = "ReviewPublishedPopup"
    const val WRITE_REVIEW_SELECT_COMBINATION = "Write review - Select Combination"
    const val PRODUCT_QUICK_VIEW = "ProductQuickView"
    /**
     * SHIPPING_ADDRESS holds Shipping Checkout, while SHIP_ADDRESS above holds Sociolla Shipping
     * Address; the names are close but the values differ.
     */
    const val SHIPPING_ADDRESS = "Shipping Checkout"
    const val QR_CODE_SCAN_SCREEN = "QRcode Scan Screen"
    const val VIRTUAL_PAYMENT_ACCOUNT = "VirtualPaymentAccount"
    const val PAYMENT_FAILED = "Payment Failed"
    const val PAYMENT_CONFIRMATION = "Payment Confirmation"
    const val MANAGE_CARD = "ManageCard"
    /**
     * These two payment values begin with Payment: followed by a space, unlike PAYMENT_METHOD and
     * PAYMENT_FAILED, which use other wording.
     */
    const val INDOMART = "Payment: Indomaret"
    const val TRANSFER_BANK = "Payment: Bank Transfer"
    const val CREDIT_DEBIT_CARD = "Credit Card"
    const val PAYMENT_METHOD = "Choose Payment screen"
    const val PAYMENT_BANK_DETAILS = "Payment Details"
    const val PAYMENT_THANKYOU = "Thank you page"
    const val PICK_UP_STORE = "Select Pick Up Store"
    /**
     * This value differs from VOUCHER_DETAILS only in letter case (voucher detail versus Voucher
     * Detail), so the two stay distinct only under case-sensitive comparison.
     */
    const val STORE_VOUCHER_DETAIL = "voucher detail"
    const val PAYMENT_WAITING = "PaymentWaiting"
    const val NEW_PAYMENT_METHOD = "NewPaymentCard"
    const val ORDER_DETAIL = "Order Detail"
    const val ORDER_CANCEL_REASON = "OrderCancelReason"
    const val ORDER_FILTER = "OrderFilter"

    const val APP_NOTIFICATION_SETTING = "AppNotificationSetting"
    const val APP_NOTIFICATION_TOUR = "AppNotificationTour"
    const val PARTNER_PROMOTION_DETAILS = "PartnerPromotionDetail"
    const val SOCIOLLA_PROMOTION_LIST = "Partner Promo"

    const val SPECAIL_PROMO = "Special Promo"
    const val SOCIOLLA_PAYMENT_OVO = "SociollaPaymentOvo"
    const val SOCIOLLA_EXPLORE_DEPARTMENT = "Explore Categories"
    const val SOCIOLLA_COURIER_STATUS = "SociollaCourierStatus"

    /**
     * All three values in this group start with MaskSub, and CREATE_YOUR_OWN_BOX holds that prefix
     * alone, so a startsWith check on MaskSub would match every one of them.
     */
    const val CREATE_YOUR_OWN_BOX = "MaskSub"
    const val UPGRADE_SUBSCRIPTION = "MaskSub Upgrade"
    const val CURATED_BOX_PAGE_DETAILS = "MaskSub Curated Box"

    const val PREFERENCE_SETTING = "PreferencesSetting"
    const val GET_MEMBER_QRCODE = "GetMemberQRCode"
    const val GET_MEMBER_TERMS = "GetMemberTerms"

    const val QR_CODE_GO_SEND = "SociollaQRCodeGosend"

    const val SPECIAL_DEAL_POP_UP = "SpecialDealPopUp"

    const val DANGEROUES_GOODS = "DangerousGoodsPopup"
    const val CONFIRMATION_POP_UP = "ConfirmationPopup"

    const val SOCIOLLA_BRAND_DETAILS_PAGE = "SociollaBrandDetailPage"

    /**
     * Like every member, this is a plain String literal, so adding a constant only needs a new
     * name; nothing in this object checks that values are unique.
     */
    const val PDP_CHAT_POP = "PDPChatPop"
}
