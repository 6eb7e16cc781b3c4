/*
 * Shows a brand's "about" page: the description with a see-more toggle, the logo, name, country
 * and flag, a swipeable banner of videos or images with dot indicators, and either recently
 * reviewed items or related articles depending on the stored country. newInstance packs the brand
 * data into arguments, and onViewCreated must run getDataFromIntent, then initViews, then setData,
 * then load reviews or articles, because later steps read the fields and adapters that earlier
 * ones fill. The fragment shares listBanner with BannerPager, bulet with the page listener, and
 * dataList with the reviews adapter. EventBus subscribers registered in onCreateView refresh the
 * reviews section or adapters until onDestroy unregisters them.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.activity.ImagePreviewActivity
import com.belvarel.soco.adapter.RelatedArticleAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.VideoPojo
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.ui.recentlyreviewed.adpater.RecentlyReviewedAdapter
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.tooltip.ToolTipLayout
import com.belvarel.soco.viewmodel.ProductDetailViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList

/**
 * Implements View.OnClickListener only for the see-more row, which initViews binds to this
 * fragment.
 */
class BrandAboutFragment : Fragment(), View.OnClickListener {
    private lateinit var itemView: View
    private lateinit var ctx : Context
    /**
     * Holds one dot ImageView per banner page. setupPager rebuilds it, and it stays empty when
     * there is no banner.
     */
    private var bulet = arrayOfNulls<ImageView>(0)
    /**
     * True while the description shows all of its lines. onClick reads it to choose collapse or
     * expand, then flips it.
     */
    private var isExpandDesc = false
    private var manufacturerData: ManufacturerPojo? = null
    private var brandId: String = ""
    private var  recentlyReviewedAdapter: RecentlyReviewedAdapter? = null
    /**
     * The same list instance is handed to RecentlyReviewedAdapter in initViews, so getRecentReview
     * refills it in place and notifies the adapter instead of replacing it.
     */
    private var dataList = ArrayList<NewsFeedPojo>()
    /**
     * Default kept when the arguments carry no "ARG_PRODUCT_BEHAVIOUR" key.
     */
    private var productBehavior = 2
    private var recentlyProductAdapter: GenericSocoShopAdapter<Product>? = null
    private lateinit var viewModelPopuler: ProductDetailViewModel


