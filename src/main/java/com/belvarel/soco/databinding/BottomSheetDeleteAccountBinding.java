/*
 * Binds bottom_sheet_delete_account, rooted in a ConstraintLayout, to two images and four text
 * views; tvCancel and tvDeleteAccount are TextViewBrandon. Both inflate overloads run bind, which
 * calls the private constructor. bind is also public, so a hierarchy that is already inflated can
 * be wrapped. Each field is final and set once, so a binding describes exactly one inflated
 * hierarchy, and a new inflation needs a new binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomSheetDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crossImgDelete;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextViewBrandon tvCancel;

  @NonNull
  public final TextViewBrandon tvDeleteAccount;

  @NonNull
  public final TextView tvDeleteDescription;

  @NonNull
  public final TextView tvDeleteTitle;

  private BottomSheetDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crossImgDelete, @NonNull ImageView image1,
      @NonNull TextViewBrandon tvCancel, @NonNull TextViewBrandon tvDeleteAccount,
      @NonNull TextView tvDeleteDescription, @NonNull TextView tvDeleteTitle) {
    this.rootView = rootView;
    this.crossImgDelete = crossImgDelete;
    this.image1 = image1;
    this.tvCancel = tvCancel;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeleteDescription = tvDeleteDescription;
    this.tvDeleteTitle = tvDeleteTitle;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the returned root is not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.bottom_sheet_delete_account, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind receives the inflated root even when it was attached. The fields therefore come from
    // this new hierarchy, not from other children of parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cross_img_delete;
      ImageView crossImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (crossImgDelete == null) {
        break missingId;
      }

      // image1 is required like the rest. A layout without it makes bind throw rather than leave
      // the field null.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextViewBrandon tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextViewBrandon tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete_description;
      TextView tvDeleteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDescription == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      TextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      // The cast is to ConstraintLayout because getRoot and rootView use that type. If the
      // layout's root changes, this cast and the field type must change together.
      return new BottomSheetDeleteAccountBinding((ConstraintLayout) rootView, crossImgDelete,
          image1, tvCancel, tvDeleteAccount, tvDeleteDescription, tvDeleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
