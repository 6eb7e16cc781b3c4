/*
 * Shows a product's review list inside this frame, and a "see reviews" button that opens
 * FilterReviewActivity with the product's details. setTabLayout reads the product fields from a
 * Bundle, puts a DetailReviewFragment into viewPagerLayout and binds the button; clickSeeRev only
 * binds the button. While the view is attached to a window, review counts arrive as EventBus
 * events. updatePager keeps the events whose productId matches and uses their verified count to
 * show or hide the button. Call setCoachMarkScrollView before setTabLayout, because the fragment
 * receives whatever scroll views are stored at that moment.
 */
package com.belvarel.soco.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.belvarel.soco.R
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.barcode.fragment.DetailReviewFragment
import com.belvarel.soco.model.ReviewCount
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.ui.filter.review.FilterReviewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReviewTabLayout : FrameLayout {

    /**
     * These are handed to each new DetailReviewFragment, and both stay null until
     * setCoachMarkScrollView runs.
     */
    private var scrollView: LockableNestedScrollView? = null
    private var filterLayoutScroll: View? = null
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
    /**
     * These hold the latest count event of each kind ("all", "with", "trusted") for this product.
     * countReviewAll is also read when the fragment is set up.
     */
    private var countReviewAll: ReviewCount?=null
    private var countReviewPhotos: ReviewCount?=null
    private var countReviewATrusted: ReviewCount?=null

    /**
     * When this is "FromScanbar", every path that sets the button's visibility hides it.
     */
    private var fromClass: String = ""
    private fun init(context: Context) {

        inflate(context, R.layout.reviews_tabs_layout, this)

    }

    /**
     * Replaces whatever fragment is in viewPagerLayout with a new DetailReviewFragment, then sets
     * the button from a stored "all" count, if there is one. socillaId and scrollView are read
     * from fields, so they must be set before this call.
     */
    private fun setUpReviewAdapter(supportFragmentManager: FragmentManager, id_product_soco: Int, name_product: String, fromClass: String, prodcutData: Product?) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        var detailReviewFragment=DetailReviewFragment.newInstance(id_product_soco, name_product, "ProductDetail", socillaId, fromClass, prodcutData)
        // commit() only schedules the transaction, so the calls below act on the fragment object
        // right away, which may be before the transaction has run.
        ft.replace(R.id.viewPagerLayout, detailReviewFragment).commit()
        detailReviewFragment.setCoachMarkScrollView(scrollView,filterLayoutScroll,true)
        // With no stored "all" count, the button keeps its current visibility until a count event
        // arrives.
        if (countReviewAll != null){

            if (fromClass == "FromScanbar"){
                findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
            }else{
                // "0" is ruled out before parsing; any other non-null count must be a decimal
                // integer, or parseInt throws NumberFormatException. For example, "6" gives 6 > 5
                // and shows the button, while "5" hides it.
                if (countReviewAll!!.verfiedReview != null && countReviewAll!!.verfiedReview != "0") {
                    if (Integer.parseInt(countReviewAll!!.verfiedReview!!) > 5) {
                        findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.VISIBLE
                    } else {
                        findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
                    }
                }else{
                    findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
                }
            }

        }
        // The context must be an Activity here, or the cast throws ClassCastException.
        detailReviewFragment.setScroll(context as Activity)
    }

    /**
     * Set from the Bundle's PRODUCT_ID and compared with each event's productId, so before it is
     * set, only events whose productId is "" match.
     */
    var productId: String=""
    private var socillaId: Int =0
    private var available_for_order :Boolean = false
    /**
     * These are the Bundle keys read by setTabLayout and clickSeeRev; the button's intent uses its
     * own literal extra keys.
     */
    companion object {
        const val PRODUCT_ID = "PRODUCT_ID"
        const val PRODUCT_NAME = "PRODUCT_NAME"
        const val MANUFACTURER_NAME = "MANUFACTURER_NAME"
        const val MY_SOCIOLLA_ID = "SOCIOLLA_ID"
        const val PRODUCT_IMAGE_URL = "PRODUCT_IMAGE_URL"
        const val availableforOrder = "availablefororder"
    }
    /**
     * Stores the product fields and binds the button without creating a review fragment, so the
     * button's visibility then depends only on later count events.
     */
    internal fun clickSeeRev(bundle: Bundle, fromClass: String) {
        this.fromClass = fromClass
        productId = bundle.getString(com.belvarel.soco.view.ReviewTabLayout.PRODUCT_ID, "")
        socillaId = bundle.getInt(com.belvarel.soco.view.ReviewTabLayout.MY_SOCIOLLA_ID, 0)
        available_for_order = bundle.getBoolean(com.belvarel.soco.view.ReviewTabLayout.availableforOrder)
        val mProduct = bundle.getParcelable<Product>("product")
        val mCombination = bundle.getParcelable<Combinations>("combination")


        findViewById<TextViewBrandon>(R.id.see_rev).setOnClickListener {
            val intent = Intent(context, FilterReviewActivity::class.java)
            // PRODUCT_ID must be a decimal integer string: toInt() runs on every click and throws
            // NumberFormatException otherwise. SOCIOLLA_ID is sent as a string, not as the Int
            // read from the bundle.
            intent.putExtra("AllReviews", productId.toInt())
            intent.putExtra("SOCIOLLA_ID", "$socillaId")
            // A missing image, manufacturer or product name is sent as "".
            intent.putExtra("image", bundle.getString(com.belvarel.soco.view.ReviewTabLayout.PRODUCT_IMAGE_URL,""))
            intent.putExtra("manufactureName", bundle.getString(com.belvarel.soco.view.ReviewTabLayout.MANUFACTURER_NAME,""))
            intent.putExtra("manufactureDesc", bundle.getString(com.belvarel.soco.view.ReviewTabLayout.PRODUCT_NAME,""))
            intent.putExtra("availablefororder", available_for_order)
            intent.putExtra("product", mProduct)
            intent.putExtra("combination", mCombination)
            context.startActivity(intent)

        }
    }

    @Subscribe
    fun  resetFilter(s: String){

    }
    /**
     * Registering on attach and unregistering on detach ties delivery to window attachment, so
     * non-sticky counts posted while the view is detached never reach updatePager.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only stores the views; a fragment that setTabLayout already created keeps the values it was
     * given.
     */
    fun setCoachMarkScrollView(scrollView: LockableNestedScrollView?, filterLayoutScroll: View?) {
            this.scrollView=scrollView
            this.filterLayoutScroll=filterLayoutScroll
    }

    /**
     * Reads the same fields as clickSeeRev plus PRODUCT_NAME, and builds the fragment before
     * binding the button. The context must be a ReviewDetailActivity, and PRODUCT_ID must parse as
     * an Int, or this call throws.
     */
    internal fun setTabLayout(bundle: Bundle, fromClass: String) {
        this.fromClass = fromClass
        productId = bundle.getString(com.belvarel.soco.view.ReviewTabLayout.PRODUCT_ID, "")
        socillaId = bundle.getInt(com.belvarel.soco.view.ReviewTabLayout.MY_SOCIOLLA_ID, 0)
        val name_product = bundle.getString(com.belvarel.soco.view.ReviewTabLayout.PRODUCT_NAME, "")
        available_for_order = bundle.getBoolean(com.belvarel.soco.view.ReviewTabLayout.availableforOrder)
        val mProduct = bundle.getParcelable<Product>("product")
        val mCombination = bundle.getParcelable<Combinations>("combination")
        val mSupportFragmentManager = (context as ReviewDetailActivity).supportFragmentManager
        setUpReviewAdapter(mSupportFragmentManager, productId.toInt(),name_product, fromClass,mProduct)


        // productId, socillaId and available_for_order are fields read at click time, so a later
        // call changes them. The image, names, product and combination come from this call's
        // bundle.
        findViewById<TextViewBrandon>(R.id.see_rev).setOnClickListener {
            val intent = Intent(context, FilterReviewActivity::class.java)
            intent.putExtra("AllReviews", productId.toInt())
            intent.putExtra("SOCIOLLA_ID", "$socillaId")
            intent.putExtra("image", bundle.getString(com.belvarel.soco.view.ReviewTabLayout.PRODUCT_IMAGE_URL,""))
            intent.putExtra("manufactureName", bundle.getString(com.belvarel.soco.view.ReviewTabLayout.MANUFACTURER_NAME,""))
            intent.putExtra("manufactureDesc", bundle.getString(com.belvarel.soco.view.ReviewTabLayout.PRODUCT_NAME,""))
            intent.putExtra("availablefororder", available_for_order)
            intent.putExtra("product", mProduct)
            intent.putExtra("combination", mCombination)
            context.startActivity(intent)

        }
    }

    // The "see reviews" button is shown only when there are more than five verified reviews
    @Subscribe
    fun updatePager(reviewCount: ReviewCount) {
       // Events for other products are ignored. At most one branch below runs per event, since
       // allReview is compared with three distinct strings. Each matching event overrides the
       // visibility an earlier one set: for example, "all" with "8" shows the button, and a later
       // "trusted" with "3" hides it.
       if (reviewCount.productId== productId) {
           if (reviewCount.allReview == "all") {
               // Stored so that a later setUpReviewAdapter can apply the same count.
               countReviewAll = reviewCount
               if (fromClass == "FromScanbar") {
                   findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
               } else {
                   if (countReviewAll!!.verfiedReview != null) {
                       if (countReviewAll!!.verfiedReview != "0") {
                           if (Integer.parseInt(countReviewAll!!.verfiedReview!!) > 5) {
                               findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.VISIBLE
                           } else {
                               findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
                           }
                       } else {
                           findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
                       }
                   } else {
                       // In the "all" branch, a null verified count hides the button, as the
                       // "trusted" and "with" branches do.
                       findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
                   }
               }
           }
           // "trusted" follows the same visibility rules as "all", keeping its event in
           // countReviewATrusted.
           if (reviewCount.allReview == "trusted") {
               countReviewATrusted = reviewCount
               if (fromClass == "FromScanbar") {
                   findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
               } else {
                   if (countReviewATrusted!!.verfiedReview != null && countReviewATrusted!!.verfiedReview != "0") {
                       if (Integer.parseInt(countReviewATrusted!!.verfiedReview!!) > 5) {
                           findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.VISIBLE
                       } else {
                           findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
                       }
                   } else {
                           findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE

                   }
               }
           }
           // "with" follows the same visibility rules, keeping its event in countReviewPhotos.
           if (reviewCount.allReview == "with") {
               countReviewPhotos = reviewCount
               if (fromClass == "FromScanbar") {
                   findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
               } else {
                   if (countReviewPhotos!!.verfiedReview != null && countReviewPhotos!!.verfiedReview != "0") {
                       if (Integer.parseInt(countReviewPhotos!!.verfiedReview!!) > 5) {
                           findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.VISIBLE
                       }else{
                           findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE
                       }
                   }else{
                           findViewById<TextViewBrandon>(R.id.see_rev).visibility = View.GONE

                   }
               }
           }

       }
    }
}
