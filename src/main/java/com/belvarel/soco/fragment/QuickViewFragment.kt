/*
 * Shows a bottom sheet with a short summary of one product that was passed in through its
 * arguments. newInstance stores the product, and onActivityCreated reads it back to fill in the
 * brand, the HTML description, the name, the rating and the review count. It also picks an image
 * URL and tints the rating stars. Done closes the sheet, and the read-full link closes it and
 * opens ProductDetailActivity for the product's id. The context saved in onAttach is used for
 * loading images, resolving colours and starting that activity.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.TextViewBrandon

class QuickViewFragment : BottomSheetDialogFragment() {
    /**
     * Set in onAttach, so it is ready before onActivityCreated uses it.
     */
    private lateinit var mContext: Context

    companion object {
        fun newInstance(product: Product) = QuickViewFragment().apply {
            // The "product" key must match the one read back in onActivityCreated.
            val bundle = Bundle().apply { putParcelable("product", product) }
            arguments = bundle
        }
    }

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same style is also returned by getTheme, so the dialog uses it by either route.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_quick_view, container, false)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme

    }

    @SuppressLint("NewApi", "SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This may be null. The text fields then show the string "null", because toString is
        // called on a null value.
        val product: Product? =
            arguments?.getParcelable("product")

        requireView().findViewById<TextViewBrandon>(R.id.txtBrand).text = product?.brand?.name
        requireView().findViewById<TextViewBrandon>(R.id.txtDescription).text =
            HtmlCompat.fromHtml(
                product?.description.toString().trim(), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        requireView().findViewById<TextViewBrandon>(R.id.txtProduct).text =
            product?.name.toString()

        //set rating
        product?.review_stats?.average_rating?.let {
            requireView().findViewById<RatingBar>(R.id.ratingBar).rating = it.toFloat()
        }

        //set total rating
        product?.review_stats?.total_reviews?.let {
            // A total of 42 reviews is shown as "(42)".
            requireView().findViewById<TextViewBrandon>(R.id.txt_ratingValue).text = "($it)"
        }
        // The first product image is used when its URL is non-empty, otherwise the first
        // combination image with a non-empty URL, otherwise an empty string.
        val url: String =
            if (product?.images != null && product.images!!.isNotEmpty() && product.images!![0]?.url != null && product.images!![0]?.url!!.isNotEmpty()) product.images!![0]?.url!!
            else if (product?.combination?.images?.isNotEmpty() == true
                && product.combination!!.images!![0].url?.isNotEmpty() == true
            ) product.combination!!.images!![0].url!!
            else ""

        ImageUtils.showImageRoundWithProductAvatar(
            mContext, requireView().findViewById<AppCompatImageView>(R.id.imgProduct), url
        )

        //set rating bar color
        val progress =
            requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).progressDrawable as LayerDrawable
        // BlendModeColorFilter exists only from API 29 (Q). Older devices use the PorterDuff
        // overload, which is why the lint suppression is on this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progress.getDrawable(2)
                .colorFilter =
                BlendModeColorFilter(
                    ContextCompat.getColor(mContext, R.color.colorRosePink),
                    BlendMode.SRC_IN
                )
        } else {
            progress.getDrawable(2)
                .setColorFilter(
                    ContextCompat.getColor(mContext, R.color.colorRosePink),
                    PorterDuff.Mode.SRC_ATOP
                )
        }

        requireView().findViewById<ButtonBrandonNew>(R.id.btnDone).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextViewBrandon>(R.id.txt_read_full).setOnClickListener {
            // The sheet is closed before the detail screen is launched, so it is not left open
            // behind it.
            dismiss()
            ProductDetailActivity.start(mContext, product?.id!!)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
