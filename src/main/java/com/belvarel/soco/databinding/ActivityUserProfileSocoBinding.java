/*
 * Binds the activity_user_profile_soco layout to typed fields: a back-arrow image, a Material
 * TabLayout, a title text and a ViewPager under a LinearLayout root. Either inflate overload
 * inflates the layout and passes its root to bind, and bind can also be called on an existing
 * root. bind checks the four ids in order and throws with the name of the first absent one.
 * Otherwise it hands all views to the private constructor, which stores them in final fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityUserProfileSocoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backArrowIv;

  /**
   * A Material Components TabLayout; this class only holds it and does not connect it to
   * viewPager.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextViewBrandon toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUserProfileSocoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backArrowIv, @NonNull TabLayout tabs,
      @NonNull TextViewBrandon toolbarTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.tabs = tabs;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityUserProfileSocoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileSocoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, which bind needs, while parent
    // only shapes the root's layout params; attaching happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_profile_soco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileSocoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // If back_arrow_iv is missing, the block exits at once with id set to it, so the later ids are
    // never looked up.
    missingId: {
      id = R.id.back_arrow_iv;
      AppCompatImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewBrandon toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUserProfileSocoBinding((LinearLayout) rootView, backArrowIv, tabs,
          toolbarTitle, viewPager);
    }
    // Resolves the failing id to a name such as package:id/view_pager, so the message names the
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
