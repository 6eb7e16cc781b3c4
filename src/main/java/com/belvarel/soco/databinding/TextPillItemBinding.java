/*
 * Binds the text_pill_item layout, whose FrameLayout root contains a pill text view and a plain
 * View held as textPillView. inflate optionally attaches the new root to the parent and then calls
 * bind. bind casts the root, looks up pill_text and then textPillView, and throws with the
 * resource name of the first one missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TextPillItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout pillLayout;

  @NonNull
  public final TextViewBrandon pillText;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View textPillView;

  private TextPillItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pillLayout,
      @NonNull TextViewBrandon pillText, @NonNull View textPillView) {
    this.rootView = rootView;
    this.pillLayout = pillLayout;
    this.pillText = pillText;
    this.textPillView = textPillView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_pill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPillItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Runs before any id is assigned. The cast never breaks out of the block: it either succeeds
      // or throws ClassCastException, so id is always set by the time a break can happen.
      FrameLayout pillLayout = (FrameLayout) rootView;

      id = R.id.pill_text;
      TextViewBrandon pillText = ViewBindings.findChildViewById(rootView, id);
      if (pillText == null) {
        break missingId;
      }

      // Looked up after pill_text, so if both are missing the error names pill_text.
      id = R.id.textPillView;
      View textPillView = ViewBindings.findChildViewById(rootView, id);
      if (textPillView == null) {
        break missingId;
      }

      return new TextPillItemBinding((FrameLayout) rootView, pillLayout, pillText, textPillView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
