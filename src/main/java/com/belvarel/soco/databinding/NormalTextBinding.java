/*
 * Wraps the normal_text layout, whose root is a FrameLayout holding one TextViewBrandon with ID
 * item_tag. inflate builds the tree and delegates to bind. bind returns a holder that exposes the
 * root twice, through getRoot and through containerTag, plus the text view.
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

public final class NormalTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerTag;

  @NonNull
  public final TextViewBrandon itemTag;

  private NormalTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerTag,
      @NonNull TextViewBrandon itemTag) {
    this.rootView = rootView;
    this.containerTag = containerTag;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalTextBinding bind(@NonNull View rootView) {
    // The root itself serves as containerTag, so both fields point at one object. This cast runs
    // before any ID lookup, so a root of another type throws ClassCastException rather than the
    // missing-ID error.
    FrameLayout containerTag = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_tag;
      TextViewBrandon itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      return new NormalTextBinding((FrameLayout) rootView, containerTag, itemTag);
    }
    // getResourceName turns the numeric ID into a full resource name of the form
    // package:id/item_tag, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
