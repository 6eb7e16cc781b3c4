/*
 * A FrameLayout that inflates a five-row menu (home, shop by category, shop by brand, saved
 * products, share) and sets click handlers that start activities or build share links. The caller
 * hands in the PopupWindow that hosts this view through setPopup, so each handler can close it.
 * After that, the caller calls either setData or setProductShareData. Each of these replaces the
 * listeners on all five rows, so the one called last decides the behaviour. The deeplinkType
 * argument shows or hides the share row and picks which share path runs.
 */
package com.belvarel.soco.promotion

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.DeptActivity1
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.share.ShareProductBottomSheet
import com.belvarel.soco.ui.share.ShareProductView
import com.belvarel.soco.ui.shop.activity.ShopByBrandActivity
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.view.TextViewBrandon

class PromotionMenuTimeline : FrameLayout {

    /**
     * Set once in init. The ?. calls below only skip work if a method runs before init has
     * assigned it.
     */
    private var viewHolder: ViewHolder? = null
    /**
     * Null until setPopup is called. Until then, every mPopup?.dismiss() in the handlers does
     * nothing and the popup stays open.
     */
    private var mPopup: PopupWindow? = null
    /**
     * The constructor's context. It is used to build Intents and start activities, while the share
     * branches pass the View's own context property.
     */
    private var ctx: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet,
                defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * Used only as a holder of view lookups over this layout itself, not inside an adapter. Every
     * id looked up must exist in promotion_menu_timeline because each property is declared
     * non-null.
     */
    inner class ViewHolder constructor(view: View): RecyclerView.ViewHolder(view) {
        var mLinearBackToHomeMenuTimeline: LinearLayout
        var mLinearShopByCategoryTimeline: LinearLayout
        var mLinearShopByBrandMenuTimeline: LinearLayout
        var mLinearSavedProductMenuTimeline: LinearLayout
        var mLinearShareMenuTimeline: LinearLayout

        var baseLayout: LinearLayout

        var textShopCategory: TextViewBrandon
        var textBrand: TextViewBrandon
        var textShare: TextViewBrandon
        var textHome: TextViewBrandon

        var textShareImg: AppCompatImageView
        var textWishistImg: AppCompatImageView
        var textBrandImg: AppCompatImageView
        var textShopCategoryImg: AppCompatImageView
        var textHomeImg: AppCompatImageView

        init {
            mLinearBackToHomeMenuTimeline = view.findViewById(R.id.linear_back_to_home_menu_timeline)
            mLinearShopByCategoryTimeline = view.findViewById(R.id.linear_shop_by_category_timeline)
            mLinearShopByBrandMenuTimeline= view.findViewById(R.id.linear_shop_by_brand_menu_timeline)
            mLinearSavedProductMenuTimeline = view.findViewById(R.id.linear_saved_product_menu_timeline)
            mLinearShareMenuTimeline = view.findViewById(R.id.linear_share_menu_timeline)


            baseLayout = view.findViewById(R.id.base_layout)

            textShopCategory= view.findViewById(R.id.text_shop_category)
            textBrand = view.findViewById(R.id.text_brand)
            textShare= view.findViewById(R.id.text_share)
            textHome = view.findViewById(R.id.text_home)

            textShareImg = view.findViewById(R.id.text_share_img)
            textWishistImg = view.findViewById(R.id.text_wishist_img)
            textBrandImg= view.findViewById(R.id.text_brand_img)
            textShopCategoryImg = view.findViewById(R.id.text_shop_category_img)
            textHomeImg = view.findViewById(R.id.text_home_img)

        }

    }

    private fun init(context: Context) {
        ctx = context
        // Passing this as the root attaches the inflated rows as children. This must run before
        // ViewHolder(this) so that findViewById can find them.
        FrameLayout.inflate(context, R.layout.promotion_menu_timeline, this)
        viewHolder = ViewHolder(this)
    }

    fun getPopup(): PopupWindow? = mPopup

    fun setPopup(mPopup: PopupWindow) {
        this.mPopup = mPopup
    }


    /**
     * All parameters default to empty strings, so calling setData() with no arguments wires the
     * four navigation rows and hides the share row. Calling it again replaces the earlier
     * listeners instead of adding to them.
     */
    fun setData(deeplinkType :String = "",productid:String="",activityName:String = "",productName:String = "",urlsociolla:String=""){
        viewHolder?.mLinearBackToHomeMenuTimeline?.setOnClickListener {
            // The home row dismisses before starting the activity, while the other rows start
            // first and then dismiss.
            mPopup?.dismiss()
            val intent = Intent(ctx, SocoActivity::class.java)
            // The match is exact and case-sensitive. "IN_APP_BROWSER" adds the continue_shopping
            // extra, but "in_app_browser" does not.
            if(deeplinkType == "IN_APP_BROWSER")
                intent.putExtra("continue_shopping", true)
            // CLEAR_TOP removes activities above an existing SocoActivity in the task. NEW_TASK
            // allows the start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx?.startActivity(intent)
        }
        viewHolder?.mLinearShopByCategoryTimeline?.setOnClickListener {
            val intent = Intent(ctx, DeptActivity1::class.java)
            intent.putExtra("comingFrom", "Shop")
                ctx?.startActivity(intent)
            mPopup?.dismiss()
        }

        viewHolder?.mLinearShopByBrandMenuTimeline?.setOnClickListener {
            val intent = Intent(ctx, ShopByBrandActivity::class.java)
            intent.putExtra("brands", "brands")
            ctx?.startActivity(intent)
            mPopup?.dismiss()
        }

        viewHolder?.mLinearSavedProductMenuTimeline?.setOnClickListener {
            // When the user is not logged in, handling passes to prefHelper with the "wishlist"
            // tag and the popup is not dismissed. The !! relies on init having set ctx, which
            // every constructor does.
            if(!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx!!, "wishlist")
            } else{
                val intent = Intent(ctx, WishListCollectionActivity::class.java)
                ctx?.startActivity(intent)
                mPopup?.dismiss()
            }
        }

