/*
 * Shows recently bought products as cards with brand, name, combination, image and freebie and
 * verified badges, and opens the review-writing screen when a card is tapped. Callers append
 * products through setRecentlyBoughtList or empty the list with resetAdapter, and they set
 * isFromPointRewards themselves. The AddToBagUtil helper is created in onCreateViewHolder, so bind
 * relies on at least one holder having been created first. When the list holds one product,
 * tapping it also closes a hosting ShareYourExpActivity.
 */
package com.belvarel.soco.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShareYourExpActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.DialogAlertReview

class ShareYourExpAdapter : RecyclerView.Adapter<ShareYourExpAdapter.ViewHolder>() {
    var isFromPointRewards = false
    val recentlyBoughtList: ArrayList<Product> = ArrayList()
    /**
     * Replaced with a new instance each time a holder is created. Every holder's bind uses
     * whichever instance was assigned last.
     */
    private lateinit var addToBagUtil: AddToBagUtil

    // Return the size of your data set (invoked by the layout manager)
    override fun getItemCount(): Int {
        return recentlyBoughtList.size
    }

    fun resetAdapter() {
        recentlyBoughtList.clear()
        notifyDataSetChanged()
    }

    fun setRecentlyBoughtList(list: ArrayList<Product>){
        // New items are appended, not swapped in. For example, with 3 items shown and 2 added,
        // this notifies an insert of 2 at position 3. Starting from an empty list, a full refresh
        // is used instead.
        val startPosition = recentlyBoughtList.size
        val insertedCount = list.size
        recentlyBoughtList.addAll(list)
        if (startPosition != 0)
            notifyItemRangeInserted(startPosition, insertedCount)
        else
            this.notifyDataSetChanged()
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(recentlyBoughtList[position])
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        addToBagUtil = AddToBagUtil(viewGroup.context)
        //inflate your layout and pass it to view holder
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.share_your_exp_adapter, viewGroup, false)
        return ViewHolder(view)
    }


    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val brandNameTV: TextView = view.findViewById(R.id.brandNameTv)
        private val productNameTV: TextView = view.findViewById(R.id.productNameTv)
        private val combinationTV: TextView = view.findViewById(R.id.combinationTv)
        private val productImageIV: ImageView = view.findViewById(R.id.productImage)
        private val mainLayout: CardView = view.findViewById(R.id.productDetailLayout)
        private val icVerifiedShare: ImageView = view.findViewById(R.id.ic_verified_share)
        private val llFreebiesActivityShare: LinearLayout = view.findViewById(R.id.ll_freebies_activity_share)

        fun bind(product: Product) {
            productNameTV.text = product.name
            brandNameTV.text = product.brand?.name?.uppercase()
            val combinationName = addToBagUtil.getCombinationNameWithoutKeyName(product.default_combination?.attributes)
            // An empty combination name hides the text view rather than leaving an empty line.
            if (combinationName.isEmpty()) combinationTV.visibility = View.GONE else {
                combinationTV.text = combinationName
                combinationTV.visibility = View.VISIBLE
            }

            // Both badges are reset first because holders are recycled. Without this, a previous
            // product's badges would stay visible, including when default_combination is null.
            llFreebiesActivityShare.visibility = View.GONE
            icVerifiedShare.visibility = View.GONE
            product.default_combination?.let {
                // A freebie-enabled combination shows the freebie layout. The verified icon's
                // final visibility is set only by is_verified_purchase below.
                if (it.enabled_in_freebies) {
                    llFreebiesActivityShare.visibility = View.VISIBLE
                    icVerifiedShare.visibility = View.VISIBLE
                } else {
                    llFreebiesActivityShare.visibility = View.GONE
                }
                if (it.is_verified_purchase) {
                    icVerifiedShare.visibility = View.VISIBLE
                } else {
                    icVerifiedShare.visibility = View.GONE
                }
            }

            // Only the first image's URL is used. With no images, or a null URL, the default
            // product drawable is shown.
            val imageUrl = if(!product.images.isNullOrEmpty()){product.images?.get(0)?.url}else{null}
            imageUrl?.let { ImageUtils.setImageByUrlAndCache(view.context, productImageIV, it) } ?: productImageIV.setImageResource(R.drawable.ic_default_product_2)

            mainLayout.setOnClickListener {

                val mContext = view.context
                // The review screen opens only when checkIfDialogToShow returns false for this
                // context.
                if(!DialogAlertReview.checkIfDialogToShow(mContext)) {
                    val writeReviewIntent =
                        Intent(view.context, WriteReviewContainerActivity::class.java)
                    writeReviewIntent.putExtra("product_name", product.name)
                    // A missing id is sent as the string "0".
                    writeReviewIntent.putExtra("SOCIOLLA_ID", (product.my_sociolla_sql_id?: 0).toString())
                    writeReviewIntent.putExtra("id_product", product.id.toString())
                    writeReviewIntent.putExtra("combination_id", product.default_combination?._id)
                    writeReviewIntent.putExtra("isPack", true)
                    writeReviewIntent.putExtra("isFromShareExp", true)

                    // The review-tab redirect is requested only when the list has exactly one
                    // product and isFromPointRewards is false.
                    if (recentlyBoughtList.size == 1 && !isFromPointRewards)
                        writeReviewIntent.putExtra(
                            "redirectToReviewTab",
                            true
                        )
                    view.context.startActivity(writeReviewIntent)
                    // With a single product, the host screen is finished after the review screen
                    // starts. This happens only when the view's context is a ShareYourExpActivity.
                    if (view.context is ShareYourExpActivity && recentlyBoughtList.size == 1) {
                        (view.context as ShareYourExpActivity).finish()
                    }
                }
            }
        }
    }
}
