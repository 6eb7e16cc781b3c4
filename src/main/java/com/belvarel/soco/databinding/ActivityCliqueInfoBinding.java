/*
 * Wraps the views of the R.layout.activity_clique_info layout in one object with typed fields.
 * inflate builds the view tree and passes it to bind. bind looks up four required child views by
 * ID and either returns a binding holding them and the root LinearLayout, or throws naming the
 * first ID it could not find. The fields are final and set once, so a binding always reflects the
 * tree it was built from.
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
import com.belvarel.soco.view.CliqueInfoView;
import com.belvarel.soco.view.HeadImageTextView;
import com.belvarel.soco.view.PointsSectionHeader;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityCliqueInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CliqueInfoView cliqueInfoView;

  @NonNull
  public final HeadImageTextView headImageTextView;

  @NonNull
  public final PointsSectionHeader headerBenefits;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private, so an instance comes only from bind, after every view has been found non-null.
   */
  private ActivityCliqueInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CliqueInfoView cliqueInfoView, @NonNull HeadImageTextView headImageTextView,
      @NonNull PointsSectionHeader headerBenefits, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.cliqueInfoView = cliqueInfoView;
    this.headImageTextView = headImageTextView;
    this.headerBenefits = headerBenefits;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCliqueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCliqueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // the root detached, so it is attached once, just below, and only when the caller asks.
    View root = inflater.inflate(R.layout.activity_clique_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCliqueInfoBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cliqueInfoView;
      CliqueInfoView cliqueInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cliqueInfoView == null) {
        break missingId;
      }

      id = R.id.headImageTextView;
      HeadImageTextView headImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (headImageTextView == null) {
        break missingId;
      }

      id = R.id.headerBenefits;
      PointsSectionHeader headerBenefits = ViewBindings.findChildViewById(rootView, id);
      if (headerBenefits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a tree with any other root
      // type throws ClassCastException here.
      return new ActivityCliqueInfoBinding((LinearLayout) rootView, cliqueInfoView,
          headImageTextView, headerBenefits, toolbar);
    }
    // Reached only through a break. id still holds the ID that failed, and getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
