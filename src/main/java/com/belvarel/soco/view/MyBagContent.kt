/*
 * Displays one shopping-bag row by inflating R.layout.my_bag_content into this FrameLayout and
 * caching its child views in a ViewHolder. A caller binds a CartProduct with setData, which may
 * happen again on the same instance. Each bind first resets the shared widgets and re-attaches
 * listeners, then runs a fixed series of sections: checkbox, pre-order banner, quantity mode,
 * image and name, pack or attribute lines, discount, e-gift, exchange and free-product overrides.
 * Later sections overwrite what earlier ones set, so their order decides what appears. Quantity
 * changes, checkbox toggles and deletes are posted as CartEvent objects on the default EventBus,
 * while row taps open screens directly.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.cart.CartPackProduct
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.eventbus.NumberPickerPojo
import com.belvarel.soco.model.product.FreeCartProduct
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.beautyexchange.view.QuickViewBeautyExchange
import com.belvarel.soco.utils.AddToBagUtil

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * Row view for one cart entry. All of its children come from the layout inflated in init, and
 * nothing is rebuilt between binds, so every visibility or text that setData changes must be set
 * again on each bind.
 */
class MyBagContent : FrameLayout {

    /**
     * Assigned at the end of init, which every constructor calls, so it is ready before setData
     * runs. It wraps this view as its itemView.
     */
    lateinit var viewHolder: ViewHolder

    /**
     * Set in every constructor before init runs. It supplies resources, colors and fonts, and row
     * clicks cast it to AppCompatActivity.
     */
    private var ctx: Context
    /**
     * Created in init and used only to format the combination text of pack items.
     */
    private var addToBagUtil: AddToBagUtil? = null

    /**
     * Each constructor stores the context before calling init, because init and the text-view
     * builders read ctx.
     */
    constructor(context: Context) : super(context) {
        ctx = context
        init(ctx)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ctx = context
        init(ctx)
    }

    constructor(context: Context, attrs: AttributeSet, style: Int) : super(context, attrs, style) {
        ctx = context
        init(ctx)
    }

