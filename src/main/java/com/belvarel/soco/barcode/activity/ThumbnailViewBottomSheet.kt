/*
 * Shows a product's images in a bottom sheet dialog: a swipeable pager of large images with a dot
 * indicator, a strip of thumbnails, and the name, brand, discounted price and combination
 * attribute text. The companion show() puts a Combinations and a Product into the fragment
 * arguments. onCreate reads them back before onCreateDialog inflates the layout and calls
 * initViews, which builds the screen from them. The pager and the thumbnail adapter get the same
 * image list, so their positions match. A thumbnail tap arrives through callback and moves the
 * pager, a swipe moves the thumbnail selection, and isClicked tells these two paths apart.
 */
package com.belvarel.soco.barcode.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ThumbnailProductPagerAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.AddToBagUtil
import me.relex.circleindicator.CircleIndicator

class ThumbnailViewBottomSheet : BottomSheetDialogFragment(), MyUserPhotos {

    private lateinit var adapter: ThumbnailUserPhotoViewAdapter
    var userPhotosRecyclerView: RecyclerView? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    var productName: TextView? = null
    var manufactureName: TextView? = null
    private var attributeValue: TextView? = null
    private var priceTxt: TextView? = null
    private var viewPagerProductDetail: ViewPager? = null
    private var viewpagerPagerIndicator: CircleIndicator? = null
    /**
     * True while a pager page change was started by a thumbnail tap, so onPageSelected only marks
     * the thumbnail and then clears the flag.
     */
    private var isClicked = true
    /**
     * Index of the image shown in the pager, kept by updatePhoto and by every scroll callback.
     */
    private var selectedPos = 0
    private lateinit var ctx: Context
    private var product: Product? = null
    private var combinations: Combinations? = null

