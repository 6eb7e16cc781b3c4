/*
 * Shows a profile's featured collections as a three-column grid of at most three items, with a
 * header that differs between the user's own profile and someone else's. Every constructor runs
 * init, which inflates the binding, attaches it and then wires the grid and click listeners in
 * initViews, so the view is usable before setData is called. setData fills the grid and switches
 * the header mode. Both buttons open bottom sheets through the supportFragmentManager of the
 * activity found behind this view's context.
 */
package com.belvarel.soco.ui.collections

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.databinding.MyCollectionBinding
import com.belvarel.soco.helper.GridSpacingItemDecoration
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.ui.collections.adpter.FeaturedCollectionAdapter
import com.belvarel.soco.ui.collections.view.ManageFeaturedCollectionBottomSheet

class MyCollection : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(
        context,
        attr
    ) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Null until init inflates it; every access goes through ?. so a missing binding skips the
     * call.
     */
    private var binding: MyCollectionBinding? = null
    /**
     * Held across clicks so a tap while the previous sheet is still visible does not stack a
     * second one.
     */
    private var createCollectionBottomSheet : CreateCollectionBottomSheetFragment? = null
    private fun initViews() {
        binding?.collectionRecycler?.setHasFixedSize(true)
        binding?.collectionRecycler?.layoutManager = GridLayoutManager(context, 3,
            GridLayoutManager.VERTICAL, false)
        // In the layout editor preview a fixed 10 is used; at runtime 8dp is converted through
        // Utils.dp2px.
        val spacing = if (isInEditMode) 10 else Utils.dp2px(8f)
        binding?.collectionRecycler?.addItemDecoration(
            GridSpacingItemDecoration(3, spacing, true)
        )

        binding?.manageTv?.setOnClickListener {
            val manageBottomSheet = ManageFeaturedCollectionBottomSheet()
            // Requires the context to be a ContextWrapper whose baseContext is an
            // AppCompatActivity; any other context throws ClassCastException here.
            manageBottomSheet.show(((context as ContextWrapper).baseContext  as AppCompatActivity).supportFragmentManager, "ManageFeaturedCollectionBottomSheet")
        }

        binding?.createCollectionFl?.setOnClickListener {
            // Only open a new sheet when the previous one is not already showing
            if (createCollectionBottomSheet?.isVisible != true) {
                createCollectionBottomSheet = CreateCollectionBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("redirectBack", true)
                        putBoolean("show_dialog_and_redirect", true)
                    }
                }
                createCollectionBottomSheet?.show(((context as ContextWrapper).baseContext  as AppCompatActivity).supportFragmentManager, CreateCollectionBottomSheetFragment::class.java.name)

            }
        }
    }

    fun init(context: Context) {
        binding = MyCollectionBinding.inflate(LayoutInflater.from(context))
        this.addView(binding?.root)
        initViews()
    }
    @SuppressLint("SetTextI18n")
    fun setData(collectionList : List<CollectionData>, userMeData: UserPojoNew?, isMe: Boolean) {
        // A new adapter is built on each call. take(3) keeps the first three, so a list of five
        // shows three, a list of two shows two, and an empty list leaves an empty grid.
        binding?.collectionRecycler?.adapter = FeaturedCollectionAdapter(collectionList.take(3))
        // The own profile shows the manage and create controls under a fixed title. Another user's
        // profile hides them and takes its title from that user's lowercased first name passed
        // through Utils.getFirstCharacterInCap, which gets null when userMeData is null.
        if (isMe) {
            binding?.manageTv?.visibility = VISIBLE
            binding?.createCollectionFl?.visibility = VISIBLE
            binding?.favouriteTextView?.visibility = GONE
            binding?.collectionNameTv?.text = resources.getString(R.string.all_time_favorite)
        }else {
            binding?.manageTv?.visibility = GONE
            binding?.createCollectionFl?.visibility = GONE
            binding?.favouriteTextView?.visibility = VISIBLE
            binding?.collectionNameTv?.text = Utils.getFirstCharacterInCap(userMeData?.firstNameNew?.lowercase())
        }

    }

}