    /**
     * Builds the name label for one pack item: wrap-content size, a 7 px top margin (setMargins
     * takes pixels), black text at 12.5 sp in the brandon font. An id of -1 leaves the view
     * without an id.
     */
    private fun getPrimaryTextView(id: Int): TextView {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 7, 0, 0)
        val textView = TextView(ctx)
        textView.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        textView.textSize = 12.5f
        textView.typeface = Utils.getFont(ctx, R.font.brandon_regular_xml)
        textView.layoutParams = params
        if (id != -1) {
            textView.id = id
        }
        return textView
    }

    /**
     * Builds a smaller grey line at 12 sp in the lato font with a 2 px top margin. It is used for
     * pack attribute or quantity lines and for the subscription line, and -1 again means no id.
     */
    private fun getSecondaryTextView(id: Int): TextView {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 2, 0, 0)
        val textView = TextView(ctx)
        textView.layoutParams = params
        textView.typeface = Utils.getFont(ctx, R.font.lato_medium_xml)
        textView.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
        textView.textSize = 12f
        if (id != -1) {
            textView.id = id
        }
        return textView
    }

    /**
     * Utils.setLocale runs before the layout is inflated. The layout is attached with this view as
     * its parent, and the row then takes full width and wraps its height.
     */
    private fun init(ctx: Context) {
        Utils.setLocale(ctx)
        inflate(ctx, R.layout.my_bag_content, this)
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addToBagUtil = AddToBagUtil(ctx)
        // Must come after inflate, because the ViewHolder looks up children by id inside this
        // view.
        viewHolder = ViewHolder(this)
    }

    /**
     * Called from every setData, so the three listeners are replaced and capture the product and
     * position of the current bind rather than an earlier one.
     */
    private fun setClickListenerOnItem(
        cmsProduct: CartProduct,
        position: Int
    ) {
        viewHolder.itemView.setOnClickListener {
            // The tap navigates only when the flag is exactly false, so products with a null flag
            // and applied free products do nothing on tap.
            if (cmsProduct.is_applied_free_product == false) {
                // Cases are tried in order. An e-gift classification opens the e-gift screen, a
                // non-GWP item with a redcarpetId opens the exchange quick view, and any other
                // non-GWP item with an id opens product details. GWP items never navigate.
                if (cmsProduct.classification == ctx.resources?.getString(R.string.egift) && cmsProduct.id != null) {
                    EGiftCardContainerActivity.start(ctx, cmsProduct.id!!)
                } else if (cmsProduct.type != "GWP" && cmsProduct.id != null && cmsProduct.redcarpetId != null) {
                    val fragment = QuickViewBeautyExchange.newInstance(
                        null, null, cmsProduct.id.toString(), cmsProduct.redcarpetId
                    )
                    // Requires the row's context to be an AppCompatActivity; any other context
                    // makes this cast throw ClassCastException.
                    fragment.show(
                        (ctx as AppCompatActivity).supportFragmentManager,
                        "QuickViewExchangeFragment"
                    )
                } else if (cmsProduct.type != "GWP" && cmsProduct.id != null) {
                    ProductDetailActivity.start(ctx, cmsProduct.id!!)
                }
            }
        }
        viewHolder.numberPickerCustom.setOnClicked(object :
            OnClickInterfaceObject<NumberPickerPojo> {
            override fun dataClicked(data: NumberPickerPojo) {
                // Overwrites the picker payload's id with the bound row position, so the
                // ADD_REMOVE_PRODUCT subscriber receives the row index together with the product.
                data.id = position
                EventBus.getDefault().post(CartEvent(CartEvent.ADD_REMOVE_PRODUCT, data, cmsProduct))
            }
        })
        // Flips the model flag directly and posts PRODUCT_CHECK_BOX with no payload, so
        // subscribers must read the selection from the products themselves. A null isSelected
        // counts as false here, so the first tap sets it to true.
        viewHolder.productSelection.setOnClickListener {
            val isChecked = cmsProduct.isSelected ?: false
            cmsProduct.isSelected = !isChecked
            EventBus.getDefault().post(CartEvent(CartEvent.PRODUCT_CHECK_BOX))
        }

    }

    /**
     * true dims the picker, main layout, e-gift note and pre-order banner to 30% opacity and
     * disables the checkbox. false restores full opacity and enables the checkbox.
     */
    private fun showDisableViewForOutOfStockProducts(show: Boolean) {
        val alphaValue = if (show) 0.3f else 1.0f
        viewHolder.numberPickerCustom.alpha = alphaValue
        viewHolder.mainLayout.alpha = alphaValue
        viewHolder.egiftInfoMsg.alpha = alphaValue
        viewHolder.preOrderLL.alpha = alphaValue
        viewHolder.productSelection.isClickable = !show
        viewHolder.productSelection.isEnabled = !show
    }

    /**
     * Binds one product. The opening block resets state left by an earlier bind. Later blocks
     * override earlier ones, above all the free-product block at the end, so moving a block
     * changes what the row shows.
     */
    fun setData(item: CartProduct, position: Int) {
        setClickListenerOnItem(item, position)
        // Clears any dimming left from an out-of-stock product, since this view may be bound again
        // with a different item.
        showDisableViewForOutOfStockProducts(false)
        viewHolder.preOrderLL.visibility = View.GONE
        viewHolder.egiftInfoMsg.visibility = View.GONE
        // The checkbox shows as checked when isSelected is null.
        viewHolder.productSelection.isChecked = item.isSelected ?: true
        viewHolder.freeProductQuantity.visibility = View.GONE
        viewHolder.txtUnitPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        viewHolder.quantityPriceLayout.visibility = View.VISIBLE
        viewHolder.imgDeleteGwp.visibility = View.GONE;
        viewHolder.minPurchaseTv.visibility = View.GONE
        // Non-GWP rows always show the checkbox, which is enabled only for logged-in users. GWP
        // rows use INVISIBLE, which keeps the checkbox's space in the layout while hiding it.
        if (item.type != "GWP") {
            if (BaseApplication.prefHelper.isLoggedIn()) {
                viewHolder.productSelection.isEnabled = true
                viewHolder.productSelection.visibility = View.VISIBLE
            } else {
                viewHolder.productSelection.isEnabled = false
                viewHolder.productSelection.visibility = View.VISIBLE

            }
        } else {
            viewHolder.productSelection.visibility = View.INVISIBLE
            viewHolder.productSelection.isEnabled = false
        }

        // The banner text is the pre_order_date_text1 label, a space, and the date that Utils
        // builds from delivery_date. An empty string is passed when delivery_date is null.
        if (item.is_pre_order == true) {
            viewHolder.preOrderLL.visibility = View.VISIBLE
            viewHolder.freeProductQuantity.visibility = View.GONE
            val pre_order_date_string =
                ctx.getString(R.string.pre_order_date_text1) + " " + Utils.getIndoDateFromTimeStamp(
                    item.delivery_date ?: "",
                    false
                )
            viewHolder.preOrderText.text = pre_order_date_string
        } else {
            viewHolder.preOrderLL.visibility = View.GONE
        }

        // Picks one quantity mode. A mask subscription hides quantity and price. An unavailable
        // non-GWP item shows the out-of-stock label and a disabled picker. GWP or applied free
        // items show a fixed piece count. Everything else gets an enabled picker.
        val maskDetail = item.maskDetail
        if (!maskDetail.isNullOrEmpty()) {
            viewHolder.quantityPriceLayout.visibility = View.GONE
        } else
            if (item?.isAvailable != true && !item?.type.equals("GWP", true)) {
                viewHolder.outOfStock.visibility = View.VISIBLE
                viewHolder.minPurchaseTv.visibility = View.GONE
                // When quantity is null, the picker starts at 0 for pre-order items and at 1
                // otherwise.
                if (item.is_pre_order == true) {
                    viewHolder.numberPickerCustom.setNumberPicker(item.quantity ?: 0)
                } else {
                    viewHolder.numberPickerCustom.setNumberPicker(item.quantity ?: 1)
                }
                viewHolder.freeProductQuantity.visibility = View.GONE
                viewHolder.numberPickerCustom.disableWholeView()
                viewHolder.quantityPriceLayout.visibility = View.VISIBLE
                // Runs after the picker is set so the 30% dimming and disabled checkbox apply to
                // this out-of-stock row.
                showDisableViewForOutOfStockProducts(true)
            } else
                if (item.type.equals("GWP", true) || item.is_applied_free_product == true) {
                    viewHolder.quantityPriceLayout.visibility = View.GONE
                    viewHolder.freeProductQuantity.visibility = View.VISIBLE
                    // Shows the quantity followed by the pcs string, so a quantity of 2 reads as 2
                    // and then that string.
                    viewHolder.freeProductQuantity.text =
                        "${item.quantity} ${resources.getString(
                            R.string.pcs
                        )}"

                } else {
                    viewHolder.quantityPriceLayout.visibility = View.VISIBLE
                    viewHolder.numberPickerCustom.setNumberPicker(item?.quantity ?: 1)
                    viewHolder.numberPickerCustom.enableWholeView()
                    viewHolder.freeProductQuantity.visibility = View.GONE
                    // Only the first preorder entry is read. A per_user_quota that is null or
                    // non-zero becomes the cap, with null read as 0. Exactly 0 falls back to
                    // total_quota, with null read as 1. For example, per_user_quota 3 caps at 3,
                    // while per_user_quota 0 with total_quota 50 caps at 50, and the label shows
                    // the same number.
                    if (item?.is_pre_order == true && !item?.preorder.isNullOrEmpty()) {
                        viewHolder.minPurchaseTv.visibility = View.VISIBLE
                        if (item.preorder!![0].per_user_quota == null || item.preorder!![0].per_user_quota != 0) {
                            val perUserQuota = item.preorder!![0].per_user_quota ?: 0
                            viewHolder.numberPickerCustom.setMaxCount(
                                perUserQuota,
                                item?.quantity ?: 1
                            )
                            viewHolder.minPurchaseTv.text =
                                resources.getString(R.string.maksimal_pembelian, perUserQuota)
                        } else {
                            val totalQuota = item.preorder!![0].total_quota ?: 1
                            viewHolder.numberPickerCustom.setMaxCount(
                                totalQuota,
                                item?.quantity ?: 1
                            )
                            viewHolder.minPurchaseTv.text =
                                resources.getString(R.string.maksimal_pembelian, totalQuota)
                        }
                    } else {
                        viewHolder.minPurchaseTv.visibility = View.GONE
                    }
                    // Called after setNumberPicker and, for pre-orders, setMaxCount in this
                    // branch.
                    viewHolder.numberPickerCustom.setData()
                    viewHolder.outOfStock.visibility = View.GONE
                }

        // Pack rows are added at runtime, so leftovers from an earlier bind are removed here or
        // they would pile up.
        if (viewHolder.linearLayoutForPack.childCount > 0) {
            viewHolder.linearLayoutForPack.removeAllViews()
        }

        // GWP rows show the free label in lipstick color in place of a price. Image, name and
        // brand come from the FreeCartProduct and not from detail.
        if (!item.type.isNullOrEmpty() && item.type.equals("GWP", true)) {
            viewHolder.txtUnitPrice.text = ctx.getString(R.string.normal_free)
            viewHolder.txtUnitPrice.setTextColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
            viewHolder.txtUnitPrice.visibility = View.VISIBLE
            viewHolder.quantityPriceLayout.visibility = View.GONE

            // A GWP-typed item must be a FreeCartProduct instance; otherwise this cast throws
            // ClassCastException.
            val cmsProduct = item as FreeCartProduct
            // Stays empty when product, image or url is missing, and is passed to
            // setImageByUrlDecode as it is.
            var imageUrl = ""
            cmsProduct.product?.let {
                it.image?.let {
                    if (!TextUtils.isEmpty(it.url)) {
                        imageUrl = it.url ?: ""
                    }
                }
            }
            ImageUtils.setImageByUrlDecode(
                ctx, viewHolder.imgMyBag,
                imageUrl
            )
            viewHolder.productNameMyBagContent.text = cmsProduct.name
            viewHolder.brandNameMyBagContent.text = cmsProduct.brand?.name
        } else {
            // Regular items take image and unit price from detail.combination. The
            // price_after_discount value is turned into text before showPrice formats it.
            ImageUtils.setImageByUrlDecode(
                ctx, viewHolder.imgMyBag,
                item?.detail?.image?.url ?: ""
            )
            viewHolder.txtUnitPrice.text = Utils.showPrice(
                item?.detail?.combination?.price_after_discount?.toString()
            )
            viewHolder.txtUnitPrice.visibility = View.VISIBLE
            // Any non-empty deduction_type colors the unit price lipstick to mark a discount,
            // otherwise black.
            if (!item.detail?.combination?.deduction_type.isNullOrEmpty()) {
                viewHolder.txtUnitPrice.setTextColor(
                    ContextCompat.getColor(ctx, R.color.colorLipstick)
                )
            } else {
                viewHolder.txtUnitPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            }
            viewHolder.quantityPriceLayout.visibility = View.VISIBLE
            // Name and brand are written only when detail has a combination.
            if (item?.detail?.combination != null) {
                viewHolder.productNameMyBagContent.text = item?.detail?.name
                viewHolder.brandNameMyBagContent.text = item?.detail?.brand?.name
            }
        }

        // Deleting a regular item posts DELETE_PRODUCT only when id, detail name and
        // combination_id are all present; otherwise the tap does nothing.
        viewHolder.imgDeleteMyBag.setOnClickListener {
            if (item.id != null && item.detail?.name != null
                && item.combination_id != null
            ) {
                EventBus.getDefault().post(CartEvent(CartEvent.DELETE_PRODUCT, item))
            }
        }
        // Posts DELETE_PRODUCT with no checks. This button is made visible only in the
        // applied-free-product block at the end.
        viewHolder.imgDeleteGwp.setOnClickListener {
            EventBus.getDefault().post(CartEvent(CartEvent.DELETE_PRODUCT, item))
        }

        // Pack bundles list each item with a name as a primary line and an optional secondary
        // line. Primary views get id cx and secondary views get pack size plus cx, so the two
        // kinds do not clash. For 3 items, names get ids 0, 1, 2 and secondary lines get 3, 4, 5.
        if (!item.pack_detail.isNullOrEmpty()) {
            viewHolder.linearLayoutForPack.visibility = View.VISIBLE
            if (viewHolder.linearLayoutForPack.childCount > 0) {
                viewHolder.linearLayoutForPack.removeAllViews()
            }
            viewHolder.txtProductContent.visibility = View.VISIBLE
            viewHolder.txtProductContent.text = ctx.getString(R.string.bundle_pack_colon)
            var cx = 0
            val pack_detail_item_iter: Iterator<CartPackProduct> =
                item.pack_detail!!.iterator()
            while (pack_detail_item_iter.hasNext()) {
                val pack_detail_item = pack_detail_item_iter.next()
                // Runs once per pack entry, so the single attribute line is hidden only when the
                // pack has at least one item.
                viewHolder.txtProductAttribute1.visibility = View.GONE
                if (pack_detail_item.detail?.name != null) {
                    val pn_txt = getPrimaryTextView(cx)
                    pn_txt.text = pack_detail_item.detail?.name
                    viewHolder.linearLayoutForPack.addView(pn_txt)

                    // When attributes exist without non_specify, the secondary line reads as the
                    // combination value, a dash, then quantity and pcs. With no attributes it
                    // reads only quantity and pcs. Attributes carrying non_specify get no
                    // secondary line.
                    if (pack_detail_item.detail?.combination?.attributes != null && pack_detail_item.detail?.combination?.attributes?.non_specify == null) {
                        val attr_txt = getSecondaryTextView((item.pack_detail?.size ?: 0) + cx)
                        if (pack_detail_item.detail?.combination?.attributes != null) {
                            attr_txt.text =
                                "${addToBagUtil?.getCombinationValue(
                                    pack_detail_item.detail?.combination?.attributes
                                )} - ${pack_detail_item.quantity} ${resources.getString(
                                    R.string.pcs
                                )}"
                        }
                        viewHolder.linearLayoutForPack.addView(attr_txt)
                    } else if (pack_detail_item.detail?.combination?.attributes == null) {
                        val attr_txt = getSecondaryTextView((item.pack_detail?.size ?: 0) + cx)
                        attr_txt.text =
                            "${pack_detail_item.quantity} ${resources.getString(R.string.pcs)}"
                        viewHolder.linearLayoutForPack.addView(attr_txt)
                    }
                    if (cx != (item.pack_detail?.size ?: 0)) {
                        // A 20 px full-width empty view that spaces one pack item from the next.
                        val brk_line = View(ctx)
                        val param = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            20
                        )
                        brk_line.layoutParams = param
                        viewHolder.linearLayoutForPack.addView(brk_line)
                    }
                }
                // Advances for every entry, including entries skipped for having no name, so ids
                // always follow list position.
                cx++
            }
        } else if (!item.maskDetail.isNullOrEmpty()) {
            viewHolder.linearLayoutForPack.visibility = View.VISIBLE
            if (viewHolder.linearLayoutForPack.childCount > 0) {
                viewHolder.linearLayoutForPack.removeAllViews()
            }
            viewHolder.txtProductAttribute1.visibility = View.GONE
            viewHolder.txtProductContent.visibility = View.GONE
            val subscription_txt = getSecondaryTextView(-1)
            subscription_txt.text =
                HtmlCompat.fromHtml(
                    "<b>" + item.detail?.name + ",</b> " + item.duration + " Months Subscription",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            viewHolder.linearLayoutForPack.addView(subscription_txt)
        } else {
            // Plain items use attribute lines. With a size, size goes in the first line and shade
            // or variant goes in tvShade. Without a size, shade or variant goes in the first line
            // and tvShade is hidden. non_specify hides both lines.
            viewHolder.txtProductContent.visibility = View.GONE
            viewHolder.txtProductAttribute1.visibility = View.VISIBLE
            if (item.detail?.combination?.attributes?.size != null) {
                // Items whose classification matches classification_eg, ignoring case, use the
                // _with_space label variants. All other items use the plain colon labels.
                @StringRes val size = if (item.classification.equals(
                        ctx.getString(R.string.classification_eg),
                        ignoreCase = true)
                ) {
                    R.string.size_colon_with_space
                } else {
                    R.string.size_colon
                }
                var text = "<b>${ctx.getString(size)}</b> ${item?.detail?.combination?.attributes?.size?.name}"
                viewHolder.txtProductAttribute1.text =
                    HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                if (item?.detail?.combination?.attributes?.shade != null) {
                    viewHolder.tvShade.visibility = View.VISIBLE
                    @StringRes val shade = if (item.classification.equals(
                            ctx.getString(R.string.classification_eg),
                            ignoreCase = true)
                    ) {
                        R.string.shade_colon_with_space
                    } else {
                        R.string.shade_colon
                    }
                    text = "<b>${ctx.getString(shade)}</b> ${item?.detail?.combination?.attributes?.shade?.name}"
                    viewHolder.tvShade.text =
                        HtmlCompat.fromHtml(
                            text,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else if (item?.detail?.combination?.attributes?.variant != null) {
                    viewHolder.tvShade.visibility = View.VISIBLE
                    @StringRes val variant = if (item.classification.equals(ctx.getString(R.string.classification_eg),
                            ignoreCase = true)
                     ) {
                        R.string.variant_colon_with_space
                    } else {
                        R.string.variant_colon
                    }
                    text = "<b>${ctx.getString(variant)}</b> ${item?.detail?.combination?.attributes?.variant?.name}"
                    viewHolder.tvShade.text =
                        HtmlCompat.fromHtml(
                            text,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else {
                    viewHolder.tvShade.visibility = View.GONE
                }
            } else if (item?.detail?.combination?.attributes?.shade != null) {
                viewHolder.tvShade.visibility = View.GONE
                @StringRes val shade = if (item.classification.equals(ctx.getString(R.string.classification_eg),
                        ignoreCase = true)) {
                    R.string.shade_colon_with_space
                } else {
                    R.string.shade_colon
                }
                val text = "<b>${ctx.getString(shade)}</b> ${item?.detail?.combination?.attributes?.shade?.name}"
                viewHolder.txtProductAttribute1.text =
                    HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else if (item?.detail?.combination?.attributes?.variant != null) {
                viewHolder.tvShade.visibility = View.GONE
                @StringRes val variant = if (item.classification.equals(ctx.getString(R.string.classification_eg),
                        ignoreCase = true)
                 ) {
                    R.string.variant_colon_with_space
                } else {
                    R.string.variant_colon
                }
                val text = "<b>${ctx.getString(variant)}</b> ${item?.detail?.combination?.attributes?.variant?.name}"
                viewHolder.txtProductAttribute1.text =
                    HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            } else if (item?.detail?.combination?.attributes?.non_specify != null) {
                viewHolder.tvShade.visibility = View.GONE
                viewHolder.txtProductAttribute1.visibility = View.GONE
            }
        }
        // OR-ing the strike-through flag leaves it unchanged when it is already set from an
        // earlier bind, so this is fine to repeat.
        viewHolder.txtUnitPriceCoret.paintFlags =
            viewHolder.txtUnitPriceCoret.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // An amount deduction shows the struck original price and the deduction in brackets with a
        // minus sign. The type is matched exactly to amount, while percentage is matched ignoring
        // case. A null or other type hides both views.
        if (item.detail?.combination?.deduction_type.equals("amount")) {
            viewHolder.txtUnitPriceSaving.text =
                "[-" + Utils.showPrice(item?.detail?.combination?.deduction_amount.toString()) + "]"
            viewHolder.txtUnitPriceCoret.text =
                Utils.showPrice(item?.detail?.combination?.price?.toString())
            viewHolder.txtUnitPriceSaving.visibility = View.VISIBLE
            viewHolder.txtUnitPriceCoret.visibility = View.VISIBLE
        } else {
            if (item.detail?.combination?.deduction_type.equals("percentage", ignoreCase = true)) {
                viewHolder.txtUnitPriceCoret.text =
                    Utils.showPrice(item?.detail?.combination?.price?.toString())
                viewHolder.txtUnitPriceCoret.visibility = View.VISIBLE
                viewHolder.txtUnitPriceSaving.visibility = View.VISIBLE
                viewHolder.txtUnitPriceSaving.text =
                    "[-" + Utils.getDeductionPercentage(item.detail?.combination?.deduction_percentage) + "%]"
            } else {
                viewHolder.txtUnitPriceSaving.visibility = View.GONE
                viewHolder.txtUnitPriceCoret.visibility = View.GONE
            }
        }


        // E-gift rows swap priceLayout for the total, recipient and delivery blocks. The total
        // uses the same price_after_discount as the unit price.
        if (item.classification.equals(ctx.getString(R.string.classification_eg), ignoreCase = true)) {
            viewHolder.deliveryLayout.visibility = View.VISIBLE
            viewHolder.receiverLayout.visibility = View.VISIBLE
            viewHolder.egiftInfoMsg.visibility = View.VISIBLE
            viewHolder.egiftTxtTotal.visibility = View.VISIBLE
            viewHolder.priceLayout.visibility = View.GONE
            viewHolder.egiftTxtTotal.text =
                Utils.showPrice(item?.detail?.combination?.price_after_discount?.toString())
            viewHolder.txtReceiverEmail.text = ": ${item.egift?.recipientEmail}"
            item.egift?.let {
                // The phone line is made visible only when a phone number is present.
                it.recipientPhoneNo?.let {
                    viewHolder.txtReceiverPhone.visibility = View.VISIBLE
                    viewHolder.txtReceiverPhone.text = ": $it"
                }
            }
            // Reads a timestamp with a literal Z and milliseconds and rewrites it as
            // day/month/year. Both formats use the default time zone, so the calendar day from the
            // string comes through unchanged. Text that does not match the pattern makes parse
            // throw ParseException.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            item.egift?.deliveryDate?.let {
                val dateTemp: Date? = df.parse(it)
                val converter: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
                dateTemp?.let {
                    viewHolder.txtDeliveryDate.text = " :" + converter.format(dateTemp)
                }
            }
        } else {
            viewHolder.deliveryLayout.visibility = View.GONE
            viewHolder.receiverLayout.visibility = View.GONE
            viewHolder.egiftInfoMsg.visibility = View.GONE
            viewHolder.egiftTxtTotal.visibility = View.GONE
            viewHolder.priceLayout.visibility = View.VISIBLE
        }
        // Exchange items, marked by a non-empty redcarpetId, hide the checkbox and the discount
        // views and show the exchange tag and spacers. Only the row at position 0 shows the
        // gradient image.
        if (!item.redcarpetId.isNullOrEmpty()) {
            viewHolder.productSelection.visibility = View.GONE;
            viewHolder.viewSpaceExtra.visibility = View.VISIBLE
            viewHolder.textBeautyXchangeTag.visibility = View.VISIBLE
            viewHolder.txtUnitPriceSaving.visibility = View.GONE
            viewHolder.txtUnitPriceCoret.visibility = View.GONE
            viewHolder.viewSpaceBeauty.visibility = View.VISIBLE

            if (position == 0) {
                viewHolder.imageGradient.visibility = VISIBLE
            } else {
                viewHolder.imageGradient.visibility = GONE
            }

            // The amount option shows value_amount as a black price. The point option hides the
            // price and shows value_point, with null shown as 0. Any other buyOption leaves the
            // price views as earlier sections set them.
            if (item.buyOption == "amount") {
                viewHolder.textSocoPoints.visibility = View.GONE;
                viewHolder.txtUnitPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                viewHolder.txtUnitPrice.text =
                    Utils.showPrice(item?.detail?.combination?.value_amount?.toString())

                viewHolder.txtUnitPrice.visibility = View.VISIBLE
            } else if (item.buyOption == "point") {
                viewHolder.textSocoPoints.visibility = View.VISIBLE;
                viewHolder.txtUnitPrice.visibility = View.GONE

                viewHolder.textSocoPoints.text =
                    (item.detail?.combination?.value_point ?: 0).toString()
            }

        } else {
            viewHolder.viewSpaceExtra.visibility = View.GONE
            viewHolder.textBeautyXchangeTag.visibility = View.GONE
            viewHolder.textSocoPoints.visibility = View.GONE
            viewHolder.viewSpaceBeauty.visibility = View.GONE
        }
        // Runs last so it overrides every section above for applied free products: checkbox hidden
        // and disabled, no quantity controls, free label with no discount, and the GWP delete
        // button shown. The piece count stays visible only when the VN country preference is set.
        if (item?.is_applied_free_product == true) {
            viewHolder.productSelection.visibility = View.INVISIBLE
            viewHolder.productSelection.isEnabled = false
            viewHolder.quantityPriceLayout.visibility = View.GONE
            viewHolder.outOfStock.visibility = View.GONE
            viewHolder.txtUnitPrice.text = ctx.getString(R.string.normal_free)
            viewHolder.txtUnitPrice.setTextColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
            viewHolder.txtUnitPrice.visibility = View.VISIBLE
            viewHolder.txtUnitPriceCoret.visibility = View.GONE
            viewHolder.txtUnitPriceSaving.visibility = View.GONE
            viewHolder.imgDeleteGwp.visibility = View.VISIBLE;
            if (BaseApplication.prefHelper.isCountryVN()) {
                viewHolder.freeProductQuantity.visibility = View.VISIBLE
            } else {
                viewHolder.freeProductQuantity.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up every child view once by id from the inflated row, so setData can reach them
     * without repeated findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var imgMyBag: ImageView
        lateinit var imgDeleteMyBag: ImageView
        lateinit var brandNameMyBagContent: TextView
        lateinit var productNameMyBagContent: TextView
        lateinit var txtProductContent: TextView
        lateinit var linearLayoutForPack: LinearLayout
        lateinit var txtProductAttribute1: TextView
        lateinit var txtUnitPrice: TextView
        lateinit var priceLayout: LinearLayout
        lateinit var egiftTxtTotal: TextView
        lateinit var numberPickerCustom: NumberPickerCustom
        lateinit var deliveryLayout: LinearLayout
        lateinit var receiverLayout: LinearLayout
        lateinit var txtReceiverEmail: TextView
        lateinit var txtReceiverPhone: TextView
        lateinit var txtDeliveryDate: TextView
        lateinit var txtUnitPriceSaving: TextView
        lateinit var txtUnitPriceCoret: TextView
        lateinit var frameMyBag: ConstraintLayout
        lateinit var outOfStock: TextView
        lateinit var imgDeleteGwp: ImageView
        lateinit var textSocoPoints: TextView
        lateinit var viewSpaceExtra: View
        lateinit var viewSpaceBeauty:View
        lateinit var textBeautyXchangeTag: AppCompatImageView
        lateinit var tvShade: TextView
        lateinit var productSelection: CheckBox
        lateinit var imageGradient:ImageView
        lateinit var quantityPriceLayout: LinearLayout
        lateinit var preOrderLL: RelativeLayout
        lateinit var preOrderText: TextView
        lateinit var egiftInfoMsg: LinearLayout
        lateinit var mainLayout: LinearLayout
        lateinit var minPurchaseTv: TextView
        lateinit var freeProductQuantity:TextView

        init {
            productSelection = itemView.findViewById(R.id.productSelection)
            txtUnitPrice = itemView.findViewById(R.id.txt_unit_price)
            priceLayout = itemView.findViewById(R.id.price_layout)
            imgMyBag = itemView.findViewById(R.id.img_my_bag)
            imgDeleteMyBag = itemView.findViewById(R.id.img_delete_my_bag)
            brandNameMyBagContent = itemView.findViewById(R.id.brand_name_my_bag_content)
            productNameMyBagContent = itemView.findViewById(R.id.product_name_my_bag_content)
            linearLayoutForPack = itemView.findViewById(R.id.linearLayoutForPack)
            txtProductContent = itemView.findViewById(R.id.txt_product_content)
            txtProductAttribute1 = itemView.findViewById(R.id.txt_product_attribute_1)
            txtUnitPriceSaving = itemView.findViewById(R.id.txt_unit_price_saving)
            txtUnitPriceCoret = itemView.findViewById(R.id.txt_unit_price_coret)
            egiftTxtTotal = itemView.findViewById(R.id.egift_txt_total)
            deliveryLayout = itemView.findViewById(R.id.delivery_layout)
            receiverLayout = itemView.findViewById(R.id.receiver_layout)
            txtReceiverEmail = itemView.findViewById(R.id.txt_receiver_email)
            txtReceiverPhone = itemView.findViewById(R.id.txt_receiver_phone)
            txtDeliveryDate = itemView.findViewById(R.id.txt_delivery_date)
            numberPickerCustom = itemView.findViewById(R.id.number_picker_custom)
            frameMyBag = itemView.findViewById(R.id.frameMyBag)
            outOfStock = itemView.findViewById(R.id.outOfStock)
            imgDeleteGwp = itemView.findViewById(R.id.img_delete_gwp)
            textSocoPoints = itemView.findViewById(R.id.text_soco_points)
            // viewSpaceExtra is bound to R.id.view_space_for_beauty and viewSpaceBeauty to
            // R.id.view_space_beauty. setData shows both only for items with a redcarpetId.
            viewSpaceExtra = itemView.findViewById(R.id.view_space_for_beauty)
            viewSpaceBeauty = itemView.findViewById(R.id.view_space_beauty)
            textBeautyXchangeTag = itemView.findViewById(R.id.text_beauty_xchnge_tag)
            tvShade = itemView.findViewById(R.id.tvShade)
            imageGradient = itemView.findViewById(R.id.image_gradient_bxchange)
            quantityPriceLayout = itemView.findViewById(R.id.quantityPriceLayout)
            preOrderLL = itemView.findViewById(R.id.preOrderLL)
            preOrderText = itemView.findViewById(R.id.preOrderText)
            egiftInfoMsg = itemView.findViewById(R.id.egift_info)
            mainLayout = itemView.findViewById(R.id.mainLayout)
            minPurchaseTv = itemView.findViewById(R.id.min_purchase_tv)
            freeProductQuantity = itemView.findViewById(R.id.free_product_quantity)
        }
    }
}
