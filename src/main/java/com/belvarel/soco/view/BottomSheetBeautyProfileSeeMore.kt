/*
 * Shows a bottom sheet that lists the UserInterstSubtag items handed to show() in wrapping rows,
 * and closes only through its close icon. show() stores the list in the fragment arguments under
 * "data". onCreateDialog inflates the layout and runs initView, which copies those arguments into
 * userInterestSubtagList, wires the close icon and builds the list only when there are items.
 * onStart then expands the sheet through the behavior captured in onCreateDialog. ctx, set in
 * onAttach, is ready before setAdapter reads it.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.adapter.DepartmentFilterAdapter
import com.belvarel.soco.model.UserInterstSubtag
import com.belvarel.soco.soco.utils.SpacesItemDecoration

class BottomSheetBeautyProfileSeeMore : BottomSheetDialogFragment() {

    private lateinit var ctx: Context
    private var mBehavior: BottomSheetBehavior<View>? = null

    /**
     * Starts empty and is filled only from the "data" argument, so a missing argument leaves the
     * sheet without a list.
     */
    private var userInterestSubtagList: ArrayList<UserInterstSubtag> = ArrayList()

    private lateinit var beautyProfileRecycleView: RecyclerView
    private lateinit var closeImg: ImageView


    companion object {
        /**
         * The context must be an AppCompatActivity, or the cast throws ClassCastException. With
         * isCancelable false, back presses and outside touches do not dismiss the sheet.
         */
        fun show(
            context: Context,
            userInterestSubtagList: ArrayList<UserInterstSubtag>,
        ) {
            val bsOTPLogin = BottomSheetBeautyProfileSeeMore()
            val args = Bundle()
            // This key must match the one initView checks and reads.
            args.putParcelableArrayList("data", userInterestSubtagList)
            bsOTPLogin.arguments = args
            bsOTPLogin.isCancelable = false
            bsOTPLogin.show(
                (context as AppCompatActivity).supportFragmentManager,
                "BottomSheetBeautyProfileSeeMore"
            )
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because the default dialog of a BottomSheetDialogFragment is a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View = View.inflate(context, R.layout.bottom_sheet_beauty_profile_seemore, null)

        initView(view)

        dialog.setContentView(view)
        // After setContentView the view sits inside the sheet container that carries the
        // BottomSheetBehavior, so from(parent) finds it. Before setContentView the parent would be
        // null.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully instead of at its peek height. The null-safe call skips this if no
        // behavior was captured.
        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clickListener() {
        closeImg.setOnClickListener {
            dismiss()
        }
    }

    private fun initView(view: View) {
        closeImg = view.findViewById(R.id.btmFilterImgClose)
        beautyProfileRecycleView = view.findViewById(R.id.beautyProfileRecycleView)

        // A null bundle, a missing key or a null list all leave userInterestSubtagList empty, and
        // setAdapter is then skipped.
        val bundle = arguments

        if (bundle != null) {
            if (bundle.containsKey("data")) {
                val list =
                    bundle.getParcelableArrayList<UserInterstSubtag>("data")

                if (list != null) {
                    userInterestSubtagList.addAll(list)
                }
            }
        }

        clickListener()

        // With no items the RecyclerView gets neither an adapter nor a layout manager, so it stays
        // blank.
        if (userInterestSubtagList.isNotEmpty()) {
            setAdapter()
        }
    }

    private fun setAdapter() {
        val adapter = DepartmentFilterAdapter(DepartmentFilterAdapter.BEAUTY_PROFILE)

        beautyProfileRecycleView.adapter = adapter

        // ROW with FLEX_START places items left to right, starting at the left edge, and wraps to
        // a new line when a row is full.
        val flexBoxLayoutManager = FlexboxLayoutManager(this.ctx)
        flexBoxLayoutManager.flexDirection = FlexDirection.ROW
        flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START

        beautyProfileRecycleView.layoutManager = flexBoxLayoutManager
        // The 8dp and 12dp resources become pixel sizes here. SpacesItemDecoration decides how the
        // four values 0, space, 0 and verticalSpace are applied.
        val space = this.resources.getDimensionPixelSize(R.dimen.size_8dp)
        val verticalSpace = this.resources.getDimensionPixelSize(R.dimen.size_12dp)
        beautyProfileRecycleView.addItemDecoration(
            SpacesItemDecoration(
                0,
                space,
                0,
                verticalSpace,
                SpacesItemDecoration.HORIZONTAL
            )
        )
        beautyProfileRecycleView.clipToPadding = false

        // Items are added only after the adapter and the layout manager are attached.
        adapter.addAll(userInterestSubtagList)
    }

}
