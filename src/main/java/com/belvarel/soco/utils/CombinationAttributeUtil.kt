/*
 * Builds the display label for a product's selected attribute combination and sets up the swatch
 * image to match. Size takes priority: when a size name exists the label pairs it with the shade
 * or variant, for example shade "Red" and size "30ml" give " Red - 30ml". Without a size, the
 * label is the variant name or the shade name alone, or null. A non-empty shade value makes the
 * image visible: a value containing "#" is drawn as a colour swatch, and any other value is loaded
 * with a placeholder.
 */
package com.belvarel.soco.utils

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Attributes

object CombinationAttributeUtil {
    fun getCombinationDataSelectedAttribute(ctx : Context, attribute : Attributes?, imageView: AppCompatImageView): String? {
        if(attribute?.size?.name!=null) {
            // The image is hidden first, so it stays hidden unless a shade value is present.
            imageView.visibility = View.GONE
            return if(attribute?.shade?.name!=null && attribute.shade.name.isNotEmpty()){
                if(attribute.shade.value!=null && attribute.shade.value.isNotEmpty()){
                    imageView.visibility = View.VISIBLE
                    val value = attribute.shade.value
                    if (value.contains("#")) {
                        ImageUtils.showImageRoundWithProductAvatarColor(
                                ctx, imageView,
                                value
                        )
                    } else {
                        ImageUtils.showImageWithCustomPlaceHolder(
                                ctx, imageView,
                                value,
                                R.drawable.ic_dummy_combination
                        )
                    }
                    " ${attribute.shade.name} - ${attribute.size.name}"
                }
                else " ${attribute.shade.name} - ${attribute.size.name}"
            } else if(attribute.variant?.name!=null){
                " ${attribute.variant.name} - ${attribute.size.name}"
            } else {
                // This is the only case with a size that returns the size name without a leading
                // space.
                attribute.size.name
            }
        } else if(attribute?.shade==null) {
            // A shade is null here, so the label can only come from the variant. If there is no
            // variant name, null is returned and the image visibility is left unchanged.
            return if(attribute?.variant?.name!=null){
                imageView.visibility = View.GONE
                attribute.variant.name
            } else {
                null
            }
        } else {
            // The shade is non-null here and there is no size. An empty shade name returns null
            // and leaves the image as it was.
            return if(attribute.shade.name!=null && attribute.shade.name.isNotEmpty()){
                if(attribute.shade.value!=null && attribute.shade.value.isNotEmpty()){
                    imageView.visibility = View.VISIBLE
                    val value = attribute.shade.value
                    if (value.contains("#")) {
                        ImageUtils.showImageRoundWithProductAvatarColor(
                                ctx, imageView,
                                value
                        )
                    } else {
                        ImageUtils.showImageWithCustomPlaceHolder(
                                ctx, imageView,
                                value,
                                R.drawable.ic_dummy_combination
                        )
                    }
                    " ${attribute.shade.name}"
                }
                else {
                    imageView.visibility = View.GONE
                    " ${attribute.shade.name}"
                }
            } else {
                null
            }
        }
    }
}
