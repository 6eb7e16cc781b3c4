/*
 * Shows one brand's page. It reads a ManufacturerPojo and a "from" string from the launching
 * intent, then asks InternalBrandViewModel for the brand's extra detail and its vouchers. It fills
 * the banner, description and product, video, collection, FAQ and ingredient sections from the
 * detail, and the promo section from the vouchers, hiding a section when its list is null or
 * empty. The activity is registered with EventBus for its whole lifetime so that cart-count events
 * can update the toolbar badge. Toolbar actions arrive as string tags and are dispatched to other
 * screens.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandCollectionAdapter
import com.belvarel.soco.adapter.BrandFaqAdapter
import com.belvarel.soco.adapter.BrandVoucherAdapter
import com.belvarel.soco.adapter.InternalVideoAdapter
import com.belvarel.soco.adapter.KeyIngredientAdapter
import com.belvarel.soco.adapter.TwinBannerAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.brands.BrandBanner
import com.belvarel.soco.model.brands.ExtraBrand
import com.belvarel.soco.model.brands.FeaturedVideo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.InternalBrandViewModel
import com.belvarel.soco.databinding.ActivityInternalBrandBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InternalBrandActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInternalBrandBinding
    /**
     * Every call goes through ?., so while this is null no request is made and no observer is
     * attached.
     */
    private var viewModel: InternalBrandViewModel? = null
    /**
     * Null when the extra is missing or not a ManufacturerPojo. Later code then works with a null
     * id, which becomes the text "null" in the request strings.
     */
    private var brand: ManufacturerPojo? = null
    private var brandDetail: ExtraBrand? = null
    /**
     * True while the description shows all of its lines; only the txtSeeMore click handler flips
     * it.
     */
    private var isExpandDesc = false
    /**
     * Stays empty unless the intent carries ARG_FROM; it is passed on unchanged to
     * ShopBrandProfileActivity.
     */
    private var from: String = ""
    private var topSellingAdapter: GenericSocoShopAdapter<Product>? = null
    private var arrivalAdapter: GenericSocoShopAdapter<Product>? = null
    private var editorAdapter: GenericSocoShopAdapter<Product>? = null
    private var collectionAdapter: BrandCollectionAdapter? = null
    private var twinAdapter: TwinBannerAdapter? = null
    private var videoAdapter: InternalVideoAdapter? = null
    private var voucherAdapter: BrandVoucherAdapter? = null
    /**
     * This same list instance is handed to BrandVoucherAdapter in initViews. getBrandVoucher adds
     * to it and notifies the adapter, and nothing clears it.
     */
    private var voucherList: ArrayList<ProductVoucher> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInternalBrandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity through ViewModelProvider, so the view model outlives
        // configuration changes of the activity.
        viewModel = ViewModelProvider(this)[InternalBrandViewModel::class.java]

        // Registered before any request starts, so counter events posted while the page loads
        // still reach onUpdateCounterHandler; onDestroy undoes this.
        EventBus.getDefault().register(this)

        // Has to run before initViews and both requests, because they read brand for the toolbar
        // title and the brand id.
        getDataFromIntent()
        // The cart count is requested for logged-in and guest sessions alike; with neither, the
        // badge keeps its layout state.
        if (BaseApplication.prefHelper.isLoggedIn() || BaseApplication.prefHelper.isGuestLogined())
            viewModel?.getCartCount()

        // Has to come before getBrandVoucher, because voucherAdapter is created here and the
        // voucher observer only notifies it through ?.
        initViews()
        getBrandDetail()
        getBrandVoucher()

        // Retry repeats only the detail request; the voucher request is made once in onCreate.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getBrandDetail()
            }
        })

        // Forwards the same brand parcel and "from" value under the same keys that this activity
        // reads.
        binding.txtSeeAll.setOnClickListener {
            val intent = Intent(this, ShopBrandProfileActivity::class.java)
            intent.putExtra(ARG_BRAND, brand)
            intent.putExtra(ARG_FROM, from)
            startActivity(intent)
        }

        // description takes priority over content. Characters up to ' ' (spaces and control
        // characters) are trimmed before the HTML is parsed. Only the description branch is
        // flattened back to a plain string, which drops its spans; content text keeps its
        // formatting.
        brand?.description?.let {
            binding.txtDescription.text = HtmlCompat.fromHtml(it.trim { it <= ' ' }, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.txtDescription.text = binding.txtDescription.text.toString().trim { it <= ' ' }
        } ?: run {
            brand?.content?.let {
                binding.txtDescription.text = HtmlCompat.fromHtml(it.trim { it <= ' ' }, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        if (binding.txtDescription != null) {
            // post waits until the view has been laid out, so lineCount reflects the wrapped text.
            // Text longer than 3 lines is clamped to 3 with "see more". Anything shorter gets 12dp
            // of bottom padding and the toggle is hidden.
            binding.txtDescription.post {
                if (binding.txtDescription != null) {
                    if (binding.txtDescription.lineCount > 3) {
                        binding.txtDescription.maxLines = 3

                        binding.txtSeeMore.text = getString(R.string.see_more)
                    } else {
                        binding.txtDescription.setPadding(0, 0, 0, Utils.dp2px(12f))

                        binding.txtSeeMore.text = getString(R.string.see_less)
                        binding.txtSeeMore.visibility = View.GONE
                    }
                }
            }
        }

        // Toggles between 3 lines ending in an ellipsis and unlimited lines with no ellipsis,
        // keeping isExpandDesc and the label in step.
        binding.txtSeeMore.setOnClickListener {
            if (isExpandDesc) {
                binding.txtSeeMore.text = getString(R.string.see_more)
                binding.txtDescription.maxLines = 3
                binding.txtDescription.ellipsize = TextUtils.TruncateAt.END
                isExpandDesc = false
            } else {
                binding.txtSeeMore.text = getString(R.string.see_less)
                binding.txtDescription.maxLines = Integer.MAX_VALUE
                binding.txtDescription.ellipsize = null
                isExpandDesc = true
            }
        }
        // OR-ing the flag keeps the paint flags already set and only adds the underline.
        binding.txtSeeMore.paintFlags = binding.txtSeeMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun getBrandVoucher() {
        // A null brand sends the string "null" as the id. The returned LiveData is observed with
        // this activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel?.getBrandVoucher(brand?._id.toString())?.observe(this, Observer { resource ->
            when (resource.status) {
                ResponseStatus.SUCCESS -> {
                    // The promo label, list and divider are shown only for a successful, non-empty
                    // result. Any status other than SUCCESS, and an empty or null list, hide all
                    // three.
                    if (resource.data != null && resource.data?.isNotEmpty()!!) {
                        binding.txtPromo.visibility = View.VISIBLE
                        binding.rvPromo.visibility = View.VISIBLE
                        binding.viewPromo.visibility = View.VISIBLE
                        voucherList.addAll(resource.data!!)
                        voucherAdapter?.notifyDataSetChanged()
                    } else {
                        binding.txtPromo.visibility = View.GONE
                        binding.rvPromo.visibility = View.GONE
                        binding.viewPromo.visibility = View.GONE
                    }
                }

                else -> {
                    binding.txtPromo.visibility = View.GONE
                    binding.rvPromo.visibility = View.GONE
                    binding.viewPromo.visibility = View.GONE
                }
            }

        })
    }

    private fun getBrandDetail() {
        // Loading is shown before the request, and hideLoading runs on every emission, whatever
        // its status.
        binding.errorView.showLoading()
        val filterMap = HashMap<String, String>()
        // The filter is a JSON string holding the brand id and the active flag; limit "1" asks for
        // a single record, ordered by the sort value.
        filterMap["filter"] =
            "{\"brand_id\":\"${brand?._id}\",\"is_active_in_sociolla\":true}"
        filterMap["limit"] = "1"
        filterMap["sort"] = "-created_at"
        viewModel?.getExtraBrandDetail(filterMap)?.observe(this, Observer {
            binding.errorView.hideLoading()
            when (it.status) {
                ResponseStatus.SUCCESS -> {
                    // data may be null. setBrandDetail then hides every list section, because each
                    // check is null-safe, and loads the banner with an empty URL.
                    brandDetail = it.data
                    setBrandDetail()
                }
                else -> {
                    // On failure the error view stays visible with the message, and its retry
                    // listener calls this method again.
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.setErrorMessage(it.message)
                }
            }
        })
    }

    private fun initViews() {
        binding.toolBar.viewHolder.toolbarDivider.setVisibility(View.VISIBLE)
        binding.toolBar.viewHolder.imgDot.setVisibility(View.VISIBLE)
        binding.toolBar.viewHolder.imgSearch.setVisibility(View.VISIBLE)
        binding.toolBar.viewHolder.frameMyBag.setVisibility(View.VISIBLE)

        binding.toolBar.setIconLeft(R.drawable.ic_icon_bar_back)
        // Falls back to the label_brand string when brand or its name is null.
        binding.toolBar.setTitle(brand?.name ?: resources.getString(R.string.label_brand))
        // This one callback receives every toolbar action as a string tag, not only the left icon.
        // Both "brand" and the empty tag close the screen.
        binding.toolBar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                when (data) {
                    "bag" -> startActivity(
                        Intent(
                            this@InternalBrandActivity,
                            MyBagActivity::class.java
                        )
                    )
                    "brand" -> finish()
                    "" -> finish()
                    "wishlist" ->
                        if (!BaseApplication.prefHelper.isLoggedIn())
                            // Only a full login opens the wishlist. A guest session goes to the
                            // not-logged-in handler with the "wishlist" tag, unlike the cart-count
                            // check in onCreate.
                            BaseApplication.prefHelper.handleUserNotLoggedIn(
                                this@InternalBrandActivity,
                                "wishlist"
                            )
                        else
                            startActivity(
                                Intent(
                                    this@InternalBrandActivity,
                                    WishListCollectionActivity::class.java
                                )
                            )
                    "share" -> {
                        // The !! requires a non-null brand and id here; otherwise this click
                        // throws a NullPointerException.
                        Utils.generateDeeplinkUrlById(
                            this@InternalBrandActivity,
                            "brand",
                            brand?._id!!
                        )

                    }
                    "home" -> {
                        val intent = Intent(
                            this@InternalBrandActivity,
                            SocoActivity::class.java
                        )
                        // NEW_TASK together with CLEAR_TOP removes the activities above an
                        // existing SocoActivity in its task instead of stacking a new copy on top
                        // of this screen.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                    "category" -> {
                        val intent = Intent(
                            this@InternalBrandActivity,
                            DeptActivity1::class.java
                        )
                        // DeptActivity1 receives "Shop" under the "comingFrom" key.
                        intent.putExtra("comingFrom", "Shop")
                        startActivity(intent)
                    }
                    else -> Unit
                }
            }
        })
        // The adapter gets the voucherList reference itself, so items added later appear after
        // notifyDataSetChanged.
        voucherAdapter = BrandVoucherAdapter(this, voucherList)
        binding.rvPromo.adapter = voucherAdapter

    }

    private fun setBrandDetail() {
        // Uses the mobile image of the first brand banner. Any missing link in the chain gives an
        // empty URL, and banner_placeholder is shown instead.
        ImageUtils.showImageWithCustomPlaceHolder(
            this, binding.imgBanner,
            brandDetail?.brandBanner?.getOrNull(0)?.image?.mobile ?: "",
            R.drawable.banner_placeholder
        )

        binding.txtCountry.text = brand?.country
        // Repeats the onCreate rule: description before content, and only description flattened to
        // a plain string. When both are null the current text is kept.
        binding.txtDescription.text = brand?.description?.let {
            HtmlCompat.fromHtml(it.trim { it <= ' ' }, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim { it <= ' ' }
        } ?: brand?.content?.let {
            HtmlCompat.fromHtml(it.trim { it <= ' ' }, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } ?: binding.txtDescription.text
        // Each section below follows the same pattern. A null or empty list hides its header,
        // divider and recycler; otherwise they are shown and a new adapter is bound to the current
        // lists.
        if (brandDetail?.top_selling_products.isNullOrEmpty()) {
            binding.txtTopSelling.visibility = View.GONE
            binding.rvTopSelling.visibility = View.GONE
            binding.topView.visibility = View.GONE
        } else {
            binding.txtTopSelling.visibility = View.VISIBLE
            binding.rvTopSelling.visibility = View.VISIBLE
            binding.topView.visibility = View.VISIBLE
            // The three product lists share GenericSocoShopAdapter and differ only in their list
            // and second argument: 509, 510 and 511.
            topSellingAdapter = GenericSocoShopAdapter(
                brandDetail?.top_selling_products,
                509
            )
            binding.rvTopSelling.adapter = topSellingAdapter

        }

        if (brandDetail?.twin_banner.isNullOrEmpty()) {
            binding.rvTwinView.visibility = View.GONE
            binding.twinView.visibility = View.GONE
        } else {
            binding.rvTwinView.visibility = View.VISIBLE
            binding.twinView.visibility = View.VISIBLE
            val spaceInPixel = resources.getDimensionPixelSize(R.dimen.size_10dp)
            val itemDecoration = RecyclerViewMargin(spaceInPixel)
            binding.rvTwinView.addItemDecoration(itemDecoration)
            // Keeps only banners with a non-empty mobile image. For example, 3 twin banners, one
            // of them without a mobile image, produce 2 items.
            val twinList = brandDetail?.twin_banner?.filter {
                !it.image.mobile.isNullOrEmpty()
            } as ArrayList<BrandBanner>
            twinAdapter = TwinBannerAdapter(this, twinList)
            binding.rvTwinView.adapter = twinAdapter
        }

        if (brandDetail?.featured_video.isNullOrEmpty()) {
            binding.rvFeatureVideo.visibility = View.GONE
        } else {
            // Videos without an image are skipped. If every video lacks one, the recycler is still
            // shown with an empty adapter.
            val videoList: ArrayList<FeaturedVideo> = ArrayList()
            if (brandDetail?.featured_video != null)
                for (i in brandDetail?.featured_video!!) {
                    if (!i.image.isNullOrEmpty()) {
                        videoList.add(i)
                    }
                }
            videoAdapter = InternalVideoAdapter(this, videoList)
            binding.rvFeatureVideo.visibility = View.VISIBLE
            binding.rvFeatureVideo.adapter = videoAdapter
        }


        if (brandDetail?.new_arrival_products.isNullOrEmpty()) {
            binding.txtArrival.visibility = View.GONE
            binding.arrivalView.visibility = View.GONE
            binding.rvArrival.visibility = View.GONE
        } else {
            binding.txtArrival.visibility = View.VISIBLE
            binding.arrivalView.visibility = View.VISIBLE
            binding.rvArrival.visibility = View.VISIBLE
            arrivalAdapter = GenericSocoShopAdapter(
                brandDetail?.new_arrival_products,
                510
            )
            binding.rvArrival.adapter = arrivalAdapter

        }

        if (brandDetail?.editors_pick_products.isNullOrEmpty()) {
            binding.rvEditor.visibility = View.GONE
            binding.editorView.visibility = View.GONE
            binding.txtEditor.visibility = View.GONE
        } else {
            binding.rvEditor.visibility = View.VISIBLE
            binding.editorView.visibility = View.VISIBLE
            binding.txtEditor.visibility = View.VISIBLE
            editorAdapter = GenericSocoShopAdapter(
                brandDetail?.editors_pick_products,
                511
            )
            binding.rvEditor.adapter = editorAdapter

        }

        // A null-or-empty test like the others, written out by hand; after the null check the !!
        // cannot fail.
        if (brandDetail?.shop_by_collection_banner == null || brandDetail?.shop_by_collection_banner?.isEmpty()!!) {
            binding.rvCollection.visibility = View.GONE
            binding.collectionView.visibility = View.GONE
            binding.txtCollection.visibility = View.GONE
        } else {
            binding.rvCollection.visibility = View.VISIBLE
            binding.collectionView.visibility = View.VISIBLE
            binding.txtCollection.visibility = View.VISIBLE
            collectionAdapter =
                BrandCollectionAdapter(this, brandDetail?.shop_by_collection_banner!!)
            binding.rvCollection.adapter = collectionAdapter

        }

        if (brandDetail?.faq.isNullOrEmpty()) {
            binding.faqLayout.visibility = View.GONE
        } else {
            binding.faqLayout.visibility = View.VISIBLE
            // Assumes rvFaq already has a LinearLayoutManager from the layout, since the cast
            // throws otherwise. The dividers follow that manager's orientation.
            val layoutManager = binding.rvFaq.layoutManager as LinearLayoutManager
            val dividerItemDecoration =
                DividerItemDecoration(this, layoutManager.orientation)
            binding.rvFaq.addItemDecoration(dividerItemDecoration)
            val faqAdapter =
                BrandFaqAdapter(brandDetail?.faq!!)
            binding.rvFaq.adapter = faqAdapter

        }

        if (brandDetail?.key_ingredients_banner.isNullOrEmpty()) {
            binding.rvIngredient.visibility = View.GONE
            binding.txtIngredient.visibility = View.GONE
        } else {
            binding.rvIngredient.visibility = View.VISIBLE
            binding.txtIngredient.visibility = View.VISIBLE
            val ingredientAdapter =
                KeyIngredientAdapter(this, brandDetail?.key_ingredients_banner!!)
            binding.rvIngredient.adapter = ingredientAdapter

        }
    }

    /**
     * Pairs with the register call in onCreate, so the bus drops its reference to the destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getDataFromIntent() {
        // On API 33 and later the typed lookup is used. Older versions use the deprecated untyped
        // call with a safe cast, so a parcel of another type gives null rather than an exception.
        brand = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_BRAND, ManufacturerPojo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(ARG_BRAND) as? ManufacturerPojo
        }
        // When the extra is absent, from keeps its default empty string.
        intent.getStringExtra(ARG_FROM)?.let {
            from = it
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Only the cart-total tag is handled; all other tags are ignored.
        when (event.tag) {
            "key_total_cart_items_count" -> {
                // The text is set even when counter is null, but the badge is visible only for
                // counts above zero. For example, 3 shows "3", while 0 or null hides the badge.
                binding.toolBar.viewHolder.txtNotifMyBag.text = event.counter.toString()
                binding.toolBar.viewHolder.txtNotifMyBag.setVisibility(
                    if (event.counter != null && event.counter > 0)
                        View.VISIBLE
                    else
                        View.GONE
                )
            }
            else -> Unit
        }
    }

    companion object {
        const val ARG_BRAND = "brand"
        const val ARG_FROM = "from"
        /**
         * Builds an explicit intent whose keys match those that getDataFromIntent reads, so
         * callers need not know the extra names.
         */
        fun start(ctx: Context, brand: ManufacturerPojo, from: String) {
            val intent = Intent()
            intent.setClass(ctx, InternalBrandActivity::class.java)
            intent.putExtra(ARG_BRAND, brand)
            intent.putExtra(ARG_FROM, from)
            ctx.startActivity(intent)
        }
    }
}
