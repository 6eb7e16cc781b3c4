/*
 * Binds the beauty profile screen layout, a RelativeLayout root holding a next button, a
 * RecyclerView list, a NestedScrollView, an ErrorView preloader, a tooltip layout and heading and
 * description texts. bind looks up the seven children in a fixed order and stops at the first one
 * absent, throwing a NullPointerException named after its id. Only when all seven are found does
 * it cast the root and build the binding. inflate either creates the layout unattached or adds it
 * to a parent before binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class BeautyProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final RecyclerView listBeauty;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ErrorView preloader;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  @NonNull
  public final TextViewBrandon txtDesc;

  @NonNull
  public final TextViewBrandon txtHeading;

  private BeautyProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNext, @NonNull RecyclerView listBeauty,
      @NonNull NestedScrollView nestedScroll, @NonNull ErrorView preloader,
      @NonNull ToolTipLayout tooltipContainerEx, @NonNull TextViewBrandon txtDesc,
      @NonNull TextViewBrandon txtHeading) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.listBeauty = listBeauty;
    this.nestedScroll = nestedScroll;
    this.preloader = preloader;
    this.tooltipContainerEx = tooltipContainerEx;
    this.txtDesc = txtDesc;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static BeautyProfileFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run button_next, list_beauty, nestedScroll, preloader, tooltip_container_ex,
    // txt_desc, txt_heading. If only txt_desc were missing, the first five would succeed and id
    // would hold R.id.txt_desc when the block is left.
    missingId: {
      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.list_beauty;
      RecyclerView listBeauty = ViewBindings.findChildViewById(rootView, id);
      if (listBeauty == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.preloader;
      // Found by id like any other child. The ErrorView type is enforced only by the cast that
      // Java inserts when the generic result is assigned, so a view of another class with this id
      // throws ClassCastException.
      ErrorView preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }

      id = R.id.tooltip_container_ex;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextViewBrandon txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextViewBrandon txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after every child is known to exist.
      return new BeautyProfileFragmentBinding((RelativeLayout) rootView, buttonNext, listBeauty,
          nestedScroll, preloader, tooltipContainerEx, txtDesc, txtHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BeautyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent, if given, only supplies layout
    // params. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.beauty_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
