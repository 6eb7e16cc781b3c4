// Stand-in for jkcarino rtexteditorview (not served): an image button of the editor toolbar.
package com.jkcarino.rtexteditorview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class RTextEditorButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr)
