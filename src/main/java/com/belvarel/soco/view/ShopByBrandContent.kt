/*
 * Inflates a brand row layout into this frame, fills it from a ManufacturerPojo and decides what a
 * tap does. setData uses the custom tag and the comingFrom string to choose whether the brand
 * image is shown. It then sets the group header letter and the brand name, and installs a click
 * listener. That listener either posts a CheckListPojo on the default EventBus or opens one of
 * three brand screens. Call setCustomTag before setData, because the image branch reads the tag at
 * bind time.
 */
package com.belvarel.soco.view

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
import com.belvarel.soco.activity.InternalBrandActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.CheckListPojo
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

import org.greenrobot.eventbus.EventBus

class ShopByBrandContent : FrameLayout {

    /**
     * Built once in init and reused by every setData call, so rebinding only overwrites view state
     * and never looks views up again.
     */
    var viewHolder: ViewHolder? = null
    private var ctx: Context? = null
    private var imageUtils: ImageUtils? = null
    /**
     * Empty by default; only the value "bottom" changes behaviour, forcing the image to show and
     * turning taps into checklist toggles.
     */
    private var TAG = ""

    constructor(context: Context) : super(context) {
        init(context)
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
     * Every constructor ends here. Inflation must come before the ViewHolder is built, or its
     * findViewById calls would find no children.
     */
    private fun init(context: Context) {
        this.ctx = context
        imageUtils = ImageUtils()
        View.inflate(context, R.layout.shop_by_brand_content, this)
        // Fills the parent's width and sizes the height to the row content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)

    }
    /**
     * The click listener reads this field when tapped, so a later change affects taps but not the
     * image branch already applied.
     */
    fun setCustomTag(tag:String){
        TAG = tag
    }

    /**
     * A null pojo returns at once and leaves the previous binding on screen. isGroupVisible goes
     * straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
     */
    fun setData(manufacturerPojo: ManufacturerPojo?, isGroupVisible: Int,comingFrom:String) {
        if (manufacturerPojo == null)
            return;
        // This check is case-sensitive, while the click listener compares comingFrom ignoring
        // case.
        val isComingFromReviewTabActivity = comingFrom == "ReviewTab";
        if (isComingFromReviewTabActivity || TAG == "bottom") {
            val image = manufacturerPojo.image
            // The image is preferred and the logo is used only when the image is null or empty.
            // With neither, nothing is loaded and any earlier image remains.
            if (image != null  && image.isNotEmpty()) {
                imageUtils!!.showImageDefault(context, viewHolder!!.imgBrand, image)
            } else {
                if (manufacturerPojo.logo != null) {
                    imageUtils!!.showImageDefault(
                        context,
                        viewHolder!!.imgBrand,
                        manufacturerPojo.logo
                    )
                }

            }
        } else {
            // Without a logo, the brand name is shifted to the left edge
            viewHolder!!.imgBrand.visibility = GONE
            val params: LinearLayout.LayoutParams =
                viewHolder?.txtBrand?.getLayoutParams() as LinearLayout.LayoutParams
            // 16 dp converted to pixels.
            params.leftMargin = Utils.dp2px(16f)
            viewHolder?.txtBrand?.layoutParams = params
        }


        // The header letter and its divider always share one visibility.
        viewHolder!!.textViewGroup.visibility = isGroupVisible
        viewHolder!!.tvGroupTextDivider.visibility = isGroupVisible

        // A null or empty name leaves both the header and the brand text as they were.
        if (manufacturerPojo.name != null && manufacturerPojo.name!!.isNotEmpty()) {
            // Group header: first letter, or "#" for names starting with a space or digit
            if (("" + manufacturerPojo.name!![0]) != " ") {
                if (!java.lang.Character.isDigit(manufacturerPojo.name!![0])) {

                    viewHolder!!.textViewGroup.text =
                        manufacturerPojo.name!![0].toString().uppercase()
                } else {
                    viewHolder!!.textViewGroup.text = "#"
                }
            } else {
                viewHolder!!.textViewGroup.text = "#"
            }
            viewHolder!!.txtBrand.text = manufacturerPojo.name
        }

        // The listener captures this pojo and comingFrom, and each setData call replaces it. When
        // offline, a tap only shows a toast.
        viewHolder!!.linearBrand.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx!!)) {
                if(TAG == "bottom"){
                    val checkListPojo = CheckListPojo()
                    checkListPojo.id = manufacturerPojo._id
                    checkListPojo.name = manufacturerPojo.name
                    checkListPojo.context = context
                    // This posts the opposite of the current check state but does not flip isCheck
                    // here; the mark changes only on the next bind.
                    checkListPojo.isChecklist = !manufacturerPojo.isCheck
                    EventBus.getDefault().post(checkListPojo)
                } else if(comingFrom.equals("ReviewTab", ignoreCase = true)) {
                        val intentBrandDetailActivity = Intent(context, BrandDetailActivity::class.java)
                        intentBrandDetailActivity.putExtra("brand_id", manufacturerPojo._id.toString())
                        intentBrandDetailActivity.putExtra("MANUFACTURER_DATA", manufacturerPojo)
                        intentBrandDetailActivity.putExtra("ARG_PRODUCT_BEHAVIOUR", 3)
                        intentBrandDetailActivity.putExtra("AVAILABLE_FOR_SOCIOLLA", manufacturerPojo.availableForSociolla)
                        context.startActivity(intentBrandDetailActivity)
                } else if(manufacturerPojo.isInternal == true) {
                        InternalBrandActivity.start(
                            context,
                            manufacturerPojo,
                            comingFrom
                        )
                    } else {
                        val intent = Intent(context, ShopBrandProfileActivity::class.java)
                        intent.putExtra("ARG_BRAND_ID", manufacturerPojo._id)
                        // An empty comingFrom is reported as "Brand Page".
                        if(comingFrom.isEmpty()){
                            intent.putExtra("from", "Brand Page")
                        } else {
                            intent.putExtra("from", comingFrom)
                        }
                        context.startActivity(intent)
                    }
            } else {
                Utils.showToast(ctx!!, ctx!!.resources.getString(R.string.connection_error))
            }
        }
        // The check mark shows isCheck as it was when setData ran.
        if(manufacturerPojo.isCheck){
            viewHolder!!.checkListShopByBrand.visibility = View.VISIBLE
        }else{
            viewHolder!!.checkListShopByBrand.visibility = View.GONE
        }

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val imgBrand: AppCompatImageView = view.findViewById(R.id.img_brand)
        internal val checkListShopByBrand: AppCompatImageView = view.findViewById(R.id.check_list_shop_by_brand)
        internal val txtBrand: TextViewBrandon = view.findViewById(R.id.txtBrand)
        internal val textViewGroup: TextView = view.findViewById(R.id.tv_group_text)
        internal val tvGroupTextDivider: View = view.findViewById(R.id.tv_group_text_divider)
        internal val linearBrand: View = view.findViewById(R.id.linear_brand)
    }
}
