/*
 * Gives typed access to the badge list, the badge description text and the toolbar of the
 * activity_badges layout. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each id in turn and either returns a binding holding all three views or throws a
 * NullPointerException that names the missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemListBadges;

  @NonNull
  public final TextViewBrandon textBadgeDesc;

  @NonNull
  public final ToolbarContent toolbar;

  private ActivityBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemListBadges, @NonNull TextViewBrandon textBadgeDesc,
      @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.itemListBadges = itemListBadges;
    this.textBadgeDesc = textBadgeDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badges, parent, false);
    // attachToParent true needs a non-null parent; the root is added only after inflation, so the
    // inflate call itself never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_list_badges;
      RecyclerView itemListBadges = ViewBindings.findChildViewById(rootView, id);
      if (itemListBadges == null) {
        break missingId;
      }

      id = R.id.text_badge_desc;
      // If the view found here is of another class, the implicit cast on this assignment fails
      // with ClassCastException rather than with the missing-view error.
      TextViewBrandon textBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeDesc == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBadgesBinding((LinearLayout) rootView, itemListBadges, textBadgeDesc,
          toolbar);
    }
    // id still holds the lookup that broke out, for example R.id.text_badge_desc when that view is
    // absent after item_list_badges was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
