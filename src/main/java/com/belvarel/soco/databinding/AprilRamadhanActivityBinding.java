/*
 * Holds typed references to the views of the april_ramadhan_activity layout, whose root is a
 * RelativeLayout. Besides plain views, it holds two nested bindings for included coach mark
 * layouts, each built by passing the found include root to that binding's own bind method. bind
 * walks the ids in a fixed order, stops at the first one missing and throws with its resource
 * name. The two inflate overloads both finish by calling bind, and all twelve fields are set once
 * in the private constructor.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.AprilRamadhanGamePlayView;
import com.belvarel.soco.view.AprilRamadhanNotReadyView;
import com.belvarel.soco.view.AprilRamadhanPointView;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

public final class AprilRamadhanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AprilRamadhanGamePlayView aprilRamadhanGamePlayView;

  @NonNull
  public final AprilRamadhanNotReadyView aprilRamadhanNotReadyView;

  /**
   * A nested binding rather than a view; its root is the include found under
   * R.id.coach_mark_april_ramadhan.
   */
  @NonNull
  public final CoachMarkAprilRamadhanBinding coachMarkAprilRamadhan;

  @NonNull
  public final CoachMarkAprilRamadhanPlayBinding coachMarkAprilRamadhanPlay;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as the root view, obtained by a cast instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout relativeLL;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final RelativeLayout toolbarContentFM;

  /**
   * Typed as a plain View, so any view class is accepted for R.id.toolbar_viewgradient.
   */
  @NonNull
  public final View toolbarViewgradient;

  @NonNull
  public final AprilRamadhanPointView vouhcerPointView;

  /**
   * Private, and only bind calls it, once every lookup has succeeded, so no field is null.
   */
  private AprilRamadhanActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AprilRamadhanGamePlayView aprilRamadhanGamePlayView,
      @NonNull AprilRamadhanNotReadyView aprilRamadhanNotReadyView,
      @NonNull CoachMarkAprilRamadhanBinding coachMarkAprilRamadhan,
      @NonNull CoachMarkAprilRamadhanPlayBinding coachMarkAprilRamadhanPlay,
      @NonNull ErrorView errorView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeLL, @NonNull ToolbarContent toolbar,
      @NonNull RelativeLayout toolbarContentFM, @NonNull View toolbarViewgradient,
      @NonNull AprilRamadhanPointView vouhcerPointView) {
    this.rootView = rootView;
    this.aprilRamadhanGamePlayView = aprilRamadhanGamePlayView;
    this.aprilRamadhanNotReadyView = aprilRamadhanNotReadyView;
    this.coachMarkAprilRamadhan = coachMarkAprilRamadhan;
    this.coachMarkAprilRamadhanPlay = coachMarkAprilRamadhanPlay;
    this.errorView = errorView;
    this.nestedScrollView = nestedScrollView;
    this.relativeLL = relativeLL;
    this.toolbar = toolbar;
    this.toolbarContentFM = toolbarContentFM;
    this.toolbarViewgradient = toolbarViewgradient;
    this.vouhcerPointView = vouhcerPointView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AprilRamadhanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AprilRamadhanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout's own root for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(com.belvarel.soco.R.layout.april_ramadhan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AprilRamadhanActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.belvarel.soco.R.id.april_ramadhan_game_play_view;
      AprilRamadhanGamePlayView aprilRamadhanGamePlayView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanGamePlayView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.april_ramadhan_not_ready_view;
      AprilRamadhanNotReadyView aprilRamadhanNotReadyView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanNotReadyView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.coach_mark_april_ramadhan;
      // Looked up as a plain View because the include's root is handed to its own binding class
      // next.
      View coachMarkAprilRamadhan = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkAprilRamadhan == null) {
        break missingId;
      }
      // Runs only after the include was found; nothing here catches exceptions from the nested
      // bind, so they propagate out of this bind.
      CoachMarkAprilRamadhanBinding binding_coachMarkAprilRamadhan = CoachMarkAprilRamadhanBinding.bind(coachMarkAprilRamadhan);

      id = com.belvarel.soco.R.id.coach_mark_april_ramadhan_play;
      View coachMarkAprilRamadhanPlay = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkAprilRamadhanPlay == null) {
        break missingId;
      }
      CoachMarkAprilRamadhanPlayBinding binding_coachMarkAprilRamadhanPlay = CoachMarkAprilRamadhanPlayBinding.bind(coachMarkAprilRamadhanPlay);

      id = com.belvarel.soco.R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself, so no null check is needed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout relativeLL = (RelativeLayout) rootView;

      // R is the imported com.belvarel.soco.R, so this id comes from the same resource class as
      // the fully qualified ones around it.
      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar_contentFM;
      RelativeLayout toolbarContentFM = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentFM == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar_viewgradient;
      View toolbarViewgradient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewgradient == null) {
        break missingId;
      }

      // Last lookup; if it fails, id still holds R.id.vouhcer_point_view and the message ends in
      // :id/vouhcer_point_view.
      id = com.belvarel.soco.R.id.vouhcer_point_view;
      AprilRamadhanPointView vouhcerPointView = ViewBindings.findChildViewById(rootView, id);
      if (vouhcerPointView == null) {
        break missingId;
      }

      return new AprilRamadhanActivityBinding((RelativeLayout) rootView,
          aprilRamadhanGamePlayView, aprilRamadhanNotReadyView, binding_coachMarkAprilRamadhan,
          binding_coachMarkAprilRamadhanPlay, errorView, nestedScrollView, relativeLL, toolbar,
          toolbarContentFM, toolbarViewgradient, vouhcerPointView);
    }
    // Reached only through a break, so id is always the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
