/*
 * Binds the custom_tab_1 layout, whose RelativeLayout root holds one required TextView, tabText2.
 * The inflate overloads create the tree and delegate to bind, which finds that view or throws a
 * NullPointerException naming the missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CustomTab1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabText2;

  private CustomTab1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tabText2) {
    this.rootView = rootView;
    this.tabText2 = tabText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it below.
    View root = inflater.inflate(R.layout.custom_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTab1Binding bind(@NonNull View rootView) {
    // With only one required view, the id constant is used directly instead of being tracked in a
    // variable as the larger bindings do.
    TextView tabText2 = ViewBindings.findChildViewById(rootView, R.id.tabText2);
    if (tabText2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tabText2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout; any other view type fails this cast with
    // ClassCastException.
    return new CustomTab1Binding((RelativeLayout) rootView, tabText2);
  }
}
