/*
 * Binds the activity_user_profile layout, a LinearLayout root holding a FrameLayout and a
 * ToolbarContent, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the two views in order and throws naming the first one missing; otherwise
 * the private constructor stores them in final fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the fragmentSocoUserTimelineFragment id and typed as FrameLayout; if that id is
   * absent, the whole bind fails.
   */
  @NonNull
  public final FrameLayout fragmentSocoUserTimelineFragment;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentSocoUserTimelineFragment, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.fragmentSocoUserTimelineFragment = fragmentSocoUserTimelineFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params and bind receives the
    // layout root, not parent; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragmentSocoUserTimelineFragment;
      FrameLayout fragmentSocoUserTimelineFragment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSocoUserTimelineFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root is cast to LinearLayout here,
      // so a root of another type throws ClassCastException.
      return new ActivityUserProfileBinding((LinearLayout) rootView,
          fragmentSocoUserTimelineFragment, toolbar);
    }
    // Puts the resource name of the failing id in the message instead of its number, e.g. naming
    // toolbar when the FrameLayout was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
