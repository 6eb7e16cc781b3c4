package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet

/**
 * Expandable card with a heading and an inner layout (the ExpandableCardView attributes); it
 * behaves as [ExpandableView].
 */
class ExpandableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr)
