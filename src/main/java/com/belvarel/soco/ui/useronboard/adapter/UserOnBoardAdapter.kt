/*
 * Supplies four onboarding pages to a ViewPager, each inflated from its own layout only when the
 * pager asks for that position. instantiateItem builds the page, gives its root a rectangle
 * background and, when the stored country preference reports VN, swaps in VN images and, on pages
 * three and four, enlarges a text view. The page view itself is added to the container and
 * returned as the page key, so destroyItem and isViewFromObject both depend on that key being the
 * view.
 */
package com.belvarel.soco.ui.useronboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.view.TextViewBrandon

class UserOnBoardAdapter(context: Context) : PagerAdapter() {

  /**
   * Used at bind time for drawable lookups; only the constructor context is used to obtain the
   * inflater.
   */
  var context: Context = context
  private val layoutInflater: LayoutInflater =
    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    // The cast holds because instantiateItem returns the inflated View as the page key.
    container.removeView(`object` as View)
  }

  @SuppressLint("RestrictedApi")
  override fun instantiateItem(container: ViewGroup, index: Int): Any {

    // Every branch below inflates a fresh view over this one, so it is only kept for an index
    // outside 0 to 3, where the first layout appears without its background or VN changes.
    var view: View? = layoutInflater.inflate(R.layout.splash_layout_1, container, false)

    when (index) {
      0 -> {
        view = layoutInflater.inflate(R.layout.splash_layout_1, container, false)

        val constraintLayout =
          view?.findViewById<ConstraintLayout>(R.id.constraint_root_1)
        // Pages alternate backgrounds: indexes 0 and 2 use ic_rectangle, 1 and 3 use
        // ic_rectangle_2.
        constraintLayout?.background = AppCompatDrawableManager.get()
          .getDrawable(context, R.drawable.ic_rectangle)

        if (BaseApplication.prefHelper.isCountryVN()) {

          view?.findViewById<AppCompatImageView>(R.id.image_1)?.let { image ->
            image.setImageResource(R.drawable.image_vn_1)
          }
        }
      }
      1 -> {
        view = layoutInflater.inflate(R.layout.splash_layout_2, container, false)
        val constraintLayout =
          view?.findViewById<ConstraintLayout>(R.id.constraint_root_2)
        constraintLayout?.background =
          AppCompatDrawableManager.get().getDrawable(context, R.drawable.ic_rectangle_2)


        if (BaseApplication.prefHelper.isCountryVN()) {

          view?.findViewById<AppCompatImageView>(R.id.image_2)?.let { image ->
            image.setImageResource(R.drawable.image_vn_2)
          }
        }

      }

      2 -> {
        view =
          layoutInflater.inflate(R.layout.splash_layout_3, container, false)
        val constraintLayout =
          view?.findViewById<ConstraintLayout>(R.id.constraint_root_3)
        constraintLayout?.background =
          AppCompatDrawableManager.get().getDrawable(context, R.drawable.ic_rectangle)

        if (BaseApplication.prefHelper.isCountryVN()) {
          // The textSize setter takes scaled pixels, so this is 26sp and follows the user's font
          // scale.
          view?.findViewById<TextViewBrandon>(R.id.status_msg3)?.let { text ->
            text.textSize = 26f
          }
          view?.findViewById<AppCompatImageView>(R.id.image_3)?.let { image ->
            image.setImageResource(R.drawable.image_vn_3)
          }
        }
      }

      3 -> {

        view =
          layoutInflater.inflate(R.layout.splash_layout_4, container, false)
        val constraintLayout =
          view?.findViewById<ConstraintLayout>(R.id.constraint_root_4)
        constraintLayout?.background =
          AppCompatDrawableManager.get().getDrawable(context, R.drawable.ic_rectangle_2)

        if (BaseApplication.prefHelper.isCountryVN()) {
          view?.findViewById<TextViewBrandon>(R.id.status_txt4)?.let { text ->
            text.textSize = 26f
          }
          view?.findViewById<AppCompatImageView>(R.id.image_4)?.let { image ->
            image.setImageResource(R.drawable.image_vn_4)
          }
        }
      }
    }

    // The pager expects the page to be attached to the container before instantiateItem returns.
    container.addView(view)
    return view!!
  }

  override fun getCount(): Int {
    // Must stay equal to the number of branches handled in instantiateItem (0 to 3).
    return 4
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    // Identity comparison works because the key object is the page view.
    return view == `object`
  }
}
