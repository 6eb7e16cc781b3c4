/*
 * Shows a product's images in a bottom sheet: a swipeable pager with a dot indicator, a strip of
 * thumbnails beneath it, the brand and product names and, unless in quick view, the prices and a
 * discount label. The companion show puts the combination, product and quick-view flag into the
 * arguments. onCreate reads them back, then onCreateDialog inflates the layout and runs initViews,
 * which fills both adapters from one image list. The pager and the thumbnail strip stay in step
 * through selectedPos and isClicked, and this fragment is passed to the thumbnail adapter as its
 * listener. onStart expands the sheet.
 */
package com.belvarel.soco.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ThumbnailProductPagerAdapter
import com.belvarel.soco.barcode.activity.ThumbnailUserPhotoViewAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import me.relex.circleindicator.CircleIndicator

class ThumbnailViewBottomSheetPDP : BottomSheetDialogFragment(), MyUserPhotos {
    private lateinit var ctx: Context
    private lateinit var adapter: ThumbnailUserPhotoViewAdapter
    /**
     * Taken from the sheet's container in onCreateDialog and used by onStart.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var viewPagerProductDetail: ViewPager? = null
    private var viewpagerPagerIndicator: CircleIndicator? = null
    private var userPhotosRecyclerView: RecyclerView? = null
    private var manufactureName: TextView? = null
    private var productName: TextView? = null
    private var combinations: Combinations? = null
    private var product: Product? = null
    /**
     * Index of the page the pager shows; initViews opens on it, and updatePhoto and onPageScrolled
     * keep it current.
     */
    private var selectedPos: Int = 0
    /**
     * When true, initViews skips the price and discount blocks, so those views keep their layout
     * defaults.
     */
    private var isQuciView: Boolean = false
    /**
     * True while the next page change was started by callback, so onPageSelected updates the strip
     * quietly instead of repeating the move; the first updatePhoto in initViews sets it to false.
     */
    private var isClicked: Boolean = true
    private var priceProduct: TextView? = null
    private var priceDiscProduct: TextViewStrike? = null
    private var savePercentage: TextView? = null

    private fun initViews(view: View) {
        val pagerAdapter = ThumbnailProductPagerAdapter(ctx)
        viewPagerProductDetail = view.findViewById(R.id.viewPager_product_detail)
        viewpagerPagerIndicator = view.findViewById(R.id.viewpager_pager_indicator)
        userPhotosRecyclerView = view.findViewById(R.id.userPhotosRecyclerView)
        manufactureName = view.findViewById(R.id.manufacture_name)
        productName = view.findViewById(R.id.product_name)
        priceDiscProduct = view.findViewById(R.id.priceDiscProduct)
        priceProduct = view.findViewById(R.id.priceProduct)
        savePercentage = view.findViewById(R.id.save_percentage)

        viewPagerProductDetail?.adapter = pagerAdapter

        // Combination images win; otherwise only the product's first image is used, and only if
        // its url is non-empty; otherwise one blank entry keeps at least one page. Example: no
        // combination images and three product images give one page.
        val listImages = arrayListOf<Images>()
        if (combinations?.images.isNullOrEmpty()) {
            if (product?.images.isNullOrEmpty()) {
                listImages.add(Images("", "", false, null))
            } else {
                product?.images?.getOrNull(0)?.url.let {
                    if (!it.isNullOrEmpty()) {
                        listImages.add(Images(product?.images?.getOrNull(0)?._id.orEmpty(), it, false, null))
                    } else {
                        listImages.add(Images("", "", false, null))
                    }
                }

            }
        } else {
            // The else branch runs only when the list is non-null and non-empty.
            listImages.addAll(combinations?.images!!)
        }

        // Hidden for a single page, which includes the blank fallback.
        if (listImages.size > 1) {
            viewpagerPagerIndicator?.visibility = View.VISIBLE
        } else {
            viewpagerPagerIndicator?.visibility = View.GONE
        }

        pagerAdapter.addAll(listImages)
        // Bound after the adapter is filled, so the indicator counts the real pages.
        viewpagerPagerIndicator?.setViewPager(viewPagerProductDetail)

        // Blank or missing names leave the text views as the layout sets them.
        product?.brand.let {
            if (!it?.name.isNullOrEmpty())
                setManufacturerName(it?.name.orEmpty())
        }

        product?.name.let {
            if (!it.isNullOrEmpty())
                setProductName(it)
        }

        /*User photos of product combination*/
        adapter = ThumbnailUserPhotoViewAdapter(ctx, this)
        userPhotosRecyclerView?.adapter = adapter
        userPhotosRecyclerView?.apply {
            addItemDecoration(RecyclerViewMargin(this@ThumbnailViewBottomSheetPDP.resources.getDimensionPixelSize(R.dimen.size_16dp)))
        }
        // The same list as the pager, so thumbnail i and page i show the same image.
        adapter.addAll(listImages)
        adapter.setSelectedPositionWithoutNotify(selectedPos)
        // isUserClicked is false, so isClicked is cleared before the user can swipe.
        updatePhoto(selectedPos, false)

        viewPagerProductDetail?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Keeps selectedPos current during a drag, before a page is settled.
                selectedPos = position
            }

