/*
 * Binds the big_rewards_await_view layout: an icon and two text views under a ConstraintLayout
 * root. The inflate overloads create the tree and pass its root to bind. bind finds the three
 * children by id and constructs the binding only when all are present. If any is absent, it throws
 * naming the first missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BigRewardsAwaitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bigRewardIcon;

  @NonNull
  public final TextView bigRewardsAwaitsTv;

  @NonNull
  public final TextView descriptiontv;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all three
   * lookups return views.
   */
  private BigRewardsAwaitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bigRewardIcon, @NonNull TextView bigRewardsAwaitsTv,
      @NonNull TextView descriptiontv) {
    this.rootView = rootView;
    this.bigRewardIcon = bigRewardIcon;
    this.bigRewardsAwaitsTv = bigRewardsAwaitsTv;
    this.descriptiontv = descriptiontv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigRewardsAwaitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigRewardsAwaitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root itself for bind, and the parent only lends layout params.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.big_rewards_await_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigRewardsAwaitViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run as bigRewardIcon, bigRewardsAwaitsTv, descriptiontv. If, for example, only
    // descriptiontv is missing, the block is left with id set to R.id.descriptiontv and the first
    // two views are dropped.
    missingId: {
      id = R.id.bigRewardIcon;
      AppCompatImageView bigRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardIcon == null) {
        break missingId;
      }

      id = R.id.bigRewardsAwaitsTv;
      TextView bigRewardsAwaitsTv = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardsAwaitsTv == null) {
        break missingId;
      }

      id = R.id.descriptiontv;
      TextView descriptiontv = ViewBindings.findChildViewById(rootView, id);
      if (descriptiontv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new BigRewardsAwaitViewBinding((ConstraintLayout) rootView, bigRewardIcon,
          bigRewardsAwaitsTv, descriptiontv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
