package com.belvarel.soco.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout

/**
 * View holder for one review row. tooltipContainerEx is passed in rather than created here, so
 * every row shares the same tooltip container.
 */
class RecentReviewItems(
    private val view: View,
    private val tooltipContainerEx: ToolTipLayout
) : RecyclerView.ViewHolder(view) {

    internal val ctx: Context = view.context

    private val linearConcern: LinearLayout = view.findViewById(R.id.linearConcern)
    private val tvCombination: TextView = view.findViewById(R.id.tvCombination)

    private val imgBeautyLevel: ImageView = view.findViewById(R.id.imgBeautyLevel)

    private val linearCombination: LinearLayout = view.findViewById(R.id.linearCombination)

    private val edit_delete_info_scan_ll: LinearLayout = view.findViewById(R.id.edit_delete_info_scan_ll)
    private val three_dots_img: AppCompatImageView = view.findViewById(R.id.three_dots_img)

    private val frameMoreConcern: FrameLayout = view.findViewById(R.id.frameMoreConcern)

    private var tooTipContent: ToolTipContent? = null
    private val img_information_scan: AppCompatImageView = view.findViewById(R.id.img_information_scan)

    /**
     * Helpful click listener; receives the position and id of the item
     */
    interface HelpfulClickListener {
        fun helpfulCLick(position: Int, id: String, isFromPager: Boolean = false)
    }
    interface BookmarkClickListener {
        fun bookmarkCLick(position: Int, id: String)
    }

    // With more than three categories only the first three are shown as chips,
    // the rest are listed in a tooltip opened from frameMoreConcern.
    private fun setCategoryText(
        categoryList: List<String>,
        ) {

        if (categoryList.isNotEmpty()) {
            // Holders are recycled, so chips from the previously bound item are cleared before new
            // ones are added. An empty list returns before this, leaving linearConcern and
            // frameMoreConcern as they were.
            linearConcern.removeAllViews()
            val moreCategory: MutableList<String> = ArrayList()

            if (categoryList.size > 3) {
                moreCategory.addAll(categoryList.slice(3 until categoryList.size))
                // The combined length of the three visible names picks the chip text size. Three
                // names of 12 characters give 36, which is at least 35, so the text is 11f instead
                // of 12f.
                val nameLength =
                    categoryList.take(3).map { it.length }.sum()
                for (i in 0..2) {
                    val n = TextViewBrandon(ctx)
                    n.setFont("lato_regular")
                    n.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.category_color
                        )
                    )
                    n.textSize = if (nameLength >= 35) {
                        11f
                    } else
                        12f
                    n.setBackgroundResource(R.drawable.bg_address_shipping)

                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    // Only chips after the first get a start margin. Every chip gets a 4 * dp end
                    // margin, so adjacent chips are 8 * dp apart.
                    if (i != 0) params.marginStart = (4 * dp).toInt()
                    params.marginEnd = (dp * 4).toInt()

                    n.layoutParams = params

                    n.setPadding((dp * 8).toInt(), (dp * 2).toInt(), (8 * dp).toInt(), (2 * dp).toInt())

                    n.text = categoryList[i]
                    linearConcern.visibility = View.VISIBLE
                    linearConcern.addView(n)
                }
                frameMoreConcern.visibility = View.VISIBLE
                // The listener is set again on each bind, so the tooltip lists the extra
                // categories captured for the item bound now.
                frameMoreConcern.setOnClickListener {
                    tooTipContent = ToolTipContent(ctx)
                    // Any open tooltip is dismissed first, so the shared container holds at most
                    // one tooltip.
                    tooltipContainerEx.dismiss()
                    tooTipContent?.nextButtonVisibility = false
                    tooTipContent?.skipTextVisibility = false
                    tooTipContent?.toolTipCountVisibility =   View.GONE
                    tooTipContent?.titleVisibility = View.GONE
                    tooTipContent?.progressVisibility = View.GONE
                    // joinToString uses its default ", " separator, so ["a", "b"] shows as "a, b".
                    tooTipContent?.descriptionBreakLine = moreCategory.joinToString {
                        it
                    }
                    val tooltip = ToolTip.Builder(ctx)
                        .anchor(it)
                        .setMargin(
                            0,
                            0,
                            64,
                            0
                        ).width(ctx.resources.getDimensionPixelSize(R.dimen.size_182dp))
                        .gravity(Gravity.BOTTOM)
                        .screenPosition(Gravity.END)
                        .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                        .pointerSize(20)
                        .contentView(tooTipContent)
                        .dismissOnTouch(true)
                        .build()


                    tooltipContainerEx.addTooltip(tooltip)


                }


            } else {
                for (i in categoryList.indices) {
                    val n = TextViewBrandon(ctx)
                    n.setFont("lato_regular")
                    n.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.category_color
                        )
                    )
                    n.textSize =  12f

                    n.setBackgroundResource(R.drawable.bg_address_shipping)

                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    if (i != 0) params.marginStart =
                        (dp * 4).toInt()
                    params.marginEnd = (dp * 4).toInt()

                    n.layoutParams = params

                    n.setPadding((dp * 8).toInt(), (dp * 2).toInt(), (8 * dp).toInt(), (2 * dp).toInt())

                    n.text = categoryList[i]
                    linearConcern.visibility = View.VISIBLE
                    linearConcern.addView(n)
                }
                frameMoreConcern.visibility = View.GONE


            }
        }

    }

    private fun setCliValue(userLevel: String?) {
        // "expert" gets its icon here. Every other level, including null, goes to
        // Utils.setUserLevelIcon.
        if (userLevel == "expert") {
            imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)

        } else {
            Utils.setUserLevelIcon(userLevel, imgBeautyLevel)
        }
        imgBeautyLevel.visibility = View.VISIBLE
    }

    private fun setCombination(combinations: MutableList<Combinations>?, combination: Combinations?) {
        val combinationText =
            if (combination?.attribute != null) {
                // Any exception while building the attribute text gives "", which hides the
                // combination row.
                try {
                    getCombinationDataSelectedAttribute(
                        combination.attribute!!
                    )
                } catch (e: Exception) {
                    ""
                }
            } else {
                // Without a selected attribute, the first entry of combinations is used. A null
                // list passes null.
                getCombinationData(combinations?.get(0))
            }
        if (combinationText.isEmpty()) {
            linearCombination.visibility = View.GONE
        } else {
            linearCombination.visibility = View.VISIBLE
            tvCombination.text = combinationText
        }
    }

    private fun setConcern(newsFeedPojo: NewsFeedPojo? = null, reviewModelPojo: ReviewModel? = null) {
        // The first non-empty list wins, and only that list is shown. The news feed review's user
        // is checked first, then its owner, then the review model's owner, then its user. Skin
        // types are checked before hair types at each step.
        if (newsFeedPojo?.review?.user?.skinTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.review?.user?.skinTypes)
        } else if (newsFeedPojo?.review?.user?.hairTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.review?.user?.hairTypes)
        } else if (newsFeedPojo?.owner?.skinTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.owner?.skinTypes)

        } else if (newsFeedPojo?.owner?.hairTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.owner?.hairTypes)
        } else if (reviewModelPojo?.owner?.skin_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.owner?.skin_types)
        } else if (reviewModelPojo?.owner?.hair_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.owner?.hair_types)
        } else if (reviewModelPojo?.user?.skin_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.user?.skin_types)

        } else if (reviewModelPojo?.user?.hair_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.user?.hair_types)
        } else {

            // No tags anywhere, so the chips are cleared and the user level is shown instead.
            linearConcern.removeAllViews()
            setUserLevelWithProfileCOmpletedOrNot(newsFeedPojo)

        }
    }

    private fun setEditDeleteAction(reviewModelPojo: ReviewModel) {
        if (BaseApplication.getPrefHelper().isLoggedIn) {
            val loggedUserName = BaseApplication.getPrefHelper().username?.lowercase()
            // A missing owner name compares as "". A null logged-in username never matches, so
            // such rows take the non-owner branch.
            if (
                (reviewModelPojo.owner?.user_name ?: "").equals(
                    loggedUserName,
                    ignoreCase = true
                )
            ) {
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                img_information_scan.visibility = View.GONE
                setEditForSameCountry(reviewModelPojo.source)
                // A null owner can still match when the username is empty, so delete is only wired
                // up when owner is present.
                if (reviewModelPojo.owner != null) {
                    setUpDelete(reviewModelPojo)

                }

            } else {

                // For other users' reviews the report icon is shown and the edit menu is hidden.
                img_information_scan.visibility = View.VISIBLE
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                three_dots_img.visibility = View.GONE

            }
        } else {
            edit_delete_info_scan_ll.visibility = View.GONE

        }

        // This is attached in every case, including when the icon is hidden.
        img_information_scan.setOnClickListener {
            ReportContentBottomSheet.show(ctx,
                reviewModelPojo,
                "1")
        }

    }

    private fun reportNewsFeed(newsFeedPojo: NewsFeedPojo, view: View) {
        // Reporting needs a login. Without one, handleUserNotLoggedIn is given "review_report".
        if (!BaseApplication.getPrefHelper().isLoggedIn) {
            BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, "review_report")
        } else {
            ReportContentBottomSheet.show(ctx,
                newsFeedPojo,
                "2")
        }

    }
    private fun setEditForSameCountry(source: String?) {
        // A source containing "vn" is editable only when isCountryVN is set. Any other source,
        // including null, is editable only when it is not.
        if (source != null && source.contains("vn")) {
            if (BaseApplication.getPrefHelper().isCountryVN) {
                three_dots_img.visibility = View.VISIBLE
            } else {
                three_dots_img.visibility = View.GONE
            }

        } else {
            if (!BaseApplication.getPrefHelper().isCountryVN) {
                three_dots_img.visibility = View.VISIBLE
            } else {
                three_dots_img.visibility = View.GONE
            }
        }
    }
}
