package com.belvarel.soco.activity

import android.content.Intent
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.ui.filter.review.FilterReviewActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.view.ExpertBannerView
import com.belvarel.soco.view.ReviewProductRatingView
import com.belvarel.soco.view.ReviewProductTabView
import com.belvarel.soco.view.TextViewBrandon
import kotlin.math.roundToInt

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener, PromoHorizontalClickListener {
    private var product: Product? = null
    internal lateinit var relatedProductAdapter: GenericSocoShopAdapter<Product>
    private var viewTypePrimary = 0
    private var relatedProductList: ArrayList<Product>? = null

    /**
     * Fills the product header, rating and review summary from product. The !! checks below throw
     * if product or is_dangerous is null, so both must be set before this is called.
     */
    private fun setupProductDetail() {
        // A null product counts as having no combinations. When combinations exist, the attribute
        // picker is shown; otherwise the default combination, if any, is applied directly.
        if (product?.combinations.isNullOrEmpty().not()) {
            generateCombinationData(product)
            findViewById<LinearLayout>(R.id.linear_product_attribute).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.linear_product_attribute).visibility = View.GONE
            product?.default_combination?.combination?.apply {
                setProductCombinationDetail(this, true)
            }
        }

        if (product?.is_dangerous!!) {
            findViewById<RelativeLayout>(R.id.dangerous_product).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.dangerousText).text =
                    Html.fromHtml(getString(R.string.dangerous_goods))
        } else {
            findViewById<RelativeLayout>(R.id.dangerous_product).visibility = View.GONE
        }

        findViewById<TextViewBrandon>(R.id.name_product).text = product?.name
        // A missing average rating shows as an empty bar rather than failing.
        findViewById<AppCompatRatingBar>(R.id.rating_bar_content).rating =
                product?.review_stats?.average_rating?.toFloat() ?: 0f

        // Only an exact count of 0 takes this branch. A null total_reviews goes to the else
        // branch.
        if (product?.review_stats?.total_reviews == 0) {
            findViewById<TextViewBrandon>(R.id.total_user_rating).visibility = View.GONE
            findViewById<View>(R.id.line_3).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.user_review_label_tv).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility =
                    View.GONE
            findViewById<LinearLayout>(R.id.user_review_login_beauty_profile_case_tv_lay).visibility =
                    View.GONE
            findViewById<View>(R.id.view_review).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.reviewText).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).text = getString(R.string.write_review)
            findViewById<TextViewBrandon>(R.id.reviewPage).paint.isUnderlineText = true
            findViewById<TextViewBrandon>(R.id.text_rating_review).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.warm_grey
                )
            )
            findViewById<TextView>(R.id.seeRev).visibility = View.GONE
        } else {
            // When total_reviews is null, this label reads "(null)" and the k-abbreviation below
            // is skipped.
            val ratings = product?.review_stats?.total_reviews
            val ratingsString = "($ratings)"
            val tmpTotalRecommended = product?.review_stats?.total_recommended_count ?: 0
            findViewById<TextViewBrandon>(R.id.total_user_rating).text = ratingsString
            findViewById<View>(R.id.line_3).visibility = View.VISIBLE
            findViewById<View>(R.id.view_review).visibility = View.VISIBLE

            if (product?.review_stats?.total_reviews != null) {
                if (product?.review_stats?.total_reviews!! >= 1000) {
                    // Abbreviates counts of 1000 or more with the default locale's format. For
                    // example, 1234 gives "1.2", then "1,2" and "(1,2k)". 1000 gives "1.0", then
                    // "1,0", and the zero decimal is dropped to give "(1k)". The trimming below
                    // only runs when the formatted text contains a '.'.
                    var finalCount = String.format(
                        "%.1f",
                        product?.review_stats?.total_reviews!!.toFloat() / 1000
                    )

                    if (finalCount.contains(".")) {
                        finalCount = finalCount.replace(".", ",")
                        val arrayCount = finalCount.split(",")
                        if (arrayCount.size > 1) {
                            // With one decimal place, the part after the comma is a single digit,
                            // so this is true only for a ".0" result.
                            if (arrayCount[1].contains("0")) {
                                finalCount = arrayCount[0]
                            }
                        }
                    }
                    val finalString = "($finalCount" + "k)"
                    findViewById<TextViewBrandon>(R.id.total_user_rating).text = finalString
                }
            }

            // The rating area opens the review filter screen only when reviews exist. The
            // zero-review branch sets no listener here.
            findViewById<ConstraintLayout>(R.id.constraint_rating).setOnClickListener {
                val intent = Intent(this, FilterReviewActivity::class.java)
                intent.putExtra("product", product)
                startActivity(intent)
            }

            // Same abbreviation as the review count: 2500 shows as "2,5k", and 3000 shows as "3k".
            // Below 1000 the plain integer is shown. A null count is treated as 0.
            if (tmpTotalRecommended >= 1000) {
                val tmpReviewTest = String.format("%.1f", tmpTotalRecommended.toFloat() / 1000)

                var reviewTest = tmpReviewTest
                if (reviewTest.contains(".")) {
                    reviewTest = reviewTest.replace(".", ",")
                    val arrayCount = reviewTest.split(",")
                    if (arrayCount.size > 1) {
                        if (arrayCount[1].contains("0")) {
                            reviewTest = arrayCount[0]
                        }
                    }
                }
                reviewTest = "$reviewTest" + "k " + getString(R.string.reviwer_recommened_this_product)
                findViewById<TextViewBrandon>(R.id.reviewText).text = reviewTest
            } else {
                var reviewRecommended = tmpTotalRecommended.toString()
                reviewRecommended = "$reviewRecommended " + getString(R.string.reviwer_recommened_this_product)
                findViewById<TextViewBrandon>(R.id.reviewText).text = reviewRecommended
            }

            findViewById<TextViewBrandon>(R.id.reviewText).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.reviewPage).text = getString(R.string.see_review)
            findViewById<TextViewBrandon>(R.id.reviewPage).paint.isUnderlineText = true
            // Both this link and the expert banner scroll the page to the top of the user review
            // label.
            findViewById<TextViewBrandon>(R.id.reviewPage).setOnClickListener {
                findViewById<LockableNestedScrollView>(R.id.scroll_view).scrollTo(
                    0, findViewById<TextViewBrandon>(R.id.user_review_label_tv).top
                )
            }

            findViewById<ExpertBannerView>(R.id.expert_banner_view).setOnClickListener {
                findViewById<LockableNestedScrollView>(R.id.scroll_view).scrollTo(
                    0, findViewById<TextViewBrandon>(R.id.user_review_label_tv).top
                )
            }
        }

        val rating = product?.review_stats?.average_rating ?: 0.0
        // Rounds to one decimal place: 4.26 becomes 42.6, then 43, then 4.3. Whole values still
        // print with ".0", for example "4.0".
        val ratingTest = (rating * 10.0).roundToInt() / 10.0
        val reviewString = "$ratingTest"
        findViewById<TextViewBrandon>(R.id.text_rating_review).text = reviewString

        findViewById<ReviewProductTabView>(R.id.tabCustomLayout)
            .setData(product!!)
        findViewById<TextViewBrandon>(R.id.brand_name_product).text =
                product?.brand?.name?.let {
                    HtmlCompat.fromHtml(
                        it,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

        findViewById<TextViewBrandon>(R.id.brand_name_product).setOnClickListener {
            // Navigates only when the brand has an id; otherwise the tap does nothing.
            if (product!!.brand?.id != null) ShopBrandProfileActivity.start(
                this,
                product!!.brand?.id!!, "Shop"
            )
        }

        // this view type hides the purchase buttons and the review tabs
        if (viewTypePrimary == 114) {
            findViewById<CardView>(R.id.btn_layout).visibility = View.GONE
            visibleNotifyInStock(false)
            findViewById<ReviewProductTabView>(R.id.tabCustomLayout).visibility = View.GONE
            findViewById<View>(R.id.view_buttons).visibility = View.GONE
        }

        // Must stay after the review block, because it hides rating views that the branches above
        // may have made visible.
        if (!product?.pack_detail.isNullOrEmpty()) {
            findViewById<TextView>(R.id.seeRev).visibility = View.GONE
            findViewById<View>(R.id.view_review).visibility = View.GONE
            findViewById<AppCompatRatingBar>(R.id.rating_bar_content).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.text_rating_review).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.total_user_rating).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.reviewText).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.reviewPage).visibility = View.GONE

            setDataPackContent()
        }
    }

    private fun setupProductSuggestion() {
        val verticalLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        relatedProductAdapter = GenericSocoShopAdapter(
            relatedProductList,
            501
        )
        findViewById<RecyclerView>(R.id.recycler_view_bottom).layoutManager = verticalLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view_bottom).adapter = relatedProductAdapter
        findViewById<RecyclerView>(R.id.recycler_view_bottom).isFocusable = false
        findViewById<RecyclerView>(R.id.recycler_view_bottom)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))

        var isLoading = false
        findViewById<RecyclerView>(R.id.recycler_view_bottom).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isLoading &&
                        verticalLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        relatedProductAdapter.itemCount - 1
                    ) {
                        isLoading = true
                    }
                }
            }
        )
    }

    /**
     * Builds the review prompt with the text in the regular font, followed by the product name in
     * bold, both in the same colour.
     */
    private fun setupSatisfiedWithProductText(text: String, productName: String) {
        // The trailing space separates the text from the product name once the two are appended.
        val spannableFirstContent = SpannableString("$text ")

        val spannableSecondContent = SpannableString(productName)

        //font bold & regular
        val customFont = ResourcesCompat.getFont(this, R.font.lato_bold_xml)
        val customRegularFont = ResourcesCompat.getFont(this, R.font.lato_regular_xml)

        // If a font fails to load, that part gets neither the typeface nor the colour span and
        // keeps the view's default styling.
        customRegularFont?.let {
            spannableFirstContent.setSpan(
                CustomTypefaceSpan("", it), 0,
                spannableFirstContent.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableFirstContent.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.blackShopBy
                    )
                ), 0,
                spannableFirstContent.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        customFont?.let {
            spannableSecondContent.setSpan(
                CustomTypefaceSpan("", it), 0,
                spannableSecondContent.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableSecondContent.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.blackShopBy)), 0,
                spannableSecondContent.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        //combine into SpannableStringBuilder
        val spannable = SpannableStringBuilder()
        // Append order sets the display order: the text comes first, then the product name.
        spannable.append(spannableFirstContent)
        spannable.append(spannableSecondContent)
        findViewById<ReviewProductRatingView>(R.id.rating_view).setupReviewText(spannable)
    }
}
