/*
 * Shows an edit/delete popup for a news-feed collection item, placed against its anchor with the
 * same two-thirds-height rule as the review popup. The edit row copies the collection's fields
 * into DetailCollectionData and opens EditCollectionBottomSheetFragment. The delete row opens
 * CollectionDeleteDialog. Both rows check login at tap time and cast ctx to AppCompatActivity to
 * reach its fragment manager, so ctx must be an AppCompatActivity or the cast throws.
 */
package com.belvarel.soco.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.collection.Cover
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.ui.collections.EditCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.models.DetailCollectionData

class EditAndDeletePopUpWindow {

    private var type:String? = null
    private var newsFeedPojo: NewsFeedPojo? = null
    private lateinit var ctx: Context

    fun show(ctx: Context, view: View, newsFeedPojo: NewsFeedPojo, type: String) {
        this.newsFeedPojo = newsFeedPojo
        this.type = type
        this.ctx = ctx
        showPopupWindow(view)
    }

    /**
     * The warnings are suppressed because the layout is inflated with no parent and the touch
     * listener does not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun showPopupWindow(view: View) {
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.edit_delete_pop_up, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val position = IntArray(2)
        view.getLocationInWindow(position)
        val positionY = position.getOrNull(1) ?: 0

        val cent = "Position Y:$positionY"
        println(cent)

        val dm = ctx.resources?.displayMetrics
        dm?.let {
            val screenHeight = dm.heightPixels
            // For example, a screen height of 2400 gives a threshold of 1600. Anchors below Y 1600
            // get the popup shifted up by 320 pixels.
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
            // Used only when display metrics are null.
            popupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM)
        }

        val layoutEdit: LinearLayout = popupView.findViewById(R.id.edit_layout)
        val layoutDelete: LinearLayout = popupView.findViewById(R.id.delete_layout)

        layoutEdit.setOnClickListener {
            if(BaseApplication.prefHelper.isLoggedIn()) {
            popupWindow.dismiss()
            val editSheet = EditCollectionBottomSheetFragment()
            val bundle = Bundle()
            // Every read is null-safe, so a missing collection or cover gives null fields and a
            // Cover built from nulls, not an exception.
            val detailCollectionData = DetailCollectionData().apply {
                title = newsFeedPojo?.collection?.title
                description = newsFeedPojo?.collection?.description
                id = newsFeedPojo?.collection?._id
                visibility = newsFeedPojo?.visibility_to
                cover = Cover(newsFeedPojo?.collection?.cover?.media_type, newsFeedPojo?.collection?.cover?.url)
            }
            // The bottom sheet gets both the extracted collection data and the whole news-feed
            // item, plus a flag marking the profile/news-feed entry point.
            bundle.putParcelable("collectionData", detailCollectionData)
            bundle.putParcelable("newsFeedData", newsFeedPojo)
            bundle.putBoolean("isFromProfileAndNewsFeedTab", true)
            editSheet.arguments = bundle
            editSheet.show((ctx as AppCompatActivity).supportFragmentManager, "editCollectionBottomSheetFragment")
        }
        else{
            popupWindow.dismiss()
            BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
        }
        }
        layoutDelete.setOnClickListener {
            if(BaseApplication.prefHelper.isLoggedIn()) {
            popupWindow.dismiss()
            // The dialog is built from the whole news-feed item, which may be null.
            val fragmentDialog = CollectionDeleteDialog.newInstance(newsFeedPojo)
            fragmentDialog.show((ctx as AppCompatActivity).supportFragmentManager, "cvvDialog")

        }
        else{
            popupWindow.dismiss()
            BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
        }
        }


        // Touches not handled by the edit or delete rows dismiss the popup.
        popupView.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            true
        }
    }

}
