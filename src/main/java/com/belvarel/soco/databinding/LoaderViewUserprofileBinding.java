/*
 * Binds the loader_view_userprofile layout: a ConstraintLayout root plus twenty-one required child
 * views (image views, text views, layouts and plain Views) exposed as final fields. The inflate
 * overloads create the tree and pass the root to bind, which fetches each child with
 * ViewBindings.findChildViewById in a fixed order inside a labeled block. The first lookup that
 * returns null breaks out. Because id is updated before every lookup, it then names that view, and
 * bind throws a NullPointerException with its resource name. Only when every lookup succeeds is
 * the constructor called, so no instance holds a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LoaderViewUserprofileBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same view passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView biodataUser;

  @NonNull
  public final CardView cardViewLayLoader;

  @NonNull
  public final RelativeLayout completeLay;

  @NonNull
  public final TextViewBrandon completeProfileNext;

  @NonNull
  public final TextViewBrandon completeProfileTxt;

  @NonNull
  public final LinearLayout contentHeaderProfileLoader;

  @NonNull
  public final TextView countFollowers;

  @NonNull
  public final TextView countFollowing;

  @NonNull
  public final View followAndFollowingVerticleView;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextViewBrandon needCompleteProfile;

  @NonNull
  public final RelativeLayout parentPointLay;

  @NonNull
  public final RelativeLayout pointLay;

  @NonNull
  public final AppCompatImageView profileBanner;

  @NonNull
  public final AppCompatImageView progressBarCompleteProfiles;

  @NonNull
  public final AppCompatImageView socoStartLevelAvatar;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineLoader;

  /**
   * Only bind calls this private constructor, after all twenty-one lookups have returned non-null
   * views. The argument order must match the field list exactly, because several parameters share
   * a type (five TextViews, four AppCompatImageViews, three TextViewBrandons, three
   * RelativeLayouts, three Views), so a swap would still compile.
   */
  private LoaderViewUserprofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull TextView biodataUser,
      @NonNull CardView cardViewLayLoader, @NonNull RelativeLayout completeLay,
      @NonNull TextViewBrandon completeProfileNext, @NonNull TextViewBrandon completeProfileTxt,
      @NonNull LinearLayout contentHeaderProfileLoader, @NonNull TextView countFollowers,
      @NonNull TextView countFollowing, @NonNull View followAndFollowingVerticleView,
      @NonNull FrameLayout frameImageAvtar, @NonNull TextView fullname,
      @NonNull TextViewBrandon needCompleteProfile, @NonNull RelativeLayout parentPointLay,
      @NonNull RelativeLayout pointLay, @NonNull AppCompatImageView profileBanner,
      @NonNull AppCompatImageView progressBarCompleteProfiles,
      @NonNull AppCompatImageView socoStartLevelAvatar, @NonNull TextView tvMemberType,
      @NonNull View viewLine, @NonNull View viewLineLoader) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.biodataUser = biodataUser;
    this.cardViewLayLoader = cardViewLayLoader;
    this.completeLay = completeLay;
    this.completeProfileNext = completeProfileNext;
    this.completeProfileTxt = completeProfileTxt;
    this.contentHeaderProfileLoader = contentHeaderProfileLoader;
    this.countFollowers = countFollowers;
    this.countFollowing = countFollowing;
    this.followAndFollowingVerticleView = followAndFollowingVerticleView;
    this.frameImageAvtar = frameImageAvtar;
    this.fullname = fullname;
    this.needCompleteProfile = needCompleteProfile;
    this.parentPointLay = parentPointLay;
    this.pointLay = pointLay;
    this.profileBanner = profileBanner;
    this.progressBarCompleteProfiles = progressBarCompleteProfiles;
    this.socoStartLevelAvatar = socoStartLevelAvatar;
    this.tvMemberType = tvMemberType;
    this.viewLine = viewLine;
    this.viewLineLoader = viewLineLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderViewUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderViewUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater applies parent's layout params without adding the
    // view. The add happens below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.loader_view_userprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the view already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LoaderViewUserprofileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read only after a break, so it always names
    // the child that was not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception code. The
    // block itself can only end in that return or a break.
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null when no view under the root carries the ID. The generic
      // result is cast to the declared type on assignment, so a view of another class fails with
      // ClassCastException rather than a null.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.biodataUser;
      TextView biodataUser = ViewBindings.findChildViewById(rootView, id);
      if (biodataUser == null) {
        break missingId;
      }

      id = R.id.card_view_lay_loader;
      CardView cardViewLayLoader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayLoader == null) {
        break missingId;
      }

      id = R.id.complete_lay;
      RelativeLayout completeLay = ViewBindings.findChildViewById(rootView, id);
      if (completeLay == null) {
        break missingId;
      }

      id = R.id.complete_profile_next;
      TextViewBrandon completeProfileNext = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileNext == null) {
        break missingId;
      }

      id = R.id.complete_profile_txt;
      TextViewBrandon completeProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileTxt == null) {
        break missingId;
      }

      id = R.id.contentHeaderProfileLoader;
      // Example: if avatar through complete_profile_txt are all found but this lookup returns
      // null, id still equals R.id.contentHeaderProfileLoader. The thrown message is then "Missing
      // required view with ID: " followed by that ID's full package:id/name resource name, and no
      // later lookups run.
      LinearLayout contentHeaderProfileLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderProfileLoader == null) {
        break missingId;
      }

      id = R.id.countFollowers;
      TextView countFollowers = ViewBindings.findChildViewById(rootView, id);
      if (countFollowers == null) {
        break missingId;
      }

      id = R.id.countFollowing;
      TextView countFollowing = ViewBindings.findChildViewById(rootView, id);
      if (countFollowing == null) {
        break missingId;
      }

      id = R.id.followAndFollowingVerticleView;
      View followAndFollowingVerticleView = ViewBindings.findChildViewById(rootView, id);
      if (followAndFollowingVerticleView == null) {
        break missingId;
      }

      id = R.id.frameImageAvtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.need_complete_profile;
      TextViewBrandon needCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (needCompleteProfile == null) {
        break missingId;
      }

      id = R.id.parent_pointLay;
      RelativeLayout parentPointLay = ViewBindings.findChildViewById(rootView, id);
      if (parentPointLay == null) {
        break missingId;
      }

      id = R.id.pointLay;
      RelativeLayout pointLay = ViewBindings.findChildViewById(rootView, id);
      if (pointLay == null) {
        break missingId;
      }

      id = R.id.profileBanner;
      AppCompatImageView profileBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileBanner == null) {
        break missingId;
      }

      id = R.id.progressBarCompleteProfiles;
      AppCompatImageView progressBarCompleteProfiles = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCompleteProfiles == null) {
        break missingId;
      }

      id = R.id.socoStartLevelAvatar;
      AppCompatImageView socoStartLevelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (socoStartLevelAvatar == null) {
        break missingId;
      }

      id = R.id.tvMemberType;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_loader;
      // This is the last lookup; a null here still throws, even though every earlier view was
      // found.
      View viewLineLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLoader == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new LoaderViewUserprofileBinding((ConstraintLayout) rootView, avatar, biodataUser,
          cardViewLayLoader, completeLay, completeProfileNext, completeProfileTxt,
          contentHeaderProfileLoader, countFollowers, countFollowing,
          followAndFollowingVerticleView, frameImageAvtar, fullname, needCompleteProfile,
          parentPointLay, pointLay, profileBanner, progressBarCompleteProfiles, socoStartLevelAvatar,
          tvMemberType, viewLine, viewLineLoader);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view. The variable reuses the block label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
