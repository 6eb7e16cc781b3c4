/*
 * A RecyclerView row for a campaign landing page that shows a banner image and one action button.
 * setData loads the banner image and shows the button only when the banner's linked product id
 * matches the given product and that product is active. An in-stock product then gets an
 * add-to-bag button, and one out of stock gets a disabled sold-out button. Tapping the image opens
 * the product detail screen, and setViewForGridView shifts the button for grid layouts.
 */
package com.belvarel.soco.view

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.utils.AddToBagUtil

class ProductLandingView(val view: View) : RecyclerView.ViewHolder(view) {
    private val productImage: AppCompatImageView = view.findViewById(R.id.productImage)
    private val productActionBtn: TextViewBrandon = view.findViewById(R.id.productActionBtn)

    /**
     * A null product makes this a no-op, so tapping the image of a row bound without a product
     * does nothing.
     */
    private fun goToProductDetailActivity(product: Product?) {
        product?.let {
            val intent = Intent(view.context, ProductDetailActivity::class.java)
            intent.putExtra("product_id", product.id)
            intent.putExtra("page_source", "Campaign Landing page")
            view.context?.startActivity(intent)
        }
    }

    private fun sendEvents(mpProduct: Product?) {
        mpProduct?.let {
            EventTracker.SetUserAttributes.addToCartTrackEvent(mpProduct)
            MixPanelEvent.SetUserAttributes.sendAddToBagData(mpProduct)
        }
    }

    /**
     * Enabled and clickable are set back on because the sold-out path turns them off on a recycled
     * row.
     */
    private fun setActionButtonForAddToBag(product: Product?, isCampaignAddToBag: Boolean) {
        productActionBtn.text = view.context.resources?.getString(R.string.add_to_bag)
        productActionBtn.visibility = View.VISIBLE
        productActionBtn.isEnabled = true
        productActionBtn.isClickable = true

        productActionBtn.setOnClickListener {
            product?.let {
                // true adds straight to the bag after a network check. The tracking events go out
                // before the add call, whatever its outcome. false only opens the detail screen.
                if (isCampaignAddToBag) {
                    if (NetworkUtils.isNetworkConnected(view.context)) {
                        sendEvents(product)
                        AddToBagUtil(view.context).addToBag(product)
                    } else {
                        showNoInternetToast()
                    }
                } else {
                    goToProductDetailActivity(product)
                }
            }
        }
    }

    /**
     * The click listener from an earlier bind stays attached, but a disabled button does not
     * dispatch clicks.
     */
    private fun setActionButtonForOutOfStock() {
        productActionBtn.text = view.context.resources?.getString(R.string.sold_out)
        productActionBtn.visibility = View.VISIBLE
        productActionBtn.isEnabled = false
        productActionBtn.isClickable = false
    }

    private fun showNoInternetToast() {
        Toast.makeText(
            view.context,
            view.context.resources?.getString(R.string.connection_error),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    fun setData(
        banner: Banner?,
        product: Product?,
        isCampaignAddToBag: Boolean = true
    ) {
        // Returning early leaves the image, button and listeners exactly as a previous bind set
        // them.
        if (banner == null) return

        ImageUtils.setImageByUrlPlaceHolder(productImage, banner.image.mobile)
        if (product != null) {
            // The button appears only for the banner's own product. With product_detail id 12 and
            // product.id 12 the stock checks run. With differing ids the button is hidden.
            if (banner.more_info?.product_detail?.id == product.id) {
                // Comparing with true makes a null flag count as false, so null hides the button
                // here and shows sold out below.
                if (product.is_active_in_sociolla == true) {
                    if (product.is_in_stock == true) {
                        setActionButtonForAddToBag(product, isCampaignAddToBag)
                    } else {
                        setActionButtonForOutOfStock()
                    }
                } else {
                    productActionBtn.visibility = View.GONE
                }
            } else {
                productActionBtn.visibility = View.GONE
            }
        } else {
            productActionBtn.visibility = View.GONE
        }
        // Set on every bind, whatever the button state.
        productImage.setOnClickListener {
            goToProductDetailActivity(product)
        }
    }

    fun setViewForGridView() {
        // The cast requires the button's parent to be a LinearLayout. The margin of 25 is in raw
        // pixels, not dp.
        val layoutParam = productActionBtn.layoutParams as LinearLayout.LayoutParams
        layoutParam.leftMargin = 25
        productActionBtn.layoutParams = layoutParam
    }
}
