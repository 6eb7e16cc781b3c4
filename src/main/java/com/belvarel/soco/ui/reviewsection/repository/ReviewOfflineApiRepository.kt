/*
 * Restores cached review-section API payloads, stored as JSON text under fixed string keys through
 * ApiOfflineUtility, and turns them back into model objects with Gson. Each getter reads its key
 * anew on every access and returns null when the text is missing or empty. It then parses a second
 * read of the same key, and any exception is caught so that null is returned instead.
 * isOfflineDataAvailable only checks that text exists under at least one key; it does not check
 * that the text parses. One shared instance is exposed through the companion's lazy property,
 * which is backed by HOLDER.
 */
package com.belvarel.soco.ui.reviewsection.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class ReviewOfflineApiRepository {



    /**
     * All five keys are read in sequence and the flags are OR-ed together. For example, with only
     * BANNER_VIEW cached the value goes false, false, true, true, true and ends true.
     */
    internal val isOfflineDataAvailable: Boolean
        get() {
            var isAvailable = false
            var data = ApiOfflineUtility.getApiData(POPULAR_PRODUCTS_REVIEW)
            isAvailable = data != null && !data.isEmpty()
            data = ApiOfflineUtility.getApiData(RECENTLY_REVIEWED_REVIEW)
            isAvailable = isAvailable || data != null && !data.isEmpty()
            data = ApiOfflineUtility.getApiData(BANNER_VIEW)
            isAvailable = isAvailable || data != null && !data.isEmpty()
            data = ApiOfflineUtility.getApiData(EDITORIAL_VIDEOS)
            isAvailable = isAvailable || data != null && !data.isEmpty()
            data = ApiOfflineUtility.getApiData(RECENTLY_BOUGHT)
            isAvailable = isAvailable || data != null && !data.isEmpty()
            return isAvailable
        }

    /**
     * Gson needs the TypeToken because the element type of List<Product> is erased at runtime. A
     * missing key, empty text and malformed JSON all end in null, so callers cannot tell these
     * cases apart.
     */
    internal val popularProducts: List<Product>?
        get() {
            try {
                val payload = ApiOfflineUtility.getApiData(POPULAR_PRODUCTS_REVIEW)
                if (payload != null && !payload.isEmpty()) {
                    return Gson().fromJson(
                        ApiOfflineUtility.getApiData(POPULAR_PRODUCTS_REVIEW),
                        object : TypeToken<List<Product>>() {

                        }.getType()
                    )
                }
            } catch (e: Exception) {
            }

            return null;
        }

    internal val recentlyReviewed: List<NewsFeedPojo>?
        get() {
            try {
                val payload = ApiOfflineUtility.getApiData(RECENTLY_REVIEWED_REVIEW)
                if (payload != null && !payload.isEmpty()) {
                    return Gson().fromJson(
                        ApiOfflineUtility.getApiData(RECENTLY_REVIEWED_REVIEW),
                        object : TypeToken<List<NewsFeedPojo>>() {

                        }.getType()
                    )
                }
            } catch (e: Exception) {
            }

            return null;
        }

    /**
     * Unlike the other getters, this one wraps the parsed list in Resource.success. When the data
     * is missing or cannot be parsed, it returns plain null rather than a Resource.
     */
    internal val bannerData: Resource<ArrayList<BannerDetailPojo>>?
        get() {
            try {
                val payload = ApiOfflineUtility.getApiData(BANNER_VIEW)
                if (payload != null && !payload.isEmpty()) {
                    val array = Gson().fromJson<ArrayList<BannerDetailPojo>>(
                        ApiOfflineUtility.getApiData(BANNER_VIEW),
                        object : TypeToken<ArrayList<BannerDetailPojo>>() {

                        }.getType()
                    )
                    return Resource.success(array);
                }
            } catch (e: Exception) {
            }

            return null;
        }

    /**
     * Same pattern as recentlyReviewed but reads EDITORIAL_VIDEOS. Both getters parse into
     * List<NewsFeedPojo>.
     */
    internal val editorialVideoData: List<NewsFeedPojo>?
        get() {
            try {
                val payload = ApiOfflineUtility.getApiData(EDITORIAL_VIDEOS)
                if (payload != null && !payload.isEmpty()) {
                    return Gson().fromJson(
                        ApiOfflineUtility.getApiData(EDITORIAL_VIDEOS),
                        object : TypeToken<List<NewsFeedPojo>>() {

                        }.getType()
                    )
                }
            } catch (e: Exception) {
            }
            return null;
        }

    /**
     * The TypeToken asks for ArrayList, so Gson builds a concrete ArrayList<Product> that matches
     * the declared return type.
     */
    internal val recentlyBoughtData: ArrayList<Product>?
        get() {
            try {
                val payload = ApiOfflineUtility.getApiData(RECENTLY_BOUGHT)
                if (payload != null && !payload.isEmpty()) {
                    return Gson().fromJson(
                        ApiOfflineUtility.getApiData(RECENTLY_BOUGHT),
                        object : TypeToken<ArrayList<Product>>() {

                        }.getType()
                    )
                }
            } catch (e: Exception) {
            }
            return null;
        }

    companion object {

        /**
         * These are the storage keys; the getters only find payloads that were saved under exactly
         * these strings.
         */
        const val RECENTLY_REVIEWED_REVIEW = "RECENTLY_REVIEWED_REVIEW"
        const val POPULAR_PRODUCTS_REVIEW = "POPULAR_PRODUCTS_REVIEW"
        const val BANNER_VIEW = "BANNER_VIEW"
        const val EDITORIAL_VIDEOS = "EDITORIAL_VIDEOS"
        const val RECENTLY_BOUGHT = "RECENTLY_BOUGHT"

        /**
         * lazy postpones touching HOLDER until first access. Because HOLDER.INSTANCE is created
         * once when the object initializes, every read of this property returns that same
         * instance.
         */
        val instanceReviewOfflineApiRepository: ReviewOfflineApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = ReviewOfflineApiRepository()
    }

}
