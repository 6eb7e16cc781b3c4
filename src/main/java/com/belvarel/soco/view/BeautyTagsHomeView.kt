/*
 * Inflates a home-screen section with an edit control and a list whose adapter callers set through
 * getRecyclerView. Tapping edit starts SocoUserProfileActivity with "editProfile" set to true.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity

class BeautyTagsHomeView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }


    private fun init(context: Context) {
        inflate(context, R.layout.beauty_tags_home_view, this)
        // The layout must declare the edit view as a TextViewBrandon, because the lookup casts to
        // that type.
        findViewById<TextViewBrandon>(R.id.edit).setOnClickListener {
            val intent = Intent(context, SocoUserProfileActivity::class.java)
            intent.putExtra("editProfile", true)
            context.startActivity(intent)
        }
    }

    /**
     * Looks the list up on every call instead of caching it.
     */
    internal fun getRecyclerView(): RecyclerView = findViewById(R.id.recycler_view)
}
