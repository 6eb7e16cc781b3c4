/*
 * Wraps the inflated item_myjournal_buttons layout, whose root is a HorizontalScrollView, and
 * exposes its eight LinearLayout children as typed fields so callers never repeat view lookups.
 * Both inflate overloads funnel into bind, which looks up every child by id in a fixed order and
 * builds the instance only when all eight are present; otherwise it throws an exception naming the
 * first id it could not find. Fields are final and set once in the private constructor, and
 * getRoot hands back the scroll view for adding to a parent or adapter.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ItemMyjournalButtonsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout draftLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout feedbackreceivedLayout;

  @NonNull
  public final LinearLayout pendingreviewLayout;

  @NonNull
  public final LinearLayout publishedLayout;

  @NonNull
  public final LinearLayout rejectedLayout;

  @NonNull
  public final LinearLayout requestToDeleteLayout;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ItemMyjournalButtonsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout draftLayout,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout feedbackreceivedLayout,
      @NonNull LinearLayout pendingreviewLayout, @NonNull LinearLayout publishedLayout,
      @NonNull LinearLayout rejectedLayout, @NonNull LinearLayout requestToDeleteLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.draftLayout = draftLayout;
    this.editLayout = editLayout;
    this.feedbackreceivedLayout = feedbackreceivedLayout;
    this.pendingreviewLayout = pendingreviewLayout;
    this.publishedLayout = publishedLayout;
    this.rejectedLayout = rejectedLayout;
    this.requestToDeleteLayout = requestToDeleteLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyjournalButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not resolved against any container; use the
    // three-argument overload when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyjournalButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs; parent is still passed so that layout parameters suited to it are
    // generated for the root.
    View root = inflater.inflate(R.layout.item_myjournal_buttons, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyjournalButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; id always
    // holds the id tried last, so the message names the first missing view. For example, if
    // delete_layout is found but draft_layout is not, the break happens with id equal to
    // R.id.draft_layout and the later six lookups never run.
    missingId: {
      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.draft_layout;
      LinearLayout draftLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.feedbackreceived_layout;
      LinearLayout feedbackreceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackreceivedLayout == null) {
        break missingId;
      }

      id = R.id.pendingreview_layout;
      LinearLayout pendingreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingreviewLayout == null) {
        break missingId;
      }

      id = R.id.published_layout;
      LinearLayout publishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishedLayout == null) {
        break missingId;
      }

      id = R.id.rejected_layout;
      LinearLayout rejectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rejectedLayout == null) {
        break missingId;
      }

      id = R.id.request_to_delete_layout;
      LinearLayout requestToDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestToDeleteLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a HorizontalScrollView
      // fails here with ClassCastException, after all eight children were found.
      return new ItemMyjournalButtonsBinding((HorizontalScrollView) rootView, deleteLayout,
          draftLayout, editLayout, feedbackreceivedLayout, pendingreviewLayout, publishedLayout,
          rejectedLayout, requestToDeleteLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
