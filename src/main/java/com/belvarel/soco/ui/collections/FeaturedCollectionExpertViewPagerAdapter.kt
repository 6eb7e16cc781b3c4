/*
 * Supplies the pages of a ViewPager from a list of CollectionData. Each page is inflated from one
 * layout that holds two alternative presentations, and only one of them is made visible per page:
 * a cover-image block or a product-thumbnail grid. addData replaces the list and forces every live
 * page to be rebuilt, and instantiateItem binds the title, the pluralised product count and the
 * thumbnails through showProductImageView and setProductCount. A click on the visible block opens
 * the collection's detail screen. setPrimaryItem asks a HeightWrappingViewPager container to
 * measure the page that has just become current.
 */
package com.belvarel.soco.ui.collections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.collection.CollectionData
import java.util.ArrayList
import java.util.Objects

class FeaturedCollectionExpertViewPagerAdapter(mContext: Context) : PagerAdapter() {

    private var context: Context? = mContext
    private var layoutInflater: LayoutInflater
    private var collectionList: List<CollectionData>? = ArrayList()
    /**
     * Position last handed to measureCurrentView; -1 means no page has been measured yet, so the
     * first setPrimaryItem call always measures.
     */
    private var mCurrentPosition = -1

    init {
        layoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun addData(mCollectionList: List<CollectionData>?) {
        collectionList = mCollectionList
        // The index is reset because the rebuilt page at the same index is a new view that still
        // needs measuring.
        mCurrentPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Answering POSITION_NONE for every page makes notifyDataSetChanged destroy and
        // re-instantiate all live pages, so data passed to addData replaces stale views instead of
        // being ignored.
        return POSITION_NONE
    }

    override fun getCount(): Int {
        // A null list is treated as empty, so no pages are created.
        return collectionList?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page is keyed by its own root view, which is what instantiateItem returns and
        // destroyItem removes.
        return view == `object` as View
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            Objects.requireNonNull(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        // The view is inflated with attachToRoot false because it is added to the container
        // explicitly just before being returned.
        val view = layoutInflater.inflate(
            R.layout.featured_collection_expert_view_pager_adapter, container, false
        )

        val expertMeCoverImageConstraintLayout =
            view?.findViewById<ConstraintLayout>(R.id.expertMeCoverImageConstraintLayout)
        val expertMeCoverImage = view?.findViewById<AppCompatImageView>(R.id.expertMeCoverImage)
        val expertMeCollectionTitle = view?.findViewById<TextView>(R.id.expertMeCollectionTitle)
        val expertMeCollectionProductCount =
            view?.findViewById<TextView>(R.id.expertMeCollectionProductCount)
        val expertMeProductCollectionImage =
            view?.findViewById<LinearLayout>(R.id.expertMeProductCollectionImage)
        val expertMeImageOneImageView =
            view?.findViewById<AppCompatImageView>(R.id.expertMeImageOneImageView)
        val expertMeImageTwoImageView =
            view?.findViewById<AppCompatImageView>(R.id.expertMeImageTwoImageView)
        val expertMeImageThreeImageView =
            view?.findViewById<AppCompatImageView>(R.id.expertMeImageThreeImageView)
        val expertMeNumberTv = view?.findViewById<TextView>(R.id.expertMeNumberTv)

        val expertOtherCoverImageConstraintLayout =
            view?.findViewById<ConstraintLayout>(R.id.expertOtherCoverImageConstraintLayout)
        val expertOtherImageOneImageView =
            view?.findViewById<AppCompatImageView>(R.id.expertOtherImageOneImageView)
        val expertOtherImageTwoImageView =
            view?.findViewById<AppCompatImageView>(R.id.expertOtherImageTwoImageView)
        val expertOtherImageThreeImageView =
            view?.findViewById<AppCompatImageView>(R.id.expertOtherImageThreeImageView)
        val expertOtherImageFourImageView =
            view?.findViewById<AppCompatImageView>(R.id.expertOtherImageFourImageView)
        val expertOtherImageFourView = view?.findViewById<View>(R.id.expertOtherImageFourView)
        val expertOtherImageFourFrameLayout =
            view?.findViewById<FrameLayout>(R.id.expertOtherImageFourFrameLayout)
        val expertOtherCollectionNameTV = view?.findViewById<TextView>(R.id.expertOtherCollectionNameTV)
        val expertOtherCollectionProductCountTV =
            view?.findViewById<TextView>(R.id.expertOtherCollectionProductCountTV)
        val expertOtherNumberTv = view?.findViewById<TextView>(R.id.expertOtherNumberTv)
        val expertOtherCoverImageCardView = view?.findViewById<CardView>(R.id.expertOtherCoverImageCardView)

        // Collections with a cover image use the cover layout; the others show a product grid.
        if (!collectionList?.get(position)?.cover?.url.isNullOrEmpty()) {
            expertMeCoverImageConstraintLayout?.visibility = View.VISIBLE
            expertOtherCoverImageConstraintLayout?.visibility = View.GONE

            expertMeCollectionTitle?.text = collectionList?.get(position)?.title

            // The same count both selects the plural form and fills the format argument; a null
            // total_products gives 0 for both.
            expertMeCollectionProductCount?.text = context?.resources?.getQuantityString(
                R.plurals.product_quantity,
                collectionList?.get(position)?.total_products ?: 0,
                collectionList?.get(position)?.total_products ?: 0
            )

            ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(
                expertMeCoverImage,
                collectionList?.get(position)?.cover?.url
            )

            // The thumbnail row appears whenever at least one product is loaded. With fewer than
            // three products, the later slots receive a null image from showProductImageView
            // rather than failing.
            if ((collectionList?.get(position)?.products?.size ?: 0) > 0) {
                expertMeProductCollectionImage?.visibility = View.VISIBLE
                showProductImageView(expertMeImageOneImageView, position, 0)
                showProductImageView(expertMeImageTwoImageView, position, 1)
                showProductImageView(expertMeImageThreeImageView, position, 2)
                // The overflow counter sits on the third thumbnail. For example, total_products 7
                // with checkSize 3 shows "+4" and dims that image; with 3 or fewer products the
                // counter is hidden.
                setProductCount(expertMeImageThreeImageView, position, expertMeNumberTv, 3)
            } else {
                expertMeProductCollectionImage?.visibility = View.GONE
            }

            expertMeCoverImageConstraintLayout?.setOnClickListener {
                openCollectionDetailActivity(position, container)
            }

        } else {
            expertOtherCoverImageConstraintLayout?.setOnClickListener {
                openCollectionDetailActivity(position, container)
            }
            expertMeCoverImageConstraintLayout?.visibility = View.GONE
            expertOtherCoverImageConstraintLayout?.visibility = View.VISIBLE

            expertOtherCollectionNameTV?.text  = collectionList?.get(position)?.title

            expertOtherCollectionProductCountTV?.text = context?.resources?.getQuantityString(
                R.plurals.product_quantity,
                collectionList?.get(position)?.total_products ?: 0,
                collectionList?.get(position)?.total_products ?: 0
            )

            if ((collectionList?.get(position)?.products?.size ?: 0) > 0) {
                expertOtherCoverImageCardView?.visibility = View.VISIBLE
                // Exactly three loaded products fill three slots and hide the fourth slot and its
                // overlay view. Any other non-zero size (1, 2, 4 or more) shows the fourth slot,
                // loads index 3 into it and applies the overflow counter against 4.
                when ((collectionList?.get(position)?.products?.size ?: 0)) {
                    3 -> {
                        showProductImageView(expertOtherImageOneImageView, position, 0)
                        showProductImageView(expertOtherImageTwoImageView, position, 1)
                        showProductImageView(expertOtherImageThreeImageView, position, 2)
                        expertOtherImageFourFrameLayout?.visibility = View.GONE
                        expertOtherImageFourView?.visibility = View.GONE
                    }
                    else -> {
                        expertOtherImageFourFrameLayout?.visibility = View.VISIBLE
                        expertOtherImageFourView?.visibility = View.VISIBLE

                        showProductImageView(expertOtherImageOneImageView, position, 0)
                        showProductImageView(expertOtherImageTwoImageView, position, 1)
                        showProductImageView(expertOtherImageThreeImageView, position, 2)

                        showProductImageView(expertOtherImageFourImageView, position, 3)
                        // If total_products is 10, the counter reads "+6" over the fourth image at
                        // 0.2 alpha.
                        setProductCount(expertOtherImageFourImageView, position, expertOtherNumberTv, 4)
                    }
                }
            } else {
                expertOtherCoverImageCardView?.visibility = View.GONE
            }

        }


        container.addView(view)
        return view
    }

    /**
     * The product is looked up with getOrNull, so an index beyond the loaded products passes a
     * null image to ImageUtils.showImage instead of throwing. A null imageView skips the call
     * entirely.
     */
    private fun showProductImageView(
        imageView: AppCompatImageView?,
        position: Int?,
        productItemPosition: Int
    ) {
        if (imageView != null) {
            ImageUtils.showImage(
                imageView,
                position?.let { collectionList?.get(it) }?.products?.getOrNull(productItemPosition)?.image
            )
        }
    }

    /**
     * The comparison uses total_products, not the size of the loaded products list, so the "+N"
     * figure can count products that have no thumbnail here. A null position or collection counts
     * as 0, which hides the counter and leaves the image at full alpha.
     */
    private fun setProductCount(
        imageView: AppCompatImageView?,
        position: Int?,
        number: TextView?,
        checkSize: Int
    ) {
        val totalProducts = position?.let { collectionList?.get(it) }?.total_products ?: 0
        if (totalProducts > checkSize) {
            number?.text =
                ("+" + ((position?.let { collectionList?.get(it) }?.total_products ?: 0) - checkSize)).toString()
            number?.visibility = View.VISIBLE
            imageView?.alpha = 0.2f
        } else {
            number?.visibility = View.GONE
            imageView?.alpha = 1.0f
        }
    }


    private fun openCollectionDetailActivity(
        position: Int,
        container: ViewGroup
    ) {
        // Navigation happens only for a collection with a non-null _id; otherwise the click does
        // nothing. The activity is started from the container's context.
        collectionList?.get(position)?.apply {
            _id?.let {
                DetailCollectionActivity.start(container.context, it)
            }
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Measuring only when the position differs from mCurrentPosition keeps repeated
        // setPrimaryItem calls for the same page from re-measuring. Containers that are not a
        // HeightWrappingViewPager are never measured here.
        if (position != mCurrentPosition && container is HeightWrappingViewPager) {
            val view = `object` as View
            mCurrentPosition = position
            container.measureCurrentView(view)
        }
    }

}
