/*
 * Gives typed access to a LinearLayout tree holding an ImageView banner, three TextViewBrandon
 * labels, six AppCompatImageView boxes and a ToolbarContent. inflate builds the tree and hands it
 * to bind, which resolves the eleven children by ID and passes them to the private constructor.
 * bind can also be called directly on a view inflated elsewhere, as long as that view is a
 * LinearLayout holding every required ID. Every instance comes from bind, so all its fields are
 * non-null and fixed after creation.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityMembershipLevelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextViewBrandon beautyLabel;

  @NonNull
  public final TextViewBrandon desc;

  @NonNull
  public final AppCompatImageView diamondCliqueBox;

  @NonNull
  public final AppCompatImageView fabCliqueBox;

  @NonNull
  public final AppCompatImageView firstCliqueBox;

  @NonNull
  public final AppCompatImageView glamCliqueBox;

  @NonNull
  public final TextViewBrandon label;

  @NonNull
  public final AppCompatImageView royalCliqueBox;

  @NonNull
  public final AppCompatImageView socoMemberBox;

  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private so that bind is the only caller; the references are stored without checks because bind
   * has already rejected nulls.
   */
  private ActivityMembershipLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull TextViewBrandon beautyLabel, @NonNull TextViewBrandon desc,
      @NonNull AppCompatImageView diamondCliqueBox, @NonNull AppCompatImageView fabCliqueBox,
      @NonNull AppCompatImageView firstCliqueBox, @NonNull AppCompatImageView glamCliqueBox,
      @NonNull TextViewBrandon label, @NonNull AppCompatImageView royalCliqueBox,
      @NonNull AppCompatImageView socoMemberBox, @NonNull ToolbarContent toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.beautyLabel = beautyLabel;
    this.desc = desc;
    this.diamondCliqueBox = diamondCliqueBox;
    this.fabCliqueBox = fabCliqueBox;
    this.firstCliqueBox = firstCliqueBox;
    this.glamCliqueBox = glamCliqueBox;
    this.label = label;
    this.royalCliqueBox = royalCliqueBox;
    this.socoMemberBox = socoMemberBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent without adding it; adding is done on the next step instead.
    View root = inflater.inflate(R.layout.activity_membership_level, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; the view is added before bind runs, so a missing ID leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each null result jumps past the return to the throw below, with id still holding the failed
    // lookup; if beautyLabel and desc are both absent, only beautyLabel is reported because it is
    // checked first.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.beautyLabel;
      TextViewBrandon beautyLabel = ViewBindings.findChildViewById(rootView, id);
      if (beautyLabel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextViewBrandon desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.diamond_clique_box;
      AppCompatImageView diamondCliqueBox = ViewBindings.findChildViewById(rootView, id);
      if (diamondCliqueBox == null) {
        break missingId;
      }

      id = R.id.fab_clique_box;
      AppCompatImageView fabCliqueBox = ViewBindings.findChildViewById(rootView, id);
      if (fabCliqueBox == null) {
        break missingId;
      }

      id = R.id.first_clique_box;
      AppCompatImageView firstCliqueBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCliqueBox == null) {
        break missingId;
      }

      id = R.id.glam_clique_box;
      AppCompatImageView glamCliqueBox = ViewBindings.findChildViewById(rootView, id);
      if (glamCliqueBox == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewBrandon label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.royal_clique_box;
      AppCompatImageView royalCliqueBox = ViewBindings.findChildViewById(rootView, id);
      if (royalCliqueBox == null) {
        break missingId;
      }

      id = R.id.soco_member_box;
      AppCompatImageView socoMemberBox = ViewBindings.findChildViewById(rootView, id);
      if (socoMemberBox == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout, a check made only after the children are found.
      return new ActivityMembershipLevelBinding((LinearLayout) rootView, banner, beautyLabel, desc,
          diamondCliqueBox, fabCliqueBox, firstCliqueBox, glamCliqueBox, label, royalCliqueBox,
          socoMemberBox, toolbar);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing desc yields
    // "Missing required view with ID: com.belvarel.soco:id/desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
