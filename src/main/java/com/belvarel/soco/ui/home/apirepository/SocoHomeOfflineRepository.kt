/*
 * Reads home-screen sections that were stored as JSON text under fixed keys through
 * ApiOfflineUtility and turns them back into model objects with Gson. One shared instance is
 * reached through getInstanceSocoHomeOfflineRepository. It keeps no state of its own, so every
 * call reads the stored text again. A caller can ask isOfflineDataAvailable whether any section
 * has data, then call the per-section getters. Each getter returns null when its key is empty or
 * its text does not parse, so one bad section does not stop the others.
 */
package com.belvarel.soco.ui.home.apirepository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class SocoHomeOfflineRepository {
    /**
     * The JVM creates INSTANCE only when HOLDER is first touched, which happens inside the lazy
     * block below.
     */
    object HOLDER {
        val INSTANCE = SocoHomeOfflineRepository()
    }

    companion object {
        /**
         * The JvmName sets the name of the generated getter, so it cannot collide on the JVM with
         * the public getInstanceSocoHomeOfflineRepository.
         */
        @get:JvmName("instanceSocoHomeOfflineRepositoryLazy")
        private val instanceSocoHomeOfflineRepository: SocoHomeOfflineRepository by lazy {
            HOLDER.INSTANCE
        }

        /**
         * Every call returns the same object, because both lazy and the HOLDER object initialise
         * once.
         */
        fun getInstanceSocoHomeOfflineRepository(): SocoHomeOfflineRepository {
            return instanceSocoHomeOfflineRepository
        }

        /**
         * The keys under which each section's JSON is read from ApiOfflineUtility. The getters
         * below depend on these exact strings, so changing one stops the cached text already
         * stored under the old key from being found.
         */
        const val HOROSCOPE: String = "HOROSCOPE"
        const val USER_REWARDS: String = "USER_REWARDS"
        const val SKIN_TYPE: String = "SKIN_TYPE"
        const val PRODUCT_YOU_LOVE: String = "PRODUCT_YOU_LOVE"

        const val RECOMMENDED_VIDEOS: String = "RECOMMENDED_VIDEOS"
        const val RECOMMENDED_ARTICLES: String = "RECOMMENDED_ARTICLES"

        const val TRENDING: String = "TRENDING"
        const val TRENDING_ARTICLES: String = "TRENDING_ARTICLES"

        const val BANNER_VIEW: String = "BANNER_VIEW"


        const val USER_FOLLOW: String = "USER_FOLLOW"
        const val MOST_REVIEWED_PRODUCTS: String = "MOST_REVIEWED_PRODUCTS"
        const val RECENTLY_BOUGHT: String = "RECENTLY_BOUGHT"
        const val RECENTLY_REVIEWED: String = "RECENTLY_REVIEWED"
        const val GLOSSARY: String = "GLOSSARY"
        const val HOT_ON_SOCIOLLA: String = "HOT_ON_SOCIOLLA"

        const val BEAUTY_JOURNAL: String = "BEAUTY_JOURNAL"
    }

    // True when any of the cached home sections holds data
    internal fun isOfflineDataAvailable():Boolean{

        // Nothing returns early, so all fifteen keys are read on every call. For example, if only
        // GLOSSARY holds "[...]" and the rest are null or "", the result is true. If every key is
        // null or "", it stays false.
        var result=false

        // The check only tests for a non-empty string. Text that later fails to parse still counts
        // as available, and the matching getter then returns null.
        if(!ApiOfflineUtility.getApiData(BANNER_VIEW).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(HOROSCOPE).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(USER_REWARDS).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(SKIN_TYPE).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(PRODUCT_YOU_LOVE).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(RECOMMENDED_VIDEOS).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(RECOMMENDED_ARTICLES).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(TRENDING).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(TRENDING_ARTICLES).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(USER_FOLLOW).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(MOST_REVIEWED_PRODUCTS).isNullOrEmpty()){
            result=true
        }


        if(!ApiOfflineUtility.getApiData(RECENTLY_BOUGHT).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(RECENTLY_REVIEWED).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(GLOSSARY).isNullOrEmpty()){
            result=true
        }

        if(!ApiOfflineUtility.getApiData(HOT_ON_SOCIOLLA).isNullOrEmpty()){
            result=true
        }

        return result

    }

    /**
     * Parses a single NewsFeedPojo object, not a list. A stored JSON array makes Gson throw, the
     * catch swallows it, and the method returns null.
     */
    internal fun getHoroscopeData():NewsFeedPojo?{

        try {
            // Each getter reads the key twice: once for this guard and once for parsing.
            if(!ApiOfflineUtility.getApiData(HOROSCOPE).isNullOrEmpty()){
                return Gson().fromJson(ApiOfflineUtility.getApiData(HOROSCOPE),NewsFeedPojo::class.java)
            }
        }catch (e:Exception){

        }
        return null

    }

    /**
     * Reads the SKIN_TYPE key but parses it as UserPojoNew. Malformed text or a type mismatch
     * gives null, not an exception.
     */
    internal fun getTagsData():UserPojoNew?{

        try {
            if(!ApiOfflineUtility.getApiData(SKIN_TYPE).isNullOrEmpty()){
                return Gson().fromJson(ApiOfflineUtility.getApiData(SKIN_TYPE),UserPojoNew::class.java)
            }
        }catch (e:Exception){

        }
        return null

    }

    /**
     * The result is an ArrayList so callers can change it. The text "null" parses to null.
     */
    internal fun getProductYouLoveData():ArrayList<Product>?{

        try {
            if(!ApiOfflineUtility.getApiData(PRODUCT_YOU_LOVE).isNullOrEmpty()){
                // The anonymous TypeToken subclass keeps the generic element type at runtime. With
                // a plain class literal, Gson would fill the list with maps instead of Product
                // objects.
                val type = object : TypeToken<ArrayList<Product>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(PRODUCT_YOU_LOVE),type)
            }
        }catch (e:Exception){

        }

        return null

    }

    /**
     * Same pattern as the other list getters. An empty key or failed parse gives null, while the
     * text "[]" gives an empty list, so callers must handle both cases.
     */
    internal fun getRecommendedVideoData():List<NewsFeedPojo>?{

        try {
            if(!ApiOfflineUtility.getApiData(RECOMMENDED_VIDEOS).isNullOrEmpty()){
                val type = object : TypeToken<List<NewsFeedPojo>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(RECOMMENDED_VIDEOS),type)
            }
        }catch (e:Exception){

        }
        return null

    }

    /**
     * Uses the same NewsFeedPojo list type as the video getter, but reads a separate key.
     */
    internal fun getRecommendedArticleData():List<NewsFeedPojo>?{

        try {
            if(!ApiOfflineUtility.getApiData(RECOMMENDED_ARTICLES).isNullOrEmpty()){
                val type = object : TypeToken<List<NewsFeedPojo>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(RECOMMENDED_ARTICLES),type)
            }
        }catch (e:Exception){

        }
        return null

    }

    /**
     * Reads the TRENDING key, so the text stored there must be a NewsFeedPojo array.
     */
    internal fun getTrendingVideosData():List<NewsFeedPojo>?{

        try {
            if(!ApiOfflineUtility.getApiData(TRENDING).isNullOrEmpty()){
                val type = object : TypeToken<List<NewsFeedPojo>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(TRENDING),type)
            }
        }catch (e:Exception){

        }
        return null

    }

    /**
     * Parsing errors are swallowed, so a malformed cache looks the same as an absent one.
     */
    internal fun getTrendingArticlesData():List<NewsFeedPojo>?{

        try {
            if(!ApiOfflineUtility.getApiData(TRENDING_ARTICLES).isNullOrEmpty()){
                val type = object : TypeToken<List<NewsFeedPojo>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(TRENDING_ARTICLES),type)
            }
        }catch (e:Exception){

        }
        return null

    }

    /**
     * This is the only getter that wraps its result in Resource.success, so its callers receive
     * the same wrapper type as a live load. It returns null instead of a failed Resource.
     */
    internal fun getBannerData():Resource<ArrayList<BannerDetailPojo>>?{

        try {
            if(!ApiOfflineUtility.getApiData(BANNER_VIEW).isNullOrEmpty()){
                val type = object : TypeToken<ArrayList<BannerDetailPojo>>() {}.type
                // The declared non-null type makes Kotlin check Gson's result. If the stored text
                // is "null", that check throws inside the try, and the method falls through to
                // return null.
                val list:ArrayList<BannerDetailPojo> = Gson().fromJson(ApiOfflineUtility.getApiData(
                    BANNER_VIEW),type)
                return Resource.success(list)
            }
        }catch (e:Exception){

        }
        return null
    }


    /**
     * Returns an ArrayList of UserPojo, or null on an empty key or parse failure.
     */
    internal fun getPeopleToFollowData():ArrayList<UserPojo>?{

        try {
            if(!ApiOfflineUtility.getApiData(USER_FOLLOW).isNullOrEmpty()){
                val type = object : TypeToken<ArrayList<UserPojo>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(USER_FOLLOW),type)
            }
        }catch (e:Exception){

        }

        return null

    }


    /**
     * The declared List type means callers cannot change the result through this reference.
     */
    internal fun getMostReviewedProductData():List<Product>?{

        try {
            if(!ApiOfflineUtility.getApiData(MOST_REVIEWED_PRODUCTS).isNullOrEmpty()){
                val type = object : TypeToken<List<Product>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(MOST_REVIEWED_PRODUCTS),type)
            }
        }catch (e:Exception){

        }
        return null

    }

    /**
     * Shares the Product model with the products-you-love getter but uses its own key.
     */
    internal fun getRecentlyBoughtData():ArrayList<Product>?{

        try {
            if(!ApiOfflineUtility.getApiData(RECENTLY_BOUGHT).isNullOrEmpty()){
                val type = object : TypeToken<ArrayList<Product>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(RECENTLY_BOUGHT),type)
            }
        }catch (e:Exception){

        }

        return null
    }


    /**
     * Unlike the other product-related getters, this one parses NewsFeedPojo entries.
     */
    internal fun getRecentlyReviewedData():List<NewsFeedPojo>?{

        try {
            if(!ApiOfflineUtility.getApiData(RECENTLY_REVIEWED).isNullOrEmpty()){
                val type = object : TypeToken<List<NewsFeedPojo>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(RECENTLY_REVIEWED),type)
            }
        }catch (e:Exception){

        }

        return null
    }

    /**
     * Returns Glossary entries, or null when the key is empty or the text is malformed.
     */
    internal fun getGlossaryData():List<Glossary>?{

        try {
            if(!ApiOfflineUtility.getApiData(GLOSSARY).isNullOrEmpty()){
                val type = object : TypeToken<List<Glossary>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(GLOSSARY),type)
            }
        }catch (e:Exception){

        }

        return null
    }

    /**
     * The stored text must be an object in the OnlyDataList shape, not a bare array, or parsing
     * fails and null is returned.
     */
    internal fun getHotOnSociolla():OnlyDataList<BestSellerPojoData>?{
        try {
            if(!ApiOfflineUtility.getApiData(HOT_ON_SOCIOLLA).isNullOrEmpty()){
                // The nested generic argument keeps the element type as BestSellerPojoData inside
                // the wrapper, not a map.
                val type = object : TypeToken<OnlyDataList<BestSellerPojoData>>() {}.type
                return Gson().fromJson(ApiOfflineUtility.getApiData(HOT_ON_SOCIOLLA),type)
            }
        }catch (e:Exception){

        }

        return null
    }



}
