/*
 * Shows a bottom sheet for the campaign pop-up passed under the "data" argument: a banner image
 * and, when the pop-up carries products, the first product's brand, name and prices. onCreate
 * reads the pop-up, onViewCreated calls setData once the binding is inflated, and onStart opens
 * the sheet fully expanded. setData stores the first product in a field that the sold-out check
 * and the bag and read-more handlers all read. The bag button opens the e-gift card screen for
 * e-gift products and otherwise adds to the bag when a network is available.
 */
package com.belvarel.soco.ui.bestseller

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.databinding.BottomsheetProductDetailCampaignBinding
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.landingpage.CampaignPopUp
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.AddToBagUtil

class BottomSheetProductDetail : BottomSheetDialogFragment() {
    private lateinit var binding : BottomsheetProductDetailCampaignBinding
    private lateinit var mContext: Context
    private var popupMoreInfo : CampaignPopUp? = null
    private var product : Product? = null

    override fun onAttach(context: Context) {
        this.mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val args = arguments
        if (args != null) {
            // If the key is missing or holds null, popupMoreInfo stays null, and setData then
            // hides the bottom section.
            val data = args.getParcelable<CampaignPopUp>("data")
            if (data != null) {
                popupMoreInfo = data
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetProductDetailCampaignBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. Expanding it
        // shows the whole sheet at once rather than its peek height.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
    }

    fun setData(){
        ImageUtils.setImageByUrl(mContext, binding.imageBanner, popupMoreInfo?.single?.data?.image?.mobile)

        // Both the pop-up data and a non-empty product list are required. Comparing with false
        // treats a null list like an empty one. Only the product at index 0 is shown.
        if (popupMoreInfo?.single?.data != null && popupMoreInfo?.single?.products?.isEmpty() == false){
            product = popupMoreInfo?.single?.products?.get(0)?.data

            binding.textBrandName.text = product?.brand?.name
            binding.textProductDesc.text = product?.name

            // The local copy lets the compiler smart-cast the mutable product field.
            val currentProduct = product
            if (currentProduct?.default_combination?.is_active_in_sociolla == true) {
                binding.priceProduct.visibility = View.VISIBLE
                // priceProduct shows the price after discount, and priceDiscProduct shows the
                // original price.
                binding.priceProduct.text =
                    Utils.showPrice(currentProduct.default_combination?.price_after_discount.toString())
                binding.priceDiscProduct.text =
                    Utils.showPrice(currentProduct.default_combination?.price.toString())
                currentProduct.default_combination?.let {
                    // Equal prices mean no discount, so the original price is hidden and the price
                    // turns black. With price 100000 and price_after_discount 80000, both stay
                    // visible and the price uses bg_pd_filled.
                    if (it.price == it.price_after_discount) {
                        binding.priceDiscProduct.visibility = View.GONE
                        binding.priceProduct.setTextColor(
                            (ContextCompat.getColor(
                                mContext,
                                R.color.black
                            ))
                        )
                    } else {
                        binding.priceProduct.setTextColor(
                            (ContextCompat.getColor(
                                mContext,
                                R.color.bg_pd_filled
                            ))
                        )
                    }
                }
            } else {
                // Products that are not active in sociolla show no prices at all.
                binding.priceProduct.visibility = View.GONE
                binding.priceDiscProduct.visibility = View.GONE
            }
        } else {
            // Here product stays null, so the bag and read-more clicks do nothing, and the
            // sold-out check below disables the bag button.
            binding.linearBottom.visibility = View.GONE
        }

        binding.btnBag.setOnClickListener {
            product?.let {
                // An e-gift product with an id opens the e-gift screen and returns early. If its
                // id is null, it falls through to the add-to-bag path.
                if(it.classification == resources.getString(R.string.egift)){
                    it.id?.let {
                        EGiftCardContainerActivity.start(mContext, it)
                        return@setOnClickListener
                    }
                }

                if (NetworkUtils.isNetworkConnected(mContext)) {
                    (AddToBagUtil(mContext)).run {
                        this.addToBag(it)
                        this.setBehaviour(2)
                    }
                } else {
                    // When offline, only a toast appears and nothing is added.
                    Toast.makeText(
                        mContext,
                        mContext.resources?.getString(R.string.connection_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Jika item tidak tersedia
        if (product?.is_in_stock != true) {
            // The button becomes sold out only if the product is not in stock and
            // is_out_of_stock_sociolla is true or null. For example, both flags null gives sold
            // out, while is_out_of_stock_sociolla false keeps the button enabled.
            if (product?.is_out_of_stock_sociolla != false) {
                binding.btnBag.text = mContext.resources?.getString(R.string.sold_out)
                binding.btnBag.isEnabled = false
                binding.btnBag.isClickable = false
            }
        }

        binding.textReadmore.setOnClickListener {
            product?.let {
                // Nothing happens when the product or its id is null.
                it.id?.let { id -> ProductDetailActivity.start(mContext, id) }
            }
        }

        binding.imageClose.setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
