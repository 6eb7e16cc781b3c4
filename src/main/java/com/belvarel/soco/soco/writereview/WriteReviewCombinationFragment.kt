/*
 * Shows the product picked for a review, with its image, brand, name and list of combinations,
 * inside WriteReviewContainerActivity. newInstance puts a flag in the arguments, and onCreate
 * reads it back. onAttach keeps the context, which later code casts to
 * WriteReviewContainerActivity. onCreateView inflates the layout. onActivityCreated then sets the
 * toolbar, fills the views from the product held by the activity, and makes the change-product
 * text go back to the search screen. setData looks up child views, so it needs the view to have
 * been created first.
 */
package com.belvarel.soco.soco.writereview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.writereview.adapter.WriteReviewCombinationAdapter
import com.belvarel.soco.view.TextViewBrandon
import androidx.fragment.app.Fragment

class WriteReviewCombinationFragment : Fragment() {
    private lateinit var mView : View
    private lateinit var ctx : Context
    /**
     * Taken from the arguments in onCreate; it stays false when no arguments were set.
     */
    private var backToPreviousScreen : Boolean = false
    private lateinit var combinationAdapter: WriteReviewCombinationAdapter

    companion object {
        /**
         * The key written here must match the one onCreate reads, or the flag falls back to false.
         */
        fun newInstance(backToPreviousScreen: Boolean) : WriteReviewCombinationFragment {
            val fragment = WriteReviewCombinationFragment()
            val args = Bundle()
            args.putBoolean("BACK_TO_PREVIOUS_SCREEN",backToPreviousScreen)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * view!! throws if this runs before onCreateView or after the view is destroyed.
     */
    private fun setProductImage(url : String) {
        val imageUtils = ImageUtils()
        imageUtils.showImageDefault(context!!,view!!.findViewById<ImageView>(R.id.imageProduct),url)
    }

    /**
     * Gets the verified-purchase flag that setData chose; a null flag is treated as not verified.
     */
    private fun setTrustedReview(is_verified_purchase: Boolean?) {
        if(is_verified_purchase != null && is_verified_purchase){
            view!!.findViewById<TextViewBrandon>(R.id.textTrustedReview).visibility=View.GONE
        }else{
            view!!.findViewById<TextViewBrandon>(R.id.textTrustedReview).visibility=View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BaseApplication.screenTracker("Write review - Select Combination")
        setHeader()
        // The views are only filled when the activity holds a product; otherwise they keep their
        // inflated content.
        WriteReviewContainerActivity.productSocoPojo?.let { setData(it,0) }
        view!!.findViewById<TextViewBrandon>(R.id.change_product_txt)
            .setOnClickListener {
                // Back is pressed first, so the loop below reads the fragment list after that
                // change.
                activity?.onBackPressed()
                // Restore the header of the search screen that is shown again
                val fragments = (ctx as WriteReviewContainerActivity).supportFragmentManager.fragments
                // The last index is skipped; with three fragments, only indices 0 and 1 are
                // checked.
                for (i in 0 until fragments.size) {
                    if (i < fragments.size - 1) {
                        if ((ctx as WriteReviewContainerActivity).supportFragmentManager.fragments[i] is WriteReviewSearchFragment) {
                            ((ctx as WriteReviewContainerActivity).supportFragmentManager.fragments[i] as WriteReviewSearchFragment).setHeader()
                        }
                    }
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setHeader and the click listener cast this to WriteReviewContainerActivity, so any other
        // host activity causes a ClassCastException.
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backToPreviousScreen = arguments?.getBoolean("BACK_TO_PREVIOUS_SCREEN") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView =  inflater.inflate(R.layout.review_combination_fragment, container, false)
        return mView
    }

    fun setData(productPojo: Product, position: Int) {
        var isEmpty = true
        // isEmpty stays true when images is null, so a null list and an empty list both skip the
        // image.
        productPojo.images?.isEmpty()?.let { isEmpty = it }
        // For example, a single image whose url is null shows no image.
        if (isEmpty.not() && productPojo.images?.size!! > 0 && productPojo.images?.get(0)?.url != null) {
            setProductImage(productPojo.images?.get(0)?.url!!)
        }
        // Only a NullPointerException from these two lookups is caught; the labels are skipped and
        // the list is still built.
        try {
            view!!.findViewById<TextViewBrandon>(R.id.textProductName).text = productPojo.brand?.name
            view!!.findViewById<TextViewBrandon>(R.id.textProductDesc).text = productPojo.name
        } catch (e: NullPointerException) {
            e.printStackTrace()

        }
        // The default combination's flag comes first; otherwise the flag of the first combination
        // is used.
        if (productPojo.default_combination!=null)
            productPojo.default_combination.is_verified_purchase?.let { setTrustedReview(it) }
        else if (productPojo.combinations?.get(0)?.is_verified_purchase!=null)
            setTrustedReview(productPojo.combinations?.get(0)?.is_verified_purchase)
        combinationAdapter = WriteReviewCombinationAdapter(ctx,productPojo.combinations)
        val  layoutManager = LinearLayoutManager(ctx);
        layoutManager.orientation = RecyclerView.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.recyclerCombination).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recyclerCombination).addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        view!!.findViewById<RecyclerView>(R.id.recyclerCombination).adapter = combinationAdapter
    }

    /**
     * Public so that other code can restore this toolbar title and progress state.
     */
    fun setHeader() {
        (ctx as WriteReviewContainerActivity).setToolBarTitle(getString(R.string.review_combination))
        (ctx as WriteReviewContainerActivity).setProgressBar(1, 0)
        (ctx as WriteReviewContainerActivity).setProgressCount(1)
    }
}
