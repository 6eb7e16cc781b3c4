/*
 * Builds and shows a full-screen popup announcing a change in the user's star level. showDialog
 * inflates the layout and picks the upgrade or downgrade branch from the LevelChangeModel. That
 * branch fills in the heading, the images and a message in which getLevelUpStr sets the level name
 * in bold Lato. Each way out of the dialog (a cancel, the benefits button, or a tap on the parent
 * view) reports the model's rewardId to the listener once.
 */
package com.belvarel.soco.helper

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import com.belvarel.soco.view.TextViewBrandon

object DialogUtils {

	/**
	 * Builds "<prefix>  <level>. <suffix>" with two spaces and spans the bold font over the level
	 * name. With a 10-character prefix and "Super Star", the spaces sit at 10–11 and the name at
	 * 12–21. The span runs from 11 to 22 exclusive, so it covers the second space and the name but
	 * not the period. If the font can't be loaded, the text is returned unstyled.
	 */
	private fun getLevelUpStr(ctx: Context, levelName: String, isUpgrade: Boolean): SpannableString {
		val levelPrefix: String
		val levelStr: String
		if (isUpgrade) {
			levelPrefix = ctx.getString(R.string.leveled_up_txt_1)
			levelStr = levelPrefix + "  $levelName. ${ctx.getString(R.string.leveled_up_txt_2)}"
		} else {
			levelPrefix = ctx.getString(R.string.leveled_down_txt_1)
			levelStr = levelPrefix + "  $levelName. ${ctx.getString(R.string.leveled_down_txt_2)}"
		}

		val fonLato = Utils.getFont(ctx, R.font.lato_bold_xml)
		val spannableString = SpannableString(levelStr)
		if (fonLato != null) {
			spannableString.setSpan(
				CustomTypefaceSpan("", fonLato), levelPrefix.length + 1
						, levelPrefix.length + levelName.length + 2,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE
			)
		}

		return spannableString
	}

	/**
	 * Handles only the rising-star, super-star and soco-star slugs; any other slug changes just
	 * the heading and leaves the layout's default images and message.
	 */
	private fun setLevelDown(context: Context, dialog: Dialog, currentUserLevel: String) {
		dialog.findViewById<TextViewBrandon>(R.id.tv_congrats_sry).text = context.resources.getString(R.string.sorry_popup)
		when (currentUserLevel) {
			"rising-star" -> {
				dialog.findViewById<ImageView>(R.id.ic_star).setImageResource(R.drawable.ic_downgrade_rising)
				dialog.findViewById<ImageView>(R.id.topBg).setImageResource(R.drawable.ic_bg_dialog_rising)
				dialog.findViewById<ImageView>(R.id.ic_txt_star).setImageResource(R.drawable.ic_rising_star)
				dialog.findViewById<TextViewBrandon>(R.id.tv_content).text = getLevelUpStr(context, "Rising Star", false)
			}
			"super-star" -> {
				dialog.findViewById<ImageView>(R.id.ic_star).setImageResource(R.drawable.ic_downgrade_super)
				dialog.findViewById<ImageView>(R.id.topBg).setImageResource(R.drawable.ic_bg_dialog_super)
				dialog.findViewById<ImageView>(R.id.ic_txt_star).setImageResource(R.drawable.ic_super_star)
				dialog.findViewById<TextViewBrandon>(R.id.tv_content).text = getLevelUpStr(context, "Super Star", false)

			}
			"soco-star" -> {
				dialog.findViewById<ImageView>(R.id.ic_star).setImageResource(R.drawable.ic_downgrade_soco)
				dialog.findViewById<ImageView>(R.id.topBg).setImageResource(R.drawable.ic_bg_dialog_soco)
				dialog.findViewById<ImageView>(R.id.ic_txt_star).setImageResource(R.drawable.ic_soco_star)
				dialog.findViewById<TextViewBrandon>(R.id.tv_content).text = getLevelUpStr(context, "SOCO Star", false)
			}
		}
	}

