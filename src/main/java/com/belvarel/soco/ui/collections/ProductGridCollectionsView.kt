/*
 * Shows one product as a grid card: the card inflates an item layout into itself, keeps the child
 * views in a nested ViewHolder, and fills them from a Product in setData. setBehaviour, fromScreen
 * and setPageSourceScreen store per-card settings on the ViewHolder. setData reads tag and
 * fromScreen while it binds, and the click listeners read tag and pageSouce again when tapped, so
 * these setters should run before setData. setData takes one of three paths: a loading
 * placeholder, a banner, or a full product. The full product path sets the image, frame, name,
 * rating or expert comment, card navigation, delete/add icon, action button and wishlist toggle.
 * Private helpers put the action button into sold-out, read-review, add-review or add-to-bag
 * states, and taps start activities, open bottom sheets, post EventBus events or send tracking
 * data.
 */
package com.belvarel.soco.ui.collections

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.wishlist.BottomSheetShowPopUpAddWishListCollection
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.LoadingProduct
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.collections.view.AddProductToCollectionBottomSheet
import com.belvarel.soco.ui.readmore.ExpertDetailCollectionReadMoreBottomSheet
import com.belvarel.soco.ui.readmore.NonExpertDetailCollectionReadMoreBottomSheet
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.DialogAlertReview
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewPrice
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * A FrameLayout whose only direct child is the inflated item layout, so all lookups in ViewHolder
 * search that child tree.
 */
class ProductGridCollectionsView : FrameLayout {

    /**
     * The integer tags 1 to 5 are the behaviour modes compared against viewHolder.tag across
     * setData and the click listeners; the strings are passed on as tab names or compared with
     * fromScreen.
     */
    companion object {
        const val TAG_READ_REVIEW_BTN = 5
        const val TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR = 4
        const val TAG_REVIEW_BEHAVIOR = 3
        const val TAG_SOCO_BEHAVIOR = 2
        const val TAG_SOCIOLLA_BEHAVIOR = 1
        const val TAG_REVIEW_TAB = "Review Tab"
        const val TAG_SHOP_TAB = "Shop Tab"
        const val FROM_SHOP = "Shop"
    }

    /**
     * Runs after any navigation when the card body is tapped, and only for products whose id is
     * above zero; stays null until setClickProductCallback is called.
     */
    private var clickCallback: ((data: Product) -> Unit)? = null
    /**
     * Assigned in init, but the wishlist tap can replace it with its base context, and every later
     * use of ctx in this view then sees that replacement.
     */
    private lateinit var ctx: Context
    /**
     * Built in init right after inflation; internal so code in the same module can reach the child
     * views directly.
     */
    internal lateinit var viewHolder: ViewHolder
    /**
     * Read once when the card is constructed and used to pick which out-of-stock flag governs the
     * action button.
     */
    private val isVN: Boolean = BaseApplication.prefHelper.isCountryVN

    /**
     * Reused outside a RecyclerView as a plain holder of child-view references plus the three
     * per-card settings below; every lookup is non-null typed, so the layout must contain each id
     * or construction throws.
     */
    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val productGridLayout: LinearLayout = view.findViewById(R.id.productGridLayout)
        val innerLayout: LinearLayout = view.findViewById(R.id.innerLayout)
        val productImg: ImageView = view.findViewById(R.id.product_img)
        val imageFrame: ImageView = view.findViewById(R.id.image_frame)
        val discountBubble: AppCompatTextView = view.findViewById(R.id.discount_bubble)
        val wishListBtn: ImageView = view.findViewById(R.id.wishListBtn)
        val imageDelete: AppCompatImageView = view.findViewById(R.id.image_delete)
        val labelNew: AppCompatTextView = view.findViewById(R.id.labelNew)
        val brandName: TextViewBrandon = view.findViewById(R.id.brand_name)
        val productName: TextViewBrandon = view.findViewById(R.id.product_name)
        val effectivePrice: TextViewBrandon = view.findViewById(R.id.effective_price)
        val txtType: AppCompatTextView = view.findViewById(R.id.txtType)
        val priceBeforeDiscount: TextViewPrice = view.findViewById(R.id.price_before_discount)
        val discountText: TextViewBrandon = view.findViewById(R.id.discount_text)
        val moreOptions: TextViewBrandon = view.findViewById(R.id.moreOptions)
        val productRating: AppCompatRatingBar = view.findViewById(R.id.productRating)
        val ratingText: TextViewBrandon = view.findViewById(R.id.ratingText)
        val reviewText: TextViewBrandon = view.findViewById(R.id.reviewText)
        val productActionBtn: TextViewBrandon = view.findViewById(R.id.productActionBtn)
        val ratingReviewLayout: LinearLayout = view.findViewById(R.id.ratingReviewLayout)
        val expertCommentView: ConstraintLayout = view.findViewById(R.id.expertCommentView)
        val expertReviewCount: TextView = view.findViewById(R.id.expertReviewCount)
        val expertImageCount: TextView = view.findViewById(R.id.expertImageCount)
        val productReviewText: TextView = view.findViewById(R.id.productReviewText)
        val readMoreText: TextView = view.findViewById(R.id.readMoreText)
        val content: LinearLayout = view.findViewById(R.id.content)
        val viewSpace: View = view.findViewById(R.id.view_space_bt)
        val loading: ProgressBar = view.findViewById(R.id.loading)