    /**
     * Builds one page per listBanner entry. destroyItem casts the page to FrameLayout, so the root
     * of image_view_banner must be a FrameLayout.
     */
    inner class BannerPager : PagerAdapter() {
        /**
         * Grows by one on every instantiateItem call. Lookups by position are bounds-checked
         * against its size before they are read.
         */
        var isYoutubeUrls: MutableList<Boolean> = ArrayList()

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as FrameLayout)
        }

        override fun getCount(): Int {
            return listBanner.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.image_view_banner, container, false)
            val image = view.findViewById<ImageView>(R.id.img_banner_content)
            // The image height is two thirds of the screen width in integer pixels, e.g. 1080 wide
            // gives 720 tall.
            image.layoutParams.height = Utils.getDeviceScreenWidth(container.context) * 2 / 3
            val videoLabel = view.findViewById<ImageView>(R.id.img_label_video)
            isYoutubeUrls.add(YoutubeUtils.isYoutubeUrl(listBanner[position].url))

            // A YouTube entry shows the thumbnail built from its video id. Any other URL is loaded
            // directly as the image.
            val getUrl =
                if (YoutubeUtils.isYoutubeUrl(listBanner[position].url)) YoutubeUtils.getImageThumb(
                    YoutubeUtils.getVideoId(listBanner[position].url)
                ) else listBanner[position].url

            videoLabel.setVisibility(if (position >= 0 && position < isYoutubeUrls.size && isYoutubeUrls[position]) View.VISIBLE else View.GONE)

            ImageUtils.setImageByUrl(ctx, image, getUrl)

            // A tap on a YouTube entry opens BottomPlayerFragment in the child fragment manager
            // with the video id and title. The !! throws if no video id can be extracted.
            image.setOnClickListener {
                if (position >= 0 && position < isYoutubeUrls.size && isYoutubeUrls[position]) {
                    BottomPlayerFragment.newInstance(
                        YoutubeUtils.getVideoId(listBanner[position].url)!!,
                        listBanner[position].title
                    )
                        .show(
                            childFragmentManager,
                            getString(R.string.bottom_player)
                        )
                } else {
                    // A tap on any other entry opens ImagePreviewActivity with the banner index
                    // under "position" and a one-element list under "link_image".
                    val intent = Intent(activity, ImagePreviewActivity::class.java)
                    intent.putExtra("position", position)

                    val getPosition: MutableList<String> = ArrayList()

                    // only the tapped banner is passed to the preview
                    for (i in 0 until 1) {
                        getPosition.add(listBanner[position].url!!)
                    }

                    // The cast holds because getPosition was created as an ArrayList.
                    intent.putStringArrayListExtra("link_image", getPosition as ArrayList<String>)
                    startActivity(intent)
                }
            }
            // The page must be added to the container and returned as the key, since
            // isViewFromObject matches pages by comparing the view with this returned object.
            container.addView(view)

            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }


    /**
     * Filled by setData from the manufacturer's videos. BannerPager reads it live, so getCount
     * reflects its current size.
     */
    private val listBanner = ArrayList<VideoPojo>()

    /**
     * Reads the arguments written by newInstance. Each key is optional, and a missing key leaves
     * the field's default. For the manufacturer, a present key with a null value throws at !!.
     */
    private fun getDataFromIntent() {
        if (arguments != null) {
            if (requireArguments().containsKey(BrandProfileActivity.ARG_BRAND_ID)) {
                brandId = requireArguments().getString(BrandProfileActivity.ARG_BRAND_ID, "")
            }
            if (requireArguments().containsKey(ARD_MANUFACTURER_DATA)) {
                manufacturerData = requireArguments().getParcelable<Parcelable>(ARD_MANUFACTURER_DATA)!! as ManufacturerPojo
            }
            if (requireArguments().containsKey("ARG_PRODUCT_BEHAVIOUR")) {
                productBehavior = requireArguments().getInt("ARG_PRODUCT_BEHAVIOUR")
            }
        }
    }


    /**
     * Observes the view model's recently reviewed data for as long as the view lives. Each
     * emission clears dataList and refills it. A null or empty result hides the whole reviews
     * section. initViews must have created the adapter first, otherwise the notify call is
     * skipped.
     */
    private fun getRecentReview(){
        viewModelPopuler.getRecentlyReviewedDataFromApi().observe(viewLifecycleOwner) {

            dataList.clear()
            if (it != null && it.isNotEmpty()){
                dataList.addAll(it)
                requireView().findViewById<RecyclerView>(R.id.rvRecent).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.reviewView).visibility = View.VISIBLE
                // The non-empty branch also hides viewVideo, which setData may have made visible.
                requireView().findViewById<View>(R.id.viewVideo).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txtRecentReview).visibility = View.VISIBLE

            }else{
                // Adds nothing, so dataList stays empty for the adapter.
                dataList.addAll(emptyList())
                requireView().findViewById<RecyclerView>(R.id.rvRecent).visibility = View.GONE
                requireView().findViewById<View>(R.id.reviewView).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txtRecentReview).visibility = View.GONE
            }

            recentlyReviewedAdapter?.notifyDataSetChanged()
        }
    }


        /**
         * Binds the see-more row, sizes the banner container, and wires rvRecent as a horizontal
         * list backed by dataList. It must run before getRecentReview and setData use these views.
         */
        private fun initViews() {
            requireView().findViewById<LinearLayout>(R.id.linearSeeMore).setOnClickListener(this)
            val imageParams =
                requireView().findViewById<FrameLayout>(R.id.containerBanner).layoutParams as ViewGroup.LayoutParams
            // The params object is changed in place while still inside onViewCreated, before the
            // first layout pass, so no explicit relayout is requested. For a 1080 px screen the
            // container becomes 720 px tall.
            imageParams.height = Utils.getDeviceScreenWidth(context) * 2 / 3
            recentlyReviewedAdapter = RecentlyReviewedAdapter(
                -1, requireView().findViewById<RecyclerView>(R.id.rvRecent),
                dataList, null, null, null,
                "Brand",
                requireView().findViewById<ToolTipLayout>(
                    R.id.tooltipContainerEx
                )
            )
            requireView().findViewById<RecyclerView>(R.id.rvRecent).adapter = recentlyReviewedAdapter
            requireView().findViewById<RecyclerView>(R.id.rvRecent).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvRecent).addItemDecoration(
                RecyclerViewMargin(
                    resources.getDimensionPixelSize(R.dimen.size_16dp)
                )
            )


        }

        /**
         * Refills listBanner from the manufacturer's videos and fills the text views. The
         * description is preferred, and content is used only when the description is null. The
         * banner is shown and the pager built only when at least one video exists.
         */
        private fun setData(manufacturerPojo: ManufacturerPojo) {
            listBanner.clear()
            if (manufacturerPojo.video != null && manufacturerPojo.video!!.isNotEmpty()) {
                listBanner.addAll(manufacturerPojo.video.orEmpty())
            }
            if (manufacturerPojo.description != null) {
                requireView().findViewById<TextView>(R.id.textDescBrand)
                    .setText(
                        HtmlCompat.fromHtml(
                            manufacturerPojo.description!!.trim(),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                // Replaces the parsed HTML with its trimmed plain string. This drops styling spans
                // and the trailing blank lines that block tags produce.
                requireView().findViewById<TextView>(R.id.textDescBrand).text =
                    requireView().findViewById<TextViewBrandon>(R.id.textDescBrand).text.toString().trim()

            } else if (manufacturerPojo.content != null) {
                requireView().findViewById<TextView>(R.id.textDescBrand)
                    .setText(
                        HtmlCompat.fromHtml(
                            manufacturerPojo.content!!.trim(),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
            }
            if (manufacturerPojo.logo != null) {
                ImageUtils.setImageByUrl(
                    ctx,
                    requireView().findViewById<AppCompatImageView>(R.id.imgBrandProfile),
                    manufacturerPojo.logo
                )
            }
            if (manufacturerPojo.name != null) {
                requireView().findViewById<TextViewBrandon>(R.id.nameBrand).text = manufacturerPojo.name
            }
            // Country and flag come from the manufacturerData field, not the parameter. In
            // onViewCreated both refer to the same object.
            requireView().findViewById<TextView>(R.id.countProduct).text = manufacturerData?.country
            if (!manufacturerData?.flag.isNullOrEmpty()) {
                // The flag is loaded only for a non-empty URL. The country text is set even when
                // it is null.
                Glide.with(ctx).load(manufacturerData?.flag) .into(requireView().findViewById<ImageView>(R.id.image_country))
            }
            requireView().findViewById<TextViewBrandon>(R.id.textDescBrand).setPadding(0,0,0,Utils.dp2px(12f))
            if (requireView().findViewById<TextViewBrandon>(R.id.textDescBrand) != null) {
                // Posted so that lineCount is measured after layout. For example, an 8-line
                // description is clamped to 5 lines and the see-more row is shown, while a 4-line
                // one hides the row.
                requireView().findViewById<TextViewBrandon>(R.id.textDescBrand).post {
                    if (requireView().findViewById<TextViewBrandon>(R.id.textDescBrand) != null) {
                        if (requireView().findViewById<TextViewBrandon>(R.id.textDescBrand).lineCount > 5) {
                            requireView().findViewById<TextViewBrandon>(R.id.textDescBrand)
                                .setMaxLines(5)
                            requireView().findViewById<LinearLayout>(R.id.linearSeeMore)
                                .setVisibility(View.VISIBLE)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.linearSeeMore)
                                .setVisibility(View.GONE)
                        }
                    }
                }
            }
            // The banner container, its title and viewVideo are shown together only when
            // listBanner has entries.
            requireView().findViewById<FrameLayout>(R.id.containerBanner).setVisibility(if (listBanner.size > 0) View.VISIBLE else View.GONE)
            requireView().findViewById<TextView>(R.id.txtVideo).setVisibility(if (listBanner.size > 0) View.VISIBLE else View.GONE)
            requireView().findViewById<View>(R.id.viewVideo).setVisibility(if (listBanner.size > 0) View.VISIBLE else View.GONE)
            if (listBanner.size > 0) {
                setupPager()
            }
        }

        /**
         * Creates a fresh BannerPager and one dot per page, with the first dot selected. A single
         * page hides the dot row with INVISIBLE, which keeps its space in the layout.
         */
        private fun setupPager() {
            val pager = BannerPager()
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pager
            if (pager.count == 1) {
                requireView().findViewById<LinearLayout>(R.id.linearRound).setVisibility(View.INVISIBLE)
            } else {
                requireView().findViewById<LinearLayout>(R.id.linearRound).setVisibility(View.VISIBLE)
            }
            if (pager.count > 0) {
                bulet = arrayOfNulls(pager.count)
                // Old dots are removed before new ones are added, so rebuilding the pager does not
                // stack indicators.
                requireView().findViewById<LinearLayout>(R.id.linearRound).removeAllViews()
                for (i in bulet.indices) {
                    bulet[i] = ImageView(activity)
                    bulet[i]!!.setImageResource(R.drawable.select_non_dot_banner)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes raw pixels, so the gap does not scale with screen density.
                    params.setMargins(10, 0, 10, 0)
                    requireView().findViewById<LinearLayout>(R.id.linearRound)
                        .addView(bulet[i], params)
                }
                bulet[0]!!.setImageResource(R.drawable.selected_dot_banner)
            }
            requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Resets every dot, then highlights the selected one. bulet holds exactly
                // pager.count dots, so position is always a valid index.
                override fun onPageSelected(position: Int) {
                    for (mBullet in bulet) {
                        mBullet!!.setImageResource(R.drawable.select_non_dot_banner)
                    }
                    bulet[position]!!.setImageResource(R.drawable.selected_dot_banner)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

    /**
     * Passes the edited review's id to the adapter. Nothing happens if initViews has not created
     * the adapter yet.
     */
    @Subscribe
    fun doAfterEditReview(recentReview: RecentlyReviwed) {
        recentlyReviewedAdapter?.updateCantEdit(recentReview.reviewId)
    }

    /**
     * Reloads only when the event flag is true and a view exists, because getRecentReview needs
     * requireView and viewLifecycleOwner, which throw without a view.
     */
    @Subscribe
    fun isReviewPublished(value: ReviewPublished) {
        Log.e("PublishEvent", value.toString())
        if(value.event && view != null) {
            getRecentReview()
        }
    }


    /**
     * Kept for image loading and the related-article adapter. Being lateinit, ctx throws if it is
     * read before attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Toggles the description between 5 lines with an end ellipsis and unlimited lines with no
     * ellipsis, and swaps the label and icon to match. The rose tint is applied on every click.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.linearSeeMore) {
            requireView().findViewById<AppCompatImageView>(R.id.seeMoreImage)
                .setColorFilter(
                    ContextCompat.getColor(context!!, R.color.colorRosePink),
                    PorterDuff.Mode.SRC_IN
                )
            if (isExpandDesc) {
                requireView().findViewById<TextViewBrandon>(R.id.textReadMore)
                    .text = getString(R.string.see_more)
                requireView().findViewById<AppCompatImageView>(R.id.seeMoreImage)
                    .setImageResource(R.drawable.ic_shape_dark)
                requireView().findViewById<TextViewBrandon>(R.id.textDescBrand).maxLines = 5
                requireView().findViewById<TextViewBrandon>(R.id.textDescBrand)
                    .ellipsize = TextUtils.TruncateAt.END
                isExpandDesc = false
            } else {
                requireView().findViewById<TextViewBrandon>(R.id.textReadMore)
                    .text = getString(R.string.see_less)
                requireView().findViewById<TextViewBrandon>(R.id.textDescBrand)
                    .maxLines = Int.MAX_VALUE
                requireView().findViewById<AppCompatImageView>(R.id.seeMoreImage)
                    .setImageResource(R.drawable.ic_shapeimage_dark)
                requireView().findViewById<TextViewBrandon>(R.id.textDescBrand)
                    .ellipsize = null
                isExpandDesc = true
                requireView().findViewById<LinearLayout>(R.id.linearSeeMore).visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        itemView = inflater.inflate(R.layout.fragment_brand_about, container, false)
        // Scoped to the fragment rather than its view, so the view model survives view recreation.
        viewModelPopuler = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        // onCreateView can run again while the fragment lives on, and registration lasts until
        // onDestroy. The check avoids registering twice, and it means events can arrive while no
        // view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return itemView
    }

    /**
     * Unregisters at the fragment's end, matching the registration done in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wishlist events of any other viewType are ignored.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (event.viewType == 501) {
            recentlyProductAdapter?.notifyItem(event)
        }
    }
    /**
     * Order matters: the arguments fill manufacturerData, initViews creates the reviews adapter,
     * setData fills the text and the banner, and only then is the lower section chosen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getDataFromIntent()
        initViews()

        // set Data description
        manufacturerData?.let { setData(it) }

        // get Data Review
        if (BaseApplication.prefHelper.isCountryVN()){
            getRecentReview()
            requireView().findViewById<RecyclerView>(R.id.rvArticle).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txtRelated).visibility = View.GONE
            requireView().findViewById<View>(R.id.relatedView).visibility = View.GONE
        }
        else{
            if(manufacturerData?.relatedArticles == null || manufacturerData?.relatedArticles?.isEmpty() == true) {
                requireView().findViewById<RecyclerView>(R.id.rvArticle).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.txtRelated).visibility = View.GONE
                requireView().findViewById<View>(R.id.relatedView).visibility = View.GONE
                // With no articles, the divider above the video area is hidden as well.
                requireView().findViewById<View>(R.id.viewVideo).visibility = View.GONE

                // not data
            }else{
                // The !! holds here because the branch above already excluded a null or empty
                // list.
                val relatedArticleAdapter = RelatedArticleAdapter(ctx, manufacturerData?.relatedArticles!!)
                requireView().findViewById<RecyclerView>(R.id.rvArticle).adapter = relatedArticleAdapter
                requireView().findViewById<RecyclerView>(R.id.rvArticle).addItemDecoration(
                    RecyclerViewMargin(
                        resources.getDimensionPixelSize(R.dimen.size_12dp)
                    )
                )
                requireView().findViewById<RecyclerView>(R.id.rvArticle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.txtRelated).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.relatedView).visibility = View.VISIBLE


            }
        }
    }

    companion object {
        private const val ARD_MANUFACTURER_DATA = "ARD_MANUFACTURER_DATA"
        /**
         * Packs the brand id, manufacturer and behaviour into arguments, which survive fragment
         * recreation. The keys must match those read in getDataFromIntent.
         */
        fun newInstance(brandId: String, manufacturerData: ManufacturerPojo, productBehavior: Int): BrandAboutFragment {
            val brandAboutFragment = BrandAboutFragment()
            val bundle = Bundle()
            bundle.putString(BrandProfileActivity.ARG_BRAND_ID, brandId)
            bundle.putParcelable(ARD_MANUFACTURER_DATA, manufacturerData)
            bundle.putInt("ARG_PRODUCT_BEHAVIOUR", productBehavior)

            brandAboutFragment.setArguments(bundle)
            return brandAboutFragment
        }
    }
}