    private fun initViews(view: View) {
        val utils = AddToBagUtil(ctx)
        val pagerAdapter = ThumbnailProductPagerAdapter(ctx)

        viewPagerProductDetail = view.findViewById(R.id.viewPager_product_detail)
        viewpagerPagerIndicator = view.findViewById(R.id.viewpager_pager_indicator)
        userPhotosRecyclerView = view.findViewById(R.id.userPhotosRecyclerView)
        productName = view.findViewById(R.id.product_name)
        manufactureName = view.findViewById(R.id.manufacture_name)
        attributeValue = view.findViewById(R.id.attribute_value)
        priceTxt = view.findViewById(R.id.price_txt)

        viewPagerProductDetail?.adapter = pagerAdapter

        val imagesList = ArrayList<Images>()

        // Combination images are used when present. Otherwise only the product's first image is
        // used, or a blank Images entry when that image has no url, so the list always holds at
        // least one item.
        if (combinations?.images != null && combinations?.images?.isNotEmpty() == true) {
            imagesList.addAll(combinations?.images ?: emptyList())
        } else {
            if (product?.images?.isNotEmpty() == true && !product?.images?.get(0)?.url.isNullOrEmpty())
                imagesList.add(Images(product?.images?.get(0)?._id ?: "", product?.images?.get(0)?.url ?: "", false, null))
            else
                imagesList.add(Images("", "", false, null))
        }
        // The dots show only for two or more pages. For example, the single fallback image hides
        // them.
        if (imagesList.size > 1) {
            viewpagerPagerIndicator?.visibility = View.VISIBLE
        } else {
            viewpagerPagerIndicator?.visibility = View.GONE
        }
        pagerAdapter.addAll(imagesList)

        // This is attached after the pages are added, so the indicator is built from the filled
        // pager.
        viewpagerPagerIndicator?.setViewPager(viewPagerProductDetail)

        if (!product?.brand?.name.isNullOrEmpty()) {
            setManufacturerName(product?.brand?.name ?: "")
        }

        if (!product?.name.isNullOrEmpty()) {
            setProductName(product?.name ?: "")
        }

        // INVISIBLE keeps the price's space in the layout when there is no discounted price.
        if (combinations?.price_after_discount == null) {
            priceTxt?.visibility = View.INVISIBLE

        } else {
            setPriceText(Utils.showPrice(combinations?.price_after_discount.toString()))
            priceTxt?.visibility = View.VISIBLE
        }

        val value = utils.getCombinationName(combinations?.attributes)
        // Visibility is only ever switched on here. An empty combination name leaves the layout's
        // own setting.
        if (value.isNotEmpty() == true) {
            attributeValue?.visibility = View.VISIBLE
            attributeValue?.text = value
        }

        adapter = ThumbnailUserPhotoViewAdapter(ctx, this)
        userPhotosRecyclerView?.adapter = adapter

        userPhotosRecyclerView?.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))
        adapter.addAll(imagesList)
        // The first thumbnail is marked without a redraw, and the pager is moved to the same index
        // with isClicked cleared.
        adapter.setSelectedPositionWithoutNotify(selectedPos)
        this.updatePhoto(selectedPos, false)

        viewPagerProductDetail?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // This fires repeatedly during a drag, so selectedPos follows the page under the
            // finger.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                selectedPos = position
            }

            // After a tap, the thumbnail is only marked quietly. After a swipe, the thumbnail is
            // selected with a redraw, the pager is set to the same page, and the strip scrolls so
            // the thumbnail stays in view.
            override fun onPageSelected(position: Int) {
                if (isClicked) {                    //if it is clicked
                    adapter.setSelectedPositionWithoutNotify(position)  // set selected item in adapter
                    isClicked = false
                } else {
                    adapter.setSelectedPosition(position) // set the position of selected view
                    updatePhoto(position, false) // change the image swipe page
                    userPhotosRecyclerView?.scrollToPosition(position)

                }
            }

        })

    }

    private fun setManufacturerName(manufacturerName: String) {
        manufactureName?.text = manufacturerName
    }

    private fun setPriceText(price: String) {
        priceTxt?.text = price
    }

    /**
     * The flag is stored before currentItem changes, because changing the page can call
     * onPageSelected at once, and that call reads isClicked.
     */
    private fun updatePhoto(photoPosition: Int, isClicked: Boolean) {
        this.isClicked = isClicked
        try {
            viewPagerProductDetail?.currentItem = photoPosition
            selectedPos = photoPosition
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Thumbnail taps come here with isClicked true, so the resulting page change does not
     * re-select or scroll the strip.
     */
    override fun callback(photoPosition: Int) {
        this.updatePhoto(photoPosition, true)
    }

    override fun recyclerViewCallBack(position: Int) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("Product Image OverView")
        // Each value is read only when its key exists. A missing one stays null, and initViews
        // then falls back to a blank image and a hidden price.
        if (arguments != null && arguments?.containsKey(COMBINATION_DATA) == true) {
            combinations = arguments?.getParcelable(COMBINATION_DATA)
        }
        if (arguments != null && arguments?.containsKey(PRODUCT_DATA) == true) {
            product = arguments?.getParcelable(PRODUCT_DATA)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view =
            View.inflate(context, R.layout.fragment_thumbnail_view_bottom_sheet, null)
        initViews(view)
        dialog.setContentView(view)
        // The parent exists only after setContentView, and it is the sheet container whose
        // behavior controls expansion.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet opens fully expanded instead of at its peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setProductName(productName: String) {
        this.productName?.text = productName
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val COMBINATION_DATA = "combination_data"
        private const val PRODUCT_DATA = "product_data"

        fun show(ctx: Context, combinations: Combinations, product: Product)
        {
            val fragment = ThumbnailViewBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(COMBINATION_DATA, combinations)
            bundle.putParcelable(PRODUCT_DATA, product)
            fragment.arguments=bundle
            // The cast throws ClassCastException unless ctx is an AppCompatActivity.
            fragment.show((ctx as AppCompatActivity).supportFragmentManager, "THUMBNAIL_VIEW")

        }
    }

}
