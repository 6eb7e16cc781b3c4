/*
 * Shows a list of ShopPromotion items, passed in through the fragment arguments, as a horizontal
 * list inside the promotion layout. newInstance writes the list into a Bundle, and onCreate reads
 * it back into promotionVoucherPojo. onAttach stores the context. onViewCreated then calls
 * initViews, which hides the layout's title, builds the adapter over that list and wires it to the
 * RecyclerView. The lifecycle runs onAttach and onCreate before onViewCreated, so ctx and the list
 * are both set before initViews uses them.
 */
package com.belvarel.soco.promotion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.view.TitleContent
import com.belvarel.soco.view.WrapContentLinearLayoutManager

/**
 * Bundle key that newInstance writes and onCreate reads; the two must use the same key, or the
 * list arrives empty.
 */
private const val dataBundle = "data"

class PromotionVoucherFragment : Fragment() {

    /**
     * Starts empty, so the adapter gets a non-null list even when no arguments were set; onCreate
     * replaces it.
     */
    private var promotionVoucherPojo = ArrayList<ShopPromotion>()
    private lateinit var promotionVoucherAdapter: GenericSocoShopAdapter<ShopPromotion>
    private lateinit var rootItem: View
    private lateinit var ctx: Context
    private lateinit var viewModel: PromotionsViewModel

    private fun initViews() {
        // initViews dereferences view with !!, so it must run after onCreateView has returned the
        // root, as it does from onViewCreated; called any earlier, it would throw.
        view!!.findViewById<PromotionCustomLayout>(R.id.promotion_custom_layout).visibility = View.VISIBLE
        view!!.findViewById<PromotionCustomLayout>(R.id.promotion_custom_layout)
            .findViewById<TitleContent>(R.id.title_content).visibility = View.GONE

        // The adapter is built over the list reference taken in onCreate, so it shows what
        // newInstance passed in.
        promotionVoucherAdapter =
            GenericSocoShopAdapter(promotionVoucherPojo, 129)

        // ctx comes from onAttach; the layout manager lays out items horizontally and in
        // non-reversed order.
        view!!.findViewById<PromotionCustomLayout>(R.id.promotion_custom_layout)
            .findViewById<RecyclerView>(R.id.recycler_view_promotion_root_content).layoutManager =
            WrapContentLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        view!!.findViewById<PromotionCustomLayout>(R.id.promotion_custom_layout)
            .findViewById<RecyclerView>(R.id.recycler_view_promotion_root_content).adapter =
            promotionVoucherAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but hold no list under the key, this falls back to an empty list;
            // if arguments are null, the initial empty list stays.
            promotionVoucherPojo = it.getParcelableArrayList(dataBundle) ?: ArrayList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootItem = inflater.inflate(R.layout.promotion_voucher_fragment, container, false)
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this).get(PromotionsViewModel::class.java)
        return rootItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {
        /**
         * putParcelableArrayList requires Parcelable elements, so ShopPromotion items travel
         * through the Bundle. For example, a list of three promotions is read back in onCreate as
         * a list of three.
         */
        fun newInstance(sociollaVoucherPromotion: ArrayList<ShopPromotion>): PromotionVoucherFragment {
            return PromotionVoucherFragment().apply {
                arguments = Bundle()
                arguments?.putParcelableArrayList(dataBundle, sociollaVoucherPromotion)
            }
        }
    }
}
