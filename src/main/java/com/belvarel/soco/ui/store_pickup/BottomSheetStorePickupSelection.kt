/*
 * Lets the user choose between delivery and store pickup in a non-cancelable bottom sheet and
 * reports the choice to a ClickListener. onCreateDialog inflates myView, which every lazy view
 * field reads, so those fields work only after it; initViews and checkCoachMark then run from
 * onActivityCreated. Tapping either option updates isPickupSelected, swaps radio images and
 * backgrounds, and enables done, whose tap hands the dialog and the choice to the listener. An
 * info row opens either an in-app policy page or BottomSheetStorePickupInfo, and a coach mark
 * overlay is shown while its key is missing from TempData.
 */
package com.belvarel.soco.ui.store_pickup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.utils.TempData

class BottomSheetStorePickupSelection : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Each lazy view reads myView on first use; touching one before onCreateDialog assigns myView
     * throws UninitializedPropertyAccessException.
     */
    private val layoutDelivery: View by lazy { myView.findViewById<View>(R.id.layoutDelivery) }
    private val radioDelivery: ImageView by lazy { myView.findViewById<ImageView>(R.id.radioDelivery) }
    private val layoutStorePickup: View by lazy { myView.findViewById<View>(R.id.layoutStorePickup) }
    private val radioPickup: ImageView by lazy { myView.findViewById<ImageView>(R.id.radioPickup) }
    private val done: TextView by lazy { myView.findViewById<TextView>(R.id.done) }
    private lateinit var myView: View
    /**
     * Starts false, but done stays disabled until an option is tapped, so the value sent on done
     * always comes from an explicit tap.
     */
    private var isPickupSelected = false
    private val repositoryUser = SocoActivityApiRepository.getInstanceSocoActivityApiRepository()

    private fun checkCoachMark() {

        // A null visited list makes this comparison false, so the coach mark shows only when the
        // list exists and lacks the pickup key.
        if (TempData.coachmark_visited?.contains("PickupAtStoreMyBagCheckout") == false) {
            // show the coach mark once if it has not been seen yet
            myView.postDelayed({
                myView.findViewById<View>(R.id.layoutStorePickup)?.let {

                    myView.findViewById<View>(R.id.layoutCoachMark).run {
                        visibility = View.VISIBLE
                        // The OK button hides only the overlay; the sheet stays open.
                        findViewById<View>(R.id.layoutIntroDialogOk).setOnClickListener {
                            visibility = View.GONE
                        }
                    }

                    val modelCoachMarkFlag = CoachMarkFlagDataModel(arrayListOf("PickupAtStoreMyBagCheckout"))
                    val userId =BaseApplication.prefHelper.newUserId ?: ""
                    // The key is recorded both through the repository and in TempData, so the
                    // check above fails on later openings while TempData keeps the key.
                    repositoryUser.setCoachMarkVisited(userId,modelCoachMarkFlag)
                    // Guards against the list being null by the time the delayed block runs.
                    if (TempData.coachmark_visited == null) TempData.coachmark_visited = arrayListOf()
                    TempData.coachmark_visited?.add("PickupAtStoreMyBagCheckout")
                }
            }, 500)
        }

    }

    private fun initViews() {
        myView.findViewById<ImageView>(R.id.image_close).setOnClickListener {
            dialog?.dismiss()
        }

        myView.findViewById<View>(R.id.layoutInfo).setOnClickListener(this)
        layoutDelivery.setOnClickListener(this)
        layoutStorePickup.setOnClickListener(this)
        done.setOnClickListener(this)
        // done stays disabled until one of the two options is tapped.
        done.isEnabled = false
        // When the stored country flag is VN, both free-delivery images use the _vn drawable
        // instead of the layout's default.
        if (BaseApplication.prefHelper.isCountryVN) {
            myView.findViewById<ImageView>(R.id.free_delivery).setImageResource(R.drawable.free_of_delivery_charge_vn)
            myView.findViewById<ImageView>(R.id.free_delivery1).setImageResource(R.drawable.free_of_delivery_charge_vn)
        }
    }

    /**
     * Runs after onCreateDialog has assigned myView, which the lazy fields and initViews depend
     * on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        checkCoachMark()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        Utils.setLocale(context)
        myView = View.inflate(context, R.layout.layout_store_pickup_selection, null)
        dialog.setContentView(myView)
        // Must follow setContentView, which gives myView the sheet container as its parent.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)
        return dialog
    }



    override fun onStart() {
        super.onStart()
        // mBehavior is set in onCreateDialog, so the sheet opens fully expanded.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var mBehavior: BottomSheetBehavior<*>? = null

    interface ClickListener {
        /**
         * Receives the sheet itself so the caller can dismiss it; isPickupSelected is true for
         * store pickup and false for delivery.
         */
        fun onSelect(dialog: BottomSheetStorePickupSelection, isPickupSelected: Boolean)
    }

    private var clickListener: ClickListener? = null

    /**
     * Must be set before done is tapped; with no listener the choice is dropped.
     */
    fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }

    companion object {

        fun show(context: Context): BottomSheetStorePickupSelection {
            return BottomSheetStorePickupSelection().apply {
                // Back press and outside taps do not close the sheet; context must be an
                // AppCompatActivity or the cast throws.
                isCancelable = false
                show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_store_pickup_choose_option")
            }
        }

    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            R.id.done -> {
                // The sheet is not dismissed here; closing it is left to the listener or the close
                // icon.
                clickListener?.onSelect(this, isPickupSelected)
            }
            R.id.layoutDelivery -> {
                // The delivery and pickup branches mirror each other: the chosen row gets the
                // selected radio and the stroked background, the other gets the unselected radio
                // and plain white.
                isPickupSelected = false
                done.isEnabled = true
                done.setBackgroundResource(R.drawable.button_bg_corners_red)
                radioDelivery.setImageResource(R.drawable.radio_select_store_pickup)
                radioPickup.setImageResource(R.drawable.radio_unselected_store_pickup)
                layoutDelivery.setBackgroundResource(R.drawable.bg_solid_stroke_corner)
                layoutStorePickup.setBackgroundColor(Color.WHITE)
            }
            R.id.layoutStorePickup -> {
                isPickupSelected = true
                done.isEnabled = true
                done.setBackgroundResource(R.drawable.button_bg_corners_red)
                radioDelivery.setImageResource(R.drawable.radio_unselected_store_pickup)
                radioPickup.setImageResource(R.drawable.radio_select_store_pickup)
                layoutDelivery.setBackgroundColor(Color.WHITE)
                layoutStorePickup.setBackgroundResource(R.drawable.bg_solid_stroke_corner)

            }
            R.id.layoutInfo -> {
                // Ignored when detached, since both targets need a Context.
                context?.let { ctx ->
                    if (BaseApplication.prefHelper.isCountryVN) {
                        // VN users get the policies page in InAppBrowserActivity with this title;
                        // everyone else gets the store pickup info sheet.
                        val title = resources.getString(R.string.policies)
                        val url = "https://vn.shop.example/page/deliverypolicy?appsmode=1"
                        InAppBrowserActivity.start(ctx, url, title)
                    } else {
                        BottomSheetStorePickupInfo.show(ctx)
                    }
                }

            }
        }
    }


}
