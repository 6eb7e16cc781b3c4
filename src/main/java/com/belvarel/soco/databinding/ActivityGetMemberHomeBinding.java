/*
 * Binds the views of the activity_get_member_home layout to typed fields. inflate builds the view
 * tree from that layout resource and passes its top view to bind. bind looks up each required
 * child by resource id in a fixed order and hands them all to the private constructor, so once a
 * binding exists every public field holds a view. The object keeps no state beyond those final
 * references, and callers reach the tree through the fields and getRoot. If any id is not found
 * below the top view, bind throws a NullPointerException naming the first such id instead of
 * returning a partial binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ActivityGetMemberHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is the same object that the public field root holds, so
   * getRoot and root give one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomView;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imgPointsIntro;

  @NonNull
  public final ImageView imgSp;

  @NonNull
  public final ImageView imgSpToolbar;

  @NonNull
  public final TextView inviteEmailSubmit;

  @NonNull
  public final FrameLayout layoutIntro;

  @NonNull
  public final CardView layoutIntroDialog;

  @NonNull
  public final TextView layoutIntroDialogCount;

  @NonNull
  public final TextView layoutIntroDialogDesc;

  @NonNull
  public final TextView layoutIntroDialogNext;

  @NonNull
  public final TextView layoutIntroDialogSkip;

  @NonNull
  public final TextView layoutIntroDialogTitle;

  @NonNull
  public final FrameLayout layoutIntroInviteInfo;

  @NonNull
  public final CardView layoutIntroRewardInfo;

  @NonNull
  public final LinearLayout layoutIntroTopUser;

  @NonNull
  public final CardView layoutInviteContact;

  @NonNull
  public final CardView layoutInviteScan;

  @NonNull
  public final CardView layoutInviteShareLink;

  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarEmailInvite;

  @NonNull
  public final ProgressBar progressCenter;

  @NonNull
  public final CardView rewardInfo;

  @NonNull
  public final LinearLayout rewardInfoToolBar;

  /**
   * Unlike the other public fields, this one is not found by id. bind casts the top view itself to
   * FrameLayout and stores it here, alongside rootView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout sectionInvite;

  @NonNull
  public final TextView seeReferralDetails;

  @NonNull
  public final TextView seeReferralDetailsToolbar;

  @NonNull
  public final TextView termsAndCondition;

  @NonNull
  public final TextView textViewPoints;

  @NonNull
  public final TextView textViewPointsIntro;

  @NonNull
  public final TextView textViewPointsToolbar;

  @NonNull
  public final TextView textViewTitleIntro;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final FrameLayout toolBarDim;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. It stores the
   * references without checks and relies on bind for the non-null guarantee that the annotations
   * declare.
   */
  private ActivityGetMemberHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull View bottomView, @NonNull EditText emailAddress, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imgPointsIntro, @NonNull ImageView imgSp, @NonNull ImageView imgSpToolbar,
      @NonNull TextView inviteEmailSubmit, @NonNull FrameLayout layoutIntro,
      @NonNull CardView layoutIntroDialog, @NonNull TextView layoutIntroDialogCount,
      @NonNull TextView layoutIntroDialogDesc, @NonNull TextView layoutIntroDialogNext,
      @NonNull TextView layoutIntroDialogSkip, @NonNull TextView layoutIntroDialogTitle,
      @NonNull FrameLayout layoutIntroInviteInfo, @NonNull CardView layoutIntroRewardInfo,
      @NonNull LinearLayout layoutIntroTopUser, @NonNull CardView layoutInviteContact,
      @NonNull CardView layoutInviteScan, @NonNull CardView layoutInviteShareLink,
      @NonNull LinearLayout layoutRewards, @NonNull LinearLayout linear,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarEmailInvite,
      @NonNull ProgressBar progressCenter, @NonNull CardView rewardInfo,
      @NonNull LinearLayout rewardInfoToolBar, @NonNull FrameLayout root,
      @NonNull FrameLayout sectionInvite, @NonNull TextView seeReferralDetails,
      @NonNull TextView seeReferralDetailsToolbar, @NonNull TextView termsAndCondition,
      @NonNull TextView textViewPoints, @NonNull TextView textViewPointsIntro,
      @NonNull TextView textViewPointsToolbar, @NonNull TextView textViewTitleIntro,
      @NonNull TextView title, @NonNull LinearLayout toolBar, @NonNull FrameLayout toolBarDim) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.emailAddress = emailAddress;
    this.imageViewBanner = imageViewBanner;
    this.imgPointsIntro = imgPointsIntro;
    this.imgSp = imgSp;
    this.imgSpToolbar = imgSpToolbar;
    this.inviteEmailSubmit = inviteEmailSubmit;
    this.layoutIntro = layoutIntro;
    this.layoutIntroDialog = layoutIntroDialog;
    this.layoutIntroDialogCount = layoutIntroDialogCount;
    this.layoutIntroDialogDesc = layoutIntroDialogDesc;
    this.layoutIntroDialogNext = layoutIntroDialogNext;
    this.layoutIntroDialogSkip = layoutIntroDialogSkip;
    this.layoutIntroDialogTitle = layoutIntroDialogTitle;
    this.layoutIntroInviteInfo = layoutIntroInviteInfo;
    this.layoutIntroRewardInfo = layoutIntroRewardInfo;
    this.layoutIntroTopUser = layoutIntroTopUser;
    this.layoutInviteContact = layoutInviteContact;
    this.layoutInviteScan = layoutInviteScan;
    this.layoutInviteShareLink = layoutInviteShareLink;
    this.layoutRewards = layoutRewards;
    this.linear = linear;
    this.nestedScrollView = nestedScrollView;
    this.progressBarEmailInvite = progressBarEmailInvite;
    this.progressCenter = progressCenter;
    this.rewardInfo = rewardInfo;
    this.rewardInfoToolBar = rewardInfoToolBar;
    this.root = root;
    this.sectionInvite = sectionInvite;
    this.seeReferralDetails = seeReferralDetails;
    this.seeReferralDetailsToolbar = seeReferralDetailsToolbar;
    this.termsAndCondition = termsAndCondition;
    this.textViewPoints = textViewPoints;
    this.textViewPointsIntro = textViewPointsIntro;
    this.textViewPointsToolbar = textViewPointsToolbar;
    this.textViewTitleIntro = textViewTitleIntro;
    this.title = title;
    this.toolBar = toolBar;
    this.toolBarDim = toolBarDim;
  }

  /**
   * Returns the top FrameLayout of the layout, the view that contains every other field of this
   * binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the top view is built without layout params from a parent
   * and is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityGetMemberHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetMemberHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachToRoot is false. The parent therefore only
    // supplies layout params for the top view, and attaching is left to the explicit addView
    // below. The returned view is always the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.activity_get_member_home, parent, false);
    // Attaching happens before bind, so a layout that lacks a required view is already in the
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated view in both cases, so the attach flag has no effect on
    // which views the fields hold.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout whose descendants include every id looked up
   * below, otherwise the call throws rather than returning. Each call repeats every lookup, which
   * means one tree search per field.
   */
  @NonNull
  public static ActivityGetMemberHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each null check breaks out of this labeled block, which skips the return and reaches the
    // throw after it. The block ends in a return, so a break is the only way to reach the code
    // that follows it.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. If a view with the id exists but is of another class, it fails the
      // implicit cast at this assignment with ClassCastException rather than being reported as
      // missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.img_points_intro;
      ImageView imgPointsIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgPointsIntro == null) {
        break missingId;
      }

      id = R.id.img_sp;
      ImageView imgSp = ViewBindings.findChildViewById(rootView, id);
      if (imgSp == null) {
        break missingId;
      }

      id = R.id.img_sp_toolbar;
      ImageView imgSpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgSpToolbar == null) {
        break missingId;
      }

      id = R.id.inviteEmailSubmit;
      TextView inviteEmailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmailSubmit == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so a break leaves id naming the view that was just
      // not found. Assigning it after the lookup would make the error name the previous view,
      // which was found.
      id = R.id.layout_intro;
      FrameLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layout_intro_dialog;
      CardView layoutIntroDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialog == null) {
        break missingId;
      }

      id = R.id.layout_intro_dialog_count;
      TextView layoutIntroDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialogCount == null) {
        break missingId;
      }

      id = R.id.layout_intro_dialog_desc;
      TextView layoutIntroDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialogDesc == null) {
        break missingId;
      }

      id = R.id.layout_intro_dialog_next;
      TextView layoutIntroDialogNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialogNext == null) {
        break missingId;
      }

      id = R.id.layout_intro_dialog_skip;
      TextView layoutIntroDialogSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialogSkip == null) {
        break missingId;
      }

      id = R.id.layout_intro_dialog_title;
      TextView layoutIntroDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroDialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_intro_invite_info;
      FrameLayout layoutIntroInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroInviteInfo == null) {
        break missingId;
      }

      id = R.id.layout_intro_reward_info;
      CardView layoutIntroRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroRewardInfo == null) {
        break missingId;
      }

      id = R.id.layoutIntroTopUser;
      LinearLayout layoutIntroTopUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroTopUser == null) {
        break missingId;
      }

      id = R.id.layout_invite_contact;
      CardView layoutInviteContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteContact == null) {
        break missingId;
      }

      id = R.id.layout_invite_scan;
      CardView layoutInviteScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteScan == null) {
        break missingId;
      }

      id = R.id.layout_invite_share_link;
      CardView layoutInviteShareLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteShareLink == null) {
        break missingId;
      }

      id = R.id.layout_rewards;
      LinearLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nestedScroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBarEmailInvite;
      ProgressBar progressBarEmailInvite = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEmailInvite == null) {
        break missingId;
      }

      id = R.id.progress_center;
      ProgressBar progressCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressCenter == null) {
        break missingId;
      }

      id = R.id.reward_info;
      CardView rewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfo == null) {
        break missingId;
      }

      id = R.id.rewardInfo_toolBar;
      LinearLayout rewardInfoToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfoToolBar == null) {
        break missingId;
      }

      // The top view is cast here rather than looked up, and id is not changed. A top view that is
      // not a FrameLayout therefore fails with ClassCastException instead of the missing-view
      // message. A failed lookup above stops before this cast is reached.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.section_invite;
      FrameLayout sectionInvite = ViewBindings.findChildViewById(rootView, id);
      if (sectionInvite == null) {
        break missingId;
      }

      id = R.id.see_referral_details;
      TextView seeReferralDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeReferralDetails == null) {
        break missingId;
      }

      id = R.id.see_referral_details_toolbar;
      TextView seeReferralDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (seeReferralDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.terms_and_condition;
      TextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.text_view_points;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.text_view_points_intro;
      TextView textViewPointsIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsIntro == null) {
        break missingId;
      }

      id = R.id.text_view_points_toolbar;
      TextView textViewPointsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsToolbar == null) {
        break missingId;
      }

      id = R.id.textViewTitleIntro;
      TextView textViewTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleIntro == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // This is the last lookup. Passing this check means every lookup, in order from back through
      // toolBarDim, has returned a view.
      id = R.id.toolBarDim;
      FrameLayout toolBarDim = ViewBindings.findChildViewById(rootView, id);
      if (toolBarDim == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field, and the local root from the earlier
      // cast is passed as well, so those two constructor arguments are the same object.
      return new ActivityGetMemberHomeBinding((FrameLayout) rootView, back, bottomView, emailAddress,
          imageViewBanner, imgPointsIntro, imgSp, imgSpToolbar, inviteEmailSubmit, layoutIntro,
          layoutIntroDialog, layoutIntroDialogCount, layoutIntroDialogDesc, layoutIntroDialogNext,
          layoutIntroDialogSkip, layoutIntroDialogTitle, layoutIntroInviteInfo,
          layoutIntroRewardInfo, layoutIntroTopUser, layoutInviteContact, layoutInviteScan,
          layoutInviteShareLink, layoutRewards, linear, nestedScrollView, progressBarEmailInvite,
          progressCenter, rewardInfo, rewardInfoToolBar, root, sectionInvite, seeReferralDetails,
          seeReferralDetailsToolbar, termsAndCondition, textViewPoints, textViewPointsIntro,
          textViewPointsToolbar, textViewTitleIntro, title, toolBar, toolBarDim);
    }
    // Reached only through a break, with id set to the first view not found. For example, if back
    // is found but bottomView is not, the checks stop at bottomView and id holds R.id.bottomView.
    // getResourceName turns that into a package:type/name string, so the message ends with
    // id/bottomView. Later views are not searched, so a single call reports only one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