        /**
         * Starts as TAG_SOCO_BEHAVIOR until setBehaviour changes it; it decides rating display,
         * card navigation and which action button state is used.
         */
        var tag: Int = TAG_SOCO_BEHAVIOR
        /**
         * Only compared with FROM_SHOP, which hides the numeric rating whatever the tag is.
         */
        var fromScreen: String = ""
        /**
         * Passed to activities and tracking calls at tap time, so a value set after setData still
         * reaches them; compared with "Wishlist Page" for extra add-to-bag events.
         */
        var pageSouce: String = ""

        /**
         * Colours the rating bar once per holder: layer 2 of the progress drawable draws filled
         * stars and layer 0 draws empty ones.
         */
        init {
            // The cast needs the rating bar's progressDrawable to be a LayerDrawable with at least
            // three layers, since indexes 0 and 2 are read.
            val stars = productRating.progressDrawable as LayerDrawable
            val filled = ContextCompat.getColor(BaseApplication.instance, R.color.colorRosePink)
            val empty = ContextCompat.getColor(BaseApplication.instance, R.color.gray_secondary)

            // From Android Q, BlendModeColorFilter with SRC_IN replaces the filled layer's colour;
            // older versions use the PorterDuff SRC_ATOP filter instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                stars.getDrawable(2).colorFilter =
                    BlendModeColorFilter(filled, BlendMode.SRC_IN)
            } else {
                stars.getDrawable(2).setColorFilter(
                    filled,
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            // setTint is available from Lollipop; earlier versions fall back to a colour filter on
            // the empty layer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                stars.getDrawable(0).setTint(empty)
            } else {
                stars.getDrawable(0).setColorFilter(
                    empty,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    /**
     * All three constructors call init, so the card inflates the same way whether it is created
     * from code or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Order matters: inflate must attach the layout before ViewHolder(this) runs, otherwise its
     * findViewById calls find nothing and the non-null properties fail.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.item_product_grid_collection, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Passing nothing or null clears the callback, so card taps then only navigate.
     */
    fun setClickProductCallback(callback: ((data: Product) -> Unit)? = null) {
        clickCallback = callback
    }

    fun fromScreen(fromScreen: String) {
        viewHolder.fromScreen = fromScreen
    }

    fun setBehaviour(tag: Int) {
        viewHolder.tag = tag
    }

    /**
     * A null product returns at once, so the card keeps whatever an earlier bind showed.
     * isHideDeleteOption defaults to false, which leaves the delete/add icon as the layout shows
     * it.
     */
    fun setData(
        product: Product?, isOtherDetailCollection: Boolean,
        isHideDeleteOption: Boolean = false
    ) {
        if (product == null) {
            return
        }
        // A LoadingProduct shows only the spinner and returns before any text or listener is set.
        if (product is LoadingProduct) {
            viewHolder.loading.visibility = View.VISIBLE
            viewHolder.content.visibility = View.GONE
            return
        } else {
            viewHolder.loading.visibility = View.GONE
            viewHolder.content.visibility = View.VISIBLE
        }

        // A product with a banner hides the inner layout and the action button and skips
        // everything below, including every listener.
        if (product.banner != null) {
            viewHolder.innerLayout.visibility = View.GONE
            viewHolder.productActionBtn.visibility = View.GONE
        } else {
            viewHolder.innerLayout.visibility = View.VISIBLE
            viewHolder.productActionBtn.visibility = View.VISIBLE

            // Assign image to the product image view
            if (!product.images.isNullOrEmpty() && product.images!![0] != null && product.images!![0]?.url != null) {
                // The first image is used only when the list is non-empty and both its entry and
                // its url are non-null; in any other case the default drawable is shown.
                ImageUtils.setImageByUrlAndCache(
                    ctx,
                    viewHolder.productImg,
                    product.images!![0]?.url
                )
            } else {
                viewHolder.productImg.setImageResource(R.drawable.ic_default_product_2)
            }

            // These view types and behaviours never show a frame
            if (product.viewType == 111 || product.viewType == 123 ||
                viewHolder.tag == TAG_REVIEW_BEHAVIOR || viewHolder.tag == 118 ||
                viewHolder.tag == 108 || product.isFromBrandDetail
            ) {
                viewHolder.imageFrame.visibility = View.GONE
            } else if (!product.default_combination?.frame_url.isNullOrEmpty()) {
                // The combination's frame_url is preferred over the product's own frame_url. For
                // example, when both are set, only the combination frame is loaded; when the
                // combination has none, the product frame is used.
                viewHolder.imageFrame.visibility = View.VISIBLE
                ImageUtils.setImageRoundByUrlFitCenter(
                    ctx,
                    viewHolder.imageFrame,
                    product.default_combination?.frame_url
                )
            } else if (!product.frame_url.isNullOrEmpty()) {
                viewHolder.imageFrame.visibility = View.VISIBLE
                ImageUtils.setImageRoundByUrlFitCenter(
                    ctx,
                    viewHolder.imageFrame,
                    product.frame_url
                )
            }else{
                // Hiding the frame here also stops a reused card from keeping a frame loaded for
                // an earlier product.
                viewHolder.imageFrame.visibility = View.GONE

            }

            // A missing brand name writes an empty string, which clears text left by an earlier
            // bind.
            if (!product.brand?.name.isNullOrEmpty()) {
                viewHolder.brandName.text = product.brand?.name
            } else {
                viewHolder.brandName.text = ""
            }

            // When the name is null or empty, productName is not touched and keeps its previous
            // text.
            if (!product.name.isNullOrEmpty()) {
                if (product.is_pre_order == true) {
                    // Pre-order products get a spannable with a leading pre-order icon instead of
                    // plain text.
                    viewHolder.productName.text = setProductName(product.name!!)
                } else {
                    viewHolder.productName.text = product.name
                }
            }


            // A non-null reviews object swaps the rating row for the expert comment block.
            if (product.reviews != null) {
                viewHolder.ratingReviewLayout.visibility = View.GONE
                viewHolder.expertCommentView.visibility = View.VISIBLE

                setExpertCommentView(product)
            } else {
                viewHolder.expertCommentView.visibility = View.GONE
                // The egift check here ignores case. When review_stats is null the rating row is
                // hidden even if counter_review_rating is set.
                if (product.classification.equals(ctx.resources?.getString(R.string.egift), true) ||
                    product.review_stats == null
                ) {
                    viewHolder.ratingReviewLayout.visibility = View.GONE
                } else {

                    if (product.classification != null &&
                        product.classification.equals(ctx.resources?.getString(R.string.bundle_virtual), true)
                    ) {
                        viewHolder.ratingReviewLayout.visibility = View.GONE
                    } else {
                        viewHolder.ratingReviewLayout.visibility = View.VISIBLE

                        // The rating source is review_stats.average_rating first, then
                        // counter_review_rating. When both are null or NaN, the bar keeps its
                        // earlier rating.
                        if (product.review_stats?.average_rating?.isNaN() == false) {

                            viewHolder.productRating.rating =
                                product.review_stats?.average_rating?.toFloat() ?: 0.0f
                        } else if (product.counter_review_rating?.isNaN() == false) {
                            viewHolder.productRating.rating =
                                product.counter_review_rating?.toFloat() ?: 0.0f
                        }
                        // Tags 2 to 5 show both the numeric rating and the review count; tag 1
                        // takes the next branch, and any other tag leaves both texts as they were.
                        if (viewHolder.tag == TAG_SOCO_BEHAVIOR ||
                            viewHolder.tag == TAG_REVIEW_BEHAVIOR ||
                            viewHolder.tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR ||
                            viewHolder.tag == TAG_READ_REVIEW_BTN
                        ) {
                            viewHolder.ratingText.visibility = View.VISIBLE
                            viewHolder.reviewText.visibility = View.VISIBLE

                            if (product.review_stats?.average_rating?.isNaN() == false) {
                                // The text keeps the first three characters of the Double's string
                                // form, which truncates rather than rounds: 4.56 becomes "4.5".
                                viewHolder.ratingText.text =
                                    product.review_stats?.average_rating.toString().substring(0, 3)
                            } else if (product.counter_review_rating?.isNaN() == false) {
                                viewHolder.ratingText.text =
                                    product.counter_review_rating.toString().substring(0, 3)
                            }


                            // The count comes from review_stats.total_reviews and falls back to
                            // counter_review_user only when the first is null.
                            if (product.review_stats?.total_reviews != null) {
                                setReviewText(product.review_stats?.total_reviews)
                            } else {
                                if (product.counter_review_user != null) {
                                    setReviewText(product.counter_review_user)
                                }
                            }


                        } else if (viewHolder.tag == TAG_SOCIOLLA_BEHAVIOR) {
                            // Tag 1 shows the count without the numeric rating, so the count's
                            // start margin is removed to close the gap.
                            viewHolder.ratingText.visibility = View.GONE
                            viewHolder.reviewText.visibility = View.VISIBLE
                            setReviewText(product.review_stats?.total_reviews)
                            reduceReviewTextStartMargin()
                        }

                        // This runs after the tag branch, so the Shop screen hides the numeric
                        // rating even for tags that just made it visible.
                        if (viewHolder.fromScreen == FROM_SHOP) {
                            viewHolder.ratingText.visibility = View.GONE
                            viewHolder.reviewText.visibility = View.VISIBLE
                            reduceReviewTextStartMargin()
                        }
                    }
                }
            }


            // The listener is set again on each bind, so it always works on the most recently
            // bound product.
            viewHolder.productGridLayout.setOnClickListener {

                // A null id or an id of zero or less makes the tap do nothing, and the callback
                // does not run either.
                if (product.id != null && product.id!! > 0) {

                    // This egift test is an exact, case-sensitive string match, unlike the
                    // ignore-case test used for the rating row.
                    if (product.classification == ctx.resources?.getString(R.string.egift)) {
                        EGiftCardContainerActivity.start(
                            ctx, product.id!!
                        )
                    } else if (viewHolder.tag == TAG_REVIEW_BEHAVIOR || viewHolder.tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR || viewHolder.tag == TAG_READ_REVIEW_BTN
                    ) {
                        // Review behaviours open the review tab and pass pageSouce and false.
                        ReviewDetailActivity.start(
                            ctx,
                            product.id.toString(),
                            product.default_category?.my_soco_sql_id,
                            TAG_REVIEW_TAB,
                            false, viewHolder.pageSouce
                        )
                    } else {
                        // Otherwise, active in Sociolla wins over active in review. When neither
                        // flag is true, nothing is started but the callback below still runs.
                        when {
                            product.is_active_in_sociolla == true ->
                                ProductDetailActivity.start(ctx, product.id!!, product.viewType, TAG_SHOP_TAB, viewHolder.pageSouce)
                            product.is_active_in_review == true -> ReviewDetailActivity.start(
                                ctx,
                                product.id.toString(),
                                product.default_category?.my_soco_sql_id,
                                TAG_REVIEW_TAB
                            )
                        }
                    }

                    // Invoked after the activity start call, so callers see the tap after
                    // navigation has been requested.
                    clickCallback?.invoke(product)
                }
            }



            // In another collection's detail the same icon becomes an add icon, and its tap opens
            // the add sheet instead of deleting.
            if (isOtherDetailCollection) {
                viewHolder.imageDelete.setImageResource(R.drawable.ic_collection_add_grid)
            }

            // Hiding the icon also hides the spacer view beside it.
            if (isHideDeleteOption) {
                viewHolder.imageDelete.visibility = View.GONE
                viewHolder.viewSpace.visibility = View.GONE
            }

            // The cast requires ctx to be an AppCompatActivity so the bottom sheet can use its
            // supportFragmentManager.
            viewHolder.imageDelete.setOnClickListener {
                if (isOtherDetailCollection) {
                    val bottomSheet = AddProductToCollectionBottomSheet()
                    val bundle = Bundle()
                    // The product travels to the sheet as a Parcelable in its arguments, stored
                    // under the key "product".
                    bundle.putParcelable("product", product)
                    bottomSheet.arguments = bundle
                    bottomSheet.show(
                        (ctx as AppCompatActivity).supportFragmentManager,
                        "addMoreProductBottomSheetFragment"
                    )
                } else {
                    // Deletion itself is left to whatever subscribes to DELETE_PRODUCTS_COLLECTION
                    // on the default EventBus.
                    EventBus.getDefault()
                        .post(MessageEvent(MessageEvent.DELETE_PRODUCTS_COLLECTION, product))
                }

            }

            // Tag 4 always gets the review button whatever the stock state is, tag 5 always gets
            // read-review, and any other tag decides by the product's active flags.
            if (viewHolder.tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR) {
                setActionButtonForAddReview(
                    product.id,
                    product.my_sociolla_sql_id ?: 0,
                    product.name,
                    product.default_combination?._id,
                    product.default_combination?.available_for_guest,
                    product.review_stats?.total_reviews,
                    product.default_category?.my_soco_sql_id
                )
            } else if (viewHolder.tag == TAG_READ_REVIEW_BTN) {
                // This state only changes the label and visibility; it leaves enabled, clickable
                // and any earlier click listener as they were.
                setActionButtonForReadReview()
            } else {
                when {
                    product.is_active_in_sociolla == true -> {
                        // For VN users the VN out-of-stock flag is used. The out-of-stock flag
                        // wins over is_in_stock: flag true with is_in_stock true shows sold out,
                        // and flag false with is_in_stock null also shows sold out.
                        val statusOutOfStockProduct =
                            if (isVN)
                                product.is_out_of_stock_sociolla_vn == true
                            else
                                product.is_out_of_stock_sociolla == true
                        when {
                            statusOutOfStockProduct -> setActionButtonForOutOfStock()
                            product.is_in_stock == true -> setActionButtonForAddToBag(product)
                            else -> setActionButtonForOutOfStock()
                        }
                    }
                    // Products active only in review get the review button, with 0 used as the
                    // Sociolla id when it is missing.
                    product.is_active_in_review == true -> setActionButtonForAddReview(
                        product.id,
                        product.my_sociolla_sql_id ?: 0, product.name,
                        product.default_combination?._id,
                        product.default_combination?.available_for_guest,
                        product.review_stats?.total_reviews,
                        product.default_category?.my_soco_sql_id
                    )
                    else -> viewHolder.productActionBtn.visibility = View.GONE
                }
            }



            // Both flags exactly false hide the button. When one flag is null and the other is not
            // true, neither branch runs and visibility stays as it was.
            if (product.is_active_in_sociolla == true || product.is_active_in_review == true) {
                viewHolder.wishListBtn.visibility = View.VISIBLE
                // A null is_wishlist shows the same inactive icon as false.
                if (product.default_combination?.is_wishlist != null) {
                    if (product.default_combination?.is_wishlist == true) {
                        viewHolder.wishListBtn.setImageResource(R.drawable.ic_wishlist_active_without_boder)
                    } else {
                        viewHolder.wishListBtn.setImageResource(R.drawable.ic_wishlist_without_boder)
                    }
                } else {
                    viewHolder.wishListBtn.setImageResource(R.drawable.ic_wishlist_without_boder)
                }

                viewHolder.wishListBtn.setOnClickListener {
                    // Logged-out users are sent to the login flow tagged "wishlist", and no
                    // request is made.
                    if (!BaseApplication.prefHelper.isLoggedIn) {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(
                            ctx,
                            true, "wishlist"
                        )
                    } else if (product.default_combination?._id != null) {
                        // The LiveData needs a lifecycle owner, so unwrap to the hosting activity
                        if (ctx !is Activity && ctx is ContextWrapper) {
                            // Only one wrapper level is removed; the cast below still needs an
                            // AppCompatActivity.
                            ctx = (ctx as ContextWrapper).baseContext
                        }
                        // Every tap starts a new request and a new observation tied to the
                        // activity's lifecycle, so the result is delivered while the activity is
                        // active.
                        WishListApiRepository.updateWishListProduct(
                            WishListUpdateData(
                                product.id.toString(), product.default_combination?._id
                            )
                        ).observe(ctx as AppCompatActivity, Observer {
                            // On error only a toast is shown, and the product's stored wishlist
                            // state stays unchanged.
                            if (it?.status == ResponseStatus.ERROR) {
                                Utils.showToast(ctx, it?.message)
                            } else {
                                // A response without is_wishlisted makes no change. True opens the
                                // collection sheet, and false shows a snackbar.
                                if (it?.data?.is_wishlisted != null) {
                                    if (it.data.is_wishlisted == true) {
                                        showBottomSheetOfWishListCollection(product)
                                    } else {
                                        SnackBarUtils.showSnackBarWithContext(
                                            ctx, ctx.resources?.getString(
                                                R.string.wishlist_updated
                                            )
                                        )
                                    }
                                    // The new state is written to the model before it is posted,
                                    // so the event and later binds carry it. This observer does
                                    // not change the icon itself.
                                    product.default_combination?.is_wishlist = it.data.is_wishlisted
                                    EventBus.getDefault().post(
                                        WishListEvent(
                                            product.id ?: 0,
                                            product.default_combination?.is_wishlist!!, 788,
                                            product.default_combination!!._id!!
                                        )
                                    )
                                    // Sent only after a successful toggle, as a wishlist action
                                    // with addToBag false.
                                    MixPanelEvent.SetUserAttributes.sendWishlistProductActionData(
                                        product,
                                        addToBag = false, wishlist = true
                                    )

                                }
                            }
                        })
                    }
                }
            } else if (product.is_active_in_sociolla == false && product.is_active_in_review == false) {
                viewHolder.wishListBtn.visibility = View.GONE
            }

        }
    }

    /**
     * Sold out disables the button and marks it not clickable, but it keeps the text visible.
     */
    private fun setActionButtonForOutOfStock() {
        viewHolder.productActionBtn.text = ctx.resources?.getString(R.string.sold_out)
        viewHolder.productActionBtn.visibility = View.VISIBLE
        viewHolder.productActionBtn.isEnabled = false
        viewHolder.productActionBtn.isClickable = false
    }

    private fun setActionButtonForReadReview() {
        viewHolder.productActionBtn.text = ctx.resources?.getString(R.string.read_review)
        viewHolder.productActionBtn.visibility = View.VISIBLE
    }

    /**
     * The same review-count test sets the label here and picks the destination on tap, so "see
     * reviews" always opens the review list and "add review" goes to writing.
     */
    private fun setActionButtonForAddReview(
        productId: Int?,
        sociollaId: Int,
        productName: String?,
        combinationId: String?,
        availableForGuest: Boolean?,
        reviewCount: Int?,
        socoSqlId : Int?
    ) {
        if (reviewCount != null && reviewCount > 0) {
            viewHolder.productActionBtn.text = ctx.resources?.getString(R.string.see_reviews)
        } else {
            viewHolder.productActionBtn.text = ctx.resources?.getString(R.string.add_review)
        }
        viewHolder.productActionBtn.visibility = View.VISIBLE
        viewHolder.productActionBtn.isEnabled = true
        viewHolder.productActionBtn.isClickable = true
        viewHolder.productActionBtn.setOnClickListener {
            // This login prompt uses the view's own context, not ctx, and passes availableForGuest
            // through.
            if (!BaseApplication.prefHelper.isLoggedIn) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    context,
                    true,
                    "add_to_cart", availableForGuest = availableForGuest
                )
                return@setOnClickListener
            }
            // Offline only shows a toast. The navigation below is skipped.
            if (!NetworkUtils.isNetworkConnected(ctx)) {
                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
                return@setOnClickListener
            }

            // A count above zero opens the review tab; zero or null falls through to the
            // write-review path.
            if (reviewCount != null && reviewCount > 0) {
                ReviewDetailActivity.start(
                    ctx,
                    productId.toString(),
                    socoSqlId,
                    TAG_REVIEW_TAB
                )
            } else {
                // When checkIfDialogToShow returns true, nothing is opened. A null productId also
                // opens nothing.
                if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                    if (productId != null) {
                        WriteReviewContainerActivity.start(
                            ctx, productId, sociollaId, productName, combinationId
                        )
                    }
                }
            }
        }
    }

