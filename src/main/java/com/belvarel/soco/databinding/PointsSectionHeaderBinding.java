/*
 * Binds the points_section_header layout, whose LinearLayout root holds a divider, a header text
 * and an ImageView named sp. Unlike the other bindings here, one field, headerLayout, is not
 * looked up as a child. It is the root itself, so headerLayout and getRoot() return the same
 * object. inflate hands the new root to bind, which throws naming the first required id that is
 * absent.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class PointsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, so changes made through it, such as visibility or padding, apply to
   * the whole header.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextViewBrandon headerText;

  @NonNull
  public final ImageView sp;

  private PointsSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout headerLayout, @NonNull TextViewBrandon headerText,
      @NonNull ImageView sp) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.sp = sp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.points_section_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsSectionHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself serves as headerLayout, so no lookup or null check is made for it, and id
      // is not changed by this step.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.header_text;
      TextViewBrandon headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.sp;
      ImageView sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      return new PointsSectionHeaderBinding((LinearLayout) rootView, divider, headerLayout,
          headerText, sp);
    }
    // Reached only after a failed lookup of divider, header_text or sp, never for headerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
