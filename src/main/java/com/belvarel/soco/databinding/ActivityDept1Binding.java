/*
 * View binding for the activity_dept1 layout: it holds the layout's root and twelve child views in
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each required child by resource ID in a fixed order. If every child is
 * found, bind builds the binding; if not, it throws, naming the first missing ID. bind casts the
 * root to RelativeLayout, so the layout's root element must be one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityDept1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout to match the cast done
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameMyBag;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final RecyclerView rvParent;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextViewBrandon tvTitle;

  @NonNull
  public final AppCompatTextView txtAll;

  @NonNull
  public final TextViewBrandon txtNotifMyBag;

  @NonNull
  public final View viewCollection;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already found to be non-null.
   */
  private ActivityDept1Binding(@NonNull RelativeLayout rootView, @NonNull ErrorView errorView,
      @NonNull FrameLayout frameMyBag, @NonNull AppCompatImageView icSearch,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvChild, @NonNull RecyclerView rvCollection,
      @NonNull RecyclerView rvParent, @NonNull ConstraintLayout toolBar,
      @NonNull TextViewBrandon tvTitle, @NonNull AppCompatTextView txtAll,
      @NonNull TextViewBrandon txtNotifMyBag, @NonNull View viewCollection) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.frameMyBag = frameMyBag;
    this.icSearch = icSearch;
    this.ivBack = ivBack;
    this.rvChild = rvChild;
    this.rvCollection = rvCollection;
    this.rvParent = rvParent;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.txtAll = txtAll;
    this.txtNotifMyBag = txtNotifMyBag;
    this.viewCollection = viewCollection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDept1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDept1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the inflated root rather
    // than the parent, so bind receives the layout's own root; the parent is still used to build
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_dept1, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the returned root stays the inflated view
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDept1Binding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID whose lookup failed.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the throw
    // below.
    missingId: {
      // Lookup order decides which ID is reported: if both errorView and tvTitle were absent, the
      // exception names errorView, because its check runs first.
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frameMyBag;
      FrameLayout frameMyBag = ViewBindings.findChildViewById(rootView, id);
      if (frameMyBag == null) {
        break missingId;
      }

      id = R.id.icSearch;
      AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.rvParent;
      RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewBrandon tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAll;
      AppCompatTextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtNotifMyBag;
      TextViewBrandon txtNotifMyBag = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifMyBag == null) {
        break missingId;
      }

      id = R.id.viewCollection;
      View viewCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewCollection == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException instead.
      return new ActivityDept1Binding((RelativeLayout) rootView, errorView, frameMyBag, icSearch,
          ivBack, rvChild, rvCollection, rvParent, toolBar, tvTitle, txtAll, txtNotifMyBag,
          viewCollection);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
