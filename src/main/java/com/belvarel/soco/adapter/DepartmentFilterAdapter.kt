/*
 * Renders one kind of filter item in a RecyclerView, chosen by the type code given at
 * construction. getItemViewType returns that code for every row. onCreateViewHolder builds the
 * matching view helper, stores it in a field and returns the helper's holder. onBindViewHolder
 * points that stored helper at the holder being bound and fills it from data cast to the model
 * class the type expects. Callers load rows with addAll and set the optional click callbacks,
 * which are read when each row is bound.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.BrandAlphabetPojo
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.RatingFilterPojo
import com.belvarel.soco.model.UserInterstSubtag
import com.belvarel.soco.ui.masksubscription.model.Subtag
import com.belvarel.soco.view.BeautyProfileTypeLayout
import com.belvarel.soco.view.RatingFilterView
import com.belvarel.soco.view.SkinConcernLayout
import com.belvarel.soco.view.SkinTypeLayout
import com.belvarel.soco.view.TextTagsView
import java.util.ArrayList

class DepartmentFilterAdapter(val type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Type codes decide both the row view and the model each item is cast to. CATEGORY_TYPE and
     * EXPERT_REVIEW both use SkinTypeLayout with different models. The three alphabet codes all
     * use TextTagsView through different setters.
     */
    companion object {
        const val ALPHABETS = 1
        const val ALPHABETS_SUBSCRIPTION = 5
        const val RATING = 2
        const val SKINTYPE = 3
        const val SKINCONCERN = 4
        const val CATEGORY_TYPE = 6
        const val BEAUTY_PROFILE = 7
        const val EXPERT_REVIEW = 8
        const val ALPHABETS_FILTER = 9
    }

    /**
     * Untyped so any model list fits; a list whose elements are not the class the type expects
     * throws ClassCastException when a row is bound.
     */
    private var data: List<*> = ArrayList<Any>()
    /**
     * The lateinit helpers are assigned only in onCreateViewHolder, which RecyclerView runs before
     * binding any holder it creates; reading one first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var ratingFilterView: RatingFilterView
    private lateinit var skinTypeLayout: SkinTypeLayout
    private lateinit var skinConcernLayout: SkinConcernLayout
    private lateinit var categoryTypeLayout: SkinTypeLayout
    private lateinit var textPill: TextTagsView
    private var buttonClickListener: (() -> Unit)? = null
    private var buttonClickAlphabetListener: ((BrandAlphabetPojo) -> Unit)? = null
    private lateinit var beautyProfileTypeLayout: BeautyProfileTypeLayout
    @SuppressLint("NotifyDataSetChanged")
    internal fun addAll(data: ArrayList<*>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size
    override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * Each branch repoints the shared helper at this holder before setting data, since the helper
     * field holds whichever helper of that type was created last.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            ALPHABETS -> {
                textPill.viewHolder = (holder as TextTagsView.ViewHolder)
                textPill.setAlphabets(data[position] as BrandAlphabetPojo)
            }
            RATING -> {
                ratingFilterView.viewHolder = (holder as RatingFilterView.ViewHolder)
                ratingFilterView.setData(data[position] as RatingFilterPojo)
            }
            SKINTYPE -> {
                skinTypeLayout.viewHolder = (holder as SkinTypeLayout.ViewHolder)
                skinTypeLayout.setData(data[position] as Subtag)
            }
            SKINCONCERN -> {
                skinConcernLayout.viewHolder = (holder as SkinConcernLayout.ViewHolder)
                skinConcernLayout.setData(data[position] as Subtag)
            }
            ALPHABETS_SUBSCRIPTION -> {
                textPill.viewHolder = (holder as TextTagsView.ViewHolder)
                textPill.setAlphabetsSubscription(data[position] as BrandAlphabetPojo)
            }
            CATEGORY_TYPE -> {
                categoryTypeLayout.viewHolder = (holder as SkinTypeLayout.ViewHolder)
                categoryTypeLayout.setData(data[position] as CategorySocoBrand)
            }
            BEAUTY_PROFILE -> {
                beautyProfileTypeLayout.viewHolder =
                    (holder as BeautyProfileTypeLayout.ViewHolder)
                // Only beauty-profile rows receive the plain click callback, and it is read at
                // bind time, so setting it later reaches only rows bound afterwards.
                beautyProfileTypeLayout.setData(
                    data[position] as UserInterstSubtag,
                    buttonClickListener
                )
            }
            EXPERT_REVIEW -> {
                categoryTypeLayout.viewHolder = (holder as SkinTypeLayout.ViewHolder)
                categoryTypeLayout.setData(data[position] as ManufacturerPojo)
            }

            ALPHABETS_FILTER -> {
                textPill.viewHolder = (holder as TextTagsView.ViewHolder)
                // Only ALPHABETS_FILTER rows receive the alphabet callback, which is likewise read
                // when the row is bound.
                textPill.setAlphabetsFilter(data[position] as BrandAlphabetPojo,buttonClickAlphabetListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            ALPHABETS -> {
                textPill = TextTagsView(context)
                holder = textPill.viewHolder!!
            }
            RATING -> {
                ratingFilterView = RatingFilterView(context)
                holder = ratingFilterView.viewHolder!!
            }
            SKINTYPE -> {
                skinTypeLayout = SkinTypeLayout(context)
                holder = skinTypeLayout.viewHolder!!
            }
            SKINCONCERN -> {
                skinConcernLayout = SkinConcernLayout(context)
                holder = skinConcernLayout.viewHolder!!
            }
            ALPHABETS_SUBSCRIPTION -> {
                textPill = TextTagsView(context)
                holder = textPill.viewHolder!!
            }

            CATEGORY_TYPE -> {
                categoryTypeLayout = SkinTypeLayout(context)
                holder = categoryTypeLayout.viewHolder!!
            }
            BEAUTY_PROFILE -> {
                beautyProfileTypeLayout = BeautyProfileTypeLayout(context)
                holder = beautyProfileTypeLayout.viewHolder!!
            }
            EXPERT_REVIEW -> {
                categoryTypeLayout = SkinTypeLayout(context)
                holder = categoryTypeLayout.viewHolder!!
            }
            ALPHABETS_FILTER -> {
                textPill = TextTagsView(context)
                holder = textPill.viewHolder!!
            }
            else -> {
                textPill = TextTagsView(context)
                holder = textPill.viewHolder!!
            }


        }

        return holder
    }

    fun setClickButtonListener(buttonClickListener: (() -> Unit)? = null) {
        this.buttonClickListener = buttonClickListener
    }

    fun setClickAlphabetButtonListener(buttonClickListener: ((BrandAlphabetPojo) -> Unit)? = null) {
        buttonClickAlphabetListener = buttonClickListener
    }
}