    /**
     * Makes the button an enabled add-to-bag control; its tap reads pageSouce and tag at tap time.
     */
    private fun setActionButtonForAddToBag(product: Product) {
        viewHolder.productActionBtn.text = ctx.resources?.getString(R.string.add_to_bag_col)
        viewHolder.productActionBtn.visibility = View.VISIBLE
        viewHolder.productActionBtn.isEnabled = true
        viewHolder.productActionBtn.isClickable = true
        viewHolder.productActionBtn.setOnClickListener {
            // Egift products are opened in the egift screen even from this button, before any
            // network check or tracking.
            if (product.classification == ctx.resources?.getString(R.string.egift) && product.id != null) {
                EGiftCardContainerActivity.start(ctx, product.id!!)
            } else if (NetworkUtils.isNetworkConnected(ctx)) {

                // Tracking is sent before the item is added, and only when a network connection is
                // present.
                EventTracker.SetUserAttributes.addToCartTrackEvent(
                    product,
                    viewHolder.pageSouce
                )
                MixPanelEvent.SetUserAttributes.sendAddToBagWithPageSourceData(
                    product,
                    viewHolder.pageSouce)

                // Only the exact page source "Wishlist Page" sends the extra wishlist action
                // events, with addToBag true.
                if (viewHolder.pageSouce == "Wishlist Page") {
                    MixPanelEvent.SetUserAttributes.sendWishlistProductActionData(
                        product,
                        addToBag = true, wishlist = false
                    )
                    EventTracker.SetUserAttributes.addToWishlistEvent(
                        product,
                        addToBag = true, wishlist = false
                    )
                }
                // A new AddToBagUtil is made on each tap. addToBag is called before its behaviour
                // and page source are set.
                val productAddToBag = AddToBagUtil(ctx)
                productAddToBag.addToBag(product)
                productAddToBag.setBehaviour(viewHolder.tag)
                productAddToBag.setPageSourceScreen(viewHolder.pageSouce)
            } else {
                // When offline, only this short toast appears, and no tracking or add to bag
                // happens.
                Toast.makeText(
                    ctx, ctx.resources?.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * Stored on the ViewHolder and read when a button is tapped, so it can be set before or after
     * setData.
     */
    fun setPageSourceScreen(screenName : String) {
        viewHolder.pageSouce = screenName
    }

    /**
     * A null count leaves the text unchanged. Counts above 1000 become thousands with one decimal
     * place: 1234 gives "(1,2k)", 10500 gives "(10,5k)", 2000 gives "(2k)". Exactly 1000 gives
     * "(1000)".
     */
    private fun setReviewText(totalReviews: Int?) {
        if (totalReviews != null) {
            val txtResult =
                if (totalReviews > 1000) {
                    var txt = String.format(Locale.US, "%.1f", totalReviews.toFloat() / 1000.toFloat())
                    // Locale.US makes sure the decimal point is "." so this replace and split
                    // work. Any decimal part containing a 0 is dropped, which turns "2,0" into
                    // "2".
                    if (txt.contains(".")) {
                        txt = txt.replace(".", ",")
                        val array = txt.split(",")
                        if (array.size > 1 && array[1].contains("0")) {
                            txt = array[0]
                        }
                    }
                    "($txt" + "k)"
                } else {
                    "($totalReviews)"
                }
            viewHolder.reviewText.text = txtResult
        }
    }

    /**
     * Builds the pre-order name: the country flag picks the icon drawable, and the light font
     * covers the rest of the text when it loads.
     */
    private fun setProductName(name: String): SpannableStringBuilder {
        val lightFont = Utils.getFont(context, R.font.brandon_text_light)
        var icon: VerticalImageSpan? = null
        if (BaseApplication.prefHelper.isCountryVN) {
            icon = VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_vn)
        } else {
            icon = VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_id)
        }
        // The two leading spaces hold places: index 0 is covered by the icon span and index 1
        // keeps a gap before the name.
        val new = "  $name"
        val spannable = SpannableStringBuilder(new)
        // Set the icon in the beginning of the string
        spannable.setSpan(icon, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        if (lightFont != null) {
            // The font spans cover index 1 to the end as two ranges; when the font is null, the
            // default typeface stays.
            spannable.setSpan(CustomTypefaceSpan("", lightFont), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(CustomTypefaceSpan("", lightFont), 2, new.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannable
    }


    /**
     * Needs reviewText's layout params to be LinearLayout params. Setting them back makes the view
     * lay out again with a left margin of 0.
     */
    private fun reduceReviewTextStartMargin() {
        val params = viewHolder.reviewText.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = 0
        viewHolder.reviewText.layoutParams = params
    }

    /**
     * Each of the three parts is set to INVISIBLE rather than GONE when empty, so the block keeps
     * its size.
     */
    private fun setExpertCommentView(product: Product) {
        if (product.reviews?.average_rating == null || product.reviews?.average_rating?.isNaN() == true) {
            viewHolder.expertReviewCount.visibility = View.INVISIBLE
        } else {
            viewHolder.expertReviewCount.visibility = View.VISIBLE
            // The star sits at the start of the rating text and the image icon sits at the end of
            // the count.
            viewHolder.expertReviewCount.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.single_star, 0,
                0, 0
            )
            viewHolder.expertReviewCount.text = product.reviews?.average_rating.toString()
        }

        if (product.reviews?.images.isNullOrEmpty()) {
            viewHolder.expertImageCount.visibility = View.INVISIBLE
        } else {
            viewHolder.expertImageCount.visibility = View.VISIBLE
            viewHolder.expertImageCount.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0, R.drawable.image_count, 0
            )
            viewHolder.expertImageCount.text = product.reviews?.images?.size?.toString()
        }

        if (product.reviews?.details.isNullOrEmpty()) {
            viewHolder.productReviewText.visibility = View.INVISIBLE
        } else {
            viewHolder.productReviewText.visibility = View.VISIBLE
            // The background colour is only set when details exist: pink for expert reviewers and
            // grey for the rest.
            viewHolder.productReviewText.text = Utils.getFirstCharacterInCap(product.reviews?.details)

            if (product.reviews?.user?.is_expert_reviewer == true) {
                viewHolder.expertCommentView.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx, R.color.pink_color_2
                    )
                )
            } else {
                viewHolder.expertCommentView.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx, R.color.grey_2
                    )
                )
            }
        }

        // Capitalises whatever text the view already holds, so running it again on each bind does
        // not change the result.
        viewHolder.readMoreText.text =
            Utils.getFirstCharacterInCap(viewHolder.readMoreText.text.toString())

        // The read-more sheet follows the same expert test as the background colour and does
        // nothing when reviews is null.
        viewHolder.readMoreText.setOnClickListener {
            if (product.reviews != null) {
                if (product.reviews?.user?.is_expert_reviewer == true) {
                    ExpertDetailCollectionReadMoreBottomSheet.show(
                        ctx,
                        product.reviews
                    )
                } else {
                    NonExpertDetailCollectionReadMoreBottomSheet.show(
                        ctx,
                        product.reviews
                    )
                }
            }
        }
    }

    /**
     * Egift products get no collection sheet; this equals is case-sensitive.
     */
    private fun showBottomSheetOfWishListCollection(product: Product) {
        if (!product.classification.equals(ctx.resources?.getString(R.string.egift))) {
            BottomSheetShowPopUpAddWishListCollection.show(ctx, product)
        }
    }

    /**
     * Makes innerLayout full width with weight 1 so it fills the space left in the column, fixes
     * the card and content to the same height, and stretches the action button across the width.
     */
    fun setViewForGridView() {
        val height = viewHolder.innerLayout.layoutParams.height
        // innerLayout keeps its current height, but this new params object carries no margins or
        // gravity from the layout.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        layoutParams.weight = 1f
        viewHolder.innerLayout.layoutParams = layoutParams


        // Needs productGridLayout to sit in a FrameLayout and content in a LinearLayout, or the
        // params types will not match.
        viewHolder.productGridLayout.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ctx.resources.getDimensionPixelSize(
                R.dimen.product_grid_view_height_4))

        viewHolder.content.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ctx.resources.getDimensionPixelSize(
            R.dimen.product_grid_view_height_4))

        val params = viewHolder.productActionBtn.layoutParams as LinearLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        viewHolder.productActionBtn.layoutParams = params
    }

}
