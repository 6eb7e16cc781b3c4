/*
 * Binds the five id-carrying views of the shop lux layout to final fields, using the same
 * inflate-then-bind flow as ShopGlobalSearchResultActivityBinding. inflate builds
 * R.layout.shop_lux_layout and hands the result to bind, which resolves the ids in a fixed order
 * and throws on the first one missing. Only a full set of views reaches the private constructor,
 * and getRoot returns the LinearLayout at the top.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TagFilterSortContent;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Immutable once built; each inflate or bind call produces a fresh instance for its own view tree.
 */
public final class ShopLuxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gwpBannerLine;

  @NonNull
  public final TextViewBrandon relatedglossary;

  @NonNull
  public final RelativeLayout relatedglossaryLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TagFilterSortContent tagSortContent;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ShopLuxLayoutBinding(@NonNull LinearLayout rootView, @NonNull View gwpBannerLine,
      @NonNull TextViewBrandon relatedglossary, @NonNull RelativeLayout relatedglossaryLayout,
      @NonNull RecyclerView resultRecyclerView, @NonNull TagFilterSortContent tagSortContent) {
    this.rootView = rootView;
    this.gwpBannerLine = gwpBannerLine;
    this.relatedglossary = relatedglossary;
    this.relatedglossaryLayout = relatedglossaryLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.tagSortContent = tagSortContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopLuxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopLuxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_lux_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopLuxLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // The lookups follow field order, so when several ids are missing the message names the
    // earliest one, beginning with gwpBannerLine.
    missingId: {
      id = R.id.gwpBannerLine;
      View gwpBannerLine = ViewBindings.findChildViewById(rootView, id);
      if (gwpBannerLine == null) {
        break missingId;
      }

      id = R.id.relatedglossary;
      TextViewBrandon relatedglossary = ViewBindings.findChildViewById(rootView, id);
      if (relatedglossary == null) {
        break missingId;
      }

      id = R.id.relatedglossaryLayout;
      RelativeLayout relatedglossaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedglossaryLayout == null) {
        break missingId;
      }

      id = R.id.result_recyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_sort_content;
      // The id tag_sort_content is also used in the search result layout; lookups start from this
      // root, so only the view inside this tree is found.
      TagFilterSortContent tagSortContent = ViewBindings.findChildViewById(rootView, id);
      if (tagSortContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ShopLuxLayoutBinding((LinearLayout) rootView, gwpBannerLine, relatedglossary,
          relatedglossaryLayout, resultRecyclerView, tagSortContent);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