        // An empty deeplinkType gives GONE, and any other value, even one no share branch names,
        // gives VISIBLE.
        viewHolder?.mLinearShareMenuTimeline?.visibility = when{
            deeplinkType.isEmpty()->{View.GONE}
            else ->{View.VISIBLE}
        }
        viewHolder?.mLinearShareMenuTimeline?.setOnClickListener {
            // The first matching branch wins. Some branches ignore case and others compare
            // exactly. For example, "Promotion" reaches the promotion branch, but
            // "Skin_Care_Concern" falls through to the final else.
            when{
                deeplinkType.equals("detail_page",true) || deeplinkType.equals("review_detail_page",true)->{
                    Utils.generateDeeplinkProductDetails(context,deeplinkType,productid,productName,urlsociolla)
                }
                deeplinkType.equals("NATIVECAMPAIGN",true) || deeplinkType.equals("ShopCampaign",true) || deeplinkType == "skin_care_concern" ->{
                    Utils.generateDeeplinkLandingPageGenericUrl(context,deeplinkType,productid,urlsociolla)
                }
                deeplinkType.equals("promotion",true) ->{
                    Utils.generateDeeplinkCategoryPromoUrl(context,deeplinkType,productid,activityName,productName, urlSociolla = urlsociolla)
                }
                deeplinkType == "IN_APP_BROWSER" ->{
                    Utils.generateDeeplinkInAppBrowserUrl(context,deeplinkType,productid,activityName,urlsociolla)
                }
                // Compared against string resources, so whether this branch matches depends on the
                // resource text for the current locale. "best_seller" is the channel key passed
                // along with that text.
                deeplinkType == resources.getString(R.string.best_seller) ->{
                    Utils.generateDeeplinkBasedOnCategoryChannelName(context,resources.getString(R.string.best_seller),"best_seller")
                }
                deeplinkType == resources.getString(R.string.new_arrival) ->{
                    Utils.generateDeeplinkBasedOnCategoryChannelName(context,resources.getString(R.string.new_arrival),"new_arrivals")
                }
                deeplinkType == "egift" ->{
                    Utils.generateDeeplinkUrlEgiftCard(context,deeplinkType,productid,productName)
                }
                else->{
                    // Every other non-empty type, and the case-mismatched spellings noted above,
                    // end here with just the type.
                    Utils.generateDeeplinkUrl(context,deeplinkType)
                }

            }
            // Runs after whichever share branch was taken.
            mPopup?.dismiss()
        }


    }

    /**
     * Wires the same four navigation rows as setData, except that home never adds
     * continue_shopping. The share row acts only for "detail_page". For any other non-empty type,
     * the row is visible but a click only dismisses the popup.
     */
    fun setProductShareData(deeplinkType :String = "",product: Product,selectedCombinationName:String?="",productName: String="",selectedCombination: Combinations?,sharedImage: String){
        viewHolder?.mLinearBackToHomeMenuTimeline?.setOnClickListener {
            mPopup?.dismiss()
            val intent = Intent(ctx, SocoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx?.startActivity(intent)
        }
        viewHolder?.mLinearShopByCategoryTimeline?.setOnClickListener {
            val intent = Intent(ctx, DeptActivity1::class.java)
            intent.putExtra("comingFrom", "Shop")
            ctx?.startActivity(intent)
            mPopup?.dismiss()
        }

        viewHolder?.mLinearShopByBrandMenuTimeline?.setOnClickListener {
            val intent = Intent(ctx, ShopByBrandActivity::class.java)
            intent.putExtra("brands", "brands")
            ctx?.startActivity(intent)
            mPopup?.dismiss()
        }

        viewHolder?.mLinearSavedProductMenuTimeline?.setOnClickListener {
            if(!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx!!, "wishlist")
            } else{
                val intent = Intent(ctx, WishListCollectionActivity::class.java)
                ctx?.startActivity(intent)
                mPopup?.dismiss()
            }
        }

        viewHolder?.mLinearShareMenuTimeline?.visibility = when{
            deeplinkType.isEmpty()->{View.GONE}
            else ->{View.VISIBLE}
        }
        viewHolder?.mLinearShareMenuTimeline?.setOnClickListener {
            when{
                // Ignores case, so "DETAIL_PAGE" also takes this path. The ShareProductView is
                // built and filled before the SDK check below.
                deeplinkType.equals("detail_page",true) ->{
                        val productShareView = ShareProductView(context)
                        productShareView.setProduct(product)
                        productShareView.setCombination(selectedCombination)
                        productShareView.setCombinationName(selectedCombinationName)
                        productShareView.setProductImage(sharedImage)
                        productShareView.setData()
                    // On API 29 and above (above P), this shows a bottom sheet holding the
                    // rendered product view. On API 28 and below, it builds a product-detail
                    // deeplink from product.id and product.url_sociolla, which must be non-null
                    // there for !! to pass.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                        ShareProductBottomSheet.show(context, productShareView, product, deeplinkType, productName, sharedImage)
                    else
                        Utils.generateDeeplinkProductDetails(context, deeplinkType,product.id.toString(),productName,product.url_sociolla!!)
                }
            }
            // Dismisses after sharing, and also when the when block matched nothing.
            mPopup?.dismiss()
        }


    }




}
