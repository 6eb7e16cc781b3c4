/*
 * Shows a bottom sheet confirming that a product went into the shopping bag. The companion show()
 * packs the product, variant name, image URL and page source into the arguments, and onCreate
 * reads them back into fields. Once the view exists, initViews sends an analytics event and a cart
 * tracking event, fills in the image, brand, name and variant, and wires two buttons. The first
 * button opens the bag screen and closes the sheet. The second restarts SocoActivity as a fresh
 * task and finishes the host activity, using the context saved in onAttach.
 */
package com.belvarel.soco.barcode.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.TextViewBrandon

class AddToBagViewBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onAttach and used later by the click handlers to build intents and, in goToSoco, to
     * finish the host activity.
     */
    private lateinit var ctx: Context
    private var productData: Product? = null
    private var combinationName: String? = null
    private var imgUrl: String? = null
    private  var viewModel: MyShoppingViewModel? = null
    /**
     * Starts empty so the tracking call always gets a non-null screen name, even when no page
     * source was passed.
     */
    private var pageSource: String = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here in onCreate, before the dialog is built, for the
        // bottom-sheet style to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // show() always writes all four keys, even when their values are null, so a key can be
        // present while its value is null; for example, a null combinationName leaves the field
        // null.
        arguments?.let {
            if (it.containsKey(ADD_TO_BAG_VIEW)) {
                productData = requireArguments().getParcelable(ADD_TO_BAG_VIEW)
            }
            if (it.containsKey(IMAGE_URL)) {
                imgUrl = requireArguments().getString(IMAGE_URL)
            }
            if (it.containsKey(COMBINATION_NAME)) {
                combinationName = requireArguments().getString(COMBINATION_NAME)
            }
            if (it.containsKey(PAGE_SOURCE)) {
                // A missing or null stored value falls back to the empty default, and the elvis
                // only narrows the nullable return type.
                pageSource = requireArguments().getString(PAGE_SOURCE, "")?:""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the ViewModel lives exactly as long as the sheet does.
        viewModel = ViewModelProvider(this)[MyShoppingViewModel::class.java]
        return inflater.inflate(R.layout.fragment_added_bag_view_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * ctx must be an AppCompatActivity, since the sheet is shown on its
         * supportFragmentManager.
         */
        fun show(
            ctx: Context, product: Product?, combinationName: String?, imgUrl: String, pageSource: String? = ""
        ) {
            val dialog = AddToBagViewBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(ADD_TO_BAG_VIEW, product)
            bundle.putString(COMBINATION_NAME, combinationName)
            bundle.putString(IMAGE_URL, imgUrl)
            bundle.putString(PAGE_SOURCE, pageSource)
            dialog.arguments = bundle
            // The fragment tag reuses the product's argument key.
            dialog.show((ctx as AppCompatActivity).supportFragmentManager, ADD_TO_BAG_VIEW)
        }

        private const val ADD_TO_BAG_VIEW = "ADD_TO_BAG_VIEW"
        private const val COMBINATION_NAME = "COMBINATION_NAME"
        private const val IMAGE_URL = "IMAGE_URL"
        private const val PAGE_SOURCE = "page_source"

    }

    private fun initViews() {
        val imageUtils = ImageUtils()
        val analytics=FirebaseAnalyticsHelper(context)
        analytics.setId("SOCIOLLA:AddToBag")
        // String templates print "null" for missing parts, so with no product the name reads
        // "Product ID: null" and so on.
        analytics.setName("Product ID: ${productData?.id} \nProduct name: ${productData?.name} \nBrand name: ${productData?.brand?.name}")
        analytics.sendEvent()
        imageUtils.showAvatar(
            context!!,
            requireView().findViewById(R.id.product_image), imgUrl
        )

        // Shows the variant only when there is one, and blanks the size label so the value stands
        // alone.
        if (!combinationName.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.size_text_value).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.size_text_value).text = combinationName
            requireView().findViewById<TextView>(R.id.size_text).text = ""
        }
        // Skips cart tracking entirely when no product was passed.
        productData?.let { EventTracker.SetUserAttributes.addToCartTrackEvent(productPojoObj = it, screenName = pageSource) }
        val productName: TextViewBrandon = requireView().findViewById(R.id.product_name)
        productName.text = productData?.brand?.name
        val productDetails: TextViewBrandon =
            requireView().findViewById(R.id.product_details)
        productDetails.text = productData?.name
        requireView().findViewById<TextView>(R.id.view_shopping_bag_status).setOnClickListener {
            startActivity(
                Intent(
                    ctx,
                    MyBagActivity::class.java
                )
            )
            // Only the sheet is closed here, so the host activity stays underneath the bag screen.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.continue_shopping_status).setOnClickListener {
            goToSoco()
        }
    }

    private fun goToSoco() {
        val intent = Intent(ctx, SocoActivity::class.java)
        intent.putExtra("fromBag", true)
        // NEW_TASK together with CLEAR_TASK wipes the existing back stack, making SocoActivity the
        // new root, and the host is finished right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        dismiss()
        (ctx as AppCompatActivity).finish()
    }
}
