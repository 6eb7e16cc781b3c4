package com.belvarel.soco.soco.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder for the "create collection" card of the news feed (layout create_collection_view).
 * The card carries no item data, so nothing is bound to it.
 */
class CreteCollectionView(view: View) : RecyclerView.ViewHolder(view)
