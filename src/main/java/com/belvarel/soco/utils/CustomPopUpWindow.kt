/*
 * Shows an edit/delete popup next to an anchor view, either for a review model or for a news-feed
 * item. Each show overload stores its arguments in fields and then calls showPopupWindow. That
 * method inflates the popup, places it above or below the anchor, and sets click listeners that
 * read the stored fields later, when a row is tapped. The type string, "1" or "2", picks which
 * stored item the edit and delete rows act on. Edit opens WriteReviewContainerActivity, and delete
 * goes through SocoActionTimeline.
 */
package com.belvarel.soco.utils

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.view.DialogAlertReview

class CustomPopUpWindow {

    private var product: Product? = null
    private var type:String? = null
    private var reviewModelPojo: ReviewModel? = null
    private var newsFeedPojo: NewsFeedPojo? = null
    private lateinit var ctx: Context
    /**
     * The type argument is compared with these codes. With any other value, a logged-in user's
     * delete tap only dismisses the popup.
     */
    private val TYPE_REVIEW_POJO = "1"
    private val TYPE_NEWSFEED_POJO = "2"

    /**
     * The product is sent as the "productReview" extra when editing a review model.
     */
    fun show(ctx: Context, view: View, reviewModelPojo: ReviewModel, type: String, product: Product?) {
        this.product = product
        this.reviewModelPojo = reviewModelPojo
        this.type = type
        this.ctx = ctx
        showPopupWindow(view)
    }

    fun show(ctx: Context, view: View, reviewModelPojo: ReviewModel, type: String) {
        this.reviewModelPojo = reviewModelPojo
        this.type = type
        this.ctx = ctx
        showPopupWindow(view)
    }

    /**
     * Meant to be called with type "2", so that the news-feed branches use newsFeedPojo.
     */
    fun show(ctx: Context, view: View, newsFeedPojo: NewsFeedPojo, type: String) {
        this.newsFeedPojo = newsFeedPojo
        this.type = type
        this.ctx = ctx
        showPopupWindow(view)
    }


    private fun showPopupWindow(view: View) {
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.pop_up_edit_delete, null)
        // Passing true makes the popup focusable, so it receives input while it is shown.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val position = IntArray(2)
        view.getLocationInWindow(position)
        // Index 1 is the anchor's Y coordinate in window pixels. The code falls back to 0 if the
        // index is missing.
        val positionY = position.getOrNull(1) ?: 0

        val cent = "Position Y:$positionY"
        println(cent)

