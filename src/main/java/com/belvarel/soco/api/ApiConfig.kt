/*
 * Holds the app's fixed web links, share-link prefixes, request key strings and a default count as
 * const members of a companion object. Kotlin and Java code read them without an instance, and the
 * compiler copies each value into the code that uses it. Most page links come in pairs: one for
 * the main host and one, marked VN, for the Vietnam host.
 */
package com.belvarel.soco.api

class ApiConfig {

    companion object {

        /**
         * Each share prefix ends in a slash, so an identifier appended to it directly becomes the
         * last path segment.
         */
        const val JOURNAL_SHARE = "https://journal.beautystore.example/bjglossary/"
        const val KEY_UAT_SHARE_URL = "https://shopapp.example/s/"
        const val YOUTUBE_VIDEO_SHARE_URL = "https://shopapp.example/bjtv/"
        const val YOUTUBE_ARTICLE_SHARE_URL = "https://shopapp.example/post/apps/"

        const val TERMS_AND_CONDITION_URL = "https://www.shopapp.example/page/termsandconditions"
        const val PRIVACY_URL = "https://www.shopapp.example/page/privacypolicy"
        /**
         * These links already carry the appsmode=1 query, so any further parameter must be joined
         * with an ampersand, not a question mark.
         */
        const val POINTS_AND_REWARD_URL = "https://www.shopapp.example/profile/how-to-earn?appsmode=1"
        const val TERMS_AND_CONDITION_VN = "https://vn.beautystore.example/page/termsandconditions"
        const val PRIVACY_URL_VN = "https://vn.beautystore.example/page/privacypolicy"
        const val POINTS_AND_REWARD_URL_VN = "https://vn.beautystore.example/how-to-earn?appsmode=1"
        public const val SOCO_APP_BROWSER = "https://sso.shopapp.example/"
        public const val WEB_URL = "https://www.shopapp.example/"
        /**
         * These two point at PDF files, not web pages; the plus signs in the file names stand for
         * spaces.
         */
        public const val URI_TERMS_AND_CONDITION_VN ="https://s3.ap-southeast-1.amazonaws.com/images.shopapp.example/policies/Beautystore+-+Dieu+khoan+va+dieu+kien.pdf"
        public const val URI_PRIVACY_URL_VN ="https://s3.ap-southeast-1.amazonaws.com/images.shopapp.example/policies/Beautystore+-+Chinh+sach+bao+mat.pdf"

        /**
         * This host matches the one RestClient hardcodes for createServiceData and
         * createServiceID, so changing it here does not change those.
         */
        const val NEW_BASE_SOCO_URL = "https://api.shopapp.example/"

        const val KEYP_SHOW_PRODUCT = "show_product"
        const val KEYP_PROMO_CATAGORY = "product_by_promo_category"
        const val KEYP_PROMO_BRAND = "product_by_manufacturer"
        const val KEYP_PROMO_BRANDX = "product_by_category"
        const val KEYP_PRODUCT_MAIN_CATEGORY = "product_by_main_category"

        // Help center for Indonesia
        const val HELP_CENTER_URL_ID = "https://www.shopapp.example/page/help?appsmode=1"
        const val DELIVERY_URL_ID = "https://vn.beautystore.example/page/deliverypolicy?appsmode=1"

        // Help center for Vietnam
        const val HELP_CENTER_URL_VN = "https://vn.beautystore.example/page/help?appsmode=1"

        const val DEFAULT_POST_COUNT = 10

    }
}
