/*
 * Builds the share text for a news feed post, a review, a product or a collection, and hands it to
 * an onSuccess callback instead of returning it. Each product overload picks one of three results
 * from the product's two activity flags: a generated deeplink, the stored url_sociolla, or an
 * empty string. Deeplinks come from Utils through a trailing lambda, so callers must read the text
 * from the callback. On the non-deeplink paths onSuccess is called once, directly.
 */
package com.belvarel.soco.utils

import android.content.Context
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product

object ShareUtils {
    fun getShareText(
        ctx: Context,
        newsFeedPojo: NewsFeedPojo?,
        onSuccess: (String) -> Unit
    ) {

        // When the product is active in sociolla, the share template gets the name, the brand and
        // the link that Utils passes to the lambda; a missing id, name or url is sent to Utils as
        // an empty string.
        if (newsFeedPojo?.review?.product?.is_active_in_sociolla == true) {
            // The return leaves the function here, so the empty-string fallback at the end is not
            // also sent.
            return Utils.generateDeeplinkForProductDetails(
                ctx,
                "detail_page",
                newsFeedPojo?.review?.product?.id?.toString() ?: "",
                newsFeedPojo?.review?.product?.name ?: "",
                newsFeedPojo?.review?.product?.url_sociolla ?: ""
            ) {
                onSuccess(
                    ctx.getString(
                        R.string.share_text_with_image,
                        newsFeedPojo?.review?.product?.name ?: "",
                        newsFeedPojo?.review?.product?.brand?.name ?: "",
                        it
                    )
                )
            }
        } else if (newsFeedPojo?.review?.product?.is_active_in_sociolla == false && newsFeedPojo?.review?.product?.is_active_in_review == true) {
            // Reached only when is_active_in_sociolla is exactly false, not null, and
            // is_active_in_review is true; url_sociolla goes into the text as stored, with no
            // deeplink.
            return onSuccess(
                ctx.getString(
                    R.string.share_text_with_image,
                    newsFeedPojo?.review?.product?.name ?: "",
                    newsFeedPojo?.review?.product?.brand?.name ?: "",
                    newsFeedPojo?.review?.product?.url_sociolla ?: ""
                )
            )
        }

        // Fallback for a null post, review or product, a null is_active_in_sociolla, or a product
        // inactive in both places: the callback receives "".
        onSuccess("")
    }

    fun getShareTextForCollectionDetail(
        ctx: Context,
        collectionId: String?,
        collectionTitle: String?,
        onSuccess: (String) -> Unit
    ) {

        // A null id skips link generation. A null title is passed on as "", and the generated link
        // becomes the whole share text, with no template around it.
        if(collectionId!= null){
            return Utils.generateDeeplinkForCollectionDetails(
                ctx,
                "collection_detail_page",
                collectionId,
                collectionTitle ?: "",
                ""
            ) {
                onSuccess(
                    it
                )
            }
        }

        onSuccess("")

    }

    /**
     * Same three-way choice as the NewsFeedPojo overload, reading the product directly from the
     * review.
     */
    fun getShareText(
        ctx: Context,
        review: ReviewModel?,
        onSuccess: (String) -> Unit,
    ) {
        if (review?.product?.is_active_in_sociolla == true) {
            return Utils.generateDeeplinkForProductDetails(
                ctx,
                "detail_page",
                review?.product?.id?.toString() ?: "",
                review?.product?.name ?: "",
                review?.product?.url_sociolla ?: ""
            ) {
                onSuccess(
                    ctx.getString(
                        R.string.share_text_with_image,
                        review?.product?.name ?: "",
                        review?.product?.brand?.name ?: "",
                        it
                    )
                )
            }
        } else if (review?.product?.is_active_in_sociolla == false && review?.product?.is_active_in_review == true) {
            return onSuccess(
                ctx.getString(
                    R.string.share_text_with_image,
                    review?.product?.name ?: "",
                    review?.product?.brand?.name ?: "",
                    review?.product?.url_sociolla ?: ""
                )
            )
        }

        onSuccess("")

    }

    /**
     * Same rules for a bare product; a null product still reaches the empty fallback.
     */
    fun getShareText(
        ctx: Context,
        product: Product?,
        onSuccess: (String) -> Unit,
    ) {
        if (product != null && product?.is_active_in_sociolla == true) {
            return Utils.generateDeeplinkForProductDetails(
                ctx,
                "detail_page",
                product?.id?.toString() ?: "",
                product?.name ?: "",
                product?.url_sociolla ?: ""
            ) {
                onSuccess(
                    ctx.getString(
                        R.string.share_text_with_image,
                        product?.name ?: "",
                        product?.brand?.name ?: "",
                        it
                    )
                )
            }
        } else if (product != null && product?.is_active_in_sociolla == false && product?.is_active_in_review == true) {
            return onSuccess(
                ctx.getString(
                    R.string.share_text_with_image,
                    product?.name ?: "",
                    product?.brand?.name ?: "",
                    product?.url_sociolla ?: ""
                )
            )
        }

        // For example, is_active_in_sociolla = null with is_active_in_review = true matches
        // neither branch, so the callback gets "".
        onSuccess("")
    }
}