        val dm = ctx.resources?.displayMetrics
        dm?.let {
            val screenHeight = dm.heightPixels
            // The threshold is two thirds of the screen height. For example, a height of 1920
            // gives 1280, so an anchor at Y 1400 gets a y-offset of -320, which lifts the popup up
            // over the anchor.
            val screenThreeByFour = ((screenHeight * 2) / 3)

            val trohpy = "Height:$screenThreeByFour"
            println(trohpy)

            // Anchors in the lower third of the screen open the popup above them
            if (positionY > screenThreeByFour) {
                popupWindow.showAsDropDown(view, 0, -320)
            } else {
                popupWindow.showAsDropDown(view, 0, 0)
            }

        } ?: kotlin.run {
            // Used only when display metrics are null, so the anchor position is never compared.
            popupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM)
        }

        val layoutEdit: LinearLayout = popupView.findViewById(R.id.edit_review_layout)
        val layoutDelete: LinearLayout = popupView.findViewById(R.id.delete_review_layout)

        // Edit visibility is decided only for logged-in users. Otherwise the edit row keeps the
        // visibility set in its layout.
        if (BaseApplication.prefHelper.isLoggedIn()) {
            if (type == TYPE_REVIEW_POJO) {
                layoutEdit.visibility = View.GONE
                reviewModelPojo?.let {
                    if (it.is_editable) {
                        layoutEdit.visibility = View.VISIBLE
                        // The anchor view is shown or hidden to match whether the review can be
                        // edited.
                        view.visibility = View.VISIBLE
                        layoutEdit.setOnClickListener {
                            popupWindow.dismiss()
                            // The edit screen opens only when checkIfDialogToShow returns false.
                            if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                                val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                                // The activity expects a ReviewPojo, so the ReviewModel is
                                // converted first.
                                intent.putExtra("review", mapReviewModelToReviewPojo(reviewModelPojo!!))
                                intent.putExtra("productReview", product)
                                intent.putExtra("isEdit", true)
                                ctx.startActivity(intent)
                            }
                        }
                    } else {
                        layoutEdit.visibility = View.GONE
                        view.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    layoutEdit.visibility = View.GONE
                }
            } else if (type == TYPE_NEWSFEED_POJO) {
                newsFeedPojo?.let {
                    // If the review or its isEditable flag is null, this block does not run, and
                    // neither the edit row nor the anchor is changed.
                    it.review?.isEditable ?.let {
                        if (it) {
                            layoutEdit.visibility = View.VISIBLE
                            view.visibility = View.VISIBLE
                            layoutEdit.setOnClickListener {
                                popupWindow.dismiss()
                                if (!DialogAlertReview.checkIfDialogToShow(ctx)) {
                                    val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                                    intent.putExtra("review", newsFeedPojo?.review)
                                    intent.putExtra("isEdit", true)
                                    ctx.startActivity(intent)
                                }
                            }
                        } else {
                            layoutEdit.visibility = View.GONE
                            view.visibility = View.GONE
                        }
                    }
                } ?: kotlin.run {
                    layoutEdit.visibility = View.GONE
                }
            }

        }

        layoutDelete.setOnClickListener {
            // Login is checked again when the row is tapped. A logged-out user is passed to
            // handleUserNotLoggedIn instead of deleting.
            if(BaseApplication.prefHelper.isLoggedIn()) {
            popupWindow.dismiss()
            val action = SocoActionTimeline(ctx)
            if (type == TYPE_REVIEW_POJO) {
                reviewModelPojo?.let {
                    action.goDeleteRequestFromReviewDetails(it)
                }
            } else if (type == TYPE_NEWSFEED_POJO) {
                // The news-feed data must be set before goDeleteRequest, which takes no argument.
                action.setNewsFeedData(newsFeedPojo)
                action.goDeleteRequest()
            }
        }
        else{
            popupWindow.dismiss()
            BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
        }
        }

        // Touches the edit and delete rows do not handle reach this listener. They dismiss the
        // popup and are reported as consumed.
        popupView.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            true
        }
    }

    /**
     * Each star rating string becomes an Int, with null treated as "0". For example, "4" becomes 4
     * and null becomes 0. A non-numeric string makes toInt throw NumberFormatException.
     */
    private fun mapReviewModelToReviewPojo(reviewPojo: ReviewModel):ReviewPojo{
        return ReviewPojo(reviewId = reviewPojo._id,
            starDurability = (reviewPojo.star_durability ?: "0").toInt(),
            starEffectiveness = (reviewPojo.star_effectiveness ?: "0").toInt(),
            starEficiency = (reviewPojo.star_eficiency ?: "0").toInt(),
            starLongWear = (reviewPojo.star_long_wear ?: "0").toInt(),
            starPackaging = (reviewPojo.star_packaging ?: "0").toInt(),
            starPigmentation = (reviewPojo.star_pigmentation ?: "0").toInt(),
            starScent = (reviewPojo.star_scent ?: "0").toInt(),
            starTexture = (reviewPojo.star_texture ?: "0").toInt(),
            starValueForMoney = (reviewPojo.star_value_for_money ?: "0").toInt(),
            isRepurchase = reviewPojo.is_repurchase,
            isRecommended = reviewPojo.is_recommended,
            details = reviewPojo.details,
            reviewImages = reviewPojo.images,
            duration_of_used = reviewPojo.duration_of_used
        )
    }

}
