/*
 * Shows one badge's details in a bottom sheet dialog. The companion show method stores the badge
 * in the fragment arguments and opens the sheet through the activity's support fragment manager.
 * onCreate reads the badge back into bdgs, onCreateView inflates the layout, and onViewCreated
 * then calls initViews to fill the title, lock state, image and progress text. initViews calls
 * requireView, so it only works after onCreateView has returned a view.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.view.TextViewBrandon

class BadgesDetailsBottomSheet : BottomSheetDialogFragment() {
    private var ctx: Context? = null
    /**
     * Holds the badge read from the arguments in onCreate; it stays null when no badge argument
     * was given.
     */
    private var bdgs: BadgesItemList? = null
    private fun initViews() {
        // With no badge, this returns before any view is touched, so the layout keeps its inflated
        // defaults.
        if (null == bdgs) return
        if (bdgs!!.name != null && bdgs!!.name!!.isNotEmpty()) {
            requireView().findViewById<TextViewBrandon>(R.id.article_txt).text =
                bdgs?.name
        } else {
            requireView().findViewById<TextViewBrandon>(R.id.article_txt).text = ""
        }
        // unlocked must be set, because a null value throws here. An unlocked badge hides
        // lock_text and shows unloack_txt, and a locked one does the reverse.
        if (bdgs?.unlocked!!) {
            requireView().findViewById<TextViewBrandon>(R.id.lock_text).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.unloack_txt).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextViewBrandon>(R.id.lock_text).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.unloack_txt).visibility = View.GONE
        }
        // The image is loaded only when it is non-empty; otherwise the avatar keeps whatever the
        // layout gives it.
        if (bdgs?.image != null && bdgs?.image!!.isNotEmpty()) {
            ImageUtils.showImageRoundWithProfileAvatar(BaseApplication.getInstance(),
                requireView().findViewById<AppCompatImageView>(R.id.avatar), bdgs?.image
            )
        }
        val badge_txt = R.id.badege_txt
        // badge_txt is shown up front so that only the fallback branch below has to hide it.
        requireView().findViewById<TextViewBrandon>(badge_txt).visibility = View.VISIBLE
        // The slug match is case-sensitive, and a null slug matches none of the branches. Each
        // known slug picks its own format string filled with gt_count. For example, slug "login"
        // with gt_count 5 formats badge_login_count_times with 5.
        if (bdgs?.name_slug.equals("published-article", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_publish_count_articles), bdgs?.gt_count)
        } else if (bdgs?.name_slug.equals("login", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_login_count_times), bdgs?.gt_count)
        } else if (bdgs?.name_slug.equals("get-follow", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_get_count_followers), bdgs?.gt_count)
        } else if (bdgs?.name_slug.equals("get-like", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_get_count_likes), bdgs?.gt_count)
        } else if (bdgs?.name_slug.equals("give-like", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_like_count_post), bdgs?.gt_count)
        } else if (bdgs?.name_slug.equals("add-review", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_publish_count_reviews), bdgs?.gt_count)
        } else if (bdgs?.name_slug.equals("shopping", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_shop_count_times), bdgs?.gt_count)
        } else if (bdgs?.name_slug.equals("publish-video", ignoreCase = false)) {
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text =
                String.format(getString(R.string.badge_publish_count_videos), bdgs?.gt_count)
        } else {
            // For an unknown or null slug, the text is cleared and badge_txt is made INVISIBLE
            // rather than GONE, so it still takes up its space.
            requireView().findViewById<TextViewBrandon>(R.id.publish_artcile).text = ""
            requireView().findViewById<TextViewBrandon>(badge_txt).visibility = View.INVISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that the dialog uses it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        if (arguments != null) {
            if (arguments!!.containsKey(BADGES_LIST)) {
                bdgs = arguments?.getParcelable(BADGES_LIST)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(
            R.layout.fragment_badges_details, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val BADGES_LIST = "BADGES_LIST"

        fun show(context: Context, bdg: BadgesItemList) {
            val bottomSheetFragment = BadgesDetailsBottomSheet()
            val args = Bundle()
            // This literal must equal BADGES_LIST, because onCreate looks the badge up under that
            // key.
            args.putParcelable("BADGES_LIST", bdg)
            bottomSheetFragment.arguments = args
            // The context must be an AppCompatActivity; any other context makes this cast throw.
            bottomSheetFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "BADGES_LIST"
            )
        }
    }
}
