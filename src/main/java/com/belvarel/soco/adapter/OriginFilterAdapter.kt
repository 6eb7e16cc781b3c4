/*
 * Feeds a RecyclerView with ManufacturerPojo origins in one of two fixed modes chosen at
 * construction: removable pills for selected origins, or checkbox rows grouped under letter
 * headers. addAll replaces the list, capitalizing countries in pill mode, and redraws every row.
 * onCreateViewHolder builds a TextPill or CheckBoxBrandFilterItem and keeps it in a field.
 * onBindViewHolder then points that same wrapper at the holder being bound and configures the row
 * through it, so a create must come before any bind. Clicks go to a lambda from the setters when
 * isClickListener is true, and otherwise to the default EventBus as an EventObject.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.view.CheckBoxBrandFilterItem
import com.belvarel.soco.view.TextPill
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * type fixes the view type of every row, isCaps affects only pill text, and isClickListener
 * chooses lambda callbacks over EventBus posts; isClickListener is a var, so changing it affects
 * clicks on rows already bound.
 */
class OriginFilterAdapter(
    val ctx: Context,
    val type: Int,
    val isCaps: Boolean = false,
    var isClickListener: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binding casts every element to ManufacturerPojo, so each item must be one; addAll stores the
     * caller's list reference itself.
     */
    internal var data: List<*> = ArrayList<Any>()
        private set

    companion object {
        const val TYPE_SELECTED_ORIGIN = 1
        const val TYPE_ORIGIN = 2
    }

    /**
     * Holds only the most recently created wrapper; each bind reassigns its viewHolder, so one
     * wrapper configures every visible holder in turn.
     */
    private lateinit var textPill: TextPill
    private lateinit var checkBoxItem: CheckBoxBrandFilterItem
    /**
     * Called only when isClickListener is true; while it is null, the click is dropped and nothing
     * is posted.
     */
    private var buttonClickListenerForSelectedOrigin: ((ManufacturerPojo) -> Unit)? = null
    private var buttonClickCheckBoxListenerForSelectedOrigin: ((event: FilterCrossClick) -> Unit)? =
        null

    /**
     * Leading blanks are trimmed, then the first letter is upper-cased and the rest lower-cased.
     * For example, "fRANCE" becomes "France".
     */
    private fun capitalizeWord(str: String?): String {
        // A null or all-blank input yields an empty string.
        val s = str?.trimStart() ?: return ""
        if (s.isEmpty()) return s
        return s.substring(0, 1).uppercase(Locale.ROOT) + s.substring(1)
            .lowercase(Locale.ROOT)
    }

    /**
     * Returns the first character unchanged if Character.isLetter accepts it, else "#": "Åland"
     * gives "Å", "3M" gives "#". An empty string makes str[0] throw, which the header code in
     * onBindViewHolder catches.
     */
    private fun getAlphabetChar(str: String): String {
        return if (Character.isLetter(str[0]))
            str[0].toString()
        else
            "#"
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun addAll(data: List<*>) {
        // In pill mode the caller's objects are changed in place, so their country stays
        // capitalized outside the adapter.
        when (type) {
            TYPE_SELECTED_ORIGIN -> {
                data.forEach {
                    if (it is ManufacturerPojo)
                        it.country = it.country?.let { c -> capitalizeWord(c) }
                }
            }
        }

        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every position reports the constructor's type, so a list never mixes pills and checkbox
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            TYPE_SELECTED_ORIGIN -> {
                // Retargets the shared wrapper at this holder; the calls below then style this row
                // only.
                textPill.viewHolder = holder as TextPill.ViewHolder
                if ((data[position] as ManufacturerPojo).name != null) {
                    textPill.setPillText((data[position] as ManufacturerPojo).country.orEmpty())
                }
                if (isCaps) {
                    textPill.setTextCaps()
                }
                textPill.setPillColor(R.drawable.background_rose_pink_radius_16dp)
                textPill.setPillTextColor(ContextCompat.getColor(ctx, R.color.white))
                textPill.setCrossButton(object : TextPill.PillClickListener {
                    override fun onPillClicked(manufacturerPojo: ManufacturerPojo) {
                        // The item is unchecked before dispatch, so the lambda or EventBus
                        // subscriber already sees isOriginCheck as false.
                        manufacturerPojo.isOriginCheck = false
                        if (isClickListener) {
                            buttonClickListenerForSelectedOrigin?.invoke(manufacturerPojo)
                        } else {
                            EventBus.getDefault()
                                .post(
                                    EventObject(
                                        513,
                                        FilterCrossClick(manufacturerPojo)
                                    )
                                )
                        }


                    }
                }, data[position] as ManufacturerPojo)
            }
            TYPE_ORIGIN -> {

                checkBoxItem.viewHolder = holder as CheckBoxBrandFilterItem.ViewHolder

                if ((data[position] as ManufacturerPojo).name != null) {
                    checkBoxItem.setText((data[position] as ManufacturerPojo).country.orEmpty())
                }
                // Unlike pills, checkbox rows are upper-cased regardless of isCaps.
                checkBoxItem.setTextCaps()
                checkBoxItem.setFlag((data[position] as ManufacturerPojo).flag)

                checkBoxItem.setOnItemClickedListener(object :
                    CheckBoxBrandFilterItem.CheckBoxItemClickListener {
                    override fun onClickListener(event: FilterCrossClick) {
                        if (isClickListener) {
                            buttonClickCheckBoxListenerForSelectedOrigin?.invoke(event)
                        } else {
                            EventBus.getDefault()
                                .post(
                                    EventObject(
                                        513,
                                        event
                                    )
                                )
                        }
                    }
                }, data[position] as ManufacturerPojo)

                // show the letter header only where the first letter of the country changes
                try {
                    if (position == 0) {
                        val str1 =
                            getAlphabetChar((data[position] as ManufacturerPojo).country ?: "")
                        checkBoxItem.viewHolder.alphabet.visibility = View.VISIBLE
                        checkBoxItem.viewHolder.alphabetDivider.visibility = View.VISIBLE

                        checkBoxItem.viewHolder.alphabet.text = str1
                    } else {
                        // Compares first letters ignoring case: for "Austria", "Belgium", "brazil"
                        // the header shows "A" at 0, "B" at 1 and is hidden at 2. The letter is
                        // shown as stored, since this mode does not capitalize in addAll.
                        val str1 =
                            getAlphabetChar((data[position - 1] as ManufacturerPojo).country ?: "")

                        val str2 =
                            getAlphabetChar((data[position] as ManufacturerPojo).country ?: "")

                        if (str1.equals(str2, ignoreCase = true)) {
                            checkBoxItem.viewHolder.alphabet.visibility = View.GONE
                            checkBoxItem.viewHolder.alphabetDivider.visibility = View.GONE
                        } else {
                            checkBoxItem.viewHolder.alphabet.visibility = View.VISIBLE
                            checkBoxItem.viewHolder.alphabetDivider.visibility = View.VISIBLE
                            checkBoxItem.viewHolder.alphabet.text = str2

                        }

                    }
                } catch (e: Exception) {
                    // Reached, for example, when a country is empty or null, because
                    // getAlphabetChar then indexes an empty string; the row then shows no header.
                    checkBoxItem.viewHolder.alphabet.visibility = View.GONE
                    checkBoxItem.viewHolder.alphabetDivider.visibility = View.GONE
                }


            }
        }
    }

    /**
     * Any viewType other than TYPE_SELECTED_ORIGIN builds a checkbox row. Storing the wrapper in
     * its field is what lets onBindViewHolder reach it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SELECTED_ORIGIN) {
            textPill = TextPill(parent.context)
            textPill.viewHolder
        } else {
            checkBoxItem = CheckBoxBrandFilterItem(parent.context)
            checkBoxItem.viewHolder
        }
    }

    /**
     * Passing null, the default, clears the callback.
     */
    fun setClickButtonListener(buttonClickListener: ((manufacturerPojo: ManufacturerPojo) -> Unit)? = null) {
        buttonClickListenerForSelectedOrigin = buttonClickListener
    }

    fun setClickButtonCheckBoxListener(buttonClickListener: ((event: FilterCrossClick) -> Unit)? = null) {
        buttonClickCheckBoxListenerForSelectedOrigin = buttonClickListener
    }
}
