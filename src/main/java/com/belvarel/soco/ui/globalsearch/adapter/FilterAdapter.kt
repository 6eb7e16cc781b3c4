/*
 * Renders one kind of filter row per adapter instance: the constructor's type is used as the view
 * type for every position, and binding casts each item of the untyped data list to
 * ManufacturerPojo or Children to match. Callers load items with addAll or resetaddAll, which
 * replace the list and redraw every row. A click goes to a callback registered through the setters
 * when isClickListener is true, and otherwise is posted on the default EventBus. The view fields
 * are shared by all holders, so each bind first points the view at the holder it was given and
 * then configures it.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.view.CheckBoxItem
import com.belvarel.soco.view.SkinTypeLayout
import com.belvarel.soco.view.TextPill

import org.greenrobot.eventbus.EventBus

/**
 * type should be one of the TYPE_ constants; any other value still creates a CheckBoxItem in
 * onCreateViewHolder, but onBindViewHolder has no branch for it and binds nothing.
 */
class FilterAdapter(
    val ctx : Context,
    val type : Int,
    val isCaps : Boolean = false,
    var isCategory : Boolean = false,
    var isClickListener : Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback stays null until its setter runs; because they are invoked with ?., a click
     * with isClickListener true and no callback set is dropped.
     */
    private var buttonClickListenerForSelectedBrand: ((data: ManufacturerPojo) -> Unit)? = null
    private var buttonClickCheckBoxListenerForSelectedBrand: ((data: FilterCrossClick) -> Unit)? = null
    private var buttonClickCategoryItem: ((data: Children) -> Unit)? = null

    companion object {
        const val TYPE_SELECTED_BRAND = 1
        const val TYPE_BRANDS = 2
        const val TYPE_CATEGORY = 3
        const val TYPE_CATEGORY_CHECKBOX = 4
    }

    /**
     * Assigned only in onCreateViewHolder, so binding a type before a view of that type was
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var textPill : TextPill
    private lateinit var categoryTypeLayout : SkinTypeLayout
    private lateinit var checkBoxItem : CheckBoxItem
    private lateinit var checkBoxCategoryItem : CheckBoxItem

    /**
     * Elements must match type: ManufacturerPojo for the two brand types and Children for the two
     * category types, or the casts in onBindViewHolder throw ClassCastException.
     */
    internal var data: List<*> = ArrayList<Any?>()
        private set

    /**
     * Uppercases the first character and lowercases the rest, so "GREEN TEA" becomes "Green tea";
     * null or empty input is returned as is.
     */
    private fun capitalizeWord(str: String?): String? {
        if (str.isNullOrEmpty()) return str
        return str?.substring(0, 1)?.uppercase() + str?.substring(1)?.lowercase()
    }

    /**
     * One view type per adapter, which is why onBindViewHolder can switch on type instead of the
     * holder's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The list is kept by reference, not copied, and in TYPE_SELECTED_BRAND mode the brand names
     * in the caller's list are rewritten in place.
     */
    internal fun addAll(data: List<*>) {
        if (type == TYPE_SELECTED_BRAND) {
            data.forEach {
                if (it is ManufacturerPojo) {
                    it.name = capitalizeWord(it.name)
                }
            }
        }
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Same as addAll, but in TYPE_SELECTED_BRAND mode each brand's isCheck is also cleared.
     */
    internal fun resetaddAll(data: List<*>) {
        if (type == TYPE_SELECTED_BRAND) {
            data.forEach {
                if (it is ManufacturerPojo) {
                    it.name = capitalizeWord(it.name)
                    it.isCheck = false
                }
            }
        }
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Calling a setter with no argument clears its callback.
     */
    fun setClickButtonListener(
        buttonClickListener: ((data: ManufacturerPojo) -> Unit)? = null,
    ) {
        buttonClickListenerForSelectedBrand = buttonClickListener
    }

    fun setClickButtonCheckBoxListener(
        buttonClickListener: ((data: FilterCrossClick) -> Unit)? = null,
    ) {
        buttonClickCheckBoxListenerForSelectedBrand = buttonClickListener
    }

    fun setClickCategoryItemListener(
        buttonClickListener: ((data: Children) -> Unit)? = null,
    ) {
        buttonClickCategoryItem = buttonClickListener
    }

    /**
     * The else branch handles TYPE_BRANDS as well as any unrecognised type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SELECTED_BRAND -> {
                textPill = TextPill(parent.context)
                textPill.viewHolder
            }
            TYPE_CATEGORY -> {
                categoryTypeLayout = SkinTypeLayout(parent.context)
                categoryTypeLayout.viewHolder
            }
            TYPE_CATEGORY_CHECKBOX -> {
                checkBoxCategoryItem = CheckBoxItem(parent.context)
                checkBoxCategoryItem.viewHolder
            }
            else -> {
                checkBoxItem = CheckBoxItem(parent.context)
                checkBoxItem.viewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            TYPE_SELECTED_BRAND -> {
                textPill.viewHolder = holder as TextPill.ViewHolder
                if ((data[position] as ManufacturerPojo).name != null)
                    textPill.setPillText((data[position] as ManufacturerPojo).name!!)

                if (isCaps)
                    textPill.setTextCaps()

                textPill.setPillColor(R.drawable.background_rose_pink_radius_16dp)
                textPill.setPillTextColor(ContextCompat.getColor(ctx, R.color.white))
                // isCheck is cleared before dispatch, so the receiver already sees the brand as
                // deselected.
                val l = object: TextPill.PillClickListener {
                    override fun onPillClicked(manufacturerPojo: ManufacturerPojo) {
                        manufacturerPojo.isCheck = false
                        if (isClickListener) {
                            buttonClickListenerForSelectedBrand?.invoke(manufacturerPojo)
                        } else {
                            // The brand is wrapped in FilterCrossClick, the same event type the
                            // checkbox rows post.
                            EventBus.getDefault().post(
                                FilterCrossClick(manufacturerPojo)
                            )
                        }
                    }
                }
                textPill.setCrossButton(l, data[position] as ManufacturerPojo)
            }
            TYPE_BRANDS -> {
                checkBoxItem.viewHolder = holder as CheckBoxItem.ViewHolder
                if ((data[position] as ManufacturerPojo).name != null)
                    checkBoxItem.setText((data[position] as ManufacturerPojo).name!!)

                checkBoxItem.setTextCaps()
                checkBoxItem.setLineHeight((Utils.dp2px(ctx.resources.getDimension(R.dimen.size_6dp))))
                checkBoxItem.setLetterSpacing(0.12F)
                checkBoxItem.setFont(R.font.brandon_text_regular)
                checkBoxItem.setTextSize(13F)
                checkBoxItem.setOnItemClickedListener(object: CheckBoxItem.CheckBoxItemClickListener {
                    override fun onClickListener(manufacturerPojo: FilterCrossClick) {
                        // Tags the event with this adapter's isCategory flag before it is
                        // delivered.
                        manufacturerPojo.isCategory = isCategory
                        if (isClickListener) {
                            buttonClickCheckBoxListenerForSelectedBrand?.invoke(manufacturerPojo)
                        } else {
                            EventBus.getDefault().post(manufacturerPojo)
                        }
                    }
                }, data[position] as ManufacturerPojo)
            }
            TYPE_CATEGORY -> {
                categoryTypeLayout.viewHolder = holder as SkinTypeLayout.ViewHolder
                // The category layout gets the callback directly, whatever the value of
                // isClickListener.
                categoryTypeLayout.setDataForCategory(data[position] as Children, true, buttonClickCategoryItem)
            }
            TYPE_CATEGORY_CHECKBOX -> {
                checkBoxCategoryItem.viewHolder = holder as CheckBoxItem.ViewHolder
                if ((data[position] as Children).name != null)
                checkBoxCategoryItem.setText((data[position] as Children).name!!)

                checkBoxCategoryItem.setTextCaps()
                checkBoxCategoryItem.setLineHeight((Utils.dp2px(ctx.resources.getDimension(R.dimen.size_6dp))))
                checkBoxCategoryItem.setLetterSpacing(0.12F)
                checkBoxCategoryItem.setFont(R.font.brandon_text_regular)
                checkBoxCategoryItem.setTextSize(13F)
                // Unlike the brand rows, nothing is posted on the EventBus when isClickListener is
                // false, so the click has no effect here.
                checkBoxCategoryItem.setOnItemClickedListenerCategory(object: CheckBoxItem.CheckBoxItemClick {
                    override fun onClickListener(children: Children) {
                        if (isClickListener) {
                            buttonClickCategoryItem?.invoke(children)
                        }
                    }
                }, data[position] as Children)
            }
        }
    }

}
