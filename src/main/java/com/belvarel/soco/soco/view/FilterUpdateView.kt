/*
 * Renders a review filter bar inside a FrameLayout: a filter icon, three buttons labelled all,
 * trusted and with-photo reviews, and a RecyclerView of combination filters. init inflates the
 * layout, binds its children in ViewHolder, wires click handlers and writes plain button labels.
 * Button taps restyle the bar and report the chosen label's text, while combination taps arrive
 * from FilterAdapter through onFilterClick. Both kinds of event go out through a single optional
 * ReviewFilterListener. Callers push data in through setCombinationRecycler, setCountOnButton and
 * the icon and visibility setters.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.model.TotalReviewCount
import com.belvarel.soco.soco.adapter.FilterAdapter
import com.belvarel.soco.soco.adapter.FilterAttribute
import com.belvarel.soco.soco.utils.SpacesItemDecoration
import com.belvarel.soco.utils.StringUtils

class FilterUpdateView : FrameLayout,FilterAdapter.FilterClickListener {


    private lateinit var ctx: Context
    private var mFilterViewType: Int = 0
    private var mData: List<FilterAttribute> = ArrayList()
    private lateinit var viewHolder: ViewHolder
    /**
     * Holds the string resource id of the selected button; it starts at all_reviews, so tapping
     * the all reviews button before any other button changes nothing and notifies no one.
     */
    private var selectedStringId: Int = R.string.all_reviews
    /**
     * While null, every tap and combination selection is silently dropped.
     */
    private var reviewFilterListener: ReviewFilterListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * The order matters: the layout must be inflated before ViewHolder looks up its children, and
     * setCountOnButton needs both ctx and viewHolder to be set.
     */
    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.view_update_filter, this)
        viewHolder = ViewHolder(this)
        setClickListener()
        setCountOnButton(null)
    }

    /**
     * Repeated taps on the selected button are ignored. Otherwise all three buttons are reset to
     * the grey border style before the tapped one gets the rounded white-text style, so only one
     * looks selected.
     */
    private fun selectButton(textView: TextView, id: Int) {
        if(selectedStringId != id) {
            selectedStringId = id
            viewHolder.allReviewTV.background =
                ContextCompat.getDrawable(ctx, R.drawable.border_grey_radius)
            viewHolder.allReviewTV.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
            viewHolder.trustedReviewTV.background =
                ContextCompat.getDrawable(ctx, R.drawable.border_grey_radius)
            viewHolder.trustedReviewTV.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
            viewHolder.withPhotoReviewTV.background =
                ContextCompat.getDrawable(ctx, R.drawable.border_grey_radius)
            viewHolder.withPhotoReviewTV.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))

            textView.background =
                ContextCompat.getDrawable(ctx, R.drawable.rounded_button)
            textView.setTextColor(ContextCompat.getColor(ctx, R.color.white))

            // The listener receives the resolved text of the resource, not the id, so its output
            // follows the device locale.
            reviewFilterListener?.onReviewFilterClicked(ctx.resources.getString(id))
        }
    }


    private fun setClickListener() {
        viewHolder.filterIV.setOnClickListener {
            // The icon sends the fixed tag "Filter" through the same callback as the buttons and
            // does not change the selection.
            reviewFilterListener?.onReviewFilterClicked("Filter")
        }

        viewHolder.allReviewTV.setOnClickListener {
            selectButton(viewHolder.allReviewTV,R.string.all_reviews)
        }

        viewHolder.trustedReviewTV.setOnClickListener {
            selectButton(viewHolder.trustedReviewTV,R.string.trusted_review)
        }

        viewHolder.withPhotoReviewTV.setOnClickListener {
            selectButton(viewHolder.withPhotoReviewTV,R.string.with_photos)
        }


    }

    /**
     * Called by FilterAdapter after setFilterClickListener(this); the map is passed to the
     * listener unchanged.
     */
    override fun onFilterClick(mSelectedCombinationMap: SparseArray<String>) {
        reviewFilterListener?.onCombinationFilterClick(mSelectedCombinationMap)
    }



    fun setCombinationRecycler(filterViewType: Int, data: List<FilterAttribute>) {
        mFilterViewType = filterViewType
        mData = data
        updateFilterRecycler()
    }


    /**
     * Each call builds a new adapter from the stored type and list, replacing the old one, so
     * callers can refresh after changing mData's contents.
     */
    fun updateFilterRecycler() {
        val filterAdapter = FilterAdapter(mFilterViewType, mData)
        viewHolder.filterRecycler.adapter = filterAdapter
        // A cache as large as the list keeps every item's view bound, so off-screen filters are
        // not rebound while scrolling.
        viewHolder.filterRecycler.setItemViewCacheSize(mData.size)
        filterAdapter.setFilterClickListener(this)
    }


    /**
     * Looks up each child once at construction; a missing id in view_update_filter makes init
     * fail.
     */
    inner class ViewHolder
    constructor(view: View) {
        val filterIV: ImageView = view.findViewById(R.id.filter_iv)
        val allReviewTV: TextView = view.findViewById(R.id.all_review_tv)
        val trustedReviewTV: TextView = view.findViewById(R.id.trusted_review_tv)
        val withPhotoReviewTV: TextView = view.findViewById(R.id.with_photo_tv)
        val filterRecycler: RecyclerView = view.findViewById(R.id.filter_recycler)
        val combinationLL: LinearLayout = view.findViewById(R.id.combination_ll)


    }


    fun hideCombination(){
        viewHolder.combinationLL.visibility = GONE
    }

    fun showCombination(){
        viewHolder.combinationLL.visibility = VISIBLE
    }

    fun changeToGridLayoutManager(size:Int){


        // Only more than five items switch the layout: size 6 gives a two-row horizontally
        // scrolling staggered grid, and size 5 or fewer keeps whatever layout manager the recycler
        // already has.
        if(size > 5) {

            val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            viewHolder.filterRecycler.layoutManager = mLayoutManager
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val dimen = resources.getDimensionPixelSize(R.dimen.size_6dp)
            // The size_6dp dimension is used both for the vertical margins here and for the item
            // spacing below.
            params.setMargins(0, dimen, 0, dimen)
            viewHolder.filterRecycler.setLayoutParams(params)



            viewHolder.filterRecycler.addItemDecoration(SpacesItemDecoration(0, 0, dimen, dimen, SpacesItemDecoration.STAGGERED_GRID))



        }


    }
    fun showDefaultFilterIcon(){
        viewHolder.filterIV.setImageResource(R.drawable.ic_filter_setting)

    }

    fun setFilterIcon(imageResource:Int){
        // Zero or a negative value cannot be a resource id, so it falls back to the applied-filter
        // icon.
        if (imageResource <= 0){
            viewHolder.filterIV.setImageResource(R.drawable.ic_filter_applied)
        }
        else
        viewHolder.filterIV.setImageResource(imageResource)
    }


    /**
     * With null, only the plain labels are shown. Otherwise each count is appended in brackets;
     * for example, a countAll of 12 gives the all_reviews text followed by " (" +
     * covertToReviewFormat(12) + ")".
     */
    fun setCountOnButton(reviewCount: TotalReviewCount?) {

        var allReviewCount:String  =  ctx.getString(R.string.all_reviews)
        var trustedReviewCount:String  =  ctx.getString(R.string.review_trusted_filter)
        var withPhotoReviewCount:String  = ctx.getString(R.string.with_photos)
        if(reviewCount != null){

            allReviewCount +=  " (" + StringUtils.covertToReviewFormat(reviewCount.countAll) + ")"
            trustedReviewCount +=  " (" + StringUtils.covertToReviewFormat(reviewCount.countTrusted) + ")"
            withPhotoReviewCount +=  " (" + StringUtils.covertToReviewFormat(reviewCount.countWithPhotos) + ")"
        }

        viewHolder.allReviewTV.text = allReviewCount
        viewHolder.trustedReviewTV.text = trustedReviewCount
        viewHolder.withPhotoReviewTV.text = withPhotoReviewCount

    }

    fun setReviewFilterListener(mReviewFilterListener: ReviewFilterListener) {
        this.reviewFilterListener = mReviewFilterListener
    }

    /**
     * Implemented by the host to receive button label text or the "Filter" tag, and the selected
     * combinations as a SparseArray.
     */
    interface ReviewFilterListener{
        fun onReviewFilterClicked(tagName:String)
        fun onCombinationFilterClick(mSelectedCombinationMap: SparseArray<String>)
    }




}