	/**
	 * Recognises rising-star, diva-star and super-star, a different set from the downgrade branch,
	 * so a slug handled there may leave the images and message here at their layout defaults.
	 */
	private fun setLevelUp(context: Context, dialog: Dialog, currentUserLevel: String) {
		dialog.findViewById<TextViewBrandon>(R.id.tv_congrats_sry).text = context.resources.getString(R.string.congrats_popup)
		when (currentUserLevel) {
			"rising-star" -> {
				dialog.findViewById<ImageView>(R.id.ic_star).setImageResource(R.drawable.ic_popup_rising_star)
				dialog.findViewById<ImageView>(R.id.topBg).setImageResource(R.drawable.ic_bg_dialog_rising)
				dialog.findViewById<ImageView>(R.id.ic_txt_star).setImageResource(R.drawable.ic_rising_star)
				dialog.findViewById<TextViewBrandon>(R.id.tv_content).text = getLevelUpStr(context, "Rising Star", true)
			}
			"diva-star" -> {
				dialog.findViewById<ImageView>(R.id.ic_star).setImageResource(R.drawable.ic_popup_diva_star)
				dialog.findViewById<ImageView>(R.id.topBg).setImageResource(R.drawable.ic_bg_dialog_diva)
				dialog.findViewById<ImageView>(R.id.ic_txt_star).setImageResource(R.drawable.ic_diva_star)
				dialog.findViewById<TextViewBrandon>(R.id.tv_content).text = getLevelUpStr(context, "Diva Star", true)
			}
			"super-star" -> {
				dialog.findViewById<ImageView>(R.id.ic_star).setImageResource(R.drawable.ic_popup_super_star)
				dialog.findViewById<ImageView>(R.id.topBg).setImageResource(R.drawable.ic_bg_dialog_super)
				dialog.findViewById<ImageView>(R.id.ic_txt_star).setImageResource(R.drawable.ic_super_star)
				dialog.findViewById<TextViewBrandon>(R.id.tv_content).text = getLevelUpStr(context, "Super Star", true)
			}
		}
	}


	/**
	 * rewardId, isLevelUp and currLevel.slug must be non-null. The last two are forced at setup,
	 * while rewardId is forced only when the dialog closes, so a null rewardId throws from the
	 * cancel or click handler.
	 */
	fun showDialog(context: Context, levelChangeModel: LevelChangeModel, listener: OnLevelDialogCancelListener) {
		val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
		dialog.setContentView(R.layout.popup_current_star)
		// Runs on back-press and other cancels. dismiss() below doesn't fire this listener, so the
		// click paths call onLevelCancel themselves and the listener hears each close once.
		dialog.setOnCancelListener {
			listener.onLevelCancel(levelChangeModel.rewardId!!)
		}

		if (levelChangeModel.isLevelUp!!) {
			setLevelUp(context, dialog, levelChangeModel.currLevel?.slug!!)
		} else {
			setLevelDown(context, dialog, levelChangeModel.currLevel?.slug!!)
		}


			// The benefits button background is swapped only when isCountryVN() returns true; a
			// null prefHelper counts as false.
			if (BaseApplication.prefHelper?.isCountryVN() == true) {
				dialog.findViewById<TextViewBrandon>(R.id.seeBenefits).setBackgroundResource(R.drawable.ic_see_all_benefits_vn)
			}


		dialog.findViewById<TextViewBrandon>(R.id.seeBenefits).setOnClickListener {
			listener.onLevelCancel(levelChangeModel.rewardId!!)
			dialog.dismiss()
			Utils.redirectAboutPNR(context)
		}
		dialog.findViewById<RelativeLayout>(R.id.dialog_parent_view).setOnClickListener {
			listener.onLevelCancel(levelChangeModel.rewardId!!)
			dialog.dismiss()
		}

		dialog.show()
	}

}
