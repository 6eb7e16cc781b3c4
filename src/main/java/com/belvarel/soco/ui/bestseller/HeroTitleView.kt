/*
 * Holds a row's image view, looked up once at construction; setData loads the given URL into it
 * without a placeholder.
 */
package com.belvarel.soco.ui.bestseller


import com.belvarel.soco.R
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.helper.ImageUtils

class HeroTitleView(private val view: View) :
    RecyclerView.ViewHolder(view) {
    private var image: ImageView = view.findViewById(R.id.image)

    fun setData(imageUrl: String?) {
        ImageUtils.showImageWithoutPlaceHolder(image, imageUrl)
    }

}
