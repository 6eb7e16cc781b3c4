/*
 * Shows a user's featured collections as pages in a ViewPager with a page indicator, plus manage
 * and create controls that appear only when isMe is true. The constructors inflate the binding and
 * wire the click listeners. The three-argument setData fills in the name and label, builds a new
 * adapter, loads the list through the one-argument setData, and then sets the owner controls. The
 * one-argument overload needs the adapter that the three-argument one creates. Detaching from the
 * window cancels any swipe timer.
 */
package com.belvarel.soco.ui.collections

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ExpertFeaturedMyCollectionBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.ui.collections.view.ManageFeaturedCollectionBottomSheet
import java.util.Locale
import java.util.Timer

class ExpertFeaturedMyCollection : FrameLayout {
    private var binding: ExpertFeaturedMyCollectionBinding? = null
    /**
     * Assigned only in createAdapter, so calling setData(list) with a non-empty list before
     * setData(list, user, isMe) throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FeaturedCollectionExpertViewPagerAdapter
    /**
     * Holds the index last reported by onPageSelected; the listener set up in proceed is what
     * updates it.
     */
    private var currentPage = 0
    private var swipeTimer: Timer? = null
    /**
     * Keeps the last create sheet so that a tap while it is still visible does not show a second
     * one.
     */
    private var createCollectionBottomSheet: CreateCollectionBottomSheetFragment? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }

    /**
     * checking swipe timer is initialized or not
     */
    private fun checkSwipeTimerInitialized() {
        // Cancels the timer but keeps the reference, so later calls cancel the same timer again.
        if (swipeTimer != null) {
            swipeTimer?.cancel()
        }
    }

    /**
     * createAdapter
     */
    private fun createAdapter() {
        // A new adapter on each three-argument setData call drops the pages from the previous
        // load.
        adapter = FeaturedCollectionExpertViewPagerAdapter(context)
        binding?.collectionExpertUserViewPager?.adapter = adapter
        binding?.collectionExpertUserViewPager?.measure(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * initViews
     */
    private fun initViews() {
        binding?.manageTv?.setOnClickListener {
            val fragment = ManageFeaturedCollectionBottomSheet()
            // The cast expects the view's context to be a ContextWrapper whose base context is an
            // AppCompatActivity; any other context throws ClassCastException when tapped.
            fragment.show(
                ((context as ContextWrapper).baseContext as AppCompatActivity).supportFragmentManager,
                ("ManageFeaturedCollectionBottomSheet")
            )
        }

        binding?.createCollectionFl?.setOnClickListener {
            // The != true check covers both cases: a sheet that was never created (null) and one
            // that is no longer visible.
            if (createCollectionBottomSheet?.isVisible != true) {
                val fragment = CreateCollectionBottomSheetFragment()
                val bundle = Bundle()
                // The sheet receives these two flags under these keys as its arguments.
                bundle.putBoolean("redirectBack", true)
                bundle.putBoolean("show_dialog_and_redirect", true)
                fragment.arguments = bundle
                createCollectionBottomSheet = fragment
                createCollectionBottomSheet?.show(
                    ((context as ContextWrapper).baseContext as AppCompatActivity).supportFragmentManager,
                    CreateCollectionBottomSheetFragment::class.java.name
                )
            }
        }
    }

    /**
     * proceed viewpager
     */
    private fun proceed() {
        // Runs on every non-empty load and replaces the previous listener; it only records the selected
        // index.
        pageChangeListener?.let { binding?.collectionExpertUserViewPager?.removeOnPageChangeListener(it) }
        val listener = object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        pageChangeListener = listener
        binding?.collectionExpertUserViewPager?.addOnPageChangeListener(listener)
        // The indicator is bound to the pager again after each load, so it tracks the pager's
        // current adapter.
        binding?.collectionExpertUserViewPagerIndicator?.setViewPager(binding?.collectionExpertUserViewPager)
    }

    private fun setCollectionName(name: String?) {
        binding?.collectionNameTv?.text = name
    }

    /**
     * showing view as per login user
     */
    private fun showViewAsPerLoginUser(isMe : Boolean?){
        if (isMe == true) {
            binding?.manageTv?.visibility = View.VISIBLE
            binding?.createCollectionFl?.visibility = View.VISIBLE
        } else {
            binding?.manageTv?.visibility = View.GONE
            binding?.createCollectionFl?.visibility = View.GONE
        }
    }

    /**
     * init
     */
    fun init(context: Context) {
        // The root is inflated without a parent, so addView gives it FrameLayout's default layout
        // parameters.
        binding = ExpertFeaturedMyCollectionBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        initViews()
    }

    /**
     * on Detached from window
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here means a timer cannot keep running after the view leaves the window.
        checkSwipeTimerInitialized()
    }

    /**
     * sets the collection data
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        collectionList: MutableList<CollectionData>?,
        userMeData: UserPojoNew?,
        isMe: Boolean
    ) {
        binding?.favouriteTextView?.visibility = View.VISIBLE
        // The flag picks the format: when true, the name is set as is with the favourite string;
        // otherwise a trailing space is added to the name and favourite_2 is used. In both cases
        // the first name is lowercased with Locale.ROOT before it goes to Utils.
        if (BaseApplication.getPrefHelper().isCountryID) {
            setCollectionName(
                Utils.getFirstCharacterInCap(
                    userMeData?.firstNameNew?.lowercase(
                        Locale . ROOT
                    )
                )
            )
            binding?.favouriteTextView?.text = context?.resources?.getString(R.string.favourite)
        } else {
            setCollectionName(
                Utils.getFirstCharacterInCap(userMeData?.firstNameNew?.lowercase(Locale.ROOT)) + " "
            )
            binding?.favouriteTextView?.text = context?.resources?.getString(R.string.favourite_2)
        }
        // This order matters because setData(collectionList) calls adapter.addData, which needs
        // the adapter created here.
        createAdapter()
        setData(collectionList)
        showViewAsPerLoginUser(isMe)
    }

    /**
     * sets the collection list
     */
    fun setData(collectionList: MutableList<CollectionData>?) {
        checkSwipeTimerInitialized()
        // For a null or empty list, the adapter and page listener are left as they are, and only
        // the indicator is hidden.
        if (!collectionList.isNullOrEmpty()) {
            adapter.addData(collectionList)
            proceed()
            // The indicator appears only when there are several pages: a list of 1 hides it, a
            // list of 3 shows it.
            if (collectionList.size > 1)
                binding?.collectionExpertUserViewPagerIndicator?.visibility = View.VISIBLE
            else
                binding?.collectionExpertUserViewPagerIndicator?.visibility = View.GONE
        } else {
            binding?.collectionExpertUserViewPagerIndicator?.visibility = View.GONE
        }
    }
}
