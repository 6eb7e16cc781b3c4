/*
 * Shows one section per title entry: a heading formatted from the entry's name, plus a grid of
 * subtag cells laid out three to a row. setBeautyData stores the list that supplies the subtags
 * and sets the view type to 1. It must run before binding, and it does not notify the adapter
 * itself. Titles and beauty entries are read at the same position, so the two lists must line up.
 * Every bind rebuilds the grid by inflating fresh cell views.
 */
package com.belvarel.soco.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.NewBeautyProfilePojo
import java.util.Locale
import java.util.regex.Pattern

class UserBeautyAdapter(private val mContext:Context,private val mListTitle:ArrayList<NewBeautyProfilePojo>):RecyclerView.Adapter<UserBeautyAdapter.ViewHolderItem>() {
    /**
     * View type returned for every position. It stays 0 until setBeautyData sets it to 1, which
     * selects the beauty branch in onBindViewHolder.
     */
    private var type:Int = 0
    private var mListBeauty:ArrayList<NewBeautyProfilePojo>? = null
    private var mListInterest:ArrayList<NewBeautyProfilePojo>? = null
    private val imageUtils = ImageUtils()

    inner class ViewHolderItem(view: View):RecyclerView.ViewHolder(view){
        var mChildItem: LinearLayout = view.findViewById(R.id.container_list_item)
        var mTitle:TextView = view.findViewById(R.id.label_beauty)
        var mEmptyItem:View = view.findViewById(R.id.empty_item_beauty)
        var view:View=view.findViewById<View>(R.id.view)
        var llayout:LinearLayout=view.findViewById<View>(com.belvarel.soco.R.id.layout) as LinearLayout
    }

    /**
     * Capitalizes the first letter of every run of ASCII letters and lowercases the rest of that
     * run, leaving other characters as they are; for example "SKIN care" becomes "Skin Care". The
     * string is rebuilt through appendReplacement and appendTail, so unmatched text stays in
     * place.
     */
    private fun capitalize(capString: String): String {
        val capBuffer = StringBuffer()
        val capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString)
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).uppercase(Locale.ROOT) + capMatcher.group(2).lowercase(Locale.ROOT))
        }

        return capMatcher.appendTail(capBuffer).toString()
    }
    override fun getItemCount(): Int {
        return mListTitle.size
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * Inflating with a null root drops the cell's XML layout params, which is why each cell gets
     * explicit params below.
     */
    @SuppressLint("InflateParams")
    private fun setChildData(list:List<NewBeautyProfilePojo>?, holder:ViewHolderItem, isSquare:Boolean){
        lateinit var mLinearLayoutH:LinearLayout
        // A null list throws here; an empty one shows the empty placeholder instead of the grid.
        if (list!!.isEmpty()) {
            holder.mEmptyItem.visibility = View.VISIBLE
            holder.mChildItem.visibility = View.GONE
        } else {
            holder.mEmptyItem.visibility = View.GONE
            holder.mChildItem.visibility = View.VISIBLE
            // Clears cells left from an earlier bind, since holders are recycled.
            holder.mChildItem.removeAllViews()
            mLinearLayoutH = LinearLayout(mContext)
            mLinearLayoutH.weightSum = 3F
            mLinearLayoutH.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Cells fill rows of three: with 5 items, indices 0–2 go in the first row, and 3–4 go
            // in a second row started at index 3.
            for (index in list.indices) {
                val `val` = index%3
                if(`val`==0){
                    mLinearLayoutH = LinearLayout(mContext)
                    val layoutParamsH =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    mLinearLayoutH.weightSum = 3F
                    mLinearLayoutH.layoutParams = layoutParamsH
                }
                val mInflater= LayoutInflater.from(mContext).inflate(com.belvarel.soco.R.layout.item_user_beauty,null,false)
                val mImageSquare = mInflater.findViewById<AppCompatImageView>(R.id.item_image_square)
                val mImage = mInflater.findViewById<AppCompatImageView>(R.id.item_image)
                val mTitle = mInflater.findViewById<TextView>(R.id.item_title)
                mImage.visibility = if(isSquare) View.GONE else View.VISIBLE
                mImageSquare.visibility = if(isSquare) View.VISIBLE else View.GONE
                mTitle.text = list[index].name
                imageUtils.showingOriginalImageFromURL(mContext,if(isSquare) mImageSquare else mImage, list[index].image)
                // Zero width with weight 1, against the row's weightSum of 3, gives each cell a
                // third of the width, so a short last row leaves empty space rather than
                // stretching.
                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,1F
                )
                layoutParams.gravity = Gravity.CENTER
                mInflater.layoutParams = layoutParams
                mLinearLayoutH.addView(mInflater)

                // each new row of three is attached once, when it is started
                if(`val`==0)
                holder.mChildItem.addView(mLinearLayoutH)

            }
        }
    }

    fun setBeautyData(beautyData:ArrayList<NewBeautyProfilePojo>?) {
        mListBeauty = beautyData
        type = 1
    }


    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
       // The heading uses the title list's name with hyphens turned into spaces, so "hair-type"
       // gives "Hair Type".
       if(type==1&&mListBeauty!!.isNotEmpty()) {
               setChildData(mListBeauty!![position].subtags,holder,false)
                holder.mTitle.text = capitalize(mListTitle[position].name!!.replace("-"," "))
       } else {
           setChildData(mListInterest!![position].subtags,holder,false)
               holder.view.visibility=View.GONE
               holder.llayout.visibility=View.GONE

               if(mListTitle[position].name!!.contains("_")){
                   holder.mTitle.text = capitalize(mListTitle[position].name!!.replace("_"," "))
               }
               else if(mListTitle[position].name!!.contains("-")){
                   holder.mTitle.text = capitalize(mListTitle[position].name!!.replace("-"," "))

               }


       }

        }
    

    /**
     * Both view types inflate the same section layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        if(viewType == 1)
            return ViewHolderItem(LayoutInflater.from(parent.context).inflate(R.layout.view_user_beauty_item, parent, false))
        else
            return ViewHolderItem(LayoutInflater.from(parent.context).inflate(R.layout.view_user_beauty_item, parent, false))
    }

}
