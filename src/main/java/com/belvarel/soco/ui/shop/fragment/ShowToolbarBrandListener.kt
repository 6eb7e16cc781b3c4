/*
 * At the end of an animation, shows the brand/category layout inside the toolbar and hides the
 * standalone brand card, the reverse of HideToolbarBrandListener.
 */
package com.belvarel.soco.ui.shop.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.belvarel.soco.R
import com.belvarel.soco.view.ToolbarSoco

/**
 * requireView() throws IllegalStateException if the fragment has no view, so the animation must
 * end while the view is attached.
 */
internal class ShowToolbarBrandListener(private val fragment: SocoShopFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.requireView().findViewById<ToolbarSoco>(R.id.toolbar) != null)
            fragment.requireView().findViewById<ToolbarSoco>(R.id.toolbar).findViewById<LinearLayout>(R.id.categoryBrandLayout)
                ?.visibility = View.VISIBLE
        // The card is looked up with a safe call, so a layout without it does nothing here.
        fragment.requireView().findViewById<CardView>(R.id.categoryBrandCardview)?.visibility = View.GONE
    }
}
