/*
 * Builds each page of a product image gallery: the picture, a frame overlay on cover images, a
 * play icon for entries with a video, and a sold-out label based on the current combination's
 * availability. addAll swaps the images, combination and product together. Because getItemPosition
 * returns POSITION_NONE, every change rebuilds all pages. Tapping a page either opens a
 * bottom-sheet video player for an entry with a video id or opens UpdateImagePreviewActivity at
 * that position, so the context must be an AppCompatActivity.
 */
package com.belvarel.soco.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.activity.UpdateImagePreviewActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment

/**
 * imageUrl is the fallback frame image for cover entries when the combination has no frame_url.
 */
class ProductPagerAdapter(
    private val context: Context, private val imageUrl: String?
) : PagerAdapter() {
    var data = listOf<Images>()
    private val imageUtils = ImageUtils()
    var combination: Combinations? = null
    var product: Product? = null

    /**
     * All three fields are set before notifying, because rebuilt pages read combination for the
     * frame and sold-out label, and the click handler passes combination and product on.
     */
    fun addAll(data: List<Images>, combination: Combinations, product: Product) {
        this.data = data
        this.combination = combination
        this.product = product
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as (LayoutInflater)
        val view = layoutInflater.inflate(
            R.layout.image_view_product_detail,
            container,
            false
        )
        val imageView = view.findViewById<ImageView>(R.id.image_view_pure)
        val imageFrame = view.findViewById<ImageView>(R.id.image_frame)
        val imagePlay = view.findViewById<ImageView>(R.id.icon_video)
        val txtSoldout = view.findViewById<TextView>(R.id.txt_is_stock)

        // The play icon shows only for a non-empty videoUrl, so a videoUrl of "" hides it just as
        // null does.
        if (data.isNotEmpty()) {
            if (data[position].videoUrl != null && data[position].videoUrl!!.isNotEmpty()) {
                imagePlay.visibility = View.VISIBLE
            } else {
                imagePlay.visibility = View.GONE
            }
        } else {
            imagePlay.visibility = View.GONE
        }
        // Frame priority: the combination's frame_url wins, then imageUrl, and either applies only
        // to cover images; every non-cover page hides the frame view.
        if (combination?.frame_url != null && combination?.frame_url!!.isNotEmpty() && data[position].is_cover) {
            ImageUtils.setImageRoundByUrlFitCenter(
                context, imageFrame, combination?.frame_url
            )
        } else if (imageUrl != null && imageUrl.isNotEmpty() && data[position].is_cover) {
            ImageUtils.setImageRoundByUrlFitCenter(
                context, imageFrame, imageUrl
            )
        } else {
            imageFrame.visibility = View.GONE
        }
        // A blank or missing url skips loading and leaves the layout's default image.
        if (data.isNotEmpty() && data[position].url != null && data[position].url!!.isNotEmpty()) {
            imageUtils.showImageDefault(
                context,
                imageView,
                data[position].url!!
            )
        }
        // position is captured when the page is built; every data change rebuilds all pages, so
        // the captured value stays matched to data.
        imageView.setOnClickListener {
            if (data.isNotEmpty() && !data[position].videoUrl.isNullOrEmpty()) {
                val url = data[position].videoUrl
                // videoUrl holds only the video id, so it is wrapped into an embed address first;
                // BottomPlayerFragment receives whatever YoutubeUtils.getVideoId returns for that
                // address.
                val videoUrl = "https://www.youtube.com/embed/${url}"
                val videoUrlID = YoutubeUtils.getVideoId(videoUrl)
                val bottomSheetFragment: DialogFragment =
                    BottomPlayerFragment.newInstance(videoUrlID!!, "")
                bottomSheetFragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    context.getString(R.string.bottom_player)
                )
            } else {
                // The preview screen is not launched while the activity is finishing.
                if (!(context as Activity).isFinishing) {
                    UpdateImagePreviewActivity.show(context, combination!!, product!!, position)
                }
            }
        }

        // Sold-out precedence: an explicit false active flag shows the label first; otherwise the
        // out-of-stock flag decides, then a stock of exactly 0; a null stock hides the label.
        // Example: active true, out-of-stock false, stock 0L gives visible; stock 5L gives hidden.
        if (combination?.is_active_in_sociolla != null && !combination?.is_active_in_sociolla!!) {
            txtSoldout.visibility = View.VISIBLE
        } else {
            if (combination?.is_out_of_stock_sociolla!!) {
                txtSoldout.visibility = View.VISIBLE
            } else {
                if (combination?.stock != null) {
                    if (combination?.stock == 0L) {
                        txtSoldout.visibility = View.VISIBLE
                    } else {
                        txtSoldout.visibility = View.GONE
                    }
                } else {
                    txtSoldout.visibility = View.GONE
                }
            }
        }

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are matched by identity with the view returned from instantiateItem.
        return view == `object`
    }

}