            override fun onPageSelected(position: Int) {
                // For a change started by callback, only record the highlight without notify and
                // clear the flag. For a swipe, refresh the strip, bring selectedPos in line
                // through updatePhoto (the page is already current, so isClicked stays false) and
                // scroll the strip to the matching thumbnail.
                if (isClicked) {
                    adapter.setSelectedPositionWithoutNotify(position)
                    isClicked = false
                } else {
                    adapter.setSelectedPosition(position)
                    updatePhoto(position, false)
                    userPhotosRecyclerView?.scrollToPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })


        if (!isQuciView) {
            // priceDiscProduct holds the original price and priceProduct the price after discount.
            priceDiscProduct?.text = Utils.showPrice(combinations?.price.toString())
            priceProduct?.text = Utils.showPrice(combinations?.price_after_discount.toString())

            // Equal prices: only the black price shows. Example: price 100 and after-discount 80
            // show both, with 80 in lipstick colour and indented 10dp. A missing after-discount
            // value shows only the original price in black.
            if (combinations?.price == combinations?.price_after_discount) {
                priceDiscProduct?.visibility = View.GONE
                priceProduct?.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            } else {

                if (combinations?.price_after_discount != null) {
                    val params = priceProduct?.layoutParams as LinearLayout.LayoutParams
                    params.leftMargin = Utils.dp2px(10f)
                    priceProduct?.layoutParams = params
                    priceDiscProduct?.visibility = View.VISIBLE
                    priceProduct?.setTextColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
                } else {
                    priceDiscProduct?.visibility = View.GONE
                    priceProduct?.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                    priceProduct?.text = Utils.showPrice(combinations?.price.toString())
                }
            }
        }

        /*Deduction type & percentage*/
        if (!isQuciView) {
            if (!combinations?.deduction_type.isNullOrEmpty()) {
                savePercentage?.visibility = View.VISIBLE
                var text = ""
                // "amount", in any case, gives a minus sign plus the formatted amount; any other
                // type is read as a percentage, so 15 becomes "-15%".
                if (combinations?.deduction_type.equals("amount", true)) {
                    text = "-" + Utils.showPrice(combinations?.deduction_amount.toString())
                } else {
                    text = combinations?.deduction_percentage.toString() + "%"
                    text = "-" + text
                }
                savePercentage?.text = text
            } else {
                // INVISIBLE rather than GONE, so the label still takes up its space.
                savePercentage?.visibility = View.INVISIBLE
            }
        }



    }

    companion object {
        private const val COMBINATION_DATA = "combination_data"
        private const val PRODUCT_DATA = "product_data"
        /**
         * ctx must be an AppCompatActivity, or the cast throws.
         */
        fun show(ctx: Context, combinations: Combinations, product: Product, isQuciView: Boolean = false) {
            val dialog = ThumbnailViewBottomSheetPDP()
            val bundle = Bundle()
            bundle.putParcelable(COMBINATION_DATA, combinations)
            bundle.putParcelable(PRODUCT_DATA, product)
            // Same literal key that onCreate checks.
            bundle.putBoolean("isQuciView", isQuciView)
            dialog.arguments = bundle
            dialog.show((ctx as AppCompatActivity).supportFragmentManager,"THUMBNAIL_VIEW")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // initViews runs from onCreateDialog, after onAttach, so ctx is set before it is read.
        this.ctx = context

    }

    private fun setManufacturerName(manufacturerName: String) {
        manufactureName?.text = manufacturerName
    }

    private fun setProductName(productName: String) {
        this.productName?.text = productName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            if (it.containsKey(COMBINATION_DATA)) {
                combinations = it.getParcelable(COMBINATION_DATA)
            }
            if (it.containsKey(PRODUCT_DATA)) {
                product = it.getParcelable(PRODUCT_DATA)
            }
            if (it.containsKey("isQuciView")) {
                isQuciView = it.getBoolean("isQuciView")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.fragment_thumbnail_view_bottom_sheet_pdp, null)
        initViews(view)
        dialog.setContentView(view)
        // The view has a parent only after setContentView, so this must come after it; the
        // behaviour comes from that container.
        val params = view.parent as View
        mBehavior = BottomSheetBehavior.from(params)
        return dialog
    }

    /**
     * This method is to open bottom sheet from collapse behaviour
     */
    override fun onStart() {
        super.onStart()
        // Starts fully open instead of collapsed.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun recyclerViewCallBack(pos: Int) {

    }

    /**
     * Moves the pager to position; isUserClicked is true only for taps coming through callback.
     */
    private fun updatePhoto(position: Int, isUserClicked: Boolean) {
        // Set before changing the page, because onPageSelected reads it during that change.
        // Setting the page already shown fires no page change, so the flag would never be reset.
        isClicked = isUserClicked && viewPagerProductDetail?.currentItem != position
        try {
            // Any exception from the page change is printed, and then selectedPos is left
            // unchanged.
            viewPagerProductDetail?.currentItem = position
            selectedPos = position
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun callback(position: Int) {
        // Marks the change as user-started, so onPageSelected does not repeat it back to the
        // strip.
        updatePhoto(position, true)

    }

}
