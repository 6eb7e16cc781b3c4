/*
 * Shows manufacturers as checkbox rows in a list built on LoadMoreAdapter, which holds dataSet and
 * calls the two Custom hooks. onCreateViewHolderCustom makes a new CheckBoxItem for each holder
 * and keeps the latest in content. onBindViewHolderCustom points that view at the given holder,
 * sets the name and posts each checkbox click on the default EventBus.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.eventbus.FilterCrossClick
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.CheckBoxItem

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class FilterLoadMoreAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<ManufacturerPojo>,
    listener: LoadMoreAdapter.LoadMoreAdapterListener
) : LoadMoreAdapter<ManufacturerPojo>(recyclerView, dataSet, listener) {

    private lateinit var content: CheckBoxItem

    /**
     * A row is left unbound when dataSet is empty or its entry is null, and a null name is shown
     * as an empty string.
     */
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        //always do a null check on the dataset
        if (dataSet?.isNotEmpty() == true && dataSet?.get(position) != null) {
            content.viewHolder = holder as CheckBoxItem.ViewHolder
            content.setText((dataSet?.get(position) as ManufacturerPojo).name ?: "")

            content.setOnItemClickedListener(object: CheckBoxItem.CheckBoxItemClickListener {
                override fun onClickListener(manufacturerPojo: FilterCrossClick) {
                    EventBus.getDefault().post(manufacturerPojo)
                }
            }, dataSet?.get(position) as ManufacturerPojo)

        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = CheckBoxItem(parent.context)
        return content.viewHolder
    }
}
