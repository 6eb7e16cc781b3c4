// Stand-in for jkcarino rtexteditorview (not served): the bar holding the editor's buttons, tied to one RTextEditorView.
package com.jkcarino.rtexteditorview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RTextEditorToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var editorView: RTextEditorView? = null

    fun setEditorView(editorView: RTextEditorView?) {
        this.editorView = editorView
    }
}
