/*
 * Shows one cart product in a full-width dialog and lets the user choose between moving it to the
 * wish list and deleting it. newInstance stores the CartProduct in the fragment arguments, and
 * onCreate reads it back. onViewCreated then binds the image, names, attribute lines and click
 * handlers from it. The host supplies a WishListOrDeleteListener through setListener; the two
 * choice buttons only report the choice, and only the close icon dismisses the dialog here.
 */
package com.belvarel.soco.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.cart.CartProduct

class WishListOrDeleteChooser : DialogFragment() {

    /**
     * Held only in this field and not in the arguments, so after the fragment is recreated it
     * stays null until setListener is called again, and both choice buttons then do nothing.
     */
    private var listener: WishListOrDeleteListener? = null
    private var cartProduct: CartProduct? = null
    /**
     * Set in onAttach, which runs before onViewCreated, so initViews and setCombination can read
     * string resources from it.
     */
    private lateinit var ctx: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartProduct = arguments?.getParcelable(SUPPORT_DATA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wish_list_or_delete_chooser, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it makes the dialog span the
        // screen width while its height follows the content.
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // A missing image URL is passed on as an empty string, leaving its handling to ImageUtils.
        ImageUtils.setImageByUrl(ctx, requireView().findViewById(R.id.product_img), cartProduct?.detail?.image?.url ?: "")
        // Brand and product name are only written when non-empty; otherwise the layout's own text
        // stays.
        if (!cartProduct?.detail?.brand?.name.isNullOrEmpty())
            requireView().findViewById<TextView>(R.id.brand_name).text = cartProduct?.detail?.brand?.name
        if (!cartProduct?.detail?.name.isNullOrEmpty())
            requireView().findViewById<TextView>(R.id.product_name).text = cartProduct?.detail?.name

        setCombination()

        // Neither choice button dismisses the dialog; closing it after a choice is left to the
        // listener.
        requireView().findViewById<TextView>(R.id.wish_list_btn).setOnClickListener {
            listener?.onWishListClicked()
        }

        requireView().findViewById<TextView>(R.id.delete).setOnClickListener {
            listener?.onDeleteClicked()
        }

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        // The wish list button is hidden for users who are not logged in and for any product whose
        // redcarpetId is set, which leaves only delete.
        if (BaseApplication.prefHelper.isLoggedIn().not()  || cartProduct?.redcarpetId.isNullOrEmpty().not()) {
            requireView().findViewById<TextView>(R.id.wish_list_btn).visibility = View.GONE
        }
    }

    /**
     * Fills up to two label lines from the product's attributes, with each label bolded through
     * HTML. With size M and shade Rose, line one shows the size label then M, and line two shows
     * the shade label then Rose. With no size, the first of shade, variant or non_specify that is
     * present decides what shows, and line two is hidden; non_specify hides both lines. If none is
     * present, or there are no attributes, both lines keep their layout state.
     */
    private fun setCombination() {
        cartProduct?.detail?.combination?.attributes?.let {
            val attributes = it
            if (attributes.size != null) {
                val combination1 = "<b>${ctx.getString(R.string.size_colon)}</b> ${attributes.size?.name}"
                requireView().findViewById<TextView>(R.id.combination1).text = HtmlCompat.fromHtml(combination1, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // Shade takes precedence over variant when both are present.
                val combination2: String = if (attributes.shade != null) {
                    "<b>${ctx.getString(R.string.shade_colon)}</b> ${attributes.shade?.name}"
                } else if (attributes.variant != null) {
                    "<b>${ctx.getString(R.string.variant_colon)}</b> ${attributes.variant?.name}"
                } else {
                    ""
                }

                if (combination2.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.combination2).text = HtmlCompat.fromHtml(combination2, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requireView().findViewById<TextView>(R.id.combination2).visibility = View.VISIBLE
                } else
                    requireView().findViewById<TextView>(R.id.combination2).visibility = View.GONE

            } else if (attributes.shade != null) {
                requireView().findViewById<TextView>(R.id.combination2).visibility = View.GONE
                val combination1 = "<b>${ctx.getString(R.string.shade_colon)}</b> ${attributes.shade?.name}"
                requireView().findViewById<TextView>(R.id.combination1).text = HtmlCompat.fromHtml(combination1, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else if (attributes.variant != null) {
                requireView().findViewById<TextView>(R.id.combination2).visibility = View.GONE
                val combination1 = "<b>${ctx.getString(R.string.variant_colon)}</b> ${attributes.variant?.name}"
                requireView().findViewById<TextView>(R.id.combination1).text = HtmlCompat.fromHtml(combination1, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }else if (attributes.non_specify != null) {
                requireView().findViewById<TextView>(R.id.combination2).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.combination1).visibility = View.GONE
            }
        }
    }

    fun setListener(listener: WishListOrDeleteListener) {
        this.listener = listener

    }

    interface WishListOrDeleteListener {
        fun onDeleteClicked()

        fun onWishListClicked()
    }

    companion object {
        /**
         * Argument key shared by newInstance and onCreate.
         */
        private const val SUPPORT_DATA = "SUPPORT_DATA"

        fun newInstance(cartProduct: CartProduct) = WishListOrDeleteChooser().apply {
            val args = Bundle()
            args.putParcelable(SUPPORT_DATA, cartProduct)
            arguments = args
        }
    }
}
