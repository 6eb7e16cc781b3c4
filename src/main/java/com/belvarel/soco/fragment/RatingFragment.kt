/*
 * Drives the rating step of a write-review flow: it shows the product held by the hosting
 * WriteReviewContainerActivity, builds one star row for each rating type the product's category
 * enables, and collects the chosen stars into a WriteReviewPojo. onCreateView creates the view
 * model first. onActivityCreated then reads the edit and expert flags and calls setHeader before
 * setData, so edit data is loaded before the rows are built; it may also show a one-time coach
 * mark. Each star change goes through setRating, which stores the value and, once every row is
 * non-zero, shows the averaged verdict with its Next button. Next passes the average, its label
 * and the WriteReviewPojo on to ReviewFragment.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.RatingEnum
import com.belvarel.soco.adapter.RatingAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.WriteReviewPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.writereview.WriteReviewCombinationFragment
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.soco.writereview.WriteReviewSearchFragment
import com.belvarel.soco.ui.reviewsection.viewmodel.ReviewViewModel
import com.belvarel.soco.view.HighlyRecommendedRatingView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WriteReviewDialog
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class RatingFragment : BaseFragment() {
    /**
     * Label text of the verdict chosen from the average; stays empty until every row has a
     * non-zero rating, and is sent to ReviewFragment as "ratingstatus".
     */
    private var ratingStatus = ""
    /**
     * Review being edited, copied from the host's static field in setHeader; it stays null outside
     * edit mode, so every row then starts at 0.
     */
    private var editReviewPojo: ReviewPojo? = null
    private var isEdit = false
    /**
     * Set in onAttach and cast to WriteReviewContainerActivity wherever the host is needed, so any
     * other host makes those casts throw.
     */
    private lateinit var ctx: Context
    /**
     * Formatted average, sent to ReviewFragment as "rating"; it stays empty until an average is
     * computed and formatted without error.
     */
    private var averageRating = ""
    /**
     * Collects one star value per enabled rating type through setRating and is handed to
     * ReviewFragment as a parcelable.
     */
    private var writeReviewPojo = WriteReviewPojo()
    private lateinit var mView: View
    private lateinit var viewModel: ReviewViewModel
    /**
     * Parsed from preferences by getUserMeData; while null, checkIfNotVisited returns false and no
     * coach mark appears.
     */
    private var userMe: UserPojoNew? = null
    private var isExpert: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BaseApplication.screenTracker("Write review - Give rating")


        // Both flags come from the hosting activity's intent; with no extras they stay false.
        val bundle = activity?.intent?.extras
        if (bundle != null) {
            isEdit = activity?.intent?.getBooleanExtra("isEdit", false) == true
        }
        if (bundle != null) {
            isExpert = activity?.intent?.getBooleanExtra("isExpert", false) == true
        }
        // setHeader must run before setData, because it loads editReviewPojo, which setDataToUI
        // reads to prefill the rows in edit mode.
        setHeader()
        getUserMeData()

        // The product is shared through a static field on the host; when it is null no product
        // header or rating rows are filled.
        val productPojo = WriteReviewContainerActivity.productSocoPojo
        productPojo?.let { setData(it) }

        requireView().findViewById<TextView>(R.id.text_change_product)?.setOnClickListener {
            val activity = ctx as WriteReviewContainerActivity
            with(activity) {
                // With more than one back-stack entry the previous screen of the flow is popped
                // back to; otherwise the flow reopens search when isOrderDetail is set, or closes.
                if (this.supportFragmentManager.backStackEntryCount > 1) {
                    this.supportFragmentManager.popBackStack()
                    val size = this.supportFragmentManager.fragments.size
                    // popBackStack is queued rather than run at once, so this fragment can still
                    // be in the list; the loop skips the last entry and lets the remaining
                    // combination or search fragments redraw their toolbar headers.
                    for (i in 0 until size) {
                        if (i < this.supportFragmentManager.fragments.size - 1) {
                            val mFragment = this.supportFragmentManager.fragments[i]
                            if (mFragment is WriteReviewCombinationFragment) {
                                mFragment.setHeader()
                            } else if (mFragment is WriteReviewSearchFragment) {
                                mFragment.setHeader()
                            }
                        }
                    }
                } else {
                    if (this.isOrderDetail) {
                        this.loadSearchFragment()
                    } else {
                        this.finish()
                    }

                }
            }
        }

        // Offered only to logged-in users who have not visited it yet; viewModel already exists
        // because onCreateView ran earlier.
        if (BaseApplication.prefHelper.isLoggedIn) {
            if (checkIfNotVisited("write-review-rating"))
                openWriteReviewCoach()
        }
    }

    /**
     * Reads the cached user JSON from preferences and parses it with Gson; an empty value or a
     * parse error leaves userMe unchanged.
     */
    private fun getUserMeData() {
        val userMeData =
            BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        try {
            if (!userMeData.isNullOrEmpty()) userMe = Gson().fromJson(
                userMeData,
                UserPojoNew::class.java
            )
        } catch (e: Exception) {
            println(e.printStackTrace())
        }
    }

    /**
     * Shows the coach-mark overlay in both the host and this view; tapping OK hides both again.
     */
    private fun setCoachMarkRating() {
        viewVisibility()
        requireView().findViewById<View>(R.id.coach_mark_write_rating).isVisible = true
        requireView().findViewById<TextViewBrandon>(R.id.rating_ok).setOnClickListener {
            requireView().findViewById<View>(R.id.coach_mark_write_rating).isVisible = false
            viewVisibilityGone()
        }
    }

    /**
     * Sets the process-wide flag first, so checkIfNotVisited refuses this key from then on, then
     * shows the overlay and reports the key as visited.
     */
    private fun openWriteReviewCoach() {
        BaseApplication.isCoachVisbleWriteRating = true
        setCoachMarkRating()
        setCoachMarkVisited("write-review-rating")
    }

    /**
     * Sends the visited key through the view model only when a user id is stored; without one
     * nothing is recorded.
     */
    private fun setCoachMarkVisited(coachMark: String) {
        val userId = BaseApplication.prefHelper.newUserId
        if (userId != null) {
            val coacMarkVisitedData = CoachMarkFlagDataModel(arrayListOf(coachMark))
            viewModel.setCoachMarkVisited(userId, coacMarkVisitedData)
        }
    }

    /**
     * Returns true only when userMe is loaded, has a visited list and that list lacks the key; for
     * the write-review key the static flag returns false once the mark has been shown, and any
     * exception counts as visited.
     */
    private fun checkIfNotVisited(coachMarkFeedRating: String): Boolean {
        if (coachMarkFeedRating == "write-review-rating") {
            if (BaseApplication.isCoachVisbleWriteRating) return false
        }
        return try {
            if (userMe != null && userMe?.coachmark_visited != null && !userMe?.coachmark_visited!!.contains(
                    coachMarkFeedRating
                )
            )
                true
            else false
        } catch (e: Exception) {
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Shows the host's shared overlay view behind the coach mark; needs the host to be
     * WriteReviewContainerActivity.
     */
    private fun viewVisibility() {
        val activity = ctx as WriteReviewContainerActivity
        activity.findViewById<View>(R.id.view_coach_mark).isVisible = true
    }

    private fun viewVisibilityGone() {
        val activity = ctx as WriteReviewContainerActivity
        activity.findViewById<View>(R.id.view_coach_mark).isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_rating, container, false)
        // Created here so it exists before onActivityCreated may call setCoachMarkVisited.
        viewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)
        return mView
    }

    /**
     * Asks before discarding the review: approving dismisses the dialog and finishes the whole
     * host activity, declining only dismisses it.
     */
    fun openDialog() {
        WriteReviewDialog.openDiscardReviewDialog(ctx,
            iDialogCallback = object : WriteReviewDialog.IDialogCallback {
                override fun approvalDone(dialog: AlertDialog) {
                    dialog.dismiss()
                    (activity as WriteReviewContainerActivity).finish()
                }

                override fun denialDone(dialog: AlertDialog) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Fills the product header, subtitle, badge and freebies row, then builds the rating rows;
     * requires the view to exist and the host to be WriteReviewContainerActivity.
     */
    fun setData(productPojo: Product) {
        // The image loads only when the first image has a URL; otherwise the view keeps its layout
        // content.
        if (!productPojo.images.isNullOrEmpty() && productPojo.images?.size!! > 0 && productPojo.images!![0]?.url != null)
            setProductImage(productPojo.images!![0]?.url!!)
        try {
            requireView().findViewById<TextViewBrandon>(R.id.text_product_name).text = productPojo.brand?.name
            requireView().findViewById<TextViewBrandon>(R.id.text_product_desc).text = productPojo.name
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        val activity = context as WriteReviewContainerActivity
        val combinationName = activity.combinationName
        val combinations = activity.combinations
        // Subtitle priority: the combination name the host already holds; else, in edit mode, text
        // built from the product's combination attributes; else the subtitle is hidden.
        if (combinationName != null && combinationName.isNotEmpty()) {
            requireView().findViewById<TextViewBrandon>(R.id.text_product_sub_des).text = combinationName
            requireView().findViewById<TextViewBrandon>(R.id.text_product_sub_des).visibility = View.VISIBLE
        } else {
            if (isEdit) {
                val productData = productPojo.combination?.attribute
                if (productData != null) {
                    try {
                        val combinationDataSelectedAttribute =
                            getCombinationDataSelectedAttribute(productData)
                        requireView().findViewById<TextViewBrandon>(R.id.text_product_sub_des).text =
                            combinationDataSelectedAttribute
                        requireView().findViewById<TextViewBrandon>(R.id.text_product_sub_des).visibility =
                            View.VISIBLE

                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                }
            } else {
                requireView().findViewById<TextViewBrandon>(R.id.text_product_sub_des).visibility = View.GONE
            }
        }
        // The expert badge wins when either the product or the intent flag marks the reviewer as
        // expert; otherwise the verified-purchase flag comes from the default combination, then
        // the first combination, and the badge is left untouched when both are null.
        if (productPojo.is_expert_reviewer == true || isExpert)
            setExpertReview(productPojo.is_expert_reviewer)
        else{
            if (productPojo.default_combination?.is_verified_purchase != null) {
                setTrustedReview(productPojo.default_combination.is_verified_purchase)
            } else if (productPojo.combinations?.get(0)?.is_verified_purchase != null) {
                setTrustedReview(productPojo.combinations?.get(0)?.is_verified_purchase)
            }
        }

        // The freebies row follows the host's combinations; with none it keeps its layout default.
        if (combinations != null) {
            setFreebies(combinations.enabled_in_freebies)
        }
        setDataToUI(productPojo)
    }

    /**
     * Builds three index-aligned lists for the enabled rating types, namely keys for setRating,
     * row labels and start values, and hands labels and values to RatingAdapter. For example
     * rating_types ["is_star_scent","is_star_texture"] gives keys ["star_scent","star_texture"],
     * two labels and values [0,0], or the saved stars when editing. It returns with no rows when
     * the category lists no rating types.
     */
    private fun setDataToUI(productPojo: Product) {

        // After this check rating_types is non-null, which the !! after each contains below relies
        // on.
        if (productPojo.default_category?.rating_types.isNullOrEmpty()) return

        val isRatingRequired = ArrayList<Int>()
        val isRatingRequiredBoolean = ArrayList<Boolean>()

        // The nine flags here and the nine names below share one fixed order, so each index pairs
        // a category flag with its label.
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_durability")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_effectiveness")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_eficiency")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_long_wear")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_packaging")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_pigmentation")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_scent")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_texture")!!)
        isRatingRequiredBoolean.add(productPojo.default_category?.rating_types?.contains
            ("is_star_value_for_money")!!)

        var isRatingName = ArrayList<String>()
        isRatingName.add(getString(R.string.durability))
        isRatingName.add(getString(R.string.effect))
        isRatingName.add(getString(R.string.efficency))
        isRatingName.add(getString(R.string.long_wears))
        isRatingName.add(getString(R.string.packagings))
        isRatingName.add(getString(R.string.pigmentations))
        isRatingName.add(getString(R.string.scent))
        isRatingName.add(getString(R.string.textures))
        isRatingName.add(getString(R.string.value_for_money))

        val typeString = ArrayList<String>()
        val strDotCap = ArrayList<String>()
        // Each enabled index is matched back to its type by comparing label text, which fixes the
        // key and the saved value used for that row.
        for(i in isRatingRequiredBoolean.indices) {
          if(isRatingRequiredBoolean[i]) {
              if (isRatingName[i].equals(getString(R.string.durability))){
                  typeString.add("star_durability")
                  val str = getString(R.string.durability)
                  // Capitalizes the first character with the default locale, e.g. "durability"
                  // becomes "Durability".
                  val cap = str.replaceFirstChar {
                      if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                  }
                  strDotCap.add(cap)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starDurability != null) {
                          isRatingRequired.add(editReviewPojo!!.starDurability!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              } else if (isRatingName[i].equals(getString(R.string.effect))){
                  typeString.add("star_effectiveness")
                  val str = getString(R.string.effect).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starEffectiveness != null) {
                          isRatingRequired.add(editReviewPojo!!.starEffectiveness!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }else if (isRatingName[i].equals(getString(R.string.efficency))){
                  typeString.add("star_eficiency")
                  val str = getString(R.string.efficency).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starEficiency != null) {
                          isRatingRequired.add(editReviewPojo!!.starEficiency!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }else if (isRatingName[i].equals(getString(R.string.long_wears))){
                  typeString.add("star_long_wear")
                  // The shown label comes from a different string resource than the one used to
                  // match this row.
                  val str = getString(R.string.long_wear_r).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starLongWear != null) {
                          isRatingRequired.add(editReviewPojo!!.starLongWear!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }else if (isRatingName[i].equals(getString(R.string.packagings))){
                  typeString.add("star_packaging")
                  val str = getString(R.string.packagings).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starPackaging != null) {
                          isRatingRequired.add(editReviewPojo!!.starPackaging!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }else if (isRatingName[i].equals(getString(R.string.pigmentations))){
                  typeString.add("star_pigmentation")
                  val str = getString(R.string.pigmentations).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starPigmentation != null) {
                          isRatingRequired.add(editReviewPojo!!.starPigmentation!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }else if (isRatingName[i].equals(getString(R.string.scent))){
                  typeString.add("star_scent")
                  val str = getString(R.string.scent).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starScent != null) {
                          isRatingRequired.add(editReviewPojo!!.starScent!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }else if (isRatingName[i].equals(getString(R.string.textures))){
                  typeString.add("star_texture")
                  val str = getString(R.string.textures).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starTexture != null) {
                          isRatingRequired.add(editReviewPojo!!.starTexture!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }else if (isRatingName[i].equals(getString(R.string.value_for_money))){
                  typeString.add("star_value_for_money")
                  val str = getString(R.string.value_for_money_r).capitalize()
                  strDotCap.add(str)
                  if (isEdit) {
                      if (editReviewPojo != null && editReviewPojo!!.starValueForMoney != null) {
                          isRatingRequired.add(editReviewPojo!!.starValueForMoney!!)
                      } else {
                          isRatingRequired.add(0)
                      }
                  } else {
                      isRatingRequired.add(0)
                  }
              }
          }
        }
        // The adapter reports each star change with its values list and row position; setRating
        // maps the position back to a key through typeString.
        val ratingAdapter = RatingAdapter(
            strDotCap,
            isRatingRequired,
            object : RatingAdapter.OnRatingChanged {
                override fun ratingChanged(listValues: ArrayList<Int>, position: Int) {
                    setRating(listValues, typeString, position)
                }
            })

        // In edit mode each prefilled value is pushed into writeReviewPojo now, so a review with
        // every row rated shows its verdict before any tap.
        if (isEdit) {
           for (index in 0 until isRatingRequired.size){
               setRating(isRatingRequired, typeString, index)
           }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_rating).adapter = ratingAdapter
        // The Next button inside the verdict view carries the average, its label, the collected
        // ratings and the edit flag to ReviewFragment, and logs the screen event with the same
        // average.
        requireView().findViewById<HighlyRecommendedRatingView>(R.id.highly_recommended_view).findViewById<Button>(
            R.id.button_next_active)
            .setOnClickListener {
                val fragment = ReviewFragment()
                val bundle = Bundle()
                bundle.putString("rating", averageRating)
                bundle.putString("ratingstatus", ratingStatus)
                bundle.putParcelable("data", writeReviewPojo)
                bundle.putBoolean("isEdit", isEdit)
                fragment.arguments = bundle
                val activity = activity as WriteReviewContainerActivity
                activity.loadFragment(fragment, "ReviewFragment")
                MixPanelEvent.SetUserAttributes.sendReviewRatingScreenLoadedData(productPojo, averageRating)
            }

    }

    /**
     * Loads the URL into the product image through ImageUtils' cached loader.
     */
    private fun setProductImage(desc: String) {
        ImageUtils().showImageWithCache(ctx, requireView().findViewById<ImageView>(R.id.image_product), desc)
    }

    /**
     * Shows the shopper icon on trusted_review for true; false or null hides the view.
     */
    private fun setTrustedReview(show: Boolean?) {
        if (show != null && show) {
            requireView().findViewById<AppCompatTextView>(R.id.trusted_review)
                ?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopper_pink, 0, 0, 0)
            requireView().findViewById<TextViewBrandon>(R.id.trusted_review).isVisible = true
        } else requireView().findViewById<TextViewBrandon>(R.id.trusted_review).isVisible = false
    }

    /**
     * Uses the same trusted_review view with the verified icon; the intent's isExpert flag shows
     * it even when show is null.
     */
    private fun setExpertReview(show: Boolean?) {
        if (show == true || isExpert) {
            requireView().findViewById<AppCompatTextView>(R.id.trusted_review)
                ?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verified_pink, 0, 0, 0)
            requireView().findViewById<TextViewBrandon>(R.id.trusted_review).isVisible = true
        } else requireView().findViewById<TextViewBrandon>(R.id.trusted_review).isVisible = false
    }

    /**
     * When true it also forces trusted_review visible, whatever the badge methods set; false or
     * null hides only the freebies row.
     */
    private fun setFreebies(show: Boolean?) {

        if (show != null && show){
            requireView().findViewById<LinearLayout>(R.id.ll_freebies_activity_review).isVisible = true
            requireView().findViewById<TextViewBrandon>(R.id.trusted_review).isVisible = true
        } else requireView().findViewById<LinearLayout>(R.id.ll_freebies_activity_review).isVisible = false
    }

    /**
     * Stores listValues[i] in the WriteReviewPojo field named by listRatingTypes[i], compared
     * without case; an unknown key stores nothing. Both lists must hold index i. It then rechecks
     * the whole list: all non-zero shows the verdict, any zero hides it and brings back the plain
     * Next button.
     */
    fun setRating(listValues: ArrayList<Int>, listRatingTypes: ArrayList<String>, i: Int) {
        if (listRatingTypes[i].equals(
                "star_effectiveness",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_effectiveness = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_durability",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_durability = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_eficiency",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_eficiency = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_long_wear",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_long_wear = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_packaging",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_packaging = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_pigmentation",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_pigmentation = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_scent",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_scent = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_texture",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_texture = listValues[i]
        } else if (listRatingTypes[i].equals(
                "star_value_for_money",
                ignoreCase = true
            )
        ) {
            writeReviewPojo.star_value_for_money = listValues[i]
        }

        if (
            isAllRatingFilled(listValues)
        )
            showRecommendndedView(true, listValues)
        else
            changeRecommendedViewVisibility(false)
    }

    /**
     * Keeps exactly one of the verdict view and the plain Next button visible.
     */
    private fun changeRecommendedViewVisibility(isVisible: Boolean) {
        requireView().findViewById<HighlyRecommendedRatingView>(R.id.highly_recommended_view).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.button_next).visibility =
            if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * An empty list counts as filled, since no zero is found.
     */
    private fun isAllRatingFilled(listValues: ArrayList<Int>): Boolean {
        for (i in listValues) {
            if (i == 0) return false
        }
        return true
    }

    /**
     * Turns the average into a verdict resource and its label; e.g. stars [5,4,4] average 13/3 ≈
     * 4.33, which maps to EXCELLENT and shows as "4.3". When no verdict matches, only the
     * visibility switch happens.
     */
    private fun showRecommendndedView(visible: Boolean, listValues: ArrayList<Int>) {
        changeRecommendedViewVisibility(visible)
        val average = calculateAverageRating(listValues)
        val rating = calculateRating(average)
        if (rating != null) {
            val averageString = resources.getString(rating)
            requireView().findViewById<Button>(R.id.button_next).visibility = View.GONE
            ratingStatus = averageString
            requireView().findViewById<HighlyRecommendedRatingView>(R.id.highly_recommended_view).visibility =
                View.VISIBLE
            // The main container turns light pink once a verdict is shown.
            requireView().findViewById<LinearLayout>(R.id.constraint_main)
                .setBackgroundColor(ContextCompat.getColor(ctx, R.color.pink_bg_light))


            try {
                // With isCountryVN the default locale's separators are used; otherwise US symbols
                // are used and the round trip through Float always adds a decimal, e.g. 4.0
                // formats to "4" and becomes "4.0". Errors are swallowed, keeping the previous
                // averageRating and rating text.
                averageRating = if (BaseApplication.prefHelper.isCountryVN) {
                    DecimalFormat("#.#").format(average)

                } else {
                    DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(average).toFloat().toString()
                }

                requireView().findViewById<HighlyRecommendedRatingView>(R.id.highly_recommended_view)
                    .setTxtRating(averageString, averageRating)
            }catch (e :Exception){

            }

        }
    }

    /**
     * Ranges are checked in order, so 4.9 matches EXCELLENT before ULTIMATE; only an average above
     * 4.9 up to 5.0 reaches ULTIMATE, and averages outside every range give null.
     */
    private fun calculateRating(average: Float): Int? {
        return when (average.toDouble()) {
            in 1.0..1.9 -> {
                RatingEnum.PRETTY_GOOD.type!!
            }
            in 2.0..2.9 -> {
                RatingEnum.HIGHLY_WORTH.type!!
            }
            in 3.0..3.9 -> {
                RatingEnum.HIGHLY_RECOMMEND.type!!
            }
            in 4.0..4.9 -> {
                RatingEnum.EXCELLENT.type!!
            }
            in 4.9..5.0 -> {
                RatingEnum.ULTIMATE.type!!
            }
            else -> {
                null
            }
        }
    }

    /**
     * Divides the sum by the count as Float, e.g. [3,4] gives 3.5.
     */
    private fun calculateAverageRating(listValues: ArrayList<Int>): Float {
        var sum = 0f
        for (i in listValues)
            sum += i
        return sum / listValues.size
    }

    /**
     * Reads "name" from the size, shade and variant maps of the attribute object (an unchecked
     * cast) and joins them; size pairs with shade, or else with variant, e.g. size "50ml" and
     * shade "Rose" give "Size: 50ml, Shade: Rose". Without size, shade wins over variant; with
     * none it returns null.
     */
    private fun getCombinationDataSelectedAttribute(selectedAtt: Any): String? {
        val selectedAttribute = selectedAtt as HashMap<String, HashMap<String, String>>
        var sizeName: String? = null
        var shadeName: String? = null
        var variantName: String? = null
        if (selectedAttribute["size"] != null) {
            sizeName = selectedAttribute["size"]!!["name"]
        }
        if (selectedAttribute["shade"] != null) {
            shadeName = selectedAttribute["shade"]!!["name"]
        }
        if (selectedAttribute["variant"] != null) {
            variantName = selectedAttribute["variant"]!!["name"]
        }
        var combinationName: String? = null
        if (sizeName != null) {
            combinationName = "Size: $sizeName"
            if (shadeName != null) {
                combinationName = "Size: $sizeName, Shade: $shadeName"
            } else if (variantName != null) {
                combinationName = "Size: $sizeName, Variant: $variantName"
            }
        } else if (shadeName != null) {
            combinationName = "Shade: $shadeName"
        } else if (variantName != null) {
            combinationName = "Variant: $variantName"
        }
        return combinationName
    }

    /**
     * Sets the toolbar title and progress for this step. In edit mode it also loads
     * editReviewPojo, hides the change-product link and shows edit_llayout only when the review's
     * author is not an expert reviewer.
     */
    fun setHeader() {
        val activity = ctx as WriteReviewContainerActivity
        if (isEdit) {
            editReviewPojo = WriteReviewContainerActivity.editReviewPojo
            val title = getString(R.string.edit_rating)
            activity.setToolBarTitle(title)
            if (editReviewPojo?.user?.is_expert_reviewer == true) {
                requireView().findViewById<ConstraintLayout>(R.id.edit_llayout).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.edit_llayout).visibility = View.VISIBLE
            }
            requireView().findViewById<TextViewBrandon>(R.id.text_change_product).visibility = View.GONE
        } else {
            val title = getString(R.string.give_rating)
            activity.setToolBarTitle(title)
        }

        activity.setProgressBar(2, 0)
        activity.setProgressCount(2)
    }

    companion object {
        const val TAG = "RatingFragment"
        /**
         * Stores the navigation and mode flags as fragment arguments; isExpert defaults to false.
         */
        fun newInstance(backToPreviousScreen: Boolean, edit: Boolean, isExpert: Boolean = false): RatingFragment {
            val f = RatingFragment()
            val bundle = Bundle()
            bundle.putBoolean("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
            bundle.putBoolean("isEdit", edit)
            bundle.putBoolean("isExpert", isExpert)
            f.arguments = bundle
            return f
        }

        /**
         * Sets only the back flag, so the edit and expert keys are absent from the arguments.
         */
        fun newInstance(backToPreviousScreen: Boolean): RatingFragment {
            val f = RatingFragment()
            val bundle = Bundle()
            bundle.putBoolean("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
            f.arguments = bundle
            return f
        }
    }
}
