/*
 * Binds the common_activity_brand_origin layout, holding its root LinearLayout and nine views
 * under it as typed final fields. These are filter and reset text views, a button row, an error
 * view, a divider, a ConstraintLayout, tabs, a toolbar and a ViewPager. Callers use inflate or
 * bind. inflate builds the view tree and hands it to bind, which checks every id in sequence and
 * throws on the first absent one, so a returned binding never holds a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class CommonActivityBrandOriginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon applyFilter;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * Typed as plain View, so bind accepts any view class found under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextViewBrandon resetFilterBrand;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarContent toolbarBrand;

  @NonNull
  public final ViewPager viewPager;

  private CommonActivityBrandOriginBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon applyFilter, @NonNull LinearLayout btnLayout,
      @NonNull ErrorView errorView, @NonNull View line, @NonNull ConstraintLayout mainLayout,
      @NonNull TextViewBrandon resetFilterBrand, @NonNull TabLayout tabs,
      @NonNull ToolbarContent toolbarBrand, @NonNull ViewPager viewPager) {
    // Stores the views exactly as bind found them, with no checks of its own.
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.btnLayout = btnLayout;
    this.errorView = errorView;
    this.line = line;
    this.mainLayout = mainLayout;
    this.resetFilterBrand = resetFilterBrand;
    this.tabs = tabs;
    this.toolbarBrand = toolbarBrand;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBrandOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBrandOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A passed parent only shapes the layout params; the addView below does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_brand_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBrandOriginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order written, and id always holds the one being tried. If applyFilter,
      // btnLayout and error_view are found but line is not, the error names line, and tabs,
      // toolbar_brand and viewPager are never searched.
      id = R.id.applyFilter;
      TextViewBrandon applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.resetFilterBrand;
      TextViewBrandon resetFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterBrand == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The binding only finds tabs and viewPager; nothing here links one to the other.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_brand;
      ToolbarContent toolbarBrand = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrand == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // nine lookups succeed.
      return new CommonActivityBrandOriginBinding((LinearLayout) rootView, applyFilter, btnLayout,
          errorView, line, mainLayout, resetFilterBrand, tabs, toolbarBrand, viewPager);
    }
    // Reached only through a break; converts the last assigned id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
