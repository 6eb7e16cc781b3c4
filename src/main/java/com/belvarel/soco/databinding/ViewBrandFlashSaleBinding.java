/*
 * Binds a brand flash sale section: a LinearLayout root with a banner image, a progress bar, a
 * RecyclerView of products, two time labels and a title. inflate builds the view and delegates to
 * bind. bind can also wrap a view inflated elsewhere; it checks all six children in field order
 * and throws on the first that is absent. As a result, every instance holds six non-null children.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class ViewBrandFlashSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ProgressBar progressBarList;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  private ViewBrandFlashSaleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBanner, @NonNull ProgressBar progressBarList,
      @NonNull RecyclerView recyclerProducts, @NonNull TextView time, @NonNull TextView timeText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.progressBarList = progressBarList;
    this.recyclerProducts = recyclerProducts;
    this.time = time;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML; the three-argument form avoids
    // that when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attaching, when asked for, happens through addView below;
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_brand_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandFlashSaleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id first, and on a null result break jumps past the constructor with id
    // naming that view. For example, a missing timeText after time was found reports timeText.
    missingId: {
      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.progressBarList;
      ProgressBar progressBarList = ViewBindings.findChildViewById(rootView, id);
      if (progressBarList == null) {
        break missingId;
      }

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ViewBrandFlashSaleBinding((LinearLayout) rootView, imageBanner, progressBarList,
          recyclerProducts, time, timeText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
