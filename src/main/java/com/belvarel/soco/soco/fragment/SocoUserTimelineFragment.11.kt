package com.belvarel.soco.soco.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems

/**
 * Profile timeline screen that listens for refresh, post filter, bookmark, helpful and
 * level-dialog cancel events.
 */
class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

	/**
	 * Lateinit, so setTypeAction throws if it runs before this is assigned.
	 */
	private lateinit var ctx: Context
	private val TYPE_FOLLOW: Int
	private val TYPE_FOLLOWING: Int
	/**
	 * Unlike the other types this one is a var, so the edit branch matches whatever value it holds
	 * when setTypeAction runs.
	 */
	private var TYPE_EDIT: Int
	private val TYPE_WRITE: Int
	private val TYPE_WRITED: Int
	private val TYPE_UNBLOCK: Int
	private val TYPE_FOLLOW_BACK: Int

	// Sets the background, text colour, label and icon of the profile action button for the given type.
	private fun setTypeAction(type: Int) {
		// Branches are tested in order and the first equal value wins, so two TYPE_ fields sharing
		// a value always resolve to the earlier branch. A type matching none leaves the button
		// untouched.
		when (type) {
			TYPE_EDIT -> {
				// requireView() throws when no view exists, but a missing contenUser or
				// buttonAction is skipped silently by the safe calls.
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_darkpink_color
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.action_edit_profile)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_fill_edit)
				// Only the edit icon is tinted; the other branches use their drawables as loaded.
				icon?.let { it.setColorFilter(Color.parseColor("#f384a7")) }
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			TYPE_FOLLOW -> {
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.follow_btn_gradient
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.white
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_follow)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_follow)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			TYPE_FOLLOWING -> {
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_white_bordered
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_following_1)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(
						ContextCompat.getDrawable(
							ctx,
							R.drawable.ic_following
						), null, null, null
					)
			}
			// No compound drawable is set here, so the icon left by the previous type stays on the
			// button.
			TYPE_UNBLOCK -> {
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_white_bordered
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_unblock)
				)
			}

			// Same gradient, white text and follow icon as TYPE_FOLLOW; only the label differs.
			TYPE_FOLLOW_BACK -> {
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.follow_btn_gradient
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.white
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.label_follow_back)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_follow)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			TYPE_WRITE -> {
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(
					ContextCompat.getDrawable(
						ctx,
						R.drawable.selector_white_bordered
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.black
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.write_review)
				)
				val icon = ContextCompat.getDrawable(ctx, R.drawable.ic_fill)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
			}
			// Uses the same label as TYPE_WRITE; only the flat reviewed colour and the absent icon
			// tell the two apart.
			TYPE_WRITED -> {
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackground(null)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setBackgroundColor(
					ContextCompat.getColor(ctx, R.color.colorReviewed)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setTextColor(
					ContextCompat.getColor(
						ctx,
						R.color.white
					)
				)
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)?.setText(
					ctx.getString(R.string.write_review)
				)
				// Clears all four compound drawables so no icon from an earlier type remains.
				requireView().findViewById<View?>(R.id.contenUser)?.findViewById<AppCompatButton?>(R.id.buttonAction)
					?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			}
		}
	}
}
