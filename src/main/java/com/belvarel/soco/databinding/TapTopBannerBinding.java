/*
 * Binds a LinearLayout-rooted banner layout to its four children: a plain divider view, two
 * RecyclerViews and a TextViewBrandon label. inflate inflates the layout resource and passes the
 * root to bind, which finds each child by id in field order and throws on the first one that is
 * missing.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TapTopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bannerLine;

  @NonNull
  public final RecyclerView minirecylerview;

  @NonNull
  public final RecyclerView tapProductRecyclerview;

  @NonNull
  public final TextViewBrandon textTabTop;

  private TapTopBannerBinding(@NonNull LinearLayout rootView, @NonNull View bannerLine,
      @NonNull RecyclerView minirecylerview, @NonNull RecyclerView tapProductRecyclerview,
      @NonNull TextViewBrandon textTabTop) {
    this.rootView = rootView;
    this.bannerLine = bannerLine;
    this.minirecylerview = minirecylerview;
    this.tapProductRecyclerview = tapProductRecyclerview;
    this.textTabTop = textTabTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, which bind needs; attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.tap_top_banner, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapTopBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bannerLine;
      View bannerLine = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine == null) {
        break missingId;
      }

      // Worked case: if bannerLine is found but this view is missing, the block breaks here with
      // id equal to R.id.minirecylerview. The message names it, and the remaining two lookups
      // never run.
      id = R.id.minirecylerview;
      RecyclerView minirecylerview = ViewBindings.findChildViewById(rootView, id);
      if (minirecylerview == null) {
        break missingId;
      }

      id = R.id.tapProductRecyclerview;
      RecyclerView tapProductRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tapProductRecyclerview == null) {
        break missingId;
      }

      id = R.id.textTabTop;
      TextViewBrandon textTabTop = ViewBindings.findChildViewById(rootView, id);
      if (textTabTop == null) {
        break missingId;
      }

      // Both RecyclerView arguments share a type, so keeping them in constructor order is the only
      // thing that stops them being swapped. The cast requires a LinearLayout root.
      return new TapTopBannerBinding((LinearLayout) rootView, bannerLine, minirecylerview,
          tapProductRecyclerview, textTabTop);
    }
    // Reached only by a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
