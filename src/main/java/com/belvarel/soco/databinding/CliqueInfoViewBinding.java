/*
 * Binds the clique_info_view layout, whose root is a ConstraintLayout holding two TextViewBrandon
 * texts, an AppCompatImageView and an ImageView. inflate creates the tree and passes it to bind.
 * bind resolves the four children in the order band, desc, image, logo and either returns a fully
 * populated binding or throws naming the first missing id. Callers hold the binding and write to
 * its fields; getRoot returns the ConstraintLayout to place in a container.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class CliqueInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon cliqueBand;

  @NonNull
  public final TextViewBrandon cliqueDesc;

  @NonNull
  public final AppCompatImageView cliqueImage;

  /**
   * cliqueLogo is typed as a plain ImageView while cliqueImage is an AppCompatImageView. Code that
   * needs AppCompat-only methods on the logo would have to change the type here, in the
   * constructor and in bind.
   */
  @NonNull
  public final ImageView cliqueLogo;

  private CliqueInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon cliqueBand, @NonNull TextViewBrandon cliqueDesc,
      @NonNull AppCompatImageView cliqueImage, @NonNull ImageView cliqueLogo) {
    this.rootView = rootView;
    this.cliqueBand = cliqueBand;
    this.cliqueDesc = cliqueDesc;
    this.cliqueImage = cliqueImage;
    this.cliqueLogo = cliqueLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CliqueInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CliqueInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The actual attach happens with addView when
    // attachToParent is true, which means a null parent with true would fail there.
    View root = inflater.inflate(R.layout.clique_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CliqueInfoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw at the end can name the view that was not found.
    int id;
    missingId: {
      // The search stops at the first missing child. For example, if clique_desc and clique_logo
      // are both absent, only clique_desc appears in the message.
      id = R.id.clique_band;
      TextViewBrandon cliqueBand = ViewBindings.findChildViewById(rootView, id);
      if (cliqueBand == null) {
        break missingId;
      }

      id = R.id.clique_desc;
      TextViewBrandon cliqueDesc = ViewBindings.findChildViewById(rootView, id);
      if (cliqueDesc == null) {
        break missingId;
      }

      id = R.id.clique_image;
      AppCompatImageView cliqueImage = ViewBindings.findChildViewById(rootView, id);
      if (cliqueImage == null) {
        break missingId;
      }

      id = R.id.clique_logo;
      ImageView cliqueLogo = ViewBindings.findChildViewById(rootView, id);
      if (cliqueLogo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another type throws
      // ClassCastException here, after all four lookups have already succeeded.
      return new CliqueInfoViewBinding((ConstraintLayout) rootView, cliqueBand, cliqueDesc,
          cliqueImage, cliqueLogo);
    }
    // Builds a readable package:id/name string from the numeric id so the failure points at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
