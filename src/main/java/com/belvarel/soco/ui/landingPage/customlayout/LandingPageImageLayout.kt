/*
 * Shows one or two promotional banner images inside a frame and turns a tap on a banner into
 * navigation. Creating the view inflates the layout and builds an inner holder with references to
 * the three image views and their two containers. setData must come after that: it loads the
 * images, picks which container is visible, and attaches the click handlers. Each handler reads
 * the tapped banner's activity record and routes by its name and id to a product, brand, category,
 * e-gift or landing-page screen, or else opens the banner link with an ACTION_VIEW intent.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.explorebycategory.ExploreByCategoryDetailScreen
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.landingpage.ImageBanner
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

/**
 * Both constructors run init, so viewHolder and ctx are set before any caller can reach setData.
 */
class LandingPageImageLayout : FrameLayout {


    /**
     * Built in init from this frame, so its lookups find the children of the inflated layout.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * Holds the context passed to init. The landing-page branches read string resources through
     * it, so it must be non-null when a banner is tapped, which init ensures.
     */
    private var ctx: Context? = null
    private var imageUtils : ImageUtils? = null
    var keyword: String? = null
    internal var position = 0
    /**
     * Holds the origin string given to the two-argument constructor; stays an empty string
     * otherwise.
     */
    internal var from: String = ""
    internal var isLoggedIn = false
    internal var border = false
    /**
     * Order matters: the layout must be inflated into this frame before the ViewHolder is built,
     * because the holder runs its findViewById lookups at construction and assigns them to
     * non-null fields.
     */
    private fun init(context: Context) {
        ctx = context
        // Passing this as root attaches the inflated views directly as children of the frame.
        View.inflate(context, R.layout.landing_inner_recyler_data, this)
        // Inside a FrameLayout subclass, LayoutParams resolves to FrameLayout.LayoutParams: full
        // parent width, height from content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
       imageUtils = ImageUtils()
        viewHolder = ViewHolder(this)

    }

