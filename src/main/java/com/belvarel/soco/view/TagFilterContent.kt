/*
 * Shows a horizontal, single-choice strip of category tags with a leading "All" entry, styled one
 * of two ways depending on the tag string set on it. The view and its inner Adapter share one
 * list, mListTag: setData fills it, and setSelection and the deeplink method change its isSelected
 * flags before refreshing the adapter. A tap on a tag first moves the selection inside the adapter
 * and then reports the tapped category to the OnTagSelectedListener.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CategoriesPojo
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity

class TagFilterContent: FrameLayout {
  constructor(context: Context) : super(context) {
    init(context)
  }
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
  }

  private var mActionListener: OnTagSelectedListener? = null
  private var mAdapter: Adapter?=null
  /**
   * The Adapter is built over this same list object, so it is only ever cleared and refilled,
   * never replaced.
   */
  private val mListTag:MutableList<CategoriesPojo> = ArrayList()
  var viewHolder: TagFilterContent.ViewHolder? = null
  private var tag=""
  private var categoryId=""


  /**
   * Runs from every constructor, so the RecyclerView has its layout manager and adapter before any
   * data arrives.
   */
  private fun init(context: Context) {
    inflate(context, R.layout.view_tag_filter_content, this)
    viewHolder = ViewHolder(this)
    val layoutManager=LinearLayoutManager(context)
    layoutManager.orientation= LinearLayoutManager.HORIZONTAL
    viewHolder!!.mListViewTag.layoutManager=layoutManager
    mAdapter= Adapter(mListTag)
    viewHolder!!.mListViewTag.adapter=mAdapter
  }


  /**
   * The given list is changed in place: the caller's own list gains the "All" entry at index 0.
   * That entry starts selected, while the other entries keep whatever isSelected values they
   * already carry.
   */
  fun setData(mCategoryList: MutableList<CategoriesPojo>,
              parentCategroyName:String="",
              isChild:Boolean=false,
              isGrandChild:Boolean=false){
    // Prepend an "All" entry whose product total is the sum of the given categories' totals
    val otherCategoryPojo=CategoriesPojo()
    otherCategoryPojo.categoryName="All $parentCategroyName"
    otherCategoryPojo.idCategory="0"
    otherCategoryPojo.isSelected=true
    otherCategoryPojo.isChild=isChild
    otherCategoryPojo.isGrandChild=isGrandChild

    var pojoProductTotal=0

    // For example, totals "3", null and "5" give "8"; null totals are skipped, and a non-numeric
    // total makes toInt throw.
    if(mCategoryList.size>0){
      mCategoryList.forEach{
        if(it.allProductTotal!=null) {
          val currentTotal = it.allProductTotal!!.toInt()
          pojoProductTotal += currentTotal
        }
      }
      otherCategoryPojo.productTotal="$pojoProductTotal"
    }else{
      otherCategoryPojo.productTotal="0"
    }

    mCategoryList.add(0,otherCategoryPojo)

    this.mListTag.clear()
    this.mListTag.addAll(mCategoryList)
    this.mAdapter!!.notifyDataSetChanged()

  }

  /**
   * Selects every entry whose idCategory equals the given id and clears the others. If no id
   * matches, nothing is left selected.
   */
  fun setSelection(idCategory: String){
    val listHolder:MutableList<CategoriesPojo> = ArrayList(this.mListTag.size)
    mListTag.forEach{ category ->
      category.isSelected= category.idCategory == idCategory
      listHolder.add(category)
    }
    this.mListTag.clear()
    this.mListTag.addAll(listHolder)
    this.mAdapter?.notifyDataSetChanged()
  }

  /**
   * The value is compared with BrandDetailActivity.ACTIVITY_NAME in onBindViewHolder to choose the
   * styling.
   */
  fun setTag(tag:String){
    this.tag=tag
  }

  interface OnTagSelectedListener {
    fun onTagSelected(category: CategoriesPojo?, categoryName: String?)
  }

  fun setTagSelectListener(listener: OnTagSelectedListener?) {
    this.mActionListener = listener
  }

  inner class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        var mListViewTag: RecyclerView = view.findViewById(R.id.list_tag_filter)
    init{
      mListViewTag.setBackgroundColor(Color.parseColor("#f8f7f7"))
    }
  }

  /**
   * Works on the passed list, which is shown only if it holds the same objects as mListTag. For
   * ids [0, A, B] and "b", the "0" entry is cleared and B is selected, case-insensitively. A keeps
   * its old flag, and entries after the first match are not visited.
   */
  fun setfilterBrandFromDeeplinkNotification(categoryid:String,mCategoryList:List<CategoriesPojo>){
    this.categoryId=categoryid
    for(i in 0 until mCategoryList.size){
      if(mCategoryList[i].idCategory.equals("0",true)) {
        mCategoryList[i].isSelected = false
        continue
      }
      if(categoryId.equals(mCategoryList[i].idCategory,true)) {
        mCategoryList[i].isSelected=true
        break
      }
    }

    mAdapter!!.notifyDataSetChanged()
  }

  inner class Adapter(private val mDataSet: List<CategoriesPojo>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Acts on the first selected entry only. If it has the tapped entry's id, nothing changes.
     * Otherwise it gets !isCheck and the tapped entry gets isCheck. A tap on an unselected tag
     * (isCheck true) thus clears the old tag and selects the new one. With no entry selected, only
     * the tapped entry is set.
     */
    private fun setSelection(isCheck:Boolean,position: Int){
      var isSelected=false
      for ((index,category) in mDataSet.withIndex()){
        if( mDataSet[index].isSelected ){
          isSelected= category.idCategory==mDataSet[position].idCategory
          if(!isSelected){
            mDataSet[index].isSelected=!isCheck
          }
          break
        }
      }
      if(!isSelected){
        mDataSet[position].isSelected=isCheck
        notifyDataSetChanged()
      }
    }

    override fun getItemCount(): Int=mDataSet.size



    inner class TagHolder(view:View): RecyclerView.ViewHolder(view){
      var mTextTag:TextViewBrandon=view.findViewById(R.id.item_tag)
      var mView:LinearLayout=view.findViewById(R.id.container_tag)
      var viewTgline:View= view.findViewById(R.id.viewTgline)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view: View=LayoutInflater.from(parent.context).inflate(R.layout.item_tag_filter,parent,false)
      return TagHolder(view)
    }



    /**
     * context here is the enclosing view's context.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val mViewHolder=holder as TagHolder

      mViewHolder.mTextTag.text=mDataSet[position].categoryName
      mViewHolder.viewTgline.visibility=View.VISIBLE
      if(mDataSet[position].isSelected) {
        mViewHolder.viewTgline.visibility=View.VISIBLE
        mViewHolder.mTextTag.setTextColor(ContextCompat.getColor(context!!,R.color.black))
        mViewHolder.mTextTag.setFont("bold")
      }else{
        mViewHolder.viewTgline.visibility=View.GONE
        mViewHolder.mTextTag.setTextColor(ContextCompat.getColor(context!!,R.color.colorWarmGray))
        mViewHolder.mTextTag.setFont("medium")
      }
      // Needs setTagSelectListener to have been called before any tap, because the listener is
      // dereferenced with !!.
      mViewHolder.mView.setOnClickListener{
        setSelection(!mDataSet[position].isSelected,position)
        mActionListener!!.onTagSelected(mDataSet[position], mDataSet[position].categoryName)
      }

      // This styling replaces the default above: the underline always shows, 3dp high, maroon when
      // selected and grey_2 otherwise, over bold all-caps text.
      if(tag==BrandDetailActivity.ACTIVITY_NAME){
        val underLineHeight= context!!.resources.getDimensionPixelSize(R.dimen.size_3dp)
        val params =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, underLineHeight)

        mViewHolder.viewTgline.visibility=View.VISIBLE
        mViewHolder.viewTgline.layoutParams=params
        mViewHolder.viewTgline.setBackgroundColor(ContextCompat.getColor(context!!,R.color.maroon))
        mViewHolder.mTextTag.setFont("bold")
        mViewHolder.mTextTag.setAllCaps(true)
        mViewHolder.mTextTag.setLetterSpacing(0.04f)

        if(mDataSet[position].isSelected) {
          mViewHolder.mTextTag.setTextColor(ContextCompat.getColor(context!!,R.color.black))
          mViewHolder.viewTgline.setBackgroundColor(ContextCompat.getColor(context!!,R.color.maroon))
        }else{
          mViewHolder.mTextTag.setTextColor(ContextCompat.getColor(context!!,R.color.midGrey))
          mViewHolder.viewTgline.setBackgroundColor(ContextCompat.getColor(context!!,R.color.grey_2))
        }
      }else {
        // The first tag gets a 16dp left margin, the last gets 8dp left and 16dp right, and the
        // rest get 8dp left. With a single tag the position-0 case wins.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        if(position==0){
          params.setMargins(Utils.dp2px(16f), 0, 0, 0)
        }else if(position==mDataSet.size - 1){
          params.setMargins(Utils.dp2px(8f), 0, Utils.dp2px(16f), 0)
        }else {
          params.setMargins(Utils.dp2px(8f), 0, 0, 0)
        }
        mViewHolder.mView.layoutParams = params
      }
    }

  }

}
