/*
 * Gives typed access to the item_view_review_beauty_profile_tags layout, an icon and a
 * TextViewBrandon label under a ConstraintLayout root. Inflate creates the tree and hands it to
 * bind, which looks up both children in order and either builds the binding or throws naming the
 * first one absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ItemViewReviewBeautyProfileTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView beautyTagIv;

  @NonNull
  public final TextViewBrandon beautyTagNameTv;

  private ItemViewReviewBeautyProfileTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView beautyTagIv, @NonNull TextViewBrandon beautyTagNameTv) {
    this.rootView = rootView;
    this.beautyTagIv = beautyTagIv;
    this.beautyTagNameTv = beautyTagNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReviewBeautyProfileTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReviewBeautyProfileTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_review_beauty_profile_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReviewBeautyProfileTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Leaving this labeled block by break skips the return and leaves id set to the last lookup
    // tried, which is the one that failed.
    missingId: {
      id = R.id.beauty_tag_iv;
      AppCompatImageView beautyTagIv = ViewBindings.findChildViewById(rootView, id);
      if (beautyTagIv == null) {
        break missingId;
      }

      id = R.id.beauty_tag_name_tv;
      TextViewBrandon beautyTagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (beautyTagNameTv == null) {
        break missingId;
      }

      return new ItemViewReviewBeautyProfileTagsBinding((ConstraintLayout) rootView, beautyTagIv,
          beautyTagNameTv);
    }
    // For example, if beauty_tag_iv is present but beauty_tag_name_tv is not, id holds
    // R.id.beauty_tag_name_tv here and the message ends with a name of the form
    // package:id/beauty_tag_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
