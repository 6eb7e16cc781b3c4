/*
 * Binds a screen layout with a RelativeLayout root to eleven typed fields: a save button, an
 * ErrorView, a close image, header and bottom-button rows, a RecyclerView list, three text views
 * and two plain views. inflate creates the view tree and hands it to bind, which finds every child
 * by id in a fixed order. bind fails on the first id it cannot find, so a binding only exists when
 * all eleven children were present. Callers keep the binding and reach the views through its
 * public final fields.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class LayoutManageFeaturedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * ErrorView is the project's own view class, so the layout must declare a view of that type (or
   * a subclass) under error_view, or the typed lookup result fails to assign.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayout linearBottomButton;

  @NonNull
  public final LinearLayout linearHeader;

  /**
   * Only the RecyclerView itself is bound here; the caller supplies its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textCountCollections;

  @NonNull
  public final TextView textFeaturedCollection;

  @NonNull
  public final TextView textHead;

  /**
   * Plain View fields such as viewDivider and viewTop are typed by the View base class, so any
   * widget with that id is accepted.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTop;

  private LayoutManageFeaturedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSave, @NonNull ErrorView errorView,
      @NonNull AppCompatImageView imageClose, @NonNull LinearLayout linearBottomButton,
      @NonNull LinearLayout linearHeader, @NonNull RecyclerView recyclerList,
      @NonNull TextView textCountCollections, @NonNull TextView textFeaturedCollection,
      @NonNull TextView textHead, @NonNull View viewDivider, @NonNull View viewTop) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.errorView = errorView;
    this.imageClose = imageClose;
    this.linearBottomButton = linearBottomButton;
    this.linearHeader = linearHeader;
    this.recyclerList = recyclerList;
    this.textCountCollections = textCountCollections;
    this.textFeaturedCollection = textFeaturedCollection;
    this.textHead = textHead;
    this.viewDivider = viewDivider;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManageFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent layout params, so this overload
    // suits callers that attach the view themselves, such as a dialog content setter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManageFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the check below, which calls addView on parent and needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_manage_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManageFeaturedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor arguments; the first null stops the
    // sequence, so later children are never searched for.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linear_bottom_button;
      LinearLayout linearBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomButton == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.text_count_collections;
      TextView textCountCollections = ViewBindings.findChildViewById(rootView, id);
      if (textCountCollections == null) {
        break missingId;
      }

      id = R.id.text_featured_collection;
      TextView textFeaturedCollection = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedCollection == null) {
        break missingId;
      }

      id = R.id.text_head;
      TextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found; a layout with a
      // different root type throws ClassCastException at this point.
      return new LayoutManageFeaturedBinding((RelativeLayout) rootView, buttonSave, errorView,
          imageClose, linearBottomButton, linearHeader, recyclerList, textCountCollections,
          textFeaturedCollection, textHead, viewDivider, viewTop);
    }
    // Because id is reassigned before each lookup, it names the child that failed, e.g. a missing
    // recycler_list reports that name even though the six before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
