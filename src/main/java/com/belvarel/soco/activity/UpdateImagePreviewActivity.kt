/*
 * Shows a product's images full screen as a swipeable pager of zoomable images, with a row of dot
 * indicators and a horizontal thumbnail list. show() puts a product, a combination and a start
 * index into the intent, and onCreate reads them back, wires the close button, builds both
 * adapters from one image list and colours the status bar. Thumbnail taps come in through callback
 * and go to updatePhoto, which moves the pager and repaints the dots. Page swipes come in through
 * onPageSelected and update the thumbnail selection. The isClicked flag is shared by both paths,
 * so a page change caused by a tap is not handled again as a swipe.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.OnResetImageListener
import com.belvarel.soco.adapter.ProductImageZoomInZoomOutAdapter
import com.belvarel.soco.adapter.UpdateProductImageSliderAdapter
import com.belvarel.soco.databinding.UpdateImagePreviewActivityBinding
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.imagezoominzoomout.TouchImageView
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product

class UpdateImagePreviewActivity : AppCompatActivity(), MyUserPhotos {
    private var product : Product? = null
    private var combinations : Combinations? = null
    companion object {
        private const val PRODUCT_DATA = "product_data"
        private const val COMBINATION_DATA = "combination_data"
        private const val POSITION = "position"
        fun show(
            ctx: Context,
            combinations: Combinations,
            product: Product,
            position: Int,
        ) {
            val intent = Intent(ctx, UpdateImagePreviewActivity::class.java)
            intent.putExtra(PRODUCT_DATA, product)
            intent.putExtra(COMBINATION_DATA, combinations)
            intent.putExtra(POSITION, position)
            ctx.startActivity(intent)
        }
    }
    /**
     * Index of the image on screen. It starts from the intent extra and is then kept current by
     * updatePhoto and onPageScrolled.
     */
    private var selectedPos = 0
    /**
     * True while the pending pager move comes from a thumbnail tap. onPageSelected then only marks
     * the thumbnail, without notifying, and clears the flag after that one page change.
     */
    private var isClicked = true
    private lateinit var productImageZoomInZoomOutAdapter: ProductImageZoomInZoomOutAdapter
    private lateinit var adapter: UpdateProductImageSliderAdapter
    private lateinit var binding: UpdateImagePreviewActivityBinding
    private var statusBarColor = R.color.black
    /**
     * One dot view per pager page, built by setUpBullet. It stays null until then.
     */
    private var bullet: Array<ImageView?>? = null
    /**
     * Each extra is read only when present. A missing or wrongly typed parcelable leaves its field
     * null, and a missing position leaves 0. API 33 and above use the typed getter; older versions
     * use the deprecated getter with a safe cast.
     */
    private fun getIntentData() {
        if (intent.hasExtra(PRODUCT_DATA)) {
            product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(PRODUCT_DATA, Product::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(PRODUCT_DATA) as? Product
            }
        }
        if (intent.hasExtra(COMBINATION_DATA)) {
            combinations = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(COMBINATION_DATA, Combinations::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(COMBINATION_DATA) as? Combinations
            }
        }
        if (intent.hasExtra(POSITION)) {
            selectedPos = intent.getIntExtra(POSITION, 0)
        }
    }

    private fun handleListener() {
        // Each time updatePhoto runs, this replaces the adapter's reset listener with one that
        // undoes any zoom on the image view the adapter passes in.
        productImageZoomInZoomOutAdapter.setOnResetImageListener(object : OnResetImageListener {
            override fun onResetImage(imageView: TouchImageView) {
                imageView.resetZoom()
            }
        })
    }

    private fun initView() {
        productImageZoomInZoomOutAdapter = ProductImageZoomInZoomOutAdapter(this)
        binding.viewPagerImagePreview.adapter = productImageZoomInZoomOutAdapter
        // Combination images take priority when non-empty. Otherwise only the first product image
        // is used, if its url is non-empty. Otherwise a blank placeholder is added, so the pager
        // always has at least one page. For example, a combination with 3 images gives 3 pages
        // with the indicator shown, while a product with 5 images and no combination images gives
        // 1 page with it hidden.
        val images = ArrayList<Images>()
        if (!combinations?.images.isNullOrEmpty())
            images.addAll(combinations?.images?: listOf())
        else if (!product?.images.isNullOrEmpty() && product?.images?.get(0)?.url.isNullOrEmpty().not())
            images.add(Images(product?.images?.get(0)?._id ?: "",product?.images?.get(0)?.url, false, null))
        else
            images.add(Images("", "", false, null))
        if (images.size >1)
            binding.viewpagerPagerIndicator.visibility = View.VISIBLE
        else
            binding.viewpagerPagerIndicator.visibility = View.GONE
        productImageZoomInZoomOutAdapter.addAll(images)
        setUpBullet()
        // The thumbnail list gets the same list as the pager, so a thumbnail index and a page
        // index refer to the same image.
        adapter = UpdateProductImageSliderAdapter(this, this)
        binding.productImageRecyclerView.adapter = adapter
        val productSliderSpacing =
            resources.getDimensionPixelSize(R.dimen.size_12dp)
        binding.productImageRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                productSliderSpacing,
            ),
        )
        adapter.addAll(images)
        adapter.setSelectedPositionWithoutNotify(selectedPos)
        // This runs before the page listener is attached, so moving the pager here fires no
        // onPageSelected. Passing false also clears the field's initial true value.
        updatePhoto(selectedPos, false)
        binding.viewPagerImagePreview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                    selectedPos = position
            }

            // A tap-driven change only marks the thumbnail, because updatePhoto has already done
            // the rest. A swipe goes through updatePhoto with false, which finds the pager already
            // on that page, and then scrolls the thumbnail list to it.
            override fun onPageSelected(position: Int) {
                if (isClicked) {
                    adapter.setSelectedPositionWithoutNotify(position)
                    isClicked = false
                } else {
                    adapter.setSelectedPosition(position)
                    updatePhoto(position, false)
                    binding.productImageRecyclerView.scrollToPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setStatusColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar, which is then tinted with statusBarColor.
            val view = window.decorView
            view.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window?.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        }
    }


    private fun setToolbar() {
        binding.imageClose.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Rebuilds the dots from scratch for the pager's current count, so calling it again leaves no
     * stale dots. The first dot starts selected. The margins are raw pixels, not dp.
     */
    private fun setUpBullet() {
        if (productImageZoomInZoomOutAdapter.count > 0) {
            bullet = arrayOfNulls(
                productImageZoomInZoomOutAdapter.count,
            )
            binding.viewpagerPagerIndicator.removeAllViews()

            for (i in bullet!!.indices) {
                bullet!![i] = ImageView(this)
                bullet!![i]?.setImageResource(
                    R.drawable.select_non_dot_f8f8f8,
                )
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                params.setMargins(10, 0, 10, 0)
                binding.viewpagerPagerIndicator.addView(bullet!![i], params)
            }
            bullet?.get(0)?.setImageResource(
                R.drawable.selected_dot_banner_roese_pink_8dp,
            )
            if (productImageZoomInZoomOutAdapter.count == 1)
                binding.viewpagerPagerIndicator.visibility = View.GONE
        }
    }

    private fun updatePhoto(position: Int, isClicked: Boolean) {
        // The flag is set only when a tap targets a different page. Tapping the page already shown
        // fires no onPageSelected, so a flag left set would swallow the next real swipe.
        this.isClicked = isClicked && binding.viewPagerImagePreview.currentItem != position
        // Catches a position outside the dot array or a null array. The trace is printed and the
        // remaining steps are skipped.
        try {
            for (item in bullet!!) {
                item?.setImageResource(
                    R.drawable.select_non_dot_f8f8f8,
                )
            }
            bullet?.get(position)?.setImageResource(
                R.drawable.selected_dot_banner_roese_pink_8dp,
            )
            binding.viewPagerImagePreview.currentItem = position
            selectedPos = position
            handleListener()
            if (isClicked) {
                // Only tap-driven updates refresh the pager's pages.
                binding.viewPagerImagePreview.adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the thumbnail adapter when a thumbnail is tapped. Passing true marks the move as
     * tap-driven.
     */
    override fun callback(position: Int) {
        updatePhoto(position, true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateImagePreviewActivityBinding.inflate(
            layoutInflater,
        )
        setContentView(binding.root)
        getIntentData()
        setToolbar()
        initView()
        setStatusColor()
    }

    override fun recyclerViewCallBack(position: Int) {

    }
}
