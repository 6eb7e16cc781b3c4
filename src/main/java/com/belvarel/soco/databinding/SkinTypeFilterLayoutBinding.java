/*
 * Gives typed access to the skin_type_filter_layout layout, whose LinearLayout root is also
 * exposed as skinViewLayout, together with its one text child. Both inflate methods end in bind,
 * which either builds the binding or throws if the text child is absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class SkinTypeFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout skinViewLayout;

  @NonNull
  public final TextViewBrandon skinfilterText;

  private SkinTypeFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skinViewLayout, @NonNull TextViewBrandon skinfilterText) {
    this.rootView = rootView;
    this.skinViewLayout = skinViewLayout;
    this.skinfilterText = skinfilterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinTypeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinTypeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root itself, which bind needs, and it still
    // uses parent's layout params; the manual addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.skin_type_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinTypeFilterLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the skin view layout; only the text child has to be looked up.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root and never matches the root itself,
      // so the root is cast directly instead of looked up.
      LinearLayout skinViewLayout = (LinearLayout) rootView;

      id = R.id.skinfilterText;
      TextViewBrandon skinfilterText = ViewBindings.findChildViewById(rootView, id);
      if (skinfilterText == null) {
        break missingId;
      }

      return new SkinTypeFilterLayoutBinding((LinearLayout) rootView, skinViewLayout,
          skinfilterText);
    }
    // Only skinfilterText can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
