package com.belvarel.soco.utils

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator shared by the expandable rows of one list, so their expand and collapse changes
 * animate together.
 */
class RecyclerExpandCollapseAnimation : DefaultItemAnimator()
