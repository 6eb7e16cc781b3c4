/*
 * Binds the post filter item, a FrameLayout root that also serves as filterAllItem, plus one
 * TextViewBrandon label. The inflate overloads build the tree and delegate to bind. bind casts the
 * root and looks up the single child by id, throwing with the id's resource name if it is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewPostFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterAllItem;

  @NonNull
  public final TextViewBrandon filterTextAll;

  private ViewPostFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterAllItem, @NonNull TextViewBrandon filterTextAll) {
    this.rootView = rootView;
    this.filterAllItem = filterAllItem;
    this.filterTextAll = filterTextAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView means parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_post_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, since findChildViewById looks only below it; a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout filterAllItem = (FrameLayout) rootView;

      id = R.id.filter_text_all;
      TextViewBrandon filterTextAll = ViewBindings.findChildViewById(rootView, id);
      if (filterTextAll == null) {
        break missingId;
      }

      // filterAllItem and rootView end up as the same object, so either may be used.
      return new ViewPostFilterBinding((FrameLayout) rootView, filterAllItem, filterTextAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
