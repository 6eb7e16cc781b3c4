/*
 * Binds one Product into a self-inflated product card: image and frame overlay, labels, prices,
 * rating and review count, wishlist heart, and a main action button, plus a separate points-based
 * exchange binding. Callers first shape the layout with one of the setViewFor… methods and set the
 * behaviour tag, screen and page source, then call setData, setDataForReviewTab or setDataForBX.
 * Each bind runs a fixed sequence of private helpers that mostly toggle visibility, text and
 * listeners on the views held in viewHolder. The behaviour tag and the isBeautyExchange flag are
 * the shared state that picks branches, and click listeners read tag and page source again at tap
 * time. Taps open detail, review, gift-card or quick-view screens, add to the bag through
 * AddToBagUtil, or post WishListEvent and NotifEvent objects on the default EventBus.
 */
package com.belvarel.soco.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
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
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.wishlist.BottomSheetShowPopUpAddWishListCollection
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.LoadingProduct
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.beautyexchange.view.QuickViewBeautyExchange
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class ProductGridView : FrameLayout {

    /**
     * Set in init before inflation and used for resources, toasts, navigation and casts to an
     * activity; the wishlist click handler may later replace it with its unwrapped base context,
     * and every method that runs afterwards uses that value.
     */
    private lateinit var ctx:Context
    /**
     * Invoked after a successful grid tap in setData and setDataForReviewTab (not in select mode),
     * and after the quick view is shown in exchange mode; null means no one is notified.
     */
    private var clickCallback: ((Product) -> Unit)? = null
    /**
     * Only set to true, by setDataForBX; nothing here resets it, so a view bound once in exchange
     * mode keeps exchange behaviour in setActionButtonForAddToBag on every later bind.
     */
    private var isBeautyExchange = false
    /**
     * Read once when the view is constructed; checkClassification and setProductName read the same
     * preference again on every call instead.
     */
    private val isVN = BaseApplication.getPrefHelper().isCountryVN

    /**
     * All three constructors end in init, so the layout is inflated and viewHolder exists before
     * any public method can run.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Passing nothing clears the callback, because the parameter defaults to null.
     */
    fun setClickProductCallback(callback: ((Product) -> Unit)? = null) {
        clickCallback = callback
    }

    /**
     * Looks up every child view once; it is built on the card itself rather than by a
     * RecyclerView, and also carries the per-card state that the binding methods and click
     * listeners read.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productGridLayout: LinearLayout = view.findViewById(R.id.productGridLayout)
        val innerLayout: LinearLayout = view.findViewById(R.id.innerLayout)
        val productImg: ImageView = view.findViewById(R.id.product_img)
        val imageFrame: ImageView = view.findViewById(R.id.image_frame)
        val discountBubble: AppCompatTextView = view.findViewById(R.id.discount_bubble)
        val wishListBtn: ImageView = view.findViewById(R.id.wish_list_btn)
        val labelNew: AppCompatTextView = view.findViewById(R.id.labelNew)
        val brandName: TextViewBrandon = view.findViewById(R.id.brand_name)
        val productName: TextViewBrandon = view.findViewById(R.id.product_name)

        val effectivePrice: TextViewBrandon = view.findViewById(R.id.effective_price)

        val bxEffectivePrice: TextViewBrandon = view.findViewById(R.id.bx_effectivePrice)
        val txtType: AppCompatTextView = view.findViewById(R.id.txtType)

        val priceBeforeDiscount: TextViewPrice = view.findViewById(R.id.price_before_discount)

        val bxPriceBeforeDiscount: TextViewPrice = view.findViewById(R.id.bx_priceBeforeDiscount)

        val discountText: TextViewBrandon = view.findViewById(R.id.discount_text)
        val moreOptions: TextViewBrandon = view.findViewById(R.id.moreOptions)
        val productRating: AppCompatRatingBar = view.findViewById(R.id.productRating)
        val ratingText: TextViewBrandon = view.findViewById(R.id.ratingText)
        val reviewText: TextViewBrandon = view.findViewById(R.id.review_text)
        val productActionBtn: TextViewBrandon = view.findViewById(R.id.productActionBtn)
        val ratingReviewLayout: LinearLayout = view.findViewById(R.id.ratingReviewLayout)
        val productActionBuyBtn: TextViewBrandon = view.findViewById(R.id.productActionBuyBtn)
        val content: LinearLayout = view.findViewById(R.id.content)
        val loading: ProgressBar = view.findViewById(R.id.loading)
        val textCombination:TextView =view.findViewById(R.id.text_combination)

        val textEarnMoreButton:TextView =view.findViewById(R.id.text_earn_more_button)
        val textBuyFor:TextView =view.findViewById(R.id.text_buy_for)
        val textSocoPoints:TextView =view.findViewById(R.id.text_soco_points)
        val textSocoPointsMax:TextView =view.findViewById(R.id.text_soco_points_max)
        val productActionRedeemBtn: TextViewBrandon = view.findViewById(R.id.productActionRedeemBtn)
        val linearBxchangeView: LinearLayout = view.findViewById(R.id.linear_bxchange_view)
        /**
         * Behaviour tag compared against the TAG_* constants; defaults to TAG_SOCO_BEHAVIOR until
         * setBehaviour is called.
         */
        var tag: Int = TAG_SOCO_BEHAVIOR
        /**
         * Compared with FROM_SHOP in setReviewRatingText to hide the numeric rating on that
         * screen.
         */
        var fromScreen: String = ""
        /**
         * Page source forwarded to detail and review screens, tracking calls and AddToBagUtil; it
         * is read when a button is tapped, not when the card is bound.
         */
        var pageSouce: String = ""


        /**
         * Recolours the rating bar once per card: layer 2 of its progress drawable is tinted rose
         * pink and layer 0 gray; the cast requires that drawable to be a LayerDrawable.
         */
        init {
            val stars = productRating.progressDrawable as LayerDrawable
            val grayColor = ContextCompat.getColor(BaseApplication.instance, R.color.gray_secondary)
            // BlendModeColorFilter exists only from API 29, so older devices get the equivalent
            // PorterDuff filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                stars.getDrawable(2).colorFilter = BlendModeColorFilter(ContextCompat.getColor(BaseApplication.instance, R.color.colorRosePink), BlendMode.SRC_IN)
            } else {
                stars.getDrawable(2).setColorFilter(ContextCompat.getColor(BaseApplication.instance, R.color.colorRosePink), PorterDuff.Mode.SRC_ATOP)
            }
            // setTint needs API 21; below that a colour filter gives the same gray.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                stars.getDrawable(0).setTint(grayColor)
            } else {
                stars.getDrawable(0).setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Order matters: ctx must be set before anything uses it, and the layout must be inflated into
     * this FrameLayout before ViewHolder calls findViewById on it.
     */
    private fun init(context: Context) {
        this.ctx = context
        FrameLayout.inflate(context, R.layout.product_grid_view, this)
        viewHolder = ViewHolder(this)
    }

    internal lateinit var viewHolder: ViewHolder


    fun setPageSourceScreen(screenName:String){
        viewHolder.pageSouce = screenName
    }

    fun fromScreen(fromScreen: String) {
        viewHolder.fromScreen = fromScreen
    }

    /**
     * Stretches the card for a plain grid: inner layout full width with weight 1, outer layout and
     * content set to product_grid_view_height, action button full width.
     */
    fun setViewForGridView() {
        /**
         * for InnerLayout changing From here
         */
        var height =viewHolder.innerLayout.layoutParams.height
        // The existing height is kept, but the new params object replaces the old one, so any
        // margins the inner layout had are dropped.
        val layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height)
        layoutParams.weight =1f
        viewHolder.innerLayout.setLayoutParams(layoutParams)

        /**
         * for productGrid layout changing From here
         */

        viewHolder.productGridLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height))
        /**
         * for Content changing From here
         */
        viewHolder.content.layoutParams =LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height))

        /**
         * changing for productActionButton here
         */
        val param = viewHolder.productActionBtn.layoutParams as LinearLayout.LayoutParams
        // Changes the existing params in place and reassigns them so the button is laid out again
        // with full width.
        param.width=ViewGroup.LayoutParams.MATCH_PARENT
        viewHolder.productActionBtn.layoutParams = param


    }

    /**
     * Same shape as setViewForGridView but using product_grid_view_height_5 and two-line name
     * limits for the review tab.
     */
    fun setViewForGridViewForReviewTabOnly() {
        // Line limits are set first; only text views are touched, so the call order against the
        // layout changes does not matter.
        maxLineForReview()
        viewHolder.productGridLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height_5))
        viewHolder.content.layoutParams =LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height_5))

        var height =viewHolder.innerLayout.layoutParams.height
        val layoutParams= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height)
        layoutParams.weight =1f
        viewHolder.innerLayout.setLayoutParams(layoutParams)

        val param = viewHolder.productActionBtn.layoutParams as LinearLayout.LayoutParams
        param.width=ViewGroup.LayoutParams.MATCH_PARENT
        viewHolder.productActionBtn.layoutParams = param
    }


    /**
     * Variant for cards that also show a buy button: the inner layout takes a fixed width from
     * resources plus margins, and both buttons get a left margin.
     */
    fun setViewForGridViewWithBuyNow() {
        /**
         * for InnerLayout changing From here
         */
        var width = ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_inner_width)
        var height =viewHolder.innerLayout.layoutParams.height
        val layoutParams= LinearLayout.LayoutParams(width,height)
        layoutParams.weight =1f
        // setMargins takes pixels, so these margins (15 left and right, 10 top and bottom) do not
        // scale with screen density.
        layoutParams.setMargins(15,10,15,10)
        viewHolder.innerLayout.setLayoutParams(layoutParams)

        /**
         * for productGrid layout changing From here
         */

        viewHolder.productGridLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height))
        /**
         * for Content changing From here
         */
        viewHolder.content.layoutParams =LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height))

        /**
         * changing for productActionButton here
         */
        val param = viewHolder.productActionBtn.layoutParams as LinearLayout.LayoutParams
        // Pixel value, like the margins above; productActionBuyBtn gets the same 25 so the two
        // buttons line up.
        param.leftMargin = 25
        viewHolder.productActionBtn.layoutParams = param

        val buyParam = viewHolder.productActionBuyBtn.layoutParams as LinearLayout.LayoutParams
        buyParam.leftMargin = 25
        viewHolder.productActionBuyBtn.layoutParams = buyParam

    }

    /**
     * Outer layout wraps its content in width but uses the product_grid_view_height_5 height, then
     * limits name lines.
     */
    fun setHeightOfReviewGridView() {
        viewHolder.productGridLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.product_grid_view_height_5))
        maxLineForReview()

    }

    /**
     * Brand name is cut to two lines with a trailing ellipsis; product name is limited to two
     * lines but its ellipsize setting is left as is.
     */
    private fun maxLineForReview() {
        viewHolder.brandName.maxLines = 2
        viewHolder.brandName.ellipsize = TextUtils.TruncateAt.END
        viewHolder.productName.maxLines = 2

    }

    /**
     * Must be called before setData or setDataForReviewTab, because image frame, rating text and
     * action button choose their branch from the tag at bind time.
     */
    fun setBehaviour(tag: Int) {
        viewHolder.tag = tag
    }


    // Only apply for Beauty Exchange
    fun setDataForBX(product: Product?,totalSocoPoints:Int) {
        // A null product leaves the card showing whatever it was last bound to.
        if (product == null) {
            return
        }

        // Turned on before any helper runs, so setActionButtonForAddToBag leaves button visibility
        // to handleRedeemButton and sends the amount buy option.
        isBeautyExchange = true

        // Loading placeholders switch content off and show the spinner, but the rest of the bind
        // still runs.
        setLoader(product)

        // Banner items only hide the product block and its buttons; nothing else on the card is
        // bound for them.
        if (product.banner != null) {
            viewHolder.innerLayout.visibility = View.GONE
            viewHolder.productActionBtn.visibility = View.GONE
            viewHolder.productActionBuyBtn.visibility = View.GONE
            viewHolder.productActionRedeemBtn.visibility = View.GONE
        } else {
            // Exchange cards hide the rating row, heart, regular prices and more-options text, and
            // show the exchange price block instead.
            viewHolder.innerLayout.visibility = View.VISIBLE
            viewHolder.productActionBtn.visibility = View.VISIBLE
            viewHolder.ratingReviewLayout.visibility = View.GONE
            viewHolder.wishListBtn.visibility = View.GONE
            viewHolder.productActionBuyBtn.visibility = View.GONE
            viewHolder.effectivePrice.visibility = View.GONE
            viewHolder.priceBeforeDiscount.visibility = View.GONE
            viewHolder.moreOptions.visibility = View.GONE
            viewHolder.linearBxchangeView.visibility = View.VISIBLE

            setProductImage(product)
            setImageFrame(product)
            setLevelName(product)
            showBrandName(product)
            showProductName(product)
            // Fills the exchange price block and, through handleRedeemButton, decides which
            // buttons show; the stock check below can still override them.
            setPriceForBX(product,totalSocoPoints)

            checkTextType(product)
            // Tapping opens the exchange quick view with the user's point balance as text; ctx
            // must be an AppCompatActivity for its fragment manager.
            viewHolder.productGridLayout.setOnClickListener {
                if (product.id != null && product.id!! > 0) {
                    val fragment = QuickViewBeautyExchange.newInstance(product,totalSocoPoints.toString())
                    fragment.show((ctx as AppCompatActivity).supportFragmentManager, "QuickViewExchangeFragment")
                    if (clickCallback != null) clickCallback!!(product)
                }
            }

            // Only an explicit false counts as out of stock here: the sold-out label replaces the
            // redeem and earn-more controls and the struck-through price is hidden.
            if (product.is_in_stock == false){
                setActionButtonForOutOfStock()
                viewHolder.bxPriceBeforeDiscount.visibility = View.GONE
                viewHolder.productActionRedeemBtn.visibility = View.GONE
                viewHolder.textEarnMoreButton.visibility = View.GONE
            }else{
                // Attaches the add-to-bag listener; in exchange mode this does not change the
                // button's visibility, so the choice made in handleRedeemButton stands.
                setActionButtonForAddToBag(product)
            }

        }

    }

    /**
     * Regular binding; isSelectMode turns the heart into a selection radio and makes a grid tap
     * toggle selection instead of navigating.
     */
    fun setData(product: Product?, isSelectMode:Boolean = false) {

        if (product == null) {
            return
        }

        setLoader(product)

        // Banner items only hide the product block and buttons; everything else is left from any
        // earlier bind.
        if (product.banner != null) {
            viewHolder.innerLayout.visibility = View.GONE
            viewHolder.productActionBtn.visibility = View.GONE
            viewHolder.productActionBuyBtn.visibility = View.GONE
        } else {
            viewHolder.innerLayout.visibility = View.VISIBLE
            viewHolder.productActionBtn.visibility = View.VISIBLE


            setProductImage(product)
            setImageFrame(product)
            setLevelName(product)
            showBrandName(product)
            showProductName(product)
            // Sets the discount bubble, current price, struck-through original price and discount
            // text.
            setPriceLevelAsPerCondition(product)
            setReviewRatingText(product)
            showMoreOption(product)
            // The grid tap listener is replaced on every bind, so it always refers to the current
            // product.
            clickListenerProductGridLayout(product,isSelectMode)
            // Runs before the selection handling below, which hides the action button again in
            // select mode.
            setActionButton(product)
            checkTextType(product)

            // handle wishlist
            if(!isSelectMode) {
                // Resets the card background and shows the heart, undoing a selection border left
                // from an earlier select-mode bind of the same view.
                handleWishlistButton(product)
            }

            if (isSelectMode){
                // Replaces the heart icon and listener with the selection radio and hides the
                // action button.
                handleSelectionOfWishlist(product,isSelectMode)
            }

        }

    }

    // Only apply for Review Tab
    fun setDataForReviewTab(product: Product?) {
        // Review-tab binding: no price, tag text or more-options helpers run here, only image,
        // names, rating, action button and heart.
        if (product == null) {
            return
        }

        setLoader(product)

        if (product.banner != null) {
            viewHolder.innerLayout.visibility = View.GONE
            viewHolder.productActionBtn.visibility = View.GONE
            viewHolder.productActionBuyBtn.visibility = View.GONE
        } else {
            viewHolder.innerLayout.visibility = View.VISIBLE
            viewHolder.productActionBtn.visibility = View.VISIBLE

            setProductImage(product)
            setImageFrame(product)
            showBrandName(product)
            showProductName(product)

            // For TAG_REVIEW_TAB_BEHAVIOUR every price and label view is hidden; txtType becomes
            // INVISIBLE and so keeps its layout space.
            if (viewHolder.tag==TAG_REVIEW_TAB_BEHAVIOUR){
                viewHolder.priceBeforeDiscount.visibility=View.GONE
                viewHolder.effectivePrice.visibility=View.GONE
                viewHolder.discountText.visibility=View.GONE
                viewHolder.moreOptions.visibility=View.GONE
                viewHolder.productActionBuyBtn.visibility=View.GONE
                viewHolder.txtType.visibility=View.INVISIBLE
                viewHolder.discountBubble.visibility=View.GONE
                viewHolder.labelNew.visibility=View.GONE

                // Changes the existing margin params in place to drop the gap under the product
                // name.
                val marginLayoutParams = viewHolder.productName.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = 0
            }

            clickListenerProductGridLayout(product)
            setReviewRatingText(product)
            setActionButton(product)
            handleWishlistButton(product)
        }

    }

    /**
     * Builds the exchange pricing block from the first combination: either a buy-only price or a
     * points price with an optional "or buy for" line, and styles or hides the redeem button. The
     * caller guarantees product.combinations is non-empty.
     */
    private fun handleRedeemButton(product: Product,combinations:Combinations,totalSocoPoints: Int){

        var isAddToBag = false

        // No points price means buy-only. For several combinations that is a point_range of "0" or
        // empty; for one combination it is a value_point of 0 or null (the elvis binds before ==).
        // Example: one combination with value_point 0 takes this branch.
        if((product.combinations!!.size > 1 && (product.point_range == "0" || product.point_range.isNullOrEmpty()))|| (product.combinations!!.size <= 1 && combinations.value_point?:0 ==0)){
            viewHolder.productActionRedeemBtn.visibility = View.GONE
            viewHolder.textEarnMoreButton.visibility =View.GONE
            viewHolder.textSocoPoints.visibility =View.GONE

            viewHolder.textBuyFor.visibility =View.GONE
            // Shows the first combination's formatted amount, then overwritten below by
            // price_after_discount_range when there are several combinations and that range is
            // set.
            viewHolder.bxEffectivePrice.text =combinations.value_amount_formatted
            viewHolder.bxEffectivePrice.visibility = View.VISIBLE
            viewHolder.discountText.visibility =View.GONE

            viewHolder.productActionBtn.visibility=View.VISIBLE
            // With several combinations the struck-through line shows price_range, the full range,
            // rather than a single combination's original price.
            if (product.combinations!!.size>1){
                if(!product.price_range.isNullOrEmpty()){
                    viewHolder.bxPriceBeforeDiscount.visibility =View.VISIBLE
                    viewHolder.bxPriceBeforeDiscount.text =product.price_range
                    viewHolder.bxPriceBeforeDiscount.maxLines = 1
                    viewHolder.bxPriceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END
                    viewHolder.bxPriceBeforeDiscount.setStrike()
                }
                if (!product.price_after_discount_range.isNullOrEmpty()){
                    viewHolder.bxEffectivePrice.text =product.price_after_discount_range
                }

            }else{
                // Single combination: the original price is struck through only when it exists and
                // differs from the current formatted amount (case-sensitive compare).
                if (!combinations.value_amount_original_formatted.isNullOrEmpty() && !combinations.value_amount_formatted.equals(combinations.value_amount_original_formatted,false)) {
                    viewHolder.bxPriceBeforeDiscount.visibility = View.VISIBLE
                    viewHolder.bxPriceBeforeDiscount.text = combinations.value_amount_original_formatted
                    viewHolder.bxPriceBeforeDiscount.maxLines = 1
                    viewHolder.bxPriceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END
                    viewHolder.bxPriceBeforeDiscount.setStrike()

                } else {
                    viewHolder.bxPriceBeforeDiscount.visibility = View.GONE
                }
            }
        }else{
            // Points branch: the amount price and discount text are hidden and the points figure
            // is shown next to the redeem button.
            viewHolder.bxPriceBeforeDiscount.visibility = View.GONE
            viewHolder.bxEffectivePrice.visibility =View.GONE
            viewHolder.discountText.visibility =View.GONE
            viewHolder.textEarnMoreButton.visibility =View.GONE
            viewHolder.textSocoPoints.visibility =View.VISIBLE
            // Redeem tap: no network shows a toast; otherwise a fresh account that is still
            // flagged posts KEY_ERROR_FRESH_ACCOUNT instead of redeeming.
            viewHolder.productActionRedeemBtn.setOnClickListener {
                if (!NetworkUtils.isNetworkConnected(ctx)) {
                    Toast.makeText(ctx, ctx.resources?.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                } else {
                    // The stored flag defaults to true, so a user with no stored value is checked
                    // with Utils.checkIsFreshAccount; once an attempt passes, the flag is written
                    // false and this check is skipped afterwards.
                    if (BaseApplication.getPrefHelper().readFromPreferencesBoolean("is_fresh_account", true) && Utils.checkIsFreshAccount()) {
                        EventBus.getDefault().post(NotifEvent( 0, "KEY_ERROR_FRESH_ACCOUNT"))
                    } else {
                        BaseApplication.getPrefHelper().saveToPreference("is_fresh_account", false)
                        val addToBagUtil = AddToBagUtil(ctx)
                        addToBagUtil.isBeautyExchange = true
                        // "point" marks a redemption with points, unlike "amount", which
                        // setActionButtonForAddToBag uses for buying in exchange mode.
                        addToBagUtil.buyOption = "point"
                        addToBagUtil.addToBag(product)
                        addToBagUtil.setBehaviour(viewHolder.tag)
                    }
                }
            }
            viewHolder.productActionRedeemBtn.visibility = View.VISIBLE

            // A null value_point shows as 0.
            viewHolder.textSocoPoints.text =  (combinations.value_point?:0).toString()
            viewHolder.textSocoPointsMax.visibility =View.GONE

            // With several combinations a point_range such as "100-250" is split on the dash:
            // "100" goes in textSocoPoints and " - 250" in textSocoPointsMax. A range without a
            // dash keeps the single-combination points value.
            if (product.combinations!!.size>1){
                if(!product.point_range.isNullOrEmpty()){
                    val pointsList = product.point_range!!.split("-")

                    if (pointsList.size > 1) {
                        val minimum = pointsList[0]
                        val maximum = pointsList[1]
                        viewHolder.textSocoPoints.text = minimum
                        viewHolder.textSocoPointsMax.text = " - $maximum"
                        viewHolder.textSocoPointsMax.visibility = View.VISIBLE
                    }
                }
            }


            // Decides the secondary buy option. With several combinations and no discounted price
            // range, only points apply, so the buy button and "or buy for" line are hidden.
            if (product.combinations!!.size>1){
                if (product.price_after_discount_range.isNullOrEmpty()){
                    viewHolder.textBuyFor.visibility =View.GONE
                    viewHolder.bxPriceBeforeDiscount.visibility=View.GONE
                    viewHolder.productActionBtn.visibility = View.GONE
                    isAddToBag=true
                }else {
                    viewHolder.textBuyFor.text ="or buy for ${product.price_after_discount_range}"
                    viewHolder.textBuyFor.visibility =View.VISIBLE
                    viewHolder.productActionBtn.visibility=View.VISIBLE
                    if (!product.price_range.isNullOrEmpty()){
                        viewHolder.bxPriceBeforeDiscount.visibility = View.VISIBLE
                        viewHolder.bxPriceBeforeDiscount.text =product.price_range
                        viewHolder.bxPriceBeforeDiscount.maxLines = 1
                        viewHolder.bxPriceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END
                        viewHolder.bxPriceBeforeDiscount.setStrike()
                    }


                }

            }else if(combinations.value_amount?:0 <= 0){
                // Single combination with no positive amount (null counts as 0): points only.
                viewHolder.textBuyFor.visibility =View.GONE
                viewHolder.bxPriceBeforeDiscount.visibility=View.GONE
                viewHolder.productActionBtn.visibility = View.GONE
                isAddToBag=true
            }else{
                // Single combination that can also be bought: the line reads "or buy for" followed
                // by its formatted amount.
                viewHolder.textBuyFor.text ="or buy for ${combinations.value_amount_formatted}"
                viewHolder.textBuyFor.visibility =View.VISIBLE
                viewHolder.productActionBtn.visibility =View.VISIBLE


                if (!combinations.value_amount_original_formatted.isNullOrEmpty() && !combinations.value_amount_formatted.equals(combinations.value_amount_original_formatted,false)) {
                    viewHolder.bxPriceBeforeDiscount.visibility = View.VISIBLE
                    viewHolder.bxPriceBeforeDiscount.text = combinations.value_amount_original_formatted
                    viewHolder.bxPriceBeforeDiscount.maxLines = 1
                    viewHolder.bxPriceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END
                    viewHolder.bxPriceBeforeDiscount.setStrike()

                } else {
                    viewHolder.bxPriceBeforeDiscount.visibility = View.GONE
                }
            }

            // When points are the only option, the redeem button takes the add-to-bag look;
            // otherwise it keeps the filled red style with white text.
            if (isAddToBag){
                viewHolder.productActionRedeemBtn.setBackgroundResource(R.drawable.add_to_bag_selector)
                viewHolder.productActionRedeemBtn.setTextColor(ContextCompat.getColor(ctx, R.color.add_to_bag_text_color))
            }else{
                viewHolder.productActionRedeemBtn.setBackgroundResource(R.drawable.fill_red_radius_4)
                viewHolder.productActionRedeemBtn.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            }

            // Earn-more prompt only for a single combination whose point price exceeds the user's
            // balance; the redeem button is hidden in that case.
            if (product.combinations!!.size == 1){
                if (combinations.value_point?:0 > totalSocoPoints){

                    // Example: value_point 500 and balance 320 give "Earn 180     more"; the five
                    // spaces leave room for the icon span below.
                    val text = "Earn ${(combinations.value_point?:0)-totalSocoPoints}     more"
                    val spannableString = SpannableString(text)
                    // The span covers the three characters from length-8 to length-5, which are
                    // the middle three of the five spaces, so the icon sits with one space on each
                    // side. For "Earn 180     more" (17 characters) that is indices 9 to 12.
                    spannableString.setSpan(
                        ImageSpan(ctx, R.drawable.ic_sp_small, DynamicDrawableSpan.ALIGN_BOTTOM),
                        spannableString.length - 8,
                        spannableString.length - 5,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    // Tapping the prompt opens the points rewards screen.
                    viewHolder.textEarnMoreButton.setOnClickListener{ ctx.startActivity(Intent(ctx,
                        PointsRewardsMainActivity::class.java)) }
                    viewHolder.textEarnMoreButton.text =spannableString
                    viewHolder.textEarnMoreButton.visibility =View.VISIBLE
                    viewHolder.productActionRedeemBtn.visibility =View.GONE
                }
            }
        }
    }

    /**
     * Exchange-mode pricing: discount bubble and discount text as in regular mode, then the first
     * combination drives handleRedeemButton and the variant name.
     */
    private fun setPriceForBX(product: Product,totalSocoPoints: Int) {


        if (product.is_active_in_sociolla == true) {

            if (!product.discount_percentage.isNullOrEmpty()) {
                // The percentage is stored without its sign; "20" shows as "20%". An empty value
                // falls through to the sale label.
                viewHolder.discountBubble.text = product.discount_percentage + "%"
                viewHolder.discountBubble.visibility = View.VISIBLE
            } else if (product.is_sale == true) {
                // Locale.ROOT keeps the uppercasing independent of the device language.
                viewHolder.discountBubble.text = ctx!!.resources.getString(R.string.sale).uppercase(Locale.ROOT)
                viewHolder.discountBubble.visibility = View.VISIBLE
            } else {
                viewHolder.discountBubble.visibility = View.GONE
            }

            // No combinations or a single one: discount_range is shown as is, but hidden for the
            // egift classification (exact case).
            if (product.combinations.isNullOrEmpty() || product.combinations!!.size == 1) {
                if(product.discount_range.isNullOrEmpty()){
                    viewHolder.discountText.visibility = View.GONE
                }else{
                    if(product.classification.equals(ctx.resources?.getString(R.string.egift),ignoreCase = false)){
                        viewHolder.discountText.visibility = View.GONE
                    }else {
                        viewHolder.discountText.visibility = View.VISIBLE
                    }
                    viewHolder.discountText.text = product.discount_range
                }
            } else {
                // Counts combinations that carry a deduction type and an amount or percentage.
                var countDiscount = 0
                for (combination in product.combinations!!) {
                    if (combination.deduction_type != null && (combination.deduction_amount != null || combination.deduction_percentage != null)) {
                        countDiscount += 1
                    }
                }
                // The range is used when no combination, or every combination, is discounted, or
                // when a discounted price range exists. Example: 3 combinations, 1 discounted and
                // no discounted range falls to the selected-variant text.
                if (countDiscount ==0 || (countDiscount == product.combinations!!.size || product.price_after_discount_range!=null)){
                    if (!product.discount_range.isNullOrEmpty()){
                        if(product.classification.equals(ctx.resources?.getString(R.string.egift),ignoreCase = false)){
                            viewHolder.discountText.visibility = View.GONE
                        }else {
                            viewHolder.discountText.visibility = View.VISIBLE
                        }
                        viewHolder.discountText.text = product.discount_range
                    }else{
                        viewHolder.discountText.visibility = View.GONE
                    }
                }else{
                    viewHolder.discountText.visibility = View.VISIBLE
                    viewHolder.discountText.text = ctx!!.getString(R.string.dicout_on_selected_variant)
                }

            }
        } else {
            // Not active in the shop: all price views are hidden, although handleRedeemButton
            // below can show the exchange price again.
            viewHolder.discountBubble.visibility = View.GONE
            viewHolder.bxEffectivePrice.visibility = View.GONE
            viewHolder.bxPriceBeforeDiscount.visibility = View.GONE
            viewHolder.discountText.visibility = View.GONE
            viewHolder.bxEffectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        }

        // handleRedeemButton hides discountText in both of its branches, so the discount text
        // chosen above stays visible only when there are no combinations.
        if (!product.combinations.isNullOrEmpty()){

            val combination =product.combinations!![0]

            handleRedeemButton(product,combination,totalSocoPoints)
            setCombinationData(product)
        }

    }

    /**
     * Shows the promotional frame over the product image, preferring the default combination's
     * frame over the product's own.
     */
    private fun setImageFrame(product: Product) {

        // View types 111 and 123, tags 108 and 118, the review behaviour and brand-detail products
        // never get a frame.
        if (product.viewType == 111 || product.viewType == 123 ||
                viewHolder.tag == TAG_REVIEW_BEHAVIOR || viewHolder.tag == 118 || viewHolder.tag == 108 || product.isFromBrandDetail) {
            viewHolder.imageFrame.visibility = View.GONE
        } else {
            if (!product.default_combination?.frame_url.isNullOrEmpty()) {
                viewHolder.imageFrame.visibility = View.VISIBLE
                ImageUtils.setImageRoundByUrlFitCenter(ctx, viewHolder.imageFrame, product.default_combination?.frame_url)
            } else if(!product.frame_url.isNullOrEmpty()){
                viewHolder.imageFrame.visibility = View.VISIBLE
                ImageUtils.setImageRoundByUrlFitCenter(ctx, viewHolder.imageFrame, product.frame_url)

            }else{
                viewHolder.imageFrame.visibility = View.GONE
            }
        }

    }

    /**
     * Loads the first image through ImageUtils when it and its URL exist; anything else shows the
     * default product drawable, so a recycled card never keeps an older image.
     */
    private fun setProductImage(product: Product) {

        if (!product.images.isNullOrEmpty() && product.images!![0] != null && product.images!![0]?.url != null) {
            ImageUtils.setImageByUrlAndCache(ctx, viewHolder.productImg , product.images!![0]?.url)
        } else {
            viewHolder.productImg .setImageResource(R.drawable.ic_default_product_2)
        }

    }

    private fun setLevelName(product: Product) {

        // Buy-one-get-one hides the "new" label even when is_new is true.
        if (product.is_buy_one_get_one_free == true) {
            viewHolder.labelNew.visibility = View.GONE
        }else {
            if (product.is_new == true) {
                viewHolder.labelNew.visibility = View.VISIBLE
            } else {
                viewHolder.labelNew.visibility = View.GONE
            }
        }
    }

    /**
     * Without a brand name the text view is not touched and keeps what it showed before.
     */
    private fun showBrandName(product: Product) {

        if (product.brand != null && !product.brand!!.name.isNullOrEmpty()) {
            viewHolder.brandName.text = product.brand!!.name
        }
    }

    /**
     * Pre-order products get the name with a leading pre-order image; a null or empty name leaves
     * the text view unchanged.
     */
    private fun showProductName(product: Product) {

        if (!product.name.isNullOrEmpty()) {

            // check for pre-order
            if (product.is_pre_order == true) {
                viewHolder.productName.setText(setProductName(product.name!!))
            } else {
                viewHolder.productName.setText(product.name)
            }
        }
    }

    /**
     * Builds the pre-order name: two leading spaces, an image span on the first, and the light
     * font on the second space and the name when that font loads.
     */
    private fun setProductName(name: String): SpannableStringBuilder{

        val typeface:Typeface? = Utils.getFont(context, R.font.brandon_text_light)

        // The image depends on the country flag, read afresh on each call.
        val verticalAlignSpan = if (BaseApplication.getPrefHelper().isCountryVN) VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_vn) else VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_id)
        val newName = "  $name"

        val spannable = SpannableStringBuilder(newName)
        // The span covers only index 0, the first added space; the second space stays as a gap
        // between image and name.
        spannable.setSpan (verticalAlignSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        if (typeface != null) {
            // Two separate spans cover index 1 and the rest; a missing typeface leaves the default
            // font.
            spannable.setSpan(CustomTypefaceSpan("", typeface), 1,2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(CustomTypefaceSpan("", typeface), 2, newName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return spannable

    }

    /**
     * Regular pricing. Example: price_after_discount_range "80" and price_range "100" show "80" in
     * pink with "100" struck through beside it.
     */
    private fun setPriceLevelAsPerCondition(product: Product) {

        if (product.is_active_in_sociolla == true) {

            if (!product.discount_percentage.isNullOrEmpty()) {
                viewHolder.discountBubble.text = product.discount_percentage + "%"
                viewHolder.discountBubble.visibility = View.VISIBLE
            } else if (product.is_sale == true) {
                viewHolder.discountBubble.text = ctx!!.resources.getString(R.string.sale).uppercase(Locale.ROOT)
                viewHolder.discountBubble.visibility = View.VISIBLE
            } else {
                viewHolder.discountBubble.visibility = View.GONE
            }

            // These defaults are set first and then overridden by the branches below depending on
            // which ranges exist.
            viewHolder.effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
            viewHolder.priceBeforeDiscount.visibility = View.VISIBLE
            viewHolder.discountText.visibility = View.VISIBLE
            viewHolder.priceBeforeDiscount.maxLines = 1
            viewHolder.priceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END


            // A discounted range is the main price; with no original range next to it, it is shown
            // in black with no strike line.
            if (!product.price_after_discount_range.isNullOrEmpty()) {
                viewHolder.effectivePrice.visibility = View.VISIBLE
                viewHolder.effectivePrice.text = product.price_after_discount_range

                if (!product.price_range.isNullOrEmpty()) {
                    viewHolder.priceBeforeDiscount.visibility = View.VISIBLE
                    viewHolder.effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                    viewHolder.priceBeforeDiscount.maxLines = 1
                    viewHolder.priceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END
                    viewHolder.priceBeforeDiscount.setStrike()
                    viewHolder.priceBeforeDiscount.text = product.price_range

                    // Gift cards never show discount text; the block below makes the same check
                    // again.
                    if(product.classification.equals(ctx.resources?.getString(R.string.egift),ignoreCase = false)){
                        viewHolder.discountText.visibility = View.GONE
                    }
                } else {
                    viewHolder.effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                    viewHolder.priceBeforeDiscount.visibility = View.GONE
                }

            } else if (!product.price_range.isNullOrEmpty()) {

                // Only an original range: shown in black as the single price.
                viewHolder.priceBeforeDiscount.visibility = View.GONE
                viewHolder.effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                viewHolder.effectivePrice.visibility = View.VISIBLE
                viewHolder.effectivePrice.text = product.price_range

            } else {
                // No price data at all: both price views hidden.
                viewHolder.effectivePrice.visibility = View.GONE
                viewHolder.priceBeforeDiscount.visibility = View.GONE
                viewHolder.effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            }

            // Same discount-text rules as setPriceForBX: the range for zero or one combination,
            // otherwise depending on how many combinations are discounted.
            if (product.combinations.isNullOrEmpty() || product.combinations!!.size == 1) {
                if(product.discount_range.isNullOrEmpty()){
                    viewHolder.discountText.visibility = View.GONE
                }else{
                    if(product.classification.equals(ctx.resources?.getString(R.string.egift),ignoreCase = false)){
                        viewHolder.discountText.visibility = View.GONE
                    }else {
                        viewHolder.discountText.visibility = View.VISIBLE
                    }
                    viewHolder.discountText.text = product.discount_range
                }
            } else {
                var countDiscount = 0
                for (combination in product.combinations!!) {
                    if (combination.deduction_type != null && (combination.deduction_amount != null || combination.deduction_percentage != null)) {
                        countDiscount += 1
                    }
                }
                // Example: 4 combinations, all 4 discounted, gives discount_range; 2 of 4 with no
                // discounted range gives the selected-variant text.
                if (countDiscount ==0 || (countDiscount == product.combinations!!.size || product.price_after_discount_range!=null)){
                    if (!product.discount_range.isNullOrEmpty()){
                        if(product.classification.equals(ctx.resources?.getString(R.string.egift),ignoreCase = false)){
                            viewHolder.discountText.visibility = View.GONE
                        }else {
                            viewHolder.discountText.visibility = View.VISIBLE
                        }
                        viewHolder.discountText.text = product.discount_range
                    }else{
                        viewHolder.discountText.visibility = View.GONE
                    }
                }else{
                    viewHolder.discountText.visibility = View.VISIBLE
                    viewHolder.discountText.text = ctx!!.getString(R.string.dicout_on_selected_variant)
                }

            }
        } else {
            // Inactive products show no price at all; black text is restored for the next bind.
            viewHolder.discountBubble.visibility = View.GONE
            viewHolder.effectivePrice.visibility = View.GONE
            viewHolder.priceBeforeDiscount.visibility = View.GONE
            viewHolder.discountText.visibility = View.GONE
            viewHolder.effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        }
    }

    /**
     * Only one tag label is shown, checked in this order: limited, exclusive, online only,
     * buy-one-get-one, then the classification.
     */
    private fun checkTextType(product: Product) {
        if (product.is_limited == true) {

            viewHolder.txtType.text = ctx.getString(R.string.limited)
            viewHolder.txtType.visibility = View.VISIBLE
        } else if (product.is_exclusive == true) {

            viewHolder.txtType.text = ctx.getString(R.string.exclusive)
            viewHolder.txtType.visibility = View.VISIBLE
        } else if (product.is_online == true) {

            viewHolder.txtType.text = ctx.getString(R.string.online_only)
            viewHolder.txtType.visibility = View.VISIBLE
        } else if (product.is_buy_one_get_one_free == true) {

            viewHolder.txtType.text = ctx.getString(R.string.buy_one_get_one)
            viewHolder.txtType.visibility = View.VISIBLE
        } else {

            // No classification and no flag leaves the label INVISIBLE, so its space is kept.
            if (product.classification!=null) {

                checkClassification(product.classification!!)

            } else {
                viewHolder.txtType.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Bundle classifications are labelled combo when the country flag is set, with an exact match,
     * and bundle otherwise, ignoring case.
     */
    private fun checkClassification(classification: String){
        val isSimas = BaseApplication.getPrefHelper().isCountryVN
        if (isSimas){

            if (classification == "bundle_virtual"||classification == "bundle_physical"){
                viewHolder.txtType.text = ctx.getString(R.string.combo)
                viewHolder.txtType.visibility = View.VISIBLE

            }else{
                viewHolder.txtType.visibility = View.INVISIBLE
            }
        }else{
            if (classification.equals("bundle_virtual",true)||classification.equals("bundle_physical",true)){
                viewHolder.txtType.text = ctx.getString(R.string.bundle)
                viewHolder.txtType.visibility = View.VISIBLE

            }else{
                viewHolder.txtType.visibility = View.INVISIBLE
            }
        }
    }

    private fun showMoreOption(product: Product) {

        // More options appears only for several combinations and a classification other than egift
        // (ignoring case).
        if (product.combinations != null && product.combinations!!.size > 1 && (!product.classification.equals(ctx.resources?.getString(R.string.egift),true))) {
            viewHolder.moreOptions.visibility = View.VISIBLE
        } else {
            viewHolder.moreOptions.visibility = View.GONE
        }
    }

    /**
     * Shows stars, rating number and review count. The rating row is hidden for gift cards,
     * bundle_virtual products and products without review_stats.
     */
    private fun setReviewRatingText(product: Product) {
        if (product.classification.equals(ctx.resources?.getString(R.string.egift),true) || product.review_stats == null) {
            viewHolder.ratingReviewLayout.visibility = View.GONE
        } else {

            if (product.classification != null && product.classification.equals(ctx.resources?.getString(R.string.bundle_virtual),true)) {
                viewHolder.ratingReviewLayout.visibility = View.GONE
            }else{
                viewHolder.ratingReviewLayout.visibility = View.VISIBLE

                // Stars come from average_rating and fall back to counter_review_rating; when
                // neither holds a number, the stars keep their previous value.
                if (product.review_stats!!.average_rating != null && !product.review_stats!!.average_rating!!.isNaN()) {
                    viewHolder.productRating.rating = product.review_stats!!.average_rating!!.toFloat()
                } else if (product.counter_review_rating != null && !product.counter_review_rating!!.isNaN()) {
                    viewHolder.productRating.rating = product.counter_review_rating!!.toFloat()
                }

                // Tags 2 to 6 show both the rating number and the count; tag 1 shows only the
                // count with no start margin.
                if (viewHolder.tag == TAG_SOCO_BEHAVIOR || viewHolder.tag == TAG_REVIEW_BEHAVIOR || viewHolder.tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR || viewHolder.tag == TAG_READ_REVIEW_BTN || viewHolder.tag == TAG_REVIEW_TAB_BEHAVIOUR) {
                    viewHolder.ratingText.visibility = View.VISIBLE
                    viewHolder.reviewText.visibility = View.VISIBLE

                    if (product.review_stats!!.average_rating != null && !product.review_stats!!.average_rating!!.isNaN()) {
                        // Takes the first three characters, so 4.25 shows as "4.2" and 4.0 as
                        // "4.0" (truncated, not rounded).
                        viewHolder.ratingText.text = product.review_stats!!.average_rating.toString().substring(0, 3)
                    } else if (product.counter_review_rating != null && !product.counter_review_rating!!.isNaN()) {
                        viewHolder.ratingText.text = product.counter_review_rating.toString().substring(0, 3)
                    }

                    if (product.review_stats!!.total_reviews != null) {
                        setReviewText(product.review_stats!!.total_reviews)
                    } else if (product.counter_review_user != null) {
                        setReviewText(product.counter_review_user)
                    }

                } else if (viewHolder.tag == TAG_SOCIOLLA_BEHAVIOR) {
                    viewHolder.ratingText.visibility = View.GONE
                    viewHolder.reviewText.visibility = View.VISIBLE

                    setReviewText(product.review_stats!!.total_reviews)
                    reduceReviewTextStartMargin()
                }

                // Runs last, so the shop screen hides the rating number whatever the tag chose
                // above.
                if (viewHolder.fromScreen == ProductGridView.FROM_SHOP) {
                    viewHolder.ratingText.visibility = View.GONE
                    viewHolder.reviewText.visibility = View.VISIBLE
                    reduceReviewTextStartMargin()
                }
            }

        }
    }

    /**
     * A null count leaves the review text as it was.
     */
    private fun setReviewText(totalReviews: Int?){
        if (totalReviews != null){
            var countReview = ""
            // Counts above 1000 are shown in thousands with one decimal and a comma separator, and
            // a trailing ",0" is dropped. 1500 gives "(1,5k)", 2000 gives "(2k)", and exactly 1000
            // stays "(1000)", whatever the device locale.
            if (totalReviews>1000){
                val total: Float = totalReviews / 1000f
                var formattedTotal = String.format(Locale.US, "%.1f", total)
                if (formattedTotal.contains(".")){
                    formattedTotal = formattedTotal.replace(".",",")
                    val countSplit = formattedTotal.split(",")
                    // "%.1f" leaves a single decimal digit, so this matches only ",0". Example:
                    // 1040 becomes "1.0", then "1,0", then "1", shown as "(1k)".
                    if (countSplit.size > 1 && countSplit[1].contains("0")){
                        formattedTotal = countSplit[0]
                    }
                }
                countReview ="("+formattedTotal+"k)"
            }else{
                countReview ="($totalReviews)"
            }

            viewHolder.reviewText.text = countReview
        }

    }

    /**
     * Grid tap: products without a positive id do nothing. In select mode the tap only toggles
     * selection; otherwise it navigates, then notifies clickCallback.
     */
    private fun clickListenerProductGridLayout(product: Product,isSelectMode:Boolean = false) {
        viewHolder.productGridLayout.setOnClickListener( OnClickListener {

            if (product.id != null && product.id!! > 0) {

                if (isSelectMode){
                    if (product.isSelectedWishlist == true){
                        // The last argument is the new selection state: false for a selected
                        // product, true for an unselected one.
                        EventBus.getDefault().post(WishListEvent(product.id?:0, false,0, product.default_combination?._id,false))
                    }else{
                        EventBus.getDefault().post(WishListEvent(product.id?:0, false,0, product.default_combination?._id,true))
                    }
                    return@OnClickListener
                }

                // Gift cards open the gift card screen whatever the tag (exact string compare with
                // the egift resource).
                if (product.classification == ctx.resources?.getString(R.string.egift)) {
                    EGiftCardContainerActivity.start(ctx,product.id!!)
                } else {
                    // The review tags always open review detail with the page source, before the
                    // shop or review activity flags are checked.
                    if (viewHolder.tag == TAG_REVIEW_BEHAVIOR || viewHolder.tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR ||viewHolder.tag == TAG_READ_REVIEW_BTN) {
                        ReviewDetailActivity.start(ctx, product.id.toString(), product.default_category?.my_soco_sql_id,ProductGridView.TAG_REVIEW_TAB, false, viewHolder.pageSouce)
                    } else {
                        // Shop-active products open product detail; review-only products open
                        // review detail; a product with neither navigates nowhere but still fires
                        // the callback.
                        if (product.is_active_in_sociolla == true) {
                            ProductDetailActivity.start(ctx, product.id!!, product.viewType, TAG_SHOP_TAB,
                                viewHolder.pageSouce)
                        } else if (product.is_active_in_review == true) {
                            ReviewDetailActivity.start(ctx, product.id.toString(), product.default_category?.my_soco_sql_id,TAG_REVIEW_TAB)

                        }
                    }
                }

                if (clickCallback != null) clickCallback!!(product)

            }
        }
        )


    }

    /**
     * Picks the action button from the tag first (review button for tag 4, read review for tag 5),
     * then from where the product is active and its stock.
     */
    private fun setActionButton(product: Product) {

        if (viewHolder.tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR) {
            setActionButtonForAddReview(product.id, product.my_sociolla_sql_id ?:0,product.name,product.default_combination?._id,product.default_combination?.available_for_guest, product.review_stats?.total_reviews)
        } else if (viewHolder.tag == TAG_READ_REVIEW_BTN) {
            setActionButtonForReadReview()
        } else {
            if (product.is_active_in_sociolla == true) {
                var isOutOfStock = false
                // The out-of-stock flag is chosen by country; when it is not set, is_in_stock must
                // be exactly true, so a null value shows sold out.
                if (isVN) {
                    if(product.is_out_of_stock_sociolla_vn == true){
                        isOutOfStock = true
                    }
                } else {
                    if(product.is_out_of_stock_sociolla == true){
                        isOutOfStock = true
                    }
                }
                if (isOutOfStock) {
                    setActionButtonForOutOfStock()
                } else {
                    if (product.is_in_stock == true) {
                        setActionButtonForAddToBag(product)
                    } else {
                        setActionButtonForOutOfStock()
                    }
                }
            } else if (product.is_active_in_review == true) {
                setActionButtonForAddReview(product.id, product.my_sociolla_sql_id ?:0,product.name,product.default_combination?._id,product.default_combination?.available_for_guest,product.review_stats?.total_reviews)
            } else {
                // Products active in neither place get no action button.
                viewHolder.productActionBtn.visibility = View.GONE
            }
        }

    }

    /**
     * Sets the label and an add-to-bag tap handler. In exchange mode the button's visibility is
     * left to handleRedeemButton.
     */
    private fun setActionButtonForAddToBag(product: Product) {

        viewHolder.productActionBtn.text = ctx!!.resources?.getString(R.string.add_to_bag)
        if (!isBeautyExchange){
            viewHolder.productActionBtn.visibility = View.VISIBLE
        }

        viewHolder.productActionBtn.isEnabled = true
        viewHolder.productActionBtn.isClickable = true

        viewHolder.productActionBtn.setOnClickListener(OnClickListener {
            // Gift cards open their own screen instead of being added to the bag.
            if(product.classification==ctx.resources?.getString(R.string.egift) && product.id!=null ){


                EGiftCardContainerActivity.start(ctx,product.id!!)
            }else {
                // Only logged-out pre-order taps go to the login handler; other logged-out taps
                // continue to the bag.
                if (!BaseApplication.getPrefHelper().isLoggedIn && product.id != null && product.is_pre_order == true) {
                    BaseApplication.getPrefHelper()
                        .handleUserNotLoggedIn(context, true, "add_to_cart", product)
                    return@OnClickListener
                }

                // Without network nothing is tracked or added; a toast is shown.
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    EventTracker.SetUserAttributes.addToCartTrackEvent(product, viewHolder.pageSouce)
                    MixPanelEvent.SetUserAttributes.sendAddToBagWithPageSourceData(product, viewHolder.pageSouce)

                    // From the wishlist page an extra wishlist event is sent along with the
                    // add-to-cart events.
                    if(viewHolder.pageSouce == "Wishlist Page"){
                        EventTracker.SetUserAttributes.addToWishlistEvent(product,true,false)
                        MixPanelEvent.SetUserAttributes.sendWishlistProductActionData(product,true,false)
                    }

                    val addToBagUtil = AddToBagUtil(ctx)
                    // ADD FOR BEAUTY EXCHANGE
                    if (isBeautyExchange){
                        // Exchange buys use the amount option, while the redeem button uses
                        // "point".
                        addToBagUtil.isBeautyExchange = true
                        addToBagUtil.buyOption = "amount"
                    }

                    addToBagUtil.addToBag(product)
                    addToBagUtil.setBehaviour(viewHolder.tag)
                    addToBagUtil.setPageSourceScreen(viewHolder.pageSouce)

                } else {
                    Toast.makeText(ctx, ctx.resources?.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Disabled and not clickable, so a listener left from an earlier bind does not fire.
     */
    private fun setActionButtonForOutOfStock() {
        viewHolder.productActionBtn.text = ctx.resources?.getString(R.string.sold_out)
        viewHolder.productActionBtn.visibility = View.VISIBLE
        viewHolder.productActionBtn.isEnabled = false
        viewHolder.productActionBtn.isClickable = false
    }

    /**
     * Review button: "see review" when reviews exist, "add review" otherwise, with a matching tap
     * handler.
     */
    private fun setActionButtonForAddReview(productId: Int?,sociollaId:Int,productName:String?,combinationId: String?,availableForGuest:Boolean?,reviewCount: Int?) {
        if (reviewCount !=null && reviewCount > 0 ){
            viewHolder.productActionBtn.text = ctx!!.resources?.getString(R.string.see_review)

        }else{
            viewHolder.productActionBtn.text = ctx!!.resources?.getString(R.string.add_review)
        }

        viewHolder.productActionBtn.visibility = View.VISIBLE

        viewHolder.productActionBtn.isEnabled = true
        viewHolder.productActionBtn.isClickable = true

        viewHolder.productActionBtn.setOnClickListener( OnClickListener {
            // Logged-out users go to the login handler with the guest-availability flag instead of
            // reviewing.
            if (!BaseApplication.getPrefHelper().isLoggedIn) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(context, true, "add_to_cart", null,availableForGuest)
                return@OnClickListener
            }

            if (!NetworkUtils.isNetworkConnected(ctx)) {
                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
                return@OnClickListener
            }

            if (reviewCount!=null && reviewCount>0) {
                ReviewDetailActivity.start(ctx, productId.toString(), null, ProductGridView.TAG_REVIEW_TAB)
            } else {
                // The write-review screen opens only when checkIfDialogToShow returns false and
                // the id is known.
                if (!DialogAlertReview.checkIfDialogToShow(ctx) && productId!=null) {
                    WriteReviewContainerActivity.start(ctx, productId, sociollaId,productName,combinationId)
                }
            }


        })
    }

    /**
     * Sets only label and visibility; the tap handler attached by an earlier bind stays in place.
     */
    private fun setActionButtonForReadReview() {
        viewHolder.productActionBtn.text = ctx!!.resources?.getString(R.string.read_review)
        viewHolder.productActionBtn.visibility = View.VISIBLE
    }

    /**
     * Called first by every bind so placeholders show the spinner instead of content.
     */
    private fun setLoader(product: Product) {
        if (product is LoadingProduct) {
            viewHolder.loading.visibility = View.VISIBLE
            viewHolder.content.visibility = View.GONE
        } else {
            viewHolder.loading.visibility = View.GONE
            viewHolder.content.visibility = View.VISIBLE
        }
    }

    /**
     * Select mode: the heart slot becomes a radio, and selected cards get a pink border; taps post
     * the same toggle event as the grid tap.
     */
    private fun handleSelectionOfWishlist(product: Product,isSelectMode: Boolean){
        viewHolder.productActionBtn.visibility = View.GONE
        if (product.isSelectedWishlist == true){
            viewHolder.wishListBtn.setImageResource(R.drawable.select_wishlist)
            viewHolder.content.setBackgroundResource(R.drawable.bg_border_pink_card)
        }else{
            viewHolder.wishListBtn.setImageResource(R.drawable.ic_unselect_radio_button)
            viewHolder.content.setBackgroundResource(0)
        }

        viewHolder.wishListBtn.setOnClickListener{
            if (product.isSelectedWishlist == true){
                EventBus.getDefault().post(WishListEvent(product.id?:0, false,0, product.default_combination?._id,false))
            }else{
                EventBus.getDefault().post(WishListEvent(product.id?:0, false,0, product.default_combination?._id,true))
            }
        }
    }

    private fun handleWishlistButton(product: Product){

        // Clears any selection border from an earlier select-mode bind.
        viewHolder.content.setBackgroundResource(0)

        // When both flags are false the heart is hidden; if either flag is null and neither is
        // true, visibility is left as it was.
        if (product.is_active_in_sociolla == true || product.is_active_in_review == true) {

            viewHolder.wishListBtn.visibility = View.VISIBLE

            // A null wishlist state shows the empty heart.
            if (product.default_combination?.is_wishlist!=null) {
                if (product.default_combination!!.is_wishlist!!) {
                    viewHolder.wishListBtn.setImageResource(R.drawable.ic_wishlist_active_without_boder)
                }else {
                    viewHolder.wishListBtn.setImageResource(R.drawable.ic_wishlist_without_boder)
                }
            }else{
                viewHolder.wishListBtn.setImageResource(R.drawable.ic_wishlist_without_boder)
            }

            viewHolder.wishListBtn.setOnClickListener(OnClickListener {

                val isLoggedIn = BaseApplication.getPrefHelper().isLoggedIn
                // Logged-out taps go to the login handler and make no API call.
                if (!isLoggedIn) {
                    BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, true, "wishlist")
                    return@OnClickListener
                }

                // The update needs the default combination id; without it the tap does nothing.
                if (product.default_combination?._id != null) {
                    // unwrap to the activity so the response can be observed with its lifecycle
                    if (ctx !is Activity && ctx is ContextWrapper) {
                        // Assigns the shared ctx field, so every later use of ctx in this view
                        // sees the base context.
                        ctx = (ctx as ContextWrapper).baseContext
                    }
                    val response =
                        WishListApiRepository.updateWishListProduct(WishListUpdateData(product.id.toString(), product.default_combination!!._id))
                    // The cast requires ctx to be an AppCompatActivity at this point; errors show
                    // the message as a toast and stop.
                    response.observe((ctx as AppCompatActivity)) { resource: Resource<*>? ->
                        if (resource?.status === ResponseStatus.ERROR) {
                            Utils.showToast(ctx, resource?.message)
                            return@observe
                        }

                        // Only a response carrying is_wishlisted updates anything: added shows the
                        // collection sheet, removed shows a snackbar.
                        if (resource != null && (resource.data as Data?)?.is_wishlisted !=null){
                            if (resource.data.is_wishlisted ==true){
                                showBottomSheetOfWishListCollection(product)
                            }else{
                                SnackBarUtils.showSnackBarWithContext(ctx,ctx.resources?.getString(R.string.wishlist_updated))
                            }

                            // The model is updated before the event is posted, so listeners and
                            // the next bind see the new state.
                            product.default_combination!!.is_wishlist = resource.data.is_wishlisted
                            EventBus.getDefault().post(WishListEvent(product.id?:0, product.default_combination!!.is_wishlist!!,product.viewType,product.default_combination!!._id!!))
                            EventTracker.SetUserAttributes.addToWishlistEvent(product, false, true)
                            FaceBookEvents.FaceBookAttributes.facebookWishlistEvent(product)

                            MixPanelEvent.SetUserAttributes.sendWishlistProductActionData(product,false,true)
                        }
                    }
                }
            })

        } else if (product.is_active_in_sociolla == false && product.is_active_in_review == false) {
            viewHolder.wishListBtn.visibility = View.GONE
        }
    }

    /**
     * Gift cards are never offered for a wishlist collection.
     */
    private fun showBottomSheetOfWishListCollection(product: Product){
        if (!product.classification.equals(ctx.resources?.getString(R.string.egift),false)){
            BottomSheetShowPopUpAddWishListCollection.show(ctx, product)
        }
    }

    /**
     * Used when the rating number is hidden, so the count starts flush at the left.
     */
    private fun reduceReviewTextStartMargin() {

        val layoutParams = viewHolder.reviewText.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin = 0
        viewHolder.reviewText.layoutParams = layoutParams

    }

    /**
     * Shows the first combination's name only when the product has exactly one combination and a
     * non-empty name; combinations must be non-null and non-empty.
     */
    fun setCombinationData(product: Product){
        val addToBagUtil = AddToBagUtil(ctx)
        val combination =product.combinations!![0]
        val name:String? = addToBagUtil.getCombinationNameWithoutKeyName(combination.attributes)
        if (name.isNullOrEmpty() || product.combinations!!.size != 1){
            viewHolder.textCombination.visibility =View.GONE
        }else{
            viewHolder.textCombination.text =name
            viewHolder.textCombination.visibility =View.VISIBLE

        }
    }

    /**
     * Tag values stored in viewHolder.tag via setBehaviour; the strings are screen names passed to
     * other activities or compared with fromScreen.
     */
    companion object {

        /**
         * TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR (4) shows the review button; TAG_READ_REVIEW_BTN (5)
         * shows read review; tags 3 to 5 send grid taps to review detail.
         */
        const val TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR = 4
        const val TAG_REVIEW_BEHAVIOR = 3
        const val TAG_SOCO_BEHAVIOR = 2
        const val TAG_SOCIOLLA_BEHAVIOR = 1
        const val TAG_READ_REVIEW_BTN = 5
        const val TAG_REVIEW_TAB_BEHAVIOUR = 6
        const val FROM_SHOP = "Shop"
        const val TAG_REVIEW_TAB = "Review Tab"
        const val TAG_SHOP_TAB = "Shop Tab"

    }

}
