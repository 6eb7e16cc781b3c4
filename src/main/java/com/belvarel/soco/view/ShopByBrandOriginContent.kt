/*
 * Shows one country-of-origin row in a brand list. Init inflates the row layout into this frame.
 * setData then fills it from a ManufacturerPojo: a group letter header, the country name with its
 * flag, an optional image and a check mark. Tapping the row opens MainBrandOriginActivity for that
 * country. Every constructor runs init, which builds the ViewHolder that setData reads;
 * setCustomTag must be called before setData for its value to affect the layout.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.MainBrandOriginActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ManufacturerPojo

import java.util.Locale

@SuppressLint("ViewConstructor")
class ShopByBrandOriginContent : FrameLayout {

    /**
     * Built in init from the inflated layout; setData dereferences it with !!, relying on every
     * constructor having run init.
     */
    var viewHolder: ViewHolder? = null
    private var imageUtils: ImageUtils? = null
    private var ctx: Context? = null

    private val COUNTRY_TAG_ID = "COUNTRY_TAG_ID"
    private val COUNTRY_SLUG = "COUNTRY_SLUG"
    /**
     * Only the value "bottom" is checked: it makes setData show the brand image outside the review
     * tab, while the default empty string hides it there.
     */
    private var TAG = ""
    private val COUNTRY = "COUNTRY"

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        imageUtils = ImageUtils()
        inflate(context, R.layout.shop_by_brand_content, this)
        // Width fills the parent and height wraps the inflated content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        viewHolder = ViewHolder(this)
    }

    fun setCustomTag(tag: String) {
        this.TAG = tag
    }

    /**
     * isGroupVisible goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
     * GONE; a null pojo returns early, leaving the views and any earlier click listener unchanged.
     */
    fun setData(manufacturerPojo: ManufacturerPojo?, isGroupVisible: Int, comingFrom: String) {
        if (manufacturerPojo == null) {
            return
        }

        val isReviewTab: Boolean = comingFrom == "ReviewTab"

        // Outside the review tab, unless tagged "bottom", the image is hidden and the brand text
        // gets a 16dp left margin instead.
        if (!isReviewTab && TAG != "bottom") {
            viewHolder!!.imgBrand.visibility = View.GONE
            val params = viewHolder?.txtBrand?.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = Utils.dp2px(16f)
            viewHolder?.txtBrand?.layoutParams = params
        } else {
            // The image URL takes priority over the logo; with neither, the image view keeps
            // whatever it showed before.
            if (manufacturerPojo.image != null && !manufacturerPojo.image.isNullOrEmpty()) {
                imageUtils!!.showImageDefault(context, viewHolder!!.imgBrand, manufacturerPojo.image)
            } else
                if (manufacturerPojo.logo != null) {
                    imageUtils!!.showImageDefault(context, viewHolder!!.imgBrand, manufacturerPojo.logo)
                }
        }

        viewHolder!!.textViewGroup.visibility = isGroupVisible
        viewHolder!!.tvGroupTextDivider.visibility = isGroupVisible

        if (manufacturerPojo.country != null && !manufacturerPojo.country.isNullOrEmpty()) {

            // Example: " Japan" or "1Country" give "#"; "japan" gives "J" unless the pojo already
            // carries a countryLetter, which then wins.
            if (("" + manufacturerPojo.country!![0]) == " " || manufacturerPojo.country!![0].isDigit()) {
                viewHolder!!.textViewGroup.text = "#"
            } else {
                val countryLetter = manufacturerPojo.country!![0].toString().uppercase(Locale.ROOT)
                viewHolder!!.textViewGroup.text = manufacturerPojo.countryLetter ?: countryLetter
            }

            viewHolder!!.txtBrand.text = manufacturerPojo.country
            // Clearing the drawables stops a flag from an earlier setData call from staying next
            // to a country that has none.
            if (manufacturerPojo.flag.isNullOrEmpty()) {
                viewHolder?.txtBrand?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                ImageUtils.setDrawableTextView(context, viewHolder!!.txtBrand, manufacturerPojo.flag)
            }
        }

        // The listener captures this call's pojo and comingFrom, and a later setData replaces it;
        // without a network connection only the connection error toast is shown.
        viewHolder!!.linearBrand.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this@ShopByBrandOriginContent.ctx!!)) {
                context.startActivity(Intent(ctx, MainBrandOriginActivity::class.java)
                        .putExtra("COMING_FROM",comingFrom)
                        .putExtra(COUNTRY, manufacturerPojo.country)
                        .putExtra(COUNTRY_TAG_ID, manufacturerPojo.countryTagId)
                        .putExtra(COUNTRY_SLUG, manufacturerPojo.slug))
            } else {
                Utils.showToast(this@ShopByBrandOriginContent.ctx!!,
                        "${this@ShopByBrandOriginContent.ctx!!.resources.getString(R.string.connection_error)}")
            }
        }
        // isCheck alone decides whether the check mark shows.
        if (manufacturerPojo.isCheck) {
            viewHolder!!.checkListShopByBrand.visibility = View.VISIBLE
        } else {
            viewHolder!!.checkListShopByBrand.visibility = View.GONE
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Looks up the row's child views once from this inflated frame, so setData can reach them
     * without repeated findViewById calls.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val imgBrand: AppCompatImageView = view.findViewById(R.id.img_brand)
        internal val checkListShopByBrand: AppCompatImageView = view.findViewById(R.id.check_list_shop_by_brand)
        internal val txtBrand: TextViewBrandon = view.findViewById(R.id.txtBrand)
        internal val textViewGroup: TextView = view.findViewById(R.id.tv_group_text)
        internal val tvGroupTextDivider: View = view.findViewById(R.id.tv_group_text_divider)
        internal val linearBrand: View = view.findViewById(R.id.linear_brand)
    }
}
