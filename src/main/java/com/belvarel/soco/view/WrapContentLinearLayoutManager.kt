package com.belvarel.soco.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager that measures its RecyclerView to the size of its items, so a list set to
 * wrap_content takes only the room its rows need.
 */
class WrapContentLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun isAutoMeasureEnabled(): Boolean = true
}
