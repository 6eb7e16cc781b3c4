/*
 * Binds the no_recently_bought layout, whose root is a LinearLayout, to its two TextViewBrandon
 * children text2 and txtShop. inflate builds the tree and calls bind, which throws naming
 * whichever id it first finds missing.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class NoRecentlyBoughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon text2;

  @NonNull
  public final TextViewBrandon txtShop;

  /**
   * Reached only from bind, once both views are found.
   */
  private NoRecentlyBoughtBinding(@NonNull LinearLayout rootView, @NonNull TextViewBrandon text2,
      @NonNull TextViewBrandon txtShop) {
    this.rootView = rootView;
    this.text2 = text2;
    this.txtShop = txtShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecentlyBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecentlyBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root and not the parent. addView below
    // attaches the root when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.no_recently_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecentlyBoughtBinding bind(@NonNull View rootView) {
    int id;
    // text2 is checked before txt_shop, so when both are absent the error names only text2.
    missingId: {
      id = R.id.text2;
      TextViewBrandon text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.txt_shop;
      TextViewBrandon txtShop = ViewBindings.findChildViewById(rootView, id);
      if (txtShop == null) {
        break missingId;
      }

      return new NoRecentlyBoughtBinding((LinearLayout) rootView, text2, txtShop);
    }
    // Reached only after a break, so id holds the one lookup that returned null, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
