/*
 * Binds the global_search_empty_view layout, a LinearLayout holding an empty-results layout, an
 * error layout and four text views, one of them a TextViewBrandon reset-filter label. inflate
 * builds the tree and calls bind. bind finds all six children by ID in a fixed order and throws,
 * naming the first one missing. Nothing in this class shows or hides either layout; it only hands
 * out the views.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class GlobalSearchEmptyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the outer LinearLayout, distinct from emptyLayoutView and
   * errorLayoutView, which are children found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayoutView;

  @NonNull
  public final LinearLayout errorLayoutView;

  @NonNull
  public final TextView productNotMatchError;

  @NonNull
  public final TextView txtMessage;

  /**
   * The lookup's generic result is cast to this field's type on assignment, so a view of another
   * class under txtResetFilter fails with ClassCastException rather than a null check.
   */
  @NonNull
  public final TextViewBrandon txtResetFilter;

  @NonNull
  public final TextView txtRetry;

  private GlobalSearchEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayoutView, @NonNull LinearLayout errorLayoutView,
      @NonNull TextView productNotMatchError, @NonNull TextView txtMessage,
      @NonNull TextViewBrandon txtResetFilter, @NonNull TextView txtRetry) {
    this.rootView = rootView;
    this.emptyLayoutView = emptyLayoutView;
    this.errorLayoutView = errorLayoutView;
    this.productNotMatchError = productNotMatchError;
    this.txtMessage = txtMessage;
    this.txtResetFilter = txtResetFilter;
    this.txtRetry = txtRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.global_search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is emptyLayoutView, errorLayoutView, productNotMatchError, txtMessage, txtResetFilter,
    // txt_Retry. If txtMessage is the first missing view, id still holds R.id.txtMessage at the
    // break, and the later views are not checked.
    missingId: {
      id = R.id.emptyLayoutView;
      LinearLayout emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }

      id = R.id.errorLayoutView;
      LinearLayout errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }

      id = R.id.productNotMatchError;
      TextView productNotMatchError = ViewBindings.findChildViewById(rootView, id);
      if (productNotMatchError == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      TextViewBrandon txtResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtResetFilter == null) {
        break missingId;
      }

      // The layout ID is spelled txt_Retry while the field is txtRetry; the lookup must use the
      // ID's spelling.
      id = R.id.txt_Retry;
      TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      return new GlobalSearchEmptyViewBinding((LinearLayout) rootView, emptyLayoutView,
          errorLayoutView, productNotMatchError, txtMessage, txtResetFilter, txtRetry);
    }
    // getResourceName returns a "package:type/name" string, for example
    // "com.belvarel.soco:id/txtMessage", which becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
