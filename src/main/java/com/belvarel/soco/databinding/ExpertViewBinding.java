/*
 * Holds typed references to the expert_view layout: an avatar, a second avatar image, a role text,
 * a title text and a frame layout. The inflate methods load the layout and hand the root to bind.
 * bind checks five required children by ID and throws a NullPointerException naming the first
 * missing one. The root ConstraintLayout is exposed twice, as getRoot and as the expertLayout
 * field, so both always refer to the same view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ExpertViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView avatar;

  @NonNull public final ConstraintLayout expertLayout;

  @NonNull public final TextViewBrandon expertRole;

  @NonNull public final TextViewBrandon itemTitle;

  @NonNull public final FrameLayout notExpertUserView;

  @NonNull public final AppCompatImageView socoStartLevelAvatar;

  private ExpertViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull ConstraintLayout expertLayout, @NonNull TextViewBrandon expertRole,
      @NonNull TextViewBrandon itemTitle, @NonNull FrameLayout notExpertUserView,
      @NonNull AppCompatImageView socoStartLevelAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.expertLayout = expertLayout;
    this.expertRole = expertRole;
    this.itemTitle = itemTitle;
    this.notExpertUserView = notExpertUserView;
    this.socoStartLevelAvatar = socoStartLevelAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned root is always the layout's own top-level
    // view. That keeps the ConstraintLayout cast in bind valid even when a parent is given.
    View root = inflater.inflate(R.layout.expert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: avatar, role, title, notExpertUserView,
    // socoStartLevelAvatar. When several children are absent, only the first of these is reported.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // expertLayout comes from a cast of the root rather than a lookup. It needs no null check
      // and can never be the ID named in the error.
      ConstraintLayout expertLayout = (ConstraintLayout) rootView;

      // The layout IDs expert_role and item_title use underscores, while the matching fields use
      // camelCase. Renaming either ID in the layout changes which R.id constant must be used here.
      id = R.id.expert_role;
      TextViewBrandon expertRole = ViewBindings.findChildViewById(rootView, id);
      if (expertRole == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextViewBrandon itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.notExpertUserView;
      FrameLayout notExpertUserView = ViewBindings.findChildViewById(rootView, id);
      if (notExpertUserView == null) {
        break missingId;
      }

      id = R.id.socoStartLevelAvatar;
      AppCompatImageView socoStartLevelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (socoStartLevelAvatar == null) {
        break missingId;
      }

      // Both rootView and expertLayout receive the same ConstraintLayout instance.
      return new ExpertViewBinding((ConstraintLayout) rootView, avatar, expertLayout, expertRole,
          itemTitle, notExpertUserView, socoStartLevelAvatar);
    }
    // id still holds the value assigned just before the failed lookup, so the resolved name
    // identifies exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
