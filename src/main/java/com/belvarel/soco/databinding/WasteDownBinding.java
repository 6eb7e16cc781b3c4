/*
 * Gives typed access to the four views of waste_down: three TextViewBrandon texts and an
 * AppCompatImageView, under a LinearLayout root. inflate builds the layout, optionally attaches
 * it, and passes the root to bind. bind checks each id in turn, throws, naming the first one
 * missing, and otherwise stores the views in a new instance.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class WasteDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon denganBerbelanja;

  @NonNull
  public final TextViewBrandon learMoreText;

  @NonNull
  public final TextViewBrandon terimaKasihText;

  @NonNull
  public final AppCompatImageView wasteDownImage;

  private WasteDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon denganBerbelanja, @NonNull TextViewBrandon learMoreText,
      @NonNull TextViewBrandon terimaKasihText, @NonNull AppCompatImageView wasteDownImage) {
    this.rootView = rootView;
    this.denganBerbelanja = denganBerbelanja;
    this.learMoreText = learMoreText;
    this.terimaKasihText = terimaKasihText;
    this.wasteDownImage = wasteDownImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WasteDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WasteDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root is returned for bind. Attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.waste_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WasteDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, a break leaves it on the missing view. For
    // example, if denganBerbelanja and learMoreText are found but terimaKasihText is not, the
    // message names terimaKasihText.
    missingId: {
      id = R.id.denganBerbelanja;
      TextViewBrandon denganBerbelanja = ViewBindings.findChildViewById(rootView, id);
      if (denganBerbelanja == null) {
        break missingId;
      }

      id = R.id.learMoreText;
      TextViewBrandon learMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learMoreText == null) {
        break missingId;
      }

      id = R.id.terimaKasihText;
      TextViewBrandon terimaKasihText = ViewBindings.findChildViewById(rootView, id);
      if (terimaKasihText == null) {
        break missingId;
      }

      // The view under the id wasteDownImage must be an AppCompatImageView; the lookup only
      // returns it as one.
      id = R.id.wasteDownImage;
      AppCompatImageView wasteDownImage = ViewBindings.findChildViewById(rootView, id);
      if (wasteDownImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new WasteDownBinding((LinearLayout) rootView, denganBerbelanja, learMoreText,
          terimaKasihText, wasteDownImage);
    }
    // Resolves the missing numeric id to its resource name so the thrown message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
