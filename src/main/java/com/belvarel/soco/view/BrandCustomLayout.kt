/*
 * Displays one brand tile by inflating brand_content into this FrameLayout. setData binds a
 * ShopBrand's logo and featured text, and a tap logs a commerce event then opens the brand
 * profile. The inner ViewHolder only holds the view references and sizes the logo from the screen
 * width.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class BrandCustomLayout : FrameLayout {

    var viewHolder: ViewHolder? = null
    private var imageUtils: ImageUtils? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)

    }

    /**
     * Every constructor calls this, so imageUtils and viewHolder are set before setData can run,
     * which the !! uses there rely on.
     */
    private fun init(context: Context) {
        imageUtils = ImageUtils()
        View.inflate(context, R.layout.brand_content, this)
        viewHolder =
            ViewHolder(this)
    }


    fun setData(brandPojo: ShopBrand, position: Int, count: Int) {


        // A null logo throws here, as does a null id when the tile is tapped.
        imageUtils!!.showImageWithCache(
            context,
            viewHolder!!.imgBrand,
            brandPojo.logo!!
        )

        if (brandPojo.featured_text.isNullOrEmpty()) {
            viewHolder!!.txtNameBrand.text = ""
        } else {
            viewHolder!!.txtNameBrand.text = brandPojo.featured_text
        }

        viewHolder!!.linearBrandContent.setOnClickListener {

            // The event label is "Brand-" plus the brand id, for example "Brand-42".
            BaseApplication.eventTracker(
                context.resources?.getString(R.string.commerce_event), "Brand-" + brandPojo.id
            )

            ShopBrandProfileActivity.start(
                context,
                brandPojo.id!!
            )
        }
        // Only the last tile (position 4 when count is 5) gets match_parent params with 8dp side
        // margins. Other positions keep whatever params the layout already has.
        if (position == count - 1) {
            val params1 = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            params1.setMargins(Utils.dp2px(8f), 0, Utils.dp2px(8f), 0)
            viewHolder!!.linearBrandContent.layoutParams = params1
        }

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal var imgBrand: AppCompatImageView = view.findViewById(R.id.img_brand)

        private var txtOfficialBrand: TextViewBrandon =
            view.findViewById(R.id.txt_official_brand)

        internal var txtNameBrand: TextViewBrandon = view.findViewById(R.id.txt_name_brand)
        internal val linearBrandContent: LinearLayout =
            view.findViewById(R.id.linear_brand_content)

        /**
         * The official-brand label is always hidden. The logo is a third of the screen wide at a
         * 2:1 ratio, so a 1080px screen gives 360 by 180.
         */
        init {
            txtOfficialBrand.visibility = View.GONE
            val width = Utils.getDeviceScreenWidth(context) / 3
            val height = width / 2
            imgBrand.layoutParams.width = width
            imgBrand.layoutParams.height = height
        }

    }
}
