package com.belvarel.soco.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SkinTypes
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OwnerPojo
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent

// View holder for recent review items. Builds combination and shade labels, collects
// skin-type tags, and creates the share and news-feed click listeners.
class RecentReviewItems(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var filterPostSend: String? = null

    private lateinit var ctx: Context
    private lateinit var view: View
    lateinit var review: EllipsizeTextView
        private set
    private lateinit var shadeImageView: AppCompatImageView
    private var product: Product? = null

    /**
     * Lazy because ctx is lateinit and is only read after binding sets it. This is 12 dp in px
     * plus 0.5, kept as a Float; at density 3.0 it gives 36.5.
     */
    private val dp: Float by lazy {
        // Converting padding in dips to px
        (12 * ctx.resources.getDisplayMetrics().density + 0.5f)
    }

    /**
     * Returns null when combinations is null or no attribute yields a label. Shade plus size gives
     * " Shade - Size" with a leading space: shade "Rose" and size "30ml" give " Rose - 30ml". Size
     * alone gives the bare size name and hides the swatch.
     */
    private fun getCombinationData(combinations: Combinations?): String? {
        var consolidateAttributeStr: String? = null

        if (combinations == null)
            return consolidateAttributeStr

        if (combinations.attributes?.size?.name != null) {
            shadeImageView.visibility = View.GONE
            // An empty size name gives null here, but a shade or variant below can still replace
            // it.
            consolidateAttributeStr = if (combinations.attributes?.size?.name?.isNotEmpty()!!) combinations.attributes!!.size!!.name else null
            if (combinations?.attributes?.shade?.name != null && combinations.attributes?.shade?.name?.isNotEmpty()!!) {
                shadeImageView.visibility = View.VISIBLE
                consolidateAttributeStr = " " + combinations.attributes!!.shade!!.name + " - " + combinations.attributes!!.size!!.name;

                if (combinations.attributes?.shade?.value != null && combinations.attributes?.shade?.value?.isNotEmpty() == true) {
                    // A shade value containing "#" is drawn as a colour swatch. Any other value is
                    // loaded as an image with ic_dummy_combination as placeholder.
                    if (combinations.attributes?.shade?.value!!.contains("#"))
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, combinations.attributes?.shade?.value)
                    else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, combinations.attributes?.shade?.value,
                                R.drawable.ic_dummy_combination)
                    }
                }

            } else if (combinations?.attributes?.variant?.name != null) {
                consolidateAttributeStr = " " + combinations?.attributes?.variant?.name + " - " + combinations?.attributes!!.size!!.name
            }

        } else {
            // Without a size, a missing shade falls back to the bare variant name. A shade with an
            // empty name leaves the label null.
            if (combinations.attributes?.shade == null) {
                if (combinations.attributes?.variant?.name != null) {
                    shadeImageView.visibility = View.GONE
                    consolidateAttributeStr = combinations.attributes?.variant?.name
                }
            } else {
                if (combinations.attributes?.shade?.name != null) {
                    if (combinations.attributes?.shade?.name.isNullOrEmpty().not()) {
                        shadeImageView.visibility = View.VISIBLE
                        consolidateAttributeStr = " " + combinations.attributes?.shade?.name
                        // Unlike the size branch, this loads an image even when the shade value is
                        // null or empty. It then falls to the placeholder call.
                        if (combinations.attributes?.shade?.value != null && combinations.attributes?.shade?.value?.contains("#") == true) {
                            ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, combinations.attributes?.shade?.value)
                        } else {
                            ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, combinations.attributes?.shade?.value,
                                    R.drawable.ic_dummy_combination)
                        }
                    }
                }
            }
        }

        return consolidateAttributeStr
    }

    /**
     * Same labelling rules as getCombinationData, applied to a single Attributes. Here a present
     * but empty size name is still returned as the label.
     */
    private fun getCombinationDataSelectedAttribute(attribute: Attributes?): String? {
        var consolidateAttributeStr: String? = null
        if (attribute?.size?.name != null) {
            shadeImageView.visibility = View.GONE
            consolidateAttributeStr = attribute?.size?.name;
            if (attribute?.shade?.name != null && attribute?.shade?.name?.isNotEmpty()!!) {
                shadeImageView.visibility = View.VISIBLE
                consolidateAttributeStr = " " + attribute.shade?.name + " - " + attribute?.size?.name

                if (attribute?.shade?.value != null && attribute?.shade?.value?.isNotEmpty() == true) {
                    if (attribute?.shade?.value!!.contains("#"))
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, attribute?.shade?.value)
                    else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, attribute.shade?.value,
                                R.drawable.ic_dummy_combination)
                    }
                }
            } else if (attribute.variant?.name != null) {
                consolidateAttributeStr = " " + attribute?.variant?.name + " - " + attribute?.size?.name


            }
        } else {
            if (attribute?.shade == null) {
                if (attribute?.variant?.name != null) {
                    shadeImageView.visibility = View.GONE
                    consolidateAttributeStr = attribute.variant?.name
                }
            } else {
                if (attribute.shade?.name != null) {
                    if (attribute?.shade?.name.isNullOrEmpty().not()) {
                        shadeImageView.visibility = View.VISIBLE
                        consolidateAttributeStr = " " + attribute.shade?.name
                        // In this branch an empty or null shade value loads nothing, so the swatch
                        // keeps whatever it last showed.
                        if (attribute.shade?.value != null && attribute.shade?.value.isNullOrEmpty().not()) {
                            if (attribute.shade?.value!!.contains("#")) {
                                ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, attribute.shade?.value)
                            } else {
                                ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, attribute.shade?.value,
                                        R.drawable.ic_dummy_combination)
                            }
                        }
                    }
                }
            }
        }

        return consolidateAttributeStr
    }

    private fun getUserBeautyTags(skinTypes: ArrayList<SkinTypes>?) {
        if (skinTypes != null) {
            // Blank names are dropped first, so the !! in the map cannot throw. A null list skips
            // setCategoryText, so earlier tags stay shown.
            var types = skinTypes.filter { obj -> obj.name.isNullOrEmpty().not() }
            var strTypes: List<String>? = null
            strTypes = types.map { obj-> obj.name!! }
            setCategoryText(strTypes)
        }

    }

    private fun getUserBeautyTagsFromNewsFeedPojo(skinTypes: List<OwnerPojo.SkinTypes>?) {
        if (skinTypes != null) {
            var types = skinTypes.filter { obj -> obj.name.isNullOrEmpty().not() }
            var strTypes: List<String>? = null
            strTypes = types.map { obj-> obj.name!! }
            setCategoryText(strTypes)
        }
    }

    /**
     * The share sheet opens whenever the device is online. Analytics are sent only when the review
     * has a product with a name. Offline, only a toast is shown.
     */
    private fun goShare(body: String, newsFeedData: NewsFeedPojo?): View.OnClickListener = View.OnClickListener {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            if (newsFeedData?.review != null && newsFeedData.review?.product != null && newsFeedData.review?.product?.name != null) {

                if (newsFeedData.objectType.equals("video", true)){
                    if (newsFeedData?.video?.mainCategory == null){
                        // Without a main category, the first category's name labels the event.
                        BaseApplication.eventTracker("Home", "Recommended Videos-"+newsFeedData?.video?.category?.get(0)?.name+"- Reshare other apps"+newsFeedData?.video?.postName)
                    } else{
                        BaseApplication.eventTracker("Home", "Recommended Videos-"+newsFeedData?.video?.mainCategory+"- Reshare other apps"+newsFeedData?.video?.postName)
                    }
                } else if (newsFeedData.objectType.equals("article", true)) {
                    if (newsFeedData?.article?.mainCategory == null){
                        BaseApplication.eventTracker("Home", "Recommended Articles-"+newsFeedData?.article?.category?.get(0)?.name+"- Reshare other apps"+newsFeedData?.article?.postName)
                    } else{
                        BaseApplication.eventTracker("Home", "Recommended Articles-"+newsFeedData?.article?.mainCategory+"- Reshare other apps"+newsFeedData?.article?.postName)
                    }

                }

                // A new helper is built on every click and configured before sendEvent, so id and
                // name must be set first.
                var firebaseAnalyticsHelper = FirebaseAnalyticsHelper(ctx)
                firebaseAnalyticsHelper.setId("SOCO:Share")
                firebaseAnalyticsHelper.setName("Product ID: ${newsFeedData?.review?.product?.id} \nProduct name: ${newsFeedData?.review?.product?.name}")
                firebaseAnalyticsHelper.sendEvent()

                MixPanelEvent.SetUserAttributes.sendSelectContentData("shareContent","", filterPostSend)
            }

            Utils.goShare(ctx, body)
        } else {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }

    /**
     * Passes this holder and the clicked view, so the handler can tell which row was tapped.
     */
    private fun goToNewsFeedDetail(newsFeedPojo: NewsFeedPojo?): View.OnClickListener = View.OnClickListener { view ->
        goToNewsFeedDetailClick(this, newsFeedPojo, view)
    }

}
