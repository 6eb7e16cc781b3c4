/*
 * Shows each element of a list as text in a TextViewContent row, using the element's toString,
 * with the row's line hidden. Taps are forwarded to the callback set through setOnClicked. That
 * callback is dereferenced with !!, so it must be set before any row is tapped.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.TextViewContent

class StringAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept as given, without copying, and the adapter offers no method to replace it.
     */
    private val data: List<T>
    /**
     * Holds the most recently created TextViewContent; each bind attaches the holder to it, so
     * onCreateViewHolder must run first.
     */
    private var content: TextViewContent<T>? = null
    private var onClicked: OnClickInterfaceObject<T>? = null

    constructor(data: List<T>) {
        this.data = data
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        content!!.viewHolder = holder as TextViewContent<T>.ViewHolder
        // setData receives the element itself, so a click can pass it back, while its toString
        // becomes the label.
        content!!.setData(data[position])
        content!!.setTextView(data[position].toString())
        content!!.setOnClick(object : OnClickInterfaceObject<T> {
            override fun dataClicked(data: T) {
                onClicked!!.dataClicked(data)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = TextViewContent(parent.context)
        content!!.showLine(false)
        return content!!.viewHolder!!
    }

    fun setOnClicked(onClicked: OnClickInterfaceObject<T>) {
        this.onClicked = onClicked
    }
}
