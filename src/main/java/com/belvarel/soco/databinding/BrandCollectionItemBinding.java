/*
 * Binds a list-item layout made of a LinearLayout root that holds one image view and one text
 * view, giving callers typed access to both. Both inflate overloads end in bind. bind looks up
 * imgCollection and then txtName, and builds the binding only when both exist. Otherwise it throws
 * with the name of the first ID it could not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BrandCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCollection;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, after checking that both views are non-null.
   */
  private BrandCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCollection, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgCollection = imgCollection;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the value passed to bind is the item's own LinearLayout
    // and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.brand_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandCollectionItemBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgCollection;
      AppCompatImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // succeed.
      return new BrandCollectionItemBinding((LinearLayout) rootView, imgCollection, txtName);
    }
    // For example, if imgCollection is found but txtName is not, id still holds R.id.txtName from
    // its last assignment, so the message names txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
