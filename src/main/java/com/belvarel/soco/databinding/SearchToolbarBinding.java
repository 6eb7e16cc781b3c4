/*
 * Binds the search_toolbar layout to typed fields for its border, close icon, search field, search
 * container and toolbar. The inflate methods create the layout, attach it only when asked, and
 * then pass the root to bind. bind checks five child ids in a fixed order, starting with border
 * and ending with toolbar_content, and constructs the binding only if all five are found. The root
 * must be a LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Toolbar toolbarContent;

  /**
   * Only bind creates instances, and only with every view found, so the fields are never null.
   */
  private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull ImageView close, @NonNull EditText search, @NonNull LinearLayout searchLayout,
      @NonNull Toolbar toolbarContent) {
    this.rootView = rootView;
    this.border = border;
    this.close = close;
    this.search = search;
    this.searchLayout = searchLayout;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent.
    // Attaching is handled by the step below.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that the message can name the missing view after a break.
    int id;
    // The first null lookup leaves this block, skips the return, and reaches the exception. For
    // example, without a close view the check on search never runs and the message names close.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      Toolbar toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children were found. Any other
      // root type throws ClassCastException.
      return new SearchToolbarBinding((LinearLayout) rootView, border, close, search, searchLayout,
          toolbarContent);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
