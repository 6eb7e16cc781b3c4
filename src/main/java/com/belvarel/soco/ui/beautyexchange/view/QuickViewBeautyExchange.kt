/*
 * Shows one point-exchange product in a bottom sheet and lets the user redeem it with points or
 * buy it for money. Product data comes either as a Parcelable argument or, when that is absent,
 * from the view model by red-carpet and product id. In the second case the user's point balance is
 * read from cached user JSON. Both paths meet in setData, which fills the static views and then
 * calls handleRedeemButton. handleRedeemButton chooses between a points layout and a price-only
 * layout and finally wires the action buttons by stock state. The binding is created in
 * onCreateView, so setData and the view model callback must run after it.
 */
package com.belvarel.soco.ui.beautyexchange.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentQuickviewBeautyexchangeBinding
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.beautyexchange.viewmodel.BeautyExchangeViewModel
import com.belvarel.soco.utils.AddToBagUtil

class QuickViewBeautyExchange : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; every method that touches views depends on it being set.
     */
    private lateinit var binding: FragmentQuickviewBeautyexchangeBinding
    /**
     * Whether the description is currently expanded; flipped only by the txtReadFull click
     * listener in setData.
     */
    private var isExpandDesc = false
    /**
     * Captured in onAttach before super runs, so it is available to all later lifecycle callbacks
     * and click listeners.
     */
    private lateinit var mContext: Context
    private var viewModel: BeautyExchangeViewModel? = null
    /**
     * Stays empty unless the arguments carry it; used only for the remote fetch in
     * fetchProductDetail.
     */
    private var redCarpetId: String = ""
    private var productId: String = ""

    /**
     * Loads the product when no Parcelable was passed. The balance comes from the cached user
     * JSON, with a missing points count shown as 0. If that cache is empty or does not parse to an
     * object, setData is never called and the sheet keeps only its layout defaults.
     */
    private fun fetchProductDetail() {
        binding.errorView.showLoading()
        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        this.viewModel?.getRedCarpetProduct(redCarpetId, productId)?.observe(this) {
            binding.errorView.hideLoading()
            if (it.data != null) {
                val userPojoNew =
                    BaseApplication.prefHelper.readFromPreferences(
                        "USER_ME_DATA", ""
                    )
                if (!userPojoNew.isNullOrEmpty()) {
                    val pojoNew = Gson().fromJson(userPojoNew, UserPojoNew::class.java)
                    if (pojoNew != null) {
                        setData(
                            it.data,
                            "${pojoNew.points?.count ?: 0}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Decides how the product can be acquired. If there are several combinations, it is price-only
     * when point_range is "0" or empty. If there is one combination, it is price-only when its
     * value_point is null or 0. Otherwise the points UI is shown, with a price beside it when one
     * exists. The redeem click listener is attached before any early return, so it exists even for
     * products without combinations.
     */
    private fun handleRedeemButton(product: Product, totalSocoPoints: Int) {
        binding.btnRedeem.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(mContext!!)) {
                // The alert blocks redemption only while the stored flag (default true) and
                // Utils.checkIsFreshAccount() are both true. Once the else branch runs, the flag
                // is stored as false, so later taps skip the check.
                if (BaseApplication.prefHelper
                        .readFromPreferencesBoolean("is_fresh_account", true)
                    && Utils.checkIsFreshAccount()
                ) {
                    openAlert()
                } else {
                    BaseApplication.prefHelper.saveToPreference("is_fresh_account", false)
                    val addToBagUtil = AddToBagUtil(mContext)
                    addToBagUtil.isBeautyExchange = true
                    addToBagUtil.buyOption = "point"
                    addToBagUtil.addToBag(product)
                    addToBagUtil.setBehaviour(TAG_SOCO_BEHAVIOR)
                }
            } else {
                Toast.makeText(
                    mContext, mContext!!.resources?.getString(
                        R.string
                            .connection_error
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }

        // With no combinations, every layout decision below is skipped, including the stock-based
        // button wiring at the end.
        if (product.combinations.isNullOrEmpty()) return
        var showBagPrice = false
        // Example: two combinations with point_range "0" give true; one combination with
        // value_point 250 gives false.
        showBagPrice =
            if (product.combinations?.size!! > 1) {
                (product.point_range.equals("0") || product.point_range.isNullOrEmpty())
            } else {
                (product.combinations?.get(0)?.value_point ?: 0) == 0
            }

        if (showBagPrice) {
            binding.btnRedeem.visibility = View.GONE
            binding.textSocoPoints.visibility = View.GONE
            binding.textBuyFor.visibility = View.GONE

            // Several combinations use the product-level price ranges. A single combination uses
            // its own formatted amounts.
            if (product.combinations?.size!! > 1) {
                if (product.price_range.isNullOrEmpty().not()) {
                    binding.priceRangeBeforeDiscount.text = product.price_range
                    binding.priceRangeBeforeDiscount.visibility = View.VISIBLE
                    binding.priceRangeBeforeDiscount.maxLines = 1
                    binding.priceRangeBeforeDiscount.ellipsize =
                        TextUtils.TruncateAt.END
                    binding.priceRangeBeforeDiscount.setStrike()
                    binding.priceBeforeDiscount.visibility = View.GONE
                }
                if (product.price_after_discount_range.isNullOrEmpty().not()) {
                    binding.effectivePrice.text = product.price_after_discount_range
                }
            } else if (product.combinations.isNullOrEmpty().not()) {
                binding.effectivePrice.text =
                    product.combinations!![0].value_amount_formatted
                // The struck-through original price appears only when it exists and differs from
                // the effective price. For example, "120" against "100" is struck, while "100"
                // against "100" is hidden.
                if (product.combinations!![0].value_amount_original_formatted.isNullOrEmpty()
                        .not() &&
                    product.combinations!![0].value_amount_formatted
                        .equals(
                            product.combinations!![0].value_amount_original_formatted
                        )
                        .not()
                ) {
                    binding.priceBeforeDiscount.visibility = View.VISIBLE
                    binding.priceBeforeDiscount.text =
                        product.combinations!![0].value_amount_original_formatted
                    binding.priceBeforeDiscount.maxLines = 1
                    binding.priceBeforeDiscount.ellipsize =
                        TextUtils.TruncateAt.END
                    binding.priceBeforeDiscount.setStrike()
                } else {
                    binding.priceBeforeDiscount.visibility = View.GONE
                }
            }
            binding.btnAddToBag.visibility = View.VISIBLE
            binding.btnAddToBag.setBackgroundResource(R.drawable.add_to_bag_selector_large)
            binding.btnAddToBag.setTextColor(ContextCompat.getColor(mContext!!, R.color.grey_2))
            binding.btnAddToBag.isEnabled = true
        } else {
            binding.textSocoPoints.visibility = View.VISIBLE
            binding.btnRedeem.visibility = View.VISIBLE
            binding.textSocoPoints.text = "${product.combinations!![0].value_point ?: 0}"
            binding.textBuyFor.visibility = View.VISIBLE
            binding.effectivePrice.visibility = View.GONE
            binding.priceBeforeDiscount.visibility = View.GONE

            // A range such as "100-500" splits into "100" in textSocoPoints and " - 500" in
            // textSocoPointsMax. A value without a dash leaves the single point value set just
            // above.
            if (product.combinations?.size!! > 1 && product.point_range.isNullOrEmpty()
                    .not()
            ) {
                val pointRange: List<String> =
                    product.point_range.split("-")
                if (pointRange.size > 1) {
                    binding.textSocoPoints.text = pointRange[0]
                    binding.textSocoPointsMax.text = " - ${pointRange[1]}"
                    binding.textSocoPointsMax.visibility = View.VISIBLE
                }
            }
            // With several combinations, the add-to-bag path is shown only if a discounted price
            // range exists. The single-price strike line is always hidden here.
            if (product.combinations?.size!! > 1) {
                if (product.price_after_discount_range.isNullOrEmpty().not()) {
                    binding.effectivePrice.text = product.price_after_discount_range
                    binding.textBuyFor.visibility = View.VISIBLE
                    binding.btnAddToBag.visibility = View.VISIBLE
                    binding.effectivePrice.visibility = View.VISIBLE
                    if (product.price_range.isNullOrEmpty().not()) {
                        binding.priceRangeBeforeDiscount.text = product.price_range
                        binding.priceRangeBeforeDiscount.visibility = View.VISIBLE
                        binding.priceRangeBeforeDiscount.maxLines = 1
                        binding.priceRangeBeforeDiscount.ellipsize =
                            TextUtils.TruncateAt.END
                        binding.priceRangeBeforeDiscount.setStrike()
                    }
                } else {
                    binding.textBuyFor.visibility = View.GONE
                    binding.btnAddToBag.visibility = View.GONE
                    binding.effectivePrice.visibility = View.GONE
                    binding.priceRangeBeforeDiscount.visibility = View.GONE
                }

                binding.priceBeforeDiscount.visibility = View.GONE
            } else if ((product.combinations!![0].value_amount ?: 0) > 0) {
                binding.effectivePrice.text = "${product.combinations!![0].value_amount_formatted}"
                binding.effectivePrice.visibility = View.VISIBLE
                binding.textBuyFor.visibility = View.VISIBLE
                binding.btnAddToBag.visibility = View.VISIBLE
                if (product.combinations!![0].value_amount_original_formatted.isNullOrEmpty()
                        .not() &&
                    product.combinations!![0].value_amount_formatted
                        .equals(
                            product.combinations!![0].value_amount_original_formatted
                        )
                        .not()
                ) {
                    binding.priceBeforeDiscount.visibility = View.VISIBLE
                    binding.priceBeforeDiscount.text =
                        product.combinations!![0].value_amount_original_formatted
                    binding.priceBeforeDiscount.maxLines = 1
                    binding.priceBeforeDiscount.ellipsize =
                        TextUtils.TruncateAt.END
                    binding.priceBeforeDiscount.setStrike()
                } else {
                    binding.priceBeforeDiscount.visibility = View.GONE
                }
            } else {
                binding.effectivePrice.visibility = View.GONE
                binding.priceBeforeDiscount.visibility = View.GONE
                binding.textBuyFor.visibility = View.GONE
                binding.btnAddToBag.visibility = View.GONE
            }

            // The earn-more prompt applies only to a single combination that costs more points
            // than the user holds. Example: value_point 500 with 320 points gives "Earn 180
            // more", and the redeem button is hidden.
            if (product.combinations?.size!! == 1 &&
                (product.combinations!![0].value_point ?: 0) > totalSocoPoints
            ) {
                val text =
                    "Earn ${(product.combinations!![0].value_point ?: 0) - totalSocoPoints}" +
                            "     more"

                val str = SpannableString(text)
                // The points icon replaces the blank characters before "more"
                val imageSpan = ImageSpan(mContext, R.drawable.ic_sp_small, ImageSpan.ALIGN_CENTER)
                // For "Earn 180     more" (length 17), the span covers indices 9 to 11. That puts
                // the icon in three of the five spaces, leaving one space on each side before
                // "more". Changing the spacing or the word "more" shifts these offsets.
                str.setSpan(imageSpan, str.length - 8, str.length - 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                binding.btnEarnMore.visibility = View.VISIBLE
                binding.btnEarnMore.text = str
                binding.btnEarnMore.setOnClickListener {
                    val intent = Intent(mContext, PointsRewardsMainActivity::class.java)
                    startActivity(intent)
                }
                binding.btnRedeem.visibility = View.GONE
            }
        }

        // Only an explicit false counts as out of stock; null is treated as in stock.
        if (product.is_in_stock == false) {
            setActionButtonForOutOfStock()
        } else {
            setActionButtonForAddToBag(product)
        }
    }

    /**
     * For eGift products the tap opens the gift card screen and returns without adding to bag.
     * Every other product is added with buyOption "amount", in contrast to "point" on the redeem
     * button.
     */
    private fun setActionButtonForAddToBag(product: Product) {
        binding.btnAddToBag.isEnabled = true
        binding.btnAddToBag.isClickable = true
        binding.btnAddToBag.setOnClickListener {
            if (product.classification == mContext?.resources?.getString
                    (R.string.egift) && product.id != null
            ) {
                EGiftCardContainerActivity.start(mContext, product.id!!)
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(mContext!!)) {
                val addToBagUtil = AddToBagUtil(mContext)
                addToBagUtil.isBeautyExchange = true
                addToBagUtil.buyOption = "amount"
                addToBagUtil.addToBag(product)
                addToBagUtil.setBehaviour(TAG_SOCO_BEHAVIOR)
            } else {
                Toast.makeText(
                    mContext, mContext!!.resources?.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Dims the product image and turns the redeem button into a disabled sold-out label. It also
     * hides both purchase-related buttons, overriding whatever handleRedeemButton made visible.
     */
    private fun setActionButtonForOutOfStock() {
        binding.imgProduct.alpha = 0.3f
        binding.btnRedeem.text = mContext?.resources?.getString(R.string.sold_out)
        binding.btnRedeem.visibility = View.VISIBLE
        binding.btnRedeem.isEnabled = false
        binding.btnRedeem.isClickable = false
        binding.btnEarnMore.visibility = View.GONE
        binding.btnAddToBag.visibility = View.GONE
    }

    @SuppressLint("NewApi", "SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val data = arguments?.getParcelable<Product>("product")
        val totalSocoPoints = arguments?.getString("points")
        productId = arguments?.getString("productId") ?: ""
        redCarpetId = arguments?.getString("redCarpetId") ?: ""
        if (data != null) {
            setData(data, totalSocoPoints)
        } else {
            fetchProductDetail()
        }
        BaseApplication.screenTracker("SocoXchangeProductView")
    }

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it is not shared with the hosting
        // activity.
        viewModel = ViewModelProvider(
            this
        )[BeautyExchangeViewModel::class.java]
        // Matches the style returned by getTheme, so the bottom sheet uses the same theme on both
        // paths.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuickviewBeautyexchangeBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    /**
     * Shows a full-width message popup 160 px below the top of the fragment's root view. A
     * main-thread handler dismisses it after 2000 ms.
     */
    fun openAlert() {
        val inflater =
            layoutInflater.inflate(R.layout.layout_popup_error_card, null)
        inflater.findViewById<TextView>(R.id.error_text_message).setText(R.string.error_msg_signup_fresh)
        val popupWindow = PopupWindow(
            inflater, WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 160)
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    popupWindow.dismiss()
                }, 2000
            )
    }

    /**
     * Shows the attribute label of the first combination only. With no combinations, the label
     * view keeps its layout default.
     */
    fun setCombinationData(product: Product) {
        if (product.combinations.isNullOrEmpty().not()) {
            val combinationNameWithoutKeyName = AddToBagUtil(mContext)
                .getCombinationNameWithoutKeyName(product.combinations?.get(0)!!.attributes)

            if (combinationNameWithoutKeyName.isNullOrEmpty().not()) {
                binding.textCombinationName.text = combinationNameWithoutKeyName
                binding.textCombinationName.visibility = View.VISIBLE
            } else {
                binding.textCombinationName.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the text, rating and image views and applies the star tint. It then passes
     * totalPoints, parsed to an Int, to handleRedeemButton, and finally registers the description,
     * terms and close listeners.
     */
    fun setData(product: Product, totalPoints: String?) {
        binding.txtBrand.text = product.brand?.name
        binding.txtDescription.text =
            HtmlCompat.fromHtml("${product.description}".trim(), 0)
        binding.txtProduct.text = "${product.name}"

        setCombinationData(product)

        // The balance is written here first; handleRedeemButton later overwrites textSocoPoints
        // with the product's point cost when the points layout is used.
        binding.textSocoPoints.text = totalPoints

        product.review_stats?.average_rating?.let {
            binding.ratingBar.rating = it.toFloat()
            binding.txtRatingPoint.text = "${binding.ratingBar.rating}"
        }
        product.review_stats?.total_reviews?.let {
            binding.txtRatingValue.text = "($it)"
        }
        // Falls back from the product's first image to the selected combination's first image. If
        // neither has a URL, it passes an empty string.
        val productImageUrl = if (product.images.isNullOrEmpty().not() &&
            product.images!![0]?.url.isNullOrEmpty().not()
        ) {
            product.images!![0]!!.url!!
        } else {
            if (product.combination?.images.isNullOrEmpty()
                    .not() && product.combination?.images?.get(0)?.url.isNullOrEmpty().not()
            ) {
                product.combination?.images!![0].url!!
            } else {
                ""
            }
        }
        ImageUtils.showImageRoundWithProductAvatar(
            mContext!!, binding.imgProduct,
            productImageUrl
        )
        // Tints the third layer of the rating bar's progress drawable. Q and above use a
        // BlendModeColorFilter, while older versions use the PorterDuff overload.
        val stars: LayerDrawable = binding.ratingBar
            .progressDrawable as LayerDrawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            stars.getDrawable(2)
                .colorFilter = BlendModeColorFilter(
                ContextCompat.getColor(
                    mContext!!, R.color
                        .colorRosePink
                ), BlendMode.SRC_IN
            )
        } else {
            stars.getDrawable(2)
                .setColorFilter(
                    ContextCompat.getColor(mContext!!, R.color.colorRosePink),
                    PorterDuff.Mode.SRC_ATOP
                )
        }
        handleRedeemButton(product, Integer.parseInt(totalPoints))

        // The collapsed state shows at most 5 lines with an end ellipsis. The expanded state
        // removes both limits.
        binding.txtReadFull.setOnClickListener {
            if (isExpandDesc) {
                binding.txtReadFull.text = getString(R.string.see_more)
                binding.txtDescription.maxLines = 5
                binding.txtDescription.ellipsize = TextUtils.TruncateAt.END
                isExpandDesc = false
            } else {
                binding.txtReadFull.text = getString(R.string.see_less)
                binding.txtDescription.maxLines = Integer.MAX_VALUE
                binding.txtDescription.ellipsize = null
                isExpandDesc = true
            }
        }

        // The visibility of the terms text itself holds the toggle state, and the arrow icon
        // follows it.
        binding.linearExpand.setOnClickListener {
            if (binding.textTermsConditions.visibility == View.VISIBLE) {
                binding.imageShapeUpDown.setImageResource(R.drawable.ic_shape_down_tc)
                binding.textTermsConditions.visibility = View.GONE
            } else {
                binding.imageShapeUpDown.setImageResource(R.drawable.ic_shape_up_tc)
                binding.textTermsConditions.visibility = View.VISIBLE
            }
        }

        binding.imageClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the same style set in onCreate, so the dialog is built with the bottom sheet theme.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        /**
         * Passed to AddToBagUtil.setBehaviour on both the redeem and the add-to-bag paths.
         */
        const val TAG_SOCO_BEHAVIOR = 2

        /**
         * Either pass a product with a points string, or pass the ids so the sheet fetches the
         * product itself. The Bundle keys must stay in sync with onActivityCreated.
         */
        fun newInstance(
            product: Product? = null, totalSocoPoints: String? = "",
            productId: String? = null,
            redCarpetId: String? = null
        ): QuickViewBeautyExchange {
            val fragment = QuickViewBeautyExchange()
            val args = Bundle()
            args.putParcelable("product", product)
            args.putString("points", totalSocoPoints)
            args.putString("productId", productId)
            args.putString("redCarpetId", redCarpetId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