    /**
     * Wraps the frame itself rather than a recycled list item, so it does nothing beyond caching
     * the child lookups done once at construction.
     */
    inner class ViewHolder(view : View) :
        RecyclerView.ViewHolder(view) {
        /**
         * setData loads imagePromoOne and imagePromoTwo when showAllImage is visible, and
         * imagePromo when showOneImage is visible.
         */
        internal var imagePromoOne: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imagePromoOne)
        internal var imagePromoTwo: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imagePromoTwo)
        internal var imagePromo: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imagePromo)
        internal var showAllImage: LinearLayout = view.findViewById<LinearLayout>(R.id.showAllImage)
        internal var showOneImage: LinearLayout = view.findViewById<LinearLayout>(R.id.showOneImage)
    }

    /**
     * Expects a non-empty list whose displayed entries have a non-null banner URL. With two or
     * more entries, the first two are shown side by side and the rest are ignored; with exactly
     * one, the single-image container is used. For example, three banners show banners 0 and 1,
     * and one banner shows banner 0 in imagePromo. All three click listeners are attached on every
     * call, replacing earlier ones, and each captures this list.
     */
    @SuppressLint("CheckResult")
    fun setData(imageBanner: List<ImageBanner>) {
        // A size of 2 or more takes the two-image layout; a size of 1 goes to the else branch.
        if (imageBanner.size > 1){
            viewHolder.showAllImage.visibility = View.VISIBLE
            viewHolder.showOneImage.visibility = View.GONE
                // Both images in the pair share one placeholder drawable; the single image uses a
                // different one.
                ImageUtils.showImageWithCustomPlaceHolder(context, viewHolder.imagePromoOne,imageBanner[0].banner!!,R.drawable.ic_group_copy_2)
                ImageUtils.showImageWithCustomPlaceHolder(context, viewHolder.imagePromoTwo,imageBanner[1].banner!!,R.drawable.ic_group_copy_2)
        }else{
            viewHolder.showAllImage.visibility = View.GONE
            viewHolder.showOneImage.visibility = View.VISIBLE
                ImageUtils.showImageWithCustomPlaceHolder(context, viewHolder.imagePromo,imageBanner[0].banner!!,R.drawable.ic_group_copy_promo)
        }
        // Taps on the left image route by banner 0, with the same routing as imagePromo below.
        viewHolder.imagePromoOne.setOnClickListener {
            // Created aimed at the brand profile screen so the product_by_manufacturer branch can
            // start it unchanged; the other branches retarget it with setClass or do not use it.
            val intent = Intent(context, ShopBrandProfileActivity::class.java)


            // Three cases end in opening banner_link: no activity record, a null or empty name or
            // id, or a name matching no branch. Each opens the link only when it is non-empty, and
            // banner_link must be non-null whenever one of them is reached.
            if (imageBanner[0].activity != null){
                if (!imageBanner[0].activity!!.name.isNullOrEmpty() && !imageBanner[0].activity!!.id.isNullOrEmpty()){
                    // Any id other than the text "0" routes by name. With "0" and a name other
                    // than landing_page, the tap does nothing.
                    if (imageBanner[0].activity!!.id != "0"){
                        when (imageBanner[0].activity!!.name) {
                            "product_by_promo_category" -> {
                                // Promo-category and plain-category banners both open
                                // CategoryPromoActivity with this banner's id and link.
                                CategoryPromoActivity.start(context, imageBanner[0].activity!!.id!!,imageBanner[0].banner_link)
                            }
                            "product_by_manufacturer" -> {
                                intent.putExtra("ARG_BRAND_ID", imageBanner[0].activity!!.id)
                                context.startActivity(intent)
                            }
                            "egift" -> {
                                // The id must parse as a decimal Int here, as in show_product; for
                                // example "42" passes 42.
                                EGiftCardContainerActivity.start(context,imageBanner[0].activity!!.id!!.toInt())
                            }
                            "show_product" -> {
                                intent.setClass(context, ProductDetailActivity::class.java)
                                intent.putExtra("product_id", imageBanner[0].activity!!.id!!.toInt())
                                context.startActivity(intent)
                            }
                            "product_by_category" -> {
                                CategoryPromoActivity.start(context, imageBanner[0].activity!!.id!!,imageBanner[0].banner_link)
                            }
                            else -> {
                                if (imageBanner[0].banner_link!!.isNotEmpty()) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        imageBanner[0].banner_link))
                                    context.startActivity(i)
                                }
                            }
                        }
                    // An id of "0" only routes landing pages
                    }else if (imageBanner[0].activity!!.name == "landing_page"){
                        when {
                            // The value is compared against the two string resources in order. A
                            // non-empty value that matches neither opens the generic landing page,
                            // and a null or empty value falls back to the banner link.
                            imageBanner[0].activity!!.value_type == ctx!!.getString(com.belvarel.soco.R.string.sociolla_universe) -> {
                                intent.setClass(context, LandingPageActivity::class.java)
                                // The matched value_type itself is passed as the page-name extra,
                                // so the receiving screen gets the same string the match used.
                                intent.putExtra("landing_Page_name", imageBanner[0].activity!!.value_type)
                                context.startActivity(intent)
                            }
                            imageBanner[0].activity!!.value_type == ctx!!.getString(com.belvarel.soco.R.string.reason_why) -> {
                                intent.setClass(context, LandingJanPageActivity::class.java)
                                intent.putExtra("landing_Page_name", imageBanner[0].activity!!.value_type)
                                context.startActivity(intent)
                            }
                            !imageBanner[0].activity!!.value_type.isNullOrEmpty() -> {
                                // Started through ctx rather than the view's context; both hold
                                // the context given at construction.
                                LandingPageGenericActivity.start(ctx!!, imageBanner[0].activity!!.value_type!!)
                            }
                            else -> {
                                if (imageBanner[0].banner_link!!.isNotEmpty()) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        imageBanner[0].banner_link))
                                    context.startActivity(i)
                                }
                            }
                        }
                    }
                }else{
                    // Reached when name or id is null or empty.
                    if (imageBanner[0].banner_link!!.isNotEmpty()) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                            imageBanner[0].banner_link))
                        context.startActivity(i)
                    }
                }
            }
            else{
                // Reached when the banner has no activity record at all.
                if (imageBanner[0].banner_link!!.isNotEmpty()) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                        imageBanner[0].banner_link))
                    context.startActivity(i)
                }
            }
        }

        // Taps on the right image route by banner 1 and are reachable only in the two-image
        // layout, where the list has at least two entries. Two names route differently from banner
        // 0: product_by_promo_category and product_by_category.
        viewHolder.imagePromoTwo.setOnClickListener {
            val intent = Intent(context, ShopBrandProfileActivity::class.java)

            if (imageBanner[1].activity != null){
                if (!imageBanner[1].activity!!.name.isNullOrEmpty() && !imageBanner[1].activity!!.id.isNullOrEmpty()){
                    if (imageBanner[1].activity!!.id != "0"){
                        when (imageBanner[1].activity!!.name) {
                            "product_by_promo_category" -> {
                                // Promo-category here opens the department detail screen instead
                                // of CategoryPromoActivity. It passes the id, the activity title
                                // as the name, and the fixed origin tag "ShopBannerPromo".
                                intent.setClass(context, ShopByDepartmentDetailActivity::class.java)
                                intent.putExtra(ShopByDepartmentDetailActivity.DEPARTMENT_ID, imageBanner[1].activity!!.id)
                                intent.putExtra(ShopByDepartmentDetailActivity.DEPARTMENT_NAME, imageBanner[1].activity!!.title)
                                intent.putExtra(ShopByDepartmentDetailActivity.COMING_FROM, "ShopBannerPromo")
                                context.startActivity(intent)
                            }
                            "product_by_manufacturer" -> {
                                intent.putExtra("ARG_BRAND_ID", imageBanner[1].activity!!.id)
                                context.startActivity(intent)
                            }
                            "egift" -> {
                                EGiftCardContainerActivity.start(context,imageBanner[1].activity!!.id!!.toInt())
                            }
                            "show_product" -> {
                                intent.setClass(context, ProductDetailActivity::class.java)
                                intent.putExtra("product_id", imageBanner[1].activity!!.id!!.toInt())
                                context.startActivity(intent)
                            }
                            "product_by_category" -> {
                                // Opens the category screen on the fixed tab "ReviewTab" only when
                                // both id and title are non-null; if either is null, the tap does
                                // nothing.
                                imageBanner.getOrNull(1)?.activity?.run {
                                    id?.let { categoryId ->
                                        title?.let { title ->
                                            if (context != null){
                                                ExploreByCategoryDetailScreen.start(context, "ReviewTab", categoryId, title)
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Same link fallback as for banner 0, using banner 1's link.
                                if (imageBanner[1].banner_link!!.isNotEmpty()) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        imageBanner[1].banner_link))
                                    context.startActivity(i)
                                }
                            }
                        }
                    }else if (imageBanner[1].activity!!.name == "landing_page"){
                        // Same landing-page resolution as for banner 0, reading banner 1's
                        // value_type.
                        when {
                            imageBanner[1].activity!!.value_type == ctx!!.getString(R.string.sociolla_universe) -> {
                                intent.setClass(context, LandingPageActivity::class.java)
                                intent.putExtra("landing_Page_name", imageBanner[1].activity!!.value_type)
                                context.startActivity(intent)
                            }
                            imageBanner[1].activity!!.value_type == ctx!!.getString(R.string.reason_why) -> {
                                intent.setClass(context, LandingJanPageActivity::class.java)
                                intent.putExtra("landing_Page_name", imageBanner[1].activity!!.value_type)
                                context.startActivity(intent)
                            }
                            !imageBanner[1].activity!!.value_type.isNullOrEmpty() -> {
                                LandingPageGenericActivity.start(ctx!!, imageBanner[1].activity!!.value_type!!)
                            }
                            else -> {
                                if (imageBanner[1].banner_link!!.isNotEmpty()) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        imageBanner[1].banner_link))
                                    context.startActivity(i)
                                }
                            }
                        }
                    }
                }else{
                    // Reached when banner 1's name or id is null or empty.
                    if (imageBanner[1].banner_link!!.isNotEmpty()) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                            imageBanner[1].banner_link))
                        context.startActivity(i)
                    }
                }
            }
            else{
                // Reached when banner 1 has no activity record.
                if (imageBanner[1].banner_link!!.isNotEmpty()) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                        imageBanner[1].banner_link))
                    context.startActivity(i)
                }
            }


        }

        // Taps on the single image, shown when the list has one entry, route banner 0 exactly as
        // the left image does.
        viewHolder.imagePromo.setOnClickListener {
            val intent = Intent(context, ShopBrandProfileActivity::class.java)

            if (imageBanner[0].activity != null){
                if (!imageBanner[0].activity!!.name.isNullOrEmpty() && !imageBanner[0].activity!!.id.isNullOrEmpty()){
                    if (imageBanner[0].activity!!.id != "0" ){
                        when (imageBanner[0].activity!!.name) {
                            "product_by_promo_category" -> {
                                CategoryPromoActivity.start(context, imageBanner[0].activity!!.id!!,imageBanner[0].banner_link)
                            }
                            "product_by_manufacturer" -> {
                                intent.putExtra("ARG_BRAND_ID", imageBanner[0].activity!!.id)
                                context.startActivity(intent)
                            }
                            "egift" -> {
                                EGiftCardContainerActivity.start(context,imageBanner[0].activity!!.id!!.toInt())
                            }
                            "show_product" -> {
                                intent.setClass(context, ProductDetailActivity::class.java)
                                intent.putExtra("product_id", imageBanner[0].activity!!.id!!.toInt())
                                context.startActivity(intent)
                            }
                            "product_by_category" -> {
                                CategoryPromoActivity.start(context, imageBanner[0].activity!!.id!!,imageBanner[0].banner_link)
                            }
                            else -> {
                                if (imageBanner[0].banner_link!!.isNotEmpty()) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        imageBanner[0].banner_link))
                                    context.startActivity(i)
                                }
                            }
                        }
                    }else if (imageBanner[0].activity!!.name == "landing_page"){
                        when {
                            imageBanner[0].activity!!.value_type == ctx!!.getString(R.string.sociolla_universe) -> {
                                intent.setClass(context, LandingPageActivity::class.java)
                                intent.putExtra("landing_Page_name", imageBanner[0].activity!!.value_type)
                                context.startActivity(intent)
                            }
                            imageBanner[0].activity!!.value_type == ctx!!.getString(R.string.reason_why) -> {
                                intent.setClass(context, LandingJanPageActivity::class.java)
                                intent.putExtra("landing_Page_name", imageBanner[0].activity!!.value_type)
                                context.startActivity(intent)
                            }
                            !imageBanner[0].activity!!.value_type.isNullOrEmpty() -> {
                                LandingPageGenericActivity.start(ctx!!, imageBanner[0].activity!!.value_type!!)
                            }
                            else -> {
                                if (imageBanner[0].banner_link!!.isNotEmpty()) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        imageBanner[0].banner_link))
                                    context.startActivity(i)
                                }
                            }
                        }
                    }
                }else{
                    if (imageBanner[0].banner_link!!.isNotEmpty()) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                            imageBanner[0].banner_link))
                        context.startActivity(i)
                    }
                }
            }
            else{
                if (imageBanner[0].banner_link!!.isNotEmpty()) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(
                        imageBanner[0].banner_link))
                    context.startActivity(i)
                }
            }

        }

    }

    /**
     * Stores from before init runs; this is the only place a value is written to from.
     */
    constructor(context: Context, from: String) : super(context) {
        this.from = from
        init(context)
    }

    /**
     * Leaves from at its empty default; otherwise it sets up the view the same way through init.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }



}
