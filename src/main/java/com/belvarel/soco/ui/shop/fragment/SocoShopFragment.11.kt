package com.belvarel.soco.ui.shop.fragment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.RevampTitleContent
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.view.ShopMaskBanner
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SocoShopFragment : BaseFragment(), FlashSaleInterface, VoucherCodeFreeShippingView.ClickListener {
    private var allBannerData: AllBannerData? = null
    private lateinit var ctx: Context

    private lateinit var viewModelShopBanner: SocoShopBannerViewModel

    private var brandLaunchPojos = ArrayList<ShopPromotion>()

    /**
     * Priority order: a "mobile_web" banner image, then the default title text. Once the first
     * title entry has any images, the exclusive list is never checked.
     */
    private fun setDataExclusive(exclusivePojo: ArrayList<ExclusiveDailyPojo>) {
        if (allBannerData?.sociolla_exclusive_title.isNullOrEmpty().not()) {
            if ((allBannerData?.sociolla_exclusive_title?.size ?: 0) > 0) {
                val pojo = allBannerData?.sociolla_exclusive_title?.get(0)
                if (pojo?.images.isNullOrEmpty().not()) {
                    val list = pojo?.images?.filter { it.type == "mobile_web" }
                    if (list.isNullOrEmpty().not()) {
                        // Only the first matching image is used.
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                            .findViewById<RevampTitleContent>(R.id.title_content)
                            .setImageInsteadOfTextView(list?.get(0)?.url)
                    } else {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                            .findViewById<RevampTitleContent>(R.id.title_content)
                            .viewHolder.txt_title.text = ctx.getString(R.string.sociolla_exclusive)
                    }
                    // Returning here keeps the "see all" link visible even when exclusivePojo is
                    // empty.
                    return
                }
            }
        }

        if (exclusivePojo.isNotEmpty()) {
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                .findViewById<RevampTitleContent>(R.id.title_content)
                .viewHolder.txt_title.text = ctx.getString(R.string.sociolla_exclusive)
        } else {
            // An empty list hides only "see all"; the title text is left as it was.
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive)
                .findViewById<RevampTitleContent>(R.id.title_content)
                .viewHolder.txt_see_all.visibility = View.GONE
        }
    }

    /**
     * The pattern quotes 'Z' as a literal, so it is not read as a zone marker; the formatter's
     * timeZone decides how the text is read. Setting UTC first makes "…T10:00:00.000Z" mean 10:00
     * UTC.
     */
    private fun setDataFlashSale(pojo: FlashSalePojo, id: String) {
        val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val dateStart = pojo.start_date?.let { dateFormatter.parse(it) }
            val dateEnd = pojo.end_date?.let { dateFormatter.parse(it) }

            // The countdown starts only when both dates parse and there is at least one product; a
            // null date or an empty product list leaves it untouched.
            if (dateStart != null && dateEnd != null && pojo.products!!.isNotEmpty()) {
                // From here the same pattern is formatted and parsed again in the device zone, so
                // one formatter serves both steps.
                dateFormatter.timeZone = TimeZone.getDefault()
                val formatStart = dateFormatter.format(dateStart)
                val formatEnd = dateFormatter.format(dateEnd)
                val parseStart = dateFormatter.parse(formatStart)
                val parseEnd = dateFormatter.parse(formatEnd)

                if(parseStart != null && parseEnd != null) {
                    counterStart(parseStart, parseEnd, pojo.hasStarted)
                }
            }
        } catch (e : ParseException)  {
            e.printStackTrace()
        }
    }

    /**
     * Only the first promotion is shown; an empty list leaves the banner unchanged.
     */
    private fun setDataMask(brandLaunchPojos: ArrayList<ShopPromotion>) {
        if (brandLaunchPojos.isNotEmpty()) {
            view!!.findViewById<ShopMaskBanner>(R.id.rootMaskCustomLayout).setData(brandLaunchPojos[0])
        }
    }

    private fun setDataProductRecentlyViewed() {
        // Every view!! here requires the fragment's view to exist, so these setters must run
        // between view creation and destruction.
        setMarginTop12(
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                .findViewById<LinearLayout>(R.id.linear_root_product)
        )

        if(allBannerData?.recently_viewed_title.isNullOrEmpty().not()) {
            if ((allBannerData?.recently_viewed_title?.size ?: 0) > 0) {
                val pojo = allBannerData?.recently_viewed_title?.get(0)
                if(pojo?.images.isNullOrEmpty().not()) {
                    val list = pojo?.images?.filter { it.type == "mobile_web"}
                    if (list.isNullOrEmpty().not()) {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                            .findViewById<RevampTitleContent>(R.id.title_content)
                            .setImageInsteadOfTextView(list?.get(0)?.url)
                    } else {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
                            .findViewById<RevampTitleContent>(R.id.title_content)
                            .viewHolder.txt_title.text = resources.getString(R.string.recently_viewed)
                    }

                    return
                }
            }
        }
        // This is the fallback when there is no title entry or it has no images.
        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout)
            .findViewById<RevampTitleContent>(R.id.title_content)
            .viewHolder.txt_title.text = resources.getString(R.string.recently_viewed)
    }

    private fun setDataProductValuePack() {
        setMarginTop12(
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                .findViewById<LinearLayout>(R.id.linear_root_product)
        )

        if(allBannerData?.value_pack_title.isNullOrEmpty().not()) {
            if ((allBannerData?.value_pack_title?.size ?: 0) > 0) {
                val pojo = allBannerData?.value_pack_title?.get(0)
                if(pojo?.images.isNullOrEmpty().not()) {
                    val list = pojo?.images?.filter { it.type == "mobile_web"}
                    if (list.isNullOrEmpty().not()) {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                            .findViewById<RevampTitleContent>(R.id.title_content)
                            .setImageInsteadOfTextView(list?.get(0)?.url)
                    } else {
                        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                            .findViewById<RevampTitleContent>(R.id.title_content)
                            .viewHolder.txt_title.text = resources.getString(R.string.value_pack)
                    }

                    return
                }
            }
        }

        // Only VN fetches the value-pack title remotely. Other countries always use the local
        // string.
        if (BaseApplication.prefHelper.isCountryVN()) {
            // The observer is bound to viewLifecycleOwner, so it stops with the view, and each new
            // emission rewrites the title.
            viewModelShopBanner.shopValuePackTitle().observe(viewLifecycleOwner) { resources ->
                val title = resources?.let { resource ->
                    if (ResponseStatus.SUCCESS == resource.status) {
                        // A failed or empty response gives "", which falls back to the local
                        // string below.
                        val data = resource.data
                        if (!data.isNullOrEmpty()) {
                            data[0].title
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } ?: ""

                if (title.isNullOrEmpty()) {
                    val valuePack = ctx.resources.getString(R.string.value_pack)

                    view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                        .findViewById<RevampTitleContent>(R.id.title_content)
                        .viewHolder.txt_title.text = valuePack
                } else {
                    // The remote title is shown in lowercase, matching the collection title.
                    view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                        .findViewById<RevampTitleContent>(R.id.title_content)
                        .viewHolder.txt_title.text = title.lowercase()
                }
            }
        } else {
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout)
                .findViewById<RevampTitleContent>(R.id.title_content)
                .viewHolder.txt_title.text = ctx.resources.getString(R.string.value_pack)
        }
    }

    private fun setDataShopCollection(title_shop: String) {
        setMarginTop12(
            view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
                .findViewById<LinearLayout>(R.id.linear_root_product)
        )

        // The caller's title is always lowercased, so "Shop By Collection" shows as "shop by
        // collection".
        view!!.findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection)
            .findViewById<RevampTitleContent>(R.id.title_content)
            .viewHolder.txt_title.text = title_shop.lowercase()
    }
}
