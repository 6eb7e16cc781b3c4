/*
 * Binds the check_box_brand_filter_item layout, a LinearLayout row holding an alphabet TextView, a
 * divider View and a CheckBoxBrandon. inflate creates the row and delegates to bind. bind looks up
 * the three children in a fixed order and throws if any one is absent, so a returned binding
 * always has every field set. Each binding belongs to one inflated row, and its fields are read
 * directly by whoever fills that row in.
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
import com.belvarel.soco.view.CheckBoxBrandon;

public final class CheckBoxBrandFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alphabet;

  @NonNull
  public final View alphabetDivider;

  @NonNull
  public final CheckBoxBrandon checkbox;

  private CheckBoxBrandFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alphabet,
      @NonNull View alphabetDivider, @NonNull CheckBoxBrandon checkbox) {
    this.rootView = rootView;
    this.alphabet = alphabet;
    this.alphabetDivider = alphabetDivider;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBrandFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxBrandFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent only to get matching layout params. It is added by
    // hand afterwards, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.check_box_brand_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxBrandFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so a break leaves the id of the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.alphabet;
      TextView alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
        break missingId;
      }

      // The checks run alphabet, then alphabetDivider, then checkbox. If both alphabet and
      // checkbox are missing, only alphabet is reported, because the first break ends the search.
      id = R.id.alphabetDivider;
      View alphabetDivider = ViewBindings.findChildViewById(rootView, id);
      if (alphabetDivider == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBoxBrandon checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than the NullPointerException below.
      return new CheckBoxBrandFilterItemBinding((LinearLayout) rootView, alphabet, alphabetDivider,
          checkbox);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the
    // exception names the child that is missing from the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
