/*
 * Maps a screen name and the user's current level name onto the look of a benefit row: the unlock
 * caption, the lock overlay, the background and the gift image. The branches rank the four names
 * as SOCO Star, Rising Star, Super Star, Diva Star. A screen at the user's level is current, one
 * below it is unlocked, and one above it is locked. All names are compared as exact strings.
 * setVisibilityOverLay and setResGift use the same lock conditions, so the overlay and the lock
 * drawable appear together.
 */
package com.belvarel.soco.ui.benefit.databinding_adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils

object BenefitHelper {
    /**
     * Shows the overlay when the screen ranks above the user's level. Rising Star is locked for a
     * null, empty or SOCO Star level. Diva Star is locked for any level but Diva Star. Super Star
     * is locked for any level but Super Star or Diva Star. Any other screen name, including SOCO
     * Star, null or empty, leaves the view's visibility unchanged.
     */
    fun setVisibilityOverLay(view: ImageView, currentLevelName: String?, screenName: String?) {
        if (!screenName.isNullOrEmpty()) {
            when (screenName) {
                "Rising Star" -> {
                    if (currentLevelName.isNullOrEmpty() ||
                        currentLevelName == "SOCO Star"
                    ) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }
                "Diva Star" -> {
                    if (currentLevelName == "Diva Star") {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                }
                "Super Star" -> {
                    if (currentLevelName == "Super Star" ||
                        currentLevelName == "Diva Star"
                    ) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Always sets the text. A null or empty level acts like SOCO Star: the SOCO Star screen reads
     * as current and every other screen as not unlocked. For example, level Super Star gives
     * unlocked_text on the Rising Star screen, not_unlocked_text on Diva Star and currently_text
     * on Super Star. An unknown level gives not_unlocked_text for every screen.
     */
    fun setUnlockText(textView: TextView, levelName: String?, screenName: String?) {
        val context = textView.context
        textView.text =
            if (levelName.isNullOrEmpty()) {
                if (screenName == "SOCO Star") {
                    context.resources.getString(R.string.currently_text)
                } else {
                    context.resources.getString(R.string.not_unlocked_text)
                }
            } else {
                when (levelName) {
                    "SOCO Star" -> {
                        if (screenName == levelName) {
                            context.resources.getString(R.string.currently_text)
                        } else {
                            context.resources.getString(R.string.not_unlocked_text)
                        }
                    }
                    "Rising Star" -> {
                        if (screenName == levelName) {
                            context.resources.getString(R.string.currently_text)
                        } else if (screenName == "SOCO Star") {
                            context.resources.getString(R.string.unlocked_text)
                        } else {
                            context.resources.getString(R.string.not_unlocked_text)
                        }
                    }
                    "Diva Star" -> {
                        if (screenName == levelName) {
                            context.resources.getString(R.string.currently_text)
                        } else {
                            context.resources.getString(R.string.unlocked_text)
                        }
                    }
                    "Super Star" -> {
                        if (screenName == levelName) {
                            context.resources.getString(R.string.currently_text)
                        } else if (screenName == "Diva Star") {
                            context.resources.getString(R.string.not_unlocked_text)
                        } else {
                            context.resources.getString(R.string.unlocked_text)
                        }
                    }
                    else -> context.resources.getString(R.string.not_unlocked_text)
                }
            }
    }

    /**
     * Uses the same lock conditions as setVisibilityOverLay. A locked screen shows the Rising Star
     * lock drawable whichever screen it is, and an unlocked one loads imgUrl with center crop.
     * Screen names without a branch, including SOCO Star, set no image, so the view keeps whatever
     * it showed before.
     */
    fun setResGift(
        view: ImageView,
        curLevelName: String?,
        curScreenName: String?,
        imgUrl: String?
    ) {
        val context = view.context
        if (!curScreenName.isNullOrEmpty()) {
            when (curScreenName) {
                "Rising Star" -> {
                    if (curLevelName.isNullOrEmpty() || curLevelName == "SOCO Star") {
                        ImageUtils.setImageByDrawable(
                            context,
                            view,
                            R.drawable.ic_lock_benefit_rising
                        )
                    } else {
                        ImageUtils.showImageWithCenterCrop(
                            context,
                            view,
                            imgUrl
                        )
                    }
                }
                "Diva Star" -> {
                    if (curLevelName == "Diva Star") {
                        ImageUtils.showImageWithCenterCrop(context, view, imgUrl)
                    } else {
                        ImageUtils.setImageByDrawable(
                            context,
                            view,
                            R.drawable.ic_lock_benefit_rising
                        )
                    }
                }
                "Super Star" -> {
                    if (curLevelName == "Super Star" ||
                        curLevelName == "Diva Star"
                    ) {
                        ImageUtils.showImageWithCenterCrop(context, view, imgUrl)
                    } else {
                        ImageUtils.setImageByDrawable(
                            context,
                            view,
                            R.drawable.ic_lock_benefit_rising
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks one background for each known screen. A null or empty name falls back to the SOCO Star
     * background, while an unrecognised non-empty name leaves the current background in place.
     */
    fun setBackGroundLayout(view: FrameLayout, currentScreen: String?) {
        if (!currentScreen.isNullOrEmpty()) {
            when (currentScreen) {
                "SOCO Star" -> {
                    view.setBackgroundResource(R.drawable.ic_bg_soco_benefit)
                }
                "Rising Star" -> {
                    view.setBackgroundResource(R.drawable.ic_bg_rising_benefit)
                }
                "Diva Star" -> {
                    view.setBackgroundResource(R.drawable.ic_bg_diva_benefit)
                }
                "Super Star" -> {
                    view.setBackgroundResource(R.drawable.ic_bg_super_benefit)
                }
            }
        } else {
            view.setBackgroundResource(R.drawable.ic_bg_soco_benefit)
        }
    }
}
